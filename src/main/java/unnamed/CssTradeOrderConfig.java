/*
 * Fills the shared trade order settings with this broker's values in the constructor. These are
 * the order-modify provider route, the order-type, price-type and condition-type name lists read
 * from string-array resources, and the feature flags. Day trade, notices, modify, cancel,
 * condition and advanced orders are on, overnight orders are off, and sound follows a boolean
 * resource.
 */
package unnamed;

import com.fennoto.css.R;

public class CssTradeOrderConfig extends TradeOrderConfig {
    public CssTradeOrderConfig() {
        orderModProviderPath="/CSSTrade/CSS_OrderModProvider";
        hkBaseTradeTypeNames = ResourceUtils.getStringArray2(R.array.css_base_trade_type_hk);
        usBaseTradeTypeNames = ResourceUtils.getStringArray2( R.array.css_trade_order_price_type_usa);
        hkTradeTypes = ResourceUtils.getStringArray2(R.array.css_support_trade_market_type);
        hkConditionTradeTypeNames = ResourceUtils.getStringArray2(R.array.css_condition_trade_type_hk);
        allConditionTradeTypeNames = ResourceUtils.getStringArray2(R.array.css_condition_trade_type_hk);

        enableDayTrade = true;
        enableTradeNotice = true;
        conditionUpText = ResourceUtils.getString2(R.string.css_shengzhi);
        conditionDownText = ResourceUtils.getString2(R.string.css_jiangzhi);
        // The condition types are the rise and fall labels, so conditionUpText and
        // conditionDownText must be set before this line.
        conditionTypes = new String[]{conditionUpText, conditionDownText};
        enableSound = ResourceUtils.getBoolean2(R.bool.css_is_validDate);
        enableModify = true;
        enableOvernight = false;
        enableCancel = true;
        enableConditionOrder = true;
        usBaseTradeTypeNames = ResourceUtils.getStringArray2(R.array.css_trade_order_price_type_usa);
        zhtBaseTradeTypeNames = ResourceUtils.getStringArray2(R.array.css_trade_order_price_type_hgt);
        hkPriceTypes = ResourceUtils.getStringArray2(R.array.css_trade_order_price_type_usa);
        usTradeTypes = ResourceUtils.getStringArray2(R.array.css_trade_order_price_type_sgt);
        usConditionTypes = ResourceUtils.getStringArray2(R.array.css_trade_order_price_type_hgt);
        hkConditionTypes = ResourceUtils.getStringArray2(R.array.css_trade_order_price_type_hk);
        // The US and zht condition trade type names are empty arrays, not null.
        usConditionTradeTypeNames = new String[0];
        zhtConditionTradeTypeNames = new String[0];
        enableAdvancedOrder = true;
    }
}
