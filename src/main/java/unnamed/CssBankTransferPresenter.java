/*
 * Bank transfer presenter that loads the user's bank accounts, keeps only CMB rows, labels them,
 * fixes the currency to HKD, fetches the usable balance and builds transfer requests. reset()
 * queries the bank list asynchronously; on success it fills bankList, then getItems() rebuilds
 * accountItemMap from it and the first label and the single currency from getAccounts() are
 * selected. selectedBank, transferKind and currency come from the parent and feed both
 * execBankTransfer and buildTransferParams. balanceText is shared between getUsableBalance and its
 * async callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.utils.LogUtil;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.module.dataservice.socket.request.BankTransferRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.TradeSavingGetBankInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CssBankTransferPresenter extends BankTransferPresenter {

    //当前币种对应的
    public String balanceText="0.00";

    public CssBankTransferPresenter(Context context, MessageView callback) {
        super(context, callback);
    }


    @Override
    public void execBankTransfer(String transferKind, String moneyStr) {
        // TextUtils.equals is null-tolerant, so a null interface type counts as a non-"TF"
        // account. Those accounts never reach the parent's transfer; the user gets a
        // contact-support dialog instead.
        if (TextUtils.equals(selectedBank.account_interface_type, "TF")) {
            super.execBankTransfer(transferKind, moneyStr);
        } else {

            final CommonDialog dialog = new CommonDialog(context, context.getString(R.string.lianxikefu), context.getString(R.string.btrade_tishi));
            // Confirming only closes the dialog; no transfer or retry follows.
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void comfirm() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public String formatBankLabel(TradeSavingGetBankInfo.records.RowItem rowItem) {
        if (!TextUtils.isEmpty(rowItem.bank_user_id)) {
            if (rowItem.bank_id.equals("CMB")) {

                rowItem.bank_name = ResourceUtils.getString2(R.string.btrade_CMB);
            } else
                rowItem.bank_name = rowItem.bank_id;
            return rowItem.bank_name + "(" + rowItem.bank_user_id + ")";
        } else {
            return rowItem.bank_name;
        }
    }

    @Override
    public BankTransferRequestParams buildTransferParams(String transferKind, String moneyStr) {
        BankTransferRequestParams params = new BankTransferRequestParams();

        params.bank_id = selectedBank.bank_id;
        params.bank_type = selectedBank.bank_type;
        params.bank_user_id = selectedBank.bank_user_id;
        // The qualified this reads the inherited field, not the transferKind parameter that
        // shadows it.
        params.transfer_type = CssBankTransferPresenter.this.transferKind;
        params.ccy_code = CssBankTransferPresenter.this.currency;
        params.bank_user_pwd = TradeUserSession.getCurrent().getPassword();
        params.amount = moneyStr;
        params.extra = new BankTransferRequestParams.Extra();
        return params;
    }

    @Override
    public String getUsableBalance(final String currency) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, AccountCurrencyInfo>(null) {
            @Override
            public AccountCurrencyInfo process(Void v) {
                LogUtil.e("", "execReqCurrency -> 请求多币种");
                CurrencyRequestParams currencyRequestParams = new CurrencyRequestParams();
                return TradeServiceRouter.getInstance().getCurrencyInfo("", currencyRequestParams);

            }

            @Override
            public void onResult(AccountCurrencyInfo aNull) {
                handleCurrency(aNull);
            }

            public void handleCurrency(AccountCurrencyInfo tradeCurrencyInfo) {
                if (tradeCurrencyInfo != null) {
                    // A failed response is shown to the user by its errMsg. A null result is
                    // dropped without any message.
                    if (!ResponseHandler.handleRespone(tradeCurrencyInfo)) {
                        callback.showToastString(tradeCurrencyInfo.errMsg);
                    } else {
                        if (AccountCurrencyInfo.isNotNull(tradeCurrencyInfo)) {
                            for (AccountCurrencyInfo.records.RowItem rowItem : tradeCurrencyInfo.records.row) {
                                // Every row whose ccy_code equals the requested currency updates
                                // balanceText and pushes it to the view. Rows for other currencies
                                // are ignored.
                                if (currency.equals(rowItem.ccy_code) ) {
                                    balanceText = TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.balance_usable, 2, true);
                                    callback.showInfo(balanceText);
                                }
                            }
                        }
                    }
                }
            }
        });
        return balanceText;
    }

    @Override
    public void reset() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, TradeSavingGetBankInfo>(null) {
            @Override
            public TradeSavingGetBankInfo process(Void aVoid) {
                QueryBankAccountRequestParams queryBankAccountRequestParams = new QueryBankAccountRequestParams();
                queryBankAccountRequestParams.business = "1";
                return CSS_TradeRequestProxy.getInstance().queryBankList(queryBankAccountRequestParams);
            }

            @Override
            public void onResult(TradeSavingGetBankInfo tradeSavingGetBankInfo) {
                handleBankList(tradeSavingGetBankInfo);
            }

            public void handleBankList(TradeSavingGetBankInfo tradeSavingGetBankInfo) {
                // Every failure path falls through to the single bank-null toast at the end: a bad
                // response, null records, no rows, a result other than "1", or no CMB row. The
                // return on success keeps that toast from showing.
                if (ResponseHandler.handleRespone(tradeSavingGetBankInfo)) {
                    if (TradeSavingGetBankInfo.isNotNull(tradeSavingGetBankInfo)) {
                        if (tradeSavingGetBankInfo.records.row.size() > 0) {
                            if (TextUtils.equals("1", tradeSavingGetBankInfo.result)) {
                                for (TradeSavingGetBankInfo.records.RowItem rowItem : tradeSavingGetBankInfo.records.row) {
                                    // equalsIgnoreCase also keeps rows whose bank_id is lower or
                                    // mixed case.
                                    if (rowItem.bank_id.equalsIgnoreCase("CMB")) {//只显示招银的卡
                                        CssBankTransferPresenter.this.bankList.add(rowItem);
                                    }
                                }
                                // getItems() rebuilds the label map from bankList, and the first
                                // label becomes the default account.
                                if (getItems().size() > 0) {
                                    CssBankTransferPresenter.this.currencyItemMap = new LinkedHashMap<>();
                                    CssBankTransferPresenter.this.selectAccount((String) getItems().get(0));
                                }

                                // getAccounts() always returns one entry, the HKD setting, so this
                                // always selects it.
                                if (getAccounts().size() > 0) {
                                    CssBankTransferPresenter.this.selectCurrency((String) getAccounts().get(0));
                                }

                                return;
                            }
                        }
                    }
                }

                callback.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
            }

        });
    }


    @Override
    public List getItems() {
        accountItemMap = new LinkedHashMap<>();
        for (TradeSavingGetBankInfo.records.RowItem rowItem : (ArrayList<TradeSavingGetBankInfo.records.RowItem>) bankList) {
            String label = formatBankLabel(rowItem);
            accountItemMap.put(label, rowItem);
        }
        currencyItemMap.put(MarketCodeUtils.getMarketSetting(BrokerTradeConfig.currencyHkd), BrokerTradeConfig.currencyHkd);
        if (accountItemMap.keySet().size()==0){
            callback.showToastString(ResourceUtils.getString2(R.string.btrade_bank_null));
        }

        return new ArrayList<>(accountItemMap.keySet());
    }

    @Override
    public List getAccounts() {
        ArrayList<String> items = new ArrayList<>();
        items.add(MarketCodeUtils.getMarketSetting(BrokerTradeConfig.currencyHkd));
        return items;
    }


    @Override
    public void clearInputs() {
        callback.dismissLoadingDialog();
    }


    @Override
    public void showBankOutView() {
        // Runs the parent's bank-out setup first, then hides the extra layout that setup may have
        // shown.
        super.showBankOutView();
        binding.bankOutExtraLayout.setVisibility(View.GONE);
    }

}
