/*
 * A modal dialog that shows a message and reports, when closed, whether its checkbox was ticked.
 * The constructor runs initViews first, because showMessage and bindListeners use the views it
 * looks up. After that, neither back nor an outside touch cancels the dialog, which leaves the
 * close view as its own way out. On close, ResultCallback receives the checkbox state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.css.R;

/**
 * IP 限制提示 Dialog
 */
public class IpRestrictionDialog extends Dialog {

    public final Context context;
    public final String message;
    public final ResultCallback callback;

    public LinearLayout rootLayout;
    public TextView titleView;
    public TextView contentView;
    public TextView dontShowView;
    public TextView closeView;
    public LinearLayout dontShowLayout;
    public CheckBox dontShowCheckBox;
    public View dontShowDivider;
    public View closeDivider;

    public IpRestrictionDialog(Context context, String message, ResultCallback callback) {
        super(context, R.style.mydialog);
        this.context = context;
        this.message = message;
        this.callback = callback;

        initViews();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        showMessage();
        bindListeners();
    }

    public interface ResultCallback {
        /**
         * isDoNotShowToday is true when the checkbox was ticked at the moment of closing.
         */
        void onResult(boolean isDoNotShowToday);
    }

    public final void initViews() {
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(R.layout.css_ip_restriction_notice_dialog);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The window is 86% of the screen width, truncated: a 1080 px screen gives 928 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.86);
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

        rootLayout = (LinearLayout) findViewById(R.id.rootView);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        dontShowView = (TextView) findViewById(R.id.tv_dont_show);
        closeView = (TextView) findViewById(R.id.tv_close);

        dontShowCheckBox = (CheckBox) findViewById(R.id.cb_dont_show);
        dontShowLayout = (LinearLayout) findViewById(R.id.layout_dont_show);
        dontShowDivider = findViewById(R.id.divider_dont_show);
        closeDivider = findViewById(R.id.divider_close);

        // 应用样式
        ThemeManager.getInstance().applyBackgroundSkin(rootLayout);
        ThemeManager.getInstance().applyPrimaryTextColor(titleView);
        ThemeManager.getInstance().applyPrimaryTextColor(contentView);
        ThemeManager.getInstance().applySecondaryTextColor(dontShowView);
        ThemeManager.getInstance().applyCheckBoxColor(dontShowCheckBox);
        ThemeManager.getInstance().applyDividerColor(dontShowDivider);
        ThemeManager.getInstance().applyDividerColor(closeDivider);
    }

    public final void bindListeners() {
        View.OnClickListener onCloseListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is read before dismiss so that the callback sees its state at the
                // tap; a missing checkbox counts as not ticked.
                boolean isDoNotShowToday = dontShowCheckBox != null && dontShowCheckBox.isChecked();
                dismiss();
                // callback may be null, in which case closing only dismisses the dialog.
                if (callback != null) {
                    callback.onResult(isDoNotShowToday);
                }
            }
        };
        closeView.setOnClickListener(onCloseListener);

        dontShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on dontShowLayout flip the checkbox, so the whole layout acts like the box
                // itself.
                dontShowCheckBox.setChecked(!dontShowCheckBox.isChecked());
            }
        });
    }

    public final void showMessage() {
        // A null or empty message leaves the content view with the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        }
    }

}
