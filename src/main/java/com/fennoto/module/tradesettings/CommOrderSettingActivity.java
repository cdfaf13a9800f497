/*
 * Order settings screen: a menu list from a BaseMenu presenter shown in a
 * CommOrderSettingsAdapter, plus a two-option trade-type switch that is shown only when the AnPan
 * presenter reports not alone. Choosing an option sets the ServerConfig override URL, restyles
 * both options, and posts a sticky AnPanQuoteEvent. onResume calls presenter.refresh(); results
 * come back in onItemsLoaded, which replaces the items and the adapter data together.
 */
package com.fennoto.module.tradesettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradesettings.adapter.CommOrderSettingsAdapter;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityOrderSettingBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnPanQuoteEvent;
import unnamed.ArrayListCallback;
import unnamed.BrokerTradeConfig;
import unnamed.ItemActionClickListener;
import unnamed.BaseMenu;
import unnamed.TradeBasePresenterFactory;
import unnamed.ServerConfig;
import unnamed.SettingsFactory;
import unnamed.Throttle;
import unnamed.ThemeManager;
import unnamed.TradeSettingItem;
import unnamed.TradeSettingsConfig;

/**
 *
 * 下单设置界面
 * Activity
 *
 **/
public class CommOrderSettingActivity extends TradeBase2Activity implements ArrayListCallback, View.OnClickListener {

    public TradesettingActivityOrderSettingBinding binding = null;
    public ArrayList items = new ArrayList();
    public BaseMenu presenter;
    public CommOrderSettingsAdapter adapter;
    public TextView huiLiTradeTypeView;
    public TextView tgmTradeTypeView;
    /**
     * All three views are found by id in initData. The futu view is only ever hidden and never
     * gets a click listener.
     */
    public TextView futuTradeTypeView;
    public BaseAnPanPresenter panPresenter;


    /**
     * 换肤方法
     */
    private void changeViewSkin() {
        ThemeManager.getInstance().applyBackground(binding.llOrderSetting);
        ThemeManager.getInstance().applyTextColor((TextView) findViewById(R.id.tv_order_setting_title));
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Runs before setViews, so the adapter is built over the list that buildMenuItems returns.
        items = presenter.buildMenuItems(this.context);
        huiLiTradeTypeView =  findViewById(R.id.tvHuiLiTradeType);
        tgmTradeTypeView =  findViewById(R.id.tvTGMTradeType);
        futuTradeTypeView =  findViewById(R.id.tvFuTuTradeType);

        tgmTradeTypeView.setOnClickListener(this);
        huiLiTradeTypeView.setOnClickListener(this);
        // When isAloneAnPan is true the whole trade-type row is hidden. Otherwise the futu option
        // is hidden and the row is shown.
        if(panPresenter.isAloneAnPan()) {
            binding.llAnPanTradeType.setVisibility(View.GONE);
        }else{
            futuTradeTypeView.setVisibility(View.GONE);
            binding.llAnPanTradeType.setVisibility(View.VISIBLE);

            // The first selection is TGM only when the current server URL equals brokerTgm,
            // ignoring case. For example, a URL equal to brokerVc gives isTgm false, so HuiLi is
            // highlighted.
            boolean isTgm = BrokerTradeConfig.brokerTgm.equalsIgnoreCase(ServerConfig.getInstance().getUrl());

            updateTradeTypeSelection(isTgm);
        }

    }


    /**
     * 监听器
     */
    private void setListeners() {
        adapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String tag, Object data) {
                // The position indexes the items field, which onItemsLoaded replaces along with
                // the adapter data.
                TradeSettingItem item = (TradeSettingItem) items.get(position);
                presenter.onItemClick(view,item);
            }
        });
    }


    /**
     * 初始化组件
     */
    private void setViews() {
        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.orderSettingLabel);
        adapter = new CommOrderSettingsAdapter(items);
        binding.lvOrderSetting.setAdapter(adapter);
    }

    /**
     * 更新selection
     * @param isTgm
     */
    public void updateTradeTypeSelection(boolean isTgm) {
        // The selected option gets white text and the rad4_308 selector for both states; the other
        // option gets the theme text style and the f9f9/2332 pair.
        if (isTgm) {
            ThemeManager.getInstance().setTextColor(tgmTradeTypeView, R.color.color_white);
            ThemeManager.getInstance().applyTextStyle(huiLiTradeTypeView);
            ThemeManager.getInstance().applyBackgroundSelector(huiLiTradeTypeView, R.drawable.tradecomm_shape_rect_rad4_f9f9, R.drawable.tradecomm_shape_rect_rad5_2332);
            ThemeManager.getInstance().applyBackgroundSelector(tgmTradeTypeView, R.drawable.tradecomm_select_rect_rad4_308, R.drawable.tradecomm_select_rect_rad4_308);
        } else {
            ThemeManager.getInstance().setTextColor(huiLiTradeTypeView, R.color.color_white);
            ThemeManager.getInstance().applyTextStyle(tgmTradeTypeView);
            ThemeManager.getInstance().applyBackgroundSelector(tgmTradeTypeView, R.drawable.tradecomm_shape_rect_rad4_f9f9, R.drawable.tradecomm_shape_rect_rad5_2332);
            ThemeManager.getInstance().applyBackgroundSelector(huiLiTradeTypeView, R.drawable.tradecomm_select_rect_rad4_308, R.drawable.tradecomm_select_rect_rad4_308);
        }
    }

    @Override
    public void onItemsLoaded(ArrayList result) {
        // Results that arrive before setViews has built the adapter are dropped, and items stays
        // as it was.
        if (adapter != null) {
            items = result;
            adapter.setData(result);
        }
    }



    @Override
    public ViewBinding getViewBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradesetting_activity_order_setting, null, false);
        // The night flag comes from BaseConfig.IS_NIGHT_SKIN and is set before the binding is
        // returned.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding;
    }

    @Override
    public void onClick(View v) {
        if(R.id.tvTGMTradeType == v.getId()) {
            // When Throttle.isRepeatDefault() returns true, the tap does nothing.
            if(!Throttle.isRepeatDefault()) {
                // The URL is set before the event is posted. Because the event is sticky, a
                // subscriber that registers later still receives the latest one.
                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerTgm);
                updateTradeTypeSelection(true);
                EventBus.getDefault().postSticky(new AnPanQuoteEvent());
            }
        }else if(R.id.tvHuiLiTradeType == v.getId()) {
            if(!Throttle.isRepeatDefault()) {
                ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerVc);
                updateTradeTypeSelection(false);
                EventBus.getDefault().postSticky(new AnPanQuoteEvent());

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = SettingsFactory.createOrderSettingPresenter(this);
        // Must exist before initData, which calls isAloneAnPan.
        panPresenter = TradeBasePresenterFactory.createAnPanPresenter();
        initData();
        setViews();
        changeViewSkin();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; the results come back through onItemsLoaded.
        presenter.refresh();
    }

}
