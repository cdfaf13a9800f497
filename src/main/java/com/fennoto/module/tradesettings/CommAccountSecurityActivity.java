/*
 * Shows the account-security settings as a list that a BaseSettings presenter loads, draws them
 * through a SettingsToggleAdapter, and passes row taps and toggle changes to a menu service.
 * onCreate creates the presenter, loads the items, and then builds the views and listeners in that
 * order, because the adapter needs the items and the listeners need the adapter. Each onResume
 * registers with the default EventBus once and reloads the list. TradeSettingItem events go back
 * to the presenter, and a sticky CloseEvent finishes the screen. The bottom button opens a confirm
 * dialog whose confirm calls presenter.confirm().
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseSettings;
import unnamed.CloseEvent;
import unnamed.CommonDialog;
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
 * 账号安全界面
 * Activity
 *
 **/
public class CommAccountSecurityActivity extends TradeBase2Activity implements ListDataCallback {

    /**
     * Holds the runtime simple class name, so a subclass reports its own name rather than this
     * class's.
     */
    public final String className = getClass().getSimpleName();

    public BaseSettings presenter;
    public SettingsToggleAdapter adapter;
    /**
     * Row positions from the list view index into this list, so it must hold the same list the
     * adapter shows; onListUpdated replaces both together.
     */
    public List items;
    public TradesettingActivitySettingsBinding settingsBinding;


    /**
     * 换肤方法
     */
    private void changeViewSkin() {
        ThemeManager.getInstance().applyBackground(settingsBinding.rootLayout);
        ThemeManager.getInstance().applyTextColor(settingsBinding.titleText);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter returns the list at once. This must run before setViews, which builds the
        // adapter over it.
        items = presenter.loadSettings(this.context);
    }


    /**
     * 初始化组件
     */
    private void setViews() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.accountSecurityLabel);
        // The adapter is built over the current items; later replacements reach it through
        // onListUpdated and setItems.
        adapter = new SettingsToggleAdapter(this.context, items);
        settingsBinding.listView.setAdapter(adapter);
        settingsBinding.actionButton.setText(TradeSettingsConfig.getInstance().labels.exitTradeLabel);
    }


    @Override
    public void onListUpdated(List items) {
        // Setting the field and the adapter together keeps the positions in onMenuItemClick
        // pointing at the rows on screen.
        this.items = items;
        adapter.setItems(items);
    }

    /**
     * 关闭界面
     */
    public void closeActivity() {
        finish();
    }

    /**
     * 列表点击事件
     */
    public final void onMenuItemClick(ITradeSettingsMenuService menuService, AdapterView<?> parent, View item, int position, long id) {
        String key = ((TradeSettingItem) items.get(position)).title;
        // The row's title is passed twice, followed by its action and navigation fields. An empty
        // or stale items list here would throw IndexOutOfBoundsException.
        menuService.openSettingsMenu(context, ((TradeSettingItem) items.get(position)).title, ((TradeSettingItem) items.get(position)).title, ((TradeSettingItem) items.get(position)).action, ((TradeSettingItem) items.get(position)).navigation);
    }

    /**
     * 确认按钮点击事件
     *
     * @param v v
     */
    public final void onConfirmClick(View v) {
        showConfirmDialog();
    }

    /**
     * 通知刷新页面
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventNotifyDataSetChanged(TradeSettingItem event) {
        // The presenter gets the changed item together with the current items list.
        presenter.onSettingChanged(this.context, event, items);
    }

    /**
     * 监听器
     */
    private void setListeners() {
        // One menu service instance is shared by the row-click lambda and both toggle callbacks.
        ITradeSettingsMenuService menuService = SettingsFactory.createMenuService();

        settingsBinding.listView.setOnItemClickListener((parent, item, position, id) ->
                onMenuItemClick(menuService, parent, item, position, id));

        settingsBinding.actionButton.setOnClickListener(this::onConfirmClick);

        adapter.setOnToggleItemClickListener(new SettingsToggleAdapter.ToggleItemClickListener() {
            @Override
            public void onToggleChanged(View parent, int position, TradeSettingItem item, boolean isChecked) {


                // For a toggle, isChecked takes the place of the navigation value that a row tap
                // passes.
                menuService.openSettingsMenu(context, item.title, item.title, item.action, isChecked);

            }

            @Override
            public void onInfoClick(View parent, int position, TradeSettingItem item) {
                // Builds the bundle for the agreement web page: a title string and the value 300
                // under key_bundle_text_zoom.
                Bundle bundle = new Bundle();
                bundle.putString("key_bundle_title", ResourceUtils.getString2(R.string.btrade_shengwushibiexieyi));
                bundle.putInt("key_bundle_text_zoom", 300);
                String bioUrl = ResourceUtils.getString2(R.string.biometric_authentication_address);
                // The default address stays unless the language is exactly "cht" or "eng". For
                // example, any other language code keeps the default resource.
                if (TextUtils.equals(LanguageUtils.getLanguage(), "cht")) {
                    bioUrl = ResourceUtils.getString2(R.string.biometric_authentication_address_cht);
                } else if (TextUtils.equals(LanguageUtils.getLanguage(), "eng")) {
                    bioUrl = ResourceUtils.getString2(R.string.biometric_authentication_address_eng);
                }
                RouterUtils.openWebView(bioUrl, "key_bundle", bundle);
            }
        });
    }


    @Override
    public ViewBinding getViewBinding() {
        // Inflated with no parent and not attached. setViews, changeViewSkin and setListeners all
        // read settingsBinding, so it must be set before they run.
        settingsBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradesetting_activity_settings, null, false);
        return settingsBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because initData calls it immediately.
        presenter = SettingsFactory.createSettingsPresenter(this);
        initData();
        setViews();
        changeViewSkin();
        setListeners();
    }

    /**
     * Because the subscription is sticky, a CloseEvent posted before this screen registers in
     * onResume is still delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(CloseEvent event) {
        closeActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus refuses to register the
        // same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads on each resume and pushes the fresh list into the adapter through onListUpdated.
        initData();
        onListUpdated(items);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public void showConfirmDialog() {
        // Message and button text come from the config labels. cancel does nothing here; only
        // confirm calls the presenter.
        new CommonDialog(context, TradeSettingsConfig.getInstance().labels.exitConfirmLabel, TradeSettingsConfig.getInstance().labels.exitTradeLabel, new CommonDialog.ConfirmCancelListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void comfirm() {
                presenter.confirm();
            }
        }).show();
    }

}
