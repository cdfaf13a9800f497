/*
 * Lists the devices bound to the current account and opens a device's details when it is tapped.
 * onCreate creates a BindDeviceView presenter and an adapter with no data. onResume either asks
 * the presenter to refresh, when the user is logged in, or leaves through back(). Results arrive
 * in onDevicesUpdated, which stores the voice state and the device list, feeds the adapter, and
 * updates the count text. The click handler later reads the stored list and voice state into a
 * bundle for CommDeviceInfoActivity.
 */
package com.fennoto.module.tradesettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityCancelBindListBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BrokerAccountSession;
import unnamed.BindDeviceView;
import unnamed.DeviceListCallback;
import unnamed.TradeBasePresenterFactory;
import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.SettingsFactory;
import unnamed.ThemeManager;
import unnamed.TradeSettingListAdapter;
import unnamed.TradeSettingsConfig;
import unnamed.TradeUserSession;

/**
 *
 * 绑定设备界面设置类
 * Activity
 *
 **/
public class CommCancelBindListActivity extends TradeBase2Activity implements DeviceListCallback {

    public TradesettingActivityCancelBindListBinding binding;
    public TradeSettingListAdapter adapter;
    /**
     * Filled by onDevicesUpdated and forwarded to the details screen on each tap.
     */
    public String voiceState;
    public BindDeviceView presenter;
    /**
     * Starts as an empty list and is replaced on each onDevicesUpdated. Tap positions index into
     * it, so it must stay in step with the adapter.
     */
    public List devices = new ArrayList();


    /**
     * 换肤方法
     */
    private void changeViewSkin() {
        ThemeManager.getInstance().applyTextStyle(binding.countText);
        ThemeManager.getInstance().applyBackground(binding.rootLayout);
        ThemeManager.getInstance().applyTextColor(binding.titleText);
        ThemeManager.getInstance().applyTextColor(binding.subtitleText);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter starts with null data; rows appear only after onDevicesUpdated calls
        // setItems.
        this.adapter = new TradeSettingListAdapter(context, null);
        binding.deviceListView.setAdapter(adapter);
    }


    /**
     * 监听器
     */
    private void setListeners() {
        binding.deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                //如果打开了2fa
                if(TradeBasePresenterFactory.createVerifier(CommCancelBindListActivity.this).isTwoFactorEnabled()){
                    showToastString(ResourceUtils.getString2(R.string.btrade_2faunbindTips));
                    return;
                }
                // The list element is cast to Serializable, so elements must implement it or the
                // cast throws ClassCastException.
                bundle.putSerializable("bind_device_info",  (Serializable) devices.get(position));
                bundle.putSerializable("enable_voice", voiceState);
                // The bundle goes out under "bind_device_info". CommDeviceInfoActivity reads that
                // key as the bundle extra and again inside it for the device.
                RouterUtils.navigateWithBundle("/tradeSettings/CommDeviceInfoActivity", "bind_device_info", bundle);
            }
        });
    }

    /**
     * 初始化组件
     */
    private void setViews() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.deviceListLabel);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradesetting_activity_cancel_bind_list, null, false);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SettingsFactory.createBindDevicePresenter(this);
        setViews();
        changeViewSkin();
        setListeners();
        // Runs last here; the click listener reads devices only when a row is tapped, so the order
        // does not matter to it.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check uses the current account and an empty string. If it fails, back() leaves the
        // screen instead of refreshing.
        if(TradeUserSession.isUserLoggedIn(BrokerAccountSession.getCurrentAccount(), "")) {
            // Nothing is loaded directly here; the list reaches this screen through
            // onDevicesUpdated.
            presenter.setRefreshing(true);
        }else{
            back();
        }

    }

    @Override
    public void onDevicesLoaded(List dataList) {

    }

    @Override
    public void onDevicesUpdated(String voiceState, List devices) {
        this.voiceState = voiceState;
        this.devices = devices;
        adapter.setItems(devices);
        // A null device list counts as 0 for the count text.
        presenter.bindStatus(binding.countText, devices == null ? 0 : devices.size());
    }
}
