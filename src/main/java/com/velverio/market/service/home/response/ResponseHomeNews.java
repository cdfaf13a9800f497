/*
 * Response bean nesting a DataBean with two lists of the same NewsBean type, news and videos, so
 * both kinds share one entry shape. Each entry carries a source, images, an id, a time, a title,
 * view and review counts, a summary and a read flag.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseHomeNews extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; callers check before iterating.
         */
        public ArrayList<NewsBean> news;
        /**
         * Read through the public field; it uses the same entry type as news.
         */
        public ArrayList<NewsBean> videos;

        public DataBean() {
        }

        public ArrayList<NewsBean> getNews() {
            return news;
        }

        public void setNews(ArrayList<NewsBean> news) {
            this.news = news;
        }

        public static class NewsBean {
            public String from;
            public String img;
            /**
             * Primitive, so it is false when absent.
             */
            public boolean isReaded;
            public String nid;
            public String time;
            public String title;
            /**
             * views is a string while reviews is an int, so an absent reviews reads 0 but an
             * absent views reads null.
             */
            public String views;
            public int reviews;
            /**
             * summary, orginImg and reviews are read and written only through their public fields.
             */
            public String summary;
            public String orginImg;

            public NewsBean() {
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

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
