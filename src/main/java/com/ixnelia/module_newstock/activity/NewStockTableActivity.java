/*
 * Shows the new-stock table as a ViewPager of list fragments under a sliding tab strip, in a SPAC
 * or a regular layout chosen by the "isSPAC" Intent extra. onCreate runs a fixed order: initData
 * reads the flag, createFragments and initTitle build the page and title lists, initView finds the
 * views and wires the pager and tabs, then changViewSkin colours them and sets up sharing. The
 * SPAC layout has one page and a hidden tab strip; the regular one has three. The share button
 * opens a QR-code share dialog whose text is built from the title and the download address.
 */
package com.ixnelia.module_newstock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.fragment.NewStockTableFragment;
import com.ixnelia.module_newstock.fragment.NewStockTableInvalidFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

public class NewStockTableActivity extends MarketBaseActivity {

    public TopTitleView titleView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView vipTipView;
    public View divider;
    public TablePagerAdapter pagerAdapter;
    public String[] titles;
    public boolean isSpac = false;
    public List<Fragment> fragments = new ArrayList<>();
    public int currentPage = 0;
    public int lastPage = 0;
    public boolean shareEnabled = false;
    public RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_table);
        // initData must come first because createFragments and initTitle both branch on isSpac;
        // initView needs both lists, and changViewSkin and setStatusBarTheme use views that
        // initView looks up.
        initData();
        createFragments();
        initTitle();
        initView();
        changViewSkin();
        setStatusBarTheme(titleView.getTvStatusBar());
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_DeliveryTable");
    }

    /**
     * Each page learns its board from the "type" argument. The first page gets an "isSpac" flag in
     * both cases, and the second gets none. In the SPAC case the second and third fragments are
     * built but not added, so fragments holds one page.
     */
    private void createFragments() {
        Fragment mainFragment = new NewStockTableFragment();
        Bundle bundle = new Bundle();
        if(isSpac){
            bundle.putString("type", "SPAC");
            bundle.putBoolean("isSpac", true);
        }else{
            bundle.putBoolean("isSpac", false);
            bundle.putString("type", "主板");
        }
        mainFragment.setArguments(bundle);

        Fragment cyFragment = new NewStockTableFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "创业板");
        cyFragment.setArguments(bundle1);

        Fragment finishedFragment = new NewStockTableInvalidFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "全部");
        finishedFragment.setArguments(bundle2);

        // This order (first board, second board, then the invalid list) must match the title order
        // in initTitle, because tabs and pages pair by index.
        fragments.add(mainFragment);
        if (!isSpac) {
            fragments.add(cyFragment);
            fragments.add(finishedFragment);
        }
    }

    private void changViewSkin() {
        boolean night = BaseConfig.IS_NIGHT_SKIN;
        if (night) {
            tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.night_base_text_color_666));
            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.color_CCCCCC));
            tabLayout.setUnderlineColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            tabLayout.setIndicatorColor(context.getResources().getColor(R.color.color_CCCCCC));
            divider.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_item_divide_color));
            titleView.setRightImage(R.drawable.night_base_title_share);
        } else {
            tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.skin_base_text_color_666));
            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            tabLayout.setUnderlineColor(context.getResources().getColor(R.color.jyb_base_color_e5e5));
            tabLayout.setIndicatorColor(context.getResources().getColor(R.color.jyb_base_color_333));
            divider.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_e5e5));
            titleView.setRightImage(R.drawable.titleshareday);
        }

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(tabLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(this.rootLayout, BaseConfig.IS_NIGHT_SKIN);
        // setupTitleBar has already set the right button to GONE. As a result, it becomes visible
        // only when isTradeBook returns true. The other branch hides it again when the boolean
        // resource is false and otherwise leaves it hidden.
        if (MarketApplication.isTradeBook()) {
            titleView.setRightVisibility(View.VISIBLE);
        }else{
            //新股分享按钮由布尔值参数控制
            if(!getResources().getBoolean(R.bool.is_need_newstock_share)){
                titleView.setRightVisibility(View.GONE);
            }
        }

        //设置分享点击
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with title "T", app name "A" and centre text "C", the shared text is
                // "T，AC" followed by the download address, which also becomes the QR-code address.
                String stockName = titleView.tv_title.getText().toString();
                String prefix = getResources().getString(R.string.app_name);
                String centerStr = getResources().getString(R.string.zui_xing_xia_zai_di_zhi);
                String suffixStr = IShareRouter.ANDROID_DOWNLOAD_URL ;

                String content = stockName + "，" + prefix + centerStr + suffixStr;

                ShareParam shareParam = new ShareParam();
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setShareText(content);
                shareParam.setNight(AppConfig.isNightSkin);

                BaseRouteService.showBottomQRcodeShareDialog(NewStockTableActivity.this, shareParam, null);

            }
        });

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(viewPager, BaseConfig.IS_NIGHT_SKIN);
    }

    private void initData() {
        isSpac = getIntent().getBooleanExtra("isSPAC", false);
    }

    /**
     * Titles line up with createFragments by index: one entry in SPAC mode and three otherwise, so
     * the tab count equals the page count handed to setupPager.
     */
    private void initTitle() {
        if(isSpac){
            titles = new String[1];
            titles[0] = getResources().getString(R.string.zhu_ban);
        }else {
            titles = new String[3];
            titles[0] = getResources().getString(R.string.zhu_ban);
            titles[1] = getResources().getString(R.string.chuang_ye_ban);
            titles[2] = getResources().getString(R.string.yishixiao);
        }
    }

    private void initView() {
        titleView = findViewById(R.id.new_top_titleview);
        tabLayout = findViewById(R.id.sliding_tab);
        viewPager = findViewById(R.id.viewpager_new_table);
        divider = findViewById(R.id.title_line);
        vipTipView = findViewById(R.id.tv_vipusetip);
        rootLayout = findViewById(R.id.rlmain);

        setupTitleBar();
        setupPager();
        // Only the strip is hidden in SPAC mode; the pager still shows its single page.
        if (isSpac) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public final void setupPager() {
        pagerAdapter = new TablePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // titles must hold one entry per adapter page, so initTitle and createFragments have to
        // agree before this runs.
        tabLayout.setViewPager(viewPager, titles);
    }

    public final void setupTitleBar() {
        titleView.tv_title.setText(getResources().getString(R.string.zui_xin_di_biao));
        titleView.setRightVisibility(View.GONE);
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Keeps a reference to the activity's own fragments list rather than a copy, so the pages are
     * exactly what createFragments added.
     */
    public class TablePagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();

        public TablePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null or empty list reports zero pages rather than failing on size().
            if (fragments != null && fragments.size() > 0) {
                return fragments.size();
            } else {
                return 0;
            }
        }

        @Override
        public Fragment getItem(int i) {
            // There is no bounds check here; the pager asks only for indices below getCount.
            return this.fragments.get(i);
        }

    }
}
