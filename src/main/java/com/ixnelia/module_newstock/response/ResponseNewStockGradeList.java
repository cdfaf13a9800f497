package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.List;

/**
 * Answer of the agency-rating request (`/jybapp/F10Service/AgencyRatingInfo`,
 * `NewStockApi.getAgencyRatingInfo`): the agencies' grades of a new stock, each with its score and
 * the address of its rating report (a PDF). The grade tab averages the scores.
 */
public class ResponseNewStockGradeList extends BaseResponseBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /** The agency that gave the grade (the grade list's rows show it). */
        public String name;
        public double score;
        public String ratingurl;

        public String getName() { return name; }
        public double getScore() { return score; }
        public String getRatingurl() { return ratingurl; }
    }
}
