/*
 * Drives a watchlist bottom bar with a scrolling index ticker, an arrow button and an index popup.
 * The constructor binds views, which also applies the skin and builds the ticker, and then
 * requests the index subscription. setIndexes replaces the list and rebuilds the ticker.
 * updateIndex patches the matching entry's price and refreshes every item and any open popup.
 * Ticker positions and popup lookups share indexList, so its order decides which index a tap
 * opens.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.marketSocketService.utils.GetMarketIndexUtil;
import com.velverio.market.view.marqueeview.MarqueeView;
import com.ixnelia.module_watchlist.R;
import com.ixnelia.watchlist.ui.utils.WatchlistUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跑马灯指数栏
 * 包含：指数跑马灯、箭头按钮、指数弹窗
 */
public class MarqueeIndexBar {

    public final Context context;
    public final View anchorView;

    // View references
    public LinearLayout bottomBar;
    public MarqueeView marqueeView;
    public ImageButton arrowButton;
    public View bottomLine;
    public View topLine;

    // Popup
    public KlineIndexPopup popupWindow;
    public final View popupAnchor;

    // Index data - 用于跑马灯显示
    public ArrayList indexList = new ArrayList<>();
    /**
     * Cleared on each subscription request and set once a non-null list arrives in setIndexes.
     */
    public boolean indexesLoaded;

    // Update counter
    public long updateVersion;

    public static CopyOnWriteArrayList EMPTY_HOLDER = new CopyOnWriteArrayList();

    // Anchor for the index popup
    public View flipAnchor;

    public MarqueeIndexBar(Context context, View rootView, View popupAnchor, View flipAnchor) {
        this.context = context;
        this.anchorView = rootView;
        this.popupAnchor = popupAnchor;
        this.flipAnchor = flipAnchor;
        // bindViews ends in refreshSkin, which calls rebuildMarquee. This relies on indexList
        // being initialised at its declaration, which happens before the constructor body.
        bindViews(rootView);
        subscribeIndexData();
    }

    public final void subscribeIndexData() {
        indexesLoaded = false;
        WatchlistUtils.INSTANCE.requestSubscribeRdsIndexData();
    }

    public void bindViews(View rootView) {
        bottomBar = rootView.findViewById(R.id.ll_mystock_bottom);
        marqueeView = rootView.findViewById(R.id.marqueeView);
        arrowButton = rootView.findViewById(R.id.ib_arrow_up);
        bottomLine = rootView.findViewById(R.id.line_bottom);
        topLine = rootView.findViewById(R.id.line_top);

        arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the popup at the ticker's current position, or at 0 when no item view is
                // showing yet.
                int index = 0;
                if (marqueeView.getCurrentView() != null) {
                    index = marqueeView.getPosition();
                }
                showPopup(index, rootView);
            }
        });

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                showPopup(position, rootView);
            }
        });

        refreshSkin();
    }

    /**
     * 更新跑马灯指数
     */
    public void setIndexes(ArrayList indexes) {
        // A null list is ignored and the previous entries and flag stay. An empty list clears the
        // ticker.
        if (indexes == null) {
            return;
        }
        indexesLoaded = true;
        indexList.clear();
        indexList.addAll(indexes);
        // Counts each accepted list replacement.
        updateVersion++;
        MyStockUtils.isHasUpdateIndex = true;
        rebuildMarquee();
    }

    public void updateIndex(ItemReport report, SnapIndex indexItem) {
        try {
            List<MarqueeView.MarqueeItem> marqueeViewList = new ArrayList();
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    // Entries must be SnapIndex, since each one is cast.
                    SnapIndex item = (SnapIndex) indexList.get(i);
                    if (TextUtils.equals(indexItem.code, item.code)) {
                        // Only a non-empty price updates the entry. With now 105 and close 100, ze
                        // is 5.0, zdf is "5.0" percent and zde is "5.0".
                        if (!TextUtils.isEmpty(indexItem.now)) {
                            item.now = indexItem.now;
                            item.ze = indexItem.ze;
                            Float nowPrice = Float.parseFloat(item.now);
                            Float closePrice = Float.parseFloat(item.closePrice);
                            // With a close price of zero or less, now and ze are still copied, but
                            // the change figures keep their old values.
                            if (closePrice > 0) {
                                float ze = nowPrice - closePrice;
                                item.zdf = ze / closePrice * 100 + "";
                                item.zde = ze + "";
                            }
                        }

                    }
                    // Every entry is rebuilt, not only the matching one, and the code argument is
                    // null, unlike in rebuildMarquee.
                    MarqueeView.MarqueeItem itemView = MarketQuoteHelper.buildMarqueeItem(context, null, item);
                    if (itemView != null) {
                        marqueeViewList.add(itemView);
                    }
                    // 更新缓存
                    MarketQuoteHelper.getInstance().cacheSnapIndex(item.code, item);
                }

                if (marqueeView != null) {
                    // An empty result leaves the ticker's current items untouched.
                    if (!marqueeViewList.isEmpty()) {
                        marqueeView.updateItems(marqueeViewList);
                    }
                }

                //更新弹窗
                if (popupWindow != null && popupWindow.isPopupShowing()) {
                    popupWindow.onReportUpdate(report);
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unparseable price, stops the loop here, so the ticker and
            // popup are not updated for this report.
            e.printStackTrace();
        }
    }

    /**
     * 重新构建跑马灯视图
     */
    public final void rebuildMarquee() {
        List<MarqueeView.MarqueeItem> marqueeViewList = new ArrayList<>();
        for (int i = 0; i < indexList.size(); i++) {
            SnapIndex marketIndex = (SnapIndex) indexList.get(i);
            // 缓存指数数据
            MarketQuoteHelper.getInstance().cacheSnapIndex(marketIndex.code, marketIndex);
            // The short name is overwritten on each rebuild with the English name looked up from
            // the code.
            String nameKey = GetMarketIndexUtil.getInstance().getMyStockIndexName(marketIndex.code);
            marketIndex.abbrname = GetMarketIndexUtil.getInstance().getEnIndexName(marketIndex.code, nameKey);
            MarqueeView.MarqueeItem itemView = MarketQuoteHelper.buildMarqueeItem(context, marketIndex.code, marketIndex);
            if (itemView != null) {
                marqueeViewList.add(itemView);
            }
        }
        // Replaces the whole item set, while updateIndex uses updateItems.
        marqueeView.setMarqueeItems(marqueeViewList);
    }

    /**
     * 显示指数弹窗
     */
    public final void showPopup(int popIndex, View rootView) {
        // 使用 indexList 中的数据用于弹窗
        if (popIndex < indexList.size()) {
            // Positions at or beyond the list size open nothing.
            SnapIndex rep = (SnapIndex) indexList.get(popIndex);
            String code = rep.code;
            int feedHeight = flipAnchor.getHeight();
            // A new popup replaces the stored one on each call. Its height input is the flip
            // anchor's current height.
            popupWindow = new KlineIndexPopup(context, popupAnchor, false, feedHeight);
            popupWindow.showIndexPopup(flipAnchor, code);
        }
    }

    /**
     * 休眠时跑马灯视图
     */
    public void stopFlipping() {
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    /**
     * 恢复时跑马灯视图
     */
    public void startFlipping() {
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    public void hidePopup() {
        if (popupWindow != null && popupWindow.isPopupShowing()) {
            // Calls the popup's refresh, and only while it is showing. dismissPopup is the call
            // that closes it.
            popupWindow.refresh();
        }
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isPopupShowing()) {
            popupWindow.dismissPopup();
        }
    }

    public void refreshSkin() {
        // Reads the night-skin flag at call time, so callers run this again after a skin change.
        arrowButton.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_index_snap_arrow_up_night : R.drawable.market_index_snap_arrow_up_day);
        ChangeSkinUtils.getInstance().setStockBottomBarBgColor(bottomBar, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(bottomLine, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(topLine, BaseConfig.IS_NIGHT_SKIN);

        // 刷新跑马灯颜色
        rebuildMarquee();
    }
}
