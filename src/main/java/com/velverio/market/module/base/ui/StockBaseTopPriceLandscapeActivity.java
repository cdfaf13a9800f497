/*
 * Drives a full-screen landscape quote header that shows a stock's name, code, latest price,
 * change amount and change percent. initTopPriceView copies the opening values from an
 * ItemBaseInfo and draws them through initStockTitle. When that info has no latest price,
 * setStockPrice connects the stock socket, requests a price, writes it back into the base info,
 * redraws and subscribes to market snapshots. Live socket reports arrive as EventBus events on a
 * background thread and are handed to the handler, which redraws only for the current stockCode.
 * onDestroy unregisters from EventBus and unsubscribes the snapshot.
 */
package com.velverio.market.module.base.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.OnGotoStockMainPageEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.velverio.market.R;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.module.quotes.view.StockTopPriceViewLandscape;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketQuoteHelper;

public class StockBaseTopPriceLandscapeActivity extends MarketBaseActivity {

    /**
     * Taken from the base info's m_itemcode. Reports are matched against it and onDestroy
     * unsubscribes it, so it stays null if initTopPriceView got no base info.
     */
    protected String              stockCode ;
    /**
     * Previous close, used as the divisor of the change percent.
     */
    protected float               m_preclose;
    /**
     * Latest price shown in the header. When it is 0 or NaN, the header shows "--" instead of
     * price and change.
     */
    protected float               mXJ;
    protected StockTopPriceViewLandscape topPriceView;
    protected RelativeLayout topPriceViewLayer;
    protected PopupWindow popScroll;
    /**
     * When true, the US/HK prompt in initTopPriceView is not shown.
     */
    protected boolean baseIsAnPan;//anpanking置换
    protected ItemBaseInfo mItemBaseInfo;
    /**
     * True when isFutuAnpan == 1. The header code is then built from anpanTrueStockCode instead of
     * m_itemcode.
     */
    protected boolean isLFMAnpan = false;
    protected boolean isNotFromStockDetail = false; //是否不是来自详情页面，来自详情页面时点击直接finish返回
    /**
     * The scroll view whose movement drives the others, so onScrollChanged skips it rather than
     * scrolling it back onto itself.
     */
    public HorizontalScrollView mTouchView;

    /**
     * A LinkedHashSet keeps the views in the order they were added and ignores a view added twice.
     */
    public Set<MyCHStockBaseTopPriceActivitySrollView> mHScrollViews = new LinkedHashSet<>();


    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids EventBus's error when the same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The theme is chosen from the global night-skin flag each time the activity is created.
        if (BaseConfig.IS_NIGHT_SKIN)
            this.setTheme(R.style.BigChart_Theme);
        else
            this.setTheme(R.style.BigChart_ThemeLight);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        // Runs even when no subscription was made, and with a null code if no base info was ever
        // set.
        unregisterStock(stockCode);

    }

    /**
     * The order matters: fields are seeded first, then setStockPrice may start an async request,
     * and mItemBaseInfo must be assigned before initStockTitle reads it.
     */
    public void  initTopPriceView(StockTopPriceViewLandscape topPriceView, ItemBaseInfo initBaseInfo){
        this.topPriceView = topPriceView;
        topPriceViewLayer = (RelativeLayout) topPriceView.findViewById(R.id.rllayer);


        setTitleBackPress();
        if (null != top_titleview) {
            setStatusBarTheme(top_titleview.getTvStatusBar());
        }

        if (initBaseInfo != null) {
            stockCode = initBaseInfo.m_itemcode;
            m_preclose = initBaseInfo.m_prevclose;
            isLFMAnpan = initBaseInfo.isFutuAnpan == 1;
            mXJ = initBaseInfo.m_zxj;
            // Only does work when the info's m_zxj is 0. Otherwise no snapshot subscription is
            // made here.
            setStockPrice(initBaseInfo);
        }

        // The prompt shows for US or HK codes, and the argument tells the view whether the code is
        // US.
        if ((ReportBase.isUS(stockCode) || ReportBase.isHK(stockCode)) && !baseIsAnPan) {
            this.topPriceView.showPrompt(ReportBase.isUS(stockCode));

        }

        this.mItemBaseInfo = initBaseInfo;
        initStockTitle();
    }

    /**
     * Static helper used from the handler and the socket callbacks to redraw the header.
     */
    public static void refreshStockTitle(StockBaseTopPriceLandscapeActivity activity){
        activity.initStockTitle();
    }

    public static void subscribeStock(StockBaseTopPriceLandscapeActivity activity,String stockCode){
        activity.registerStockCode(stockCode);
    }

    /**
     * Fills the header text and colours from mItemBaseInfo, mXJ and m_preclose, then installs the
     * tap handlers.
     */
    private void initStockTitle(){
        ItemBaseInfo baseInfo = mItemBaseInfo;
        if (baseInfo != null) {
            topPriceView.tv_name.setText(baseInfo.m_name);
            if (isLFMAnpan)
                topPriceView.tv_code.setText(StockUtil.getStockCode(baseInfo.anpanTrueStockCode));
            else
                topPriceView.tv_code.setText(StockUtil.getStockCode(baseInfo.m_itemcode));

            // Example: mXJ 10.5 and m_preclose 10 give fZDF 5 and fZDE 0.5. Both texts get a
            // leading "+", and the colour is picked from "0.5".
            if (mXJ!=0 && !Float.isNaN(mXJ)) {
                // 最新价
                topPriceView.tv_xj.setText(ReportBase.formatPrice(baseInfo.m_itemcode, mXJ, baseInfo.m_type));
                //涨跌幅
                float fZDF = (mXJ - m_preclose) / m_preclose * 100;
                // Returning here also skips installing the two click listeners at the end of this
                // method.
                if (Float.isNaN(fZDF))
                    return;

                // 涨跌额
                float fZDE = mXJ - mItemBaseInfo.m_prevclose;

                // With a zero previous close the division gives Infinity rather than NaN, so this
                // branch shows "--" for the percent.
                if (m_preclose != 0) {
                    String sZDF = ReportBase.getTwo_decimal((mXJ - m_preclose) / m_preclose * 100) + "%";
                    if (fZDE > 0) {
                        sZDF = "+" + sZDF;
                    }
                    topPriceView.tv_zdp.setText(sZDF);
                } else {
                    topPriceView.tv_zdp.setText("--");
                }

                String sZDE = ReportBase.getThree_decimal(fZDE);
                if (fZDE > 0) {
                    sZDE = "+" + sZDE;
                }
                // 涨跌额
                topPriceView.tv_zde.setText(sZDE);

                // The colour is chosen from the change amount passed as a string and shared by all
                // three price fields.
                int colorTemp = JNumber.getColorByPrice(fZDE + "",context);
                topPriceView.tv_xj.setTextColor(colorTemp);
                topPriceView.tv_zdp.setTextColor(colorTemp);
                topPriceView.tv_zde.setTextColor(colorTemp);

            } else {
                topPriceView.tv_zde.setText("--");
                topPriceView.tv_zdp.setText("--");
                topPriceView.tv_xj.setText("--");

                // Resets the placeholders to the skin's neutral text colour so no stale rise or
                // fall colour remains.
                ChangeSkinUtils.getInstance().setBase333ToCCC(topPriceView.tv_zde, BaseConfig.IS_NIGHT_SKIN);
                ChangeSkinUtils.getInstance().setBase333ToCCC(topPriceView.tv_zdp, BaseConfig.IS_NIGHT_SKIN);
                ChangeSkinUtils.getInstance().setBase333ToCCC(topPriceView.tv_xj, BaseConfig.IS_NIGHT_SKIN);
            }
        } else {
            topPriceView.tv_name.setText("--");
            topPriceView.tv_code.setText("--");
            topPriceView.tv_zde.setText("--");
            topPriceView.tv_zdp.setText("--");
            topPriceView.tv_xj.setText("--");
        }

        // Listeners are set again on every redraw, each replacing the previous one.
        topPriceView.rllayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside a detail pager the header posts an event and closes this screen;
                // otherwise it opens the detail page for mItemBaseInfo.
                if (!isNotFromStockDetail && BaseApplication.isContainerActivity("StockDetailsViewPagerActivity")) {
                    EventBus.getDefault().post(new OnGotoStockMainPageEvent(0));
                    finish();
                } else {
                    StockUtil.startStockDetailActivity(context, mItemBaseInfo);
                }
            }
        });

        topPriceView.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Passes a report to the handler, using the event's receive type as the message id.
     */
    private void sendMessage(int msgId, Object object) {
        Message message = handler.obtainMessage();
        message.what = msgId;
        message.obj = object;
        handler.sendMessage(message);
    }

    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Both receive types are handled the same way.
                case 1000100:
                case 1000101:
                    ItemReport itemReport = (ItemReport)msg.obj;
                    if(itemReport == null){
                        return false;
                    }
                    if(TextUtils.equals(itemReport.stockCode,stockCode)){
                        float temp = itemReport.m_nominal;
                        // Non-positive nominal prices are ignored, so the header keeps the last
                        // good price.
                        if(temp>0){
                            mXJ = temp;
                            refreshStockTitle(StockBaseTopPriceLandscapeActivity.this);
                        }
                    }
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Runs off the main thread, so the view is updated only after the report is sent to the
     * handler. Reports are dropped when the market-data authority check fails for the current base
     * info.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStockInfoReceiveEvent(StockInfoSocketReceiveEvent event){
        if(event.itemReport == null){
            return;
        }
        if(!MarketDataAuthorityControl.isCanShowData(mItemBaseInfo)){
            return;
        }
        sendMessage(event.receiveType,event.itemReport);
    }

    /**
     * Mirrors one scroll offset onto every registered horizontal scroll view except the touched
     * one.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (MyCHStockBaseTopPriceActivitySrollView scrollView : mHScrollViews) {
            if (mTouchView!=scrollView){
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * 注册订阅行情快照
     */
    private void registerStockCode(final String itemcode) {
        // Subscribes only when the authority control says this code uses the RDS connection.
        if(MarketDataAuthorityControl.isConnectRDS(itemcode)){
            MarketRDSConnectUtils.INSTANCE.subscribeItemMarketSnap(itemcode);
        }
    }


    /**
     * 取消订阅
     */
    private void unregisterStock(String itemCode) {
        MarketRDSConnectUtils.INSTANCE.unsubscribeItemMarketSnap(itemCode);
    }

    /**
     * Fills in a missing latest price: socket connect, then a one-off price request, then redraw
     * and snapshot subscription.
     */
    public void setStockPrice(final ItemBaseInfo mStockInfo){
        if (mStockInfo.m_zxj == 0) {
            StockSocketManager.getInstance(BaseApplication.baseContext).connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean isConnected) {
                    // The request is sent whatever isConnected reports.
                    RDSRequestUtils.getInstance().requestStockPriceByRDSCallBack(mStockInfo.m_itemcode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse rdsResponse) {
                            RDSStockRPResponse baseResponse = (RDSStockRPResponse) rdsResponse;
                            ItemReport tempItemReport = MarketQuoteHelper.getInstance().getItemReport(mStockInfo.m_itemcode);
                            ItemReport itemReport = RDSSocketParser.getInstance().parseRDSPRXJInfo(baseResponse,tempItemReport);
                            // The parsed values are written into mItemBaseInfo. Reading them back
                            // through mStockInfo gives the new values when both refer to the same
                            // object, as after initTopPriceView.
                            mItemBaseInfo.m_prevclose = itemReport.m_prevclose;
                            mItemBaseInfo.m_zxj = itemReport.m_nominal;
                            mItemBaseInfo.zdf = itemReport.m_chg;
                            mXJ = mStockInfo.m_zxj;
                            m_preclose = mStockInfo.m_prevclose;
                            refreshStockTitle(StockBaseTopPriceLandscapeActivity.this);
                            // Live snapshots for stockCode start only after this first price has
                            // arrived.
                            subscribeStock(StockBaseTopPriceLandscapeActivity.this,stockCode);

                        }
                    });
                }
            });
        }
    }

    /**
     * 控制更多字段的提示
     */
    public void showScrollTipsPoPuPWindow(View view, String key) {

        // Shown at most once per preference key, and at most once per activity since popScroll
        // then stays non-null.
        if (popScroll == null && !CommSharedUtil.getInstance(context).getBoolean(key, false)) {
            View popView = LayoutInflater.from(context).inflate(R.layout.showmoretips, null);
            popScroll = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popScroll.setFocusable(false);
            popScroll.setOutsideTouchable(true);
            // A transparent background drawable is set so that touches outside the popup can
            // dismiss it.
            popScroll.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    popScroll.dismiss();
                }
            });
            popScroll.showAsDropDown(view, 0, 0);
            // The key is marked as shown at once, so the tip never reappears even if it was never
            // tapped.
            CommSharedUtil.getInstance(context).putBoolean(key, true);
        }
    }
}
