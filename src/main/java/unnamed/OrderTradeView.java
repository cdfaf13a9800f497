package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.fennoto.module.dataservice.http.response.StockTenPrice;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradeorder.view.PlaceOrderCheckListDialog;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;

/**
 * Written (stood nowhere): the order page (placement and edit) as its presenters see it: what TradePresenterFactory.createOrderPresenter/createModifyOrderPresenter hand to the provider.
 * Its members come with the classes that call them, under the names the page (CommBaseOrderActivity) gives them
 * (the page's "TradeOrderView"; OrderPagePresenter's "OrderPageView").
 */
public interface OrderTradeView extends LoadingToast {
    /** A message dialog whose confirm runs the listener (ModifyOrderResultHandler's and OrderPagePresenter's showConfirmDialog). */
    void showBrokerConfirm(String title, String message, CommonDialog.ConfirmListener listener);

    /** Opens the order confirmation with the "PlaceOrderInfo"/"ModifyOrderInfo" bundle (the presenters' openConfirmPage/openModifyOrderPage). */
    void showExtraInfo(Bundle bundle);

    Context getContext();

    /** The order checks' list dialog (the presenter's showCheckListDialog). */
    void showOrderCheckDialog(BaseResult result, PlaceOrderCheckListDialog.OnDialogClickListener listener);

    /** The loading ends (the presenter's stopLoading). */
    void onLoadingFinished();

    /** A price for the price input; from tells where it came from ("http-rds", "ProPostRDSEvent", ...; the presenter's setPriceText). */
    void onPriceAndQtyChanged(String price, String from);

    /** The latest price and the previous close (the presenter's setNowAndPrevClose). */
    void updateNowPrice(String price, String prevClose);

    /** Bid one and ask one (the presenter's setBuySellPrice). */
    void updateBidAskPrice(float buy1, float sell1);

    /** The quote's time (the presenter's setPriceDate). */
    void refreshNowPriceInfo(String time);

    /** The ten-level bid/ask (the presenter's setStockTenPrice). */
    void onStockTenPriceUpdated(StockTenPrice tenPrice);

    /** The stock's quote and order info (the presenter's updateQuotation). */
    void onStockTradeInfoUpdated(String from, OrderTradeInfo tradeInfo);

    /** The US pre/post-market snapshot (the presenter's setSnapshot). */
    void onUSPanHouSnapshot(USPanHouSnapshotItemBean item);

    /** The latest price pushed (the presenter's setNowPrice). */
    void onLatestPriceChanged(float latestPrice);

    /** The bid/ask row picked (the presenter's selectBidAskPosition). */
    void onBidAskSelected(int position);

    /** Shows or hides the bid/ask panel (the presenter's setBidAskVisible). */
    void onPanelVisibilityChanged(int groupType, boolean visible);

    /** The page's title (the presenter's setTitleText). */
    void setTitleBarTitle(String title);

    /** A tab's title with its count (the presenter's setTabNum). */
    void setTabText(int position, String tabName);

    /** The stock changed: bind the page to it (the presenter's onMarketChanged). */
    void bindStockInfo(String marketCode, String stockCode);

    /** Reload the page (after the grey-market tip). */
    void onRefresh();

    /** A dialog with its own confirm and cancel texts (the presenter's showZhtDialog: the Stock Connect reminder). */
    void showConfirmDialog(String title, String message, String confirmText, String cancelText, CommonDialog.ConfirmCancelListener listener);

    /** The note over the order form (the presenter's showComplianceTips). */
    void showMarketPowerTip(boolean visible, String text);

    /** Closes the page (after a changed order went). */
    void closePage();

    /** The page's full-screen loading. */
    void showFullLoading();
}
