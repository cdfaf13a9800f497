package com.evdevan.comm.event;

/**
 * Posted when a news item was opened, so the lists show it as read.
 */
public class NewsIsReadEvent {
}
