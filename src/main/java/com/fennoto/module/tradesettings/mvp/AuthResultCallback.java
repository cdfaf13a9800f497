/*
 * Finishes the fingerprint-enable flow after an SMS code request. It closes the loading dialog and
 * reports the switch state through the parent callback's service, key and login flag.
 */
package com.fennoto.module.tradesettings.mvp;

import android.text.TextUtils;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradesettings.R;

import unnamed.MessageLoadingDialog;
import unnamed.ResourceUtils;
import unnamed.TradeResultCallback;

public class AuthResultCallback implements TradeResultCallback {
    public final FingerprintAuthCallback parent;
    public final MessageLoadingDialog loadingDialog2;
    public AuthResultCallback(FingerprintAuthCallback parent, MessageLoadingDialog loadingDialog2) {
        this.parent = parent;
        this.loadingDialog2 = loadingDialog2;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to String, so a non-String result throws ClassCastException.
        handleAuthResult((String) result);
    }

    @Override
    public void onError(String code, String message) {
        loadingDialog2.dismiss();
        JToast.toastCenter(message);
        parent.service.postSettingChanged(parent.context, parent.key, parent.isLogin, false);
    }

    public void handleAuthResult(String result) {
        loadingDialog2.dismiss();
        // Only the result "1" turns the switch on and shows the opened toast; any other value
        // posts no settings event at all.
        if (TextUtils.equals("1", result)) {
            parent.service.postSettingChanged(parent.context, parent.key, parent.isLogin, true);
            JToast.toastCenter(parent.context, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_open));
        }
    }
}
