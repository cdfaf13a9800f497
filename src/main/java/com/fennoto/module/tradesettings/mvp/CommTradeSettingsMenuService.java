/*
 * Handles taps on trade settings menu rows: openSettingsMenu dispatches on the row type to
 * password pages, the device unbinding list, option pickers or the fingerprint flow. The
 * fingerprint flow runs handleFingerprintLogin, then startFingerprintCheck, then
 * onFingerprintChecked, which hands control to FingerprintAuthHelper with a
 * FingerprintAuthCallback. That callback and AuthResultCallback report back through
 * postSettingChanged. Results reach the screen only as TradeSettingItem events on the default
 * EventBus, carrying the row key as title. The service also acts as the LoadingToast passed to the
 * fingerprint verifier, routing its messages to centered JToast toasts.
 */
package com.fennoto.module.tradesettings.mvp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService;
import com.fennoto.module.tradesettings.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BrokerAccountSession;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.CommonDialog;
import unnamed.FingerprintTradeVerifier;
import unnamed.LoadingToast;
import unnamed.OnDateSelectListener;
import unnamed.TradeBasePresenterFactory;
import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.ThemeManager;
import unnamed.FingerprintAuthHelper;
import unnamed.TradeSettingItem;
import unnamed.TradeSettingsConfig;
import unnamed.TradeUserSession;

public class CommTradeSettingsMenuService implements ITradeSettingsMenuService, LoadingToast {
    public ISettingsModConfigProvider configProvider;

    public CommTradeSettingsMenuService() {
        this.configProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
    }

    @Override
    public void init(Context context) {
    }

    public void showOnlineTimePicker(Context context, String key, String value) {
        // Options come from the shared config labels; SIEFA_TradeSettingsMenuService overrides
        // this with a fixed list.
        showOptionPicker(context, Arrays.asList(TradeSettingsConfig.getInstance().labels.onlineTimeOptions), key, value);
    }

    public void openChangeLoginPassword(Context context) {
        Bundle bundle = new Bundle();
        // Login and trade password changes open the same route; only this type value, "1" here and
        // "2" in openChangeTradePassword, tells them apart.
        bundle.putString("type", "1");
        RouterUtils.navigateWithBundle("/BrokerLogin/ChangePwdActivity", "data", bundle);
    }

    public void openFaceIdSettings(Context context, boolean enable) {
    }

    public void openChangeTradePassword(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        RouterUtils.navigateWithBundle("/BrokerLogin/ChangePwdActivity", "data", bundle);
    }

    public void openTradePasswordPage(Context context) {
        RouterUtils.navigate("/tradeSettings/CommTradePasswordActivity");
    }

    public void openUnbindDeviceList(Context context) {
        RouterUtils.navigate("/tradeSettings/CancelBindListActivity");
    }

    public void showUnlockPicker(Context context, String key, String value) {
        showOptionPicker(context, Arrays.asList(TradeSettingsConfig.getInstance().labels.unlockTimeOptions), key, value);
    }

    @Override
    public void openSettingsMenu(Context context, String key, String currentValue, String type, boolean flag) {
        // Types are matched exactly, so an unknown type opens nothing.
        if (TextUtils.equals(type, "toChangePwd")) {
            openChangeLoginPassword(context);
        } else if (TextUtils.equals(type, "toUnbindDevice")) {
            openUnbindDeviceList(context);
        } else if (TextUtils.equals(type, "toOnlineTime")) {
            showOnlineTimePicker(context, key, currentValue);
        } else {
            boolean isLoginFp = false;
            if (TextUtils.equals(type, "toFingerID")) {
                // Login and trade fingerprint are told apart by whether currentValue contains the
                // lowercased resource text, so currentValue must not be null for this type.
                isLoginFp = currentValue.contains(ResourceUtils.getString2(R.string.btrade_denglu).toLowerCase());
                handleFingerprintLogin(context, key, flag, isLoginFp);
            } else if (TextUtils.equals(type, "toFaceID")) {
                openFaceIdSettings(context, flag);
            } else if (TextUtils.equals(type, "toUnlockTradePwd")) {
                showUnlockPicker(context, key, currentValue);
            } else if (TextUtils.equals(type, "toChangeTradePwd")) {
                openChangeTradePassword(context);
            }

            // This check sits outside the chain above, but a type can equal only one string, so it
            // still runs only when no earlier branch matched.
            if (TextUtils.equals(type, "toTradePassword")) {
                openTradePasswordPage(context);
            }
        }
    }

    /**
     * 处理指纹登录
     */
    public void handleFingerprintLogin(Context context, String key, boolean enable, boolean isLogin) {
        // The verifier receives this service as its LoadingToast, so its messages appear through
        // the toast methods below.
        FingerprintTradeVerifier fingerprintTradeVerifier = TradeBasePresenterFactory.createVerifier(this);
        // When supportsFingerprint reports true, the switch is posted off with the tip toast and
        // the flow stops here.
        if (fingerprintTradeVerifier.supportsFingerprint()) {
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_2fa_terminated_tip));
            postSettingChanged(context, key, isLogin, false);
            return;
        }
        // Read once here and carried through the asynchronous steps as hasPassword, this decides
        // whether real passwords are sent to the helper.
        boolean savePassword = AppConfigManager.getInstance().passwordSaveEnabled;
        // The login fingerprint needs no password, and neither does turning the trade fingerprint
        // off, so both go straight to the biometric check with an empty one.
        if (isLogin) {
            startFingerprintCheck(context, key, "", true, enable, savePassword);
        } else if (!enable) {
            startFingerprintCheck(context, key, "", false, false, savePassword);
        } else {
            // Turning the trade fingerprint on first asks the verifier for a result; its String
            // result becomes the password handed on.
            fingerprintTradeVerifier.onVerifyResult(context, false, new CallBack() {
                public void handleResult(String password) {
                    startFingerprintCheck(context, key, password, false, enable, savePassword);
                }

                @Override
                public void onError(String code, String message) {
                    // On error the switch goes back to its previous state; isLogin is false
                    // because this branch only serves the trade fingerprint.
                    postSettingChanged(context, key, false, !enable);
                    JToast.toastCenter(context, message);
                }

                @Override
                public void onSuccess(Object result) {
                    handleResult((String) result);
                }
            });
        }
    }

    public final void startFingerprintCheck(Context context, String key, String password, boolean isLogin, boolean enable, boolean hasPassword) {
        // The lambda reorders the arguments: enable arrives as lastLoginState, and the biometric
        // check's support flag and message are appended.
        FingerprintAuthHelper.checkBiometricStatus(context, (isSupport, msg) -> onFingerprintChecked(context, key, isLogin, hasPassword, password, enable, isSupport, msg));
    }

    public final void onFingerprintChecked(Context context, String key, boolean isLogin, boolean hasPassword, String password, boolean lastLoginState, boolean isSupport, String msg) {
        // When the check fails, the switch is always posted off first, and the reason is shown
        // afterwards.
        if (!isSupport) {
            postSettingChanged(context, key, isLogin, false);
            // Only the none-enrolled message gets a dialog whose confirm opens enrollment
            // settings; every other reason is a plain toast.
            if (TextUtils.equals(msg, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_none_enrolled))) {
                CommonDialog commonDialog = new CommonDialog(context, msg, ResourceUtils.getString2(R.string.btrade_tishi));
                commonDialog.setCancelListener(new EnrollDialogCallback(this, context));
                commonDialog.show();
                return;
            }
            JToast.toast(context, msg);
            return;
        }
        // With hasPassword, the pair is the session's stored password followed by the one gathered
        // earlier, which is empty for login and for disabling; otherwise both entries are empty.
        String[] credentials = hasPassword 
            ? new String[] {TradeUserSession.getCurrent().getPassword(), password} 
            : new String[] {"", ""};

        // Key and salt are set on the shared helper before enableFingerprint runs; context must be
        // a FragmentActivity, or the cast throws ClassCastException.
        FingerprintAuthHelper.getInstance(context)
            .setAccountKey(BrokerAccountSession.getCurrentAccount())
            .setAccountSalt(TradeUserSession.getCurrent().getCurrentUserName())
            .enableFingerprint(isLogin, lastLoginState, (FragmentActivity) context, credentials, 
                new FingerprintAuthCallback(this, context, key, isLogin, lastLoginState));
    }

    /**
     * The loading-dialog hooks of LoadingToast do nothing here; only the toast methods have an
     * effect.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(String message) {

    }

    /**
     * The icon is ignored; only the text is shown.
     */
    @Override
    public void showToastCenterPic(String message, int icon) {
        JToast.toastCenter(message);
    }

    @Override
    public void showToastRes(int resId) {
        JToast.toastCenter(ResourceUtils.getString2(resId));
    }

    @Override
    public void showToastString(String message) {
        JToast.toastCenter(message);
    }

    /**
     * 跳转录入指纹
     */
    public void openFingerprintEnrollSettings(Context context) {
        Intent intent;
        // A null context starts nothing.
        if (context != null) {
            // Android 11 and up use the biometric enroll action with an authenticator extra,
            // Android 9 and 10 use the fingerprint enroll action, and older releases go straight
            // to the fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent = new Intent("android.settings.BIOMETRIC_ENROLL");
                intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intent = new Intent("android.settings.FINGERPRINT_ENROLL");
            } else {
                intent = null;
            }
            // If no activity handles the chosen intent, the main system Settings screen is opened
            // instead; when even that cannot be resolved, nothing happens.
            if (intent == null || context.getPackageManager().resolveActivity(intent, 0) == null) {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
                if (context.getPackageManager().resolveActivity(intent2, 0) != null) {
                    context.startActivity(intent2);
                    return;
                }
                return;
            }
            context.startActivity(intent);
        }
    }

    /**
     * 记录登录状态
     */
    public void postSettingChanged(Context context, String key, boolean isLogin, boolean enable) {
        // The fingerprint flow reports its outcomes here: the event carries the row key and the
        // checked state with pending cleared, and saveCredentials then receives the same isLogin
        // and enable values.
        TradeSettingItem item = new TradeSettingItem();
        item.title = key;
        item.pending = false;
        item.checked = enable;
        EventBus.getDefault().post(item);
        FingerprintAuthHelper.getInstance(context).saveCredentials(isLogin, enable);
    }


    /**
     * 显示指纹修改弹窗
     */
    public void showFingerprintCheckDialog(Context context) {
        String title = ResourceUtils.getString2(com.fennoto.module.tradebase.R.string.btrade_tishi);
        String message = ResourceUtils.getString2(R.string.btrade_check_fingerprint_changes_close);
        // The confirm action is empty, so the dialog only informs; callers post the switch state
        // themselves.
        new CommonDialog(context, message, title, () -> {

        }).show();
    }

    /**
     * 显示选择器
     */
    public void showOptionPicker(Context context, List<String> optionList, String key, String value) {
        // The listener posts the chosen index as data and its text as value under the row key;
        // nothing is returned to the caller.
        OnDateSelectListener build = new OnDateSelectListener.Builder(context, new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(int option, int option2, int option3, View view) {
                String selected = optionList.get(option);
                AppLogger.log(getClass().getSimpleName() + " " + selected);
                TradeSettingItem item = new TradeSettingItem();
                item.data = option;
                item.title = key;
                item.value = selected;
                EventBus.getDefault().post(item);
            }
        }).setSelectOptions(optionList.indexOf(value)).setSubmitText(context.getString(R.string.btrade_wancheng)).setTitleBgColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.broker_color_1d2332 : R.color.color_F9F9F9)).setTextColorCenter(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_CCCCCC : R.color.jyb_base_color_333)).setTextColorOut(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF858B96 : R.color.jyb_base_color_666)).setSubmitSize(16).setBgColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF141A26 : R.color.color_white)).setCancelColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF858B96 : R.color.jyb_base_color_666)).setContentTextSize(20).setTitleBgColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF141A26 : R.color.color_white)).build();
        build.setPicker(optionList);
        build.show();
    }

}
