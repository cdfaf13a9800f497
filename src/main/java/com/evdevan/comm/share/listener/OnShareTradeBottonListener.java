package com.evdevan.comm.share.listener;

/**
 * Share-dialog listener that handles the trade-ring share button itself.
 */
public interface OnShareTradeBottonListener extends OnShareDialogListener {
    void onTradeRingShare();
}
