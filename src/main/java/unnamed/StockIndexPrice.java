package unnamed;

import com.velverio.market.module.markets.teletext.bean.BasePriceModel;

/**
 * An index's teletext snapshot (the 15008 reply and the index pushes that update it): the day's
 * prices and totals and the counts of rising, falling and unchanged stocks.
 */
public class StockIndexPrice extends BasePriceModel {
    public int date;
    public int time;
    public String name;
    public int accuracy;
    public float openPrice;
    public float highPrice;
    public float lowPrice;
    public float nominalPrice;
    public float share;
    public float turnover;
    public int riseCount;
    public int fallCount;
    public int flatCount;
    public float liangBi;
}
