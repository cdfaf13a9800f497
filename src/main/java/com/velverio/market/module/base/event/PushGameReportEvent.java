package com.velverio.market.module.base.event;

/**
 * A game-report push; pushType says which kind (e.g. "upgrade").
 */
public class PushGameReportEvent {
    private final String pushType;

    public PushGameReportEvent(String pushType) {
        this.pushType = pushType;
    }

    public String getPushType() {
        return pushType;
    }
}
