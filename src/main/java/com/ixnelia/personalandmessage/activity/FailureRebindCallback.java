/*
 * Handles the reply to the type 2 bind that FailureRebindClickListener sends after -491 arrived as
 * a failure number. Result 1 stores the email under u_email through
 * clickListener.bindCallback.checkCallback.activity. It then finishes that activity with result
 * code 30 and bindEmailSuccessfull true. Other results, a null response and failures change
 * nothing.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.velverio.market.service.newstockService.response.ResponseBindEmailResult;

class FailureRebindCallback extends BaseCallBack<ResponseBindEmailResult> {

    public final FailureRebindClickListener clickListener;
    public FailureRebindCallback(FailureRebindClickListener clickListener) {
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
