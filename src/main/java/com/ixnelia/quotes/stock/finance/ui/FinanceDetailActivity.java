/*
 * Shows a stock's financial-report detail screen: a title built from the stock name, code and a
 * report title, above a fragment container with up to three report tabs. launch() stores the stock
 * and title data in static fields and starts the activity. onCreate restores those fields from the
 * saved bundle when they were lost, then finds the views, applies the skin, adds the initial
 * fragment and wires the tab listener, in that order. A tab switch finds that tab's
 * FinanceDetailListFragment by tag or creates it, hides the others and shows it. Touch events are
 * also passed to registered TouchListeners before normal dispatch.
 */
package com.ixnelia.quotes.stock.finance.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.MarketTabConfig;
import unnamed.ResourceLoader;

/**
 * 财务分析，财务详情页面
 */

public class FinanceDetailActivity extends MarketBaseActivity {

    public TextView titleView;
    public ImageButton backButton;
    /**
     * The static fields are shared by every instance and overwritten by each launch();
     * onSaveInstanceState persists them so they survive process recreation.
     */
    public static String stockCode;
    /**
     * Maps report-title keys to display titles, and initView looks up reportTitleKey in it. When
     * onCreate gets a saved bundle, a null map means the statics were lost.
     */
    public static HashMap titleMap;
    public static String stockName;
    public static String reportTitleKey;
    public static String extraInfo;


    public RelativeLayout titleBar;
    public TextView statusBarView;
    public RelativeLayout rootLayout;
    public TextView divider1;

    public LinearLayout bottomIndicatorLayout;

    public RadioGroup tabGroup;
    public RadioButton accountTab;
    public RadioButton delegationTab;
    public RadioButton queryTab;
    public TextView divider2;
    public TabIndicator indicator;
    /**
     * Three titles in tab order, read when the activity object is constructed; FinaceDetailAdapter
     * returns them as page titles.
     */
    public CharSequence[] tabTitles = {LanguageTransferUtils.getInstance(MarketApplication.baseContext).MARKET_ALL, LanguageTransferUtils.getInstance(MarketApplication.baseContext).MARKET_YEAR_REPORT, LanguageTransferUtils.getInstance(MarketApplication.baseContext).MARKET_MIDDLE_REPORT}; // 财务的3个切换页标签

    public LinearLayout singleFrameLayout;

    public FragmentManager fragmentManager;
    /**
     * Begun in initView and committed by initData when it adds the first fragment; hideAllFragment
     * and onDestroy also call hide on it.
     */
    public FragmentTransaction transaction;
    public Fragment currentFragment;
    //显示的Fragment 特定的T标签值
    public String allTag = "report_type_all", yearTag = "report_type_year",
            middleTag = "report_type_middle";

    //显示的Fragment List
    public Fragment allFragment, middleFragment, yearFragment;

    /**
     * Source of FinaceDetailAdapter's page count and pages.
     */
    public ArrayList fragmentList = new ArrayList();// 放的是fragemnt


    /**
     * Uses the views found by initView, so onCreate calls it afterwards. All three tabs get the
     * night or day ColorStateList according to MarketTabConfig.isNightSkin.
     */
    private void changeViewSkin() {

        setStatusBarTheme();

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(rootLayout, MarketTabConfig.isNightSkin);

        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider1, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider2, MarketTabConfig.isNightSkin);

        ColorStateList nightColor = context.getResources().getColorStateList(R.color.money_flow_night_market_tab_text);
        ColorStateList dayColor = context.getResources().getColorStateList(R.color.market_tab_text);
        if (MarketTabConfig.isNightSkin) {
            accountTab.setTextColor(nightColor);
            delegationTab.setTextColor(nightColor);
            queryTab.setTextColor(nightColor);
        } else {
            accountTab.setTextColor(dayColor);
            delegationTab.setTextColor(dayColor);
            queryTab.setTextColor(dayColor);
        }


    }


    /**
     * Slides an indicator view under three equal-width tabs by setting its translationX.
     */
    public class TabIndicator {
        public View view;

        public float baseOffset;// 中点可以左右移动 设定button宽度是屏幕的1/3
        public float tabSlotWidth;// 指的是tab上面的slot，就是一个tab  占的区域
        public float position;

        public int screenWidth;
        public float tabWidth;// 指示器的宽度

        public TabIndicator(View view) {
            this.view = view;

            view.measure(0, 0);
            this.tabWidth = getResources().getDimension(R.dimen.tab_indicator_width);
            this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            // Each tab slot takes a third of the screen width.
            this.tabSlotWidth = screenWidth / 3.0F;

            // Offset that centres the indicator in a slot; e.g. a 1080 px screen and a 60 px
            // indicator give a 360 px slot and an offset of 150.
            this.baseOffset = (tabSlotWidth / 2 - tabWidth / 2);

            this.position = baseOffset;

            view.setTranslationX(position);
        }

        /**
         * offset is a fraction of a slot added past index; with the numbers above, moveTo(2, 0)
         * places the indicator at 2*360 + 150 = 870 px and moveTo(0, 0.5) at 150 + 180 = 330 px.
         */
        public void moveTo(int index, float offset) {
            position = index * tabSlotWidth + baseOffset
                    + offset * tabSlotWidth;
            view.setTranslationX(position);
        }

    }

    /**
     * Pager adapter whose pages come from fragmentList and whose titles come from tabTitles of the
     * activity held in its activity field.
     */
    public class FinaceDetailAdapter extends FragmentPagerAdapter {

        public FinanceDetailActivity activity;

        @Override
        public int getCount() {
            return getFragmentList(activity).size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) (getFragmentList(activity).get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitles(activity)[position];
        }

        protected FinaceDetailAdapter() {
            super(null);
        }

    }

    /**
     * Static accessors that FinaceDetailAdapter uses to reach the activity's lists.
     */
    private static ArrayList getFragmentList(
            FinanceDetailActivity financeDetailActivity) {
        return financeDetailActivity.fragmentList;
    }

    private static CharSequence[] getTabTitles(
            FinanceDetailActivity financeDetailActivity) {
        return financeDetailActivity.tabTitles;
    }


    /**
     * The statics must be set before startActivity, since onCreate and initView read them rather
     * than Intent extras. The title map is chosen by language: English first, then language type
     * 3, otherwise the default array.
     */
    public static void launch(Context context, String baseInfoName, String stockCode1, String key,String ex) {
        stockName = baseInfoName;
        stockCode = stockCode1;
        reportTitleKey = key;
        extraInfo = ex;

        if (BaseConfig.isEn()) {
            titleMap = ResourceLoader.loadStringMap(context, R.array.market_f10_cw_title_en);

        } else {
            if (LanguageUtil.getInstance().getLanguageType() == 3) {//繁体
                titleMap = ResourceLoader.loadStringMap(context, R.array.market_f10_cw_title_hk);

            } else {
                titleMap = ResourceLoader.loadStringMap(context, R.array.market_f10_cw_title);
            }
        }


        Intent intent = new Intent(context, FinanceDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is read only when the statics are gone (titleMap null); while they are still
        // set, the saved values are ignored.
        if (savedInstanceState != null && titleMap == null) {
            stockCode = savedInstanceState.getString("stockCode");
            stockName = savedInstanceState.getString("stockName");
            reportTitleKey = savedInstanceState.getString("reportTitleKey");
            extraInfo = savedInstanceState.getString("extraInfo");
            titleMap = (HashMap) savedInstanceState.getSerializable("titleMap");
        }
        // initView reads titleMap and stockName, and initData uses the transaction and tabs that
        // initView creates, so these calls must stay in this order.
        setContentView(R.layout.market_acticity_finance_detail);

        initView();

        changeViewSkin();

        initData();

        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stockCode", stockCode);
        outState.putString("stockName", stockName);
        outState.putString("reportTitleKey", reportTitleKey);
        outState.putString("extraInfo", extraInfo);
        outState.putSerializable("titleMap", titleMap);
    }

    /**
     * currentFragment is hidden through the stored transaction field, the three tagged fragments
     * through the transaction passed in.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (currentFragment != null) {
            this.transaction.hide(currentFragment);
        }
        Fragment af = fragmentManager.findFragmentByTag(allTag);
        if (af != null) {
            transaction.hide(af);
        }
        af = fragmentManager.findFragmentByTag(yearTag);
        if (af != null) {
            transaction.hide(af);
        }
        af = fragmentManager.findFragmentByTag(middleTag);
        if (af != null) {
            transaction.hide(af);
        }
    }

    private void initData() {

        // Both branches add the all-reports fragment under allTag only when the FragmentManager
        // does not already hold one. Stocks for which ReportBase.isHK is true keep the tab bar
        // with the first tab checked, while all others hide it.
        if (ReportBase.isHK(stockCode)) { // 港股
            accountTab.setChecked(true);
            currentFragment = fragmentManager.findFragmentByTag(allTag);
            Fragment listFragment = null;
            if (currentFragment == null) {
                listFragment = FinanceDetailListFragment.newInstance(stockCode, -1, reportTitleKey);

                currentFragment = listFragment;
                transaction.add(R.id.single_framelayout, listFragment, allTag)
                        .commit();
            }
        } else {
            bottomIndicatorLayout.setVisibility(View.GONE);
            currentFragment = fragmentManager.findFragmentByTag(allTag);
            Fragment listFragment = null;
            if (currentFragment == null) {
                listFragment = FinanceDetailListFragment.newInstance(stockCode, -1, reportTitleKey);
                currentFragment = listFragment;
                transaction.add(R.id.single_framelayout, listFragment, allTag)
                        .commit();
            }
        }

    }

    private void initListener() {

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three radio ids to tab indexes 0, 1 and 2; any other id falls back to
                // 0.
                int index = 0;
                if (R.id.rb_trade_account == checkedId) {
                    index = 0;
                } else if (R.id.rb_trade_delegation == checkedId) {
                    index = 1;
                } else if (R.id.rb_trade_query == checkedId) {
                    index = 2;
                }
                switchTabFragment(index);
                // Offset 0 places the indicator exactly under the chosen tab.
                indicator.moveTo(index, 0);

            }
        });


    }


    private void initView() {
        divider2 = (TextView) findViewById(R.id.radio_divider2);
        divider1 = (TextView) findViewById(R.id.radio_divider1);

        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        setStatusBarTheme(statusBarView);

        rootLayout = (RelativeLayout) findViewById(R.id.finance_detail_rl);

        String title = (String) titleMap.get(reportTitleKey);
        title = title.replace(context.getResources().getString(R.string.kuo_hao_qian_yuan), "");
        String stockCode1 = StockUtil.getStockCode(FinanceDetailActivity.stockCode);
        titleView = (TextView) findViewById(R.id.tv_title);


        titleView.setText(stockName + "(" + stockCode1 + ")" + "-" + title);

        backButton = (ImageButton) findViewById(R.id.ib_title_left);
        bottomIndicatorLayout = (LinearLayout) findViewById(R.id.bottom_tabindicator);
        singleFrameLayout = (LinearLayout) findViewById(R.id.single_framelayout);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        tabGroup = (RadioGroup) findViewById(R.id.rg_trade_tab);
        accountTab = (RadioButton) findViewById(R.id.rb_trade_account);
        delegationTab = (RadioButton) findViewById(R.id.rb_trade_delegation);
        queryTab = (RadioButton) findViewById(R.id.rb_trade_query);
        ImageView indicatorIconView = (ImageView) findViewById(R.id.iv_tab_indicator);
        indicator = new TabIndicator(indicatorIconView);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Each call hides every tagged fragment, then reuses the fragment registered under the tab's
     * tag or creates one with that tab's report argument (-1, 5 or 2) and adds it under the tag. A
     * tab's fragment is therefore created at most once per FragmentManager, and any index other
     * than 1 or 2 shows the all-reports fragment.
     */
    private void switchTabFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction); // 先隐藏

        Fragment fragment = null;

        Fragment listFragment = null;
        if (index == 0) {
            allFragment = fragmentManager.findFragmentByTag(allTag);
            if (allFragment == null) {
                listFragment = FinanceDetailListFragment.newInstance(stockCode, -1, reportTitleKey);

                allFragment = listFragment;
                transaction.add(R.id.single_framelayout, listFragment, allTag);
            }
            fragment = allFragment;


        } else if (index == 1) {
            yearFragment = fragmentManager.findFragmentByTag(yearTag);
            if (yearFragment == null) {
                listFragment = FinanceDetailListFragment.newInstance(stockCode, 5,
                        reportTitleKey);

                yearFragment = listFragment;
                transaction.add(R.id.single_framelayout, listFragment, yearTag);
            }
            fragment = yearFragment;

        } else if (index == 2) {
            middleFragment = fragmentManager.findFragmentByTag(middleTag);
            if (middleFragment == null) {
                listFragment = FinanceDetailListFragment.newInstance(stockCode, 2,
                        reportTitleKey);

                middleFragment = listFragment;
                transaction.add(R.id.single_framelayout, listFragment, middleTag);
            }
            fragment = middleFragment;
        } else {
            allFragment = fragmentManager.findFragmentByTag(allTag);
            if (allFragment == null) {
                listFragment = FinanceDetailListFragment.newInstance(stockCode, -1, reportTitleKey);

                allFragment = listFragment;
                transaction.add(R.id.single_framelayout, listFragment, allTag);
            }
            fragment = allFragment;
        }
        // show and commit run for every index, including a fragment that was added in this same
        // transaction.
        transaction.show(fragment).commit();


    }


    // 注册touch事件监听
    public void registerMyOnTouchListener(TouchListener myOnTouchListener) {
        // A listener stays registered until it is unregistered, and the list holds a strong
        // reference to it.
        touchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(TouchListener myOnTouchListener) {
        touchListeners.remove(myOnTouchListener);
    }

    /**
     * 保存TOuch事件监听的集合
     */
    public ArrayList touchListeners = new ArrayList<>(
            10);

    /**
     * Touch事件监听接口
     *
     */
    public interface TouchListener {
        public boolean onTouch(MotionEvent event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every registered listener sees each event before normal dispatch. Their return values
        // are ignored, so no listener can consume an event.
        for (Iterator it = touchListeners.iterator(); it.hasNext(); ) {
            TouchListener touchListener = (TouchListener) it.next();
            touchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
    }


}
