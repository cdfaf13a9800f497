/*
 * Fixed-width notice dialog with a title, a message and up to three buttons. The constructor
 * applies the dialog style, loads the layout and theme colours, makes the dialog impossible to
 * cancel by back or outside touch, wires the buttons to the callback and then shows the title and
 * message. Only the confirm button closes the dialog itself; the other two just report to the
 * callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.module.tradecomm.R;

public class NoticeDialog extends Dialog {
    public Context context;
    public LinearLayout rootView;
    public TextView titleView;
    public TextView contentView;
    public Button leftButton;
    public Button rightButton;
    public View dividerView;
    public String titleText;
    public String contentText;
    /**
     * Always false after construction, so applyState hides the left and right buttons until
     * setButtonsVisibility shows them.
     */
    public boolean showBothButtons;
    public Button confirmButton;
    public NoticeCallback callback;
    public View columnLine;
    public View columnLine2;
    /**
     * When non-empty at applyState, this is shown instead of contentText.
     */
    public SpannableString spannableContent;

    public NoticeDialog(Context context, String msg, String title) {
        super(context, R.style.mydialog);
        this.context = context;
        this.contentText = msg;
        this.titleText = title;
        this.showBothButtons = false;
        // Must come first, because bindClicks and applyState use the views it looks up.
        initViews();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindClicks();
        applyState();
    }

    public final void resetViews() {
        ThemeManager.getInstance().applyDividerColor(dividerView);
        ThemeManager.getInstance().applyDividerColor(columnLine);
        ThemeManager.getInstance().applyDividerColor(columnLine2);
        ThemeManager.getInstance().applyBackground(rootView);
        ThemeManager.getInstance().applyTextColor(titleView);
        ThemeManager.getInstance().applyTextColor(contentView);

    }

    public final void initViews() {
        Window window = getWindow();
        // The content view is set on the window before any findViewById call, so the lookups find
        // the layout's views.
        window.setContentView(R.layout.tradecomm_dialog_broker_notice_type_system);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen, truncated: 1080 pixels gives 864.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        rootView = findViewById(R.id.rootView);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        dividerView = findViewById(R.id.divider);
        columnLine = findViewById(R.id.column_line);
        columnLine2 = findViewById(R.id.column_line2);
        confirmButton = findViewById(R.id.bt_comfin);
        leftButton = findViewById(R.id.bt_left);
        rightButton = findViewById(R.id.bt_right);
        resetViews();
    }

    public void setButtonsVisibility(int visible) {
        rightButton.setVisibility(visible);
        leftButton.setVisibility(visible);
    }

    public final void bindClicks() {
        confirmButton.setOnClickListener(v -> {
            // Confirm dismisses before notifying. The right and left buttons leave the dialog
            // open, so their callbacks must close it if needed.
            NoticeDialog.this.dismiss();
            if (callback != null)
                callback.comfirm();
        });
        rightButton.setOnClickListener(v -> {
            if (callback != null)
                callback.cancel();
        });
        leftButton.setOnClickListener(v -> {
            if (callback != null)
                callback.onExtraClick();
        });
    }

    public void setCallback(NoticeCallback callback) {
        this.callback = callback;
    }

    public void setSubtitle(String msg) {
    }

    public final void applyState() {
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }
        leftButton.setVisibility(showBothButtons ? View.VISIBLE : View.GONE);
        rightButton.setVisibility(showBothButtons ? View.VISIBLE : View.GONE);

        // TextUtils.isEmpty treats both null and zero-length as empty, so the plain message is
        // used when no spannable is set.
        if (!TextUtils.isEmpty(spannableContent)) {
            contentView.setText(spannableContent);
        } else
            contentView.setText(contentText);
    }

    public interface DismissCallback {

    }

    /**
     * Enabling applies a fixed colour resource, and disabling falls back to the theme's text
     * colour.
     */
    public void setLeftEnabled(boolean b) {
        if (b) {
            leftButton.setEnabled(true);
            leftButton.setTextColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_308));
        } else {
            leftButton.setEnabled(false);
            ThemeManager.getInstance().applyTextColor(leftButton);
        }
    }

    /** The left button's label (the "next" paging button of the notices). */
    public void setLeftText(String text) {
        // Only the label changes; visibility and enabled state stay as they are.
        leftButton.setText(text);
    }

    public void setRightEnabled(boolean enabled) {
        if (enabled) {
            rightButton.setEnabled(true);
            rightButton.setTextColor(ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_308));
        } else {
            rightButton.setEnabled(false);
            ThemeManager.getInstance().applyTextColor(rightButton);
        }
    }

    /**
     * comfirm comes from the confirm button, cancel from the right button and onExtraClick from
     * the left button.
     */
    public interface NoticeCallback {
        void comfirm();

        void cancel();

        void onExtraClick();
    }

    public void setTitle(String title) {
        // Only the text changes. A title hidden by applyState because it was empty stays hidden.
        titleView.setText(title);
    }

    public void setContent(String message) {
        contentView.setText(message);
    }
}
