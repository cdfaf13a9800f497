package com.evdevan.comm.event;

/**
 * Posted after binding (or failing to bind) a broker account of the A version.
 */
public class BindAVersionBrokerEvent {
    public boolean isSuccess;

    public BindAVersionBrokerEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
