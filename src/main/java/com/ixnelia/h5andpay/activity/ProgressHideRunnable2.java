/*
 * Posted to the main thread by ProgressHideTask after its pause. It hides the activity's progress
 * bar, obtained through WebViewNoParameterActivity.getProgressBar.
 */
package com.ixnelia.h5andpay.activity;

import android.view.View;

public class ProgressHideRunnable2 implements Runnable {
    public final ProgressHideTask task;

    public ProgressHideRunnable2(ProgressHideTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WebViewNoParameterActivity.getProgressBar(this.task.chromeClient.activity).setVisibility(View.GONE);
    }
}
