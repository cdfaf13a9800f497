package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Broker rules for the trade settings store, and the broker module's resources. The only broker
 * module in the app (CSS) keeps its settings in the plain store and takes log-in names as typed,
 * so no broker is listed here.
 */
public class TradeTypeUtils {

    /** A string array resource of the broker module. */
    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /** Whether this broker's settings go to the encrypted store. */
    public static boolean usesEncryptedPrefs(String account) {
        return false;
    }

    // Brokers whose log-in names are kept upper-cased, one rule each.

    /** Written (stood nowhere): the broker's history ends yesterday (OrderPageConfig.historyEndsYesterday). */
    public static boolean isPreviousDayMode(String brokerKey) {
        return OrderPageConfig.getInstance().historyEndsYesterday;
    }

    /** Written (stood nowhere): the account's market is not Hong Kong's (its dates follow its own market). */
    public static boolean isNonHkMarket(String marketCode) {
        return !android.text.TextUtils.isEmpty(marketCode) && !"HK".equalsIgnoreCase(marketCode);
    }

    /** Written (stood nowhere): no trade account of this broker is logged in (the history orders' page then doesn't reload on resume). */
    public static boolean isNotLoggedIn(String brokerKey) {
        return android.text.TextUtils.isEmpty(brokerKey) || !TradeUserSession.getCurrent().isLoggedIn();
    }

    public static boolean isFirstUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isSecondUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isThirdUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isFourthUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isFifthUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isSixthUpperCaseBroker(String account) {
        return false;
    }

    /** Whether the broker's requests carry the log-in user name rather than the account number. */
    public static boolean isUserNameLogin(String account) {
        return false;
    }

    /** A price-condition order outside the HK market (its trigger shows in the order status). */
    public static boolean isNonHkConditionOrder(String marketCode, String tradeType) {
        return !TextUtils.equals(marketCode, BrokerTradeConfig.marketHk) && isGeneralConditionOrder(tradeType);
    }

    /** A price-condition order with more than one condition (comma-separated in trade_condition). */
    public static boolean isMultiConditionOrder(String optionPrice, String tradeCondition, String marketCode, String tradeType) {
        return isGeneralConditionOrder(tradeType) && !TextUtils.isEmpty(tradeCondition) && tradeCondition.contains(",");
    }

    /** The broker configs here name no option strategy trade types, so no order is one. */
    public static boolean isSingleDimensionOption(String tradeType) {
        return false;
    }

    /** The broker configs here name no combined (multi-dimension) trade types, so no order is one. */
    public static boolean isMultiDimensionOrder(String tradeType) {
        return false;
    }

    /** The plain price-condition order type. */
    public static boolean isGeneralConditionOrder(String tradeType) {
        return TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition);
    }

    /** The broker's e-IPO runs on the trade module's own pages (every broker with a key here). */
    public static boolean isNativeEipo(String brokerKey) {
        return !TextUtils.isEmpty(brokerKey);
    }

    /** Whether the broker trades on the SIEFA counter (its module is not in this build). */
    public static boolean isSiefa(String brokerKey) {
        return "SIEFA".equalsIgnoreCase(brokerKey);
    }

    /**
     * Whether the broker skips the trade-settings provider in the order page's lock entry (its lock
     * is the "LockTrade" flag alone). No broker listed: the only one in the app is CSS.
     */
    public static boolean isSpecialType(String brokerKey) {
        return false;
    }

    /**
     * Whether the edit page keeps a condition order's trigger price read-only for this market and
     * trade type. No market listed: the trigger may be changed with the order.
     */
    public static boolean isTargetPriceLocked(String marketCode, String tradeType) {
        return false;
    }

    /**
     * An order with a trigger price of its own trade type: stop-loss, take-profit and trailing
     * stop (limit or market).
     */
    public static boolean isConditionalOrder(String tradeType) {
        return TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZsxjp) || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZssjp)
                || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZyxjp) || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZysjp)
                || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeGzzsxjp) || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeGzzssjp);
    }

    /** An auction (auction, auction limit) or market-price order: its max buy is at the live price. */
    public static boolean isAuctionOrMarket(String tradeType) {
        return TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeJjp) || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeJjxjp)
                || isMarketPriceType(tradeType);
    }

    /** Brokers whose max buy of a margin account is by buying power; no broker listed (CSS is not one). */
    public static boolean usesBuyingPower(String brokerKey) {
        return false;
    }

    /** An order at the market price has no price to enter. */
    public static boolean isPriceInputDisabled(String tradeType) {
        return isMarketPriceType(tradeType);
    }

    /**
     * Outside HK an order's trigger (rise to, fall to, trailing stop) comes from its condition
     * (BrokerConditionalOrder): its hints show, and the edit page keeps the trigger price.
     */
    public static boolean isTriggerOrder(String marketCode, String tradeType) {
        return !TextUtils.equals(marketCode, BrokerTradeConfig.marketHk);
    }

    /** An order carrying a condition (a trade_condition other than BASIC) shows no price type switch. */
    public static boolean hidesUpDownRange(String optionPrice, String tradeCondition, String marketCode, String tradeType) {
        return !TextUtils.isEmpty(tradeCondition) && !TextUtils.equals(tradeCondition, com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder.BASIC.name());
    }

    /** No broker here sends its e-IPO to a web page. */
    public static boolean isH5Eipo(String brokerKey) {
        return false;
    }

    /** A condition order's trade type (the plain price-condition type). */
    public static boolean isConditionType(String tradeType) {
        return isGeneralConditionOrder(tradeType);
    }

    /**
     * An order placed with a trigger: a condition trade type, or an order that carries a trigger
     * condition.
     */
    public static boolean isConditionOrder(String optionPrice, String tradeCondition, String marketCode, String tradeType) {
        return isGeneralConditionOrder(tradeType) || !TextUtils.isEmpty(tradeCondition);
    }

    /** The broker trades in the market (a code the broker's order config lists, e.g. "USA"). */
    public static boolean isMarketSupported(String marketCode) {
        String[] markets = TradeOrderConfig.getDefaultInstance().hkTradeTypes;
        return markets != null && java.util.Arrays.asList(markets).contains(marketCode);
    }

    /**
     * Brokers whose positions show the server's own profit once the quantity is zero (a closed
     * position); the common broker computes it from the price.
     */
    public static boolean usesPositionPl(String brokerKey) {
        return false;
    }

    /** An order at the market price (market, stop-loss market, take-profit market, trailing-stop market). */
    public static boolean isMarketPriceType(String tradeType) {
        return TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeSjp) || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZssjp)
                || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZysjp) || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeGzzssjp);
    }

    /**
     * Written (stood nowhere): not an HK plain trade, whose price the CSS spread check holds to the
     * best quotes: an auction or market-price order, or one with a trigger.
     */
    public static boolean isSpecialTradeType(String tradeType) {
        return isAuctionOrMarket(tradeType) || isConditionTradeType(tradeType);
    }

    /** An order kept until a later date (good till date): it is processed at its process time. */
    public static boolean isScheduledType(String tradeType) {
        return TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeGtdYxp);
    }

    /**
     * Written (stood nowhere): the markets whose enhanced limit orders may join the pre-market
     * auction (the order page's pre-market auction row, PreQuoteOrderController, and the
     * confirmation's row; the first commit also names it isProPostTradeMarket/supportsAuctionTrade): HK.
     */
    public static boolean supportsPqjj(String marketCode) {
        return TextUtils.equals(marketCode, BrokerTradeConfig.marketHk);
    }

    /**
     * Written (stood nowhere): an order with a trigger: a trigger-price type (stop-loss,
     * take-profit, trailing stop) or the price-condition type (the order page fills its trigger).
     */
    public static boolean isConditionTradeType(String tradeType) {
        return isConditionalOrder(tradeType) || isGeneralConditionOrder(tradeType);
    }

    /**
     * Written (stood nowhere): the order page's condition panel (TJP) shows where the trigger
     * comes from the order's condition (outside HK) for the order types with a trigger.
     */
    public static boolean supportsTjp(String marketCode, String tradeType) {
        return isTriggerOrder(marketCode, tradeType) && isConditionTradeType(tradeType);
    }

    /**
     * Written (stood nowhere): the order page's valid-date row shows when the broker offers a time
     * in force (TradeOrderConfig.showTimeInForce) in a market it trades.
     */
    public static boolean supportsValidDate(String marketCode, String tradeType) {
        return TradeOrderConfig.getDefaultInstance().showTimeInForce && isMarketSupported(marketCode);
    }

    /**
     * Written (stood nowhere): the account may see its orders' fees (the order detail page's fee
     * panel): any logged-in account (an account key is set).
     */
    public static boolean hasTradePermission(String account) {
        return !TextUtils.isEmpty(account);
    }
}
