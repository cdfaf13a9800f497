/*
 * Holds per-broker switches, limits and UI labels for the deposit, withdrawal and bank-transfer
 * screens, with one instance cached per upper-cased key. getInstance resolves the current trade
 * account key and hands it to getInstanceByKey. getInstanceByKey substitutes a broker key when it
 * gets an empty key, returns a cached config, or builds one through BaseTradeConfig and caches it.
 * register puts a caller's own config under a key. The nested classes group the labels per screen,
 * and each label is read from resources when its object is created.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.tradecomm.R;

import java.util.HashMap;

public class CashIoConfig extends BaseTradeConfig {
    /**
     * Overwritten by every getInstanceByKey call, so it holds the config for the key asked for
     * last, not one fixed singleton.
     */
    public static CashIoConfig instance = null;
    /**
     * These static labels are read once, when the class is initialized, and are shared by all
     * instances.
     */
    public static String bank2BrokerLabel = ResourceUtils.getString2(R.string.btrade_bst_bank2broker);
    public static String broker2BankLabel = ResourceUtils.getString2(R.string.btrade_bst_broker2bank);
    public static String reserveLabel = ResourceUtils.getString2(R.string.btrade_bst_reserve);
    /**
     * getInstanceByKey and register both use upper-cased keys.
     */
    public static HashMap instanceCache = new HashMap();
    public String providerPath = "/tradeCashIO/CashIOModProvider";
    public CashInStrings cashInStrings = new CashInStrings();
    public CashOutStrings cashOutStrings = new CashOutStrings();
    public TransferStrings transferStrings = new TransferStrings();
    public TransferQueryStrings transferQueryStrings = new TransferQueryStrings();
    public DetailStrings detailStrings = new DetailStrings();
    /**
     * By default only cash-in is enabled; cash-out and transfer stay off unless a broker's config
     * turns them on.
     */
    public boolean cashInEnabled = true;
    public boolean cashOutEnabled = false;
    public boolean transferEnabled = false;
    public String queryWarmText = ResourceUtils.getString2(R.string.btrade_query_warm);
    public String cashFlowText = ResourceUtils.getString2(R.string.btrade_zijinliushui);
    public String selectedCurrency = "";
    public String selectedType = "";
    public int maxAmount = 100;
    /**
     * Starts at -1, which is outside any array index.
     */
    public int selectedIndex = -1;
    public int inputMinHeight = 150;
    /**
     * Keys are the strings "0" to "4", so a lookup has to pass the string form of a direction
     * code; an Integer key would find nothing.
     */
    public HashMap directionLabels = new HashMap() {
        {
            put("0", ResourceUtils.getString2(R.string.btrade_weizhi));
            put("1", ResourceUtils.getString2(R.string.btrade_rujin));
            put("2", ResourceUtils.getString2(R.string.btrade_chujin));
            put("3", ResourceUtils.getString2(R.string.btrade_mairuzhichu));
            put("4", ResourceUtils.getString2(R.string.btrade_maichushouru));
        }
    };
    public int pageSize = 3;
    /**
     * These arrays are read from resources separately for each new instance.
     */
    public String[] cashInCurrencies = ResourceUtils.getStringArray2(R.array.btrade_cashIn_ccy_list);
    public String[] cashOutCurrencies = ResourceUtils.getStringArray2(R.array.btrade_cashOut_ccy_list);
    public String[] cashInTypes = ResourceUtils.getStringArray2(R.array.btrade_cashIn_type);
    public String[] cashOutTypes = ResourceUtils.getStringArray2(R.array.btrade_cashOut_type);
    public boolean initialized = false;

    /**
     * The synchronized modifier and the inner block both lock CashIoConfig.class. Java monitors
     * are reentrant, so the nested lock and the call into getInstanceByKey, which takes the same
     * lock, do not block.
     */
    public static synchronized CashIoConfig getInstance() {
        CashIoConfig instanceByKey;
        synchronized (CashIoConfig.class) {
            instanceByKey = getInstanceByKey(TradeAccountUtils.getCurrentKey());
        }
        return instanceByKey;
    }

    /**
     * Lookups ignore case: "hk" and "HK" both read and write the entry under "HK". An empty or
     * null key is replaced first, by AccountUtils.getBrokerKey() outside trade-book mode and by
     * TradeAccountUtils.getCurrentKey() inside it.
     */
    public static synchronized CashIoConfig getInstanceByKey(String str) {
        String brokerKey;
        synchronized (CashIoConfig.class) {
            if (TextUtils.isEmpty(str)) {
                if (!MarketApplication.isTradeBook()) {
                    brokerKey = AccountUtils.getBrokerKey();
                } else {
                    brokerKey = TradeAccountUtils.getCurrentKey();
                }
                str = brokerKey;
            }
            // The static field is updated here even on a cache hit.
            instance = (CashIoConfig) instanceCache.get(str.toUpperCase());
            if (instance == null) {
                // On a miss the config is built once by BaseTradeConfig and stored before it is
                // returned, so later calls with any casing of that key get the same object.
                CashIoConfig config = BaseTradeConfig.of(str).getCashIoConfig();
                instanceCache.put(str.toUpperCase(), config);
                instance = config;
            }
        }
        return instance;
    }

    /**
     * An empty or null key is ignored. Calling this before the first lookup of a key stops
     * getInstanceByKey from building its own config; calling it later replaces the cached one.
     */
    public static synchronized void register(String str, CashIoConfig cashIoConfig) {
        if (!TextUtils.isEmpty(str)) {
            instanceCache.put(str.toUpperCase(), cashIoConfig);
        }
    }

    /**
     * Deposit-screen labels; showConfirm starts true.
     */
    public static class CashInStrings {
        public String depositFunds = ResourceUtils.getString2(R.string.btrade_cunruzijin);
        public String depositCurrency = ResourceUtils.getString2(R.string.btrade_cunkuanbizhong);
        public String bankName = ResourceUtils.getString2(R.string.btrade_yinhangmingcheng);
        public String bankBranch = ResourceUtils.getString2(R.string.btrade_yinhanghukou);
        public String depositAmount = ResourceUtils.getString2(R.string.btrade_cunkuanjine);
        public String depositMethod = ResourceUtils.getString2(R.string.btrade_cunkuanfangshi);
        public String depositTime = ResourceUtils.getString2(R.string.btrade_cunkuanshijian);
        public String checkNumber = ResourceUtils.getString2(R.string.btrade_zhipiaohaomarsy);
        public String tips = ResourceUtils.getString2(R.string.btrade_cashin_tips);
        public String confirmTip = ResourceUtils.getString2(R.string.btrade_cashin_confirm_tip);
        public boolean showConfirm = true;
    }

    /**
     * Withdrawal-screen labels, each read from resources when CashIoConfig creates this object.
     */
    public static class CashOutStrings {
        public String withdrawFunds = ResourceUtils.getString2(R.string.btrade_tiquzijin);
        public String withdrawCurrency = ResourceUtils.getString2(R.string.btrade_tikuanbizhong);
        public String accountBalance = ResourceUtils.getString2(R.string.btrade_hukoujieyu);
        public String withdrawAmount = ResourceUtils.getString2(R.string.btrade_tiqujine);
        public String bankBranch = ResourceUtils.getString2(R.string.btrade_yinhanghukou);
        public String withdrawMethod = ResourceUtils.getString2(R.string.btrade_tikuanfangshi);
        public String withdrawTips = ResourceUtils.getString2(R.string.btrade_tikuan_tips);
        public String confirmTip = ResourceUtils.getString2(R.string.btrade_cashout_confirm_tip);
    }

    /**
     * Bank-transfer screen labels, hints, tips and success messages.
     */
    public static class TransferStrings {
        public String bankTransfer = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhang);
        public String transferDirection = ResourceUtils.getString2(R.string.btrade_zhuanzhangfangxiang);
        public String transferCurrency = ResourceUtils.getString2(R.string.btrade_zhuanzhangbizhong);
        public String bankAccount = ResourceUtils.getString2(R.string.btrade_bankAccount);
        public String transferAmount = ResourceUtils.getString2(R.string.btrade_zhuanzhangjine);
        public String firstTransferHint = ResourceUtils.getString2(R.string.btrade_firstTransferHint);
        public String transferHint = ResourceUtils.getString2(R.string.btrade_transferHint);
        public String maxAvailableAmount = ResourceUtils.getString2(R.string.btrade_maxAvailableAmount);
        public String maxMoneyTips = ResourceUtils.getString2(R.string.btrade_maxMoneyTips);
        public String maxMoneyTips1 = ResourceUtils.getString2(R.string.btrade_maxMoneyTips1);
        public String tradePassword = ResourceUtils.getString2(R.string.btrade_jiaoyimima);
        public String passwordHint = ResourceUtils.getString2(R.string.btrade_pwdHint);
        public String verifyCode = ResourceUtils.getString2(R.string.btrade_yanzhengma);
        public String verifyCodeHint = ResourceUtils.getString2(R.string.btrade_qingshuru_yanzhengma);
        public String fetchVerifyCode = ResourceUtils.getString2(R.string.btrade_huoquyanzhengma);
        public String resend = ResourceUtils.getString2(R.string.btrade_chongxinfasong);
        public String withdrawDate = ResourceUtils.getString2(R.string.btrade_qvkuanriqi);
        public String confirm = ResourceUtils.getString2(R.string.btrade_queding);
        public String transferQuery = ResourceUtils.getString2(R.string.btrade_zhuanzhangchaxun);
        public String warmTips = ResourceUtils.getString2(R.string.btrade_wenxi_tishi);
        public String firstInTips = ResourceUtils.getString2(R.string.btrade_firstInGoldTips);
        public String firstOutTips = ResourceUtils.getString2(R.string.btrade_firstOutGoldTips);
        public String appointmentTips = ResourceUtils.getString2(R.string.btrade_appointmentTips);
        /**
         * Read from the same array resource as TransferQueryStrings.transferModes.
         */
        public String[] transferModes = ResourceUtils.getStringArray2(R.array.comm_bst_transfer_mode);
        public String transferInSuccess = ResourceUtils.getString2(R.string.btrade_zhuanruchenggong);
        public String transferOutSuccess = ResourceUtils.getString2(R.string.btrade_zhuanchuchenggong);
        public String appointmentSuccess = ResourceUtils.getString2(R.string.btrade_yuyuechenggong);
    }

    /**
     * Labels for the transfer query screen.
     */
    public static class TransferQueryStrings {
        public String transferQuery = ResourceUtils.getString2(R.string.btrade_zhuanzhangchaxun);
        public String[] transferModes = ResourceUtils.getStringArray2(R.array.comm_bst_transfer_mode);
    }

    /**
     * Title for the detail screen.
     */
    public static class DetailStrings {
        public String detailTitle = ResourceUtils.getString2(R.string.btrade_mingxixiangqing);
    }
}
