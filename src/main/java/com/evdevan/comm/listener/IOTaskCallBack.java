package com.evdevan.comm.listener;

/**
 * Work run on an IO thread whose result RxJavaUtils hands to a UITaskCallBack.
 */
public interface IOTaskCallBack<T> {
    T doOnIOThread();
}
