/*
 * Sets up the topic detail screen: applies the night skin to the binding, gives the refresh layout
 * a skinned header and a classic footer, and shows a DepthListAdapter in the recycler view. The
 * status layout is bound to the recycler view, and the adapter then receives null through updata.
 * A pull refresh empties list.
 */
package com.ixnelia.newsandlive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthThemeActivityBinding;
import com.ixnelia.newsandlive.adapter.DepthListAdapter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 描述：专题详情页面
 */
public class DepthThemeActivity extends MarketBaseActivity {
    //dataBinding
    public DepthThemeActivityBinding binding;
    //smartRefreshlayout
    public SmartRefreshLayout refreshLayout;
    //smartRefreshlayoutheader
    public SmartRefreshHeaderView headerView;
    public DepthListAdapter adapter;
    /**
     * Untyped list that the refresh listener clears.
     */
    public List list = new ArrayList<>();

    public static void intentMe(Context context) {
        context.startActivity(new Intent(context, DepthThemeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.depth_theme_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setTitleBackPress();
        setStatusBarTheme();
        // initView must run first, since initListener uses the refreshLayout field it assigns.
        initView();
        initListener();
    }

    private void initListener() {
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                list.clear();
            }
        });
    }

    private void initView() {
        refreshLayout = binding.refreshLayout;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load more is disabled, leaving pull to refresh as the only gesture.
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DepthListAdapter(context, "");
        binding.recyclerView.setAdapter(adapter);
        // The status layout is bound to the recycler view before the adapter's first updata call.
        binding.statusLayout.bindView(binding.recyclerView);
        adapter.updata(null);
    }
}
