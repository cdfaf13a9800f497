/*
 * Gathers an icon list held as one string, a platform and an app type, all three required by the
 * only constructor and changeable through setters.
 */
package com.velverio.market.service.home.request;

/**
 * 保存自定义首页图标
 */
public class RequestHomeCustIconList {
    /**
     * A single string rather than a list, so the caller encodes the icons before passing them in.
     */
    public String iconList;
    public String platform;
    public String appType;

    public RequestHomeCustIconList(String iconList, String platform, String appType) {
        this.iconList = iconList;
        this.platform = platform;
        this.appType = appType;
    }

    public String getIconList() {
        return iconList;
    }

    public void setIconList(String iconList) {
        this.iconList = iconList;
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
