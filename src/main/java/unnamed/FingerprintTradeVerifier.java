/*
 * Base class for trade verification that adds two dialogs on top of the password and fingerprint
 * checks supplied by subclasses. The first dialog offers the trade password after too many
 * fingerprint attempts. Its cancel reports an error to the callback, and its confirm hands off to
 * onVerifyResult with focusFingerprint true. The second dialog, for changed fingerprints, also
 * routes confirm to onVerifyResult and then saves credentials with both flags false. Both dialogs
 * are registered with DialogManager before they are shown.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.tradebase.R;

public abstract class FingerprintTradeVerifier extends ResponseHandler {
    /**
     * Cached dialog, paired with the context it was built for; it is public, so other code can
     * read or replace it.
     */
    public ConfirmDialog fingerprintDialog;
    private Context fingerprintDialogContext;
    private CallBack fingerprintDialogCallBack;

    public abstract boolean isTradePasswordValid(String password);
    public abstract void verifyWithPassword(Context context, String password, CallBack callBack);
    public abstract void startTradeVerify(Context context, CallBack callBack);
    public abstract void onVerifyResult(Context context, boolean focusFingerprint, CallBack callBack);

    /**
     * 指纹验证次数过多时，弹窗提示改用交易密码验证
     */
    public void showFingerprintVerifyDialog(final Context context, final CallBack callBack) {
        // Reused while the context stays the same and rebuilt for a new context. Its handlers
        // report to the callBack of the latest call.
        fingerprintDialogCallBack = callBack;
        // Contexts are compared by reference, so any different Context object, even one that is
        // equal, builds a new dialog.
        if (fingerprintDialog == null || fingerprintDialogContext != context) {
            fingerprintDialogContext = context;
            fingerprintDialog = new ConfirmDialog(context, ResourceUtils.getString2(R.string.btrade_trade_zhiwenyanzhengcishuguoduo)
                    , ResourceUtils.getString2(R.string.btrade_jiaoyimimayanzheng), new ConfirmDialog.ConfirmListener() {
                @Override
                public void cancel() {
                    // Cancel reports the fixed code local_error_13 with an empty message.
                    fingerprintDialogCallBack.onError("local_error_13", "");
                }

                @Override
                public void comfirm() {
                    // This context is the one captured when the dialog was built, which is the
                    // same object as fingerprintDialogContext.
                    onVerifyResult(context, true, fingerprintDialogCallBack);
                }
            });

            // Registration happens only when a dialog is built, so a reused dialog is not added to
            // DialogManager twice.
            DialogManager.getInstance().addDialog(fingerprintDialog);
        }

        // Keeps repeated calls from showing a dialog that is already visible.
        if (!fingerprintDialog.isShowing()) {
            fingerprintDialog.show();
        }
    }

    /**
     * True when the account's two-factor authentication is on (the user info's isUn2fa "Y"), as
     * the first commit's TradeUnlockHandler overrides it; the device list then refuses unbinding.
     */
    public boolean isTwoFactorEnabled() {
        // TextUtils.equals accepts a null isUn2fa and returns false for it.
        return android.text.TextUtils.equals(TradeUserSession.getCurrent().getUserInfo().isUn2fa, "Y");
    }

    public boolean supportsFingerprint() {
        // Defaults to false; subclasses may override it.
        return false;
    }

    /**
     * 指纹改变了, 输入交易密码
     */
    public void showFingerprintChangedDialog(final Context context, final CallBack callBack) {
        String title = ResourceUtils.getString2(R.string.btrade_tishi);
        String content = ResourceUtils.getString2(R.string.btrade_check_fingerprint_changes_trade);

        // Unlike the cached fingerprint dialog, a new CommonDialog is built on every call.
        CommonDialog dialog = new CommonDialog(context, content, title, new CommonDialog.ConfirmCancelListener() {
            @Override
            public void comfirm() {
                onVerifyResult(context, true, callBack);
                // Credentials are saved with both flags false only after onVerifyResult has been
                // started.
                FingerprintAuthHelper.getInstance(context).saveCredentials(false, false);
            }

            // Cancel does nothing, so the callback gets no result when the user declines.
            @Override
            public void cancel() {

            }
        });
        DialogManager.getInstance().addDialog(dialog);
        // Labels are set after construction and before show, so they appear the first time the
        // dialog is displayed.
        dialog.setButtonTexts(ResourceUtils.getString2(R.string.cancel), ResourceUtils.getString2(R.string.btrade_use_trade_pwd));
        dialog.show();
    }
}
