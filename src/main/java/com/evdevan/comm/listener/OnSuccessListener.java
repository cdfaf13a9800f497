package com.evdevan.comm.listener;

/**
 * Called when an operation succeeded, with its result text.
 */
public interface OnSuccessListener {
    void onSuccess(String result);
}
