/*
 * Request bean pairing a market and a source with a list of codes, all set by its only
 * constructor.
 */
package com.velverio.market.service.home.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股孖展列表查询
 */
public class RequestIpoMarginList {
    public String market;
    public String source;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show up in this request;
     * null stays null.
     */
    public ArrayList<String> codes;

    public RequestIpoMarginList(String market, String source, ArrayList<String> codes) {
        this.market = market;
        this.source = source;
        this.codes = codes;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ArrayList<String> getCodes() {
        return codes;
    }

    public void setCodes(ArrayList<String> codes) {
        this.codes = codes;
    }
}
