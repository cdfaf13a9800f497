/*
 * Shows a converted price panel for a linked stock. After setItem records the codes, an RDS price
 * request feeds handleDynamicResponse. That method stores the linked stock's latest price and
 * passes the report for reportCode to updateFromLatestReport. The price is converted with the
 * report's hkus_Rateus and MarketQuoteHelper.pendingPrice, then compared with a reference price
 * and written into the price, change and percent views; updateAdrFromReport does the same work
 * from report pushes. usRate and hkRate keep the last rates for the tips dialog. The constructor
 * binds and skins the views, and setItem must run before any response arrives because every update
 * reads reportCode.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockCodeUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse;
import com.ixnelia.quotes.R;

public class AdrPanel {
    public String itemCode;
    public Context context;
    public RDSItemDynamicResponse dynamicResponse;
    public ConstraintLayout layout;

    public TextView titleView;
    public TextView relationTitleView;
    public TextView priceView;//关联股票报价
    public TextView zdView;//关联股票涨跌
    public TextView zdfView;//关联股票涨跌幅

    public View topDivider;
    public View bottomDivider;
    public ImageView tipsIcon;

    /**
     * Set from comm.xj of each accepted dynamic response. updateFromLatestReport uses it as the
     * reference price for a US reportCode and as the source price otherwise.
     */
    public float latestPrice;//最新的ADR股的价格
    public float exchangeRate;//换算比率
    /**
     * Each update truncates hkus_Rateus to an int here, so 7.8 becomes 7; the tips dialog shows
     * it. hkRate is filled the same way from hkus_Ratehk.
     */
    public int usRate;//汇率显示
    public int hkRate;

    public int getUsRate() {
        return usRate;
    }

    public int getHkRate() {
        return hkRate;
    }


    /**
     * Reads MarketTabConfig.isNightSkin at call time, so it has to be called again after that flag
     * changes. Every view bound in bindView must already be non-null.
     */
    public final void resetSkin(){
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(layout,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleView,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(relationTitleView,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setPanKouDivider(bottomDivider,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setPanKouDivider(topDivider,MarketTabConfig.isNightSkin);
        if(MarketTabConfig.isNightSkin){
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming_night);
        }else{
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming);
        }


    }

    public AdrPanel(Context mContext, View root) {
        this.context = mContext;
        bindView(root);


    }

    public final void bindView(View v) {
        layout = v.findViewById(R.id.adrLayout);
        titleView = v.findViewById(R.id.title_adr);
        topDivider = v.findViewById(R.id.item_topdivier);
        tipsIcon = v.findViewById(R.id.adr_tips);
        priceView = v.findViewById(R.id.adr_price);
        relationTitleView = v.findViewById(R.id.title_relationStock);
        zdView = v.findViewById(R.id.adr_zd);
        zdfView = v.findViewById(R.id.adr_zdf);
        bottomDivider = v.findViewById(R.id.item_divier);
        // Skin is applied only after all views are found, because resetSkin touches each of them.
        resetSkin();
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock detail opens only for a non-empty code that ReportBase.isHK rejects. The
                // item gets an empty name and a type prefix derived from the code.
                if (!TextUtils.isEmpty(itemCode) && !ReportBase.isHK(itemCode)) {
                    ItemBaseInfo item = new ItemBaseInfo();
                    item.m_itemcode = itemCode;
                    item.m_name = "";
                    item.m_type = StockCodeUtil.marketCodeToPrefix(itemCode);
                    MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, item);
                }
            }
        });

        tipsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rates are the truncated ints from the last update, so they stay 0 until one
                // has run. The literal 7.7601 in the formatted text is then swapped for the
                // current pendingPrice.
                String content = context.getString(R.string.adr_content, getUsRate(), getHkRate());
                String btn = context.getString(R.string.iamknow);
                content = content.replace("7.7601", MarketQuoteHelper.pendingPrice +"");

                DialogHelper.showMultilineDialog(context, context.getString(R.string.adr_huansuanjia_title), content, btn);
            }
        });


    }


    /**
     * The first price response is rendered at once, then RDS is asked for market dynamic data.
     * When that request answers, AdrRefreshCallback calls refresh, which redraws from the stored
     * dynamicResponse.
     */
    public final void requestDynamicData(final String reportCode, BaseRDSResponse response) {
        handleDynamicResponse((RDSItemDynamicResponse) response);

        MarketRDSRequestUtils.INSTANCE.requestMarketDynamicByRDS(reportCode, new AdrRefreshCallback(this));
    }

    /**
     * Replays the last accepted response. With none stored, handleDynamicResponse returns at its
     * null check and nothing changes.
     */
    public void refresh() {
        handleDynamicResponse(dynamicResponse);
    }

    public String reportCode;

    /**
     * Both codes are stored before the empty check, so an empty itemCode also becomes the code
     * seen by the click handler and unsubscribe. Only a non-empty code starts the price request
     * and the snapshot subscription.
     */
    public void setItem(final String reportCode, final String itemCode) {
        this.itemCode = itemCode;
        this.reportCode = reportCode;
        if (TextUtils.isEmpty(itemCode)) {
            return;
        }
        RDSRequestUtils.getInstance().requestStockPriceByRDSADR(this.itemCode, response -> requestDynamicData(reportCode, response));
        MarketRDSConnectUtils.INSTANCE.subscribeItemMarketSnap(itemCode);
    }

    /**
     * The colour is chosen from the formatted signed text, so it follows the sign that
     * formatSignedPrice writes.
     */
    public final void updatePriceText(float f) {
        String formatPrice = MarketQuoteHelper.formatSignedPrice(f);
        int color = JNumber.getColorByPrice(formatPrice, BaseApplication.baseContext);
        zdView.setText(formatPrice);
        zdView.setTextColor(color);
    }

    /**
     * Undoes the snapshot subscription that setItem made for the current itemCode.
     */
    public void unsubscribe() {
        MarketRDSConnectUtils.INSTANCE.unsubscribeItemMarketSnap(itemCode);
    }

    /**
     * 快讯信息变化的时候取出汇率来重算
     */
    public void updateAdrFromReport(ItemReport itemReport) {
        // The stored report for reportCode supplies the rates, and itemReport is the pushed one.
        // For a US reportCode, the stored report's nominal is converted and compared with the
        // pushed nominal; otherwise the two roles swap. Example: nominal 100, hkus_Rateus 5 and
        // pendingPrice 2 give a price of 40. Against 38, that is a change of 2 and about 5.26%.
        ItemReport itemReportRate = MarketQuoteHelper.getInstance().getItemReport(reportCode);
        float price;
        float nominal;
        if (ReportBase.isUS(reportCode)) {
            price = (itemReportRate.m_nominal / itemReportRate.hkus_Rateus) * MarketQuoteHelper.pendingPrice;
            nominal = itemReport.m_nominal;
        } else {
            price = (itemReport.m_nominal / itemReportRate.hkus_Rateus) * MarketQuoteHelper.pendingPrice;
            nominal = itemReportRate.m_nominal;
        }
        float zdValue = price - nominal;//计算当前显示的涨跌
        float zdfValue = (price - nominal) / nominal * 100;//计算当前显示的涨跌幅
        String text;
        int color;
        // The change colour is applied to the price text first. It is replaced below only when the
        // price cannot be shown.
        color = JNumber.getColorByPrice(zdValue + "", context);

        priceView.setTextColor(color);

        boolean isZeroPrice = false;
        // A zero hkus_Rateus above makes the division give an infinite or NaN price. This branch
        // turns that price into -- with the neutral colour.
        if (price == 0 || Float.isNaN(price) || Float.isInfinite(price)) {
            text = "--";
            isZeroPrice = true;

            color = JNumber.getColorByPrice("0", context);//设置价格颜色
            priceView.setTextColor(color);
        } else {
            text = ReportBase.formatPrice(reportCode, price);
        }
        priceView.setText(text);

        if (isZeroPrice) {
            zdView.setText("--");
            zdView.setTextColor(color);
        } else {
            updatePriceText(zdValue);
        }


        boolean delay = false;
        MarketQuoteHelper.setPercentTextAnimated(zdfView, price, zdfValue, delay);

        // The percent text takes the change colour, or the neutral colour when the price was
        // blanked.
        zdfView.setTextColor(color);
        //刷新汇率
        usRate = (int) itemReportRate.hkus_Rateus;
        hkRate = (int) itemReportRate.hkus_Ratehk;

    }

    public final void updateFromLatestReport(ItemReport itemReport) {
        // A zero rate would divide by zero below, so the panel keeps its previous text.
        if (itemReport.hkus_Rateus == 0f) {
            return;
        }
        float price;
        float nominal;
        float zdValue;
        float zdfValue;
        // For a US reportCode, the report's nominal is converted and compared with latestPrice.
        // Otherwise latestPrice is converted and compared with the report's nominal. Example:
        // latestPrice 50, rate 5 and pendingPrice 2 give a price of 20; against a nominal of 19,
        // that is a change of 1 and about 5.26%.
        if (ReportBase.isUS(reportCode)) {
            price = (itemReport.m_nominal / itemReport.hkus_Rateus) * MarketQuoteHelper.pendingPrice;
            nominal = latestPrice;
            zdValue = price - nominal;//计算当前显示的涨跌
            zdfValue = (price - nominal) / nominal * 100;//计算当前显示的涨跌幅
        } else {
            nominal = latestPrice / itemReport.hkus_Rateus;
            price = nominal * MarketQuoteHelper.pendingPrice;
            // A zero converted price skips the comparison and shows zero change, and the check
            // below blanks the price.
            if (price == 0f) {
                zdValue = 0f;//计算当前显示的涨跌
                zdfValue = 0f;//计算当前显示的涨跌幅
            } else {
                nominal = itemReport.m_nominal;
                zdValue = price - nominal;//计算当前显示的涨跌
                zdfValue = (price - nominal) / nominal * 100;//计算当前显示的涨跌幅
            }

        }

        String text;
        int color;
        color = JNumber.getColorByPrice(zdValue + "", context);

        priceView.setTextColor(color);

        boolean isZeroPrice = false;
        // Same blanking as in updateAdrFromReport: a zero, NaN or infinite price shows -- in the
        // neutral colour.
        if (price == 0 || Float.isNaN(price) || Float.isInfinite(price)) {
            text = "--";
            isZeroPrice = true;

            color = JNumber.getColorByPrice("0", context);//设置价格颜色
            priceView.setTextColor(color);
        } else {
            text = ReportBase.formatPrice(reportCode, price);
        }
        priceView.setText(text);

        if (isZeroPrice) {
            zdView.setText("--");
            zdView.setTextColor(color);
        } else {
            updatePriceText(zdValue);
        }


        boolean delay = false;
        MarketQuoteHelper.setPercentTextAnimated(zdfView, price, zdfValue, delay);

        zdfView.setTextColor(color);
        //刷新汇率
        usRate = (int) itemReport.hkus_Rateus;
        hkRate = (int) itemReport.hkus_Ratehk;
    }

    public void handleDynamicResponse(RDSItemDynamicResponse response) {
        // A response without comm data is dropped without touching the stored response or the
        // views.
        if (response == null || response.stext == null || response.stext.data == null ||
                response.stext.data.comm == null)
            return;
        dynamicResponse = response;
        latestPrice = response.stext.data.comm.xj;
        // The rates come from the report for reportCode, so setItem must have stored reportCode
        // first.
        ItemReport itemReport = MarketQuoteHelper.getInstance().getItemReport(reportCode);
        exchangeRate = itemReport.hkus_Rateus;
        updateFromLatestReport(itemReport);
    }

    /**
     * Report pushes reuse the latestPrice stored from the last dynamic response.
     */
    public void onReportUpdate(ItemReport itemReport) {
        updateFromLatestReport(itemReport);
    }
}
