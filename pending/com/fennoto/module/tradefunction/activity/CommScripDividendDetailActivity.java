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
import unnamed.ConfigManager2;
import unnamed.DecimalMath;
import unnamed.DialogManager;
import unnamed.DividendDetailView;
import unnamed.RecordRowMapper;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher;
import unnamed.ThemeManager;
import unnamed.PresenterFactory3;

/**
 * Detail and submit screen for one scrip-dividend record. binding.z is derived as binding.x minus
 * the amount typed in binding.j.
 */
public class CommScripDividendDetailActivity extends TradeBaseActivity implements View.OnClickListener, DividendDetailView {

    public BtradeScripDividendDetailActivityBinding binding;


    public Map labels;
    public QueryExResponse.Records.RowItem item;

    public RecordRowMapper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_scrip_dividend_detail_activity);
        binding.setIsNight(ThemeManager.isNightSkin());
        presenter = PresenterFactory3.createScripDividendDetailPresenter(this);
        initView();
        // setListeners runs before initData, so setting binding.j in setView fires the watcher and
        // binding.z is filled on first display.
        bindLabels();
        setListeners();
        initData();
    }

    private void loadItemBean() {
        Intent intent = getIntent();
        // The launching intent must carry a "scripDividendInfoBundle" extra holding a serialized
        // "itemBean".
        Bundle bundle = intent.getBundleExtra("scripDividendInfoBundle");
        QueryExResponse.Records.RowItem itemBean = (QueryExResponse.Records.RowItem) bundle.getSerializable("itemBean");
        item = itemBean;
    }


    private void initData() {
        loadItemBean();
        // The presenter turns the record into a map keyed by the ConfigManager2 H label strings,
        // which setView looks up.
        labels = presenter.toMap(item);
        setView();
    }


    private void initView() {
        setStatusBarDrawable(ConfigManager2.getInstance().H.a);
    }

    /**
     * 设置标签文字
     */
    private void bindLabels() {
        binding.G.setText(ConfigManager2.getInstance().H.b);
        binding.E.setText(ConfigManager2.getInstance().H.c);
        binding.r.setText(ConfigManager2.getInstance().H.d);
        binding.t.setText(ConfigManager2.getInstance().H.e);
        binding.m.setText(ConfigManager2.getInstance().H.f);
        binding.p.setText(ConfigManager2.getInstance().H.g);
        binding.n.setText(ConfigManager2.getInstance().H.f);
        binding.y.setText(ConfigManager2.getInstance().H.h);
        binding.u.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.C.setText(ConfigManager2.getInstance().H.i);
        binding.j.setHint(ConfigManager2.getInstance().H.j);
        binding.v.setText(ResourceUtils.getString2(R.string.btrade_gu));
        binding.A.setText(ConfigManager2.getInstance().H.k);
        binding.w.setText(ResourceUtils.getString2(R.string.btrade_gu));
    }

    private void setListeners() {
        // The result is recomputed from binding.x's current text on every edit of binding.j. The
        // watcher is detached during the write and reattached after.
        binding.j.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.j.removeTextChangedListener(this);
                binding.z.setText(DecimalMath.subtractStrings(binding.x.getText().toString(), editable.toString()));
                binding.j.addTextChangedListener(this);
            }
        });
        binding.a.setOnClickListener(this);
    }


    private void setView() {
        // A null or empty map leaves all value views unset.
        if(labels == null || labels.isEmpty()) {
            return;
        }
        binding.F.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.b));
        binding.D.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.c));
        binding.q.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.d));
        binding.s.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.e));
        binding.m.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.f));
        String state = (String)labels.get(ConfigManager2.getInstance().H.g);
        binding.o.setText(state);
        binding.n.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.f));
        // binding.n is hidden only when the state equals R.string.btrade_daiding. Any other state,
        // including null, shows it.
        binding.n.setVisibility(ResourceUtils.getString2(R.string.btrade_daiding).equals(state) ? View.GONE : View.VISIBLE);
        // binding.x is filled before binding.j, so the subtraction triggered by binding.j uses the
        // loaded value.
        binding.x.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.h));
        binding.j.setText((CharSequence)labels.get(ConfigManager2.getInstance().H.i));

    }

    @Override
    public BtradeScripDividendDetailActivityBinding getBinding() {
        return binding;
    }

    @Override
    public void showDividendInfo(String title, String confirmStr, String cancelStr, CommonDialog.ConfirmListener listener) {
        CommonDialog commonDialog = new CommonDialog(this, confirmStr, title, listener);
        commonDialog.setButtonTexts("", cancelStr);
        commonDialog.setContentGravity(3);
        // Both dialogs ignore outside touches and are registered with DialogManager before being
        // shown.
        commonDialog.setCanceledOnTouchOutside(false);
        DialogManager.getInstance().addDialog(commonDialog);
        commonDialog.show();
    }

    @Override
    public void showDividendList(String title, String subStr, CommonDialog.ConfirmCancelListener listener) {
        Dialog commonDialog = new CommonDialog(this, subStr, title, listener);
        commonDialog.setCanceledOnTouchOutside(false);
        DialogManager.getInstance().addDialog(commonDialog);
        commonDialog.show();
    }

    @Override
    public void refreshDividend() {
        back();
    }


    @Override
    public void onClick(View v) {
        // Only the submit button forwards to the presenter. Other clicks are ignored.
        if(v.getId() == R.id.btn_submit) {
            presenter.submit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
