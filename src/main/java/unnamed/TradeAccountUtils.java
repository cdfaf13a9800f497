package unnamed;

/**
 * Account helpers of the trade module.
 */
public final class TradeAccountUtils {

    private static final TradeAccountUtils INSTANCE = new TradeAccountUtils();

    /** The broker stores the "TSCI03" log-in under "TG03". */
    public boolean useTg03;

    private TradeAccountUtils() {
    }

    public static TradeAccountUtils getInstance() {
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
