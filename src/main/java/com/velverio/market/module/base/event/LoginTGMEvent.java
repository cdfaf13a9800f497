package com.velverio.market.module.base.event;

/**
 * Asks the main tabs to open the TGM trade page at url, logging in first when needed.
 */
public class LoginTGMEvent {
    public String url;

    public LoginTGMEvent(String url) {
        this.url = url;
    }
}
