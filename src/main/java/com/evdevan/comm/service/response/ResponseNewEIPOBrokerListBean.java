/*
 * Each DataDTO holds a brokerKey and a brokerName as strings. It is Serializable, so a single
 * entry can be serialized on its own.
 */
package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Brokers that support new-share (EIPO) subscription.
 */
public class ResponseNewEIPOBrokerListBean extends BaseResponseBean {
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        public String brokerKey;
        public String brokerName;
    }
}
