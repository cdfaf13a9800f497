package com.fennoto.module.tradecomm.bean.market;

import java.io.Serializable;

/**
 * One trade server: its address, port and shown name; isAutoSelect marks the "choose for me" entry.
 */
public class TradeServerInfo implements Serializable {
    public String ip;
    public int port;
    public String name;
    public boolean isAutoSelect;
    /** The server's kind in the broker's server list ("1" or "2"). */
    public String serverType;
    /** A server of the broker's own settings that is in use. */
    public boolean isUsed;

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public TradeServerInfo(String ip, int port, String name) {
        this.ip = ip;
        this.port = port;
        this.name = name;
    }

    @Override
    public String toString() {
        return name != null && name.length() > 0 ? name : ip + ":" + port;
    }
}
