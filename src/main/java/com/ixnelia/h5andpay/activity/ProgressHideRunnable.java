/*
 * Hides the activity's progress bar and closes its loading dialog; because it changes views, it
 * must run on the main thread.
 */
package com.ixnelia.h5andpay.activity;

import android.view.View;

public class ProgressHideRunnable implements Runnable {
    public final ProgressCompleteTask task;

    public ProgressHideRunnable(ProgressCompleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.chromeClient.activity.getProgressBar().setVisibility(View.GONE);
        task.chromeClient.activity.closeLoadingDialogForward();
    }
}
