/*
 * Confirm-button handler for the dialog that BindEmailCallback shows when -491 arrives as a
 * success result. Each click sends a type 2 bindEmail for the activity's current email, and
 * ConfirmRebindCallback handles the reply; no loading dialog is shown for this request.
 */
package com.ixnelia.personalandmessage.activity;

import android.view.View;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.service.newstockService.MarketNewStockService;

public class ConfirmRebindClickListener implements View.OnClickListener {

    public final BindEmailCallback bindCallback;

    public ConfirmRebindClickListener(BindEmailCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void onClick(View view) {
        MarketNewStockService
                .getInstance()
                .bindEmail(
                        AccountUtils.getRequestSmart(bindCallback.checkCallback.activity),
                        SetEmailActivity.getEmail(bindCallback.checkCallback.activity),
                        2,
                        new ConfirmRebindCallback(this)
                );
    }
}
