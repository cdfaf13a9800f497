package com.evdevan.comm.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Dialog of the registration award (and other promotion panels) around the given view.
 */
public class RegistrationAwardDialog extends Dialog {

    public RegistrationAwardDialog(Activity activity, View view, int theme) {
        super(activity, theme);
        setOwnerActivity(activity);
        setContentView(view);
    }
}
