/*
 * Fetches remote configuration and applies it for the market screens: broker display settings go
 * into static MarketTabConfig fields and preferences, server route lists go into ServerManager, a
 * simulator address comes from a remote INI file, and a disclaimer JSON goes into a static field.
 * One shared instance holds the last parsed server response in res and the Context from the latest
 * getInstance call. configServer parses into res and, on a success result, stores every address on
 * an IO thread and then calls initSocketServers. That runs reSelectRDSAddress, which picks one RDS
 * list from res using account flags and hands it to screenAddress. screenAddress either reapplies
 * a remembered manual site or falls back to startService, which runs speed detection on an IO
 * thread.
 */
package com.velverio.market.module.base.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.configService.IConfigService;
import com.evdevan.comm.service.configService.RequestServersDomain;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.service.configService.impl.IConfigServer_Impl;
import com.evdevan.comm.service.configService.impl.IConfigServer_Parser;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.TestSelectConfigUtilsKt;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.response.ResponseBrokerConfig;
import com.velverio.market.service.market.response.AnpanDisclaimerResponse;
import com.velverio.market.service.marketSocketService.DetectionSpeedService;
import com.velverio.market.service.marketSocketService.callback.NoticeCloseLoadCallBackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.priralor.server.UploadLogFileService;

import unnamed.BitmapUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

import unnamed.MarketTabConfig;
import unnamed.TradeLogger;

/**
 * Singleton-style holder with no locking around its fields, so callbacks on network, IO and UI
 * threads all read and write the same res, context and listener.
 */
public class ConfigLogic {

    /**
     * Created eagerly and returned by every getInstance call, so its fields outlive any single
     * caller.
     */
    private static ConfigLogic mConfigLogic = new ConfigLogic();

    private IConfigService mConfigImpl = new IConfigServer_Impl();

    // 参数
    private Context context;
    /**
     * Last parsed server-route response. It starts as a default-constructed object and is replaced
     * in configServer's success callback before the IO task that reads it is scheduled, so that
     * task and reSelectRDSAddress both see the newest parse.
     */
    private ResponseServersDomain res = new ResponseServersDomain();

    /**
     * Notified from screenAddress only when a remembered manual site is reapplied; when it is
     * null, no notice is sent.
     */
    private NoticeCloseLoadCallBackListener callBackListener;

    /**
     * Disclaimer JSON endpoint used by both request paths in getAnpanDiscalimerConfig; the OkGo
     * path also uses it as its cache key.
     */
    private static String AnpanBrokerConfigUrl = "https://config.quotes.example/jybapp/json/jyb_New_warning.json";
    /**
     * Filled asynchronously from network or cache callbacks, so readers must handle null until a
     * fetch has completed.
     */
    public static AnpanDisclaimerResponse mAnpanDisclaimerResponse;

    /**
     * Overwrites the shared context on each call, so pending callbacks use whichever context was
     * passed last.
     */
    public static ConfigLogic getInstance(Context context) {
        mConfigLogic.context = context;
        return mConfigLogic;
    }

    /**
     * 返回内部类,谨慎操作
     *
     * @return
     */
    public NoticeCloseLoadCallBackListener getCallBackListener() {
        return callBackListener;
    }

    /**
     * Stores the listener that screenAddress notifies; it replaces any earlier one, and null turns
     * the notices off.
     */
    public void setCallBackListener(NoticeCloseLoadCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * 请求Broker相关的数据
     *
     * @param brokerId
     */
    public void brokerConfig(final String brokerId) {

        // The org field wraps the broker id, e.g. brokerId 12 gives org_12_mob.
        com.evdevan.comm.service.base.Request fReq = new com.evdevan.comm.service.base.Request();
        String m_org = "org_" + brokerId + "_mob";
        fReq.m_org = m_org;

        HomeService.getInstance().getbrokerConfig(fReq, brokerId, new BaseCallBack<ResponseBrokerConfig>() {

            @Override
            public void onSuccess(ResponseBrokerConfig response) {
                // Captured as final so the delayed log-upload task can still read it ten seconds
                // later.
                final ResponseBrokerConfig.DataBean data = response.getData();

                // Broker display settings are applied only when MarketApplication.isTradeBook() is
                // false; the delayed log upload below is scheduled in both cases.
                if (!MarketApplication.isTradeBook()) {
                    MarketTabConfig.closureIcon = data.getClosureIcon();
                    // The flag is true only for a closure icon value of 1; any other value, 0
                    // included, leaves it false.
                    MarketTabConfig.isClosureIconShown = (data.getClosureIcon() == 1 ? true : false);
                    MarketTabConfig.phonelistBean = response.getData().getPhonelist();
                    MarketTabConfig.brokerNewsChannel = data.getBroker_news_channel();
                    MarketTabConfig.sharingPictures = data.SharingPictures;
                    MarketTabConfig.sharingUrl = data.SharingUrl;
                    MarketTabConfig.quoteFtzqDarkDisk = data.quote_FTZQ_dark_disk;
                    MarketTabConfig.quotePsgDarkDisk = data.quote_PSG_dark_disk;
                    MarketTabConfig.quoteTgmDarkDisk = data.quote_TGM_dark_disk;

                    // The sense is inverted here: supportFutures of 0 sets the futures flag to
                    // true, and any other value sets it to false.
                    BaseApplication.VersionB_supportFutures = data.supportFutures == 0 ? true : false;
                    MarketTabConfig.tradeChat = data.trade_chat;
                    MarketTabConfig.isSubdelMarket = data.isSubdelMarket;

                    // Persisted through JYB_User so the value survives restarts, unlike the static
                    // MarketTabConfig fields, which only live in memory.
                    JYB_User.getInstance(BaseApplication.baseContext).setInt("UseDarkPackage", data.UseDarkPackage);

                    String broker_open_account_url = data.getReglinksite();
                    // A null open-account link leaves the previously stored link in place rather
                    // than clearing it.
                    if (broker_open_account_url != null) {
                        JPreferences.getInstance(ConfigLogic.this.context).setString("broker_open_account_url", broker_open_account_url);
                    }

                    // 暗盘类型
                    MarketTabConfig.darkMarketType = data.DarkMarketType;
                    // The dark market type is kept both in memory and in preferences under
                    // GreyMarketType.
                    JPreferences.getInstance(ConfigLogic.this.context).setString("GreyMarketType", data.DarkMarketType);
                }

                TradeLogger.d("延时10秒 触发App日志上传");
                // 配置服务器之后 异步上传log
                RxJavaUtils.delayTime(10 * 1000, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        MarketTabConfig.logCollection = data.log_collection;
                        MarketTabConfig.logUid = data.log_uid;
                        UploadLogFileService.INSTANCE.uploadLogFile(MarketTabConfig.logCollection, MarketTabConfig.logUid, false);
                    }
                });

            }

            // Failures are ignored: MarketTabConfig keeps its current values and no log upload is
            // scheduled.
            @Override
            public void onFailure(int code, String message, String url) {
            }
        });
    }

    /**
     * 获取服务器路由配置
     *
     * @param request
     * @param country
     */
    public void configServer(RequestServersDomain request, String country) {
        // GET URL on the host returned by the test-config selector, with path
        // /jybapp/other/servers, the request's own parameters and a country parameter appended.
        String url = new UrlBuilder().setHost(TestSelectConfigUtilsKt.getSelectedConfigHost()).setPath("/jybapp/other/servers").append(request).append("country", country).build();
        TradeLogger.getLogger("MarketHttp").d("查询服务器域名get请求", url);
        OkGo.get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        TradeLogger.getLogger("MarketHttp").e("configServer onError", e);
                        // A network error only marks server init as failed; res and the stored
                        // addresses stay as they were.
                        ServerManager.initServerSuccess = false;
                    }

                    @Override
                    public void onSuccess(String jsonStr, Call call, okhttp3.Response response) {
                        try {
                            // Parsing runs on the callback thread and replaces res before the IO
                            // task is scheduled, so the task works on this parse.
                            res = new IConfigServer_Parser().parseServersDomain(jsonStr);
                            TradeLogger.getLogger("MarketHttp").d("查询服务器域名 result", jsonStr);
                            // All storage and socket setup below runs on an IO thread, off the
                            // HTTP callback.
                            RxJavaUtils.doOnIOThread(new IOTask() {
                                @Override
                                public void doOnIOThread() {
                                    // m_result 1 is the only success case; every other value goes
                                    // to the local-address fallback in the else branch.
                                    if (res.m_result == 1) {
                                        JPreferences.getInstance(ConfigLogic.this.context).setString("clientIp", res.clientIp);
                                        ServerManager.initServerSuccess = true;
                                        // 成立立保存的地方
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("rds_server", res.m_rdsServers);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("news_server", res.m_newsServers);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("main_server", res.m_mainServers);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("ssl_server", res.SSL_Service);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("h5_server", res.h5_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("cloudh5_server ", res.cloudh5_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("final_cloudh5_server", res.final_cloudh5_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("jyq_server", res.jyq_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("tradeRingServer", res.tradingring_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("Push_Service ", res.Push_Service);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("f10_server", res.m_f10Servers);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("pay_server", res.m_payServer);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("price_server", res.m_priceServers);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("Member_Service", res.Member_Service);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("Cloud_Service", res.m_cloudApiServer);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("Cloud_Service", res.Cloud_Service);
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("statistics", res.m_BuriedPointServers);

                                        // 设置缓存数据
                                        ServerManager.rdsServiceList = res.getRdstcp_server();
                                        ServerManager.rdsDelayServiceList = res.getRdstcp_delay_server();
                                        ServerManager.rdsFullTickServiceList = res.getRdstcp_full_tick_server();
                                        // 证券服务地址列表
                                        logServiceInfo();

                                        // Records which country the server answered for, next to
                                        // the address lists persisted below.
                                        ServerManager.getInstance(ConfigLogic.this.context).setString("server_Response_Address_Type", res.m_country);
                                        // Each list is persisted under its own key, including the
                                        // US-delay variants that reSelectRDSAddress chooses
                                        // between.
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("RDS_ServerList", res.getRdstcp_server());
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("rds_delay_serverlist", res.getRdstcp_delay_server());
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("rds_full_tick_serverlist", res.getRdstcp_full_tick_server());
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("rdsdelay_usdelay_server", res.getRdsdelay_usdelay_server());
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("rdstcp_usdelay_server", res.getRdstcp_usdelay_server());
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("cds_server", res.cds_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("tgm_server", res.tgm_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("odstcp_server", res.odstcp_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("odsdelay_server", res.odsdelay_server);
                                        ServerManager.getInstance(ConfigLogic.this.context).setDataList("log_server", res.log_server);
                                        TradeLogger.getLogger("MarketHttp").d("----全盘站点列表-----------------------------------------------");
                                        // 初始化
                                        initSocketServers();

                                    } else {
                                        // 没有地址时使用本地 RDS 地址
                                        if (ServerManager.getRdsRealOrDelayAddress(ConfigLogic.this.context).equals("")) {
                                            ServerManager.setRdsRealOrDelayAddress(ConfigLogic.this.context, ServerManager.getInstance(ConfigLogic.this.context).getRdsLocalServeraddress());
                                        }
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            // 非成功返回码 JSON解析失败
                            res.m_result = -999;
                            res.m_msg = "解析失败";
                            TradeLogger.getLogger("MarketHttp").e("configServer", e);
                        } catch (Exception e) {
                            // Any other exception is only logged, with no change to
                            // ServerManager.initServerSuccess.
                            TradeLogger.getLogger("MarketHttp").e("configServer", e);
                        }
                    }
                });
    }

    /**
     * 连接图图模拟器地址
     *
     * @param context
     */
    public void configSimulationServer(final Context context) {
        // Reads the simulator INI on an IO thread, then stores the resulting host:port under
        // simulation_server on the UI thread using the context passed in, not the shared one.
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<String>() {
            @Override
            public String doOnIOThread() {
                BufferedReader in = null;
                try {
                    // Product builds read the production INI file; all other builds read the test
                    // one.
                    if (MarketApplication.isProduct) {
                        in = JHttp.getTextStream("https://config.quotes.example/tttscweb/trademode.ini");
                    } else {
                        in = JHttp.getTextStream("https://config.quotes.example/tttscwebtest/trademode.ini");
                    }
                    String line = "";

                    // Scans for the header [CMS_ALL_Server_1]; the two lines after it are skipped
                    // and the next two are taken as the ip and port entries.
                    while ((line = in.readLine()) != null) {
                        line = new String(line.getBytes(), "utf-8");
                        if ("[CMS_ALL_Server_1]".equals(line)) {
                            in.readLine();
                            in.readLine();

                            String line1 = in.readLine();
                            String line2 = in.readLine();

                            // If either entry line is missing or blank, scanning continues from
                            // the following lines instead of returning.
                            if (line1 != null && !"".equals(line1.trim()) && line2 != null && !"".equals(line2.trim())) {
                                String ip = "";
                                String port = "";

                                // Keeps the text from just after the first double quote up to, but
                                // not including, the last character, e.g. port="9000" gives 9000.
                                ip = line1.substring(line1.indexOf("\"") + 1, line1.length() - 1);
                                port = line2.substring(line2.indexOf("\"") + 1, line2.length() - 1);
                                return ip + ":" + port;
                            }
                        }
                    }
                    in.close();

                    // Reached when no usable section is found, in which case a fixed fallback
                    // address for the build type is returned.
                    if (MarketApplication.isProduct) {
                        return "203.0.113.10:8402";
                    } else {
                        return "203.0.113.11:8402";
                    }
                } catch (Exception e) {
                    // Any read or network error gives the same fallback, so every path hands the
                    // UI callback a non-null string.
                    if (MarketApplication.isProduct) {
                        return "203.0.113.10:8402";
                    } else {
                        return "203.0.113.11:8402";
                    }
                } finally {
                    // Closes the reader on every path, including after the explicit close above.
                    BitmapUtils.closeQuietly(in);
                }

            }
        }, new UITaskCallBack<String>() {
            @Override
            public void doOnUIThread(String str) {
                ServerManager.getInstance(context).setString("simulation_server", str);
            }
        });
    }


    /**
     * Delegates CDS setup to the route service; it is the last of the three connection steps in
     * initSocketServers.
     */
    private void connectCDSServer(){
        BaseRouteService.initCDSServer();
    }

    /**
     * 触发行情连接
     */
    private void initSocketServers() {
        // 初始化 RDS服务器
        reSelectRDSAddress();
        // 初始化 ODS服务器;
        BaseRouteService.initODSServer();
        // 初始化 CDS服务器
        connectCDSServer();
    }

    /**
     * 在线Log进行打印
     */
    private void logServiceInfo() {
        // Logs the delay, real-time and full-tick lists from the static ServerManager fields, each
        // as concatenated toString output with no separator. It relies on configServer having set
        // those fields just before the call.
        TradeLogger.getLogger("Tag_RDS_CeSu").i("延时站点列表---");
        StringBuilder sb = new StringBuilder();
        for (ResponseServersDomain.RdstcpServerBean rdstcpServerBean : ServerManager.rdsDelayServiceList) {
            sb.append(rdstcpServerBean.toString());
        }
        TradeLogger.getLogger("Tag_RDS_CeSu").i(sb.toString());

        TradeLogger.getLogger("Tag_RDS_CeSu").i("实时站点列表---");
        StringBuilder b = new StringBuilder();
        for (ResponseServersDomain.RdstcpServerBean rdstcpServerBean : ServerManager.rdsServiceList) {
            b.append(rdstcpServerBean.toString());
        }
        TradeLogger.getLogger("Tag_RDS_CeSu").i(b.toString());

        TradeLogger.getLogger("Tag_RDS_CeSu").i("全盘站点列表---");
        StringBuilder d = new StringBuilder();
        for (ResponseServersDomain.RdstcpServerBean rdstcpServerBean : ServerManager.rdsFullTickServiceList) {
            d.append(rdstcpServerBean.toString());
        }
        TradeLogger.getLogger("Tag_RDS_CeSu").i(d.toString());
    }

    /**
     * 开始RDS服务器测速
     */
    private void startService() {
        // Runs on an IO thread: it first chooses the activity reference for the speed service,
        // then either tests the saved list or falls back to the local address.
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                DetectionSpeedService detectionSpeedService = DetectionSpeedService.getInstance(null, ConfigLogic.this.context);
                // isActivityNotNull clears the service's activity first, and a non-null
                // ServerManager.currActivity then replaces it, so the current activity wins when
                // both apply.
                if (ServerManager.isActivityNotNull) {
                    detectionSpeedService.currActivity = null;
                }
                if (ServerManager.currActivity != null) {
                    detectionSpeedService.currActivity = ServerManager.currActivity;
                }

                TradeLogger.getLogger("Tag_RDS_CeSu").i("Service 开始  ");
                try {
                    // Reads the saved real-time or delay list from ServerManager; null means there
                    // is nothing to test.
                    ArrayList<ResponseServersDomain.RdstcpServerBean> bb = ServerManager.getRdsRealOrDelayList(BaseApplication.baseContext);
                    if (bb != null) {
                        TradeLogger.getLogger("Tag_RDS_CeSu").i("Service 本地的 list.size " + bb.size());
                    }

                    // With no list, the local fallback address is applied directly at index 0 and
                    // the site name is set to the auto-select string, so no speed test runs.
                    if (bb == null) {
                        // 获取本地的 IP地址
                        String raw = ServerManager.getInstance(BaseApplication.baseContext).getRdsLocalServeraddress();
                        TradeLogger.getLogger("Tag_RDS_CeSu").i("service raw 本地 ip 地址 ==  " + raw);

                        // 设置本地 ip 作为自动选站点
                        ServerManager.rdsServiceName = BaseApplication.baseContext.getResources().getString(R.string.zidongxuanzhan);
                        detectionSpeedService.setRDSAddress(raw, 0);
                        TradeLogger.getLogger("Tag_RDS_CeSu").i("延时或者实时站点返回的数据为空，使用了本地写死的数据进行登录");
                    } else {
                        //开始测速
                        detectionSpeedService.connect(bb, ServerManager.BLANK_REQUEST_TEST_SPEED, "startService");
                    }

                } catch (Exception e) {
                    // Any failure is only logged, and the current RDS address is left untouched.
                    TradeLogger.getLogger("Tag_RDS_CeSu").e("startService开始测速", e);
                }
            }
        });
    }

    /**
     * 本地列表选择
     */
    public void reSelectRDSAddress() {
        // 本地获取
        if (MarketDataAuthorityControl.isUSDelayMarket()) { // 美股延时
            // Full-tick permission takes priority over the real-time or delayed choice in both
            // branches and returns early.
            if (JYB_User.isFullTickPt(context)) {
                screenAddress(this.res.getRdstcp_full_tick_server(), true);
                return;
            }
            // In the US-delay branch, real HK accounts get the US-delay real-time list and all
            // others get the delayed US-delay list.
            if (AccountUtils.isRealHKPT()) {
                screenAddress(this.res.getRdstcp_usdelay_server(), true);
            } else {
                screenAddress(this.res.getRdsdelay_usdelay_server(), true);
            }
        } else { // 普通账户
            if (JYB_User.isFullTickPt(context)) {
                screenAddress(this.res.getRdstcp_full_tick_server(), true);
                return;
            }
            // Normal accounts choose between the real-time and delay lists with the same
            // isRealHKPT check. Every call passes auto as true, so a missing remembered site leads
            // to a speed test.
            if (AccountUtils.isRealHKPT()) {
                screenAddress(this.res.getRdstcp_server(), true);
            } else {
                screenAddress(this.res.getRdstcp_delay_server(), true);
            }
        }
    }

    /**
     * 显示站点列表
     */
    public void screenAddress(ArrayList<ResponseServersDomain.RdstcpServerBean> list, boolean auto) {
        // A null list goes straight to speed testing, even when auto is false.
        if (list == null) {
            startService();
            return;
        }
        int index = 0;
        // 获取手动选择的站点地址
        String workedID = ServerManager.getManualRdsRealOrDelayAD(context) == null ? "" : ServerManager.getManualRdsRealOrDelayAD(context);
        boolean hasSelectSever = false;
        //若上次有选中过节点则使用用户先前的选择自动选择，不走自动测速
        if (!workedID.isEmpty()) {
            int l = list.size();
            // Finds the first entry whose IP matches the stored one, so with duplicates the
            // earliest wins; e.g. stored IP B in the list [A, B] gives index 1.
            for (int i = 0; i < l; i++) {
                if (workedID.equals(list.get(i).getIp())) {
                    hasSelectSever = true;
                    index = i;
                    break;
                }
            }
            if (hasSelectSever) {
                // Clears every flag and then marks only the matched entry, so exactly one site
                // carries the down flag.
                for (ResponseServersDomain.RdstcpServerBean rdstcpBean : list) {
                    rdstcpBean.setDown(false);
                }
                list.get(index).setDown(true);

                //服务器状态更新通知行情列表重新进行请求
                ServerManager.getInstance(context).rdsServiceName = list.get(index).getName();
                String ip = list.get(index).getIp();
                // Saves both the chosen address and the whole list, then tells the listener so
                // loading can close; no speed test runs on this path.
                ServerManager.setRdsRealOrDelayAddress(context, ip);
                ServerManager.setRdsRealOrDelayAddressList(context, list);
                if (callBackListener != null) {
                    callBackListener.noticeCloseLoad();
                }
            } else {
                // The remembered site is missing from the new list, so all flags are cleared and
                // the site name is reset before deciding whether to test.
                for (ResponseServersDomain.RdstcpServerBean rdstcpBean : list) {
                    rdstcpBean.setDown(false);
                }

                ServerManager.getInstance(context).rdsServiceName = null;

                // With auto false, a stale manual choice leaves the stored address unchanged and
                // no test starts.
                if (auto) {
                    startService();
                    TradeLogger.getLogger("Tag_RDS_CeSu").i("RDS 调用  startService  ..........");
                }
            }
        } else if (auto) {
            startService();
            TradeLogger.getLogger("Tag_RDS_CeSu").i("RDS调用  startService  ..........");
        }

    }

    /**
     * Non-product builds get a fixed test address. Product builds read the ip and port from
     * assets/rds_ini.txt, getting an empty string when no key line is found and null on any error.
     */
    public String localRDSServer(Context pContext) {
        BufferedReader bufferedReader = null;
        try {
            if (!MarketApplication.isProduct) {
                return "203.0.113.12:7709";
            }
            InputStream in = pContext.getResources().getAssets().open("rds_ini.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                line = new String(line.getBytes(), "utf-8");
                // At the first non-empty line containing key, one line is skipped and the next two
                // are taken as the ip and port entries. A missing line gives an empty part, e.g. a
                // file with only an ip line after the key yields that ip followed by a bare colon.
                if (line.length() != 0 && line.contains("key")) {
                    bufferedReader.readLine();
                    String line1 = bufferedReader.readLine();
                    String line2 = bufferedReader.readLine();
                    String ip = getValue(line1);
                    String port = getValue(line2);
                    return ip + ":" + port;
                }
            }

            bufferedReader.close();
            return "";
        } catch (Exception e) {
            return null;
        } finally {
            BitmapUtils.closeQuietly(bufferedReader);
        }
    }

    /**
     * Strips all spaces and double quotes, then keeps what follows the first '=', e.g. ip = "host"
     * gives host. With no '=', indexOf returns -1, so the whole stripped line comes back; null or
     * blank input gives an empty string.
     */
    public String getValue(String line) {
        String temp = "";
        if (line == null || "".equals(line.trim())) {
            return temp;
        }
        line = line.replace(" ", "");// 去除空格
        line = line.replace("\"", "");
        temp = line.substring(line.indexOf("=") + 1, line.length());
        return temp;
    }

    /**
     * 获取暗盘配置地址
     */
    public static void getAnpanDiscalimerConfig() {
        // There are two request paths. When this BaseConfig check passes, a plain OkHttp client
        // fetches and parses with no caching. Otherwise OkGo fetches with a 5 s connect timeout
        // and falls back to a cached copy.
        if (BaseConfig.isIxneLia8()) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(ConfigLogic.AnpanBrokerConfigUrl).get().build();
            Call call = client.newCall(request);
            // enqueue runs the call asynchronously, so the method returns before the field is set.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException exception) {

                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String responseStr = responseBody.string();
                        try {
                            // Only Gson parse errors are caught, and the static field is written
                            // from OkHttp's background thread.
                            mAnpanDisclaimerResponse = new Gson().fromJson(responseStr, AnpanDisclaimerResponse.class);
                        } catch (JsonParseException e) {
                            TradeLogger.getLogger("MarketHttp").e("getAnpanDiscalimerConfig", e);
                        }
                    }
                }
            });
            // Returning here keeps the OkGo path from also running.
            return;
        }
        OkGo.get(ConfigLogic.AnpanBrokerConfigUrl).cacheKey(ConfigLogic.AnpanBrokerConfigUrl)
                .connTimeOut(5000)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new AbsCallback<AnpanDisclaimerResponse>() {
                    @Override
                    public AnpanDisclaimerResponse convertSuccess(Response response) throws Exception {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String responseStr = responseBody.string();
                            // A body containing the Unicode replacement character U+FFFD holds
                            // bytes that could not be decoded, so it is returned as null instead
                            // of being parsed.
                            if (responseStr.contains("\uFFFD")) {
                                return null;
                            }
                            return new Gson().fromJson(responseStr, AnpanDisclaimerResponse.class);
                        }

                        return null;
                    }

                    @Override
                    public void onCacheSuccess(AnpanDisclaimerResponse mAnpanDisclaimerResponse, Call call) {
                        super.onCacheSuccess(mAnpanDisclaimerResponse, call);
                        ConfigLogic.mAnpanDisclaimerResponse = mAnpanDisclaimerResponse;
                    }

                    @Override
                    public void onSuccess(AnpanDisclaimerResponse mAnpanDisclaimerResponse, Call call, Response response) {
                        // The parameter shadows the static field, so both callbacks qualify the
                        // assignment with the class name.
                        ConfigLogic.mAnpanDisclaimerResponse = mAnpanDisclaimerResponse;
                    }
                });
    }


}
