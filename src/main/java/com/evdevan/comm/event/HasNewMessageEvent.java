package com.evdevan.comm.event;

/**
 * Posted when new messages arrived for the user.
 */
public class HasNewMessageEvent {
}
