/*
 * Builds a plain message dialog in code, with no layout file: a padded vertical column holds the
 * text and a trailing-aligned row of a cancel button and a confirm button. Each button first
 * dismisses the dialog and then calls its listener method, if a listener was given.
 */
package com.evdevan.versionb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.language.LanguageTransferUtils;

/**
 * Message dialog with cancel and confirm buttons, reporting the choice to its listener.
 */
public class AlertDialog extends Dialog {

    /**
     * Callbacks for the two buttons. Closing the dialog by other means, such as Back, calls
     * neither.
     */
    public interface onClickAlertDialogListener {
        void cancel();

        void comfirm();
    }

    public AlertDialog(Context context, String content, final onClickAlertDialogListener listener) {
        super(context);
        // 16 dp in pixels: at density 3.0 this is 48 px, and at 1.0 it is 16 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(context);
        message.setText(content);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        // Gravity.END puts the buttons on the trailing side, which is the right in left-to-right
        // languages.
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        Button confirm = new Button(context);
        // The confirm label comes from LanguageTransferUtils' BASE_ENSURE, while the cancel label
        // is the platform string.
        confirm.setText(LanguageTransferUtils.getInstance(context).BASE_ENSURE);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.comfirm();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }
}
