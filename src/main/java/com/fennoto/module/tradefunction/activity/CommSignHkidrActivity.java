/*
 * Shows an agreement screen with a disclaimer, an agree button and a cancel button, backed by a
 * sign presenter. onCreate finds the views by id before setting the disclaimer text and click
 * listeners, and creates the presenter last. onResume, which always follows onCreate, asks the
 * presenter for the sign status each time the screen shows. Agree closes the screen when
 * signStatus is "Y" and otherwise asks the presenter to sign.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradefunctionSignHkidrActivityBinding;

import unnamed.BaseTradeContract;
import unnamed.TradeFunctionConfig;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.ProtocolSignPresenter;

public class CommSignHkidrActivity extends TradeBaseActivity implements BaseTradeContract, View.OnClickListener {

    public ProtocolSignPresenter presenter;

    public LinearLayout dateLayout;
    public TextView signedLabel;
    public TextView dateText;
    public Button agreeButton;
    public Button cancelButton;
    public TextView disclaimerText;
    public String signStatus;

    public BtradefunctionSignHkidrActivityBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomBackHandlingEnabled(true);
        binding = DataBindingUtil.setContentView(this, R.layout.btradefunction_sign_hkidr_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // setViews must run first, because initData and setListener dereference the fields it
        // fills and would throw NullPointerException if it ran later.
        setViews();
        initData();
        setListener();
        setStatusBarDrawable(TradeFunctionConfig.getInstance().b);
        // The presenter is created after the views are ready and before onResume, which calls
        // querySignStatus on it.
        presenter = TradeFunctionPresenterFactory.createSignHkidrPresenter(this, this);
    }

    @Override
    public void handleBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.querySignStatus();
    }

    private void initData() {
        String disclaimer = TradeFunctionConfig.getInstance().c;
        disclaimerText.setText(disclaimer);
    }


    private void setListener() {
        agreeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void setViews() {
        // The views are looked up with findViewById alongside the binding. A missing id leaves its
        // field null.
        dateLayout = findViewById(R.id.ll_hkidr_date_layout);
        signedLabel = findViewById(R.id.tv_hkidr_signed);
        dateText = findViewById(R.id.tv_hkidr_date);
        agreeButton = findViewById(R.id.btn_hkidr_agree);
        cancelButton = findViewById(R.id.btn_hkidr_cancel);
        disclaimerText = findViewById(R.id.tv_hkidr_disclaimer);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These are separate if statements rather than else-if. The ids are distinct, so at most
        // one branch runs.
        if (id == R.id.ib_back) {
            finish();
        }
        if(id == R.id.btn_hkidr_agree) {
            // TextUtils.equals handles null, so a null signStatus falls through to
            // presenter.sign() instead of throwing.
            if(TextUtils.equals(signStatus, "Y")) {
                finish();
            } else {
                presenter.sign();
            }
        }
        if(id == R.id.btn_hkidr_cancel) {
            finish();
        }
    }
}
