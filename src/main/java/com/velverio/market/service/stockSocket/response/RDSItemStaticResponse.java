/*
 * Binds the static-data reply for one stock into nested beans that mirror the JSON in the class
 * comment: comm, stock with its mark, ah, hk, us, finance and relation parts, then streetgoods and
 * fund. StextBean and its beans have no getters, so callers read the fields directly, after
 * checking with isNotNullData.
 */
package com.velverio.market.service.stockSocket.response;

/**
 * 个股静态数据应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_StockInfoStatic}）
 * <pre>
 * {"pkgtype":"ItemStatic","verify":"..","stext":{"result":1,"msg":"","data":{
 *   "code":"E00700","type":"..",
 *   "comm":{"sszt":"","mssl":100,"jyhb":"HKD"},
 *   "stock":{"ssrq":"20040616","mark":{"hgt":0,"sgt":0,"rzrq":0,"gk":"","yspnx":"","yspwl":"","yspjnz":""},
 *            "ah":{"code":"","name":"","hkdcny":""},"hk":{"spreadtype":""},"us":{"exchangetype":""},
 *            "finance":{"ndmgsy":"","ltgb":"","zgb":"","gxttm":"","mgsyttm":"","mgjzc":"","gx":"","zzcsy":"","jzcsy":""},
 *            "relation":{"jybindexlist":"","hkfuture":{"code":"","name":""},"hkus":{"code":"","ratehk":"","rateus":""},
 *                        "hkdualcounter":{"codehk":"","codermb":""}}},
 *   "streetgoods":{"link":{"code":"","name":""},"dqrq":"","xsj":"","xsj2":"","rkgs":"","jhlb":0.0,"jhl":"","jhlx":"",
 *                  "zhjyrq":"","cbbc":{"shj":""}},
 *   "fund":{"zcgm":"","zfxl":"","dwjz":"","yjzr":"","fyzb":"","zclb":""}}}}
 * </pre>
 */
public class RDSItemStaticResponse extends BaseRDSResponse {

    public StextBean stext;

    public static boolean isNotNullData(RDSItemStaticResponse response) {
        // Each test guards the next, so a null reply, stext or data gives false rather than
        // throwing. This mirrors isDataNotNull on the dynamic reply despite the different name.
        return response != null && response.stext != null && response.stext.data != null;
    }

    public static class StextBean {
        /**
         * result and msg are plain fields with no accessor.
         */
        public int result;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public String code;
            public String type;
            public CommBean comm;
            public StockBean stock;
            public StreetGoodsBean streetgoods;
            public FundBean fund;

            public static class CommBean {
                public String sszt;
                /**
                 * mssl is an int, 100 in the sample, and reads 0 when absent; jyhb is a string
                 * such as HKD.
                 */
                public int mssl;
                public String jyhb;
            }

            public static class StockBean {
                /**
                 * ssrq is a string such as 20040616, unlike the int dates of the dynamic reply, so
                 * compare it as text or parse it.
                 */
                public String ssrq;
                public MarkBean mark;
                public AH ah;
                public HK hk;
                public US us;
                public FinanceBean finance;
                public RelationBean relation;

                public static class MarkBean {
                    /**
                     * 1 表示沪股通 / 深股通 / 融资融券标的
                     */
                    public int hgt;
                    /**
                     * sgt and rzrq are int flags like hgt and read 0 when unset, whereas gk and
                     * the ysp fields are strings.
                     */
                    public int sgt;
                    public int rzrq;
                    public String gk;
                    public String yspnx;
                    public String yspwl;
                    public String yspjnz;
                }

                public static class AH {
                    public String code;
                    public String name;
                    public String hkdcny;
                }

                public static class HK {
                    public String spreadtype;
                }

                public static class US {
                    public String exchangetype;
                }

                public static class FinanceBean {
                    public String ndmgsy;
                    public String ltgb;
                    public String zgb;
                    public String gxttm;
                    public String mgsyttm;
                    public String mgjzc;
                    public String gx;
                    public String zzcsy;
                    public String jzcsy;
                }

                public static class RelationBean {
                    /**
                     * This is typed as an ArrayList of a shared library bean, so each entry's
                     * layout follows that class, and the field is null when no list was set.
                     */
                    public java.util.ArrayList<com.evdevan.comm.service.reportService.stockdata.JybIndexListBean> jybindexlist;
                    public HkFutureBean hkfuture;
                    public HKUSBean hkus;
                    public HKDualCounterBean hkdualcounter;

                    public static class HkFutureBean {
                        public String code;
                        public String name;
                    }

                    public static class HKUSBean {
                        public String code;
                        public String ratehk;
                        public String rateus;
                    }

                    public static class HKDualCounterBean {
                        public String codehk;
                        public String codermb;
                    }
                }
            }

            public static class StreetGoodsBean {
                /**
                 * link and cbbc are nested objects, and each may be null independently of the
                 * surrounding bean.
                 */
                public LinkBean link;
                public String dqrq;
                public String xsj;
                public String xsj2;
                public String rkgs;
                /**
                 * jhlb is the only float among these fields and the rest are strings, so jhlb
                 * reads 0.0 rather than null when missing.
                 */
                public float jhlb;
                public String jhl;
                public String jhlx;
                public String zhjyrq;
                public CbbcBean cbbc;

                public static class LinkBean {
                    public String code;
                    public String name;
                }

                public static class CbbcBean {
                    public String shj;
                }
            }

            public static class FundBean {
                /**
                 * The fund figures are all strings, so any arithmetic needs parsing first and must
                 * handle an empty string.
                 */
                public String zcgm;
                public String zfxl;
                public String dwjz;
                public String yjzr;
                public String fyzb;
                public String zclb;
            }
        }
    }
}
