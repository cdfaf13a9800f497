/*
 * Screen for editing margin push settings. The view model loads the settings, and its LiveData
 * observer feeds each list into SettingListAdapter. Leaving through either the system back action
 * or the title's back button saves the adapter's current list through MarketBaseService, then
 * shows a toast with the result.
 */
package com.ixnelia.module_newstock.activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.utils.JToast;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.newstockService.response.MarginGetPushSettingList;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.ActivityMarginTraderPushSettingBinding;
import com.ixnelia.module_newstock.mvvm.NewStockMarginPushSettingViewModel;

import unnamed.MarketTabConfig;
import unnamed.SettingListAdapter;

public class NewStockMarginPushTraderSettingActivity extends MarketBaseActivity {
    public ActivityMarginTraderPushSettingBinding binding;
    public NewStockMarginPushSettingViewModel viewModel;
    public SettingListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both exit paths call saveSettings and then finish at once, without waiting for the save
        // request, so the result toast appears after the screen is closed.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                saveSettings();
                finish();
            }
        });
        binding = DataBindingUtil.setContentView(this, R.layout.activity_margin_trader_push_setting);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        // Order matters: the adapter must exist before the observer is registered, because
        // onChanged calls adapter.setSettingList, and the observer must be in place before
        // loadPushSettings posts data.
        viewModel = new NewStockMarginPushSettingViewModel();
        setupAdapter();
        observeSettings();
        changeSkin();
        viewModel.loadPushSettings();
        binding.titleView.ib_title_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveSettings();
                finish();
            }
        });
    }

    private void changeSkin() {
        setStatusBarTheme();
    }

    public final void observeSettings() {
        viewModel.getPushSettingLiveData().observe(this, new Observer<MarginGetPushSettingList>() {
            @Override
            public void onChanged(MarginGetPushSettingList marginGetPushSettingList) {
                adapter.setSettingList(marginGetPushSettingList);
            }
        });
    }

    public final void setupAdapter() {
        // The adapter starts with a null list, so saving before any settings have loaded returns
        // early and sends no request.
        adapter = new SettingListAdapter(context, null);
        binding.settingList.setAdapter(adapter);
    }

    public final void saveSettings() {
        // Nothing is sent while either the list or its data is null.
        if (adapter.getSettingList() == null || adapter.getSettingList().getData() == null) {
            return;
        }
        MarketBaseService.getInstance().setMarginPushSetting(JybApiUtils.getRequestSmart(), adapter.getSettingList().getData(), new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFailure(String url) {
                JToast.toast(NewStockMarginPushTraderSettingActivity.this.context,NewStockMarginPushTraderSettingActivity.this.context.getResources().getString(R.string.bao_cun_shi_bai));
            }

            @Override
            public void onFinish(BaseResponseBean response, boolean isFromCache) {
                JToast.toast(NewStockMarginPushTraderSettingActivity.this.context,NewStockMarginPushTraderSettingActivity.this.context.getResources().getString(R.string.bao_cun_cheng_gong));
            }
        });
    }
}
