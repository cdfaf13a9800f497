/*
 * Hosts the today-order page. On create it builds an account-bar presenter, reads the market type
 * from the launching intent's "data" bundle, binds the account bar, and routes to a today-order
 * fragment placed in the content layout. Each market change reported through onMktTypeChanged
 * routes a new fragment with the new market type. Two EventBus handlers run on a background thread
 * and forward live prices to the current fragment: regular quote pushes of one receive type, and
 * US pre/after-hours snapshots when US quotes are enabled. Neither forwards anything before a
 * fragment has been loaded.
 */
package com.fennoto.module.tradeorder;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradebase.fragment.TradeLazyFragment;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradeorder.databinding.TradeorderActivityTodayOrderBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountBarOwner;
import unnamed.MarketAccountBarPresenter;
import unnamed.BrokerAccountSession;
import unnamed.AppLogger;
import unnamed.MarketQuoteHelper;
import unnamed.OrderQueryPresenterFactory;
import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.ThemeManager;
import unnamed.TradeOrderConfig;

public class CommTodayOrderActivity extends TradeBase2Activity implements AccountBarOwner {

    /**
     * 市场类型
     */
    public String mktType = "mkt_all";

    /**
     * Holds the last fragment routed successfully. A route that returns null leaves the previous
     * fragment in place as the target for price pushes.
     */
    public TradeLazyFragment fragment;
    public MarketAccountBarPresenter presenter;
    /**
     * 是否允许美股实时报价
     */
    public boolean enableUsQuote = true;

    public MultipleAccountBarView accountBar;

    public TradeorderActivityTodayOrderBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        // Inflated with no parent; the night flag is set before returning so the first bind
        // already uses the current theme.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tradeorder_activity_today_order, null, false);
        binding.setIsNight(ThemeManager.isNightMode());
        return binding;
    }

    @Override
    public void onMktTypeChanged(String mkeType) {
        // 市场切换, 更新页面
        this.mktType = mkeType;
        // Builds a fresh fragment instance for the new market and replaces the old one in the
        // content layout.
        loadTodayOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initView, which binds the account bar through it.
        this.presenter = OrderQueryPresenterFactory.createAccountBarPresenter(this, this.context);

        this.enableUsQuote = TradeOrderConfig.getDefaultInstance().enableModify;

        String titleRes = ResourceUtils.getString2(R.string.btrade_today_order);
        setStatusBarDrawable(titleRes);

        // initView runs first so that a market type passed in the intent is already in the bundle
        // of the first fragment.
        initView();
        loadTodayOrderFragment();
    }

    /**
     * 加载今日订单Fragment
     */
    private void loadTodayOrderFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("org", BrokerAccountSession.getCurrentOrg());
        bundle.putString("formPage", "todayOrderPage");
        bundle.putString("mktType", mktType);

        // The fragment reads "org", "formPage" and "mktType" from this bundle; the fragment treats
        // "todayOrderPage" as the page that keeps pull-to-refresh.
        TradeLazyFragment newFragment = (TradeLazyFragment) RouterUtils.getFragmentWithBundle("/tradeOrderManage/TodayOrderFragment", "data", bundle);
        if (newFragment != null) {
            fragment = newFragment;
            // Commits synchronously and does not throw if the activity has already saved its
            // state.
            transaction.replace(R.id.contentLayout, fragment).commitNowAllowingStateLoss();
        }
    }

    private void initView() {
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            mktType = bundle.getString("mktType", mktType);
        }

        this.accountBar = findViewById(R.id.multiple_account_bar);
        this.presenter.bindAccountBar(mktType, accountBar);
    }

    /**
     * 接收报价信息
     *
     * @param stockField 接收到的R_D_S 报价推送信息
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceivePriceEvent(StockInfoSocketReceiveEvent stockField) {
        // Only pushes with this receive type are handled, and their nominal price becomes the
        // current price; other types are ignored.
        if (stockField.receiveType == 1000100) {
            float curPrice = stockField.itemReport.m_nominal;
            AppLogger.debug("今日订单Act页面,接收 RDS订阅,股票代码:" + stockField.stockCode + ",现价," + curPrice);
            if (this.presenter != null && fragment != null) {
                fragment.updateRDSPushView("今日订单Act,", true, stockField.stockCode, curPrice);
            }
        }
    }

    /**
     * 接收美股盘前盘后信息
     *
     * @param event 接收到的美股盘前盘后数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveUSPanHouData(StockSocketUSAfterEvent event) {
        if (this.presenter == null || fragment == null) {
            return;
        }

        // 不开启美股实时报价, 直接返回
        if (!enableUsQuote) {
            return;
        }

        // The price comes from the quote helper's cached snapshot for the stock code, not from the
        // event itself.
        USPanHouSnapshotItemBean snapshot = MarketQuoteHelper.getInstance().getStockDetailCache(event.stockCode).snapshotItemBean;
        if (snapshot != null) {
            float xj = snapshot.getXj();
            // A price of zero or below is skipped, so a snapshot with xj = 0 leaves the shown
            // price unchanged.
            if (xj > 0) {
                // 刷新现价
                AppLogger.debug("今日订单Act 收到美股盘前盘后 RDS订阅,股票代码:" + event.stockCode + ".现价:" + xj);
                fragment.updateRDSPushView("今日订单Act,", true, event.stockCode, xj);
            }
        }
    }

}
