/*
 * Abstract base for stock quote fragments that drives the top title bar. initTopTitleViewHolder
 * must run first: it records the current code, caches the base info in StockInfoCacheConfig and
 * creates the title view holder and network-state helper that most later methods use. Data arrives
 * through StockPriceCallback methods and EventBus events; onStockDataLoad and onRefreshTopTitle
 * apply only data whose item code matches currentCode and then cache the market states. When the
 * loaded grey value is 1, checkAnpanDialog sets up a stock-switch popup and shows a disclaimer
 * dialog at most once per instance, and subclasses act on a stock picked from that popup through
 * onAnPanPopSelectItemResult.
 */
package com.ixnelia.quotes.stock.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.bean.StockSearchItem;
import com.evdevan.comm.event.BaseMarketAuthorityEvent;
import com.evdevan.comm.event.StockRemarkRefreshEvent;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.trade.TradeAConfig;
import com.evdevan.comm.utils.NetWorkConnectChangeHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.velverio.market.module.portfolio.bean.StockInfo;
import com.velverio.market.service.marketSocketService.callback.RDSSinleAddressSpeedEvent;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.util.StockDarkManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper;
import com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StockPriceCallback;
import unnamed.FlashStartupHelper;
import unnamed.MarketTabConfig;
import unnamed.DialogHelper;
import unnamed.AnpanStockSelectPopup;

/**
 * 个股详细的相关的报价Fragment
 */
public abstract class StockPriceBaseFragment extends BaseAndroidXLazyFragment implements StockPriceCallback {

    public LinearLayout stock_title_layout;
    protected StockDetailTitleViewHolder stockDetailTitleViewHolder;

    /**
     * Set by onStockDataLoad and forwarded as the second argument of onAnPanPopSelectItemResult
     * when a stock is picked from the popup.
     */
    private boolean isFromStockMain;
    /**
     * Socket reports update the title only when isFromStockMain is true and this flag is false.
     */
    protected boolean isCurrentStockMainPage = true;
    /**
     * Copied from responseReportAndOL.m_ol.m_grey in onStockDataLoad; only the value 1 turns on
     * anpan handling in checkAnpanDialog.
     */
    private int m_grey;
    public abstract void onAnPanPopSelectItemResult(StockInfo stockInfo, boolean isETFStock);
    private boolean isHasShowAnpanDialog; //是否已经显示了暗盘框

    /**
     * Set in initTopTitleViewHolder; callbacks carrying another item code are ignored, and the
     * popup gets it as the current selection.
     */
    private String currentCode;
    private NetWorkConnectChangeHelper netWorkConnectChangeHelper;
    public ResponseReportAndOL responseReportAndOL;

    private AnpanStockSelectPopup stockSearchPopWindow;

    /**
     * Overwritten by every onRefreshTopTitle and onStockDataLoad call, and it decides which
     * disclaimer key checkAnpanDialog checks.
     */
    private boolean isFutuAnpan = false;

    private void registerEventBus() {
        // onResume runs many times, and EventBus throws if the same subscriber is registered
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void showAnpanPopWindow(ArrayList<StockSearchItem> anPanSearchStocks, View stock_title_layout) {
        // A new popup is built on each call, replacing the previous reference; the listener copies
        // only the name and code of the picked item into a fresh StockInfo.
        stockSearchPopWindow = new AnpanStockSelectPopup(context, stock_title_layout
                , new AnpanStockSelectPopup.OnStockSelectedListener() {
            @Override
            public void onStockSelected(StockSearchItem item) {
                StockInfo stockInfo = new StockInfo();
                stockInfo.stockName = item.stockName;
                stockInfo.code = item.stockCode;
                onAnPanPopSelectItemResult(stockInfo, isFromStockMain);
            }
        });
        stockSearchPopWindow.updateStocks(anPanSearchStocks, currentCode);
        stockSearchPopWindow.show(anPanSearchStocks.size());
    }

    /**
     * 暗盤
     */
    public final void showAnpanDialog(String anpanDialogFlag) {
        DialogHelper.showAnpanDisclaimer(context, anpanDialogFlag);
    }


    public final void initAnpanSelectArrow() {
        // With fewer than two stocks there is nothing to switch to, e.g. a list of one hides the
        // arrow and no click listener is set.
        if (TradeAConfig.anPanSearchStocks == null || TradeAConfig.anPanSearchStocks.size() <= 1) {
            stockDetailTitleViewHolder.setAnpanSelectArrowState(false);
            return;
        }

        stockDetailTitleViewHolder.setAnpanSelectArrowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the popup is showing only closes it, so the arrow toggles the popup.
                if (stockSearchPopWindow != null && stockSearchPopWindow.isShowing()) {
                    stockSearchPopWindow.dismiss();
                    return;
                }
                showAnpanPopWindow(TradeAConfig.anPanSearchStocks, stock_title_layout);
            }
        });
    }

    public final void refreshSwitch() {
        ResponseSwitch uiSwitch = FlashStartupHelper.getUiSwitch();
        // A null switch response leaves the title buttons as they are.
        if (uiSwitch != null) {
            updateSwitch(uiSwitch);
        }
    }


    /**
     * 恢复网络状态改变信息
     */
    public void dealResumeNetworkConnectChange() {
        if (null != netWorkConnectChangeHelper) {
            netWorkConnectChangeHelper.dealResumeNetworkConnectChange();
        }
    }

    /**
     * 1.初始化顶部标题栏相关操作
     */
    public void initTopTitleViewHolder(View rootView, ItemBaseInfo globalItemBaseInfo, boolean isCurrentStockMainPage) {
        // Must run before any method or event that uses stockDetailTitleViewHolder or
        // netWorkConnectChangeHelper, which are otherwise null.
        currentCode = globalItemBaseInfo.m_itemcode;
        StockInfoCacheConfig.globalItemBaseInfo = globalItemBaseInfo;

        stock_title_layout = rootView.findViewById(R.id.stock_title_layout);
        stockDetailTitleViewHolder = new StockDetailTitleViewHolder(getActivity(), stock_title_layout, globalItemBaseInfo);
        stockDetailTitleViewHolder.updateTitleStockInfo(globalItemBaseInfo, true, isCurrentStockMainPage);
        stockDetailTitleViewHolder.changeTitleStockStyle();

        netWorkConnectChangeHelper = new NetWorkConnectChangeHelper(context, stock_title_layout);
        netWorkConnectChangeHelper.changeSkin(MarketTabConfig.isNightSkin);
        // Applies the stored network state to the new helper right away, not only on the next
        // network event.
        dealResumeNetworkConnectChange();
    }

    /*******************************************************************************************/
    /**
     * 生命周期
     */

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
        // onResume can run before initTopTitleViewHolder, so switches are refreshed only once the
        // title holder exists.
        if (stockDetailTitleViewHolder != null) {
            refreshSwitch();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onResume; the registration lasts until the fragment
        // itself is destroyed, past onDestroyView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stock_title_layout = null;
    }

    @Override
    public void onIsNeedShowPrice(boolean isNeedShowPrice) {
        stockDetailTitleViewHolder.isNeeShowPrice(isNeedShowPrice);
    }

    /**
     * 数据回调、事件处理
     */
    @Override
    public void onRefreshTopTitle(ItemReport itemReport, ItemBaseInfo globalItemBaseInfo, MarketStates marketStates, boolean isUpdateTitle, boolean isFutuAnpan) {
        this.isFutuAnpan = isFutuAnpan;
        // Reports for a code other than the one shown are dropped; a matching report passes
        // through StockDarkManager before the title uses it.
        if (TextUtils.equals(currentCode, globalItemBaseInfo.m_itemcode)
        ) {
            itemReport = StockDarkManager.INSTANCE.dealWithOtherDarkData(itemReport);
            stockDetailTitleViewHolder.updateReport(itemReport, globalItemBaseInfo, marketStates, isUpdateTitle, this.isFutuAnpan);
            stockDetailTitleViewHolder.updateMarketStates(itemReport,this.isFutuAnpan);
            StockInfoCacheConfig.globalMarketStates = marketStates;
        }

    }

    @Override
    public void onRefreshTopTitleTime(int updateTimeIndex, String timeStr, int zbSubType) {
        stockDetailTitleViewHolder.updateTime(updateTimeIndex, timeStr, zbSubType);
    }

    @Override
    public void onStockDataLoad(ResponseReportAndOL responseReportAndOL, ItemReport itemReport, MarketStates marketStates, ItemBaseInfo globalItemBaseInfo, boolean isFromStock, boolean isFutuAnpan) {
        this.isFutuAnpan = isFutuAnpan;
        // Both flags are updated even when the code does not match, while the report data below is
        // applied only on a match.
        this.isFromStockMain = isFromStock;
        if (TextUtils.equals(currentCode, globalItemBaseInfo.m_itemcode)) {
            this.responseReportAndOL = responseReportAndOL;
            // m_grey must be stored before checkAnpanDialog, which reads it.
            m_grey = responseReportAndOL.m_ol.m_grey;
            //打暗盘提示框
            checkAnpanDialog();
            stockDetailTitleViewHolder.setTitleDataOnStockLoad(this.isFutuAnpan, responseReportAndOL, itemReport, marketStates, globalItemBaseInfo, isFromStock);
            StockInfoCacheConfig.globalMarketStates = marketStates;
        }
    }

    /*******************************************************************************************/
    /*****
     * EventBus 回调
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        netWorkConnectChangeHelper.dealStateChangeEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStockInfoReceiveEvent(StockInfoSocketReceiveEvent event) {
        ItemReport report = event.itemReport;
        // Reports the helper rejects for the current code and base info are dropped; the rest need
        // responseReportAndOL, which onStockDataLoad sets, for its market states.
        if (isFromStockMain && !isCurrentStockMainPage) {
            if (StockMainPageHelper.INSTANCE.currentItemReportIsIllegal(report, currentCode, StockInfoCacheConfig.globalItemBaseInfo)) {
                return;
            }
            onRefreshTopTitle(report, StockInfoCacheConfig.globalItemBaseInfo, responseReportAndOL.m_marketStates, true, isFutuAnpan);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMarketAuthorityEvent(BaseMarketAuthorityEvent baseMarketAuthorityEvent) {
        stockDetailTitleViewHolder.refresh_HK_manual_prompt_state();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(StockRemarkRefreshEvent event) {
        if (stockDetailTitleViewHolder != null) {
            stockDetailTitleViewHolder.setStockName();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleAddressSpeedEvent(RDSSinleAddressSpeedEvent event) {
        boolean isDisplay = event.isDisplay;
        stockDetailTitleViewHolder.onVisibilitySpeedView(isDisplay);
    }


    public final void checkAnpanDialog() {
        // Skipped when the fragment is detached, because the popup and dialog need the context.
        if (!isDetached()) {
            if (m_grey == 1) {
                //判断是否显示选择按钮
                initAnpanSelectArrow();

                //打暗盘提示框
                if (!isHasShowAnpanDialog) {
                    // The flag is set before the stored preferences are read, so the dialog check
                    // runs once per instance even if neither dialog is shown.
                    isHasShowAnpanDialog = true;
                    boolean anpanDialogHuiLiFlag = CommSharedUtil.getInstance(context).getBoolean("Anpan_Dialog_HuiLi", false);
                    boolean anpanDialogLFMFlag = CommSharedUtil.getInstance(context).getBoolean("Anpan_Dialog_LFM", false);

                    // Only one key is checked, chosen by isFutuAnpan: with it false and
                    // "Anpan_Dialog_HuiLi" unset or false, that dialog is shown; with it true,
                    // "Anpan_Dialog_LFM" decides instead.
                    if (!anpanDialogHuiLiFlag && !isFutuAnpan) {
                        showAnpanDialog("Anpan_Dialog_HuiLi");
                    }
                    if (!anpanDialogLFMFlag && isFutuAnpan) {
                        showAnpanDialog("Anpan_Dialog_LFM");
                    }

                }
            }
        }
    }


    /**
     * 控制按钮方法
     */
    public void updateSwitch(ResponseSwitch switchResponse) {
        // A null or empty response changes nothing.
        if (switchResponse == null || switchResponse.data == null || switchResponse.data.isEmpty()) {
            return;
        }
        for (int i = 0; i < switchResponse.data.size(); i++) {
            ResponseSwitch.Data data = switchResponse.data.get(i);
            // A null entry ends the whole loop, so entries after it are not applied.
            if (data == null) {
                return;
            }
            String code = data.code;
            int flag = data.flag;
            // A switch on a String throws NullPointerException if code is null; only "013" is
            // handled, and any nonzero flag (e.g. 2) shows the custom-service entry.
            switch (code) {
                case "013":
                    stockDetailTitleViewHolder.updateCustomService(flag != 0);
                    break;

                default:
            }
        }

    }

}
