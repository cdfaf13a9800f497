/*
 * Supplies the cash in/out record table adapter and the bank transfer presenter for the shared
 * cash-io module. Each is a new object built from the caller's arguments, and init is empty.
 */
package com.fennoto.css.app.cashio;

import android.content.Context;

import com.fennoto.module.tradecashio.config.CommCashIOAllPresentProvider;

import unnamed.BankTransferBase;
import unnamed.CssBankTransferPresenter;
import unnamed.BaseTableFragment;
import unnamed.CashIORecordTableAdapter;
import unnamed.CashIoView;
import unnamed.MessageView;

public class CSS_CashIOAllPresentProvider extends CommCashIOAllPresentProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public BaseTableFragment createHoldingProvider(CashIoView lastTimeCashiorecord) {
        // Despite the method name, the result is a record table adapter fed by the given
        // CashIoView.
        return new CashIORecordTableAdapter(lastTimeCashiorecord);
    }

    @Override
    public BankTransferBase createIoProvider(Context context, MessageView message) {
        return new CssBankTransferPresenter(context,message);
    }
}
