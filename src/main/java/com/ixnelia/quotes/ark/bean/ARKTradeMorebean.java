package com.ixnelia.quotes.ark.bean;

/**
 * A row of the ARK daily trades list: a fund's title row (topTitle, only the fund) or one of its
 * trades that day (the stock, buy or sell, shares, value and the share of the fund's holdings).
 */
public class ARKTradeMorebean {
    private String fund;
    private String code;
    private String direction;
    private String name;
    private String percent;
    private String share;
    private String ticker;
    private String value;
    private boolean topTitle;

    public String getFund() {
        return fund;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The list's fund title row (Kotlin's `topTitle`). */
    public boolean getTopTitle() {
        return topTitle;
    }

    public boolean isTopTitle() {
        return topTitle;
    }

    public void setTopTitle(boolean topTitle) {
        this.topTitle = topTitle;
    }
}
