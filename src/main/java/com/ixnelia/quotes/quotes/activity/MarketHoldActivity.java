/*
 * Shows a paged, sortable list of north/south holdings for one trade date and one tab, and reloads
 * it when the user sorts, switches tabs, picks a date, pulls down or scrolls to the end. launch
 * puts three intent extras that onCreate reads into isZht, northSouthType and listType before
 * building the view, and initView then maps northSouthType to a selected tab. Every reload goes
 * through loadHoldData, which reads the shared paging and sorting fields and uses isRefresh and
 * isLoadMore to decide whether to clear, append to or roll back holdList. loadTradeDates fills the
 * date lists that openDatePicker offers, and onItemClick opens a stock detail page for a tapped
 * row.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.databinding.MarketHoldActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketHoldAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketHold;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.MarketTabConfig;
import unnamed.OnDateSelectListener;
import unnamed.LoginNavigator;
import unnamed.SelectPopupUtils;
import unnamed.ObjectConsumer;
import unnamed.MarketFlowService;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @Description: 持股列表
 */
public class MarketHoldActivity extends MarketBaseActivity implements MarketHoldAdapter.MarketHoldItemListener {

    /**
     * Lets the anonymous click listener in initListener pass the activity itself to the share
     * dialog, since inside that listener this refers to the listener.
     */
    public MarketHoldActivity self = this;

    public MarketHoldActivityBinding binding;

    public LoadingDialog loadingDialog;

    public MarketHoldAdapter adapter;
    /**
     * Raw list of rows gathered across pages; initData creates it, a refresh load clears it, every
     * non-empty page is appended to it, and it reaches the adapter through updata.
     */
    public List holdList;

    /**
     * loadHoldData sends only 1 as ord 1, and -1 or 0 as ord 0; switchSortDir flips -1 to 1 and 1
     * back to -1, and getDirDrawable draws 1 as the up arrow and anything else as the down arrow.
     */
    public int sortDirection = -1;//排序方向
    /**
     * 1-based column sent to the server; titleViews holds the header for column n at index n - 1,
     * so only columns 1 and 2 have a header.
     */
    public int sortColumn = 1; //排序列
    /**
     * clickTitleSort compares it with the clicked column to tell a repeat click, which flips
     * direction, from a new column, which resets direction and clears the old arrow.
     */
    public int lastSortColumn = 1; //上次排序的列
    public ArrayList<TextView> titleViews = new ArrayList();
    /**
     * 1-based page requested from the server; load-more raises it before the request and a failed
     * load-more lowers it again, so the next attempt asks for the same page.
     */
    public int pageIndex = 1;
    public int pageSize = 100;
    /**
     * The listener that triggers loadHoldData sets these flags, and its callbacks read them:
     * isLoadMore suppresses the loading dialog and turns an empty page into the end of paging, and
     * isRefresh makes the callback clear holdList and scroll back to the top.
     */
    public boolean isLoadMore = false;
    public boolean isRefresh = false;
    public boolean isZht;
    public Drawable sortCenterDrawable;
    public Drawable sortUpDrawable;
    public Drawable sortDownDrawable;
    /**
     * Sent as the exchange type of the hold request; launch sets it, initView maps it to a tab,
     * and switchListType rewrites it from the chosen tab.
     */
    public int northSouthType = 1;

    /**
     * After loadTradeDates, tradeDates and dateLabels have the same length and order, so the
     * position chosen in the date list indexes straight into tradeDates.
     */
    public ArrayList<String> tradeDates = new ArrayList<>();
    public ArrayList<String> dateLabels = new ArrayList<>();
    public int selectedDateIndex;
    public String selectedDate = "";
    /**
     * Read from the "size" extra; in both initView and applyTabStyle only the value 3 shows the
     * third tab.
     */
    public int listType = 2;
    /**
     * Selected tab number, 1, 2 or 3, set by initView and switchListType; it drives applyTabStyle
     * and the share title.
     */
    public int tabType;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView refreshHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initView, which uses isZht, listType and northSouthType
        // to choose and style the tabs.
        Intent intent = getIntent();
        isZht = intent.getBooleanExtra("market_ZHT", false);
        northSouthType = intent.getIntExtra("northSouthType", 1);
        listType = intent.getIntExtra("size", 2);
        binding = DataBindingUtil.setContentView(this, R.layout.market_hold_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        setTitleBackPress();
        setStatusBarTheme();
        initView();
        // changeSkin must come after initView because it calls changeSkin on refreshHeader, which
        // initView creates.
        changeSkin();
        initListener();
        // initData must come after initView and initListener because loadHoldData uses
        // loadingDialog, refreshLayout and the adapter created in initView.
        initData();
        changeSkin();
        VersionConfigUtils.setShareNeedVisibility(binding.titleBar.ib_title_right);
    }

    /**
     * 启动持股列表页面
     */
    public static void launch(final Context context, final int northSouthType, final boolean isZht, final int itemType) {
        /** 如果未登陆 需要开户登录 */
        if (AccountUtils.isLogin(context)) {
            // The extra keys "market_ZHT", "northSouthType" and "size" must match those read in
            // onCreate; itemType arrives there as listType.
            Intent intent = new Intent(context, MarketHoldActivity.class);
            intent.putExtra("market_ZHT", isZht);
            intent.putExtra("northSouthType", northSouthType);
            intent.putExtra("size", itemType);
            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // When the user is not logged in, the same intent is built only after the login
            // listener reports true; if it reports false, nothing is opened.
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isLogin) {
                    if (isLogin) {
                        Intent intent = new Intent(context, MarketHoldActivity.class);
                        intent.putExtra("market_ZHT", isZht);
                        intent.putExtra("northSouthType", northSouthType);
                        intent.putExtra("size", itemType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 增加Views
     */
    private void addsTextviews() {
        // Order matters: the first header is column 1 and the second is column 2, matching the
        // index - 1 lookup in clickTitleSort.
        titleViews.add(binding.tvSortTitleFirst);
        titleViews.add(binding.tvSortTitleSecond);
    }

    /**
     * 切换皮肤
     */
    private void changeSkin() {
        // Only the header view is reskinned at once; the three arrow drawables take effect on the
        // column headers the next time clickTitleSort sets them.
        refreshHeader.changeSkin();
        if (MarketTabConfig.isNightSkin) {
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
     * 根据排序方向获取箭头
     */
    private Drawable getDirDrawable(int sortDir) {
        // Any direction other than 1, including the initial -1, shows the down arrow.
        return sortDir == 1 ? sortUpDrawable : sortDownDrawable;
    }

    /**
     * 切换排序方向
     */
    private int switchSortDir(int currentDir) {
        // Example: -1 becomes 1, 0 or 1 becomes -1, and any other value falls through to 0.
        int ret = 0;
        switch (currentDir) {
            case -1:
                ret = 1;
                break;
            case 0:
            case 1:
                ret = -1;
                break;
        }
        return ret;
    }

    /**
     * 点击标题进行排序
     *
     * @param index 点击的列，从1开始
     */
    public void clickTitleSort(int index) {
        // Example: with column 1 last sorted, a click on 2 resets direction to -1, gives header 1
        // the neutral arrow and header 2 the down arrow, and loads with ord 0; a second click on 2
        // flips direction to 1, shows the up arrow and loads with ord 1.
        if (lastSortColumn != index) {//当前对标题对点击没有之前记录的标题一样，由于第一列没有排序功能，所以index-1
            sortDirection = -1;
            if (lastSortColumn - 1 >= 0) {
                titleViews.get(lastSortColumn - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);//老标题显示居中剪头
            }
        } else {
            sortDirection = switchSortDir(sortDirection);//修改方向
        }
        sortColumn = index;
        titleViews.get(index - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDirection), null);//修改新标题对剪头方向
        // A sort change restarts paging at page 1 as a refresh, so the new order replaces the list
        // instead of being appended to it.
        pageIndex = 1;
        isRefresh = true;
        loadHoldData();
        lastSortColumn = index;//把最新的一列记录下来，以备下次对比
    }

    /**
     * 显示成功
     */
    private void showSuccess() {
        binding.statusLayout.showSuccess();
    }

    /**
     * 显示无数据的空白页
     */
    private void showEmptyBlankView(String msg) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.statusLayout.showEmpty(msg);
    }

    /**
     * The hold request is issued straight after the trade-date request without waiting for its
     * result, so it uses whatever selectedDate holds at that moment.
     */
    private void initData() {
        sortDirection = -1;
        holdList = new ArrayList();
        loadTradeDates();
        loadHoldData();
    }

    /**
     * 获取交易日列表，默认选中第一天
     */
    private void loadTradeDates() {
        // The trade-date request depends only on isZht, giving 4 or 1, not on the current tab.
        int exchangeType = isZht ? 4 : 1;
        MarketFlowService.getInstance14().getNorthSouthTradeDayList(exchangeType + "", "20", 0, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseTradeDateList>() {
            @Override
            public void onFinish(ResponseTradeDateList responseTradeDateList, boolean isCache) {
                // Server dates arrive as yyyyMMdd and are rewritten in place to yyyy/MM/dd; each
                // label is that date, two spaces and the weekday.
                tradeDates = responseTradeDateList.getData();
                dateLabels = new ArrayList<>();
                // A null or empty result leaves selectedDate and the date text unchanged, though
                // tradeDates still takes the new value and dateLabels is emptied.
                if (tradeDates != null && tradeDates.size() > 0) {
                    for (int i = 0; i < tradeDates.size(); i++) {
                        String formatDate = JDate.getFormatDate(tradeDates.get(i), "yyyyMMdd", "yyyy/MM/dd");
                        String week = JDate.getWeekChina(formatDate, "yyyy/MM/dd");
                        tradeDates.set(i, formatDate);
                        dateLabels.add(formatDate + "  " + week);
                    }
                    // The first returned date becomes the selection, while selectedDateIndex keeps
                    // its old value.
                    selectedDate = tradeDates.get(0);
                    binding.tvDate.setText(selectedDate);
                }
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    /**
     * 加载持股列表
     */
    private void loadHoldData() {
        // Any dialog left showing from an earlier request is closed first; a new one is shown only
        // for loads that are not load-more, and those loads also re-enable load-more because
        // paging starts over.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!isLoadMore) {
            loadingDialog.show();
            refreshLayout.setEnableLoadMore(true);
        }
        // selectedDate is kept in yyyy/MM/dd for display and is converted back to yyyyMMdd for the
        // request.
        String date = JDate.getFormatDate(selectedDate, "yyyy/MM/dd", "yyyyMMdd");
        // Only direction 1 is sent as 1; -1 and 0 are both sent as 0.
        int ord = sortDirection == 1 ? 1 : 0;
        String exchangeType = "" + northSouthType;
        MarketFlowService.getInstance14().getNorthSouthHold(date, ord, exchangeType, pageIndex, pageSize, sortColumn, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseMarketHold>() {
            @Override
            public void onFinish(ResponseMarketHold responseMarketHold, boolean isCache) {
                List<ResponseMarketHold.DataBean.NorthSouthHoldVo3sBean> northSouthHoldVo3s = responseMarketHold.getData().getNorthSouthHoldVo3s();

                //更新日期的显示
                binding.tvUpdateDate.setText(responseMarketHold.getData().getUpdateDate());
                // On a refresh, the old rows are dropped before the new page is added, so page 1
                // replaces the list instead of being appended to it.
                if (isRefresh) {
                    holdList.clear();
                }
                if (northSouthHoldVo3s == null || northSouthHoldVo3s.isEmpty()) {
                    // An empty load-more page calls setEnableLoadMore(false); any load that is not a load-more
                    // calls setEnableLoadMore(true) again when paging starts over.
                    if (isLoadMore) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    holdList.addAll(northSouthHoldVo3s);
                }
                // Both finish calls run on every success, so whichever indicator is active stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: a load-more that returns nothing still shows the rows already in
                // holdList, while a refresh that returns nothing shows the empty view.
                if (holdList == null || holdList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    adapter.updata(holdList);
                    // Only refresh loads jump to the top; a load-more keeps the current scroll
                    // position.
                    if (isRefresh) {
                        binding.recyclerView.scrollToPosition(0);
                    }
                }
                // Both flags are cleared here on success; onFailure clears only isLoadMore.
                isLoadMore = false;
                isRefresh = false;
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more rolls pageIndex back and keeps the rows already shown; any
                // other failed load shows the empty view over the list.
                if (isLoadMore) {
                    pageIndex--;
                } else {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
                isLoadMore = false;
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * item点击
     */
    @Override
    public void onItemClick(int position, ResponseMarketHold.DataBean.NorthSouthHoldVo3sBean northSouthHoldVo3s, View view) {
        // Each row opens the stock detail page with its own code and name, and with type "A" for
        // every row.
        ItemBaseInfo stock = new ItemBaseInfo();
        stock.m_itemcode = northSouthHoldVo3s.getCode();
        stock.m_name = northSouthHoldVo3s.getName();
        stock.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, stock);
    }

    private void initListener() {
        binding.tipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header and body of the tips dialog depend only on isZht, and confirm does
                // nothing.
                String header = isZht ? context.getString(R.string.zhtts) : context.getString(R.string.ggtts);
                String content = isZht ? context.getString(R.string.zhttsnr) : context.getString(R.string.ggttsnr);
                DialogUtils.showTwoLineTipsDialog(context, header, content, new DialogUtils.OnConfirmDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
        binding.titleBar.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isZht, tab 2 gets one title and any other tab the other; without isZht,
                // tabs 2 and 3 have their own titles and every other tab gets the third.
                String title = "";
                if (isZht) {
                    title = tabType == 2 ? context.getString(R.string.marketlist_tittle_hgt) : context.getString(R.string.marketlist_tittle_sgt);
                } else {
                    title = tabType == 2 ? context.getString(R.string.marketlist_tittle_ggth) : tabType == 3 ? context.getString(R.string.marketlist_tittle_ggts) : context.getString(R.string.market_ggts);
                }
                ShareParam shareParam = new ShareParam();
                // The shared image is a snapshot of shareContentLayout taken at click time, so it
                // shows the list as it is displayed at that moment.
                shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.shareContentLayout));
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setNeedTitleDate(false);
                shareParam.setNeedMZSMInFoot(true);
                shareParam.setNight(MarketTabConfig.isNightSkin);
                shareParam.setTitleText(context.getString(R.string.trade_chicang) + "-" + title);
                BaseRouteService.showTOPQRcodeShareDialog(self, shareParam, null);
            }
        });


        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });

        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts at page 1 and calls setEnableLoadMore(true) before loading, undoing a
                // setEnableLoadMore(false) left by an empty load-more page.
                pageIndex = 1;
                refreshLayout.setEnableLoadMore(true);
                isRefresh = true;
                loadHoldData();
            }
        });
        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, and the failure path of
                // loadHoldData lowers it again.
                pageIndex++;
                isLoadMore = true;
                loadHoldData();
            }
        });
    }

    /**
     * 展开日期列表
     */
    private void openDatePicker() {
        // selectedDateIndex is passed as the preselected entry, so the dialog opens on the last
        // chosen position.
        SelectPopupUtils.showSimpleListDialog(context, new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(int option1, int option2, int option3, View view) {
                //返回的分别是三个级别的选中位置
                selectedDateIndex = option1;
                // Because tradeDates and dateLabels are aligned, option1 indexes both; if the
                // dates have not loaded, the position is recorded but nothing is reloaded.
                if (tradeDates != null && tradeDates.size() > 0) {
                    selectedDate = tradeDates.get(selectedDateIndex);
                    binding.tvDate.setText(selectedDate);
                    pageIndex = 1;
                    isRefresh = true;
                    loadHoldData();
                }
            }
        }, new ObjectConsumer() {
            @Override
            public void accept(Object o) {

            }
        }, dateLabels, "", selectedDateIndex);
    }

    private void initView() {
        binding.extraTabLayout.setVisibility(View.GONE);
        // 根据 northSouthType 确定选中的tab
        int selectType = 2;
        // Example mapping with isZht: northSouthType 4 selects tab 1, 3 or 6 selects tab 3, and
        // any other value selects tab 2; without isZht: 1 selects tab 1, 2 or 5 selects tab 2, and
        // any other value selects tab 3. switchListType applies the reverse mapping.
        if (isZht) {
            if (listType == 3) {
                binding.tvExtraTab.setText(getString(R.string.zhong_hua_tong));
                binding.extraTabLayout.setVisibility(View.VISIBLE);
            }
            if (northSouthType == 4) {
                selectType = 1;
            } else if (northSouthType == 3 || northSouthType == 6) {
                selectType = 3;
            }
            binding.tvShanghaiTab.setText(getString(R.string.marketlist_tittle_hgt));
            binding.tvShenzhenTab.setText(getString(R.string.marketlist_tittle_sgt));
        } else {
            binding.extraTabLayout.setVisibility(View.GONE);
            if (listType == 3) {
                binding.tvExtraTab.setText(getString(R.string.market_ggts));
                binding.extraTabLayout.setVisibility(View.VISIBLE);
            }
            if (northSouthType == 1) {
                selectType = 1;
            } else if (northSouthType != 2 && northSouthType != 5) {
                selectType = 3;
            }
            binding.tvShanghaiTab.setText(getString(R.string.hu_gu_tong_hu2));
            binding.tvShenzhenTab.setText(getString(R.string.hu_gu_tong_sheng2));
        }
        tabType = selectType;
        applyTabStyle(tabType);
        // loadingDialog, the adapter and refreshLayout are created here, and initListener and
        // initData rely on all three.
        loadingDialog = new LoadingDialog(context);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MarketHoldAdapter(context, holdList, false);
        adapter.setOnItemClickListener(this);
        // Rows come through updata calls in loadHoldData.
        binding.recyclerView.setAdapter(adapter);

        binding.statusLayout.bindView(binding.recyclerView);
        refreshLayout = binding.refreshLayout;
        refreshHeader = new SmartRefreshHeaderView(context);
        refreshHeader.changeSkin();
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(CommViewUtils.getInstance().getClassicsFooter(context));
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The headers are registered last, and clickTitleSort's index lookup depends on them.
        addsTextviews();
    }

    /**
     * 应用样式
     */
    private void applyTabStyle(int selectType) {
        // The selected tab gets defaultTextColor and defaultLineDrawable and the other tabs get
        // the inactive pair; each of the four is picked by the night-skin flag.
        int defaultTextColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin
                ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        int inactiveTextColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin
                ? R.color.jyb_base_color_night_858B96 : R.color.jyb_textcolor666);
        Drawable defaultLineDrawable = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin
                ? R.drawable.market_tab_bg_ccc : R.drawable.market_tab_bg_333);
        Drawable inactiveLineDrawable = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin
                ? R.drawable.market_tab_bg_858b96 : R.drawable.market_tab_bg_666);
        // With listType 3 there are three tabs, and any selectType other than 2 or 3 highlights
        // the third; otherwise only two tabs exist, and a selectType other than 2 or 3 leaves both
        // tab styles as they were.
        if (listType == 3) {
            binding.extraTabLayout.setVisibility(View.VISIBLE);
            if (selectType == 2) {     //沪股通
                binding.extraTabIndicator.setVisibility(View.INVISIBLE);
                binding.shanghaiTabIndicator.setVisibility(View.VISIBLE);
                binding.shenzhenTabIndicator.setVisibility(View.INVISIBLE);

                binding.tvExtraTab.setTextColor(inactiveTextColor);
                binding.tvShanghaiTab.setTextColor(defaultTextColor);
                binding.tvShenzhenTab.setTextColor(inactiveTextColor);

                binding.extraTabIndicator.setBackground(inactiveLineDrawable);
                binding.shanghaiTabIndicator.setBackground(defaultLineDrawable);
                binding.shenzhenTabIndicator.setBackground(inactiveLineDrawable);
            } else if (selectType == 3) {  // 深股通
                binding.extraTabIndicator.setVisibility(View.INVISIBLE);
                binding.shanghaiTabIndicator.setVisibility(View.INVISIBLE);
                binding.shenzhenTabIndicator.setVisibility(View.VISIBLE);

                binding.tvExtraTab.setTextColor(inactiveTextColor);
                binding.tvShanghaiTab.setTextColor(inactiveTextColor);
                binding.tvShenzhenTab.setTextColor(defaultTextColor);

                binding.extraTabIndicator.setBackground(inactiveLineDrawable);
                binding.shanghaiTabIndicator.setBackground(inactiveLineDrawable);
                binding.shenzhenTabIndicator.setBackground(defaultLineDrawable);

            } else {  // 港股通
                binding.extraTabIndicator.setVisibility(View.VISIBLE);
                binding.shanghaiTabIndicator.setVisibility(View.INVISIBLE);
                binding.shenzhenTabIndicator.setVisibility(View.INVISIBLE);

                binding.tvExtraTab.setTextColor(defaultTextColor);
                binding.tvShanghaiTab.setTextColor(inactiveTextColor);
                binding.tvShenzhenTab.setTextColor(inactiveTextColor);

                binding.extraTabIndicator.setBackground(defaultLineDrawable);
                binding.shanghaiTabIndicator.setBackground(inactiveLineDrawable);
                binding.shenzhenTabIndicator.setBackground(inactiveLineDrawable);
            }
        } else {
            binding.extraTabLayout.setVisibility(View.GONE);
            if (selectType == 2) {     //沪股通
                binding.shanghaiTabIndicator.setVisibility(View.VISIBLE);
                binding.shenzhenTabIndicator.setVisibility(View.INVISIBLE);

                binding.tvShanghaiTab.setTextColor(defaultTextColor);
                binding.tvShenzhenTab.setTextColor(inactiveTextColor);

                binding.shanghaiTabIndicator.setBackground(defaultLineDrawable);
                binding.shenzhenTabIndicator.setBackground(inactiveLineDrawable);
            } else if (selectType == 3) {  // 深股通
                binding.shanghaiTabIndicator.setVisibility(View.INVISIBLE);
                binding.shenzhenTabIndicator.setVisibility(View.VISIBLE);

                binding.tvShanghaiTab.setTextColor(inactiveTextColor);
                binding.tvShenzhenTab.setTextColor(defaultTextColor);

                binding.shanghaiTabIndicator.setBackground(inactiveLineDrawable);
                binding.shenzhenTabIndicator.setBackground(defaultLineDrawable);

            }
        }
    }

    /**
     * 切换tab
     */
    public void switchListType(int selectType) {

        // This local shadows the field until it is written back further down. Example: selectType
        // 3 with isZht gives 6, selectType 2 without isZht gives 2, and selectType 1 with isZht
        // gives 4.
        int northSouthType = 2;
        if (selectType == 2) {
            tabType = selectType;
            if (isZht) {
                northSouthType = 5;
            }
        } else {
            if (selectType == 3) {
                northSouthType = isZht ? 6 : 3;
                tabType = selectType;
            } else {
                northSouthType = isZht ? 4 : 1;
                tabType = selectType;
            }
        }
        // Like a sort change, a tab change restarts at page 1 as a refresh; the new tab is styled
        // after the request is issued.
        pageIndex = 1;
        isRefresh = true;
        this.northSouthType = northSouthType;
        loadHoldData();
        this.applyTabStyle(selectType);
    }
}
