package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseStockEntriesInfo extends BaseResponseBean {
    public DataBean data;

    /** The reply carries its data with the list of entries (which may be empty). */
    public static boolean isNotNull(ResponseStockEntriesInfo response) {
        return response != null && response.data != null && response.data.stockEntriesInfoVos != null;
    }

    public static class DataBean {
        /** The entries (research-report topics) that name the stock. */
        public ArrayList<ListBean> stockEntriesInfoVos;
    }

    public static class ListBean {
        public String entriesId;
        public String name;

        public ListBean() {
        }

        public String getEntriesId() {
            return entriesId;
        }

        public void setEntriesId(String entriesId) {
            this.entriesId = entriesId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
