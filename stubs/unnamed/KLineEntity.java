// Stand-in for the K-line chart library's entry (not in the first commit, served by no registry):
// a bar with its pair, trade id, time and amount. The app's files name some fields twice
// (code/stockCode, tradeTickId/tradeId, averagePrice/avgPrice, monthDay/date/dateNum, timeOfDay/time,
// dateTime/timestamp, kLineTime/tradeTime); both names reach the same value.
package unnamed;

public class KLineEntity extends PricePoint {
    private String stockCode;
    private String stockName;
    private String tradeId;
    private long timestamp;
    private long tradeTime;
    private double amount;
    private double avgPrice;
    /** Month and day, e.g. 1214; a day bar's full date, e.g. 20261214. */
    private int date;
    /** Hours and minutes (or with seconds), e.g. 930 or 93015. */
    private int time;
    private KLineEntity previousSnapshot;
    private double turnover;
    /** The bar's place in the series. */
    private int index;

    public String getStockCode() { return stockCode; }
    public void setStockCode(String stockCode) { this.stockCode = stockCode; }
    public String getCode() { return stockCode; }
    public void setCode(String code) { this.stockCode = code; }
    public String getStockName() { return stockName; }
    public void setStockName(String stockName) { this.stockName = stockName; }
    public String getTradeId() { return tradeId; }
    public void setTradeId(String tradeId) { this.tradeId = tradeId; }
    public String getTradeTickId() { return tradeId; }
    public void setTradeTickId(String tradeTickId) { this.tradeId = tradeTickId; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getDateTime() { return timestamp; }
    public void setDateTime(long dateTime) { this.timestamp = dateTime; }
    public long getTradeTime() { return tradeTime; }
    public void setTradeTime(long tradeTime) { this.tradeTime = tradeTime; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public double getAvgPrice() { return avgPrice; }
    public void setAvgPrice(double avgPrice) { this.avgPrice = avgPrice; }
    public double getAveragePrice() { return avgPrice; }
    public void setAveragePrice(double averagePrice) { this.avgPrice = averagePrice; }
    public int getDate() { return date; }
    public void setDate(int date) { this.date = date; }
    public int getMonthDay() { return date; }
    public void setMonthDay(int monthDay) { this.date = monthDay; }
    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
    public int getTimeOfDay() { return time; }
    public void setTimeOfDay(int timeOfDay) { this.time = timeOfDay; }
    public KLineEntity getPreviousSnapshot() { return previousSnapshot; }
    public void setPreviousSnapshot(KLineEntity previousSnapshot) { this.previousSnapshot = previousSnapshot; }

    public int getDateNum() { return date; }
    public void setDateNum(int dateNum) { this.date = dateNum; }
    public double getTurnover() { return turnover; }
    public void setTurnover(double turnover) { this.turnover = turnover; }

    public long getKLineTime() { return tradeTime; }
    public void setKLineTime(long kLineTime) { this.tradeTime = kLineTime; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }

    /** The place of the bar that follows this one. */
    public int nextIndex() { return index + 1; }

    /** The bar's date (see date). */
    public int date() { return date; }

    /** The bar's time stamp in seconds. */
    public long time() { return timestamp; }

    /** A copy of this bar's own values (without its previous snapshot). */
    public KLineEntity snapshot() {
        KLineEntity copy = new KLineEntity();
        copy.stockCode = stockCode;
        copy.stockName = stockName;
        copy.tradeId = tradeId;
        copy.timestamp = timestamp;
        copy.tradeTime = tradeTime;
        copy.amount = amount;
        copy.avgPrice = avgPrice;
        copy.date = date;
        copy.time = time;
        copy.turnover = turnover;
        copy.setOpen(getOpen());
        copy.setHigh(getHigh());
        copy.setLow(getLow());
        copy.setClose(getClose());
        copy.setVolume(getVolume());
        return copy;
    }
}
