package com.evdevan.comm.event;

/**
 * Tells the pages that a stock's quote channels were unsubscribed, so they subscribe theirs again.
 */
public class SubscribeUnregisterEvent {
}
