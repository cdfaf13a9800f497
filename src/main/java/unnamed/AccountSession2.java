package unnamed;

/**
 * The trade account in use: the key of the broker whose trade module was initialised last.
 */
public class AccountSession2 {

    private static String currentKey = "";

    /** Each broker module's account settings, keyed by the module code as given. */
    private static final java.util.HashMap<String, AccountSession2> accounts = new java.util.HashMap<>();

    // A broker module's account settings (its BrokerConfig).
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
    public static void putAccount(String modCode, AccountSession2 account) {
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
}
