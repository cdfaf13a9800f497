/*
 * Shows a list of rights issue items with pull-to-refresh, plus a title-bar text that opens the
 * record page. onCreate creates the presenter before initView, because the row click listener set
 * there forwards to presenter.show. onResume calls presenter.onVisibilityChanged(true), and
 * pull-to-refresh calls it with false. The presenter replies through showItems, finishRefresh and
 * showLoading, which switch between the list and the loading layout's success or empty view.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.adapter.CommRightsIssueListItemAdapter;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueListActivityBinding;

import java.util.List;

import unnamed.TradeFunctionConfig;
import unnamed.PopupBase;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.RefreshableListView;
import unnamed.RouterUtils;
import unnamed.RowItemSnapshot;
import unnamed.ThemeManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommRightsIssueListActivity extends TradeBaseActivity implements RefreshableListView, View.OnClickListener {

    public BtradeRightsIssueListActivityBinding binding;
    public PopupBase presenter;
    public TextView rightTitle;
    public CommRightsIssueListItemAdapter adapter;

    /**
     * Depends on initView having looked up rightTitle; it sets the configured text and then
     * applies the theme's text color.
     */
    private void initData() {
        rightTitle.setText(TradeFunctionConfig.getInstance().rightsIssue.rightTitleText);
        ThemeManager.getInstance().applyTextColor(rightTitle);
    }

    private void initView() {
        // rightTitle is found in the activity layout and made visible here, since its label is set
        // only later in initData.
        setStatusBarDrawable(TradeFunctionConfig.getInstance().rightsIssue.statusBarDrawable);
        rightTitle = findViewById(R.id.tv_right_title);
        rightTitle.setVisibility(View.VISIBLE);
        SmartRefreshHeaderView refreshHeaderView = new SmartRefreshHeaderView(context);
        refreshHeaderView.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(refreshHeaderView);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new CommRightsIssueListItemAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A tapped row passes its snapshot and position to presenter.show, together with the
        // activity context.
        adapter.setOnClickListener(new CommRightsIssueListItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View viewName, RowItemSnapshot data, int position) {
                presenter.show(context, data, position);
            }
        });
    }

    /**
     * Must follow initView, where rightTitle is assigned.
     */
    private void setListeners() {
        rightTitle.setOnClickListener(this);
        binding.refreshLayout.T(this::onRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_rights_issue_list_activity);
        binding.setIsNight(ThemeManager.isNight());
        presenter = TradeFunctionPresenterFactory.createSharePrivilegeListPresenter(this);
        initView();
        setListeners();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case of onResume arriving without a presenter, so no call is
        // made on a null reference.
        if (presenter != null) {
            presenter.onVisibilityChanged(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the title-bar text is registered with this listener, and its click opens the record
        // page through RouterUtils.navigate.
        if (view.getId() == R.id.tv_right_title) {
            RouterUtils.navigate("/tradeFunction/CommRightsIssueRecordeActivity");
        }
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        presenter.onVisibilityChanged(false);
    }

    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    /**
     * Despite its name, this stops the refresh indicator, hides the list and shows the loading
     * layout's empty view.
     */
    @Override
    public void showLoading() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingLayout.showEmpty();
    }

    @Override
    public void showItems(List items) {
        adapter.setData(items);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }
}
