/*
 * Shows a paged ranking of stocks for two northbound or southbound connect markets, chosen by the
 * isZht flag and the northSouthType code, with two tabs, two sortable columns, pull-to-refresh and
 * a share action. Every reload goes through loadData, which asks MarketFlowService for one page of
 * pageSize rows starting at an absolute row index. It then writes that page into dataList, a list
 * of placeholder rows sized to the server's total. After each successful load and after each
 * scroll stop, scheduleRefresh reloads the page around firstVisiblePosition, so only the visible
 * part is kept current. Pausing or destroying the screen cancels that timer, and resuming reloads
 * once.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketUpBangActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketUpBangAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseUpBang;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import unnamed.LoginNavigator;
import unnamed.MarketFlowService;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.MarketTabConfig;

public class MarketUpBangActivity extends MarketBaseActivity implements MarketUpBangAdapter.OnUpBangClickListener {
    /**
     * Held so the anonymous click listener can pass the activity itself to the share dialog.
     */
    private MarketUpBangActivity self = this;
    private boolean isZht;
    private boolean firstTabActive;
    /**
     * Column index of the current sort, 1 or 2, matching titleViews at index - 1; it starts on the
     * second column, the same as the static sortType.
     */
    private int currentSortTab = 2;
    /**
     * Static, so every instance of this screen shares the sort settings; initData resets both to 2
     * and -1 each time the screen is created.
     */
    private static int sortType = 2;
    /**
     * -1 and 0 both request descending order in loadData, and only 1 requests ascending.
     */
    private static int sortDir = -1;
    private Drawable sortUpDrawable;
    private Drawable sortDownDrawable;
    private Drawable sortCenterDrawable;

    private ArrayList<TextView> titleViews = new ArrayList<>();

    private SmartRefreshLayout refreshLayout;
    private SmartRefreshHeaderView headerView;

    private MarketUpBangAdapter adapter;
    /**
     * Holds one entry per server row, so its size equals the reported total; rows not yet fetched
     * are empty placeholder beans.
     */
    private List<ResponseUpBang.DataBean.SouthChangeRanksVoBean> dataList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private MarketUpBangActivityBinding binding;

    /**
     * Absolute row index where the next automatic reload starts; it is set from the scroll
     * position and reset to 0 by tab switches, sort changes and pull-refresh.
     */
    private int firstVisiblePosition = 0;
    private int pageSize = 20;
    private boolean isLoading = false;
    private int pageIndex = 1;
    /**
     * When true, the next response clears the list and scrolls back to the top; onFinish sets it
     * back to false.
     */
    private boolean needReload = false;
    protected int northSouthType = 1;
    /**
     * Starts true so the first onResume does not repeat the load that onCreate already began.
     */
    private boolean isResumed = true;
    /**
     * False only for timer reloads, so background refreshes do not show the loading dialog.
     */
    private boolean showLoading = true;

    /**
     * Delay passed to scheduleRefresh once scrolling stops, before the visible rows are reloaded.
     */
    protected int scrollStopDelay = 1000;
    /**
     * Delay passed to scheduleRefresh after each successful load.
     */
    protected int autoRefreshInterval = 5000;
    private Disposable intervalDisposable;

    /**
     * Opens the screen at once when logged in; otherwise it runs the login flow and opens the
     * screen only if login succeeds. FLAG_ACTIVITY_NEW_TASK lets the start work from a context
     * that is not an Activity.
     */
    public static void intentMe(Context context, int northSouthType, boolean isZht) {
        if (AccountUtils.isLogin(context)) {
            Intent intent = new Intent(context, MarketUpBangActivity.class);
            intent.putExtra("market_ZHT", isZht);
            intent.putExtra("northSouthType", northSouthType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean b) {
                    if (b) {
                        Intent intent = new Intent(context, MarketUpBangActivity.class);
                        intent.putExtra("market_ZHT", isZht);
                        intent.putExtra("northSouthType", northSouthType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The market flag and type must be read before initView, because they decide which tab is
        // active and which labels are shown.
        Intent intent = getIntent();
        isZht = intent.getBooleanExtra("market_ZHT", false);
        northSouthType = intent.getIntExtra("northSouthType", 1);

        binding = DataBindingUtil.setContentView(this, R.layout.market_up_bang_activity);

        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);

        setTitleBackPress();
        setStatusBarTheme();

        // initView has to run before changeSkin and initListener, since it creates the header view
        // and sets the refresh layout field they use.
        initView();

        changeSkin();

        initListener();

        // initData starts the first load, which also schedules the first automatic refresh.
        initData();


        changeSkin();

        VersionConfigUtils.setShareNeedVisibility(binding.titleBar.ib_title_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isResumed = false;
        cancelRefreshTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer here ends background reloads while the screen is hidden; clearing
        // isResumed makes the next onResume reload.
        isResumed = false;
        cancelRefreshTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a pause, starting at the last saved scroll position.
        if (!isResumed) {
            isResumed = true;
            loadData(firstVisiblePosition);
        }
        isResumed = true;
    }

    private void initView() {
        // Picks the active tab from the type code: in the isZht mode the first tab is active
        // unless the code is 3 or 6, and otherwise it is active only for 2 or 5. With the default
        // code 1, isZht opens on the first tab and the other mode opens on the second.
        if (isZht) {
            firstTabActive = northSouthType != 3 && northSouthType != 6;
            binding.firstTabText.setText(getString(R.string.marketlist_tittle_hgt));
            binding.secondTabText.setText(getString(R.string.marketlist_tittle_sgt));
        } else {
            firstTabActive = northSouthType == 2 || northSouthType == 5;
            binding.firstTabText.setText(getString(R.string.hu_gu_tong_hu2));
            binding.secondTabText.setText(getString(R.string.hu_gu_tong_sheng2));
        }
        updateTabStyle(firstTabActive);
        loadingDialog = new LoadingDialog(context);

        RecyclerView recyclerView = binding.rankList;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MarketUpBangAdapter(context, dataList, false);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        binding.loadStatusView.bindView(binding.rankList);

        refreshLayout = binding.refreshLayout;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        addsTextviews();
    }

    /**
     * Order matters: clickTitleSort takes the column index minus one, so column 1 is tvRaiseSort
     * and column 2 is tvRank.
     */
    private void addsTextviews() {
        titleViews.add(binding.tvRaiseSort);
        titleViews.add(binding.tvRank);
    }

    private void initListener(){

        binding.titleBar.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title follows the active tab, and the image is a canvas capture of
                // shareContent as it is shown at that moment.
                String title;
                if (isZht) {
                    if (firstTabActive) title = context.getString(R.string.marketlist_tittle_hgt);
                    else title = context.getString(R.string.marketlist_tittle_sgt);
                } else {
                    if (firstTabActive) title = context.getString(R.string.marketlist_tittle_ggth);
                    else title = context.getString(R.string.marketlist_tittle_ggts);
                }
                ShareParam shareParam = new ShareParam();
                shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.shareContent));
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setNeedTitleDate(true);
                shareParam.setNeedMZSMInFoot(true);
                shareParam.setNight(MarketTabConfig.isNightSkin);
                shareParam.setTitleText(context.getString(R.string.market_increace_list) + "-" + title);
                BaseRouteService.showTOPQRcodeShareDialog(self, shareParam, null);
            }
        });

        // The pull-to-refresh handler empties the list, goes back to row 0 and reloads with the
        // dialog shown.
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                dataList.clear();
                firstVisiblePosition = 0;
                refreshLayout.setEnableLoadMore(true);
                needReload = true;
                showLoading = true;
                loadData(firstVisiblePosition);
            }
        });

        binding.rankList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only acts once scrolling has stopped, saving the top row and asking for a reload
                // of that area.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        firstVisiblePosition =  linearLayoutManager.findFirstVisibleItemPosition();
                        // Starts one row above the first visible row; for example, if row 10 is
                        // first visible the reload begins at row 9, while row 0 stays at 0.
                        if(firstVisiblePosition > 0) {
                            firstVisiblePosition = firstVisiblePosition - 1;
                        }
                        scheduleRefresh(scrollStopDelay);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Maps the tab to a type code, 5 or 6 in the isZht mode and 2 or 3 otherwise, then reloads
     * from row 0 with the dialog shown.
     */
    public void switchTab(boolean isFirstTabActive) {
        int northSouthTye;
        if (isFirstTabActive) {
            firstTabActive = true;
            if (isZht) northSouthTye = 5;
            else northSouthTye = 2;

        } else {
            if (isZht) northSouthTye = 6;
            else northSouthTye = 3;
            firstTabActive = false;
        }
        needReload = true;
        northSouthType = northSouthTye;
        showLoading = true;
        firstVisiblePosition = 0;
        loadData(firstVisiblePosition);
        updateTabStyle(isFirstTabActive);
    }

    private void updateTabStyle(boolean isFirstTabActive) {
        // Colors and indicator backgrounds follow MarketTabConfig.isNightSkin; the active tab gets
        // the stronger text color and its indicator is visible.
        int titleTextColorActive = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        int titleTextColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_night_858B96 : R.color.jyb_textcolor666);
        Drawable titleBgDrawableActive = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_ccc : R.drawable.market_tab_bg_333);
        Drawable titleBgDrawable = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_858b96 : R.drawable.market_tab_bg_666);

        if (isFirstTabActive) {
            binding.firstTabIndicator.setVisibility(View.VISIBLE);
            binding.secondTabIndicator.setVisibility(View.INVISIBLE);
            binding.firstTabText.setTextColor(titleTextColorActive);
            binding.secondTabText.setTextColor(titleTextColor);
            binding.firstTabIndicator.setBackground(titleBgDrawableActive);
            binding.secondTabIndicator.setBackground(titleBgDrawable);
        } else {
            binding.firstTabIndicator.setVisibility(View.INVISIBLE);
            binding.secondTabIndicator.setVisibility(View.VISIBLE);
            binding.firstTabText.setTextColor(titleTextColor);
            binding.secondTabText.setTextColor(titleTextColorActive);
            binding.firstTabIndicator.setBackground(titleBgDrawable);
            binding.secondTabIndicator.setBackground(titleBgDrawableActive);
        }
    }

    private void initData() {
        sortType = 2;
        sortDir = -1;
        loadData(firstVisiblePosition);
    }

    /**
     * Each call refreshes the prompt banner, shows the dialog unless this is a timer reload, and
     * requests pageSize rows from startIndex with the current sort, market type and permission
     * flag.
     */
    public final void loadData(int startIndex) {
        refreshPrompt();

        if (showLoading) {
            // Dismissing first restarts a dialog that an earlier load left open.
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            loadingDialog.show();
        }
        // For example, sortDir 1 sends 1, while sortDir -1 or 0 sends 0.
        int direction = sortDir == 1 ? 1 : 0;

        int users = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);

        // A stored power type of 1 sends haspower 0, any other value sends 1, and the isZht mode
        // always sends 0.
        int haspower = users == 1 ? 0:1;

        if (isZht) haspower = 0;

        MarketFlowService.getInstance().getNorthSouthChangeRank(direction, northSouthType + "", startIndex, pageSize,
                sortType, haspower, AccountUtils.getRequestSmart(context), new BaseCacheCallBack<ResponseUpBang>() {
                    @Override
                    public void onFinish(ResponseUpBang data, boolean formCache) {
                        // A reload empties the list so that the placeholder step below rebuilds it
                        // fully.
                        if (needReload) dataList.clear();
                        List<ResponseUpBang.DataBean.SouthChangeRanksVoBean> rankDataList;
                        ResponseUpBang.DataBean dataBean = null;
                        int total = 0;
                        if (data != null) dataBean = data.getData();
                        // A missing response, missing data or empty total counts as zero rows.
                        String totals = "0";
                        if (dataBean != null && !TextUtils.isEmpty(dataBean.getTotal())) {
                            totals = dataBean.getTotal();
                        }
                        total = Integer.parseInt(totals);

                        // Placeholders for every row so a page can be written at its absolute position
                        if (dataList.size() != total) {
                            // For example, a total of 57 gives 57 empty beans; a later page of 20
                            // at startIndex 19 fills rows 19 to 38 and leaves the others as
                            // placeholders.
                            dataList.clear();
                            for (int i = 0; i < total; i++) {
                                ResponseUpBang.DataBean.SouthChangeRanksVoBean responseUpUpBangRanks = new ResponseUpBang.DataBean.SouthChangeRanksVoBean();
                                dataList.add(responseUpUpBangRanks);
                            }
                        }

                        if (dataBean != null) rankDataList = dataBean.getSouthChangeRanksVo();
                        else rankDataList = null;

                        if (rankDataList == null || rankDataList.isEmpty()) {
                        } else {
                            int m = 0;
                            for (ResponseUpBang.DataBean.SouthChangeRanksVoBean item : rankDataList) {
                                int position = startIndex + m;
                                // Rows that fall outside the total are dropped, so a page that
                                // runs past the end never grows the list.
                                if (position >= 0 && position < dataList.size()) {
                                    dataList.set(position, item);
                                }
                                m++;
                            }
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A total of zero leaves the list empty and shows the no-data view instead
                        // of the adapter.
                        if (dataList == null || dataList.isEmpty()) {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        } else {
                            showSuccess();
                            // The adapter receives the whole placeholder list along with the
                            // total.
                            adapter.setRanks(dataList, total);
                            if(needReload){
                                binding.rankList.scrollToPosition(0);
                            }
                        }
                        isLoading = false;
                        needReload = false;
                        loadingDialog.dismiss();
                        // Reloading after each success keeps the visible rows current for as long
                        // as the screen stays resumed.
                        if (isResumed) scheduleRefresh(autoRefreshInterval);
                    }

                    @Override
                    public void onFailure(String exception) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        loadingDialog.dismiss();
                    }
                });
    }


    @Override
    public void onItemClick(int position, ResponseUpBang.DataBean.SouthChangeRanksVoBean responseUpBang, View view) {

        // Builds the minimum stock info from the clicked row to open its detail page.
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = responseUpBang.getCode();
        itemBaseInfo.m_name = responseUpBang.getName();
        itemBaseInfo.m_type = "A";

        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
    }

    /**
     * A new column resets to descending and puts the neutral icon back on the old column, while
     * clicking the same column again toggles the direction. For example, from column 2, clicking 1
     * gives descending on 1; clicking 1 again gives ascending, and a third click gives descending
     * again.
     */
    public void clickTitleSort(int index) {
        if (currentSortTab != index) {
            sortDir = -1;
            // The check skips resetting the icon when currentSortTab is 0 or less, since
            // titleViews has no entry at index -1.
            if (currentSortTab - 1 >= 0) {
                titleViews.get(currentSortTab - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
            }
        } else {
            sortDir = switchSortDir(sortDir);
        }

        sortType = index;
        // The sort drawables are set by changeSkin, which onCreate runs before any click can
        // arrive.
        titleViews.get(index - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDir), null);

        needReload = true;
        showLoading = true;
        firstVisiblePosition = 0;
        loadData(firstVisiblePosition);
        currentSortTab = index;
    }

    private Drawable getDirDrawable(int dir) {
        // Any direction other than 1, including 0, shows the down icon.
        return dir == 1 ? sortUpDrawable : sortDownDrawable;
    }

    /**
     * Cancels any pending timer first, so only one timer exists and each call sets a fresh delay;
     * the timer's callback reloads from firstVisiblePosition without the dialog.
     */
    public void scheduleRefresh(int delayTime) {
        cancelRefreshTimer();
        if (intervalDisposable == null) {
            intervalDisposable = RxJavaUtils.interval(delayTime, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    showLoading = false;
                    loadData(firstVisiblePosition);
                }
            });
        }
    }

    public void cancelRefreshTimer() {
        // Setting the field to null is what allows scheduleRefresh to create a new timer.
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }

    /**
     * Needs headerView, so it can only run after initView; it loads the night or day sort icons
     * used by clickTitleSort.
     */
    private void changeSkin() {
        headerView.changeSkin();
        if(MarketTabConfig.isNightSkin) {
            sortUpDrawable = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterDrawable = getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            sortUpDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);
        }
    }

    /**
     * Maps -1 to 1, both 0 and 1 to -1, and any other value to 0.
     */
    private int switchSortDir(int dir) {
        int newDir = 0;
        switch (dir) {
            case -1:
                newDir = 1;
                break;
            case 0:
                newDir = -1;
                break;
            case 1:
                newDir = -1;
                break;
        }
        return newDir;
    }

    private void showEmptyBlankView(String tips) {
        // The empty image follows BaseConfig.IS_NIGHT_SKIN, while the tabs follow
        // MarketTabConfig.isNightSkin.
        if(BaseConfig.IS_NIGHT_SKIN) {
            binding.loadStatusView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.loadStatusView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.loadStatusView.showEmpty(tips);
    }

    private void showSuccess(){
        binding.loadStatusView.showSuccess();
    }

    private void refreshPrompt() {
        showPrompt();
    }

    private void showPrompt() {
        // The market key sent for the prompt depends only on the isZht flag; an empty prompt hides
        // the banner.
        String market = isZht ? "zht":"ggts";
        if (binding.promptLayout != null) {
            String prompt = MarketAuthorityUtils.getMarketFragment3USorHKPrompt(market, context);
            if(TextUtils.isEmpty(prompt)) {
                binding.promptLayout.setVisibility(View.GONE);
            } else {
                binding.promptLayout.setVisibility(View.VISIBLE);
                MarketAuthorityUtils.setPermissionJump(context, binding.promptText, prompt, true);
            }
        }
    }

}
