package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The brokers' holdings of one stock (/stockData/GetBrokerHoldStockProfiling): the day of the
 * data, the part of the issued shares all brokers hold, the largest absolute values of each
 * column (the bars' scale) and one row per broker.
 */
public class ResponseBrokerItemData extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String code;
        public String date;
        public String allPercentage;
        public String maxQuantity;
        public String maxQuantityChange;
        public String maxHoldValue;
        public String maxChangeValue;
        public String maxPercentage;
        public String maxPercentageChange;
        public List<ListBean> list;

        public String getCode() {
            return code;
        }

        public String getDate() {
            return date;
        }

        public String getAllPercentage() {
            return allPercentage;
        }

        public String getMaxQuantity() {
            return maxQuantity;
        }

        public String getMaxQuantityChange() {
            return maxQuantityChange;
        }

        public String getMaxHoldValue() {
            return maxHoldValue;
        }

        public String getMaxChangeValue() {
            return maxChangeValue;
        }

        public String getMaxPercentage() {
            return maxPercentage;
        }

        public String getMaxPercentageChange() {
            return maxPercentageChange;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /** One broker's holding: shares, value and part of the issued shares, each with its change. */
    public static class ListBean {
        public String brokerCode;
        public String name;
        public String quantity;
        public String quantityChange;
        public String holdValue;
        public String changeValue;
        public String percentage;
        public String percentageChange;
    }
}
