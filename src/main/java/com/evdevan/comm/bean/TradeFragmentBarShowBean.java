package com.evdevan.comm.bean;

/**
 * Event: show (true) or hide (false) the trade tab's top bar.
 */
public class TradeFragmentBarShowBean {
    public boolean isShow;

    public TradeFragmentBarShowBean(boolean isShow) {
        this.isShow = isShow;
    }
}
