/*
 * Runs a tabbed trade panel for one stock: the mingXi list of trade ticks (or full-tick records
 * when full-tick mode and advanced tabs are both on), the fenJia price-statistics list, and the
 * gaiChe and weiTuo order lists. bindView finds the views, builds the mingXi list, picks the
 * starting tab from a stored preference, requests the first page and then attaches the tab
 * listeners. The fenJia, gaiChe and weiTuo views are built only the first time their tab is shown.
 * Pages arrive through repository callbacks and live data through the handle...Push methods, most
 * of which append to a backing list, notify its adapter and then either auto-scroll or count
 * unread rows for a shared banner. Cursors, end flags, scroll flags and the selected mingXiType
 * are shared by all these paths, so bindView must run before any load or push that touches views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.refresh.SmartRefreshFooterView;
import com.evdevan.comm.view.refresh.SmartRefreshSmallHeaderView;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.MarketOpenState;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemPriceStatisticsDataBean;
import com.velverio.market.service.stockSocket.response.RDSResponseFullTickTradeTick;
import com.velverio.market.service.stockSocket.response.ResponseTradeDetailInfo;
import com.velverio.market.view.StockMainSmartRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.TradeDetailActivity2;
import com.ixnelia.quotes.quotes.adapter.StockTradeDetailAdapter;
import com.ixnelia.quotes.quotes.adapter.StockTradeFenjiaAdapter;
import com.ixnelia.quotes.quotes.adapter.StockTradeFullTickAdapter;
import com.ixnelia.quotes.quotes.adapter.StockTradeGaiCheAdapter;
import com.ixnelia.quotes.quotes.adapter.StockTradeWeiTuoAdapter;
import com.ixnelia.quotes.quotes.view.FadeItemAnimator;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.bean.StockEntryOrdersRequest;
import com.ixnelia.quotes.stock.bean.StockMingXiType;
import com.ixnelia.quotes.stock.data.detail.StockDetailDataRepository;
import com.ixnelia.quotes.stock.utlis.StockTradeDetailViewUtils;
import com.ixnelia.quotes.stock.view.NestRecyclerView;
import com.ixnelia.quotes.stock.view.TradeDetailLinearLayoutManager;
import com.ixnelia.quotes.stock.viewholder.StockMingXiHelperViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 股票成交明细
 */
    public class StockTradeDetailPanel {
    public final boolean isInitialized = false;
    /**
     * Each layout manager is assigned only when its tab's init method runs.
     * findFirstVisiblePosition, the scroll listeners and the banner touch handler read these
     * managers.
     */
    public TradeDetailLinearLayoutManager mingXiLayoutManager;
    public TradeDetailLinearLayoutManager fenJiaLayoutManager;
    public TradeDetailLinearLayoutManager gaiCheLayoutManager;
    public TradeDetailLinearLayoutManager weiTuoLayoutManager;
    public StockTradeDetailAdapter detailAdapter;
    /**
     * Backing list handed to detailAdapter, so every change here must be followed by a matching
     * notify call. Index 0 holds the oldest tick: older pages are inserted at the head in
     * handleMingXiResponse, and live ticks are appended at the tail in handleTradeTickPush.
     */
    public final Vector<TradeTick> mingXiItems = new Vector<>();
    /**
     * Working copy of the stock info. It is replaced by changeStock, and updatePriceInfo writes
     * prices into it. originInfo keeps the constructor's argument.
     */
    public ItemBaseInfo itemInfo;
    public StockChgStyle chgStyle;
    /**
     * When true, a click on any list opens the stock detail screen instead of a trade-detail
     * screen; see openDetailActivity.
     */
    public boolean openDetailFlag = false;
    /**
     * Paging cursor for full-tick requests. The value -1 asks for the newest data. It is
     * overwritten from each full-tick response and reset to -1 by switchStock and resetAllTabs.
     */
    public int beginPos = -1;
    /**
     * Raw list of StPushTradeTick objects shared with fullTickAdapter. Live pushes append to its
     * tail, and older pages are inserted at its head.
     */
    public List fullTickItems = new ArrayList<>();
    /**
     * Set when a mingXi page comes back shorter than 30 rows. Together with noMoreFullTick it
     * makes pull-to-refresh stop without sending a request.
     */
    public boolean noMoreMingXi;
    public boolean noMoreFullTick;
    /**
     * The constructor value is overwritten in bindView by FullTickConfig.isFullTick(), so after
     * binding it reflects the global config.
     */
    public boolean isFullTick;
    public boolean isSimpleMode;
    /**
     * The very object the caller passed in, not a copy. setStockName writes into it, so the caller
     * sees the new name.
     */
    public final ItemBaseInfo originInfo;
    public StockTradeFullTickAdapter fullTickAdapter;
    public String stockCode;
    /**
     * The list currently shown. Push handlers and the update banner compare against it, so data
     * for a hidden list is dropped, buffered or only counted.
     */
    public StockMingXiType mingXiType;
    public SmartRefreshLayout mingXiRefresh;
    public NestRecyclerView mingXiList;
    public StockTradeFenjiaAdapter fenJiaAdapter;
    public Context context;
    public RDSItemPriceStatisticsDataBean fenJiaData;
    public int tabType;//0 是明细 1 是分价
    /**
     * The last clearData value given to setTabType, changeStock or resetAllTabs. Later refresh and
     * fenJia loads pass it on.
     */
    public boolean resetFlag;
    public SmartRefreshLayout fenJiaRefresh;
    public NestRecyclerView fenJiaList;
    /**
     * After the first fenJia load, showFenJiaTab skips further requests unless tabType is 1.
     */
    public boolean fenJiaLoaded = false;
    public StockTradeGaiCheAdapter gaiCheAdapter;
    public StockTradeWeiTuoAdapter weiTuoAdapter;
    public ItemReport itemReport;
    /**
     * Previous close as adjusted by updatePreClose. It is used when replaying pending mingXi rows
     * and when updating the fenJia adapter.
     */
    public float preClose;
    /**
     * Paging cursor for mingXi requests. The value -1 asks for the newest page. After a page is
     * handled it holds the first row's m_lastpos, and the next older-page request sends it back.
     */
    public int mingXiPos;
    public boolean isAdvancedTabs;
    public boolean fenJiaInitialized = false;
    public int mingXiPending = 0;
    public int fullTickPending = 0;

    /**
     * @param itemBaseInfo 股票信息
     * @param isAdvanceTab 是否高级明细
     */
    public StockTradeDetailPanel(ItemBaseInfo itemBaseInfo, boolean isSimpleMode, boolean isAdvanceTab, boolean isFullTick, StockMainFragment stockMainFragment) {
        // itemInfo is a clone() of the argument, while originInfo keeps the argument itself. Later
        // code writes prices into itemInfo and names into originInfo.
        this.itemInfo = itemBaseInfo.clone();
        this.originInfo = itemBaseInfo;
        this.stockCode = itemBaseInfo.m_itemcode;
        this.isFullTick = isFullTick;
        this.isSimpleMode = isSimpleMode;
        this.isAdvancedTabs = isAdvanceTab;
        // Fragment.getViewLifecycleOwner throws when the fragment has no view, so the panel must
        // be built after the fragment's view exists. The owner scopes the full-tick requests.
        lifecycleOwner = stockMainFragment.getViewLifecycleOwner();
        mRepository = new StockDetailDataRepository();
        mingXiHelperViewHolder = new StockMingXiHelperViewHolder(stockMainFragment, itemBaseInfo);
    }

    public final StockMingXiHelperViewHolder mingXiHelperViewHolder;
    public final LifecycleOwner lifecycleOwner;
    public final StockDetailDataRepository mRepository;

    /**
     * Delegates to AccountUtils.refresh4Data with the bound context, the stock code and the tab.
     * When it returns true, the mingXi and full-tick lists are trimmed to four rows. context is
     * null until bindView runs.
     */
    public final boolean needRefreshData() {
        return AccountUtils.refresh4Data(context, stockCode, tabType);
    }

    /**
     * Removes rows from the head one at a time, notifying each removal so adapter positions stay
     * aligned. Example: with 10 rows, six removals at index 0 leave the four newest.
     */
    public final void trimMingXiItems() {
        if (needRefreshData()) {
            while (mingXiItems.size() > 4) {
                mingXiItems.remove(0);
                detailAdapter.notifyItemRemoved(0);
            }
        }
    }

    /**
     * Applies one full-tick page. lastPos comes from the request helper's callback: -1 replaces
     * the list with the newest batch and scrolls to its end, and any other value prepends an older
     * batch. finishMingXiRefresh runs even for a null response, so the pull-to-refresh spinner
     * always stops.
     */
    public final void applyFullTickData(RDSResponseFullTickTradeTick response, int lastPos) {
        if (response != null) {
            final List<StPushTradeTick> newBatch = RDSResponseFullTickTradeTick.TransformToPushBean(response);
            if (!newBatch.isEmpty()) {
                if (lastPos != -1) {
                    fullTickItems.addAll(0, newBatch);
                    // Older data is inserted at the head of the list
                    fullTickAdapter.notifyItemRangeInserted(0, newBatch.size());
                } else {
                    // Jump to latest - clear everything and show fresh data
                    fullTickItems.clear();
                    fullTickItems.addAll(0, newBatch);
                    // fullTickAdapter is null when initMingXiView ran while the full-tick
                    // conditions were false. It is then created here and replaces whatever adapter
                    // the list had.
                    if (fullTickAdapter == null) {
                        fullTickAdapter = new StockTradeFullTickAdapter(context, fullTickItems, itemInfo);
                        mingXiList.setAdapter(fullTickAdapter);
                    }
                    fullTickAdapter.notifyDataSetChanged();
                    // Scroll to last item (real-time tail)
                    mingXiList.smoothScrollToPosition(newBatch.size() - 1);
                }
            }
            // The cursor is copied from the response even when the batch is empty, so the next
            // request continues from the server's position.
            beginPos = response.stext.data.beginpos;
            // A batch of fewer than 20 rows ends paging. Example: 12 rows sets noMoreFullTick, and
            // the next pull-to-refresh only stops the spinner.
            noMoreFullTick = newBatch.size() < 20;
        }
        finishMingXiRefresh();
    }

    /**
     * Passes the report's m_lot to every adapter that already exists. detailAdapter receives it
     * through setDisplayCount, the others through setLotSize. Adapters built after this call are
     * not updated by it.
     */
    public void setItemReport(ItemReport itemReport) {
        if (itemReport != null) {
            this.itemReport = itemReport;
            if (this.gaiCheAdapter != null) {
                this.gaiCheAdapter.setLotSize(this.itemReport.m_lot);
            }
            if (this.weiTuoAdapter != null) {
                this.weiTuoAdapter.setLotSize(this.itemReport.m_lot);
            }
            if (this.fullTickAdapter != null) {
                this.fullTickAdapter.setLotSize(this.itemReport.m_lot);
            }
            if (this.fenJiaAdapter != null) {
                this.fenJiaAdapter.setLotSize(this.itemReport.m_lot);
            }
            if (this.detailAdapter != null) {
                this.detailAdapter.setDisplayCount(this.itemReport.m_lot);
            }
        }
    }

    /**
     * 重新加载明细数据
     */
    public void reloadMingXi(String quoteType) {
        // The US loaders below take their cursor from the mingXiPos field, so setting it to -1
        // first is what makes them fetch the newest page.
        mingXiPos = -1;
        // Clears whichever list is live. The count is read before clear() so
        // notifyItemRangeRemoved covers every old row. The full-tick branch needs fullTickAdapter
        // to exist.
        if (isFullTick && isAdvancedTabs) {
            int cnt = fullTickItems.size();
            fullTickItems.clear();
            fullTickAdapter.notifyItemRangeRemoved(0, cnt);
        } else {
            int cnt = mingXiItems.size();
            mingXiItems.clear();
            detailAdapter.notifyItemRangeRemoved(0, cnt);
        }
        // Only US stocks reload here. Other markets are just emptied and wait for the next load or
        // push.
        if (ReportBase.isUS(stockCode)) {
            if (ReportBase.isUSOption(itemInfo)) {
                loadOptionTradeDetail(quoteType, mingXiPos);
            } else {
                loadUsTradeDetail("", mingXiPos);
            }
        }
    }

    /**
     * Points the panel at another stock and reloads mingXi from the newest page. Both cursors are
     * reset before loadMingXiData, whose loaders read them. isHCShowAllTab is passed on as
     * loadMingXiData's clearData argument.
     */
    public void switchStock(String newStockCode, boolean isHCShowAllTab, boolean clearData) {
        mingXiPos = -1;
        beginPos = -1;
        stockCode = newStockCode;
        if (clearData) {
            noMoreMingXi = false;
        }
        if (clearData) {
            // Rows are cleared only while the global MarketTabConfig.tradeDetailLoaded flag is
            // still false. handleMingXiResponse sets that flag after its first newest-page load.
            if (!MarketTabConfig.tradeDetailLoaded) {
                mingXiItems.clear();
                if (detailAdapter != null) {
                    detailAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (isFullTick && isAdvancedTabs) {
                int cnt = fullTickItems.size();
                fullTickItems.clear();
                fullTickAdapter.notifyItemRangeRemoved(0, cnt);
            } else {
                mingXiItems.size();
            }
        }


        loadMingXiData(mingXiPos, isHCShowAllTab);

    }

    /**
     * Fetches a standard mingXi page for itemInfo at the current mingXiPos. The reply goes to
     * handleMingXiResponse, which tells newest and older pages apart by mingXiPos.
     */
    public final void loadMingXiDetail(final boolean clearData) {
        mRepository.getTradeDetail(clearData, itemInfo, mingXiPos, new BaseRDSCallBack<ResponseTradeDetailInfo>() {
            @Override
            public void onSuccess(ResponseTradeDetailInfo entity) {
                handleMingXiResponse(entity);
            }
        });


    }

    /**
     * beginPos is read once when the request is made. The callback casts the reply to the
     * full-tick response type and hands it, with the helper's lastPos, to applyFullTickData.
     * Returning null satisfies the Kotlin Function2 signature from Java.
     */
    public final void loadFullTickDetail() {
        int currentPos = beginPos;
        StockTradeDetailViewUtils.INSTANCE.requestFullTradeDetail(lifecycleOwner, stockCode, currentPos, new Function2<BaseRDSResponse, Integer, Unit>() {
            @Override
            public Unit invoke(BaseRDSResponse baseRDSResponse, Integer lastPos) {
                applyFullTickData((RDSResponseFullTickTradeTick) baseRDSResponse, lastPos);
                return null;
            }
        });


    }

    /**
     * US stock request that uses the mingXiPos field as its cursor. The reply goes through the
     * same handleMingXiResponse as other markets.
     */
    public void loadUsTradeDetail(String dateTag, int pos) {
        mRepository.requestUSTradeDetailData(stockCode, mingXiPos, -1, new BaseRDSCallBack<ResponseTradeDetailInfo>() {
            @Override
            public void onSuccess(ResponseTradeDetailInfo entity) {
                handleMingXiResponse(entity);
            }
        });


    }

    /**
     * US option request, built the same way as loadUsTradeDetail but with the option endpoint of
     * the repository.
     */
    public void loadOptionTradeDetail(String dateTag, int pos) {
        mRepository.requestOptionTradeDetailData(stockCode, mingXiPos, -1, new BaseRDSCallBack<ResponseTradeDetailInfo>() {
            @Override
            public void onSuccess(ResponseTradeDetailInfo entity) {
                handleMingXiResponse(entity);
            }
        });


    }


    /**
     * Chooses the loader. US stocks go to the option or stock request whatever the tab. Otherwise
     * full-tick is used only when advanced tabs are on, the global FullTickConfig says full-tick
     * and tabType is 0, and every other case uses the standard mingXi request. The loaders take
     * their cursor from the mingXiPos and beginPos fields.
     */
    public void loadMingXiData(int lastPos, boolean clearData) {
        if (ReportBase.isUS(this.stockCode)) {
            if (ReportBase.isUSOption(itemInfo)) {
                loadOptionTradeDetail("", mingXiPos);
            } else {
                loadUsTradeDetail("", mingXiPos);
            }
            return;
        }

        if (isAdvancedTabs && FullTickConfig.isFullTick() && tabType == 0) {
            loadFullTickDetail();
        } else {
            loadMingXiDetail(clearData);
        }

    }

    /**
     * Requests the price statistics for the current stock. updateFenJiaData ignores the reply
     * unless the fenJia list is selected when it arrives.
     */
    public void loadFenJiaData(boolean refreshAll) {
        this.mRepository.getFenJiaData(this.stockCode, this.itemInfo, new BaseRDSCallBack<RDSItemPriceStatisticsDataBean>() {
            @Override
            public void onSuccess(RDSItemPriceStatisticsDataBean response) {
                updateFenJiaData(context, response);
            }
        });
    }

    /**
     * Marks the selected tab's label with Paint's fake-bold flag instead of a bold typeface.
     */
    public final void setTabBold(boolean isMingXi, boolean isFenJia, boolean isGaiChe, boolean isWeiTuo) {
        this.mingXiTab.getPaint().setFakeBoldText(isMingXi);
        this.fenJiaTab.getPaint().setFakeBoldText(isFenJia);
        this.gaiCheTab.getPaint().setFakeBoldText(isGaiChe);
        this.weiTuoTab.getPaint().setFakeBoldText(isWeiTuo);
    }

    /**
     * Shows only the refresh container of the chosen list and bolds its tab to match. Each caller
     * in this class passes exactly one true.
     */
    public final void setRefreshVisibility(boolean isMingXi, boolean isFenJia, boolean isGaiChe, boolean isWeiTuo) {
        this.mingXiRefresh.setVisibility(isMingXi ? View.VISIBLE : View.GONE);
        this.fenJiaRefresh.setVisibility(isFenJia ? View.VISIBLE : View.GONE);
        this.gaiCheRefresh.setVisibility(isGaiChe ? View.VISIBLE : View.GONE);
        this.weiTuoRefresh.setVisibility(isWeiTuo ? View.VISIBLE : View.GONE);
        this.setTabBold(isMingXi, isFenJia, isGaiChe, isWeiTuo);
    }

    /**
     * Sets up the fenJia list. Pull-to-refresh and load-more are both disabled, so this list
     * changes only through loadFenJiaData and pushes. The fade animator's move duration is 150 ms.
     */
    public final void initFenJiaList(Context context) {
        this.fenJiaLayoutManager = new TradeDetailLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.fenJiaList.setLayoutManager(this.fenJiaLayoutManager);
        final RecyclerView.ItemAnimator fadeItemAnimator = new FadeItemAnimator();
        fadeItemAnimator.setMoveDuration(150L);
        this.fenJiaList.setItemAnimator(fadeItemAnimator);
        // The header width comes from a dimension resource and its height is 40 dp converted to
        // pixels. The other lists use the same header sizing.
        this.fenJiaRefresh.setRefreshHeader(new SmartRefreshSmallHeaderView(context), (int) context.getResources().getDimension(R.dimen.big_chart_baojia_width), DensityUtil.dip2px(context, 40.0f));
        this.fenJiaRefresh.setRefreshFooter(new ClassicsFooter(context));
        this.fenJiaRefresh.setEnableRefresh(false);
        this.fenJiaRefresh.setEnableLoadMore(false);
    }

    /**
     * Stores the given close, but for US stocks replaces it with itemInfo.m_zxj when
     * StockUtil.getCurrentPanHouType() returns 2 or when isSuspended is true. Example: argument
     * 10.0, US stock, type 2, m_zxj 10.5 gives preClose 10.5.
     */
    public final void updatePreClose(float newPreClose, boolean isSuspended) {
        this.preClose = newPreClose;
        if (ReportBase.isUS(stockCode)) {
            if (StockUtil.getCurrentPanHouType() == 2) {
                this.preClose = itemInfo.m_zxj;
            } else if (isSuspended) {
                this.preClose = itemInfo.m_zxj;
            }
        }
    }

    /**
     * Only tabType 1 changes the views: the gaiChe and weiTuo tabs are hidden and the fenJia tab
     * is shown. The first such call also rebuilds the mingXi view and reloads from the newest
     * page. context and rootView must already be set by bindView.
     */
    public void setTabType(int tabType, boolean clearData) {
        this.tabType = tabType;
        resetFlag = clearData;

        if (tabType == 1) {
            this.gaiCheTab.setVisibility(View.GONE);
            this.weiTuoTab.setVisibility(View.GONE);
            this.fenJiaTab.setVisibility(View.VISIBLE);
            if (!fenJiaInitialized) {
                fenJiaInitialized = true;
                initMingXiView(context, rootView);
                mingXiPos = -1;
                loadMingXiData(mingXiPos, clearData);
            }
        }
    }

    /**
     * Configures the mingXi list. With full-tick, advanced tabs and tabType 0 the list gets
     * fullTickAdapter. Otherwise, or whenever the stock is US, it gets detailAdapter, which is set
     * second and so becomes the list's adapter even when a full-tick adapter was also built.
     */
    public final void initMingXiView(Context context, View convertView) {
        this.mingXiLayoutManager = new TradeDetailLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.mingXiList.setLayoutManager(this.mingXiLayoutManager);
        this.mingXiRefresh.setRefreshHeader(new SmartRefreshSmallHeaderView(context), (int) context.getResources().getDimension(R.dimen.big_chart_baojia_width), DensityUtil.dip2px(context, 40.0f));
        this.mingXiRefresh.setRefreshFooter(createFooter());
        // Load-more is off. Older pages come through the pull-to-refresh handler registered below,
        // and they are inserted at the head of the list.
        this.mingXiRefresh.setEnableLoadMore(false);
        if (isFullTick && isAdvancedTabs && tabType == 0) {
            fullTickAdapter = new StockTradeFullTickAdapter(context, fullTickItems, itemInfo);
            this.mingXiList.setAdapter(fullTickAdapter);
        }
        if (!(isFullTick && isAdvancedTabs && tabType == 0) || ReportBase.isUS(stockCode)) {
            this.detailAdapter = new StockTradeDetailAdapter(context, itemInfo, mingXiItems, itemInfo.m_prevclose, 3);
            this.mingXiList.setAdapter(detailAdapter);
        }
        this.mingXiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Picks the adapter by isFullTick and isAdvancedTabs only, so in that mode
                // fullTickAdapter must exist when the list scrolls.
                int lastDataPosition = (isFullTick && isAdvancedTabs ? fullTickAdapter.getItemCount() : detailAdapter.getItemCount()) - 1;
                int lastVisiblePosition = mingXiLayoutManager.findLastCompletelyVisibleItemPosition();

                // isMingXiAtBottom becomes true only when a touch moves the list. If the last row
                // is fully visible, or the list was never dragged, the banner hides, unread resets
                // and auto-scroll is re-enabled. Otherwise auto-scroll turns off and pushes count
                // unread rows. Example: 40 rows with last fully visible position 39 counts as the
                // bottom.
                if (lastVisiblePosition == lastDataPosition || !isMingXiAtBottom) {
                    if (mingXiType == StockMingXiType.MINGXI && updateNumLayout != null) {
                        updateNumLayout.setVisibility(View.GONE);
                    }
                    mingXiUnread = 0;
                    autoScrollMingXi = true;
                    isMingXiAtBottom = false;
                } else {
                    autoScrollMingXi = false;
                }
                // RecyclerView.SCROLL_STATE_IDLE is 0, so the flag is true while dragging or
                // settling. Push handlers then skip notifyDataSetChanged and smooth scrolling.
                isMingXiScrolling = newState != 0;
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
            }
        });
        this.mingXiList.setClickListener(new NestRecyclerView.TouchListener() {
            @Override
            public void onClick() {
                openDetailActivity(0);
            }

            @Override
            public void onTouchDown() {
                // Tells the parent refresh layout that a child is being touched and makes this
                // list its scroll target, so vertical drags go to the list.
                if (parentRefresh != null && parentRefresh instanceof StockMainSmartRefreshLayout) {
                    ((StockMainSmartRefreshLayout) parentRefresh).setChildTouching(true);
                    ((StockMainSmartRefreshLayout) parentRefresh).setScrollTarget(mingXiList);
                }
            }

            @Override
            public void up() {
            }

            @Override
            public void onTouchMove() {
                LogUtil.i("detaillist", "downMove");
                isMingXiAtBottom = true;
            }
        });
        // The listener's onRefresh fetches an older page. Either end flag stops it early, with
        // only the spinner finished.
        this.mingXiRefresh.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout2) {
                if (noMoreMingXi || noMoreFullTick) {
                    finishMingXiRefresh();
                    return;
                }
                // On a non-real market with the mingXi tab on an HK stock, the cursor is reset, so
                // pulling reloads the newest page instead of an older one.
                if (!AccountUtils.isRealMarket(context) && tabType == 0 && ReportBase.isHK(stockCode)) {
                    mingXiPos = -1;
                }
                loadMingXiData(mingXiPos, resetFlag);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Builds the gaiChe list over gaiCheItems on first show. Pull-to-refresh fetches the next
     * order page until isGaiCheEnd is set, and a click opens the detail screen with type 2.
     */
    public final void initGaiCheView(Context context, View convertView, SmartRefreshLayout smartRefreshLayout) {
        this.parentRefresh = smartRefreshLayout;
        this.gaiCheAdapter = new StockTradeGaiCheAdapter(context, gaiCheItems, itemInfo);
        this.gaiCheLayoutManager = new TradeDetailLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.gaiCheList.setLayoutManager(this.gaiCheLayoutManager);
        this.gaiCheRefresh.setRefreshHeader(new SmartRefreshSmallHeaderView(context), (int) context.getResources().getDimension(R.dimen.big_chart_baojia_width), DensityUtil.dip2px(context, 40.0f));
        this.gaiCheRefresh.setRefreshFooter(new SmartRefreshFooterView(context));
        this.gaiCheRefresh.setEnableRefresh(true);
        this.gaiCheRefresh.setEnableLoadMore(false);
        MarketsConstants.getStockAndMarketType(this.itemInfo);
        this.gaiCheList.setAdapter(this.gaiCheAdapter);
        this.gaiCheList.setClickListener(new NestRecyclerView.TouchListener() {
            @Override
            public void onClick() {
                openDetailActivity(2);
            }

            @Override
            public void onTouchDown() {
                if (parentRefresh != null && parentRefresh instanceof StockMainSmartRefreshLayout) {
                    ((StockMainSmartRefreshLayout) parentRefresh).setChildTouching(true);
                }
            }

            @Override
            public void up() {
            }

            @Override
            public void onTouchMove() {
                isGaiCheAtBottom = true;
            }

        });
        this.gaiCheList.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                // With no adapter the last position defaults to 0, so only a completely visible
                // first row counts as the bottom.
                int i2 = 0;
                if (gaiCheAdapter != null) {
                    i2 = gaiCheAdapter.getItemCount() - 1;
                }
                int lastVisiblePosition = gaiCheLayoutManager.findLastCompletelyVisibleItemPosition();
                // Same bottom test as the mingXi list. Reaching the bottom, or scrolling without a
                // drag, clears the gaiChe unread count and turns auto-scroll back on.
                if (lastVisiblePosition == i2 || !isGaiCheAtBottom) {
                    if (mingXiType == StockMingXiType.GAICHE && updateNumLayout != null) {
                        updateNumLayout.setVisibility(View.GONE);
                    }
                    gaiCheUnread = 0;
                    autoScrollGaiChe = true;
                    isGaiCheAtBottom = false;
                } else {
                    autoScrollGaiChe = false;
                }
                isGaiCheScrolling = i != 0;
                super.onScrollStateChanged(recyclerView, i);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
            }
        });
        this.gaiCheRefresh.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Once the end flag is set, a pull only stops the spinner and sends no request.
                if (isGaiCheEnd) {
                    finishGaiCheRefresh();
                    return;
                }
                loadGaiCheOrders();
            }
        });
    }

    /**
     * Builds the weiTuo list over weiTuoItems the same way as gaiChe. Its own cursor, end flag and
     * unread count are used, and a click opens the detail screen with type 1.
     */
    public final void initWeiTuoView(Context context, View convertView, SmartRefreshLayout smartRefreshLayout) {
        this.parentRefresh = smartRefreshLayout;
        this.weiTuoAdapter = new StockTradeWeiTuoAdapter(context, this.weiTuoItems, this.itemInfo);
        this.weiTuoLayoutManager = new TradeDetailLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.weiTuoList.setLayoutManager(this.weiTuoLayoutManager);
        this.weiTuoRefresh.setRefreshHeader(new SmartRefreshSmallHeaderView(context), (int) context.getResources().getDimension(R.dimen.big_chart_baojia_width), DensityUtil.dip2px(context, 40.0f));
        this.weiTuoRefresh.setRefreshFooter(new SmartRefreshFooterView(context));
        this.weiTuoRefresh.setEnableRefresh(true);
        this.weiTuoRefresh.setEnableLoadMore(false);
        MarketsConstants.getStockAndMarketType(this.itemInfo);
        this.weiTuoList.setAdapter(this.weiTuoAdapter);
        this.weiTuoList.setClickListener(new NestRecyclerView.TouchListener() {
            @Override
            public void onClick() {
                openDetailActivity(1);
            }

            @Override
            public void onTouchDown() {
                if (parentRefresh != null && parentRefresh instanceof StockMainSmartRefreshLayout) {
                    ((StockMainSmartRefreshLayout) parentRefresh).setChildTouching(true);
                }
            }

            @Override
            public void up() {
            }

            @Override
            public void onTouchMove() {
                isWeiTuoAtBottom = true;
            }
        });
        this.weiTuoList.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                int i2 = 0;
                if (weiTuoAdapter != null) {
                    i2 = weiTuoAdapter.getItemCount() - 1;
                }
                int lastVisiblePosition = weiTuoLayoutManager.findLastCompletelyVisibleItemPosition();
                // Same bottom test as the other lists, applied to the weiTuo adapter and flags.
                if (lastVisiblePosition == i2 || !isWeiTuoAtBottom) {
                    if (mingXiType == StockMingXiType.WEITUO && updateNumLayout != null) {
                        updateNumLayout.setVisibility(View.GONE);
                    }
                    weiTuoUnread = 0;
                    autoScrollWeiTuo = true;
                    isWeiTuoAtBottom = false;
                } else {
                    autoScrollWeiTuo = false;
                }
                isWeiTuoScrolling = i != 0;
                super.onScrollStateChanged(recyclerView, i);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
            }
        });
        this.weiTuoRefresh.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Once isWeiTuoEnd is set, a pull only stops the spinner.
                if (isWeiTuoEnd) {
                    finishWeiTuoRefresh();
                    return;
                }
                loadWeiTuoOrders();
            }
        });
    }

    /**
     * Attached after bindView has set the initial checks, so those initial checks do not fire it.
     * The fenJia choice stores 1 under the preference key that bindView reads, while the mingXi
     * and gaiChe choices store 0.
     */
    public final void setupTabListeners(final Activity activity, final boolean isFullTick) {
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.rb_fenjia == i) {
                    showFenJiaTab();
                    JPreferences.getInstance(context).setInt("STOCK_CHART_MINGXI_FENJIA", 1);
                    // Replays ticks buffered by handleTickList while fenJia was hidden.
                    // showFenJiaTab has already set mingXiType to FENJIA, so handleTickList
                    // processes them instead of buffering again.
                    if (pendingFenJiaItems != null && !pendingFenJiaItems.isEmpty()) {
                        handleTickList(context, pendingFenJiaItems, true);
                    }
                    updateNumLayout.setVisibility(View.GONE);
                } else if (R.id.rb_gaiche == i) {
                    showGaiChe();
                    JPreferences.getInstance(context).setInt("STOCK_CHART_MINGXI_FENJIA", 0);
                    if (pendingMingXiItems != null && !pendingMingXiItems.isEmpty()) {
                        // The pending list is swapped out before replay. showGaiChe has just set
                        // mingXiType to GAICHE, so handleMingXiList puts these rows back into the
                        // fresh pending list rather than showing them.
                        List pending = pendingMingXiItems;
                        pendingMingXiItems = new ArrayList();
                        handleMingXiList(pending, preClose, true);
                    }
                    updateNumLayout.setVisibility(View.GONE);
                } else if (R.id.rb_weituo == i) {
                    // Without full-tick the weiTuo tab cannot be used. Re-checking the mingXi tab
                    // fires this listener again through the mingXi branch, and BaseRouteService
                    // then opens another screen.
                    if (StockTradeDetailPanel.this.isFullTick) {
                        showWeiTuo();
                        updateNumLayout.setVisibility(View.GONE);
                    } else {
                        mingXiTab.setChecked(true);
                        BaseRouteService.MyAddValueServiceActivityIntentByFullTick(activity, context);
                    }
                } else {
                    // selectMingXi sets mingXiType to MINGXI first, so the replayed rows go into
                    // mingXiItems.
                    selectMingXi(context);
                    updateNumLayout.setVisibility(View.GONE);
                    JPreferences.getInstance(context).setInt("STOCK_CHART_MINGXI_FENJIA", 0);
                    if (pendingMingXiItems != null && !pendingMingXiItems.isEmpty()) {
                        List pending = pendingMingXiItems;
                        pendingMingXiItems = new ArrayList();
                        handleMingXiList(pending, preClose, true);
                    }
                }
            }
        });
        this.outputDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        View view = this.updateNumLayout;
        if (view != null) {
            // Touching the banner hides it, clears the unread count of the selected list, jumps to
            // that list's last row and re-enables its auto-scroll. The handler returns false so
            // the touch is not consumed. The mingXi branch uses the isFullTick value captured by
            // setupTabListeners.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view2, MotionEvent motionEvent) {
                    updateNumLayout.setVisibility(View.GONE);
                    if (mingXiType == StockMingXiType.MINGXI) {
                        mingXiUnread = 0;
                        if (isFullTick) {
                            if (mingXiLayoutManager != null && fullTickAdapter != null) {
                                mingXiLayoutManager.scrollToPosition(fullTickAdapter.getItemCount() - 1);
                            }
                        } else if (mingXiLayoutManager != null && detailAdapter != null) {
                            mingXiLayoutManager.scrollToPosition(detailAdapter.getItemCount() - 1);
                        }
                        autoScrollMingXi = true;
                    } else if (mingXiType == StockMingXiType.WEITUO) {
                        weiTuoUnread = 0;
                        if (weiTuoLayoutManager != null && weiTuoAdapter != null) {
                            weiTuoLayoutManager.scrollToPosition(weiTuoAdapter.getItemCount() - 1);
                        }
                        autoScrollWeiTuo = true;
                    } else if (mingXiType == StockMingXiType.GAICHE) {
                        gaiCheUnread = 0;
                        if (gaiCheLayoutManager != null && gaiCheAdapter != null) {
                            gaiCheLayoutManager.scrollToPosition(gaiCheAdapter.getItemCount() - 1);
                        }
                        autoScrollGaiChe = true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Swaps in the night background for all four tabs only while MarketTabConfig.isNightSkin is
     * set. Nothing here restores the day background.
     */
    public final void applyNightTheme(Context context1) {
        if (MarketTabConfig.isNightSkin) {
            fenJiaTab.setBackgroundResource(R.drawable.market_chart_rb_bg_night);
            mingXiTab.setBackgroundResource(R.drawable.market_chart_rb_bg_night);
            gaiCheTab.setBackgroundResource(R.drawable.market_chart_rb_bg_night);
            weiTuoTab.setBackgroundResource(R.drawable.market_chart_rb_bg_night);
        }
    }

    /**
     * Order matters here. context and rootView are stored first because initMingXiView and the
     * show methods read them. The update banner views are looked up before any tab is selected,
     * because selecting calls showUpdateNum. The first mingXi load follows, and the tab listener
     * is attached last.
     */
    public void bindView(final Activity activity, Context context, View convertView, SmartRefreshLayout smartRefreshLayout) {
        this.context = context;
        this.rootView = convertView;
        tabGroup = convertView.findViewById(R.id.rg_bj);
        bjRelativeLayout = convertView.findViewById(R.id.bj_rl);
        // Replaces the constructor's isFullTick with the global config, so every later check in
        // this class uses the config value.
        isFullTick = FullTickConfig.isFullTick();
        int cachedFlag = JPreferences.getInstance(context).getInt("STOCK_CHART_MINGXI_FENJIA", 0);
        parentRefresh = smartRefreshLayout;
        mingXiRefresh = convertView.findViewById(R.id.refreshLayout);
        mingXiList = convertView.findViewById(R.id.recycler_view);
        fenJiaRefresh = convertView.findViewById(R.id.refreshLayout_fenjia);
        fenJiaList = convertView.findViewById(R.id.recycler_view_fenjia);
        gaiCheRefresh = convertView.findViewById(R.id.refreshLayout_gaiche);
        gaiCheList = convertView.findViewById(R.id.recycler_view_gaiche);
        weiTuoRefresh = convertView.findViewById(R.id.refreshLayout_weituo);
        weiTuoList = convertView.findViewById(R.id.recycler_view_weituo);
        fenJiaTab = convertView.findViewById(R.id.rb_fenjia);
        mingXiTab = convertView.findViewById(R.id.rb_mingxi);
        gaiCheTab = convertView.findViewById(R.id.rb_gaiche);
        weiTuoTab = convertView.findViewById(R.id.rb_weituo);
        initMingXiView(context, convertView);
        // With advanced tabs, full-tick hides fenJia and non-full-tick hides gaiChe. Without
        // advanced tabs, gaiChe and weiTuo are both hidden.
        if (isAdvancedTabs) {
            if (isFullTick) {
                fenJiaTab.setVisibility(View.GONE);
            } else {
                gaiCheTab.setVisibility(View.GONE);
            }

        } else {
            gaiCheTab.setVisibility(View.GONE);
            weiTuoTab.setVisibility(View.GONE);
        }
        updateNumLayout = convertView.findViewById(R.id.ll_updatenum);
        updateNumText = convertView.findViewById(R.id.tv_updatenum);
        outputDetailText = convertView.findViewById(R.id.tv_output_detail);

        // Restores the saved tab. Value 1 opens fenJia only with hasAnpanPermissionFor and without
        // full-tick, 2 opens gaiChe and 3 opens weiTuo only with full-tick, and anything else
        // falls back to mingXi. Example: a stored 2 without full-tick selects mingXi.
        if (cachedFlag == 1 && MarketQuoteHelper.hasAnpanPermissionFor(itemInfo, this.context) && !isFullTick) {
            showFenJiaTab();
            fenJiaTab.setChecked(true);
            mingXiTab.setChecked(false);
            gaiCheTab.setChecked(false);
            weiTuoTab.setChecked(false);
        } else if (cachedFlag == 2 && isFullTick) {
            showGaiChe();
            mingXiTab.setChecked(false);
            fenJiaTab.setChecked(false);
            gaiCheTab.setChecked(true);
            weiTuoTab.setChecked(false);
        } else if (cachedFlag == 3 && isFullTick) {
            showWeiTuo();
            mingXiTab.setChecked(false);
            fenJiaTab.setChecked(false);
            gaiCheTab.setChecked(false);
            weiTuoTab.setChecked(true);
        } else {
            mingXiTab.setChecked(true);
            fenJiaTab.setChecked(false);
            gaiCheTab.setChecked(false);
            weiTuoTab.setChecked(false);
            this.selectMingXi(context);

        }
        // Loads the first mingXi page from cursor -1, whichever tab was restored.
        refreshMingXi(resetFlag);
        this.chgStyle = new StockChgStyle(context);
        setupTabListeners(activity, isFullTick);
        applyNightTheme(context);
    }

    /**
     * Builds the fenJia view on first use, routes parent scrolling to it and selects it before
     * loading. Selecting first matters because updateFenJiaData drops replies unless FENJIA is
     * selected. After the first load, repeat calls skip the request unless tabType is 1.
     */
    public final void showFenJiaTab() {
        if (fenJiaAdapter == null) {


            initFenJiaView(context, rootView, parentRefresh);
        }

        if (parentRefresh != null && parentRefresh instanceof StockMainSmartRefreshLayout) {
            ((StockMainSmartRefreshLayout) parentRefresh).setScrollTarget(fenJiaList);
        }
        selectFenJiaType();
        if (fenJiaLoaded && tabType != 1) {
            return;
        }
        loadFenJiaData(resetFlag);
        fenJiaLoaded = true;
    }

    /**
     * Builds the gaiChe view on first use and resets its cursor and unread count before selecting.
     * The cleared count keeps the banner hidden, and the load starts again from the first page.
     * isGaiCheEnd keeps its value and goes into the request.
     */
    public final void showGaiChe() {
        if (this.gaiCheAdapter == null) {
            initGaiCheView(this.context, this.rootView, this.parentRefresh);
        }
        if (this.parentRefresh != null && (this.parentRefresh instanceof StockMainSmartRefreshLayout)) {
            ((StockMainSmartRefreshLayout) this.parentRefresh).setScrollTarget(this.gaiCheList);
        }
        this.gaiCheLastPos = -1;
        this.gaiCheUnread = 0;
        selectGaiChe();
        loadGaiCheOrders();
    }

    /**
     * Same steps as showGaiChe for the weiTuo list, except that the tab is selected before its
     * cursor and unread count are reset.
     */
    public final void showWeiTuo() {
        if (this.weiTuoAdapter == null) {
            initWeiTuoView(this.context, this.rootView, this.parentRefresh);
        }
        if (this.parentRefresh != null && (this.parentRefresh instanceof StockMainSmartRefreshLayout)) {
            ((StockMainSmartRefreshLayout) this.parentRefresh).setScrollTarget(this.weiTuoList);
        }
        selectWeiTuo();
        this.weiTuoLastPos = -1;
        this.weiTuoUnread = 0;
        loadWeiTuoOrders();
    }

    /**
     * Shows the banner text as the count followed by the string resource, for example "3" plus the
     * text. It does so only when the count is positive, the list has a fully visible row and that
     * list is the one selected. The banner is never hidden here.
     */
    public final void showUpdateNum(int count, StockMingXiType listType, int stringResId) {
        if (count > 0 && findFirstVisiblePosition(listType) != -1 && mingXiType == listType) {
            String msg = count + context.getString(stringResId);
            if (updateNumText != null) {
                updateNumText.setText(msg);
                updateNumLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Selecting fenJia shows no unread banner, because fenJia pushes are not counted.
     */
    public void selectFenJiaType() {
        mingXiType = StockMingXiType.FENJIA;
        setRefreshVisibility(false, true, false, false);
    }

    /**
     * Marks gaiChe as selected, shows its pending unread count if there is one and swaps the
     * visible container.
     */
    public void selectGaiChe() {
        mingXiType = StockMingXiType.GAICHE;

        showUpdateNum(gaiCheUnread, mingXiType, R.string.bi_xin_gai_che);
        setRefreshVisibility(false, false, true, false);
    }

    /**
     * The mingXi container is shown before mingXiType changes, and the parent layout's scroll
     * target is pointed at the mingXi list.
     */
    public void selectMingXi(Context context) {
        setRefreshVisibility(true, false, false, false);
        mingXiType = StockMingXiType.MINGXI;
        showUpdateNum(mingXiUnread, mingXiType, R.string.bi_xin_cheng_jiao);
        if (parentRefresh != null && parentRefresh instanceof StockMainSmartRefreshLayout) {
            ((StockMainSmartRefreshLayout) parentRefresh).setScrollTarget(mingXiList);
        }
    }

    /**
     * Marks weiTuo as selected and shows its unread banner when the count is positive.
     */
    public void selectWeiTuo() {
        mingXiType = StockMingXiType.WEITUO;
        showUpdateNum(weiTuoUnread, mingXiType, R.string.bi_xin_wei_tuo);
        setRefreshVisibility(false, false, false, true);
    }

    /**
     * Routes an order push for the current stock. Type "1" goes to weiTuo and types "2" or "3" go
     * to gaiChe, each only while that list is selected, and every other case is dropped. After the
     * insert, auto-scroll chooses between a smooth scroll to the new last row and counting an
     * unread row for the banner.
     */
    public void handleHkOrderPush(StPushFullTickHKOrder orther) {
        if (orther != null && orther.stockCode.equals(stockCode)) {
            if (TextUtils.equals(orther.type, "1") && mingXiType == StockMingXiType.WEITUO) {
                weiTuoItems.add(orther);
                weiTuoAdapter.notifyItemInserted(weiTuoItems.size() - 1);
                if (mingXiType != StockMingXiType.WEITUO && autoScrollWeiTuo) {
                    weiTuoList.scrollToPosition(weiTuoAdapter.getItemCount() - 1);
                } else if (autoScrollWeiTuo) {
                    weiTuoList.smoothScrollToPosition(weiTuoAdapter.getItemCount() - 1);
                } else {
                    showUpdateNum(++weiTuoUnread, StockMingXiType.WEITUO, R.string.bi_xin_wei_tuo);
                }
            } else if (mingXiType == StockMingXiType.GAICHE && (TextUtils.equals(orther.type, "2") || TextUtils.equals(orther.type, "3"))) {
                gaiCheItems.add(orther);
                gaiCheAdapter.notifyItemInserted(gaiCheItems.size() - 1);
                if (mingXiType != StockMingXiType.GAICHE && autoScrollGaiChe) {
                    gaiCheList.scrollToPosition(gaiCheAdapter.getItemCount() - 1);
                } else if (autoScrollGaiChe) {
                    gaiCheList.smoothScrollToPosition(gaiCheAdapter.getItemCount() - 1);
                } else {
                    showUpdateNum(++gaiCheUnread, StockMingXiType.GAICHE, R.string.bi_xin_gai_che);
                }
            }
        }
    }

    /**
     * Acts only with hasAnpanPermissionFor and the fenJia list selected. It reloads from the
     * server unless a tick came with isAll, data is already held and isPushTickNeedAddFenJia
     * accepts the tick. In that case it re-applies the stored fenJiaData without a request.
     */
    public void handleFenJiaPush(Context context2, TradeTick tick, boolean isAll) {
        if (MarketQuoteHelper.hasAnpanPermissionFor(itemInfo, context) && mingXiType == StockMingXiType.FENJIA) {
            if (tick == null || !isAll || fenJiaData == null || fenJiaData.getStext() == null || fenJiaData.getStext().getData() == null || fenJiaData.getStext().getData().getList() == null) {
                loadFenJiaData(resetFlag);
            } else if (!StockTradeDetailViewUtils.INSTANCE.isPushTickNeedAddFenJia(tick, fenJiaData)) {
                loadFenJiaData(resetFlag);
            } else {
                updateFenJiaData(context2, fenJiaData);
            }
        }
    }

    /**
     * Only a selected fenJia list accepts a reply, and a reply that arrives while another list is
     * selected leaves fenJiaData unchanged. The first valid reply creates the adapter with
     * itemInfo's previous close and returns. Later replies call updateData with preClose. For US
     * non-option stocks both paths use getUSPreCloseByState instead.
     */
    public void updateFenJiaData(Context context, RDSItemPriceStatisticsDataBean response) {
        if (mingXiType == StockMingXiType.FENJIA) {
            fenJiaData = response;
            if (response != null && fenJiaData.getStext() != null && fenJiaData.getStext().getData() != null && fenJiaData.getStext().getData().getList() != null) {
                // maxValue is computed from the raw reply, and the rows are rebuilt by
                // getRdsItemPriceStatisticsDataBean before they reach the adapter.
                int maxValue = StockTradeDetailViewUtils.INSTANCE.getFenJiaMaxValue(response);
                RDSItemPriceStatisticsDataBean rDSItemPriceStatisticsDataBean = StockTradeDetailViewUtils.INSTANCE.getRdsItemPriceStatisticsDataBean(fenJiaData);
                if (fenJiaAdapter == null) {
                    float prevClose = itemInfo.m_prevclose;
                    if (ReportBase.isUS(stockCode) && !ReportBase.isUSOption(originInfo)) {
                        prevClose = MarketOpenState.INSTANCE.getUSPreCloseByState(itemInfo.m_prevclose, itemInfo.m_zxj, itemInfo);
                    }
                    fenJiaAdapter = new StockTradeFenjiaAdapter(context, rDSItemPriceStatisticsDataBean, maxValue, prevClose, itemInfo.m_itemcode);
                    initFenJiaList(context);
                    fenJiaList.setAdapter(fenJiaAdapter);
                    return;
                }
                float prevClose2 = preClose;
                if (ReportBase.isUS(stockCode) && !ReportBase.isUSOption(originInfo)) {
                    prevClose2 = MarketOpenState.INSTANCE.getUSPreCloseByState(itemInfo.m_prevclose, itemInfo.m_zxj, itemInfo);
                }
                fenJiaAdapter.updateData(rDSItemPriceStatisticsDataBean, maxValue, prevClose2);
            }
        }
    }

    /**
     * While fenJia is hidden, ticks are buffered in pendingFenJiaItems for the tab listener to
     * replay. When it is shown and z is true, every tick must pass isPushTickNeedAddFenJia for the
     * stored data to be re-applied, and a single failure triggers a full reload. Example: with
     * three ticks where the second fails, the data is reloaded.
     */
    public void handleTickList(Context context, List list, boolean z) {
        if (mingXiType != StockMingXiType.FENJIA) {
            if (pendingFenJiaItems == null) {
                pendingFenJiaItems = new ArrayList();
            }
            pendingFenJiaItems.addAll(list);
        } else if (list != null && !list.isEmpty() && z) {
            if (fenJiaData != null && fenJiaData.getStext() != null && fenJiaData.getStext().getData() != null && fenJiaData.getStext().getData().getList() != null) {
                boolean z2 = true;
                for (int i = 0; i < list.size(); i++) {
                    if (!StockTradeDetailViewUtils.INSTANCE.isPushTickNeedAddFenJia((TradeTick) list.get(i), fenJiaData)) {
                        z2 = false;
                    }
                }
                if (!z2) {
                    loadFenJiaData(resetFlag);
                } else {
                    updateFenJiaData(context, fenJiaData);
                }
            } else {
                loadFenJiaData(resetFlag);
            }
        }
    }

    /**
     * Changes the fenJia stock code. It reloads only when fenJia is selected and either the
     * permission check passes or tabType is not 0.
     */
    public void switchFenJiaStock(String stockCode2, boolean z) {
        stockCode = stockCode2;
        if ((MarketQuoteHelper.hasAnpanPermissionFor(itemInfo, context) || tabType != 0) && mingXiType == StockMingXiType.FENJIA) {
            loadFenJiaData(z);
        }
    }

    /**
     * Clones the new stock info, then lets switchStock reset the mingXi cursors, clear rows and
     * reload before fenJia is refreshed with the same flag.
     */
    public void changeStock(String newStockCode, ItemBaseInfo newStockInfo, boolean z) {
        itemInfo = newStockInfo.clone();
        resetFlag = z;
        stockCode = newStockCode;
        switchStock(newStockCode, z, true);
        refreshFenJiaIfNeeded(z);
    }

    /**
     * An empty name never overwrites originInfo's name. itemInfo takes the given name only when it
     * has none of its own, so an existing name there is kept.
     */
    public void setStockName(String stockName) {
        if (!TextUtils.isEmpty(stockName)) {
            originInfo.m_name = stockName;
        }
        if (TextUtils.isEmpty(itemInfo.m_name)) {
            itemInfo.m_name = stockName;
        }
    }

    /**
     * Only for US non-option stocks and only when the codes match. The previous close and m_zxj
     * copied into itemInfo are what updatePreClose and getUSPreCloseByState later read.
     */
    public void updatePriceInfo(ItemBaseInfo newStockInfo) {
        if (newStockInfo != null && ReportBase.isUS(stockCode) && !ReportBase.isUSOption(originInfo) && TextUtils.equals(stockCode, newStockInfo.m_itemcode)) {
            itemInfo.m_prevclose = newStockInfo.m_prevclose;
            itemInfo.m_zxj = newStockInfo.m_zxj;
        }
    }

    /**
     * Same condition as refreshFenJiaIfNeeded, but it reloads with the stored resetFlag and uses
     * the stockCode field for the request.
     */
    public void refreshFenJiaOnChange(String stockCode) {
        if ((MarketQuoteHelper.hasAnpanPermissionFor(itemInfo, context) || tabType != 0) && mingXiType == StockMingXiType.FENJIA) {
            loadFenJiaData(resetFlag);
        }
    }

    public void refreshFenJiaIfNeeded(boolean clearData) {
        if ((MarketQuoteHelper.hasAnpanPermissionFor(itemInfo, context) || tabType != 0) && mingXiType == StockMingXiType.FENJIA) {
            loadFenJiaData(clearData);
        }
    }

    /**
     * While mingXi is selected, rows are appended at the tail. With isAll, a trimming mode
     * refreshes the whole adapter, while normal mode inserts the range and follows it only if the
     * previous last row was visible. Rows that arrive while another list is selected go to
     * pendingMingXiItems for the tab listener to replay.
     */
    public void handleMingXiList(List items, float prevClose, boolean isAll) {
        if (mingXiType == StockMingXiType.MINGXI) {
            if (items != null && !items.isEmpty()) {
                // Passes getCurrentPanHouType() == 1 as the suspended flag, so for US stocks
                // preClose becomes m_zxj when the type is 1 or 2.
                updatePreClose(prevClose, StockUtil.getCurrentPanHouType() == 1);

                mingXiItems.addAll(items);
                if (isAll) {
                    if (needRefreshData()) {
                        trimMingXiItems();
                        if (!isMingXiScrolling) {
                            detailAdapter.notifyDataSetChanged();
                        }
                    } else {
                        detailAdapter.notifyItemRangeInserted(mingXiItems.size() - items.size(), items.size());
                        // Example: 50 rows plus 5 new gives 55. If the last visible position was
                        // 49 (55 - 5 - 1), the list jumps to 54. Otherwise the 5 rows are added to
                        // mingXiUnread and the banner shows the total.
                        if (mingXiLayoutManager.findLastVisibleItemPosition() == (detailAdapter.getItemCount() - items.size()) - 1) {
                            mingXiLayoutManager.scrollToPosition(detailAdapter.getItemCount() - 1);
                            if (mingXiType == StockMingXiType.MINGXI && updateNumLayout != null) {
                                updateNumLayout.setVisibility(View.GONE);
                            }
                        } else {
                            showUpdateNum(mingXiUnread += items.size(), StockMingXiType.MINGXI, R.string.bi_xin_cheng_jiao);
                        }
                    }
                }
            }
        } else {
            if (pendingMingXiItems == null) {
                pendingMingXiItems = new ArrayList();
            }
            pendingMingXiItems.addAll(items);
        }
    }

    public void updateDetailAdapterPrice(float newPrice) {
        if (detailAdapter != null) {
            detailAdapter.setLatestPrice(newPrice);
        }
    }

    /**
     * Handles a mingXi page from any loader. An empty or missing list stops the spinner and
     * refreshes the adapter unless the user is scrolling. With mingXiPos -1 the page replaces
     * every row. Any other cursor treats it as an older page and prepends it.
     */
    public void handleMingXiResponse(ResponseTradeDetailInfo response) {

        int size = -1;
        if (response != null && response.getStext() != null && response.getStext().getData() != null && response.getStext().getData().getList() != null) {
            size = response.getStext().getData().getList().size();
        }
        LogUtils.d("[DEBUG-USNIGHT] small trade detail check code=" + stockCode + " lastPos=" + mingXiPos + " size=" + size);
        if (response == null || response.getStext() == null || response.getStext().getData() == null || response.getStext().getData().getList() == null || response.getStext().getData().getList().isEmpty()) {
            finishMingXiRefresh();
            if (!isMingXiScrolling) {
                detailAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (mingXiPos == -1) {
            // Sets a global flag that tells switchStock to keep existing rows on later stock
            // switches.
            MarketTabConfig.tradeDetailLoaded = true;
            int itemAfterCount = mingXiItems.size();
            mingXiItems.clear();
            detailAdapter.notifyItemRangeRemoved(0, itemAfterCount);
            List<List<String>> list = response.getStext().getData().getList();
            // A first page of fewer than 30 rows means no older data, so later pulls stop
            // immediately.
            noMoreMingXi = list.size() < 30;
            Vector loaderTicks = new Vector();
            for (int i = 0; i < list.size(); i++) {
                TradeTick tradeTick = StockTradeDetailViewUtils.INSTANCE.tickStringListToTradeTick(list, i, originInfo);
                int tradeTickPos = tradeTick.m_lastpos;

                // Only row 0 moves the cursor, and only when its m_lastpos is positive. A
                // non-positive value leaves mingXiPos at -1, so the next pull fetches the newest
                // page again.
                if (tradeTickPos > 0) {
                    if (i == 0) {
                        mingXiPos = tradeTickPos;
                    }
                }

                loaderTicks.add(tradeTick);
            }
            mingXiItems.addAll(loaderTicks);
            if (!isMingXiScrolling) {
                detailAdapter.notifyItemRangeInserted(itemAfterCount, loaderTicks.size());
                detailAdapter.notifyDataSetChanged();
                // The list was emptied above, so list.size() - 1 is the last new row, and the
                // smooth scroll brings the newest tick into view.
                int size3 = list.size() - 1;

                mingXiList.smoothScrollToPosition(size3);
            }
        } else {
            List<TradeTick> MiniDetail = new Vector<>();
            List<List<String>> dataList = response.getStext().getData().getList();
            // Column 0 of the page's last row is a time. If it is later than the current head
            // row's time, the page does not fit before the head and is discarded, with only the
            // spinner stopped. This branch reads mingXiItems.get(0), so it relies on an earlier
            // first page having filled the list.
            if (JNumber.getInteger(dataList.get(dataList.size() - 1).get(0)) > mingXiItems.get(0).m_time) {
                finishMingXiRefresh();
                return;
            }
            if (dataList.size() < 30) {
                noMoreMingXi = true;
            }
            for (int i = 0; i < dataList.size(); i++) {
                TradeTick tradeTick = new TradeTick();


                List<String> strArray = dataList.get(i);
                // Columns in order: time, price, volume, direction, trade-type text, broker number
                // and the row's m_lastpos. They are parsed with JNumber.
                tradeTick.m_time = JNumber.getInteger(strArray.get(0));
                tradeTick.m_price = JNumber.getFloat(strArray.get(1));
                tradeTick.m_vol = JNumber.getInteger(strArray.get(2));
                // For type "K" the volume column is read as a double, divided by 100 and
                // truncated. Example: "12345" becomes 123.
                if ("K".equals(originInfo.m_type)) {
                    tradeTick.m_vol = (int) (JNumber.getDouble(strArray.get(2)) / 100.0d);
                }
                tradeTick.m_dir = JNumber.getInteger(strArray.get(3));
                String s1 = strArray.get(4);
                // The trade type is taken as the first character only when the text is at least
                // two characters long, so a single-character value is left unset.
                if (s1.length() > 1) {
                    tradeTick.m_tradeType = s1.charAt(0);
                }

                tradeTick.m_brokerNumber = JNumber.getInteger(strArray.get(5));
                int m_lastpos = JNumber.getInteger(strArray.get(6));
                tradeTick.m_lastpos = m_lastpos;
                if (m_lastpos > 0 && i == 0) {

                    mingXiPos = m_lastpos;

                }

                MiniDetail.add(tradeTick);
            }
            // Older rows go to the head, and trimMingXiItems may then remove them again when
            // needRefreshData is true.
            mingXiItems.addAll(0, MiniDetail);
            detailAdapter.notifyItemRangeInserted(0, MiniDetail.size());
            trimMingXiItems();

        }


        LogUtil.i("updateMingXiData", "size:" + response.getStext().getData().getList().size());
        finishMingXiRefresh();
    }

    /**
     * Ends both the load-more and refresh animations, so any caller can use it whichever gesture
     * started the request.
     */
    public final void finishMingXiRefresh() {
        this.mingXiRefresh.finishLoadMore();
        this.mingXiRefresh.finishRefresh();
    }

    /**
     * Synchronized with handleTradeTickPush on this panel, and ticks for other codes are ignored.
     * Each accepted tick is appended and recorded in the helper view holder. It then goes through
     * the same trim-or-insert and auto-scroll-or-unread steps as mingXi ticks, but against
     * fullTickAdapter, which must exist.
     */
    public synchronized void handleFullTickPush(StPushTradeTick pushTradeTick, float prevClose, boolean isFullTick, boolean isRealTime) {
        if (!pushTradeTick.code.equals(this.stockCode)) {
            return;
        }
        // isUsMarketSuspended supplies the suspended flag, so US stocks use m_zxj as the previous
        // close when the market status is "Q" during the type-1 session.
        updatePreClose(prevClose, isUsMarketSuspended());
        this.fullTickItems.add(pushTradeTick);

        mingXiHelperViewHolder.recordFullTick(stockCode, pushTradeTick);
        lastUpdateTime = System.currentTimeMillis();

        if (needRefreshData()) {
            while (fullTickItems.size() > 4) {
                fullTickItems.remove(0);
                fullTickAdapter.notifyItemRemoved(0);
            }
            if (!isMingXiScrolling) {
                fullTickAdapter.notifyDataSetChanged();
            }
        } else {
            fullTickAdapter.notifyItemInserted(fullTickItems.size() - 1);
            if (autoScrollMingXi) {
                if (!isMingXiScrolling) {
                    mingXiList.smoothScrollToPosition(fullTickAdapter.getItemCount() - 1);
                }
                if (mingXiType == StockMingXiType.MINGXI && updateNumLayout != null) {
                    updateNumLayout.setVisibility(View.GONE);
                }
            } else {
                showUpdateNum(++mingXiUnread, StockMingXiType.MINGXI, R.string.bi_xin_cheng_jiao);
            }
        }
        fullTickPending = 0;

        // After a "u" tick, scroll to the newest item unless the unread hint is shown
        if (pushTradeTick.cType.equalsIgnoreCase("u")) {
            // The 100 ms delay gives the adapter time to lay out the inserted row before the
            // scroll. The check runs when the delay fires, so the banner state at that moment
            // decides.
            RxJavaUtils.delayTime(100L, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long j) {
                    if (updateNumLayout.getVisibility() != View.VISIBLE) {
                        mingXiList.smoothScrollToPosition(fullTickAdapter.getItemCount() - 1);
                    }
                }
            });
        }
    }

    /**
     * Creates the fenJia adapter with null data and a zero maximum. updateFenJiaData then takes
     * its updateData path once the first reply arrives. US non-option stocks use the
     * state-adjusted previous close.
     */
    public final void initFenJiaView(Context context, View view, SmartRefreshLayout smartRefreshLayout) {
        this.parentRefresh = smartRefreshLayout;
        if (ReportBase.isUS(stockCode) && !ReportBase.isUSOption(originInfo)) {
            fenJiaAdapter = new StockTradeFenjiaAdapter(context, null, 0, MarketOpenState.INSTANCE.getUSPreCloseByState(itemInfo.m_prevclose, itemInfo.m_zxj, itemInfo), itemInfo.m_itemcode);
        } else {
            fenJiaAdapter = new StockTradeFenjiaAdapter(context, null, 0, itemInfo.m_prevclose, itemInfo.m_itemcode);
        }
        initFenJiaList(context);
        MarketsConstants.getStockAndMarketType(this.itemInfo);
        fenJiaList.setAdapter(this.fenJiaAdapter);
        this.fenJiaList.setClickListener(new NestRecyclerView.TouchListener() {
            @Override
            public void onClick() {
                // Type 3 identifies the fenJia list to openDetailActivity.
                openDetailActivity(3);
            }

            @Override
            public void onTouchDown() {
                if (parentRefresh != null && (parentRefresh instanceof StockMainSmartRefreshLayout)) {
                    ((StockMainSmartRefreshLayout) parentRefresh).setChildTouching(true);
                }
            }

            @Override
            public void up() {
            }

            @Override
            public void onTouchMove() {

            }
        });
        // Both callbacks are empty, and initFenJiaList has already disabled refresh and load-more
        // for this container.
        this.fenJiaRefresh.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout2) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Footer for the mingXi list with its arrow view hidden. It is built from the bound context,
     * so it can only be used after bindView.
     */
    public final ClassicsFooter createFooter() {
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.getArrowView().setVisibility(View.GONE);
        classicsFooter.c(0);
        classicsFooter.f(0);
        classicsFooter.i(10.0f);
        return classicsFooter;
    }

    /**
     * Returns the first completely visible position of the given list, or -1 for any other type.
     * RecyclerView also returns -1 when no row is fully visible, which showUpdateNum treats as "do
     * not show". The matching layout manager must exist.
     */
    public final int findFirstVisiblePosition(StockMingXiType stockMingXiType) {
        if (stockMingXiType == StockMingXiType.WEITUO) {
            return weiTuoLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (stockMingXiType == StockMingXiType.GAICHE) {
            return gaiCheLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (stockMingXiType == StockMingXiType.MINGXI) {
            return mingXiLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (stockMingXiType == StockMingXiType.FENJIA) {
            return fenJiaLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        return -1;
    }

    /**
     * Resets the mingXi cursor and reloads the newest page through the normal loader choice.
     */
    public void refreshMingXi(boolean z) {
        mingXiPos = -1;
        loadMingXiData(-1, z);
    }

    /**
     * detailAdapter receives the given close. The fenJia adapter is updated only for US non-option
     * stocks, with the state-adjusted value computed from itemInfo.
     */
    public void updateFenJiaPreClose(float prevClose) {
        if (detailAdapter != null) {
            detailAdapter.refreshPreClose(prevClose);
        }
        if (fenJiaAdapter != null && ReportBase.isUS(stockCode) && !ReportBase.isUSOption(originInfo)) {
            fenJiaAdapter.setPrevClose(MarketOpenState.INSTANCE.getUSPreCloseByState(itemInfo.m_prevclose, itemInfo.m_zxj, itemInfo));
        }
    }

    /**
     * Passes one previous close to every adapter that exists. fenJia alone gets the state-adjusted
     * value for US non-option stocks.
     */
    public void updateAllPreClose(float newPrice) {
        if (detailAdapter != null) {
            detailAdapter.updatePreClose(newPrice);
        }
        if (fullTickAdapter != null) {
            fullTickAdapter.setPrevClose(newPrice);
        }
        if (gaiCheAdapter != null) {
            gaiCheAdapter.setPrevClose(newPrice);
        }
        if (weiTuoAdapter != null) {
            weiTuoAdapter.setPrevClose(newPrice);
        }
        if (fenJiaAdapter != null) {
            float preClose3 = newPrice;
            if (ReportBase.isUS(stockCode) && !ReportBase.isUSOption(originInfo)) {
                preClose3 = MarketOpenState.INSTANCE.getUSPreCloseByState(itemInfo.m_prevclose, itemInfo.m_zxj, itemInfo);
            }
            fenJiaAdapter.setPrevClose(preClose3);
        }
    }

    /**
     * The request object carries the current gaiChe cursor and end flag. After success the spinner
     * stops, and the cursor and end flag are read back from that same request object for the next
     * pull.
     */
    public void loadGaiCheOrders() {
        final StockEntryOrdersRequest request = new StockEntryOrdersRequest(gaiCheLastPos, isGaiCheEnd);
        StockTradeDetailViewUtils.INSTANCE.requestEntryOrdersData(stockCode, 101, request, gaiCheItems, gaiCheAdapter, gaiCheList, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                finishGaiCheRefresh();
                gaiCheLastPos = request.getLastPos();
                isGaiCheEnd = request.isEndFlag();
            }
        });
    }

    /**
     * Same flow as loadGaiCheOrders for the weiTuo list, with its own cursor, end flag, list,
     * adapter and view.
     */
    public void loadWeiTuoOrders() {
        final StockEntryOrdersRequest request = new StockEntryOrdersRequest(weiTuoLastPos, isWeiTuoEnd);
        StockTradeDetailViewUtils.INSTANCE.requestEntryOrdersData(stockCode, 1, request, weiTuoItems, weiTuoAdapter, weiTuoList, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                finishWeiTuoRefresh();
                weiTuoLastPos = request.getLastPos();
                isWeiTuoEnd = request.isEndFlag();
            }
        });
    }

    public final void finishWeiTuoRefresh() {
        weiTuoRefresh.finishRefresh();
        weiTuoRefresh.finishLoadMore();
    }

    public final void finishGaiCheRefresh() {
        gaiCheRefresh.finishLoadMore();
        gaiCheRefresh.finishRefresh();
    }

    /**
     * Reloads mingXi from the newest page and hides the banner. Then it restarts only the selected
     * order list from cursor -1. fenJia is not reloaded here.
     */
    public void resetAllTabs(boolean resetFlag) {
        mingXiPos = -1;
        beginPos = -1;
        mingXiUnread = 0;
        this.resetFlag = resetFlag;
        loadMingXiData(-1, resetFlag);
        updateNumLayout.setVisibility(View.GONE);
        if (mingXiType == StockMingXiType.GAICHE) {
            gaiCheLastPos = -1;
            gaiCheUnread = 0;
            loadGaiCheOrders();
            return;
        }
        if (mingXiType == StockMingXiType.WEITUO) {
            weiTuoLastPos = -1;
            weiTuoUnread = 0;
            loadWeiTuoOrders();
        }
    }

    /**
     * The type argument comes from the list that was clicked: 0 mingXi, 1 weiTuo, 2 gaiChe, 3
     * fenJia. With openDetailFlag the stock detail screen opens for itemInfo alone.
     */
    public final void openDetailActivity(int type) {
        if (openDetailFlag) {
            Vector<ItemBaseInfo> vector = new Vector<>();
            vector.add(itemInfo);
            MarketActivityStartUtils.startStockDetailActivity(context, 0, vector);
            return;
        }
        // Without permission for the stock's market type on tabType 0, TradeDetailActivity2 opens
        // only once an item report is known, and otherwise nothing happens. Other cases go to
        // openTradeDetail with the report, flags and type.
        if (!MarketQuoteHelper.hasAnpanPermission(MarketsConstants.getStockAndMarketType(itemInfo), context)) {
            if (tabType == 0) {
                if (itemReport != null) {
                    TradeDetailActivity2.start(context, originInfo, originInfo.m_prevclose, tabType, itemReport.m_lot);
                    return;
                }
                return;
            }
        }

        MarketQuoteHelper.getInstance().openTradeDetail(context, originInfo, itemReport, tabType, resetFlag, itemInfo.anpanFuTuStockCode, itemInfo.anpanTrueStockCode, type);

    }

    /**
     * Single banner shared by all lists. showUpdateNum fills it for the selected list, and the
     * scroll listeners, tab listener and banner touch handler hide it.
     */
    public LinearLayout updateNumLayout;
    public TextView updateNumText;
    public TextView outputDetailText;
    public RadioGroup tabGroup;
    public RadioButton fenJiaTab;
    public RadioButton mingXiTab;
    public RadioButton gaiCheTab;
    public RelativeLayout bjRelativeLayout;
    public RadioButton weiTuoTab;
    public NestRecyclerView gaiCheList;
    public SmartRefreshLayout gaiCheRefresh;
    public SmartRefreshLayout weiTuoRefresh;
    public NestRecyclerView weiTuoList;
    public View rootView;
    public SmartRefreshLayout parentRefresh;
    public long lastUpdateTime;
    /**
     * Set from each list's scroll state. While true, push handlers skip full adapter refreshes and
     * smooth scrolls.
     */
    public boolean isMingXiScrolling;
    public boolean isGaiCheScrolling;
    public boolean isWeiTuoScrolling;
    /**
     * Order paging cursors. -1 asks for the first page, and the show methods and resetAllTabs set
     * them back to -1.
     */
    public int gaiCheLastPos = -1;
    public int weiTuoLastPos = -1;
    /**
     * Unread counts behind the banner text. Pushes increase them while auto-scroll is off, and
     * reaching the bottom or touching the banner clears them.
     */
    public int gaiCheUnread = 0;
    public int weiTuoUnread = 0;
    public int mingXiUnread = 0;
    /**
     * Copied from the order request after each load. Once true, pull-to-refresh on that list stops
     * without a request.
     */
    public boolean isGaiCheEnd;
    public boolean isWeiTuoEnd;
    /**
     * Rows that arrived while their list was hidden. The tab listener replays them when the tab is
     * shown.
     */
    public List pendingMingXiItems = new ArrayList();
    public List pendingFenJiaItems = new ArrayList();
    /**
     * Backing lists shared with the weiTuo and gaiChe adapters. Order pushes append to them and
     * the request helper receives them.
     */
    public final List weiTuoItems = new ArrayList();
    public final List gaiCheItems = new ArrayList();
    /**
     * While true, new rows scroll the list to its end. The scroll listeners clear the flag when
     * the user has moved away from the bottom.
     */
    public boolean autoScrollMingXi = true;
    public boolean autoScrollGaiChe = true;
    public boolean autoScrollWeiTuo = true;
    /**
     * Set by a touch that moves the list and cleared by the scroll listener once the bottom is
     * reached or no drag happened.
     */
    public boolean isMingXiAtBottom = false;
    public boolean isGaiCheAtBottom = false;
    public boolean isWeiTuoAtBottom = false;

    /**
     * True only when StockUtil reports type 1 and the US market status string is "Q".
     */
    public static boolean isUsMarketSuspended() {
        return StockUtil.getCurrentPanHouType() == 1 && StockUtil.getUSMarketStatus().equals("Q");
    }

    /**
     * Returns at once before bindView and whenever no detail adapter was built. Ticks are appended
     * whatever list is selected. They are then trimmed to four when needRefreshData is true, or
     * inserted and followed or counted as unread, all inside the same lock as handleFullTickPush.
     */
    public void handleTradeTickPush(TradeTick tradeTick, float prevClose, boolean isAll, boolean isRealTime) {
        synchronized (this) {
            if (detailAdapter == null) {
                return;
            }
            updatePreClose(prevClose, isUsMarketSuspended());
            mingXiItems.add(tradeTick);

            mingXiHelperViewHolder.recordTradeTick(stockCode, tradeTick);

            lastUpdateTime = System.currentTimeMillis();

            if (needRefreshData()) {
                trimMingXiItems();
                if (!isMingXiScrolling) {
                    detailAdapter.notifyDataSetChanged();
                }
            } else {
                detailAdapter.notifyItemInserted(mingXiItems.size() - 1);
                if (autoScrollMingXi) {
                    if (!isMingXiScrolling) {
                        mingXiList.smoothScrollToPosition(detailAdapter.getItemCount() - 1);
                    }
                    if (mingXiType == StockMingXiType.MINGXI && updateNumLayout != null) {
                        updateNumLayout.setVisibility(View.GONE);
                    }
                } else {
                    showUpdateNum(++mingXiUnread, StockMingXiType.MINGXI, R.string.bi_xin_cheng_jiao);
                }
            }
            mingXiPending = 0;
        }
    }
}
