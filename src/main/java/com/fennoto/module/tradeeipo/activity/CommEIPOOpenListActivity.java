/*
 * Shows the list of open subscriptions in a pull-to-refresh RecyclerView, and swaps in a loading,
 * empty or error state view when the list is not shown. The activity is the view side of a list
 * presenter from EipoPresenterFactory. It forwards loads, item actions and the right-title tap to
 * that presenter, and the presenter calls back through the RefreshListView methods to switch
 * between the list and the state view. Data is reloaded on every resume and on pull-down, and two
 * EventBus events make the presenter re-read the shared EipoDataCache.openApplyRows. onCreate
 * builds the views first, then attaches the listeners, then creates the presenter and sets the
 * configured texts.
 */
package com.fennoto.module.tradeeipo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.adapter.CommOpenApplyListAdapter;
import com.fennoto.module.tradeeipo.adapter.TradeItemDecoration;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoOpenApplyActivityBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLogger;
import unnamed.CommonDialog;
import unnamed.EipoConfig;
import unnamed.EipoPresenterFactory;
import unnamed.ItemActionClickListener;
import unnamed.NewStockHomeChangedEvent;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.BaseOpenApplyPresenter;
import unnamed.MyApplyListChangedEvent;
import unnamed.EipoDataCache;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListView;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;

/**
 * Description: 开放申购页面
 */
public class CommEIPOOpenListActivity extends TradeBaseActivity implements View.OnClickListener, RefreshListView {

    public SmartRefreshLayout refreshLayout;
    public BaseLoadingEmptyView emptyView;
    public RecyclerView recyclerView;
    public CommOpenApplyListAdapter adapter;
    /**
     * Assigned in onCreate after setListener. The listeners read this field only when they fire,
     * and user events arrive after onCreate returns, so they always see the created presenter.
     */
    public BaseOpenApplyPresenter presenter;

    public TextView rightTitleView;

    public BtradeCommEipoOpenApplyActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night flag is bound right after inflation, so the layout's isNight variable holds
        // the global skin setting before any view is looked up.
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_eipo_open_apply_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initView();
        setListener();


        presenter = EipoPresenterFactory.createListPresenter(this);
        initData();
    }
    private void initData() {
        // The title text comes from the page config rather than from a string resource.
        rightTitleView.setText(EipoConfig.getInstance().openListPage.rightTitle);
        ThemeManager.getInstance().applyTextColor(rightTitleView);
    }

    private void initView() {
        setStatusBarDrawable(EipoConfig.getInstance().openListPage.statusBarDrawable);
        rightTitleView = findViewById(R.id.tv_right_title);
        rightTitleView.setVisibility(View.VISIBLE);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.rflyout);
        emptyView = (BaseLoadingEmptyView) findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.rvOpenApplyList);
        SmartRefreshHeaderView header = new SmartRefreshHeaderView(context);
        header.changeSkin();
        refreshLayout.N(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Only pull-down refresh is active. With load-more off, the footer set above never starts
        // a load.
        refreshLayout.setEnableLoadMore(false);
        adapter = new CommOpenApplyListAdapter(context);
        // Draws a divider between rows in the vertical direction.
        recyclerView.addItemDecoration(new TradeItemDecoration(context,LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        rightTitleView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down passes true and onResume passes false; the flag goes unchanged to the
                // presenter.
                loadOpenApplyData(true);
            }
        });
        adapter.setItemListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String action, Object extra) {
                // The adapter reports actions as strings, and only these two are handled; any
                // other action is ignored. TextUtils.equals also accepts a null action without
                // throwing.
                if (TextUtils.equals("applyDetail",action)){
                    presenter.handleApplyDetailClick(extra);
                }else if (TextUtils.equals("XinGuTongDetail",action)){
                    presenter.handleNewStockDetailClick(extra);
                }
            }
        });
        adapter.setOnClickListener(new CommOpenApplyListAdapter.ItemClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the adapter's clickable element opens a dialog built from two fixed
                // strings; the presenter is not involved.
                new CommonDialog(context, ResourceUtils.getString2(R.string.btrade_margin_beishu_remind), ResourceUtils.getString2(R.string.btrade_mianZeShengMing)).show();
            }
        });

    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        // The presenter's load-more switch is mapped onto the adapter's tag flag, and the refresh
        // layout's load-more stays off.
        adapter.setShowTag(enable);
    }


    public void loadOpenApplyData(boolean firstFlag) {
        presenter.execOpenApplyAllData(firstFlag);
    }

    @Override
    public void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        emptyView.showEmpty();
    }

    @Override
    public void showLoadingDialog() {
        recyclerView.setVisibility(View.GONE);
        emptyView.showLoading();
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-down animation and clears the state view, but leaves the list's
        // visibility as it was. After showEmptyView, for example, the list stays hidden.
        refreshLayout.finishRefresh();
        emptyView.showSuccess();
    }

    @Override
    public void showData(ArrayList data) {
        // This is the only state method that makes the list visible again.
        adapter.setData(data);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.showSuccess();
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        // Hides the list and puts the state view into its error state; showLoadingDialog is the
        // method that shows the loading state.
        emptyView.showError();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_right_title) {
            presenter.handleApplyRecordsClick();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Both handlers ignore
     * the event object and read the shared EipoDataCache.openApplyRows instead.
     */
    @Subscribe
    public void onEventReceiveNewStocksHome(NewStockHomeChangedEvent event) {
        AppLogger.log("EIPOOpenListActivity: time = " + System.currentTimeMillis());
        presenter.handleOpenApplyResultData(EipoDataCache.openApplyRows);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyApplyListChangedEvent event) {
        presenter.handleOpenApplyResultData(EipoDataCache.openApplyRows);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus refuses to register the same subscriber twice, so the check lets onResume run
        // repeatedly. Events are received only after the first resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads every time the screen returns, so changes made on other pages show up.
        loadOpenApplyData(false);
    }
}
