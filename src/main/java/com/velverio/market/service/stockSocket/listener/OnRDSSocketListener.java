/*
 * Receives each raw packet from the socket as bytes, or a failure signal with no detail.
 */
package com.velverio.market.service.stockSocket.listener;

/**
 * RDS socket 收包回调
 */
public interface OnRDSSocketListener {
    void onReceive(byte[] packet);

    void onFailure();
}
