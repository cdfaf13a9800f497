package com.ixnelia.quotes.quotes.listener;

/**
 * Told by the broker queue's holder (BrokerageSeatAdapterViewHolder) when it has refreshed its
 * adapter with a new broker list or a style change that did not come from the user.
 */
public interface OnBrokerageAdapterListener {
    void onUpdateAdapter();
}
