package com.velverio.market.module.base.event;

/**
 * Posted on the EventBus when a watchlist edit was saved at the server.
 */
public class EditStockFinishEvent {
}
