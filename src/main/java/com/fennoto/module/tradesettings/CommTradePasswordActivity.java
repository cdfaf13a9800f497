/*
 * Trade-password settings list that reuses the settings layout with its action button hidden. It
 * starts with an empty list. Each onResume registers with EventBus once and loads the items
 * through model.loadTradePasswordSettings into the adapter. Row taps and toggles go to one shared
 * menu service, and the info tap opens the agreement web page at an address chosen by language.
 * TradeSettingItem events go to model.onSettingChanged along with the current list.
 */
package com.fennoto.module.tradesettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService;
import com.fennoto.module.tradesettings.databinding.TradesettingActivitySettingsBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseSettings;
import unnamed.LanguageUtils;
import unnamed.ListDataCallback;
import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.SettingsFactory;
import unnamed.SettingsToggleAdapter;
import unnamed.ThemeManager;
import unnamed.TradeSettingItem;
import unnamed.TradeSettingsConfig;

/**
 *
 * 交易密码界面
 * Activity
 *
 **/
public class CommTradePasswordActivity extends TradeBase2Activity implements ListDataCallback {

    public TradesettingActivitySettingsBinding binding;
    public SettingsToggleAdapter adapter;
    public List items;
    /**
     * Created in onCreate before any other step; used for loading the list and for change events.
     */
    public BaseSettings model;



    private void setListeners() {
        // One instance is shared by the row-click lambda and both toggle callbacks.
        ITradeSettingsMenuService menuService = SettingsFactory.createMenuService();

        binding.listView.setOnItemClickListener((parent, item, position, id) ->
                onMenuItemClick(menuService, parent, item, position, id));

        adapter.setOnToggleItemClickListener(new SettingsToggleAdapter.ToggleItemClickListener() {
            @Override
            public void onToggleChanged(View parent, int position, TradeSettingItem item, boolean isChecked) {


                // For a toggle, isChecked takes the place of the navigation value that a row tap
                // passes.
                menuService.openSettingsMenu(context, item.title, item.title, item.action, isChecked);

            }

            @Override
            public void onInfoClick(View parent, int position, TradeSettingItem item) {
                Bundle bundle = new Bundle();
                bundle.putString("key_bundle_title", ResourceUtils.getString2(R.string.btrade_shengwushibiexieyi));
                bundle.putInt("key_bundle_text_zoom", 300);
                // The default address is kept unless the language is exactly "cht" or "eng".
                String bioUrl = ResourceUtils.getString2(R.string.biometric_authentication_address);
                if (TextUtils.equals(LanguageUtils.getLanguage(), "cht")) {
                    bioUrl = ResourceUtils.getString2(R.string.biometric_authentication_address_cht);
                } else if (TextUtils.equals(LanguageUtils.getLanguage(), "eng")) {
                    bioUrl = ResourceUtils.getString2(R.string.biometric_authentication_address_eng);
                }
                RouterUtils.openWebView(bioUrl, "key_bundle", bundle);
            }
        });
    }


    /**
     * 换肤方法
     */
    private void changeViewSkin() {
        ThemeManager.getInstance().applyBackground(binding.rootLayout);
        ThemeManager.getInstance().applyTextColor(binding.titleText);
    }

    /**
     * 初始化组件和数据
     */
    private void initViews() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.tradePasswordLabel);
        binding.actionButton.setVisibility(View.GONE);

        // The list stays empty until the first onResume loads it.
        items = new ArrayList();
        adapter = new SettingsToggleAdapter(this.context, items);
        binding.listView.setAdapter(adapter);

    }


    @Override
    public void onListUpdated(List items) {
        // The field and the adapter are replaced together, so tap positions match the rows shown.
        this.items = items;
        adapter.setItems(items);
    }

    /**
     * 设置页面点击方法
     */
    public final void onMenuItemClick(ITradeSettingsMenuService menuService, AdapterView<?> parent, View item, int position, long id) {
        // position indexes the items field; the row's title is passed twice, followed by its
        // action and navigation.
        menuService.openSettingsMenu(context, ((TradeSettingItem) items.get(position)).title, ((TradeSettingItem) items.get(position)).title, ((TradeSettingItem) items.get(position)).action, ((TradeSettingItem) items.get(position)).navigation);
    }

    /**
     * 通知页面数据改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventNotifyDataSetChanged(TradeSettingItem event) {
        // The model gets the changed item together with the current items list.
        model.onSettingChanged(this.context, event, items);
    }


    @Override
    public ViewBinding getViewBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradesetting_activity_settings, null, false);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = SettingsFactory.createSettingsPresenter(this);
        // Must run before setListeners, which attaches to the adapter created here.
        initViews();
        setListeners();
        changeViewSkin();
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus refuses a second
        // registration, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reassigns the field and sets the adapter together, the same effect as onListUpdated.
        items = model.loadTradePasswordSettings(this.context);
        adapter.setItems(items);
    }
}
