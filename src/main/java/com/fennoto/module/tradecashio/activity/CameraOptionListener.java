/*
 * Handles the camera choice in the file chooser sheet that ChromeClient builds. It checks the
 * CAMERA permission against the activity's context, then either asks the presenter to take a photo
 * or opens the activity's permission prompt.
 */
package com.fennoto.module.tradecashio.activity;

import android.view.View;

import com.evdevan.comm.view.CleanCacheDialog;
import com.yanzhenjie.permission.AndPermission;

public class CameraOptionListener implements View.OnClickListener {
    public final ChromeClient chromeClient;
    public final CleanCacheDialog dialog;

    public CameraOptionListener(ChromeClient chromeClient, CleanCacheDialog dialog) {
        this.chromeClient = chromeClient;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean hasPermession = AndPermission.hasPermission(CommH5CashIOActivity.getPermissionContext(chromeClient.activity), android.Manifest.permission.CAMERA);
        if (hasPermession) {
            CommH5CashIOActivity.getPresenter(chromeClient.activity).takePhoto(chromeClient.activity);
        } else {
            CommH5CashIOActivity.openPermissionDialog(chromeClient.activity);
        }
        // This runs after either branch, so the sheet closes whether or not permission was
        // granted.
        dialog.dismiss();
    }
}
