package com.evdevan.comm.bean;

/**
 * Posted when the network state changed; networkType as JNetUtil.getNetworkType gives it.
 */
public class NetworkStateEvent {
    public int networkType;

    public NetworkStateEvent(int networkType) {
        this.networkType = networkType;
    }
}
