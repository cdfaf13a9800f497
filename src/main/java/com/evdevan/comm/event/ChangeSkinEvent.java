package com.evdevan.comm.event;

/**
 * Posted when the day/night skin changed.
 */
public class ChangeSkinEvent {
    public boolean isNight;

    public ChangeSkinEvent(boolean isNight) {
        this.isNight = isNight;
    }
}
