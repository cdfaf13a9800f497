/*
 * Drives a change-password screen: it validates the three entered passwords, sends the change
 * request, and on the reply shows toasts, turns off a fingerprint setting, opens a follow-up page
 * and closes the screen. The type string "2" marks a trade password throughout and any other value
 * a login password. The type decides numeric input, the six-digit rule, which fingerprint setting
 * is cleared and whether the broker session is logged out. All user feedback goes through the view
 * field.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.fennoto.loginmodule.R;
import com.fennoto.module.dataservice.socket.request.ChangePwdRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.ChangePwdResponse;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 修改密码
 *
 */
public class BaseChangePwdPresenter extends SizedHintBase {

    /**
     * Screen the presenter reports to; every toast, dialog, input field and page close goes
     * through it.
     */
    public ChangePwdView view;

    public BaseChangePwdPresenter(ChangePwdView view) {
        this.view = view;
    }

    @Override
    public void setPrompts(final String oldPwd, final String newPwd, final String confirmPwd, final String type) {
        // When validation fails nothing is sent and no loading dialog appears, because
        // validateInput has already shown its toast.
        if (!validateInput(oldPwd, newPwd, confirmPwd, type)) return;

        view.showLoadingDialog();
        // The request is built and sent in process, and its result reaches onResult, which
        // dismisses the loading dialog shown above before handling the response.
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public ChangePwdResponse process(Object data) {
                ChangePwdRequestParams params = new ChangePwdRequestParams();
                // The language code is sent upper-cased.
                params.language = LanguageUtils.getLanguage().toUpperCase();
                params.new_password = newPwd;
                params.pwd = oldPwd;
                params.type = type;
                // The hook's return value is ignored, so an override must change the given params
                // object in place.
                prepareParams(params);
                return TradeServiceRouter.getInstance().modPass(params);
            }

            @Override
            public void onResult(Object data) {
                handleResult((ChangePwdResponse) data);
            }

            public void handleResult(ChangePwdResponse data) {
                view.dismissLoadingDialog();
                handleChangePwdResponse(data, type);
            }
        });
    }

    @Override
    public void reset() {
        view.appendLastChangeText("");
    }

    @Override
    public void loadData(Context context) {
        String account = BrokerAccountSession.getCurrentAccount();
        // Prepares this screen for the current broker account under the page key "CHANGEPWD".
        TradeBasePresenterFactory.getInstance().preparePage(context, account, "CHANGEPWD");
    }

    @Override
    public void openPage(Context context, boolean isloginInExited, String action) {
        // When the login has exited and the config does not require login, only a confirm dialog
        // is shown and the page stays open.
        if (isloginInExited && !AppConfigManager.getInstance().loginConfig.requireLogin) {
            showConfirmDialog(context);
        } else if (TextUtils.isEmpty(action)) { // action为空默认为不需要跳转
            view.closePage();
        } else if (Pattern.compile("passwordLogin|fingerprintLogin").matcher(action).find()) {
            IBTradeRouter iBTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
            if (Objects.nonNull(iBTradeRouter)) iBTradeRouter.logoutBrokerTrade(BrokerAccountSession.getCurrentAccount(),"");
            view.closePage();
        } else {
            view.closePage();
        }

    }

    @Override
    public void onMessage(String message) {
        // Only the message "2" switches the three fields to numeric passwords, and any other
        // message keeps the input types set so far.
        if (TextUtils.equals("2", message)) {
            // 类型为2时，密码输入框只允许输入数字密码
            view.getEditText(ChangePwdView.ViewId.OLD_EDITTEXT).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            view.getEditText(ChangePwdView.ViewId.NEW_EDITTEXT).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            view.getEditText(ChangePwdView.ViewId.CONFIRM_EDITTEXT).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    /**
     * 子类修改参数
     */
    public ChangePwdRequestParams prepareParams(ChangePwdRequestParams params) {
        return params;
    }

    /**
     * 输入验证
     */
    public boolean validateInput(String oldPwd, String pwd, String confirmPwd, String type) {
        // Checks run in a fixed order and stop at the first failure, so one toast at most is
        // shown: empty old, empty new, empty confirm, mismatch, new equal to old, then length for
        // type "2".
        if (oldPwd.equals("")) {
            view.showToastString(AppConfigManager.getInstance().loginConfig.oldPwdEmptyMsg);
            return false;
        }
        if (pwd.equals("")) {
            view.showToastString(AppConfigManager.getInstance().loginConfig.newPwdEmptyMsg);
            return false;
        }
        if (confirmPwd.equals("")) {
            view.showToastString(AppConfigManager.getInstance().loginConfig.confirmPwdEmptyMsg);
            return false;
        }
        if (!pwd.equals(confirmPwd)) {
            view.showToastRes(R.string.btrade_comm_pwd_confirm_error);
            return false;
        }
        if (pwd.equals(oldPwd)) {
            view.showToastRes(R.string.btrade_comm_pwd_same_error);
            return false;
        }
        if ("2".equals(type)) {
            // Example: type "2" with new and confirm "12345" fails here while "123456" passes;
            // other types have no length rule.
            if (pwd.length() != 6 || confirmPwd.length() != 6) {
                view.showToastRes(R.string.btrade_comm_trade_pwd_6_length);
                return false;
            }
        }
        return true;
    }

    /**
     * 修改密码结果
     * @param response
     * @param type 2：交易密码，其他：登录密码
     */
    public void handleChangePwdResponse(BaseResponse response, String type) {
        // A null response is treated as failure and gets the generic failure toast.
        if (response == null) {
            // 修改密码失败
            view.showToastRes(R.string.btrade_mima_xiugai_shibai);
        } else if (ResponseHandler.handleRespone(response)) {
            // Success path: the page type starts as the login-password page and is switched below
            // for a trade password.
            String account = BrokerAccountSession.getCurrentAccount();
            AccountOperations.PageType pageType = AccountOperations.PageType.CHANGE_LOGIN_PASSWORD_PAGE;
            boolean needReset = false;
            // type 2：交易密码，其他：登录密码
            if ("2".equals(type)) {
                needReset = false;
                // 修改交易密码成功
                pageType = AccountOperations.PageType.CHANGE_TRADE_PASSWORD_PAGE;
                view.showToastRes(R.string.btrade_comm_trade_pwd_change_success);
            } else {
                // Changing the login password also logs the broker trade session out with reason
                // "ChangePwd" when the router is available.
                needReset = true;
                // 提示修改密码成功
                view.showToastRes(R.string.btrade_comm_pwd_change_success);
                IBTradeRouter iBTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (Objects.nonNull(iBTradeRouter)) iBTradeRouter.logoutBrokerTrade(account,"ChangePwd");;
            }

            // needReset is true only for login passwords and picks which fingerprint setting is
            // turned off for the account.
            if (needReset) {
                // 登录密码修改成功
                TradePrefs.setLoginFingerprint(account, "", false);
            } else {
                // 交易密码修改成功
                TradePrefs.setTradeFingerprintEnabled(account, "", false);
            }

            AccountOperations accountOperations = TradeBasePresenterFactory.createOperations(account, view);
            // With no operations object the trade fingerprint is turned off instead of opening the
            // follow-up page; for a trade password this repeats the step above.
            if (accountOperations != null) {
                accountOperations.openPage(pageType, account, "");
            } else {
                TradePrefs.setTradeFingerprintEnabled(account, "", false);
            }

            // The screen closes after every successful change, whether or not a page was opened.
            view.closePage();
        } else if (response.errMsg == null  || TextUtils.isEmpty(response.errMsg)) {
            // A server error with no message falls back to the generic failure toast; otherwise
            // the server text is shown as is.
            view.showToastRes(R.string.btrade_mima_xiugai_shibai);
        } else {
            view.showToastString(response.errMsg);
        }
    }

    public void showConfirmDialog(Context context) {
        // The confirm listener does nothing, so the dialog only informs and the page is left as it
        // is.
        new CommonDialog(context, AppConfigManager.getInstance().loginConfig.confirmDialogMsg, "", new CommonDialog.ConfirmListener() {
            @Override
            public void comfirm() {
            }
        }).show();
    }
}
