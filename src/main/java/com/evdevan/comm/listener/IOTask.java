package com.evdevan.comm.listener;

/**
 * Work that RxJavaUtils runs on an IO thread.
 */
public interface IOTask<T> {
    void doOnIOThread();
}
