package unnamed;

/**
 * One log record handed to TradeLogger.addAppender.
 */
public class LogTree {
    public String message;
}
