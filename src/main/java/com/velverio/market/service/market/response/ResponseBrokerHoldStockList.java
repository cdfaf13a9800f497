package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * 券商持股分布 (reply of /stockData/getBrokerHoldStockList): the broker's held stocks, one page,
 * with the totals and the largest values that scale the rows' bars.
 */
public class ResponseBrokerHoldStockList extends BaseResponseBean {
    public DataDTO data;

    public static class DataDTO {
        public double marketValue;
        public int num;
        public String updateTime;
        public double maxChangeNum;
        public double maxHoldNum;
        public double maxChangeValue;
        public double maxHoldValue;
        public double maxChangeRatio;
        public double maxHoldRatio;
        public List<BrokerHoldStockListItem> brokerHoldStockListRsVos;
    }
}
