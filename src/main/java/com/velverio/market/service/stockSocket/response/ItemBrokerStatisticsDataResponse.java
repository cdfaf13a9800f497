/*
 * Maps a broker statistics reply onto nested beans: stext holds result, msg and data, and data
 * splits into an info summary and the buy and sell row lists. The getters only return the public
 * fields and compute nothing. Any field never set stays null, so callers check each level before
 * use.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 经纪商统计数据应答（pkgtype RDS_METHOD_ITEMBROKERSTATISTICSDATA）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}。
 * data: info (day yyyyMMdd, time HHmmss, zql the part of the issued shares the listed brokers
 * moved, tklastpos) and the buy and sell rows, each [broker name, shares, volume(, seat number)].
 */
public class ItemBrokerStatisticsDataResponse extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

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
            public InfoBean info;
            /**
             * Rows hold every column as text, so the reader must parse any numbers.
             */
            public List<List<String>> buy;
            public List<List<String>> sell;

            public InfoBean getInfo() {
                return info;
            }

            public List<List<String>> getBuy() {
                return buy;
            }

            public List<List<String>> getSell() {
                return sell;
            }

            public static class InfoBean {
                public String date;
                /**
                 * time is an int, so a value before 10:00 loses its leading zero, for example
                 * 93000 rather than 093000, while date stays a string.
                 */
                public int time;
                public String zql;
                public String tklastpos;

                public String getDate() {
                    return date;
                }

                public int getTime() {
                    return time;
                }

                public String getZql() {
                    return zql;
                }

                public String getTklastpos() {
                    return tklastpos;
                }
            }
        }
    }
}
