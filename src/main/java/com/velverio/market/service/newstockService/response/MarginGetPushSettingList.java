package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of push/GetWechatBrokerSwitchs: the user's margin-push switch of each broker.
 */
public class MarginGetPushSettingList extends BaseResponseBean {
    public List<MarginPushSettingBean> data;

    public List<MarginPushSettingBean> getData() {
        return data;
    }
}
