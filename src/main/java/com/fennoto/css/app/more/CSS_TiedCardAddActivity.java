/*
 * Form for adding a bank card whose kind, "card_hkd" or "card_other", arrives in the "bankAccount"
 * extra. The kind decides whether the SWIFT and bank address rows are shown and which confirmation
 * dialog opens. The bank picker reads the same CryptoConfig.bankInfos list object the previous
 * screen fills in the background, and the currency picker reads an array resource. Confirm checks
 * the account and bank fields and shows a summary dialog. Confirming it sends an add request on a
 * background thread, and a result of "1" closes the screen.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_BankCardOperateRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CsvBankInfo;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardAdd;
import com.fennoto.css.app.dataservice.bean.CurrencyItem;
import com.fennoto.css.databinding.CssTiedcardaddActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankPickerPopup;
import unnamed.CryptoConfig;
import unnamed.CurrencyPickerDialog;
import unnamed.ResourceListParser;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.TradeUserSession;

public class CSS_TiedCardAddActivity extends TradeBaseActivity implements View.OnClickListener {

    /**
     * Holds a reference to the shared list, not a copy, so rows added by downloads that are still
     * running show up in the picker later.
     */
    public List<CSS_CsvBankInfo> bankList = CryptoConfig.bankInfos;
    /**
     * Starts as an empty entry and stays that way until the bank picker reports a selection; the
     * dialogs read its name.
     */
    public CSS_CsvBankInfo selectedBank = new CSS_CsvBankInfo();
    public TiedCardAddDialog dialog;
    public TextView nameView;      //用户名称
    public TextView bankNameView;  //开户银行
    public TextView bankTypeView;  //开户币种
    public EditText bankAccountEdit;
    public EditText swiftEdit;
    public EditText bankAddressEdit;
    public RelativeLayout swiftLayout;
    public RelativeLayout bankAddressLayout;

    /**
     * Replaced by the response of each submission.
     */
    public CSS_TiedCardAdd tiedCardResult = new CSS_TiedCardAdd();
    /**
     * Raw list; its elements are cast to CurrencyItem when read.
     */
    public ArrayList currencyList;
    public CurrencyItem selectedCurrency;
    public String bankAccount;
    public Button confirmButton;
    public Handler handler = new Handler();

    /**
     * The extra carries the card kind ("card_hkd" or "card_other"), not an account number, despite
     * its key.
     */
    public static void intentMe(Context context, String bankAccount){
        Intent intent = new Intent(context, CSS_TiedCardAddActivity.class);
        intent.putExtra("bankAccount", bankAccount);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void setListeners() {
        bankNameView.setOnClickListener(this);
        bankTypeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void setViews(){
        if (getIntent().getExtras() != null) {
            bankAccount = getIntent().getExtras().getString("bankAccount");
        }
        nameView = (TextView) findViewById(R.id.tv_name);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        bankAccountEdit = (EditText) findViewById(R.id.tv_bank_account);
        bankTypeView = (TextView) findViewById(R.id.tv_bank_type);
        swiftEdit = (EditText) findViewById(R.id.tv_swift);
        bankAddressEdit = (EditText) findViewById(R.id.tv_bank_address);
        swiftLayout = (RelativeLayout) findViewById(R.id.rl_swift);
        bankAddressLayout = (RelativeLayout) findViewById(R.id.rl_bank_address);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
    }

    private void initData() {
        // Any other value keeps the layout's default visibility, and onClick then opens no
        // confirmation dialog.
        if (bankAccount != null && !bankAccount.equals("")) {
            if (bankAccount.equals("card_hkd")) {
                swiftLayout.setVisibility(View.GONE);
                bankAddressLayout.setVisibility(View.GONE);
            } else if (bankAccount.equals("card_other")) {
                swiftLayout.setVisibility(View.VISIBLE);
                bankAddressLayout.setVisibility(View.VISIBLE);
            }
        }
        nameView.setText(TradeUserSession.getCurrent().getUserInfo().userName);
        currencyList = new ArrayList<>();
        currencyList = ResourceListParser.parseCurrencyItems(this, R.array.css_card_currency_list);
        // The first currency in the resource is the default, so the array must hold at least one
        // item.
        selectedCurrency = (CurrencyItem) currencyList.get(0);
        bankTypeView.setText(selectedCurrency.currencyName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 展示币种选择
     */
    private void showCurrencyPicker() {
        // A choice updates both the field used for submission and the visible label.
        CurrencyPickerDialog popup = new CurrencyPickerDialog(this, bankTypeView, currencyList, new CurrencyPickerDialog.OnCurrencySelectedListener() {
            @Override
            public void onCurrencySelected(int position, CurrencyItem item) {
                selectedCurrency = item;
                bankTypeView.setText(selectedCurrency.currencyName);
            }
        });
        popup.showAtAnchor(bankTypeView);
    }

    /**
     * 展示银行选择
     */
    private void showBankPicker() {
        // Passes the shared list, so the choices depend on which downloads have completed by now.
        BankPickerPopup popup = new BankPickerPopup(this, bankNameView, bankList, new BankPickerPopup.OnBankSelectedListener() {
            @Override
            public void onItemSelected(int position, CSS_CsvBankInfo bankInfo) {
                selectedBank = bankInfo;
                bankNameView.setText(selectedBank.getBankNameCn());
            }
        });
        popup.showAtAnchor(bankNameView, R.dimen.trade_comm_popview_width);
    }

    /**
     * 展示港币银行卡确认弹窗
     */
    private void showHkdConfirmDialog() {
        String name = nameView.getText().toString();
        String account = bankAccountEdit.getText().toString();
        String bankName = bankNameView.getText().toString();
        // Only the account and the bank label are checked; the name, SWIFT and address may be
        // empty.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(bankName)) {
            JToast.toastCenter(context, getString(R.string.css_tied_card_nodate));
        } else {
            // The dialog shows the selected bank's name, while submitTiedCard later finds the bank
            // id by matching the label text.
            dialog = new TiedCardAddDialog(CSS_TiedCardAddActivity.this, nameView.getText().toString(), selectedBank.getBankNameCn(),
                    bankAccountEdit.getText().toString(), selectedCurrency.currencyCode, getString(R.string.css_tied_card_add));
            dialog.setCallback(new TiedCardAddDialog.ConfirmCallback() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void comfirm() {
                    dialog.dismiss();
                    submitTiedCard();
                }
            });
            dialog.show();
        }
    }

    /**
     * 展示其他银行卡确认弹窗
     */
    public final void showOtherConfirmDialog() {
        String name = nameView.getText().toString();
        String account = bankAccountEdit.getText().toString();
        String bankName = bankNameView.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(bankName)) {
            JToast.toastCenter(context, getString(R.string.css_tied_card_nodate));
        } else {
            // The other-currency variant also shows SWIFT and address and takes its callback
            // through the constructor.
            dialog = new TiedCardAddDialog(CSS_TiedCardAddActivity.this, nameView.getText().toString(), selectedBank.getBankNameCn(),
                    bankAccountEdit.getText().toString(), selectedCurrency.currencyCode, swiftEdit.getText().toString(), bankAddressEdit.getText().toString(),
                    new TiedCardAddDialog.ConfirmCallback() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void comfirm() {
                            dialog.dismiss();
                            submitTiedCard();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Runs the request off the main thread and hands the response to onTiedCardResult on the main
     * thread.
     */
    public final void submitTiedCard() {
        new AsyncTask<Void, Void, CSS_TiedCardAdd>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public CSS_TiedCardAdd doInBackground(Void[] params) {
                //根据名称查询BankId
                String bankId = "";
                // The bank id comes from a linear search over the shared list by Chinese name.
                // With duplicate names the last match wins, and with no match an empty id is sent.
                ArrayList<CSS_CsvBankInfo> csvBankInfos = CryptoConfig.bankInfos;
                for (CSS_CsvBankInfo cssCsvBankInfo : csvBankInfos) {
                    if (TextUtils.equals(cssCsvBankInfo.getBankNameCn(), bankNameView.getText().toString())) {
                        bankId = cssCsvBankInfo.getBankId();
                    }
                }
                //请求
                CSS_BankCardOperateRequestParams params1 = new CSS_BankCardOperateRequestParams();
                // "1" marks this request as an add, as the inline comment says.
                params1.business = "1";     //添加
                params1.ccy_code = selectedCurrency.currencyCode;
                params1.bank_id = bankId;
                params1.bank_name = bankId;
                params1.extra = new CSS_BankCardOperateRequestParams.Extra();
                params1.extra.bank_acc_name = nameView.getText().toString();
                params1.extra.bank_acc = bankAccountEdit.getText().toString();
                // SWIFT and address are sent for both kinds. For HKD their rows are hidden, so
                // they carry whatever text the fields hold.
                params1.extra.swift_code = swiftEdit.getText().toString();
                params1.extra.bank_address = bankAddressEdit.getText().toString();
                // Stored in the field as well as returned to onPostExecute.
                tiedCardResult = CSS_TradeRequestProxy.getInstance().tiedCardAddorDelete(params1);
                return tiedCardResult;
            }

            @Override
            public void onPostExecute(CSS_TiedCardAdd result) {
                onTiedCardResult(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * A null response shows nothing. A result of "1" closes the screen and shows the success
     * toast. Any other result shows the server's errMsg and keeps the form open so it can be
     * edited.
     */
    private void onTiedCardResult(CSS_TiedCardAdd result) {
        if (result != null) {
            if (result.result.equals("1")) {        //成功
                CSS_TiedCardAddActivity.this.finish();
                JToast.toastCenter(context, getString(R.string.css_tied_card_add_seccess));
                return;
            }
            if (!result.result.equals("1")) {       //失败
                JToast.toastCenter(context, result.errMsg);
            }
        }
    }


    /**
     * Applies the edit-field skin to each of the six form views.
     */
    public void changeSkin(){
        ThemeManager.getInstance().applyEditSkin(bankNameView);
        ThemeManager.getInstance().applyEditSkin(nameView);
        ThemeManager.getInstance().applyEditSkin(bankAccountEdit);
        ThemeManager.getInstance().applyEditSkin(bankTypeView);
        ThemeManager.getInstance().applyEditSkin(swiftEdit);
        ThemeManager.getInstance().applyEditSkin(bankAddressEdit);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_bank_name) {     //开户银行
            showBankPicker();
        } else if (id == R.id.tv_bank_type) {  //开户币种
            showCurrencyPicker();
        } else if (id == R.id.bt_confirm) {  //确定
            // The confirm button follows the card kind from the intent; for any other value it
            // does nothing.
            if ("card_hkd".equals(bankAccount)) {
                showHkdConfirmDialog();
            } else if ("card_other".equals(bankAccount)) {
                showOtherConfirmDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CssTiedcardaddActivityBinding cssTiedcardaddActivityBinding = DataBindingUtil.setContentView(this, R.layout.css_tiedcardadd_activity);
        cssTiedcardaddActivityBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // setViews must run first, because the listener, data and skin steps all use the views it
        // looks up.
        setViews();
        setListeners();
        initData();
        changeSkin();
        setStatusBarDrawable(ResourceUtils.getString2(R.string.css_tied_card_manage));
    }

    @Override
    public void onResume(){
        super.onResume();

    }

}
