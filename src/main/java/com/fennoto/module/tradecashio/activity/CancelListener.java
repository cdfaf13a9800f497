/*
 * Runs when the chooser sheet is cancelled without an option being picked (ChromeClient turns off
 * outside touches) and passes null to the presenter's uploadMessageReceiveValue.
 */
package com.fennoto.module.tradecashio.activity;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener {
    public final ChromeClient chromeClient;

    public CancelListener(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        CommH5CashIOActivity.getPresenter(chromeClient.activity).uploadMessageReceiveValue(null);
    }
}
