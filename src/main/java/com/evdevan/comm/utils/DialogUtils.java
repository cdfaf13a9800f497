package com.evdevan.comm.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdevan.comm.R;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.CleanCacheDialog;

/**
 * The app's confirm dialogs: title, text, and one or two buttons that report to a listener.
 */
public class DialogUtils {

    /** Hears the choice of where a new avatar comes from. */
    public interface OnTakePhotoListener {
        void onPickPhoto();

        void onTakePhoto();

        void onSelectJYBHead();
    }

    /** Offers the avatar's sources: the album, the camera or the app's own avatars. */
    public static android.app.AlertDialog showSelectPicDialog(Context context, final OnTakePhotoListener listener) {
        String[] choices = {context.getString(R.string.person_data_pick_photo), context.getString(R.string.person_data_take_photo),
                context.getString(R.string.person_data_app_head)};
        return new android.app.AlertDialog.Builder(context)
                .setItems(choices, (dialog, which) -> {
                    if (which == 0) {
                        listener.onPickPhoto();
                    } else if (which == 1) {
                        listener.onTakePhoto();
                    } else {
                        listener.onSelectJYBHead();
                    }
                })
                .show();
    }

    /** Hears the confirm button. */
    public interface OnConfirmDialogListener {
        void confirm();
    }

    /** Hears both buttons. */
    public interface OnDialogListener {
        void confirm();

        void cancel();
    }

    /** Hears a share-picture dialog: confirm hands over the picture to share. */
    public interface OnDialogListener2 {
        void cancel();

        void confirm(android.graphics.Bitmap shareBitmap);
    }

    /** Hears the buttons of a question dialog; only the confirming one need be handled. */
    public interface onOptionListener {
        void onPositive();

        default void onNegative() {
        }
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Builds and shows the dialog. A null cancelText gives only the confirm button. Each button
     * closes the dialog first, then calls its action (may be null).
     */
    private static CleanCacheDialog show(Context context, String title, CharSequence content, String cancelText,
                                         String confirmText, boolean cancelable, final Runnable onCancel, final Runnable onConfirm) {
        return show(context, title, content, cancelText, confirmText, cancelable, onCancel, onConfirm, 0);
    }

    /** maxLines: the content shows at most this many lines (0: all). */
    private static CleanCacheDialog show(Context context, String title, CharSequence content, String cancelText,
                                         String confirmText, boolean cancelable, final Runnable onCancel, final Runnable onConfirm,
                                         int maxLines) {
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(context, 8));
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);
        }
        ScrollView scroll = new ScrollView(context);
        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        if (content instanceof android.text.Spanned) {
            // links in a styled text (e.g. "add an email") take taps
            tvContent.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        if (maxLines > 0) {
            tvContent.setMaxLines(maxLines);
        }
        tvContent.setPadding(0, dp(context, 12), 0, dp(context, 12));
        scroll.addView(tvContent);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, root, R.style.mydialog);
        if (cancelText != null) {
            Button cancel = new Button(context);
            cancel.setText(cancelText);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.run();
                }
            });
            buttons.addView(cancel);
        }
        Button confirm = new Button(context);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        buttons.addView(confirm);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    private static String ok(Context context) {
        return LanguageTransferUtils.getInstance(context).BASE_ENSURE;
    }

    private static String cancelText(Context context) {
        return context.getString(android.R.string.cancel);
    }

    private static Runnable confirmOf(OnConfirmDialogListener listener) {
        return listener == null ? null : listener::confirm;
    }

    /** Tip about the real-time quote right, with one confirm button. */
    public static CleanCacheDialog showApplyRealTimeDialog(Context context, String title, OnConfirmDialogListener listener, String content) {
        return show(context, title, content, null, ok(context), true, null, confirmOf(listener));
    }

    /** A styled message (it may hold links) with one confirm button. */
    public static CleanCacheDialog showStyleDialog(Context context, CharSequence message, String title, OnConfirmDialogListener listener) {
        return show(context, title, message, null, ok(context), true, null, confirmOf(listener));
    }

    /** Asks to go on, the question shown in at most showLines lines; confirm runs onConfirm. */
    public static CleanCacheDialog showTwoSelectSetShowLinesDialog(Context context, String content, int showLines,
                                                                   final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        return show(context, null, content, cancelText(context), ok(context), true, null,
                onConfirm == null ? null : onConfirm::invoke, showLines);
    }

    public static CleanCacheDialog showTwoSelectSetShowLinesDialog(Context context, String content, int showLines,
                                                                   OnConfirmDialogListener listener) {
        return show(context, null, content, cancelText(context), ok(context), true, null, confirmOf(listener), showLines);
    }

    /** Asks to go on (e.g. to buy a right); content is the question. */
    public static CleanCacheDialog showTwoSelectDialog(Context context, String content, OnConfirmDialogListener listener) {
        return show(context, null, content, cancelText(context), ok(context), true, null, confirmOf(listener));
    }

    /** Asks to go on under a title line (the first line) with the question below; confirm reports to the listener. */
    public static CleanCacheDialog showTwoLineTipsDialog(Context context, String title, String content, OnConfirmDialogListener listener) {
        return show(context, title, content, cancelText(context), ok(context), true, null, confirmOf(listener));
    }

    /** Asks to go on with the given button texts; cancel and confirm both report to the listener. */
    public static CleanCacheDialog showTwoSelectDialog(Context context, String content, String cancelText, String confirmText,
                                                       OnDialogListener listener) {
        return show(context, null, content, cancelText, confirmText, true,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    public static CleanCacheDialog showPushDialog(Context context, String title, String content, String cancelText,
                                                  String confirmText, OnDialogListener listener) {
        return show(context, title, content, cancelText, confirmText, true,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    /** As showPushDialog; cancelable says whether back or a touch outside closes it. */
    public static CleanCacheDialog showPushDialog(Context context, String title, String content, String cancelText,
                                                  String confirmText, boolean cancelable, OnDialogListener listener) {
        return show(context, title, content, cancelText, confirmText, cancelable,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    /**
     * When the app's notifications are off, asks to switch them on (confirm opens the system's
     * notification settings of the app); cancelable says whether back or a touch outside closes it.
     */
    public static CleanCacheDialog checkIsOpenNotification(Context context, boolean cancelable) {
        if (androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return null;
        }
        return show(context, null, context.getString(R.string.open_system_msg_tip_content), context.getString(R.string.next_time_say),
                context.getString(R.string.qu_kai_qi), cancelable, null, () -> {
                    android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                });
    }

    /** The same request, with the user's answer going to listener (confirm: go to the settings). */
    public static CleanCacheDialog checkIsOpenNotification(Context context, boolean cancelable, OnDialogListener listener) {
        return show(context, null, context.getString(R.string.open_system_msg_tip_content), context.getString(R.string.next_time_say),
                context.getString(R.string.qu_kai_qi), cancelable, listener::cancel, listener::confirm);
    }

    /** After a new-stock service is bought: the same request to switch notifications on, when they are off. */
    public static CleanCacheDialog showOldNotification(Context context) {
        return checkIsOpenNotification(context, true);
    }

    /** Dark-pool disclaimer; confirmText is the agree button. */
    public static CleanCacheDialog showAnpanDisclaimerDialog(Context context, String title, String content, String confirmText,
                                                             OnDialogListener listener) {
        return show(context, title, content, cancelText(context), confirmText, false,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    public static CleanCacheDialog showJYQBetaDialog(Context context, String title, String content, OnDialogListener listener) {
        return show(context, title, content, cancelText(context), ok(context), false,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    public static CleanCacheDialog showLoginComplianceTipsDialog(Context context, String title, String content, OnDialogListener listener) {
        return show(context, title, content, cancelText(context), ok(context), false,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    /** Asks whether to add the stock to the watch list (the stock page's bottom bar, before a price alert). */
    public static CleanCacheDialog addSelfStockDialog(Context context, OnConfirmDialogListener listener) {
        return show(context, null, context.getString(R.string.add_self_stock_tip), cancelText(context), ok(context), true, null, confirmOf(listener));
    }

    /** The stock page's research block disclaimer: cancel, or OK to go on (its stock link). */
    public static CleanCacheDialog showMorganTipsDialog(Context context, String title, String content, OnDialogListener listener) {
        return show(context, title, content, cancelText(context), ok(context), false,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    /** Compliance tips that name the user agreement and the privacy policy the user accepts. */
    public static CleanCacheDialog showMZSMComplianceTipsDialog2(Context context, String title, String content, String agreementName,
                                                                 String privacyName, OnDialogListener listener) {
        String text = content + "\n\n" + agreementName + "  " + privacyName;
        return show(context, title, text, cancelText(context), ok(context), false,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    /** Explains a figure or chart under a title, with one button (confirmText) that closes it. */
    public static CleanCacheDialog showNewstockAnalyseTipsDialog(Context context, String title, String content, String confirmText,
                                                                 OnDialogListener listener) {
        return show(context, title, content, null, confirmText, true,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    /** Explains something under a title, with the given confirm button and a cancel button. */
    public static CleanCacheDialog clickQuestion(Context context, String title, String content, String confirmText, onOptionListener listener) {
        return show(context, title, content, cancelText(context), confirmText, false,
                listener == null ? null : listener::onNegative, listener == null ? null : listener::onPositive);
    }

    /**
     * A question a web page asks, with its own button texts (no cancel button when cancelText is
     * empty); the dialog follows the app's skin, so needChangeSkin changes nothing here.
     */
    public static CleanCacheDialog clickQuestion(Context context, String title, String content, String confirmText, String cancelText,
                                                 boolean needChangeSkin, onOptionListener listener) {
        return show(context, title, content, TextUtils.isEmpty(cancelText) ? null : cancelText,
                TextUtils.isEmpty(confirmText) ? ok(context) : confirmText, false,
                listener == null ? null : listener::onNegative, listener == null ? null : listener::onPositive);
    }

    /**
     * As the one above, the title shown only when showTitle is set (the quote tab's option-expiry tip passes an
     * empty one and false).
     */
    public static CleanCacheDialog clickQuestion(Context context, String title, boolean showTitle, String content, String confirmText,
                                                 String cancelText, boolean needChangeSkin, onOptionListener listener) {
        return clickQuestion(context, showTitle ? title : null, content, confirmText, cancelText, needChangeSkin, listener);
    }

    /** Explains something (the "?" tips beside a figure) with one button that closes it. */
    public static CleanCacheDialog clickQuestion(Context context, String content) {
        return show(context, null, content, null, ok(context), true, null, null);
    }

    /** Explains a figure (the margin pages' "?" tips) in a dialog with one button that closes it. */
    public static CleanCacheDialog showConfirmDialogBig(Context context, String content) {
        return show(context, null, content, null, ok(context), true, null, null);
    }

    /** Asks a question with the given go-on button and a cancel button. */
    public static CleanCacheDialog clickQuestion(Context context, String content, String confirmText, OnDialogListener listener) {
        return show(context, null, content, cancelText(context), confirmText, false,
                listener == null ? null : listener::cancel, listener == null ? null : listener::confirm);
    }

    /** The association dialog without a picture address of its own (nothing to load yet). */
    public static CleanCacheDialog showAddAssociationDialog(Context context) {
        return showAddAssociationDialog(context, null);
    }

    /** Shows the image of the association to add (e.g. a QR code to scan) at imageUrl. */
    public static CleanCacheDialog showAddAssociationDialog(Context context, String imageUrl) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        int pad = dp(context, 16);
        image.setPadding(pad, pad, pad, pad);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, image, R.style.mydialog);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.displayImage(context, imageUrl, image);
        }
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the share picture of an ad (its image at resourceurl); a tap shares it: the listener
     * gets the picture as shown. Closing the dialog otherwise cancels.
     */
    public static CleanCacheDialog showShareQRcodeDialog(Context context, ResponseAdlist.DataBean ad, final OnDialogListener2 listener) {
        final ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        int pad = dp(context, 16);
        image.setPadding(pad, pad, pad, pad);
        final CleanCacheDialog dialog = new CleanCacheDialog(context, image, R.style.mydialog);
        if (ad != null && !TextUtils.isEmpty(ad.getResourceurl())) {
            ImageLoaderUtil.displayImage(context, ad.getResourceurl(), image);
        }
        image.setOnClickListener(v -> {
            dialog.dismiss();
            listener.confirm(com.evdevan.comm.utils.image.JImageUtil.getCanvasShotView(image));
        });
        dialog.setOnCancelListener(d -> listener.cancel());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
