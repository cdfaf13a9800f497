package unnamed;

/**
 * Account helpers of the trade module.
 */
public final class AccountUtils2 {

    private static final AccountUtils2 INSTANCE = new AccountUtils2();

    /** The broker stores the "TSCI03" log-in under "TG03". */
    public boolean useTg03;

    private AccountUtils2() {
    }

    public static AccountUtils2 getInstance() {
        return INSTANCE;
    }

    /** Broker number of the trade account in use. */
    public static String getCurrentBrokerNo() {
        return BrokerAccountSession.getCurrentKey();
    }

    /** Key of the broker whose trade account is in use. */
    public static String getCurrentKey() {
        return BrokerAccountSession.getCurrentKey();
    }
}
