/*
 * Builds a themed dialog with a title, a message and confirm/cancel buttons. Each constructor
 * decides whether the cancel button shows and which listener type is stored. Each one then finds
 * the views and applies the theme, blocks back-press and outside-touch dismissal, attaches the
 * click handlers and fills in the text. Both buttons dismiss the dialog before calling any
 * listener. Callers can change the button texts, content gravity or listeners after construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.R;

public class CommonDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public LinearLayout rootLayout;
    public View divider;
    public View columnLine;

    /**
     * Gets both cancel and confirm events. It can be set alongside confirmListener, and on confirm
     * both are called.
     */
    public ConfirmCancelListener listener;
    public ConfirmListener confirmListener;

    public Context context;
    public String title;
    public String content;
    /**
     * When not empty at bindData time, this is shown instead of content.
     */
    public SpannableString spannableContent;
    public boolean showCancel;

    public interface ConfirmCancelListener {
        void cancel();
        void comfirm();
    }

    public interface ConfirmListener {
        void comfirm();
    }

    /**
     * Shows the cancel button. setCancelable(false) and setCanceledOnTouchOutside(false) mean that
     * only the two buttons can close the dialog.
     */
    public CommonDialog(Context context, String content, String title, ConfirmCancelListener listener) {
        super(context, R.style.mydialog);
        this.context = context;
        this.content = content;
        this.title = title;
        this.listener = listener;
        showCancel = true;
        initView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindListeners();
        bindData();
    }
    /**
     * Hides the cancel button because a ConfirmListener has no cancel callback.
     */
    public CommonDialog(Context context, String content, String title, ConfirmListener listener) {
        super(context, R.style.mydialog);
        this.context = context;
        this.content = content;
        this.title = title;
        this.confirmListener = listener;
        showCancel = false;
        initView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindListeners();
        bindData();
    }


    /**
     * Hides the cancel button and stores no listener, so confirm only dismisses unless a listener
     * is set later.
     */
    public CommonDialog(Context context, String content,String title) {
        super(context, R.style.mydialog);
        this.context = context;
        this.content = content;
        this.title = title;
        showCancel = false;
        initView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindListeners();
        bindData();
    }

    /**
     * Only the cancel button gets the theme text color; the confirm button keeps the color from
     * the layout.
     */
    public final void applyTheme() {
        ThemeManager.getInstance().applyDividerColor(divider);
        ThemeManager.getInstance().applyDividerColor(columnLine);
        ThemeManager.getInstance().applyBackground(rootLayout);
        ThemeManager.getInstance().applyTextColor(cancelButton);
        ThemeManager.getInstance().applyTextColor(titleView);
        ThemeManager.getInstance().applyTextColor(contentView);
    }

    public final void initView() {
        Window window = getWindow();
        window.setContentView(R.layout.tradecomm_dialog_com);

        // Dialog takes 80% of the screen width
        WindowManager.LayoutParams params = window.getAttributes();
        // On a 720 px wide display this gives 576 px. The fraction is truncated when cast to int.
        int width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);
        params.width = width;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animstyle);

        rootLayout = (LinearLayout)findViewById(R.id.rootView);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        divider = findViewById(R.id.divider);
        columnLine = findViewById(R.id.column_line);
        confirmButton = (TextView) findViewById(R.id.tv_comfin);
        cancelButton = (TextView) findViewById(R.id.tv_to_cancle);

        // Applying the theme here depends on the view lookups just above, because applyTheme reads
        // those fields.
        applyTheme();
    }
    /**
     * A null or empty argument leaves that button's current text unchanged.
     */
    public void setButtonTexts(String cancel, String confirm) {
        if (!TextUtils.isEmpty(cancel))
            cancelButton.setText(cancel);
        if (!TextUtils.isEmpty(confirm))
            confirmButton.setText(confirm);
    }
    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }
    public final void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callbacks run, so a listener that opens
                // another dialog does not stack it on this one.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.comfirm();
                }
                if (listener != null) {
                    listener.comfirm();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    /**
     * Makes the cancel button visible even when the constructor hid it, so a confirm-only dialog
     * can get a cancel action later.
     */
    public void setCancelListener(ConfirmCancelListener listener) {
        cancelButton.setVisibility(View.VISIBLE);
        this.listener = listener;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Changes made after construction to title, content, spannableContent or showCancel appear
     * only when this runs again. An empty or null title hides the title row instead of showing
     * blank space.
     */
    public final void bindData(){
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(spannableContent)) {
            contentView.setText(spannableContent);
        }else {
            contentView.setText(content);
        }
    }



}
