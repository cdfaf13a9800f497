package com.evdevan.comm.event;

/**
 * Posted when the market socket has no RDS address to connect to.
 */
public class BaseMarketSocketNoIPAddressEvent {
}
