/*
 * Reply whose data lists accounts, each reduced here to an int id.
 */
package com.velverio.market.service.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 新股账户列表
 */
public class ResponseNewStockAccountBean extends BaseResponseBean {
    /**
     * Null when unset, so check it before iterating.
     */
    public ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive, so a missing id reads 0.
         */
        public int id;

        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
