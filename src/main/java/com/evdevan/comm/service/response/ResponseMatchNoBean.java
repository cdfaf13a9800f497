/*
 * Public fields with no getters; the list and each entry's two strings stay null until set.
 */
package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The simulated-trading match currently open.
 */
public class ResponseMatchNoBean extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String matchno;
        public String startdata;
    }
}
