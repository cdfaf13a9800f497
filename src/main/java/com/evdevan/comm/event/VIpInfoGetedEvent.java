package com.evdevan.comm.event;

/**
 * Posted when the user's VIP information has been fetched again (pages refresh their VIP marks).
 */
public class VIpInfoGetedEvent {
}
