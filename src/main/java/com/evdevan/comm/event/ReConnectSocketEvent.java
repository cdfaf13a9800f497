package com.evdevan.comm.event;

/**
 * Asks the sockets to reconnect after the network came back.
 */
public class ReConnectSocketEvent {
    public int networkType;

    public ReConnectSocketEvent(int networkType) {
        this.networkType = networkType;
    }
}
