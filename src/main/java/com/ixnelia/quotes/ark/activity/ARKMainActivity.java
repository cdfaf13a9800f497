/*
 * Hosts the ARK screens as pages of a ViewPager under a tab strip. Intent extras choose the first
 * tab and pass the expanded state, jump index and chart type into the main page fragment.
 * initViewPage builds titles and fragments side by side, with a news page only when a news
 * fragment exists and the ARK news module is open. The title bar has back, subscription and
 * introduction buttons; updateTitleButtons decides whether subscription shows, and the handlers
 * open the subscription list after login or a web page.
 */
package com.ixnelia.quotes.ark.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.MarketModuleType;
import com.evdevan.comm.moduleconfig.TGMConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.fragment.MarketArkClloementFragment;
import com.ixnelia.quotes.ark.fragment.ARKAnalysisFragment;
import com.ixnelia.quotes.databinding.ArkMainActivityLayoutBinding;
import com.ixnelia.quotes.institution.utils.InstitutionPageStarter;
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;

import java.util.ArrayList;

import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;

public class ARKMainActivity extends MarketBaseActivity {

    public ArkMainActivityLayoutBinding binding;
    public Fragment mainFragment;
    public ARKAnalysisFragment analysisFragment;
    public Fragment arkCollectionFragment;
    public Fragment newsFragment;
    /**
     * Read from the "isExpanded" extra with a default of true, then passed to the main page
     * fragment.
     */
    public boolean isExpanded; // 是否展开

    /**
     * Filled from the "flagType" extra set by intentMe(Context, int); it indexes the tab list
     * built in initViewPage.
     */
    public int initialTabIndex = 0; // 默认展示的tab, 对应tabs集合中某一项的index
    public int jumpIndex = 0; // 默认展示哪条数据
    public int chartType = 0; // 对于展开图指定类型

    /**
     * NEW_TASK lets a context that is not an Activity start this screen. The extras are read back
     * in onCreate.
     */
    public static void startActivityExpanded(Context context, boolean isExpanded, int jumpIndex) {
        Intent intent = new Intent(context, ARKMainActivity.class);
        intent.putExtra("isExpanded", isExpanded);
        intent.putExtra("jump_index", jumpIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void startActivityWithChart(Context context, boolean isExpanded, int jumpIndex, int chartType) {
        Intent intent = new Intent(context, ARKMainActivity.class);
        intent.putExtra("isExpanded", isExpanded);
        intent.putExtra("jump_index", jumpIndex);
        intent.putExtra("chart_type", chartType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> pageTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras are read before initViewPage, which passes them to the main fragment and selects
        // the first tab.
        isExpanded = intent.getBooleanExtra("isExpanded", true);
        jumpIndex = intent.getIntExtra("jump_index", 0);
        chartType = intent.getIntExtra("chart_type", 0);
        initialTabIndex = intent.getIntExtra("flagType", 0);

        // The binding must exist before the setup calls below, since each of them goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.ark_main_activity_layout);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        setStatusBarTheme();
        initViewPage();
        updateTitleButtons();
        changeSkin();
        initListener();
        initData();

        // 判断是否登录
        if (!AccountUtils.isLogin(context)
                && !MarketApplication.isTradeBook()) {
            JToast.toast(context, context.getString(R.string.denglu_chakan_xiangxishuju));
        }
    }

    private void changeSkin() {
        // Night and day colours for the tab indicator and selected and unselected text, plus the
        // icon for the right title button.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.titleBar.setRightImage(R.drawable.insti_follow_icon_night);
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));

        } else {
            binding.titleBar.setRightImage(R.drawable.insti_follow_icon_day);
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
    }

    private void initData() {

    }

    private void initListener() {
        // Method references route the three title-bar buttons to the click handlers at the bottom
        // of this class.
        binding.titleBar.ib_title_right.setOnClickListener(this::onSubscribeClick);
        binding.titleBar.ib_title_right2.setOnClickListener(this::onIntroduceClick);
        binding.titleBar.ib_title_left.setOnClickListener(this::onBackClick);
    }

    private void initViewPage() {
        mainFragment = InstitutionPageStarter.newFragment(InstitutionPageStarter.ARK_MAIN_PAGE, isExpanded, jumpIndex, chartType);
        analysisFragment = ARKAnalysisFragment.Companion.newInstance();
        arkCollectionFragment = MarketArkClloementFragment.newInstance();
        newsFragment = BaseRouteConfig.getNewsListFragment("ARK");
        pageTitles.add(context.getString(R.string.main_page));
        // Titles and fragments are added in the same order and under the same condition, so index
        // n of each list describes the same page: main, analysis, optional news, then collection.
        // With news off, collection is tab 2; with news on, it is tab 3.
        pageTitles.add(context.getString(R.string.fen_xi));
        boolean isArkNewsOpen = TGMConfig.INSTANCE.isOpenMarketModule(MarketModuleType.ARKNews);
        if (newsFragment != null && isArkNewsOpen) {
            pageTitles.add(context.getString(R.string.base_news));
        }
        pageTitles.add(context.getString(R.string.stock_f10_jk));
        fragments.add(mainFragment);
        fragments.add(analysisFragment);
        if (newsFragment != null && isArkNewsOpen) {
            fragments.add(newsFragment);
        }
        fragments.add(arkCollectionFragment);
        // The offscreen limit equals the page count, so every page is kept alive once created.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(initialTabIndex);
        AndroidXViewPagerFragmentAdapter pagerAdapter = new AndroidXViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setSnapOnTabClick(true);
        // The tab strip is also told the initial index, so its highlight matches the page shown.
        binding.tabLayout.setCurrentTab(initialTabIndex);
        binding.tabLayout.onPageSelected(initialTabIndex);
    }

    /**
     * nType arrives in onCreate as initialTabIndex; because news is optional, the same value can
     * point at a different page.
     */
    public static void intentMe(Context context, int nType) {
        Intent intent = new Intent(context, ARKMainActivity.class);
        intent.putExtra("flagType", nType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Without extras, the first tab opens and isExpanded defaults to true.
     */
    public static void intentMe(Context context) {
        Intent intent = new Intent(context, ARKMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 右边按钮: arrow 右移 订阅按钮隐藏
     */
    public final void alignRightRule(View ib) {
        // Requires a view whose parent is a RelativeLayout, because its layout params are cast to
        // that type. The rule is added to the existing params, and the params are set again so the
        // change applies.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) ib.getLayoutParams();
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ib.setLayoutParams(rl);
    }

    public final void updateTitleButtons() {
        // The introduction button is always shown. Trade-book builds always show subscribe;
        // otherwise IxneLia8 or closed broker push hides it and moves the introduction button
        // right.
        binding.titleBar.ib_title_right2.setVisibility(View.VISIBLE);
        // Checked first, so trade-book builds show the subscription button even when the IxneLia8
        // or broker-push conditions would hide it.
        if (BaseApplication.isTradeBook()) {
            binding.titleBar.ib_title_right.setVisibility(View.VISIBLE);
        } else if (BaseConfig.isIxneLia8() || !VersionBConfig.isOpenBrokerPush()) {
            binding.titleBar.ib_title_right.setVisibility(View.GONE);
            alignRightRule(binding.titleBar.ib_title_right2);
        } else {
            binding.titleBar.ib_title_right.setVisibility(View.VISIBLE);
        }

        // The introduction button's icon is set for both skins, after visibility and placement are
        // settled.
        CommViewKtKt.setImageSrcWithNightDay(binding.titleBar.ib_title_right2, R.drawable.icon_ark_introduce_night, R.drawable.icon_ark_introduce);
    }

    public final void openMySubscriptions() {
        ARKMySubscriptionsActivity.intentMe(context);
    }

    //    ================================ Click         ======================================================

    /**
     * 我的订阅
     */
    public final void onSubscribeClick(View view) {
        // Opening the subscription list is handed to LoginNavigator.runAfterLogin as a lambda
        // rather than called directly.
        LoginNavigator.runAfterLogin(context, () -> {
            openMySubscriptions();
        });
    }

    /**
     * 介绍arkFund.html
     */
    public final void onIntroduceClick(View view) {
        // For a lang value L on the default path, the URL is the H5 server followed by
        // /DetailPage/ARKFund.html?lang=L; IxneLia8 uses /inter-agreement instead of /DetailPage.
        String h5H5Server = "/DetailPage";
        if (BaseConfig.isIxneLia8()) {
            h5H5Server = "/inter-agreement";
        }
        // The current language goes into the lang query parameter, and the URL opens in the web
        // view screen.
        String lang = LanguageUtil.getLang();
        BaseRouteService.WebViewActivityIntentMe(context, ServerManager.getInstance().getCouldH5Server() + h5H5Server + "/ARKFund.html" + "?lang=" + lang, false, false);
    }

    /**
     * 左上角 back
     */
    public final void onBackClick(View view) {
        finish();
    }
}
