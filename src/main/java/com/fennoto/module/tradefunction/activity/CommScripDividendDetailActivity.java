/*
 * Shows one scrip-dividend record taken from the launching Intent and lets the user enter the
 * reply quantity, from which a remaining quantity is derived. onCreate creates the presenter, sets
 * the static labels and attaches the watcher, then loads the record and fills the fields from a
 * map the presenter builds, keyed by the configured dividend label strings. Submit calls
 * presenter.refresh. The DividendDetailView callbacks give the binding out, show the two dialog
 * kinds and close the screen through refreshDividend.
 */
package com.fennoto.module.tradefunction.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradeScripDividendDetailActivityBinding;

import java.util.Map;

import unnamed.CommonDialog;
import unnamed.TradeFunctionConfig;
import unnamed.DecimalMath;
import unnamed.DialogManager;
import unnamed.DividendDetailView;
import unnamed.RecordRowMapper;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher;
import unnamed.ThemeManager;
import unnamed.TradeFunctionPresenterFactory;

/**
 * Detail and submit screen for one scrip-dividend record. binding.tvNumberOfCashSecondValue is derived as binding.tvApplyAmountSumSecondValue minus
 * the amount typed in binding.etSelectStockNumber.
 */
public class CommScripDividendDetailActivity extends TradeBaseActivity implements View.OnClickListener, DividendDetailView {

    public BtradeScripDividendDetailActivityBinding binding;


    public Map labels;
    /**
     * Holds the record read by loadItemBean. It stays null until initData runs.
     */
    public QueryExResponse.Records.RowItem item;

    public RecordRowMapper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_scrip_dividend_detail_activity);
        binding.setIsNight(ThemeManager.isNight());
        // The presenter is created with this activity as its DividendDetailView before any view is
        // filled.
        presenter = TradeFunctionPresenterFactory.createDividendDetailPresenter(this);
        initView();
        // setListeners runs before initData, so setting binding.etSelectStockNumber in setView fires the watcher and
        // binding.tvNumberOfCashSecondValue is filled on first display.
        bindLabels();
        setListeners();
        initData();
    }

    private void loadItemBean() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("scripDividendInfoBundle");
        // The Intent must carry "scripDividendInfoBundle" holding a
        // QueryExResponse.Records.RowItem under "itemBean". A missing bundle throws
        // NullPointerException, and a wrong type throws ClassCastException.
        QueryExResponse.Records.RowItem itemBean = (QueryExResponse.Records.RowItem) bundle.getSerializable("itemBean");
        item = itemBean;
    }


    private void initData() {
        // The record must be loaded first, because toMap on the next line reads item.
        loadItemBean();
        // The presenter turns the record into a map keyed by the TradeFunctionConfig dividend label strings,
        // which setView looks up.
        labels = presenter.toMap(item);
        setView();
    }


    private void initView() {
        setStatusBarDrawable(TradeFunctionConfig.getInstance().dividendLabels.pageTitle);
    }

    /**
     * 设置标签文字
     */
    private void bindLabels() {
        binding.tvStockNameCodeLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.stockName);
        binding.tvStockInfoLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.description);
        binding.tvDeadlineHkLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.deadline);
        binding.tvDividendPerShareLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.dividendAmount);
        // This currency label is only a placeholder. setView overwrites
        // binding.tvDividendPerShareValue with the mapped currency value whenever labels is
        // non-empty.
        binding.tvDividendPerShareValue.setText(TradeFunctionConfig.getInstance().dividendLabels.currency);
        binding.tvConversionPriceLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.reinvestmentPrice);
        // Same placeholder as above: setView replaces binding.tvConversionPriceValue's text and
        // may also hide it.
        binding.tvConversionPriceValue.setText(TradeFunctionConfig.getInstance().dividendLabels.currency);
        binding.tvApplyAmountSumLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.bookCloseQty);
        binding.tvApplyAmountSumValue.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.tvSelectStockNumberLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.replyQty);
        binding.etSelectStockNumber.setHint(TradeFunctionConfig.getInstance().dividendLabels.replyHint);
        binding.tvSelectStockNumberValue.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.tvNumberOfCashLabel.setText(TradeFunctionConfig.getInstance().dividendLabels.cashQtyLabel);
        binding.tvNumberOfCashValue.setText(ResourceUtils.getString2(R.string.btrade_gu));
    }

    private void setListeners() {
        // The result is recomputed from binding.tvApplyAmountSumSecondValue's current text on every edit of binding.etSelectStockNumber. The
        // watcher is detached during the write and reattached after.
        binding.etSelectStockNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.etSelectStockNumber.removeTextChangedListener(this);
                // The book-close total is the first operand and the typed amount is the second.
                // For example, a total of 5000 and an entry of 3000 pass "5000" and "3000" to
                // DecimalMath.subtractStrings.
                binding.tvNumberOfCashSecondValue.setText(DecimalMath.subtractStrings(binding.tvApplyAmountSumSecondValue.getText().toString(), editable.toString()));
                binding.etSelectStockNumber.addTextChangedListener(this);
            }
        });
        // Only submit is wired up. onClick ignores every other id.
        binding.btnSubmit.setOnClickListener(this);
    }


    private void setView() {
        // With no labels, every value field keeps its bindLabels text. The watcher never fires, so
        // binding.tvNumberOfCashSecondValue stays blank.
        if(labels == null || labels.isEmpty()) {
            return;
        }
        binding.tvStockNameCodeValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.stockName));
        binding.tvStockInfoValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.description));
        binding.tvDeadlineHkValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.deadline));
        binding.tvDividendPerShareSecondValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.dividendAmount));
        binding.tvDividendPerShareValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.currency));
        // The value is cast to String, not CharSequence, so a different CharSequence type in the
        // map throws ClassCastException.
        String state = (String)labels.get(TradeFunctionConfig.getInstance().dividendLabels.reinvestmentPrice);
        binding.tvConversionPriceSecondValue.setText(state);
        binding.tvConversionPriceValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.currency));
        // binding.tvConversionPriceValue is hidden only when the state equals R.string.btrade_daiding. Any other state,
        // including null, shows it.
        binding.tvConversionPriceValue.setVisibility(ResourceUtils.getString2(R.string.btrade_daiding).equals(state) ? View.GONE : View.VISIBLE);
        // binding.tvApplyAmountSumSecondValue is filled before binding.etSelectStockNumber, so the subtraction triggered by binding.etSelectStockNumber uses the
        // loaded value.
        binding.tvApplyAmountSumSecondValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.bookCloseQty));
        // Pre-filling the reply quantity fires the watcher, which gives the remaining quantity an
        // initial value.
        binding.etSelectStockNumber.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().dividendLabels.replyQty));

    }

    @Override
    public BtradeScripDividendDetailActivityBinding getBinding() {
        // Returns the live binding, so the caller can read and change the views directly.
        return binding;
    }

    @Override
    public void showDividendInfo(String title, String confirmStr, String cancelStr, CommonDialog.ConfirmListener listener) {
        CommonDialog commonDialog = new CommonDialog(this, confirmStr, title, listener);
        commonDialog.setButtonTexts("", cancelStr);
        commonDialog.setContentGravity(3);
        // Both dialog methods block outside-touch dismissal and register the dialog with
        // DialogManager before showing it.
        commonDialog.setCanceledOnTouchOutside(false);
        DialogManager.getInstance().addDialog(commonDialog);
        commonDialog.show();
    }

    @Override
    public void showDividendList(String title, String subStr, CommonDialog.ConfirmCancelListener listener) {
        // This is the same CommonDialog class, built through the constructor that takes a
        // ConfirmCancelListener.
        Dialog commonDialog = new CommonDialog(this, subStr, title, listener);
        commonDialog.setCanceledOnTouchOutside(false);
        DialogManager.getInstance().addDialog(commonDialog);
        commonDialog.show();
    }

    @Override
    public void refreshDividend() {
        // refreshDividend leaves the screen through back() rather than reloading it.
        back();
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_submit) {
            // Submit only hands control to the presenter. No input is read here.
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        // Unlike the list screens, resuming here sends no new request.
        super.onResume();
    }
}
