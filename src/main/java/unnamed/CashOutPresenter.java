/*
 * Drives a withdrawal screen. Construction picks the first configured currency and withdrawal
 * method, pushes titles and labels to the view, and sets the password-lock button state. Two async
 * loads fill the shared state: showLoading fetches account currency info and derives the
 * withdrawable balance for ccyCode, and hideLoading fetches the bank list into allBanks,
 * filteredBanks and bankByIdMap. Each popup builder sends the user's pick back through
 * onPopupSelected, which updates ccyCode, accessType or selectedBank. requestCashOut copies that
 * state into the request, validates it and submits only after the confirmation dialog, and
 * handleCashOutResponse then shows success, asks for the password again on an invalid trade
 * session, or toasts an error.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.ScreenUtils;
import com.fennoto.module.dataservice.socket.request.CashOutRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.CashOutResponse;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CashOutPresenter extends CashOutActions {
    // 是否按当前币种过滤银行
    public boolean filterByCcy = true;

    public TradeCallbacks view; // 页面view
    public String ccyCode; // 当前币种
    public String accessType; // 当前提款方式
    /**
     * Holds the first matching row per bank_id, taken from the current currency. A currency
     * change rebuilds it from allBanks.
     */
    public HashMap<String, TradeSavingGetBankInfo.records.RowItem> bankByIdMap = new HashMap<String, TradeSavingGetBankInfo.records.RowItem>();// 根据银行id查找银行rowitem类型的hashmap
    public TradeSavingGetBankInfo.records.RowItem selectedBank; // 当前银行
    /**
     * Raw balance string for ccyCode. It is "0" when the account has no row for the currency and
     * "--" when the currency query failed; validateCashOut skips its upper-bound check only for
     * "--".
     */
    public String balance;// 可提取金额
    public ArrayList<TradeSavingGetBankInfo.records.RowItem> allBanks;// 所有银行
    public ArrayList<TradeSavingGetBankInfo.records.RowItem> filteredBanks;// 当前币种的银行列表
    /**
     * Last currency response from showLoading, kept so a currency switch in onPopupSelected can
     * re-run updateBalance without a new request.
     */
    public AccountCurrencyInfo accountCurrencyInfo;
    /**
     * Verifier created in init and read again after a successful withdrawal to restyle the lock
     * button.
     */
    public FingerprintTradeVerifier cashOutSession;

    /**
     * view must be assigned before init, because init pushes titles and default selections to it
     * straight away.
     */
    public CashOutPresenter(TradeCallbacks view) {
        this.view = view;
        init();
    }

    @Override
    public void requestCashOut(final Context context, final CashOutRequestParams requestParams) {
        requestParams.bank_id = selectedBank == null ? "" : selectedBank.bank_id;
        requestParams.bank_user_id = selectedBank == null ? "" : selectedBank.bank_user_id;
        requestParams.access_type = accessType;
        requestParams.ccy_code = ccyCode;
        // trade_session is overwritten only when the current trade account id is non-empty;
        // otherwise extra.trade_session keeps whatever value it already had.
        if (!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
            requestParams.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
        }
        if (!validateCashOut(requestParams)) {
            return;
        }
        List<ListViewItemBean> list = buildConfirmItems(requestParams);
        // The request is submitted only from the dialog's confirm; cancel leaves nothing to undo,
        // because nothing has been sent yet.
        BankSelectDialog dialog = new BankSelectDialog(context, CashIoConfig.getInstance().cashOutStrings.withdrawFunds, list, new BankSelectDialog.BankSelectListener() {
            @Override
            public void comfirm() {
                submitCashOut(context, requestParams);
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    /**
     * Builds the confirmation rows in display order: currency display name, the raw amount string,
     * the withdrawal method name, then the bank_user_id under the branch label.
     */
    public List<ListViewItemBean> buildConfirmItems(CashOutRequestParams requestParams) {
        List<ListViewItemBean> list = new ArrayList<>();
        ListViewItemBean bean6 = new ListViewItemBean();
        bean6.itemName = CashIoConfig.getInstance().cashOutStrings.withdrawCurrency;
        bean6.itemValue = MarketCodeUtils.getMarketSetting(requestParams.ccy_code);
        list.add(bean6);
        ListViewItemBean bean3 = new ListViewItemBean();
        bean3.itemName = CashIoConfig.getInstance().cashOutStrings.withdrawAmount;
        bean3.itemValue = requestParams.amount;
        list.add(bean3);
        ListViewItemBean bean4 = new ListViewItemBean();
        bean4.itemName = CashIoConfig.getInstance().cashOutStrings.withdrawMethod;
        bean4.itemValue = MarketCodeUtils.getOrderTypeConfig(requestParams.access_type);
        list.add(bean4);
        ListViewItemBean bean5 = new ListViewItemBean();
        bean5.itemName = CashIoConfig.getInstance().cashOutStrings.bankBranch;
        bean5.itemValue = requestParams.bank_user_id;
        list.add(bean5);
        return list;
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own prompt dialog:
     * missing bank ids, a non-positive amount, then an amount above the balance. Example: with
     * balance "500", amount "600" fails the third check; with balance "--", any positive amount
     * passes. The method returns true only when no dialog was shown.
     */
    public boolean validateCashOut(CashOutRequestParams requestParams) {
        if (TextUtils.isEmpty(requestParams.bank_user_id) || TextUtils.isEmpty(requestParams.bank_id)) {
            view.showDialog(ResourceUtils.getString2(R.string.btrade_tishi), ResourceUtils.getString2(R.string.btrade_weihuoqudaoyinhanghukou));
            return false;
        } else if (NumberUtils.toDouble(requestParams.amount) <= 0) {
            view.showDialog(ResourceUtils.getString2(R.string.btrade_tishi), ResourceUtils.getString2(R.string.btrade_meiyouketiqujine));
            return false;
        } else if (!TextUtils.equals(balance, "--") && (NumberUtils.toDouble(requestParams.amount) > NumberUtils.toDouble(balance))) {
            view.showDialog(ResourceUtils.getString2(R.string.btrade_tishi), ResourceUtils.getString2(R.string.btrade_tikuanjinebncgzgkt));
            return false;
        }
        return true;
    }

    /**
     * execCashOut runs inside process, and handleResult dismisses the loading dialog before
     * handing off, so the dialog closes whichever branch handleCashOutResponse takes.
     */
    public void submitCashOut(final Context context, final CashOutRequestParams requestParams) {
        view.showLoadingDialog();
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, CashOutResponse>(null) {

            @Override
            public CashOutResponse process(Object param) {
                return TradeServiceRouter.getInstance().execCashOut(requestParams);
            }

            @Override
            public void onResult(CashOutResponse result) {
                handleResult(result);
            }

            public void handleResult(CashOutResponse response) {
                view.dismissLoadingDialog();
                handleCashOutResponse(context, response);
            }
        });
    }

    /**
     * Returns a new mutable copy of the configured currencies on each call. init takes index 0 as
     * the default, so an empty config array makes get(0) throw there.
     */
    public ArrayList<String> getCcyList() {
        ArrayList<String> ccys = new ArrayList<String>();
        ccys.addAll(Arrays.asList(CashIoConfig.getInstance().cashOutCurrencies));
        return ccys;
    }

    /**
     * Same copying as getCcyList, but for the configured withdrawal methods.
     */
    public ArrayList<String> getCashInTypes() {
        ArrayList<String> accessTypes = new ArrayList<String>();
        accessTypes.addAll(Arrays.asList(CashIoConfig.getInstance().cashOutTypes));
        return accessTypes;
    }

    /**
     * Returns the first row whose ccy_code equals ccy exactly, which is case-sensitive, unlike
     * matchesCcy. It returns null for a null ccy, a response that fails isNotNull, or no match.
     */
    public AccountCurrencyInfo.records.RowItem findAccountByCcy(AccountCurrencyInfo accountCurrencyInfo, String ccy) {
        if (ccy == null || !AccountCurrencyInfo.isNotNull(accountCurrencyInfo)) {
            return null;
        }

        for (int i = 0; i < accountCurrencyInfo.records.row.size(); i++) {
            AccountCurrencyInfo.records.RowItem rowItem = accountCurrencyInfo.records.row.get(i);
            if (ccy.equals(rowItem.ccy_code)) {
                return rowItem;
            }
        }
        return null;
    }

    public void handleCashOutResponse(final Context context, CashOutResponse response) {
        if (ResponseHandler.handleRespone(response)) {
            // confirmTip is a format string filled with the current account number.
            final String successHint = String.format(CashIoConfig.getInstance().cashOutStrings.confirmTip, TradeUserSession.getCurrent().accountNo);
            new CommonDialog(context, successHint, ResourceUtils.getString2(R.string.btrade_tishi),
                    new CommonDialog.ConfirmListener() {
                        @Override
                        public void comfirm() {
                            // refresh runs only when the user confirms the success dialog.
                            view.refresh();
                        }
                    }).show();
            // Reads password validity again after a success, so the lock button follows the
            // verifier's current state.
            setCashOutButtonStyle(cashOutSession.isTradePasswordValid("CashOut"));
        } else if (ResponseHandler.isTradeSessionInvalid(response) && context != null) {
            CallBack<String> preLoginCallback = new CallBack<String>() {
                @Override
                public void onSuccess(String password) {
                    view.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
                    // After a successful password entry, the button is forced into the false
                    // branch of setCashOutButtonStyle.
                    setCashOutButtonStyle(false);
                }

                @Override
                public void onError(String error, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        view.showToastString(message);
                    }
                }
            };
            TradeBasePresenterFactory.createVerifier(view).verifyWithPassword(context,
                    ResourceUtils.getString2(R.string.btrade_trade_invaild_tips), preLoginCallback);
        } else if (response != null && !TextUtils.isEmpty(response.errMsg)) {
            view.showToastString(response.errMsg);
        } else {
            view.showToastString(ResourceUtils.getString2(R.string.btrade_shenqingshibai));
        }
    }

    /**
     * Fetches account currency info using an empty first argument and default params. The response
     * is stored in accountCurrencyInfo and turned into balance via updateBalance.
     */
    @Override
    public void showLoading() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, AccountCurrencyInfo>(null) {

            @Override
            public AccountCurrencyInfo process(Object param) {
                CurrencyRequestParams currencyRequestParams = new CurrencyRequestParams();
                return TradeServiceRouter.getInstance().getCurrencyInfo("", currencyRequestParams);
            }

            @Override
            public void onResult(AccountCurrencyInfo result) {
                handleResult(result);
            }

            public void handleResult(AccountCurrencyInfo response) {
                view.dismissLoadingDialog();
                // Stored whatever its status, so a later currency switch evaluates the same
                // response again.
                accountCurrencyInfo = response;
                updateBalance(response);
            }
        });
    }

    /**
     * Loads the withdrawal bank list, but only when checkLoginConnect reports a true result;
     * otherwise no request is made and no loading dialog is shown.
     */
    @Override
    public void hideLoading() {
        if (!ResponseHandler.checkLoginConnect().result) {
            return;
        }
        view.showLoadingDialog();
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, TradeSavingGetBankInfo>(null) {

            @Override
            public TradeSavingGetBankInfo process(Object param) {
                QueryBankAccountRequestParams params1 = new QueryBankAccountRequestParams();
                params1.extra = new QueryBankAccountRequestParams.Extra();
                params1.business = "2";
                params1.extra.type = "Withdraw";
                return TradeServiceRouter.getInstance().queryBankList(params1);
            }

            @Override
            public void onResult(TradeSavingGetBankInfo result) {
                handleResult(result);
            }

            public void handleResult(TradeSavingGetBankInfo response) {
                view.dismissLoadingDialog();
                // Rows are processed only when handleRespone accepts the response and isNotNull
                // confirms it has data. Otherwise the bank lists and selectedBank stay unchanged.
                if (ResponseHandler.handleRespone(response)) {
                    if (!TradeSavingGetBankInfo.isNotNull(response)) {
                        return;
                    }
                    handleBankList(response);
                }
            }
        });
    }

    /**
     * Every row is appended to allBanks. Rows matching ccyCode also go into filteredBanks, and
     * bankByIdMap keeps only the first such row per bank_id. Example: matching rows A(id 1), B(id
     * 1), C(id 2) give filteredBanks [A, B, C] and the map {1→A, 2→C}. The first filtered row
     * becomes selectedBank, or the selection is cleared when none match.
     */
    public void handleBankList(TradeSavingGetBankInfo response) {
        for (TradeSavingGetBankInfo.records.RowItem item : response.records.row) {
            if (matchesCcy(item)) {
                filteredBanks.add(item);
                if (!bankByIdMap.containsKey(item.bank_id)) {
                    bankByIdMap.put(item.bank_id, item);
                }
            }
            allBanks.add(item);
        }
        if (filteredBanks.size() > 0) {
            selectBank(filteredBanks.get(0));
        } else {
            selectBank(null);
        }
    }

    /**
     * The order matters. Titles go first, then the default currency and method, taken at index 0,
     * are shown by display name. The bank lists are created before any load can append to them,
     * and the verifier must exist before setCashOutButtonStyle reads it.
     */
    public void init() {
        initTitles();
        ArrayList<String> currencies = getCcyList();
        ccyCode = currencies.get(0);
        view.setTitle(MarketCodeUtils.getMarketSetting(ccyCode));
        ArrayList<String> cashInTypes = getCashInTypes();
        accessType = cashInTypes.get(0);
        view.showMessage(MarketCodeUtils.getOrderTypeConfig(accessType));
        allBanks = new ArrayList<TradeSavingGetBankInfo.records.RowItem>();
        filteredBanks = new ArrayList<TradeSavingGetBankInfo.records.RowItem>();
        cashOutSession = TradeBasePresenterFactory.createVerifier(view);
        setCashOutButtonStyle(cashOutSession.isTradePasswordValid("CashOut"));
    }

    /**
     * Compares item.ccy with ccyCode case-insensitively, e.g. "hkd" matches "HKD". While
     * filtering, both must be non-null, because toLowerCase is called on each.
     */
    public boolean matchesCcy(TradeSavingGetBankInfo.records.RowItem item) {
        if (filterByCcy) {
            return TextUtils.equals(item.ccy.toLowerCase(), ccyCode.toLowerCase());
        }
        return true;
    }

    /**
     * Dispatches on bean.type as set by each popup builder: "ccy" from onHelpClick, "bankID" from
     * onBankCardClick, "bankName" from onCashOutClick and "CashInType" from bindAmountText. Any
     * other type is ignored, and which is never read.
     */
    public void onPopupSelected(int which, PopWindowsBean bean) {
        if (TextUtils.equals("ccy", bean.type)) {
            // A currency switch recomputes balance from the cached response, then rebuilds
            // filteredBanks and bankByIdMap from allBanks by the same rule as handleBankList. It
            // then selects the first match, or clears the selection.
            ccyCode = (String) bean.value;
            view.setTitle(bean.name);
            updateBalance(accountCurrencyInfo);
            filteredBanks.clear();
            bankByIdMap.clear();
            for (TradeSavingGetBankInfo.records.RowItem item : allBanks) {
                if (matchesCcy(item)) {
                    filteredBanks.add(item);
                    if (!bankByIdMap.containsKey(item.bank_id)) {
                        bankByIdMap.put(item.bank_id, item);
                    }
                }
            }
            if (filteredBanks.size() == 0) {
                selectBank(null);
            } else {
                selectBank(filteredBanks.get(0));
            }
        } else if (TextUtils.equals("bankID", bean.type)) {
            TradeSavingGetBankInfo.records.RowItem currentBank = (TradeSavingGetBankInfo.records.RowItem) bean.value;
            selectBank(currentBank);
        } else if (TextUtils.equals("bankName", bean.type)) {
            TradeSavingGetBankInfo.records.RowItem currentBank = (TradeSavingGetBankInfo.records.RowItem) bean.value;
            selectBank(currentBank);
        } else if (TextUtils.equals("CashInType", bean.type)) {
            // Only the method code and its label change; the bank selection is left as it is.
            accessType = (String) bean.value;
            view.showMessage(bean.name);
        }
    }

    /**
     * There are three outcomes. A rejected response sets "--" and passes an error text. No row or
     * a null balance for ccyCode gives "0". Otherwise the raw string is kept for validation, while
     * the view receives it formatted to 2 decimals through hideLoading.
     */
    public void updateBalance(AccountCurrencyInfo response) {
        if (!ResponseHandler.handleRespone(response)) {
            balance = "--";
            view.hideLoading(ResourceUtils.getString2(R.string.btrade_tiquzijin_error));
        } else {
            AccountCurrencyInfo.records.RowItem currentAccount = findAccountByCcy(response, ccyCode);
            if (currentAccount == null || currentAccount.balance == null) {
                balance = "0";
                view.hideLoading("0");
            } else {
                balance = currentAccount.balance;
                view.hideLoading(TradeNumberFormatUtils.formatNumber(currentAccount.balance, 2, true));
            }
        }
    }

    /**
     * Shows the account as "(bank_user_id)bank_id" and the bank as "(bank_id)bank_name", or empty
     * strings for null. selectedBank is assigned last, and a null here makes requestCashOut send
     * empty ids.
     */
    public void selectBank(TradeSavingGetBankInfo.records.RowItem currentBank) {
        if (currentBank == null) {
            view.showEmpty("");
            view.showWarning("");
        } else {
            view.showEmpty("(" + currentBank.bank_user_id + ")" + currentBank.bank_id);
            view.showWarning("(" + currentBank.bank_id + ")" + currentBank.bank_name);
        }
        selectedBank = currentBank;
    }

    /**
     * Collects every label keyed by page element and hands the whole map to the view in one
     * updateFilters call. outCashTips fills withdrawTips with the account number and the account
     * type.
     */
    public void initTitles() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageTitle", ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_tiquzijin));
        map.put("ccyTitle", ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_tikuanbizhong));
        map.put("accountCashTitle", ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_hukoujieyu));
        map.put("outCashTitle", ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_tiqujine));
        map.put("bankIDTitle", ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_yinhanghukou));
        map.put("bankNameTitle", ResourceUtils.getString2(R.string.btrade_yinhangmingcheng));
        map.put("outCashTypeTitle", ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_tikuanfangshi));
        map.put("outCashTips", String.format(CashIoConfig.getInstance().cashOutStrings.withdrawTips, TradeUserSession.getCurrent().accountNo, TradeUserSession.getCurrent().getUserInfo().accountType));
        view.updateFilters(map);
    }

    /**
     * Does nothing until the config is initialized. When valid, the last argument is
     * View.VISIBLE; otherwise it is View.GONE.
     */
    public void setCashOutButtonStyle(boolean isTimeValid) {
        if (!CashIoConfig.getInstance().initialized) {
            return;
        }
        int drawable;
        // The background drawable follows night or day mode. The first argument to setPosition is
        // 102 in the valid branch and 255 otherwise.
        if (ThemeManager.isNightMode()) {
            drawable = R.drawable.tradeorder_shape_password_lock_bg_night;
        } else {
            drawable = R.drawable.tradeorder_shape_password_lock_bg_day;
        }
        if (isTimeValid) {
            view.setPosition(102, drawable, View.VISIBLE);
        } else {
            view.setPosition(255, drawable, View.GONE);
        }
    }

    /**
     * Lists filteredBanks as "(bank_user_id)bank_id" entries of type "bankID", highlighting the
     * entry whose two ids match selectedBank. An empty list shows a toast instead of a popup.
     */
    @Override
    public void onBankCardClick(View view) {
        List<PopWindowsBean> list = new ArrayList<>();
        int maxLength = 0;
        for (TradeSavingGetBankInfo.records.RowItem bankItem : filteredBanks) {
            String bankID = "(" + bankItem.bank_user_id + ")" + bankItem.bank_id;

            // Keeps the widest label measured at size 15; the popup width is derived from it.
            int tradeID = TextWidthUtils.measureWidth(bankID, 15);
            if(tradeID > maxLength) {
                maxLength = tradeID;
            }

            PopWindowsBean cashType = new PopWindowsBean("bankID", bankID, bankItem);
            if (selectedBank != null && TextUtils.equals(selectedBank.bank_user_id, bankItem.bank_user_id) && TextUtils.equals(selectedBank.bank_id, bankItem.bank_id) && matchesCcy(bankItem)) {
                cashType.textColor = R.color.broker_blue_308_color;
            } else {
                cashType.textColor = 0;
            }
            list.add(cashType);
        }
        if(list.size() == 0) {
            // this.view is the page callback. The bare view in this method is the clicked View
            // parameter, which supplies the context and anchors the popup.
            this.view.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
            return;
        }
        // The width is the widest label plus 30, both run through pxToDp, capped at 350. For
        // example, if pxToDp halves its input, 600 and 30 give 300 + 15 = 315, which is under the
        // cap.
        maxLength = DisplayMetricsUtils.pxToDp(maxLength) + DisplayMetricsUtils.pxToDp(30);
        if(maxLength > 350) {
            maxLength = 350;
        }
        CommListPopup popup = new CommListPopup(view.getContext(), maxLength, list, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean data) {
                onPopupSelected(position, data);
                return true;
            }
        });
        popup.showDropDown(view, ScreenUtils.dip2px(150), - ScreenUtils.dip2px(15), Gravity.BOTTOM);
    }

    /**
     * Builds one "bankName" entry per bank_id key in bankByIdMap, using the first allBanks row
     * with that id that also matches the currency. The entry order follows HashMap key iteration,
     * not list order.
     */
    @Override
    public void onCashOutClick(View view) {
        List<PopWindowsBean> list = new ArrayList<>();
        int maxLength = 0;
        for (String key : bankByIdMap.keySet()) {
            for (TradeSavingGetBankInfo.records.RowItem bankItem : allBanks) {
                String bankID = "(" + bankItem.bank_id + ")" + bankItem.bank_name;
                // Measurement runs over every allBanks row before the match test, so rows of other
                // currencies can widen the popup too.
                int tradeID = TextWidthUtils.measureWidth(bankID, 15);
                if(tradeID > maxLength) {
                    maxLength = tradeID;
                }
                if (TextUtils.equals(key, bankItem.bank_id) && matchesCcy(bankItem)) {
                    PopWindowsBean cashType = new PopWindowsBean("bankName", bankID, bankItem);
                    if (selectedBank != null && TextUtils.equals(bankItem.bank_name, selectedBank.bank_name) && TextUtils.equals(bankItem.bank_id, selectedBank.bank_id)) {
                        cashType.textColor = R.color.broker_blue_308_color;
                    } else {
                        cashType.textColor = 0;
                    }
                    list.add(cashType);
                    // The break stops at the first matching row, so each bank_id yields one entry.
                    break;
                }
            }
        }
        if(list.size() == 0) {
            this.view.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
            return;
        }
        maxLength = DisplayMetricsUtils.pxToDp(maxLength) + DisplayMetricsUtils.pxToDp(30);
        if(maxLength > 350) {
            maxLength = 350;
        }
        CommListPopup popup = new CommListPopup(view.getContext(), maxLength, list, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean data) {
                onPopupSelected(position, data);
                return true;
            }
        });
        popup.showDropDown(view, ScreenUtils.dip2px(150), - ScreenUtils.dip2px(15), Gravity.BOTTOM);
    }

    /**
     * Lists the configured withdrawal methods by display name as "CashInType" entries, highlights
     * the current accessType, and anchors the popup at the bottom right of the given TextView.
     */
    @Override
    public void bindAmountText(TextView view) {
        List<PopWindowsBean> list = new ArrayList<>();
        ArrayList<String> accessTypes = getCashInTypes();
        for (String type : accessTypes) {
            String name = MarketCodeUtils.getOrderTypeConfig(type);
            PopWindowsBean cashType = new PopWindowsBean("CashInType", name, type);
            if (TextUtils.equals(type, accessType)) {
                cashType.textColor = R.color.broker_blue_308_color;
            } else {
                cashType.textColor = 0;
            }
            list.add(cashType);
        }
        CommListPopup popup = new CommListPopup(view.getContext(), list, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean data) {
                onPopupSelected(position, data);
                return true;
            }
        });
        popup.showAtBottomRight(view);
    }

    /**
     * Lists the configured currencies as "ccy" entries whose label is the display name and whose
     * value is the raw code. onPopupSelected stores that code in ccyCode and uses the label as the
     * title.
     */
    @Override
    public void onHelpClick(View view) {
        List<PopWindowsBean> list = new ArrayList<>();
        ArrayList<String> currencies = getCcyList();
        for (String currency : currencies) {
            String currency2 = MarketCodeUtils.getMarketSetting(currency);
            PopWindowsBean bean = new PopWindowsBean("ccy", currency2, currency);
            if (TextUtils.equals(currency, ccyCode)) {
                bean.textColor = R.color.broker_blue_308_color;
            } else {
                bean.textColor = 0;
            }
            list.add(bean);
        }
        CommListPopup popup = new CommListPopup(view.getContext(), list, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean data) {
                onPopupSelected(position, data);
                return true;
            }
        });
        popup.showAtBottomRight(view);
    }

    /**
     * Starts trade verification only when the config is initialized and a freshly created verifier
     * reports the password valid for "CashOut"; otherwise nothing happens. On success the button
     * takes the false branch of setCashOutButtonStyle, and on error the message is toasted as
     * given.
     */
    @Override
    public void showPasswordDialog(Context context) {
        if (!CashIoConfig.getInstance().initialized) {
            return;
        }
        FingerprintTradeVerifier prs = TradeBasePresenterFactory.createVerifier(view);
        if (prs.isTradePasswordValid("CashOut")) {
            prs.startTradeVerify(context, new CallBack<String>() {

                @Override
                public void onSuccess(String data) {
                    onVerified(data);
                }

                public void onVerified(String password) {
                    setCashOutButtonStyle(false);
                }

                @Override
                public void onError(String error, String message) {
                    view.showToastString(message);
                }
            });
        }
    }
}
