package com.velverio.market.module.base.listener;

/** Told by the stock page's news tab once every one of its category dots is hidden. */
public interface OnInformationCallbakListener {
    void OnInformationRedDotHide();
}
