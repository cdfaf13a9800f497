package com.evdevan.comm.listener;

/**
 * Receives on the main thread the result of an IOTaskCallBack.
 */
public interface UITaskCallBack<T> {
    void doOnUIThread(T t);
}
