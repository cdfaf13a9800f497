/*
 * Shows the title of the first order-preset item and opens that item's setting on tap. The
 * presenter loads the list at once in onCreate. Only element 0 is ever read, for both the label
 * and the click. onItemsLoaded replaces the list and the label.
 */
package com.fennoto.module.tradesettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityOrderPreSettingBinding;

import java.util.ArrayList;

import unnamed.ArrayListCallback;
import unnamed.ContextDataSource;
import unnamed.SettingsFactory;
import unnamed.ThemeManager;
import unnamed.TradeSettingItem;
import unnamed.TradeSettingsConfig;

/**
 *
 * 预设按钮界面设置类
 * Activity
 *
 **/
public class CommOrderPresetsActivity extends TradeBase2Activity implements ArrayListCallback {
    public TradesettingActivityOrderPreSettingBinding binding = null;
    /**
     * Only index 0 is read, so an empty list from the presenter makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public ArrayList presets = new ArrayList();
    public ContextDataSource presenter;


    /**
     * 初始化数据
     */
    private void initData() {
        // Needs the presenter created just before it in onCreate, and runs before setViews and
        // setListeners.
        presets = presenter.loadItems(this.context);
        binding.tvSettingsPreorder.setText(((TradeSettingItem) presets.get(0)).title);
    }



    /**
     * 监听器
     */
    private void setListeners() {
        binding.llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a new empty ArrayList with item 0's action and title. These are read at
                // tap time, so a list replaced by onItemsLoaded is the one used.
                presenter.fillData(context, new ArrayList(), ((TradeSettingItem) presets.get(0)).action, ((TradeSettingItem) presets.get(0)).title);
            }
        });
    }

    /**
     * 初始化组件
     */
    private void setViews() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.orderPresetLabel);
    }

    @Override
    public void onItemsLoaded(ArrayList presets) {
        // The presets field takes the new list, so the label and the button read the same list.
        this.presets = presets;
        binding.tvSettingsPreorder.setText(((TradeSettingItem) presets.get(0)).title);
    }


    @Override
    public ViewBinding getViewBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradesetting_activity_order_pre_setting, null, false);
        // The night-mode flag from ThemeManager is set on the binding before the binding is
        // returned.
        binding.setIsNight(ThemeManager.isNightMode());
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SettingsFactory.createPresetsPresenter(this);
        initData();
        setViews();
        setListeners();
    }

}
