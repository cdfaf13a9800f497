/*
 * Shows stock movement history for a date range in a table with a scrolling header and
 * pull-to-refresh. The layout is built in getViewBinding rather than through setContentView.
 * onCreate uses binding right after super.onCreate, so getViewBinding must have run by then.
 * onResume works out a date range and loads, and pull-to-refresh and date picker changes reload.
 * The presenter answers through setData, finishRefresh and loadMore, which switch the list and
 * loading layout states.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.adapter.CommStockMoveAdapter;
import com.fennoto.module.tradefunction.databinding.BtradefunctionQueryStocksMoveActivityBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DateRangePresenterBase;
import unnamed.DateFormatUtil;
import unnamed.IndexChecker;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.RecyclerConfig;
import unnamed.RefreshableBrokerView;
import unnamed.ThemeManager;
import unnamed.TradeSettingsConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommQueryStocksMoveActivity extends TradeBase2Activity implements RefreshableBrokerView{
    public BtradefunctionQueryStocksMoveActivityBinding binding;
    public DateRangePresenterBase presenter;
    public CommStockMoveAdapter adapter;
    public RecyclerConfig scrollObserver;
    public String startDate;
    public String endDate;

    @Override
    public ViewBinding getViewBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.btradefunction_query_stocks_move_activity, null, false);
        binding.setIsNight(ThemeManager.isNight());
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = TradeFunctionPresenterFactory.createStockHistoryPresenter(this);
        initView();
        setView();
        initData();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.datePicker.getVisibility() == View.VISIBLE) {
            Calendar[] defaultRange = presenter.createDefaultRange();
            startDate = DateFormatUtil.formatCalendar(defaultRange[0], "yyyy/MM/dd");
            endDate = DateFormatUtil.formatDateGmt8(defaultRange[1].getTime(), "yyyy/MM/dd");
            binding.datePicker.setStartDate(defaultRange[0]);
            binding.datePicker.setEndDate(defaultRange[1]);
        } else {
            startDate = DateFormatUtil.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");
            endDate = DateFormatUtil.formatDateGmt8(Calendar.getInstance().getTime(), "yyyy/MM/dd");
        }
        presenter.loadData(true, false, startDate, endDate);
    }

    private void initView() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.stocksMoveStatusBar);
        // getCount's result is passed straight to setVisibility, so it must be one of the View
        // visibility constants.
        setDatePickerVisibility(presenter.getCount());
    }

    private void setListeners() {
        presenter.bindRecycler(binding.recyclerView, scrollObserver);
        binding.refreshLayout.T(this::onRefresh);
        binding.datePicker.setListener(this::onDateRangeChanged);
    }

    private void setView() {
        scrollObserver = new RecyclerConfig();
        scrollObserver.addScrollView(binding.stocksMoveHeader.headScrollView);
        binding.stocksMoveHeader.headScrollView.setScrollViewObserver(scrollObserver);
        ArrayList<TextView> textViews = new ArrayList<>();
        View child = binding.stocksMoveHeader.headScrollView.getChildAt(0);
        if (child instanceof ViewGroup) {
            ViewGroup headContainer = (ViewGroup) child;
            for (int i = 0; i < headContainer.getChildCount(); i++) {
                View headContainerChild = headContainer.getChildAt(i);
                if (headContainerChild instanceof TextView) {
                    textViews.add((TextView) headContainerChild);
                }
            }
        }
        setHeaderTexts(textViews);
    }

    private void initData() {
        SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(headerView);
        binding.refreshLayout.setEnableLoadMore(false);
        // The adapter starts with no data; rows arrive later through setData.
        adapter = new CommStockMoveAdapter(context, null, scrollObserver);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    public void setDatePickerVisibility(int visible) {
        binding.datePicker.setVisibility(visible);
    }

    @Override
    public void showLoadingDialog() {
        binding.loadingLayout.showLoading();
    }

    /**
     * Despite its name, this puts the screen in its empty state: it stops the refresh indicator,
     * hides the list and shows the loading layout's empty view.
     */
    @Override
    public void loadMore() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingLayout.showEmpty();
    }

    /**
     * Same header filling as the other table screens, with titles taken from getRecords. For
     * example, 3 titles and 4 TextViews fill views 0 and 1 and hide views 2 and 3. Too many titles
     * goes to IndexChecker.throwIndexError, and an empty list fails at titles.get(0).
     */
    public void setHeaderTexts(ArrayList<TextView> textViews) {
        List<String> titles = presenter.getRecords();
        binding.stocksMoveHeader.firstTitle.setText(titles.get(0));
        if (titles.size() - 1 <= textViews.size()) {
            for (int i = 1; i < titles.size(); i++) {
                textViews.get(i - 1).setText(titles.get(i));
            }
            for (int i = titles.size() - 1; i < textViews.size(); i++) {
                textViews.get(i).setVisibility(View.GONE);
            }
        } else {
            IndexChecker.throwIndexError("列表表头长度大于现有的TextView长度");
        }
    }

    @Override
    public void setData(List data) {
        adapter.updateData(data);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    @Override
    public void finishRefresh() {
        // Also closes any loading dialog before showing the list.
        dismissLoadingDialog();
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }


    /**
     * Repeats the last stored range.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadData(false, true, startDate, endDate);
    }

    /**
     * Here both ends are formatted with formatCalendar, and the reload passes the flags true,
     * true.
     */
    public final void onDateRangeChanged(Calendar startCalendar, Calendar endCalendar) {
        startDate = DateFormatUtil.formatCalendar(startCalendar, "yyyy/MM/dd");
        endDate = DateFormatUtil.formatCalendar(endCalendar, "yyyy/MM/dd");
        presenter.loadData(true, true, startDate, endDate);
    }
}
