package com.velverio.market.module.base.event;

/**
 * A K-line setting changed; type names which one (e.g. "xianjia", "charttype").
 */
public class UpdateKlineEvent {
    public String type;

    public UpdateKlineEvent(String type) {
        this.type = type;
    }
}
