package com.ixnelia.h5andpay.activity;

/**
 * Passes the text where sharePicForward takes a picture URL.
 */
public class ShareTextTask implements Runnable {
    public final ShareTextCallback callback;

    public ShareTextTask(ShareTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.jsBridge.activity.sharePicForward(callback.text, callback.shareParam);
    }
}
