package com.evdevan.comm.bean;

import java.util.ArrayList;

/**
 * Posted when the user's channel list or its order changed: the page to show (-1: the first), the
 * channels, and whether the news tab should jump to that page.
 */
public class SortChannelEvent {
    private final int selectNum;
    private final ArrayList channels;
    private final boolean jump;

    public SortChannelEvent(int selectNum, ArrayList channels) {
        this(selectNum, channels, false);
    }

    public SortChannelEvent(int selectNum, ArrayList channels, boolean jump) {
        this.selectNum = selectNum;
        this.channels = channels;
        this.jump = jump;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public boolean isJump() {
        return jump;
    }
}
