package com.ixnelia.h5andpay.activity;

/**
 * Run on its own thread once a page of WebViewActivity has loaded: after a short pause (so the
 * full bar is seen) it hides the progress bar on the main thread.
 */
public class ProgressCompleteTask implements Runnable {
    public final WebViewChromeClient chromeClient;

    public ProgressCompleteTask(WebViewChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        chromeClient.activity.runOnUiThread(new ProgressHideRunnable(this));
    }
}
