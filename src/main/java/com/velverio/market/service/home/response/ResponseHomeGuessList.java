/*
 * Response bean whose data is a list of entries, each holding content, a maximum guess proportion,
 * a name, a participant count and a stock code, all as strings.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseHomeGuessList extends BaseResponseBean {
    /**
     * Declared as List rather than ArrayList, unlike several sibling beans, so any List
     * implementation can be set.
     */
    public java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String content;
        /**
         * The proportion and participant count are strings; a caller comparing or summing them
         * must parse them and handle null or non-numeric text.
         */
        public String maxGuessProportion;
        public String name;
        public String participantsNums;
        public String stockCode;

        public DataBean() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMaxGuessProportion() {
            return maxGuessProportion;
        }

        public void setMaxGuessProportion(String maxGuessProportion) {
            this.maxGuessProportion = maxGuessProportion;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParticipantsNums() {
            return participantsNums;
        }

        public void setParticipantsNums(String participantsNums) {
            this.participantsNums = participantsNums;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }
    }
}
