package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseNewStockDataVipUseTime extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The VIP trial of a feature: uses left, how it was received, and whether it is a discount order (0). */
    public static class DataBean {
        public int discountOrder;
        public int useNum;
        public int receiveType;

        public int getDiscountOrder() {
            return discountOrder;
        }

        public int getUseNum() {
            return useNum;
        }

        public int getReceiveType() {
            return receiveType;
        }
    }
}
