package com.ixnelia.quotes.stock.bean;

/**
 * The codes besides its own whose pushes the quote tab (StockMainFragment) takes, as its price header
 * (StockTopReportPriceAdapter) finds them in the stock's report: the night-session codes (Futu,
 * YaoCai, HuiLi), the warrant's underlying, the US option's underlying, the A/H or US counterpart,
 * the HK dual counter and the HK future. Each is null until the report names it, but for hkusCode, ""
 * (StockMainViewHolder reads it as a non-null String on every push); the tab starts a fresh bean when
 * the stock changes.
 */
public class StockMainNeedPushCodesBean {
    public String mFuTuAnpanStockCode;
    public String mYaoCaiAnpanStockCode;
    public String mHuiLiAnpanStockCode;
    public String mStreetGoodLinkCode;
    public String usOptionLinkStockCode;
    public String ahcode;
    public String hkusCode = "";
    public String hkDualCounterCode;
    public String hkfutureCode;
}
