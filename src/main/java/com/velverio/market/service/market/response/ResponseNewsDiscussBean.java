package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the comment list (/jybapp/NewsService/QueryCommentList): the total and the comments,
 * each with its id (mid), author (uid, unm), the author replied to (unm2, empty for a comment),
 * text (dstr), time, likes, whether the user likes it and whether it is a hot one (hotspots "1").
 */
public class ResponseNewsDiscussBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String total;
        private List<NewsDiscussBean> list;

        public String getTotal() {
            return total;
        }

        public List<NewsDiscussBean> getList() {
            return list;
        }

        public static class NewsDiscussBean implements Serializable {
            private String mid;
            private String uid;
            private String unm;
            private String unm2;
            private String dstr;
            private String time;
            private String likes;
            private boolean islike;
            private String hotspots;

            public String getMid() {
                return mid;
            }

            public String getUid() {
                return uid;
            }

            public String getUnm() {
                return unm;
            }

            public String getUnm2() {
                return unm2;
            }

            public String getDstr() {
                return dstr;
            }

            public String getTime() {
                return time;
            }

            public String getLikes() {
                return likes;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public boolean isIslike() {
                return islike;
            }

            public void setIslike(boolean islike) {
                this.islike = islike;
            }

            public String getHotspots() {
                return hotspots;
            }
        }
    }
}
