package com.ixnelia.newsandlive.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the featured columns request (/news/category/getFeaturedTopics): a page of columns,
 * each with its latest article and the user's follow state ("1" followed, "0" not).
 */
public class ResponseDepthTopIcs extends BaseResponseBean {
    public Databean data;

    public static class Databean implements Serializable {
        public List<FeaturedTopicsRtVOSbean> featuredTopicsRtVOS;

        public static class FeaturedTopicsRtVOSbean implements Serializable {
            public String categoryId;
            public String name;
            public String title;
            public String dateTime;
            /** The paging cursor of the column. */
            public String time;
            public String followers;
            public String smallImg;
            public String state;
        }
    }
}
