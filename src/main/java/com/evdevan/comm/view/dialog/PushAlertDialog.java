/*
 * Wraps an AlertDialog that the back key cannot cancel and that has one OK button. show and
 * dismiss only forward to it.
 */
package com.evdevan.comm.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a pushed message with one confirm button.
 */
public class PushAlertDialog {

    public interface onClickPushDialogListener {
        void comfirm();
    }

    private final AlertDialog dialog;

    public PushAlertDialog(Context context, String content, String title, final onClickPushDialogListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // With a listener, the click is only passed on to comfirm. Without one, the
                    // handler dismisses the dialog.
                    if (listener != null) {
                        listener.comfirm();
                    } else {
                        d.dismiss();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
