/*
 * Shows a privacy list built on a BaseQuickAdapter. Like the personal-center page, it initialises
 * TradeModuleManager with the broker key before creating its presenter. It reloads the list on
 * every onResume: the presenter supplies the items and applies skin to them, then setNewData
 * replaces the adapter's contents. A tap on a row and a tap on a child view inside a row both end
 * in the same presenter.onItemClick, which receives the tapped view along with the position and
 * item.
 */
package com.fennoto.module.personalcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.adapter.BrokerPrivacyGateAdapter;
import com.fennoto.module.personalcenter.databinding.BtradeCommPrivacyGateActivityBindingImpl;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.BrokerPersonalCenterPresenter;
import unnamed.HomeMenuHelper;
import unnamed.PersonalCenterView;
import unnamed.PresenterFactory;
import unnamed.ResourceUtils;
import unnamed.TradeModuleManager;

public class CommBrokerPrivacyGateActivity extends TradeBaseActivity implements PersonalCenterView,
        View.OnClickListener{
    public BtradeCommPrivacyGateActivityBindingImpl binding;
    public BrokerPersonalCenterPresenter presenter;
    public BrokerPrivacyGateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated binding is assigned to the generated Impl type, not to the binding base
        // class.
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_privacy_gate_activity);
        TradeModuleManager.init(this, ResourceUtils.getString2(R.string.org_broker_key));
        presenter = PresenterFactory.createPrivacyGatePresenter(this);
        setView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.titleView.changeTitleViewSkin();
        IBarUtil.changeStatusBarTheme(this, binding.titleView.getTvStatusBar());
        ChangeSkinUtils.getInstance(context).setBaseDividerColor_040910(binding.divider, BaseConfig.IS_NIGHT_SKIN);
        // Raw List, so the element type is whatever the presenter returns. applySkin runs before
        // setNewData, so the rows are first drawn with the current colours.
        List items = presenter.getItems(context);
        presenter.applySkin(items);
        adapter.setNewData(items);
    }


    private void setView() {
        HomeMenuHelper.applyStatusBarHeight(binding.titleView.getTvStatusBar());
        binding.titleView.setTitle(AppConfigHolder.getConfig().privacyGateTitle);
        initRecyclerView();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; rows appear only when onResume calls setNewData.
        adapter = new BrokerPrivacyGateAdapter(null);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.titleView.ib_title_left.setOnClickListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        // Child clicks fire only for child views the adapter registers as clickable, and both
        // listeners lead to the same presenter call.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * The adapter parameter shadows the field, so this.adapter is used to fetch the item at
     * position.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        presenter.onItemClick(context, position, view, this.adapter.getItem(position));
    }

    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        presenter.onItemClick(context, position, view, this.adapter.getItem(position));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showSubtitle(CharSequence subtitle) {

    }

    @Override
    public void showConfirmDialog() {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == binding.titleView.ib_title_left.getId()) {
            back();
        }
    }
}
