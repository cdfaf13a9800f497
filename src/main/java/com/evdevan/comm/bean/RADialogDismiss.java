package com.evdevan.comm.bean;

/**
 * Event posted when the risk-agreement dialog has closed; the phone registration page finishes on
 * it.
 */
public class RADialogDismiss {
}
