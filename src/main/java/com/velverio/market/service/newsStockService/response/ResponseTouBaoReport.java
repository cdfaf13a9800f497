/*
 * Extends BaseResponseBean with a DataBean that wraps list, a list of ListBean rows of text:
 * image, nid, source, summary, time and title. Unlike the flat ResponseTouBaoLive reply, the rows
 * nest one level down, so isNotNull checks three references.
 */
package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseTouBaoReport extends BaseResponseBean {
    public DataBean data;

    /** The reply carries its data with the list (which may be empty). */
    public static boolean isNotNull(ResponseTouBaoReport response) {
        // A null reply, null data or null list gives false with no exception. An empty list gives
        // true.
        return response != null && response.data != null && response.data.list != null;
    }

    public static class DataBean {
        /** The stock's front-page news items. */
        public ArrayList<ListBean> list;
    }

    /**
     * Every field is a String, time included, so any ordering or formatting by time is left to the
     * caller.
     */
    public static class ListBean {
        public String img;
        public String nid;
        /**
         * source is text here, unlike the int source of ResponseTouBaoLive items.
         */
        public String source;
        public String summary;
        public String time;
        public String title;

        public ListBean() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
