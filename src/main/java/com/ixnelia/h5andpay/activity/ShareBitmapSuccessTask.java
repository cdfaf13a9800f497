/*
 * Runs after a share image download returns and shares picUrl with shareParam, which holds the
 * bitmap when one arrived.
 */
package com.ixnelia.h5andpay.activity;

public class ShareBitmapSuccessTask implements Runnable {
    public final ShareBitmapCallback callback;

    public ShareBitmapSuccessTask(ShareBitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.jsBridge.getOuterActivity().sharePicForward(callback.picUrl, callback.shareParam);
    }
}
