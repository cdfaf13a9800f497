/*
 * Shows one stock's trade-by-trade details by hosting a TradeDetailFragment in a frame below a top
 * price view. start() packs the stock info, previous close, grey flag and lot size into an Intent,
 * and onCreate reads them back under the same keys before the base activity initialises. initViews
 * then sets the title and day or night colours, and adds the fragment with those values in its
 * argument Bundle. The fragment is added only when the frame holds none yet. On pause an
 * unregister request for the stock's channel goes through the socket manager.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.event.ReConnectSocketEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.module.quotes.view.StockTopPriceView;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.TradeDetailFragment;

import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketQuoteHelper;

/**
 * 逐笔成交明细
 */
public class TradeDetailActivity2 extends StockBaseTopPriceActivity {

    public int selectedIndex = -1;
    public int lastIndex = -1;
    public Vector dataList = new Vector();
    public Vector priceList = new Vector();
    public StockSocketManager stockSocketManager;
    /**
     * Set from the base info's m_zxj after the views are built; the fragment is instead given
     * m_preclose, the value passed in the Intent.
     */
    public float preclose;
    public FragmentManager fragmentManager;

    public Handler mainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    public boolean isLoaded = false;

    public FrameLayout llFrame;
    public int grey;
    public View lineBg;
    public View lineTitle;
    public StockTopPriceView topPriceView;
    public boolean showTeletext;
    public int marketType;
    public int lot;

    /**
     * @param context
     * @param jybFirmInfo
     * @param preclose
     * @param grey
     * @param lot(二手股交易单位)
     */
    public static void start(Context context, ItemBaseInfo jybFirmInfo, float preclose, int grey,int lot) {
        Intent starter = new Intent(context, TradeDetailActivity2.class);
        starter.putExtra("baseInfo", (android.os.Parcelable) jybFirmInfo);
        starter.putExtra("preclose", preclose);
        starter.putExtra("grey", grey);
        starter.putExtra("lot", lot);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    private void initViews() {
        llFrame = findViewById(R.id.llframe);
        lineBg = findViewById(R.id.line_bg);
        topPriceView = findViewById(R.id.stockpriceview);
        lineTitle = findViewById(R.id.line_title);

        // When no base info arrived, marketType keeps its default of 0 and is passed on as such.
        if (mItemBaseInfo != null) {
            marketType = MarketsConstants.getStockAndMarketType(mItemBaseInfo);
        }
        showTeletext = MarketQuoteHelper.isAnpanTypeOutsideHK(marketType, stockCode);
        setTopTitle(context.getResources().getString(R.string.zhu_bi_ming_xi));
        setTitleBackPress();
        setStatusBarTheme();

    // Night and day skins each pick fixed colours for the two divider views.
    ChangeSkinUtils.getInstance().setBaseBackgroudColor(llFrame, BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            lineBg.setBackgroundColor(Color.parseColor("#141925"));
            lineTitle.setBackgroundColor(Color.parseColor("#0F141F"));
        } else {
            lineBg.setBackgroundColor(Color.parseColor("#E8EBF3"));
            lineTitle.setBackgroundColor(Color.parseColor("#EEEEF4"));
        }

        // After re-creation the fragment manager already holds the earlier fragment in the frame,
        // so returning here avoids stacking a second one; the title and colour setup above still
        // run every time.
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.llframe) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        TradeDetailFragment fragment = new TradeDetailFragment();
        Bundle bundle = new Bundle();
        // The fragment reads these keys; preclose and lot fall back to 0 when absent from the
        // Intent.
        bundle.putParcelable("baseInfo", mItemBaseInfo);
        bundle.putFloat("preclose", m_preclose);
        bundle.putInt("grey", grey);
        bundle.putBoolean("showteletext", showTeletext);
        bundle.putInt("lot", lot);

        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.llframe, fragment, "");
        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // of it possibly not being restored.
        fragmentTransaction.show(fragment).commitAllowingStateLoss();
    }

    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so mItemBaseInfo, stockCode and m_preclose
        // are already set while the base class initialises.
        if (getIntent() != null) {
            mItemBaseInfo = getIntent().getParcelableExtra("baseInfo");
            if (mItemBaseInfo != null) {
                stockCode = mItemBaseInfo.m_itemcode;

            }
            this.m_preclose = getIntent().getFloatExtra("preclose", 0f);
            grey = getIntent().getIntExtra("grey", 0);
            lot = getIntent().getIntExtra("lot", 0);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_activity_trade_detail);
        initViews();
        initData();
        if (mItemBaseInfo != null) {
            preclose = mItemBaseInfo.m_zxj;
        }
        // Receives null when no base info came with the Intent.
        initTopPriceView(topPriceView, mItemBaseInfo);
    }

    /**
     * channelType decides subscribe or unsubscribe; the channel kind requested is always the
     * slight report snapshot.
     */
    public final void requestChannel(String itemCode, int channelType) {
        if (stockSocketManager != null) {
            stockSocketManager.requestItemChannel(itemCode, channelType, StockSocketManager.ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after the base teardown.
        EventBus.getDefault().unregister(this);

        // dataList is null from here on, so nothing may use it after destroy.
        dataList.clear();
        dataList = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(ReConnectSocketEvent socketEvent){
        LogUtils.d("网络连接重新订阅");
    }

    @Override
    public void onPause() {
        super.onPause();
        // An unsubscribe is sent on pause; nothing is sent while stockSocketManager is null.
        requestChannel(stockCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
