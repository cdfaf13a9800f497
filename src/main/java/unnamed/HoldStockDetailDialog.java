/*
 * Shows a centered dialog that lists order detail rows in a RecyclerView through
 * CommOrderDetailAdapter, with a title, a confirm button and an optional cancel button.
 * Construction inflates and sizes the layout, themes the views, attaches the adapter and wires the
 * buttons, in that order, because the later steps use views that initViews finds. The title,
 * confirm and cancel texts are applied after that, and rows arrive later through setOrderDetails.
 * The class also implements LoadingToast: it keeps one lazily created MessageLoadingDialog and
 * shows centered toasts.
 */
package unnamed;

import com.evdevan.comm.utils.JToast;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.ScreenUtils;
import com.evdevan.comm.utils.system.DeviceInfoHelper;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.view.dialog.CommOrderDetailAdapter;

import java.util.List;

public class HoldStockDetailDialog extends Dialog implements LoadingToast {

    /**
     * 交易添加的dialog 的布局Layout
     */
    public RelativeLayout frameLayout;

    public TextView titleView;
    public TextView lineView;

    public TextView cancelButton;
    public TextView extraView;

    public TextView confirmButton;
    public RecyclerView recyclerView;

    /**
     * Null until the first showLoadingDialog call, then reused by every later call.
     */
    public MessageLoadingDialog loadingDialog;

    public Context context;
    public CommOrderDetailAdapter adapter;

    /**
     * The last list passed to setOrderDetails, or null before any call.
     */
    public List orderDetails;

    public void applyStyles() {
        ThemeManager.getInstance().applyFrameBackground(frameLayout);
        ThemeManager.getInstance().applyTextColor(titleView);
        ThemeManager.getInstance().applyDividerColor(lineView);

        ThemeManager.getInstance().applyTextColor(cancelButton);
        // extraView is styled with the divider color, not the text color.
        ThemeManager.getInstance().applyDividerColor(extraView);
    }

    /**
     * Passes an empty cancel text, so the cancel button starts hidden.
     */
    public HoldStockDetailDialog(Context context, String title, String confirm) {
        this(context, title, confirm, "");
    }

    /**
     * Passes a null callback.
     */
    public HoldStockDetailDialog(Context context, String title, String confirm, String cancel) {
        this(context, title, confirm, cancel, null);
    }

    public HoldStockDetailDialog(Context context, String title, String confirm, String cancel, HoldDialogCallback callback) {
        super(context, R.style.mydialog);
        this.context = context;
        initViews();
        applyStyles();
        initAdapter();
        bindClicks();
        // A null or empty title or confirm text keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(confirm)) {
            confirmButton.setText(confirm);
        }
        // A null or empty cancel text hides the cancel button with GONE; any other text is set on
        // the button and makes it visible.
        if (TextUtils.isEmpty(cancel)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(cancel);
            cancelButton.setVisibility(View.VISIBLE);
        }
        setListener(callback);
    }

    private void initAdapter() {
        adapter = new CommOrderDetailAdapter(context);
        // With the default LinearLayoutManager orientation, rows stack vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void bindClicks() {

        // Both buttons only dismiss the dialog; neither one invokes a callback.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HoldStockDetailDialog.this.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HoldStockDetailDialog.this.dismiss();
            }
        });
    }

    private void initViews() {
        View layout = View.inflate(context, R.layout.tradeassets_dialog_holdstock_detail, null);
        // Called before screenHeight is read below.
        DeviceInfoHelper.initDeviceInfo(context);
        int height;
        // A screen height of 0 px, or one shorter than 400 dp, gets a fixed 300 dp dialog height.
        // Taller screens get 70% of the screen height, so a 2000 px screen gives 1400 px. The
        // width wraps the content.
        if (DeviceInfoHelper.screenHeight == 0 || DeviceInfoHelper.screenHeight < ScreenUtils.dip2px(400)) {
            height = ScreenUtils.dip2px(300);
        } else {
            height = (int) ((DeviceInfoHelper.screenHeight) * 0.7);
        }
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

        frameLayout = (RelativeLayout) findViewById(R.id.rl_order_detail_frame);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        titleView = (TextView) findViewById(R.id.tv_title);
        lineView = (TextView) findViewById(R.id.tv_line);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        extraView = (TextView) findViewById(R.id.tv_1);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
    }

    public void setListener(HoldDialogCallback callback) {
    }

    /**
     * The same list is handed to the adapter; the adapter is created in the constructor, so this
     * can be called at any time after construction.
     */
    public void setOrderDetails(List orderDetails) {
        this.orderDetails = orderDetails;

        adapter.setItems(orderDetails);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Creates the loading dialog on first use; later calls only change the message on that
        // same instance.
        if (loadingDialog == null) {
            loadingDialog = new MessageLoadingDialog(context);
        }
        loadingDialog.setMessage(msg);
    }

    @Override
    public void showLoadingDialog() {
        // Uses an empty message.
        showLoadingDialog("");
    }

    @Override
    public void dismissLoadingDialog() {
        // Closes the loading dialog if one was ever created, then always dismisses this dialog
        // too.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        dismiss();
    }

    @Override
    public void showToastCenterPic(String msg, int drawable) {
        // The drawable argument is not used; the message appears as a plain centered toast.
        JToast.toastCenter(context, msg, 2);
    }

    @Override
    public void showToastRes(int tips) {
        // tips is a string resource id, resolved through the stored context.
        JToast.toastCenter(context, context.getString(tips), 2);
    }

    @Override
    public void showToastString(String content) {
        JToast.toastCenter(context, content, 2);
    }

    public interface HoldDialogCallback {
    }
}
