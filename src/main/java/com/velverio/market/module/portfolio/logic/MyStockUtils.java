/*
 * Keeps process-wide static caches of per-stock quote data and provides helpers for the watchlist
 * screen. Report-and-OL responses live in one map whose reads and writes lock on the map itself,
 * and writes run on an IO scheduler. Simple OL beans live in a second map that is accessed without
 * locking. Both getters return a fresh empty object instead of null when nothing is cached. The
 * other helpers count codes by market, pick which list entries to request from the saved country
 * flag, the US data permission and the anpan trade window, format large numbers with unit
 * suffixes, open the risk page after a login check, and flash a row background when the price
 * changes.
 */
package com.velverio.market.module.portfolio.logic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.watchlist.WatchListMarketStateUtils;
import com.evdevan.comm.service.watchlist.bean.MarketStateBean;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean;
import com.velverio.market.service.newstockService.MarketNewStockService;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LoginNavigator;
import unnamed.RequestHandle;
import unnamed.Subscribable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 缓存 report接口和 ol 推送的数据
 *
 **/
public class MyStockUtils {
    public static boolean isHasUpdateIndex;
    public static String currentSnapIndexCode;
    /**
     * Every read and write of this map locks on the map object itself. Any new access must do the
     * same, because saveReportOLCache writes to it from an IO thread and HashMap has no locking of
     * its own.
     */
    public static HashMap<String, ResponseReportAndOL> cacheSnapIndexReportAndOL = new HashMap<>();
    /**
     * The three simple-OL helpers below read and write this map directly, with no lock.
     */
    public static HashMap<String, MyStockSimpleOlBean> cacheMyStockSimpleOlMap = new HashMap<>();

    public static Map<String, ItemBaseInfo> itemBaseInfoMap = new HashMap<>();

    public static double stockNameParentWeight = 0.33;
    public static double stockNameWeight = 0.32;
    public static double stockXJWeight = 0.23;
    public static double stockZDFWeight = 0.23;

    //数字货币特别处理
    public static double stockNameParentWeight_Crypto = 0.39;
    public static double stockNameWeight_Crypto = 0.39;
    public static double stockXJWeight_Crypto = 0.27;
    public static double stockZDFWeight_Crypto = 0.23;

    public static double FlowstockNameParentWeight = 0.28;
    public static double FlowCJEWeight = 0.24;

    private MyStockUtils() {
    }

    /**
     * Uses the holder idiom: the single instance is created when InstanceHolder is first loaded,
     * and the JVM does that class loading thread-safely on the first call.
     */
    public static MyStockUtils getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private final static MyStockUtils instance = new MyStockUtils();

        private InstanceHolder() {
        }

        public static MyStockUtils getInstance() {
            return instance;
        }
    }

    /**
     * The lookup runs under the map lock, but the empty default is built outside it. On a miss the
     * new ResponseReportAndOL is not stored, so edits to it are lost unless they are passed to
     * saveReportOLCache.
     */
    public static ResponseReportAndOL getReportOLCache(String stockCode) {
        ResponseReportAndOL reportAndOL;
        synchronized (cacheSnapIndexReportAndOL) {
            reportAndOL = cacheSnapIndexReportAndOL.get(stockCode);
        }
        if (reportAndOL == null) {
            reportAndOL = new ResponseReportAndOL();
        }
        return reportAndOL;
    }

    public static boolean isSimpleOlCache(String stockCode) {
        return cacheMyStockSimpleOlMap.containsKey(stockCode);
    }

    public static void saveMyStockSimpleOLCache(String stockCode, MyStockSimpleOlBean myStockSimpleOlBean) {
        cacheMyStockSimpleOlMap.put(stockCode, myStockSimpleOlBean);
    }

    /**
     * On a miss this returns a new bean that is not stored, so call isSimpleOlCache to tell a real
     * entry from this default.
     */
    public static MyStockSimpleOlBean getMyStockSimpleOlCache(String stockCode) {
        MyStockSimpleOlBean myStockSimpleOlBean = cacheMyStockSimpleOlMap.get(stockCode);
        if (myStockSimpleOlBean == null) {
            myStockSimpleOlBean = new MyStockSimpleOlBean();
        }
        return myStockSimpleOlBean;
    }


    /**
     * The put runs later on an IO thread, so a getReportOLCache right after this call can still
     * see the old entry or the empty default.
     */
    public static void saveReportOLCache(final String stockCode, final ResponseReportAndOL reportAndOL) {
        Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle requestHandle) throws Exception {
                synchronized (cacheSnapIndexReportAndOL) {
                    cacheSnapIndexReportAndOL.put(stockCode, reportAndOL);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns true when either the A-share or the Hong Kong flag is open in the state bean built
     * from PortfolioLogic.states. Any other market is ignored.
     */
    public static boolean isAAndHKMarketOpen() {
        PortfolioLogic portfolioLogic = PortfolioLogic.getInstance(BaseApplication.baseContext);
        MarketStateBean marketStateBean = WatchListMarketStateUtils.INSTANCE.getMarketStateBean(portfolioLogic.states);
        return marketStateBean.isAOpen || marketStateBean.isHKOpen;
    }


    /**
     * The three market tests are OR-ed, so a code that matches several enabled flags is still
     * counted once. Example: HK=true and the others false, with a list of three codes of which two
     * are HK, gives 2.
     */
    public static int getStickCodeCountByMarket(boolean HK, boolean GW, boolean A, CopyOnWriteArrayList<String> stockCodes) {

        int count = 0;

        for (int i = 0; i < stockCodes.size(); i++) {

            String stockCode = stockCodes.get(i);

            if ((GW && ReportBase.isGW(stockCode)) || (HK && ReportBase.isHK(stockCode)) || (A && ReportBase.isChinaMarket(stockCode))) {
                count++;
            }
        }

        return count;
    }

    /**
     * The market flags come from one sample code, so the count covers every listed code in the
     * same market or markets as that code, the sample itself included if it is in the list.
     */
    public static int getStickCodeCountByMarket(String stockCode, CopyOnWriteArrayList<String> stockCodes) {
        boolean HK = ReportBase.isHK(stockCode) ? true : false;
        boolean A = ReportBase.isChinaMarket(stockCode) ? true : false;
        boolean GW = ReportBase.isGW(stockCode) ? true : false;
        return getStickCodeCountByMarket(HK, GW, A, stockCodes);
    }


    /**
     * Appends three index entries in a fixed order. Their codes are the same ones that
     * setHttpRequestCodeNoOpenState always appends.
     */
    public static void initMyStockBottomIndex(Context context, ArrayList<SnapIndex> snapIndixes) {

        snapIndixes.add(new SnapIndex(context.getResources().getString(R.string.heng_sheng), "EHSI"));
        snapIndixes.add(new SnapIndex(context.getResources().getString(R.string.guo_qi), "EHSCEI"));
        snapIndixes.add(new SnapIndex(context.getResources().getString(R.string.heng_sheng_keji), "EHSTEC"));
    }

    /**
     * Filters on the first letter of the code. A, B and C codes are kept only when the saved
     * country flag equals CN, ignoring case. E codes are always kept. N codes are kept only when
     * US market data may be shown. Codes with any other first letter are dropped. A null list
     * skips filtering, and the result still holds the index codes.
     */
    public static ArrayList<StockInList> setHttpRequestCodeNoOpenState(ArrayList<StockInList> stockInLists, int snapMarketState) {
        ArrayList<StockInList> stockInListsRet = new ArrayList<>();

        String country = JYB_User.getInstance(BaseApplication.baseContext).getString("flag_market_country", "");

        if (stockInLists != null) {
            for (StockInList stockInList : stockInLists) {
                String stockCode = stockInList.m_code;
                // Codes of two characters or fewer are skipped in this pass.
                if (stockCode.length() > 2) {
                    if (stockCode.startsWith("A") || stockCode.startsWith("B") || stockCode.startsWith("C")) {
                        if (!TextUtils.isEmpty(country) && country.equalsIgnoreCase("CN")) {
                            stockInListsRet.add(stockInList);
                        }
                    } else if (stockCode.startsWith("E")) {
                        stockInListsRet.add(stockInList);
                    } else if (stockCode.startsWith("N")) {
                        boolean isCanShowUSMarketData = MarketDataAuthorityControl.isCanShowUSMarketData() ? true : false;
                        if (isCanShowUSMarketData) {
                            stockInListsRet.add(stockInList);
                        }
                    } else if (stockCode.startsWith("E") && (stockInList.m_type.equals("F") && snapMarketState == 1)) {
                        stockInListsRet.add(stockInList);
                    }

                }
            }
        }

        // During anpan trade time, codes in MarketNewStockService.anPanStocks that are also in the
        // input are added, but only when snapMarketState is 1. An entry that contains() already
        // finds in the result is not added a second time.
        if (JDate.isAnpanTradeTime() && MarketNewStockService.anPanStocks != null && !MarketNewStockService.anPanStocks.isEmpty()) {
            for (String stock_code : MarketNewStockService.anPanStocks) {
                if (stockInLists != null) {
                    for (StockInList stockInList : stockInLists) {
                        if (stockInList.m_code.equals(stock_code) && snapMarketState == 1) {
                            if (!stockInListsRet.contains(stockInList)) {
                                stockInListsRet.add(stockInList);
                                LogUtil.e("anpan66", "自动添加暗盘to socket =" + stock_code);
                            }
                        }
                    }
                }
            }
        }


        // These three index codes are appended after all filtering, so they are requested whatever
        // the country or permission. The second constructor argument is null.
        stockInListsRet.add(new StockInList("EHSI", null));
        stockInListsRet.add(new StockInList("EHSCEI", null));
        stockInListsRet.add(new StockInList("EHSTEC", null));

        return stockInListsRet;
    }

    /**
     * Returns "--" for empty, "--" or "0" input. A string that is not a number makes the
     * BigDecimal constructor throw NumberFormatException. Otherwise the fraction is cut off, not
     * rounded, and the number of integer digits picks the unit. Nine or more digits are divided by
     * 100000000, five to eight by 10000, and fewer are left as they are. For stocks, the suffix
     * depends on whether the code belongs to the China market.
     */
    public static String formatBigNum(Context context, String bigNum, boolean isStock, String stockCode) {
        if (TextUtils.isEmpty(bigNum)) {
            return "--";
        }
        if (bigNum.equals("--") || bigNum.equals("0")) {
            return "--";
        }

        bigNum = bigNum.concat("");

        BigDecimal bigDecimal = new BigDecimal(bigNum);
        String big = bigDecimal.toPlainString();

        // Checking index > 0 is enough, because toPlainString writes a leading zero and never
        // starts with a dot: "0.5" becomes "0".
        int index = big.indexOf(".");
        if (index > 0) {
            big = big.substring(0, index);
        }

        int count = big.length();
        // The minus sign is not counted, so negative values use the same digit thresholds as
        // positive ones.
        if (big.startsWith("-")) {
            count -= 1;
        }

        if (count >= 9) {

            BigDecimal bigtoZY = new BigDecimal(big);
            BigDecimal big100000000 = new BigDecimal(100000000);

            // Example: "250000000" has 9 digits, and 250000000 / 100000000 gives 2.5. The value is
            // rounded HALF_UP to three places, and the "0.00" pattern then shows "2.50".
            float formateValue = bigtoZY.divide(big100000000, MathContext.DECIMAL32).setScale(3, RoundingMode.HALF_UP).floatValue();

            DecimalFormat df = new DecimalFormat();
            String style = "0.00";
            df.applyPattern(style);
            if (isStock) {
                if (ReportBase.isChinaMarket(stockCode)) {
                    return df.format(formateValue) + context.getResources().getString(R.string.base_bilion_shou);
                }
                return df.format(formateValue) + context.getResources().getString(R.string.base_bilion_gu);
            } else {
                return df.format(formateValue) + context.getResources().getString(R.string.base_bilion);
            }
        } else if (count >= 5) {

            BigDecimal bigtoWAN = new BigDecimal(big);
            BigDecimal bigwan = new BigDecimal(10000);

            // Example: "12345" has 5 digits, and 12345 / 10000 gives 1.2345. HALF_UP to two places
            // gives 1.23, which is formatted as "1.23".
            float formateValue = bigtoWAN.divide(bigwan, MathContext.DECIMAL32).setScale(2, RoundingMode.HALF_UP).floatValue();

            DecimalFormat df = new DecimalFormat();
            String style = "0.00";
            df.applyPattern(style);
            if (isStock) {
                if (ReportBase.isChinaMarket(stockCode)) {
                    return df.format(formateValue) + context.getResources().getString(R.string.base_milion_shou);
                }
                return df.format(formateValue) + context.getResources().getString(R.string.base_milion_gu);
            } else {
                return df.format(formateValue) + context.getResources().getString(R.string.base_milion);
            }
        } else {
            // Below five digits the cut-off integer string is returned as it is, with a unit
            // suffix added only for stocks.
            if (isStock) {
                if (ReportBase.isChinaMarket(stockCode)) {
                    return big + context.getResources().getString(R.string.base_shou);
                }
                return big + context.getResources().getString(R.string.trade_gu);
            } else {
                return big;
            }
        }
    }

    /**
     * String.format fills the three %s in order: the user id, the session, and the HK watchlist
     * codes from buildHKMyStock. The URL is then handed to the route service, and a click event is
     * logged.
     */
    public void dealJump2RiskMagnifier(Context context) {
        String url = String.format(BaseConfig.RISK_MAGNIFIER + "/daily-report?uid=%s&session=%s&risk_stock_codes=%s",
                String.valueOf(AccountUtils.getUserId(context)), String.valueOf(JybApiUtils
                        .getSession(context)), buildHKMyStock(context));

        BaseRouteService.RiskMagnifierActivityIntentMe(context, url);
        AnalyticSDKUtils.getInstance().traceEvent("clickRiskMagnifier", "clickWhich", "自选页");
    }

    /**
     * Each HK code in the watchlist loses its first character, and the rest is joined with commas.
     * For example, "X123" and "X456" give "123,456". An empty watchlist, or one with no HK codes,
     * gives an empty string.
     */
    private String buildHKMyStock(Context context) {
        CopyOnWriteArrayList<String> myStockCodes = PortfolioLogic.getInstance(context).myStock;
        int count = myStockCodes.size();
        String risk_stock_codes = "";
        if (count == 0) {
            return risk_stock_codes;
        }

        for (String code : myStockCodes) {
            if (ReportBase.isHK(code)) {
                risk_stock_codes += code.substring(1).concat(",");
            }
        }
        // Only the trailing comma left by the loop is removed.
        if (!TextUtils.isEmpty(risk_stock_codes) && risk_stock_codes.contains(",")) {
            risk_stock_codes = risk_stock_codes.substring(0, risk_stock_codes.length() - 1);
        }
        return risk_stock_codes;
    }

    /**
     * A logged-in user goes straight to the risk page. Otherwise login starts with
     * MainTabActivity, an empty Intent and the value 4. Its listener body is empty, so the risk
     * page does not open after the login.
     */
    public void isNeedGotoRiskActivity(Context activityContext) {
        boolean isLogin = AccountUtils.isLogin(activityContext);
        if (isLogin) {
            dealJump2RiskMagnifier(activityContext);
        } else {
            LoginNavigator.startLoginWithListener(activityContext, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isLogin) {

                }
            });
        }
    }

    public void startBgAnim(final float changeRate, final LinearLayout layout) {
        // The animation is skipped entirely when the saved FLAG_show_hzld_anim preference is
        // false. The preference defaults to true.
        final boolean hzld_anim = JYB_User.getInstance(BaseApplication.baseContext).getBoolean("FLAG_show_hzld_anim", true);
        if (!hzld_anim) {
            return;
        }
        // Fades the layout alpha from 1 to 0.2 over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", 1, 0.2f);
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The flash colour is set when the fade starts: red for a positive changeRate and
                // green for a negative one. A changeRate of exactly 0 leaves the current
                // background and only fades.
                if (changeRate > 0) {
                    layout.setBackgroundResource(R.drawable.skin_mystock_item_flash_red_bg);
                } else if (changeRate < 0) {
                    layout.setBackgroundResource(R.drawable.skin_mystock_item_flash_green_bg);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flash background is removed and full alpha restored when the fade ends.
                layout.setBackground(null);
                layout.setAlpha(1f);
            }
        });
        animator.start();
    }

}
