/*
 * Shows each first-start notice through one shared builder. The dialog cannot be closed by Back or
 * an outside tap. Its exit button finishes the calling activity, and when the user may go on, a
 * confirm button reports to the listener. The privacy and disclaimer dialogs always offer "agree";
 * the root warning offers "go on" only when its caller allows it.
 */
package com.evdevan.versionb.view;

import android.app.Activity;
import android.content.Context;

import com.evdevan.comm.R;

/**
 * First-start dialogs of the broker edition: privacy policy, disclaimer, rooted-device warning.
 * Declining closes the screen that asked.
 */
public class VersionBDialogUtils {

    public interface OnDialogListener {
        void confirm();
    }

    /**
     * confirmText is used only when canGoOn is true; listener may be null.
     */
    private static void show(Context context, int title, int message, boolean canGoOn, int confirmText, final OnDialogListener listener) {
        // setCancelable(false) leaves the buttons as the only way out, so the user must either
        // accept or leave.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.versionb_dialog_exit, (dialog, which) -> {
                    dialog.dismiss();
                    // With a context that is not an activity, the exit button only closes the
                    // dialog and nothing is finished.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                });
        // Without canGoOn there is no positive button, so the exit button is the only choice.
        if (canGoOn) {
            builder.setPositiveButton(confirmText, (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            });
        }
        builder.show();
    }

    public static void showFirstPrivacyPolicy(Context context, OnDialogListener listener) {
        show(context, R.string.versionb_privacy_policy_title, R.string.versionb_privacy_policy_content, true,
                R.string.versionb_dialog_agree, listener);
    }

    public static void showFirstDisclaimer(Context context, OnDialogListener listener) {
        show(context, R.string.versionb_disclaimer_title, R.string.versionb_disclaimer_content, true,
                R.string.versionb_dialog_agree, listener);
    }

    /** Warns about a rooted device; with canGoOn the user may carry on, otherwise only leave. */
    public static void showRootTipDialog(Context context, boolean canGoOn, OnDialogListener listener) {
        show(context, R.string.versionb_root_tip_title, R.string.versionb_root_tip_content, canGoOn,
                R.string.versionb_root_tip_go_on, listener);
    }
}
