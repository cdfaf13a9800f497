/*
 * Shows a US new-stock detail screen for the code and name passed in the launching intent. The
 * screen has a three-tab pager of NewStockBriefUSAFragment, NewStockNewsFragment1 and
 * NewStockAnalyseUSAFragment pages, a title built from name and code, a share button and a
 * trade-ring strip that scrolls recent ring messages. onCreate fills stockCode, stockName and the
 * static arguments bundle, then the tab titles, the pager, the ring views and the skin colors,
 * each step reading fields that an earlier one set. The ring strip is filled by an asynchronous
 * request whose callback stores tradeRingEnter and redraws the strip. A close tap records the code
 * in a static map, so the strip stays hidden for that code on later screens in the same process.
 */
package com.ixnelia.module_newstock.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evdevan.comm.db.utils.NativeDatabaseManger;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.newstockService.response.ResponseTradeRingEnter;
import com.velverio.market.view.marqueeview.CommMarqueeView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailUsaActivityBinding;
import com.ixnelia.module_newstock.fragment.NewStockAnalyseUSAFragment;
import com.ixnelia.module_newstock.fragment.NewStockBriefUSAFragment;
import com.ixnelia.module_newstock.fragment.NewStockNewsFragment1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.HomeMenuHelper;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.TradeSupport;

public class NewStockDetailUSAActivity extends MarketBaseActivity implements View.OnClickListener {
    public String stockCode;
    public String stockName;
    // 交易圈留言
    public ArrayList<View> flipperViews = new ArrayList<>();
    public RelativeLayout tradeRingMsgLayout;
    public RelativeLayout defaultEnterLayout;
    public ImageView closeImage;
    public TextView joinText;
    /**
     * Read from the intent extra "isListed", false when missing; it only decides whether
     * listedLayout is shown.
     */
    public boolean isListed;
    /**
     * Must be true for updateTradeRingItems to show messages; while it is false the default entry
     * is shown even when messages have arrived.
     */
    public boolean isDataReady;
    public CommMarqueeView marqueeView;
    /**
     * Static, so it outlives this activity: it maps a stock code to true once the ring's close
     * icon is tapped, and isClosedCode reads it at the next initTradeRing.
     */
    public static HashMap closedRingCodes = new HashMap();
    /**
     * Last response of the ring request; null until onDataSuccess runs.
     */
    public ResponseTradeRingEnter tradeRingEnter;

    /**
     * Keyed by pager position, so getFragment builds each page once and hands the same instance
     * back to the adapter after that.
     */
    public SparseArrayCompat fragmentCache = new SparseArrayCompat();
    /**
     * Returns the cached page or builds it: positions 0 and 2 receive the same static arguments
     * bundle holding stockCode and stockName, while position 1 receives only the code through
     * newInstance. The switch has no default, so a position outside 0 to 2 caches and returns
     * null; getCount keeps positions within the three titles.
     */
    public Fragment getFragment(int position) {
        Fragment result = (Fragment)this.fragmentCache.get(position);
        if(result != null) {
            return result;
        } else {
            switch(position) {
                case 0:
                    result = new NewStockBriefUSAFragment();
                    result.setArguments(arguments);
                    break;
                case 1:
                    result = NewStockNewsFragment1.newInstance(stockCode);
                    break;
                case 2:
                    result = new NewStockAnalyseUSAFragment();
                    result.setArguments(arguments);
            }

            this.fragmentCache.put(position, result);
            return result;
        }
    }

    /**
     * Filled by initTitle; its length of 3 also sets the pager's page count.
     */
    public String[] tabTitles = new String[3];

    public NewstockDetailUsaActivityBinding binding;
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Static and replaced by each initData call; the fragments read it as their arguments.
     */
    public static Bundle arguments;

    /**
     * Delegates page creation to getFragment and takes the count and titles from tabTitles, so the
     * pager, its tab labels and the cache all agree on three pages.
     */
    public class NewStockDetailsSlidePageAdapter extends FragmentPagerAdapter {
        public NewStockDetailsSlidePageAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return NewStockDetailUSAActivity.this.getFragment(position);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_detail_usa_activity);

        // The binding's night flag comes from MarketTabConfig, while the tab and title colors
        // below follow BaseConfig.IS_NIGHT_SKIN.
        binding.setIsNight(MarketTabConfig.isNightSkin);

        // initData must run before initView because the adapter's fragments read arguments and
        // stockCode, and initTitle must also run before it so tabTitles is filled when the tab
        // layout binds to the pager.
        initData();
        initTitle();
        initView();

        // initTradeRing assigns defaultEnterLayout and tradeRingMsgLayout, which changeskin
        // recolors, so it has to run first.
        initTradeRing();
        changeskin();
    }

    private void initData() {
        // Missing extras leave code and name null; a null name is then left out of the title.
        stockCode = getIntent().getStringExtra("code");
        stockName = getIntent().getStringExtra("name");
        isListed = getIntent().getBooleanExtra("isListed", false);

        arguments = new Bundle();
        arguments.putString("stockCode", stockCode);
        arguments.putString("stockName", stockName);
    }

    private void initView() {
        binding.titleBar.ib_title_left.setOnClickListener(this);
        binding.stockDetailEntry.setOnClickListener(this);
        pagerAdapter = new NewStockDetailsSlidePageAdapter(getSupportFragmentManager());
        // A limit of 2 with three pages keeps every page alive whichever tab is shown, so
        // switching tabs does not rebuild a fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Selects the first tab and runs its page-selected handling directly, so the first tab is
        // styled as selected without waiting for a page change.
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.onPageSelected(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The title is "name(code)" when a name is present, else only the formatted code; for
        // example, name Foo and formatted code FOO give "Foo(FOO)".
        String stockCode = StockUtil.getStockCode(this.stockCode);
        if(!TextUtils.isEmpty(this.stockName)) {
            stockCode = this.stockName + "(" + stockCode + ")";
        }

        binding.titleBar.setTitle(stockCode);
        if(BaseConfig.IS_NIGHT_SKIN) {
            binding.titleBar.ib_title_right.setImageResource(R.drawable.titlesharenight);
        } else {
            binding.titleBar.ib_title_right.setImageResource(R.drawable.titleshareday);
        }

        // The share icon stays visible if isTradeBook is true or the is_need_newstock_share
        // resource is true; it is hidden only when both are false.
        binding.titleBar.ib_title_right.setVisibility(View.VISIBLE);
        if(!MarketApplication.isTradeBook() && !this.getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)) {
            binding.titleBar.ib_title_right.setVisibility(View.GONE);
        }

        binding.titleBar.ib_title_right.setOnClickListener(this);
        if(this.isListed) {
            binding.listedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.listedLayout.setVisibility(View.GONE);
        }

        this.setStatusBarTheme();
    }

    /**
     * Night skin sets the selected, unselected, underline and indicator colors plus a fixed dark
     * background; day skin sets only the two text colors and leaves the rest to the layout. Both
     * ring layouts then get the base background for MarketTabConfig.isNightSkin.
     */
    public final void changeskin() {
        boolean isNightSkin = BaseConfig.IS_NIGHT_SKIN;
        if(isNightSkin) {
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_night_858B96));
            binding.tabLayout.setUnderlineColor(context.getResources().getColor(com.velverio.market.R.color.night_base_item_divide_color));
            binding.tabLayout.setIndicatorColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
            binding.backgroundLayout.setBackgroundColor(Color.parseColor("#0F131D"));
        } else {
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_666));
        }

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(defaultEnterLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(tradeRingMsgLayout, MarketTabConfig.isNightSkin);
    }

    public final void initTitle(){
        this.tabTitles[0] = this.context.getString(R.string.stock_f10_jk);
        this.tabTitles[1] = this.context.getString(R.string.tab_news);
        this.tabTitles[2] = this.context.getString(R.string.fen_xi);
    }

    /**
     * Hides the whole ring strip when the code was closed earlier or TradeSupport says the ring is
     * not needed; otherwise it shows the strip with the default entry, keeping the message layout
     * hidden until the request answers.
     */
    public final void initTradeRing() {
        tradeRingMsgLayout = (RelativeLayout) findViewById(R.id.jyqMsgLayout);
        defaultEnterLayout = (RelativeLayout) findViewById(R.id.rl_default_enter);
        if (isClosedCode(stockCode)) {
            binding.tradeRingLayout.setVisibility(View.GONE);
        } else {
            if (!TradeSupport.isTradeRingNeeded(this.context)) {
                binding.tradeRingLayout.setVisibility(View.GONE);
            }else{
                tradeRingMsgLayout.setVisibility(View.GONE);
                closeImage = (ImageView) findViewById(R.id.img_close);
                joinText = (TextView) findViewById(R.id.canyu);
                binding.tradeRingLayout.setVisibility(View.VISIBLE);
                defaultEnterLayout.setVisibility(View.VISIBLE);
                marqueeView = (CommMarqueeView) findViewById(R.id.queeView_trade_ring);

                // A tap anywhere on the strip opens the trading ring for this code.
                binding.tradeRingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeMenuHelper.openTradingRing(context, stockCode);
                    }
                });
                // Closing hides the strip at once and marks the code in the static map, so later
                // screens for it skip the strip.
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.tradeRingLayout.setVisibility(View.GONE);
                        closedRingCodes.put(stockCode, true);
                    }
                });
                // Cleared before the request so no old marquee items show while waiting.
                marqueeView.removeAllViews();
                NewStockApi.getInstance().getTradeRingEnter(stockCode, new MyBaseCallBack<ResponseTradeRingEnter>() {
                    @Override
                    public void onDataSuccess(ResponseTradeRingEnter bean) {
                        tradeRingEnter = bean;
                        updateTradeRingItems();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure the strip stays visible with only the default entry.
                        binding.tradeRingLayout.setVisibility(View.VISIBLE);
                        tradeRingMsgLayout.setVisibility(View.GONE);
                        defaultEnterLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Shows the strip and, when there is at least one message record and isDataReady is true,
     * replaces the marquee content with one item per record. Otherwise, and on any exception while
     * building, it falls back to the default entry.
     */
    public final void updateTradeRingItems() {
        binding.tradeRingLayout.setVisibility(View.VISIBLE);
        try {
            LogUtil.i("updateTradeRingItem", isDataReady+"");
            if(tradeRingEnter != null
                    && tradeRingEnter.data != null
                    && tradeRingEnter.data.messageRecord != null
                    && tradeRingEnter.data.messageRecord.size() > 0
                    && isDataReady){
                flipperViews.clear();
                tradeRingMsgLayout.setVisibility(View.VISIBLE);
                defaultEnterLayout.setVisibility(View.GONE);
                ResponseTradeRingEnter.DataBean dataBean = tradeRingEnter.data;
                String roomCount = dataBean.roomNum;
                // A missing room count shows as 0, so a null roomNum is formatted as 0 into
                // canyu_taolun.
                if (TextUtils.isEmpty(roomCount)){
                    roomCount = "0";
                }
                joinText.setText(String.format(getString(R.string.canyu_taolun), roomCount));
                NativeDatabaseManger.getChatRoomExitTime(null, stockCode);
                for(int i = 0; i < dataBean.messageRecord.size(); i++){
                    ResponseTradeRingEnter.DataBean.MessageRecord messageRecord = dataBean.messageRecord.get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.newstock_jyq_flipper_item, null);
                    TextView msg = (TextView) view.findViewById(R.id.tv_content);
                    ImageView imgPic = (ImageView) view.findViewById(R.id.img_user_pic);
                    // The first element's text is used only when present and non-empty; otherwise
                    // the item keeps the layout's own text.
                    if (messageRecord.elems != null
                            && messageRecord.elems.size() > 0
                            && messageRecord.elems.get(0).content != null
                            && !TextUtils.isEmpty(messageRecord.elems.get(0).content.text)){
                        msg.setText(messageRecord.elems.get(0).content.text);
                    }
                    ImageLoaderUtil.displayCircleCropImage(context, messageRecord.fromAccountHeadurl, imgPic);
                    flipperViews.add(view);
                }
                marqueeView.setIntervalTime(4 * 1000);		//设置停做间隔时间
                marqueeView.removeAllViews();
                // The interval above is 4000 ms between items.
                marqueeView.setViews(flipperViews);
                // With a single item there is nothing to rotate, so flipping is stopped after
                // setViews.
                if (flipperViews.size() == 1){
                    marqueeView.stopFlipping();
                }
            }else {
                tradeRingMsgLayout.setVisibility(View.GONE);
                defaultEnterLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            tradeRingMsgLayout.setVisibility(View.GONE);
            defaultEnterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleBar.ib_title_left.getId()) {
            finish();
        } else if (v.getId() == binding.stockDetailEntry.getId()) {
            MarketActivityStartUtils.startStockDetailActivity(context, stockName, stockCode, "mkt_us");
        } else if(v.getId() == binding.titleBar.ib_title_right.getId()){
            ShareParam param = new ShareParam();
            Bitmap bitmap = JImageUtil.captureActivityScreen(this);
            param.setOrgBitmap(bitmap);
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);

            BaseRouteService.showBottomQRcodeShareDialog(this, param,null);
        }
    }
    /**
     * Walks every entry and compares each key to code, returning the stored flag for the first
     * match and false when no key matches. Keys are cast to String and values to Boolean, which
     * holds because only stockCode and true are ever put.
     */
    public static boolean isClosedCode(String code) {
        if(closedRingCodes != null) {
            Iterator iterator = closedRingCodes.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if(((String)entry.getKey()).equals(code)) {
                    return ((Boolean)entry.getValue()).booleanValue();
                }
            }
        }

        return false;
    }
}
