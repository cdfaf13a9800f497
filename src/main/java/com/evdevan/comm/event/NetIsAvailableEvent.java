package com.evdevan.comm.event;

/**
 * Posted when the network became available; networkType as JNetUtil.getNetworkType gives it.
 */
public class NetIsAvailableEvent {
    public int networkType;

    public NetIsAvailableEvent(int networkType) {
        this.networkType = networkType;
    }
}
