package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** The brokers (reply of /stockData/getAllBroker): code and name of each. */
public class ResponseGetBrokerList extends BaseResponseBean {
    public DataDTO data;

    public static class DataDTO {
        public List<BrokerVosDTO> brokerVos;

        public static class BrokerVosDTO {
            public String brokerCode;
            public String name;
        }
    }
}
