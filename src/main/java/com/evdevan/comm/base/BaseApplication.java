/*
 * Sets up the whole application process. On creation it publishes static references to itself,
 * builds the shared activity list, registers on EventBus, starts logging, crash handling, the
 * service locator, the database and the Koin container, then starts optional modules by reflection
 * and the trade idle timer. The idle timer runs only in the main process. A one-thread scheduled
 * executor posts message 0 to a main-thread handler each second, and the handler measures the time
 * since the last touch timestamp; past the configured minutes it exits the trade session. Touch
 * events from EventBus reset that timestamp or reload the minutes, and static helpers add to,
 * query and finish entries of the shared activity list.
 */
package com.evdevan.comm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.event.NeedExitTradeEvent;
import com.evdevan.comm.event.TouchAppMessageEvent;
import com.evdevan.comm.event.TradeExitEvent;
import com.evdevan.comm.listener.ApplicationImpl;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.WatchListOperateService;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.trade.utils.BaseTradeUtils;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CrashHandler;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.utils.system.DeviceInfoHelper;
import com.evdevan.comm.utils.system.ProcessUtils;
import com.ixnelia.core.data.db.data.AppDatabaseHelper;
import com.ixnelia.core.data.di.DataKoinKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import unnamed.ServiceLocator;
import unnamed.TradeLogger;

/**
 * @Description: 总application
 */
public class BaseApplication extends Application {
    /**
     * Shared list of live activities, created in onCreate; of the helpers below, only
     * isContainerActivity and pop2AppointActivity check it for null.
     */
    private static List<Activity> mActivityList;
    public static final long DEFAULT_TIME_OUT_SECOND = 1000 * 15;
    /**
     * Process name cached lazily by getCurrentProcess.
     */
    private static String sProcessName;
    /**
     * Idle limit in minutes before the trade session is exited; 0 turns the check off in
     * isCanDoAction. It is set by initTradeKeepLive and reloaded by the update_keep_live_time
     * touch event.
     */
    public static int Trade_Keep_Live_Time = 0;
    public boolean mRestart = true;
    /**
     * Built in the field initializer, so it binds to the Looper of the thread that constructs the
     * Application; idle checks and trade exits run on that thread.
     */
    private MyHandler mHandler = new MyHandler();
    private MyRunable myRunable;
    /**
     * lastTimeStamp holds the wall-clock millis of the last reset (timer start or touch);
     * emptyTimeStampPeriod is the idle span measured from it on each tick.
     */
    private long lastTimeStamp, emptyTimeStampPeriod;
    public static String deviceName;
    /**
     * Executor plus its initial delay and period, in seconds, for the once-a-second idle tick;
     * they are set only when initTradeKeepLive finds a nonzero limit.
     */
    private ScheduledExecutorService scheduled;
    private long initialDelay;
    private long period;
    public static boolean isHuaWeiPhone = false;
    private final String TAG = "BaseApplication";

    public static String TRADE_A_BROKER_CODE = ""; // A版当前登录券商
    public static String VersionB_Current_BROKER_CODE = ""; // B版当前切换账户的券商

    public static boolean isReceiverGoToHome = false;
    public static int homeDataMaxRetryCount = 2, homeDataRetryCount;
    public static ArrayList<String> tradeARcord = new ArrayList<>();
    public static String[] tradeAArray, tradeSupportPlacingArray;
    public static Bitmap userBitmap;
    public static boolean TRADE_A_CAN_VISIBLE = false;
    public static boolean openAMarket = true; // 支持A股模块行情
    public static boolean isBaseProduct = true;
    public static boolean isTradeBook = true;
    public static boolean VersionB_supportFutures = true;
    public static boolean hasReceiveLoginSuccessMarket, hasReceiveLoginOutMarket;
    public static boolean hasReceiveLoginSuccessMyStock, hasReceiveLoginOutMyStock;
    /**
     * Class names instantiated by reflection in modulesApplicationInit; a name whose class cannot
     * be found is printed and skipped.
     */
    public static final String[] FlutterApplication = {
            "com.ixnelia.module_flutter.FlutterApplication"};
    public static BaseApplication baseApplication;

    public static Application baseContext;
    public static Context context_language;
    public static boolean tradeAServiceIsLive;
    public static boolean TRADE_A_LOGOUT;
    public static boolean isChangeLanguage, FIRST_SETTING_TO_GO_TRADE, isHasChangeUseIcon;

    public static int defaultDisplayDensity;

    public class MyHandler extends Handler {
        private MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // MyRunable sends only message 0. The idle span is taken from the current clock, so a
            // tick that arrives late does not skew it.
            if (msg.what == 0) {
                emptyTimeStampPeriod = System.currentTimeMillis() - lastTimeStamp;
                if (isCanDoAction(emptyTimeStampPeriod)) {
                    doAction();
                }
            }
        }
    }

    private void doAction() {
        // Resetting first restarts the idle span, so once the limit has passed the next ticks do
        // not fire the exit again every second.
        resetLastTimeStamp();
        TradeLogger.getLogger("BaseApplication").e("时间到，退出交易");
        if (isTradeBook()) {
            JPreferences jPreferences = JPreferences.getInstance(this);
            // The broker key is read from preferences under my_last_broker_h for the current user
            // id, with an empty string if nothing was stored.
            String broker_h_key = jPreferences.getString("my_last_broker_h", AccountUtils.getUserId(this), "");
            exitTrade(broker_h_key);
        } else {
            exitBrokerTrade(getString(R.string.org_broker_key));
        }
    }

    /**
     * Used outside trade-book builds: it only posts TradeExitEvent while the session is alive and
     * leaves the logout to subscribers.
     */
    private void exitBrokerTrade(String broker_code) {
        if (BaseTradeAgent.isTradeAlive(broker_code)) {
            TradeLogger.getLogger("BaseApplication").e("交易登录状态，可以退出");
            EventBus.getDefault().post(new TradeExitEvent());
        }
    }

    /**
     * Trade-book path: logs the broker out through BaseTradeAgent, then posts NeedExitTradeEvent;
     * it does nothing when the session is not alive.
     */
    private void exitTrade(String broker_code) {
        if (BaseTradeAgent.isTradeAlive(broker_code)) {
            TradeLogger.getLogger("BaseApplication").e("交易登录状态，可以退出");
            BaseTradeAgent.exit(broker_code);
            EventBus.getDefault().post(new NeedExitTradeEvent());
        }
    }

    private void scheduledExecutorService() {
        // scheduleWithFixedDelay waits period seconds after each run ends, so ticks come about one
        // second apart and never overlap.
        scheduled.scheduleWithFixedDelay(myRunable, initialDelay, period, TimeUnit.SECONDS);
    }

    /** 重置最后时间戳 */
    private void resetLastTimeStamp() {
        lastTimeStamp = System.currentTimeMillis();
    }

    /**
     * Minutes become millis, and the cast to long comes before the multiplication so large minute
     * values cannot overflow int. Example: 5 minutes gives 300000 ms, so an idle span of 299999
     * returns false and 300000 returns true.
     */
    private boolean isCanDoAction(long emptyTimeStampPeriod) {
        //空闲的时间达到设置的时间则做事
        return Trade_Keep_Live_Time != 0 && emptyTimeStampPeriod >= (long) Trade_Keep_Live_Time * 60 * 1000;
    }


    /**
     * Runs on the executor thread and only hands a message to mHandler, so the exit work happens
     * on the handler's thread.
     */
    public class MyRunable implements Runnable {
        private MyRunable() {
        }

        @Override
        public void run() {
            mHandler.sendMessage(mHandler.obtainMessage(0));
        }
    }

    /**
     * 退出当前应用
     */
    public void exit() {
        if (mHandler != null) {
            if (myRunable != null) {
                mHandler.removeCallbacks(myRunable);
            }
        }
        LogUtils.getLog2FileConfig().flushAsync();
        AnalyticSDKUtils.getInstance().exitUmeng(this);
        // Every listed activity is finished before System.exit ends the process.
        finishAllActivity();
        System.exit(0);
    }

    /**
     * Skips duplicates, so each activity is listed at most once.
     */
    public static void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    /**
     * Finishes the activity as well as removing it from the list; an activity that is not listed
     * is neither removed nor finished.
     */
    public static void removeActivity(Activity activity) {
        if (mActivityList.contains(activity)) {
            mActivityList.remove(activity);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes and removes only the first activity of exactly this class that is not already
     * finishing; subclasses do not match.
     */
    public static void finishActivity(Class<?> cls) {
        LogUtils.d("finishActivity" + cls.getSimpleName());
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                LogUtils.d("remove" + activity.getClass().getName());
                activity.finish();
                iterator.remove();
                break;
            }
        }
    }

    public static boolean isContainerActivity(Class<?> cls) {
        LogUtils.d("finishActivity" + cls.getSimpleName());
        if (mActivityList == null) {
            return false;
        }
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares simple class names, so same-named classes in different packages count as a match.
     */
    public static boolean isContainerActivity(String clsName) {
        if (mActivityList == null) {
            return false;
        }
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().getSimpleName().equals(clsName) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        // Finishes each listed activity but leaves it in the list.
        for (Activity ac : mActivityList) {
            if (ac != null) {
                ac.finish();
            }
        }
    }

    /**
     * Finishes and removes every activity whose class differs from cls and keeps all instances of
     * cls; iterator.remove keeps the loop valid while the list shrinks.
     */
    public static void pop2AppointActivity(Class<?> cls) {
        if (mActivityList == null || mActivityList.size() == 0) {
            return;
        }
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null) {
                if (!activity.getClass().equals(cls)) {
                    LogUtils.d("pop2AppointActivity : " + activity.getClass().getName());
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * Returns the live shared list itself, not a copy.
     */
    public static List<Activity> getActivityList() {
        return mActivityList;
    }

    /**
     * Looks the name up once through ProcessUtils and caches it; an empty result is looked up
     * again on the next call.
     */
    public static String getCurrentProcess() {
        if (TextUtils.isEmpty(sProcessName)) {
            String currentProcessNameInternal = ProcessUtils.getCurrentProcessNameInternal();
            sProcessName = currentProcessNameInternal;
            return currentProcessNameInternal;
        }
        return sProcessName;
    }

    public boolean isMainProcess() {
        // True when the process name equals the package name; other processes of the app fail this
        // check and skip main-only setup such as the idle timer.
        return TextUtils.equals(this.getPackageName(), getCurrentProcess());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static references are set first so the helpers and everything set up below can reach the
        // context.
        context_language = this;
        baseContext = this;
        baseApplication = this;
        mActivityList = new ArrayList<>();
        deviceName = AppHelper.getDeviceName();
        // Registration lets onReceiveTouchAppEvent receive the touch events that drive the idle
        // timer.
        EventBus.getDefault().register(this);
        isHuaWeiPhone = DeviceInfoHelper.isHuawei();
        TradeLogger.initLogger(this);
        CrashHandler.Companion.getInstance().init(this);
        // The service locator is set up before a Koin service is stored in it and before
        // initTradeKeepLive looks up the trade router.
        initRouter(this);
        AppDatabaseHelper.INSTANCE.initDB(this);
        // The data layer's singletons (DAO, WatchListOperateService, WatchListDBRepository) come from
        // Koin (DataKoin; the watchlist's view models from WatchListKoin, the quotes' from QuotesKoin), after initDB; one Koin container per process, so a new Application
        // (as under tests) starts it afresh.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(koin -> {
            koin.modules(DataKoinKt.getDataModule(), com.ixnelia.watchlist.di.WatchListKoinKt.getWatchListModule(),
                    com.ixnelia.quotes.di.QuotesKoinKt.getQuotesModule());
            return Unit.INSTANCE;
        });
        // Places the Koin-built WatchListOperateService in the service locator; this requires Koin
        // to have been started just above.
        ServiceLocator.getInstance().putService(WatchListOperateService.class, KoinJavaComponent.get(WatchListOperateService.class));
        AppHelper.syncIsDebug(this);
        modulesApplicationInit();
        // Runs last because it uses the service locator, preferences and resources set up above.
        initTradeKeepLive();
    }

    private static void initRouter(Application application) {
        ServiceLocator.init(application);
    }

    public static boolean isTradeBook() {
        // Build switch read from a boolean resource; it picks the trade-book path or the
        // single-broker path throughout.
        return baseContext.getResources().getBoolean(R.bool.is_tradebook);
    }

    /**
     * Route prefix: /tradebook in trade-book builds, otherwise a slash followed by the broker_key
     * string resource.
     */
    public static String getTDName() {
        if (isTradeBook()) {
            return "/tradebook";
        }
        return "/" + baseContext.getResources().getString(R.string.broker_key);
    }

    private void modulesApplicationInit() {
        for (String s : FlutterApplication) {
            try {
                // newInstance needs an accessible no-arg constructor; an instance that does not
                // implement ApplicationImpl is created and then dropped.
                Object o = Class.forName(s).newInstance();
                if (o instanceof ApplicationImpl) {
                    ((ApplicationImpl) o).onCreate(this);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTouchAppEvent(TouchAppMessageEvent event) {
        // update_type marks user activity and restarts the idle span; update_keep_live_time
        // reloads the limit through the trade router for the last or configured broker. Other
        // messages are ignored.
        switch (event.getMessage()) {
            case "update_type":
                resetLastTimeStamp();
                break;
            case "update_keep_live_time":
                String lastBroker = isTradeBook() ? AccountUtils.getLastBroker() : AccountUtils.getBrokerKey();
                Trade_Keep_Live_Time = ServiceLocator.getInstance().getService(IBTradeRouter.class).getTradeKeepLiveTime(this, lastBroker);
                break;
        }
    }

    /**
     * 交易保活
     */
    public void initTradeKeepLive() {
        // Only the main process runs the timer, so other processes never exit the trade session.
        if (!isMainProcess()) return;
        String broker_code = "";
        if (isTradeBook()) {
            broker_code = AccountUtils.getLastBroker();
            Trade_Keep_Live_Time = BaseTradeUtils.getTradeKeepLiveTime(this, broker_code);
        } else {
            //保活时间获取资源文件数据
            Trade_Keep_Live_Time = getResources().getInteger(R.integer.trade_no_operate_time);
            broker_code = getResources().getString(R.string.org_broker_key);
        }
        try {
            // For brokers with a supported trade module, the router's value replaces the one found
            // above. With no router, or when an exception is printed, the earlier value stays.
            if (BaseTradeAgent.isSupportTradeModCode(broker_code)) {
                IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (router != null) {
                    Trade_Keep_Live_Time = router.getTradeKeepLiveTime(this, broker_code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a zero limit no executor is created here and no ticks are sent. Otherwise the idle
        // span starts now, the first tick runs at once, and later ticks follow every second.
        if (Trade_Keep_Live_Time != 0) {
            myRunable = new MyRunable();
            lastTimeStamp = System.currentTimeMillis();
            initialDelay = 0;
            period = 1;
            scheduled = new ScheduledThreadPoolExecutor(1); // 每秒钟执行一次
            scheduledExecutorService();
        }

    }
}
