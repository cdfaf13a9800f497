/*
 * Shows the details of one bound device and lets the user unbind it. onCreate creates the
 * presenter and the views, then takes the "bind_device_info" bundle from the intent. It passes the
 * bundle to presenter.initView and reads the device row from the same bundle under the same key.
 * The detail rows arrive in onDevicesLoaded and fill a RecyclerView adapter. The unbind tap hands
 * the stored deviceInfo to presenter.onRowClick.
 */
package com.fennoto.module.tradesettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradesettings.adapter.CommDeviceBindInfoAdapter;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityCancelBindInfoBinding;

import java.util.List;

import unnamed.BindDeviceView;
import unnamed.DeviceListCallback;
import unnamed.SettingsFactory;
import unnamed.ThemeManager;
import unnamed.TradeSettingsConfig;

/**
 *
 * 取消绑定界面设置类
 * Activity
 *
 **/
public class CommDeviceInfoActivity extends TradeBase2Activity implements DeviceListCallback, View.OnClickListener {

    public CommDeviceBindInfoAdapter adapter;
    public BindDeviceView presenter;
    public TradesettingActivityCancelBindInfoBinding binding = null;
    /**
     * Stays null if the intent has no "bind_device_info" bundle.
     */
    public BindDeviceListInfo.records.RowItem deviceInfo;


    /**
     * 换肤方法
     */
    private void changeViewSkin() {
        ThemeManager.getInstance().applyBackground(binding.rootLayout);
        ThemeManager.getInstance().applyTextColor(binding.titleText);
    }


    /**
     * 监听器
     */
    private void setListeners() {
        binding.unbindButton.setOnClickListener(this);

    }


    /**
     * 初始化组件
     */
    private void setViews() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.deviceInfoLabel);
        binding.unbindButton.setText(TradeSettingsConfig.getInstance().labels.deviceUnbindLabel);
        // The RecyclerView is looked up by id rather than through the binding.
        RecyclerView recyclerView =  findViewById(R.id.itemListView);
        adapter = new CommDeviceBindInfoAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public ViewBinding getViewBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradesetting_activity_cancel_bind_info, null, false);
        return binding;
    }

    @Override
    public void onClick(View v) {
        // Handled only when the clicked view's id is R.id.bt_unbind. deviceInfo may be null here
        // if the intent had no bundle.
        if (v.getId() == R.id.bt_unbind){
            presenter.onRowClick(context,deviceInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SettingsFactory.createBindDevicePresenter(this);
        setViews();
        changeViewSkin();
        setListeners();
        Bundle bundle = getIntent().getBundleExtra("bind_device_info");
            // The presenter gets the bundle, which may be null, before deviceInfo is read from it.
            presenter.initView(bundle, context);

        if (bundle != null){
            // The same key names both the intent's bundle extra and the serialized device inside
            // it.
            deviceInfo =  (BindDeviceListInfo.records.RowItem) bundle.getSerializable("bind_device_info");
        }
    }

    @Override
    public void onDevicesLoaded(List dataList) {
        // The presenter's list replaces the adapter's data.
        adapter.setData(dataList);
    }

    @Override
    public void onDevicesUpdated(String voiceState, List devices) {

    }
}
