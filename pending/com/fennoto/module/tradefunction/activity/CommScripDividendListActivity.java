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
import com.fennoto.module.tradefunction.adapter.CommScripDividendListAdapter;
import com.fennoto.module.tradefunction.databinding.BtradefunctionScripDividendListActivityBinding;

import java.util.List;

import unnamed.ConfigManager2;
import unnamed.DividendListQuery;
import unnamed.MultiItemListAdapter;
import unnamed.PresenterFactory3;
import unnamed.RecyclerConfig;
import unnamed.RefreshLayout;
import unnamed.ThemeManager;

/**
 * Scrip-dividend list with a refreshable, horizontally synced multi-column list.
 */
public class CommScripDividendListActivity extends TradeBaseActivity implements DividendListQuery {

    public BtradefunctionScripDividendListActivityBinding binding;
    public CommScripDividendListAdapter adapter;
    public MultiItemListAdapter presenter;
    public RecyclerConfig scrollObserver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btradefunction_scrip_dividend_list_activity);
        binding.setIsNight(ThemeManager.isNightSkin());
        presenter = PresenterFactory3.createScripDividendListPresenter(this);
        initView();
        initData();
        // setView must run before setListeners, because setupRecyclerView receives scrollObserver,
        // which setView creates.
        setView();
        setListeners();
    }

    private void initData() {

    }

    private void onItemClick(int position, View rootView, int clickViewId) {
        presenter.bindItem(context, (ListViewMultiItemBean) adapter.getItem(position), position);
    }



    private void initView() {
        setStatusBarDrawable(ConfigManager2.getInstance().G.a);
    }

    private void setListeners() {
        // The same scrollObserver is attached to binding.c and to the adapter, so their scrolling
        // is tied together.
        presenter.setupRecyclerView(binding.j, scrollObserver);
        // A pull-to-refresh calls setEditMode(false), while onResume calls setEditMode(true).
        binding.h.T((refreshLayout) -> {
            refreshList(refreshLayout);
        });
        // Tapping binding.b hides binding.g, the same view setProgressVisible toggles.
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.g.setVisibility(View.GONE);
            }
        });
    }


    private void setView() {
        SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        binding.h.N(false);
        binding.h.X(headerView);
        binding.h.K(false);

        scrollObserver = new RecyclerConfig();
        scrollObserver.addScrollView(binding.c);
        binding.c.setScrollViewObserver(scrollObserver);

        LinearLayout headerLayout = binding.e;
        // The presenter's items must be non-empty, with a String first element, used as the header
        // label. The item count also sets the adapter's column count.
        String labelText = (String)presenter.getItems().get(0);
        binding.k.setText(labelText);
        presenter.createItemView(headerLayout);

        adapter = new CommScripDividendListAdapter(context, null, scrollObserver, presenter.getItems().size());
        binding.j.setAdapter(adapter);
        binding.j.setLayoutManager(new LinearLayoutManager(this));
        binding.j.setAdapter(adapter);
        adapter.setOnClickItemListener((position, view, clickViewId) -> {
            onItemClick(position, view, clickViewId);
        });

    }

    private void refreshList(RefreshLayout refreshLayout) {
        presenter.setEditMode(false);
    }


    /**
     * This ends the refresh and hides the list behind the empty state.
     */
    @Override
    public void showEmptyState() {
        binding.h.finishRefresh();
        binding.j.setVisibility(View.GONE);
        binding.a.showEmpty();
    }

    @Override
    public void showRecords(List records) {
        adapter.updateData(records);
        binding.j.setVisibility(View.VISIBLE);
        binding.a.showSuccess();
    }

    /**
     * This shows the list and success state even without new records, keeping earlier rows
     * visible.
     */
    @Override
    public void finishRefresh() {
        binding.h.finishRefresh();
        binding.j.setVisibility(View.VISIBLE);
        binding.a.showSuccess();
    }

    @Override
    public void setProgressVisible(boolean show) {
        if(show) {
            binding.g.setVisibility(View.VISIBLE);
        } else {
            binding.g.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setEditMode(true);
    }
}
