package com.fennoto.module.tradecomm.utils;

/**
 * The kind of network a new connection uses, as NetConnectManager's type listeners get it:
 * -1 neither wifi nor mobile, 0 mobile, 1 wifi.
 */
public enum ConnectType {
    NONE(-1),
    MOBILE(0),
    WIFI(1);

    private final int value;

    ConnectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
