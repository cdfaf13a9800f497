/*
 * A base fragment that keeps the host context, unregisters itself from EventBus when it stops or
 * is destroyed, and provides loading dialogs and toasts through LoadingToast. Every dialog and
 * toast method uses the context stored in onAttach, so these methods need an attached fragment.
 * The full-screen AutoDismissLoadingDialog is created once and reused. The MessageLoadingDialog is
 * dropped when dismissed and created again by the next showLoadingDialog call.
 */
package com.fennoto.module.tradebase.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradecomm.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.MessageLoadingDialog;
import unnamed.AutoDismissLoadingDialog;
import unnamed.LoadingToast;

public class TradeBaseFragment extends Fragment implements LoadingToast {

    protected Context context;
    public FragmentActivity mActivity;
    /**
     * 为 true 时 onStop 不反注册 EventBus
     */
    public boolean onStopUnregister;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast means the host must be a FragmentActivity; any other context throws
        // ClassCastException here.
        this.mActivity = (FragmentActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means fragments that never registered skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unless onStopUnregister is true, events stop arriving once the fragment stops. A
        // subclass that wants events again must register again.
        if (EventBus.getDefault().isRegistered(this) && !onStopUnregister) {
            EventBus.getDefault().unregister(this);
        }
    }

    AutoDismissLoadingDialog loadingDialog2;

    public void showFullLoading() {
        // Does nothing when there is no activity, or when it is finishing or destroyed, so no
        // dialog is shown over a window that is going away.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (loadingDialog2 == null)
            loadingDialog2 = new AutoDismissLoadingDialog(context);
        loadingDialog2.show();
    }

    public void dismissLoadingDialog() {
        // The MessageLoadingDialog is released after dismissal and rebuilt on the next
        // showLoadingDialog, while the AutoDismissLoadingDialog is kept.
        if (this.loadingDialog != null) {
            loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        // The same activity checks guard the dismiss of the reused dialog. The dialog is only
        // dismissed while it is actually showing.
        if (loadingDialog2 != null && loadingDialog2.isShowing()
                && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()){
            loadingDialog2.dismiss();
        }
    }

    public MessageLoadingDialog loadingDialog;

    /**
     * 显示加载框（无文字）
     **/
    public void showLoadingDialog() {
        // Passes an empty message so that the dialog shows no text.
        showLoadingDialog("");
    }

    /**
     * 显示加载框（有文字）
     **/
    public void showLoadingDialog(String msg) {
        // The existing dialog is reused, so a repeated call only changes its message.
        if (this.loadingDialog == null) {
            this.loadingDialog = new MessageLoadingDialog(context);
        }
        loadingDialog.setMessage(msg);
    }

    @Override
    public void showToastRes(int tips) {
        JToast.toastCenter(context, context.getString(tips), 2);
    }

    @Override
    public void showToastString(String content) {
        JToast.toastCenter(context, content, 2);
    }

    @Override
    public void showToastCenterPic(String msg, int drawable) {
        // Builds a custom centred toast from a layout inflated with the application base context.
        // The drawable argument is a resource id, and the toast stays up for LENGTH_LONG.
        Toast toast = new Toast(context.getApplicationContext());
        View inflate = LayoutInflater.from(BaseApplication.baseContext).inflate(R.layout.tradecomm_center_success_layout, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_pic);
        TextView tvTips = (TextView) inflate.findViewById(R.id.tv_tips_text);
        imageView.setImageResource(drawable);
        tvTips.setText(msg);
        toast.setView(inflate);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
