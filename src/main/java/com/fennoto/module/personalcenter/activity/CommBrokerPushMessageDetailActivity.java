/*
 * Shows a single push message, with the title in the title bar and the text in a content view. The
 * presenter reads the launching intent in handleIntent and reports back through onStatusChanged.
 * The binding is inflated and the skin applied before the intent is handled, since onStatusChanged
 * writes into the bound views.
 */
package com.fennoto.module.personalcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.databinding.BtradeCommPushDetailActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import unnamed.HomeMenuHelper;
import unnamed.StatusListener;
import unnamed.PresenterFactory;
import unnamed.PushDetailPresenter;

/**
 * 推送消息详情
 */

public class CommBrokerPushMessageDetailActivity extends TradeBaseActivity implements StatusListener, View.OnClickListener {

    public BtradeCommPushDetailActivityBinding binding;
    public PushDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_push_detail_activity);
        presenter = PresenterFactory.createPushDetailPresenter(this);
        setViews();
        setListeners();
    }

    private void setViews() {
        IBarUtil.changeStatusBarTheme(this, binding.titleView.getTvStatusBar());
        HomeMenuHelper.applyStatusBarHeight(binding.titleView.getTvStatusBar());
        changeViewSkin();
        // Runs last in setViews, after the status bar and skin are set, so any text it reports
        // lands on views that are already styled.
        presenter.handleIntent(context, getIntent());
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(binding.layoutRoot, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvContent, BaseConfig.IS_NIGHT_SKIN);
    }

    private void setListeners() {
        binding.titleView.ib_title_left.setOnClickListener(this);
    }

    @Override
    public void onStatusChanged(String title, String content) {
        // Both strings go straight into the views; the title replaces whatever the title bar
        // showed before.
        binding.titleView.setTitle(title);
        binding.tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
       int i = v.getId();
        if (i == binding.titleView.ib_title_left.getId()) {
            back();
        }
    }

}
