/*
 * Declares the CSS-specific requests beyond the shared data service: bank card binding and
 * listing, statement file list and content, deposit, withdrawal, fee preview, and the modify and
 * cancel of a cash in/out. It also covers a bank account query and a cash in/out record query.
 * Each method takes one request-parameter bean and returns a typed result bean, and deposit and
 * withdrawal share CSS_CashVoucherResult. Only queryBankAccount takes the shared
 * QueryBankAccountRequestParams instead of a CSS bean.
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

public interface CSS_ExpandRequest {
    /**
     * One call handles both adding and deleting a bound card, with the operate params selecting
     * the action.
     */
    CSS_TiedCardAdd tiedCardAddorDelete(CSS_BankCardOperateRequestParams params);
    CSS_TiedCardResult tiedCardRecord(CSS_BankCardListRequestParams params);
    CSS_BillDetail billResult(CSS_EstmtFileListRequestParams params);
    CSS_BillReport billReport(CSS_EstmtFileContentRequestParams params);
    CSS_CashVoucherResult deposit(CSS_CashDepositRequestParams params);
    CSS_CashVoucherResult drawing(CSS_CashWithdrawalRequestParams params);
    /**
     * Fee preview for a deposit or a withdrawal, using one params type for both directions.
     */
    CSS_TranFee getFee(CSS_CashDepositWithdrawalFeeRequestParams params);
    CSS_DepositEnqChange cashInOutModify(CSS_CashInOutModifyRequestParams params);
    CSS_DepositEnqCancel cashInOutCancel(CSS_CashInOutCancelRequestParams params);
    CSS_BankInfo queryBankAccount(QueryBankAccountRequestParams params);
    CSS_CashIORecordInfo queryCashIORecord(CSS_CashIORequestParams params);
}
