package com.evdevan.comm.event;

/**
 * Posted when the ETF file was downloaded over the market socket.
 */
public class ETFFileDownSuccessEvent {
}
