package com.evdevan.comm.rds;

/**
 * State of the teletext (stock socket) session.
 */
public class TeletextGlobal {
    /** Session id the server gave at login, copied into every request frame. */
    public static byte[] sessionId = new byte[4];
}
