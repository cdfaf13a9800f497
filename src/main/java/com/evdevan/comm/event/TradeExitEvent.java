package com.evdevan.comm.event;

/**
 * Posted when the trade module exited.
 */
public class TradeExitEvent {
}
