package unnamed;

/**
 * The trade account in use: the key of the broker whose trade module was initialised last.
 */
public class BrokerAccountSession {

    private static String currentKey = "";

    /** Each broker module's account settings, keyed by the module code as given. */
    private static final java.util.HashMap<String, BrokerAccountSession> accounts = new java.util.HashMap<>();

    // A broker module's account settings (its BrokerConfig).
    /** The broker this account configuration is for (making it current is setBrokerKey's job). */
    public String brokerKey;
    public String brokerName;
    public String brokerDisplayName;
    public String brokerLabel;
    public String loginPhoneNum;
    public String privacyPolicyLink;
    public boolean isUat;
    public boolean useLocalServer;
    public String serverUpdateUrlUat;
    public String serverUpdateUrl;
    public String[] serverListUat;
    public String[] serverList;
    public String tradebookOpenAccount;
    public String defaultOpenAccountUrl;
    public String disclaimerAddress;
    public String eipoSubscribeStatement;
    public String eipoQuerenshuUrl;
    /** The broker's short name and account-opening e-mail, as its detail answer gives them. */
    public String brokerShortName;
    public String brokerEmail;
    /** US rows keep their previous close when the user has no US quote right. */
    public boolean showClosePrice;

    /** Makes the broker module's account the current one. */
    public static void initAccount(String brokerKey) {
        currentKey = brokerKey == null ? "" : brokerKey;
    }

    /** Makes this broker key the current one. */
    public static void setBrokerKey(String brokerKey) {
        currentKey = brokerKey == null ? "" : brokerKey;
    }

    public static String getCurrentBrokerKey() {
        return currentKey;
    }

    public static String getBrokerKey() {
        return currentKey;
    }

    public static String getCurrentKey() {
        return currentKey;
    }

    public static String getBroker() {
        return currentKey;
    }

    /** The current trade account: its broker key. */
    public static String getCurrentAccount() {
        return currentKey;
    }

    /** Keeps a broker module's account settings; an empty code is ignored. */
    public static synchronized void putAccount(String modCode, BrokerAccountSession account) {
        if (modCode != null && modCode.length() > 0) {
            accounts.put(modCode, account);
        }
    }

    /** The org (broker key) of the current trade account. */
    public static String getCurrentOrg() {
        return currentKey;
    }

    /** The module code of the current trade account. */
    public static String getCurrentModCode() {
        return currentKey;
    }

    // The trade connection's state for this broker.
    public boolean loggedIn;
    public boolean isActive;
    public boolean heartbeatEnabled = true;
    public String errorMessage = "";
    public String marketCode = "HK";
    /** The server chosen on the log-in page; null until one is chosen. */
    public com.fennoto.module.tradecomm.bean.market.TradeServerInfo serverInfo;

    /** The broker module's account settings; a broker that registered none gets plain ones. */
    public static synchronized BrokerAccountSession getByBroker(String brokerKey) {
        String key = brokerKey == null ? "" : brokerKey;
        BrokerAccountSession account = accounts.get(key);
        if (account == null) {
            account = accounts.get(key.toUpperCase());
        }
        if (account == null) {
            account = new BrokerAccountSession();
            accounts.put(key, account);
        }
        return account;
    }

    /** The current trade account's settings. */
    public static BrokerAccountSession getInstance() {
        return getByBroker(currentKey);
    }

    /** A broker module registered its account settings under this key (any case). */
    public static synchronized boolean isRegistered(String brokerKey) {
        return brokerKey != null && (accounts.containsKey(brokerKey) || accounts.containsKey(brokerKey.toUpperCase()));
    }

    /** The market code of the current trade account. */
    public static String getMarketCode() {
        return getInstance().marketCode;
    }

    /** The trade server to connect to: the chosen one, else the first of the list ("ip:port"). */
    public com.fennoto.module.tradecomm.bean.market.TradeServerInfo getServerInfo() {
        if (serverInfo != null) {
            return serverInfo;
        }
        String[] list = isUat ? serverListUat : serverList;
        if (list == null || list.length == 0) {
            return null;
        }
        String[] parts = list[0].split(":");
        int port = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        return new com.fennoto.module.tradecomm.bean.market.TradeServerInfo(parts[0].trim(), port, brokerName);
    }

    public com.fennoto.module.tradecomm.bean.market.TradeServerInfo getServerKey() {
        return getServerInfo();
    }

    /** The broker's service phone (set from its detail) and email. */
    public String phoneNumber = "";
    public String email = "";

    /** The log-in page's three agreement links. */
    public String firstAgreementUrl;
    public String secondAgreementUrl;
    public String thirdAgreementUrl;
    /**
     * The trade web page's text zoom (CommWebViewActivity): a page under largeZoomUrl is shown at
     * 225 % when largeZoomEnabled; the broker's primary and secondary pages keep their zoom within
     * 100 %. No broker of this build sets them: off, and empty.
     */
    public boolean largeZoomEnabled;
    public String largeZoomUrl = "";
    public String primaryPageUrl = "";
    public String secondaryPageUrl = "";
    /** The log-in page offers the debug log-in after six taps on the server label. */
    public boolean debugMode;
    /** The broker serves its trade servers from its own server-list address. */
    public boolean customEnabled;
    public boolean customFlag;
    private java.util.ArrayList<com.fennoto.module.tradecomm.bean.market.TradeServerInfo> serverInfos;
    private java.util.ArrayList<com.fennoto.module.tradecomm.bean.market.TradeServerInfo> remoteServerInfos;

    /** Where the broker's trade server list (TradeMode.ini) is fetched from. */
    public String getServerUrl() {
        return isUat ? serverUpdateUrlUat : serverUpdateUrl;
    }

    /** The servers of the broker's own settings ("ip:port" or "ip:port:name"), all in use. */
    public java.util.ArrayList<com.fennoto.module.tradecomm.bean.market.TradeServerInfo> getLocalServerList() {
        java.util.ArrayList<com.fennoto.module.tradecomm.bean.market.TradeServerInfo> list = new java.util.ArrayList<>();
        String[] entries = isUat ? serverListUat : serverList;
        if (entries != null) {
            for (String entry : entries) {
                String[] parts = entry.split(":");
                int port = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
                String name = parts.length > 2 ? parts[2].trim() : (brokerName != null ? brokerName : parts[0].trim());
                com.fennoto.module.tradecomm.bean.market.TradeServerInfo server = new com.fennoto.module.tradecomm.bean.market.TradeServerInfo(parts[0].trim(), port, name);
                server.isUsed = true;
                list.add(server);
            }
        }
        return list;
    }

    /** The servers to choose from: the last list set, else the broker's own settings. */
    public java.util.ArrayList<com.fennoto.module.tradecomm.bean.market.TradeServerInfo> getServerList() {
        if (serverInfos == null || serverInfos.isEmpty()) {
            serverInfos = getLocalServerList();
        }
        return serverInfos;
    }

    public void setServerList(java.util.ArrayList<com.fennoto.module.tradecomm.bean.market.TradeServerInfo> servers) {
        serverInfos = servers;
    }

    /** The list the server last sent. */
    public void setRemoteServerList(java.util.ArrayList<com.fennoto.module.tradecomm.bean.market.TradeServerInfo> servers) {
        remoteServerInfos = servers;
    }

    public void setSelectedServer(com.fennoto.module.tradecomm.bean.market.TradeServerInfo server) {
        serverInfo = server;
    }

    /** The broker's web pages that its personal centre opens (set by the broker module; none in the first commit sets them). */
    public String customerNoticeUrl;
    public String riskStatementUrl;
    public String personalInfoListUrl;
    public String personalInfoListTestUrl;
    /** The privacy page's other web pages (product and test templates: the URL parameters, then the dark flag). */
    public String userAgreementUrlProd;
    public String userAgreementUrlTest;
    public String privacySummaryUrlProd;
    public String privacySummaryUrlTest;
    public String thirdPartyUrlProd;
    public String thirdPartyUrlTest;

    /** The query a broker web page takes to know the user: session and user id. */
    public static String getUrlParameter() {
        android.content.Context context = com.evdevan.comm.base.BaseApplication.baseContext;
        return "session=" + com.evdevan.comm.http.JybApiUtils.getSession(context)
                + "&userid=" + com.evdevan.comm.utils.AccountUtils.getUserId(context);
    }

    /** The broker's contact details as its contact page last loaded them (first e-mail, first two phones). */
    public static class ContactInfo {
        public String email;
        public String firstTel;
        public String secondTel;
    }

    private static final ContactInfo contactInfo = new ContactInfo();

    public static ContactInfo getContactInfo() {
        return contactInfo;
    }
}
