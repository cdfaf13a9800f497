package com.evdevan.comm.event;

/**
 * Posted (EventBus) by a short-selling chart that was dragged to its oldest day: the page showing
 * it loads the next page when isLoadMore is set.
 */
public class GetMoreShortSellingEvent {
    public boolean isLoadMore;

    public GetMoreShortSellingEvent(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }
}
