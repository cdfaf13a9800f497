/*
 * Collects a cash deposit (currency, amount, bank account and transfer type) and sends it either
 * as a new deposit or as a change to an existing record. onCreate binds the views, wires the
 * clicks and fills the currency, type and bank lists from array resources with the first entry of
 * each preselected; a record passed in through intentMe then overrides those choices. The pickers
 * write into the shared selected fields, which confirmDeposit checks, shows in a confirmation
 * dialog and, on confirm, hands to submitDeposit or modifyDeposit depending on whether a record
 * was passed. Both requests run on the thread-pool executor, and a result code of "1" shows a
 * toast and closes the screen.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.NumberUtil;
import com.evdevan.comm.utils.StringHelper;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_BankInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashDepositRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashInOutModifyRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CashVoucherResult;
import com.fennoto.css.app.dataservice.bean.CSS_DepositEnqChange;
import com.fennoto.css.app.dataservice.bean.CurrencyItem;
import com.fennoto.css.app.dataservice.bean.TransferTypeItem;
import com.fennoto.css.databinding.CssDepositactivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BankPopup;
import unnamed.CommonDialog;
import unnamed.CurrencyPickerDialog;
import unnamed.DateTimeUtils;
import unnamed.ResourceListParser;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.TransferTypePopup;

public class CSS_DepositActivity extends TradeBaseActivity implements View.OnClickListener{

	public TextView ccyText;               //选择币种
	public EditText amountInput;             //存款金额
	public TextView timeText;              //时间
	public TextView bankAccountText;       //银行账户
	public TextView depositTypeText;       //转账模式
	public Button confirmButton;           //确定存款

	/**
	 * The selected fields are written by the pickers, by filterBankAccounts and by
	 * restoreRecordState, and read by the request tasks, so they must hold values before confirm
	 * is pressed.
	 */
	public CSS_BankInfo.Records.RowItem selectedBank;
	public CurrencyItem selectedCurrency;
	public DepositConfirmDialog confirmDialog;    //存款确认dialog
	public Calendar selectedDate;
	public CommonDialog errorDialog;              //存款错误提示dialog

	/**
	 * Raw list of every bank account from the resource. filteredBanks holds only those whose ccy
	 * matches the chosen currency code, and it is the list the bank picker shows.
	 */
	public List bankList = new ArrayList();
	public String amount;
	public List filteredBanks = new ArrayList();
	public TransferTypeItem selectedType;
	/**
	 * Replaced in restoreRecordState by the Intent extra, so after onCreate it is null only when
	 * no record was passed. Null selects a new deposit, and non-null selects a modification.
	 */
	public CSS_CashIORecordInfo.Records.RowItem depositRecord = new CSS_CashIORecordInfo.Records.RowItem();
	public Handler handler = new Handler();
	public ArrayList transferTypes;
	public TextView feeText;          //手续费
	public TextView aucAmountText;    //可取金额
	public ArrayList currencyList;
	public CSS_CashVoucherResult voucherResult = new CSS_CashVoucherResult();
	public CSS_DepositEnqChange enqChange = new CSS_DepositEnqChange();

	/**
	 * Casts context to Activity for the transition, so the caller must be an Activity. Passing a
	 * null item opens the screen for a new deposit.
	 */
	public static void intentMe(Context context, CSS_CashIORecordInfo.Records.RowItem item){
		Intent intent = new Intent(context, CSS_DepositActivity.class);
		intent.putExtra("cssDepositEnq", item);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setViews, because setViews looks up each widget with
		// findViewById.
		CssDepositactivityBinding binding = DataBindingUtil.setContentView(this,R.layout.css_depositactivity);
		binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
		setViews();
		setListeners();
		initData();
		changeSkin();
		setStatusBarDrawable(ResourceUtils.getString2(R.string.css_deposit_remind));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	//获取清算银行编码和币种
	private void initData() {
		currencyList = new ArrayList();
		currencyList = ResourceListParser.parseCurrencyItems(this, R.array.css_deposit_currency_list);
		// Takes the first currency as the default, so the currency resource must not be empty or
		// get(0) throws. The type and bank lists depend on this selection and are filled after it.
		selectedCurrency = (CurrencyItem) currencyList.get(0);
		ccyText.setText(selectedCurrency.currencyName);

		//查询转账存取类型
		loadTransferTypes(selectedCurrency);

		//查询银行账号
		bankList = ResourceListParser.parseBankInfo(this, R.array.css_deposit_bank);
		filterBankAccounts(selectedCurrency);

		//获取时间
		selectedDate = Calendar.getInstance();
		timeText.setText(DateTimeUtils.formatCalendar(selectedDate, "yyyy-MM-dd"));

		// Runs last so that a passed record overrides the defaults chosen above.
		restoreRecordState();
	}

	/**
	 * 设置控件
	 */
	private void setViews() {
		ccyText = (TextView) this.findViewById(R.id.tv_select_ccy); 
		amountInput = (EditText) this.findViewById(R.id.et_deposit_cash);
		timeText = (TextView) this.findViewById(R.id.tv_time);
		bankAccountText = (TextView) this.findViewById(R.id.tv_bank_account);
		depositTypeText = (TextView) this.findViewById(R.id.tv_deposit_type);
		confirmButton = (Button) this.findViewById(R.id.bt_confirm);
		feeText = (TextView) this.findViewById(R.id.tv_fee);
		aucAmountText = (TextView) this.findViewById(R.id.tv_auc_amount);
	}

	/**
	 * 设置监听事件
	 */
	private void setListeners() {
		ccyText.setOnClickListener(this);
		bankAccountText.setOnClickListener(this);
		depositTypeText.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * 统一监听
	 */
	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		if (clickId == R.id.tv_select_ccy) {
			// The currency can be picked only for a new deposit. When a record is being modified,
			// a toast is shown instead.
			if (depositRecord == null) {
				showCurrencyPicker();
			} else {
				JToast.toastCenter(this, getString(R.string.css_deposit_not_change_ccy));
			}
		} else if(clickId == R.id.tv_bank_account){
			showBankPicker();
		} else if(clickId == R.id.tv_deposit_type){
			showTypePicker();
		} else if(clickId == R.id.bt_confirm){
			confirmDeposit();
		}
	}

	// 展示币种选择弹窗
	public final void showCurrencyPicker() {
		CurrencyPickerDialog popup = new CurrencyPickerDialog(this,ccyText,this.currencyList,new CurrencyPickerDialog.OnCurrencySelectedListener(){
			@Override
			public void onCurrencySelected(int position, CurrencyItem item) {
				selectedCurrency = item;
				ccyText.setText(selectedCurrency.currencyName);
				// A new currency refilters the banks and reloads the types, which moves both
				// selections back to the first entry.
				filterBankAccounts(selectedCurrency);
				loadTransferTypes(selectedCurrency);
			}
		});

		popup.show(ccyText);
	}

	// 转账模式选择弹窗
	public final void showTypePicker() {
		TransferTypePopup popup = new TransferTypePopup(this, depositTypeText,transferTypes,new TransferTypePopup.TransferTypeSelectListener(){
			@Override
			public void onTypeSelected(int position, TransferTypeItem item) {
				selectedType = item;
				depositTypeText.setText(selectedType.typeName);
			}
		});

		popup.show(depositTypeText, R.dimen.market_stock_report_content_height);
	}

	// 银行选择弹窗（根据转账币种过滤银行账号）
	public final void showBankPicker() {
		BankPopup popup = new BankPopup(this, bankAccountText,filteredBanks, new BankPopup.BankSelectListener(){
			@Override
			public void onBankSelected(int position, CSS_BankInfo.Records.RowItem item) {
				selectedBank = item;
				bankAccountText.setText(selectedBank.bank_name + "(" + selectedBank.bank_user_id + ")");
			}
		});

		popup.show(bankAccountText,R.dimen.market_stock_report_content_height);
	}

	// 转账类型加载
	public final void loadTransferTypes(CurrencyItem currency) {
		// The type list is parsed again from the same resource on each call, and the selection is
		// reset to its first item; if the list is empty, the previous selectedType stays.
		transferTypes = ResourceListParser.parseTransferTypes(this, R.array.css_deposit_type);
		if(transferTypes.size() > 0){
			selectedType = (TransferTypeItem) transferTypes.get(0);
			depositTypeText.setText(selectedType.typeName);
		}
	}

	// 存款确认弹窗
	public final void confirmDeposit() {
		// Thousands separators are removed before checking, so "1,234.5" becomes "1234.5". The
		// stripped string, kept to two decimals, is later sent in the request.
		amount = amountInput.getText().toString().replace(",", "");
		// An empty or unparseable amount, or one that is not above zero, shows an error dialog and
		// stops here. For example, "abc" gives the fallback 0.0 and is rejected.
		if (amount.equals("") || !(NumberUtil.getDouble(amount, 0.0) > 0.0)) {
			errorDialog = new CommonDialog(this, getString(R.string.css_deposit_err), "提示");
			errorDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
				@Override
				public void comfirm() {
					errorDialog.dismiss();
				}
			});
			errorDialog.show();
			return;
		}

		// The amount goes through keepDecimal with 2, and the same value is shown and sent in the
		// request. The bank and type must already be selected here.
		amount = StringHelper.keepDecimal(amount, 2);
		confirmDialog = new DepositConfirmDialog(this, "存款提示", "存款提示", selectedCurrency.currencyName,
				amount,
				DateTimeUtils.formatCalendar(selectedDate, "yyyy-MM-dd"),
				selectedBank.bank_name,
				selectedType.typeName);

		confirmDialog.setCallback(new DepositConfirmDialog.ConfirmCallback() {
			@Override
			public void cancel() {
				confirmDialog.dismiss();
			}

			@Override
			public void comfirm() {
				confirmDialog.dismiss();
				// The choice between a change request and a new deposit depends only on whether a
				// record was passed in at launch.
				if (null != depositRecord) {
					modifyDeposit();
				} else {
					submitDeposit();
				}
			}
		});

		confirmDialog.show();
	}

	/**
	 * 存款接口
	 */
	public final void submitDeposit() {
		new AsyncTask<Void, Void, CSS_CashVoucherResult>() {
			@Override
			protected void onPreExecute() {
				showLoadingDialog();
			}

			@Override
			protected CSS_CashVoucherResult doInBackground(Void... params) {
				CSS_CashDepositRequestParams requestParams = new CSS_CashDepositRequestParams();
				// The amount is the two-decimal string built in confirmDeposit, without
				// separators.
				requestParams.amount = amount;
				requestParams.bank_acc = selectedBank.bank_user_id;//用户号
				requestParams.bank_id = selectedBank.bank_id;//清算银行编号
				requestParams.ccy_code = selectedCurrency.currencyCode;//币种模式
				requestParams.access_type = selectedType.typeCode;//存取类型

				voucherResult = CSS_TradeRequestProxy.getInstance().deposit(requestParams);

				return voucherResult;
			}

			@Override
			protected void onPostExecute(CSS_CashVoucherResult result) {
				dismissLoadingDialog();
				// A null result only closes the loading dialog, with no message. Any code other
				// than "1" shows the server's errMsg and leaves the screen open so the user can
				// retry.
				if(result != null && result.result.equals("1")){
					JToast.toastCenter(CSS_DepositActivity.this, getString(R.string.css_request_sended));
					finish();
				}else if (result != null && !result.result.equals("1")) {
					JToast.toastCenter(CSS_DepositActivity.this, result.errMsg);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * 修改存款接口
	 */
	public final void modifyDeposit() {
		new AsyncTask<Void, Void, CSS_DepositEnqChange>() {
			@Override
			protected void onPreExecute() {
				showLoadingDialog();
			}
			@Override
			protected CSS_DepositEnqChange doInBackground(Void... Params) {
				CSS_CashInOutModifyRequestParams requestParams = new CSS_CashInOutModifyRequestParams();
				requestParams.amount = amount;
				requestParams.ccy_code = selectedCurrency.currencyCode;
				requestParams.bank_id = selectedBank.bank_id;
				requestParams.bank_acc = selectedBank.bank_user_id;
				requestParams.business = "9";
				requestParams.access_type = selectedType.typeCode;
				// The record's serial_no ties the change to the existing order. The other fields
				// carry the current selections, not the record's original values.
				requestParams.order_id = depositRecord.serial_no;

				enqChange = CSS_TradeRequestProxy.getInstance().cashInOutModify(requestParams);

				return enqChange;
			}
			@Override
			protected void onPostExecute(CSS_DepositEnqChange result) {
				dismissLoadingDialog();
				// Handled the same way as submitDeposit: "1" closes the screen, and other codes
				// show errMsg.
				if (result != null && result.result.equals("1")) {
					JToast.toastCenter(CSS_DepositActivity.this, getString(R.string.css_request_sended));
					finish();
				} else if (result != null) {
					JToast.toastCenter(CSS_DepositActivity.this, result.errMsg);
				}
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/* 根据币种筛选可选银行 */
	public final void filterBankAccounts(CurrencyItem currency) {
		// Cleared and refilled in place, so any reference to filteredBanks sees the new contents.
		filteredBanks.clear();
		for (Object object : bankList) {
			CSS_BankInfo.Records.RowItem bank = (CSS_BankInfo.Records.RowItem) object;

			// Matches the bank's ccy against the currency code exactly. For example, banks with
			// ccy A, B, A and currency A give two entries, and the first becomes selectedBank.
			if (bank.ccy.equals(currency.currencyCode)) {
				filteredBanks.add(bank);
			}
		}

		// If no bank matches, selectedBank and its label keep their previous values.
		if (filteredBanks.size() > 0) {
			selectedBank = (CSS_BankInfo.Records.RowItem) filteredBanks.get(0);
			bankAccountText.setText(selectedBank.bank_name + "(" + selectedBank.bank_user_id + ")");
		}
	}

	/** 恢复银行、币种、模式状态 */
	public final void restoreRecordState() {
		Intent intent = getIntent();
		// Reads the record that intentMe put under "cssDepositEnq". Without it, the defaults from
		// initData stay.
		depositRecord = (CSS_CashIORecordInfo.Records.RowItem) intent.getSerializableExtra("cssDepositEnq");

		if (depositRecord != null) {
			//存款币种
			if (currencyList != null) {
				// None of these loops breaks, so if several entries match, the last one wins. With
				// no match, the default chosen earlier is kept.
				for (Object object : currencyList) {
					CurrencyItem currency = (CurrencyItem) object;
					if (currency.currencyCode.equals(depositRecord.ccy_code)) {
						selectedCurrency = currency;
						ccyText.setText(currency.currencyName);
					}
				}
			}

			//转账模式
			if (transferTypes != null) {
				for (Object object : transferTypes) {
					TransferTypeItem type = (TransferTypeItem) object;
					if (type.typeCode.equals(depositRecord.access_type)) {
						selectedType = type;
						depositTypeText.setText(type.typeName);
					}
				}
			}

			//存款的银行账号分币种
			filteredBanks.clear();
			// Refilters with the restored currency without reselecting, so the bank match below
			// can pick any account in that currency.
			for (Object object : bankList) {
				CSS_BankInfo.Records.RowItem bank = (CSS_BankInfo.Records.RowItem) object;
				if (bank.ccy.equals(selectedCurrency.currencyCode)) {
					filteredBanks.add(bank);
				}
			}

			//存款银行
			if (filteredBanks != null) {
				for (Object object : filteredBanks) {
					CSS_BankInfo.Records.RowItem bank = (CSS_BankInfo.Records.RowItem) object;
					// If no bank_id matches, selectedBank keeps the first bank from the earlier
					// filterBankAccounts call.
					if (bank.bank_id.equals(depositRecord.bank_id)) {
						selectedBank = bank;
						bankAccountText.setText(selectedBank.bank_name + "(" + selectedBank.bank_user_id + ")");
					}
				}
			}

			//存款金额
			amountInput.setText(StringHelper.decimalFormat(StringHelper.getDouble(depositRecord.occur_balance, 0.0), 2));

		}
	}

	//切换夜间模式
	public void changeSkin(){
		// Applies the night or day skin to the amount field, after initData has filled it.
		ThemeManager.getInstance().applyEditSkin(amountInput);
	}

}
