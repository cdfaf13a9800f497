/*
 * Shows a modal dialog that asks for an order password. It has confirm, cancel and close controls,
 * a checkbox and a link to fingerprint settings. The constructor builds and themes the views,
 * wires the listeners and derives firstCreate from a stored preference. Confirm passes the typed
 * text and firstCreate to the PasswordCallback, whose return value decides whether the dialog
 * closes. Cancel and close both dismiss the dialog and call callback.cancel(), and the checkbox
 * replaces firstCreate with its checked state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.view.BaseLoadingView;
import com.evdevan.comm.trade.utils.TradePreferences;
import com.fennoto.module.tradecomm.R;

public class OrderPasswordDialog extends Dialog {
    public View columnLineView;
    public Context context;
    public CheckBox contentCheckBox;
    public TextView cancelView;
    public TextView confirmView;
    public View dividerView;
    public View dividerView1;
    public TextView fingerprintText;
    /**
     * True when the "dialogCreate" preference is missing or false. The checkbox overwrites it, and
     * the value is passed to onConfirm.
     */
    public boolean firstCreate;
    public BaseLoadingView loadingView;
    public String message;
    public PasswordCallback callback;
    public EditText passwordInput;
    public LinearLayout rootLayout;
    public ImageView closeButton;
    public TextView titleView;

    /**
     * onConfirm returns true to close the dialog; false leaves it open with the input kept, so the
     * user can retry. cancel() is called only by the cancel and close buttons, after the dismiss.
     */
    public interface PasswordCallback {
        boolean onConfirm(String str, boolean z, OrderPasswordDialog orderPasswordDialog);

        void cancel();
    }

    /**
     * initView has to run before initListeners because the listeners attach to views it looks up.
     * checkFirstCreate runs last and sets firstCreate. With touch-outside cancelling off, a tap
     * beside the dialog does not close it.
     */
    public OrderPasswordDialog(Context context2, String str, PasswordCallback passwordCallback) {
        super(context2, R.style.tradecommdialog);
        this.context = context2;
        this.message = str;
        this.callback = passwordCallback;
        initView();
        setCanceledOnTouchOutside(false);
        initListeners();
        checkFirstCreate();
    }

    /**
     * Called once from initView. It is public, so it can be run again to restyle the same views.
     */
    public void bindTheme() {
        ThemeManager.getInstance().applyBackground(this.rootLayout);
        ThemeManager.getInstance().applyTextColor(this.titleView);
        ThemeManager.getInstance().applyEditSkin(this.passwordInput);
        ThemeManager.getInstance().applyTextColor(this.passwordInput);
        ThemeManager.getInstance().applyBackground(this.passwordInput);
        ThemeManager.getInstance().applyCheckBoxTextColor(this.contentCheckBox);
        ThemeManager.getInstance().applyCheckBoxDrawable(this.contentCheckBox);
        ThemeManager.getInstance().applyTextColor(this.cancelView);
        ThemeManager.getInstance().applyDividerColor(this.dividerView);
        ThemeManager.getInstance().applyDividerColor(this.dividerView1);
        ThemeManager.getInstance().applyDividerColor(this.columnLineView);
    }

    /**
     * Does nothing while the settings hide fingerprint use, so a link hidden in initView stays
     * hidden whatever z is. The divider beside the link is shown or hidden with it.
     */
    public void setFingerprintVisible(boolean z) {
        if (!TradeSettingsConfig.getInstance().labels.fingerprintHidden) {
            this.fingerprintText.setVisibility(!z ? View.GONE : View.VISIBLE);
            this.dividerView1.setVisibility(!z ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Inverts the stored flag, so a missing preference gives firstCreate true.
     */
    public final void checkFirstCreate() {
        this.firstCreate = !TradePreferences.getInstance(null).getBoolean("dialogCreate", false);
    }

    public final void initView() {
        Window window = getWindow();
        window.setContentView(R.layout.tradeorder_dialog_orderpsw_alert);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes 90% of the screen width; on a 1080px-wide screen that is 972px, with
        // the fraction dropped by the int cast.
        attributes.width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        this.rootLayout = (LinearLayout) findViewById(R.id.rootView);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.passwordInput = (EditText) findViewById(R.id.etOrderPsw);
        this.confirmView = (TextView) findViewById(R.id.tv_comfin);
        this.cancelView = (TextView) findViewById(R.id.tv_to_cancle);
        this.closeButton = (ImageView) findViewById(R.id.close);
        this.contentCheckBox = (CheckBox) findViewById(R.id.cb_content);
        this.dividerView = findViewById(R.id.divider);
        this.dividerView1 = findViewById(R.id.divider1);
        this.columnLineView = findViewById(R.id.column_line);
        this.loadingView = (BaseLoadingView) findViewById(R.id.loading);
        this.fingerprintText = (TextView) findViewById(R.id.tv_toFingerprint);
        // Sets the initial state that setFingerprintVisible later respects.
        this.fingerprintText.setVisibility(TradeSettingsConfig.getInstance().labels.fingerprintHidden ? View.GONE : View.VISIBLE);
        bindTheme();
    }

    public final void initListeners() {
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // With a null callback nothing is confirmed and the dialog stays open.
                String obj = OrderPasswordDialog.this.passwordInput.getText().toString();
                // The soft keyboard is hidden after this check, whether or not the dialog closed.
                if (OrderPasswordDialog.this.callback != null && OrderPasswordDialog.this.callback.onConfirm(obj, OrderPasswordDialog.this.firstCreate, OrderPasswordDialog.this)) {
                    OrderPasswordDialog.this.dismiss();
                }
                ((InputMethodManager) OrderPasswordDialog.this.context.getSystemService("input_method")).hideSoftInputFromWindow(OrderPasswordDialog.this.passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                OrderPasswordDialog.this.dismiss();
                if (OrderPasswordDialog.this.callback != null) {
                    OrderPasswordDialog.this.callback.cancel();
                }
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                OrderPasswordDialog.this.dismiss();
                if (OrderPasswordDialog.this.callback != null) {
                    OrderPasswordDialog.this.callback.cancel();
                }
            }
        });
        this.contentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Unchecking sends false to onConfirm even when the preference would have given
                // true.
                OrderPasswordDialog.this.firstCreate = z;
            }
        });
        this.fingerprintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without calling callback.cancel(), then routes to the trade password
                // settings screen.
                OrderPasswordDialog.this.dismiss();
                RouterUtils.navigate("/tradeSettings/CommTradePasswordActivity");
            }
        });
    }

    /**
     * Changes only the checkbox's visibility; firstCreate keeps its current value.
     */
    public void setCheckBoxVisible(boolean z) {
        this.contentCheckBox.setVisibility(!z ? View.GONE : View.VISIBLE);
    }
}
