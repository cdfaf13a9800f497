/*
 * Routes the extended trade requests to the data service that TradeServiceRouter returns for an
 * empty key and casts it to CSS_TradeDataServiceCMSP. Every method follows one pattern: look the
 * service up on each call, pass params on unchanged, and return null when the router gives null.
 * The service also returns null after an exception, so a null result cannot tell a missing service
 * from a failed request.
 */
package com.fennoto.css.app.dataservice;

import com.fennoto.css.app.dataservice.bean.CSS_BankCardListRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_BankCardOperateRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_BankInfo;
import com.fennoto.css.app.dataservice.bean.CSS_BillDetail;
import com.fennoto.css.app.dataservice.bean.CSS_BillReport;
import com.fennoto.css.app.dataservice.bean.CSS_CashDepositRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashDepositWithdrawalFeeRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashInOutCancelRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashInOutModifyRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashVoucherResult;
import com.fennoto.css.app.dataservice.bean.CSS_CashWithdrawalRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_DepositEnqCancel;
import com.fennoto.css.app.dataservice.bean.CSS_DepositEnqChange;
import com.fennoto.css.app.dataservice.bean.CSS_EstmtFileContentRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_EstmtFileListRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardAdd;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardResult;
import com.fennoto.css.app.dataservice.bean.CSS_TranFee;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;

import unnamed.TradeServiceRouter;

/**
 * Implements the same CSS_ExpandRequest interface as CSS_TradeDataServiceCMSP, so it can stand in
 * wherever that interface is expected.
 */
public class CSS_TradeRequestProxy extends TradeServiceRouter
        implements CSS_ExpandRequest {
    /**
     * Not volatile; every read in getInstance happens inside the class lock instead.
     */
    private static CSS_TradeRequestProxy instance = null;

    /**
     * Takes the class lock on every call, which costs synchronization each time but needs no
     * second check; the instance is created on the first call only.
     */
    public static CSS_TradeRequestProxy getInstance() {
        synchronized (CSS_TradeRequestProxy.class) {
            if (instance == null) {
                instance = new CSS_TradeRequestProxy();
            }
        }
        return instance;
    }

    @Override
    public CSS_BillReport billReport(CSS_EstmtFileContentRequestParams params) {
        // The lookup runs on every call, so the proxy follows whatever service the router holds at
        // that moment. A service of any other class makes the cast throw ClassCastException, which
        // nothing here catches.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .billReport(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_BillDetail billResult(CSS_EstmtFileListRequestParams params) {
        // Same lookup and null guard; passes on the statement list request.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .billResult(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_DepositEnqCancel cashInOutCancel(CSS_CashInOutCancelRequestParams params) {
        // Passes on the cancellation of a cash in/out request; a failed cast escapes here too.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .cashInOutCancel(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_DepositEnqChange cashInOutModify(CSS_CashInOutModifyRequestParams params) {

        // Passes on the change to a cash in/out request with the same null guard.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .cashInOutModify(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_CashVoucherResult deposit(CSS_CashDepositRequestParams params) {
        // The service sends deposits with a DataReceiveConfig flag rather than a
        // CSS_DataReceiveConfig one.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .deposit(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_CashVoucherResult drawing(CSS_CashWithdrawalRequestParams params) {
        // Withdrawal counterpart of deposit, returning the same CSS_CashVoucherResult type.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .drawing(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_TranFee getFee(CSS_CashDepositWithdrawalFeeRequestParams params) {
        // Fee query; null here can mean either that no service is registered or that the request
        // failed.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .getFee(params);
        } else {
            return null;
        }
    }


    @Override
    public CSS_BankInfo queryBankAccount(QueryBankAccountRequestParams params) {
        // Passes on the shared bank account query; the service, not this proxy, decides which
        // reply bean comes back.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .queryBankAccount(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_CashIORecordInfo queryCashIORecord(CSS_CashIORequestParams params) {
        // History query; the service's business split decides whether full record data or only
        // result and errMsg arrive.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .queryCashIORecord(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_TiedCardAdd tiedCardAddorDelete(CSS_BankCardOperateRequestParams params) {
        // Bank card operation request, passed on with no check of params.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .tiedCardAddorDelete(params);
        } else {
            return null;
        }
    }

    @Override
    public CSS_TiedCardResult tiedCardRecord(CSS_BankCardListRequestParams params) {
        // Passes on the bank card list query; full list data arrives only for bank_card_list
        // replies filed by the service's handleResponse.
        CSS_TradeDataServiceCMSP tradeDataService = (CSS_TradeDataServiceCMSP) TradeServiceRouter.getTradeDataService("");
        if (tradeDataService != null) {
            return tradeDataService
                    .tiedCardRecord(params);
        } else {
            return null;
        }
    }


}
