package com.ixnelia.h5andpay.activity;

import android.content.DialogInterface;

/**
 * The file-chooser notice was dismissed without an answer: the page's file request gets none.
 */
public class ChooserCancelListener implements DialogInterface.OnCancelListener {
    public final ChromeClient chromeClient;

    public ChooserCancelListener(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (chromeClient.activity.filePathCallback != null) {
            chromeClient.activity.filePathCallback.onReceiveValue(null);
            chromeClient.activity.filePathCallback = null;
        }
    }
}
