/*
 * Confirm-button handler for the dialog that BindEmailCallback shows when -491 arrives as a
 * failure number. Each click sends a type 2 bindEmail for the current email, with the reply going
 * to FailureRebindCallback, and shows no loading dialog.
 */
package com.ixnelia.personalandmessage.activity;

import android.view.View;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.service.newstockService.MarketNewStockService;

public class FailureRebindClickListener implements View.OnClickListener{

    public final BindEmailCallback bindCallback;

    public FailureRebindClickListener(BindEmailCallback bindCallback) {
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
                        new FailureRebindCallback(this));
    }
}
