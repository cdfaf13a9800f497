/*
 * Drives a rotating notice strip built on a ViewFlipper that mixes three kinds of rows: live quote
 * rows for subscribed stocks, entry-report links, and company events added by
 * EventCarouselCallback. Each source inflates its rows and skips ones already shown via its own
 * list (shownCodes, shownEntries, shownEvents). It then adds them to the flipper, makes the
 * container visible, starts flipping, and stops flipping when exactly one row exists across
 * entries, events and stock rows. Quote rows are built only after snapshots for every subscribed
 * code have arrived, and they keep their text views so updateFromReport can refresh them from push
 * data. subscribeStocks must run before refreshStockRows, which reads subscribedCodes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.newsStockService.response.ResponseStockEntriesInfo;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockReportFlipperItemQiyehaodongtaiBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 轮证行情、词条报告及公司事件 ViewFlipper 管理类
 *
 * 使用方法：
 * 1. 创建实例：StockNoticeFlipper flipper = new StockNoticeFlipper(context, layout);
 * 2. 订阅股票：flipper.subscribeStocks(codeList);
 * 3. 加载数据：flipper.loadForMarket(codeList, marketId);
 * 4. 刷新数据：flipper.refreshStockRows();
 * 5. 推送更新：flipper.updateFromReport(report);
 */
public class StockNoticeFlipper {

    // 控件引用
    public ConstraintLayout layout;
    /**
     * Rows from all three sources accumulate here; the dedupe lists keep each one from being added
     * twice.
     */
    public ViewFlipper flipper;
    /**
     * Points at the name label of the most recently built quote row, because refreshStockRows
     * reassigns it for each row.
     */
    public TextView contentText; // 轮证item的名称文本

    // Context
    public Context context;

    // 词条id+name，用于去重
    public List shownEntries = new ArrayList<>();
    // 公司事件内容，用于去重
    public List shownEvents = new ArrayList<>();
    // 股票code,用来解决重复
    public List shownCodes = new ArrayList<>();
    // 股票行数据
    public List<StockRow> stockRows = new ArrayList<>();
    // 订阅的股票代码
    public List subscribedCodes;
    // 分割线
    public View divider;

    /**
     * Views are bound and styled at construction, so parentView must contain the strip's layout,
     * flipper and divider ids.
     */
    public StockNoticeFlipper(Context context, View parentView) {
        this.context = context;

        bindViews(parentView);
    }

    /**
     * 应用皮肤
     */
    public final void applySkin() {
        // Reads MarketTabConfig.isNightSkin on each call, so the colors follow the skin in effect
        // at call time.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(layout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setPanKouDivider(divider, MarketTabConfig.isNightSkin);
    }

    /**
     * 获取类型标签
     * @param type 类型
     * @return 标签文本
     */
    public final String getTypeLabel(int type) {
        // Maps event types 1 to 4 to their dialog titles; any other value, including 0, falls back
        // to a generic label.
        switch (type) {
            case 1:
                return CommUtilsKtKt.toStr(R.string.yjfb);
            case 2:
                return CommUtilsKtKt.toStr(R.string.fen_hong_pai_xi);
            case 3:
                return CommUtilsKtKt.toStr(R.string.jsjj);
            case 4:
                return CommUtilsKtKt.toStr(R.string.ggttz);
            default:
                return CommUtilsKtKt.toStr(R.string.ti_shi_yu);
        }
    }

    /**
     * 绑定所有 View
     * @param parentView 父容器 View
     */
    public final void bindViews(View parentView) {
        layout = (ConstraintLayout) parentView.findViewById(R.id.lunZhengLayout);
        flipper = (ViewFlipper) parentView.findViewById(R.id.vf_lunzheng_notice);
        divider = parentView.findViewById(R.id.item_divier);

        // Both marquee animations are installed before flipping can start, so each flip slides
        // rows in and out.
        Animation animationIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        flipper.setInAnimation(animationIn);
        Animation animationOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        flipper.setOutAnimation(animationOut);
        // The flip period comes from MarketQuoteHelper.mediumDelay.
        flipper.setFlipInterval(MarketQuoteHelper.mediumDelay);
        // applySkin uses layout and divider, so it must follow the findViewById calls above.
        applySkin();
        setupAnimations();
    }

    /**
     * 订阅股票行情
     * @param stockCodes 股票代码列表
     */
    public void subscribeStocks(List stockCodes) {
        // Replaces stockRows, dropping rows from any earlier list. shownCodes is kept, so
        // refreshStockRows does not rebuild a code that is already shown.
        stockRows = new ArrayList<>();
        subscribedCodes = stockCodes;
        // Each code gets a one-off snapshot request followed by a push subscription for later
        // updates.
        for (String code : (List<String>) stockCodes) {
            RDSRequestUtils.getInstance().requestStockDynamicDataByRDS(code, new OnRDSResponseListener() {
                @Override
                public void onSuccess(BaseRDSResponse response) {
                    RDSItemDynamicResponse res = (RDSItemDynamicResponse) response;
                    if (RDSItemDynamicResponse.isDataNotNull(res)) {
                        RDSItemDynamicResponse.StextBean.DataBean data = res.stext.data;
                        String code = data.code;
                        String name = data.name;
                        String type = data.type;
                        RDSItemDynamicResponse.StextBean.DataBean.CommBean comm = data.comm;

                        // A response without a code or without the comm block adds no row, but it
                        // still triggers the refresh below.
                        if (!TextUtils.isEmpty(code) && comm != null) {
                            // A response for a code that already has a row, such as a repeat
                            // snapshot, is ignored, which keeps codes unique in stockRows.
                            if (!hasStockRow(code)) {
                                StockRow row = new StockRow();
                                stockRows.add(row);
                                row.code = code;
                                row.name = name;
                                row.type = type;
                                // Price, previous close and turnover are read from comm.xj,
                                // comm.zs and comm.ze, with the last parsed to a double by
                                // JNumber.
                                row.price = comm.xj;
                                row.prevClose = comm.zs;
                                row.turnover = JNumber.getDouble(comm.ze);
                            }
                        }

                        // Called on every successful response, while refreshStockRows waits until
                        // all codes have rows. With three subscribed codes, the first two calls
                        // return at once (1 < 3, 2 < 3) and the third builds all three views.
                        refreshStockRows();
                    }
                }

            });
            MarketRDSConnectUtils.INSTANCE.subscribeItemMarketSnap(code);
        }
    }

    /**
     * Linear scan by code; TextUtils.equals treats two nulls as equal.
     */
    private boolean hasStockRow(String code) {
        for (StockRow row : stockRows) {
            if (TextUtils.equals(row.code, code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载股票词条报告信息
     * @param instrumentId 股票代码
     */
    public final void loadEntries(String instrumentId) {
        // Entry reports are not shown at all under this configuration.
        if (BaseConfig.isIxneLia8()) {// IxneLia8 版本不显示
            return;
        }
        // The first character of the id is dropped before the request, so "abcd" is sent as "bcd".
        if (!TextUtils.isEmpty(instrumentId) && instrumentId.length() > 0) {
            instrumentId = instrumentId.substring(1, instrumentId.length());
        }
        MarketBaseService.getInstance().getStockEntriesInfo(instrumentId, new BaseCacheCallBack<ResponseStockEntriesInfo>() {
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onFinish(ResponseStockEntriesInfo response, boolean isCache) {

                // Proceeds only when the response passes isNotNull and its list is non-empty.
                if(ResponseStockEntriesInfo.isNotNull(response)&&response.data.stockEntriesInfoVos.size()>0) {
                    for (int i = 0; i < response.data.stockEntriesInfoVos.size(); i++) {
                        ResponseStockEntriesInfo.ListBean entity = response.data.stockEntriesInfoVos.get(i);
                        if (entity != null) {
                            // The dedupe key is entriesId concatenated with name, so the same id
                            // under a different name counts as a new row.
                            if (shownEntries.contains(entity.entriesId + entity.name)) {
                                continue;
                            }
                            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.stock_report_flipper_item_qiyehaodongtai, null);
                            StockReportFlipperItemQiyehaodongtaiBinding binding = DataBindingUtil.bind(view);
                            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
                            // The title is the entry name followed by the localized report suffix,
                            // and these rows hide the arrow.
                            binding.tvTitle.setText(entity.name + context.getResources().getString(R.string.citiaobaogao));
                            binding.ivArrow.setVisibility(View.GONE);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The captured entity supplies the id and name for the entry
                                    // report page.
                                    BaseRouteConfig.gotoWebentryReport(entity.entriesId, entity.name);
                                }
                            });
                            shownEntries.add(entity.entriesId + entity.name);
                            flipper.addView(view);
                        }
                        // Runs after each list item and applies the same visibility and single-row
                        // rule as the other sources.
                        if (shownEntries.size() > 0) {
                            layout.setVisibility(View.VISIBLE);
                            flipper.startFlipping();
                        }
                        if ((shownEntries.size() + shownEvents.size() + stockRows.size()) == 1) {
                            flipper.stopFlipping();
                        }
                    }
                }
            }
        });

    }

    /**
     * 加载公司事件轮播信息
     * @param info 股票基本信息
     */
    public void loadEventCarousel(ItemBaseInfo info) {
        // The request and row building are delegated to EventCarouselCallback, which writes back
        // into this object's flipper and shownEvents.
        MarketBaseService.getInstance().getEventCarouselByStock(info.m_itemcode, new EventCarouselCallback(this, info));
    }

    public final void setupAnimations() {

    }

    /**
     * 取消订阅股票行情
     */
    public void unsubscribeStocks() {
        // Does nothing before subscribeStocks has run, or when it was given an empty list.
        if (subscribedCodes == null || subscribedCodes.isEmpty()) {
            return;
        }
        for (int i = 0; i < subscribedCodes.size(); i++) {
            MarketRDSConnectUtils.INSTANCE.unsubscribeItemMarketSnap((String) subscribedCodes.get(i));
        }
    }

    /**
     * 加载并订阅所有数据（仅港股）
     * @param codeList 股票代码列表
     * @param marketId 股票代码
     */
    public void loadForMarket(List codeList, String marketId) {
        // Only Hong Kong codes load entries and quote rows; for any other marketId nothing
        // happens.
        if (ReportBase.isHK(marketId)) {
            loadEntries(marketId);
            subscribeStocks(codeList);
        }
    }

    /**
     * 刷新股票行显示
     */
    public void refreshStockRows() {
        // Rows are built only once every subscribed code has a row, and until then the call
        // returns without touching the views. Flipping is paused while views are added.
        if (stockRows.size() < subscribedCodes.size()) {
            return;
        } else {
            if (flipper.isFlipping()) {
                flipper.stopFlipping();
            }
        }
        for (int i = 0; i < stockRows.size(); i++) {
            // 跳过已显示的股票
            if (shownCodes.contains(stockRows.get(i).code)) {
                continue;
            }

            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.stock_report_flipper_item_lunzheng, null);
            contentText = (TextView) view.findViewById(R.id.lunzheng_content);
            TextView price = (TextView) view.findViewById(R.id.lz_xj);
            TextView change = (TextView) view.findViewById(R.id.lz_zd);
            TextView percent = (TextView) view.findViewById(R.id.lz_zdf);
            TextView tradeNum = (TextView) view.findViewById(R.id.trade_num);
            ImageView close = (ImageView) view.findViewById(R.id.close);
            // In English, all five labels use 11sp text.
            if (BaseConfig.isEn()) {
                contentText.setTextSize(11);
                price.setTextSize(11);
                change.setTextSize(11);
                percent.setTextSize(11);
                tradeNum.setTextSize(11);
            }

            if (MarketTabConfig.isNightSkin) {
                close.setImageResource(R.drawable.icon_baojia_close_night);
            } else {
                close.setImageResource(R.drawable.icon_baojia_close_white);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing any quote row hides the whole strip, marks quotes stale via
                    // MarketQuoteHelper.isDataStale and stops flipping.
                    layout.setVisibility(View.GONE);
                    MarketQuoteHelper.isDataStale = true;
                    if (flipper.isFlipping()) {
                        flipper.stopFlipping();
                    }
                }
            });

            // The row keeps its turnover, change and percent views so updateFromReport can rewrite
            // them on push updates.
            StockRow row = stockRows.get(i);
            row.turnoverText = tradeNum;
            row.changeText = change;
            row.changePercentText = percent;
            String code = row.code, name = row.name, type = row.type;
            float currentPrice = row.price;
            float prevClose = row.prevClose;
            double turnover = row.turnover;

            // 计算涨跌额和涨跌幅
            float changeValue = currentPrice - prevClose;
            // Change is price minus previous close, and percent is change divided by previous
            // close, times 100. For example, price 10.5 and previous close 10 give 0.5 and 5.
            float percentValue = changeValue / prevClose * 100;
            tradeNum.setText(StockUtil.formatValueWithUnitNoFloat(turnover));
            MarketQuoteHelper.setPriceAndColor(price, currentPrice, percentValue, code);
            MarketQuoteHelper.setChangeTextAnimated(change, code, currentPrice, changeValue, false);
            MarketQuoteHelper.setPercentTextAnimated(percent, currentPrice, percentValue, false);

            // This runs after setPriceAndColor, so the price text ends up in the Hong Kong price
            // format.
            price.setText(ReportBase.formatPriceForHk(currentPrice));
            String codeNoPrefix = StockUtil.getStockCodeNoPrefix(code);
            // The label reads the name followed by the code without its prefix, in parentheses.
            contentText.setText(name + "(" + codeNoPrefix + ")");
            ChangeSkinUtils.getInstance().setBase999666Color(contentText, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase999666Color(tradeNum, MarketTabConfig.isNightSkin);
            flipper.addView(view);
            shownCodes.add(stockRows.get(i).code);
            layout.setVisibility(View.VISIBLE);
            // Tapping the row opens the stock detail page, built from the code, name and type
            // captured for this row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemBaseInfo info = new ItemBaseInfo();
                    info.m_itemcode = code;
                    info.m_name = name;
                    info.m_type = type;
                    MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, info);
                }
            });
        }

        // Flipping resumes after the pause above, whether or not any view was added.
        if (!flipper.isFlipping()) {
            flipper.startFlipping();
        }

        // A lone row across all three sources does not scroll. For example, one stock with no
        // entries or events gives 0 + 0 + 1 = 1.
        if ((shownEntries.size() + shownEvents.size() + stockRows.size()) == 1) {
            flipper.stopFlipping();
        }
    }

    /**
     * 处理推送更新（ItemReport）
     * 从report中取turnover和nominal，结合本地保存的prevClose，实时计算并刷新
     * @param report 股票数据报告
     */
    public void updateFromReport(ItemReport report) {
        if (report == null) {
            return;
        }
        if (stockRows == null) {
            return;
        }
        // Finds the row whose code matches the report's stockCode.
        for (int i = 0; i < stockRows.size(); i++) {
            StockRow row = stockRows.get(i);
            if (TextUtils.equals(report.stockCode, row.code)) {
                // 单字段变化：只有新值有效(>0)才更新，否则保持旧值
                if (report.m_turnover > 0) {
                    row.turnover = report.m_turnover;
                }
                if (report.m_nominal > 0) {
                    row.price = report.m_nominal;
                }
                // 计算涨跌额和涨跌幅
                float sCurrentPrice = row.price;
                float sPrevClose = row.prevClose;
                double sTurnover = row.turnover;

                // Uses the same change and percent formulas as refreshStockRows, with the possibly
                // updated price.
                float sChangeValue = sCurrentPrice - sPrevClose;
                float sPercentValue = sChangeValue / sPrevClose * 100;
                // Only refreshStockRows attaches views, so a row without them has nothing to
                // redraw, though its new price and turnover are already stored. Because codes are
                // unique in stockRows, leaving the loop skips no other match.
                if (row.turnoverText == null) {
                    break;
                }
                String resultTurnover = StockUtil.formatValueWithUnitNoFloat(sTurnover);
                row.turnoverText.setText(resultTurnover);
                MarketQuoteHelper.setPercentTextAnimated(row.changePercentText, sCurrentPrice, sPercentValue, false);
                // The change text is given row.price, which equals sCurrentPrice at this point.
                MarketQuoteHelper.setChangeTextAnimated(row.changeText, row.code, row.price, sChangeValue, false);
            }
        }
    }

    /**
     * 股票行数据
     * 保存涨跌额和涨跌幅的 TextView 引用，用于动画刷新
     */
    public static class StockRow {
        public String code;
        public String name;
        public String type;
        /**
         * price and prevClose come from the snapshot. updateFromReport may later overwrite price
         * and turnover, but never prevClose.
         */
        public float price;
        public float prevClose;
        public double turnover;
        // 缓存视图引用，用于推送刷新
        public TextView turnoverText;
        /**
         * These views are set by refreshStockRows and are null until then, which updateFromReport
         * checks through turnoverText.
         */
        public TextView changeText;
        public TextView changePercentText;

        /**
         * Identity is the code alone: equals and hashCode ignore prices and views, so two rows
         * with the same code compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StockRow stockRow = (StockRow) o;
            return Objects.equals(code, stockRow.code);
        }

        @Override
        public int hashCode() {
            return Objects.hash(code);
        }
    }
}
