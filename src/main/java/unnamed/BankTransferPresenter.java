/*
 * Drives a cash transfer screen between linked bank accounts and the brokerage account: it loads
 * the user's bank accounts, builds the account and currency choices for the spinners, validates
 * the amount, password and SMS code, and submits either an immediate or a scheduled transfer.
 * reset() fills bankList, getItems() rebuilds accountItemMap and currencyItemMap from it, and
 * selectAccount and selectCurrency read those maps, so getItems() must run before any selection
 * lookup. Network work runs in process() of RxTaskUtils.subscribeLatest callbacks, with view
 * updates in onResult(). A logged-in transfer into the brokerage keeps serial_no, starts a resend
 * countdown, and finishes when setRange("1", code) submits the SMS code.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.utils.JDate;
import com.fennoto.module.dataservice.socket.request.BankTransferRequestParams;
import com.fennoto.module.dataservice.socket.request.OtpTicketEnquiryRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderExRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.BankTransferResponse;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.view.MyCalendar;
import com.fennoto.module.tradecomm.view.dialog.CommCalendarDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class BankTransferPresenter extends BankTransferBase {
    /**
     * Maps a currency display name to its currency code; getItems() replaces it with a fresh map
     * on every call.
     */
    public LinkedHashMap currencyItemMap = new LinkedHashMap();
    /**
     * Maps each masked label from formatBankLabel to its bank row; it starts null, so
     * selectAccount needs getItems() to have run first.
     */
    public LinkedHashMap accountItemMap;
    /**
     * Currency code used for balance lookups and request params; it changes only when
     * selectCurrency finds a non-empty code.
     */
    public String currency = "HKD";
    public ArrayList bankList = new ArrayList();
    /**
     * Set by selectAccount; both request builders read its fields, so it must be non-null before a
     * transfer is sent.
     */
    public TradeSavingGetBankInfo.records.RowItem selectedBank;
    /**
     * Date string in yyyy/MM/dd form, sent as both valid_date and app_date of a scheduled
     * transfer.
     */
    public String transferDate;
    public CountDownTimer countDownTimer = null;
    /**
     * Holds the pending transfer subscription; while it is not disposed, both exec methods drop
     * new calls, which blocks double submission.
     */
    public Disposable requestDisposable;
    /**
     * Serial number from a successful bank-to-broker transfer, sent back with the SMS code in
     * setRange; cleared once that transfer completes.
     */
    public String serialNo;

    public BankTransferPresenter(Context context, MessageView messageView) {
        super(context, messageView);
        // Shows the balance for the default currency before any account data is chosen.
        callback.showInfo(getUsableBalance(currency));

        // getAccounts reads currencyItemMap, so a currency is preselected only if that map already
        // has entries at this point.
        List accounts = getAccounts();
        if (accounts != null && !accounts.isEmpty()) {
            selectCurrency((String) accounts.get(0));
        }

    }

    /**
     * Builds the five label and value rows for the confirmation dialog: session user name, the
     * bank's bank_id, the type label, the display name of the current currency field and the
     * amount. chargeWay is only used for the type label.
     */
    public List buildSummaryItems(TradeSavingGetBankInfo.records.RowItem selectedBank, String chargeWay, String amount) {
        List<ListViewItemBean> data = new ArrayList<ListViewItemBean>();
        ListViewItemBean usernameItem = new ListViewItemBean();
        usernameItem.itemName = ResourceUtils.getString2(R.string.btrade_hukoubianhao);
        usernameItem.itemValue = TradeUserSession.getCurrent().getUserName();
        data.add(usernameItem);

        ListViewItemBean bankAccountIdItem = new ListViewItemBean();
        bankAccountIdItem.itemName = ResourceUtils.getString2(R.string.btrade_yinhangzhanghao);
        bankAccountIdItem.itemValue = selectedBank.bank_id;
        data.add(bankAccountIdItem);

        ListViewItemBean chargeWayItem = new ListViewItemBean();
        chargeWayItem.itemName = ResourceUtils.getString2(R.string.btrade_jiaoyileixing);
        chargeWayItem.itemValue = getTypeLabel(chargeWay);
        data.add(chargeWayItem);

        ListViewItemBean currencyItem = new ListViewItemBean();
        currencyItem.itemName = ResourceUtils.getString2(R.string.btrade_zhuanzhangbizhong);
        currencyItem.itemValue = MarketCodeUtils.getMarketSetting(currency);
        data.add(currencyItem);

        ListViewItemBean amountItem = new ListViewItemBean();
        amountItem.itemName = ResourceUtils.getString2(R.string.btrade_jiaoyijine);
        amountItem.itemValue = amount;
        data.add(amountItem);

        return data;
    }

    /**
     * Checks in order: empty input, then no usable balance for transfers out or scheduled
     * transfers, then the exact string "0". The last is a string compare, so "0.00" gets past this
     * check.
     */
    public boolean validateAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            this.callback.showToastString(CashIoConfig.getInstance().transferStrings.transferHint);
            return false;
        }
        // Balances come back group-formatted, e.g. "1,234.50"; commas are stripped so parseDouble
        // gets 1234.5.
        if ((isReservationTransfer() || isBankTransferOut()) && Double.parseDouble(this.getUsableBalance(currency).replace(",", "")) <= 0) {
            this.callback.showToastString(ResourceUtils.getString2(R.string.btrade_transfer_nomoney));
            return false;
        }
        if (TextUtils.equals("0", amount)) {
            this.callback.showToastString(ResourceUtils.getString2(R.string.btrade_transfer_not_zero));
            return false;
        }

        return true;
    }

    public boolean validatePassword(String password) {
        // A password is required only while the password field is visible.
        if (TextUtils.isEmpty(password) && binding.passwordLayout.getVisibility() == View.VISIBLE) {
            callback.showToastString(ResourceUtils.getString2(R.string.btrade_pleaseInputPwd));
            return false;
        }
        return true;
    }

    public boolean validateSmsCode(String serialNo, String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            callback.showToastString(CashIoConfig.getInstance().transferStrings.verifyCodeHint);
            return false;
        }
        return true;
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sends an immediate transfer: process() builds and sends the request, and onResult() hides
     * the loading dialog before routing the response.
     */
    public void execBankTransfer(final String amount, final String password) {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            Logger4.log("execReqBankTransfer,拦截重复请求");
            return;
        }
        this.callback.showLoadingDialog();
        this.requestDisposable = RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BankTransferResponse>(null) {
            @Override
            public BankTransferResponse process(Object param) {
                BankTransferRequestParams req = buildTransferParams(password,amount);
                return TradeServiceRouter.getInstance().bankTransfer(req);
            }

            @Override
            public void onResult(BankTransferResponse result) {
                callback.dismissLoadingDialog();
                handleBankTransferResponse(result);
            }
        });
    }

    /**
     * Sends a scheduled transfer through placeOrderEx, with bank details from selectedBank and the
     * date from transferDate, which should be set before this runs.
     */
    public void execBookTransfer(final String amount) {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            Logger4.log("execReqBookTransfer,拦截重复请求");
            return;
        }
        this.callback.showLoadingDialog();
        this.requestDisposable = RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
            @Override
            public BaseResponse process(Object param) {
                PlaceOrderExRequestParams params = new PlaceOrderExRequestParams();
                params.bank_id = selectedBank.bank_id;
                params.bank_type = selectedBank.bank_type;
                params.bank_user_id = selectedBank.bank_account;
                params.transfer_type = transferKind;
                params.ccy_code = currency;
                params.amount = amount;
                // The type key is the broker key in upper case plus a fixed suffix, e.g. key "abc"
                // gives "ABC_transfer_schedule".
                params.type = BrokerAccountSession.getBrokerKey().toUpperCase() + "_transfer_schedule";
                params.ca_ref = "0";
                params.extra = new PlaceOrderExRequestParams.Extra();
                params.extra.op_entrust_way = "Android";
                params.extra.account_name = selectedBank.holder_name;
                params.extra.bank_code = selectedBank.bank_id;
                params.extra.operate_type = "O";
                params.extra.amount = amount;
                params.extra.valid_date = transferDate;
                params.extra.swf_code = selectedBank.bank_id;
                params.extra.account_num = selectedBank.bank_account;
                params.extra.app_date = transferDate;
                params.extra.account_type = "1";
                params.extra.bank_name = selectedBank.bank_name;
                return TradeServiceRouter.getInstance().placeOrderEx(params);
            }

            @Override
            public void onResult(BaseResponse result) {
                callback.dismissLoadingDialog();
                handleBookTransferResponse(result);
            }

        });
    }


    /**
     * Builds the spinner label "bankName-maskedAccount". For account "1234567890" and bank_id
     * "CMB" with no name, it returns the CMB resource string plus "-1234****90". It writes the
     * filled-in name back into bankItem, so the name stays in bankList. An empty account returns
     * bank_name as it is.
     */
    public String formatBankLabel(TradeSavingGetBankInfo.records.RowItem bankItem) {
        if (!TextUtils.isEmpty(bankItem.bank_account)) {
            StringBuilder sb = new StringBuilder(bankItem.bank_account);
            // Mask the middle digits of long account numbers
            if (sb.length() > 8) {
                // Replaces indexes 4 to 7, so accounts of 8 characters or fewer stay unmasked.
                sb = sb.replace(4, 8, "****");
            }
            if (TextUtils.isEmpty(bankItem.bank_name)) {
                // bank_id is dereferenced here, so a row with no name needs a non-null bank_id.
                if (bankItem.bank_id.equals("ICHK")) {
                    bankItem.bank_name = ResourceUtils.getString2(R.string.btrade_ICHK);
                } else if (bankItem.bank_id.equals("CMB")) {
                    bankItem.bank_name = ResourceUtils.getString2(R.string.btrade_CMB);
                } else {
                    bankItem.bank_name = bankItem.bank_id;
                }
            }
            return bankItem.bank_name + "-" + sb;
        } else {
            return bankItem.bank_name;
        }
    }

    /**
     * Builds the immediate-transfer request from selectedBank, transferKind and currency. Only a
     * transfer out uses the password the user typed; other types send the session's stored
     * password.
     */
    public BankTransferRequestParams buildTransferParams(String password, String amount) {
        BankTransferRequestParams params = new BankTransferRequestParams();
        params.bank_id = selectedBank.bank_id;
        params.bank_type = selectedBank.bank_type;
        params.bank_user_id = selectedBank.bank_account;
        params.transfer_type = transferKind;
        params.ccy_code = currency;
        if (isBankTransferOut()) {
            params.bank_user_pwd = password;
        } else {
            params.bank_user_pwd = TradeUserSession.getCurrent().getPassword();
        }
        params.amount = amount;
        params.extra = new BankTransferRequestParams.Extra();
        return params;
    }

    public String getConfirmTitle(String transferType) {
        return CashIoConfig.getInstance().transferStrings.bankTransfer + ResourceUtils.getString2(R.string.btrade_queren);
    }

    /**
     * Returns the usable balance of the first cash row whose ccy_code matches, cut to 2 decimals
     * with grouping. It returns "0.00" when there is no cash data or no matching row. Callers
     * strip commas before parsing.
     */
    public String getUsableBalance(String currency) {
        AccountCash accountCash = TradeUserSession.getCurrent().getAccountCash();
        if (AccountCash.isNotNull(accountCash)) {
            for (AccountCash.Records.RowItem row : accountCash.records.row) {
                if (currency.equals(row.ccy_code)) {
                    return TradeNumberFormatUtils.cutDecimalAndGroup(row.usable_bal, 2, true);
                }
            }
        }
        return  "0.00";
    }

    /**
     * Picks the success message for the transfer type label; a label that matches none keeps the
     * transfer-in message. For bank-to-broker while logged in, it also clears serialNo, stops the
     * countdown and lets the user request a new code.
     */
    public void showTransferStatus(String transferType) {
        String errMsg = CashIoConfig.getInstance().transferStrings.transferInSuccess;
        if (CashIoConfig.bank2BrokerLabel.equals(transferType)) {
            errMsg = CashIoConfig.getInstance().transferStrings.transferInSuccess;
            if (callback.isLoggedIn()) {
                serialNo = "";
                cancelCountDown();
                callback.setRefreshing(true);
                callback.showToast(CashIoConfig.getInstance().transferStrings.fetchVerifyCode);
            }
        } else if (CashIoConfig.broker2BankLabel.equals(transferType)) {
            errMsg = CashIoConfig.getInstance().transferStrings.transferOutSuccess;
            callback.hideKeyboard();
        } else if (CashIoConfig.reserveLabel.equals(transferType)) {
            errMsg = CashIoConfig.getInstance().transferStrings.appointmentSuccess;
        }
        callback.showError(errMsg);
    }

    /**
     * Three outcomes: success shows the status; a failed response shows its errMsg, or a message
     * mapped from its result code when errMsg is empty; a null response shows a generic failure.
     */
    public void handleBookTransferResponse(BaseResponse response) {
        if (ResponseHandler.handleRespone(response)) {
            showTransferStatus(transferKind);
        } else if (response != null) {
            if (TextUtils.isEmpty(response.errMsg)) {
                callback.showToastString(ErrorCodeMapper.getInstance().getErrorMessage(response.result));
            } else {
                callback.showToastString(response.errMsg);
            }
        } else {
            callback.showToastString(ResourceUtils.getString2(R.string.btrade_eipo_submit_fail));
        }
    }

    /**
     * Selects the bank with the given label and stores the spinner position in maxIndex.
     */
    public void selectBankAt(String bankId, int index) {
        selectAccount(bankId);
        maxIndex = index;
    }

    /**
     * Changes the currency, stores the spinner position in transferType, then rebuilds the bank
     * labels and selects the first one, resetting maxIndex to 0.
     */
    public void selectCurrencyAt(String currency, int index) {
        selectCurrency(currency);
        transferType = index;
        List dataList = getItems();
        if (dataList != null && !dataList.isEmpty()) {
            selectAccount((String) getItems().get(0));
            maxIndex = 0;
        } else {
            callback.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
        }

    }

    /**
     * Loads the bank accounts. Success needs handleRespone to pass, non-null records, at least one
     * row and result "1"; anything else shows the no-bank toast. Rows are appended to bankList.
     */
    @Override
    public void reset() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, TradeSavingGetBankInfo>(null) {
            @Override
            public TradeSavingGetBankInfo process(Object param) {
                QueryBankAccountRequestParams params = new QueryBankAccountRequestParams();
                params.extra = new QueryBankAccountRequestParams.Extra();
                return TradeServiceRouter.getInstance().queryBankList(params);
            }

            @Override
            public void onResult(TradeSavingGetBankInfo result) {
                if (ResponseHandler.handleRespone(result) && TradeSavingGetBankInfo.isNotNull(result) && result.records.row.size() > 0
                        && TextUtils.equals("1", result.result)) {
                    bankList.addAll(result.records.row);

                    // getItems() must run before getAccounts(), because it rebuilds the
                    // currencyItemMap that getAccounts() reads.
                    if (getItems().size() > 0) {
                        String bankId = (String) getItems().get(0);
                        selectAccount(bankId);
                    }
                    if (getAccounts().size() > 0) {
                        String currency = (String) getAccounts().get(0);
                        selectCurrency(currency);
                    }
                    return;
                }

                callback.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
            }
        });
    }

    /**
     * Applies the chosen transfer mode and stores its position in maxCount. For transfers out or
     * scheduled transfers, any running countdown stops and code fetching is enabled again.
     */
    public void selectTransferType(String transferType, int index) {
        callback.setLoading(true);
        selectType(transferType);
        callback.showDialog(transferType, "mode");
        maxCount = index;
        if (isBankTransferOut() || isReservationTransfer()) {
            cancelCountDown();
            callback.setRefreshing(true);
            callback.showToast(CashIoConfig.getInstance().transferStrings.fetchVerifyCode);
        }
    }

    /**
     * Rebuilds both maps from bankList on every call and returns the account labels in insertion
     * order. Rows with the same label collapse: the later row replaces the earlier one. Rows with
     * the same currency name likewise collapse to one currency entry.
     */
    @Override
    public List getItems() {
        accountItemMap = new LinkedHashMap();
        currencyItemMap = new LinkedHashMap();
        Iterator iter = bankList.iterator();
        while (iter.hasNext()) {
            TradeSavingGetBankInfo.records.RowItem bankItem = (TradeSavingGetBankInfo.records.RowItem) iter.next();
            String accountName = formatBankLabel(bankItem);
            String currencyName = MarketCodeUtils.getMarketSetting(bankItem.ccy);
            // Every bank row is added, whichever branch runs. currencyItemMap is rebuilt on each
            // call and, with cash-in enabled, holds the currency of every row.
            if (CashIoConfig.getInstance().cashInEnabled && TextUtils.equals(currency,bankItem.ccy)) {
                accountItemMap.put(accountName, bankItem);
                currencyItemMap.put(currencyName, bankItem.ccy);
            } else {
                accountItemMap.put(accountName, bankItem);
                if (CashIoConfig.getInstance().cashInEnabled) {
                    currencyItemMap.put(currencyName, bankItem.ccy);
                }
            }
        }

        // This toast fires on every call while no banks exist, including calls made only to check
        // membership.
        if (accountItemMap.keySet().size() == 0) {
            callback.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
        }
        return new ArrayList(accountItemMap.keySet());
    }

    /**
     * For a logged-in bank-to-broker transfer, success is not final: the serial number is kept and
     * the countdown starts, waiting for setRange("1", code). Failures are handled like
     * handleBookTransferResponse.
     */
    public void handleBankTransferResponse(BankTransferResponse response) {
        if (ResponseHandler.handleRespone(response)) {
            if (CashIoConfig.bank2BrokerLabel.equals(transferKind)) {
                if (callback.isLoggedIn()) {
                    serialNo = response.serial_no;
                    startCountdown();
                } else {
                    showTransferStatus(transferKind);
                }
            } else {
                showTransferStatus(transferKind);
            }
        } else if (response != null) {
            if (TextUtils.isEmpty(response.errMsg)) {
                callback.showToastString(ErrorCodeMapper.getInstance().getErrorMessage(response.result));
            } else {
                callback.showToastString(response.errMsg);
            }
        } else {
            callback.showToastString(ResourceUtils.getString2(R.string.btrade_eipo_submit_fail));
        }
    }

    /**
     * Updates transferDate on every date change; confirming only pushes the last value to the
     * view.
     */
    @Override
    public CommCalendarDialog.Listener getDateSelector() {
        return new CommCalendarDialog.Listener() {
            @Override
            public void onCalendarReady(MyCalendar calendar) {

            }

            @Override
            public void onDateChanged(Date date, boolean isComplete) {
                transferDate = JDate.getFormatDate(date, "yyyy/MM/dd");
            }

            @Override
            public void onDateConfirmed() {
                callback.showDialog(transferDate, "date");
            }
        };
    }

    // 60-second countdown before the verification code can be requested again
    public void startCountdown() {
        // Stops any earlier timer first, so only one countdown updates the view at a time.
        cancelCountDown();
        // Code fetching stays disabled until onFinish enables it again.
        callback.setRefreshing(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks once a second; e.g. 42000 ms left gives "42s" followed by the resend text.
                String errMsg = millisUntilFinished / 1000 + "s"
                        + CashIoConfig.getInstance().transferStrings.resend;

                callback.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                String errMsg = CashIoConfig.getInstance().transferStrings.resend;
                callback.showToast(errMsg);
                callback.setRefreshing(true);
            }
        }.start();
    }

    /**
     * An unknown label leaves selectedBank null, since the map lookup returns null.
     */
    public void selectAccount(String account) {
        callback.showDialog(account, "account");
        selectedBank = (TradeSavingGetBankInfo.records.RowItem) accountItemMap.get(account);
    }

    /**
     * The view is told the label even when it maps to no code; in that case currency and balance
     * stay unchanged.
     */
    public void selectCurrency(String currency) {
        callback.showDialog(currency, "currency");
        String cc = (String) currencyItemMap.get(currency);
        if (!TextUtils.isEmpty(cc)) {
            this.currency = cc;
            callback.showWarning(this.currency);
            callback.showInfo(getUsableBalance(this.currency));
        }
    }

    /**
     * Currency display names from the last getItems() call, in insertion order.
     */
    @Override
    public List getAccounts() {
        return new ArrayList(currencyItemMap.keySet());
    }

    /**
     * Requires at least one bank and a valid amount, and a password only for transfers out. The
     * SMS code is checked later, in submitTransfer.
     */
    public boolean validateTransfer(String amount, String password, String smsCode) {
        if (getItems().size() == 0) {
            this.callback.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
            return false;
        } else if (validateAmount(amount)) {
            return !isBankTransferOut() || validatePassword(password);
        } else {
            return false;
        }
    }

    /**
     * Transfer mode labels from config, in config order.
     */
    @Override
    public List getRecords() {
        String[] types = CashIoConfig.getInstance().transferStrings.transferModes;
        ArrayList<String> itemList = new ArrayList<String>(types.length);
        Collections.addAll(itemList, types);
        return itemList;
    }

    /**
     * Sends an OTP query with serialNo. queryType "1" also sends the SMS code and completes the
     * transfer on success; any other type asks for a code and restarts the countdown on success.
     */
    @Override
    public void setRange(final String queryType, final String smsCode) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
            @Override
            public BaseResponse process(Object param) {
                OtpTicketEnquiryRequestParams params = new OtpTicketEnquiryRequestParams();
                params.terminal_type = "ANDROID";
                params.extra = new OtpTicketEnquiryRequestParams.Extra();
                params.extra.serial_no = serialNo;
                params.extra.query_type = queryType;
                if (TextUtils.equals(params.extra.query_type, "1")) {
                    params.extra.sms_code = smsCode;
                }
                return TradeServiceRouter.getInstance().getOtpTicketEnquiry(params);
            }

            @Override
            public void onResult(BaseResponse result) {
                if (ResponseHandler.handleRespone(result)) {
                    boolean isSubmit = TextUtils.equals(queryType, "1");
                    if (isSubmit) {
                        showTransferStatus(transferKind);
                        return;
                    } else {
                        startCountdown();
                        return;
                    }
                } else if (result != null) {
                    if (TextUtils.isEmpty(result.errMsg)) {
                        callback.showToastString(ErrorCodeMapper.getInstance().getErrorMessage(result.result));
                    } else {
                        callback.showToastString(result.errMsg);
                        cancelCountDown();
                        callback.setRefreshing(true);
                        callback.showToast(CashIoConfig.getInstance().transferStrings.fetchVerifyCode);
                    }
                } else {
                    callback.showToastString(ResourceUtils.getString2(R.string.btrade_eipo_submit_fail));
                }
            }
        });
    }

    @Override
    public void clearInputs() {
        // Calls getUsableBalance only for transfers out.
        if (CashIoConfig.broker2BankLabel.equals(transferKind)) {
            getUsableBalance(currency);
        }
    }

    /**
     * Finds the source spinner by checking the label against transfer modes, then currencies, then
     * bank labels. The first match wins, so a label found in two lists goes to the earlier one.
     */
    @Override
    public void setSpinnerData(List dataList, int position) {
        String dataName = (String) dataList.get(position);
        if (getRecords().contains(dataName)) {
            selectTransferType(dataName, position);
        } else if (getAccounts().contains(dataName)) {
            selectCurrencyAt(dataName, position);
        } else if (getItems().contains(dataName)) {
            selectBankAt(dataName, position);
        }
    }

    @Override
    public void onAmountChanged(Editable editable) {
        // Trims to two decimals: for "12.345" the dot is at index 2, 6 - 1 - 2 = 3 > 2, so
        // characters from index 5 are deleted, leaving "12.34".
        String tc = editable.toString();
        // Keep at most two decimal places
        if (tc.contains(".") && tc.length() - 1 - tc.indexOf(".") > 2) {
            editable.delete(tc.indexOf(".") + 3, tc.length());
        }

        if (!isBankTransferOut()) {
            return;
        }
        // For transfers out, an amount above the usable balance shows a tip and calls
        // setLoading(false). Input that does not parse, such as "" or ".", is logged and ignored.
        try {
            double tx1 = Double.parseDouble(tc);
            double tx2 = Double.parseDouble(getUsableBalance(currency).replace(",", ""));
            if (tx1 > tx2) {
                try {
                    callback.showToastString(CashIoConfig.getInstance().transferStrings.maxMoneyTips1);
                    callback.setLoading(false);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                callback.setLoading(true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCalendarDialog(CommCalendarDialog calendarDialog) {
    }

    @Override
    public void showReservationExtra() {
        // Defaults a scheduled transfer to today's date until the calendar changes it.
        transferDate = DateTimeUtils.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");
        callback.showMessage(transferDate);
    }

    @Override
    public void submitTransfer(final String amount, final String password, final String smsCode, boolean showSmsCode) {
        // After validation, a scheduled transfer goes to execBookTransfer. A logged-in transfer in
        // with the SMS field shown submits the code. Every other case sends the transfer, after a
        // confirmation dialog when cashOutEnabled is set.
        if (this.validateTransfer(amount, password, smsCode)) {
            if (isReservationTransfer()) {
                execBookTransfer(amount);
                return;
            }

            if (showSmsCode && callback.isLoggedIn() && isBankTransferIn()) {
                if (this.validateSmsCode(serialNo, smsCode)) {
                    this.setRange("1", smsCode);
                }
            } else {
                if (CashIoConfig.getInstance().cashOutEnabled) {
                    List<ListViewItemBean> confirmData = buildSummaryItems(selectedBank, transferKind, amount);
                    BankSelectDialog dialog = new BankSelectDialog(context, getConfirmTitle(transferKind), confirmData, new BankSelectDialog.BankSelectListener() {
                        @Override
                        public void comfirm() {
                            execBankTransfer(amount, password);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    dialog.show();
                } else {
                    execBankTransfer(amount, password);
                }
            }

        }
    }

    @Override
    public void refreshData() {
        // Opens the transfer history screen.
        RouterUtils.navigate("/tradeCashIO/TransferQueryActivity");
    }
}
