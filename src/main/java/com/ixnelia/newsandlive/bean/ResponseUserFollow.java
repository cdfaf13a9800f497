/*
 * Plain data holder: data and userFollowDetails stay null unless the reply fills them, so readers
 * must check both before iterating.
 */
package com.ixnelia.newsandlive.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user's followed columns (/news/category/getUserFollowDetails): each column with its
 * latest article.
 */
public class ResponseUserFollow extends BaseResponseBean {
    public Databean data;

    public static class Databean implements Serializable {
        public List<UserFollowDetailsbean> userFollowDetails;

        /**
         * One followed column. Unlike the featured columns' rows, it carries no follow state or
         * paging cursor, only what the list shows.
         */
        public static class UserFollowDetailsbean implements Serializable {
            public String categoryId;
            public String name;
            public String title;
            public String dateTime;
            public String smallImg;
        }
    }
}
