package com.ixnelia.module_newstock.request;

/**
 * Body of the broker push-switch list request of a user.
 */
public class RequstMarginGetPushSettingList {
    public String userId;

    public RequstMarginGetPushSettingList(String userId) {
        this.userId = userId;
    }
}
