/*
 * Lists push messages and opens a detail for the one tapped. onCreate binds the night flag into
 * the layout, creates the presenter and builds the list with an empty adapter. The list itself is
 * loaded in onResume, so it is fetched again each time the page returns to the front. Results come
 * back through onListReceived, which either fills the adapter or clears it and shows the empty
 * view. A failure reported through showToastString shows a network-error state in that same empty
 * view.
 */
package com.fennoto.module.personalcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.adapter.BrokerPushMessageAdapter;
import com.fennoto.module.personalcenter.databinding.BtradeCommPushMessageActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.bean.local.BrokerPushMessageItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.HomeMenuHelper;
import unnamed.PushMessageListCallback;
import unnamed.PresenterFactory;
import unnamed.PushMessagePresenter;
import unnamed.ResourceUtils;

/**
 * 推送消息列表
 */

public class CommBrokerPushMessageActivity extends TradeBaseActivity implements PushMessageListCallback, View.OnClickListener {

    public BtradeCommPushMessageActivityBinding binding;
    public PushMessagePresenter presenter;
    public BrokerPushMessageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_push_message_activity);
        // The layout's isNight variable is set once, right after inflation and before any other
        // setup.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        presenter = PresenterFactory.createPushMessagePresenter(this);
        setViews();
        // setListener must follow setViews, which creates the adapter it registers on.
        setListener();
        changeViewSkin();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate.
        presenter.loadMessages(context);
    }


    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(binding.layoutRoot, BaseConfig.IS_NIGHT_SKIN);
    }

    private void setListener() {
        binding.titleView.ib_title_left.setOnClickListener(this);
        adapter.setOnClickItemListener(this::onItemClick);
    }

    private void setViews() {
        IBarUtil.changeStatusBarTheme(this, binding.titleView.getTvStatusBar());
        HomeMenuHelper.applyStatusBarHeight(binding.titleView.getTvStatusBar());
        binding.titleView.setTitle(AppConfigHolder.getConfig().pushMessageTitle);
        adapter = new BrokerPushMessageAdapter(context, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onListReceived(List result) {
        // A null or empty result shows the empty view and clears whatever rows the adapter already
        // held.
        if (result == null || result.isEmpty()) {
            adapter.updateData(new ArrayList<>());
            binding.emptyView.showEmpty();
            return;
        }
        adapter.updateData(result);
    }

    @Override
    public void showToastString(String content) {
        // The content argument is ignored; the empty view always shows the fixed network-error
        // string resource.
        binding.emptyView.showError(ResourceUtils.getString2(R.string.base_net_work_error3));
    }

    /**
     * Passes the item at position to the presenter to open its detail; v and index are unused.
     */
    private void onItemClick(int position, View v, int index) {
        BrokerPushMessageItem item = adapter.getItem(position);
        presenter.openDetail(context, item);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == binding.titleView.ib_title_left.getId()) {
            back();
        }
    }
}
