/*
 * Keeps one mutable session object per broker number and login name in a static map, and holds
 * each session's account, cash, order, position and permission data. Static lookups normalize
 * their inputs before building the map key: an empty broker number falls back to the account
 * utilities, an empty login name falls back to the preferred login name stored for that broker,
 * and upper-casing makes the key case-insensitive. getOrCreate and its wrappers return the stored
 * session, register a fresh one when none exists, and record the result in currentInstance, while
 * createInstance replaces any existing entry. Instance members are plain state, a few lazily
 * created maps and a password kept in encrypted form.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradecomm.bean.market.TradeModeIniInfo;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 当前登陆账户信息，主要是为提供 整个app 在不同账号登陆间切换
 */
public class TradeUserSession {
    /**
     * Set by every getOrCreate call. getCurrentUserName reads this instance rather than its own.
     */
    public static TradeUserSession currentInstance;

    /**
     * @param loginName 当前登陆的用户名
     * @return true登陆/false没有登陆
     */
    public static boolean isUserLoggedIn(String brokerKey, String loginName) {
        // The lookup registers an empty, logged-out session when none exists, so asking about an
        // unknown user returns false and leaves that session in the map.
        if (TradeUserSession.getOrCreate(brokerKey, loginName) == null) {
            return false;
        } else {
            return TradeUserSession.getOrCreate(brokerKey, loginName).isLoggedIn();
        }
    }

    public static void setUserInstance(String loginName, TradeUserSession instance) {
    }

    public static void createInstanceFor(String brokerNo) {
        // An empty login name makes createInstance use the preferred login name saved for this
        // broker.
        TradeUserSession.createInstance(brokerNo, "");
    }

    public static synchronized void createInstance(String brokerNo, String loginName) {
        //key为 brokerNO + "_" + loginName
        if ((TextUtils.isEmpty(brokerNo)) && !MarketApplication.isTradeBook()) {
            // Outside trade book mode, an empty broker number is replaced by the account broker
            // key; in trade book mode it stays empty, so broker "" and login "abc" give the key
            // "_ABC".
            brokerNo = AccountUtils.getBrokerKey();
        }

        // This lookup and the TSCI03 rule below match getOrCreate, so both methods build the same
        // key for the same inputs.
        loginName = TextUtils.isEmpty(loginName) ? TradePrefs.getPreferLoginName(brokerNo) : loginName;
        // When useTg03 is on, the login TSCI03, compared case-insensitively, is stored under TG03,
        // so both names share one session.
        if (TradeAccountUtils.getInstance().useTg03 && "TSCI03".equalsIgnoreCase(loginName)) {
            loginName = "TG03";
        }
        String key = brokerNo + "_" + loginName;
        if (!TextUtils.isEmpty(key)) {
            // put replaces any session already stored under this key, so its data is discarded.
            instances.put(key.toUpperCase(), new TradeUserSession());
            AppLogger.warn("TradeUserGlobal = null: clear TradeUserInfo");
        }
    }

    public static synchronized void clearAll() {
        if (instances != null) {
            // currentInstance is not reset, so it still refers to the last session getOrCreate
            // returned.
            instances.clear();
        }
        AppLogger.warn("TradeUserGlobal = null: clear userHashMap");
    }

    public static HashMap getInstances() {
        // Returns the live static map, not a copy, so changes made by callers affect every lookup.
        return instances;
    }


    public static synchronized TradeUserSession getCurrent() {
        // Uses the current broker number from TradeAccountUtils and the preferred login name for
        // that broker.
        String brokerNo = TradeAccountUtils.getCurrentBrokerNo();
        if ((TextUtils.isEmpty(brokerNo)) && !MarketApplication.isTradeBook()) {
            brokerNo = AccountUtils.getBrokerKey();
        }
        return getOrCreate(brokerNo, "");
    }

    public static synchronized TradeUserSession getByBroker(String brokerNo) {
        // Same as getCurrent, but for a broker the caller chooses; an empty value falls back to
        // the account broker key outside trade book mode.
        if ((TextUtils.isEmpty(brokerNo)) && !MarketApplication.isTradeBook()) {
            brokerNo = AccountUtils.getBrokerKey();
        }
        return getOrCreate(brokerNo, "");
    }

    /**
     * @note 多机构情况下，存在取值异常时，可传brokerNo,loginName值
     */
    public static synchronized TradeUserSession getOrCreate(String brokerNo, String loginName) {

        if (TextUtils.isEmpty(brokerNo)) {
            AppLogger.warn("TradeUserGlobal \u521d\u59cb\u5316:\u5f53\u524d\u673a\u6784\u53f7 = null");
            if ((TextUtils.isEmpty(brokerNo)) && !MarketApplication.isTradeBook()) {
                brokerNo = AccountUtils.getBrokerKey();
            } else {
                // In trade book mode, the current broker number is used instead, and the retry is
                // recorded in a TradeLogInfo entry.
                brokerNo = TradeAccountUtils.getCurrentBrokerNo();
                TradeLogInfo logInfo = new TradeLogInfo();
                logInfo.tradeID = loginName;
                logInfo.apiName = "获取TradeUserGlobal";
                logInfo.errorMsg = "org = null 再次获取=" + brokerNo;
                AppLogger.log(logInfo);
            }

        }

        loginName = TextUtils.isEmpty(loginName) ? TradePrefs.getPreferLoginName(brokerNo) : loginName;
        if (TradeAccountUtils.getInstance().useTg03 && "TSCI03".equalsIgnoreCase(loginName)) {
            loginName = "TG03";
        }
        // The key joins broker and login with an underscore, and lookups upper-case it, so broker
        // "ab" and login "user1" both read and write "AB_USER1".
        String key = brokerNo + "_" + loginName;
        if (TextUtils.isEmpty(key)) {
            AppLogger.warn("TradeUserGlobal = null:当前机构号+loginid = null");
            currentInstance = new TradeUserSession();
        } else {
            // An existing session is reused, so repeated calls with equivalent inputs return the
            // same object.
            currentInstance = (TradeUserSession) instances.get(key.toUpperCase());
            if (currentInstance == null) {
                AppLogger.warn("TradeUserGlobal = null:当前机构号+ instance = null");
                TradeUserSession instance = new TradeUserSession();
                // A missing session is created empty and stored, so this method never hands back
                // an unregistered object for a non-empty key.
                instances.put(key.toUpperCase(), instance);
                currentInstance = instance;
            }
        }
        return currentInstance;
    }


    /**
     * Starts non-null, and setUserInfo ignores null, so getInternetSession normally reads a real
     * object.
     */
    public TradeUserInfo userInfo = new TradeUserInfo();
    // broker No
    public String brokerNo;
    public AccountCash accountCash = new AccountCash();
    public AccountCurrencyInfo currencyInfo = new AccountCurrencyInfo();
    /**
     * The key and cipher text used by setPassword and getPassword; plainPassword is filled only
     * when encryption gives no bytes.
     */
    public byte[] passwordKey;
    public byte[] encryptedPassword;
    public String plainPassword;
    public String accountNo = "";
    public String userName = "";
    /** The HK quote clicks left to the user (the RDS click count), -1 when unknown. */
    public int clickCount = -1;
    /**
     * The list fields start empty rather than null, so callers can iterate them before any data
     * arrives.
     */
    public List orderList = new ArrayList();
    public List stockList = new ArrayList();
    public LinkedHashMap stockLists;
    public List tradeList = new ArrayList();
    public ArrayList pendingList = new ArrayList();
    public ArrayList favoriteList = new ArrayList();
    public List positionList = new ArrayList();
    public List historyList = new ArrayList();
    public List fundList = new ArrayList();
    /**
     * Static and shared by every session; it is the registry that the static lookups read and
     * write.
     */
    public static HashMap instances = new HashMap();
    public boolean authorized = true; // 默认已经授权
    /**
     * New sessions start authorized and ready but not logged in; updateLoginState changes the
     * login flag.
     */
    public boolean ready = true; // 默认是准备好的
    public boolean loggedIn = false;
    // 该用户数据正在重连中
    public boolean reconnecting = false;
    /* 默认市场 */
    public String defaultMarket = BrokerTradeConfig.marketHk;
    public String serverKey = BrokerTradeConfig.priceTypeZdj;
    public LinkedHashMap orderInfos;

    /**
     * @brief 是否有交易权限，默认无
     */
    public boolean tradeEnabled = false;

    /**
     * @brief 是否有查询权限，默认有
     */
    public boolean queryEnabled = true;
    /**
     * Replaced as a whole by setStockCache rather than merged.
     */
    public HashMap stockCache = new HashMap();
    public TradeHoldStockInfo holdStockInfo;
    /**
     * Starts at -1 until setRetryCount gives a value.
     */
    public int retryCount = -1;

    public TradeModeIniInfo getModeIniInfo() {
        // Created on first access, so this getter never returns null, although setModeIniInfo may
        // store null again.
        if (modeIniInfo == null) {
            modeIniInfo = new TradeModeIniInfo();
        }
        return modeIniInfo;
    }

    public TradeModeIniInfo modeIniInfo;
    public String tradeAccountId;
    public String tradeAccountName;
    /**
     * getSelectIndex and setUserSelectIndex both log the value on each call.
     */
    public int userSelectIndex;//当前手动选中的证券帐号的Index
    public boolean fromCache = false;
    /**
     * Kept at 30 or more by setRefreshInterval, but it holds 0 until that setter is called.
     */
    public int refreshInterval;

    public String getTradeAccountId() {
        return tradeAccountId;
    }

    public TradeUserInfo getUserInfo() {
        return userInfo;
    }

    public int getSelectIndex() {
        // The log line is written on every read, not only on change.
        AppLogger.info("\u624b\u52a8\u9009\u7ad9 userSelectIndex = " + userSelectIndex);
        return userSelectIndex;
    }

    public List getPositionList() {
        return positionList;
    }

    public ArrayList getFavoriteList() {
        return favoriteList;
    }


    public boolean isTradeEnabled() {
        return tradeEnabled;
    }

    public boolean isQueryEnabled() {
        return queryEnabled;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public boolean isAuthorized() {
        return authorized;
    }


    public boolean isLoggedIn() {
        return loggedIn;
    }


    public void setStockList(List stockList) {
        this.stockList = stockList;
    }


    /** Whether the trade tab's page is on screen (the router sets it as the tab shows or hides). */
    public boolean tradeFragmentShown;

    public void setTradeFragmentShowFlag(boolean shown) {
        this.tradeFragmentShown = shown;
    }

    public void setTradeEnabled(boolean tradeEnabled) {
        this.tradeEnabled = tradeEnabled;
    }

    public void setQueryEnabled(boolean queryEnabled) {
        this.queryEnabled = queryEnabled;
    }

    public void setSession(String sess) {
        this.userInfo.session = sess;
    }

    public void setAccountCash(AccountCash accountCash) {
        this.accountCash = accountCash;
    }


    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public void setCurrencyInfo(AccountCurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }


    public void setStockCache(HashMap stockCache) {
        this.stockCache = stockCache;
    }

    public void setHoldStockInfo(TradeHoldStockInfo holdStockInfo) {
        this.holdStockInfo = holdStockInfo;
    }


    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setBrokerNo(String brokerNo) {
        this.brokerNo = brokerNo;
    }

    public void setRefreshInterval(int refreshInterval) {
        // Values below 30 are raised to 30: 10 is stored as 30, while 45 stays 45.
        if (refreshInterval < 30) {
            this.refreshInterval = 30;
        } else {
            this.refreshInterval = refreshInterval;
        }
    }


    public void setTradeList(List tradeList) {
        this.tradeList = tradeList;
    }

    public List getStockList() {
        return stockList;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setOrderList(List orderList) {
        this.orderList = orderList;
    }

    public AccountCash getAccountCash() {
        return accountCash;
    }

    /**
     * @param reconnecting true 重连数据中
     *                     false 关闭重连数据
     */
    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
        AppLogger.info("TradeUserGlobal,重连ing状态=" + reconnecting);
    }

    public String getServerKey() {
        return serverKey;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }


    public AccountCurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    public void setFundList(List fundList) {
        this.fundList = fundList;
    }

    public String getUserName() {
        //accountNo不为空时优先返回accountNo
        if (!TextUtils.isEmpty(accountNo)) {
            return accountNo;
        }
        return userName;
    }

    public void setHistoryList(List historyList) {
        this.historyList = historyList;
    }

    public HashMap getStockCache() {
        return stockCache;
    }

    public void putOrderInfo(String key, OrderInfoResp info) {
        // The map is created on first use, and getOrderInfos does the same, so either call may
        // come first.
        if (this.orderInfos == null) {
            orderInfos = new LinkedHashMap();
        }

        // LinkedHashMap keeps insertion order; putting an existing key replaces its value but
        // keeps its original position.
        orderInfos.put(key, info);
    }

    public TradeHoldStockInfo getHoldStockInfo() {
        return holdStockInfo;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @param pass 登录的密码
     * @param key  加解密密码需要的key
     */
    public void setPassword(String pass, byte[] key) {
        this.passwordKey = key;
        // The bytes come from String.getBytes with the platform's default charset, and getPassword
        // decodes them with new String the same way.
        this.encryptedPassword = AesCipher.encrypt(key, pass.getBytes());
        // Only when encryption gives null or no bytes is the trimmed plain text kept as a
        // fallback; an earlier plainPassword is not cleared here.
        if (encryptedPassword == null || encryptedPassword.length <= 0) {
            plainPassword = pass.trim();
        }
    }

    /**
     * Writes loggedIn on this object.
     */
    public void updateLoginState(boolean isLoggedIn, String from) {
        if (isLoggedIn) {
            AppLogger.info("登录状态在线,from = " + from);
        } else {
            AppLogger.warn("登录状态不在线,from = " + from);
        }
        // Only this object's flag changes; other sessions in the map keep their own state.
        this.loggedIn = isLoggedIn;
        // A log-in is what the socket API's logout asks the account session about (AbstractTradeApi.logout).
        if (isLoggedIn) BrokerAccountSession.getInstance().loggedIn = true;
    }

    public void putStockList(String key, List stockList) {
        // Created lazily like orderInfos; a list stored under an existing key replaces the old
        // one.
        if (stockLists == null) {
            stockLists = new LinkedHashMap();
        }
        stockLists.put(key, stockList);
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setModeIniInfo(TradeModeIniInfo modeIniInfo) {
        this.modeIniInfo = modeIniInfo;
    }

    public String getInternetSession() {
        // Gives "" only when userInfo was set to null directly through the public field.
        if (this.userInfo == null) {
            return "";
        }
        return this.userInfo.internet_session;
    }

    public void setTradeAccountId(String tradeAccountId) {
        this.tradeAccountId = tradeAccountId;
    }

    public String getBrokerNo() {
        return this.brokerNo;
    }

    public void setTradeAccountName(String tradeAccountName) {
        this.tradeAccountName = tradeAccountName;
    }

    public List getTradeList() {
        return tradeList;
    }

    public void setUserInfo(TradeUserInfo userInfo) {
        // A null argument is ignored; otherwise accountNo follows the new info's defaultAccount,
        // which then takes priority in getUserName.
        if (userInfo != null) {
            this.userInfo = userInfo;
            setAccountNo(userInfo.defaultAccount);
        }
    }

    public ArrayList getPendingList() {
        return pendingList;
    }


    public void setUserSelectIndex(int userSelectIndex) {
        AppLogger.info("\u624b\u52a8\u9009\u7ad9 userSelectIndex = " + userSelectIndex);
        this.userSelectIndex = userSelectIndex;
    }

    public List getOrderList() {
        return orderList;
    }

    public void setPositionList(List pl) {
        this.positionList = pl;
    }

    public List getFundList() {
        return this.fundList;
    }

    public List getHistoryList() {
        return historyList;
    }

    public LinkedHashMap getOrderInfos() {
        // Creating the map here lets callers add entries to the returned map directly.
        if (orderInfos == null) {
            orderInfos = new LinkedHashMap();
        }
        return orderInfos;
    }

    public String getCurrentUserName() {
        // Reads the raw userName field, not the accountNo-first rule of getUserName.
        return currentInstance.userName;
    }

    /**
     * Decrypts this object's cipher text with this object's passwordKey. If that yields
     * nothing, plainPassword is used, and "" when that is empty.
     */
    public String getPassword() {

        byte[] decrypt = AesCipher.decryptWithKey(passwordKey, encryptedPassword);
        if (decrypt != null && decrypt.length > 0) {
            return new String(decrypt);
        } else if (TextUtils.isEmpty(plainPassword)) {
            return "";
        }
        return plainPassword;
    }

    public LinkedHashMap getStockLists() {
        // Same lazy creation as getOrderInfos, so the result is never null.
        if (stockLists == null) {
            stockLists = new LinkedHashMap();
            return stockLists;

        } else {
            return stockLists;
        }
    }

    /** The query types and dates the server offered for this account (query_ex). */
    public ArrayList<String> queryTypes = new ArrayList<>();
    public ArrayList<String> queryDates = new ArrayList<>();

    public ArrayList<String> getQueryTypes() {
        return queryTypes;
    }

    public ArrayList<String> getQueryDates() {
        return queryDates;
    }

    public void setClickCount(int clickCount) {
        // Overwrites the count as given; -1 is the unknown value the field starts with.
        this.clickCount = clickCount;
    }
}
