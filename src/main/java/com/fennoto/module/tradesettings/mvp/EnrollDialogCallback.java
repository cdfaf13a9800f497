/*
 * Handles the buttons of the not-enrolled dialog shown by CommTradeSettingsMenuService: comfirm
 * opens the system enrollment settings through that service, and cancel does nothing.
 */
package com.fennoto.module.tradesettings.mvp;

import android.content.Context;

import unnamed.CommonDialog;

public class EnrollDialogCallback implements CommonDialog.ConfirmCancelListener {
    public final CommTradeSettingsMenuService service;
    public final Context context;
    public EnrollDialogCallback(CommTradeSettingsMenuService service, Context context) {
        this.service = service;
        this.context = context;
    }
    @Override
    public void comfirm() {
        service.openFingerprintEnrollSettings(context);
    }

    @Override
    public void cancel() {

    }
}
