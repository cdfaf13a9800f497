package com.evdevan.comm.rds;

/**
 * A raw packet from the stock socket, posted for the screens that parse it themselves.
 */
public class StockSocketByteEvent {
    public byte[] receive;
    public int protocolType;

    public StockSocketByteEvent(byte[] receive, int protocolType) {
        this.receive = receive;
        this.protocolType = protocolType;
    }
}
