package com.velverio.market.service.home.response;

import java.util.List;

/** A web page's push-tag change: the tags to switch off and on. */
public class MutualMarketPushBean {
    private List<String> off;
    private List<String> on;

    public List<String> getOff() {
        return off;
    }

    public List<String> getOn() {
        return on;
    }
}
