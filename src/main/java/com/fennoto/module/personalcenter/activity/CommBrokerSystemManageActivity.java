/*
 * Shows a system-management list of permission items. onResume first lets the presenter act on the
 * permission item key from AppConfigHolder. It then skins the title, status bar and divider again
 * and rebuilds the list from presenter.buildPermissionItems, colouring the items before they reach
 * the adapter. Row taps go to presenter.onItemClick with the tapped view and item. The presenter
 * can push a subtitle through showSubtitle or end the page through close.
 */
package com.fennoto.module.personalcenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.adapter.BrokerSystemManageAdapter;
import com.fennoto.module.personalcenter.databinding.BtradeCommSystemManageActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.HomeMenuHelper;
import unnamed.PersonalCenterView;
import unnamed.PermissionItemProvider;
import unnamed.PresenterFactory;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.TradeModuleManager;

public class CommBrokerSystemManageActivity extends TradeBaseActivity implements PersonalCenterView,
        View.OnClickListener{
    public BtradeCommSystemManageActivityBinding binding;
    public PermissionItemProvider presenter;
    public BrokerSystemManageAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null savedInstanceState means the system is recreating this activity. In that case
        // FlashADActivity is started in a new task that clears the current one, and onCreate still
        // goes on to build this page.
        if (null != savedInstanceState) {
            Intent _intent = new Intent(this, FlashADActivity.class);
            _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(_intent);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_system_manage_activity);
        // As on the other broker pages, the module is initialised with the broker key before the
        // presenter is created.
        TradeModuleManager.init(this, ResourceUtils.getString2(R.string.org_broker_key));
        presenter = PresenterFactory.createSystemManagePresenter(this);
        setView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the list is rebuilt in the same resume, with the permission item key taken
        // from AppConfigHolder's config.
        presenter.onItemAction(context, AppConfigHolder.getConfig().permissionItemKey);
        binding.titleView.changeTitleViewSkin();
        IBarUtil.changeStatusBarTheme(this, binding.titleView.getTvStatusBar());
        ChangeSkinUtils.getInstance(context).setBaseDividerColor_040910(binding.divider, BaseConfig.IS_NIGHT_SKIN);
        List items = presenter.buildPermissionItems(context);
        presenter.applyItemColors(items);
        adapter.setNewData(items);
    }

    private void setView() {
        HomeMenuHelper.applyStatusBarHeight(binding.titleView.getTvStatusBar());
        // This night flag comes from ThemeManager.isNight, while the divider colour in onResume
        // uses BaseConfig.IS_NIGHT_SKIN.
        binding.setIsNight(ThemeManager.isNight());
        binding.titleView.setTitle(AppConfigHolder.getConfig().systemManageTitle);
        initRecyclerView();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrokerSystemManageAdapter(null);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.titleView.ib_title_left.setOnClickListener(this);
        // The lambda's adapter parameter shadows the field; onItemClick reads the item through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        presenter.onItemClick(context, position, view, this.adapter.getItem(position));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showSubtitle(CharSequence subtitle) {
        binding.tvSubtitle.setHighlightColor(Color.TRANSPARENT); //点击时背景色透明
        binding.tvSubtitle.setMovementMethod(LinkMovementMethod.getInstance()); //响应点击事件必须要加这句
        binding.tvSubtitle.setText(subtitle);
    }

    @Override
    public void showConfirmDialog() {

    }

    /**
     * Only the title bar's back button is handled here; list rows go through the adapter's item
     * listener.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == binding.titleView.ib_title_left.getId()) {
            back();
        }
    }
}
