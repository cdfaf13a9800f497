/*
 * Response bean nesting a DataBean that holds a list of ListBean records, each with an image, nid,
 * source, time, title, views and a read flag. Every field is public, each class has a no-argument
 * constructor and plain accessors, and nothing is parsed or checked here.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseHKSchool extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when not set; an empty list and a missing one are separate cases for a caller to
         * handle.
         */
        public ArrayList<ListBean> list;

        public DataBean() {
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            public String img;
            /**
             * A primitive, so it reads false when the payload leaves it out.
             */
            public boolean isReaded;
            public String nid;
            public String source;
            /**
             * time and views are strings, so any sorting or counting needs the caller to parse
             * them first.
             */
            public String time;
            public String title;
            public String views;

            public ListBean() {
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Uses the get prefix for a boolean, following the field name rather than the
             * is-prefixed bean form.
             */
            public boolean getIsReaded() {
                return isReaded;
            }

            public void setIsReaded(boolean isReaded) {
                this.isReaded = isReaded;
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

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }
        }
    }
}
