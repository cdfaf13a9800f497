package com.evdevan.comm.event;

/**
 * Posted (sticky) when the user's home menu icons were changed, so the home page reloads them.
 */
public class ChangeHomeIconsSuccessEvent {
}
