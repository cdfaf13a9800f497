package com.fennoto.module.tradecomm.bean;

/**
 * One load of a trade page's data: whether it shows the loading dialog, who asked for it (for the
 * log), the market and broker it is for, whether it goes out at once, and the page asking.
 */
public class PageLoadingBean {
    public boolean isShowLoading;
    public String from;
    public String mktType;
    public String brokerKey;
    /** Sent at once instead of after the pages' short delay. */
    public boolean rightAwayRequst;
    public String curPageType;

    public PageLoadingBean(boolean isShowLoading, String from) {
        this.isShowLoading = isShowLoading;
        this.from = from;
    }

    public PageLoadingBean(boolean isShowLoading, String from, String mktType, String brokerKey) {
        this(isShowLoading, from);
        this.mktType = mktType;
        this.brokerKey = brokerKey;
    }
}
