/*
 * Backs the sheet's cancel option by closing the sheet and passing null to the presenter's
 * uploadMessageReceiveValue. dismiss() does not fire the sheet's cancel listener, so that null
 * call is made only once.
 */
package com.fennoto.module.tradecashio.activity;

import android.view.View;

import com.evdevan.comm.view.CleanCacheDialog;

public class ChooserCancelListener implements View.OnClickListener {
    public final ChromeClient chromeClient;
    public final CleanCacheDialog dialog;

    public ChooserCancelListener(ChromeClient chromeClient, CleanCacheDialog dialog) {
        this.chromeClient = chromeClient;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CommH5CashIOActivity.getPresenter(chromeClient.activity).uploadMessageReceiveValue(null);
    }
}
