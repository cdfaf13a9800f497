/*
 * Runs a two-page color-block chart screen: it wires a tab strip to a pager of empty pages, and
 * the screen shares a single set of chart views across both tabs. It also runs a horizontal fund
 * filter list, a flipper of rolling price rows, a day-range popup and a share header. The
 * constructor runs the init steps in a fixed order, and the public setters receive filter beans,
 * roll rows, header data and chart blocks. The fields pageType, selectedFilter, selectedPos, days
 * and showAll decide which reload is sent to the fragment and how the flipper and chart are
 * redrawn.
 */
package com.ixnelia.quotes.ark.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.base.PublisherBean;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.newstock.ViewUtils;
import com.velverio.market.service.market.response.GetUpsAndDowns;
import com.velverio.market.service.market.response.ResponseGetArkHomePage;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.activity.ARKActiveTradingLookDetailsActivity;
import com.ixnelia.quotes.ark.activity.ARKHoldChangeDetailsActivity;
import com.ixnelia.quotes.ark.activity.ARKMainActivity;
import com.ixnelia.quotes.ark.adapter.ARKFundListAdapter;
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean;
import com.ixnelia.quotes.ark.fragment.ARKMainFragment;
import com.ixnelia.quotes.ark.view.ChartColorBlock;
import com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding;
import com.ixnelia.quotes.databinding.ArkItemFundRollLayoutBinding;
import com.ixnelia.quotes.databinding.ColorBlockDatePopWindowBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.JyqViewHolder;
import unnamed.MarketTabConfig;
import unnamed.SimpleLoginFragment;
import unnamed.TradeSupport;

/**
 * Serves as its own listener for heat-map block taps and fund filter taps, so both callbacks read
 * and update the same selection fields.
 */
public class ARKHomeViewHolder implements ChartColorBlock.OnItemListener, ARKFundListAdapter.ItemClickListener {
    /**
     * Gives the sign-based color for change and price text in each flipper row.
     */
    public StockChgStyle chgStyle;
    // 涨跌颜色：0 是红涨绿跌，1 是绿涨红跌
    public int colorStyle = 0;
    public ARKMainActivity activity;
    public ARKMainFragment fragment;
    public Context context;
    public ArkColorBlockLayoutBinding binding;
    /**
     * Index of the current pager page, compared against ARK_HOLD_CHANGE and INITIATIVE_TRADING. It
     * is set from the constructor argument and then on every page selection, and read by
     * openDetails and by the share callback to pick the title.
     */
    public int pageType = 0;

    public static final int ARK_HOLD_CHANGE = 0;
    public static final int INITIATIVE_TRADING = 1;

    /**
     * The insertion order in initViews fixes page 0 as holding change and page 1 as active
     * trading, matching the two constants; the adapter's page count is this list's size.
     */
    public ArrayList<String > pageTitles = new ArrayList<>();

    public ColorBlockDatePopWindowBinding datePopBinding;

    /**
     * Index of the checked filter item. It starts at 0, so the first tap on item 0 is ignored as a
     * repeat; refreshRoll reads roll row selectedPos - 1 for a single fund.
     */
    public int selectedPos = 0;
    /**
     * Always one of 1, 5, 10, 20 or 60 when set through selectDays; the default 5 maps to index 1
     * in getDaysIndex.
     */
    public int days = 5;
    /**
     * An empty string means no fund filter, the "all" case.
     */
    public String selectedFilter = "";

    public SimpleLoginFragment datePopup;
    /**
     * Filled in initDatePopup in the same order as the getDaysIndex mapping, so an index picks the
     * matching option text.
     */
    public List<TextView> dayViews = new ArrayList<>();
    public List<PublisherBean> filterBeans;
    /**
     * True only while selectedFilter is empty; it chooses between flipping all rows and showing
     * one fixed row.
     */
    public boolean showAll = true;
    public ARKFundListAdapter fundAdapter;
    public List<GetUpsAndDowns.DataBean> rollDataList;
    public  JyqViewHolder shareHelper;
    /**
     * Cached chart data, indexed by getDaysIndex, so changing the day range redraws from this list
     * without a new load.
     */
    public List<ChartColorBlockBean> chartBlocks;

    /**
     * The order matters: initViews creates the pager adapter and fundAdapter, and initDatePopup
     * must create datePopup before bindListeners installs the click handler that uses it.
     */
    public ARKHomeViewHolder(ARKMainActivity activity, ARKMainFragment fragment, Context context,
                             ArkColorBlockLayoutBinding binding, int chartIndex){

        this.activity = activity;
        this.fragment = fragment;
        this.context = context;
        this.binding = binding;
        this.pageType = chartIndex;

        // The night and language flags are set on the binding before any view setup, so layout
        // expressions see them from the first bind.
        binding.setIsNight(MarketTabConfig.isNightSkin);
        binding.setIsEn(BaseConfig.isEn());

        initViews();
        initShareView();
        applyThemeColors();
        initDatePopup();
        bindListeners();
    }

    /**
     * Chooses the tab indicator, the selected and unselected text colors and the empty-state image
     * from the night-skin flag.
     */
    private void applyThemeColors() {
        if (MarketTabConfig.isNightSkin) {
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.color_BBB));
            binding.ivEmpty.setImageResource(R.drawable.base_empty_nodata_dark);
        } else {
            binding.ivEmpty.setImageResource(R.drawable.base_empty_nodata_light);
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
    }

    private void bindListeners() {
        binding.viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRouteService.ARKGatherListActivityIntentMe(context);
            }
        });

        // This listener is added after initViews has already called setCurrentItem, so the initial
        // page does not fire onPageSelected and does not trigger a load here.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The fragment's chartIndex is kept in step with pageType so the fragment knows
                // which page its next result is for.
                pageType = position;
                fragment.chartIndex = pageType;
                // Both branches show the same loading state; only the loader differs: chart data
                // for active trading, home data otherwise, each with the current filter. The chart
                // stays INVISIBLE until setChartData or showEmptyView runs.
                if (position == INITIATIVE_TRADING) {
                    fragment.loadChartData(selectedFilter);
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.chartColorBlock.setVisibility(View.INVISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.chartLayout.setVisibility(View.VISIBLE);
                    binding.chartBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.loadHomeData(selectedFilter);
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.chartColorBlock.setVisibility(View.INVISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.chartLayout.setVisibility(View.VISIBLE);
                    binding.chartBottomLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The same button toggles the day popup: a tap while it is open closes it, otherwise it
        // drops down below the label.
        this.binding.tvDays.setOnClickListener(v -> {
            if (datePopup.isShowing()) {
                datePopup.dismiss();
            } else {
                datePopup.showAsDropDown(binding.tvDays);
            }
        });

        this.binding.ivShare.setOnClickListener(new ShareClickListener());

        this.binding.tvLookDetails.setOnClickListener(v -> {
            openDetails(v);
        });

    }

    private void initViews(){

        // Reads the stored color preference; the default 0 means red for up and green for down,
        // which addRollItem uses to pick arrow drawables.
        colorStyle = JPreferences.getInstance(context).getInt("hzldfg", 0);
        chgStyle = new StockChgStyle(context);

        // 股票截屏（分享）初始化
        binding.shareHeader.shareTitleLayout.setVisibility(View.GONE);
        binding.shareHeader.setIsNight(MarketTabConfig.isNightSkin);
        binding.shareHeader.setIsEn(BaseConfig.isEn());

        // Titles must be added before the adapter is attached, since getCount reads this list.
        pageTitles.add(context.getString(R.string.chicangbiandong));
        pageTitles.add(context.getString(R.string.zhudongjiaoyi));

        // Every page is a blank Fragment; the pager only drives the tab strip, and content is
        // drawn in the shared chart views below it.
        binding.viewPager.setAdapter(new ChartViewpageAdapter(fragment.getChildFragmentManager()));
        binding.viewPager.setCurrentItem(pageType);
        // A limit of 2 covers both pages, so neither page's blank fragment is destroyed while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Marks the starting tab selected in the tab strip, since the pager's own setCurrentItem
        // ran before the strip was attached.
        binding.tabLayout.onPageSelected(pageType);
        binding.tabLayout.setSnapOnTabClick(true);

        final Animation in = AnimationUtils.loadAnimation(context, R.anim.ark_in);
        binding.viewFlipper.setInAnimation(in);
        final Animation out = AnimationUtils.loadAnimation(context, R.anim.ark_out);
        binding.viewFlipper.setOutAnimation(out);
        // Each rolling row stays on screen for 3000 ms before the next slides in.
        binding.viewFlipper.setFlipInterval(3000);

        VersionConfigUtils.setShareNeedVisibility(binding.ivShare);

        LinearLayoutManager topLayoutMana = new LinearLayoutManager(context);
        topLayoutMana.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvFund.setLayoutManager(topLayoutMana);

        // The adapter starts with no data; updateFilterBeans supplies the filter list later.
        fundAdapter = new ARKFundListAdapter(context, null);
        fundAdapter.setItemClickListener(this);
        binding.rvFund.setAdapter(fundAdapter);

        // initLayout needs the chart view's measured size, so it runs on the first layout pass;
        // the listener then removes itself so later layout passes do not repeat it.
        binding.chartColorBlock.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.chartColorBlock.initLayout();
                binding.chartColorBlock.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 点击色块回调
        binding.chartColorBlock.setOnItemListener(this);

    }

    private void openDetails(View v) {
        // 查看详情
        if (pageType == ARK_HOLD_CHANGE) {
            ARKHoldChangeDetailsActivity.intentMe(context, selectedFilter, days);
        } else {
            ARKActiveTradingLookDetailsActivity.intentMe(context, selectedFilter, days, 0);
        }
    }

    /**
     * Scrolls one item past the tapped fund so neighbors come into view. Example: with items 0 to
     * 4 visible (range 4), tapping 4 gives 4 + 0 >= 4, so it scrolls to 5. Tapping 2 gives 2 <= 4,
     * so it scrolls to 1. Nothing happens unless the layout manager is a LinearLayoutManager.
     */
    private void scrollFundList(int pos) {
        RecyclerView.LayoutManager layoutManager = binding.rvFund.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager targetLayoutManager = (LinearLayoutManager) layoutManager;
            int firstPos = targetLayoutManager.findFirstVisibleItemPosition();
            int lastPos = targetLayoutManager.findLastVisibleItemPosition();
            int range = lastPos - firstPos;
            if (pos + firstPos >= lastPos) {
                binding.rvFund.scrollToPosition(pos + 1);
            } else if (pos + firstPos <= range) {
                binding.rvFund.scrollToPosition(pos - 1);
            }
        }
    }

    /**
     * 基金筛选listener event
     * @param position
     * @param code
     * @param v
     */
    @Override
    public void onFundItemClick(int position, String code, View v) {
        // A tap on the already checked item is ignored, so no reload or redraw happens.
        if (selectedPos == position) {
            return;
        }
        // The "all" label maps to an empty filter; any other code is used as the filter keyword.
        selectedFilter = code.equals(context.getString(R.string.suoyou)) ? "" : code;
        selectedPos = position;
        // Clears every check and then checks the tapped item, keeping one selection. This requires
        // filterBeans to have been set through updateFilterBeans.
        for (PublisherBean bean : filterBeans) {
            bean.setCheck(false);
        }
        filterBeans.get(position).setCheck(true);
        fundAdapter.notifyDataSetChanged();
        scrollFundList(position);
        // The fragment's keyword and page fields are updated before the load call, so the results
        // match the new filter.
        fragment.keyword = selectedFilter;
        fragment.chartIndex = pageType;
        if (pageType == INITIATIVE_TRADING) {
            fragment.loadChartData(selectedFilter);
        } else {
            fragment.loadHomeData(selectedFilter);
        }
        // The flipper is rebuilt with the existing days value: all rows for an empty filter,
        // otherwise one row.
        if (selectedFilter.equals("")) {
            showAll = true;
        } else {
            showAll = false;
        }
        // 刷动态数据
        refreshRoll(showAll, days);
    }

    /**
     * Hides the loading view and the bottom row and shows the empty layout. The chart becomes
     * INVISIBLE rather than GONE, so it keeps its size.
     */
    public void showEmptyView() {
        binding.loadingView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.chartBottomLayout.setVisibility(View.GONE);
        binding.chartColorBlock.setVisibility(View.INVISIBLE);
    }

    /**
     * Sequences the share capture: it shows the header title, takes the snapshot after the shorter
     * delay, then hides the title after the longer delay.
     */
    public class ShareClickListener implements View.OnClickListener {

        /**
         * Exposes the outer holder so ShareNextCallback, a separate class, can read binding,
         * pageType, context and activity.
         */
        public final ARKHomeViewHolder holder = ARKHomeViewHolder.this;

        @Override
        public void onClick(View v) {
            // 分享，生成分享图
            binding.shareHeader.shareTitleLayout.setVisibility(View.VISIBLE);
            // The capture is scheduled before the hide step and with a shorter delay, so the
            // snapshot includes the title layout made visible just above.
            RxJavaUtils.delayTime(600, new ShareNextCallback(this));
            RxJavaUtils.delayTime(1200, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long data) {
                    binding.shareHeader.shareTitleLayout.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Maps days to a position in dayViews and chartBlocks: 5→1, 10→2, 20→3, 60→4. Both 1 and any
     * other value fall through to 0.
     */
    public final int getDaysIndex() {
        int index = 0;
        if (days == 5) {
            index = 1;
        } else if (days == 10) {
            index = 2;
        } else if (days == 20) {
            index = 3;
        } else if (days == 60) {
            index = 4;
        }
        return index;
    }

    /**
     * The share code depends on MarketApplication.isProduct. The trade-ring view is added only
     * when support says it is needed and the global close flag is off.
     */
    public void initShareView(){
        String code;
        if (! MarketApplication.isProduct) {
            code = "JYB00002HK";
        } else {
            code = "E001ARK";
        }
        if (TradeSupport.isTradeRingNeeded(context) && !ViewUtils.isCloseStockTradeRing) {
            // A ViewStub can be inflated only once, so the helper is created on the first call;
            // later calls only update its code.
            if(shareHelper == null) {
                ViewStub vs = binding.shareHeader.tradeRingStub.getViewStub();
                View v = vs.inflate();
                shareHelper = new JyqViewHolder(context, v, code);
            }
            shareHelper.setCode(code);
        }
    }

    @Override
    public void onItemListener(int pos, ChartColorBlockBean.DataBean data) {
        // A position of -1 carries no block and is ignored.
        if(pos == -1) {
            return;
        }
        // 热力图小块回调
        String itemCode = data.code;
        String name = data.name;

        // Blocks without a code cannot open details; the user gets a centered toast instead.
        if (TextUtils.isEmpty(itemCode)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        }

        // The first character of the code becomes m_type for the detail screen.
        String type = itemCode.length() > 0 ? itemCode.substring(0, 1) : "N";
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = itemCode;
        itemBaseInfo.m_name = name;
        itemBaseInfo.m_type = type;

        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), itemBaseInfo, 1);

    }

    /**
     * Reports whether the chart has data: with data the chart area and bottom row show; without it
     * the empty layout shows and the chart is made INVISIBLE.
     */
    @Override
    public void onisNullData(boolean isData) {
        // 包含数据回调方法
        if(isData) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.chartLayout.setVisibility(View.VISIBLE);
            binding.chartBottomLayout.setVisibility(View.VISIBLE);
            binding.chartColorBlock.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.chartLayout.setVisibility(View.GONE);
            binding.chartBottomLayout.setVisibility(View.GONE);
            binding.chartColorBlock.setVisibility(View.INVISIBLE);
        }
    }


    public class ChartViewpageAdapter extends FragmentStatePagerAdapter {
        public ChartViewpageAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * A new empty Fragment is returned for every position, since the pages carry no content of
         * their own.
         */
        @Override
        public Fragment getItem(int position) {
            return new Fragment();
        }

        //返回总共多少页
        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    public final void initDatePopup() {

        // Inflated with no parent; the popup then becomes its only container.
        datePopBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.color_block_date_pop_window, null, false);
        datePopBinding.setIsNight(MarketTabConfig.isNightSkin);

        // Focusable and outside-touchable, so a tap outside dismisses the popup.
        datePopup = SimpleLoginFragment.create().setContentView(datePopBinding.getRoot())
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDismissOnTouch(true)
                .apply();

        // Each option calls selectDays with its range; these five values are the only ones
        // getDaysIndex maps above 0, apart from 1.
        datePopBinding.tvOneDay.setOnClickListener(v -> selectDays(1));
        datePopBinding.tvFiveDays.setOnClickListener(v -> selectDays(5));
        datePopBinding.tvTenDays.setOnClickListener(v -> selectDays(10));
        datePopBinding.tvTwentyDays.setOnClickListener(v -> selectDays(20));
        datePopBinding.tvSixtyDays.setOnClickListener(v -> selectDays(60));

        dayViews.add(datePopBinding.tvOneDay);
        dayViews.add(datePopBinding.tvFiveDays);
        dayViews.add(datePopBinding.tvTenDays);
        dayViews.add(datePopBinding.tvTwentyDays);
        dayViews.add(datePopBinding.tvSixtyDays);
    }

    /**
     * Applies a day range: it rebuilds the flipper, highlights the chosen option, closes the
     * popup, copies the option text to the label, and redraws from cached chartBlocks. Example: 20
     * gives index 3, so tvTwentyDays is highlighted and chartBlocks.get(3) is drawn. A non-null
     * chartBlocks must hold at least five entries.
     */
    public final void selectDays(int day) {
        days = day;
        refreshRoll(showAll, days);
        int daysIndex = getDaysIndex();
        // dayViews is filled in initDatePopup, so after construction this check passes.
        if (!dayViews.isEmpty()) {
            boolean isNight = MarketTabConfig.isNightSkin;
            int tvColorUnselect = ContextCompat.getColor(context, isNight ?
                    R.color.color_CCCCCC_or_EAEAEA : R.color.jyb_base_color_666);
            for (int i = 0; i < dayViews.size(); i++) {
                TextView tv = dayViews.get(i);
                if (i == daysIndex) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
                } else {
                    tv.setTextColor(tvColorUnselect);
                }
            }
            if (datePopup.isShowing()) {
                datePopup.dismiss();
            }
            binding.tvDays.setText(dayViews.get(daysIndex).getText());

            if (chartBlocks != null) {
                // The chart data for the chosen range is checked for emptiness before it is drawn;
                // an empty range shows the empty layout.
                if (chartBlocks.get(daysIndex).beanList.isEmpty()) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.chartColorBlock.setVisibility(View.GONE);
                    binding.chartBottomLayout.setVisibility(View.GONE);
                    binding.chartColorBlock.setVisibility(View.INVISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.chartLayout.setVisibility(View.VISIBLE);
                    binding.chartBottomLayout.setVisibility(View.VISIBLE);
                    binding.chartColorBlock.setVisibility(View.VISIBLE);
                    binding.chartColorBlock.setChartData(daysIndex, chartBlocks);
                }
            }
        }
    }

    /**
     * Builds one flipper row and appends it. The price change and arrow follow the given days,
     * while the price color follows the one-day change.
     */
    public final void addRollItem(GetUpsAndDowns.DataBean dataBean, int days) {
        // 传入dataBean 添加新的itemview
        ArkItemFundRollLayoutBinding view = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.ark_item_fund_roll_layout, null, false);
        view.setIsNight(MarketTabConfig.isNightSkin);
        view.tvTicker.setText(dataBean.ticker);
        // 判断是否展示当前股票数据
        if (!MarketDataAuthorityControl.isCanShowUSMarketData(dataBean.jybcode)) {
            view.tvChange.setText("--");
            view.tvPrice.setText("--");
            view.ivArrow.setVisibility(View.GONE);
            binding.viewFlipper.addView(view.getRoot());
            return;
        }
        // Only the field for the given range is parsed; any other days value leaves priceChg at 0.
        // A parsed value of 0 keeps the text "--"; a non-numeric string makes parseFloat throw
        // NumberFormatException.
        float priceChg = 0;
        String priceChgStr = "--";
        if (days == 1) {
            priceChg = Float.parseFloat(StringHelper.getValueNotNullReturnZero(dataBean.closingPriceOne));
            if (priceChg != 0) priceChgStr = StockUtil.formatValueWithUnitMarket(priceChg);
        } else if (days == 5) {
            priceChg = Float.parseFloat(StringHelper.getValueNotNullReturnZero(dataBean.closingPriceFive));
            if (priceChg != 0) priceChgStr = StockUtil.formatValueWithUnitMarket(priceChg);
        } else if (days == 10) {
            priceChg = Float.parseFloat(StringHelper.getValueNotNullReturnZero(dataBean.closingPriceTen));
            if (priceChg != 0) priceChgStr = StockUtil.formatValueWithUnitMarket(priceChg);
        } else if (days == 20) {
            priceChg = Float.parseFloat(StringHelper.getValueNotNullReturnZero(dataBean.closingPriceTwenty));
            if (priceChg != 0) priceChgStr = StockUtil.formatValueWithUnitMarket(priceChg);
        } else if (days == 60) {
            priceChg = Float.parseFloat(StringHelper.getValueNotNullReturnZero(dataBean.closingPriceSixty));
            if (priceChg != 0) priceChgStr = StockUtil.formatValueWithUnitMarket(priceChg);
        }
        chgStyle.setTextP(view.tvChange, priceChgStr);

        String closing = StringHelper.getValueNotNullReturnGG(dataBean.closingPrice);
        // A "--" result is kept as is; anything else is parsed and reformatted with the precision
        // for this stock's code.
        if (!closing.equals("--")) {
            float closePrice = Float.parseFloat(closing);
            closing = ReportBase.formatPrice(dataBean.jybcode, closePrice);
        }
        // 展示当日收盘优先展示一日收盘价
        float oneChg = Float.parseFloat(StringHelper.getValueNotNullReturnZero(dataBean.closingPriceOne));
        view.tvPrice.setText(closing);
        view.tvPrice.setTextColor(chgStyle.getColor(oneChg));

        // The arrow follows the sign of priceChg and is hidden at 0. Its color depends on
        // colorStyle: 0 shows red up and green down, any other value shows green up and red down.
        if (colorStyle == 0) {
            if (priceChg > 0) {
                view.ivArrow.setVisibility(View.VISIBLE);
                view.ivArrow.setImageResource(R.drawable.ark_up_red);
            } else if (priceChg == 0){
                view.ivArrow.setVisibility(View.GONE);
            } else {
                view.ivArrow.setVisibility(View.VISIBLE);
                view.ivArrow.setImageResource(R.drawable.ark_down_green);
            }
        }  else {
            if (priceChg > 0) {
                view.ivArrow.setVisibility(View.VISIBLE);
                view.ivArrow.setImageResource(R.drawable.ark_up_green);
            } else if (priceChg == 0) {
                view.ivArrow.setVisibility(View.GONE);
            } else {
                view.ivArrow.setVisibility(View.VISIBLE);
                view.ivArrow.setImageResource(R.drawable.ark_down_red);
            }
        }

        chgStyle.getColor(priceChg);
        binding.viewFlipper.addView(view.getRoot());
    }

    /**
     * Stores the list that onFundItemClick checks against, then passes it to the adapter if the
     * adapter already exists.
     */
    public void updateFilterBeans(List<PublisherBean> filter) {
        this.filterBeans = filter;
        if (fundAdapter != null) {
            fundAdapter.update(filterBeans);
        }
    }


    /**
     * A null or empty list is ignored, so the previous rows stay. New data always redraws with all
     * rows, even while a fund filter is active, and the showAll field is left unchanged.
     */
    public void setRollData(List<GetUpsAndDowns.DataBean> roll) {
        if (roll == null || roll.isEmpty()) {
            return;
        }
        this.rollDataList = roll;
        refreshRoll(true, days);
    }

    public void bindHomePage(ResponseGetArkHomePage.Databean pageData) {
        if (pageData != null) {
            // The server date is converted from yyyy-MM-dd to yyyy/MM/dd for the share header.
            String date = JDate.getFormatDate(StringHelper.getValueNotNull(pageData.date), "yyyy-MM-dd", "yyyy/MM/dd");
            binding.shareHeader.tvDate.setText(StringHelper.getValueNotNullReturnGG(date));

            String updateDate = JDate.getFormatDate(StringHelper.getValueNotNull(pageData.updateDate),
                    "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");
            // When the update time cannot be formatted, the row is hidden and its text set to
            // "--".
            if (TextUtils.isEmpty(updateDate)) {
                binding.shareHeader.updateTimeLayout.setVisibility(View.GONE);
                updateDate = "--";
            } else {
                binding.shareHeader.updateTimeLayout.setVisibility(View.VISIBLE);
            }
            binding.shareHeader.tvUpdateTime.setText(updateDate);

            String estimatedValue = ReportBase.formatBigNumKeepTwo(pageData.value, false, "", context);
            binding.shareHeader.tvValue.setText(estimatedValue);

            String shares = StringHelper.getValueNotNullReturnGG(pageData.shares);
            // The unit suffix is appended only to a real value, not to the "--" placeholder.
            if (!TextUtils.equals("--", shares)) {
                shares = shares + context.getString(R.string.jia);
            }
            binding.shareHeader.tvShares.setText(shares);
        }
    }

    /**
     * The data is cached first and the loading view is hidden in every case. A null or empty list
     * returns early, leaving the other views as they were.
     */
    public void setChartData(List<ChartColorBlockBean> beanList) {
        this.chartBlocks = beanList;
        binding.loadingView.setVisibility(View.GONE);
        if (chartBlocks == null || chartBlocks.isEmpty()) {
            return;
        }
        // The current range picks which block list is checked and drawn, the same way selectDays
        // does.
        int daysIndex = getDaysIndex();
        if (chartBlocks.get(daysIndex).beanList.isEmpty()) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.chartLayout.setVisibility(View.GONE);
            binding.chartBottomLayout.setVisibility(View.GONE);
            binding.chartColorBlock.setVisibility(View.INVISIBLE);

        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.chartLayout.setVisibility(View.VISIBLE);
            binding.chartBottomLayout.setVisibility(View.VISIBLE);
            binding.chartColorBlock.setVisibility(View.VISIBLE);
            binding.chartColorBlock.setChartData(daysIndex, chartBlocks);
        }
    }

    /**
     * Clears and refills the flipper. An empty or null roll list returns before anything is
     * stopped or removed, so the current rows stay.
     */
    public void refreshRoll(boolean showAll, int days) {
        if (rollDataList == null || rollDataList.isEmpty()) {
            return;
        }
        // Flipping is stopped before removeAllViews, so the flipper is not animating while its
        // children are removed.
        if (binding.viewFlipper.isFlipping()) {
            binding.viewFlipper.stopFlipping();
        }
        binding.viewFlipper.removeAllViews();
        // All rows are added and flipping starts; with one row or none it is stopped again, since
        // there is nothing to rotate.
        if (showAll) {
            for (int i = 0; i < rollDataList.size(); i++) {
                addRollItem(rollDataList.get(i), days);
            }
            if (binding.viewFlipper.isFlipping()) {
                binding.viewFlipper.stopFlipping();
            }
            binding.viewFlipper.startFlipping();
            if (rollDataList.size() <= 1) {
                binding.viewFlipper.stopFlipping();
            }
        } else {
            // Shows only the row at selectedPos - 1, which treats filter item 0 as "all". Example:
            // selectedPos 3 shows rollDataList[2]. This branch reads the days field rather than
            // the parameter, and every caller here passes that field.
            if (rollDataList.size() > selectedPos - 1)
                addRollItem(rollDataList.get(selectedPos - 1), this.days);
            if (binding.viewFlipper.isFlipping()) {
                binding.viewFlipper.stopFlipping();
            }
        }

    }
}
