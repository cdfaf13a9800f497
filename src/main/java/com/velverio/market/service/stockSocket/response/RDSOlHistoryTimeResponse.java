/*
 * Models the historical time-sharing reply for one date, whose series sits under the JSON key "2".
 * Fields are private and exposed only by getters, so Gson fills them by reflection and callers go
 * stext, then data, then get_$2() to reach the previous close, trading segments and points.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 历史分时应答（pkgtype {@code RDSPkgTypeMethods.RDS_METHOD_OLHistoryTime}）
 * <pre>
 * {"pkgtype":"ItemTimeSharingHistory","verify":"..","stext":{"result":1,"msg":"","data":{
 *   "date":20240102,"2":{"zs":"昨收","ts":[[begin,end],...],"list":[[time,price,avg,vol,amount,high,low],...]}}}}
 * </pre>
 */
public class RDSOlHistoryTimeResponse extends BaseRDSResponse {

    private StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        private int result;
        private String msg;
        private DataBean data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Read as an int such as 20240102, whereas RDSOlTimeResponse keeps its date as a
             * string.
             */
            private int date;
            /**
             * A Java field cannot be named "2", so SerializedName binds that key to _$2; renaming
             * the field is harmless, but changing the annotation value detaches it.
             */
            @SerializedName("2")
            private _$2Bean _$2;

            public int getDate() {
                return date;
            }

            public _$2Bean get_$2() {
                return _$2;
            }

            public static class _$2Bean {
                private String zs;
                /**
                 * Each inner list is a [begin, end] trading segment as integers; list rows carry
                 * Double columns in the order shown in the sample.
                 */
                private List<List<Integer>> ts;
                private List<List<Double>> list;

                public String getZs() {
                    return zs;
                }

                public List<List<Integer>> getTs() {
                    return ts;
                }

                public List<List<Double>> getList() {
                    return list;
                }
            }
        }
    }
}
