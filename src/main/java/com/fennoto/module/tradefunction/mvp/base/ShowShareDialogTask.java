/*
 * Runnable that BaseH5BusinessPresenter posts to the UI thread to open the share dialog; it keeps
 * the context, ShareParam and ShareContent, and a ShareDialogClickListener built from this task
 * reads them when a platform is picked.
 */
package com.fennoto.module.tradefunction.mvp.base;

import android.app.Activity;
import android.content.Context;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.share.ShareParam;

import unnamed.ShareContent;

public class ShowShareDialogTask implements Runnable{
    public final Context context;
    public final ShareParam shareParam;
    public final ShareContent shareContent;

    /**
     * The presenter argument is not stored.
     */
    public ShowShareDialogTask(BaseH5BusinessPresenter baseH5BusinessPresenter, Context context, ShareParam shareParam, ShareContent shareContent){
        this.context = context;
        this.shareParam = shareParam;
        this.shareContent = shareContent;
    }

    @Override
    public void run() {
        BaseRouteService.showShareDialog((Activity) context, shareParam, new ShareDialogClickListener(this));
    }
}
