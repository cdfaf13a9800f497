package com.velverio.market.service.home.request;

/**
 * 首页图标列表查询
 */
public class RequestHomeIconList {
    public String platform;
    public String appType;
    public String appVersion;
    public int pageType;
    /** Where the icons are shown (the new-stock page menu, the calculator link, ...). */
    public int Location;

    public RequestHomeIconList(String platform, String appType) {
        this.platform = platform;
        this.appType = appType;
    }

    /** The new-stock pages' form: platform, app version and page type; Location is set after. */
    public RequestHomeIconList(String platform, String appVersion, int pageType) {
        this.platform = platform;
        this.appVersion = appVersion;
        this.pageType = pageType;
    }

    /** The market pages' form: the page type (which page's menu), platform and app version. */
    public RequestHomeIconList(int pageType, String platform, String appVersion) {
        this.pageType = pageType;
        this.platform = platform;
        this.appVersion = appVersion;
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
