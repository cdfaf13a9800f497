package com.evdevan.comm.event;

/**
 * Asks listeners to reload the real-time market right.
 */
public class NeedRefreshRealTimePowerEvent {
}
