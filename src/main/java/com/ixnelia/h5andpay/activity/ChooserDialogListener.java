/*
 * Continues the file-upload flow after the consent dialog that ChromeClient shows for a page's
 * file input. On cancel it answers the page with an empty result. On confirm it starts video
 * capture, the camera/gallery pick dialog or the camera, and asks for CAMERA (and RECORD_AUDIO)
 * first when they are not granted. All state lives on the activity reached through the
 * ChromeClient, mainly the pending filePathCallback, which is answered once and then cleared.
 */
package com.ixnelia.h5andpay.activity;

import android.Manifest;
import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

public class ChooserDialogListener implements DialogUtils.OnDialogListener {
    public final ChromeClient chromeClient;

    public ChooserDialogListener(ChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public void cancel() {
        // Replying with null tells the WebView the pick was abandoned. Clearing the field
        // afterwards stops a later camera or chooser result from answering the same request again.
        if (this.chromeClient.activity.filePathCallback != null) {
            this.chromeClient.activity.filePathCallback.onReceiveValue(null);
            this.chromeClient.activity.filePathCallback = null;
        }
    }

    @Override
    public void confirm() {
        if (WebViewNoParameterActivity.isAcceptVideo(this.chromeClient.activity)) {
            if (AndPermission.hasPermission(WebViewNoParameterActivity.getCameraPermissionContext(this.chromeClient.activity),
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                WebViewNoParameterActivity.startVideoCapture(this.chromeClient.activity);
                return;
            } else {
                WebViewNoParameterActivity.requestCameraAndAudio(this.chromeClient.activity);
                return;
            }
        }
        // For photos only CAMERA is checked. Broker "rfg" (only on URLs containing
        // photo=photographic), "cis" and "mou" get the pick dialog with gallery and camera
        // options; every other broker goes straight to the camera.
        boolean isCaptureEnabled = WebViewNoParameterActivity.getFileChooserParams(this.chromeClient.activity).isCaptureEnabled();
        if (AndPermission.hasPermission(WebViewNoParameterActivity.getCameraCheckContext(this.chromeClient.activity), Manifest.permission.CAMERA)) {
            if ((TextUtils.equals(AccountUtils.getBrokerKey(), "rfg") && WebViewNoParameterActivity.getUrl(this.chromeClient.activity).contains("photo=photographic")) || TextUtils.equals(AccountUtils.getBrokerKey(), "cis") || TextUtils.equals(AccountUtils.getBrokerKey(), "mou")) {
                WebViewNoParameterActivity.showFileChooserDialog(this.chromeClient.activity, isCaptureEnabled, WebViewNoParameterActivity.getFileChooserParams(this.chromeClient.activity));
                return;
            } else {
                WebViewNoParameterActivity.openCamera(this.chromeClient.activity);
                return;
            }
        }
        // The request asks for both permissions under code 200. Its outcome arrives in the
        // activity's permissionListener, which repeats the same branching after a grant.
        WebViewNoParameterActivity.requestCameraAndAudio(this.chromeClient.activity);
    }
}
