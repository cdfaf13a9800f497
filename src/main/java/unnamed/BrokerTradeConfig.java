/*
 * Holds broker-specific trade settings: many public static codes and display strings, most read
 * from string resources at class load and some fixed literals, plus a cache of per-broker config
 * instances. getDefault takes the broker from BrokerAccountSession and passes it to getForBroker.
 * If that key is empty, getForBroker picks a fallback that depends on the login kind. It then
 * returns the cached config for the upper-cased key, or builds one through
 * BaseTradeConfig.forBroker(...).createTradeConfig() and caches it. Each lookup records its result
 * in the static instance field, and registerInstance lets callers place a prebuilt config under a
 * key instead. Every instance carries its own Labels of display strings.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.tradecomm.R;

import java.util.HashMap;

/**
 * 券商属性及交易配置。
 */
public class BrokerTradeConfig extends BaseTradeConfig {
	/**
	 * Currency codes come from string resources and are read only once, during static
	 * initialization. Because the fields are static and not final, they keep that first value
	 * after a language change unless some code reassigns them.
	 */
	public static String currencyHkd = ResourceUtils.getString(R.string.cmsp_ccycode_HK);
	public static String currencyUsd = ResourceUtils.getString(R.string.cmsp_ccycode_USD);
	public static String currencyCny = ResourceUtils.getString(R.string.cmsp_ccycode_CNY);

	/**
	 * Market-type codes are read from resources during static initialization, in declaration
	 * order. An exception from any lookup here fails the initialization of the whole class, so
	 * none of these fields can be used before resources are available.
	 */
	public static String marketHk = ResourceUtils.getString(R.string.cmsp_market_type_hK);
	public static String marketHgt = ResourceUtils.getString(R.string.cmsp_market_type_hgt);
	public static String marketSgt = ResourceUtils.getString(R.string.cmsp_market_type_sgt);
	public static String marketSha = ResourceUtils.getString(R.string.cmsp_market_type_sha);
	public static String marketShb = ResourceUtils.getString(R.string.cmsp_market_type_shb);
	public static String marketSza = ResourceUtils.getString(R.string.cmsp_market_type_sza);
	public static String marketSzb = ResourceUtils.getString(R.string.cmsp_market_type_szb);
	public static String marketCn = ResourceUtils.getString(R.string.cmsp_market_type_cn);
	public static String marketUsa = ResourceUtils.getString(R.string.cmsp_market_type_usa);
	public static String marketUsaOption =  ResourceUtils.getString(R.string.cmsp_market_type_usa_option);

	/**
	 * Buy and sell side codes. Since they are plain public static strings, any code can overwrite
	 * them, and every later reader sees the new value.
	 */
	public static String sideBuy = ResourceUtils.getString(R.string.cmsp_order_side_buy);
	public static String sideSell = ResourceUtils.getString(R.string.cmsp_order_side_sell);

	/**
	 * Trade-type codes. tradeTypeZqxjp must stay declared above defaultBrokerKey, because static
	 * fields initialize in textual order and defaultBrokerKey copies its value; with the order
	 * reversed, it would copy null.
	 */
	public static String tradeTypeZqxjp = ResourceUtils.getString(R.string.cmsp_trade_type_zqxjp);
	public static String tradeTypeXjp = ResourceUtils.getString(R.string.cmsp_trade_type_xjp);
	public static String tradeTypeJjp = ResourceUtils.getString(R.string.cmsp_trade_type_jjp);
	public static String tradeTypeZsxjp = ResourceUtils.getString(R.string.cmsp_trade_type_zsxjp);
	public static String tradeTypeJjxjp = ResourceUtils.getString(R.string.cmsp_trade_type_jjxjp);
	public static String tradeTypeSjp = ResourceUtils.getString(R.string.cmsp_trade_type_sjp);
	public static String tradeTypeTbxjp = ResourceUtils.getString(R.string.cmsp_trade_type_tbxjp);
	public static String tradeTypeZjp = ResourceUtils.getString(R.string.cmsp_trade_type_zjp);
	public static String tradeTypeZyxjp = ResourceUtils.getString(R.string.cmsp_trade_type_zyxjp);
	public static String tradeTypeCjp = ResourceUtils.getString(R.string.cmsp_trade_type_cjp);
	/** The market and order status whose orders can't be activated where OrderPageConfig.restrictActivation (none set). */
	public static String restrictedMarketCode;
	/**
	 * Has no initializer, so it stays null until assigned. A call such as
	 * restrictedOrderStatus.equals(...) would throw while it is unset, so comparisons must handle
	 * null.
	 */
	public static String restrictedOrderStatus;
	public static String tradeTypeLsjp = ResourceUtils.getString(R.string.cmsp_trade_type_lsjp);
	public static String tradeTypeIpop = ResourceUtils.getString(R.string.cmsp_trade_type_ipop);
	public static String tradeTypeZssjp = ResourceUtils.getString(R.string.cmsp_trade_type_zssjp);
	public static String tradeTypeAp = ResourceUtils.getString(R.string.cmsp_trade_type_ap);
	public static String tradeTypeZysjp = ResourceUtils.getString(R.string.cmsp_trade_type_zysjp);
	public static String tradeTypeGzzsxjp = ResourceUtils.getString(R.string.cmsp_trade_type_gzzsxjp);
	public static String tradeTypeGzzssjp = ResourceUtils.getString(R.string.cmsp_trade_type_gzzssjp);
	public static String tradeTypeSgp = ResourceUtils.getString(R.string.cmsp_trade_type_sgp);
	public static String tradeTypePanqian = ResourceUtils.getString(R.string.cmsp_trade_type_panqian);
	public static String tradeTypePanhou = ResourceUtils.getString(R.string.cmsp_trade_type_panhou);
	public static String tradeTypePriceCondition = ResourceUtils.getString(R.string.cmsp_trade_type_jiagetiaojian);
	public static String tradeTypePanqianPanzhong = ResourceUtils.getString(R.string.cmsp_trade_type_panqian_panzhong);
	public static String tradeTypeZdp = ResourceUtils.getString(R.string.cmsp_trade_type_zdp);
	public static String tradeTypeGtdYxp = ResourceUtils.getString(R.string.cmsp_trade_type_gtd_yxp);
	public static String tradeTypeQuanpan = ResourceUtils.getString(R.string.cmsp_trade_type_quanpan);
	public static String tradeTypeYepan = ResourceUtils.getString(R.string.cmsp_trade_type_yepan);

	public static String delegationStateRejected = ResourceUtils.getString(R.string.cmsp_delegation_state_jujue);
	public static String delegationStateUnplaced = ResourceUtils.getString(R.string.cmsp_delegation_state_weizhi);
	public static String delegationStateQueued = ResourceUtils.getString(R.string.cmsp_delegation_state_paidui);
	public static String delegationStatePartFilled = ResourceUtils.getString(R.string.cmsp_delegation_state_bfcj);
	public static String delegationStateUnfilled = ResourceUtils.getString(R.string.cmsp_delegation_state_wqcj);
	public static String delegationStateCancelled = ResourceUtils.getString(R.string.cmsp_delegation_state_quxiao);
	public static String delegationStateApproved = ResourceUtils.getString(R.string.cmsp_delegation_state_hepi);
	public static String delegationStateReviewed = ResourceUtils.getString(R.string.cmsp_delegation_state_yijiancha);
	public static String delegationStateReview = ResourceUtils.getString(R.string.cmsp_delegation_state_fupan);
	public static String delegationStateWaiting = ResourceUtils.getString(R.string.cmsp_delegation_state_dengdai);
	public static String delegationStateOverdue = ResourceUtils.getString(R.string.cmsp_delegation_state_yuqi);
	public static String delegationStatePendingWithdraw = ResourceUtils.getString(R.string.cmsp_delegation_state_daiche);
	public static String delegationStateSending = ResourceUtils.getString(R.string.cmsp_delegation_state_fasongzhong);
	public static String delegationStateWaitingSend = ResourceUtils.getString(R.string.cmsp_delegation_state_dengdaiFasong);
	public static String delegationStateWaitingModify = ResourceUtils.getString(R.string.cmsp_delegation_state_dengdaiXiugai);
	public static String delegationStatePreparingSend = ResourceUtils.getString(R.string.cmsp_delegation_state_zhunbeiFasong);
	public static String delegationStateOrderHalted = ResourceUtils.getString(R.string.cmsp_delegation_state_tingzhiXiadan);
	public static String delegationStatePreparingSendFeg = ResourceUtils.getString( R.string.cmsp_delegation_state_feg_zhunbeiFasong );
	public static String delegationStateCheckRejected = ResourceUtils.getString(R.string.cmsp_delegation_state_jianchafeidan);
	public static String delegationStatePreOrder = ResourceUtils.getString(R.string.cmsp_delegation_state_yumaidanyice);
	public static String delegationStateUnreported = ResourceUtils.getString(R.string.cmsp_delegation_state_weibao);
	public static String delegationStateToReport = ResourceUtils.getString(R.string.cmsp_delegation_state_daibao);
	public static String delegationStatePartialWithdraw = ResourceUtils.getString(R.string.cmsp_delegation_state_buchengdaice);
	public static String delegationStateAwaitingApproval = ResourceUtils.getString(R.string.cmsp_delegation_state_daishenhe);
	public static String delegationStateApprovalFailed = ResourceUtils.getString(R.string.cmsp_delegation_state_shenheshibai);
	public static String delegationStateSentOk = ResourceUtils.getString(R.string.cmsp_delegation_state_fasongchenggong);
	public static String delegationStatePartialModify = ResourceUtils.getString(R.string.cmsp_delegation_state_buchengdaigai);
	public static String delegationStateNotAllowed = ResourceUtils.getString(R.string.cmsp_delegation_state_buce);
	/**
	 * These states are named only by the number in their resource key, and the field names keep
	 * that number as it stands.
	 */
	public static String delegationStateCode38 = ResourceUtils.getString(R.string.cmsp_delegation_state_38);
	public static String delegationStateCode39 = ResourceUtils.getString(R.string.cmsp_delegation_state_39);
	public static String delegationStateCode40 = ResourceUtils.getString(R.string.cmsp_delegation_state_40);
	public static String delegationStateCode42 = ResourceUtils.getString(R.string.cmsp_delegation_state_42);
	public static String delegationStateQueuedDone = ResourceUtils.getString(R.string.cmsp_delegation_state_yipaidui);
	public static String delegationStateEnteredMarket = ResourceUtils.getString(R.string.cmsp_delegation_state_yijinrushichang);
	public static String delegationStateManualCancel = ResourceUtils.getString(R.string.cmsp_delegation_state_shoushiquxiao);
	public static String delegationStateNotEffective = ResourceUtils.getString(R.string.cmsp_delegation_state_weishengxiao);
	public static String delegationStateWaitingReduce = ResourceUtils.getString(R.string.cmsp_delegation_state_daijianshaoshuliang);
	public static String delegationStateHeld = ResourceUtils.getString(R.string.cmsp_delegation_state_baoliu);
	public static String delegationStateExecuted = ResourceUtils.getString(R.string.cmsp_delegation_state_zhixingchenggong);
	public static String delegationStateNewRejected = ResourceUtils.getString(R.string.cmsp_delegation_state_xindaijujue);
	public static String delegationStateRevokeCancel = ResourceUtils.getString(R.string.cmsp_delegation_state_revoke_cancel);
	public static String delegationStateUnregistered = ResourceUtils.getString(R.string.cmsp_delegation_state_unregistered);
	public static String delegationStateRegistering = ResourceUtils.getString(R.string.cmsp_delegation_state_registering);
	public static String delegationStatePreFilled = ResourceUtils.getString(R.string.cmsp_delegation_state_pre_filled);
	public static String delegationStateWaitForCheck = ResourceUtils.getString(R.string.cmsp_delegation_state_wait_for_check);
	public static String delegationStateCode60 = ResourceUtils.getString(R.string.cmsp_delegation_state_60);
	public static String delegationStateAcked = ResourceUtils.getString(R.string.cmsp_delegation_state_ack);
	public static String delegationStateCode64 = ResourceUtils.getString(R.string.cmsp_delegation_state_64);
	public static String delegationStateCode65 = ResourceUtils.getString(R.string.cmsp_delegation_state_65);
	public static String delegationStateCode66 = ResourceUtils.getString(R.string.cmsp_delegation_state_66);
	public static String delegationStateCode67 = ResourceUtils.getString(R.string.cmsp_delegation_state_67);
	public static String delegationStateCode68 = ResourceUtils.getString(R.string.cmsp_delegation_state_68);
	public static String delegationStateCode69 = ResourceUtils.getString(R.string.cmsp_delegation_state_69);

	/**
	 * A drawable resource id stored as an int rather than a string. The image itself is resolved
	 * only when a view loads the id.
	 */
	public  static	int tradeOrderStatusIcon = R.drawable.tradequery_orderstatus_1;

	/**
	 * Literal status codes "1" to "5" rather than resource lookups, so they stay the same in every
	 * app language.
	 */
	public static String statusCode1 = "1";
	public static String statusCode2 = "2";
	public static String statusCode3 = "3";
	public static String statusCode4 = "4";
	public static String statusCode5 = "5";

	public static String orderTypeCode1 = "1";
	public static String orderTypeCode2 = "2";

	/**
	 * EIPO state texts from resources. The SIEFA-prefixed fields below form a separate set with
	 * their own resource keys.
	 */
	public static String eipoStateRejected = ResourceUtils.getString( R.string.cmsp_eipo_state_yijujue );
	public static String eipoStateRenewed = ResourceUtils.getString( R.string.cmsp_eipo_state_yixuqiao );
	public static String eipoStatePending = ResourceUtils.getString( R.string.cmsp_eipo_state_daichuli );
	public static String eipoStateAccepted = ResourceUtils.getString( R.string.cmsp_eipo_state_yijieshou );
	public static String eipoStateAwaitingApproval = ResourceUtils.getString( R.string.cmsp_eipo_state_daipi );
	public static String eipoStateInvalid = ResourceUtils.getString( R.string.cmsp_eipo_state_wuxiao );
	public static String siefaEipoStateReceived = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_yishenshou );
	public static String siefaEipoStateWithdrawn = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_yichedan );
	public static String siefaEipoStateCollected = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_yizhongqian );
	public static String siefaEipoStatePartlyCollected = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_bufenzhongqian );
	public static String siefaEipoStateNotCollected = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_weizhongqian );
	public static String siefaEipoStateSubscribed = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_shengouchenggong );
	public static String siefaEipoStateRejected = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_yijujue );
	public static String siefaEipoStateSubmitted = ResourceUtils.getString( R.string.cmsp_SIEFA_eipo_state_yitijiao );

	/**
	 * Account-type texts. Labels has matching display names (labelAeAccount, labelMarginAccount,
	 * labelCashAccount), but those read different resource keys.
	 */
	public static String accountTypeAe = ResourceUtils.getString( R.string.btrade_account_type_ae );
	public static String accountTypeMargin = ResourceUtils.getString( R.string.btrade_account_type_margin );
	public static String accountTypeCash = ResourceUtils.getString( R.string.btrade_account_type_cash );

	/**
	 * EDDA authorization-state texts. eddaAuthState0 and the 31 to 34 entries are named only by
	 * the number in their resource keys.
	 */
	public static String eddaAuthState0 = ResourceUtils.getString( R.string.cmsp_edda_auth_state_0 );
	public static String eddaAuthStateSuccess = ResourceUtils.getString( R.string.cmsp_edda_auth_state_success );
	public static String eddaAuthStateFail = ResourceUtils.getString( R.string.cmsp_edda_auth_state_fail );
	public static String eddaAuthStateProcessing = ResourceUtils.getString( R.string.cmsp_edda_auth_state_processing );
	public static String eddaAuthStateRejected = ResourceUtils.getString( R.string.cmsp_edda_auth_state_reject );
	public static String eddaAuthStateTimeout = ResourceUtils.getString( R.string.cmsp_edda_auth_state_timeout );
	public static String eddaAuthStateConfirm = ResourceUtils.getString( R.string.cmsp_edda_auth_state_confirm );
	public static String eddaAuthStateCancel = ResourceUtils.getString( R.string.cmsp_edda_auth_state_cancel );
	public static String eddaAuthStateNew = ResourceUtils.getString( R.string.cmsp_edda_auth_state_new );
	public static String eddaAuthStateCompleted = ResourceUtils.getString( R.string.cmsp_edda_auth_state_completed );
	public static String eddaAuthStateConfirmRequired = ResourceUtils.getString( R.string.cmsp_edda_auth_state_confirme_require );
	public static String eddaAuthState31 = ResourceUtils.getString( R.string.cmsp_edda_auth_state_31 );
	public static String eddaAuthState32 = ResourceUtils.getString( R.string.cmsp_edda_auth_state_32 );
	public static String eddaAuthState33 = ResourceUtils.getString( R.string.cmsp_edda_auth_state_33 );
	public static String eddaAuthState34 = ResourceUtils.getString( R.string.cmsp_edda_auth_state_34 );

	/**
	 * Both maps start empty and are raw HashMaps, so their keys and values are untyped and any
	 * reader must cast. As static fields they are shared by every broker config rather than kept
	 * per broker.
	 */
	public static HashMap stateLabelMap = new HashMap();
	public static HashMap stateLabelMapAlt = new HashMap();

	/**
	 * EDDA DDI state texts, numbered 1 to 12 and 31 to 34 after their resource keys.
	 */
	public static String eddaDdiState1 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_1 );
	public static String eddaDdiState2 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_2 );
	public static String eddaDdiState3 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_3 );
	public static String eddaDdiState4 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_4 );
	public static String eddaDdiState5 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_5 );
	public static String eddaDdiState6 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_6 );
	public static String eddaDdiState7 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_7 );
	public static String eddaDdiState8 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_8 );
	public static String eddaDdiState9 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_9 );
	public static String eddaDdiState10 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_10 );
	public static String eddaDdiState11 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_11 );
	public static String eddaDdiState12 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_12 );
	public static String eddaDdiState31 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_31 );
	public static String eddaDdiState32 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_32 );
	public static String eddaDdiState33 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_33 );
	public static String eddaDdiState34 = ResourceUtils.getString( R.string.cmsp_edda_ddi_state_34 );

	/**
	 * Literal access-type codes "1" to "4". Nothing in this class links them to the localized
	 * access-type texts further down.
	 */
	public static String accessTypeCode1 = "1";
	public static String accessTypeCode2 = "2";
	public static String accessTypeCode3 = "3";
	public static String accessTypeCode4 = "4";

	/**
	 * Literal transfer codes "1" to "7", which stay the same in every language.
	 */
	public static String  transferCode1 = "1";
	public static String  transferCode2 = "2";
	public static String  transferCode3 = "3";
	public static String  transferCode4 = "4";
	public static String  transferCode5 = "5";
	public static String  transferCode6 = "6";
	public static String  transferCode7 = "7";

	/**
	 * Access-type texts from cmsp_* resources. Labels repeats most of these names with its own
	 * btrade_* keys.
	 */
	public static String accessTypeCash = ResourceUtils.getString( R.string.cmsp_access_type_xianjin );
	public static String accessTypeTransfer = ResourceUtils.getString( R.string.cmsp_access_type_zhuanzhang );
	public static String accessTypeCheque = ResourceUtils.getString( R.string.cmsp_access_type_zhipiao );
	public static String accessTypeFps = ResourceUtils.getString( R.string.cmsp_access_type_FPS );
	public static String accessTypeChats = ResourceUtils.getString( R.string.cmsp_access_type_CHATS );
	public static String accessTypeOther = ResourceUtils.getString( R.string.cmsp_access_type_Other );
	public static String accessTypeTelegraph = ResourceUtils.getString( R.string.cmsp_access_type_dianhui );
	public static String accessTypeCounter = ResourceUtils.getString( R.string.cmsp_access_type_guitai );
	public static String accessTypeInternal = ResourceUtils.getString( R.string.cmsp_access_type_neibu );
	public static String accessTypeFund = ResourceUtils.getString( R.string.cmsp_access_type_jijin );

	/**
	 * More access-type texts, each with its own resource key.
	 */
	public static String accessTypeTimeDepositTransfer = ResourceUtils.getString( R.string.cmsp_access_type_zhuanzhangzhiqihuozhanghu );
	public static String accessTypeRemittance = ResourceUtils.getString( R.string.cmsp_access_type_huikuan );
	public static String accessTypeOnlineBankTransfer = ResourceUtils.getString( R.string.cmsp_access_type_wangsahngyinhangzhuanzhang );
	public static String accessTypeTimeDepositAccount = ResourceUtils.getString( R.string.cmsp_access_type_zhuanzhangzhiqiquanzhanghu );

	/**
	 * Price-condition keys are fixed literals. Unlike the resource-backed fields, they don't
	 * change with the app language.
	 */
	public static String priceCondEn = "ORDER_PRICE_COND_EN";
	public static String priceCondMarket = "ORDER_PRICE_COND_MAR";
	public static String priceCondBid = "ORDER_PRICE_COND_BID";
	public static String priceCondAsk = "ORDER_PRICE_COND_ASK";

	/**
	 * Short literal price-type keys, also independent of the app language.
	 */
	public static String priceTypeZdj = "zdj";
	public static String priceTypeXj = "xj";
	public static String quoteBuyOne = "buy1";
	public static String quoteSellOne = "sell1";

	/** The HK default order type (enhanced limit), the settings' default until one is chosen. */
	public static String defaultBrokerKey = tradeTypeZqxjp;
	/**
	 * Literal broker keys in upper case. They match the upper-cased keys that getForBroker and
	 * registerInstance store in instanceCache.
	 */
	public static String brokerTgm = "TGM";
	public static String brokerVc = "VC";
	public static String brokerFutu = "FUTU";
	/** The grey-market route of each trade environment (ServerConfig: "2" 5000, "1" 5001, "3" 5002). */
	public static String brokerEnv5000 = brokerVc;
	/**
	 * Like brokerEnv5000, these copy broker literals initialized above. Moving them above those
	 * literals would leave them null, because static fields initialize in textual order.
	 */
	public static String brokerEnv5001 = brokerTgm;
	public static String brokerEnv5002 = brokerFutu;

	public static String productPreIpoAll = "PRE-IPO-ALL";

	public static String marketFlagOne = "1";
	public static String marketFlagTwo = "2";

	/**
	 * Holds the config most recently returned by getForBroker, and so by getDefault.
	 * registerInstance doesn't update it, so after a registration it can still point at an older
	 * config until the next lookup.
	 */
	public static BrokerTradeConfig instance;
	/**
	 * Maps a broker key to its BrokerTradeConfig. getForBroker and registerInstance both store
	 * keys upper-cased.
	 */
	public static HashMap instanceCache = new HashMap();


	/**
	 * Synchronized on the class, like getForBroker and registerInstance. The nested call re-enters
	 * the lock this method already holds, so these methods never read and write the cache from two
	 * threads at once.
	 */
	public static synchronized BrokerTradeConfig getDefault() {
		return getForBroker(BrokerAccountSession.getBroker());
	}

	/**
	 * Returns one shared config per broker, built on first use and then cached. An empty or null
	 * key falls back by login kind: AccountUtils for non-trade-book logins, BrokerAccountSession for
	 * trade-book logins. The key must be non-null after that fallback, or toUpperCase throws
	 * NullPointerException.
	 */
	public static synchronized BrokerTradeConfig getForBroker(String brokerKey) {

		// TextUtils.isEmpty is true for both null and "", so either value triggers the fallback. A
		// non-empty key is used as given, even if it isn't in the cache yet.
		if (TextUtils.isEmpty(brokerKey)) {
			if(!MarketApplication.isTradeBook()){  //非交易账号登录的时候
				brokerKey = AccountUtils.getBrokerKey();
			}else {  //交易账号登录的时候
				// On a trade-book login this repeats the lookup that getDefault already made, so
				// when getDefault passed an empty broker, the result here can be empty as well.
				brokerKey = BrokerAccountSession.getBroker();
			}
		}

		// Keys are upper-cased both here and on put, so "futu", "Futu" and "FUTU" share one entry.
		// A null stored by registerInstance reads the same as a missing entry and causes a
		// rebuild.
		BrokerTradeConfig c = (BrokerTradeConfig) instanceCache.get(brokerKey.toUpperCase());
		if (c == null) {
			// The factory gets the key in its original case, while the cache stores it
			// upper-cased. So the casing of the first caller's key decides what forBroker sees for
			// that broker.
			c = BaseTradeConfig.forBroker(brokerKey).createTradeConfig();
			instanceCache.put(brokerKey.toUpperCase(), c);
		}
		// Set on every call, whether the cache hit or missed. instance therefore tracks the last
		// broker looked up, not necessarily the logged-in one.
		instance = c;
		return c;
	}

	/**
	 * Installs a prebuilt config and replaces any cached one, while empty or null keys are
	 * ignored. The key is stored upper-cased, as getForBroker looks it up. So
	 * "futu" registered here is found by getForBroker("futu"), which looks for "FUTU".
	 */
	public static synchronized void registerInstance(String brokerKey, BrokerTradeConfig config) {
		// An empty or null key returns without touching the cache, so this method never stores an
		// entry under an empty key.
		if (TextUtils.isEmpty(brokerKey)) {
			return;
		}

		// A later getForBroker call for the same key returns this config without calling the
		// factory. The config isn't checked, so a null value only makes the next lookup build a
		// fresh config.
		instanceCache.put(brokerKey.toUpperCase(), config);
	}

	/**
	 * Empty. getForBroker doesn't call this constructor itself but goes through
	 * BaseTradeConfig.forBroker(...).createTradeConfig(), and the labels field is filled by its
	 * initializer whenever any instance is made.
	 */
	public BrokerTradeConfig() {
	}

	//交易语言参数数据结构
	public Labels labels = new Labels();

	/**
	 * Per-instance display strings. Because its fields use instance initializers, each new Labels
	 * reads the resources when it is constructed. A config built after a language change therefore
	 * gets labels in the new language, while configs already cached keep the old ones.
	 */
	public static class Labels {
		/**
		 * Display names for currencies and markets.
		 */
		public String labelGangbi = ResourceUtils.getString(R.string.btrade_gangbi);
		public String labelMeiyuan = ResourceUtils.getString(R.string.btrade_meiyuan);
		public String labelRenminbi = ResourceUtils.getString(R.string.btrade_renminbi);
		public String labelGanggu = ResourceUtils.getString(R.string.btrade_ganggu);
		public String labelHugutong = ResourceUtils.getString(R.string.btrade_hugutong);
		public String labelShengutong = ResourceUtils.getString(R.string.btrade_shengutong);
		public String labelMeigu = ResourceUtils.getString(R.string.btrade_meigu);
		public String labelMeiguOptions = ResourceUtils.getString(R.string.btrade_meigu_qiquan);

		/**
		 * Buy and sell display names, kept separate from the sideBuy and sideSell codes on the
		 * outer class.
		 */
		public String labelBuy = ResourceUtils.getString(R.string.btrade_mairu);
		public String labelSell = ResourceUtils.getString(R.string.btrade_maichu);

		public String labelCashAccount = ResourceUtils.getString(R.string.btrade_xianjinzhanghu);
		public String labelMarginAccount = ResourceUtils.getString(R.string.btrade_rongzizhanghu);
		public String labelAeAccount = ResourceUtils.getString(R.string.btrade_aezhanghu);

		/**
		 * Trade-type display names. These read btrade_*_name resources, while the outer tradeType
		 * fields read cmsp_* code resources, so a code and its label can change independently.
		 */
		public String labelTradeTypeZqxjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_zqxjp_name);
		public String labelTradeTypeXjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_xjp_name);
		public String labelTradeTypeJjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_jjp_name);
		public String labelTradeTypeZsp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_zsp_name);
		public String labelTradeTypeJjxjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_jjxjp_name);
		public String labelTradeTypeSjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_sjp_name);
		public String labelTradeTypeTbxjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_tbxjp_name);
		public String labelTradeTypeZjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_zjp_name);
		public String labelTradeTypeZyxjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_zyxjp_name);
		public String labelTradeTypeCjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_cjp_name);
		public String labelTradeTypeLsjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_lsjp_name);
		public String labelTradeTypeIpop = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_ipop_name);
		public String labelTradeTypeSjzsp = ResourceUtils.getString(R.string.btrade_cmsp_trad_type_sjzsp_name);
		public String labelTradeTypeAp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_ap_name);
		public String labelTradeTypeZysjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_zysjp_name);
		public String labelTradeTypeGzzsxjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_gzzsxjp_name);
		public String labelTradeTypeGzzssjp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_gzzssjp_name);
		public String labelTradeTypeSgp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_sgp_name);

		/**
		 * Session and condition order-type names, listed in the same order as their tradeType
		 * fields on the outer class.
		 */
		public String labelTradeTypePanqian = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_panqian_name);
		public String labelTradeTypePanhou = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_panhou_name);
		public String labelTradeTypePriceCondition = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_jiagetiaojain_name);
		public String labelTradeTypePanqianPanzhong = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_panqian_panzhong_name);
		public String labelTradeTypeZdp = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_zdp_name);
		public String labelTradeTypeGtd = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_gtd_name);
		public String labelTradeTypeQuanpan = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_quanpan_name);
		public String labelTradeTypeYepan = ResourceUtils.getString(R.string.btrade_cmsp_trade_type_yepan_name);

		/**
		 * Display names for access types, read from btrade_* keys.
		 */
		public String labelCash = ResourceUtils.getString(R.string.btrade_xianjin);
		public String labelTransfer = ResourceUtils.getString(R.string.btrade_zhuanzhang);
		public String labelCheque = ResourceUtils.getString(R.string.btrade_zhipiao);
		public String labelFps = ResourceUtils.getString(R.string.btrade_fps);
		public String labelChats = ResourceUtils.getString(R.string.btrade_chats);
		public String labelOther = ResourceUtils.getString(R.string.btrade_qita);
		public String labelTelegraph = ResourceUtils.getString(R.string.btrade_dianhui);
		public String labelCounterTransfer = ResourceUtils.getString(R.string.btrade_guitaizhuanzhang);
		public String labelInternalTransfer = ResourceUtils.getString(R.string.btrade_neibuzhuanzhang);
		public String labelFundTransfer = ResourceUtils.getString(R.string.btrade_jijinzhuanzhang);
		public String labelTimeDepositTransfer = ResourceUtils.getString(R.string.btrade_zhuanzhangzhiqihuozhanghu);
		public String labelTimeDepositAccount = ResourceUtils.getString(R.string.btrade_zhuanzhangzhiqiquanzhanghu);
		public String labelRemittance = ResourceUtils.getString(R.string.btrade_huikaun);
		public String labelGangbi2 = ResourceUtils.getString(R.string.btrade_wangshangyinhangzhuanzhang);

		/**
		 * Each Alt field from labelCashAlt to labelRemittanceAlt reads the same resource key as
		 * the field of the same name without the suffix, so within one Labels instance each pair
		 * is loaded from one string.
		 */
		public String labelCashAlt = ResourceUtils.getString(R.string.btrade_xianjin);
		public String labelTransferAlt = ResourceUtils.getString(R.string.btrade_zhuanzhang);
		public String labelChequeAlt = ResourceUtils.getString(R.string.btrade_zhipiao);
		public String labelFpsAlt = ResourceUtils.getString(R.string.btrade_fps);
		public String labelChatsAlt = ResourceUtils.getString(R.string.btrade_chats);
		public String labelOtherAlt = ResourceUtils.getString(R.string.btrade_qita);
		public String labelTelegraphAlt = ResourceUtils.getString(R.string.btrade_dianhui);
		public String labelCounterTransferAlt = ResourceUtils.getString(R.string.btrade_guitaizhuanzhang);
		public String labelInternalTransferAlt = ResourceUtils.getString(R.string.btrade_neibuzhuanzhang);

		public String labelFundTransferAlt = ResourceUtils.getString(R.string.btrade_jijinzhuanzhang);
		public String labelTimeDepositTransferAlt = ResourceUtils.getString(R.string.btrade_zhuanzhangzhiqihuozhanghu);
		public String labelTimeDepositAccountAlt = ResourceUtils.getString(R.string.btrade_zhuanzhangzhiqiquanzhanghu);
		public String labelRemittanceAlt = ResourceUtils.getString(R.string.btrade_huikaun);
		public String labelOnlineBankTransferAlt = ResourceUtils.getString(R.string.btrade_wangshangyinhangzhuanzhang);

	}

}
