package unnamed;

/** Posted by the new-stock details page when it switches to another stock; its pages reload. */
public class StockDetailRefreshEvent {
    public String stockCode;
    public String stockName;
    public boolean isSpac;

    public StockDetailRefreshEvent(String stockCode, String stockName, boolean isSpac) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.isSpac = isSpac;
    }
}
