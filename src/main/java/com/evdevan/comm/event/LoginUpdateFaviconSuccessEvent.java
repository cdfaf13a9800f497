package com.evdevan.comm.event;

/**
 * Posted once a log-in has been followed up (the watch list merged into the account): the log-in
 * pages then finish their flow. needBindPhone asks them to have the user bind a phone first;
 * a non-empty destLang is the account's language, to which the app switches.
 */
public class LoginUpdateFaviconSuccessEvent {
    private final boolean needBindPhone;
    public final String destLang;

    public LoginUpdateFaviconSuccessEvent(boolean needBindPhone, String destLang) {
        this.needBindPhone = needBindPhone;
        this.destLang = destLang;
    }

    public boolean isneedBindPhone() {
        return needBindPhone;
    }
}
