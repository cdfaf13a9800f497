/*
 * Hosts MarketArkClloementFragment in the R.id.fragment container and provides a title bar with
 * back and share buttons. The share button hands screenshot sharing to the fragment's
 * shareScreenshot. onCreate reuses a fragment that the fragment manager already holds, or adds a
 * new one, so the fragment field is set before initView wires the share listener.
 * BaseConfig.IS_NIGHT_SKIN decides both the share icon and the status bar treatment.
 */
package com.ixnelia.quotes.ark.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.fragment.MarketArkClloementFragment;
import com.ixnelia.quotes.databinding.ArkClloementActivityBinding;

public class MarketARKClloementActivity extends MarketBaseActivity {
    public MarketArkClloementFragment fragment;
    public ArkClloementActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          binding = DataBindingUtil.setContentView(this, R.layout.ark_clloement_activity);
        // Looking the fragment up first stops a second instance from being added when the fragment
        // manager restores it after the activity is recreated.
        fragment = (MarketArkClloementFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragment = new MarketArkClloementFragment();
            fragmentTransaction.add(R.id.fragment, fragment);
            fragmentTransaction.commit();
        }
        // initView runs after the fragment field is assigned, because the share click calls a
        // method on it.
        initView();
        // title分享按钮根据版本配置显隐
       VersionConfigUtils.setShareNeedVisibility(binding.titleBar.ib_title_right);
    }

    private void  initView() {
        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Night mode uses the night share icon and the night background colour for the status bar.
        // Day mode uses the light title treatment and the day icon.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.titleBar.ib_title_right.setImageResource(R.drawable.titlesharenight);
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, binding.titleBar.getTvStatusBar());
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, binding.titleBar.getTvStatusBar());
            binding.titleBar.ib_title_right.setImageResource(R.drawable.titleshareday);
        }
        binding.titleBar.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    fragment.shareScreenshot(MarketARKClloementActivity.this);
            }
        });
        binding.titleBar.tv_title.setText(R.string.guimoshenshu);
    }
}
