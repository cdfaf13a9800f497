package com.evdevan.comm.event;

/**
 * Posted when the session is no longer valid; rdsOut tells a kick-out by the RDS market server.
 */
public class SessionInvalidEvent {
    public boolean rdsOut;
    public String msg;

    public SessionInvalidEvent(boolean rdsOut, String msg) {
        this.rdsOut = rdsOut;
        this.msg = msg;
    }

    public boolean isRdsOut() {
        return rdsOut;
    }
}
