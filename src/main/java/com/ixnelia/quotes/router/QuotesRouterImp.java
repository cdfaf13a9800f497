/*
 * Routes other modules' requests into the quotes screens by name. Most interface methods pass a
 * class name, a starter method name and their arguments to call. call loads the class and asks
 * find for a public static method whose parameters take those arguments; box lets primitive
 * parameters match the boxed arguments. If no static method fits, call looks for the same method
 * on the object in the class's public static Companion field. Lookup and starter failures are
 * logged and give null. FinanceDetailActivityStartActivity, ARKTradeMoreActivityIntentMe and
 * initODSServer name their targets directly, and getStockDetailsViewPagerActivityClass passes its
 * ClassNotFoundException on.
 */
package com.ixnelia.quotes.router;

import android.content.Context;

import com.evdevan.comm.moduleconfig.IQuotesRouter;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * The quotes module's router (IQuotesRouter) that BaseRouteService looks up through the service
 * locator. Each call goes to the static starter of the screen or helper its name gives
 * (ScreenNameMethod -> ScreenName.method, static or on the Kotlin companion), so the other modules
 * need no compile dependency on the quotes screens. A screen that is not in the build is logged
 * and skipped.
 */
public class QuotesRouterImp implements IQuotesRouter {

    /**
     * Tag of every log line that call writes when a route cannot be made.
     */
    private static final String TAG = "QuotesRouterImp";
    /**
     * Package prefixes joined to a simple class name, as in Q + "RiskMagnifierActivity"; a class
     * outside that package is reported by call as not in the build.
     */
    private static final String Q = "com.ixnelia.quotes.quotes.activity.";
    private static final String STOCK = "com.ixnelia.quotes.stock.activity.";
    private static final String ARK = "com.ixnelia.quotes.ark.activity.";

    /**
     * Returns the starter's result: null for a void starter and null on every caught failure, each
     * logged with the class and the method.
     */
    private static Object call(String className, String method, Object... args) {
        try {
            Class<?> c = Class.forName(className);
            // Static methods are tried first, so a Kotlin starter marked @JvmStatic, which exists
            // both on the class and on its companion, runs as the static copy.
            Method m = find(c, method, args, true);
            if (m != null) {
                return m.invoke(null, args);
            }
            // getField throws NoSuchFieldException when the class has no public Companion; that
            // lands in the last catch and is logged with the class and method.
            Field companion = c.getField("Companion");
            // Companion is a static field, so it is read with no receiver.
            Object target = companion.get(null);
            m = find(target.getClass(), method, args, false);
            if (m != null) {
                return m.invoke(target, args);
            }
            LogUtil.e(TAG, "no " + method + " in " + className);
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, "not in the build: " + className);
        } catch (java.lang.reflect.InvocationTargetException e) {
            LogUtil.e(TAG, className + "." + method + ": " + e.getCause());
        } catch (Exception e) {
            LogUtil.e(TAG, className + "." + method + ": " + e);
        }
        return null;
    }

    /**
     * Picks the first public method of c, inherited ones included, with this name, this
     * static-ness and one parameter per argument, where each argument fits its parameter.
     * getMethods gives no fixed order, so when two overloads both fit, the one that runs is not
     * fixed.
     */
    private static Method find(Class<?> c, String name, Object[] args, boolean isStatic) {
        for (Method m : c.getMethods()) {
            if (!m.getName().equals(name) || Modifier.isStatic(m.getModifiers()) != isStatic
                    || m.getParameterTypes().length != args.length) {
                continue;
            }
            boolean fits = true;
            Class<?>[] types = m.getParameterTypes();
            for (int i = 0; i < args.length && fits; i++) {
                // A null fits any object parameter but no primitive one; a non-null argument must
                // be an instance of the parameter's boxed type. Example: (Context, "00700", 3)
                // fits intentMe(Context, String, int), since the int slot boxes to Integer and the
                // 3 arrives as an Integer.
                fits = args[i] == null ? !types[i].isPrimitive() : box(types[i]).isInstance(args[i]);
            }
            if (fits) {
                return m;
            }
        }
        return null;
    }

    /**
     * Gives the wrapper class for a primitive parameter type, because the varargs arrive boxed;
     * Method.invoke unboxes them again. Primitives not listed here (char, byte, short) map to
     * Object, which every non-null argument fits.
     */
    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        return Object.class;
    }

    @Override
    public void MarketViewKTUtilsStartStockMainActivityForSHZPType(Context mContext, String localStockCode, String localStockName) {
        call("com.ixnelia.quotes.quotes.utils.MarketViewKTUtils", "startStockMainActivityForSHZPType", mContext, localStockCode, localStockName);
    }

    @Override
    public void F13MainActivityIntentMe(Context mContext, String localStockCode, String localStockName, int localZ) {
        call("com.ixnelia.quotes.US13F.activity.US13FMainActivity", "intentMe", mContext, localStockCode, localStockName, localZ);
    }

    @Override
    public void RiskMagnifierActivityIntentMe(Context mContext, String stockCode) {
        call(Q + "RiskMagnifierActivity", "intentMe", mContext, stockCode);
    }

    @Override
    public void ETFBlockRankActivityStartActivity(Context mContext, String strBlockCode, String strBlockName, String marketTypeStr) {
        call(Q + "ETFBlockRankActivity", "start", mContext, strBlockCode, strBlockName, marketTypeStr);
    }

    @Override
    public void StockDiscussActivityIntentMe(Context mContext, ItemBaseInfo stockBaseInfo) {
        call(Q + "StockDiscussActivity", "launch", mContext, stockBaseInfo);
    }

    @Override
    public void FinanceDetailActivityStartActivity(Context mContext, String strStockCode, String strStockName, String bankid, String Stocktype) {
        // Called directly rather than through call, so this route needs FinanceDetailActivity at
        // compile time, and anything that activity throws reaches the caller.
        com.ixnelia.quotes.stock.finance.ui.FinanceDetailActivity.launch(mContext, strStockCode, strStockName, bankid, Stocktype);
    }

    @Override
    public void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, String brokerId, ArrayList<ItemBaseInfo> list) {
        call(STOCK + "StockDetailsViewPagerActivity", "intentMe", mContext, position, brokerId, list);
    }

    @Override
    public void SHChangeActivityStartActivity(Context mContext, String stockCode) {
        call(Q + "SHChangeActivity", "start", mContext, stockCode);
    }

    @Override
    public void ARKTrackActivityIntentMe(Context mContext, boolean isAddTitle, int type, int position) {
        // The two routes with isAddTitle both reach ARKTrackActivity.intentMe, and find tells them
        // apart by argument count; the routes taking only a type or only a context go to
        // ARKMainActivity instead.
        call(ARK + "ARKTrackActivity", "intentMe", mContext, isAddTitle, type, position);
    }

    @Override
    public void IndustryFundFlowActivityIntentMe(Context mContext, int flowType, boolean singleFund) {
        // flowType and singleFund arrive as Integer and Boolean; the other
        // IndustryFundFlowActivityIntentMe reaches the same starter name with two arguments, and
        // find separates the two by count.
        call(Q + "IndustryFundFlowActivity", "intentMe", mContext, flowType, singleFund);
    }

    @Override
    public void MarketCallInCallOutActivityIntentMe(Context mContext, int type, int position) {
        call(Q + "MarketCallInCallOutActivity", "intentMe", mContext, type, position);
    }

    @Override
    public void ARKTrackActivityIntentMe(Context mContext, boolean isAddTitle, int type) {
        call(ARK + "ARKTrackActivity", "intentMe", mContext, isAddTitle, type);
    }

    @Override
    public void ARKTrackActivityIntentMe(Context mContext, int type) {
        call(ARK + "ARKMainActivity", "intentMe", mContext, type);
    }

    @Override
    public void ARKTradeMoreActivityIntentMe(Context context, String stockCode, int busType, int type) {
        // the daily trades page has no starter of its own and reads no extras: started by its class
        context.startActivity(new android.content.Intent(context, com.ixnelia.quotes.ark.activity.ARKTradeMoreActivity.class));
    }

    @Override
    public void initODSServer() {
        // Called directly on the socket manager's singleton; nothing is resolved by name here.
        com.ixnelia.option.core.socket.ODSSocketClientManager.INSTANCE.initODSServer();
    }

    @Override
    public void MarketSHZPRankActivityIntentMe(Context mContext, Boolean sh, String blocktype, String title, int index) {
        // sh is already a Boolean object; a null sh fits only a starter whose slot is not a
        // primitive boolean, otherwise no method fits and the route is only logged.
        call(Q + "MarketSHZPRankActivity", "intentMe", mContext, sh, blocktype, title, index);
    }

    @Override
    public void BrokerChangeActivityIntentMe(Context mContext) {
        call(Q + "BrokerChangeActivity", "start", mContext);
    }

    @Override
    public void StockBrokerHoldListActivityIntentMe(Context mContext, ItemBaseInfo stockBaseInfo, String directionStr, String brokerName) {
        call(STOCK + "StockBrokerHoldListActivity", "intentMe", mContext, stockBaseInfo, directionStr, brokerName);
    }

    @Override
    public void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, ArrayList<ItemBaseInfo> brokerList, boolean isCycle) {
        // StockDetailsViewPagerActivity.intentMe is reached from two routes with four arguments
        // and two with five; find tells each pair apart by argument type, since brokerId is a
        // String where brokerList is an ArrayList, and list is an ArrayList where isCycle is a
        // Boolean.
        call(STOCK + "StockDetailsViewPagerActivity", "intentMe", mContext, position, brokerList, isCycle);
    }

    @Override
    public void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, ArrayList<ItemBaseInfo> brokerList, boolean isCycle, int type) {
        call(STOCK + "StockDetailsViewPagerActivity", "intentMe", mContext, position, brokerList, isCycle, type);
    }

    @Override
    public void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode) {
        // StockRankActivity is reached through starters named launch, launchMore,
        // launchWithSocket, intentMe and startNewRankActivity; find separates the intentMe routes
        // by count, six or eight arguments.
        call(Q + "StockRankActivity", "launch", mContext, title, sortInfo, blockCode);
    }

    @Override
    public Class<?> getStockDetailsViewPagerActivityClass() throws ClassNotFoundException {
        // Unlike the routes, this lets ClassNotFoundException reach the caller when the detail
        // pager is not in the build.
        return Class.forName(STOCK + "StockDetailsViewPagerActivity");
    }

    @Override
    public void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, String brokerId, ArrayList<ItemBaseInfo> list, int type) {
        call(STOCK + "StockDetailsViewPagerActivity", "intentMe", mContext, position, brokerId, list, type);
    }

    @Override
    public void ARKGatherListActivityIntentMe(Context mContext) {
        call(ARK + "ARKGatherListActivity", "intentMe", mContext);
    }

    @Override
    public void StockInternationaleActivityIntentMe(Context mContext, String strTitle, RequestBlockSortInfo sortInfo, String blockCode, String marketTypeStr) {
        call(Q + "StockInternationaleActivity", "launch", mContext, strTitle, sortInfo, blockCode, marketTypeStr);
    }

    @Override
    public void MarketBlockGaiNianListActivityIntentMe(Context mContext, String strBlockCode, String strBlockName, String marketTypeStr, String sortBlockName) {
        call(Q + "MarketBlockGaiNianListActivity", "intentMe", mContext, strBlockCode, strBlockName, marketTypeStr, sortBlockName);
    }

    @Override
    public void US13FBrokerHoldDetailActivityIntentMe(Context mContext, ItemBaseInfo stockBaseInfo, String directionStr, String brokerName) {
        call("com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity", "intentMe", mContext, stockBaseInfo, directionStr, brokerName);
    }

    @Override
    public void BrokerChangeActivityIntentMe(Context mContext, String blockCode, int broketype) {
        call(Q + "BrokerChangeActivity", "startWithPageAndType", mContext, blockCode, broketype);
    }

    @Override
    public void ARKStockHoldFenJieActivityIntentMe(Context mContext) {
        call(ARK + "ARKStockHoldFenJieActivity", "intentMe", mContext);
    }

    @Override
    public void StockRankSGTActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, String typeName) {
        call(Q + "StockRankSGTActivity", "launchWithSort", mContext, title, sortInfo, blockCode, typeName);
    }

    @Override
    public void TradeDetailActivityNewStartActivity(Context mContext, ItemBaseInfo stockBaseInfo, ItemReport mReport, float mProvinceRank, int status, int position) {
        // mProvinceRank arrives as a Float and fits the starter's float slot through box; a double
        // slot would not fit, because a Float is not a Double.
        call(Q + "TradeDetailActivityNew", "startTradeDetail", mContext, stockBaseInfo, mReport, mProvinceRank, status, position);
    }

    @Override
    public void TradeDetailActivity2StartActivity(Context mContext, ItemBaseInfo stockBaseInfo, float mProvinceRank, int status, int position) {
        call(Q + "TradeDetailActivity2", "start", mContext, stockBaseInfo, mProvinceRank, status, position);
    }

    @Override
    public void BrokerChangeActivityIntentMe(Context mContext, String mBrokerId) {
        call(Q + "BrokerChangeActivity", "startWithPage", mContext, mBrokerId);
    }

    @Override
    public void MarketA50ActivityIntentMe(Context mContext) {
        call(Q + "MarketA50Activity", "intentMe", mContext);
    }

    @Override
    public void NorthSouthTrackAPIServiceGetNorthSouthStockList() {
        call("unnamed.NorthSouthTrackAPIService", "getNorthSouthStockList");
    }

    @Override
    public void StockDetailsViewPagerActivityIntentMeForBWActivity(Context mContext, int position, ArrayList<ItemBaseInfo> showStockList) {
        call(STOCK + "StockDetailsViewPagerActivity", "intentMeForBWActivity", mContext, position, showStockList);
    }

    @Override
    public void MarketCallInCallOutActivityIntentMe(Context mContext, int index) {
        call(Q + "MarketCallInCallOutActivity", "intentMe", mContext, index);
    }

    @Override
    public void ARKUtilsGetArkStockList() {
        call("unnamed.ArkDataCache", "loadArkStockList");
    }

    @Override
    public void ARKUtilsGetArkFundList() {
        call("unnamed.ArkDataCache", "loadArkFundList");
    }

    @Override
    public void MarketViewKTUtilsSetSHZP_Current_Type(int type) {
        call("com.ixnelia.quotes.quotes.utils.MarketViewKTUtils", "setSHZP_Current_Type", type);
    }

    @Override
    public void TradeDetailActivityNewStartActivity(Context mContext, ItemBaseInfo stockBaseInfo, ItemReport mReport, float mProvinceRank, int status, int position, boolean isETF) {
        // The isETF version uses a starter name of its own, so find never weighs it against
        // startTradeDetail.
        call(Q + "TradeDetailActivityNew", "startTradeDetailWithSource", mContext, stockBaseInfo, mReport, mProvinceRank, status, position, isETF);
    }

    @Override
    public void IndustryFundFlowActivityIntentMe(Context context, boolean isBlack) {
        call(Q + "IndustryFundFlowActivity", "intentMe", context, isBlack);
    }

    @Override
    public void CryptoETFMainActivityIntentMe(Context mContext, Boolean isAddTitle) {
        call("com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivity", "intentMe", mContext, isAddTitle);
    }

    @Override
    public void WarrantCBBCActivityIntentMe(Context mContext, String selectedetfcode) {
        call("com.ixnelia.quotes.quotes.warrant.WarrantCBBCActivity", "intentMe", mContext, selectedetfcode);
    }

    @Override
    public void WarrantCBBCActivityIntentMe(Context mContext, String selectedetfcode, int type) {
        call("com.ixnelia.quotes.quotes.warrant.WarrantCBBCActivity", "intentMe", mContext, selectedetfcode, type);
    }

    @Override
    public void WarrantCBBCActivityIntentMeNewTask(Context mContext, String selectedetfcode, int type) {
        // Same arguments as the route above but a different starter, launch, so the two never
        // compete in find.
        call("com.ixnelia.quotes.quotes.warrant.WarrantCBBCActivity", "launch", mContext, selectedetfcode, type);
    }

    @Override
    public void ARKTrackActivityIntentMe(Context mContext) {
        call(ARK + "ARKMainActivity", "intentMe", mContext);
    }

    @Override
    public void F13MainActivityIntentMe(Context mContext, String localStockCode, String localStockName) {
        call("com.ixnelia.quotes.US13F.activity.US13FMainActivity", "intentMe", mContext, localStockCode, localStockName);
    }

    @Override
    public void MarketNorthSouthHoldPositionActivityIntentMe(Context mContext, int index) {
        call(Q + "MarketNorthSouthHoldPositionActivity", "intentMe", mContext, index);
    }

    @Override
    public void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, boolean isNeedBuy) {
        call(Q + "StockRankActivity", "launchMore", mContext, title, sortInfo, blockCode, isNeedBuy);
    }

    @Override
    public void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, int marketType, String customizeTitle, boolean isNeedLoadData) {
        call(Q + "StockRankActivity", "launchWithSocket", mContext, title, sortInfo, blockCode, marketType, customizeTitle, isNeedLoadData);
    }

    @Override
    public void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, int marketType, String customizeTitle, boolean isNeedLoadData, boolean isResetRankType) {
        call(Q + "StockRankActivity", "intentMe", mContext, title, sortInfo, blockCode, marketType, customizeTitle, isNeedLoadData, isResetRankType);
    }

    @Override
    public void StockRankActivityIntentToKCB(Context context) {
        // the STAR Market list: the one starter that takes only a context and asks for the KCB ranking itself
        call(Q + "MarketStockNewRankActivity", "intentMe", context);
    }

    @Override
    public void StockRankActivityIntentMe(Context context, String title, RequestBlockSortInfo sortInfo, String blockCode, boolean isHK, boolean isKCB) {
        call(Q + "StockRankActivity", "intentMe", context, title, sortInfo, blockCode, isHK, isKCB);
    }

    @Override
    public void startNewRankActivity(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, int blocktype, String description, boolean isAddTitle, boolean typeIsValues) {
        call(Q + "StockRankActivity", "startNewRankActivity", mContext, title, sortInfo, blockCode, blocktype, description, isAddTitle, typeIsValues);
    }

    @Override
    public Disposable MarketLogicGetBlockSortInfo(Context context, RequestBlockSortInfo request, ReqCallBack<ResponseBlockSortInfo> callback) {
        // call returns null when the lookup or the starter fails, so this route then returns null
        // rather than a Disposable; a result of another type fails the cast with
        // ClassCastException.
        return (Disposable) call("unnamed.MarketLogic", "getBlockSortInfo", context, request, callback);
    }

    /**
     * Nothing to set up: each reflective route resolves its class only when it is called.
     */
    @Override
    public void init(Context context) {
    }
}
