package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of /jybapp/news/my_hot_channels: the channels the user may add, each with id, title,
 * picture, type (2: a tag, listed by its keywords) and keywords.
 */
public class ResponseMyHotChannels extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cid;
            private String title;
            private String img;
            private int type;
            private String keywords;

            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public String getKeywords() {
                return keywords;
            }
        }
    }
}
