package com.evdevan.comm.event;

/**
 * Event: the market-data log-in that follows a trade log-in has finished; status 1 is success.
 */
public class BrokerAccountEvent {
    public int status;

    public BrokerAccountEvent(int status) {
        this.status = status;
    }
}
