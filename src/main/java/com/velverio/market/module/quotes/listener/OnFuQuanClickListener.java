package com.velverio.market.module.quotes.listener;

/**
 * Choice in the K-line settings: the price-adjustment mode (1 forward, -1 none, 2 backward).
 */
public interface OnFuQuanClickListener {
    void onFuQuanClick(int type);
}
