package com.ixnelia.newsandlive.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a depth category's news page (/news/category/getCategoryNews) and of the followed
 * columns' news (/news/category/getUserFollowNews): the news rows, each with the industries and
 * concepts it names.
 */
public class ResponseDepthCategoryList extends BaseResponseBean {
    public Databean data;

    public static class Databean implements Serializable {
        public List<NewRtsVObean> newRtsVO;

        public static class NewRtsVObean implements Serializable {
            public String newsid;
            public String title;
            public String source;
            public String createTime;
            public String thumb;
            /** Set on the device from the read-news table, not sent by the server. */
            public boolean isReaded;
            public List<ConceptVOSbean> industryVOS;
            public List<ConceptVOSbean> conceptVOS;

            public static class ConceptVOSbean implements Serializable {
                public String code;
                public String name;
                public String market;
            }
        }
    }
}
