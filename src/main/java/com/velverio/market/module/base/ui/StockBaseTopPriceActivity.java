/*
 * Drives the quote row at the top of a single-stock page, which shows the name, code, latest
 * price, change amount and change percent. initTopPriceView copies the starting values from an
 * ItemBaseInfo, then calls setStockPrice, which requests a price over RDS only when none is known,
 * and initStockTitle, which draws the row from mItemBaseInfo, mXJ and m_preclose. Live quotes
 * arrive as StockInfoSocketReceiveEvent on a background thread and are passed through sendMessage
 * to the handler, which updates mXJ and redraws. onCreate registers with EventBus and onDestroy
 * unregisters and drops the market-snap subscription for stockCode. The class also syncs the
 * horizontal scroll views and shows a one-time scroll tip.
 */
package com.velverio.market.module.base.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.velverio.market.R;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.module.quotes.view.StockTopPriceView;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;
import com.velverio.market.util.StockDarkManager;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketQuoteHelper;

/**
 * 带顶部报价行的个股页面 Activity
 */
public class StockBaseTopPriceActivity extends MarketBaseActivity {

    /**
     * Set by initTopPriceView; initStockTitle and showNoPermissionText write into its text views,
     * so it must be set before either runs.
     */
    protected StockTopPriceView topPriceView;
    protected RelativeLayout topPriceViewLayer;  //报价行根布局

    protected String stockCode;
    //记录状态位
    protected boolean isLFMAnpan = false;
    // code 添加显示状态
    protected boolean isNotFromStockDetail = false;

    /**
     * 股票详情里面的横向滚动条
     */
    public Set<MyCHStockBaseTopPriceActivitySrollView> mHScrollViews = new LinkedHashSet<MyCHStockBaseTopPriceActivitySrollView>();
    /**
     * Stays non-null after the first show, which keeps showScrollTipsPoPuPWindow from building a
     * second popup in the same activity.
     */
    protected PopupWindow popScroll;

    protected ItemBaseInfo mItemBaseInfo;
    //最新价
    protected float mXJ;
    //前一交易日收盘价（昨收）
    protected float m_preclose;

    /**
     * When true, initTopPriceView skips the US/HK prompt; nothing in this class sets it.
     */
    protected boolean baseIsAnPan;

    public static void refreshStockTitle(StockBaseTopPriceActivity activity) {
        activity.initStockTitle();
    }

    public static void subscribeStockCode(StockBaseTopPriceActivity activity, String stockCode) {
        activity.registerStockCode(stockCode);
    }

    /**
     * 主动请求行情数据，用作显示报价行 相关数据 （名称，代码，涨跌额，涨跌幅，最新价）
     */
    public void setStockPrice(final ItemBaseInfo mStockInfo) {
        // The RDS request is made only when the passed info has no latest price; a non-zero m_zxj
        // leaves the row to the values already copied.
        if(mStockInfo.m_zxj == 0){
            StockSocketManager.getInstance(BaseApplication.baseContext).connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean isConnectSuccess) {
                    // The request is sent from the connect callback whatever isConnectSuccess
                    // reports.
                    RDSRequestUtils.getInstance().requestStockPriceByRDSCallBack(mStockInfo.m_itemcode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            RDSStockRPResponse obj = (RDSStockRPResponse) response;
                            ItemReport itemReport = MarketQuoteHelper.getInstance().getItemReport(mStockInfo.m_itemcode);
                            itemReport = RDSSocketParser.getInstance().parseRDSPRXJInfo(obj, itemReport);
                            itemReport = StockDarkManager.INSTANCE.dealWithOtherDarkData(itemReport);
                            // The new price, previous close and change go into mItemBaseInfo, but
                            // mXJ and m_preclose are read from mStockInfo, so they pick up the new
                            // values only when mStockInfo is the same object as mItemBaseInfo.
                            mItemBaseInfo.m_prevclose = itemReport.m_prevclose;
                            mItemBaseInfo.m_zxj = itemReport.m_nominal;
                            mItemBaseInfo.zdf = itemReport.m_chg;
                            mXJ = mStockInfo.m_zxj;
                            m_preclose = mStockInfo.m_prevclose;
                            refreshStockTitle(StockBaseTopPriceActivity.this);
                            // 网络请求到数据之后,需要注册行情
                            StockBaseTopPriceActivity.subscribeStockCode(StockBaseTopPriceActivity.this, stockCode);

                        }
                    });
                }
            });
        }
    }

    /**
     * 刷新股票顶部报价行 价格
     */
    private void initStockTitle() {
        // With no base info, every field shows "--".
        if (mItemBaseInfo != null) {
            //股票名字
            topPriceView.tv_name.setText(mItemBaseInfo.m_name);
            // 显示真实代码
            String trueCode = StockDarkManager.INSTANCE.returnDarkTrueCode(mItemBaseInfo.m_itemcode);
            String code = StockUtil.getStockCode(trueCode);
            topPriceView.tv_code.setText(code);

            // A latest price of 0 means no quote yet, so the price fields show "--".
            if (mXJ != 0) {
                // 如果不是交易版  美股and未实时 就显示 3个 -
                if (!BaseApplication.isTradeBook() && ReportBase.isUS(stockCode) && !MarketDataAuthorityControl.isRealTimeUS(context)) {
                    showNoPermissionText();
                } else {
                    //最新价
                    topPriceView.tv_xj.setText(ReportBase.formatPrice(mItemBaseInfo.m_itemcode, mXJ, mItemBaseInfo.m_type));
                    // NaN arises only when mXJ and m_preclose are both 0 (0/0); returning here
                    // also skips the click listener below. A zero m_preclose with a non-zero mXJ
                    // gives Infinity, not NaN, and is handled by the "--" branch.
                    if (Float.isNaN(((mXJ - m_preclose) / m_preclose) * 100)) {
                        return;
                    }
                    //涨跌额
                    float zde = mXJ - m_preclose;
                    //涨跌幅
                    String zdp = "--";
                    if (m_preclose != 0) {
                        zdp =  ReportBase.getTwo_decimal(((mXJ - m_preclose) / m_preclose) * 100) + "%";
                        if (zde > 0) {
                            // Only rises get an explicit "+"; falls and unchanged prices get no
                            // prefix.
                            zdp = "+" + zdp;
                        }
                        topPriceView.tv_zdp.setText(zdp);

                    } else {
                        topPriceView.tv_zdp.setText(zdp);
                    }
                    //涨跌额
                    String zdeStr = StockUnitUtils.INSTANCE.getStockZDEUnit(mItemBaseInfo.m_itemcode, zde, mItemBaseInfo.m_type);
                    topPriceView.tv_zde.setText(zdeStr);
                    // The same color, chosen from the sign of zde, is applied to all three price
                    // fields.
                    int color = JNumber.getColorByPrice("" + zde, context);
                    topPriceView.tv_xj.setTextColor(color);
                    topPriceView.tv_zdp.setTextColor(color);
                    topPriceView.tv_zde.setTextColor(color);
                }

            } else {
                showNoPermissionText();
            }
        } else {
            topPriceView.tv_name.setText("--");
            topPriceView.tv_code.setText("--");
            topPriceView.tv_zde.setText("--");
            topPriceView.tv_zdp.setText("--");
            topPriceView.tv_xj.setText("--");
        }

        //股票代码
        if (ReportBase.isUSOption(mItemBaseInfo)) {
            topPriceView.tv_code.setVisibility(View.GONE);
        }
        // The listener is replaced on every refresh, so it always acts on the current
        // mItemBaseInfo.
        topPriceView.rllayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a StockDetailsViewPagerActivity is open and this page was not flagged as
                // coming from elsewhere, it posts a request to switch that pager to page 0 and
                // finishes, rather than opening another detail page.
                if(!isNotFromStockDetail && BaseApplication.isContainerActivity("StockDetailsViewPagerActivity")) {
                    EventBus.getDefault().post(new OnGotoStockMainPageEvent(0));
                    finish();
                } else {
                    StockUtil.startStockDetailActivity(context, mItemBaseInfo);
                }
            }
        });
    }

    private void unregisterStock(String stockCode){
        // Nothing was subscribed for an empty code, so there is nothing to cancel.
        if (TextUtils.isEmpty(stockCode)){
            return;
        }
        MarketRDSConnectUtils.INSTANCE.unsubscribeItemMarketSnap(stockCode);

    }
    private void registerStockCode(String stockCode) {

        // Subscribes only codes that isConnectRDS accepts; other codes get no live snapshot.
        if (MarketDataAuthorityControl.isConnectRDS(stockCode)){
            MarketRDSConnectUtils.INSTANCE.subscribeItemMarketSnap(stockCode);
        }
    }

    private void sendMessage(int what, Object object) {
        // obtainMessage reuses a pooled Message that targets this handler.
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = object;
        handler.sendMessage(message);
    }

    public void initTopPriceView(StockTopPriceView topPriceView, ItemBaseInfo mItemBaseInfo) {
        this.topPriceView = topPriceView;
        // The root layout of the row is looked up inside the given view, so that view must contain
        // R.id.rllayer.
        topPriceViewLayer = (RelativeLayout) this.topPriceView.findViewById(R.id.rllayer);
        setTitleBackPress();
        if (top_titleview != null) {
            setStatusBarTheme(top_titleview.getTvStatusBar());
        }
        if (null != mItemBaseInfo) {
            stockCode = mItemBaseInfo.m_itemcode;
            m_preclose = mItemBaseInfo.m_prevclose;
            // A zero previous close is filled in from a fresh ItemReport with only the code set,
            // passed through dealWithOtherDarkData.
            if (m_preclose == 0) {
                ItemReport itemReport = new ItemReport();
                itemReport.stockCode = stockCode;
                itemReport = StockDarkManager.INSTANCE.dealWithOtherDarkData(itemReport);
                m_preclose = itemReport.m_prevclose;
            }
            // Only the value 1 counts as the dark-trading flag.
            isLFMAnpan = mItemBaseInfo.isFutuAnpan == 1;
            mXJ = mItemBaseInfo.m_zxj;
            setStockPrice(mItemBaseInfo);
        }
        // Assigned after setStockPrice and even when null, so initStockTitle then shows dashes.
        this.mItemBaseInfo = mItemBaseInfo;

        // The prompt appears only for US and HK codes, and only when baseIsAnPan is false.
        if (ReportBase.isUS(stockCode) || ReportBase.isHK(stockCode)){
            if (! baseIsAnPan){
                this.topPriceView.showPrompt(ReportBase.isUS(stockCode),ReportBase.isUSOption(this.mItemBaseInfo));
            }
        }
        initStockTitle();
    }

    /**
     * Price fields show "--" in the neutral skin color, which depends on whether the night skin is
     * active.
     */
    private void showNoPermissionText() {
        topPriceView.tv_zde.setText("--");
        topPriceView.tv_zdp.setText("--");
        topPriceView.tv_xj.setText("--");
        ChangeSkinUtils.getInstance().setBase333ToCCC(topPriceView.tv_zde, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(topPriceView.tv_zdp, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(topPriceView.tv_xj, BaseConfig.IS_NIGHT_SKIN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, since EventBus rejects a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //取消订阅
        unregisterStock(stockCode);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The set keeps insertion order and holds each view once; mTouchView here is this class's
        // field, which hides the one in MarketBaseActivity.
        Iterator<MyCHStockBaseTopPriceActivitySrollView> it = mHScrollViews.iterator();
        while (it.hasNext()) {
            MyCHStockBaseTopPriceActivitySrollView scrollView = it.next();
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    public HorizontalScrollView mTouchView;


    /**
     * Delivered on a background thread, so the UI work is handed to the handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStockInfoReceiveEvent(StockInfoSocketReceiveEvent event) {
        // 有行情数据且有权限展示时，交给 handler 处理
        if (event.itemReport == null) {
            return;
        }
        // Updates are dropped when the user lacks rights to see data for this stock.
        if (MarketDataAuthorityControl.isCanShowData(mItemBaseInfo)) {
            // The event's receiveType becomes msg.what, which decides whether the handler acts.
            sendMessage(event.receiveType, event.itemReport);
        }
    }

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Only these two receive types update the row; any other type is ignored.
                case 1000100:
                case 1000101:
                    ItemReport itemReport = (ItemReport) msg.obj;
                    if (null == itemReport) {
                        return false;
                    }
                    float latestPrice = itemReport.m_nominal;
                    // Reports for other codes and non-positive prices are ignored, so a zero quote
                    // never clears the shown price.
                    if (TextUtils.equals(itemReport.stockCode, stockCode) && latestPrice > 0) {
                        mXJ = latestPrice;
                        refreshStockTitle(StockBaseTopPriceActivity.this);
                    }
                    break;
            }
            // Returning false also lets the Handler's own handleMessage see the message.
            return false;
        }
    });

    public void showScrollTipsPoPuPWindow(View view,String tag) {
        // Shown at most once per tag across launches, because the flag is saved to shared
        // preferences right after showing.
        if (popScroll == null && !CommSharedUtil.getInstance(context).getBoolean(tag,false)) {
            View showMoreTipsView = LayoutInflater.from(context).inflate(R.layout.showmoretips, null);
            popScroll = new PopupWindow(showMoreTipsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable and touchable outside, with a background set, so a tap outside
            // dismisses it without taking focus.
            popScroll.setFocusable(false);
            popScroll.setOutsideTouchable(true);
            popScroll.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showMoreTipsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popScroll.dismiss();
                }
            });
            popScroll.showAsDropDown(view, 0, 0);
            CommSharedUtil.getInstance(context).putBoolean(tag,true);
        }
    }
}
