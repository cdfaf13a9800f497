package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 经纪商监控应答（pkgtype RDS_STATBROK_ERENTRY_ORDERS）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{"b":[..],"s":[..]}}}：
 * the watched broker's stocks in the bid (b) and ask (s) queues, by gear; each row is
 * [code, name, type, price, quantity].
 */
public class RDSBokerWatch extends BaseRDSResponse {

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
            public List<BBean> b;
            public List<SBean> s;

            public List<BBean> getB() {
                return b;
            }

            public List<SBean> getS() {
                return s;
            }

            /** One gear of the bid side: its rows. */
            public static class BBean {
                public int gear;
                public List<List<String>> list;

                public int getGear() {
                    return gear;
                }

                public List<List<String>> getList() {
                    return list;
                }
            }

            /** One gear of the ask side: its rows. */
            public static class SBean {
                public int gear;
                public List<List<String>> list;

                public int getGear() {
                    return gear;
                }

                public List<List<String>> getList() {
                    return list;
                }
            }
        }
    }
}
