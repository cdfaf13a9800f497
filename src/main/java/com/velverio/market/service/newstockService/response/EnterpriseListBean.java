package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.List;

/**
 * 打新企业头像列表
 */
public class EnterpriseListBean extends BaseResponseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String enterpriseCode;
        public List<String> stockCode;

        public DataBean() {
        }

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public void setEnterpriseCode(String enterpriseCode) {
            this.enterpriseCode = enterpriseCode;
        }

        public List<String> getStockCode() {
            return stockCode;
        }

        public void setStockCode(List<String> stockCode) {
            this.stockCode = stockCode;
        }
    }
}
