/*
 * Shows a paged, sortable list of capital detail rows for one market type and period, fetched
 * through MarketFlowService and rendered by MarketMoneyFlowAdapter. onCreate reads the launch
 * extras, builds the views, applies the skin, wires the listeners and then starts the first load.
 * Each user action (market tab, 1/5/20-day period, sort header, pull-to-refresh, load-more)
 * adjusts pageNo, shouldReset and isLoadingMore and then calls loadData. The loadData callback
 * merges the page into the items list, which is the same list the adapter was built over and is
 * refreshed with.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketMoneyFlowActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketMoneyFlowAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyFlow;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.LoginNavigator;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MarketMoneyFlowActivity extends MarketBaseActivity implements MarketMoneyFlowAdapter.MarketMoneyFlowItemClickListener {
    public MarketMoneyFlowActivityBinding binding;
    public boolean isTraditional;
    /**
     * 1-based tab index (1, 2 or 3) that drives updateTabStyle and the share title; changeTab and
     * initView translate it to and from northSouthType.
     */
    public int selectedTab;
    public MarketMoneyFlowActivity self = this;
    /**
     * 1-based sort column, used both as an index into sortTextViews (after subtracting 1) and,
     * remapped, as the server sort column.
     */
    public int sortColumn = 1;
    /**
     * Static, so the value is shared by every instance of this screen; initData resets it to -1 on
     * each creation. -1 and 0 show the down arrow and request direction 0, while 1 shows the up
     * arrow and requests 1.
     */
    public static int sortDirection = -1;
    public int lastSortColumn = 1;
    /**
     * Holds the two sortable header TextViews in column order, so column 1 maps to index 0 and
     * column 2 to index 1.
     */
    public ArrayList sortTextViews = new ArrayList();

    public MarketMoneyFlowAdapter adapter;

    /**
     * Shared with the adapter; pages are appended here and the list is cleared only on a reset.
     */
    public List items = new ArrayList<>();
    public int pageNo = 1;
    public int pageSize = 100;
    /**
     * True only while a load-more request is in flight: it suppresses the loading dialog, lets an
     * empty page disable further load-more, and makes a failure roll pageNo back.
     */
    public boolean isLoadingMore = false;
    public SmartRefreshHeaderView headerView;

    private void addsTextviews() {
        sortTextViews.add(binding.firstSortTitle);
        sortTextViews.add(binding.secondSortTitle);
    }

    private void changeSkin() {
        // Needs headerView and binding, so this can run only after initView has created them.
        tabChangeSkin(period);
        headerView.changeSkin();
        // The sort arrow drawables are assigned only here, which is why changeSkin must run before
        // any header click uses getDirDrawable or sortCenterDrawable.
        if (MarketTabConfig.isNightSkin) {
            sortUpDrawable = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterDrawable = getResources().getDrawable(R.drawable.icon_paixu_center_night);

            binding.oneDayTab.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.fiveDayTab.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.twentyDayTab.setBackgroundResource(R.drawable.street_goods_midnight_bg);
        } else {
            binding.oneDayTab.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.fiveDayTab.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.twentyDayTab.setBackgroundResource(R.drawable.street_goods_midday_bg);
            sortUpDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);
        }
    }

    /**
     * When true, the next successful response replaces the list instead of appending to it and
     * scrolls back to the top.
     */
    public boolean shouldReset = false;
    /**
     * Server market type. In standard mode it is 1, 2 or 3; in traditional mode it is 4, 5 or 6
     * (see changeTab).
     */
    public int northSouthType = 1;
    public int size = 2; //tab 个数：3 或 2
    public Drawable sortUpDrawable;
    public Drawable sortDownDrawable;
    public Drawable sortCenterDrawable;
    public SmartRefreshLayout refreshLayout;

    public LoadingDialog loadingDialog;

    private void loadData() {
        // Dismissing first keeps a single dialog on screen when a new request starts before the
        // previous one finishes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!isLoadingMore){
            loadingDialog.show();
        }
            // Collapses the three local states to the two the server takes: only 1 becomes 1; -1
            // and 0 both become 0.
            int direction = sortDirection != 1 ? 0 : 1;
        // Header column 2 is requested as server column 3; column 1 is sent unchanged. Example:
        // clicking the second header once sends realSortCol 3 with direction 0.
        int realSortCol = sortColumn == 2 ? 3 : sortColumn;
        MarketFlowService.getInstance14().getNorthSouthCapitalDetail("", direction, "" + northSouthType, pageNo, pageSize, realSortCol, period, AccountUtils.getRequestSmart(context), new BaseCacheCallBack<ResponseMoneyFlow>() {
            @Override
            public void onFinish(ResponseMoneyFlow entity, boolean isCache) {
                List<ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean> allFlowbeans = entity.getData().getNorthSouthCapitalDetailVos();
                binding.updateDateText.setText(entity.getData().getUpdateDate());
                // Clearing again here covers resets that did not come from pull-to-refresh (tab,
                // period or sort changes), and re-enables load-more that an earlier empty page may
                // have turned off.
                if (shouldReset) {
                    items.clear();
                    refreshLayout.setEnableLoadMore(true);
                }
                // An empty page during load-more calls setEnableLoadMore(false); pull-to-refresh calls setEnableLoadMore(true)
                // again before reloading from page 1.
                if (allFlowbeans == null || allFlowbeans.isEmpty()) {
                    if (isLoadingMore) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    items.addAll(allFlowbeans);
                }
                // Both finish calls run on every response, since the same callback serves refresh,
                // load-more and plain reloads.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // An empty list after merging shows the blank view, so a reset that returns no
                // rows also blanks the screen.
                if (items == null || items.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    adapter.updata(items);
                    if (shouldReset) {
                        binding.recyclerView.scrollToPosition(0);
                    }
                }
                // Both flags are cleared only after the response is applied, so the checks above
                // still see the state of the request that produced it.
                isLoadingMore = false;
                shouldReset = false;
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadingMore) {
                    // Rolls back the increment made by onLoadMore so the next load-more asks for
                    // the same page again; the rows already shown stay visible.
                    pageNo--;
                    isLoadingMore = false;
                } else {
                    // A failed first or reset load shows the same blank view as an empty result.
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Entry point for other screens. It passes the market type, the traditional flag and the tab
     * count (2 or 3) as extras that onCreate reads back.
     */
    public static void start(Context context, int northSouthType, boolean market_ZHT, int size) {
        if (!AccountUtils.isLogin(context)) {
            // When logged out, the screen opens only from the login callback after a successful
            // login. That path starts it with FLAG_ACTIVITY_NEW_TASK instead of the
            // clear-top/single-top flags used below.
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isLogin) {
                    if (isLogin) {
                        Intent mIntent = new Intent(context, MarketMoneyFlowActivity.class);
                        mIntent.putExtra("northSouthType", northSouthType);
                        mIntent.putExtra("market_ZHT", market_ZHT);
                        mIntent.putExtra("size", size);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    }
                }
            });
            return;
        }
        Intent mIntent = new Intent(context, MarketMoneyFlowActivity.class);
        mIntent.putExtra("northSouthType", northSouthType);
        mIntent.putExtra("market_ZHT", market_ZHT);
        mIntent.putExtra("size", size);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(mIntent);
    }

    /**
     * Only direction 1 gets the up arrow; -1, 0 and any other value get the down arrow.
     */
    private Drawable getDirDrawable(int direction) {
        Drawable drawable = sortDownDrawable;
        if (direction == 1) {
            drawable = sortUpDrawable;
        }
        return drawable;
    }

    private void initData() {
        // Resets the static direction that a previous instance may have left changed, so every
        // opening starts descending.
        sortDirection = -1;
        loadData();
    }

    private void initListener() {
        binding.titleBar.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title follows selectedTab. In traditional mode tab 2 gets the hgt
                // title, tab 3 the sgt title and tab 1 the first tab's title.
                String typeStr = "";
                if (isTraditional) {
                    typeStr = selectedTab == 2 ? context.getString(R.string.marketlist_tittle_hgt) : selectedTab == 3 ? context.getString(R.string.marketlist_tittle_sgt) : context.getString(R.string.zhong_hua_tong);
                } else {
                    typeStr = selectedTab == 2
                            ? context.getString(R.string.marketlist_tittle_ggth)
                            : selectedTab == 3 ? context.getString(R.string.marketlist_tittle_ggts) : context.getString(R.string.market_ggts);
                }
                ShareParam param = new ShareParam();
                param.setOrgBitmap(JImageUtil.getCanvasShotView(binding.contentLayout));
                param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                param.setNeedTitleDate(false);
                param.setNeedMZSMInFoot(true);
                param.setNight(MarketTabConfig.isNightSkin);
                param.setTitleText(context.getString(R.string.tab_money_flow)+"-"+typeStr);
                BaseRouteService.showTOPQRcodeShareDialog(self, param, null);
            }
        });

        binding.periodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yr) {
                    period = 1;
                } else if (checkedId == R.id.rb_wr) {
                    period = 5;
                } else if (checkedId == R.id.rb_esr) {
                    period = 20;
                }
                // A period change restarts paging from page 1 and replaces the list. This listener
                // is registered after initView checks rb_yr, so that initial check does not
                // trigger an extra request.
                pageNo = 1;
                shouldReset = true;
                tabChangeSkin(period);
                loadData();
            }
        });
        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.T(new OnRefreshListener() {     //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing here empties the list before the request returns; shouldReset then
                // makes onFinish clear it again and scroll to the top.
                items.clear();
                pageNo = 1;
                MarketMoneyFlowActivity.this.refreshLayout.setEnableLoadMore(true);
                shouldReset = true;
                loadData();
            }
        });
        refreshLayout.S(new OnLoadMoreListener() {     //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onFailure decrements it back if the page fails.
                pageNo++;
                isLoadingMore = true;
                loadData();
            }
        });
    }

    private void initView() {
        // The first tab stays hidden unless three tabs were requested (size == 3).
        binding.firstTabLayout.setVisibility(View.GONE);
        if (isTraditional) {
            if (size == 3) {
                binding.firstTabText.setText(getString(R.string.zhong_hua_tong));
                binding.firstTabLayout.setVisibility(View.VISIBLE);
            }
            // Maps the incoming market type back to a tab. In traditional mode 4 gives tab 1, 3 or
            // 6 gives tab 3, and anything else gives tab 2.
            switch (northSouthType) {
                case 4:
                    selectedTab = 1;
                    break;
                case 3:
                case 6:
                    selectedTab = 3;
                    break;
                default:
                    selectedTab = 2;
            }
            binding.secondTabText.setText(getString(R.string.marketlist_tittle_hgt));
            binding.thirdTabText.setText(getString(R.string.marketlist_tittle_sgt));
        } else {
            binding.firstTabLayout.setVisibility(View.GONE);
            if (size == 3) {
                binding.firstTabText.setText(getString(R.string.market_ggts));
                binding.firstTabLayout.setVisibility(View.VISIBLE);
            }
            // In standard mode 1 gives tab 1, 2 or 5 gives tab 2, and anything else gives tab 3.
            switch (northSouthType) {
                case 1:
                    selectedTab = 1;
                    break;
                case 2:
                case 5:
                    selectedTab = 2;
                    break;
                default:
                    selectedTab = 3;
                    break;
            }
            binding.secondTabText.setText(getString(R.string.hu_gu_tong_hu2));
            binding.thirdTabText.setText(getString(R.string.hu_gu_tong_sheng2));
        }
        updateTabStyle(selectedTab);
        // The dialog must exist before loadData runs, because loadData calls isShowing on it
        // unconditionally.
        loadingDialog = new LoadingDialog(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.periodGroup.check(R.id.rb_yr);

        // The adapter receives the same items list that loadData fills; updata is called with it
        // after each non-empty result.
        adapter = new MarketMoneyFlowAdapter(context, items, false);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        //初始化空白页；
        binding.blankView.bindView(binding.recyclerView);

        // loadData and the refresh listeners use this field, so it must be set before initListener
        // and initData run.
        refreshLayout = binding.refreshLayout;

        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter( CommViewUtils.getInstance().getClassicsFooter( context ));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.L(true);
        refreshLayout.N(false);
        refreshLayout.M(false);
        // Must run after binding is set; clickTitleSort indexes this list with col - 1.
        addsTextviews();
    }

    private void showEmptyBlankView(String errorMsg) {
        // Picks the empty-state image by BaseConfig.IS_NIGHT_SKIN, while the tab styling elsewhere
        // reads MarketTabConfig.isNightSkin.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.blankView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.blankView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.blankView.showEmpty(errorMsg);
    }

    private void showSuccess() {
        binding.blankView.showSuccess();
    }

    /**
     * Advances the arrow cycle: -1 becomes 1, 0 or 1 becomes -1, and any other value becomes 0.
     * Repeated clicks on one column therefore alternate between 1 and -1.
     */
    private int switchSortDir(int direction) { //切换升降标示
        int result = 0;
        switch (direction) {
            case -1:
                result = 1;
                break;
            case 0:
            case 1:
                result = -1;
                break;

        }
        return result;
    }

    public int period = 1; //统计时间周期, 1-1日，5-5日，20-20日，60-60日'

    private void tabChangeSkin(int period) {
        int selectColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int unSelectColor = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int nightSelectColor = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int nightunSelectColor = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);

        // In night skin the selected period text uses the ccc colour; the unselected colour is the
        // same in both skins.
        if (BaseConfig.IS_NIGHT_SKIN) {
            selectColor = nightunSelectColor;
        }
        if (period == 1) {
            binding.oneDayTab.setTextColor(selectColor);
            binding.fiveDayTab.setTextColor(unSelectColor);
            binding.twentyDayTab.setTextColor(unSelectColor);
        } else if (period == 5) {
            binding.oneDayTab.setTextColor(unSelectColor);
            binding.fiveDayTab.setTextColor(selectColor);
            binding.twentyDayTab.setTextColor(unSelectColor);
        } else if (period == 20) {
            binding.oneDayTab.setTextColor(unSelectColor);
            binding.fiveDayTab.setTextColor(unSelectColor);
            binding.twentyDayTab.setTextColor(selectColor);
        } else if (period == 60) {
            binding.oneDayTab.setTextColor(unSelectColor);
            binding.fiveDayTab.setTextColor(unSelectColor);
            binding.twentyDayTab.setTextColor(selectColor);
        }
    }

    /**
     * Called with 1, 2 or 3. Any value other than 2 or 3 is treated as tab 1, which maps to type 4
     * in traditional mode and type 1 otherwise. The tab then reloads from page 1 and replaces the
     * list.
     */
    public void changeTab(int tabType) {  //点击tab
        int type;
        if (tabType == 2) {
            selectedTab = tabType;
            type = isTraditional ? 5 : 2;
        } else if (tabType == 3) {
            selectedTab = tabType;
            type = isTraditional ? 6 : 3;
        } else {
            selectedTab = tabType;
            type = isTraditional ? 4 : 1;
        }
        pageNo = 1;
        shouldReset = true;
        northSouthType = type;
        loadData();
        updateTabStyle(tabType);
    }

    private void updateTabStyle(int tabType) { //tab更换样式
        int selectColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        int unSelectColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_night_858B96 : R.color.jyb_textcolor666);
        Drawable selectDrawable = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_ccc : R.drawable.market_tab_bg_333);
        Drawable unSelectDrawable = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_858b96 : R.drawable.market_tab_bg_666);
        // With three tabs, every tab's indicator, text colour and background is set. With two tabs
        // only the second and third are touched, so tabType 1 only hides the first tab layout.
        if(size==3){
            binding.firstTabLayout.setVisibility(View.VISIBLE);
            if (tabType == 2) {
                binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.firstTabText.setTextColor(unSelectColor);
                binding.secondTabText.setTextColor(selectColor);
                binding.thirdTabText.setTextColor(unSelectColor);
                binding.firstTabIndicator.setBackground(unSelectDrawable);
                binding.secondTabIndicator.setBackground(selectDrawable);
                binding.thirdTabIndicator.setBackground(unSelectDrawable);
            } else if (tabType == 3) {
                binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.VISIBLE);
                binding.firstTabText.setTextColor(unSelectColor);
                binding.secondTabText.setTextColor(unSelectColor);
                binding.thirdTabText.setTextColor(selectColor);
                binding.firstTabIndicator.setBackground(unSelectDrawable);
                binding.secondTabIndicator.setBackground(unSelectDrawable);
                binding.thirdTabIndicator.setBackground(selectDrawable);
            } else {
                binding.firstTabIndicator.setVisibility(View.VISIBLE);
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.firstTabText.setTextColor(selectColor);
                binding.secondTabText.setTextColor(unSelectColor);
                binding.thirdTabText.setTextColor(unSelectColor);
                binding.firstTabIndicator.setBackground(selectDrawable);
                binding.secondTabIndicator.setBackground(unSelectDrawable);
                binding.thirdTabIndicator.setBackground(unSelectDrawable);
            }
        }else{
            binding.firstTabLayout.setVisibility(View.GONE);
            if (tabType == 2) {
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.secondTabText.setTextColor( selectColor );
                binding.thirdTabText.setTextColor( unSelectColor );
                binding.secondTabIndicator.setBackground( selectDrawable );
                binding.thirdTabIndicator.setBackground( unSelectDrawable );
            } else if (tabType == 3) {
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.VISIBLE);
                binding.secondTabText.setTextColor( unSelectColor );
                binding.thirdTabText.setTextColor( selectColor );
                binding.secondTabIndicator.setBackground( unSelectDrawable );
                binding.thirdTabIndicator.setBackground( selectDrawable );
            }
        }
    }

    @Override
    public void onItemClick(int position, ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean entity, View v) {
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = entity.getCode();
        itemBaseInfo.m_name = entity.getName();
        itemBaseInfo.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
    }

    /**
     * Col must be 1 or 2 to index sortTextViews. Example: on column 1, clicking column 2 sets
     * direction -1, resets column 1 to the centre icon, shows the down arrow on column 2 and
     * reloads sorted by server column 3. Clicking column 2 again flips it to 1 (up).
     */
    public void clickTitleSort(int col) {//点击表头
        if (lastSortColumn != col) {
            sortDirection = -1;
            if (lastSortColumn - 1 >= 0) {
                ((TextView) sortTextViews.get(lastSortColumn - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
            }
        } else {
            sortDirection = switchSortDir(sortDirection);
        }
        this.sortColumn = col;
        ((TextView) sortTextViews.get(col - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDirection), null);
        shouldReset = true;
        loadData();
        // Updated after the request is issued, so the comparison above on the next click sees the
        // column that was active before it.
        lastSortColumn = col;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extras must be read before initView, which uses isTraditional, northSouthType and
        // size to label and select the tabs.
        isTraditional = intent.getBooleanExtra("market_ZHT", false);
        northSouthType = intent.getIntExtra("northSouthType", 1);
        size = intent.getIntExtra("size", 2);
        binding = DataBindingUtil.setContentView(this, R.layout.market_money_flow_activity);
        binding.setIsNight( BaseConfig.IS_NIGHT_SKIN );
        binding.setActivity(this);
        setTitleBackPress();
        setStatusBarTheme();
        // Order matters here. initView creates headerView, refreshLayout and loadingDialog,
        // changeSkin needs headerView, and initData's loadData needs all three plus the listeners
        // wired in between.
        initView();
        changeSkin();
        initListener();
        initData();
        // changeSkin is applied a second time after the first load has been started.
        changeSkin();
        VersionConfigUtils.setShareNeedVisibility( binding.titleBar.ib_title_right );
    }
}
