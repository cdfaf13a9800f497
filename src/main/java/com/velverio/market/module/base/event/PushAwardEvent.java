/*
 * Holds one award push for EventBus subscribers; both strings are kept as received and never
 * change after construction.
 */
package com.velverio.market.module.base.event;

/**
 * An award push: its text and its extras.
 */
public class PushAwardEvent {
    private final String content;
    private final String extras;

    public PushAwardEvent(String content, String extras) {
        this.content = content;
        this.extras = extras;
    }

    public String getContent() {
        return content;
    }

    public String getExtras() {
        return extras;
    }
}
