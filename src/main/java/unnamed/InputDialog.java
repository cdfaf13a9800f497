/*
 * Shows a themed text-input dialog whose confirm button passes the typed text to an InputListener.
 * The constructor builds the views and applies the skin in initViews, turns off back-press and
 * outside-touch cancel, then binds the buttons. setClickListeners depends on initViews having
 * assigned the button fields first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.R;

public class InputDialog extends Dialog {

    public interface DismissListener {
    }

    public interface InputListener {
        void onInputConfirmed(String inputText);
    }

    public TextView cancelButton;
    public InputListener listener;
    /**
     * Holds the EditText found in initViews, typed here as TextView.
     */
    public TextView inputEdit;
    public TextView confirmButton;
    public View divider;
    public View columnLine;
    public LinearLayout rootLayout;
    public TextView titleView;
    public Context context;
    public boolean wasConfirmed;


    public InputDialog(Context context, InputListener listener) {
        super(context, R.style.mydialog);
        this.context = context;
        this.listener = listener;
        this.wasConfirmed = false;

        initViews();
        // With both cancel paths off, the two buttons are the user's way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setClickListeners();
    }

    public final void applySkin() {
        ThemeManager.getInstance().applyDividerColor(divider);
        ThemeManager.getInstance().applyDividerColor(columnLine);
        ThemeManager.getInstance().applyBackground(rootLayout);
        ThemeManager.getInstance().applyTextColor(cancelButton);
        ThemeManager.getInstance().applyEditSkin(inputEdit);
        ThemeManager.getInstance().applyTextColor(inputEdit);
        ThemeManager.getInstance().applyTextColor(titleView);
    }

    public final void initViews() {
        Window window = getWindow();
        window.setContentView(R.layout.tracecomm_input_dialog_com);


        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog width is 80% of the screen width in pixels, truncated: a 1080 px screen gives
        // 864.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.main_menu_animstyle);

        rootLayout = (LinearLayout) findViewById(R.id.rootView);
        titleView = (TextView) findViewById(R.id.tv_title);
        inputEdit = (EditText) findViewById(R.id.et_input);
        divider = findViewById(R.id.divider);
        columnLine = findViewById(R.id.column_line);
        confirmButton = (TextView) findViewById(R.id.tv_comfin);
        cancelButton = (TextView) findViewById(R.id.tv_to_cancle);
        // The skin is applied only after every view is looked up, since ThemeManager styles each
        // of them.
        applySkin();
    }

    public final void setClickListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with a null listener it just
                // closes.
                dismiss();
                if (listener != null) {
                    listener.onInputConfirmed(inputEdit.getText().toString());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog and makes no callback.
                dismiss();
            }
        });
    }



}
