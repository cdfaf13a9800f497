/*
 * Sets up a broker's trade module. It loads that broker's provider by path lookup and registers
 * each config the provider returns under the broker code. Two static maps cache the provider and
 * the language key it was built with. initTradeModule checks these to decide whether to rebuild,
 * and resetProvider blanks them so the next call rebuilds. Every call that passes the early checks
 * ends by starting a background thread that migrates legacy preferences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.fennoto.module.tradecomm.provider.ITradeAllModuleProvider;

import java.util.HashMap;

/**
 * 交易模块管理类
 */

public abstract class TradeModuleManager {

    public static HashMap providers = new HashMap();

    public static HashMap versions = new HashMap();

    public static void resetProvider(String modCode) {
        if (!TextUtils.isEmpty(modCode)) {
            // A blank language key and a null provider make the next initTradeModule call treat
            // the language as changed and reload.
            versions.put(modCode.toUpperCase(), "");
            providers.put(modCode.toUpperCase(), null);
        }
    }

    /**
     * 初始化Provider
     */
    public static void initProvider(final Context context, final String accountMod, boolean languageChanged) {

        // For example, accountMod "XY" gives the path "/XYTrade/XYallmoduleprovider".
        String pathModName = "/" + accountMod + "Trade";

        String path = pathModName + "/" + accountMod + "allmoduleprovider";

        ITradeAllModuleProvider result = (ITradeAllModuleProvider) ServiceLocator.getInstance().navigation(path);

        // A null result means nothing is found at that path. The else branch reports it through
        // ExceptionUtils.fail and registers nothing.
        if (result != null) {

            //账户信息
            BrokerAccountSession.putAccount(accountMod, result.getAccountInfo());

            //交易参数配置信息
            BrokerTradeConfig.registerInstance(accountMod, result.getBrokerTradeConfig());

            //市场参数配置
            MarketConstants.register(accountMod, result.getMarketConfig());

            //交易参数配置
            AppConfigManager.register(accountMod, result.getTradeParamConfig());

            //交易参数配置
            TradeConfig.register(accountMod, result.getTradeConfig());

            //上游接口配置
            AppConfigHolder.register(accountMod, result.getUpstreamApiConfig());

            //客户交易设置配置信息
            TradeSettingsConfig.putInstance(accountMod, result.getTradeSettingsConfig());

            //自定义委托参数配置信息
            TradeOrderConfig.registerInstance(accountMod, result.getOrderConfig());

            //存取参数配置
            CashIoConfig.register(accountMod, result.getCashIoConfig());

            //资金转账参数配置
            CashTransferPresenter.registerPresenter(accountMod, result.getCashTransferPresenter());

            //新股认购项目配置
            EipoConfig.cacheInstance(accountMod, result.getEipoConfig());

            //路由全局配置
            OrderPageConfig.register(accountMod, result.getRouteConfig());

            //交易配置
            AppConfig.register(accountMod, result.getAppConfig());

            //员工优惠
            TradeFunctionConfig.register(accountMod, result.getStaffDiscountConfig());

            //Edda缓存
            EddaSettings.register(accountMod, result.getEddaConfig());

            //更新语言
            ChineseLocaleUtils.setLanguageByType(context, LanguageUtil.getInstance().getLanguageType());

            //外部注册初始化操作
            if (providers.get(accountMod.toUpperCase()) == null || !languageChanged) {
                // onRegister runs when no provider is cached for this code or the language is
                // unchanged. It is skipped when a cached module is reloaded only because the
                // language changed.
                result.onRegister();
            }
            // The key is accountMod as passed in. initTradeModule passes it upper-cased, which
            // matches the lookups there and in resetProvider.
            providers.put(accountMod, result);
            versions.put(accountMod, LanguageUtils.getLanguageKey());

        } else {
            ExceptionUtils.fail("没有配置路径(/...Trade/...allmoduleprovider)无法初始化配置 path= " + path);
        }
    }

    public static void init(Context context, String accountMod) {
        // Plain init starts by assuming no language change, but initTradeModule may still detect
        // one.
        initTradeModule(context, accountMod, false);
    }

    /**
     * 初始化交易模块
     */
    public static void initTradeModule(Context context, String accountMod, boolean languageChanged) {

        //交易Api初始化
        TradeApi.init(context);

        //账户模块
        if (TextUtils.isEmpty(accountMod)) {
            // TradeApi is initialised even with an empty code; only the module setup is skipped.
            return;
        }

        //不是新版交易的证券商直接return
        if(!BaseTradeAgent.isSupportTradeModCode(accountMod)){
            // Codes that BaseTradeAgent does not report as supported stop here with a warning.
            AppLogger.warn(accountMod+":当前券商不是新版交易,无法初始化配置");
            return;
        }

        //初始化交易账号
        BrokerAccountSession.initAccount(accountMod);

        //初始化交易是否登录信息
        SessionChecker.init(accountMod);

        // Upper-casing keeps the cache keys the same whatever case the caller used.
        accountMod = accountMod.toUpperCase();

        String languageType = (String) versions.get(accountMod);

        // A missing or different stored key forces a reload. Examples are the empty key left by
        // resetProvider, or a key saved under an earlier language.
        if (TextUtils.isEmpty(languageType) || !TextUtils.equals(languageType, LanguageUtils.getLanguageKey())) {
            languageChanged = true;
        }

        //初始化ModuleProvider
        if (providers.get(accountMod) == null || !accountMod.equalsIgnoreCase(BrokerAccountSession.getCurrentModCode()) || languageChanged) {
            // The provider is reloaded when none is cached, when this code is not the session's
            // current module, or when the language changed.
            initProvider(context, accountMod, languageChanged);
        }

        String finalAccountMod = accountMod;
        // Migration runs on a new thread on every call, so it does not block the caller and may
        // still be running when this method returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TradePrefs.migrateLegacyPrefs(finalAccountMod);
            }
        }).start();
    }

}
