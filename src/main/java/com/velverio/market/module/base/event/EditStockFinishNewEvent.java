package com.velverio.market.module.base.event;

/**
 * Posted on the EventBus when a group's watchlist was edited: which group, and whether its list
 * must be fetched from the server again and/or read again from the local database.
 */
public class EditStockFinishNewEvent {
    public final String groupType;
    public final boolean isNeedGetNet;
    public final boolean isNeedGetDB;

    public EditStockFinishNewEvent(String groupType, boolean isNeedGetNet, boolean isNeedGetDB) {
        this.groupType = groupType;
        this.isNeedGetNet = isNeedGetNet;
        this.isNeedGetDB = isNeedGetDB;
    }
}
