/*
 * Request body wrapping psList, a list of Integer values.
 */
package com.velverio.market.service.newstockService.request;

import java.util.List;

/**
 * 推送设置保存
 */
public class RequestMsgSettingNew {
    public List<Integer> psList;

    public RequestMsgSettingNew(List<Integer> psList) {
        // Stores the caller's list itself, so later edits to that list show up in this request.
        this.psList = psList;
    }

    public List<Integer> getPsList() {
        return psList;
    }

    public void setPsList(List<Integer> psList) {
        this.psList = psList;
    }
}
