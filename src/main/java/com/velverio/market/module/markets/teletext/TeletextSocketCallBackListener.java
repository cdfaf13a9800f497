package com.velverio.market.module.markets.teletext;

/**
 * Receives teletext packets from the market socket, and its failure.
 */
public interface TeletextSocketCallBackListener {
    void onReceive(byte[] data);

    void onFailure();
}
