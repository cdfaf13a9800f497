/*
 * Handles the reply to the type 2 bind that ConfirmRebindClickListener sends, and reaches the
 * activity through clickListener.bindCallback.checkCallback.activity. Result 1 saves the email
 * under u_email and finishes the activity with result code 30 and bindEmailSuccessfull set to
 * true, the same outcome as a direct bind. Any other result, a null response or a failure leaves
 * the activity as it is.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.velverio.market.service.newstockService.response.ResponseBindEmailResult;

class ConfirmRebindCallback extends BaseCallBack<ResponseBindEmailResult> {

    public final ConfirmRebindClickListener clickListener;

    public ConfirmRebindCallback(ConfirmRebindClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(ResponseBindEmailResult response) {
        if(response != null) {
            if (response.getResult() == 1) {
                clickListener
                    .bindCallback
                    .checkCallback
                    .activity
                    .mUserContext
                    .setString("u_email", SetEmailActivity.getEmail(clickListener.bindCallback.checkCallback.activity));
                Intent intent = new Intent();
                intent.putExtra("bindEmailSuccessfull", true);
                clickListener.bindCallback.checkCallback.activity.setResult(30, intent);
                clickListener.bindCallback.checkCallback.activity.finish();
            }
        }
    }

    @Override
    public void onFailure(int errorNo,final String errorMess,final String msgId) {
    }
}
