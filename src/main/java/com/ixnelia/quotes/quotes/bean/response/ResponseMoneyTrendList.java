package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The stocks of one industry in the north/south-bound fund flow
 * (/northSouthTrack/northSouth/GetNorthSouthIndustryStock), a page at a time.
 */
public class ResponseMoneyTrendList extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String code;
            public String name;
            /** Net inflow of the stock. */
            public String netinflow;
            /** Change in percent. */
            public String chgper;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getNetinflow() {
                return netinflow;
            }

            public String getChgper() {
                return chgper;
            }
        }
    }
}
