/*
 * Static facade: each method gets the router, then forwards its arguments unchanged, or does
 * nothing when no router is registered. getRouter caches the first non-null lookup in a static
 * field. A null lookup is not cached, so later calls ask ServiceLocator again until a router
 * appears. Only getApTypeByStockId returns a value.
 */
package com.velverio.market.service;

import android.app.Activity;
import android.content.Context;

import com.velverio.market.module.newstock.model.NewStockHomeInfo;

import unnamed.ServiceLocator;

/**
 * 非核心模块（新股竞猜、比赛、趋势等）的路由入口。做法同 BaseRouteService：从 ServiceLocator 取
 * {@link INonCoreRouter}，取到后缓存并转发；取不到时调用被丢弃，有返回值的方法返回默认值。
 */
public class NonCoreRouteService {

    /**
     * 由非核心模块实现并注册到 ServiceLocator
     */
    public interface INonCoreRouter {
        void getJWT();

        void startGuessChangeScattergramActivity(NewStockHomeInfo.DataBean dataBean);

        void judgeWhere2GuessChangeGo(Context context, NewStockHomeInfo.DataBean dataBean);

        void showAwardDialog(Activity activity, String content, String extras);

        void startTrendActivity(String market, int type);

        int getApTypeByStockId(String stockCode);

        void startContestDetailActivity();

        void startGuessChangeIndexActivity();
    }

    private static INonCoreRouter iNonCoreRouter;

    private static INonCoreRouter getRouter() {
        // Once found, the router is kept for the life of the process; a router registered later in
        // ServiceLocator is not picked up.
        if (iNonCoreRouter == null) {
            iNonCoreRouter = ServiceLocator.getInstance().getService(INonCoreRouter.class);
        }
        return iNonCoreRouter;
    }

    public static void getJWT() {
        // The router is read once into a local, so the null check and the call use the same
        // object; every forwarding method below follows this pattern.
        INonCoreRouter router = getRouter();
        if (router != null) {
            router.getJWT();
        }
    }

    public static void startGuessChangeScattergramActivity(NewStockHomeInfo.DataBean dataBean) {
        INonCoreRouter router = getRouter();
        if (router != null) {
            router.startGuessChangeScattergramActivity(dataBean);
        }
    }

    public static void judgeWhere2GuessChangeGo(Context context, NewStockHomeInfo.DataBean dataBean) {
        INonCoreRouter router = getRouter();
        if (router != null) {
            router.judgeWhere2GuessChangeGo(context, dataBean);
        }
    }

    public static void showAwardDialog(Activity activity, String content, String extras) {
        INonCoreRouter router = getRouter();
        if (router != null) {
            router.showAwardDialog(activity, content, extras);
        }
    }

    /**
     * The market and the type are passed through as given; nothing here checks them.
     */
    public static void startTrendActivity(String market, int type) {
        INonCoreRouter router = getRouter();
        if (router != null) {
            router.startTrendActivity(market, type);
        }
    }

    /**
     * 取不到模块时返回 0（未知类型）
     */
    public static int getApTypeByStockId(String stockCode) {
        INonCoreRouter router = getRouter();
        if (router != null) {
            // The router's value is returned as it is, including 0, so a caller cannot tell a
            // found router's 0 from a missing router.
            return router.getApTypeByStockId(stockCode);
        }
        return 0;
    }

    public static void startContestDetailActivity() {
        INonCoreRouter router = getRouter();
        if (router != null) {
            router.startContestDetailActivity();
        }
    }

    public static void startGuessChangeIndexActivity() {
        INonCoreRouter router = getRouter();
        if (router != null) {
            router.startGuessChangeIndexActivity();
        }
    }
}
