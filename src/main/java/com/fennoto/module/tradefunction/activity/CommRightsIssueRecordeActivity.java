/*
 * Shows a pull-to-refresh list of rights-issue records, driven by a presenter built with this
 * activity as its RefreshableBrokerList view. onCreate inflates the binding, then creates the
 * presenter, then sets up the list and the pull listener. Records are requested through
 * presenter.onToggle: with true on every onResume and with false on every pull. setData, loadMore
 * and finishRefresh switch the screen between the list and the empty state of
 * binding.loadingLayout.
 */
package com.fennoto.module.tradefunction.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.adapter.CommRightsIssueListItemAdapter;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueRecordeActivityBinding;

import java.util.List;

import unnamed.TradeFunctionConfig;
import unnamed.TradeFunctionPresenterFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshableBrokerList;
import unnamed.RightsIssuePresenter;
import unnamed.ThemeManager;

public class CommRightsIssueRecordeActivity extends TradeBaseActivity implements RefreshableBrokerList, View.OnClickListener {

    public BtradeRightsIssueRecordeActivityBinding binding;
    public CommRightsIssueListItemAdapter adapter;

    public RightsIssuePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_rights_issue_recorde_activity);
        binding.setIsNight(ThemeManager.isNight());
        // The cast throws ClassCastException if the factory returns a different type. presenter is
        // set before setListeners, so the pull handler never sees it unset.
        presenter = (RightsIssuePresenter) TradeFunctionPresenterFactory.createSharePrivilegeRecordPresenter(this);
        initView();
        setListeners();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        setStatusBarDrawable(TradeFunctionConfig.getInstance().rightsIssue.rightTitleText);

        SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(headerView);
        // Only pull-to-refresh is active. No load-more gesture is offered, so nothing pages the
        // list from here.
        binding.refreshLayout.setEnableLoadMore(false);

        // One adapter is created for the life of the screen, and setData replaces its contents
        // rather than building a new adapter.
        adapter = new CommRightsIssueListItemAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        // Each pull goes to loadRecords. The RefreshLayout argument is passed on but not used
        // there.
        binding.refreshLayout.T((refreshLayout) -> {
            loadRecords(refreshLayout);
        });
    }

    private void loadRecords(RefreshLayout refreshLayout) {
        // The argument is false here and true from onResume, so the two request paths differ only
        // in this flag.
        presenter.onToggle(false);
    }


    /**
     * This ends the refresh and shows the empty state with binding.recyclerView hidden, so it is the path for
     * no records.
     */
    @Override
    public void loadMore() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingLayout.showEmpty();
    }

    @Override
    public void setData(List dataList) {
        // The refresh spinner is not stopped here. Only loadMore and finishRefresh call
        // finishRefresh on binding.refreshLayout.
        adapter.setData(dataList);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    /**
     * This shows binding.recyclerView and the success state even when no new data arrived, so any earlier
     * list stays on screen.
     */
    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate always assigns presenter before onResume runs, so the request fires on first
        // display and again on each return to the screen.
        if(presenter != null) {
            presenter.onToggle(true);
        }
    }

}
