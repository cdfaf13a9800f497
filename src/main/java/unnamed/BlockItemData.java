package unnamed;

/**
 * One row of the stock move radar (a MarketYiDongPushDataEvent push, or a row of the radar's
 * list answer): when, which stock, the move's type and side, and its volume, price and value.
 */
public class BlockItemData {
    public int time;
    public String stockCode;
    public String stockName;
    public int type;
    public int direction;
    public String extra;
    public String volume;
    public float price;
    public double value;
    public float preClose;

    public BlockItemData(int time, String stockCode, String stockName, int type, int direction, String extra,
                         String volume, float price) {
        this(time, stockCode, stockName, type, direction, extra, volume, price, 0, 0f);
    }

    public BlockItemData(int time, String stockCode, String stockName, int type, int direction, String extra,
                         String volume, float price, double value, float preClose) {
        this.time = time;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.type = type;
        this.direction = direction;
        this.extra = extra;
        this.volume = volume;
        this.price = price;
        this.value = value;
        this.preClose = preClose;
    }
}
