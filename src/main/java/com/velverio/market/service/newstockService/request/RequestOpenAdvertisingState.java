package com.velverio.market.service.newstockService.request;

/**
 * Body of the open-advertisement query: the page's content key (a stock code), the platform and
 * the advertisement style.
 */
public class RequestOpenAdvertisingState {
    public String jsContent;
    public String platform;
    public int style;

    public RequestOpenAdvertisingState(String jsContent, String platform, int style) {
        this.jsContent = jsContent;
        this.platform = platform;
        this.style = style;
    }
}
