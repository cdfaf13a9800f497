/*
 * Shows delivery records for a date range in a table with a horizontally scrolling header and
 * pull-to-refresh. The presenter is created first in onCreate, because initView and setView ask it
 * for the date picker visibility and the header titles. Each onResume resets the range to the
 * presenter's default dates and loads. Pull-to-refresh reloads with the stored date strings, and a
 * date picker change stores new ones and reloads. The presenter answers through showList,
 * showEmptyState and finishRefresh, which switch between showing the list and the loading layout's
 * empty or success state.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.adapter.CommDeliveryListAdapter;
import com.fennoto.module.tradefunction.databinding.BtradefunctionDeliveryListActivityBinding;

import java.util.Calendar;
import java.util.List;

import unnamed.DateFormatUtil;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.RecyclerConfig;
import unnamed.ThemeManager;
import unnamed.TradeSettingsConfig;
import unnamed.TradeTicketPresenter;
import unnamed.TradeTicketRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommDeliveryListActivity extends TradeBaseActivity implements TradeTicketRequest{
    public BtradefunctionDeliveryListActivityBinding binding;
    public TradeTicketPresenter presenter;
    public CommDeliveryListAdapter adapter;
    public RecyclerConfig scrollObserver;
    public String startDate;
    public String endDate;

    /**
     * The value from getDatePickerVisibility goes straight to setVisibility, so the presenter must
     * return View.VISIBLE, INVISIBLE or GONE.
     */
    private void initView() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.tradeRecordLabel);
        setDatePickerVisibility(presenter.getDatePickerVisibility());
    }

    /**
     * Must run after setView, because bindRecycler receives scrollObserver, which setView creates;
     * calling it earlier would pass null.
     */
    private void setListeners() {
        presenter.bindRecycler(binding.recyclerView, scrollObserver);
        binding.refreshLayout.T(this::onRefresh);
        binding.datePicker.setListener(this::onDateRangeChanged);
        binding.closeTips.setOnClickListener(v -> binding.tipsLayout.setVisibility(View.GONE));
    }

    /**
     * scrollObserver ties the header scroll view to the rows so they scroll together. The first
     * header title goes into the fixed firstTitle view, and the adapter is told the number of
     * titles. For example, five titles give the adapter a column count of 5.
     */
    private void setView() {
        SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(headerView);
        binding.refreshLayout.setEnableLoadMore(false);
        scrollObserver = new RecyclerConfig();
        scrollObserver.addScrollView(binding.headScrollView);
        binding.headScrollView.setScrollViewObserver(scrollObserver);
        LinearLayout headerRow = binding.headLayout;
        String titles = (String) presenter.getHeaderTitles().get(0);
        binding.firstTitle.setText(titles);
        presenter.bindHeaderLayout(headerRow);
        adapter = new CommDeliveryListAdapter(context, null, scrollObserver, presenter.getHeaderTitles().size());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this::onItemClicked);
    }

    private void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btradefunction_delivery_list_activity);
        binding.setIsNight(ThemeManager.isNight());
        presenter = TradeFunctionPresenterFactory.createTradeTicketPresenter(this);
        initView();
        initData();
        setView();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        Calendar[] defaultDates = presenter.getDefaultDates();
        startDate = DateFormatUtil.formatCalendar(defaultDates[0], "yyyy/MM/dd");
        endDate = DateFormatUtil.formatDateGmt8(defaultDates[1].getTime(), "yyyy/MM/dd");
        binding.datePicker.setStartDate(defaultDates[0]);
        binding.datePicker.setEndDate(defaultDates[1]);
        presenter.loadData(true, false, startDate, endDate);
    }

    @Override
    public void showLoadingDialog() {
        binding.loadingLayout.showLoading();
    }

    public void setDatePickerVisibility(int visibility) {
        binding.datePicker.setVisibility(visibility);
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        if (visible) {
            binding.tipsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showList(List<ListViewMultiItemBean> list) {
        adapter.updateData(list);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    @Override
    public void showEmptyState() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingLayout.showEmpty();
    }

    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    /**
     * Reuses the stored date strings, so a refresh repeats the last requested range.
     */
    private void onRefresh(RefreshLayout refresh) {
        presenter.loadData(false, true, startDate, endDate);
    }

    /**
     * The date picker's listener: it replaces both stored strings and reloads with the flags true,
     * true, where onResume passes true, false and refresh passes false, true.
     */
    public final void onDateRangeChanged(Calendar startCalendar, Calendar endCalendar) {
        startDate = DateFormatUtil.formatCalendar(startCalendar, "yyyy/MM/dd");
        endDate = DateFormatUtil.formatDateGmt8(endCalendar.getTime(), "yyyy/MM/dd");
        presenter.loadData(true, true, startDate, endDate);
    }

    /**
     * Looks up the row object in the adapter by its position and passes both to the presenter,
     * together with the context.
     */
    public final void onItemClicked(int index, View view, int extra) {
        presenter.onItemClick(context, adapter.getItem(index), index);
    }

}
