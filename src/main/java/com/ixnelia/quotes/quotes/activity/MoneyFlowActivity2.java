/*
 * Shows a money-flow screen with three radio tabs, each backed by a fragment inside one container.
 * Fragments are created lazily, found again by tag, and hidden or shown rather than replaced, so
 * each keeps its state. The first fragment is added directly in initData, and later tab changes go
 * through switchFragment while a TabIndicator slides under the chosen tab. onResume and two
 * EventBus events each lead to showAuthorityLayout, which wraps the included authority layout in a
 * new MarketPromptViewHolder. initView must run before initData, because it creates the fragment
 * manager and the transaction that initData commits.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.event.BaseMarketAuthorityEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.event.PricePayConfigEvent;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MoneyFlowIndustryFragment;
import com.ixnelia.quotes.quotes.fragment.MoneyFlowOptionalFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.MarketTabConfig;
import unnamed.MarketPromptViewHolder;

/**
 * 资金流向页
 */
public class MoneyFlowActivity2 extends MarketBaseActivity implements View.OnClickListener{

    public FragmentManager fragmentManager;
    /**
     * This transaction is begun in initView and committed in initData only when the first fragment
     * has to be added; switchFragment begins its own transaction.
     */
    public FragmentTransaction fragmentTransaction;
    //顶部选项的RadioGroup
    public RadioGroup tabGroup;
    //顶部tab（账户、委托、查询）
    public RadioButton accountTab,delegationTab,queryTab;
    //各tab对应的Fragment
    public Fragment optionalFragment , industryFragment , stockFragment;
    //当前要显示的frgament
    public Fragment currentFragment;
    //tab指示器
    public TabIndicator indicator;
    //三个Fragment的tag
    public String optionalTag  = "reporttype_optional";//自选
    /**
     * The tags let existing fragments, such as ones restored after recreation, be found and reused
     * instead of being added twice.
     */
    public String industryTag = "reporttype_industry";//行业
    public String stockTag = "reporttype_stocke";//个股
    //Fragment容器
    public LinearLayout fragmentContainer;
    //底部tab的容器
    public LinearLayout tabIndicatorBar;
    //亮暗模式
    public boolean nightMode;
    //控件
    public TextView statusBarText, dividerLine;

    public LinearLayout rootLayout;
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_flow_activity2);
        // The night flag is read once here; initView styles the views from it, and the colours are
        // not re-applied later.
        nightMode = MarketTabConfig.isNightSkin;
        // The listener is set after initData, so the initial setChecked there does not call
        // switchFragment.
        initView();
        initData();
        initListener();
    }

    //初始化控件
    private void initView() {

        tabIndicatorBar = (LinearLayout) findViewById(R.id.bottom_tabindicator);
        fragmentContainer = (LinearLayout) findViewById(R.id.single_framgment_layout);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        //获取管理者
        fragmentManager = getSupportFragmentManager();
        //开启事务
        fragmentTransaction = fragmentManager.beginTransaction();
        tabGroup = (RadioGroup) findViewById(R.id.rg_trade_tab);
        accountTab = (RadioButton) findViewById(R.id.rb_trade_account);
        delegationTab = (RadioButton) findViewById(R.id.rb_trade_delegation);
        queryTab = (RadioButton) findViewById(R.id.rb_trade_query);
        ImageView indicator = (ImageView) findViewById(R.id.iv_tab_indicator);
        rootLayout = (LinearLayout) findViewById(R.id.rlmain);
        // The local ImageView named indicator shadows the field, so this.indicator is needed to
        // store the wrapper.
        this.indicator = new TabIndicator(indicator);
        dividerLine = findViewById(R.id.money_flow_tab_divider_line);

        // The tab bar, the fragment container, the root layout and the divider all take their
        // colours from the same nightMode flag.
        ChangeSkinUtils.getInstance(context).setBgColorFromWhite(tabIndicatorBar, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(fragmentContainer, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(rootLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(dividerLine, nightMode);
        //设置字色
        ColorStateList colorLight = context.getResources().getColorStateList(R.color.market_money_flow_tab_text);
        ColorStateList colorNight = context.getResources().getColorStateList(R.color.market_money_flow_tab_text_night);
        // The status bar, the tab text colours and the indicator background are switched together,
        // so the screen stays in one theme.
        if(nightMode){
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarText);

            accountTab.setTextColor(colorNight);
            delegationTab.setTextColor(colorNight);
            queryTab.setTextColor(colorNight);
            indicator.setBackgroundResource(R.drawable.market_tab_bg_ccc);

        }else {
            IBarUtil.dealLightThemeWithTitleImg(MoneyFlowActivity2.this, statusBarText);

            accountTab.setTextColor(colorLight);
            delegationTab.setTextColor(colorLight);
            queryTab.setTextColor(colorLight);
            indicator.setBackgroundResource(R.color.jyb_base_color_333);
        }
    }

    //初始化标题
    private void initData() {
        setTitleBackPress();
        String title = LanguageTransferUtils.getInstance(MarketApplication.baseContext).TAB_MONEY_FLOW;
        setTopTitle(title);

        // The first tab is checked before any listener exists, so its fragment is added directly
        // below.
        accountTab.setChecked(true);
        delegationTab.setChecked(false);
        queryTab.setChecked(false);
        // The optional fragment is reused if it is already registered under its tag; otherwise a
        // new one with argument 0 is added, and the transaction from initView is committed.
        currentFragment = fragmentManager.findFragmentByTag(optionalTag);
        if (currentFragment == null) {
            currentFragment = MoneyFlowOptionalFragment.newInstance(0);
            fragmentTransaction.add(R.id.single_framgment_layout , currentFragment, optionalTag).commit();
        }
    }

    //初始化监听
    private void initListener() {
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each checked button maps to an index from 0 to 2; an id not listed keeps index
                // 0.
                int checkIndex = 0;
                if (R.id.rb_trade_account == checkedId) {
                    checkIndex = 0;
                } else if (R.id.rb_trade_delegation == checkedId) {
                    checkIndex = 1;
                } else if (R.id.rb_trade_query == checkedId) {
                    checkIndex = 2;
                }
                switchFragment(checkIndex);
                // An offset of 0 moves the indicator straight to the selected tab, with no partial
                // slide.
                indicator.updateOffset(checkIndex, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service-package request is sent again on every resume, not just on creation.
        onResumeRequestData();
    }

    /**
     * 请求权限
     */
    public final void onResumeRequestData() {

        RequestUserServicePkgs pkgs = new RequestUserServicePkgs();
        JybApiUtils.putSession(context, pkgs);
        pkgs.m_userId = JYB_User.getInstance(context).getUid();
        // Both the success and the failure path end in showAuthorityLayout; success casts the
        // Response to ResponseUserServicePkgs before passing it to onPkgsLoaded.
        AccountManager.getInstance().requestUserServicePkgs(pkgs, new ReqCallBack() {
            public void onPkgsLoaded(ResponseUserServicePkgs result) {
                showAuthorityLayout();
            }

            @Override
            public void fail(Response response) {
                showAuthorityLayout();
            }

            @Override
            public void success(Response response) {
                onPkgsLoaded((ResponseUserServicePkgs) response);
            }
        });

    }

    /**
     * 显示权限未开通界面
     */
    public final void showAuthorityLayout() {
        View authorityLayout = findViewById(R.id.include_authority_layout);
        // A new holder is built on each call and the instance is not kept.
        new MarketPromptViewHolder(authorityLayout, false, context);
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    public final void hideAllFragment(FragmentTransaction transaction) {
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // Each of the three tags is looked up and its fragment hidden if present, so only the
        // fragment shown at the end stays visible.
        Fragment optional = fragmentManager.findFragmentByTag(optionalTag);
        if (optional != null) {
            transaction.hide(optional);
        }
        Fragment industry = fragmentManager.findFragmentByTag(industryTag);
        if (industry != null) {
            transaction.hide(industry);
        }
        Fragment stockFragment = fragmentManager.findFragmentByTag(stockTag);
        if (stockFragment != null) {
            transaction.hide(stockFragment);
        }
    }

    /**
     * @param position 根据选中的tab显示相应的fragment
     */
    public final void switchFragment(int position) {
        //开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //先隐藏所有fragment
        hideAllFragment(transaction);

        Fragment newOneFragment;
        // Index 0 and index 2 both use MoneyFlowOptionalFragment, with arguments 0 and 1, and stay
        // separate instances under different tags; any other index falls back to the optional
        // fragment.
        if (position == 0) {
            optionalFragment = fragmentManager.findFragmentByTag(optionalTag);
            if (optionalFragment == null) {
                optionalFragment = MoneyFlowOptionalFragment.newInstance(0);
                //将fragment添加到fragmnet管理者
                transaction.add(R.id.single_framgment_layout, optionalFragment, optionalTag);
            }

            newOneFragment = optionalFragment;
        } else if (position == 1) {
            industryFragment = fragmentManager.findFragmentByTag(industryTag);
            if (industryFragment == null) {
                industryFragment = MoneyFlowIndustryFragment.newInstance();
                transaction.add(R.id.single_framgment_layout, industryFragment, industryTag);
            }

            newOneFragment = industryFragment;
        } else if (position == 2) {
            stockFragment = fragmentManager.findFragmentByTag(stockTag);
            if (stockFragment == null) {
                stockFragment = MoneyFlowOptionalFragment.newInstance(1);
                transaction.add(R.id.single_framgment_layout, stockFragment, stockTag);
            }

            newOneFragment = stockFragment;
        } else {
            optionalFragment = fragmentManager.findFragmentByTag(optionalTag);
            if (optionalFragment == null) {
                optionalFragment = MoneyFlowOptionalFragment.newInstance(0);
                transaction.add(R.id.single_framgment_layout, optionalFragment, optionalTag);
            }

            newOneFragment = optionalFragment;
        }
        // A fragment newly added in this transaction is shown in the same commit.
        transaction.show(newOneFragment).commit();
    }

    /**
     * 选项卡滚动指示器
     */
    public class TabIndicator {
        public View indicatorView;
        //tab宽度
        public float tabWidth;
        //当前偏移量
        public float currentOffset;
        /**
         * baseOffset为指示器在tab上的初始偏移量
         */
        public float baseOffset;
        //屏幕宽度
        public int screenWidth;
        /**
         * The padding is used as the indicator's width when centring it within a tab.
         */
        public float padding;

        /**
         * 构造函数
         *
         * @param view 指示器对应的View对象
         */
        public TabIndicator(View view) {
            this.indicatorView = view;
            //测量指示器
            this.indicatorView.measure(0, 0);
            padding = getResources().getDimension(R.dimen.stock_tradedetail_time);
            //获取屏幕宽度
            screenWidth= getWindowManager().getDefaultDisplay().getWidth();
            // Three tabs split the screen width; e.g. a 1080px screen with a 60px padding gives
            // tabWidth 360 and baseOffset 150, which centres the indicator under the first tab.
            tabWidth = screenWidth / 3f;
            baseOffset = tabWidth / 2 - padding / 2;
            currentOffset = baseOffset;
            indicatorView.setTranslationX(baseOffset);
        }

        /**
         * @param position       选中的item位置
         * @param positionOffset item的偏移量
         */
        public void updateOffset(int position, float positionOffset) {
            // The position selects the tab and the fractional offset slides toward the next; e.g.
            // position 2 with offset 0 gives 150 + 720 = 870.
            currentOffset = baseOffset + position * tabWidth + positionOffset * tabWidth;
            indicatorView.setTranslationX(currentOffset);
        }
    }

    /**
     * 价格支付配置事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onPricePayConfigEvent(PricePayConfigEvent event) {
        showAuthorityLayout();
    }

    /**
     * 监听事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onReceiveMarketAuthorityEvent(BaseMarketAuthorityEvent event) {
        showAuthorityLayout();
    }
}
