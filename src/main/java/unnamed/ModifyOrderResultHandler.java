/*
 * Checks a modify-order request and, when allowed, opens the modify screen by handing the order
 * data to the view. handle runs the trade service's convertCancel check. It then proceeds, shows
 * an acknowledge-only or confirmable dialog, or toasts the error. proceedModifyOrder and
 * launchModifyOrder package the data into a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradeorder.view.PlaceOrderCheckListDialog;

public class ModifyOrderResultHandler extends NavigationHandler {
    public OrderTradeView view;

    public ModifyOrderResultHandler(OrderTradeView view) {
        this.view = view;
    }

    @Override
    public void handle(Context activity, ModifyOrderData params) {
        BaseResult checkResult = TradeBasePresenterFactory.createTradeService(view).convertCancel(params);
        if(checkResult.result) {
            proceedModifyOrder(activity, params);
        } else if (checkResult.isShowDialog && !TextUtils.isEmpty(checkResult.errMsg)) {
            // With onlyShowEditOrderConfirmBtn the message is only acknowledged: the confirm
            // listener is empty, so the order is not modified.
            if (checkResult.onlyShowEditOrderConfirmBtn) {
                view.showBrokerConfirm("", checkResult.errMsg, new CommonDialog.ConfirmListener() {
                    @Override
                    public void comfirm() {

                    }
                });
            } else {
                PlaceOrderCheckListDialog tipDialog = new PlaceOrderCheckListDialog(activity,checkResult.errMsgList);
                tipDialog.show();
                tipDialog.setOnDialogCilckListener(new PlaceOrderCheckListDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Only confirming the checklist dialog continues the modification;
                        // cancelling does nothing.
                        proceedModifyOrder(activity, params);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else {
            if (!TextUtils.isEmpty(checkResult.errMsg)) {
                view.showToastString(checkResult.errMsg);
            }
        }
    }

    public void launchModifyOrder(Context activity, ModifyOrderData params) {
        Bundle bundle = new Bundle();
        // The order data travels under the key ModifyOrderInfo; with no view the bundle is
        // dropped.
        bundle.putSerializable("ModifyOrderInfo", params);
        if (view != null) {
            view.showExtraInfo(bundle);
        }
    }

    public void proceedModifyOrder(Context activity, ModifyOrderData params){
        launchModifyOrder(activity, params);
    }
}
