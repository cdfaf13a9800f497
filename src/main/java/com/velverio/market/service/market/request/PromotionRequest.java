/*
 * Carries a promotion query's app type and ad width, both as text. The constructor sets both, and
 * each has a getter and setter to read or replace it.
 */
package com.velverio.market.service.market.request;

/**
 * 推广活动查询
 */
public class PromotionRequest {
    public String appType;
    public String adWidth;

    public PromotionRequest(String appType, String adWidth) {
        this.appType = appType;
        this.adWidth = adWidth;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(String adWidth) {
        this.adWidth = adWidth;
    }
}
