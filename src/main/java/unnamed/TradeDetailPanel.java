/*
 * Drives a quote panel for one item that shows either a five-level bid/ask book or a scrolling
 * list of trade ticks, switched by a radio group whose choice is saved in preferences. initView
 * must run first: it binds the views, builds the list and picks either a full-tick adapter over
 * fullTickList (HK items when FullTickConfig reports full tick) or a detail adapter over
 * tradeTicks. Pages of ticks are fetched with lastPos as a cursor: -1 means a first load that
 * replaces the list, and later pull-to-refresh requests put older rows at the front. Pushed ticks
 * are appended at the end and auto-scroll only while the user has not scrolled away from the
 * bottom. When refreshAccountData() returns true, only the first book level and the last four list
 * entries are kept on screen.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.refresh.SmartRefreshSmallHeaderView;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSResponseFullTickTradeTick;
import com.velverio.market.service.stockSocket.response.ResponseTradeDetailInfo;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.velverio.market.util.StockDarkManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.adapter.StockTradeDetailAdapter;
import com.ixnelia.quotes.quotes.adapter.StockTradeFullTickAdapter;
import com.ixnelia.quotes.quotes.view.FadeItemAnimator;
import com.ixnelia.quotes.stock.data.detail.StockDetailDataRepository;
import com.ixnelia.quotes.stock.utlis.StockBuySellPanUtils;
import com.ixnelia.quotes.stock.utlis.StockTradeDetailViewUtils;
import com.ixnelia.quotes.stock.view.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 五档行情和逐笔成交面板
 * <p>
 * 负责管理五档挂单展示、逐笔成交列表，
 * 以及港股 FullTick 逐笔明细。
 */
public class TradeDetailPanel {

    // ---- 五档挂单 TextView 引用 ----
    public final TextView[] buyPriceViews = new TextView[6];
    /**
     * Each array has six slots, but bindViews fills only indexes 1 to 5, so index 0 stays null and
     * the loops start at 1 or higher; report level n (array index n-1) is drawn in slot n.
     */
    public final TextView[] sellPriceViews = new TextView[6];
    public final TextView[] buyNumberViews = new TextView[6];
    public final TextView[] sellNumberViews = new TextView[6];
    public final TextView[] sellViews = new TextView[6];
    public final TextView[] buyViews = new TextView[6];

    // ---- UI 组件 ----
    public LinearLayout baojiaLayout;
    public NestRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;
    public RadioGroup radioGroup;
    public RadioButton wudangRadio;
    public RadioButton mingxiRadio;
    public RelativeLayout baojiaContainer;
    public TextView column1Title;
    public TextView column2Title;
    public TextView column3Title;

    // ---- 数据 ----
    public final Vector tradeTicks = new Vector();
    /**
     * initList creates only one of detailAdapter and fullTickAdapter and the other stays null, so
     * any code that touches an adapter must run on the branch that matches the item's mode.
     */
    public StockTradeDetailAdapter detailAdapter;
    public StockChgStyle chgStyle;
    public Context context;
    /**
     * Paging cursor sent with every tick request. -1 means start from the newest page; otherwise
     * it holds the first row's positive m_lastpos, or the beginpos of the last full-tick response.
     */
    public int lastPos = -1;
    public final String itemCode;
    public final ItemBaseInfo itemInfo;

    // ---- FullTick 及状态 ----
    public StockTradeFullTickAdapter fullTickAdapter;
    /**
     * Pushed and paged full ticks shared with fullTickAdapter. Pushes are appended at the end and
     * older pages are inserted at index 0, so the newest tick is always last.
     */
    public final List fullTickList;
    /**
     * True while the list should follow new ticks to the bottom; the scroll listener in initList
     * clears it when the user leaves the bottom.
     */
    public boolean autoScroll;
    public float price;
    /**
     * Time of the last screen refresh made by onPushTradeTick, used to throttle refreshes to one
     * per 50 ms.
     */
    public long lastNotifyTime;
    public StockDetailDataRepository dataRepository;
    public int darkMode;
    /**
     * Set when a page comes back short (under 30 rows for detail, under 20 for full ticks);
     * onRefresh then closes the header without sending another request.
     */
    public boolean reachedEnd;
    /**
     * Set by a touch down on the list and cleared once the scroll listener sees the last item
     * fully visible again.
     */
    public boolean scrolledAway;
    public String uuid;
    @SuppressWarnings("FieldCanBeLocal")
    public final boolean flagUnused = false;

    /**
     * itemInfo must be non-null, since its code is read here. The panel is only usable after
     * initView() has bound the views.
     */
    public TradeDetailPanel(ItemBaseInfo itemInfo) {
        this.fullTickList = new ArrayList();
        this.uuid = AppHelper.getUUID();
        this.reachedEnd = false;
        this.scrolledAway = false;
        // Auto-scroll starts on, so the first ticks pushed before any touch follow the bottom of
        // the list.
        this.autoScroll = true;
        this.itemInfo = itemInfo;
        this.itemCode = itemInfo.m_itemcode;
        this.dataRepository = new StockDetailDataRepository();
    }

    // ================================================================
    // 华丽分割线 — 主要逻辑
    // ================================================================

    public void setGrey(int darkMode) {
        // refreshAccountData() overwrites darkMode from StockDarkManager on every call, so a value
        // set here lasts only until the next book or tick update.
        this.darkMode = darkMode;
    }

    /**
     * Order matters: initList must run before the mode calls because they toggle refreshLayout,
     * and bindViews must run before updateVisibility and the mode calls because they use the
     * column titles and the level arrays.
     */
    public void initView(Context context, View rootView) {
        this.context = context;

        // 绑定 radioGroup
        this.radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_bj);
        this.baojiaLayout = (LinearLayout) rootView.findViewById(R.id.ll_baojia);
        this.baojiaContainer = (RelativeLayout) rootView.findViewById(R.id.bj_rl);

        // 初始化列表
        initList(context, rootView);

        // 初始化 RadioButton
        this.wudangRadio = (RadioButton) rootView.findViewById(R.id.rb_wd);
        this.mingxiRadio = (RadioButton) rootView.findViewById(R.id.rb_mx);

        // 绑定五档文本框
        bindViews(rootView);

        // 初始化可见性
        updateVisibility();

        // The preference stores 0 for the order book and 1 for the trade list; a missing key reads
        // as the default 0, so the order book is shown first.
        final int[] modeRef = {0};
        modeRef[0] = JPreferences.getInstance(context).getInt("BIG_STOCK_WUDANG_MINGXI", modeRef[0]);
        if (modeRef[0] == 0) {
            this.wudangRadio.setChecked(true);
            this.mingxiRadio.setChecked(false);
            showOrderBookMode();
        } else {
            this.mingxiRadio.setChecked(true);
            this.wudangRadio.setChecked(false);
            showTradeTimeMode(context);
        }

        // chgStyle must exist before the first updateBaoJia call, which uses it to colour prices.
        this.chgStyle = new StockChgStyle(context);

        // 切换监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_wd == checkedId) {
                    showOrderBookMode();
                    JPreferences.getInstance(context).setInt("BIG_STOCK_WUDANG_MINGXI", 0);
                } else {
                    showTradeTimeMode(context);
                    JPreferences.getInstance(context).setInt("BIG_STOCK_WUDANG_MINGXI", 1);
                }
            }
        });

        // 不支持的类型强制切换到明细
        if (!MarketQuoteHelper.isAnpanSupportedType(
                MarketsConstants.getStockAndMarketType(itemInfo), itemCode)) {
            // The group listener is attached by now, so checking this radio also fires it and
            // saves 1; the explicit calls that follow give the same result.
            this.mingxiRadio.setChecked(true);
            this.wudangRadio.setChecked(false);
            showTradeTimeMode(context);
            JPreferences.getInstance(context).setInt("BIG_STOCK_WUDANG_MINGXI", 1);
        }

        applyBackground(context);
    }

    /**
     * INVISIBLE rather than GONE keeps both children laid out, so switching modes does not change
     * the container's size.
     */
    public void showOrderBookMode() {
        column1Title.setText("买卖");
        column2Title.setText("成交价");
        column3Title.setText("成交量");
        refreshLayout.setVisibility(View.INVISIBLE);
        baojiaLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showOrderBookMode: only the first column title differs, and it comes from a string
     * resource instead of a literal.
     */
    public void showTradeTimeMode(Context context) {
        column1Title.setText(context.getString(R.string.trade_shijian));
        column2Title.setText("成交价");
        column3Title.setText("成交量");
        refreshLayout.setVisibility(View.VISIBLE);
        baojiaLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Resetting lastPos to -1 makes handleTradeDetail treat the next response as a first load that
     * clears and refills the list.
     */
    public void refreshDetail() {
        lastPos = -1;
        DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        loadTradeDetail(this.lastPos);
    }

    /**
     * A null report leaves the book untouched. For each level i from 1 to 5 the report's index i-1
     * is drawn into slot i; for example, i = 1 writes m_buyPrice[0] and m_buyVol[0] into
     * buyPriceViews[1] and buyNumberViews[1].
     */
    public void updateBaoJia(ItemReport report) {
        if (report != null) {
            for (int i = 1; i <= 5; i++) {
                String priceDisplay;
                int idx = i - 1;

                // 买盘价
                if (!Float.isNaN(report.m_buyPrice[idx])) {
                    priceDisplay = ReportBase.formatPrice(itemCode, report.m_buyPrice[idx], itemInfo.m_type);
                    // A price that formats to zero with either two or three decimals is displayed
                    // as "--", the same as a NaN price.
                    priceDisplay = TextUtils.equals(priceDisplay, "0.00") ? "--" : priceDisplay;
                    priceDisplay = TextUtils.equals(priceDisplay, "0.000") ? "--" : priceDisplay;

                    // When refreshAccountData() returns true, only the first level (idx 0) shows a
                    // real price; levels 2 to 5 show "--" in the grey base colour even when the
                    // report has values.
                    if (refreshAccountData()) {
                        if (idx == 0) {
                            // The colour comes from chgStyle applied to the value that
                            // getUSMarketStateDiff returns for the price and its change from the
                            // previous close; with a bid of 10.5 and a previous close of 10.0, the
                            // change passed in is 0.5.
                            float stateDiff = StockBuySellPanUtils.INSTANCE.getUSMarketStateDiff(
                                    itemInfo, report.m_buyPrice[idx], report.m_buyPrice[idx] - report.m_prevclose);
                            buyPriceViews[i].setTextColor(chgStyle.getColor(stateDiff));
                            buyPriceViews[i].setText(priceDisplay);
                        } else {
                            ChangeSkinUtils.getInstance().setBase666Color(buyPriceViews[i], MarketTabConfig.isNightSkin);
                            buyPriceViews[i].setText("--");
                        }
                    } else {
                        float stateDiff = StockBuySellPanUtils.INSTANCE.getUSMarketStateDiff(
                                itemInfo, report.m_buyPrice[idx], report.m_buyPrice[idx] - report.m_prevclose);
                        buyPriceViews[i].setTextColor(chgStyle.getColor(stateDiff));
                        buyPriceViews[i].setText(priceDisplay);
                    }
                } else {
                    ChangeSkinUtils.getInstance().setBase666Color(buyPriceViews[i], MarketTabConfig.isNightSkin);
                    buyPriceViews[i].setText("--");
                }

                // 卖盘价
                if (!Float.isNaN(report.m_sellPrice[idx])) {
                    // Sell side repeats the buy-side rules: zero or NaN becomes "--", and the same
                    // check limits real values to the first level.
                    priceDisplay = ReportBase.formatPrice(itemCode, report.m_sellPrice[idx], itemInfo.m_type);
                    priceDisplay = TextUtils.equals(priceDisplay, "0.00") ? "--" : priceDisplay;
                    priceDisplay = TextUtils.equals(priceDisplay, "0.000") ? "--" : priceDisplay;

                    if (refreshAccountData()) {
                        if (idx == 0) {
                            float stateDiff = StockBuySellPanUtils.INSTANCE.getUSMarketStateDiff(
                                    itemInfo, report.m_sellPrice[idx], report.m_sellPrice[idx] - report.m_prevclose);
                            sellPriceViews[i].setTextColor(chgStyle.getColor(stateDiff));
                            sellPriceViews[i].setText(priceDisplay);
                        } else {
                            ChangeSkinUtils.getInstance().setBase666Color(sellPriceViews[i], MarketTabConfig.isNightSkin);
                            sellPriceViews[i].setText("--");
                        }
                    } else {
                        float stateDiff = StockBuySellPanUtils.INSTANCE.getUSMarketStateDiff(
                                itemInfo, report.m_sellPrice[idx], report.m_sellPrice[idx] - report.m_prevclose);
                        sellPriceViews[i].setTextColor(chgStyle.getColor(stateDiff));
                        sellPriceViews[i].setText(priceDisplay);
                    }
                } else {
                    ChangeSkinUtils.getInstance().setBase666Color(sellPriceViews[i], MarketTabConfig.isNightSkin);
                    sellPriceViews[i].setText("--");
                }

                // 数量
                if (refreshAccountData()) {
                    if (idx == 0) {
                        sellNumberViews[i].setText(StockUtil.formatValueWithUnit(report.m_sellVol[idx], "0.00", "###", "###"));
                        buyNumberViews[i].setText(StockUtil.formatValueWithUnit(report.m_buyVol[idx], "0.00", "###", "###"));
                    } else {
                        sellNumberViews[i].setText("--");
                        buyNumberViews[i].setText("--");
                    }
                } else {
                    sellNumberViews[i].setText(StockUtil.formatValueWithUnit(report.m_sellVol[idx], "0.00", "###", "###"));
                    buyNumberViews[i].setText(StockUtil.formatValueWithUnit(report.m_buyVol[idx], "0.00", "###", "###"));
                }

                // Number and label colours are reapplied on every update, so a skin change shows
                // up with the next report.
                ChangeSkinUtils.getInstance().setBase333Color(sellNumberViews[i], MarketTabConfig.isNightSkin);
                ChangeSkinUtils.getInstance().setBase333Color(buyNumberViews[i], MarketTabConfig.isNightSkin);
                ChangeSkinUtils.getInstance().setBase666Color(buyViews[i], MarketTabConfig.isNightSkin);
                ChangeSkinUtils.getInstance().setBase666Color(sellViews[i], MarketTabConfig.isNightSkin);
            }
        }
    }

    // ================================================================
    // 华丽分割线 — 逐笔推送
    // ================================================================

    public synchronized void onPushTradeTick(StPushTradeTick data, float preClose,
                                         boolean isAdjust, boolean flag) {
        // Every push is appended to fullTickList, even when throttled. The screen is refreshed
        // only when flag is false, at least 50 ms have passed since the last refresh, and isAdjust
        // is true. For pushes at 0, 20 and 60 ms, the 20 ms push is stored without a refresh and
        // is shown by the refresh at 60 ms.
        this.price = preClose;
        fullTickList.add(data);

        // 50ms 内的推送只入列表，不刷新界面
        if (flag || System.currentTimeMillis() - lastNotifyTime < 50L) {
            System.currentTimeMillis();
        } else {
            // The timestamp is updated before isAdjust is checked, so a push with isAdjust false
            // still starts a new 50 ms window without refreshing the screen.
            lastNotifyTime = System.currentTimeMillis();

            if (isAdjust) {
                if (refreshAccountData()) {
                    // Removing from index 0 drops the oldest entries and keeps the four newest at
                    // the end; the whole list is then redrawn.
                    while (fullTickList.size() > 4) {
                        fullTickList.remove(0);
                    }
                    fullTickAdapter.notifyDataSetChanged();
                } else {
                    fullTickAdapter.notifyItemInserted(fullTickList.size() - 1);
                    if (autoScroll) {
                        // Scrolls to the new last item only while autoScroll is on, so a user
                        // reading older ticks is not pulled back down.
                        recyclerView.smoothScrollToPosition(fullTickAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    /**
     * Same append, trim and scroll rules as onPushTradeTick, but with no throttle; it uses
     * detailAdapter, so it belongs to non-full-tick mode.
     */
    public void addTradeTick(TradeTick tradeTick, float preClose) {
        this.price = preClose;
        tradeTicks.add(tradeTick);

        if (refreshAccountData()) {
            while (tradeTicks.size() > 4) {
                tradeTicks.remove(0);
            }
            detailAdapter.notifyDataSetChanged();
        } else {
            detailAdapter.notifyItemInserted(tradeTicks.size() - 1);
            if (autoScroll) {
                recyclerView.smoothScrollToPosition(detailAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * The previous close is pushed to the adapter first, then the list is reloaded from the newest
     * page through loadTradeDetail with the cursor reset to -1.
     */
    public void setTradeTicks(Vector vector, float preClosePrice) {
        this.price = preClosePrice;
        if (detailAdapter != null) {
            detailAdapter.setPreCloseSilently(preClosePrice);
        }
        this.lastPos = -1;
        loadTradeDetail(this.lastPos);
    }

    /**
     * Copies the snapshot's level-one bid and ask (price, exchange code, volume) into index 0 of
     * report, so report must be non-null whenever snapshot is. The volumes are cast to int,
     * dropping any fraction.
     */
    public void updateUSPanHouData(USPanHouSnapshotItemBean snapshot, ItemReport report) {
        if (snapshot != null) {
            report.m_buyPrice[0] = snapshot.getMj0();
            report.m_sellPrice[0] = snapshot.getMj1();
            report.m_buyBrokersCount[0] = StockUtil.getJysNameCode(snapshot.getJys0());
            report.m_sellBrokersCount[0] = StockUtil.getJysNameCode(snapshot.getJys1());
            report.m_buyVol[0] = (int) snapshot.getMl0();
            report.m_sellVol[0] = (int) snapshot.getMl1();
        }
    }

    /**
     * In full-tick mode detailAdapter is null and this call does nothing.
     */
    public void setPreClose(float preClosePrice) {
        if (detailAdapter != null) {
            detailAdapter.refreshPreClose(preClosePrice);
        }
    }

    /**
     * Paints the container with the current day or night base colour from
     * MarketTabConfig.isNightSkin.
     */
    public final void applyBackground(Context context) {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(baojiaContainer, MarketTabConfig.isNightSkin);
    }

    // ================================================================
    // 华丽分割线 — 逐笔成交数据处理
    // ================================================================

    public void handleTradeDetail(ResponseTradeDetailInfo response) {
        // listSize feeds only the debug log below; it stays -1 when any level of the response is
        // missing.
        int listSize = -1;
        if (response != null && response.getStext() != null
                && response.getStext().getData() != null
                && response.getStext().getData().getList() != null) {
            listSize = response.getStext().getData().getList().size();
        }
        LogUtils.d("[DEBUG-USNIGHT] big trade detail check code=" + itemCode
                + " lastPos=" + lastPos + " size=" + listSize);

        // A missing or empty list only closes the refresh indicators; tradeTicks and lastPos are
        // left as they were.
        if (response == null || response.getStext() == null
                || response.getStext().getData() == null
                || response.getStext().getData().getList() == null
                || response.getStext().getData().getList().isEmpty()) {
            showLoadFail();
            return;
        }

        // The cursor value decides the mode: -1 replaces the list, and any other value prepends an
        // older page.
        boolean isFirstLoad = (lastPos == -1);

        if (isFirstLoad) {
            tradeTicks.clear();
            List<List<String>> dataList = response.getStext().getData().getList();
            // A page of fewer than 30 rows marks the end of history, so later pulls stop
            // requesting.
            reachedEnd = dataList.size() < 30;
            for (int i = 0; i < dataList.size(); i++) {
                TradeTick tick = StockTradeDetailViewUtils.INSTANCE.tickStringListToTradeTick(
                        dataList, i, itemInfo);
                int beginPos = tick.m_lastpos;
                // Only row 0 may move the cursor, and only when its m_lastpos is positive. If it
                // is not positive on a first load, lastPos stays -1 and the next pull is again a
                // first load.
                if (beginPos > 0 && i == 0) {
                    lastPos = beginPos;
                }
                tradeTicks.add(tick);
            }
            detailAdapter.notifyDataSetChanged();
            final int lastIndex = dataList.size() - 1;
            // The scroll is posted with a 1 ms delay so it runs after notifyDataSetChanged has
            // laid out the new rows. The no-argument Handler binds to the calling thread's looper,
            // so this callback must run on such a thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getRecyclerView(TradeDetailPanel.this).smoothScrollToPosition(lastIndex);
                }
            }, 1L);
        } else {
            Vector newItems = new Vector();
            List<List<String>> dataList = response.getStext().getData().getList();

            // Column 0 of the page's last row is compared, as an integer, with m_time of the
            // current first tick. A page whose last row is later than what is shown is rejected;
            // for example, 93005 against 93010 is accepted. This branch expects tradeTicks to be
            // non-empty.
            int latestInResponse = JNumber.getInteger(dataList.get(dataList.size() - 1).get(0));
            int firstExisting = ((TradeTick) tradeTicks.get(0)).m_time;

            if (latestInResponse > firstExisting) {
                showLoadFail();
                return;
            }

            if (dataList.size() < 30) {
                reachedEnd = true;
            }

            for (int i = 0; i < dataList.size(); i++) {
                TradeTick tick = StockTradeDetailViewUtils.INSTANCE.tickStringListToTradeTick(
                        dataList, i, itemInfo);
                int beginPos = tick.m_lastpos;
                if (beginPos > 0 && i == 0) {
                    lastPos = beginPos;
                }
                newItems.add(tick);
            }

            // The page rows keep their response order and go before every existing row, and
            // notifyItemRangeInserted(0, size) below matches that insertion.
            tradeTicks.addAll(0, newItems);

            if (refreshAccountData()) {
                // Because the new rows sit at the front, trimming to four here drops them first
                // and keeps the four newest rows at the end.
                while (tradeTicks.size() > 4) {
                    tradeTicks.remove(0);
                }
                detailAdapter.notifyDataSetChanged();
            } else {
                detailAdapter.notifyItemRangeInserted(0, dataList.size());
            }
        }

        // Runs on success as well as failure: it closes both the refresh header and the load-more
        // footer.
        showLoadFail();
    }

    /**
     * Resets book slots 1 to 5 to "--", with prices in grey; the buy and sell label views and slot
     * 0 are not touched.
     */
    public final void clearOrderBook() {
        if (buyPriceViews != null) {
            for (int i = 1; i < buyPriceViews.length; i++) {
                buyPriceViews[i].setText("--");
                ChangeSkinUtils.getInstance().setBase666Color(buyPriceViews[i], MarketTabConfig.isNightSkin);
            }
            for (int i = 1; i < sellPriceViews.length; i++) {
                sellPriceViews[i].setText("--");
                ChangeSkinUtils.getInstance().setBase666Color(sellPriceViews[i], MarketTabConfig.isNightSkin);
            }
            for (int i = 1; i < buyNumberViews.length; i++) {
                buyNumberViews[i].setText("--");
            }
            for (int i = 1; i < sellNumberViews.length; i++) {
                sellNumberViews[i].setText("--");
            }
        }
    }

    /**
     * Only the detail list is emptied; fullTickList keeps its entries.
     */
    public void clearAll() {
        tradeTicks.clear();
        clearOrderBook();
        if (null != detailAdapter) {
            detailAdapter.notifyDataSetChanged();
        }
    }

    public final void showLoadFail() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Requests from the current lastPos, passing -1 as the second position argument. A null
     * response is dropped without calling handleTradeDetail.
     */
    public final void requestHkTradeDetail() {
        RDSRequestUtils.getInstance().requestTradeDetailData(
                itemInfo, lastPos, -1, new OnRDSResponseListener() {
            public void onSuccess(BaseRDSResponse response) {
                ResponseTradeDetailInfo data = (ResponseTradeDetailInfo) response;
                if (data != null) {
                    handleTradeDetail(data);
                }
            }
        });
    }

    /**
     * Routing: HK items in full-tick mode use the full-tick request; US items use the option or
     * stock request; every other item goes to requestHkTradeDetail. Each path reads the cursor
     * from lastPos at call time.
     */
    public void loadTradeDetail(int startPos) {
        if (FullTickConfig.isFullTick() && ReportBase.isHK(itemCode)) {
            // The cursor is captured so the callback knows whether this request was a first load,
            // even if lastPos changes before the response arrives.
            final int beginPos = lastPos;
            RDSRequestUtils.getInstance().requestFullTicksItemTradeTicks(
                    itemCode, beginPos, -1, new OnRDSResponseListener() {
                        public void onSuccess(BaseRDSResponse response) {
                            RDSResponseFullTickTradeTick tradeTicks = (RDSResponseFullTickTradeTick) response;
                            if (tradeTicks != null) {
                                List<StPushTradeTick> newTicks =
                                        RDSResponseFullTickTradeTick.TransformToPushBean(tradeTicks);
                                // A first load replaces the list and scrolls to the newest tick; a
                                // later page is inserted at the front and announced as a range
                                // insert at index 0.
                                if (beginPos == -1) {
                                    getFullTickList(TradeDetailPanel.this).clear();
                                    getFullTickList(TradeDetailPanel.this).addAll(0, newTicks);
                                    getFullTickAdapter(TradeDetailPanel.this).notifyDataSetChanged();
                                    getRecyclerView(TradeDetailPanel.this).smoothScrollToPosition(newTicks.size() - 1);
                                } else {
                                    getFullTickList(TradeDetailPanel.this).addAll(0, newTicks);
                                    getFullTickAdapter(TradeDetailPanel.this).notifyItemRangeInserted(0, newTicks.size());
                                }
                                // Fewer than 20 ticks marks the end. The next cursor comes from
                                // the response's beginpos, and both indicators are then closed.
                                setReachedEnd(TradeDetailPanel.this, newTicks.size() < 20);
                                setLastPos(TradeDetailPanel.this, tradeTicks.stext.data.beginpos);
                                finishRefreshing(TradeDetailPanel.this);
                            }
                        }
                    });
        } else if (ReportBase.isUS(itemCode)) {
            if (ReportBase.isUSOption(itemInfo)) {
                requestOptionDetail("", lastPos);
            } else {
                requestUsDetail("", lastPos);
            }
        } else {
            requestHkTradeDetail();
        }
    }

    public void requestOptionDetail(String optionKey, int startPos) {
        // The result goes through handleTradeDetail, the same path as HK and US stock details,
        // with the cursor taken from lastPos.
        dataRepository.requestOptionTradeDetailData(
                itemCode, lastPos, -1,
                new BaseRDSCallBack<ResponseTradeDetailInfo>() {
                    public void onSuccess(ResponseTradeDetailInfo info) {
                        handleTradeDetail(info);
                    }
                });
    }

    public void requestUsDetail(String usKey, int startPos) {
        // Same flow as requestOptionDetail, but for US stocks that are not options.
        dataRepository.requestUSTradeDetailData(
                itemCode, lastPos, -1,
                new BaseRDSCallBack<ResponseTradeDetailInfo>() {
                    public void onSuccess(ResponseTradeDetailInfo info) {
                        handleTradeDetail(info);
                    }
                });
    }

    /**
     * The adapter branch here must use the same test as loadTradeDetail and the scroll listener,
     * since they read whichever adapter this branch created.
     */
    public final void initList(final Context context, View rootView) {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (NestRecyclerView) rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        FadeItemAnimator animator = new FadeItemAnimator();
        // Move animations run for 150 ms, so rows shifted by an insert at the front glide rather
        // than jump.
        animator.setMoveDuration(150L);
        recyclerView.setItemAnimator(animator);

        refreshLayout.setRefreshHeader(
                new SmartRefreshSmallHeaderView(context),
                (int) context.getResources().getDimension(R.dimen.big_chart_baojia_width),
                DensityUtil.dip2px(context, 40.0F));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more is disabled and onLoadMore is empty, so older pages are loaded only by pulling
        // the refresh header.
        refreshLayout.setEnableLoadMore(false);

        // 适配器分支：FullTick 或普通模式
        if (FullTickConfig.isFullTick() && ReportBase.isHK(itemInfo.m_itemcode)) {
            fullTickAdapter = new StockTradeFullTickAdapter(context, fullTickList, itemInfo);
            recyclerView.setAdapter(fullTickAdapter);
        } else {
            detailAdapter = new StockTradeDetailAdapter(
                    context, itemInfo, tradeTicks, itemInfo.m_prevclose, 2);
            recyclerView.setAdapter(detailAdapter);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Once reachedEnd is set, a pull only closes the header without sending a request.
                if (isReachedEnd(TradeDetailPanel.this)) {
                    finishRefreshing(TradeDetailPanel.this);
                    return;
                }
                loadTradeDetail(getLastPos(TradeDetailPanel.this));
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int adapterItemCount;
                // Finds the index of the last item in whichever adapter is active. With 50 items,
                // a fully visible row 49 turns auto-scroll back on, while row 40 after a touch
                // turns it off. With an empty list both sides are -1, so auto-scroll turns on.
                if (FullTickConfig.isFullTick() && ReportBase.isHK(getItemCode(TradeDetailPanel.this))) {
                    adapterItemCount = getFullTickAdapter(TradeDetailPanel.this).getItemCount() - 1;
                } else {
                    adapterItemCount = getDetailAdapter(TradeDetailPanel.this).getItemCount() - 1;
                }
                int lastVisible = getLayoutManager(TradeDetailPanel.this).findLastCompletelyVisibleItemPosition();
                // Without a touch since the last reset, auto-scroll stays on even when the bottom
                // row is not fully visible.
                if (lastVisible == adapterItemCount || !isScrolledAway(TradeDetailPanel.this)) {
                    setAutoScroll(TradeDetailPanel.this, true);
                    setScrolledAway(TradeDetailPanel.this, false);
                } else {
                    setAutoScroll(TradeDetailPanel.this, false);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        recyclerView.setClickListener(new NestRecyclerView.TouchListener() {
            @Override
            public void up() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onTouchMove() {
            }

            @Override
            public void onTouchDown() {
                // Only a touch down marks the list as scrolled away, so the next scroll-state
                // change can turn auto-scroll off.
                setScrolledAway(TradeDetailPanel.this, true);
            }
        });
    }

    // ================================================================
    // 华丽分割线 — 辅助方法
    // ================================================================

    public final void updateVisibility() {
        // Sets every held tick's volume to 0 and its price to -0.0 before the level visibility is
        // set.
        for (int i = 0; i < tradeTicks.size(); i++) {
            ((TradeTick) tradeTicks.get(i)).m_vol = 0;
            ((TradeTick) tradeTicks.get(i)).m_price = -0.0F;
        }

        // For US items, levels 2 to 5 are hidden with GONE and only level 1 remains; other items
        // show all five. Slot 1 is never hidden because each loop starts at 2.
        for (int i = 2; i < buyPriceViews.length; i++) {
            buyPriceViews[i].setVisibility(ReportBase.isUS(itemCode) ? View.GONE : View.VISIBLE);
        }
        for (int i = 2; i < sellPriceViews.length; i++) {
            sellPriceViews[i].setVisibility(ReportBase.isUS(itemCode) ? View.GONE : View.VISIBLE);
        }
        for (int i = 2; i < buyNumberViews.length; i++) {
            buyNumberViews[i].setVisibility(ReportBase.isUS(itemCode) ? View.GONE : View.VISIBLE);
        }
        for (int i = 2; i < sellNumberViews.length; i++) {
            sellNumberViews[i].setVisibility(ReportBase.isUS(itemCode) ? View.GONE : View.VISIBLE);
        }
        for (int i = 2; i < sellViews.length; i++) {
            sellViews[i].setVisibility(ReportBase.isUS(itemCode) ? View.GONE : View.VISIBLE);
        }
        for (int i = 2; i < buyViews.length; i++) {
            buyViews[i].setVisibility(ReportBase.isUS(itemCode) ? View.GONE : View.VISIBLE);
        }
    }

    public final boolean refreshAccountData() {
        // Also overwrites darkMode each time it is called. The check used depends on which radio
        // is checked at that moment, so the same report can render differently in the two modes.
        darkMode = (StockDarkManager.INSTANCE.isDarkCode(itemCode) ? 1 : 0);
        return wudangRadio.isChecked()
                ? AccountUtils.refreshFiveDangData(context, itemCode, darkMode)
                : AccountUtils.refresh4Data(context, itemCode, darkMode);
    }

    /**
     * Fills slots 1 to 5 of each array from the layout; slot 0 is never assigned.
     */
    public final void bindViews(View rootView) {
        column1Title = (TextView) rootView.findViewById(R.id.tv_column1_title);
        column2Title = (TextView) rootView.findViewById(R.id.tv_column2_title);
        column3Title = (TextView) rootView.findViewById(R.id.tv_column3_title);
        buyPriceViews[1] = (TextView) rootView.findViewById(R.id.tv_buy_price_1);
        buyPriceViews[2] = (TextView) rootView.findViewById(R.id.tv_buy_price_2);
        buyPriceViews[3] = (TextView) rootView.findViewById(R.id.tv_buy_price_3);
        buyPriceViews[4] = (TextView) rootView.findViewById(R.id.tv_buy_price_4);
        buyPriceViews[5] = (TextView) rootView.findViewById(R.id.tv_buy_price_5);
        sellPriceViews[1] = (TextView) rootView.findViewById(R.id.tv_sell_price_1);
        sellPriceViews[2] = (TextView) rootView.findViewById(R.id.tv_sell_price_2);
        sellPriceViews[3] = (TextView) rootView.findViewById(R.id.tv_sell_price_3);
        sellPriceViews[4] = (TextView) rootView.findViewById(R.id.tv_sell_price_4);
        sellPriceViews[5] = (TextView) rootView.findViewById(R.id.tv_sell_price_5);
        buyNumberViews[1] = (TextView) rootView.findViewById(R.id.tv_buy_number_1);
        buyNumberViews[2] = (TextView) rootView.findViewById(R.id.tv_buy_number_2);
        buyNumberViews[3] = (TextView) rootView.findViewById(R.id.tv_buy_number_3);
        buyNumberViews[4] = (TextView) rootView.findViewById(R.id.tv_buy_number_4);
        buyNumberViews[5] = (TextView) rootView.findViewById(R.id.tv_buy_number_5);
        sellNumberViews[1] = (TextView) rootView.findViewById(R.id.tv_sell_number_1);
        sellNumberViews[2] = (TextView) rootView.findViewById(R.id.tv_sell_number_2);
        sellNumberViews[3] = (TextView) rootView.findViewById(R.id.tv_sell_number_3);
        sellNumberViews[4] = (TextView) rootView.findViewById(R.id.tv_sell_number_4);
        sellNumberViews[5] = (TextView) rootView.findViewById(R.id.tv_sell_number_5);
        sellViews[1] = (TextView) rootView.findViewById(R.id.tv_sell_1);
        sellViews[2] = (TextView) rootView.findViewById(R.id.tv_sell_2);
        sellViews[3] = (TextView) rootView.findViewById(R.id.tv_sell_3);
        sellViews[4] = (TextView) rootView.findViewById(R.id.tv_sell_4);
        sellViews[5] = (TextView) rootView.findViewById(R.id.tv_sell_5);
        buyViews[1] = (TextView) rootView.findViewById(R.id.tv_buy_1);
        buyViews[2] = (TextView) rootView.findViewById(R.id.tv_buy_2);
        buyViews[3] = (TextView) rootView.findViewById(R.id.tv_buy_3);
        buyViews[4] = (TextView) rootView.findViewById(R.id.tv_buy_4);
        buyViews[5] = (TextView) rootView.findViewById(R.id.tv_buy_5);
    }

    // ---- Static accessors ----
    public static StockTradeDetailAdapter getDetailAdapter(TradeDetailPanel panel) {
        // These static accessors are used by the anonymous listeners and callbacks above; each one
        // reads or writes the panel's field directly.
        return panel.detailAdapter;
    }

    public static StockTradeFullTickAdapter getFullTickAdapter(TradeDetailPanel panel) {
        return panel.fullTickAdapter;
    }

    public static int getLastPos(TradeDetailPanel panel) {
        return panel.lastPos;
    }

    public static LinearLayoutManager getLayoutManager(TradeDetailPanel panel) {
        return panel.layoutManager;
    }

    public static boolean isReachedEnd(TradeDetailPanel panel) {
        return panel.reachedEnd;
    }

    public static boolean isScrolledAway(TradeDetailPanel panel) {
        return panel.scrolledAway;
    }

    public static List getFullTickList(TradeDetailPanel panel) {
        return panel.fullTickList;
    }

    public static String getItemCode(TradeDetailPanel panel) {
        return panel.itemCode;
    }

    public static NestRecyclerView getRecyclerView(TradeDetailPanel panel) {
        return panel.recyclerView;
    }

    public static void setLastPos(TradeDetailPanel panel, int pos) {
        panel.lastPos = pos;
    }

    public static void setAutoScroll(TradeDetailPanel panel, boolean scroll) {
        panel.autoScroll = scroll;
    }

    public static void setReachedEnd(TradeDetailPanel panel, boolean value) {
        panel.reachedEnd = value;
    }

    public static void setScrolledAway(TradeDetailPanel panel, boolean value) {
        panel.scrolledAway = value;
    }

    /**
     * Closes both refresh indicators through showLoadFail; it is used after full-tick pages and
     * when a pull finds the end already reached.
     */
    public static void finishRefreshing(TradeDetailPanel panel) {
        panel.showLoadFail();
    }
}
