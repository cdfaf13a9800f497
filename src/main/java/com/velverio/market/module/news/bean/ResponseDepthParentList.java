/*
 * Holds the categories of the reply under data, one row per category. Both the holder and each row
 * are Serializable, so either can be put into a Bundle or Intent extra as a whole.
 */
package com.velverio.market.module.news.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the "depth" news categories request: the product lines shown as tabs.
 */
public class ResponseDepthParentList extends BaseResponseBean {
    public Databean data;

    public static class Databean implements Serializable {
        /**
         * Starts as an empty list, so a Databean built in code can be looped over without a null
         * check.
         */
        public ArrayList<CategoryListbean> categoryList = new ArrayList<>();

        public static class CategoryListbean implements Serializable {
            public String id;
            public String newsCode;
            public String parentId;
            public String name;
            public String description;
            public String smallImg;

            public CategoryListbean() {
            }

            /**
             * Builds a category in code; its description and smallImg stay null.
             */
            public CategoryListbean(String id, String newsCode, String parentId, String name) {
                this.id = id;
                this.newsCode = newsCode;
                this.parentId = parentId;
                this.name = name;
            }
        }
    }
}
