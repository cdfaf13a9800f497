package com.velverio.market.module.base.event;

/**
 * Tells the home page that the index card setting changed (it shows or hides the card).
 */
public class OnHomeChangeIndexCardEvent {
}
