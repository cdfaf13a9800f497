package com.evdevan.comm.rds;

/**
 * Counters and state of the market socket connection.
 */
public class MarKetGlobal {
    /** Bytes received and sent since start. */
    public static long totalReceiveFlow = 0;
    public static long totalSendFlow = 0;
    /** Login result of the market socket: -1 not logged in. */
    public static int loginSucc = -1;
}
