/*
 * Handles the two buttons of the notice dialog shown before a page's file chooser, and finishes
 * the WebView file request in one of several ways. cancel answers the activity's pending
 * filePathCallback with null, so the page sees the pick as abandoned. confirm picks video capture,
 * a chooser dialog, a forwarded chooser or the camera, based on the video flag, the granted
 * permissions and the broker key. Each path reads and writes state on the activity reached through
 * chromeClient, so the activity must already hold the callback and chooser params that
 * onShowFileChooser stores.
 */
package com.ixnelia.h5andpay.activity;

import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

public class FileChooserDialogListener implements DialogUtils.OnDialogListener {
    public final WebViewChromeClient chromeClient;

    public FileChooserDialogListener(WebViewChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void cancel() {
        // The null check lets cancel run more than once. Clearing the field afterwards keeps the
        // same callback from being answered twice.
        if (chromeClient.activity.filePathCallback != null) {
            chromeClient.activity.filePathCallback.onReceiveValue(null);
            chromeClient.activity.filePathCallback = null;
        }
    }

    @Override
    public void confirm() {
        if (chromeClient.activity.isVideoCapture()) {
            boolean hasPermission = AndPermission.hasPermission(chromeClient.activity.getVideoPermissionContext(),
                    "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
            if (hasPermission) {
                chromeClient.activity.startVideoCaptureForward();
            } else {
                chromeClient.activity.openCamera();
            }
        } else {
            // isFileChooserOnly() later returns this stored value, which is whether the page asked
            // for capture.
            chromeClient.activity.setFileChooserOnly(chromeClient.activity.getFileChooserParams().isCaptureEnabled());// 设置是否是接口指定的拍摄
            // 系统权限动态获取,要进入操作相机拍摄，则先去请求权限，再开启相机
            boolean hasPermission = AndPermission.hasPermission(chromeClient.activity.getCameraPermissionContext(),
                    "android.permission.CAMERA");
            if (hasPermission) {
                // The order of tests decides the path. "rfg" reaches the dialog only on a URL
                // containing "photo=photographic"; on any other URL it is not "gys", so it falls
                // through to startCameraForward. "snp", "fmn" and "ocw" always get the dialog.
                if ((TextUtils.equals(AccountUtils.getBrokerKey(), "rfg") && (chromeClient.activity.getCurrentUrl().contains("photo=photographic")))
                        || TextUtils.equals(AccountUtils.getBrokerKey(), "snp")
                        || TextUtils.equals(AccountUtils.getBrokerKey(), "fmn") || TextUtils.equals(AccountUtils.getBrokerKey(), "ocw")) {
                    chromeClient.activity.openFileChooserDialog(chromeClient.activity.isFileChooserOnly(), chromeClient.activity.getFileChooserParams());
                } else if (TextUtils.equals(AccountUtils.getBrokerKey(), "gys") && !chromeClient.activity.isFileChooserOnly()) {// 如果拍照和相册都可以，弹框选择
                    chromeClient.activity.openFileChooserForward(chromeClient.activity.getFileChooserParams());
                } else {// 拍照和文件选择用的统一接口则开启照相功能
                    chromeClient.activity.startCameraForward();
                }
            } else {// 请求照相权限
                chromeClient.activity.openCamera();
            }
        }
    }
}
