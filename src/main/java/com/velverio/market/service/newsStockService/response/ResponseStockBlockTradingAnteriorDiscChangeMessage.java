package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseStockBlockTradingAnteriorDiscChangeMessage extends BaseResponseBean {
    public DataBean data;

    /** The reply carries its data with the list (which may be empty). */
    public static boolean isNotNull(ResponseStockBlockTradingAnteriorDiscChangeMessage response) {
        return response != null && response.data != null && response.data.outVoList != null;
    }

    public static class DataBean {
        /** The stock's block trades and pre-market changes. */
        public ArrayList<ListBean> outVoList;
    }

    /** A row, as the stock's change reminders give it. */
    public static class ListBean extends ResponseStockChangeRemind.ListBean {
    }
}
