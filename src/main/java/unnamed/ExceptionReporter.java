package unnamed;


/**
 * Reports a caught exception to the error log.
 */
public final class ExceptionReporter {
    private static final String TAG = "ExceptionReporter";

    private ExceptionReporter() {
    }

    public static void report(Throwable t) {
        TradeLogger.getLogger(TAG).e("caught exception", t);
    }
}
