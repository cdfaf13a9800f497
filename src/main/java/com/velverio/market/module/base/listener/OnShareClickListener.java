package com.velverio.market.module.base.listener;

/** Told when a block's share button is clicked. */
public interface OnShareClickListener {
    void onShareClick();
}
