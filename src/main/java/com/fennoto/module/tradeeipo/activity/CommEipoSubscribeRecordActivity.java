/*
 * Shows the new-share subscription records as a pull-to-refresh list with a month label and a
 * status label above it. onCreate builds the binding, gets a presenter from EipoPresenterFactory
 * with this activity as its listener, and then sets up the refresh layout, the labels and adapter,
 * the listeners and the label colours, in that order. The presenter is asked to load on every
 * resume and on every pull. Its answers come back through the StockListener callbacks, which fill
 * the adapter, switch the state layout between loading, success and empty, and update or re-enable
 * the two labels.
 */
package com.fennoto.module.tradeeipo.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.adapter.CommSubscribeRecordAdapter;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoSubscribeRecordActivityBinding;

import java.util.ArrayList;

import unnamed.EipoConfig;
import unnamed.EipoPresenterFactory;
import unnamed.StockListener;
import unnamed.ThemeManager;
import unnamed.TradeModuleBase;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 新股申购记录页面
 */

public class CommEipoSubscribeRecordActivity extends TradeBaseActivity implements StockListener, View.OnClickListener {
    public BtradeCommEipoSubscribeRecordActivityBinding binding;
    public TradeModuleBase presenter;

    private void initView() {
        SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(headerView);
        ClassicsFooter footer = new ClassicsFooter(context);
        binding.refreshLayout.setRefreshFooter(footer);
        // Loading more is switched off. Each load replaces the whole list through setNewData in
        // onListLoaded.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        binding.eipoTvMonth.setText(EipoConfig.getInstance().recordFilterLabels.allMonths);
        binding.eipoTvStatus.setText(EipoConfig.getInstance().recordFilterLabels.allStatus);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no rows; onListLoaded supplies them later. It must exist before
        // bindListeners runs, because that method registers its item-click listener.
        adapter = new CommSubscribeRecordAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        presenter.release();
    }

    public final void bindListeners() {
        binding.eipoTvMonth.setOnClickListener(this);
        binding.eipoTvStatus.setOnClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.refreshLayout.T(refreshLayout -> refreshRecords(refreshLayout));
    }

    @Override
    public void showLoadingDialog() {
        binding.stateLayout.showLoading();
    }

    private void applyTextColor() {
        Context appCtx = BaseApplication.baseApplication;
        ColorStateList textColors = ContextCompat.getColorStateList(appCtx, ThemeManager.isNight() ? R.color.tradeipo_selected_text_night : R.color.tradeipo_selected_text_day);
        binding.eipoTvMonth.setTextColor(textColors);
        binding.eipoTvStatus.setTextColor(textColors);
    }

    /*
     * 页面恢复时重新加载数据
     * */
    @Override
    public void onResume() {
        super.onResume();
        // getRequiredPermissions must return at least one entry, or indexing [0] throws
        // ArrayIndexOutOfBoundsException. refreshRecords relies on the same first entry.
        String[] requires = presenter.getRequiredPermissions();
        // A resume load passes false here, and a pull-to-refresh load passes true in
        // refreshRecords. The two calls differ only in that flag.
        presenter.performAction(context, requires[0], false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_eipo_subscribe_record_activity);
        binding.setIsNight(ThemeManager.isNight());
        setStatusBarDrawable(EipoConfig.getInstance().recordFilterLabels.subscribeRecord);
        // The presenter has to exist before initData runs, because initData calls it, and before
        // onResume runs.
        presenter = EipoPresenterFactory.createSubscribeRecordPresenter(this);
        // Order matters: initData creates the adapter that bindListeners attaches to, so swapping
        // the two calls would throw NullPointerException.
        initView();
        initData();
        bindListeners();
        applyTextColor();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.eipo_tv_month) {
            // The tapped label stays disabled until onStockName or onDismiss re-enables it, so
            // repeated taps cannot call the presenter again in the meantime.
            binding.eipoTvMonth.setEnabled(false);
            presenter.onCreate(context);
        } else if (id == R.id.eipo_tv_status) {
            binding.eipoTvStatus.setEnabled(false);
            presenter.onResume(context);
        }
    }

    @Override
    public void onDismiss() {
        binding.eipoTvMonth.setEnabled(true);
        binding.eipoTvStatus.setEnabled(true);
    }

    @Override
    public void onStockCode(String code) {
        // The value passed in becomes the status label's text. Re-enabling the label ends the
        // disable set for it in onClick.
        binding.eipoTvStatus.setText(code);
        binding.eipoTvStatus.setEnabled(true);
    }

    @Override
    public void onStockName(String name) {
        binding.eipoTvMonth.setText(name);
        binding.eipoTvMonth.setEnabled(true);
    }

    @Override
    public void onListLoaded(ArrayList records) {
        adapter.setNewData(records);
        finishRefresh();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        binding.filterLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The presenter's isAvailable() decides the status label on its own, apart from the flag.
        // The label still cannot be seen while the whole filter bar is GONE.
        binding.eipoTvStatus.setVisibility(presenter.isAvailable() ? View.VISIBLE : View.GONE);
    }

    public final void refreshRecords(RefreshLayout refreshLayout) {
        String[] requires = presenter.getRequiredPermissions();
        presenter.performAction(this.context, requires[0], true);
    }

    @Override
    public void onRefresh() {
        // This is the no-data path and the counterpart of finishRefresh: it stops the refresh
        // animation, hides the list and shows the empty state.
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.GONE);
        binding.stateLayout.showEmpty();
    }

    public void finishRefresh() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.refreshLayout.finishRefresh();
        binding.stateLayout.showSuccess();
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the context and the row position are passed on; the clicked view and the adapter
        // argument are not used.
        presenter.onPageSelected(this.context, position);
    }

    public CommSubscribeRecordAdapter adapter;
}
