/*
 * Lists past bank-securities transfers, with pull-to-refresh and filter pickers. The presenter is
 * built with this activity as its MarketListView. Each onResume calls queryRecords(true) and each
 * pull calls queryRecords(false). Results return through showStocks, which shows the rows, or
 * dismissList, which shows the empty state. Tapping the business or date filter calls the
 * presenter. A picker opened by showStockList passes the chosen position back to onOptionSelected,
 * and showMessage then writes the new label onto the matching filter.
 */
package com.fennoto.module.tradecashio.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.adapter.BSTRecordAdapter;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstRecordActivityBinding;

import java.util.List;

import unnamed.BaseRecordListPresenter;
import unnamed.CashIoConfig;
import unnamed.CashIoPresenterFactory;
import unnamed.MarketListView;
import unnamed.OnDateSelectListener;
import unnamed.ThemeManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.TradeUserSession;

public class CommBSTRecordActivity extends TradeBaseActivity implements MarketListView, View.OnClickListener {

    private BaseRecordListPresenter presenter;

    private BSTRecordAdapter adapter;

    private BtradeCommBstRecordActivityBinding binding;

    private void setViews() {
        setStatusBarDrawable(CashIoConfig.getInstance().transferQueryStrings.transferQuery);

        binding.accountView.setAccountTitle(TradeUserSession.getCurrent().getUserInfo().accountType,
                TradeUserSession.getCurrent().getUserName());

        SmartRefreshHeaderView header = new SmartRefreshHeaderView(context);
        header.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more is off even though a footer is set, so only a pull-down triggers a query.
        binding.refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with null data; rows arrive through showStocks.
        adapter = new BSTRecordAdapter(null);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {

        binding.refreshLayout.T(this::onRefreshRequested);

        binding.tvFilterBusiness.setOnClickListener(this);

        binding.tvFilterDate.setOnClickListener(this);

        binding.tvFilterMore.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes only the adapter position; the presenter maps it to a record.
                presenter.onItemClick(i);
            }
        });
    }

    private void initData() {
        // Called from onResume, so the list reloads every time the screen comes back, not only
        // after creation.
        presenter.queryRecords(true);
    }

    @Override
    public void showStockList(Context context, List list, int index) {
        // Builds a wheel picker with the same night-mode color pairs as the transfer form. The
        // chosen position and the list that was shown are both returned to the presenter.
        OnDateSelectListener listener = new OnDateSelectListener.Builder(context, (i, i2, i3, v) -> onPickerSelected(list, i, i2, i3, v))
                .setSelectedIndex(index)
                .setSubmitText(context.getString(R.string.btrade_wancheng))
                .setBackgroundColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.broker_color_1d2332 : R.color.color_F9F9F9))
                .setTitleColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_CCCCCC : R.color.jyb_base_color_333))
                .setSubTextColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF858B96 : R.color.jyb_base_color_666)).setTextSize(16)
                .setCancelColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF141A26 : R.color.color_white))
                .setCancelTextColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF858B96 : R.color.jyb_base_color_666)).setCancelTextSize(20)
                .setItemColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF141A26 : R.color.color_white)).build();
        listener.setData(list);
        listener.show();
    }

    private void onPickerSelected(List list, int i, int i2, int i3, View v) {
        presenter.onOptionSelected(list, i);
    }

    @Override
    public void showMessage(String message, String optionType) {
        // optionType picks which filter label shows the text. Other values are ignored.
        if (TextUtils.equals("business", optionType)) {
            this.binding.tvFilterBusiness.setText(message);
        } else if (TextUtils.equals("date", optionType)) {
            this.binding.tvFilterDate.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the business and date ids are handled here; other registered views fall through
        // without action.
        if (id == R.id.tv_filter_business) {
            presenter.showBusinessOptions();
        } else if (id == R.id.tv_filter_date) {
            presenter.showDateOptions();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_bst_record_activity);
        binding.setIsNight(ThemeManager.isNightMode());
        presenter = (CashIoPresenterFactory.createRecord(context, this));
        setViews();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.queryRecords(false);
    }

    @Override
    public void showLoadingDialog() {
        binding.loadingLayout.showLoading();
    }

    @Override
    public void dismissList() {
        // Both result paths call finishRefresh, so the pull header is released whether or not rows
        // came back.
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingLayout.showEmpty();
    }

    @Override
    public void showStocks(List orders) {
        adapter.setNewData(orders);
        // expandAll runs after the new data is set, so expandable rows open without a tap.
        adapter.expandAll();
        binding.refreshLayout.finishRefresh();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingLayout.showSuccess();
    }
}
