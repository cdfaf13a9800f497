package com.ixnelia.h5andpay.activity;

import android.content.DialogInterface;

/**
 * The file-chooser notice of WebViewActivity was dismissed without an answer: the page's file
 * request gets none.
 */
public class FileChooserCancelListener implements DialogInterface.OnCancelListener {
    public final WebViewChromeClient chromeClient;

    public FileChooserCancelListener(WebViewChromeClient chromeClient) {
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
