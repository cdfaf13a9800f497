package com.ixnelia.quotes.institution.service.request;

import com.evdevan.comm.service.base.RequestSmart;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of an institution's 13F lists (holdings, changes, new and cleared positions): the
 * account fields go in the URL, the list's own fields in the JSON body each request takes.
 */
public class Request13FPageData extends RequestSmart {
    public int institutionId;
    public int pageNo = 1;
    public int pageSize = 20;
    /** Report quarter, 0 the latest. */
    public int holdingQuarter;
    /** 0 all, 1 new positions, 2 cleared positions. */
    public int changeType;
    public int sortType;
    public int sort;
    /** Report date (yyyy-MM-dd), empty for the latest. */
    public String holdDate = "";
    public String industryName = "";
    public int stockType;

    private JSONObject page() throws JSONException {
        return new JSONObject().put("institutionId", institutionId).put("pageNo", pageNo).put("pageSize", pageSize)
                .put("holdDate", holdDate == null ? "" : holdDate);
    }

    public String toChangeParams() {
        try {
            return page().put("holdingQuarter", holdingQuarter).put("changeType", changeType)
                    .put("sortType", sortType).put("sort", sort).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public String toHoldParams() {
        try {
            return page().put("holdingQuarter", holdingQuarter).put("sortType", sortType).put("sort", sort)
                    .put("industryName", industryName == null ? "" : industryName).put("stockType", stockType).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public String toQCJCParams() {
        try {
            return page().put("changeType", changeType).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** The HK list takes the report month (yyyyMM) for the date. */
    public String toQCJCParamsHK() {
        try {
            return page().put("changeType", changeType).put("publishMonth", holdDate == null ? "" : holdDate.replace("-", "").substring(0, Math.min(6, holdDate.replace("-", "").length()))).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public String toHKChangeParams() {
        try {
            return page().put("sortType", sortType).put("sort", sort).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
