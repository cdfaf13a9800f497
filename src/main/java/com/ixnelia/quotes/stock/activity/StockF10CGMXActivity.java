/*
 * Shows a five-tab screen for one security. A radio group across the top chooses one of five
 * F10CMGXItemFragment pages, built with index 0 to 4, inside R.id.framelayout, and recolours the
 * tab labels to mark the choice. onCreate reads the launch extras, builds the data-bound layout
 * and price header, then sets up the tabs, the listener and the skin in that order. Tab state
 * lives in currentTab and filterType. Pages stay alive through hide and show, and are found again
 * by tag rather than built anew.
 */
package com.ixnelia.quotes.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10CgmxActivityBinding;
import com.ixnelia.quotes.stock.fragment.F10CMGXItemFragment;

import java.util.ArrayList;

import unnamed.MarketTabConfig;

public class StockF10CGMXActivity extends StockBaseTopPriceActivity {
    public StockUsF10CgmxActivityBinding binding;
    public String marketCode;
    public ItemBaseInfo itemBaseInfo;

    /**
     * Radio button id of the tab now shown. It starts at 0, which is never a resource id, so the
     * first switchTab call always runs its hide loop.
     */
    public int currentTab;
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    /**
     * switchTab looks up each of the five fragment fields again by tag on every switch. After the
     * activity is recreated, they therefore point at the fragments the FragmentManager restored,
     * not at new copies.
     */
    public Fragment homeFragment;
    public Fragment marketFragment;
    public Fragment newsFragment;
    public Fragment myStockFragment;
    public Fragment tradeFragment;

    /**
     * Selected tab as 1 to 5, in button order rb_all to rb_qingcang. It starts at 1 to match the
     * rb_all page that initView opens, and tabChangeSkin uses it to choose the highlighted label.
     */
    public int filterType=1;
    /**
     * Every tag switchTab may add a fragment under. The hide loop walks this list, so a new tab
     * needs its tag here as well as its own branch in switchTab.
     */
    public ArrayList tabTags;
    public final String homeTag = "home";
    public final String marketTag = "market";
    public final String myStockTag = "mystock";
    public final String newsTag = "news";
    public final String tradeTag = "trade";

    /**
     * Launch helper that writes the extras onCreate reads back under the same keys.
     */
    public static void start(Context context, String marketCode, ItemBaseInfo itemBaseInfo) {
        Intent intent = new Intent(context, StockF10CGMXActivity.class);
        intent.putExtra("marketCode", marketCode);
        // A non-null itemBaseInfo must implement Parcelable, or this cast throws
        // ClassCastException before the activity is started.
        intent.putExtra("itemBaseInfo", (android.os.Parcelable) itemBaseInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marketCode = getIntent().getStringExtra("marketCode");
        itemBaseInfo = getIntent().getParcelableExtra("itemBaseInfo");
        // binding has to be set before initView, initListener and changeSkin, because all three
        // reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.stock_us_f10_cgmx_activity);
        // The layout's night flag comes from BaseConfig.IS_NIGHT_SKIN, while changeSkin and
        // tabChangeSkin read MarketTabConfig.isNightSkin.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initTopPriceView(binding.topPrice, itemBaseInfo);
        setTitleBackPress();
        // initView fills tabTags and fragmentManager and opens the first page. switchTab relies on
        // both being set whenever the listener fires.
        initView();
        initListener();
        // Runs last, so the first label colours follow filterType 1, which matches the page
        // initView opened.
        changeSkin();
    }

    /**
     * Refreshes the label colours, then sets the five tab backgrounds. At night rbAll gets the
     * left-edge night drawable and the other four get the middle one; by day all five share one
     * drawable.
     */
    private void changeSkin() {
        tabChangeSkin(filterType);
        if (MarketTabConfig.isNightSkin) {
            //夜间
            binding.rbAll.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.rbJiancang.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbZengchi.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbJianchi.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbQingcang.setBackgroundResource(R.drawable.street_goods_midnight_bg);
        } else {
            //日间
            binding.rbAll.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbJiancang.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbZengchi.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbJianchi.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbQingcang.setBackgroundResource(R.drawable.street_goods_midday_bg);
        }
    }

    private void initListener() {
        binding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps the checked button to filterType 1 to 5. An unknown id leaves filterType as
                // it was, while switchTab falls back to the first page for it.
                if (checkedId == R.id.rb_all){
                    filterType = 1;
                }
                else if (checkedId == R.id.rb_jiancang){
                    filterType = 2;
                }
                else if (checkedId == R.id.rb_zengchi){
                    filterType = 3;
                }
                else if (checkedId == R.id.rb_jianchi){
                    filterType = 4;
                }
                else if (checkedId == R.id.rb_qingcang){
                    filterType = 5;
                }

                // The page switch comes before the recolouring, and both use the values set just
                // above. For example, checking rb_jianchi sets filterType 4, shows the fragment
                // tagged news built with index 3, and highlights rbJianchi.
                switchTab(checkedId);
                tabChangeSkin(filterType);
            }
        });
    }

    private void initView() {
        tabTags=new ArrayList();
        tabTags.add(homeTag);
        tabTags.add(marketTag);
        tabTags.add(myStockTag);
        tabTags.add(newsTag);
        tabTags.add(tradeTag);
        binding.title.setTitle(context.getString(R.string.chigumingxi));
        binding.tvUpdateDate.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();

        // Opens the first page directly rather than through the listener. The default filterType
        // of 1 is what keeps the label colours in step with it.
        switchTab(R.id.rb_all);
    }

    /**
     * Changes pages in one transaction. It hides every tagged fragment, adds the target page under
     * its tag if no fragment holds that tag yet, then shows the page and commits at once. An
     * exception is printed and its transaction is never committed.
     */
    private void switchTab(int checkedId) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            for (int i = 0; i < tabTags.size(); i++) {
                // Hiding is skipped when the same tab is chosen again, so its page is simply shown
                // once more. Tags with no fragment yet are passed over.
                if (checkedId != currentTab) {
                    Fragment fragmentItem = fragmentManager.findFragmentByTag((String) tabTags.get(i));
                    if (fragmentItem != null) {
                        transaction.hide(fragmentItem);
                    }
                }
            }

            // Set before the branches, so the next call can tell a repeat from a change.
            currentTab = checkedId;
            if(checkedId == R.id.rb_all){
                homeFragment = fragmentManager.findFragmentByTag(homeTag);
                if (homeFragment == null) {
                    // A page is created only when no fragment holds its tag. The number passed is
                    // the page index, 0 to 4 across the five tabs.
                    homeFragment = F10CMGXItemFragment.newInstance(0);
                    transaction.add(R.id.framelayout, homeFragment, homeTag);
                }
                currentFragment = homeFragment;
            } else if(checkedId == R.id.rb_jiancang) {
                marketFragment = fragmentManager.findFragmentByTag(marketTag);
                if (marketFragment == null) {
                    marketFragment = F10CMGXItemFragment.newInstance(1);
                    transaction.add(R.id.framelayout, marketFragment, marketTag);
                }
                currentFragment = marketFragment;
            } else if(checkedId == R.id.rb_zengchi) {
                myStockFragment = fragmentManager.findFragmentByTag(myStockTag);
                if (myStockFragment == null) {
                    myStockFragment = F10CMGXItemFragment.newInstance(2);
                    transaction.add(R.id.framelayout, myStockFragment, myStockTag);
                }
                currentFragment = myStockFragment;
            } else if(checkedId == R.id.rb_jianchi) {
                newsFragment = fragmentManager.findFragmentByTag(newsTag);
                if (newsFragment == null) {
                    newsFragment = F10CMGXItemFragment.newInstance(3);
                    if (newsFragment != null)
                        transaction.add(R.id.framelayout, newsFragment, newsTag);
                }
                currentFragment = newsFragment;
            } else if(checkedId == R.id.rb_qingcang) {
                tradeFragment = fragmentManager.findFragmentByTag(tradeTag);
                if (tradeFragment == null) {
                    tradeFragment = F10CMGXItemFragment.newInstance(4);
                    transaction.add(R.id.framelayout, tradeFragment, tradeTag);
                }
                currentFragment = tradeFragment;
            } else {
                homeFragment = fragmentManager.findFragmentByTag(homeTag);
                if (homeFragment == null) {
                    homeFragment = F10CMGXItemFragment.newInstance(0);
                    transaction.add(R.id.framelayout, homeFragment, homeTag);
                }
                currentFragment = homeFragment;
            }

            // commitNowAllowingStateLoss runs the transaction synchronously and does not throw
            // once state is saved. A change made at that point can be lost if the activity is
            // later restored.
            if (currentFragment != null)
                transaction.show(currentFragment).commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * 说明：Tab皮肤修改
     */
    private void tabChangeSkin(int firstVillage) {
        // Highlights tab firstVillage, numbered 1 to 5 like filterType, with color_333 by day or
        // color_ccc at night, and gives the other four color_999. Any other value leaves every
        // label colour as it was.
        int blackTextColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int greyTextColor = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int blackTextColor_Hk = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int darkTextColor_Hk = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);

        // Only the highlight colour changes at night; the grey for unselected tabs is the same in
        // both skins.
        if (MarketTabConfig.isNightSkin) {
            blackTextColor = darkTextColor_Hk;
        }

        if (firstVillage == 1){
            binding.rbAll.setTextColor(blackTextColor);
            binding.rbJiancang.setTextColor(greyTextColor);
            binding.rbZengchi.setTextColor(greyTextColor);
            binding.rbJianchi.setTextColor(greyTextColor);
            binding.rbQingcang.setTextColor(greyTextColor);
        } else if (firstVillage == 2){
            binding.rbAll.setTextColor(greyTextColor);
            binding.rbJiancang.setTextColor(blackTextColor);
            binding.rbZengchi.setTextColor(greyTextColor);
            binding.rbJianchi.setTextColor(greyTextColor);
            binding.rbQingcang.setTextColor(greyTextColor);
        } else if (firstVillage == 3){
            binding.rbAll.setTextColor(greyTextColor);
            binding.rbJiancang.setTextColor(greyTextColor);
            binding.rbZengchi.setTextColor(blackTextColor);
            binding.rbJianchi.setTextColor(greyTextColor);
            binding.rbQingcang.setTextColor(greyTextColor);
        } else if (firstVillage == 4){
            binding.rbAll.setTextColor(greyTextColor);
            binding.rbJiancang.setTextColor(greyTextColor);
            binding.rbZengchi.setTextColor(greyTextColor);
            binding.rbJianchi.setTextColor(blackTextColor);
            binding.rbQingcang.setTextColor(greyTextColor);
        } else if (firstVillage == 5){
            binding.rbAll.setTextColor(greyTextColor);
            binding.rbJiancang.setTextColor(greyTextColor);
            binding.rbZengchi.setTextColor(greyTextColor);
            binding.rbJianchi.setTextColor(greyTextColor);
            binding.rbQingcang.setTextColor(blackTextColor);
        }

    }
}
