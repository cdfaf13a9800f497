package com.ixnelia.quotes.quotes.bean.response;

import java.util.List;

/**
 * The market socket's block-ranking reply (pkgtype MarketBlockRank): its stext holds the ranked
 * stocks of a block, each with code, name, price (xj), change (zd) and change in percent (zdf).
 */
public class ResponseMarketBlockRankInfo {
    private StextBean stext;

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

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String code;
                private String name;
                private String xj;
                private String zd;
                private String zdf;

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
