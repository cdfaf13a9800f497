/*
 * Runs after a failed share image download and shares picUrl with shareParam as it stands, with no
 * bitmap set by the download.
 */
package com.ixnelia.h5andpay.activity;

public class ShareBitmapErrorTask implements Runnable {
    public final ShareBitmapCallback callback;

    public ShareBitmapErrorTask(ShareBitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.jsBridge.getOuterActivity().sharePicForward(callback.picUrl, callback.shareParam);
    }
}
