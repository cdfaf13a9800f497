package com.evdevan.comm.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Icons of the home menu from the server.
 */
public class ResponseHomeIconList extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String IconNo;
            public String ResourceType;
            public String RedirectLink;
        }
    }
}
