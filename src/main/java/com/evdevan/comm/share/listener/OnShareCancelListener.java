package com.evdevan.comm.share.listener;

/**
 * Share-dialog listener that also hears the cancel button and the trade-ring entry.
 */
public interface OnShareCancelListener extends OnShareDialogListener {
    void cancel();

    void onTradeRing();
}
