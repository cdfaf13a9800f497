package com.velverio.market.service.home.request;

/**
 * 首页图标列表查询
 */
public class RequestHomeIconList {
    public String platform;
    public String appType;

    public RequestHomeIconList(String platform, String appType) {
        this.platform = platform;
        this.appType = appType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
