package com.evdevan.comm.rds;

import com.google.gson.Gson;

/**
 * A request frame for the RDS market socket. A received packet (length prefix already taken
 * off) starts with its 2-byte protocol type.
 */
public abstract class BaseProtocol {

    private static final Gson gson = new Gson();

    /** Key under which the reply of this request is awaited; empty when none. */
    public String verifyUUID = "";
    /** Stock the request is about, when it waits for a stock report. */
    public String stockCode = "";

    public abstract int getProtocolType();

    public abstract int getLength();

    /** The whole frame to send. */
    public abstract byte[] getContentBytes();

    /** The whole frame to send, body compressed. */
    public abstract byte[] getContentBytesZip();

    protected String beanToJson(Object bean) {
        return gson.toJson(bean);
    }

    /** The protocol type: the first two bytes of a received packet, big-endian. */
    public static int parseProtocolType(byte[] packet) {
        if (packet == null || packet.length < 2) {
            return -1;
        }
        return ((packet[0] & 0xff) << 8) | (packet[1] & 0xff);
    }
}
