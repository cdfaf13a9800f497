package com.ixnelia.quotes.quotes.bean.response;

import java.util.List;

/**
 * The market socket's block-ranking reply (pkgtype MarketBlockRank): its stext holds the ranked
 * stocks of a block, each with code, name, price (xj), change (zd), change in percent (zdf), volume (zl),
 * amplitude (zf), volume ratio (lb), order ratio (wb), turnover rate (hs), P/E (sy) and market value (sz);
 * data.total counts the block's stocks.
 */
public class ResponseMarketBlockRankInfo {
    private StextBean stext;
    /** the request id the reply answers */
    private String verify;

    public String getVerify() {
        return verify;
    }

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<ListBean> list;
            private int total;

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String code;
                private String name;
                private String xj;
                private String zd;
                private String zdf;
                private String zl;
                private String zf;
                private String lb;
                private String wb;
                private String hs;
                private String sy;
                private String sz;

                public String getZl() {
                    return zl;
                }

                public String getZf() {
                    return zf;
                }

                public String getLb() {
                    return lb;
                }

                public String getWb() {
                    return wb;
                }

                public String getHs() {
                    return hs;
                }

                public String getSy() {
                    return sy;
                }

                public String getSz() {
                    return sz;
                }

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getXj() {
                    return xj;
                }

                public String getZd() {
                    return zd;
                }

                public String getZdf() {
                    return zdf;
                }
            }
        }
    }
}
