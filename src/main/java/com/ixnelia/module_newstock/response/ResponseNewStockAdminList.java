package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;

import java.util.List;

/**
 * Reply of F10Service/ManagerInfo as the executives list (NewStockfIntroduceListActivity) reads it:
 * the executives (data), each with its rank (the lid of its ManagerResume); the row's open state
 * and its fetched resume are the page's own. A row is also a US executive's row, which the list's
 * adapter (NewStockAdminAdapter) draws.
 */
public class ResponseNewStockAdminList extends BaseResponseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ResponseNewStockUSAAdminList.DataBean {
        public int rankno;
        public List<ResponseNewStockDetailsManager> responseNewStockDetailsManagerList;

        public int getRankno() {
            return rankno;
        }

        public boolean isTouch() {
            return isTouch;
        }

        public void setTouch(boolean touch) {
            isTouch = touch;
        }

        public List<ResponseNewStockDetailsManager> getResponseNewStockDetailsManagerList() {
            return responseNewStockDetailsManagerList;
        }

        public void setResponseNewStockDetailsManagerList(List<ResponseNewStockDetailsManager> list) {
            this.responseNewStockDetailsManagerList = list;
            // the adapter shows a row's Resume: the fetched one
            if (list != null && !list.isEmpty() && list.get(0).getData() != null) {
                Resume = list.get(0).getData().getResume();
            }
        }
    }
}
