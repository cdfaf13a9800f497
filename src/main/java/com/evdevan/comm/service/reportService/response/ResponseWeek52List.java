/*
 * Has the same stext.data.list shape as the pre-market and after-hours ranking reply, with rows of
 * code, name, price and date that are all text and all null until filled.
 */
package com.evdevan.comm.service.reportService.response;

import java.util.List;

/**
 * The market socket's US 52-week new highs or lows (NewWeek52List): each stock's price and the
 * date it reached the high or low.
 */
public class ResponseWeek52List {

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
             * Defaults to 0, and nothing here keeps it equal to the list's size.
             */
            public int total;
            public List<ListBean> list;

            public int getTotal() {
                return total;
            }

            /**
             * Returns the raw List type although the field is typed, so callers get Object
             * elements and must cast each one to ListBean.
             */
            public List getList() {
                return list;
            }

            public static class ListBean {
                public String code;
                public String name;
                public String price;
                /** yyyyMMdd */
                public String date;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getDate() {
                    return date;
                }
            }
        }
    }
}
