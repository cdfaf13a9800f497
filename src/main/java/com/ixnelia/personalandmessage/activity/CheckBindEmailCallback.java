package com.ixnelia.personalandmessage.activity;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.velverio.market.service.newstockService.MarketNewStockService;

/**
 * Step two of the chain. Result 1 moves straight on to the type 1 bind and leaves the loading
 * dialog open for BindEmailCallback to close. Other results dismiss the dialog and toast the server message.
 */
class CheckBindEmailCallback extends BaseCallBack<BaseResponseBean> {

    public final SetEmailActivity activity;

    public CheckBindEmailCallback(SetEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponseBean response) {

        if (response != null) {
            if(response.getResult() == 1) {
                MarketNewStockService
                    .getInstance()
                    .bindEmail(
                            AccountUtils.getRequestSmart(activity),
                            SetEmailActivity.getEmail(activity),
                            1,
                            new BindEmailCallback(this)
                    );
            } else {
                SetEmailActivity.getLoadingDialog(activity).dismiss();
                JToast.toast(activity, response.getMsg());
            }
        }
    }

    @Override
    public void onFailure(int errorNo,final String errorMess,final String msgId) {
        // A failure ends the chain here, so the loading dialog must be dismissed in this method.
        SetEmailActivity.getLoadingDialog(activity).dismiss();
        JToast.toast(activity, errorMess);
    }
}
