/*
 * Public fields filled by the constructor in order; startDate and date are passed through as
 * strings unchanged, so callers must match the expected format.
 */
package com.ixnelia.quotes.quotes.bean.request;

/**
 * ARK 机构持仓变动 (body of /arkTracking/brokerHold/GetPositionChangeNew).
 */
public class MarketGetPositionChangeRequest {
    public String code;
    public String startDate;
    public String date;
    public int type;

    public MarketGetPositionChangeRequest(String code, String startDate, String date, int type) {
        this.code = code;
        this.startDate = startDate;
        this.date = date;
        this.type = type;
    }
}
