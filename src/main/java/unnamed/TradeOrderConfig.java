/*
 * Holds per-broker trade-order settings: feature flags, labels read from resources and type-name
 * arrays, each starting from the defaults set in its field initializers. getInstance resolves a
 * broker key, which falls back to the session or account when empty. It returns a cached config
 * for that upper-cased key, creating one through BaseTradeConfig.forBroker on first use. Every
 * lookup also updates currentInstance, which is shared static state, and all shown access to the
 * cache goes through synchronized static methods.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.tradecomm.R;

import java.util.HashMap;

public abstract class TradeOrderConfig extends BaseTradeConfig {
   /**
    * A raw map from upper-cased broker key to its config.
    */
   public static HashMap instanceCache = new HashMap();
   /**
    * The config returned by the latest getInstance call, overwritten on each call, cache hits
    * included.
    */
   public static TradeOrderConfig currentInstance;

   public int maxDigits = 12;
   public String noneText = ResourceUtils.getString2(R.string.btrade_meiyou);
   public String conditionUpText = ResourceUtils.getString2(R.string.btrade_conditions_up);
   public String conditionDownText = ResourceUtils.getString2(R.string.btrade_conditions_down);
   public String emptyText = "";
   public String trailingStopText = ResourceUtils.getString2(R.string.btrade_zhuizong_zhisunzhuan);
   /**
    * Field initializers run in order, so the three texts are already set; the array holds their
    * values at construction, and later changes to those fields are not reflected in it.
    */
   public String[] conditionTypes = {noneText, conditionUpText, conditionDownText};

   public String defaultPriceType = "0";
   public String defaultOrderSide = "N";
   public String orderModProviderPath = "/tradeorder/OrderModProvider";
   public String orderActivityPath = "/tradeorder/orderActivity";
   public boolean enableStopOrder = true;
   public boolean enableLimitOrder = true;
   public boolean enableMarketOrder = true;
   public boolean enableAutoRefresh = false;
   public boolean enableConditionOrder;
   /** The edit page keeps a price-condition order's rise/fall-to price read-only (written: off). */
   public boolean lockTargetPrice22OnEdit;
   /** A new order price clears the quantity unless the price follows the market (written: off). */
   public boolean clearQuantityOnPriceChange;
   public boolean enableOptionTrade;
   public boolean enableQuickOrder = true;
   public boolean enableAdvancedOrder;
   public boolean enableVolumeCheck = true;
   public boolean enablePriceCheck = false;
   public boolean isShowHomePage;
   public boolean enableConfirm = true;
   public boolean enableBatchOrder;
   public boolean isHkMarket;
   public boolean enableDayTrade;
   public boolean enableEtf;
   public boolean enableWarrant;
   public boolean enableBond;
   public boolean enableFund;
   public boolean enableTradeNotice;

   public String futuanpanText = ResourceUtils.getString2(R.string.btrade_futuanpan);

   public boolean enableStopLoss;
   public boolean enableTakeProfit;

   public boolean showAmount = false;

   public boolean showCommission = false;

   public boolean enableSound = false;

   public boolean showTradeTime = false;

   public boolean showQuantitySection = false;

   public boolean showPriceSection = false;

   public boolean enableModify = true;
   public boolean enableCancel = false;
   public boolean showPriceHint = true;
   /**
    * These start as empty arrays, while priceTypeNames, conditionTypeNames and tradeTypeNames
    * start as null.
    */
   public String[] exchangeNames = new String[0];
   public String[] marketNames = new String[0];
   public String[] accountTypeNames = new String[0];
   public String[] sideNames = new String[0];
   public String[] validityNames = new String[0];
   public String[] priceTypeNames;
   public String[] conditionTypeNames;
   public String[] tradeTypeNames;
   public boolean showTimeInForce = false;
   public boolean showPreMarket = false;
   public boolean enableAgreement = false;
   public boolean enableDefaultQty = true;
   public boolean enableBuyButton = true;
   public boolean enableSellButton = true;
   public boolean enableFastTrade = false;
   /** The order page's quote row shows the stock's code (with its market) in place of its name. */
   public boolean hideStockName = false;

   public boolean isMultiAccount = false;

   public boolean enableSplitOrder = false;

   public boolean enableAutoFill = true;

   public boolean enableHistoryLink = false;

   public boolean enableExtendedHours = false;

   public boolean enableMargin = false;
   public boolean enableShort = false;
   public boolean enableOvernight = false;

   public boolean isUsMarket = false;
   /** The broker trades overseas markets (one-tap cancel-all of the day's orders). */
   public boolean isOverseaMarket = false;
   /** The order page shows the US pre/post-market and overnight prices (OrderPagePresenter). */
   public boolean showProPostNightPrice = true;
   /** The order page loads the valid-date choices (query_trade_date) with its data. */
   public boolean queryValidDateEnabled = true;

   /**
    * These five arrays start null.
    */
   public String[] hkTradeTypes;
   public String[] hkConditionTypes;
   public String[] hkPriceTypes;
   public String[] usTradeTypes;
   public String[] usConditionTypes;

   // 港股基础委托类型名称
   public String[] hkBaseTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_base_trade_type_hk);
   // 港股条件委托类型名称
   public String[] hkConditionTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_condition_trade_type_hk);
   // 港股订单价格类型名称
   public String[] hkOrderPriceTypeNames = ResourceUtils.getStringArray2(R.array.comm_trade_order_price_type_pshk);
   // 美股基础委托类型名称
   public String[] usBaseTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_base_trade_type_usa);
   // 美股条件委托类型名称
   public String[] usConditionTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_condition_trade_type_usa);
   /**
    * Like the arrays around them, these are read from resources once, when the object is built.
    */
   public String[] zhtBaseTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_base_trade_type_zht);
   public String[] zhtConditionTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_condition_trade_type_zht);
   // 海外市场基础委托类型名称
   public String[] overseaBaseTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_base_trade_type_Oversea);
   // 海外市场条件委托类型名称
   public String[] overseaConditionTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_condition_trade_type_Oversea);
   // 所有条件委托类型名称
   public String[] allConditionTradeTypeNames = ResourceUtils.getStringArray2(R.array.comm_condition_trade_type_all);

   // 美股盘前盘后标题
   public String usPrePostTitle = ResourceUtils.getString2(R.string.btrade_us_pre_post_title);
   public String usPrePostTime = ResourceUtils.getString2(R.string.btrade_usPanhouTime);

   // 买入文本
   public String buyLabel = ResourceUtils.getString2(R.string.btrade_mairu);
   // 卖出文本
   public String sellLabel = ResourceUtils.getString2(R.string.btrade_maichu);

   public synchronized static TradeOrderConfig getDefaultInstance() {
      // The session's broker key may be empty, in which case getInstance picks a fallback.
      String sessionKey = BrokerAccountSession.getCurrentBrokerKey();
      return getInstance(sessionKey);
   }

   public synchronized static TradeOrderConfig getInstance(String market) {
      // With an empty key, AccountUtils gives the key outside trade-book mode, and
      // BrokerAccountSession gives it inside. The resolved key must be non-null, since toUpperCase
      // is called on it.
      if (TextUtils.isEmpty(market)) {
         if (!MarketApplication.isTradeBook()) {
            market = AccountUtils.getBrokerKey();
         } else {
            market = BrokerAccountSession.getCurrentBrokerKey();
         }
      }
      // Lookup ignores case: "hk" and "HK" share one entry.
      currentInstance = (TradeOrderConfig) instanceCache.get(market.toUpperCase());
      if (currentInstance == null) {
         // Only forBroker sees the key in its given case. Because the method is synchronized, two
         // callers cannot create two configs for the same key.
         TradeOrderConfig instance = BaseTradeConfig.forBroker(market).createTradeOrderConfig();
         instanceCache.put(market.toUpperCase(), instance);
         currentInstance = instance;
      }

      return currentInstance;
   }

   /**
    * Empty keys are ignored. The key is upper-cased, as getInstance looks it up. currentInstance
    * is not changed.
    */
   public synchronized static void registerInstance(String market, TradeOrderConfig config) {
      if (!TextUtils.isEmpty(market)) {
         instanceCache.put(market.toUpperCase(), config);
      }
   }

}
