/*
 * Base RecyclerView holder that keeps its ViewBinding and Context and also acts as a LoadingToast,
 * so an item can show a loading dialog or centred toasts by itself. Subclasses implement bindData,
 * and bind forwards to it.
 */
package com.fennoto.module.tradebase.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.utils.JToast;

import unnamed.MessageLoadingDialog;
import unnamed.LoadingToast;

public abstract class BaseViewHolderRv<T, V extends ViewBinding> extends RecyclerView.ViewHolder implements LoadingToast {
    public Context context;
    public ViewBinding binding;
    public MessageLoadingDialog loadingDialog;

    public BaseViewHolderRv(Context context, ViewBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    public abstract void bindData(int position, T data);

    /**
     * 数据绑定到控件上
     */
    public void bind(int position, T data) {
        bindData(position, data);
    }

    @Override
    public void showLoadingDialog(String message) {
        // Shows nothing unless context is an Activity that is not finishing, so a non-activity
        // context makes this call do nothing. The dialog is created once per holder and then
        // reused.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new MessageLoadingDialog(context);
            }
            loadingDialog.setMessage(message);
        }

    }

    @Override
    public void dismissLoadingDialog() {
        // Unlike showLoadingDialog, dismissing does not check the activity's state.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToastString(String string) {
        JToast.toastCenter(context, string, 2);
    }

    @Override
    public void showToastRes(int tips) {
        JToast.toastCenter(context, context.getString(tips), 2);
    }

    @Override
    public void showToastCenterPic(String msg, int drawable) {
        JToast.toastCenter(context, msg, 2);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }
}
