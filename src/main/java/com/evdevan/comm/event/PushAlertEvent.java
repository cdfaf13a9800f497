package com.evdevan.comm.event;

/**
 * Asks the main screen to show a push message in a dialog.
 */
public class PushAlertEvent {
    public String title;
    public String content;

    public PushAlertEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
