/*
 * getData and getGrayList return the stored objects unchanged, so either one may be null. Callers
 * must check both levels before reading the list of integers.
 */
package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Grey-out (UI gray) settings for the broker build.
 */
public class ResponseBrokerAshInfo extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> grayList;

        public List<Integer> getGrayList() {
            return grayList;
        }
    }
}
