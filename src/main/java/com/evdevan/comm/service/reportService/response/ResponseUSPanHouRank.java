/*
 * Mirrors the nested reply shape stext.data.list so that a reflective parser can fill it: stext
 * holds data, and data holds total and the ListBean rows. Every field is public with a plain
 * getter and no initialiser, so any level can be null when the reply leaves it out. The row
 * figures stay strings, so callers must parse them and handle empty or non-numeric text.
 */
package com.evdevan.comm.service.reportService.response;

import java.util.List;

/**
 * The market socket's US pre-market / after-hours / overnight ranking (RankBA): each stock's
 * price, change and volume in that session. Its numbers come as text.
 */
public class ResponseUSPanHouRank {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * total is an int, unlike the row fields, and is 0 when absent; this class does not
             * tie it to the list's size.
             */
            public int total;
            public List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                public String code;
                public String name;
                /** Last price, change, change %, previous close, turnover, volume. */
                public String xj;
                public String zd;
                public String zdf;
                public String zs;
                public String ze;
                public String zl;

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

                public String getZs() {
                    return zs;
                }

                public String getZe() {
                    return ze;
                }

                public String getZl() {
                    return zl;
                }
            }
        }
    }
}
