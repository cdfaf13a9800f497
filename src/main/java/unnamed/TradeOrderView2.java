package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;

/**
 * Contract for a trade order screen. Subclasses own all widgets, and values pass in and out as
 * strings unless a float or int is declared.
 */
public abstract class TradeOrderView2 extends ResponseHandler {
    /**
     * UI相关的方法
     */
    public abstract void setEditable(boolean isEditable);

    public abstract void clearStockInfo();

    public abstract void updateStock(String stockName, String stockCode);

    public abstract void showOrderDetail(String serverTime, String tradeName, String directionDes);

    /**
     * The caller passes the layout to show or hide, so one screen can toggle any of its panels.
     */
    public abstract void showPanel(View priceAddMinusLayout);

    public abstract void hidePanel(View priceAddMinusLayout);

    public abstract void updateQuantity(String stockQuantity, String canUseQuantity);

    public abstract void reset();

    public abstract String getPrice();

    public abstract void setPriceText(String price);

    public abstract void setMarketCode(String marketCode);

    public abstract void setCode(String code);

    public abstract  String getMarketCode();

    public abstract  String getTradeType();

    public abstract  String getQuantity();

    public abstract void setTradeType(final String tradeType);

    public abstract void setTitle(String title);

    /**
     * Takes the target EditText so that one method can fill any input field.
     */
    public abstract void setInputText(EditText editText, String text);

    public abstract void setLimits(String minCutPriceStr, String maxCutPriceStr);

    /**
     * Receives the price and total fields from the caller instead of looking them up itself.
     */
    public abstract void bindInputs(EditText priceEditText, EditText totalEditText);

    public abstract void setIcon(ImageView iconImage);

    public abstract void setAmount(float i);

    public abstract void setPriceAndQty(String buyPrice, String buyQty);

    public abstract void setMessage(String resultMsg);

    public abstract void setPosition(int position);

    public abstract void setRatio(float defaultPercent);

    public abstract void setRange(float lastPrice, float totalCapital);

    public abstract void setDirection(String direction);

    /**
     * Ordinary orders arrive as OrderTradeInfo and conditional ones as BrokerConditionalOrder,
     * each with its trade type.
     */
    public abstract void showOrder(String tradeType, OrderTradeInfo orderTradeInfo);

    public abstract void showConditionalOrder(String tradeType, BrokerConditionalOrder conditionalOrderInfo);


}
