package com.fennoto.module.dataservice.http.response;

/** A US option's terms: its code, the underlying stock, expiry (yyyyMMdd), call ("1") or put ("2") and strike. */
public class OptionQuotationInfo {
    public String optionStockCode_jyb;
    public String linkStockCode_jyb;
    public String expirationDate;
    public String callPullType;
    public float exercisePrice;
    /** The best bid and ask volumes. */
    public float option_buy_1_vol;
    public float option_sell_1_vol;
}
