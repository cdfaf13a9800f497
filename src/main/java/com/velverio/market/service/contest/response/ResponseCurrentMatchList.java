/*
 * Holds a contest reply's list of match entries, each a name and a URL in a nested bean with a
 * no-argument constructor.
 */
package com.velverio.market.service.contest.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseCurrentMatchList extends BaseResponseBean {
    /**
     * Stays null unless set, so check it before iterating.
     */
    public java.util.ArrayList<DataBean> data;

    public java.util.ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(java.util.ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** The match's name, and the page a tap opens. */
        public String name;
        public String url;

        public DataBean() {
        }
    }
}
