/*
 * Implements ICashIOAllPresentProvider as a plain factory: each of its seven create methods builds
 * a new object from the arguments it is given and returns it under the interface's declared type.
 * The class holds no fields, so calls share no state and nothing is cached, and two calls give two
 * separate instances. init does nothing, so the create methods do not depend on it having run.
 */
package com.fennoto.module.tradecashio.config;

import android.content.Context;

import unnamed.BackPressHandler;
import unnamed.BankTransferBase;
import unnamed.BankTransferPresenter;
import unnamed.BaseTableFragment;
import unnamed.BaseCashInPresenter;
import unnamed.BaseRecordListPresenter;
import unnamed.CashInPresenter;
import unnamed.CashIoPresenter;
import unnamed.CashIoWebBridge;
import unnamed.CashOutActions;
import unnamed.CashOutPresenter;
import unnamed.ContextualBase;
import unnamed.CashIoView;
import unnamed.HoldingTableFragment;
import unnamed.MarketListView;
import unnamed.MessageView;
import unnamed.TransferDetailCallback;
import unnamed.TradeCallbacks;
import unnamed.TradeDetailPage;
import unnamed.TradeLoginView;
import unnamed.TransferQueryPresenter;

public class CommCashIOAllPresentProvider implements ICashIOAllPresentProvider {
    /**
     * Empty because every create method needs only its own arguments.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseRecordListPresenter createDetailProvider(Context context, MarketListView callBack) {
        return new TransferQueryPresenter(context, callBack);
    }

    @Override
    public ContextualBase createRecordsProvider(Context context, TransferDetailCallback listBack) {
        return new TradeDetailPage(context, listBack);
    }

    @Override
    public BaseCashInPresenter createTransferProvider(TradeLoginView loginView) {
        return new CashInPresenter(loginView);
    }

    @Override
    public CashOutActions createQueryProvider(TradeCallbacks view) {
        return new CashOutPresenter(view);
    }

    @Override
    public CashIoPresenter createStatementProvider(BackPressHandler backPressHandler) {
        return new CashIoWebBridge(backPressHandler);
    }

    /**
     * This method, createDetailProvider and createRecordsProvider pass the Context to the
     * constructor along with the callback; the other four pass only their single argument.
     */
    @Override
    public BankTransferBase createIoProvider(Context context, MessageView loginView) {
        return new BankTransferPresenter(context, loginView);
    }

    @Override
    public BaseTableFragment createHoldingProvider(CashIoView holdingCallback) {
        return new HoldingTableFragment(holdingCallback);
    }
}
