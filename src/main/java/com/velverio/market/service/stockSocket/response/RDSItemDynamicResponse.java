/*
 * Binds the dynamic-data reply for one stock into nested beans that mirror the JSON in the class
 * comment: comm, stock, streetgoods and recommend are each a group of plain public fields. Only
 * StextBean has a getter, and it returns data. hotRankUrls sits beside stext but is not part of
 * that JSON, so it stays null unless set separately.
 */
package com.velverio.market.service.stockSocket.response;

import com.evdevan.comm.bean.RecommdZdfBean;

import java.util.List;

/**
 * 个股动态数据应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_StockInfoDynamic}）
 * <pre>
 * {"pkgtype":"ItemDynamic","verify":"..","stext":{"result":1,"msg":"","data":{
 *   "code":"E00700","name":"..",
 *   "comm":{"time":93000,"date":20240102,"bs":"","lb":"","h52":"","l52":"","zt":"","dt":"","zs":0.0,
 *           "mkt_sta":{"A":"","B":"","C":"","E":"","F":"","N":"","X":"","EQ":""}},
 *   "stock":{"telemsg":"","hk":{"ccyd":"","zbdm":"","listhotbrokerno":"","ap":0,"darks2":[{"code":"","name":""}],
 *           "option":{"date":"","time":"","ccl":""}},"index":{"csz":"","cpp":"","cxd":""}},
 *   "streetgoods":{"yj":"","ggbl":"","dcz":"","implvol":"","cbbc":{"nz":"","zbl":""}},
 *   "recommend":{"derivative":{"zdfb":{..}}}}}}
 * </pre>
 */
public class RDSItemDynamicResponse extends BaseRDSResponse {

    public StextBean stext;
    /** 热榜链接 */
    public List<String> hotRankUrls;

    /** Whether the reply carries the stock's data. */
    public static boolean isDataNotNull(RDSItemDynamicResponse response) {
        // The order of the tests matters because each one guards the next. A null reply, a reply
        // with no stext, or one whose stext has no data all give false instead of a
        // NullPointerException. Callers test this before reading stext.data.
        return response != null && response.stext != null && response.stext.data != null;
    }

    public static class StextBean {
        /**
         * result and msg have no getters and are read as fields.
         */
        public int result;
        public String msg;
        public DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            public String code;
            public String name;
            /** The item's market type (as ItemBaseInfo.m_type). */
            public String type;
            public CommBean comm;
            public StockBean stock;
            public StreetGoodsBean streetgoods;
            public RecommendBean recommend;

            public static class CommBean {
                /**
                 * time and date are ints, so a time before 10:00 such as 93000 has one digit fewer
                 * than 103000. Compare them as numbers, not as strings.
                 */
                public int time;
                public int date;
                public String bs;
                public String lb;
                public String h52;
                public String l52;
                public String zt;
                public String dt;
                /**
                 * zs and xj are floats, while the neighbouring fields are mostly strings, so these
                 * two read 0.0 when unset rather than null.
                 */
                public float zs;
                /** Latest price. */
                public float xj;
                /** Turnover. */
                public String ze;
                public MktStaBean mkt_sta;

                public static class MktStaBean {
                    public String A;
                    public String B;
                    public String C;
                    public String E;
                    public String F;
                    public String N;
                    public String X;
                    public String EQ;
                }
            }

            public static class StockBean {
                public String telemsg;
                public HkBean hk;
                public IndexBean index;

                public static class HkBean {
                    public String ccyd;
                    public String zbdm;
                    public String listhotbrokerno;
                    /**
                     * 1 表示暗盘
                     */
                    public int ap;
                    /**
                     * This is a list of code and name pairs, and it may be null or empty when the
                     * reply carries none.
                     */
                    public List<AnpanBean> darks2;
                    public OptionBean option;

                    public static class AnpanBean {
                        public String code;
                        public String name;
                    }

                    public static class OptionBean {
                        /**
                         * Unlike comm, the option date and time are strings.
                         */
                        public String date;
                        public String time;
                        public String ccl;
                    }
                }

                public static class IndexBean {
                    public String csz;
                    public String cpp;
                    public String cxd;
                }
            }

            public static class StreetGoodsBean {
                public String yj;
                public String ggbl;
                public String dcz;
                public String implvol;
                public CbbcBean cbbc;

                public static class CbbcBean {
                    public String nz;
                    public String zbl;
                }
            }

            public static class RecommendBean {
                public DerivativeBean derivative;

                public static class DerivativeBean {
                    /**
                     * The type comes from a shared library bean, so its layout follows that class.
                     */
                    public RecommdZdfBean zdfb;
                }
            }
        }
    }
}
