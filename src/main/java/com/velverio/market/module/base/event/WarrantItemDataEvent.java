/*
 * Carries one warrant list to EventBus subscribers; the final field keeps the caller's list
 * reference, so the getter reflects later changes to that list.
 */
package com.velverio.market.module.base.event;

import com.velverio.market.module.quotes.bean.WarrantItemBean;

import java.util.List;

/**
 * A warrant list received from the market socket.
 */
public class WarrantItemDataEvent {
    private final List<WarrantItemBean> warrantItemBeans;

    public WarrantItemDataEvent(List<WarrantItemBean> warrantItemBeans) {
        this.warrantItemBeans = warrantItemBeans;
    }

    public List<WarrantItemBean> getWarrantItemBeans() {
        return warrantItemBeans;
    }
}
