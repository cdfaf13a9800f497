/*
 * Relays the platform picked in the share dialog: it records the platform on the task's
 * ShareParam, then shares the task's ShareContent as a URL, with the task's context cast to
 * Activity.
 */
package com.fennoto.module.tradefunction.mvp.base;

import android.app.Activity;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.share.listener.OnShareDialogListener;

import unnamed.SharePlatform;

public class ShareDialogClickListener implements OnShareDialogListener {
    public final ShowShareDialogTask task;
    public ShareDialogClickListener (ShowShareDialogTask task){
        this.task = task;
    }
    @Override
    public void onShareClick(SharePlatform sharePlatform) {
        task.shareParam.setPlatformType(sharePlatform);
        BaseRouteService.shareUrl((Activity) task.context, sharePlatform, task.shareContent, null);
    }
}
