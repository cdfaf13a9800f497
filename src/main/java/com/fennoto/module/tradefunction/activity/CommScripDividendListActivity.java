/*
 * Shows a pull-to-refresh table of scrip-dividend records whose column header and rows scroll
 * horizontally together through one shared RecyclerConfig. onCreate creates the presenter, then
 * setView builds the refresh header, the scroll observer, the column header and the adapter, and
 * setListeners then passes the recycler view and the observer to the presenter. Records are
 * requested through presenter.setEditMode: with true on each resume and with false on each pull.
 * setListData, showEmptyView and finishRefresh switch the visible state, and setLoadMoreEnabled
 * shows or hides the tips bar.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.adapter.CommScripDividendListAdapter;
import com.fennoto.module.tradefunction.databinding.BtradefunctionScripDividendListActivityBinding;

import java.util.List;

import unnamed.TradeFunctionConfig;
import unnamed.DividendListQuery;
import unnamed.MultiItemListAdapter;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.RecyclerConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ThemeManager;

public class CommScripDividendListActivity extends TradeBaseActivity implements DividendListQuery {

    public BtradefunctionScripDividendListActivityBinding binding;
    public CommScripDividendListAdapter adapter;
    public MultiItemListAdapter presenter;
    public RecyclerConfig scrollObserver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btradefunction_scrip_dividend_list_activity);
        binding.setIsNight(ThemeManager.isNight());
        presenter = TradeFunctionPresenterFactory.createDividendListPresenter(this);
        initView();
        initData();
        // setView must run before setListeners, because setListeners passes scrollObserver, which
        // is created in setView. Swapping the calls would pass null.
        setView();
        setListeners();
    }

    private void initData() {

    }

    private void onItemClick(int position, View rootView, int clickViewId) {
        // The tapped row's item and position are passed on with the context. The clicked child
        // view and its id are not used.
        presenter.bindItem(context, adapter.getItem(position), position);
    }



    private void initView() {
        setStatusBarDrawable(TradeFunctionConfig.getInstance().dividendLabels.pageTitle);
    }

    private void setListeners() {
        // The same scrollObserver is attached to binding.headScrollView and to the adapter, so their scrolling
        // is tied together.
        presenter.setupRecyclerView(binding.recyclerView, scrollObserver);
        binding.refreshLayout.T((refreshLayout) -> {
            refreshList(refreshLayout);
        });
        // Tapping binding.closeTips hides binding.tipsLayout, the same view setProgressVisible toggles.
        binding.closeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tips bar is hidden. It shows again if setLoadMoreEnabled(true) is
                // called later.
                binding.tipsLayout.setVisibility(View.GONE);
            }
        });
    }


    private void setView() {
        SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(headerView);
        binding.refreshLayout.setEnableLoadMore(false);

        // A single observer is registered with binding.headScrollView here and given to the
        // adapter below, so the header and every row share one scroll position.
        scrollObserver = new RecyclerConfig();
        scrollObserver.addScrollView(binding.headScrollView);
        binding.headScrollView.setScrollViewObserver(scrollObserver);

        LinearLayout headerLayout = binding.headerContainer;
        // presenter.getItems() must be non-empty, since get(0) throws otherwise. Its first entry
        // must be a String, which becomes the header title.
        String labelText = (String)presenter.getItems().get(0);
        binding.tvHeader.setText(labelText);
        presenter.createItemView(headerLayout);

        // The adapter starts with null data and is told the column count, taken as the size of
        // presenter.getItems().
        adapter = new CommScripDividendListAdapter(context, null, scrollObserver, presenter.getItems().size());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener((position, view, clickViewId) -> {
            onItemClick(position, view, clickViewId);
        });

    }

    private void refreshList(RefreshLayout refreshLayout) {
        // A pull passes false, and onResume passes true.
        presenter.setEditMode(false);
    }


    @Override
    public void showEmptyView() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingLayout.showEmpty();
    }

    @Override
    public void setListData(List records) {
        // The refresh spinner is not stopped here. finishRefresh and showEmptyView do that.
        adapter.updateData(records);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    @Override
    public void setLoadMoreEnabled(boolean show) {
        // show=true makes binding.tipsLayout visible again even after the user closed it with
        // binding.closeTips.
        if(show) {
            binding.tipsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate, so the list is requested on first display and on every return to
        // the screen.
        presenter.setEditMode(true);
    }
}
