/*
 * Shows a modal confirmation dialog sized to 80% of the screen width and 90% of its height, with
 * an optional title, a text body and confirm/cancel buttons that dismiss the dialog and then
 * notify a ConfirmListener. The constructor fixes the call order: initViews inflates the layout,
 * finds the views and applies the theme, bindListeners wires the buttons, and fillContent sets
 * text and visibility. Each later step depends on the views found in initViews. The back key and
 * outside taps do not close it, so the user leaves through the buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.R;

public class ConfirmDialog extends Dialog {

    public TextView titleView, contentView, confirmButton, cancelButton;
    public View divider, columnLine;
    public SpannableString message;
    public RelativeLayout rootView;
    public String title;
    public String content;
    public boolean showCancel;
    public Context context;
    public ConfirmListener listener;

    public ConfirmDialog(Context context, String content, String title, ConfirmListener listener) {
        super(context, R.style.mydialog);
        this.context = context;
        this.content = content;
        this.title = title;
        this.listener = listener;
        // Set before fillContent reads it, so the cancel button starts visible.
        showCancel = true;

        initViews();
        // Together with the next line this keeps the back key and outside taps from closing the
        // dialog without a listener callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindListeners();
        // Must run after initViews, because it writes into the views found there.
        fillContent();
    }

    public static DialogExtra getExtra(ConfirmDialog confirmDialog) {
        return null;
    }

    /**
     * Returns the stored listener as is, which may be null.
     */
    public static ConfirmListener getListener(ConfirmDialog confirmDialog) {
        return confirmDialog.listener;
    }

    /**
     * Runs at the end of initViews, once every view has been looked up; a view missing from the
     * layout would reach ThemeManager as null.
     */
    public final void applyTheme() {
        ThemeManager.getInstance().applyDividerTheme(divider);
        ThemeManager.getInstance().applyDividerTheme(columnLine);
        ThemeManager.getInstance().applyRootTheme(rootView);
        ThemeManager.getInstance().applyTextTheme(cancelButton);
        ThemeManager.getInstance().applyTextTheme(titleView);
        ThemeManager.getInstance().applyTextTheme(contentView);
    }

    public final void initViews() {
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(R.layout.tracecomm_scroll_dialog_com);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The cast truncates; for example, a 1080 x 2340 px screen gives an 864 x 2106 px window.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = (int) (d.heightPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        rootView = findViewById(R.id.rootView);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        divider = findViewById(R.id.divider);
        columnLine = findViewById(R.id.column_line);
        confirmButton = findViewById(R.id.tv_comfin);
        cancelButton = findViewById(R.id.tv_to_cancle);
        applyTheme();
    }

    public final void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closing.
                dismiss();
                getExtra(ConfirmDialog.this);
                // With no listener, a click only dismisses the dialog.
                if (listener != null) {
                    listener.comfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    public final void fillContent() {
        // TextUtils.isEmpty treats null and "" alike, so either removes the title row from the
        // layout.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (!showCancel) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        // A non-empty SpannableString message takes precedence over the plain content string;
        // otherwise content is shown, even when null.
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        } else {
            contentView.setText(content);
        }
    }

    public interface DialogExtra {}

    /**
     * comfirm is called after the confirm button closes the dialog, and cancel after the cancel
     * button does.
     */
    public interface ConfirmListener {
        void comfirm();

        void cancel();
    }

}
