/*
 * Holds the parsed list of the user's subscribed authors: a data object wrapping bigVinfoVos,
 * where each entry keeps uid, avatar address, name, subscriber count and kind as strings. The
 * fields are public, and each has a getter that returns it unchanged.
 */
package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The user's subscribed authors ("big V"s) as MySubAdapter lists them: each one's uid, avatar,
 * name, subscriber count and kind.
 */
public class ResponseUserSubscribes extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Not initialised, so it is null when the reply has no such array, and callers must check
         * it before iterating.
         */
        public List<BigVinfoVosBean> bigVinfoVos;

        public List<BigVinfoVosBean> getBigVinfoVos() {
            return bigVinfoVos;
        }

        public static class BigVinfoVosBean {
            public String uid;
            public String headUrl;
            public String unn;
            /**
             * Kept as a string, so any number formatting is left to the caller.
             */
            public String fansNum;
            public String userType;

            public String getUid() {
                return uid;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getUnn() {
                return unn;
            }

            public String getFansNum() {
                return fansNum;
            }

            public String getUserType() {
                return userType;
            }
        }
    }
}
