/*
 * Parses the downloaded radar settings, with result, msg and data at the top level;
 * data.conditions holds one RDSYiDongJsonSetValueBean per move type, keyed by the short names
 * below.
 */
package com.velverio.market.service.stockSocket.response;

/**
 * 异动雷达设置下载：11108 应答的 JSON，{"result":1,"msg":"","data":{"randomNumber":"请求的 verify","conditions":{...}}}：data 的 conditions 为各异动类型的设置。
 */
public class RDSYiDongJsonSetResponse extends BaseRDSResponse {

    public int result;
    public String msg;
    public DataDTO data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Has no getter; nothing here compares it with the request's verify value.
         */
        public String randomNumber;
        public ConditionsDTO conditions;

        public ConditionsDTO getConditions() {
            return conditions;
        }

        /** Each move type's setting, by the names of RequestRDSYiDongSetJsonBean.ConditionsDTO. */
        public static class ConditionsDTO {
            /**
             * A type missing from the reply leaves its field null, so check each one before
             * reading its enable, value, low or high.
             */
            public RDSYiDongJsonSetValueBean dsgd;
            public RDSYiDongJsonSetValueBean dscd;
            public RDSYiDongJsonSetValueBean lxwt;
            public RDSYiDongJsonSetValueBean lxcd;
            public RDSYiDongJsonSetValueBean dscj;
            public RDSYiDongJsonSetValueBean mjcj;
            public RDSYiDongJsonSetValueBean jszd;
            public RDSYiDongJsonSetValueBean lxmm;
        }
    }
}
