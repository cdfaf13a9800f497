package com.evdevan.comm.event;

/**
 * Asks the main screen to reconnect the RDS market service.
 */
public class BrokeReconnectEvent {
}
