/*
 * Abstract ResponseHandler subclass that declares only abstract methods, with no fields or logic
 * of its own. Its methods cover binding the price and quantity inputs, the price type and up/down
 * popups, setters and getters for market, trade type and stock code, and quote, last-price and
 * conditional-order updates. Implementers hold all state behind these calls.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;

/**
 * Contract for a trade order screen. Subclasses own all widgets, and values pass in and out as
 * strings unless a float or int is declared. (Its methods are named as its implementer
 * OrderPricePresenter names them; the price/quantity holder calls them.)
 */
public abstract class BaseOrderPricePresenter extends ResponseHandler {
    /**
     * UI相关的方法
     */
    public abstract void setEditing(boolean editing);

    public abstract void clearStockInfo();

    public abstract void onQuantityStepClick(String positionFrom, String text);

    /**
     * Takes the same inputType string that bindTargetInput and setPriceText take, so a caller must
     * pass matching values.
     */
    public abstract void onPriceStepClick(String positionFrom, String text, String inputType);

    public abstract void showPriceTypePopup(View view);

    public abstract void showPriceUpDownPopup(View view);

    public abstract void onPriceTypeChanged(String selectedType, String typeClick);

    public abstract void onDestroy();

    public abstract String getOrderPriceType();

    public abstract void setPageType(String type);

    public abstract void setMarketCode(String marketCode);

    public abstract void setEntrustQuantity(String quantity);

    public abstract  String getMarketCode();

    public abstract  String getTradeType();

    public abstract  String getPriceUpDownType();

    public abstract void setTradeType(final String tradeType);

    public abstract void setPriceType(String priceType);

    public abstract void bindTargetInput(EditText editText, String inputType);

    public abstract void setPriceText(String text, String inputType);

    /**
     * Binds the price and quantity fields in one call, unlike bindTargetInput, which binds a
     * single EditText tagged by inputType.
     */
    public abstract void bindPriceInput(EditText priceEditText, EditText quantityEdit);

    public abstract void toggleTheme(ImageView iconImage);

    public abstract void setLastPrice(float lastPrice);

    public abstract void onQuoteEvent(String value, String from);

    public abstract void setPriceUpDownType(String type);

    /**
     * The price level is the only int value in the contract.
     */
    public abstract void setPriceLevel(int level);

    public abstract void onLastPriceChanged(float price);

    /**
     * Buy and sell prices arrive together as floats in one call.
     */
    public abstract void setTradePrice(float buyPrice, float sellPrice);

    public abstract void setStockCode(String stockCode);

    public abstract void updateQuotationInfo(String from, OrderTradeInfo orderTradeInfo);

    public abstract void updateConditionalOrderUI(String tradeType, BrokerConditionalOrder orderType);


}
