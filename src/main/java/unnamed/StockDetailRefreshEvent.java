package unnamed;

/** Posted by the new-stock details page when it switches to another stock; its pages reload. */
public class StockDetailRefreshEvent {
    public String stockCode;
    public String stockName;
    public boolean isSpac;
    /** A refresh that the pages take without reloading (the stock switches of the details page are not). */
    public boolean silent;

    public StockDetailRefreshEvent(String stockCode, String stockName, boolean isSpac) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.isSpac = isSpac;
    }

    public boolean isSilent() {
        return silent;
    }

    /** Whether the pages reload for this event (any but a silent one). */
    public boolean shouldRefresh() {
        return !silent;
    }
}
