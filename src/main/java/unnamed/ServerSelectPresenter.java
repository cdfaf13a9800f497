/*
 * Resolves which trade server a broker login connects to. subscribe fetches INI-style server
 * config from the broker's server URL. parseServerResult turns its cms_server_ sections into
 * TradeServerInfo entries and stores any MAX_BUY section in the user session. applyServerResult
 * saves the list in BrokerAccountSession; when the request fails, it falls back to a cached JSON
 * copy and then to the local list. With server selection enabled, the list is reordered by server
 * type with an auto-select copy of its first entry put in front, and a selection saved in
 * preferences or a manual choice may then override the default. serverList, serverIndex and
 * serverListExhausted hold failover state: connect resets them, sendRequest moves the selected
 * server along the sorted list, and isConnected reports when the list has run out.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.fennoto.module.tradecomm.bean.market.TradeModeIniInfo;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.fennoto.module.tradecomm.report.TradeHttpExceptionReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerSelectPresenter extends TradeSessionManager {

    /**
     * Set once sendRequest or isConnected finds serverIndex past the end of serverList; only
     * connect clears it.
     */
    public boolean serverListExhausted = false;
    /**
     * Position of the next server sendRequest will try; subscribe and connect put it back to 0.
     */
    public int serverIndex = 0;
    /**
     * Replaced by each sortServerList call. sendRequest reads this field, not its own parameter,
     * so failover has nothing to walk until the sorted path has run.
     */
    public ArrayList serverList = new ArrayList<>();

    @Override
    public void reset() {

    }

    @Override
    public void subscribe(String brokerKey, String userId, DataCallBack<TradeServerInfo> callback) {
        // A new subscription starts failover from the front of whatever list it produces.
        serverIndex = 0;
        String serverUrl = BrokerAccountSession.getByBroker(brokerKey).getServerUrl();
        if (BrokerAccountSession.getByBroker(brokerKey).customEnabled) {
            boolean customFlag = BrokerAccountSession.getByBroker(brokerKey).customFlag;
        }
        AppLogger.debug("开始请求服务器地址");
        // The reply arrives through success, which forwards the raw text to onServerUrlReceived.
        StockServiceProxy.getInstance().subscribeByCode(serverUrl, new StockServiceCallback<String>() {
            public void onServerUrlReceived(String result) {
                AppLogger.info("请求服务器地址成功", result);
                // Hook that sees the raw text before parsing; it does nothing here.
                onServerListReceived(result);
                // 解析服务器配置，并进行下一步 登录操作
                TradeModeIniInfo modeIniInfo = parseServerResult(brokerKey, userId, result);
                // An empty parse is treated as a request failure: onFailure applies the cached or
                // local list, so the callback still fires, and the raw reply is then reported.
                if (modeIniInfo == null || modeIniInfo.serverInfo.size() == 0) {
                    onFailure("a0", "serverList == null || serverList.size() == 0");
                    TradeHttpExceptionReporter.report(new TradeHttpExceptionReporter.ReportData("TradeMode.ini", serverUrl, null, "-1", result, userId, TradePrefs.getUid(), brokerKey));
                    return;
                }
                // The callback fires inside applyServerResult, so it runs before the copy below is
                // cached.
                applyServerResult("RequestSuccess", brokerKey, userId, callback, modeIniInfo);
                String jsonString = JsonUtils.toJson3(modeIniInfo.serverInfo);
                // Stored under brokerKey plus "_TRADESERVER", since toUpperCase applies only to
                // the literal suffix; the RequestFailed branch of applyServerResult reads this key
                // back.
                TradeAccountPrefs.getInstance().putSecureString(brokerKey + "_TradeServer".toUpperCase(), jsonString);
            }

            @Override
            public void onFailure(final String ercode, final String msg) {
                // Failure is logged and the list falls back to the cache, then to the local
                // config.
                AppLogger.error("服务器获取失败 " + "ercode = " + ercode + ",msg = " + msg);
                // 处理-server地址未获取到的问题，查看之前缓存是否存在
                applyServerResult("RequestFailed", brokerKey, userId, callback, null);
            }


            @Override
            public void success(String result) {
                onServerUrlReceived(result);
            }
        });
    }

    @Override
    public TradeServerInfo updateServerInfo(String brokerKey, String userId, TradeServerInfo serverInfo) {
        // 如果是手工选站不读 SP
        if (isManualSelected(brokerKey, userId)) {
            // Manual selection returns the given server untouched and ignores saved preferences.
            AppLogger.debug("sp_server", "手动选站:不处理 SP 服务器信息 逻辑 \n"
                    + "serverInfo-ip = " + serverInfo.ip
                    + "\nserverInfo-port = " + serverInfo.port
                    + "\nserverInfo-name = " + serverInfo.name
                    + "\nserverInfo-type = " + serverInfo.getServerType());
            return serverInfo;
        }

        // 读取SP中保存的选站信息
        String key = TradePrefs.getServerInfo(brokerKey, userId);
        String[] serverInfoSP = {""};
        if (key.contains(":")) {
            serverInfoSP = key.split(":");
        }
        AppLogger.debug("sp_server", "读取: brokerKey = " + brokerKey + ", account = " + userId);
        if (serverInfoSP.length == 5) {

            // The port goes through NumberUtils.toInt; the saved name is kept only for display and
            // logging.
            TradeServerInfo serverInfoSPNew = new TradeServerInfo(serverInfoSP[0], NumberUtils.toInt(serverInfoSP[1]), serverInfoSP[2]);
            serverInfoSPNew.serverType = serverInfoSP[3];

            AppLogger.debug("sp_server", "读取: " +
                    "key = " + key + "\n" +
                    "serverInfoSP-ip = " + serverInfoSP[0] + "\n" +
                    "serverInfoSP-port = " + serverInfoSP[1] + "\n" +
                    "serverInfoSP-name = " + serverInfoSP[2] + "\n" +
                    "serverInfoSP-type = " + serverInfoSP[3] + "\n" +
                    "serverInfoSP-tradeLoginId = " + serverInfoSP[4]);

            // 判断SP中选站服务器信息是否在服务器列表中，存在就使用
            if (isServerInSp(serverInfoSPNew, brokerKey, userId, serverInfoSP[4])) {
                // 如果SP中的选站信息在此次更新后的服务器列表中则使用
                // 此处当状态为自动选站 的时候给选中的服务器信息中加上状态为自动选站
                if (BrokerAccountSession.getByBroker(brokerKey).getServerList().get(0).isAutoSelect) {
                    // When the session's list starts with an auto-select entry, the restored
                    // server carries the same flag.
                    serverInfoSPNew.isAutoSelect = true;
                }
                // A saved server that is still listed becomes the selected one and overrides the
                // default passed in.
                BrokerAccountSession.getByBroker(brokerKey).setSelectedServer(serverInfoSPNew);
                return serverInfoSPNew;
            }
        } else {
            AppLogger.error("sp_server", "读取: " +
                    "key = " + key + "\n" + "没有找到！！！！");
        }
        //SP中不存在有效的服务器信息
        return serverInfo;
    }

    @Override
    public boolean isConnected() {
        // With a list of 4 entries, an index of 4 or more marks it exhausted. Once the flag is set
        // it stays true until connect, even if the list grows.
        if (serverList.size() > 0 && serverIndex > serverList.size() - 1) {
            serverListExhausted = true;
        }
        return serverListExhausted;
    }

    @Override
    public void sendRequest(String brokerKey, String userId, List serverList) {
        // Trace on a sorted list [auto, A, B, C]: the first call jumps from 0 to 2 and selects B,
        // the next selects C, and the third finds index 4 past the end and sets the exhausted
        // flag. Indexes 0 and 1 are never tried, and after sorting index 0 is a copy of index 1. A
        // single-entry list is exhausted on the first call.
        if (serverIndex == 0) {
            // 这里跳过自动选站
            serverIndex = 2;
        }
        if (this.serverList.size() > 0 && serverIndex <= this.serverList.size() - 1) {
            // 使用下一个服务器进行尝试
            final TradeServerInfo serverInfo = (TradeServerInfo) this.serverList.get(serverIndex);
            BrokerAccountSession.getByBroker(brokerKey).setSelectedServer(serverInfo);
        }
        else {
            this.serverListExhausted = true;
        }
        // The index advances even after exhaustion, so isConnected keeps reporting true.
        this.serverIndex++;
    }

    @Override
    public void connect() {
        // Rewinds failover so the next sendRequest starts again from index 2.
        this.serverIndex = 0;
        this.serverListExhausted = false;
    }

    @Override
    public void disconnect() {

    }

    @Override
    public TradeServerInfo getServerInfo(String brokerKey, String userId, int selectIndex) {
        final TradeUserSession session = TradeUserSession.getOrCreate(brokerKey, userId);
        // Stores the index before the bounds test, so the test reads the new value. An index past
        // the end of the list falls back to entry 0, which is the auto-select copy once the list
        // is sorted.
        session.setUserSelectIndex(selectIndex);
        TradeServerInfo serverInfo;
        if (TradeUserSession.getOrCreate(brokerKey, userId).getSelectIndex() < BrokerAccountSession.getByBroker(brokerKey).getServerList().size()) {
            // 加上自动选站后index处理
            serverInfo = BrokerAccountSession.getByBroker(brokerKey).getServerList().get(selectIndex);
        }
        else {
            serverInfo = BrokerAccountSession.getByBroker(brokerKey).getServerList().get(0);
        }
        // autoSelect follows the chosen entry only when server selection is enabled; otherwise it
        // is forced to false.
        if (!AppConfigManager.getByOrg(brokerKey).serverSelectEnabled) {
            AppConfigManager.getByOrg(brokerKey).autoSelect = false;
        }
        else {
            if (serverInfo.isAutoSelect) {
                AppConfigManager.getByOrg(brokerKey).autoSelect = true;
            }
            else {
                // 手动选站
                AppConfigManager.getByOrg(brokerKey).autoSelect = false;
            }
        }
        // The chosen server also becomes the broker's selected server, not just the return value.
        BrokerAccountSession.getByBroker(brokerKey).setSelectedServer(serverInfo);
        return serverInfo;
    }

    /**
     * Keeps only servers of type "1" and "2". Overseas IPs get type 1 first; otherwise type 2
     * comes first, with input order kept within each group. If no entry has type 1 or 2, the whole
     * input is kept as given.
     */
    public ArrayList sortServerList(List<TradeServerInfo> serverList) {
        this.serverList = new ArrayList<>();
        ArrayList<TradeServerInfo> serverList1 = new ArrayList<>();
        ArrayList<TradeServerInfo> serverList2 = new ArrayList<>();

        for (TradeServerInfo serverInfo : serverList) {
            if (!TextUtils.isEmpty(serverInfo.getServerType())) {
                if ("1".equals(serverInfo.getServerType())) {
                    serverList1.add(serverInfo);
                }
                else if ("2".equals(serverInfo.getServerType())) {
                    serverList2.add(serverInfo);
                }
            }
        }
        if (MarketDataAuthorityControl.isNotInChina()) {
            AppLogger.error("IP所在地 在海外!!!");
            this.serverList.addAll(serverList1);
            this.serverList.addAll(serverList2);
        }
        else {
            this.serverList.addAll(serverList2);
            this.serverList.addAll(serverList1);
        }
        if (this.serverList.size() == 0) {
            this.serverList.addAll(serverList);
        }
        // Example: [A(1), B(2), C(2)] in China becomes [B, C, A], then [B*, B, C, A], where B* is
        // a copy of B flagged isAutoSelect; overseas it becomes [A*, A, B, C]. A list of one entry
        // gets no auto entry.
        if (this.serverList.size() > 1) {
            TradeServerInfo tangJiSver = new TradeServerInfo(((TradeServerInfo) this.serverList.get(0)).ip, ((TradeServerInfo) this.serverList.get(0)).port, ((TradeServerInfo) this.serverList.get(0)).name);
            tangJiSver.isAutoSelect = true;
            tangJiSver.serverType = ((TradeServerInfo) this.serverList.get(0)).getServerType();
            this.serverList.add(0, tangJiSver);
        }
        return this.serverList;
    }

    /**
     * Per-server hook called during parsing before the server is added; it does nothing here.
     */
    public void onServerParsed(Map<String, String> item, TradeServerInfo server) {

    }

    /**
     * Re-applies the session's stored index through getServerInfo, which also updates the
     * autoSelect config and the selected server.
     */
    public final TradeServerInfo selectCurrentServer(String brokerKey, String userId) {
        TradeUserSession session = TradeUserSession.getOrCreate(brokerKey, userId);
        return getServerInfo(brokerKey, userId, session.getSelectIndex());
    }

    /**
     * Manual selection replaces the given server with the session's stored choice; otherwise it is
     * returned unchanged.
     */
    public TradeServerInfo resolveServer(String brokerKey, String userId, TradeServerInfo serverInfo) {
        // 如果是手工选站 直接走选中的服务器地址
        if (isManualSelected(brokerKey, userId)) {
            serverInfo = selectCurrentServer(brokerKey, userId);
        }
        return serverInfo;
    }

    public void onServerListReceived(String result) {

    }

    // sp中保存的选站服务器信息是否在指定服务器列表中
    public final boolean isServerInSp(TradeServerInfo serverInfoSP, String brokerKey, String tradeLoginId, String tradeLoginIdSP) {
        // A match needs the same ip, the same port compared as text and the same server type; the
        // name is not compared. The saved login id must also equal the current one, which does not
        // depend on the entry, so a saved choice from another account never matches. The type is
        // compared as "" + type, so a null type in a list entry becomes the text "null".
        boolean isFullInclude = false;
        // 通过交易账号判断是否有效
        final ArrayList<TradeServerInfo> serverList = BrokerAccountSession.getByBroker(brokerKey).getServerList();
        AppLogger.debug("sp_server", "\n" + "tradeLoginId = " + tradeLoginId + " tradeLoginIdSP = " + tradeLoginIdSP);
        for (TradeServerInfo server : serverList) {
            if (TextUtils.equals(server.ip, serverInfoSP.ip) &&
                    TextUtils.equals("" + server.port, "" + serverInfoSP.port) &&
                    TextUtils.equals("" + server.getServerType(), serverInfoSP.getServerType()) &&
                    TextUtils.equals(tradeLoginId, tradeLoginIdSP)) {
                isFullInclude = true;

                AppLogger.debug("sp_server", "包含: " + "\n" +
                        "serverInfoSP-ip = " + serverInfoSP.ip + "\n" +
                        "serverInfoSP-port = " + serverInfoSP.port + "\n" +
                        "serverInfoSP-name = " + serverInfoSP.name + "\n" +
                        "serverInfoSP-type = " + serverInfoSP.getServerType() + "\n" +
                        "serverInfoSP-tradeLoginId = " + tradeLoginIdSP);
                break;
            }
        }
        if (!isFullInclude) {
            AppLogger.debug("sp_server", "不包含-sp sh: " + "\n" +
                    "serverInfoSP-ip = " + serverInfoSP.ip + "\n" +
                    "serverInfoSP-port = " + serverInfoSP.port + "\n" +
                    "serverInfoSP-name = " + serverInfoSP.name + "\n" +
                    "serverInfoSP-type = " + serverInfoSP.getServerType() + "\n" +
                    "serverInfoSP-tradeLoginId = " + tradeLoginIdSP);
        }
        return isFullInclude;
    }

    public boolean isManualSelected(String brokerKey, String userId) {
        // Manual selection is read from the session's isFromCache flag.
        boolean isManualIP = TradeUserSession.getOrCreate(brokerKey, userId).isFromCache();
        AppLogger.debug("CommLoginIPAdressPresenter :: 手动选站\n isManualSelected = " + isManualIP);
        return isManualIP;
    }

    /**
     * Called once for every section with the whole parsed map; it does nothing here.
     */
    public void onConfigEntry(String selectSessionName, Map<String, Map<String, String>> configMap) {

    }

    /**
     * Always returns a non-null object; an empty reply gives an empty server list.
     */
    public TradeModeIniInfo parseServerResult(String brokerKey, String userId, String result) {
        ArrayList<TradeServerInfo> serverList = new ArrayList<>();
        TradeModeIniInfo modeIniInfo = new TradeModeIniInfo();
        modeIniInfo.serverInfo = serverList;
        // 解析服务器配置
        try {
            if (TextUtils.isEmpty(result)) {
                return modeIniInfo;
            }
            // 解析 网关
            Map<String, Map<String, String>> itemMap = IniParser.parseIni(result);
            // Sections whose lower-cased name contains "cms_server_" become servers, and "MAX_BUY"
            // in any case updates the session. Every section, of any name, is also passed to
            // onConfigEntry.
            for (String s : itemMap.keySet()) {
                if (!TextUtils.isEmpty(s) && s.toLowerCase().contains("cms_server_")) {
                    // 读取配置服务器
                    final Map<String, String> item = itemMap.get(s);
                    // ServerName, ServerIP and ServerPort must be present. If one is missing,
                    // replace throws and the catch below ends parsing, returning the servers
                    // collected so far.
                    String serverName = item.get("ServerName").replace("\"", "");
                    // Names are converted with toSimplified for "cht", and English language codes
                    // prefer a non-empty EngServerName.
                    if (LanguageUtils.getLanguage().equals("cht")) {
                        serverName = ChineseLocaleUtils.toSimplified(serverName);
                    }
                    if (TextUtils.equals(LanguageUtils.ENGLISH, LanguageUtils.getLanguage()) || TextUtils.equals(LanguageUtils.ENGLISH_ALT_CODE, LanguageUtils.getLanguage())) {
                        if (!TextUtils.isEmpty(item.get("EngServerName")))
                            serverName = item.get("EngServerName").replace("\"", "");
                    }
                    String serverIp = item.get("ServerIP").replace("\"", "");
                    String serverPort = item.get("ServerPort").replace("\"", "");
                    TradeServerInfo server = new TradeServerInfo(serverIp, NumberUtils.toInt(serverPort), serverName);

                    // ServerType is optional; an empty value leaves the server's type unset.
                    if (item.containsKey("ServerType")) {
                        String serverType = item.get("ServerType").replace("\"", "");
                        if (!TextUtils.isEmpty(serverType))
                            server.setServerType(serverType);
                    }
                    onServerParsed(item, server);
                    serverList.add(server);
                }
                else if (!TextUtils.isEmpty(s) && "MAX_BUY".equalsIgnoreCase(s)) {
                    final Map<String, String> item = itemMap.get(s);
                    String maxbuyOpen = item.get("Open").replace("\"", "");
                    String maxbuyInterval = item.get("Interval").replace("\"", "");
                    // MAX_BUY values go into the session's mode info and are cached under
                    // brokerKey plus "_TRADESERVER_MAXBUYCONFIG", not into the object this method
                    // returns.
                    TradeModeIniInfo modeIniInfo2 = TradeUserSession.getOrCreate(brokerKey, userId).getModeIniInfo();
                    TradeModeIniInfo.MaxBuyConfig maxBuyConfig = new TradeModeIniInfo.MaxBuyConfig();
                    maxBuyConfig.Open = maxbuyOpen;
                    maxBuyConfig.Interval = maxbuyInterval;
                    modeIniInfo2.maxBuyConfig = maxBuyConfig;
                    TradeUserSession.getOrCreate(brokerKey, userId).setModeIniInfo(modeIniInfo2);
                    String maxBuyConfigJson = JsonUtils.toJson3(maxBuyConfig);
                    TradeAccountPrefs.getInstance().putSecureString(brokerKey + "_TradeServer_MaxBuyConfig".toUpperCase(), maxBuyConfigJson);
                }
                onConfigEntry(s, itemMap);
            }
        } catch (Exception e) {
            // Logs the raw reply and falls through, returning whatever was parsed before the
            // exception.
            AppLogger.error("parseServerResult result=" + result, e);
        }
        return modeIniInfo;
    }

    public void applyServerResult(String mode, String brokerKey, String userId, DataCallBack<TradeServerInfo> callback, TradeModeIniInfo modeIniInfo) {
        // The mode text picks the list source; an unrecognised mode leaves the default server null
        // going into the later steps.
        TradeServerInfo selectedServer = null;
        if (TextUtils.equals(mode, "LocalServerInfo")) {
            ArrayList<TradeServerInfo> localServerList = BrokerAccountSession.getByBroker(brokerKey).getLocalServerList();
            ArrayList<TradeServerInfo> serverList = new ArrayList<>();
            for (int i = 0; i < localServerList.size(); i++) {
                TradeServerInfo server = localServerList.get(i);
                // Only entries marked used are copied into new objects. Names containing 香港 get
                // type "1" and all others "2", so sortServerList can group them.
                if (!server.isUsed) {
                    continue;
                }
                TradeServerInfo serverInfo = new TradeServerInfo(server.ip, server.port, server.name);
                if (serverInfo.name.contains("香港")) {
                    serverInfo.serverType = "1";
                }
                else {
                    serverInfo.serverType = "2";
                }
                serverList.add(serverInfo);
            }
            BrokerAccountSession.getByBroker(brokerKey).setServerList(serverList);
            selectedServer = BrokerAccountSession.getByBroker(brokerKey).getServerList().get(0);
        }
        else if (TextUtils.equals(mode, "RequestSuccess")) {
            // A fresh list becomes both the current and the remote list, with its first entry as
            // the default.
            BrokerAccountSession.getByBroker(brokerKey).setServerList(modeIniInfo.serverInfo);
            BrokerAccountSession.getByBroker(brokerKey).setRemoteServerList(modeIniInfo.serverInfo);
            selectedServer = modeIniInfo.serverInfo.get(0);
        }
        else if (TextUtils.equals(mode, "RequestFailed")) {
            // 请求失败，先读缓存，缓存为空再读本地配置
            String result = TradeAccountPrefs.getInstance().getSecureString(brokerKey + "_TradeServer".toUpperCase(), "");
            // Reads back the JSON cached by a successful subscribe; a null or empty result falls
            // back to the local list.
            List<TradeServerInfo> serverInfoLatest = (List<TradeServerInfo>) JsonUtils.fromJsonType(result, new TypeToken<ArrayList<TradeServerInfo>>() {
            }.getType());
            if (serverInfoLatest == null || serverInfoLatest.isEmpty()) {
                AppLogger.warn("服务器地址 缓存为null 读取本地配置 : " + result);
                serverInfoLatest = BrokerAccountSession.getByBroker(brokerKey).getLocalServerList();
            }
            else {
                AppLogger.warn("服务器地址 读取缓存 : " + result);
            }
            BrokerAccountSession.getByBroker(brokerKey).setServerList((ArrayList<TradeServerInfo>) serverInfoLatest);
            selectedServer =  BrokerAccountSession.getByBroker(brokerKey).getServerList().get(0);
        }

        // Sorting must come before updateServerInfo, which checks whether the session list's first
        // entry is the auto-select one. After sorting, the default becomes that first entry, which
        // is the auto-select copy when there are two or more servers.
        if (AppConfigManager.getByOrg(brokerKey).serverSelectEnabled) {
            // 自动选站设置为true
            AppConfigManager.getByOrg(brokerKey).autoSelect = true;
            // 数据进行排序
            ArrayList<TradeServerInfo> serverListSort = sortServerList(BrokerAccountSession.getByBroker(brokerKey).getServerList());
            BrokerAccountSession.getByBroker(brokerKey).setServerList(serverListSort);
            selectedServer = BrokerAccountSession.getByBroker(brokerKey).getServerList().get(0);
        }
        // 经过SP的选站信息与自动选站信息结合确定下此联结中的选站服务器信息（SP中的条件：交易账号匹配，服务器信息存在于更新后的服务器列表中）
        selectedServer = updateServerInfo(brokerKey, userId, selectedServer);
        // 如果是手工选站 直接走选中的服务器地址
        selectedServer = resolveServer(brokerKey, userId, selectedServer);
        // The saved preference is applied first and manual selection last, so a manual choice wins
        // over both the default and the saved one.
        BrokerAccountSession.getByBroker(brokerKey).setSelectedServer(selectedServer);

        // A null callback is allowed; the session is updated either way.
        if (callback != null) {
            callback.onCallBack(selectedServer);
        }
    }
}
