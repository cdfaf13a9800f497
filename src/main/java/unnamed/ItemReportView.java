/*
 * Binds one quote row that shows a linked counter's price, change, percent change and premium. The
 * constructor stores the codes and calls initViews, which finds the child views, hides the premium
 * views, applies skin colors, sets the click handler and shows zero values. requestReport
 * subscribes the item channel and requests market data for the main stock. Its StockPriceRequester
 * callback then fetches the item price, and StockPriceResponseListener passes the result to
 * updateReport. updateReport computes the premium, keeps the previous close and calls updatePrice,
 * which picks titles and premium visibility by market. refresh pairs a new main report with the
 * last item report.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockCodeUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;

public class ItemReportView {
    public Context context;
    public String stockCode;
    public String itemCode;
    public String itemName;
    public String codeMb;
    public String codeHk;
    public TextView xjText;
    public TextView changeText;
    public TextView changePercentText;
    public TextView premiumTitle;
    public TextView premiumText;
    public ConstraintLayout layout;
    public TextView titleAStock;

    /**
     * stockCode and dualCounter are assigned before initViews because initViews ends in
     * updatePrice, which reads both.
     */
    public ItemReportView(Context context, View v, String stockCode, String itemCode, String itemName, boolean isDualCounter) {
        this.context = context;
        this.stockCode = stockCode;
        this.dualCounter = isDualCounter;
        this.itemName = itemName;
        this.itemCode = itemCode;
        initViews(v);
    }

    public View dividerBottom;
    public View dividerTop;

    /**
     * Last item report received; it stays null until the first response, and refresh does nothing
     * while it is null.
     */
    public ItemReport reportItem;

    /**
     * Previous close used for the change figures; updateReport replaces it only with a positive
     * value.
     */
    public float prevClose;
    public final boolean dualCounter;


    /**
     * 应用颜色
     */
    public final void applySkinColors() {
        // Every color follows the global MarketTabConfig.isNightSkin flag read at call time.
        ChangeSkinUtils.getInstance().setBase666Color(titleAStock, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(premiumTitle, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(premiumText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(layout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setPanKouDivider(dividerBottom, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setPanKouDivider(dividerTop, MarketTabConfig.isNightSkin);

    }

    /**
     * 获取报价和ol
     */
    public void requestReport(final ItemReport reportStock, String itemCode) {

        RequestReportAndOL request = new RequestReportAndOL();
        JybApiUtils.putSession(context, request);
        request.m_itemcode = itemCode;
        // Subscribes the item's channel through the socket manager before the market data request
        // is sent.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestItemChannel(itemCode, 1, 8);
        // The market request is keyed by the main stock code, and its callback then requests the
        // item's own price.
        MarketRDSRequestUtils.INSTANCE.requestMarketDynamicByRDS(reportStock.stockCode, new StockPriceRequester(ItemReportView.this, itemCode, reportStock));
    }

    /**
     * 绑定事件
     */
    public final void bindClickListener() {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while itemCode is empty; otherwise a detail page opens with
                // the market type derived from the item code's prefix.
                if (!TextUtils.isEmpty(itemCode)) {
                    ItemBaseInfo stockDetails = new ItemBaseInfo();
                    stockDetails.m_itemcode = itemCode;
                    stockDetails.m_name = itemName;
                    stockDetails.m_type = StockCodeUtil.marketCodeToPrefix(itemCode);
                    MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, stockDetails);
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    public final void initViews(View view) {
        layout = view.findViewById(R.id.AH_layout);
        titleAStock = view.findViewById(R.id.title_AStock);
        xjText = view.findViewById(R.id.XJ);
        changeText = view.findViewById(R.id.zd);
        changePercentText = view.findViewById(R.id.zdf);
        premiumTitle = view.findViewById(R.id.title_yijia);
        premiumText = view.findViewById(R.id.yijia);
        dividerBottom = view.findViewById(R.id.item_divier);
        dividerTop = view.findViewById(R.id.item_divier_top);

        // Premium views start hidden; updatePrice shows them again for A-share and Hong Kong
        // codes.
        premiumTitle.setVisibility(View.GONE);
        premiumText.setVisibility(View.GONE);

        applySkinColors();
        bindClickListener();
        // Fills the row with price, previous close and premium all set to zero before any report
        // arrives.
        updatePrice(0, 0, 0);
    }

    /**
     * 取消行情订阅
     */
    public void unsubscribeMarket() {
        // Only unsubscribes the snapshot when an item code is known.
        if (!TextUtils.isEmpty(itemCode))
            MarketRDSConnectUtils.INSTANCE.unsubscribeItemMarketSnap(itemCode);
    }

    public void refresh(ItemReport reportHK) {

        if (reportItem != null) {
            updateReport(reportHK, reportItem);
        }

    }

    /**
     * stock is the main counter's report and reportA the linked item's; a null reportA leaves all
     * state unchanged.
     */
    public void updateReport(ItemReport stock, ItemReport reportA) {
        if (reportA != null) {
            // The premium is computed from both reports and stored on reportA, so the cached item
            // report carries it.
            float premium = RDSSocketParser.calculatePremiumH(stock, reportA);
            reportItem = reportA;
            reportA.premium_h = premium;
            this.stockCode = stock.stockCode;
            this.codeMb = stock.codermb;
            this.codeHk = stock.codehk;
            // itemCode is replaced by the report's own code, which later clicks and
            // unsubscribeMarket use.
            itemCode = reportA.stockCode;
            if (!TextUtils.isEmpty(itemCode)) {
                float price = reportA.m_nominal;
                float prevClose = reportA.m_prevclose;
                // A zero or negative close keeps the stored one, e.g. a stored 10.5 with a new 0
                // stays 10.5.
                if (prevClose > 0) this.prevClose = prevClose;
                double premiumH = reportA.premium_h;
                updatePrice(price, this.prevClose, premiumH);
            }
        }
    }

    /**
     * 更新AH股数据
     */
    public final void updatePrice(float price, float prevClose, double premiumH) {


        // Example: price 11 and prevClose 10 give change 1 and percent 1 / 10 * 100 = 10.
        float change = price - prevClose;

        MarketQuoteHelper.setPriceTextWithAnimation(context, itemCode, xjText, price, prevClose, false);
        MarketQuoteHelper.setChangeTextAnimated(changeText, itemCode, price, change, false);
        MarketQuoteHelper.setPercentTextAnimated(changePercentText,  price, change / prevClose * 100, false);

        // A NaN or infinite premium is shown as "--" instead of a number.
        if (Double.isNaN(premiumH) || Double.isInfinite(premiumH)) {
            premiumText.setText("--");
        } else {
            premiumText.setText(JNumber.keepTwoDecimal(premiumH) + "%");
        }
        // Titles and premium visibility depend on the market of stockCode; codes matching none of
        // the three checks leave them unchanged.
        if (ReportBase.isAStock(stockCode)) { //A股
            titleAStock.setText(CommUtilsKtKt.getStr(R.string.trade_ganggu));
            premiumTitle.setVisibility(View.VISIBLE);
            premiumText.setVisibility(View.VISIBLE);
        } else if (ReportBase.isHK(stockCode)) { //港股
            if (dualCounter) {
                // For a dual counter, the title is HKD when stockCode equals codeMb and CNY
                // otherwise.
                if (TextUtils.equals(stockCode, codeMb))
                    titleAStock.setText("HKD");
                else titleAStock.setText("CNY");
                premiumTitle.setText(CommUtilsKtKt.getStr(R.string.yijia_hkdualcounter));
            } else {
                titleAStock.setText(CommUtilsKtKt.getStr(R.string.a_stock));
            }
            premiumTitle.setVisibility(View.VISIBLE);
            premiumText.setVisibility(View.VISIBLE);
        } else if (ReportBase.isUS(stockCode)) {
            titleAStock.setText(CommUtilsKtKt.getStr(R.string.trade_ganggu));
            premiumTitle.setVisibility(View.GONE);
            premiumText.setVisibility(View.GONE);
        }
    }
}
