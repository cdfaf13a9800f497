/*
 * Declares the abstract contract a trade-list presenter fills in on top of ResponseHandler. It
 * covers page loading with PageLoadingBean, row binding and updates, quote and market-update
 * events, and show/hide hooks. Only the stock code handling is implemented here; everything else
 * is left to subclasses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseTradePresenter extends ResponseHandler {

    /**
     * Starts as BrokerTradeConfig.currencyHkd, so it holds a value before setStockCode is first
     * called.
     */
    public String stockCode = BrokerTradeConfig.currencyHkd;

    /**
     * TextUtils.isEmpty is true for both null and an empty string, and either one resets the code
     * to the currencyHkd default instead of storing a blank value.
     */
    public void setStockCode(String code) {
        stockCode = TextUtils.isEmpty(code) ? BrokerTradeConfig.currencyHkd : code;
    }

    public abstract void onQuoteUpdate(String stockcode, String range, StockQuotationInfo stockQuotationInfo);

    public abstract void showLoading(Context context, PageLoadingBean loadingBean);

    public abstract void loadPage(Context context, PageLoadingBean loadingBean);

    public abstract ArrayList<String> getItems();

    public abstract void refresh();

    public abstract ArrayList getHeaders();

    public abstract ArrayList<String> getFooters();

    public abstract HashMap buildParams(String stockcode, String trdType);

    public abstract void bindHoldStock(PageLoadingBean pageLoadingBean, TradeHoldStockInfo firstStock);

    public abstract void bindItemView(View view, int position, String loadMoreType, Object item);

    public abstract boolean checkPriceLimit(String rowStockCode, float priceRange);

    public abstract void setItemTag(View view, String trdType);

    public abstract void updateRow(String code, boolean isSelected, String range, float value);

    public abstract void clearData();

    public abstract void onReceiveMarketUpdateEvent(MarketUpdateEvent marketUpdateEvent);

    public abstract void showMessage(String msg);

    public abstract void onShow();

    public abstract void onHide();

}
