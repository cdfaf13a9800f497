package com.evdevan.comm.rds;

/**
 * State of the teletext (stock socket) session.
 */
public class TeletextGlobal {
    /** Session id the server gave at login, copied into every request frame. */
    public static byte[] sessionId = new byte[4];

    /** The language the AH stock names come in: the app's language type (LanguageUtil). */
    public static int getAHRDSLang() {
        return com.evdevan.comm.utils.language.LanguageUtil.getInstance().getLanguageType();
    }
}
