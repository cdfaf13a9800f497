package com.evdevan.comm.event;

/**
 * Posted when the new-install dialog should be shown.
 */
public class NewInstallDialogEvent {
}
