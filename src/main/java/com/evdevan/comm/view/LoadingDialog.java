/*
 * Shows a bare ProgressBar in a dialog with no title, whose window has no background and no
 * dimming, so only the spinner appears over the screen.
 */
package com.evdevan.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Transparent spinner shown while a request runs; it cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        // Back presses and outside taps are both ignored, so the caller must dismiss the dialog
        // itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
