/*
 * Handles the server reply to a login or trade password change and decides what comes next. A null
 * or rejected reply shows an error toast. An accepted reply either asks a first-login user whether
 * to go on to the trade password change, or shows a success toast, logs out of the broker trade
 * session where needed, turns off the matching fingerprint setting, opens the broker's
 * change-password page and closes this one. The type "2" marks a trade password; any other value
 * is treated as the login password.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.fennoto.loginmodule.R;
import com.fennoto.module.dataservice.socket.response.BaseResponse;

import java.util.Objects;

public class ChangePwdPresenter extends BaseChangePwdPresenter {


    public ChangePwdPresenter(ChangePwdView view) {
        super(view);
    }

    @Override
    public void handleChangePwdResponse(BaseResponse response, String type) {
        if (response == null) {
            view.showToastRes(R.string.btrade_mima_xiugai_shibai);
            return;
        } else if (ResponseHandler.handleRespone(response)) {
            final boolean isTradePassword = TextUtils.equals("2", type);
            final AccountOperations.PageType targetPage;
            if (isTradePassword) {
                targetPage = AccountOperations.PageType.CHANGE_TRADE_PASSWORD_PAGE;
            } else {
                targetPage = AccountOperations.PageType.CHANGE_LOGIN_PASSWORD_PAGE;
            }

            // On first login the result toast is skipped. Cancelling the dialog closes the page,
            // logs out and runs the fingerprint and page step. Confirming closes the page and
            // routes to the change-password screen with type "2" and fromPage "changeLoginPwd".
            if(view.isFirstLogin()) {
                String m = ResourceUtils.getString2(R.string.btrade_shouci_denglu);
                String quxiao = ResourceUtils.getString2(R.string.btrade_quxiao);
                String xiugai = ResourceUtils.getString2(R.string.btrade_xiugai);
                view.showConfirmDialog("", m, quxiao, xiugai, new CommonDialog.ConfirmCancelListener() {
                    @Override
                    public void cancel() {
                        view.closePage();
                        logoutBrokerTrade();
                        afterPasswordChange(isTradePassword, targetPage);
                    }

                    @Override
                    public void comfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("fromPage", "changeLoginPwd");
                        view.closePage();
                        RouterUtils.navigateWithBundle("/BrokerLogin/ChangePwdActivity", "data", bundle);
                    }
                });
                return;
            }

            boolean isTradeChange = "2".equals(type);
            if (isTradeChange) {
                view.showToastRes(R.string.btrade_jiaoyi_mima_xiugai_cg);

                // A trade-password change reached from the first-login confirm above carries
                // fromPage "changeLoginPwd", and only then is the broker session logged out as
                // well.
                if(TextUtils.equals(view.getFromPage(), "changeLoginPwd")) {
                    logoutBrokerTrade();
                }
            } else {
                view.showToastRes(R.string.btrade_comm_pwd_change_success);
                logoutBrokerTrade();
            }
            afterPasswordChange(isTradePassword, targetPage);
            view.closePage();
        } else {
            // The response is known to be non-null here, because the null case returned above.
            if (!TextUtils.isEmpty(response.errMsg)) {
                view.showToastString(response.errMsg);
            } else {
                view.showToastRes(R.string.btrade_mima_xiugai_shibai);
            }
        }
    }



    /**
     * Clears the fingerprint setting for whichever password changed. It then asks the operations
     * object for the current broker key to open targetPage; if none is created, only the
     * fingerprint reset happens.
     */
    public void afterPasswordChange(boolean isTradePassword, AccountOperations.PageType targetPage) {
        if (isTradePassword) {
            TradePrefs.setTradeFingerprintEnabled("", "", false);
        } else {
            TradePrefs.setLoginFingerprint("", "", false);
        }
        String brokerNo = BrokerAccountSession.getBrokerKey();
        AccountOperations accountOperations = TradeBasePresenterFactory.createOperations(brokerNo, view);
        if (accountOperations != null) {
            accountOperations.openPage(targetPage, brokerNo, "");
        }
    }

    public void logoutBrokerTrade() {
        // Does nothing if no IBTradeRouter service is registered.
        IBTradeRouter brokerTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
        if (Objects.nonNull(brokerTradeRouter)) {
            brokerTradeRouter.logoutBrokerTrade(BrokerAccountSession.getBrokerKey(), "ChangePwd");
        }
    }
}
