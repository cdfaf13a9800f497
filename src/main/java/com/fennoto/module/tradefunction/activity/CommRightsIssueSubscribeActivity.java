/*
 * Collects a subscription quantity and an excess quantity for one rights-issue item taken from the
 * launching Intent. onCreate creates the presenter, sets the static labels and attaches the text
 * watchers, and only then loads the item and fills the form. The presenter turns the item into a
 * map keyed by the configured label strings, and setView reads it back with those same keys.
 * Cancel and submit clicks go to the presenter as a ChartDataSource.Listener value.
 * getInputHolder, showUsableBalance, showConfirmListDialog and close are the callbacks this
 * activity offers it.
 */
package com.fennoto.module.tradefunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.view.dialog.CommListDialog;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueSubscribeActivityBinding;

import java.util.List;
import java.util.Map;

import unnamed.BrokerTradeConfig;
import unnamed.ChartDataSource;
import unnamed.TradeFunctionConfig;
import unnamed.DataSourceAdapter;
import unnamed.DecimalMath;
import unnamed.DialogManager;
import unnamed.MarketCodeUtils;
import unnamed.TradeNumberFormatUtils;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.ResourceUtils;
import unnamed.RowItemSnapshot;
import unnamed.SimpleTextWatcher;
import unnamed.ThemeManager;

/**
 * Subscription form for one rights-issue item. binding.tvApplyAmountSumSecondValue always shows the combined value of
 * binding.etApplyAmount and binding.etExtraApplyAmount.
 */
public class CommRightsIssueSubscribeActivity extends TradeBaseActivity implements ChartDataSource, View.OnClickListener {
    public BtradeRightsIssueSubscribeActivityBinding binding;
    /**
     * Holds the item read by loadItemBean. It stays null until initData runs.
     */
    public RowItemSnapshot item;

    public DataSourceAdapter presenter;
    /**
     * Built from item by the presenter. When it is null or empty, setView leaves every value field
     * untouched.
     */
    public Map labels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_rights_issue_subscribe_activity);
        binding.setIsNight(ThemeManager.isNight());
        // setListeners must run before initData. Then the text set into binding.etApplyAmount by setView fires
        // the watcher and fills binding.tvApplyAmountSumSecondValue on first display.
        presenter = TradeFunctionPresenterFactory.createSharePrivilegeSubscribePresenter(this);
        initView();
        bindLabels();
        setListeners();
        initData();
    }

    private void initData() {
        // item must be loaded first, because buildQueryMap on the next line reads it.
        loadItemBean();
        // The map is keyed by the label strings from TradeFunctionConfig E, so setView reads values
        // with the same keys the labels were built from.
        labels = presenter.buildQueryMap(item);
        setView();
    }

    private void initView() {
        setStatusBarDrawable(TradeFunctionConfig.getInstance().rightsIssueTexts.pageTitle);
    }

    private void setListeners() {
        // The watcher is detached while binding.tvApplyAmountSumSecondValue is written and reattached after, so it stays
        // registered exactly once. The other field's current text is read each time, so editing
        // either field recomputes the total.
        binding.etApplyAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.etApplyAmount.removeTextChangedListener(this);
                // The edited text is the first operand and the excess field is the second. For
                // example, typing 1000 with 200 already in the excess field passes "1000" and
                // "200" to DecimalMath.addStrings.
                binding.tvApplyAmountSumSecondValue.setText(DecimalMath.addStrings(editable.toString(), binding.etExtraApplyAmount.getText().toString()));
                binding.etApplyAmount.addTextChangedListener(this);
            }
        });
        binding.etExtraApplyAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.etExtraApplyAmount.removeTextChangedListener(this);
                // Here the operands are in the opposite order to the other watcher: the excess
                // text comes first, then the current subscription text.
                binding.tvApplyAmountSumSecondValue.setText(DecimalMath.addStrings(editable.toString(), binding.etApplyAmount.getText().toString()));
                binding.etExtraApplyAmount.addTextChangedListener(this);
            }
        });
        // Both buttons share onClick, which tells them apart by view id.
        binding.btnCancel.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }


    private void setView() {
        if(labels != null && !labels.isEmpty()) {
            // binding.tvAvailableApplyAmountSecondValue and binding.etApplyAmount both take the quantity value. Setting binding.etApplyAmount also fires its
            // watcher and recomputes binding.tvApplyAmountSumSecondValue.
            binding.tvAccountValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().rightsIssueTexts.accountKey));
            binding.tvAvailableApplyAmountSecondValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().rightsIssueTexts.quantityKey));
            binding.etApplyAmount.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().rightsIssueTexts.quantityKey));
            binding.tvRefNoValue.setText((CharSequence)labels.get(TradeFunctionConfig.getInstance().rightsIssueTexts.refNoKey));
        }
    }

    @Override
    public void showConfirmListDialog(String title, List dataList, CommListDialog.DialogActionListener listener) {
        // The dialog ignores outside touches, so the user must pick an action. It is registered
        // with DialogManager before it is shown.
        CommListDialog commListDialog = new CommListDialog(this, title, dataList);
        commListDialog.setOnDialogCilckListener(listener);
        commListDialog.setCanceledOnTouchOutside(false);
        DialogManager.getInstance().addDialog(commListDialog);
        commListDialog.show();
    }

    @Override
    public void close() {
        // Closing goes through back() in the base activity rather than calling finish directly.
        back();
    }

    public final void loadItemBean() {
        Intent intent = getIntent();
        // The launching Intent must carry a bundle under "rightIssueBundle". Without it, bundle is
        // null and the next line throws NullPointerException.
        Bundle bundle = intent.getBundleExtra("rightIssueBundle");
        // The bundle must hold a RowItemSnapshot under "itemBean". Any other type makes this cast
        // throw ClassCastException.
        RowItemSnapshot itemBean = (RowItemSnapshot) bundle.getSerializable("itemBean");
        item = itemBean;
    }


    @Override
    public void showUsableBalance(String price) {
        // A null or empty price leaves the previously shown cash value as it is.
        if(!TextUtils.isEmpty(price)) {
            binding.tvCashSecondValue.setText(TradeNumberFormatUtils.formatNumber(price, 2, true));
        }
    }

    /**
     * 设置标签文字，并高亮提示文字
     */
    public final void bindLabels() {
        binding.tvAccountLabel.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.accountKey);
        binding.tvCashLabel.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.cashLabel);
        // The cash row's unit shows the market setting looked up for
        // BrokerTradeConfig.currencyHkd.
        binding.tvCashValue.setText(MarketCodeUtils.getMarketSetting(BrokerTradeConfig.currencyHkd));
        binding.tvAvailableApplyAmountLabel.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.quantityKey);
        // Every quantity row gets the same unit string from R.string.btrade_gu.
        binding.tvAvailableApplyAmountValue.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.tvApplyAmountLabel.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.subscriptionLabel);
        binding.etApplyAmount.setHint(TradeFunctionConfig.getInstance().rightsIssueTexts.subscriptionHint);
        binding.tvApplyAmountValue.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.tvExtraApplyAmountLabel.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.excessLabel);
        binding.etExtraApplyAmount.setHint(TradeFunctionConfig.getInstance().rightsIssueTexts.excessHint);
        binding.tvExtraApplyAmountValue.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.tvApplyAmountSumLabel.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.totalLabel);
        binding.tvApplyAmountSumValue.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.tvRefNoLabel.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.refNoKey);
        binding.tvWarming.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.warning);
        binding.tvBottomNote.setText(TradeFunctionConfig.getInstance().rightsIssueTexts.bottomNote);
        // highLightStr is the text to colour, and allStr is the same excess label already set on
        // binding.tvExtraApplyAmountLabel.
        String highLightStr = TradeFunctionConfig.getInstance().rightsIssueTexts.excessHighlight;
        String allStr = TradeFunctionConfig.getInstance().rightsIssueTexts.excessLabel;
        // Highlighting is skipped when either string is empty or E.h does not contain E.g.
        // binding.tvExtraApplyAmountLabel then keeps the plain text set above.
        if(!TextUtils.isEmpty(highLightStr) && !TextUtils.isEmpty(allStr)) {
            if (allStr.contains(highLightStr)) {

                SpannableStringBuilder style = new SpannableStringBuilder(allStr);
                int start = allStr.indexOf(highLightStr);
                // The colour is resolved once, but each match gets a new ForegroundColorSpan.
                // Setting one span object twice would only move it to the last range.
                int color = ContextCompat.getColor(this, R.color.red_color);
                // Each search restarts at the end of the last match, so matches never overlap. For
                // example, with "ab" in "ab-xab", the spans cover 0–2 and 4–6, and then indexOf
                // returns -1.
                while (start != -1) {
                    style.setSpan(new ForegroundColorSpan(color), start, start + highLightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int nextIndex = start + highLightStr.length();
                    start = allStr.indexOf(highLightStr, nextIndex);
                }

                // The spanned text replaces the plain label only when at least one match was
                // coloured.
                binding.tvExtraApplyAmountLabel.setText(style);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // flag stays null for any other id. Only btnCancel and btnSubmit register this listener.
        ChartDataSource.Listener flag = null;
        if(v.getId() == R.id.btn_cancel) {
            flag = ChartDataSource.Listener.cancel;
        } else if(v.getId() == R.id.btn_submit) {
            flag = ChartDataSource.Listener.confirm;
        }
        presenter.addListener(flag);
    }

    @Override
    public InputHolder getInputHolder() {
        // A new holder is built on every call. It points at the live EditText views, so the caller
        // reads whatever text is in them at that moment.
        InputHolder holder = new InputHolder();
        holder.subscriptionInput = binding.etApplyAmount;
        holder.excessInput = binding.etExtraApplyAmount;
        return holder;
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.release() is called on every resume, including the first display right after
        // onCreate.
        presenter.release();
    }

}
