/*
 * Hosts a tabbed screen of trade detail, order (delegate) and price-split views for one stock,
 * with a live price header above the tabs. Launch extras are read in onCreate, the views are bound
 * and themed, and a fragment list is built whose length depends on the market, the grey flag and
 * the full-tick switch. A RadioGroup and a ViewPager mirror each other through two listeners. A
 * socket subscription is opened when RDS access allows it and is reopened on reconnect events.
 * Pushed ticks refresh the shared latest price mXJ, which also feeds the add-delegate page.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.event.ReConnectSocketEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.module.quotes.view.StockTopPriceView;
import com.velverio.market.service.marketSocketService.callback.RDSConnectBreakEvent;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.event.StockSocketTradeDetailEvent;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.TradeDelegateAddFragment;
import com.ixnelia.quotes.quotes.fragment.TradeDelegateModifyDeleteFragment;
import com.ixnelia.quotes.quotes.fragment.TradeDetailAndRestoreFragment;
import com.ixnelia.quotes.quotes.fragment.TradeDetailFragment;
import com.ixnelia.quotes.quotes.fragment.TradeSplitPriceFragment;
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketQuoteHelper;

/**
 * Acts as both the tab RadioGroup listener and the click listener for the title-bar buttons. Its
 * tab and page indices assume the page order built in addFragments.
 */
public class TradeDetailActivityNew extends StockBaseTopPriceActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Adapter created in initData. It holds the same list object as fragmentList rather than a
     * copy.
     */
    public TradeDetailPagerAdapter pagerAdapter;

    /**
     * Pages in ViewPager order. This is either four pages (detail, add delegate, modify/delete,
     * split price) or two (detail, split price).
     */
    public List fragmentList = new ArrayList();

    public ViewPager viewPager;
    public RadioGroup radioGroup;
    public RadioButton fenjiaRadio;
    public RadioButton mingxiRadio;
    public RadioButton weituoRadio;
    public RadioButton gaicheRadio;
    public ImageButton titleLeftButton;
    public ImageView titleRightButton;
    public ImageView subscribeSeatButton;
    public View bgLine;
    public View titleLine;
    public LinearLayout contentLayout;
    public RelativeLayout titleBarLayout;
    public TextView statusBarText;
    public StockTopPriceView topPriceView;

    /**
     * Read from the "grey" extra. 0 enables the HK full-tick pages, 1 marks the grey (anpan) mode
     * and also sets baseIsAnPan.
     */
    public int grey;

    /**
     * Board lot from the launch intent. 0 means the extra was absent, and the fragments then get
     * no "lot" argument.
     */
    public int lot;

    /**
     * Requested starting tab from the "type" extra: 0 detail, 1 delegate, 2 modify/delete,
     * anything else split price. It is also used directly as the initial page index.
     */
    public int type;

    /**
     * Copied into the base class's isNotFromStockDetail at the end of onCreate.
     */
    public boolean notFromStockDetail;
    public boolean showTeletext = true;
    /**
     * Both flags are refreshed on every connectSocket call. rdsSubscribed is read later on a
     * background thread to decide whether to register channels.
     */
    public boolean rdsConnected;
    public boolean rdsSubscribed;
    /**
     * Set only in the four-page layout. Otherwise it stays null, and push handlers skip the
     * reference-price update.
     */
    public TradeDelegateAddFragment addDelegateFragment;
    /**
     * Stays null until connectSocket sees an RDS connection, so requestItemChannels does nothing
     * before then.
     */
    public StockSocketManager socketManager;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化数据
     *
     */
    private void initData() {
        // Must run before addFragments, because the first page's arguments carry this flag as
        // "showteletext".
        showTeletext = MarketQuoteHelper.isAnpanTypeOutsideHK(MarketsConstants.getStockAndMarketType(mItemBaseInfo),stockCode);
        addFragments();
        // The list is filled before the adapter is built, so getCount already sees the final page
        // count.
        pagerAdapter = new TradeDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // The listener is attached before the check calls below. Each check therefore also runs
        // onCheckedChanged, which moves the pager.
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.setCurrentItem(0, true);
        // Picks the initially checked tab and bolds only that label. Each fallback goes to the
        // split-price tab when the requested page does not exist in the current layout.
        switch (type) {
            case 0://明细
                radioGroup.check(R.id.rb_mingxi);
                mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1://委托
                // In grey mode the delegate pages are not built, so a delegate request falls back
                // to the split-price tab.
                if(grey == 1) {
                    radioGroup.check(R.id.rb_fenjia);
                    mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else {
                    // Example: an HK stock with grey 0 and full tick on gets four pages, so type 1
                    // checks the delegate tab and lands on page 1.
                    if (ReportBase.isHKStock(mItemBaseInfo) && grey == 0 && FullTickConfig.isFullTick()) {
                        radioGroup.check(R.id.rb_weituo);
                        mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else{
                        radioGroup.check(R.id.rb_fenjia);
                        mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                break;
            // For a non-HK stock the list has two pages. Checking rb_fenjia asks for page 3, and
            // ViewPager clamps that to the last index, 1, which is the split-price page.
            case 2://改撤
                if (ReportBase.isHKStock(mItemBaseInfo) && grey == 0 && FullTickConfig.isFullTick()){
                    radioGroup.check(R.id.rb_gaiche);
                    mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else{
                    radioGroup.check(R.id.rb_fenjia);
                    mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                break;
            default:
                radioGroup.check(R.id.rb_fenjia);
                mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
        // Applied after the tab check. Without full tick, type 2 on a two-page list is clamped by
        // ViewPager to page 1, the split-price page.
        viewPager.setCurrentItem(type);
        // Added after the initial setup, so the setCurrentItem calls above do not trigger it.
        // RadioGroup.check with the id already checked does not call the listener again, so pager
        // and tabs do not bounce between each other.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a swiped-to page back to its tab. Only the four-page layout has pages 2 and
                // 3.
                if (position == 0) {
                    radioGroup.check(R.id.rb_mingxi);
                    mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (position == 1) {//1：委托页,2：改撤页,3：分价页
                    if (ReportBase.isHKStock(mItemBaseInfo) && grey == 0 && FullTickConfig.isFullTick()){
                        radioGroup.check(R.id.rb_weituo);
                        mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else {
                        radioGroup.check(R.id.rb_fenjia);
                        mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                } else if (position == 2) {
                    // Position 2 exists only when the four-page layout was built, and that layout
                    // requires full tick.
                    if (FullTickConfig.isFullTick()){
                        radioGroup.check(R.id.rb_gaiche);
                        mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }else {
                        radioGroup.check(R.id.rb_fenjia);
                        mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                }else if (position == 3) {
                    // In the four-page layout the split-price page is index 3, which matches the
                    // index onCheckedChanged uses for rb_fenjia.
                    radioGroup.check(R.id.rb_fenjia);
                    mingxiRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    fenjiaRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    gaicheRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    weituoRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Tab visibility: HK with grey 0 and full tick shows all four tabs. HK with grey 0 and no
        // full tick keeps the delegate tab, which then opens the full-tick purchase flow. Every
        // other case shows only detail and split price.
        if (ReportBase.isHKStock(mItemBaseInfo) && grey == 0) {
            if (!FullTickConfig.isFullTick()){
                gaicheRadio.setVisibility(View.GONE);
            }
        } else {
            weituoRadio.setVisibility(View.GONE);
            gaicheRadio.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views and title-bar clicks. It reads mItemBaseInfo, so onCreate must set it from
     * the intent first.
     */
    private void initView() {
        viewPager = findViewById(R.id.trade_detail_viewpager);
        bgLine = findViewById(R.id.line_bg);
        titleLine = findViewById(R.id.line_title);
        radioGroup = findViewById(R.id.trade_detail_radio_group);
        fenjiaRadio = findViewById(R.id.rb_fenjia);
        mingxiRadio = findViewById(R.id.rb_mingxi);
        weituoRadio = findViewById(R.id.rb_weituo);
        gaicheRadio = findViewById(R.id.rb_gaiche);
        contentLayout = findViewById(R.id.trade_detail_content);
        titleBarLayout = findViewById(R.id.rl_title_bar);
        statusBarText = findViewById(R.id.tv_status_bar);
        titleRightButton = findViewById(R.id.ib_title_right);
        subscribeSeatButton = findViewById(R.id.ib_subscribe);

        titleLeftButton = findViewById(R.id.ib_title_left);
        topPriceView = findViewById(R.id.stockpriceview);

        titleLeftButton.setOnClickListener(this);
        titleRightButton.setOnClickListener(this);

        // Hidden by default. Only HK stocks with full tick show the help button and the
        // seat-subscription button; the seat button keeps its layout visibility otherwise.
        titleRightButton.setVisibility(View.GONE);
        //只有开通FullTick才能看到港股的右上角按钮和席位订阅按钮
        if(ReportBase.isHKStock(mItemBaseInfo) && FullTickConfig.isFullTick()){
            titleRightButton.setVisibility(View.VISIBLE);
            subscribeSeatButton.setVisibility(View.VISIBLE);
        }

        subscribeSeatButton.setOnClickListener(this);

        // The four tab labels are set to 13 sp in English.
        if (BaseConfig.isEn()){
            fenjiaRadio.setTextSize(13);
            mingxiRadio.setTextSize(13);
            weituoRadio.setTextSize(13);
            gaicheRadio.setTextSize(13);
        }
    }

    /**
     * Colors the title bar, content background, divider lines and tab text for the night or day
     * skin chosen by BaseConfig.IS_NIGHT_SKIN. It must run after initView because it uses the
     * bound views.
     */
    private void applyTheme() {
        ChangeSkinUtils.getInstance(context).changeTitleBar(statusBarText, null, titleBarLayout, titleLeftButton);
        // Both color state lists are loaded up front, and one of them is applied to all four tabs
        // in the branch below.
        ColorStateList resNight = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
        ColorStateList resDay = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color);

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().changeTitleBarShuoMing(titleRightButton);

        CommViewKtKt.setImageSrcWithNightDay(subscribeSeatButton,R.drawable.stock_detail_subscribe_seat_night,R.drawable.stock_detail_subscribe_seat_day);

        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarText);
            bgLine.setBackgroundColor(Color.parseColor("#141925"));
            titleLine.setBackgroundColor(Color.parseColor("#0F141F"));

            fenjiaRadio.setTextColor(resNight);
            mingxiRadio.setTextColor(resNight);
            weituoRadio.setTextColor(resNight);
            gaicheRadio.setTextColor(resNight);

        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarText);
            bgLine.setBackgroundColor(Color.parseColor("#E8EBF3"));
            titleLine.setBackgroundColor(Color.parseColor("#EEEEF4"));
            fenjiaRadio.setTextColor(resDay);
            mingxiRadio.setTextColor(resDay);
            weituoRadio.setTextColor(resDay);
            gaicheRadio.setTextColor(resDay);
        }
    }

    public final void initStockTitle() {
    }

    /**
     * Builds the pages in the order the tab and page indices rely on. The detail page always comes
     * first and the split-price page always comes last.
     */
    private void addFragments() {
        // The HK full-tick, non-grey case gets the restore-capable detail page. Both branches pass
        // the same arguments, including "showteletext".
        if(FullTickConfig.isFullTick() && ReportBase.isHKStock(mItemBaseInfo)  && grey == 0){
            Fragment fragment = new TradeDetailAndRestoreFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("baseInfo", mItemBaseInfo);
            bundle.putFloat("preclose", m_preclose);
            bundle.putInt("grey", grey);
            bundle.putBoolean("showteletext",showTeletext);
            if (lot != 0) {
                bundle.putInt("lot",lot);
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }else {
            Fragment fragment = new TradeDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("baseInfo", mItemBaseInfo);
            bundle.putFloat("preclose", m_preclose);
            bundle.putInt("grey", grey);
            bundle.putBoolean("showteletext",showTeletext);
            if (lot != 0) {
                bundle.putInt("lot",lot);
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // One Bundle instance is shared by every later page. Unlike the first page, it has no
        // "showteletext".
        Bundle bundle = new Bundle();
        bundle.putParcelable("baseInfo", mItemBaseInfo);
        bundle.putFloat("preclose", m_preclose);
        bundle.putInt("grey", grey);
        if (lot != 0) {
            bundle.putInt("lot",lot);
        }
        // The add-delegate page starts with mXJ as its reference price, which is why onCreate sets
        // mXJ before initData.
        if(ReportBase.isHKStock(mItemBaseInfo)  && grey == 0 && FullTickConfig.isFullTick()){
            addDelegateFragment = new TradeDelegateAddFragment();
            addDelegateFragment.setRefPrice(mXJ);
            addDelegateFragment.setArguments(bundle);
            fragmentList.add(addDelegateFragment);
        }

        if(FullTickConfig.isFullTick() && ReportBase.isHKStock(mItemBaseInfo)  && grey == 0){
            Fragment fragment = new TradeDelegateModifyDeleteFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }


        // Added unconditionally, so it sits at index 1 of a two-page list or index 3 of a
        // four-page list.
        Fragment fragment = new TradeSplitPriceFragment();
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Launch extras are copied into fields before super.onCreate and before any view setup
        // that reads them. Missing numeric extras default to 0 and the boolean to false.
        Intent intent = getIntent();
        if (intent != null) {
            mItemBaseInfo = getIntent().getParcelableExtra("baseInfo");
            if (mItemBaseInfo != null) {
                stockCode = mItemBaseInfo.m_itemcode;
            }
            m_preclose = getIntent().getFloatExtra("preclose",0);
            grey = getIntent().getIntExtra("grey",0);
            type = getIntent().getIntExtra("type",0);
            notFromStockDetail = getIntent().getBooleanExtra("notFromStockDetail",false);
            lot = getIntent().getIntExtra("lot",0);
        }
        // Must come before setContentView and the view lookups that follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_activity_trade_detail_new);
        initView();
        if (mItemBaseInfo != null) {
            // Seeds the latest price from the snapshot before initData hands it to the
            // add-delegate page.
            mXJ = mItemBaseInfo.m_zxj;
        }
        // Grey value 1 marks anpan mode for the base class. Any other value, including the default
        // 0, clears it.
        baseIsAnPan = grey == 1;
        applyTheme();
        // Runs after initView and applyTheme because it attaches the adapter and listeners to the
        // already bound views.
        initData();
        initStockTitle();

        initTopPriceView(topPriceView, mItemBaseInfo);

        isNotFromStockDetail = notFromStockDetail;

        // Called last, so the socket callbacks and push handlers find the pages and views already
        // in place.
        connectSocket();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the same two channels that connectSocket registers. It does nothing if no
        // socket manager was obtained.
        requestItemChannels(stockCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER);

    }

    /**
     * Maps each tab to a page index: detail 0, delegate 1, modify/delete 2, split price 3. Index 3
     * is clamped by ViewPager to the last page when only two pages exist.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_mingxi) {
            viewPager.setCurrentItem(0,false);
            if (BaseConfig.IS_NIGHT_SKIN) {
            }

        } else if (checkedId == R.id.rb_fenjia) {
            viewPager.setCurrentItem(3,false);
            if (BaseConfig.IS_NIGHT_SKIN) {

            }
        } else if (checkedId == R.id.rb_weituo) {
            // This tab is visible without full tick only for HK with grey 0. There, tapping it
            // snaps back to the detail tab and opens the full-tick purchase screen instead of a
            // page.
            if (FullTickConfig.isFullTick()) {
                viewPager.setCurrentItem(1,false);
                if (BaseConfig.IS_NIGHT_SKIN) {

                }

            } else {
                // Re-checking the detail tab triggers this listener again, which keeps the pager
                // on page 0.
                viewPager.setCurrentItem(0,false);
                mingxiRadio.setChecked(true);
                weituoRadio.setChecked(false);
                BaseRouteService.MyAddValueServiceActivityIntentByFullTick(TradeDetailActivityNew.this,context);
            }
        } else if (checkedId == R.id.rb_gaiche) {
            viewPager.setCurrentItem(2,false);
            if (BaseConfig.IS_NIGHT_SKIN) {

            }
        }
    }


    /**
     * Serves the pages from fragmentList by index. Because the list is shared, it must not change
     * after the adapter is set.
     */
    public class TradeDetailPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments = new ArrayList<>();

        public TradeDetailPagerAdapter(FragmentManager fm,List fragmentList) {
            super(fm);
            // The field initializer is replaced by the caller's list, so both names refer to one
            // list.
            fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // A null or empty list reports zero pages instead of throwing.
            return  fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }
    }

    /**
     * Launches the screen with notFromStockDetail fixed to false. A null item leaves out "lot", so
     * the screen reads it as 0.
     */
    public static void startTradeDetail(Context context, ItemBaseInfo itemBaseInfo, ItemReport item, float preclose, int grey,int type) {
        Intent tradeDetailIntent = new Intent(context, TradeDetailActivityNew.class);
        tradeDetailIntent.putExtra("baseInfo", (android.os.Parcelable) itemBaseInfo);
        if (item != null) {
            tradeDetailIntent.putExtra("lot",item.m_lot);
        }
        tradeDetailIntent.putExtra("preclose",preclose);
        tradeDetailIntent.putExtra("grey",grey);
        tradeDetailIntent.putExtra("type",type);
        tradeDetailIntent.putExtra("notFromStockDetail",false);
        // setFlags replaces all flags rather than adding to them. When the context is not an
        // Activity, only FLAG_ACTIVITY_NEW_TASK remains and CLEAR_TOP is dropped.
        tradeDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof android.app.Activity)) {
            tradeDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(tradeDetailIntent);
    }

    /**
     * Same as startTradeDetail, but the caller chooses notFromStockDetail, which the screen later
     * copies into isNotFromStockDetail.
     */
    public static void startTradeDetailWithSource(Context context, ItemBaseInfo itemBaseInfo, ItemReport item, float preclose, int grey, int type,boolean notFromStockDetail) {
        Intent tradeDetailIntent = new Intent(context, TradeDetailActivityNew.class);
        tradeDetailIntent.putExtra("baseInfo", (android.os.Parcelable) itemBaseInfo);
        if (item != null) {
            tradeDetailIntent.putExtra("lot",item.m_lot);
        }
        tradeDetailIntent.putExtra("preclose",preclose);
        tradeDetailIntent.putExtra("grey",grey);
        tradeDetailIntent.putExtra("type",type);
        tradeDetailIntent.putExtra("notFromStockDetail",notFromStockDetail);
        tradeDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof android.app.Activity)) {
            tradeDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(tradeDetailIntent);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The help button opens a web page with argument 1. The subscribe
        // button opens the broker-seat setting for this stock with false as its last argument.
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.ib_title_right) {
            BaseRouteService.WebViewActivityIntentMeFullTick(context,1);
        } else if (id == R.id.ib_subscribe) {//跳转联动经纪席位设置
            BrokerSeatSubscribeUtils.INSTANCE.gotoSubscribeSeatSettingActivity(context,mItemBaseInfo,false);
        }
    }

    private void requestItemChannels(String stockCode, int push) {
        // A null manager means RDS was not connected when connectSocket last ran. In that case no
        // channel is registered or unregistered.
        if (socketManager != null) {
            socketManager.requestItemChannel(stockCode, push, StockSocketManager.ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT);
            // The full-tick channel call also passes this class's simple name, which the slight
            // snapshot call does not.
            socketManager.requestItemChannel(stockCode, push, StockSocketManager.ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE, TradeDetailActivityNew.class.getSimpleName());
        }
    }

    /*******************************   rds、socket 链接start  *******************************/
    public final void connectSocket(){
        // The permission checks are redone on every call, so a reconnect event picks up changed
        // RDS rights.
        rdsConnected = MarketDataAuthorityControl.isConnectRDS(stockCode);
        rdsSubscribed = MarketDataAuthorityControl.isSubscribeRDS(mItemBaseInfo);
        if(rdsConnected){
            // The manager exists only after RDS is confirmed, which is why requestItemChannels
            // guards against null.
            socketManager = StockSocketManager.getInstance(this);
            socketManager.connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean result) {
                    LogUtil.i("TradeDetailActivityNew", "订阅result" + result);
                    // Registration runs on a new thread after the connect callback, and only when
                    // the stock is RDS-subscribed. It happens even if result is false.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (rdsSubscribed) {
                                LogUtil.i("TradeDetailActivityNew", "订阅");
                                requestItemChannels(stockCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER);
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * RDS break, RDS login and network reconnect all end in connectSocket, which rechecks rights
     * and reconnects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSConnectBreakEvent(RDSConnectBreakEvent event) {
        LogUtil.i("TradeDetailActivityNew", "onRDSConnectBreakEvent");
        connectSocket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSLoginSuccessEvent(RDSLoginSuccessEvent event) {
        LogUtil.i("TradeDetailActivityNew", "onRDSLoginSuccessEvent");
        connectSocket();
    }

    /**
     * 网络重连时进入这里
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(ReConnectSocketEvent event){
        // Handles the general network reconnect and resubscribes through connectSocket.
        LogUtil.i("TradeDetailActivityNew", "网络连接重新订阅");
        connectSocket();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*******************************   rds、socket 链接end  *******************************/

    /*******************************   rds、socket 推送start  *******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeDetailReceive(StockSocketTradeDetailEvent event) {
        // Acts only when data may be shown for this stock, the event has the one receive type
        // tested here, and its code matches stockCode. TextUtils.equals keeps a null event code
        // from throwing.
        if (MarketDataAuthorityControl.isCanShowData(mItemBaseInfo) &&
                event.receiveType == 1000300 &&
                TextUtils.equals(event.stockCode, stockCode)) {
            LogUtil.i("TradeDetailActivityNew", "收到event");
            TradeTick tradeTick = event.tradeTick;
            if (tradeTick != null) {
                // Refreshes the shared latest price. Unlike the other push handler, it does not
                // forward the price to the add-delegate page.
                mXJ = tradeTick.m_price;
                initStockTitle();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeDetailReceive(StPushTradeTick event) {
        // Acts on a non-null tick for this stock when data display is allowed, then updates the
        // latest price.
        if (MarketDataAuthorityControl.isCanShowData(mItemBaseInfo) && event != null && event.code.equals(stockCode)) {
            mXJ = event.fPrice;
            // Non-null only in the four-page layout. It keeps the add-delegate page's reference
            // price in step with each tick.
            if(addDelegateFragment != null){
                addDelegateFragment.setRefPrice(mXJ);
            }
            initStockTitle();
        }
    }
}
