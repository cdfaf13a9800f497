/*
 * Body for saving switches: a userId string and a list of MarginPushSettingBean. Unlike the reply
 * beans in this package, it does not extend BaseResponseBean.
 */
package com.velverio.market.service.newstockService.response;

import java.util.List;

/**
 * 保存孖展推送开关
 */
public class MarginSetPushSettingList {
    public String userId;
    public List<MarginPushSettingBean> data;

    /**
     * The list is kept as the caller's own reference, not copied.
     */
    public MarginSetPushSettingList(String userId, List<MarginPushSettingBean> data) {
        this.userId = userId;
        this.data = data;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<MarginPushSettingBean> getData() {
        return data;
    }

    public void setData(List<MarginPushSettingBean> data) {
        this.data = data;
    }
}
