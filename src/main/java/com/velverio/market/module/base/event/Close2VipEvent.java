package com.velverio.market.module.base.event;

/**
 * Posted when a paid-services web page closes itself to go back to the VIP page.
 */
public class Close2VipEvent {
}
