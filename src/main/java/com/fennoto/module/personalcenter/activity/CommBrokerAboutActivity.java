/*
 * Shows the about page: a logo, a name, a description and one clickable row. The presenter from
 * PresenterFactory fills the page through the StatusCallback methods, which push the icon, the
 * texts and the row's visibility into the binding. Taps on the row and on the logo go back to the
 * presenter as onEnter and onHide. Skin colours are read from BaseConfig.IS_NIGHT_SKIN once, at
 * creation.
 */
package com.fennoto.module.personalcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.databinding.BtradeCommAboutActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import unnamed.AppConfigHolder;
import unnamed.StatusCallback;
import unnamed.LifecycleHook;
import unnamed.PresenterFactory;

/**
 * 关于页面
 */

public class CommBrokerAboutActivity extends TradeBaseActivity implements View.OnClickListener, StatusCallback {
    /**
     * Generated view binding, set in onCreate; the presenter callbacks depend on it being
     * non-null.
     */
    public BtradeCommAboutActivityBinding binding;
    public LifecycleHook presenter;

    /**
     * Builds the about page. The layout is inflated before the presenter is created, because
     * onStatus and setVisible write into binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_about_activity);
        presenter = PresenterFactory.createAboutPresenter(this);
        setStatusBarDrawable(AppConfigHolder.getConfig().statusBarDrawable);
        setViews();
        changeViewSkin();
        setListeners();
    }

    /**
     * Calls onExit and then onShow on the presenter, in that order, with the activity's context;
     * whatever the presenter reports comes back through onStatus and setVisible.
     */
    private void setViews() {
        presenter.onExit(context);
        presenter.onShow(context);
    }

    /**
     * Called by the presenter; iconRes is a drawable resource id that goes straight to the logo
     * view.
     */
    @Override
    public void onStatus(String name, String desc, int iconRes) {
        binding.ivLogo.setImageResource(iconRes);
        binding.tvName.setText(name);
        binding.tvDesc.setText(desc);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the row also gives up its space in the layout.
     */
    @Override
    public void setVisible(boolean visible) {
        binding.rlItem.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setListeners() {
        binding.ivLogo.setOnClickListener(this);
        binding.rlItem.setOnClickListener(this);
    }

    /**
     * The night flag is read only here, and this runs only from onCreate, so a later skin change
     * does not repaint this page until it is created again.
     */
    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(binding.layoutRoot, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(binding.tvName, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlItem, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvItemTitle, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(binding.tvDesc, BaseConfig.IS_NIGHT_SKIN);
    }


    /**
     * Dispatches by view id. The back case compares against R.id.ib_back, while the row and logo
     * cases compare against the ids of the bound views.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ib_back) {
            back();
        } else if (i == binding.rlItem.getId()) {
            presenter.onEnter(context);
        } else if (i == binding.ivLogo.getId()) {
            presenter.onHide(context);
        }
    }
}
