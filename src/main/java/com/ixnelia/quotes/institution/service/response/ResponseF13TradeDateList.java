package com.ixnelia.quotes.institution.service.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of an institution's 13F report dates (GET /us13ftrack/us13f/getHoldDateList), newest
 * first, as "yyyy-MM-dd". The same answer AnalysisHoldDateListResponse reads: its key is holdDateList.
 */
public class ResponseF13TradeDateList extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        @SerializedName(value = "holdDateList", alternate = {"dateList"})
        public ArrayList<String> dateList;
    }
}
