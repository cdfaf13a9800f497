package com.evdevan.comm.bean;

/**
 * Posted when the RDS market server pushed a notification.
 */
public class RDSPushNotificationEvent {
}
