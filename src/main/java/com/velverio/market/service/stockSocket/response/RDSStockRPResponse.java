/*
 * Models the single-stock quote reply: stext.data holds the code, name and type, the quote block
 * qt with its auction and volatility sub-blocks, and the queue block que. isNotNull checks the
 * whole path down to both qt and que before a caller reads either. The sub-blocks are plain public
 * fields filled by JSON parsing, so any one absent from a reply stays null even when isNotNull
 * returns true.
 */
package com.velverio.market.service.stockSocket.response;

/**
 * 个股报价应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_StockInfoRP}）
 * <pre>
 * {"pkgtype":"ItemRP","verify":"..","stext":{"result":1,"msg":"","data":{"code":"E00700","name":"..",
 *   "qt":{"xj":"","zd":"","zdf":"","zs":"","ze":"",
 *         "CAS":{"dir":"","flag":"","lower":"","price":"","turnover":"","upper":""},
 *         "POS":{"dir":"","flag":"","lower":"","price":"","turnover":"","upper":""},
 *         "IEPV":{"price":"","volume":""},
 *         "VCM":{"start":"","end":"","flag":"","lower":"","price":"","upper":""}}}}}
 * </pre>
 */
public class RDSStockRPResponse extends BaseRDSResponse {

    public StextBean stext;

    /**
     * True only when response, stext, data, qt and que are all non-null; a reply with qt but no
     * que gives false.
     */
    public static boolean isNotNull(RDSStockRPResponse response) {
        return response != null && response.stext != null && response.stext.data != null
                && response.stext.data.qt != null && response.stext.data.que != null;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public String code;
            public String name;
            public String type;
            public QtBean qt;
            public QueBean que;

            /** Bid (b) and ask (s) queues: [price, volume, orders] per level. */
            public static class QueBean {
                /**
                 * Volume and order count arrive as Doubles like the price, so convert them before
                 * using them as whole numbers.
                 */
                public java.util.List<java.util.List<Double>> b;
                public java.util.List<java.util.List<Double>> s;
            }

            public static class QtBean {
                public String xj;
                public String zd;
                public String zdf;
                public String zs;
                public String ze;
                /**
                 * CAS, POS, IEPV and VCM keep the reply's upper-case keys because Gson matches
                 * field names exactly; a renamed field would stay null without an error.
                 */
                public CASBean CAS;
                public POSBean POS;
                public IEPVBean IEPV;
                public VCMBean VCM;

                /**
                 * Has the same six string fields as POSBean but is a separate type, so a change to
                 * one does not carry to the other.
                 */
                public static class CASBean {
                    public String dir;
                    public String flag;
                    public String lower;
                    public String price;
                    public String turnover;
                    public String upper;
                }

                public static class POSBean {
                    public String dir;
                    public String flag;
                    public String lower;
                    public String price;
                    public String turnover;
                    public String upper;
                }

                public static class IEPVBean {
                    public String price;
                    public String volume;
                }

                public static class VCMBean {
                    /**
                     * start and end are ints while the other VCM values are strings, so an absent
                     * key leaves 0 rather than null.
                     */
                    public int start;
                    public int end;
                    public String flag;
                    public String lower;
                    public String price;
                    public String upper;
                }
            }
        }
    }
}
