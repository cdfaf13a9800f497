package com.evdevan.comm.event;

/**
 * Posted when the home page is pulled to refresh, so the pages inside it reload too.
 */
public class HomeRefreshEvent {
}
