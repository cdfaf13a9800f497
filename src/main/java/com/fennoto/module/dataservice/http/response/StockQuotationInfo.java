package com.fennoto.module.dataservice.http.response;

/**
 * The quote of a stock for the trade pages: code and market (CMS form), name, board lot, quote
 * currency, spread table, item type, last and previous close, best bid and ask, halt flag.
 */
public class StockQuotationInfo implements Cloneable, java.io.Serializable {
    public String currency;
    public String stockCode_cms;
    public String marketCode_cms;
    public String stockName;
    public int lotSize;
    public String spreadtype;
    public String itemType;
    public float nowPrice;
    public float closePrice;
    public float sell_1;
    public float buy_1;
    public String halt;
    /** When the trade module cached this quote. */
    public String updateTime;
    /** A US option's terms; never null: a stock that is no option carries an empty one (the order page reads its codes). */
    public OptionQuotationInfo optionInfo = new OptionQuotationInfo();
    /** The quote query's result: 0 when it succeeded (the order page checks it). */
    public int m_result;
    /** A grey-market stock's dealer ("TGM", "FuTu", else "") and its price at each. */
    public String darkType;
    public float nowPrice_TGM;
    public float nowPrice_FuTu;
    /** A US stock's regular-session price, kept by the order page before pre/post-market data replace nowPrice. */
    public float nowPrice_T;
    /** The position's price is kept current by an RDS (or ODS) subscription. */
    private boolean subscribeRDS;

    public void setNowPrice(float nowPrice) {
        this.nowPrice = nowPrice;
    }

    public boolean isSubscribeRDS() {
        return subscribeRDS;
    }

    public void setSubscribeRDS(boolean subscribeRDS) {
        this.subscribeRDS = subscribeRDS;
    }

    @Override
    public StockQuotationInfo clone() {
        try {
            return (StockQuotationInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
