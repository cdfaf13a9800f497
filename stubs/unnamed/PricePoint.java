// Stand-in for the K-line chart library's bar (not in the first commit, served by no registry):
// one bar's prices and volume, and the indicator values that IndicatorCalculator writes into it.
package unnamed;

public class PricePoint {
    private double open;
    private double high;
    private double low;
    private double close;
    private double volume;

    /** The close as a float, kept with the close. */
    public float price;

    public float sma5, sma10, sma20, sma30, sma60;
    public float ema5, ema10, ema20, ema30, ema60;
    public float bandUpper, bandMiddle, bandLower;
    public float bollUpper, bollMiddle, bollLower;
    public float macd, dif, dea;
    public float kdjK, kdjD, kdjJ;
    public float rsiShort, rsiMiddle, rsiLong;
    public float rsiLineShort, rsiLineMiddle, rsiLineLong;
    public float obv, obvAverage;
    public float volumeRatio, volumeRatioAverage;
    public float adx, plusDi, minusDi;
    public float williamsR;
    public float volumeMa5, volumeMa10;

    public double getOpen() { return open; }
    public void setOpen(double open) { this.open = open; }
    public double getHigh() { return high; }
    public void setHigh(double high) { this.high = high; }
    public double getLow() { return low; }
    public void setLow(double low) { this.low = low; }
    public double getClose() { return close; }
    public void setClose(double close) { this.close = close; this.price = (float) close; }
    public double getVolume() { return volume; }
    public void setVolume(double volume) { this.volume = volume; }

    public double getHighPrice() { return high; }
    public double getLowPrice() { return low; }
    public double getClosePrice() { return close; }
}
