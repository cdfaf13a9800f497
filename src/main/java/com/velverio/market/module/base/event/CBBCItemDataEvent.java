/*
 * Carries one list of CBBC rows to EventBus subscribers; the constructor keeps the caller's list,
 * and the getter returns that same reference.
 */
package com.velverio.market.module.base.event;

import com.velverio.market.module.quotes.bean.CBBCItemBean;

import java.util.List;

/**
 * A CBBC list received from the market socket.
 */
public class CBBCItemDataEvent {
    private final List<CBBCItemBean> cbbcItemBeans;

    public CBBCItemDataEvent(List<CBBCItemBean> cbbcItemBeans) {
        this.cbbcItemBeans = cbbcItemBeans;
    }

    public List<CBBCItemBean> getCbbcItemBeans() {
        return cbbcItemBeans;
    }
}
