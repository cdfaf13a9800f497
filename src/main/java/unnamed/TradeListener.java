package unnamed;

/**
 * A log-in waiting on the trade page (TradeViewBase.listener); cleared before each new log-in.
 */
public interface TradeListener {
}
