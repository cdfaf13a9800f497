/*
 * Carries the market dynamic-data reply, whose only payload here is the exchange-rate pair under
 * stext.data.comm. Callers step down stext, data, comm and exchangerate, any of which stays null
 * if the reply omits it, before reading a rate.
 */
package com.velverio.market.service.stockSocket.response;

/**
 * 市场动态数据应答（pkgtype RDS_Method_MarketDynamicData）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{"comm":{"exchangerate":{"usdhkd":7.8,"cnyhkd":1.08}}}}}
 */
public class RDSMarketDynamicDataResponse extends BaseRDSResponse {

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
            public CommBean comm;

            public CommBean getComm() {
                return comm;
            }

            public static class CommBean {
                /** 汇率：美元/港币、人民币/港币 */
                public ExchangeRateBean exchangerate;

                public ExchangeRateBean getExchangerate() {
                    return exchangerate;
                }
            }

            public static class ExchangeRateBean {
                /**
                 * usdhkd has no getter and is read through the public field; both rates are
                 * primitive floats, so an absent key leaves 0 rather than null.
                 */
                public float usdhkd;
                public float cnyhkd;

                /**
                 * The upper-case method name differs from the field's but returns the same cnyhkd
                 * value.
                 */
                public float getCNYHKD() {
                    return cnyhkd;
                }
            }
        }
    }
}
