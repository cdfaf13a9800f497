/*
 * Declares the navigation and data-loading contract that other modules reach through ARouter's
 * IProvider type, so they do not have to depend on the implementing module. Most methods take a
 * Context plus identifiers such as stock or block codes, ItemBaseInfo lists or a
 * RequestBlockSortInfo, and return void, so any effect comes from the implementation. Many names
 * are overloaded, which lets callers leave out trailing arguments such as a type, position or
 * flag. Only MarketLogicGetBlockSortInfo hands data back, asynchronously through a ReqCallBack,
 * and getStockDetailsViewPagerActivityClass returns a Class object.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;

import java.util.ArrayList;
import io.reactivex.disposables.Disposable;


/**
 * Extending IProvider lets ARouter locate and inject one implementation, so callers get it from
 * ARouter rather than constructing it, and that implementation must supply every method declared
 * here.
 */
public interface IQuotesRouter extends IProvider {
    void MarketViewKTUtilsStartStockMainActivityForSHZPType(Context mContext, String localStockCode, String localStockName);

    void F13MainActivityIntentMe(Context mContext, String localStockCode, String localStockName, int localZ);

    void RiskMagnifierActivityIntentMe(Context mContext, String stockCode);

    void ETFBlockRankActivityStartActivity(Context mContext, String strBlockCode, String strBlockName, String marketTypeStr);

    void StockDiscussActivityIntentMe(Context mContext, ItemBaseInfo stockBaseInfo);

    void FinanceDetailActivityStartActivity(Context mContext, String strStockCode, String strStockName, String bankid, String Stocktype);

    /**
     * This is one of four StockDetailsViewPagerActivityIntentMe overloads. This one and the
     * variant with a trailing type take a brokerId string, while the other two take an isCycle
     * flag instead.
     */
    void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, String brokerId,
                                               ArrayList<ItemBaseInfo> list);

    void SHChangeActivityStartActivity(Context mContext, String stockCode);

    /**
     * This is one of four ARKTrackActivityIntentMe overloads, which differ only in how many of
     * isAddTitle, type and position the caller supplies, down to a Context alone.
     */
    void ARKTrackActivityIntentMe(Context mContext, boolean isAddTitle, int type, int position);

    void IndustryFundFlowActivityIntentMe(Context mContext, int flowType, boolean singleFund);

    void MarketCallInCallOutActivityIntentMe(Context mContext, int type, int position);

    void ARKTrackActivityIntentMe(Context mContext, boolean isAddTitle, int type);

    void ARKTrackActivityIntentMe(Context mContext, int type);

    void ARKTradeMoreActivityIntentMe(Context context, String stockCode, int busType, int type);

    /**
     * It takes and returns nothing, so whatever it prepares is kept inside the implementation. The
     * same holds for the Context-free getters such as
     * NorthSouthTrackAPIServiceGetNorthSouthStockList and the ARKUtils list methods.
     */
    void initODSServer();

    /**
     * sh is a boxed Boolean, so null is a legal argument at the language level, and how it is
     * treated depends on the implementation.
     */
    void MarketSHZPRankActivityIntentMe(Context mContext, Boolean sh, String blocktype, String title, int index);

    /**
     * This is one of three BrokerChangeActivityIntentMe overloads, which take either nothing
     * beyond the Context, a broker id, or a block code with a broker type.
     */
    void BrokerChangeActivityIntentMe(Context mContext);

    void StockBrokerHoldListActivityIntentMe(Context mContext, ItemBaseInfo stockBaseInfo, String directionStr, String brokerName);

    void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, ArrayList<ItemBaseInfo> brokerList, boolean isCycle);

    void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, ArrayList<ItemBaseInfo> brokerList, boolean isCycle, int type);

    /**
     * This is one of five StockRankActivityIntentMe overloads. The two that take marketType and
     * customizeTitle differ only by the trailing isResetRankType flag.
     */
    void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode);

    /**
     * ClassNotFoundException is checked, so every caller must catch or rethrow it for the case
     * where the activity class cannot be resolved.
     */
    Class<?> getStockDetailsViewPagerActivityClass() throws ClassNotFoundException ;

    void StockDetailsViewPagerActivityIntentMe(Context mContext, int position, String brokerId,
                                               ArrayList<ItemBaseInfo> list, int type);

    void ARKGatherListActivityIntentMe(Context mContext);

    void StockInternationaleActivityIntentMe(Context mContext, String strTitle, RequestBlockSortInfo sortInfo, String blockCode, String marketTypeStr);

    void MarketBlockGaiNianListActivityIntentMe(Context mContext, String strBlockCode, String strBlockName, String marketTypeStr, String sortBlockName);

    void US13FBrokerHoldDetailActivityIntentMe(Context mContext, ItemBaseInfo stockBaseInfo, String directionStr, String brokerName);

    void BrokerChangeActivityIntentMe(Context mContext, String blockCode, int broketype);

    void ARKStockHoldFenJieActivityIntentMe(Context mContext);

    void StockRankSGTActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, String typeName);

    void TradeDetailActivityNewStartActivity(Context mContext, ItemBaseInfo stockBaseInfo, ItemReport mReport, float mProvinceRank, int status, int position);

    void TradeDetailActivity2StartActivity(Context mContext, ItemBaseInfo stockBaseInfo, float mProvinceRank, int status,int position);

    void BrokerChangeActivityIntentMe(Context mContext, String mBrokerId);

    void MarketA50ActivityIntentMe(Context mContext);

    void NorthSouthTrackAPIServiceGetNorthSouthStockList();

    void StockDetailsViewPagerActivityIntentMeForBWActivity(Context mContext, int position, ArrayList<ItemBaseInfo> showStockList);

    void MarketCallInCallOutActivityIntentMe(Context mContext, int index);

    void ARKUtilsGetArkStockList();

    void ARKUtilsGetArkFundList();

    void MarketViewKTUtilsSetSHZP_Current_Type(int type);

    void TradeDetailActivityNewStartActivity(Context mContext, ItemBaseInfo stockBaseInfo, ItemReport mReport, float mProvinceRank, int status, int position, boolean isETF);

    void IndustryFundFlowActivityIntentMe(Context context, boolean isBlack);

    /**
     * isAddTitle is a boxed Boolean, so a caller may pass null, unlike the primitive isAddTitle in
     * ARKTrackActivityIntentMe.
     */
    void CryptoETFMainActivityIntentMe(Context mContext, Boolean isAddTitle);

    void WarrantCBBCActivityIntentMe(Context mContext, String selectedetfcode);

    void WarrantCBBCActivityIntentMe(Context mContext, String selectedetfcode, int type);

    void WarrantCBBCActivityIntentMeNewTask(Context mContext, String selectedetfcode, int type);

    void ARKTrackActivityIntentMe(Context mContext);

    void F13MainActivityIntentMe(Context mContext, String localStockCode, String localStockName);

    void MarketNorthSouthHoldPositionActivityIntentMe(Context mContext, int index);

    void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, boolean isNeedBuy);

    void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, int marketType, String customizeTitle, boolean isNeedLoadData);

    void StockRankActivityIntentMe(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, int marketType, String customizeTitle, boolean isNeedLoadData, boolean isResetRankType);

    void StockRankActivityIntentToKCB(Context context);

    void StockRankActivityIntentMe(Context context, String title, RequestBlockSortInfo sortInfo, String blockCode, boolean isHK, boolean isKCB);

    void startNewRankActivity(Context mContext, String title, RequestBlockSortInfo sortInfo, String blockCode, int blocktype, String description, boolean isAddTitle, boolean typeIsValues);

    /**
     * It returns the Rx Disposable for the request, so the caller can dispose of it, for example
     * when its screen goes away. The ResponseBlockSortInfo arrives through the callback rather
     * than as a return value.
     */
    Disposable MarketLogicGetBlockSortInfo(Context context, RequestBlockSortInfo request,final ReqCallBack<ResponseBlockSortInfo> callback );

}
