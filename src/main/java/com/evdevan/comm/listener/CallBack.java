package com.evdevan.comm.listener;

/**
 * Result of an asynchronous call: the value, or an error code and message.
 */
public interface CallBack<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
