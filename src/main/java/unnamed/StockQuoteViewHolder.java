/*
 * Holds and fills one quote card for a single security: title, price, change, change percent,
 * turnover and volume. The constructor fixes whether the market is a US option and then wires the
 * views, colours, click handler and title. loadPrice chooses the data path. For a US option while
 * the US market is closed, a snapshot request fills the card and the report request only posts a
 * price event. Otherwise the report request fills the card and starts the snapshot subscription.
 * Every numeric update ends in refreshQuote. The mutable code field is read at call time by
 * subscribe, unsubscribe and the click handler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockCodeUtil;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.MarketOpenState;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils;
import com.velverio.market.service.stockSocket.response.RDSStockIndexResponse;
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.event.StockZhengGuPriceUpdateEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class StockQuoteViewHolder {
    public Context context;
    public String code;
    public String name;

    /**
     * Fixed at construction. It hides turnover, changes the title text and picks the snapshot path
     * in loadPrice.
     */
    public final boolean isUsOption;

    public RelativeLayout contentLayout;
    public TextView titleView;
    public TextView priceView;
    public TextView changeView;
    public TextView changePercentView;
    public TextView turnoverView;
    public TextView volumeView;
    /**
     * Last previous close that was kept. bindReport falls back to it when a report's own value is
     * not positive.
     */
    public float prevClose;

    public StockQuoteViewHolder(Context context, int marketId, View contentView, String code, String name) {
        this.context = context;
        this.code = code;
        this.name = name;
        // Must be set before initViews, which reads it for the delay icon, turnover visibility and
        // title.
        this.isUsOption = ReportBase.isUSOption(marketId);

        initViews(contentView);
    }

    public final void initViews(View contentView)
    {
        contentLayout = contentView.findViewById(R.id.rl_content);
        titleView = contentView.findViewById(R.id.tv_stock_title);
        priceView = contentView.findViewById(R.id.tv_stock_xj);
        changeView = contentView.findViewById(R.id.tv_stock_zde);
        changePercentView = contentView.findViewById(R.id.tv_stock_zdf);
        turnoverView = contentView.findViewById(R.id.tv_cje);
        volumeView = contentView.findViewById(R.id.tv_cjl);

        // In trade-book mode without real-time US rights, the icon shows only for US options. In
        // trade-book mode with those rights it keeps its layout state. In the other mode it is
        // hidden only when US data may not be shown.
        View delayView = contentView.findViewById(R.id.iv_delay);
        if (MarketApplication.isTradeBook()){
            if (!MarketDataAuthorityControl.isRealTimeUS(context)){
                delayView.setVisibility(isUsOption ? View.VISIBLE : View.GONE);
            }
        }else {
            if (!MarketDataAuthorityControl.isCanShowUSMarketData(code)) delayView.setVisibility(View.GONE);
        }

        //期权隐藏成交额
        turnoverView.setVisibility(isUsOption ? View.GONE : View.VISIBLE);

        // These run after the findViewById calls because each one uses the views just found. The
        // title uses the constructor's name and code.
        applySkinColors();
        setClickListener();
        setTitle(name, code);
    }

    public final void applySkinColors()
    {
        ChangeSkinUtils.getInstance().setBase999666Color(titleView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(turnoverView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(volumeView, MarketTabConfig.isNightSkin);
    }

    public void loadPrice(String code)
    {
        // An empty or null code is ignored: no request is sent and the code field keeps its value.
        if (!TextUtils.isEmpty(code)) {
            LogUtils.d("请求数据,requestZhengGuPrice:" + code);
            this.code = code;

            if (isUsOption && !MarketOpenState.INSTANCE.isUSMarketOpen()) {
                requestUsSnapshot(code);
                // With false, the report callback posts the price event but leaves the views,
                // prevClose and the subscription untouched.
                requestStockReport(code, false);
            } else{
                requestStockReport(code, true);
            }
        }
    }

    public final void requestStockReport(String stock, boolean isRealTimePrice)
    {
        MarketRDSRequestUtils.INSTANCE.requestStockReportInfByRDS(stock, new Function1<RDSStockIndexResponse.StextBean, Unit>() {
            @Override
            public Unit invoke(RDSStockIndexResponse.StextBean itemReport) {
                if (itemReport != null) {
                    // The code from the response replaces the field before the title, subscription
                    // and event read it.
                    setCode(StockQuoteViewHolder.this, itemReport._Code);
                    String zhengGuName = itemReport._Name;
                    float nominal = JNumber.getFloat(itemReport.Nominal);
                    float prevclose = JNumber.getFloat(itemReport.PrvClose);
                    float turnover = JNumber.getFloat(itemReport.Turnover);
                    if (isRealTimePrice) {
                        updateTitleAndCode(StockQuoteViewHolder.this, zhengGuName, getCode(StockQuoteViewHolder.this));
                        // Kept so that later bindReport calls whose report has no positive
                        // previous close still compute the change.
                        StockQuoteViewHolder.this.prevClose = prevclose;
                        // No volume comes from this response, so 0 is passed and the volume text
                        // shows that value.
                        updateQuote(StockQuoteViewHolder.this, nominal, prevclose, turnover, 0);
                        subscribeSnap(StockQuoteViewHolder.this);
                    }

                    // Posted in both modes, with the code as updated from the response.
                    EventBus.getDefault().post(new StockZhengGuPriceUpdateEvent(nominal, prevclose, getCode(StockQuoteViewHolder.this)));
                }
                return null;
            }
        });

    }

    public final void requestUsSnapshot(String code)
    {
        MarketRDSRequestUtils.INSTANCE.requestUSSnapshotBADataByRDS(code, new Function1<ResponseItemSnapshotBA, Unit>() {
            @Override
            public Unit invoke(ResponseItemSnapshotBA responseItemSnapshotBA) {
                // The response argument is not read. Data comes from the helper's cache entry for
                // the code parameter, not the field.
                USPanHouSnapshotItemBean snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(code).snapshotItemBean;
                String _code = snapshotItemBean.getCode();
                String _name = snapshotItemBean.getName();

                // Only the title changes here. updateTitleAndCode does not write the code field,
                // and prevClose is not stored.
                updateTitleAndCode(StockQuoteViewHolder.this, _name, _code);

                float price = snapshotItemBean.getXj();
                float zs = snapshotItemBean.getZs();
                double turnover = snapshotItemBean.getZe();
                double volumn = snapshotItemBean.getZl();

                updateQuote(StockQuoteViewHolder.this, price, zs, turnover, volumn);
                return null;
            }
        });

    }


    public final void setClickListener()
    {
        // Code and name are read at click time. The name field is only set in the constructor, so
        // it can differ from the name shown in the title.
        contentLayout.setOnClickListener(v -> {
            ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
            itemBaseInfo.m_itemcode = getCode(StockQuoteViewHolder.this);
            itemBaseInfo.m_name = getName(StockQuoteViewHolder.this);
            itemBaseInfo.m_type = StockCodeUtil.marketCodeToPrefix(getCode(StockQuoteViewHolder.this));
            MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
        });
    }

    public final void setTitle(String name, String code)
    {
        String marketStatus = "";
        // For a non-option, the status stays empty, so "Apple" is shown as "Apple " with a
        // trailing space. For a US option, the title shows the code without its prefix plus the US
        // market status. An empty name shows "- -" even for options.
        if (!TextUtils.isEmpty(name)) {
            if (isUsOption){
                name = StockUtil.getStockCodeNoPrefix(code);
                marketStatus = MarketOpenState.INSTANCE.getUsMarketStatus(context);
            }
            titleView.setText(name + " " + marketStatus);
        }else{
            titleView.setText("- -");
        }
    }

    public final void setTurnover(double turnover)
    {
        // A turnover of zero or less, or any option, leaves the previous text in place.
        if (turnover > 0 && !isUsOption) {
            String turnoverString = StockUtil.formatValueWithUnitNoFloat(turnover);
            turnoverView.setText(turnoverString);
        }
    }

    public void unsubscribe()
    {
        MarketRDSConnectUtils.INSTANCE.unsubscribeItemMarketSnap(code);
    }

    public final void subscribe()
    {
        MarketRDSConnectUtils.INSTANCE.subscribeItemMarketSnap(code);
    }

    public final void refreshQuote(float price, float prevClose, double turnover, double volumn)
    {
        // When US data may not be shown for this code, the card is not updated at all.
        if (MarketDataAuthorityControl.isNoCanShowUSMarketData(code)) return;

        // Only prevClose and turnover are checked for NaN here.
        if( Float.isNaN(prevClose) || Double.isNaN(turnover) ) return;

        float zde = price - prevClose;

        MarketQuoteHelper.setPriceTextWithAnimation(context, code, priceView, price, prevClose, false);
        MarketQuoteHelper.setChangeTextAnimated(changeView, code, price, zde, false);
        // Example: price 10.5 and prevClose 10 give a change of 0.5 and a percent of 0.5 / 10 *
        // 100 = 5. When prevClose is 0, the percent is set to 0 instead of dividing by zero.
        MarketQuoteHelper.setPercentTextAnimated(changePercentView, price, prevClose != 0 ? zde / prevClose * 100 : 0f, false);
        setTurnover(turnover);

        // Unlike turnover, volume is always written, including 0.
        String volumnString = StockUtil.formatValueWithUnitNoFloat(volumn);
        volumeView.setText(volumnString);
    }

    public void bindReport(ItemReport report, boolean updatePrice)
    {
        // Reports with a nominal price of zero or less are ignored entirely, including their code.
        if (report.m_nominal > 0)
        {
            code = report.stockCode;
            // For example, a report with m_prevclose 0 keeps the stored prevClose, say 10, so the
            // change is still computed against 10.
            if (report.m_prevclose > 0) prevClose = report.m_prevclose;
            refreshQuote(report.m_nominal, prevClose, report.m_turnover, report.m_shares);
        }
    }

    /**
     * These static helpers let the anonymous callbacks read and write fields and call instance
     * methods. Each one only forwards to the given holder.
     */
    public static String getCode(StockQuoteViewHolder it)
    {
        return it.code;
    }

    public static String getName(StockQuoteViewHolder it)
    {
        return it.name;
    }

    public static void setCode(StockQuoteViewHolder it, String value)
    {
        it.code = value;
    }

    public static void updateTitleAndCode(StockQuoteViewHolder it, String name, String code)
    {
        it.setTitle(name, code);
    }

    public static void subscribeSnap(StockQuoteViewHolder it)
    {
        it.subscribe();
    }

    public static void updateQuote(StockQuoteViewHolder it, float price, float prevClose, double turnover, double volumn)
    {
        it.refreshQuote(price, prevClose, turnover, volumn);
    }
}
