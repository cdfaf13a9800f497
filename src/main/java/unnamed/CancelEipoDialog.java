/*
 * Shows a cancel-subscription confirmation dialog that lists the accounts involved and themes
 * itself to match the app. The constructor builds the views, wires both buttons to this dialog and
 * then applies the theme. A presenter from EipoPresenterFactory drives the dialog through the
 * TradeOrderView callbacks. showAccountList fills the list, toast callbacks show centered toasts,
 * and hideLoading can close the hosting subscription-detail activity. Pressing confirm hands
 * control to the presenter; both buttons close the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.activity.CommEipoMySubscribeDetailActivity;
import com.fennoto.module.tradeeipo.adapter.CancelEipoDialogAdpter;

import java.util.List;

public class CancelEipoDialog extends Dialog implements View.OnClickListener, TradeOrderView {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Set in initView, which passes this dialog to EipoPresenterFactory.createAllotPresenter as
     * the view; onClick calls it when confirm is pressed.
     */
    public AccountBarPresenter presenter;
    public final Bundle bundle;

    public LinearLayout dialogFrame;
    public TextView titleView;
    public View columnLine;
    public View divider;
    public Button confirmButton;
    public Button cancelButton;
    public final String content;
    public CancelEipoDialogAdpter adapter;

    /**
     * initView has to run first because bindClicks and applyTheme use the button and layout fields
     * it fills. Calling them in another order would throw a NullPointerException.
     */
    public CancelEipoDialog(Context context, String content, Bundle bundle) {
        super(context, R.style.tradecommdialog);

        this.context = context;
        this.content = content;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bundle = bundle;

        initView();
        bindClicks();
        applyTheme();
    }

    private void bindClicks() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initView() {
        Window window = this.getWindow();
        window.setContentView(R.layout.tradeeipo_cancel_eipo_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of the screen width, truncated to int; a 1080 px wide display gives
        // 864 px.
        int width = (int)((double)(this.context.getResources().getDisplayMetrics().widthPixels) * 0.8D);
        params.width = width;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        this.dialogFrame = (LinearLayout)this.findViewById(R.id.ll_dialog_frame);
        this.titleView = (TextView)this.findViewById(R.id.tv_title);
        this.columnLine = this.findViewById(R.id.column_line);
        this.divider = this.findViewById(R.id.divider1);
        this.confirmButton = (Button)this.findViewById(R.id.tv_comfin);
        this.cancelButton = (Button)this.findViewById(R.id.tv_to_cancle);

        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.itemListView);
        // The adapter is attached before the presenter is created, so any account list the
        // presenter sends through showAccountList has a target.
        this.adapter = new CancelEipoDialogAdpter(context);
        recyclerView.setAdapter(this.adapter);

        this.titleView.setText(EipoConfig.getInstance().dialogTexts.cancelEipoTitle);
        presenter = EipoPresenterFactory.createAllotPresenter(this);
        // Hands the constructor's bundle to the presenter so it can rebuild its state from it.
        presenter.onRestoreState(bundle);

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showWarningDialog(String title, String message, boolean forceExitOnClose) {

    }

    @Override
    public void showOrderResult(String orderId, String status, String message) {

    }

    @Override
    public void showAccountList(List accounts) {
        // The presenter sends the account list here, and the dialog passes it to the adapter
        // without change.
        this.adapter.setData(accounts);

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void setLoadingState(boolean loading) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void setButtonEnabled(boolean enabled) {

    }

    @Override
    public void showConfirmDialog(String title, String message, boolean closeOnDismiss) {

    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public void setEmptyState(boolean show) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(String loadingInfo) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void hideLoading() {
        // The cast is guarded, so hosts of other types, and a detail activity that is already
        // finishing, are left alone. Otherwise the activity's back() is called.
        if (context instanceof CommEipoMySubscribeDetailActivity && !((CommEipoMySubscribeDetailActivity) context).isFinishing()) {
            ((CommEipoMySubscribeDetailActivity) context).back();
        }
    }

    @Override
    public void showTip(String stockCode, String accountId) {

    }

    @Override
    public void showToastString(String message) {
        // Every toast callback in this dialog ends here and shows a centered toast using the host
        // context.
        JToast.toastCenter(context, message, 2);

    }

    @Override
    public void updateCounts(int applied, int allowed, int applying) {

    }

    /**
     * The cancel button gets the theme text color but the confirm button does not, so confirm
     * keeps its layout color.
     */
    public void applyTheme() {
        ThemeManager.getInstance().applyBackground(dialogFrame);
        ThemeManager.getInstance().applyTextColor(titleView);
        ThemeManager.getInstance().applyDividerColor(divider);
        ThemeManager.getInstance().applyDividerColor(columnLine);
        ThemeManager.getInstance().applyTextColor(cancelButton);
    }

    @Override
    public void onClick(View v) {
        // The cancel button only closes the dialog. The confirm button calls presenter.onResume
        // with the host context first and then closes it.
        int id = v.getId();
        if(id == R.id.tv_to_cancle){
            dismiss();
        }
        if(id == R.id.tv_comfin){
            presenter.onResume(context);
            dismiss();
        }
    }

    @Override
    public void showToastRes(int resId) {
        // Looks up the resource string and shows it through the same centered-toast path.
        showToastString(ResourceUtils.getString2(resId));
    }

    @Override
    public void showToastCenterPic(String text, int drawableRes) {
        // drawableRes is not used, so only the text is shown.
        showToastString(text);
    }
}
