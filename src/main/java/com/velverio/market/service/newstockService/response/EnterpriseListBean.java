/*
 * Extends BaseResponseBean with a list of DataBean entries. Each entry is an enterpriseCode with
 * its own list of stock code strings, so one entry can map to several codes.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 打新企业头像列表
 */
public class EnterpriseListBean extends BaseResponseBean {
    /**
     * There is no isNotNull helper here, so callers test data for null themselves. getData returns
     * the list itself, not a copy.
     */
    public ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String enterpriseCode;
        public ArrayList<String> stockCode;

        public DataBean() {
        }

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public void setEnterpriseCode(String enterpriseCode) {
            this.enterpriseCode = enterpriseCode;
        }

        public ArrayList<String> getStockCode() {
            return stockCode;
        }

        public void setStockCode(ArrayList<String> stockCode) {
            this.stockCode = stockCode;
        }
    }
}
