/*
 * Holds cache tag strings and a process-wide singleton that owns a shared thread pool and a
 * main-thread Handler. Callers reach the instance through getInstance, which first initializes
 * Holder; the constructor then builds the Handler and, on first construction, the static executor.
 * execute and cancel add tasks to and remove them from that executor's queue, while getStockCache
 * picks a "PRODUCT_" or "UAT_" key prefix from BaseApplication.isBaseProduct before handing the
 * key to getRx.
 */
package com.evdevan.comm.http;

import android.os.Handler;
import android.os.Looper;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.RequestHandle;
import unnamed.Subscribable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class IxneLiaCacheManage {

    public static String CACHETAG_PRODUCT = "PRODUCT_";
    public static String CacheTag_UAT = "UAT_";
    /**
     * Appending the boolean isBaseProduct adds "true" or "false" to each tag here and below, so
     * the two builds keep separate keys; the values are fixed once, when the class is initialized.
     */
    public static String CacheTag_HomeAD = "cache_homead" + BaseApplication.isBaseProduct;// 首页轮播图
    public static String CacheTag_HomeSuggestNews = "cache_homesuggestnews" + BaseApplication.isBaseProduct;// 首页建议资讯
    public static String CacheTag_HomeHKSchool = "cache_homeHKSCholl" + BaseApplication.isBaseProduct;// 学港推荐
    public static String CacheTag_HomeMenu = "cache_homeMenu" + BaseApplication.isBaseProduct;//首页4个主按钮
    public static String CacheTag_NewstockHomeMenu = "cache_newstockhomeMenu" + BaseApplication.isBaseProduct;//首页新股4个按钮
    public static String CacheTag_NewStockHK = "cache_newstockHK" + BaseApplication.isBaseProduct;// 首页新股港股
    public static String CacheTag_NewStockHKSPAC = "cache_newstockHKSPAC" + BaseApplication.isBaseProduct;// 首页新股港股SPAC
    public static String CacheTag_NewStockUS = "cache_newstockUS" + BaseApplication.isBaseProduct;// 首页新股美股
    public static String CacheTag_NewStockA = "cache_newstockA" + BaseApplication.isBaseProduct;// 首页新股A股
    public static String CacheTag_HomeMenuMyCustom = "cache_MyCustom" + BaseApplication.isBaseProduct;//左滑底图菜单
    public static String CacheTag_HomeMenu_Four = "cache_homeMenu_four" + BaseApplication.isBaseProduct;//底部4个主按钮
    public static String CacheTag_JYQ_Entrance = "cache_jyq_Entrance_data" + BaseApplication.isBaseProduct;//行家云圈入口数据缓存
    /**
     * cache default: 30 * 24 * 60* 60
     */
    public static final long DEFAULT_CACHE_TIME = 30 * 24 * 60 * 60;
    /**
     * Passed to the executor with TimeUnit.MILLISECONDS, so idle threads above the core size are
     * kept for 30 ms.
     */
    private static final int KEEP_ALIVE_SECONDS = 30;
    private final Handler mDelivery;
    private static volatile ThreadPoolExecutor executor;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors(); //JVM 可用的处理器数量

    /**
     * Keeps the core thread count between 2 and 4: with 8 processors min(7, 4) gives 4, and with 2
     * processors min(1, 4) gives 1, which max raises to 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 processors this is 2 * 8 + 1 = 17.
     */
    private static final int MAXIMUM_POOL_SIZE = 2 * CPU_COUNT + 1;

    private IxneLiaCacheManage() {
        mDelivery = new Handler(Looper.getMainLooper());
        if (executor == null) {
            // Because the deque accepts up to Integer.MAX_VALUE tasks, ThreadPoolExecutor queues
            // new work rather than starting threads beyond the core size, and only starts them
            // once the queue is full.
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(Integer.MAX_VALUE), Executors.defaultThreadFactory());
        }
    }

    public static class Holder {
        /**
         * Created when Holder is first used, which is the first getInstance call; JVM class
         * initialization runs once, so only one instance is built.
         */
        private static IxneLiaCacheManage holder = new IxneLiaCacheManage();

        private Holder() {
        }

        public static IxneLiaCacheManage getHolder() {
            return holder;
        }
    }


    public static IxneLiaCacheManage getInstance() {
            return Holder.getHolder();
    }

    /**
     * Handler bound to the main Looper, used to post work back to the UI thread.
     */
    public Handler getHandler() {
        return mDelivery;
    }

    public void execute(Runnable task) {
        // A null task is dropped silently and never reaches the executor, which would throw on it.
        if (task == null) return;
        executor.execute(task);
    }

    public void cancel(Runnable task) {
        // Removes the task only while it still waits in the queue; a task that is already running,
        // or was never submitted, is unaffected, and the same Runnable instance must be passed.
        if (executor != null)
            executor.getQueue().remove(task);
    }

    public Observable getRX(final String cacheTag) {
        return Observable.create(new Subscribable() {
            @Override
            public void subscribe(final RequestHandle requestHandle) throws Exception {

            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable getRx(final String cacheTag, Class<T> clz) {
        return Observable.create(new Subscribable() {
            @Override
            public void subscribe(final RequestHandle subscriber) throws Exception {
            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable getStockCache(String cacheTag, Class<T> clz) {
        // For cacheTag "00700", a base-product build reads the key "PRODUCT_00700" and any other
        // build reads "UAT_00700".
        return getRx(BaseApplication.isBaseProduct ? CACHETAG_PRODUCT + cacheTag : CacheTag_UAT + cacheTag, clz);
    }

    public static HashMap<String, Boolean> stockHasWLNXMap = new HashMap<>();

    public void put(String cacheTag, String cacheString) {
    }

    public <T> void put(String cacheTag, Serializable serializable, final int version) {
    }

    public void putStockCache(String cacheTag, ResponseReportAndOL cache) {
    }

}
