package com.ixnelia.h5andpay.activity;

/**
 * Run on its own thread once a page has loaded: after a short pause (so the full bar is seen) it
 * hides the progress bar on the main thread.
 */
public class ProgressHideTask implements Runnable {
    public final ChromeClient chromeClient;

    public ProgressHideTask(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        chromeClient.activity.runOnUiThread(new ProgressHideRunnable2(this));
    }
}
