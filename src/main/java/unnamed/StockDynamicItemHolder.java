/*
 * Binds one quote row's views and keeps its price, absolute change and percentage change current
 * for a single stock code. The constructor copies the previous close and the code from an
 * ItemReport, then initViews finds the child views, applies the day or night skin and wires up the
 * tips dialog. requestDynamicData asks for a snapshot, which also refreshes prevClose, and then
 * opens a socket channel. updateFromReport accepts ItemReport updates from outside. Both paths end
 * in updatePrice, which ignores other codes and non-positive prices.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse;
import com.ixnelia.quotes.R;

public class StockDynamicItemHolder {
    public Context context;
    /**
     * Reference price for the change figures. It starts from the report and is replaced by each
     * matching snapshot before the price is redrawn.
     */
    public float prevClose;
    /**
     * Copied from report.huiliOTCStockCode. Every update is matched against it, and
     * requestDynamicData does nothing when it is empty.
     */
    public final String stockCode;

    public View divider;
    public TextView titleView;
    public ImageView tipsIcon; // 提示图标
    public TextView priceView;
    public TextView changeRateView;
    public TextView changeView;
    public LinearLayout anpanLayout;


    public StockDynamicItemHolder(Context context, View itemView, ItemReport report) {
        this.context = context;
        this.prevClose = report.m_prevclose;
        this.stockCode = report.huiliOTCStockCode;
        initViews(itemView);
    }

    // 外部获取股票代码
    public static String getStockCode(StockDynamicItemHolder holder) {
        // Static accessor used from the anonymous listeners below, each of which passes this
        // holder.
        return holder.stockCode;
    }

    // 外部设置昨收
    public static void setPrevClose(StockDynamicItemHolder holder, float value) {
        holder.prevClose = value;
    }

    /**
     * Reads the static MarketTabConfig.isNightSkin at call time. It runs once from initViews, so a
     * later skin change shows only if this method is called again.
     */
    public final void applySkin() {
        ChangeSkinUtils.getInstance().setPanKouDivider(divider, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(anpanLayout, MarketTabConfig.isNightSkin);
        if (MarketTabConfig.isNightSkin) {
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming_night);
        } else {
            tipsIcon.setImageResource(R.drawable.icon_adr_shuoming);
        }

    }

    // 请求RDS实时数据
    public void requestDynamicData() {
        if(!TextUtils.isEmpty(stockCode)){
            // The reply is matched by code before it is used, so a reply for another code leaves
            // the row unchanged.
            RDSRequestUtils.getInstance().requestStockDynamicDataByRDS(stockCode, new OnRDSResponseListener() {
                @Override
                public void onSuccess(BaseRDSResponse response) {
                    RDSItemDynamicResponse result = (RDSItemDynamicResponse) response;

                    if (RDSItemDynamicResponse.isDataNotNull(result)) {
                        // 提取 code 和 comm 信息
                        RDSItemDynamicResponse.StextBean.DataBean.CommBean comm = result.stext.data.comm;
                        String code = result.stext.data.code;
                        if (TextUtils.equals(getStockCode(StockDynamicItemHolder.this), code)) {
                            float xj = comm.xj; // 现价
                            // prevClose is replaced before updatePrice runs, so the change is
                            // computed against the snapshot's close rather than the one from the
                            // constructor.
                            setPrevClose(StockDynamicItemHolder.this, comm.zs);
                            updatePrice(getStockCode(StockDynamicItemHolder.this), xj);
                        }
                    }
                }
            });
            // Started right after the snapshot request is issued, without waiting for its reply,
            // and only when the code is non-empty.
            connectSocket();
        }
    }

    public final void initViews(View itemView) {
        divider = itemView.findViewById(R.id.item_divier);
        titleView = itemView.findViewById(R.id.tv_title);
        tipsIcon = itemView.findViewById(R.id.tips); // 提示图标
        priceView = itemView.findViewById(R.id.tv_otc_xj);
        changeRateView = itemView.findViewById(R.id.tv_otc_zde);
        changeView = itemView.findViewById(R.id.tv_otc_zdf);
        anpanLayout = itemView.findViewById(R.id.anpan_layout);
        // 应用亮/暗主题
        applySkin();

        // The dialog texts are read from context each time the icon is tapped, not once here.
        tipsIcon.setOnClickListener(v-> DialogHelper.showLittleTips(context,
                context.getString(R.string.ti_shi_yu),
                context.getString(R.string.futu_anpan_tishi)));
    }

    // 连接Socket并订阅实时数据
    public final void connectSocket() {

        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean status) {
                // The status flag from the callback is not consulted: the channel request is sent
                // in either case, with 1 and 8 passed as given.
                StockSocketManager.getInstance(null).requestItemChannel(getStockCode(StockDynamicItemHolder.this), 1, 8);

            }
        });
    }


    // 更新价格数据
    public void updateFromReport(ItemReport itemReport) {
        if (itemReport != null) {
            // Uses the report's stockCode field, whereas the constructor took huiliOTCStockCode,
            // so an update applies only when the two values are equal. A null report is ignored.
            updatePrice(itemReport.stockCode, itemReport.m_nominal);
        }

    }

    public void updatePrice(String code, float nominal) {
        // Zero or negative prices and other codes are dropped, so a missing quote never overwrites
        // the shown price.
        if (nominal > 0 && TextUtils.equals(stockCode, code)) {
            float zf;
            float zde;
            float closePrice = prevClose;
            MarketQuoteHelper.setPriceTextWithAnimation(context, stockCode, priceView, nominal, closePrice, false);
            // Example: prevClose 10 and nominal 10.5 give zde 0.5 and zf 5.0. When prevClose is 0,
            // zf is set to 0 instead of dividing by zero.
            zde = nominal - closePrice;
            zf = closePrice != 0 ? zde / closePrice * 100 : 0f;
            // The percentage zf goes to changeView, and the absolute zde goes to changeRateView.
            MarketQuoteHelper.setPercentTextAnimated(changeView, nominal, zf, false);
            MarketQuoteHelper.setChangeTextAnimated(changeRateView, stockCode, nominal, zde, false);
        }
    }
}
