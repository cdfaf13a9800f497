package unnamed;

/**
 * Tagged logging; the same log as TradeLogger.
 */
public final class TagLogger {
    private TagLogger() {
    }

    public static TradeLogger.Tagged getLogger(String tag) {
        return TradeLogger.getLogger(tag);
    }
}
