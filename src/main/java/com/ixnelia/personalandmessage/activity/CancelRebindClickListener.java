package com.ixnelia.personalandmessage.activity;

import android.view.View;

import com.evdevan.comm.view.CleanCacheDialog;

/**
 * Cancel button of the "email already bound" dialog that BindEmailCallback.onFailure shows:
 * closes the dialog and leaves the address unbound.
 */
public class CancelRebindClickListener implements View.OnClickListener {

    public final BindEmailCallback bindCallback;
    public final CleanCacheDialog dialog;

    public CancelRebindClickListener(BindEmailCallback bindCallback, CleanCacheDialog dialog) {
        this.bindCallback = bindCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
