package com.velverio.market.eventbusevent;

/**
 * Posted when the market socket reports that the watch list changed.
 */
public class RDSUpdateMyStockEvent {
}
