/*
 * Fills the order price field from quote fields when a price type is picked, and sets up the
 * target price fields when the trade type changes. setTradeType stores the new type first, fills
 * both target price inputs, applies the basic order, resets quantity to lotSize and ends by
 * calling setPriceType with priceTypeZdj. That last call then reads the just-stored tradeType.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;

public class ConditionalOrderPriceModel extends OrderPricePresenter {
    public ConditionalOrderPriceModel(OrderPriceView orderView) {
        super(orderView);
    }

    @Override
    public void setPriceType(String pType) {
        this.priceType = pType;
        TradeUserSession.getCurrent().setServerKey(pType);
        // This branch needs all three checks. If pType equals priceTypeZdj but the type is locked
        // or tradeType is conditional, no price text is set here, and the later branches only
        // compare pType against other constants.
        if (TextUtils.equals(BrokerTradeConfig.priceTypeZdj, pType) && MarketUtils3.isPriceTypeUnlocked(this.marketCode, this.itemType) && !TradeTypeUtils.isConditionalOrder(this.tradeType)) {
            // presetPrice is used only for marketUsa with priceLevel above 0, and lastPrice
            // otherwise. For example, a non-US market with priceLevel 3 still gets lastPrice.
            String text = String.valueOf(!TextUtils.equals(this.marketCode, BrokerTradeConfig.marketUsa) || this.priceLevel <= 0 ? this.lastPrice : this.presetPrice);
            setPriceText(text, "InputPriceType_Order");
        } else if (TextUtils.equals(BrokerTradeConfig.priceTypeXj, pType)) {
            String text2 = String.valueOf(!TextUtils.equals(this.marketCode, BrokerTradeConfig.marketUsa) || this.priceLevel <= 0 ? this.lastPrice : this.presetPrice);
            setPriceText(text2, "InputPriceType_Order");
        } else if (TextUtils.equals(BrokerTradeConfig.quoteBuyOne, pType)) {
            setPriceText(String.valueOf(this.buyPrice1), "InputPriceType_Order");
        } else if (TextUtils.equals(BrokerTradeConfig.quoteSellOne, pType)) {
            setPriceText(String.valueOf(this.sellPrice1), "InputPriceType_Order");
        }
        // The title is updated for every pType, including one that matched no branch and left the
        // price unchanged.
        updatePriceTypeTitle(pType);
    }

    @Override
    public void setTradeType(String type) {
        this.tradeType = type;
        String priceText;
        if (TradeTypeUtils.isConditionalOrder(type)) {
            // The current input is kept as the trigger price unless the market is unlocked and
            // supported. In that case it becomes presetPrice for marketUsa when enableModify is
            // on, and lastPrice otherwise.
            priceText = this.orderView.getPriceInput();
            if (MarketUtils3.isPriceTypeUnlocked(this.marketCode, this.itemType) && MarketCodeUtils.isSupportedMarket(this.marketCode)) {
                priceText = (!TextUtils.equals(this.marketCode, BrokerTradeConfig.marketUsa) || !TradeOrderConfig.getDefaultInstance().enableModify) ? String.valueOf(this.lastPrice) : String.valueOf(this.presetPrice);
            }
        } else {
            // Non-conditional trade types clear both target price inputs.
            priceText = "";
        }
        setPriceText(priceText, "InputPriceType_Target");
        setPriceText(priceText, "InputPriceType_Target22");
        applyBasicOrder(type);
        updateQuantityText(this.lotSize);
        setPriceType(BrokerTradeConfig.priceTypeZdj);
    }

    @Override
    public void updateConditionalOrderUI(String type, BrokerConditionalOrder conditionalOrder) {
        if (conditionalOrder == BrokerConditionalOrder.BASIC && TextUtils.equals(BrokerTradeConfig.tradeTypeCjp, type)) {
            // The hint is set before the superclass runs, which receives the same type and order.
            this.orderView.setConditionHint(TradeOrderConfig.getDefaultInstance().conditionUpText);
        }
        super.updateConditionalOrderUI(type, conditionalOrder);
    }
}
