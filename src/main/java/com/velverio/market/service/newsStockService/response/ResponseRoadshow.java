/*
 * Extends BaseResponseBean with a list of DataDTO rows. Each row holds a title, a url, and start
 * and end times kept as text, plus an int pstatus. The static isNotNull lets callers check both
 * the reply and its list in one call before iterating.
 */
package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.List;

public class ResponseRoadshow extends BaseResponseBean {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /** The reply carries its list (which may be empty). */
    public static boolean isNotNull(ResponseRoadshow response) {
        // The null test on response runs first, so the short-circuit never reads data from a null
        // reply. An empty list still returns true.
        return response != null && response.data != null;
    }

    public static class DataDTO {
        public String endTime;
        /**
         * A DataDTO made by the no-arg constructor holds 0 here and null in every string until
         * something fills it.
         */
        public int pstatus;
        public String startTime;
        public String title;
        public String url;

        public DataDTO() {
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getPstatus() {
            return pstatus;
        }

        public void setPstatus(int pstatus) {
            this.pstatus = pstatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
