/*
 * Backs the sheet's gallery option by closing the sheet and then asking the presenter to open a
 * file chooser. It passes the FileChooserParams kept from onShowFileChooser on unchanged, together
 * with the activity.
 */
package com.fennoto.module.tradecashio.activity;

import android.view.View;
import android.webkit.WebChromeClient;

import com.evdevan.comm.view.CleanCacheDialog;

public class GalleryOptionListener implements View.OnClickListener {
    public final ChromeClient chromeClient;
    public final CleanCacheDialog dialog;
    public final WebChromeClient.FileChooserParams params;

    public GalleryOptionListener(ChromeClient chromeClient, CleanCacheDialog dialog, WebChromeClient.FileChooserParams params) {
        this.chromeClient = chromeClient;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CommH5CashIOActivity.getPresenter(chromeClient.activity).openFileChooser(chromeClient.activity, params);
    }
}
