package unnamed;

/**
 * The trade account in use: the key of the broker whose trade module was initialised last.
 */
public class AccountSession2 {

    private static String currentKey = "";

    /** Makes the broker module's account the current one. */
    public static void initAccount(String brokerKey) {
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
}
