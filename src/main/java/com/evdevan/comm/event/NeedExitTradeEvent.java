package com.evdevan.comm.event;

/**
 * Asks the trade module to log out.
 */
public class NeedExitTradeEvent {
}
