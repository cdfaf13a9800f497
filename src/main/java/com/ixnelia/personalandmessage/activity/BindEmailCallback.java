/*
 * Handles the reply to the type 1 bindEmail request that CheckBindEmailCallback sends once the
 * check passes, and reaches the activity through checkCallback.activity. Result 1 saves the email
 * in the user context under u_email. It then finishes the activity with result code 30 and
 * bindEmailSuccessfull set to true. Code -491 opens a dialog whether it comes back as a success
 * result or as a failure number. That dialog's confirm button sends a type 2 bind through a rebind
 * listener that holds this callback, and any other failure is toasted.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.service.newstockService.response.ResponseBindEmailResult;

class BindEmailCallback extends BaseCallBack<ResponseBindEmailResult> {

    /**
     * Public so that the rebind listeners and their callbacks can follow
     * bindCallback.checkCallback.activity back to the same activity.
     */
    public final CheckBindEmailCallback checkCallback;

    public BindEmailCallback(CheckBindEmailCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onSuccess(ResponseBindEmailResult response) {
        // Closed first so that every outcome leaves no loading dialog up, including a null
        // response and a result that is neither 1 nor -491, which do nothing else.
        SetEmailActivity.getLoadingDialog(checkCallback.activity).dismiss();
        if(response != null) {
            if (response.getResult() == 1) {
                checkCallback
                    .activity
                    .mUserContext
                    .setString("u_email", SetEmailActivity.getEmail(checkCallback.activity));
                Intent intent = new Intent();
                intent.putExtra("bindEmailSuccessfull", true);
                checkCallback.activity.setResult(30, intent);
                checkCallback.activity.finish();
            } else if(response.getResult() == -491) {
                final View rebindView =
                    View.inflate(checkCallback.activity, R.layout.personal_dialog_cleancache, null);
                final CleanCacheDialog dialog = new CleanCacheDialog(checkCallback.activity, rebindView, R.style.mydialog);
                dialog.setContentView(rebindView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                final TextView content = (TextView) rebindView.findViewById(R.id.tv_content);
                // The tv_comfin view is labelled confirm and starts the rebind, while tv_cancel is
                // labelled cancel and only closes the dialog.
                final TextView keep = (TextView) rebindView.findViewById(R.id.tv_comfin);
                final TextView confirm = (TextView) rebindView.findViewById(R.id.tv_cancel);
                content.setText(R.string.has_binded_email_tip);
                confirm.setText(R.string.cancel);
                keep.setText(R.string.confirm);
                // This listener's reply goes to ConfirmRebindCallback, which ends the activity the
                // same way result 1 does here.
                keep.setOnClickListener(new ConfirmRebindClickListener(this));
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(int errorNo,final String errorMess,final String msgId) {
        SetEmailActivity.getLoadingDialog(checkCallback.activity).dismiss();
        // Only failure number -491 gets the dialog. Its confirm uses FailureRebindClickListener
        // and its cancel uses CancelRebindClickListener, which is given this dialog, unlike the
        // inline cancel above.
        if(errorNo == -491) {
            final View rebindView =
                View.inflate(checkCallback.activity, R.layout.personal_dialog_cleancache, null);
            CleanCacheDialog dialog = new CleanCacheDialog(checkCallback.activity, rebindView, R.style.mydialog);
            dialog.setContentView(rebindView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            final TextView content = (TextView) rebindView.findViewById(R.id.tv_content);
            final TextView keep = (TextView) rebindView.findViewById(R.id.tv_comfin);
            final TextView confirm = (TextView) rebindView.findViewById(R.id.tv_cancel);
            content.setText(R.string.has_binded_email_tip);
            confirm.setText(R.string.cancel);
            keep.setText(R.string.confirm);
            keep.setOnClickListener(new FailureRebindClickListener(this));
            confirm.setOnClickListener(new CancelRebindClickListener(this, dialog));
        } else {
            JToast.toast(checkCallback.activity, errorMess);
        }
    }
}
