package com.evdevan.comm.listener;

/**
 * Work that RxJavaUtils runs on the main thread.
 */
public interface UITask<T> {
    void doOnUIThread();
}
