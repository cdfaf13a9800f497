package com.evdevan.comm.event;

/**
 * Posted after the RDS market socket logged in.
 */
public class RDSLoginSuccessEvent {
}
