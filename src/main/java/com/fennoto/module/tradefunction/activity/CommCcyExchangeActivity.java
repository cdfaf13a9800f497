/*
 * Runs a currency exchange screen. onCreate inflates the bound layout, caches its views in
 * setViews and wires listeners. It then creates the presenter through the factory and hands it
 * both amount fields and the bottom bar. Clicks, text edits and focus changes on the views go only
 * into presenter calls. The presenter answers through the CurrencyExchangeRequest callbacks, such
 * as setToAmount, showFromInfo and setSubjectsEnabled, and each of these only writes into the
 * cached views. setViews must run before setListeners and before the presenter is bound, since
 * both dereference the cached view fields.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradefunctionCcyExchangeActivityBinding;

import unnamed.TradeFunctionConfig;
import unnamed.CurrencyExchangeRequest;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.SearchBarHandler;
import unnamed.SimpleTextWatcher;
import unnamed.ThemeManager;

public class CommCcyExchangeActivity extends TradeBaseActivity implements CurrencyExchangeRequest, View.OnClickListener {
    /**
     * Set by DataBindingUtil in onCreate; here it is used only to pass the night-skin flag, while
     * all other views are reached through findViewById.
     */
    public BtradefunctionCcyExchangeActivityBinding binding;

    public SearchBarHandler presenter;

    public TextView selectFromCcy;
    public TextView selectToCcy;
    public ImageView fromCcyIcon;
    public ImageView toCcyIcon;
    public TextView fromCcy;
    public TextView toCcy;
    public EditText fromAmount;
    public EditText toAmount;
    public CheckBox fromCcyTargetCheck;
    public CheckBox toCcyTargetCheck;
    public RelativeLayout fromSubject;
    public RelativeLayout toSubject;
    public TextView canExchangeAmount;
    public TextView fromCcyName;
    public TextView toCcyName;
    public TextView fromRate;
    public TextView toRate;
    public Button confirmButton;
    public TextView bottomTips;
    public LinearLayout bottomBar;
    public String defaultFromValue = "0";
    public String defaultToValue = "1";

    /**
     * Looks up every view by id into the public fields. It has to follow setContentView in
     * onCreate, because before the layout is set findViewById returns null and the later listener
     * and presenter calls would fail.
     */
    private void setViews() {
        selectFromCcy = findViewById(R.id.tv_select_from_ccy);
        selectToCcy = findViewById(R.id.tv_select_to_ccy);
        fromCcy = findViewById(R.id.from_ccy);
        fromCcyIcon = findViewById(R.id.fromCCyIcon);
        toCcyIcon = findViewById(R.id.toCCyIcon);
        toCcy = findViewById(R.id.to_ccy);
        fromAmount = findViewById(R.id.from_amount);
        toAmount = findViewById(R.id.to_amount);
        fromSubject = findViewById(R.id.rl_from_subject);
        toSubject = findViewById(R.id.rl_to_subject);
        fromCcyTargetCheck = findViewById(R.id.cb_from_ccy_for_target);
        toCcyTargetCheck = findViewById(R.id.cb_to_ccy_for_target);

        canExchangeAmount = findViewById(R.id.can_exchange_amount);
        fromCcyName = findViewById(R.id.tv_fromCcyName);
        toCcyName = findViewById(R.id.tv_toCcyName);
        fromRate = findViewById(R.id.from_rate);
        toRate = findViewById(R.id.to_rate);

        confirmButton = findViewById(R.id.bt_confirm);
        bottomTips = findViewById(R.id.tv_bottom_tips);
        bottomBar = findViewById(R.id.ll_bottom_bar);

        // Both amount inputs get the theme's edit skin here, before any text is set, so they carry
        // the current skin from the start.
        ThemeManager.getInstance().applyEditSkin(fromAmount);
        ThemeManager.getInstance().applyEditSkin(toAmount);

        // Button and tip texts come from TradeFunctionConfig rather than the layout, so the layout text
        // is always overwritten.
        confirmButton.setText(TradeFunctionConfig.getInstance().confirmText);
        bottomTips.setText(TradeFunctionConfig.getInstance().bottomTipsText);
    }

    @Override
    public void setFromCcy(String ccy, int resId) {
        selectFromCcy.setText(ccy);
        fromCcyIcon.setImageResource(resId);
    }

    @Override
    public void setToAmount(String amount) {
        toAmount.setText(amount);
    }

    @Override
    public void setCanExchangeAmount(String amount) {
        canExchangeAmount.setText(amount);
    }

    /**
     * One flag drives three things: both subject rows are shown or removed from the layout (GONE,
     * not just hidden), and the target amount field is made editable or read-only. The source
     * amount field stays editable in either case.
     */
    @Override
    public void setSubjectsEnabled(boolean enabled) {
        fromSubject.setVisibility(enabled? View.VISIBLE : View.GONE);
        toSubject.setVisibility(enabled? View.VISIBLE : View.GONE);
        toAmount.setEnabled(enabled);
    }

    @Override
    public void showFromInfo(String rate, String ccy, String name) {
        this.fromRate.setText(rate);
        this.fromCcyName.setText(name);
        this.fromCcy.setText(ccy);
    }

    @Override
    public void showToInfo(String rate, String ccy, String name) {
        this.toRate.setText(rate);
        this.toCcyName.setText(name);
        this.toCcy.setText(ccy);
    }

    @Override
    public void setConfirmVisible(boolean visible) {
        confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void setToCcy(String ccy, int resId) {
        selectToCcy.setText(ccy);
        toCcyIcon.setImageResource(resId);
    }

    //view events
    private void setListeners() {
        selectFromCcy.setOnClickListener(this);
        selectToCcy.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        fromSubject.setOnClickListener(this);
        toSubject.setOnClickListener(this);
        // The watcher fires on any change, including text set from code. Because setToAmount
        // writes toAmount, a value pushed by the presenter also reaches onSubmit through the
        // second watcher.
        fromAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.showHistory();
            }
        });
        toAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onSubmit();
            }
        });
        // Both fields share one focus handler on the presenter, which tells them apart by the view
        // it receives.
        fromAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                presenter.onFocusChange(v, hasFocus);
            }
        });
        toAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                presenter.onFocusChange(v, hasFocus);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btradefunction_ccy_exchange_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setViews();
        setListeners();
        setStatusBarDrawable(TradeFunctionConfig.getInstance().exchangeStatusBarDrawable);
        presenter = TradeFunctionPresenterFactory.createCurrencyExchangePresenter(this);
        presenter.bindInput(fromAmount);
        presenter.bindSearchInput(toAmount);
        presenter.bindLayout(bottomBar);
        presenter.onCancel();
        presenter.hideHistory();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_select_from_ccy) {
            presenter.onItemClick(view);
        } else if (view.getId() == R.id.tv_select_to_ccy) {
            presenter.onContentClick(view);
        } else if (view.getId() == R.id.bt_confirm) {
            presenter.onViewClick(view);
        } else if (view.getId() == R.id.rl_from_subject || view.getId() == R.id.from_amount) {
            presenter.onFocusChange(view, false);
        } else if (view.getId() == R.id.rl_to_subject || view.getId() == R.id.to_amount) {
            presenter.onFocusChange(view, false);
        }
    }
}
