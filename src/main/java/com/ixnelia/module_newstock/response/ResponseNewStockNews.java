package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a new stock's news: each item's title, source, time and views.
 */
public class ResponseNewStockNews extends BaseResponseBean {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String title;
            public String source;
            public String time;
            public String views;
            /** Set on the device from the read-news table, not sent by the server. */
            public boolean isReaded;

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getTime() {
                return time;
            }

            public String getViews() {
                return views;
            }
        }
    }
}
