package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * 经纪商列表应答（pkgtype RDS_METHOD_BROKERS）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 原样保留为 JSON。
 */
public class RDSponseBrokersList extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public JsonElement data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public JsonElement getData() {
            return data;
        }

        /** The broker queues: b the bid side, s the ask side, one entry per queue gear. */
        public BrokersBean brokers;

        public BrokersBean getBrokers() {
            return brokers;
        }

        public static class BrokersBean {
            public List<BBean> b;
            public List<SBean> s;

            public List<BBean> getB() {
                return b;
            }

            public List<SBean> getS() {
                return s;
            }

            /** One bid gear: its label (qno) and its brokers as [code, name, volume] rows. */
            public static class BBean {
                public String qno;
                public List<List<String>> qlist;

                public String getQno() {
                    return qno;
                }

                public List<List<String>> getQlist() {
                    return qlist;
                }
            }

            /** One ask gear, as BBean. */
            public static class SBean {
                public String qno;
                public List<List<String>> qlist;

                public String getQno() {
                    return qno;
                }

                public List<List<String>> getQlist() {
                    return qlist;
                }
            }
        }
    }
}
