/*
 * Shows five paged market lists for one market in a tabbed view pager. start passes the market
 * type, the initial tab and the size flag as Intent extras, and onCreate reads them back.
 * initViewPage then builds the fragments in page order: two public lists, the AH list at index 2,
 * then two more public lists. It binds them, with titles from MarketTitles, to the pager adapter
 * and the tab strip. changeSkin applies night or day colours to the root and the tabs, and the
 * lifecycle callbacks only toggle isVisible.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkMoreActivityBinding;
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;
import com.ixnelia.quotes.quotes.fragment.MarketAHMoreFragment;
import com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment;

import java.util.ArrayList;

import unnamed.MarketPromptViewHolder;
import unnamed.MarketTitles;

/**
 * 港股更多 Activity
 */
public class MarketHKMoreActivity extends MarketBaseActivity {

    public MarketHKMoreActivity self = this;
    /**
     * The index passed to newInstance is 0 for first, 1 for second, 3 for third and 4 for fourth,
     * because index 2 belongs to ahFragment.
     */
    public MarketHKPublicMoreFragment firstFragment, secondFragment, thirdFragment, fourthFragment;
    public MarketAHMoreFragment ahFragment;
    /**
     * Page order for the adapter, so position i here must match title i in tabTitles.
     */
    public ArrayList fragments = new ArrayList<>();
    public ArrayList tabTitles = new ArrayList();
    public MarketHkMoreActivityBinding binding;
    /**
     * Defaults to true when the extra is absent, and is forwarded unchanged to every page
     * fragment.
     */
    public boolean isMaxSize = true;
    public String marketType = "";
    /**
     * Initial page from the "type" extra, 0 when absent, and expected to lie within the five
     * pages.
     */
    public int currentTab = 0;
    public LoadingDialog loadingDialog;
    public boolean isVisible = true;
    public AndroidXViewPagerFragmentAdapter pagerAdapter;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an Activity.
     */
    public static void start(Context context, int type, String marketType, boolean isMaxSize) {
        Intent intent = new Intent(context, MarketHKMoreActivity.class);
        intent.putExtra("marketType", marketType);
        intent.putExtra("isMaxSize", isMaxSize);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent newIntent = getIntent();
        // The binding has to exist before initViewPage and changeSkin, because both dereference
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.market_hk_more_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        setTitleBackPress();
        // getStringExtra yields null when the extra is missing, and initViewPage then substitutes
        // "mkt_hk".
        marketType = newIntent.getStringExtra("marketType");
        currentTab = newIntent.getIntExtra("type", 0);
        isMaxSize = newIntent.getBooleanExtra("isMaxSize", true);
        initView();
        initViewPage();
        changeSkin();
        initListener();
        initData();
        changeSkin();
    }


    private void changeSkin() {
        // The status bar and title bar are themed even when binding is null, since only the body
        // colours need the binding.
        setStatusBarTheme(top_titleview.getTvStatusBar());
        ChangeSkinUtils.getInstance().changeTitleBar_Share(top_titleview.ib_title_right);
        if (null == binding) {
             return;
        }
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
        } else {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
    }

    private void initView() {
        loadingDialog = new LoadingDialog(context);
    }

    private void initViewPage() {
        if (TextUtils.isEmpty(marketType)) {
            // The same fallback market feeds both the fragment arguments and the tab titles.
            marketType = "mkt_hk";
        }
        firstFragment = MarketHKPublicMoreFragment.newInstance(marketType, 0, isMaxSize);
        secondFragment = MarketHKPublicMoreFragment.newInstance(marketType, 1, isMaxSize);
        ahFragment = MarketAHMoreFragment.newInstance(marketType, 2, isMaxSize);
        thirdFragment = MarketHKPublicMoreFragment.newInstance(marketType, 3, isMaxSize);
        fourthFragment = MarketHKPublicMoreFragment.newInstance(marketType, 4, isMaxSize);
        tabTitles = MarketTitles.getTabTitles(marketType, context);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(ahFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);

        // With five pages, a limit of 5 keeps every page retained, so switching tabs does not
        // recreate fragments.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setCurrentItem(currentTab);
        pagerAdapter = new AndroidXViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setSnapOnTabClick(true);
        // The selection is applied to the tab strip after it is bound to the pager, and
        // onPageSelected is called directly so the strip marks currentTab as selected.
        binding.tabLayout.setCurrentTab(currentTab);
        binding.tabLayout.onPageSelected(currentTab);
    }

    private void initData() {
        showPrompt();
    }

    private void initListener() {
    }

    private void showPrompt() {
        // The holder is created only for its effect on promptLayout, and no reference to it is
        // kept.
        new MarketPromptViewHolder(binding.promptLayout, false, context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isVisible stays false from onPause or onDestroy until the next onResume.
        isVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

}
