/*
 * Hosts a new-stock screen as a ViewPager of market pages (Hong Kong first, then US and A-share
 * when resource flags enable them) kept in step with a RadioGroup of tabs. onCreate reads the
 * intent extras, binds views, applies the day or night skin, builds the fragment list and adapter,
 * wires the listeners, and finally picks the starting tab from the requested market. Tab positions
 * live in the static fields aIndex and usaIndex, which initViews may swap; the pager listener, the
 * radio listener and selectTabByMarket all read those fields, so they must be settled before any
 * of them runs. A page change checks the matching radio button and a radio change moves the pager.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.event.NewStockChangeSpacEvent;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.NewStockMoudleUtil;
import com.velverio.market.service.NonCoreRouteService;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewStockCommonFragmentBinding;
import com.ixnelia.module_newstock.fragment.NewStockAFragment;
import com.ixnelia.module_newstock.fragment.NewStockHKFragment;
import com.ixnelia.module_newstock.fragment.NewStockUSAFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.MarketTabConfig;
import unnamed.HomeMenuHelper;

public class NewStockCommonActivity extends MarketBaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Bound by findViewById in initViews; the listeners are attached later in initListener.
     */
    public ImageButton backBtn, searchBtn;
    public RadioGroup radioGroup;
    public RadioButton hkRB, aRB, usaRB;

    public PopupWindow popupWindow;

    /**
     * Raw list of Fragment instances in pager order: Hong Kong at 0, then US and A-share when
     * enabled. The adapter casts each item back to Fragment.
     */
    public List fragments;
    /**
     * Pager position last chosen through the radio group in onCheckedChanged.
     */
    public int currentPosition;
    public LinearLayout contentView;
    public ViewPager vp;
    public NewStockCommonFragmentBinding binding;
    public TextView tvStatusBar;
    public RelativeLayout rlTitleBar;
    //港股A股美股的顺序
    public static int aIndex = 2;
    /**
     * Static, so the values are shared by every instance and outlive the activity. With the US
     * page enabled, US is page 1 and A-share is page 2; initViews swaps them to A-share 1 and US 2
     * when the US flag is off.
     */
    public static int usaIndex = 1;

    //市场分类
    public static String marketType = "mkt_hk";
    /**
     * Bitmap taken from the watermark drawable in initViews.
     */
    public Bitmap mWatermark;
    /**
     * Static and overwritten from the "isFromPush" extra on each onCreate. It is passed, together
     * with fromSpac, to the Hong Kong fragment's factory.
     */
    public static boolean fromPush;
    public boolean fromSpac;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        // Must run before initViews, because the findViewById lookups need this content view in
        // place.
        binding = DataBindingUtil.setContentView(this, R.layout.new_stock_common_fragment);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // Runs before initFragments, because the Hong Kong fragment is built with fromSpac and
        // fromPush.
        initData();

        NonCoreRouteService.getJWT();

        initViews();
        changeViewSkin();
        initFragments();
        // The adapter must be set before selectTabByMarket calls setCurrentItem. initListener must
        // also run first, so that checking a radio button there reaches onCheckedChanged.
        initAdapter();
        initListener();
        selectTabByMarket();

        setStatusBarTheme();

        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPOhome_popup", null);
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo");
    }


    /**
     * The title back icon follows BaseConfig.IS_NIGHT_SKIN, but the tab text colours and
     * status-bar theme follow MarketTabConfig.isNightSkin.
     */
    private void changeViewSkin() {
        //头部
        applyTitleSkin(tvStatusBar, rlTitleBar, backBtn);

        aRB.getCompoundDrawables();
        hkRB.getCompoundDrawables();
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(vp, BaseConfig.IS_NIGHT_SKIN);
        ColorStateList nightStateList = context.getResources().getColorStateList(R.color.night_newstock_comon_title_radio_color);
        ColorStateList lightStateList = context.getResources().getColorStateList(R.color.newstock_comon_title_radio_color);
        boolean is = MarketTabConfig.isNightSkin;
        if (is) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, tvStatusBar);
            hkRB.setTextColor(nightStateList);
            aRB.setTextColor(nightStateList);
            usaRB.setTextColor(nightStateList);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, tvStatusBar);
            usaRB.setTextColor(lightStateList);
            hkRB.setTextColor(lightStateList);
            aRB.setTextColor(lightStateList);
        }
    }


    private void initData() {
        // Has no fallback value: a missing "market" extra leaves marketType null, and
        // selectTabByMarket then opens the Hong Kong tab.
        marketType = getIntent().getStringExtra("market");
        fromPush = getIntent().getBooleanExtra("isFromPush", false);
        fromSpac = getIntent().getBooleanExtra("isSpac", false);
    }

    private void initListener() {
        searchBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void initViews() {
        rlTitleBar = findViewById(R.id.rl_title_bar);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        HomeMenuHelper.applyStatusBarHeight(tvStatusBar);
        contentView = findViewById(R.id.new_stock_common);
        backBtn = findViewById(R.id.common_back);
        searchBtn = findViewById(R.id.common_search);
        radioGroup = findViewById(R.id.common_radio_group);
        hkRB = findViewById(R.id.rb_h);
        aRB = findViewById(R.id.rb_a);
        usaRB = findViewById(R.id.rb_usa);


        // When the US page is disabled, A-share takes position 1. This keeps the indices matching
        // the order in which initFragments adds pages.
        if (!context.getResources().getBoolean(R.bool.is_need_newstock_main_usa)) {
            usaRB.setVisibility(View.GONE);
            aIndex = 1;
            usaIndex = 2;
        }

        if (!context.getResources().getBoolean(R.bool.is_need_newstock_main_a)) {
            aRB.setVisibility(View.GONE);
        }

        vp = findViewById(R.id.new_stock_common_vp);
        // Keeps up to two pages on each side of the current one alive, which covers all three
        // market pages at once.
        vp.setOffscreenPageLimit(2);

        Drawable drawable = getResources().getDrawable(R.drawable.ixnelia_watermark_icon);
        // The cast assumes the watermark resource decodes to a BitmapDrawable.
        mWatermark = ((BitmapDrawable) drawable).getBitmap();

        // The search button image depends on the skin: the night variant when IS_NIGHT_SKIN is
        // true, the day variant otherwise.
        int searchId = BaseConfig.IS_NIGHT_SKIN ? R.drawable.newstock_renqi_night : R.drawable.newstock_renqi_day;
        searchBtn.setImageResource(searchId);
    }

    public void applyTitleSkin(TextView statusBarView, RelativeLayout mainTitleLayout, ImageView titleLeftView) {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mainTitleLayout, BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            titleLeftView.setImageResource(com.evdevan.comm.R.drawable.base_back_icon_dark);
        } else {
            titleLeftView.setImageResource(com.evdevan.comm.R.drawable.base_back_selector);
        }

    }


    /**
     * Fragments are added in the same order as the tab indices: Hong Kong always first, then US,
     * then A-share, each only when its resource flag is true.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        NewStockHKFragment hkFragment;
        hkFragment = NewStockHKFragment.newInstance(fromSpac, fromPush);

        NewStockUSAFragment usaFragment = new NewStockUSAFragment();
        NewStockAFragment aFragment = new NewStockAFragment();

        fragments.add(hkFragment);
        if (context.getResources().getBoolean(R.bool.is_need_newstock_main_usa)) {
            fragments.add(usaFragment);
        }

        if (context.getResources().getBoolean(R.bool.is_need_newstock_main_a)) {
            fragments.add(aFragment);
        }
    }

    /**
     * Maps the static marketType to a tab: "mkt_us" opens the US page, "mkt_hs" opens A-share, and
     * any other value or an empty one opens Hong Kong. Only the Hong Kong paths may show the
     * account tip dialog, gated by isNeedAIPOBook. For example, "mkt_hs" with the US page disabled
     * selects page 1.
     */
    public final void selectTabByMarket() {
        if (!TextUtils.isEmpty(marketType)) {
            if (marketType.equals("mkt_us")) {
                // The pager moves first and the radio button is checked second. The check fires
                // onCheckedChanged, which sets the same position again without animation.
                vp.setCurrentItem(usaIndex, true);
                radioGroup.check(R.id.rb_usa);
            } else if (marketType.equals("mkt_hs")) {
                vp.setCurrentItem(aIndex, true);
                radioGroup.check(R.id.rb_a);
            } else {
                // 默认港股,如果是港股先检查下是否开户
                vp.setCurrentItem(0, true);
                radioGroup.check(R.id.rb_h);
                if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)) {
                    NewStockMoudleUtil.showNewStockAccountTipDialog(this);
                }

            }
        } else {
            // 如果市场参数为空 则默认港股,如果是港股先检查下是否开户
            vp.setCurrentItem(0, true);
            radioGroup.check(R.id.rb_h);
            if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)) {
                NewStockMoudleUtil.showNewStockAccountTipDialog(this);
            }
        }
    }


    public final void initAdapter() {
        vp.setAdapter(new NewStockCommonAdapter(getSupportFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is always Hong Kong. Any position that is neither 0 nor usaIndex is
                // treated as A-share: with defaults, position 2 checks rb_a.
                if (position == 0) {
                    getTabRadioGroup(NewStockCommonActivity.this).check(R.id.rb_h);
                } else if (position == usaIndex) {
                    getTabRadioGroup(NewStockCommonActivity.this).check(R.id.rb_usa);
                } else {
                    getTabRadioGroup(NewStockCommonActivity.this).check(R.id.rb_a);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Posts a NewStockChangeSpacEvent when the new intent carries "isSpac". The tab is then
        // re-selected from the static marketType last read by initData, because this method does
        // not read the new intent's "market" extra.
        boolean booleanExtra = intent.getBooleanExtra("isSpac", false);
        if (booleanExtra) {
            EventBus.getDefault().post(new NewStockChangeSpacEvent());
        }
        selectTabByMarket();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb_h or rb_usa falls through to aIndex. The jump is not animated,
        // unlike the animated moves in selectTabByMarket.
        if (checkedId == R.id.rb_h) {
            currentPosition = 0;
            vp.setCurrentItem(currentPosition, false);
        } else if (checkedId == R.id.rb_usa) {
            currentPosition = usaIndex;
            vp.setCurrentItem(currentPosition, false);
        } else {
            currentPosition = aIndex;
            vp.setCurrentItem(currentPosition, false);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_search) {
            // Builds the default page on the cloud H5 host with the navigation bar hidden. The
            // isIxneLia8 branch replaces only the path, keeping the same host.
            String common_url = new UrlBuilder().setHost(ServerManager.getInstance().getFinalCouldH5Server()).setPath("AIPO/ProsperityIndex/?hideNavBar=1").build();
            if (BaseConfig.isIxneLia8()) {
                String host = ServerManager.getInstance().getFinalCouldH5Server();
                String path = "inter-popularity/?hideNavBar=1";
                common_url = new UrlBuilder()
                        .setHost(host).setPath(path).build();
            }

            // The web activity is opened with the URL built above and true as its last argument.
            BaseRouteService.MutualMarketWebActivityIntentMe(context, common_url, true);
        } else if (id == R.id.common_back) {
            finish();
        }

    }

    /**
     * A state pager adapter reading the activity's fragment list through the static accessor. Its
     * count therefore equals however many pages initFragments added, from one to three.
     */
    public class NewStockCommonAdapter extends FragmentStatePagerAdapter {
        public NewStockCommonAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return getFragments(NewStockCommonActivity.this).size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) getFragments(NewStockCommonActivity.this).get(position);
        }
    }

    public static List getFragments(NewStockCommonActivity activity) {
        return activity.fragments;
    }


    public static RadioGroup getTabRadioGroup(NewStockCommonActivity activity) {
        return activity.radioGroup;
    }

    @Override
    public void onResume() {
        super.onResume();
        //处理弹窗通知
        AppNoticesHelper.getInstance().showDialogByPage(this, 3);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismisses a showing popup and clears the reference, so that later checks find null.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

}
