/*
 * Carries one list of JNZ rows to EventBus subscribers; the constructor keeps the caller's list
 * object, and the getter returns that same reference.
 */
package com.velverio.market.module.base.event;

import com.velverio.market.module.quotes.bean.JNZDataItemBean;

import java.util.List;

/**
 * A JNZ list received from the market socket.
 */
public class JNZItemDataEvent {
    private final List<JNZDataItemBean> warrantItemBeans;

    public JNZItemDataEvent(List<JNZDataItemBean> warrantItemBeans) {
        this.warrantItemBeans = warrantItemBeans;
    }

    public List<JNZDataItemBean> getWarrantItemBeans() {
        return warrantItemBeans;
    }
}
