/*
 * Shows a contact-us list. onCreate inflates the layout and gets a ContactUsRenderer from
 * PresenterFactory. It then builds an empty BrokerContactUsAdapter in setViews, wires the
 * listeners, applies the skin from ThemeManager.isNightMode and finally asks the presenter to load
 * data. Rows arrive through onListLoaded, and a tapped row is handed back to the presenter through
 * bindItem. setViews must run before setListeners, because setListeners registers the item
 * listener on the adapter that setViews creates.
 */
package com.fennoto.module.personalcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.adapter.BrokerContactUsAdapter;
import com.fennoto.module.personalcenter.databinding.BtradeCommContactUsActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.bean.local.ContactUsItem;

import java.util.ArrayList;

import unnamed.AppConfigHolder;
import unnamed.ContactUsRenderer;
import unnamed.HomeMenuHelper;
import unnamed.ContactListView;
import unnamed.PresenterFactory;
import unnamed.ThemeManager;

/**
 * 联系我们
 */

public class CommBrokerContactUsActivity extends TradeBaseActivity implements View.OnClickListener, ContactListView {
    public BtradeCommContactUsActivityBinding binding;
    public ContactUsRenderer presenter;
    /**
     * Created empty in setViews and filled only when onListLoaded is called.
     */
    public BrokerContactUsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_contact_us_activity);
        presenter = PresenterFactory.createContactUsPresenter(this);
        setViews();
        setListeners();
        changeViewSkin();
        initData();
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(binding.layoutRoot, ThemeManager.isNightMode());
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.recyclerView, ThemeManager.isNightMode());
    }


    /**
     * Loading starts last, after the adapter is attached to the list, so a result delivered at
     * once still finds an adapter to receive it.
     */
    private void initData() {
        presenter.loadData(context);
    }

    private void setListeners() {
        binding.titleView.ib_title_left.setOnClickListener(this);
        adapter.setOnClickItemListener(this::onItemClick);
    }

    /**
     * After the list is set up, the root layout is handed to the presenter through setupLayout.
     */
    private void setViews() {
        IBarUtil.changeStatusBarTheme(this, binding.titleView.getTvStatusBar());
        HomeMenuHelper.applyStatusBarHeight(binding.titleView.getTvStatusBar());
        binding.titleView.setTitle(AppConfigHolder.getConfig().contactUsTitle);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));//添加分割线
        adapter = new BrokerContactUsAdapter(context, null);
        binding.recyclerView.setAdapter(adapter);

        presenter.setupLayout(context, binding.layoutRoot);
    }


    /**
     * Replaces the adapter's rows with the raw list the presenter produced.
     */
    @Override
    public void onListLoaded(ArrayList result) {
        adapter.updateData(result);
    }


    /**
     * position indexes the adapter's current data; v and action are not used here.
     */
    public final void onItemClick(int position, View v, int action) {
        ContactUsItem item = adapter.getItem(position);
        presenter.bindItem(this, item);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == binding.titleView.ib_title_left.getId()) {
            back();
        }
    }
}
