/*
 * Runs a withdrawal form. Each time the screen resumes, it loads the user's withdrawal bank
 * accounts in the background and builds a deduplicated currency list from them. It then selects a
 * first currency, transfer type and bank account, and shows the cash balance for that currency.
 * Changes to the amount, currency or transfer type go through queryFee to refresh the fee and
 * received amount, except transfer type code "3", which shows a zero fee. Confirming validates the
 * form and shows a dialog. It then sends either a new withdrawal or, when the screen was launched
 * with a record, a change to that record. The selected currency, type, bank and the last bank
 * reply are kept in fields that every callback reads and writes on the main thread.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.NumberUtil;
import com.evdevan.comm.utils.StringHelper;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_BankInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashDepositWithdrawalFeeRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashInOutModifyRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashVoucherResult;
import com.fennoto.css.app.dataservice.bean.CSS_CashWithdrawalRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_DepositEnqChange;
import com.fennoto.css.app.dataservice.bean.CSS_TranFee;
import com.fennoto.css.app.dataservice.bean.CurrencyItem;
import com.fennoto.css.app.dataservice.bean.TransferTypeItem;
import com.fennoto.css.databinding.CssDrawingsActivityBinding;
import com.fennoto.module.dataservice.socket.request.QueryBankAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BankPopup;
import unnamed.BrokerTradeConfig;
import unnamed.CommonDialog;
import unnamed.CurrencyPickerDialog;
import unnamed.DateTimeUtils;
import unnamed.MarketCodeUtils;
import unnamed.TradeNumberFormatUtils;
import unnamed.ResourceListParser;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.TradeUserSession;
import unnamed.TransferTypePopup;

/**
 * Screen state lives in public fields that the AsyncTask callbacks and popup listeners update.
 * Selections only become valid after the first bank query returns.
 */
public class CSS_DrawingsActivity extends TradeBaseActivity implements View.OnClickListener {
    public TextView currencyText;
    public TextView depositTypeText;
    public TextView bankAccountText;
    /**
     * Rebuilt on each confirm, so it always shows the currency, amount and bank read at that
     * moment.
     */
    public DrawingsConfirmDialog confirmDialog;
    /**
     * Replaced by each fee reply that passes the stale-amount check in queryFee.
     */
    public CSS_TranFee feeInfo = new CSS_TranFee();
    public TextView feeText;
    public TextView aucAmountText;
    public RelativeLayout bankNameLayout;
    public RelativeLayout abroadAccountLayout;
    public RelativeLayout bankAccountLayout;
    public EditText bankNameInput;
    public EditText abroadAccountInput;
    /**
     * Raw list of CurrencyItem. It is rebuilt by the bank query, by refreshTransferType and by
     * buildCurrencyList, and the currency picker reads it.
     */
    public ArrayList currencyList;//币种列表
    public CurrencyItem selectedCurrency;//当前选中的币种
    /**
     * Null until loadTransferTypes first runs after the bank query, so the type picker and
     * restoreFromRecord must not run before that.
     */
    public ArrayList transferTypes;//出金方式列表
    public TransferTypeItem selectedTransferType;//当前选择的转账类型

    /**
     * Holds the bank rows whose ccy matches selectedCurrency. When a default row is found, the
     * filling loops stop there, so rows after the default are not listed.
     */
    public List<CSS_BankInfo.Records.RowItem> bankList = new ArrayList<>();//后台给的银行列表
    public CSS_BankInfo.Records.RowItem selectedBank;
    public TextView accountCashText;
    public TextView usableCashText;
    public EditText drawingsCashInput;
    public Button confirmButton;
    /**
     * Set only in confirmWithdrawal, with commas stripped and two decimals kept. Both submit tasks
     * send this value.
     */
    public String amountText = "";
    public CSS_CashVoucherResult voucherResult = new CSS_CashVoucherResult();
    public CommonDialog alertDialog;
    /**
     * Captured once in initData, so a withdrawal is dated by when the screen was created, not by
     * when it is submitted.
     */
    public Calendar calendar;
    /**
     * The initializer is overwritten in initData by the intent extra, which is null when launched
     * without a record. A null value makes confirm send a new withdrawal instead of a change.
     */
    public CSS_CashIORecordInfo.Records.RowItem cashIoRecord = new CSS_CashIORecordInfo.Records.RowItem();
    public CSS_BankInfo bankInfo = new CSS_BankInfo();
    public CSS_DepositEnqChange depositChange = new CSS_DepositEnqChange();
    /**
     * Created during field initialization, so it posts to the thread that built the activity. It
     * is used to finish the screen after the no-bank toast.
     */
    public Handler handler = new Handler();
    /**
     * True only while selectedBank came from a row marked as the withdrawal default for the
     * current currency.
     */
    public boolean hasDefaultBank = false;

    /**
     * The record is stored in the intent as Serializable, and "fromRecordPage" is true exactly
     * when a record is given. The context is cast to Activity for the transition, so callers must
     * pass an Activity.
     */
    public static void launch(Context context, CSS_CashIORecordInfo.Records.RowItem recordItem) {
        Intent intent = new Intent(context, CSS_DrawingsActivity.class);
        intent.putExtra("cssWithDrawalEnq", recordItem);
        intent.putExtra("fromRecordPage", recordItem != null);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout and passes the night-skin flag into it before any view lookup.
        CssDrawingsActivityBinding cssDrawingsActivityBinding = DataBindingUtil.setContentView(this, R.layout.css_drawings_activity);
        cssDrawingsActivityBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Views must be found before listeners, initData and changeSkin, because all three use
        // these fields.
        setViews();
        setListeners();
        initData();
        changeSkin();
        setStatusBarDrawable(ResourceUtils.getString(R.string.css_drawings_remind));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Returning to this screen re-queries the banks
        // and resets currency, type and bank to their first or default values, and reapplies a
        // launching record.
        queryBankAccounts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the currency, bank and transfer type pickers and to the confirm
        // flow.
        if (v.getId() == R.id.tv_select_ccy) {
            showCurrencyPicker();
        } else if (v.getId() == R.id.tv_bank_account) {
            showBankAccountPicker();
        } else if (v.getId() == R.id.bt_confirm) {
            confirmWithdrawal();
        } else if (v.getId() == R.id.tv_deposit_type) {
            showTransferTypePicker();
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    // 设置 UI 相关
    // ----------------------------------------------------------------------------------------------------------

    /**
     * 设置 Views
     */
    private void setViews() {
        currencyText = findViewById(R.id.tv_select_ccy);
        accountCashText = findViewById(R.id.tv_account_cash);
        usableCashText = findViewById(R.id.tv_usable_cash);
        drawingsCashInput = findViewById(R.id.et_drawings_cash);
        depositTypeText = findViewById(R.id.tv_deposit_type);
        bankAccountText = findViewById(R.id.tv_bank_account);
        confirmButton = findViewById(R.id.bt_confirm);
        feeText = findViewById(R.id.tv_fee);
        aucAmountText = findViewById(R.id.tv_auc_amount);
        bankNameLayout = findViewById(R.id.rl_bank_name);
        abroadAccountLayout = findViewById(R.id.rl_bank_account_abroad);
        bankAccountLayout = findViewById(R.id.rl_bank_account);
        bankNameInput = findViewById(R.id.et_bank_name);
        abroadAccountInput = findViewById(R.id.et_bank_account_abroad);
    }

    /**
     * 设置 Listeners
     */
    private void setListeners() {
        currencyText.setOnClickListener(this);
        bankAccountText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        depositTypeText.setOnClickListener(this);

        // Recomputes fee and received amount on each edit to the amount field, including edits
        // made in code through setText.
        drawingsCashInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the bank query has loaded the transfer types, edits do not change the
                // fee.
                if (selectedTransferType == null) {
                    return;
                }
                // An empty field or type "3" shows a zero fee, and the received amount is the
                // typed text as it is, commas included.
                if (TextUtils.isEmpty(s) || "3".equals(selectedTransferType.typeCode)) {
                    feeText.setText("0.00");
                    aucAmountText.setText(drawingsCashInput.getText().toString());
                    return;
                }
                // The raw text is parsed without stripping commas here. When it parses to zero,
                // the fee and received texts keep their previous values.
                if (NumberUtil.getDouble(s.toString()) != 0.0) {
                    queryFee();
                }
            }
        });
    }

    // ----------------------------------------------------------------------------------------------------------
    // 初始化数据
    // ----------------------------------------------------------------------------------------------------------

    /**
     * 初始化
     */
    private void initData() {
        // Starts empty, so the currency picker shows nothing until the bank query fills the list.
        currencyList = new ArrayList();
        calendar = Calendar.getInstance();
        // Same extra that launch stores; null when the screen was opened without a record.
        cashIoRecord = (CSS_CashIORecordInfo.Records.RowItem) getIntent().getSerializableExtra("cssWithDrawalEnq");
    }

    /**
     * 查询银行账号
     */
    public final void queryBankAccounts() {
        // Runs on the thread pool. Only doInBackground touches the network, and every UI change
        // happens in onPreExecute or onPostExecute.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                QueryBankAccountRequestParams requestParams = new QueryBankAccountRequestParams();
                requestParams.business = "2";
                requestParams.extra.type = "Withdraw";
                // bankInfo is replaced on the background thread and read in onPostExecute after
                // the task completes.
                bankInfo = CSS_TradeRequestProxy.getInstance().queryBankAccount(requestParams);
                return null;
            }

            @Override
            protected void onPreExecute() {
                showLoadingDialog();
                // Clears the previous result's rows on the main thread before the request. While
                // loading, buildCurrencyList and loadBankAccounts see an empty list.
                if (CSS_BankInfo.isNotNull(bankInfo)) {
                    bankInfo.records.row.clear();
                }
            }

            @Override
            protected void onPostExecute(Void v) {
                dismissLoadingDialog();
                // Reset so a default from the previous result does not carry into this one.
                hasDefaultBank = false;
                //服务器返回
                if (CSS_BankInfo.isNotNull(bankInfo)) {
                    //服务器返回数据为空时则为无绑定银行账号
                    if (bankInfo.records.row.size() != 0) {
                        //存放币种去重
                        currencyList = new ArrayList();
                        // Deduplicates through a comma-joined string of seen codes. For rows
                        // "AAA", "BBB", "AAA", the string grows to "AAA,BBB," and the third row is
                        // skipped. Because contains matches substrings, a code found inside an
                        // earlier entry is also skipped.
                        String ccyRecord = "";
                        for (CSS_BankInfo.Records.RowItem rowItem : bankInfo.records.row) {
                            // Maps each row's ccy to a CurrencyItem from resources.
                            CurrencyItem item = ResourceListParser.findCurrencyByCode(CSS_DrawingsActivity.this, rowItem.ccy);
                            if (!ccyRecord.contains(item.currencyCode)) {
                                ccyRecord += item.currencyCode + ",";
                                currencyList.add(item);
                            }
                        }
                        // Picks the first currency in row order, resets the transfer type to the
                        // first entry, and shows that currency's balance.
                        if (currencyList.size() > 0) {
                            selectedCurrency = (CurrencyItem) currencyList.get(0);
                            currencyText.setText(selectedCurrency.currencyName);
                            loadTransferTypes(selectedCurrency);
                            loadAccountBalance();
                        }
                        // Collects the rows for the chosen currency and stops at the first one
                        // marked "Y" as the withdrawal default.
                        bankList.clear();
                        for (CSS_BankInfo.Records.RowItem rowItem : bankInfo.records.row) {
                            if (rowItem.ccy.equals(selectedCurrency.currencyCode)) {
                                bankList.add(rowItem);
                                if ("Y".equals(rowItem.withdraw_default)) {
                                    selectedBank = rowItem;
                                    hasDefaultBank = true;
                                    break;
                                }
                            }
                        }
                        // Shows the account as bank_id(bank_user_id). Without a default, the first
                        // matching row is used.
                        if (hasDefaultBank) {
                            bankAccountText.setText(selectedBank.bank_id + "(" + selectedBank.bank_user_id + ")");
                        } else {
                            selectedBank = bankList.get(0);
                            bankAccountText.setText(selectedBank.bank_id + "(" + selectedBank.bank_user_id + ")");
                        }
                        // Runs after the defaults are set, so the record's type, currency, bank
                        // and amount override them.
                        if (getIntent().getBooleanExtra("fromRecordPage", false)) {
                            restoreFromRecord();
                        }
                    } else {
                        // No rows means no account to withdraw to. The screen shows a toast and
                        // closes 1000 ms later through the handler.
                        Toast.makeText(context, getString(R.string.css_bank_no_get), Toast.LENGTH_LONG).show();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);

                    }

                } else {
                    // With no valid reply, all currencies from resources are offered, and no bank
                    // list or balance is loaded.
                    currencyList = ResourceListParser.parseCurrencyItems(context, R.array.css_drawing_ccy_list_all);
                    if (currencyList.size() > 0) {
                        selectedCurrency = (CurrencyItem) currencyList.get(0);
                        currencyText.setText(selectedCurrency.currencyName);
                        loadTransferTypes(selectedCurrency);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 刷新
     */
    public final void refreshTransferType() {
        // Shows the abroad bank name and account inputs for type "11", and the bank account picker
        // for other types.
        depositTypeText.setText(selectedTransferType.typeName);

        if ("11".equals(selectedTransferType.typeCode)) {
            abroadAccountLayout.setVisibility(View.VISIBLE);
            bankNameLayout.setVisibility(View.VISIBLE);
            bankAccountLayout.setVisibility(View.GONE);
            // Type "11" replaces the currencies with the two fixed defaults and selects the first,
            // discarding the earlier choice.
            currencyList = buildDefaultCurrencies();
            selectedCurrency = (CurrencyItem) currencyList.get(0);
            currencyText.setText(selectedCurrency.currencyName);
        } else {
            abroadAccountLayout.setVisibility(View.GONE);
            bankNameLayout.setVisibility(View.GONE);
            bankAccountLayout.setVisibility(View.VISIBLE);
            // Other types rebuild the list from the bank rows but keep selectedCurrency unchanged.
            currencyList = buildCurrencyList();
        }

        // The fee is settled after the type-specific layout above, so it uses the currency
        // selected after any reset.
        if ("3".equals(selectedTransferType.typeCode)) {
            feeText.setText("0.00");
            aucAmountText.setText(drawingsCashInput.getText().toString());
        } else {
            //查询手续费
            if (NumberUtil.getDouble(drawingsCashInput.getText().toString().replace(",", "")) != 0.0) {
                queryFee();
            } else {
                feeText.setText("0.00");
                aucAmountText.setText(drawingsCashInput.getText().toString());
            }
        }
    }

    /**
     * 查询现金账户
     */
    public final void loadAccountBalance() {
        // Reads the cash snapshot held by the current session, with no request. A missing snapshot
        // leaves the balance texts as they are.
        AccountCash accountCash = TradeUserSession.getCurrent().getAccountCash();
        if (!AccountCash.isNotNull(accountCash)) {
            return;
        }
        // Every row with the selected currency's code writes the texts, so the last match wins. If
        // no row matches, the previous currency's figures stay on screen.
        for (AccountCash.Records.RowItem rowItem : accountCash.records.row) {
            if (rowItem.ccy_code == null || !rowItem.ccy_code.equals(selectedCurrency.currencyCode)) {
                continue;
            }
            // Both figures are formatted with two decimals and grouping.
            accountCashText.setText(TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.balance, 2, true));
            usableCashText.setText(TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.avail_bal, 2, true));
        }
    }

    /**
     * 加载银行账户
     */
    private void loadBankAccounts(CurrencyItem cur) {
        // Rebuilds bankList for the given currency, stopping at the first default row as the bank
        // query does.
        bankList.clear();
        hasDefaultBank = false;
        // With no rows, bankList stays empty and selectedBank and its text keep their previous
        // values.
        if (bankInfo == null || bankInfo.records == null || bankInfo.records.row == null) {
            return;
        }
        for (CSS_BankInfo.Records.RowItem rowItem : bankInfo.records.row) {
            if (!rowItem.ccy.equals(cur.currencyCode)) {
                continue;
            }
            bankList.add(rowItem);
            //出金的默认银行账号
            if ("Y".equals(rowItem.withdraw_default)) {
                selectedBank = rowItem;
                hasDefaultBank = true;
                break;
            }
        }
        if (hasDefaultBank) {
            bankAccountText.setText(selectedBank.bank_id + "(" + selectedBank.bank_user_id + ")");
        } else if (bankList != null && !bankList.isEmpty()) {
            selectedBank = bankList.get(0);
            bankAccountText.setText(selectedBank.bank_id + "(" + selectedBank.bank_user_id + ")");
        }
    }

    /**
     * Applies the launching record's transfer type, currency, bank and amount to the form. It runs
     * after the bank query has set its defaults.
     */
    private void restoreFromRecord() {
        cashIoRecord = (CSS_CashIORecordInfo.Records.RowItem) getIntent().getSerializableExtra("cssWithDrawalEnq");
        if (cashIoRecord != null) {
            if (transferTypes != null) {
                for (TransferTypeItem transferType : (ArrayList<TransferTypeItem>) transferTypes) {
                    // Each type whose code equals the record's access_type is selected and runs
                    // refreshTransferType, which resets layout, currencies and fee.
                    if (transferType.typeCode.equals(cashIoRecord.access_type)) {
                        selectedTransferType = transferType;
                        depositTypeText.setText(selectedTransferType.typeName);
                        // refreshTransferType may rebuild currencyList, and for type "11" it
                        // selects the first default currency, so the currency is restored below.
                        refreshTransferType();
                    }

                }
            }
            // Matched after refreshTransferType, because that call can rebuild currencyList and
            // reset the selection for type "11".
            if (currencyList != null) {
                for (CurrencyItem cur : (ArrayList<CurrencyItem>) currencyList) {
                    if (cur.currencyCode.equals(cashIoRecord.ccy_code)) {
                        selectedCurrency = cur;
                        currencyText.setText(selectedCurrency.currencyName);
                    }
                }
            }
            // Unlike the bank query, this loop lists every row for the restored currency and does
            // not stop at a default.
            bankList.clear();
            if (CSS_BankInfo.isNotNull(bankInfo)) {
                for (CSS_BankInfo.Records.RowItem bank : bankInfo.records.row) {
                    if (bank.ccy.equals(selectedCurrency.currencyCode)) {
                        bankList.add(bank);
                    }
                }
            }
            if (bankList != null) {
                // For type "11", the record's bank_id and bank_acc go into the typed abroad
                // fields.
                if (TextUtils.equals("11", selectedTransferType.typeCode)) {
                    bankNameInput.setText(cashIoRecord.bank_id);
                    abroadAccountInput.setText(cashIoRecord.bank_acc);
                } else {
                    // Selects the listed row whose bank_id equals the record's, with the last
                    // match winning. Without a match, the earlier default stays selected.
                    for (CSS_BankInfo.Records.RowItem bankInfo : bankList) {
                        if (bankInfo.bank_id.equals(cashIoRecord.bank_id)) {
                            selectedBank = bankInfo;
                            bankAccountText.setText(selectedBank.bank_id + "(" + selectedBank.bank_user_id + ")");
                            bankNameInput.setText(cashIoRecord.bank_id);
                            abroadAccountInput.setText(cashIoRecord.bank_acc);
                        }
                    }
                }
            }
            // The amount is shown with two decimals, and an unparseable value becomes 0. This
            // setText fires the text watcher, which can already start its own fee query.
            drawingsCashInput.setText(StringHelper.decimalFormat(StringHelper.getDouble(cashIoRecord.occur_balance, 0), 2));
            // For type "3", the watcher has already set the zero fee, so nothing more is done.
            if (!"3".equals(selectedTransferType.typeCode)) {
                //查询手续费
                if (NumberUtil.getDouble(drawingsCashInput.getText().toString().replace(",", "")) != 0.0) {
                    queryFee();
                } else {
                    feeText.setText("0.00");
                    aucAmountText.setText(drawingsCashInput.getText().toString());
                }
            }
        }
    }

    /**
     * 查询手续费
     */
    public final void queryFee() {
        // Amount, type and currency are read on the main thread before the task starts. The
        // request uses this snapshot even if the form changes during the call.
        final String amount = drawingsCashInput.getText().toString().replace(",", "");
        final String accessType = selectedTransferType.typeCode;
        final String ccyCode = selectedCurrency.currencyCode;
        new AsyncTask<Void, Void, CSS_TranFee>() {
            @Override
            protected CSS_TranFee doInBackground(Void... voids) {
                CSS_CashDepositWithdrawalFeeRequestParams params = new CSS_CashDepositWithdrawalFeeRequestParams();
                params.amount = amount;
                params.access_type = accessType;
                params.ccy_code = ccyCode;
                params.extra = new CSS_CashDepositWithdrawalFeeRequestParams.Extra();
                // Fixed marker sent with every fee query from this screen.
                params.extra.type = "W";
                return CSS_TradeRequestProxy.getInstance().getFee(params);
            }

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(CSS_TranFee fee) {
                // A reply for an amount no longer in the input is dropped.
                if (!amount.equals(drawingsCashInput.getText().toString().replace(",", ""))) {
                    return;
                }
                feeInfo = fee;
                // Only a result of "1" updates the texts. Any other result leaves the previous fee
                // and received amount shown.
                if ("1".equals(feeInfo.result)) {
                    if (CSS_TranFee.isNotNull(feeInfo)) {
                        feeText.setText(feeInfo.records.row.get(0).amount);
                        // Shows the first fee row, and the received amount is StringHelper.sub of
                        // the input text and that fee.
                        aucAmountText.setText(StringHelper.sub(drawingsCashInput.getText().toString(), feeInfo.records.row.get(0).amount));
                    } else {
                        // A successful reply without rows blanks the fee.
                        feeText.setText("");
                        aucAmountText.setText(StringHelper.sub(drawingsCashInput.getText().toString(), ""));
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 加载出金方式列表
     *
     * @param cur 币种
     */
    private void loadTransferTypes(CurrencyItem cur) {
        //将出金方式赋值
        transferTypes = ResourceListParser.parseTransferTypes(this, R.array.css_withdrawal_type);

        // Always resets to the first type from the resource array, replacing any earlier choice.
        if (transferTypes.size() > 0) {
            selectedTransferType = (TransferTypeItem) transferTypes.get(0);
            depositTypeText.setText(selectedTransferType.typeName);
        }
    }

    /**
     * 展示币种选择框
     */
    private void showCurrencyPicker() {
        // The picker lists currencyList. A selection reloads the bank accounts and balance, and
        // then the fee.
        new CurrencyPickerDialog(this, currencyText, currencyList, new CurrencyPickerDialog.OnCurrencySelectedListener() {
            @Override
            public void onCurrencySelected(int position, CurrencyItem currency) {
                selectedCurrency = currency;
                currencyText.setText(selectedCurrency.currencyName);
                loadBankAccounts(selectedCurrency);
                loadAccountBalance();
                // For type "3", the fee and received texts are left as they were. Other types
                // query a nonzero amount or show a zero fee.
                if (!"3".equals(selectedTransferType.typeCode) && (NumberUtil.getDouble(drawingsCashInput.getText().toString().replace(",", "")) != 0.0)) {
                    queryFee();
                } else if (!"3".equals(selectedTransferType.typeCode)) {
                    feeText.setText("0.00");
                    aucAmountText.setText(drawingsCashInput.getText().toString());
                }
            }
        }).show(currencyText);
    }

    /**
     * 展示转账方式选择框
     */
    private void showTransferTypePicker() {
        // Picking a type goes through refreshTransferType, which resets layout, currencies and
        // fee.
        new TransferTypePopup(this, depositTypeText, transferTypes, new TransferTypePopup.TransferTypeSelectListener() {
            @Override
            public void onTypeSelected(int position, TransferTypeItem transferType) {
                selectedTransferType = transferType;
                refreshTransferType();
            }
        }).show(depositTypeText, 0);
    }

    /**
     * 展示银行账户选择框
     */
    private void showBankAccountPicker() {
        // Lists only bankList, which holds the rows for the current currency.
        new BankPopup(this, bankAccountText, bankList, new BankPopup.BankSelectListener() {
            @Override
            public void onBankSelected(int position, CSS_BankInfo.Records.RowItem cur) {
                selectedBank = cur;
                bankAccountText.setText(selectedBank.bank_id + "(" + selectedBank.bank_user_id + ")");
            }
        }).show(bankAccountText, 0);
    }

    /**
     * 确认
     */
    private void confirmWithdrawal() {
        // Commas from grouped input are removed before parsing and before the amount is sent.
        amountText = drawingsCashInput.getText().toString().replace(",", "");
        String usableCash = usableCashText.getText().toString().replace(",", "");
        // Checks run in order and stop at the first failure: amount above zero, then a bank
        // account shown for other types, then both bank fields filled for type "11", then a
        // received amount above zero.
        if (amountText.equals("") || NumberUtil.getDouble(amountText, 0) <= 0) {
            alertDialog = new CommonDialog(this, getString(R.string.css_drawings_err), "提示");
            alertDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void comfirm() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
            return;
        }

        // Types other than "11" need a bank account text on screen. The check reads the TextView,
        // not selectedBank.
        if (!"11".equals(selectedTransferType.typeCode) && TextUtils.isEmpty(bankAccountText.getText().toString())) {
            alertDialog = new CommonDialog(this, getString(R.string.css_bank_info_empty), "提示");
            alertDialog.setConfirmListener(() -> {
                dismissAlertDialog();
            });
            alertDialog.show();
            return;
        }
        //出金方式的处理
        if ("11".equals(selectedTransferType.typeCode)) {
            if (abroadAccountInput.getText().toString().equals("") || bankNameInput.getText().toString().equals("")) {
                alertDialog = new CommonDialog(this, getString(R.string.css_no_bank_info), "提示");
                alertDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void comfirm() {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                return;
            }

        }

        // The received amount comes from the latest fee reply or the zero-fee path. Text that is
        // empty or unparseable counts as 0 and fails the check below.
        String aucAmount = aucAmountText.getText().toString();

        if (NumberUtil.getDouble(aucAmount.replace(",", ""), 0) <= 0) {
            alertDialog = new CommonDialog(this, getString(R.string.css_drawings_beyond), "提示");
            alertDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void comfirm() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
            return;
        }
        // The amount shown in the dialog is the one sent.
        amountText = StringHelper.keepDecimal(amountText, 2);
        // selectedBank is shown when set, even for type "11", where the typed bank fields are what
        // gets submitted.
        confirmDialog = new DrawingsConfirmDialog(CSS_DrawingsActivity.this, "提款提示", "提款提示",
                selectedCurrency.currencyName, amountText,
                selectedBank != null ? selectedBank.bank_name : bankNameInput.getText().toString());
        // Confirming sends a change when a record was passed at launch, and a new withdrawal
        // otherwise.
        confirmDialog.setCallback(new DrawingsConfirmDialog.ConfirmCallback() {
            @Override
            public void comfirm() {
                confirmDialog.dismiss();
                if (cashIoRecord == null) {
                    //提款
                    submitWithdrawal();
                } else {
                    //修改
                    submitCashChange();
                }
            }

            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();

    }

    /**
     * 提交提款请求
     */
    public final void submitWithdrawal() {
        // Sends a new withdrawal on the thread pool. On success it toasts and closes the screen;
        // otherwise it shows the server's error message.
        new AsyncTask<Void, Void, CSS_CashVoucherResult>() {
            @Override
            protected CSS_CashVoucherResult doInBackground(Void... voids) {
                //交易日期
                String dateTime = DateTimeUtils.formatCalendar(calendar, "yyyyMMdd");
                String day = dateTime.substring(6, 8);
                String month = dateTime.substring(4, 6);
                String year = dateTime.substring(0, 4);

                CSS_CashWithdrawalRequestParams params = new CSS_CashWithdrawalRequestParams();
                params.amount = amountText;
                params.ccy_code = selectedCurrency.currencyCode;
                params.access_type = selectedTransferType.typeCode;
                // Type "11" sends the typed bank name and account with an empty bank name extra.
                // Other types send the selected bank row.
                if ("11".equals(selectedTransferType.typeCode)) {
                    //境外转账
                    params.bank_id = bankNameInput.getText().toString();
                    params.bank_acc = abroadAccountInput.getText().toString();
                    params.extra.bank_name = "";
                } else {
                    params.bank_id = selectedBank.bank_id;
                    params.bank_acc = selectedBank.bank_user_id;
                    params.extra.bank_name = selectedBank.bank_name;
                }
                // The result is also kept in voucherResult, and onPostExecute reads res.result
                // directly.
                voucherResult = CSS_TradeRequestProxy.getInstance().drawing(params);
                return voucherResult;
            }

            @Override
            protected void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            protected void onPostExecute(CSS_CashVoucherResult res) {
                dismissLoadingDialog();
                if ("1".equals(res.result)) {
                    JToast.toastCenter(CSS_DrawingsActivity.this, getString(R.string.css_request_sended));
                    finish();
                    return;
                }
                if (!"1".equals(res.result)) {
                    JToast.toastCenter(CSS_DrawingsActivity.this, res.errMsg);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 提交更改后的提款请求
     */
    public final void submitCashChange() {
        // Sends a change to the launching record. The bank id and account come from the record,
        // not from the current selection, and order_id is the record's serial_no.
        new AsyncTask<Void, Void, CSS_DepositEnqChange>() {
            @Override
            protected CSS_DepositEnqChange doInBackground(Void... voids) {
                CSS_CashInOutModifyRequestParams params = new CSS_CashInOutModifyRequestParams();
                params.amount = amountText;
                params.ccy_code = selectedCurrency.currencyCode;
                params.bank_id = cashIoRecord.bank_id;
                params.bank_acc = cashIoRecord.bank_acc;
                params.business = "9";
                params.access_type = selectedTransferType.typeCode;
                params.order_id = cashIoRecord.serial_no;
                depositChange = CSS_TradeRequestProxy.getInstance().cashInOutModify(params);
                return depositChange;
            }

            @Override
            protected void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            protected void onPostExecute(CSS_DepositEnqChange depositChange) {
                dismissLoadingDialog();
                // A result of "1" toasts and closes the screen. Anything else shows the server's
                // errMsg and keeps the form open.
                if ("1".equals(depositChange.result)) {
                    JToast.toastCenter(CSS_DrawingsActivity.this, getString(R.string.css_request_sended));
                    finish();
                    return;
                }
                if (!"1".equals(depositChange.result)) {
                    JToast.toastCenter(CSS_DrawingsActivity.this, depositChange.errMsg);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ----------------------------------------------------------------------------------------------------------
    // 工具方法等
    // ----------------------------------------------------------------------------------------------------------

    /**
     * 皮肤变化
     */
    public void changeSkin() {
        // Applies the current theme to the three editable fields.
        ThemeManager.getInstance().applyEditSkin(drawingsCashInput);
        ThemeManager.getInstance().applyEditSkin(bankNameInput);
        ThemeManager.getInstance().applyEditSkin(abroadAccountInput);
    }

    /**
     * 构建币种列表
     */
    public ArrayList buildDefaultCurrencies() {
        // Builds the two fixed currencies offered for type "11", using the config codes and names
        // from MarketCodeUtils.
        ArrayList buildDefaultCurrencies = new ArrayList();
        buildDefaultCurrencies.add(new CurrencyItem(BrokerTradeConfig.currencyHkd, MarketCodeUtils.getMarketSetting(BrokerTradeConfig.currencyHkd)));
        buildDefaultCurrencies.add(new CurrencyItem(BrokerTradeConfig.currencyUsd, MarketCodeUtils.getMarketSetting(BrokerTradeConfig.currencyUsd)));
        return buildDefaultCurrencies;
    }

    /**
     * 根据返回的银行列表生成币种
     */
    public ArrayList buildCurrencyList() {
        ArrayList currencyList = new ArrayList();
        // With no valid bank rows, falls back to all currencies listed in resources.
        if (!CSS_BankInfo.isNotNull(bankInfo) || bankInfo.records.row.size() == 0) {
            return ResourceListParser.parseCurrencyItems(context, R.array.css_drawing_ccy_list_all);
        }
        //存放币种去重
        String ccyRecord = "";
        // Uses the same comma-string deduplication as the bank query, keeping first-seen order.
        for (CSS_BankInfo.Records.RowItem rowItem : bankInfo.records.row) {
            CurrencyItem item = ResourceListParser.findCurrencyByCode(this, rowItem.ccy);
            if (!ccyRecord.contains(item.currencyCode)) {
                ccyRecord += item.currencyCode + ",";
                currencyList.add(item);
            }
        }
        return currencyList;
    }

    /**
     * 隐藏"无银行信息"弹窗
     */
    public final void dismissAlertDialog() {
        // Dismisses the alert shown for an empty bank account.
        alertDialog.dismiss();
    }
}
