/*
 * Shows a futures quote panel for one stock code: a price, its change and change percent, a value
 * in diShuiText, and an option count. bindStock records the code and seeds nominalPrice from the
 * market's ItemReport. It then requests a dynamic snapshot over RDS and asks the socket for
 * channels 6 and 11 on that code. onDynamicData, updateLastPrice and updateNominal write
 * lastPrice, prevPrice or nominalPrice, and each then calls refreshPrices, which derives every
 * shown number from those three fields. The constructor binds the views at once; unsubscribe
 * cancels the code's market snapshot and sends a channel-11 request with 0.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketStockFutureLayoutBinding;

public class FutureQuoteHolder {
    public Context context;
    public TextView priceText, changeText, changePercentText;
    public ConstraintLayout futureLayout;
    public ConstraintLayout qihuoLayout;
    public TextView titleQihuo;
    public TextView titleQiquan;
    public TextView titleDiShui;
    public TextView diShuiText;
    public TextView qiquanNumText;
    public View itemDivider;
    public String stockMarket;
    /**
     * Subtracted from the current price in refreshPrices; seeded in bindStock and replaced by
     * updateNominal.
     */
    public float nominalPrice;
    public String stockCode;
    /**
     * Set from comm.xj in onDynamicData or from m_nominal in updateLastPrice; a zero value hides
     * futureLayout after dynamic data arrives.
     */
    public float lastPrice;
    public float prevPrice;
    /**
     * Kept only when the response carried comm data; the click handler reads its type for the
     * detail screen.
     */
    public RDSItemDynamicResponse dynamicResponse;

    public FutureQuoteHolder(Context context, View itemView) {
        this.context = context;
        initViews(itemView);
    }

    /**
     * Reads MarketTabConfig.isNightSkin directly, so that flag must be updated before this is
     * called.
     */
    public final void applySkin() {

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(futureLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleQihuo, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleQiquan, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(qiquanNumText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleDiShui, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setPanKouDivider(itemDivider, MarketTabConfig.isNightSkin);
    }

    public final void initViews(View itemView) {

        MarketStockFutureLayoutBinding futureLayoutBinding = DataBindingUtil.bind(itemView);
        if (futureLayoutBinding != null) {
            // The binding is used only to set the compact flag from BaseConfig.isEn(); the views
            // are still looked up by id below.
            futureLayoutBinding.setIsCompact(BaseConfig.isEn());
        }

        futureLayout = itemView.findViewById(R.id.futureLayout);
        qihuoLayout = itemView.findViewById(R.id.qihuoLayout);
        titleQihuo = itemView.findViewById(R.id.Title_qihuo);
        priceText = itemView.findViewById(R.id.xj);
        changeText = itemView.findViewById(R.id.QH_zd);
        changePercentText = itemView.findViewById(R.id.QH_zdf);
        titleDiShui = itemView.findViewById(R.id.title_diShui);
        diShuiText = itemView.findViewById(R.id.diShuiZhi);
        titleQiquan = itemView.findViewById(R.id.title_qiquan);
        qiquanNumText = itemView.findViewById(R.id.qiquan_num);
        itemDivider = itemView.findViewById(R.id.item_divier);

        // Does nothing until bindStock has set a code; the name is sent empty, and the type is
        // filled only when a kept response has data.
        futureLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(stockCode)) {
                ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
                itemBaseInfo.m_itemcode = stockCode;
                itemBaseInfo.m_name = "";
                if (dynamicResponse != null && dynamicResponse.stext != null && dynamicResponse.stext.data != null) {
                    itemBaseInfo.m_type = dynamicResponse.stext.data.type;
                }
                MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
            }
        });

        applySkin();
    }

    /**
     * An empty code is ignored and leaves the previous code bound.
     */
    public void bindStock(String market, String code) {

        if (TextUtils.isEmpty(code)) {
            return;
        }
        stockCode = code;
        stockMarket = market;
        // The report is looked up by market, not by code.
        nominalPrice = MarketQuoteHelper.getInstance().getItemReport(stockMarket).m_nominal;
        RDSRequestUtils.getInstance().requestStockDynamicDataByRDS(code, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse baseRDSResponse) {
                // Drops a late reply for a code that has since been replaced, e.g. after binding A
                // and then B, A's reply is discarded.
                if (!code.equals(stockCode)) {
                    return;
                }
                onDynamicData(stockMarket, (RDSItemDynamicResponse) baseRDSResponse);
            }
        });

        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean b) {
                // Both channels are requested inside the connect callback, whatever flag it
                // passes.
                StockSocketManager.getInstance(null).requestItemChannel(code, 1, 6);
                StockSocketManager.getInstance(null).requestItemChannel(code, 1, 11);
            }
        });
    }

    /**
     * Does nothing before any code is bound; stockCode is not cleared, so a second call sends the
     * same requests again.
     */
    public void unsubscribe() {
        if (!TextUtils.isEmpty(stockCode)) {
            MarketRDSConnectUtils.INSTANCE.unsubscribeItemMarketSnap(stockCode);
            MarketRDSConnectUtils.INSTANCE.requestItemChannel(stockCode, 0, 11);
        }
    }

    public void updateOptionCount(ItemReport itemReport) {
        String optionCcl = itemReport.optionCcl;
        // The raw optionCcl text is joined to the unit string, so a null value shows as "null".
        qiquanNumText.setText(optionCcl + CommUtilsKtKt.getStr(R.string.zhangshu));
    }

    /**
     * Only the nominal changes; the stored last and previous prices are reused, so the diShui
     * value is recomputed at once.
     */
    public void updateNominal(ItemReport itemReport) {
        nominalPrice = itemReport.m_nominal;
        refreshPrices(lastPrice, prevPrice);
    }

    public void onDynamicData(String market, RDSItemDynamicResponse dynamicResponse) {

        if (dynamicResponse == null || dynamicResponse.stext == null || dynamicResponse.stext.data == null) {
            return;
        }
        // Prices are stored only when comm is present; otherwise the earlier prices stay in place.
        if (dynamicResponse.stext.data.comm != null) {
            this.dynamicResponse = dynamicResponse;
            lastPrice = dynamicResponse.stext.data.comm.xj;
            prevPrice = dynamicResponse.stext.data.comm.zs;
            refreshPrices(lastPrice, prevPrice);
        }
        if (dynamicResponse.stext.data.stock != null && dynamicResponse.stext.data.stock.hk != null && dynamicResponse.stext.data.stock.hk.option != null) {
            String ccl = dynamicResponse.stext.data.stock.hk.option.ccl;
            qiquanNumText.setText(ccl + context.getString(R.string.zhangshu));
        }
        qihuoLayout.setVisibility(View.VISIBLE);
        // Uses whatever lastPrice now holds, so a response without comm still shows or hides
        // futureLayout according to the previous price.
        futureLayout.setVisibility(lastPrice == 0 ? View.GONE : View.VISIBLE);
    }

    public void updateLastPrice(ItemReport itemReport) {
        // The report's m_nominal becomes lastPrice here; prevPrice and nominalPrice are left
        // unchanged.
        lastPrice = itemReport.m_nominal;
        refreshPrices(lastPrice, prevPrice);
    }

    /**
     * 重新计算涨跌
     */
    public final void refreshPrices(float now, float prev) {

        // When this check holds, both inputs are zeroed, so every derived value is 0 and the
        // diShui text becomes "--".
        if (MarketDataAuthorityControl.isGlobalLevel1NotInChinaNeedNoRequestData()) {
            now = 0;
            prev = 0;
        }

        float change;
        float changePercent;
        float diShuiNum;
        // With a price, change is now minus prev, the percent is change / prev * 100, and the
        // diShui value is now minus nominalPrice. For example, now 102, prev 100 and nominal 101
        // give 2, 2.0 and 1. A zero prev gives 0 percent, and a zero now zeroes all three.
        if (now != 0) {
            change = now - prev;
            changePercent = prev != 0 ? change / prev * 100 : 0;
            diShuiNum = now - nominalPrice;
        } else {
            change = 0;
            changePercent = 0;
            diShuiNum = 0;
        }

        MarketQuoteHelper.setPriceTextWithAnimation(context, stockCode, priceText, now, prev, false);
        MarketQuoteHelper.setChangeTextAnimated(changeText, stockCode, now, change, false);
        MarketQuoteHelper.setPercentTextAnimated(changePercentText, now, changePercent, false);
        // Only a positive value takes the gaoshui label; zero and negative values take dishui.
        if (diShuiNum > 0) {
            titleDiShui.setText(CommUtilsKtKt.getStr(R.string.gaoshui));
        } else {
            titleDiShui.setText(CommUtilsKtKt.getStr(R.string.dishui));
        }

        // The colour is chosen from the value's string form, but the text shows its absolute
        // value, so -1.5 and 1.5 give the same digits and differ only in label and colour.
        int color = JNumber.getColorByPrice(diShuiNum + "", BaseApplication.baseContext);
        diShuiText.setTextColor(color);
        String numberStr = JNumber.keepTwoDecimalFloat((Math.abs(diShuiNum)));
        if (MarketDataAuthorityControl.isGlobalLevel1NotInChinaNeedNoRequestData()) {
            numberStr = "--";
        }
        diShuiText.setText(numberStr);
    }

}
