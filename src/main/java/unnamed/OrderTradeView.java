package unnamed;

import android.os.Bundle;

/**
 * Written (stood nowhere): the order page (placement and edit) as its presenters see it: what TradePresenterFactory.createOrderPresenter/createModifyOrderPresenter hand to the provider.
 * Its members come with the classes that call them, under the names the page (CommBaseOrderActivity) gives them.
 */
public interface OrderTradeView extends LoadingToast {
    /** A message dialog whose confirm runs the listener (ModifyOrderResultHandler's and OrderPagePresenter's showConfirmDialog). */
    void showBrokerConfirm(String title, String message, CommonDialog.ConfirmListener listener);

    /** Opens the order confirmation with the "PlaceOrderInfo"/"ModifyOrderInfo" bundle (the presenters' openConfirmPage/openModifyOrderPage). */
    void showExtraInfo(Bundle bundle);
}
