/*
 * Shows a paged, sortable list of holding changes for a chosen market, fetched from a remote flow
 * service and re-fetched whenever the user changes the market tab, day range, sort column or pulls
 * to refresh. The launch intent picks the request type, the market variant and the layout mode;
 * onCreate must build the views, the dialog and the refresh layout before any listener or request
 * uses them. Every fetch goes through requestData, which reads the shared page, sort and range
 * state and, in its callback, either replaces or appends to holdChangeList depending on the
 * refresh and load-more flags set just before the call.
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
import com.ixnelia.quotes.databinding.MarketChangeActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketChangeAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketHoldChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Acts as the adapter's row-click listener, opening a stock detail page for the tapped item.
 */
public class MarketChangeActivity extends MarketBaseActivity implements MarketChangeAdapter.HoldChangeClickListener {
    /**
     * Used where an inner listener needs the activity itself as a context.
     */
    public MarketChangeActivity self = this;

    /**
     * Static, so the chosen sort column and direction outlive this instance and are shared by
     * every instance in the process; direction is 1 for ascending, -1 for descending.
     */
    public static int sortField = 1;
    public static int sortDirection = -1;
    /**
     * One-based index into titleViews of the header that currently shows a direction arrow.
     */
    public int lastSortField = 1;
    public Drawable sortUpDrawable, sortDownDrawable, sortCenterDrawable;

    public ArrayList<TextView> titleViews = new ArrayList<>();
    /**
     * One-based page number sent with each request; reset to 1 whenever the list is rebuilt and
     * increased by load-more.
     */
    public int page = 1;
    public int pageSize = 100;
    public boolean isLoadingMore = false;
    /**
     * Day range sent to the service, set from the radio group to 1, 5, 10, 20 or 60.
     */
    public int northSouthType = 1;
    public boolean isRefreshing = false;

    public LoadingDialog loadingDialog;
    public SmartRefreshHeaderView headerView;
    public SmartRefreshLayout refreshLayout;

    public List holdChangeList;
    public MarketChangeAdapter adapter;

    public boolean isZht;
    /**
     * Code sent to the service as a string; it comes from the launch extra "northSouthType", not
     * from the field of that name, and setMarketType recomputes it.
     */
    public int requestType = 1;
    private static final int SORT_DIRE_ASC = 1;
    private static final int SORT_DIRE_DESC = -1;
    /**
     * Tab index derived from requestType: 1 for the first tab, 2 for the second, 3 for the third.
     */
    public int marketType;
    /**
     * Largest and smallest percentage change across the whole loaded list, passed to the adapter
     * with the rows.
     */
    public Double maxPercentChange = 0d, minPercentChange = 0d;
    /**
     * A value of 3 shows all three market tabs; any other value hides the first one.
     */
    public int layoutMode = 2;
    public MarketChangeActivityBinding binding;

    private void addsTextviews() {
        titleViews.add(binding.holdChangeTitle);
    }

    /**
     * Picks the sort arrow drawables and the day-tab backgrounds by MarketTabConfig.isNightSkin,
     * and recolours the day tabs and the refresh header; it needs headerView, so it must run after
     * initView.
     */
    private void changeSkin() {
        tabChangeSkin(northSouthType);
        headerView.changeSkin();
        if (MarketTabConfig.isNightSkin) {
            sortUpDrawable = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterDrawable = getResources().getDrawable(R.drawable.icon_paixu_center_night);
            binding.tabOneDay.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.tabFiveDays.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tabTwentyDays.setBackgroundResource(R.drawable.street_goods_midnight_bg);
        } else {
            binding.tabOneDay.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabFiveDays.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabTwentyDays.setBackgroundResource(R.drawable.street_goods_midday_bg);
            sortUpDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);
        }
    }

    /**
     * Any direction other than ascending, including 0, gets the down arrow.
     */
    private Drawable getDirDrawable(int direction) {
        if (direction == SORT_DIRE_ASC) {
            return sortUpDrawable;
        }
        return sortDownDrawable;
    }

    /**
     * Must run after initView, because requestData shows loadingDialog, which initView creates.
     */
    private void initData() {
        sortDirection = SORT_DIRE_DESC;
        holdChangeList = new ArrayList();
        requestData();
    }

    /**
     * Needs refreshLayout, which initView assigns, so onCreate calls it after initView.
     */
    private void initListener() {
        binding.titleBar.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title depends on the variant and the market tab, e.g. the variant flag
                // false with marketType 3 gives the marketlist_tittle_ggts string.
                String title;
                if (isZht) {
                    title = (marketType == 2) ? context.getString(R.string.marketlist_tittle_hgt) : context.getString(R.string.marketlist_tittle_sgt);
                } else {
                    title = (marketType == 2) ? context.getString(R.string.marketlist_tittle_ggth) : (marketType == 3) ? context.getString(R.string.marketlist_tittle_ggts) : context.getString(R.string.market_ggts);
                }
                ShareParam param = new ShareParam();
                // Shares a screenshot of the content view taken at tap time, so the image matches
                // what is on screen.
                param.setOrgBitmap(JImageUtil.getCanvasShotView(binding.contentView));
                param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                param.setNeedTitleDate(false);
                param.setNeedMZSMInFoot(true);
                param.setNight(MarketTabConfig.isNightSkin);
                param.setTitleText(context.getString(R.string.bian_dong) + "-" + title);
                BaseRouteService.showTOPQRcodeShareDialog(self, param, null);
            }
        });
        binding.dayRangeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to a day count; an unknown id leaves the previous
                // value in place.
                if (checkedId == R.id.rb_yr) {
                    northSouthType = 1;
                } else if (checkedId == R.id.rb_wr) {
                    northSouthType = 5;
                } else if (checkedId == R.id.rb_ysr) {
                    northSouthType = 10;
                } else if (checkedId == R.id.rb_esr) {
                    northSouthType = 20;
                } else if (checkedId == R.id.rb_lsr) {
                    northSouthType = 60;
                }
                // Setting isRefreshing makes the callback clear the old rows before adding the new
                // first page, rather than appending.
                page = 1;
                isRefreshing = true;
                tabChangeSkin(northSouthType);
                requestData();
            }
        });


        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is enabled again here because an empty page during load-more disables
                // it.
                holdChangeList.clear();
                page = 1;
                MarketChangeActivity.this.refreshLayout.setEnableLoadMore(true);
                isRefreshing = true;
                requestData();
            }
        });

        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the fetch fails, onFailure undoes this increment so the next attempt asks for
                // the same page.
                page++;
                isLoadingMore = true;
                requestData();
            }
        });

    }


    /**
     * Derives marketType from requestType and sets the tab labels for the chosen variant, then
     * builds the list, the dialog and the refresh layout.
     */
    private void initView() {
        // Hidden by default and shown only in the three-tab layout.
        binding.firstTabLayout.setVisibility(View.GONE);
        if (isZht) {
            if (layoutMode == 3) {
                binding.firstTabText.setText(getString(R.string.zhong_hua_tong));
                binding.firstTabLayout.setVisibility(View.VISIBLE);
            }
            // Variant mapping: requestType 4 gives tab 1, 3 or 6 gives tab 3, and anything else
            // gives tab 2.
            marketType = (requestType == 4) ? 1 : (requestType == 3 || requestType == 6) ? 3 : 2;
            binding.secondTabText.setText(getString(R.string.marketlist_tittle_hgt));
            binding.thirdTabText.setText(getString(R.string.marketlist_tittle_sgt));

        } else {
            if (layoutMode == 3) {
                binding.firstTabText.setText(getString(R.string.market_ggts));
                binding.firstTabLayout.setVisibility(View.VISIBLE);
            }
            // Default mapping: requestType 1 gives tab 1, 2 or 5 gives tab 2, and anything else
            // gives tab 3.
            marketType = (requestType == 1) ? 1 : (requestType == 2
                    || requestType == 5) ? 2 : 3;
            binding.secondTabText.setText(getString(R.string.hu_gu_tong_hu2));
            binding.thirdTabText.setText(getString(R.string.hu_gu_tong_sheng2));
        }
        updateTabStyle(marketType);
        loadingDialog = new LoadingDialog(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Checked before initListener attaches the change listener, so selecting the default
        // one-day range here does not trigger a request.
        binding.dayRangeGroup.check(R.id.rb_yr);
        adapter = new MarketChangeAdapter(context, holdChangeList, false);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.statusView.bindView(binding.recyclerView);
        refreshLayout = binding.refreshLayout;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(CommViewUtils.getInstance().getClassicsFooter(context));
        // Called with false; the meaning of this library method is not visible here.
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Registers the single sortable header, which becomes index 0, so clickTitleSort only
        // works with position 1.
        addsTextviews();
    }


    /**
     * A dialog that is already showing is dismissed before it is shown again, so overlapping
     * requests end with one dialog on screen.
     */
    private void requestData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // The service receives 1 for ascending and 0 for anything else, e.g. sortDirection -1 is
        // sent as 0.
        int direction = 0;
        if (sortDirection == SORT_DIRE_ASC) {
            direction = 1;
        }

        MarketFlowService.getInstance14().getNorthSouthHoldChange(
                "", direction, requestType + "", page, pageSize, sortField, northSouthType, AccountUtils.getRequestSmart(context),
                new BaseCacheCallBack<ResponseMarketHoldChange>() {
                    @Override
                    public void onFinish(ResponseMarketHoldChange response, boolean useCache) {
                        List<ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean> beanList = response.getData().getHoldChangeVo3s();
                        String updatDate = response.getData().getUpdateDate();
                        binding.updateDate.setText(updatDate);
                        // The refresh flag is captured before it is reset below, so the
                        // scroll-to-top step still knows this response replaced the list.
                        boolean wasRefreshing = isRefreshing;
                        if (isRefreshing) {
                            holdChangeList.clear();
                        }
                        // An empty page while loading more means the end was reached, so further
                        // load-more is switched off; on a refresh an empty page just leaves the
                        // list empty.
                        if (beanList == null || beanList.isEmpty()) {
                            if (isLoadingMore)
                                refreshLayout.setEnableLoadMore(false);
                        } else {
                            holdChangeList.addAll(beanList);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        isLoadingMore = false;
                        isRefreshing = false;
                        // The range is taken over every accumulated row, not only the new page,
                        // e.g. rows of 1.5, -0.3 and 2.0 give a max of 2.0 and a min of -0.3.
                        if (holdChangeList != null && !holdChangeList.isEmpty()) {
                            List<Double> percentages = new ArrayList<>();
                            for (int i = 0; i < holdChangeList.size(); i++) {
                                percentages.add(((ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean) holdChangeList.get(i)).getHoldPercentChangeD());
                            }
                            maxPercentChange = Collections.max(percentages);
                            minPercentChange = Collections.min(percentages);
                            showSuccess();
                            adapter.setDataWithTotals(holdChangeList, maxPercentChange, minPercentChange);
                            if (wasRefreshing) {
                                binding.recyclerView.scrollToPosition(0);
                            }
                        } else {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        }

                        isLoadingMore = false;
                        isRefreshing = false;
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // Rolls back the page increment from load-more; a failed first page keeps
                        // page at 1.
                        if (isLoadingMore && page > 1) {
                            page--;
                        }
                        isLoadingMore = false;
                        isRefreshing = false;
                        // Both finish calls stop whichever indicator, pull or load-more, started
                        // this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Picks the empty-state image by BaseConfig.IS_NIGHT_SKIN before showing the given message.
     */
    private void showEmptyBlankView(String s) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.statusView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.statusView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.statusView.showEmpty(s);
    }

    private void showSuccess() {
        binding.statusView.showSuccess();
    }


    /**
     * Cycles the direction: 0 and 1 both become -1, -1 becomes 1, and any other value becomes 0.
     */
    private int switchSortDir(int dir) {
        switch (dir) {
            case 0:// 排序方向：0-不排序，1-升序，-1-降序,升序->降序
            case 1:
                return -1;
            case -1:
                return 1;
        }
        return 0;
    }

    /**
     * Colours only the 1, 5 and 20 day tabs; other values such as 0, 10 or 60 leave the tab text
     * colours as they were.
     */
    private void tabChangeSkin(int value) {
        int TAB_COLOR_NORMAL = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int TAB_COLOR_SELECTED = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int TAB_COLOR_TITLE_SELECTED = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);

        // At night the selected tab uses the lighter colour instead of the darker one.
        if (BaseConfig.IS_NIGHT_SKIN) {
            TAB_COLOR_SELECTED = TAB_COLOR_TITLE_SELECTED;
        }

        if (value == 1) {
            binding.tabOneDay.setTextColor(TAB_COLOR_SELECTED);
            binding.tabFiveDays.setTextColor(TAB_COLOR_NORMAL);
            binding.tabTwentyDays.setTextColor(TAB_COLOR_NORMAL);
        } else if (value == 5) {
            binding.tabOneDay.setTextColor(TAB_COLOR_NORMAL);
            binding.tabFiveDays.setTextColor(TAB_COLOR_SELECTED);
            binding.tabTwentyDays.setTextColor(TAB_COLOR_NORMAL);
        } else if (value == 20) {
            binding.tabOneDay.setTextColor(TAB_COLOR_NORMAL);
            binding.tabFiveDays.setTextColor(TAB_COLOR_NORMAL);
            binding.tabTwentyDays.setTextColor(TAB_COLOR_SELECTED);
        }
    }

    /**
     * Clicking the current column flips its direction, e.g. -1 becomes 1; clicking a new column
     * starts it descending and resets the old header's arrow to the neutral icon.
     */
    public void clickTitleSort(int position) {
        if (lastSortField != position) {
            sortDirection = SORT_DIRE_DESC;//初始化降序
            // Guards the one-based to zero-based conversion so a stored value of 0 would not index
            // -1.
            if (lastSortField - 1 >= 0) {
                titleViews.get(lastSortField - 1)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
            }
        } else {
            sortDirection = switchSortDir(sortDirection);
        }
        sortField = position;
        titleViews.get(position - 1)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDirection), null);
        // A new sort reorders the whole data set, so the list is replaced from the top rather than
        // appended.
        isRefreshing = true;
        requestData();
        // Updated only after the request starts, so the comparison above always sees the
        // previously sorted column.
        lastSortField = position;
    }

    /**
     * Starts the screen directly when logged in; otherwise it opens the login flow and starts the
     * same intent only if login succeeds. The extra keys must match the ones onCreate reads.
     */
    public static void launch(final Context context, final int northSouthType, final boolean isZht, int layoutSize) {
        if (AccountUtils.isLogin(context)) {
            Intent intent = new Intent(context, MarketChangeActivity.class);
            // NEW_TASK lets a non-activity context start this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("northSouthType", northSouthType);
            intent.putExtra("market_ZHT", isZht);
            intent.putExtra("size", layoutSize);
            context.startActivity(intent);
        } else {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4,
                    new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isLogin) {
                            if (isLogin) {
                                Intent intent = new Intent(context, MarketChangeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("northSouthType", northSouthType);
                                intent.putExtra("market_ZHT", isZht);
                                intent.putExtra("size", layoutSize);
                                context.startActivity(intent);
                            }
                        }
                    });
        }
    }


    /**
     * Reads the launch extras first, because initView derives marketType and the tab labels from
     * them, then runs the setup steps in the order their dependencies require.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        isZht = mIntent.getBooleanExtra("market_ZHT", false);
        requestType = mIntent.getIntExtra("northSouthType", 1);
        layoutMode = mIntent.getIntExtra("size", 2);
        binding = DataBindingUtil.setContentView(this, R.layout.market_change_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        setTitleBackPress();
        setStatusBarTheme();
        initView();
        // Passing 0 matches none of the colour branches in tabChangeSkin, so the day tabs keep
        // their layout colours until a range is chosen.
        tabChangeSkin(0);
        initListener();
        initData();
        // Runs last because it needs headerView from initView and recolours the day tabs after the
        // first selection.
        changeSkin();
        VersionConfigUtils.setShareNeedVisibility(binding.titleBar.ib_title_right);
    }


    /**
     * Opens the stock detail page for the tapped row, using its code and name and a fixed item
     * type.
     */
    @Override
    public void onHoldChangeClick(int position, ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean bean, View view) {
        ItemBaseInfo baseInfo = new ItemBaseInfo();
        baseInfo.m_itemcode = bean.getCode();
        baseInfo.m_name = bean.getName();
        baseInfo.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, baseInfo);
    }

    /**
     * In the three-tab layout exactly one of the three tabs is highlighted; in the two-tab layout
     * only marketType 2 or 3 changes the styling, so marketType 1 leaves the two visible tabs
     * unchanged.
     */
    public final void updateTabStyle(int marketType) {
        // The selected and normal colours and indicator backgrounds are picked by
        // MarketTabConfig.isNightSkin.
        int TAB_COLOR_SELECTED = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        int TAB_COLOR_NORMAL = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_night_858B96 : R.color.jyb_textcolor666);
        Drawable SELECTED_BG = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_ccc : R.drawable.market_tab_bg_333);
        Drawable NORMAL_BG = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_858b96 : R.drawable.market_tab_bg_666);

        if (layoutMode == 3) {
            binding.firstTabLayout.setVisibility(View.VISIBLE);
            if (marketType == 2) {
                binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.firstTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.secondTabText.setTextColor(TAB_COLOR_SELECTED);
                binding.thirdTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.firstTabIndicator.setBackground(NORMAL_BG);
                binding.secondTabIndicator.setBackground(SELECTED_BG);
                binding.thirdTabIndicator.setBackground(NORMAL_BG);
            } else if (marketType == 3) {
                binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.VISIBLE);
                binding.firstTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.secondTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.thirdTabText.setTextColor(TAB_COLOR_SELECTED);
                binding.firstTabIndicator.setBackground(NORMAL_BG);
                binding.secondTabIndicator.setBackground(NORMAL_BG);
                binding.thirdTabIndicator.setBackground(SELECTED_BG);
            } else {
                binding.firstTabIndicator.setVisibility(View.VISIBLE);
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.firstTabText.setTextColor(TAB_COLOR_SELECTED);
                binding.secondTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.thirdTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.firstTabIndicator.setBackground(SELECTED_BG);
                binding.secondTabIndicator.setBackground(NORMAL_BG);
                binding.thirdTabIndicator.setBackground(NORMAL_BG);
            }

        } else {
            binding.firstTabLayout.setVisibility(View.GONE);
            if (marketType == 2) {
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.secondTabText.setTextColor(TAB_COLOR_SELECTED);
                binding.thirdTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.secondTabIndicator.setBackground(SELECTED_BG);
                binding.thirdTabIndicator.setBackground(NORMAL_BG);
            } else if (marketType == 3) {
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.VISIBLE);
                binding.secondTabText.setTextColor(TAB_COLOR_NORMAL);
                binding.thirdTabText.setTextColor(TAB_COLOR_SELECTED);
                binding.secondTabIndicator.setBackground(NORMAL_BG);
                binding.thirdTabIndicator.setBackground(SELECTED_BG);
            }
        }
    }

    /**
     * Reverses the initView mapping: tab 2 gives requestType 5 for the variant or 2 otherwise, tab
     * 3 gives 6 or 3, and any other tab gives 4 or 1, then reloads from the first page.
     */
    public void setMarketType(int marketType) {
        int requestType;
        if (marketType == 2) {
            this.marketType = marketType;
            requestType = this.isZht ? 5 : 2;
        } else if (marketType == 3) {
            requestType = this.isZht ? 6 : 3;
            this.marketType = marketType;
        } else {
            requestType = this.isZht ? 4 : 1;
            this.marketType = marketType;
        }
        // Page and refresh flag must be reset before requestData reads them, so the new market
        // replaces the old rows instead of being appended to them.
        page = 1;
        isRefreshing = true;
        this.requestType = requestType;
        requestData();
        updateTabStyle(marketType);
    }
}
