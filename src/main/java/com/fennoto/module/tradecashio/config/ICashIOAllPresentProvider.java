/*
 * Declares seven factory methods, each building an object around the callback or view it is
 * passed, three of them also taking a Context. Extending ARouter's IProvider adds init(Context) to
 * the contract, so an implementation can be looked up as an ARouter service and set up through
 * that call.
 */
package com.fennoto.module.tradecashio.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.BackPressHandler;
import unnamed.BankTransferBase;
import unnamed.BaseTableFragment;
import unnamed.BaseCashInPresenter;
import unnamed.BaseRecordListPresenter;
import unnamed.CashIoPresenter;
import unnamed.CashOutActions;
import unnamed.ContextualBase;
import unnamed.CashIoView;
import unnamed.MarketListView;
import unnamed.MessageView;
import unnamed.TransferDetailCallback;
import unnamed.TradeCallbacks;
import unnamed.TradeLoginView;

public interface ICashIOAllPresentProvider extends IProvider {

    BaseRecordListPresenter createDetailProvider(Context context, MarketListView callBack);

    ContextualBase createRecordsProvider(Context context, TransferDetailCallback listBack);

    BaseCashInPresenter createTransferProvider(TradeLoginView loginView);

    CashOutActions createQueryProvider(TradeCallbacks view);

    CashIoPresenter createStatementProvider(BackPressHandler backPressHandler);

    BankTransferBase createIoProvider(Context context, MessageView loginView);

    BaseTableFragment createHoldingProvider(CashIoView holdingCallback);
}
