/*
 * Runs the app's startup setup through one shared instance, split into stages that a caller
 * invokes separately: initBase, initSdks, initCrashReport and initPush. Most steps write
 * process-wide static state that later code reads, such as server hosts in ServerManager, skin and
 * HZLD flags copied into several config classes, and broker settings in BaseTradeAgent. Within
 * initSdks the order matters. LanguageUtil is set up before initPreferences because
 * initColorPreference reads the language type, and initPreferences ends by calling initServers.
 */
package unnamed;

import android.app.Application;

import com.apkfuns.logutils.LogUtils;
import com.biubiu.eventbus.EventBusInitializer;
import com.biubiu.eventbus.util.ILogger;
import com.bumptech.glide.Glide;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.BaseAppThemeConfig;
import com.evdevan.comm.db.database.SearchStockDBHelper;
import com.evdevan.comm.db.utils.GreenDaoHelper;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.logging.Level;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class AppInitializer {

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    public static final AppInitializer instance = new AppInitializer();

    /**
     * Logger name that the RxJava error handler passes to TradeLogger.
     */
    public String tag = "AppInit";

    public static AppInitializer getInstance() {
        return instance;
    }

    public void initBase(Application baseApplication) {
        // Stores the current screen width in dp in a static field on MarketApplication.
        MarketApplication.screenWidthDp = baseApplication.getResources().getConfiguration().screenWidthDp;
        initShareData(baseApplication);

        Runtime.getRuntime().maxMemory();

        // The logger is set up before the socket starts and before initRxErrorHandler, whose
        // handler logs through TradeLogger.
        initLogger(baseApplication);

        SocketConnectionManager.getInstance().start();

        /*
          预加载一条港股
         */
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                SearchStockDBHelper.isHKETF("E00700");
            }
        });

        initRxErrorHandler();
    }

    public void initSdks(Application baseApplication) {
        System.currentTimeMillis();

        MMKV.initialize(baseApplication);
        LanguageUtil.init(baseApplication);
        LanguageUtil.getInstance().setDefaultLanguage(baseApplication);
        // HZLD flags are set here and read again in initSkin, which writes the same values into
        // MarketTabConfig and BaseConfig a second time.
        initHzldState();
        initSkin(baseApplication);
        initPreferences(baseApplication);
        initDatabase(baseApplication);
        initCache(baseApplication);
        EventBusInitializer.INSTANCE.init(baseApplication, new ILogger() {
            @Override
            public void log(Level level, String msg) {

            }

            @Override
            public void log(Level level, String msg, Throwable thr) {

            }
        });
        Glide.get(baseApplication);
        JToast.initToast(baseApplication).init(baseApplication);
        CommViewUtils.getInstance().setSmartRefreshFooterText(BaseApplication.context_language);
    }

    public void initCrashReport(Application baseApplication) {
        // The Bugly strategy tags reports with the package name, API version name, channel and
        // device name. Bugly is then started with the app id from resources and the debug flag
        // from AppHelper.isDebug().
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(baseApplication);
        strategy.setAppPackageName(baseApplication.getPackageName());
        strategy.setAppVersion(AppHelper.getApiVersionName(baseApplication));
        strategy.setAppChannel(AppHelper.getUmengChannel(baseApplication));
        strategy.setDeviceID(AppHelper.getDeviceName());
        // 初始化Bugly
        CrashReport.initCrashReport(baseApplication, baseApplication.getString(R.string.bugly_app_id), AppHelper.isDebug(), strategy);
    }

    public final void initCache(Application baseApplication) {
        // DataCache is initialized with the application before the builder below configures a
        // cache.
        DataCache.init(baseApplication);
        // Sets up a disk-only cache named "IxneLiaCache" with maxSize 50. The built instance is
        // not stored here.
        new DataCache.Builder()
                .debug(true)
                .converter(new CacheConverter())
                .cacheMode(DataCacheMode.ONLY_DISK)
                .maxSize(50)
                .cacheName("IxneLiaCache")
                .build();
    }

    /**
     * Title: initDatabase <br>
     * <p>
     * Description: 初始化数据库<br>
     *
     * @param application
     */
    public void initDatabase(Application application) {
        // Failures are printed and swallowed so the rest of startup continues. A null session
        // after init is only logged.
        try {
            GreenDaoHelper.initDatabase(application);
            if (GreenDaoHelper.getDaoSession() == null) {
                LogUtils.d("数据库版本有降级问题");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPreferences(Application baseApplication) {

        // Non-TradeBook builds take both the broker key and the product flag from resources.
        // TradeBook builds only set the flag, which they derive from !MarketApplication.isProduct.
        if (!MarketApplication.isTradeBook()) {
            BaseTradeAgent.setBrokerKey(MarketApplication.baseContext.getResources().getString(R.string.broker_key));
            BaseTradeAgent.setBrokerProduct(baseApplication.getResources().getBoolean(R.bool.privateTrade_is_UAT));
        } else {
            BaseTradeAgent.setBrokerProduct(!MarketApplication.isProduct);
        }
        initColorPreference(baseApplication);
        // These three values are written on every start, so any stored value is reset: both
        // refresh values become 5 and mnjyyksz becomes false.
        JPreferences.getInstance(baseApplication).setInt("refresh_wifi", 5);
        JPreferences.getInstance(baseApplication).setInt("refresh_2g", 5);
        JPreferences.getInstance(baseApplication).setBoolean("mnjyyksz", false);
        initServers(baseApplication);
    }

    public void initPush(Application baseApplication) {

        BaseRouteService.initPush(baseApplication);

        // Alias and tag binding waits 2000 ms after push initialization instead of running at
        // once.
        RxJavaUtils.delayTime(2000, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                BaseRouteService.bindAliasAndSetTag();
            }
        });
    }

    public void initLogger(Application baseApplication) {

        TradeLogger.initLogger(baseApplication);

        // With configAllowLog(false), LogUtils prints nothing, so the prefix, level and format
        // below take effect only if logging is turned on.
        LogUtils.getLogConfig()
                .configAllowLog(false)    //是否输出调试日志
                .configTagPrefix("IxneLia")             //设置标签前缀
                .configShowBorders(false)   //是否显示边框
                .configLevel(1)     //设置日志输出的级别
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}");
    }

    public final void initShareData(final Application baseApplication) {
        BaseRouteService.initShareData(baseApplication);
    }

    /**
     * 初始化服务器
     *
     * @param baseApplication
     */
    public void initServers(Application baseApplication) {
        final boolean supportHttps = VersionBConfig.isSupportHttps();
        // Picks production or UAT hosts. In non-TradeBook builds the jyb server is replaced by the
        // market-data host (a setting) whose scheme follows supportHttps.
        if (MarketApplication.isProduct) {
            ServerManager.default_news_server = baseApplication.getString(R.string.default_news_server);
            ServerManager.default_h5_server = baseApplication.getString(R.string.default_h5_server);
            ServerManager.default_couldh5_server = baseApplication.getString(R.string.default_couldh5_server);
            if (supportHttps) {
                ServerManager.default_jyb_server = baseApplication.getString(R.string.default_jyb_server_https);
                // For example, a production, non-TradeBook build with HTTPS support first gets
                // default_jyb_server_https and then market_data_server_https, so the second value
                // wins.
                if (!BaseApplication.isTradeBook()) {
                    ServerManager.default_jyb_server = baseApplication.getString(R.string.market_data_server_https);
                }
            } else {
                ServerManager.default_jyb_server = baseApplication.getString(R.string.default_jyb_server);
                if (!BaseApplication.isTradeBook()) {
                    ServerManager.default_jyb_server = baseApplication.getString(R.string.market_data_server);
                }
            }
            ServerManager.default_vip_server = baseApplication.getString(R.string.default_vip_server);
        } else {
            ServerManager.default_vip_server = baseApplication.getString(R.string.default_vip_server_uat);
            if (supportHttps) {
                ServerManager.default_jyb_server = baseApplication.getString(R.string.default_jyb_server_uat_https);
                if (!BaseApplication.isTradeBook()) {
                    ServerManager.default_jyb_server = baseApplication.getString(R.string.market_data_server_uat_https);
                }
            } else {
                ServerManager.default_jyb_server = baseApplication.getString(R.string.default_jyb_server_uat);
                if (!BaseApplication.isTradeBook()) {
                    ServerManager.default_jyb_server = baseApplication.getString(R.string.market_data_server_uat);
                }
            }
            ServerManager.default_news_server = baseApplication.getString(R.string.default_news_server_uat);
            ServerManager.default_h5_server = baseApplication.getString(R.string.default_h5_server_uat);
            ServerManager.default_couldh5_server = baseApplication.getString(R.string.default_couldh5_server_uat);
        }

        // Non-TradeBook builds also apply the broker config from org_broker_key. They then set the
        // trading language from the stored save_language value, which defaults to 0 when nothing
        // is stored.
        if (!MarketApplication.isTradeBook()) {
            ConfigLogic.getInstance(baseApplication).brokerConfig(baseApplication.getResources().getString(R.string.org_broker_key));
            int defaultLan = CommSharedUtil.getInstance(baseApplication).getInt("save_language", 0);
            BaseTradeAgent.setCurrLanguage(baseApplication.getResources().getString(R.string.broker_key), baseApplication, defaultLan);
        }
    }

    public void initSkin(Application baseApplication) {
        // Night skin is forced only when the user has never chosen a skin and VersionBConfig
        // defaults to night, so a user's own choice is left alone.
        boolean set = JYB_User.getInstance(baseApplication).getBoolean("has_set_skin", false);
        if (!set && VersionBConfig.isDefaultNightSkin(baseApplication)) {//初始化默认行情皮肤
            SkinUtils.setNightSkin(baseApplication, true);
        }
        // The resulting night-skin and HZLD values are copied into MarketTabConfig, BaseConfig,
        // AppConfig and BaseAppThemeConfig so each of them reads the same state.
        MarketTabConfig.isNightSkin = SkinUtils.isNightSkin(baseApplication);
        MarketTabConfig.isHzld = AccountUtils.getHZLD(baseApplication);
        BaseConfig.IS_HZLD = MarketTabConfig.isHzld;
        BaseConfig.IS_NIGHT_SKIN = MarketTabConfig.isNightSkin;
        AppConfig.setNightSkin(MarketTabConfig.isNightSkin);
        BaseAppThemeConfig.INSTANCE.setNightSkinAndHZLD(MarketTabConfig.isNightSkin, MarketTabConfig.isHzld);
    }

    public final void initColorPreference(Application baseApplication) {
        // Only when the user has never chosen up and down colors, hzldfg defaults to 0 for
        // language type 2 and to 1 for any other type.
        boolean set = JYB_User.getInstance(baseApplication).getBoolean("has_set_ups_and_downs_colors", false);
        if (!set) {
            if (LanguageUtil.getInstance().getLanguageType() == 2) {
                JPreferences.getInstance(baseApplication).setInt("hzldfg", 0);
            } else {
                JPreferences.getInstance(baseApplication).setInt("hzldfg", 1);
            }
        }
    }

    public void initHzldState() {
        // Reads HZLD through BaseApplication.baseContext, so that context must already be set when
        // initSdks runs.
        MarketTabConfig.isHzld = AccountUtils.getHZLD(BaseApplication.baseContext);
        BaseConfig.IS_HZLD = AccountUtils.getHZLD(BaseApplication.baseContext);
        BaseAppThemeConfig.INSTANCE.setIS_HZLD(MarketTabConfig.isHzld);
    }

    public final void initRxErrorHandler() {
        // Installs a process-wide RxJava handler. Errors that RxJava cannot deliver are logged
        // under tag instead of going to the thread's uncaught-exception handler, which is RxJava's
        // default.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                TradeLogger.getLogger(tag).e("RxJavaErrorHandler:", throwable);
            }
        });
    }

}
