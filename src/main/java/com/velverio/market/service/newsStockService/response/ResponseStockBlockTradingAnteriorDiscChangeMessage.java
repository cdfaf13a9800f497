package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseStockBlockTradingAnteriorDiscChangeMessage extends BaseResponseBean {
    public DataBean data;

    /** The reply carries its data with the list (which may be empty). */
    public static boolean isNotNull(ResponseStockBlockTradingAnteriorDiscChangeMessage response) {
        return response != null && response.data != null && response.data.outVoList != null;
    }

    public static class DataBean {
        /** The stock's block trades and pre-market changes. */
        public ArrayList<ListBean> outVoList;
    }

    public static class ListBean {
        public String content;
        public String endTime;
        public String h5Link;
        public String institutionId;
        public String institutionName;
        public String startTime;
        public String title;
        public String trackMessage;
        public String trackTtitle;
        public String trackType;
        public String url;

        public ListBean() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getH5Link() {
            return h5Link;
        }

        public void setH5Link(String h5Link) {
            this.h5Link = h5Link;
        }

        public String getInstitutionId() {
            return institutionId;
        }

        public void setInstitutionId(String institutionId) {
            this.institutionId = institutionId;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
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

        public String getTrackMessage() {
            return trackMessage;
        }

        public void setTrackMessage(String trackMessage) {
            this.trackMessage = trackMessage;
        }

        public String getTrackTtitle() {
            return trackTtitle;
        }

        public void setTrackTtitle(String trackTtitle) {
            this.trackTtitle = trackTtitle;
        }

        public String getTrackType() {
            return trackType;
        }

        public void setTrackType(String trackType) {
            this.trackType = trackType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
