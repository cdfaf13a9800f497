/*
 * Receives the share image download for a JsBridge share request. Whether the download fails or
 * succeeds, it posts a task to the activity's handler that shares picUrl with shareParam.
 */
package com.ixnelia.h5andpay.activity;

import android.graphics.Bitmap;

import com.evdevan.comm.share.ShareParam;

import okhttp3.Call;

import unnamed.BitmapCallback;

public class ShareBitmapCallback extends BitmapCallback {
    public final WebViewActivity.JsBridge jsBridge;
    public final String picUrl;
    public final ShareParam shareParam;

    public ShareBitmapCallback(WebViewActivity.JsBridge jsBridge, String picUrl, ShareParam shareParam) {
        this.jsBridge = jsBridge;
        this.picUrl = picUrl;
        this.shareParam = shareParam;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // Posting to the handler moves the share onto the handler's thread instead of the download
        // callback's thread.
        jsBridge.getOuterActivity().handler.post(new ShareBitmapErrorTask(this));
    }

    @Override
    public void onResponse(Bitmap bitmap, int i) {
        // A null bitmap leaves shareParam without a downloaded image, and the share still goes
        // ahead.
        if (bitmap != null) {
            shareParam.setOrgBitmap(bitmap);
        }
        jsBridge.getOuterActivity().handler.post(new ShareBitmapSuccessTask(this));
    }
};
