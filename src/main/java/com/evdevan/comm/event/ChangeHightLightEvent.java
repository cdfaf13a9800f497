package com.evdevan.comm.event;

/**
 * Posted (sticky) when the user leaves a broker-highlight settings page: the teletext pages read the
 * highlighted seats again.
 */
public class ChangeHightLightEvent {
}
