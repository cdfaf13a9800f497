/*
 * Shows one quote row (title, price, change and change percent) for the yaoCai code of a given
 * ItemReport, plus a tips icon that opens a dialog. The constructor copies the codes and previous
 * close from the report and binds the views inside the passed container. refresh asks for stock
 * info and price; the price callback parses the reply and feeds updateQuote, which stores the
 * reported code, subscribes it on the socket and updates the texts only when that code is the
 * panel's yaoCai code.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;
import com.ixnelia.quotes.R;

/**
 * 暗盘行情数据的展示View
 */
public class AnpanStockPanel {

    public Context context;
    public LinearLayout layout;
    public TextView titleView, priceView, changeView, changePctView;
    public ImageView tipsIcon;
    public View topDivider;

    public final String stockCode;
    public final String stockName;

    public final String futuStockCode;
    public final String futuStockName;

    public final String yaoCaiStockCode;
    public final String yaoCaiStockName;

    public String currentStockCode;
    public float prevClose;

    public AnpanStockPanel(Context ctx, boolean isdb, View topDivider, ItemReport rp) {
        this.context = ctx;
        this.stockName = rp.stockName;
        this.futuStockName = rp.futuAnpanStockName;
        this.futuStockCode = rp.futuAnpanStockCode;
        this.yaoCaiStockName = rp.yaoCaiAnpanStockName;
        this.yaoCaiStockCode = rp.yaoCaiAnpanStockCode;
        this.stockCode = rp.stockCode;
        this.prevClose = rp.m_prevclose;
        bindViews(topDivider, isdb);
    }

    /**
     * 更改黑夜模式的控件显示
     */
    public final void applySkin(boolean isdb) {
        // Colours and the tips icon follow the global MarketTabConfig.isNightSkin flag.
        ChangeSkinUtils.getInstance().setPanKouDivider(topDivider, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(layout, MarketTabConfig.isNightSkin);
        if (MarketTabConfig.isNightSkin) {
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming_night);
        } else {
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming);
        }
    }

    public void refresh() {
        if (!TextUtils.isEmpty(yaoCaiStockCode)) {
            RDSRequestUtils.getInstance().requestStockInfoByRDSAnPan(
                    StockSocketManager.getInstance(BaseApplication.baseContext), yaoCaiStockCode, false);
        }
        // Each price reply is parsed into an ItemReport and passed to updateQuote with
        // forceRequest false, so every successful reply also triggers a socket connect.
        RDSRequestUtils.getInstance().requestStockPriceByRDSCallBack(yaoCaiStockCode, new OnRDSResponseListener() {

            @Override
            public void onSuccess(BaseRDSResponse response) {
                RDSStockRPResponse resXJ = (RDSStockRPResponse) response;
                ItemReport rp = RDSSocketParser.getInstance().parseRDSPRXJInfo(resXJ);
                updateQuote(rp, false);
            }
        });
    }

    /**
     * 初始化控件
     */
    public final void bindViews(View divider, boolean isDb) {
        // All views are looked up inside the passed view, and the topDivider field is replaced by
        // the item_topdivier child; this must precede applySkin, which styles these fields.
        topDivider = divider.findViewById(R.id.item_topdivier);
        tipsIcon = (ImageView) divider.findViewById(R.id.tips_yc);
        titleView = (TextView) divider.findViewById(R.id.title_yc);
        priceView = (TextView) divider.findViewById(R.id.ycXJ);
        changeView = (TextView) divider.findViewById(R.id.yc_zd);
        changePctView = (TextView) divider.findViewById(R.id.yc_zdf);
        layout = (LinearLayout) divider.findViewById(R.id.anpan_layout);

        applySkin(isDb);

        tipsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title, message and button text come from string resources read at click time.
                DialogHelper.showMultilineDialog(context, context.getString(R.string.ti_shi_yu),
                        context.getString(R.string.futu_anpan_tishi), context.getString(R.string.iamknow));
            }
        });

        // With no yaoCai name the title keeps the text from the layout.
        if (!TextUtils.isEmpty(yaoCaiStockName)) {
            titleView.setText(yaoCaiStockName);
        }
    }

    public void connectSocket(boolean forceRequest) {
        if (!forceRequest) {
            // Runs only when forceRequest is false; once the connect listener fires, the channel
            // for currentStockCode is requested.
            StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean isSuccess) {
                    StockSocketManager.getInstance(null).requestItemChannel(currentStockCode, 1, 8);
                }
            });
        }
    }

    /**
     * 刷新暗盘行情显示
     */
    public void updateQuote(ItemReport rp, boolean forceRequest) {
        // Set before connectSocket because its callback reads this field when the connection
        // completes.
        currentStockCode = rp.stockCode;
        connectSocket(forceRequest);

        // The texts change only for a positive nominal price on the panel's own code; a report for
        // another code, or with m_nominal 0, still subscribes the socket but leaves the row as it
        // was.
        if (rp.m_nominal > 0 && !TextUtils.isEmpty(currentStockCode) && !TextUtils.isEmpty(yaoCaiStockCode) && currentStockCode.equals(yaoCaiStockCode)) {
            // The stored previous close is the reference passed for the price display;
            // setPrevClose replaces it for later updates.
            MarketQuoteHelper.setPriceTextWithAnimation(context, currentStockCode, priceView,
                    rp.m_nominal, prevClose, false);
            MarketQuoteHelper.setPercentTextAnimated(changePctView, rp.m_nominal, rp.m_chgPer, false);
            MarketQuoteHelper.setChangeTextAnimated(changeView, currentStockCode, rp.m_nominal, rp.m_chg, false);
        }
    }

    public void setPrevClose(float prevClose) {
        this.prevClose = prevClose;
    }
}
