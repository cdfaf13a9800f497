package com.evdevan.comm.event;

/**
 * Posted when the NXZ file was downloaded over the market socket.
 */
public class NXZFileDownSuccessEvent {
}
