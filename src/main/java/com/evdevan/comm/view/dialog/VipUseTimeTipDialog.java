package com.evdevan.comm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The dialog that tells a member how long the trial of a paid page still runs: a given view in the
 * given theme.
 */
public class VipUseTimeTipDialog extends Dialog {

    public VipUseTimeTipDialog(Context context, View view, int theme) {
        super(context, theme);
        setContentView(view);
    }
}
