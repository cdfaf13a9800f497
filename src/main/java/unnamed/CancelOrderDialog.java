/*
 * Shows a modal cancel-order confirmation with a message, confirm and cancel buttons and an
 * optional quick-order checkbox, and reports the button choice through CancelOrderCallback. The
 * constructor inflates and looks up the views, themes them through ThemeManager, blocks closing by
 * an outside touch, then wires the listeners. Each step after the first uses view fields that
 * initViews assigns. Both buttons dismiss the dialog before calling back, and the checkbox writes
 * its state to a settings provider found through RouterUtils.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradecomm.R;

public class CancelOrderDialog extends Dialog {

    /**
     * Used in initViews to read the screen width from the resources.
     */
    public Context context;
    public String content;
    /**
     * 组成对话框框架的Layout
     */
    public LinearLayout frameLayout;

    public TextView titleView;
    public TextView contentView;

    public TextView confirmView;
    public TextView cancelView;

    public View dividerTop;
    public View dividerBottom;
    public View columnLine;
    public CheckBox fastEditCheckBox;

    /**
     * initViews must run first, because every field themed here is assigned there.
     */
    public void applyThemeToViews() {
        ThemeManager.getInstance().applyFrameBackground(frameLayout);
        ThemeManager.getInstance().applyTextColor(titleView);
        ThemeManager.getInstance().applyTextColor(contentView);

        ThemeManager.getInstance().applyDividerColor(dividerTop);
        ThemeManager.getInstance().applyDividerColor(dividerBottom);
        ThemeManager.getInstance().applyDividerColor(columnLine);
        ThemeManager.getInstance().applyCheckBoxTextColor(fastEditCheckBox);
        ThemeManager.getInstance().applyCheckBoxDrawable(fastEditCheckBox);
        ThemeManager.getInstance().applyTextColor(cancelView);
    }

    public CancelOrderCallback callback;

    /**
     * callback may be null, in which case the buttons only dismiss the dialog.
     */
    public CancelOrderDialog(Context context, String content, CancelOrderCallback callback) {
        super(context,R.style.tradecommdialog);
        this.context = context;
        this.content = content;
        this.callback = callback;
        initViews();
        applyThemeToViews();
        setCanceledOnTouchOutside(false);
        bindListeners();
    }

    public final void initViews() {
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(R.layout.tradeorder_dialog_cancel_order);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 80% of the screen width in pixels, truncated: a 1080 px screen gives 864
        // px.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

        frameLayout = (LinearLayout) findViewById(R.id.ll_dialog_frame);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);

        confirmView = (TextView) findViewById(R.id.tv_comfin);
        cancelView = (TextView) findViewById(R.id.tv_to_cancle);
        dividerTop = findViewById(R.id.divide1);
        dividerBottom = findViewById(R.id.divider1);
        columnLine = findViewById(R.id.column_line);
        fastEditCheckBox = (CheckBox) findViewById(R.id.cb_setFastEdit);
        // A null or empty content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        // When quick order is disabled in the default TradeOrderConfig, the checkbox is set to
        // GONE, so it takes no space in the layout.
        if(!TradeOrderConfig.getDefaultInstance().enableQuickOrder){
            fastEditCheckBox.setVisibility(View.GONE);
        }
    }

    public final void bindListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback runs with the dialog already
                // closing.
                CancelOrderDialog.this.dismiss();
                if (callback != null) {
                    callback.comfirm();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelOrderDialog.this.dismiss();
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
        fastEditCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The provider is looked up on every toggle; if none is registered at
                // commConfigPath, the change is not stored anywhere.
                ISettingsModConfigProvider provider =  (ISettingsModConfigProvider)RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
                if(provider != null){
                    // The value is stored inverted: checking the box turns show-profit off, and
                    // unchecking it turns show-profit on.
                    provider.setShowProfit(!isChecked);
                }
            }
        });
    }

    /**
     * Implemented by the caller to learn which button closed the dialog: each button click calls
     * one method, and closing the dialog any other way calls neither.
     */
    public interface CancelOrderCallback {

        /**
         * 取消
         */
        void cancel();

        /**
         * 确定
         */
        void comfirm();
    }
}
