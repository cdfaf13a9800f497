package com.velverio.market.module.base.event;

/**
 * Posted when the user follows a blogger from the subscriptions list (night: the list's skin,
 * uid: the followed user).
 */
public class MySubscribeTopicalEvent {
    public boolean night;
    public String uid;

    public MySubscribeTopicalEvent(boolean night, String uid) {
        this.night = night;
        this.uid = uid;
    }
}
