/*
 * Holds one entry for a popup list: a display name, an arbitrary value, styling fields (text
 * color, image by URL or resource ID, text, subtitle, size, right-side drawable) and a type
 * string. The static string constants are the tag values available for type, marking which kind of
 * choice an entry belongs to.
 */
package com.fennoto.module.tradecomm.bean.local;

public class PopWindowsBean {
    public String name;
    public Object value;
    public int textColor;
    public String type;
    public String bitmapUrl;
    public int bitmapResId;
    public String text;
    public String subtitle;
    /**
     * No constructor sets it, so it stays -1 unless a caller assigns the field directly.
     */
    public int textSize = -1;
    public int drawableRight;
    /**
     * Stays true unless assigned directly or passed false to the six-argument constructor.
     */
    public boolean isEnabledClick = true;

    public PopWindowsBean(String type, String name, Object value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    /**
     * textColor and bitmapResId stay 0 in the constructors that do not take them.
     */
    public PopWindowsBean(String type, String name, Object value, int textColor) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.textColor = textColor;
    }

    public PopWindowsBean(String type, String name, Object value, int textColor, int bitmapResId) {
        this.type = type;
        this.name = name;
        this.bitmapResId = bitmapResId;
        this.value = value;
        this.textColor = textColor;
    }

    /**
     * Unlike the other constructors, this one leaves value null and textColor 0, and sets click
     * enabling explicitly.
     */
    public PopWindowsBean(String type, String name, String bitmapUrl, int bitmapResId, String text, boolean isEnabledClick) {
        this.type = type;
        this.name = name;
        this.bitmapUrl = bitmapUrl;
        this.bitmapResId = bitmapResId;
        this.text = text;
        this.isEnabledClick = isEnabledClick;
    }

    /**
     * MarketType and marketType are distinct constants with different strings, so a type set with
     * one never equals the other under String.equals.
     */
    public static final String MarketType = "MarketType";
    public static final String marketType = "market";
    public static final String CASHIODATATYPE = "CashIODataType";          //出入金
    public static final String TradeType = "TradeType";
    public static final String HistoryOrderType = "HistoryOrderType";
    public static final String TodayOrderType = "TodayOrderType";
    public static final String CashIOStatusType = "CashIOStatusType";           //出入金状态
    public static final String CashIOCCYType = "CashioCcyType";                   //币种
    public static final String CashInType = "CashInType";           //是否是入金
    public static final String AutoPriceType = "AutoPriceType";           //交易涨跌类型
    public static final String PQJJTradeType = "PQJJTradeType";          //普通交易，极简交易，多空交易
    public static final String PriceUpDownType = "PriceUpDownType";     //涨跌价格类型
    /**
     * bankNameType, bankIDType, accountType and ccyType hold short lowercase keys, unlike the
     * capitalised names of most other tags.
     */
    public static final String bankNameType = "bankName";           //银行名称
    public static final String bankIDType = "bankID";
    public static final String accountType = "account";
    public static final String ccyType = "ccy";
    public static final String ConditionPriceType = "ConditionPriceType";      //条件价格类型
    public static final String ProTradeType = "ProTradeType";
    public static final String BrokerConditionalType = "BrokerConditionalType";
    public static final String PriceType = "PriceType";
    public static final String ApplyQtyType = "ApplyQtyType";
    public static final String VailDateType = "VailDateType";
    public static final String MarginRateType = "MarginRateType";

    public static final String moniGameType="MoniGameType";//模拟游戏

}
