/*
 * Static helpers for the new-stock screens: fee and profit arithmetic on subscription records,
 * parsing of margin-interest text shaped like "-10%(note)", and navigation to the subscribe and
 * placing-result web pages. All state is static and process-wide: the news bean list, a
 * subscribed-stock holder, and applyCount loaded from per-user preferences. The allotment check
 * runs setAnpanData, then getNewStockPlacingResult per dark-pool stock, then showApplyStockDialog
 * on the server reply, then gotoPlacingResult if the user confirms. gotoNewstockSubcribe uses the
 * cached subscribe URL, or fetches it from the ad list first.
 */
package com.velverio.market.module.newstock;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.NonCoreRouteService;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;
import com.velverio.market.service.newstockService.response.ResponsePlacingResult;
import com.velverio.market.service.response.ResponseNewStockAccountStockBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ResourceLinkRouter;
import unnamed.MarketTabConfig;

public class NewStockUtils {
    public static StockSubscribedBean mStockSubscribedBean;
    private static final String TAG = NewStockUtils.class.getSimpleName();
    /**
     * Written by getNewStockPlacingResult and read by getApplyCount; it is reset to 0 on every
     * query, so it only reflects the last stock queried.
     */
    private static int applyCount; //申购成功数量
    public static ArrayList<String> todayMarketCodeList = new ArrayList<>();
    public static double AIPOBook_SubscribeFee_DEFAULT = 100;
    /**
     * Defaults are used in calcutStockRevenue when a record's field is 0. For example, commission
     * 1.5 times Divide 0.001 charges 0.0015 of sales income. These fields are not final, so other
     * code can change them for every later calculation.
     */
    public static double AIPOBook_TradingCommission_DEFAULT = 1.5;
    public static double AIPOBook_TradingCommission_Divide = 0.1 / 100;
    public static double AIPOBook_HandleFee_DEFAULT = 1.00770;
    public static double AIPOBook_MarginInterest_DEFAULT = 0;

    /**
     * 申购人配号成功张数,默认为0
     */
    public static int getApplyCount() {
        return applyCount;
    }

    /**
     * Public and shared: addDataBean appends to it, including duplicates, and only clear() empties
     * it.
     */
    public static List<NewStockHomeInfo.DataBean> dataBeans = new ArrayList<>();

    /**
     * 新股快讯（今日/昨日/明日）
     *
     * @param dataBean
     */
    public static void addDataBean(NewStockHomeInfo.DataBean dataBean) {
        dataBeans.add(dataBean);
    }

    /**
     * 申购费用=委托价格+佣金+征费
     */
    public static String calculateApplyCost(float ipoPrice, float cnt, float comm, float fee, float days, int margin) {

        // Worked case: ipoPrice 10000, cnt 1000, comm 1, fee 0.05, days 7, margin 1 gives
        // commission 10.077 and arrangeFee about 0.982, so the result is about 10011.06 formatted
        // to two decimals. A margin of 0 removes the arrangement fee entirely.
        double commission = cnt * comm * 0.010077;

        // This line is computed in float, so the fee carries float precision before it is added to
        // the double total.
        float arrangeFee = 1.010077f * cnt * fee * margin * days / 360f;
        double price = ipoPrice + commission + arrangeFee;
        return JNumber.keepTwoDecimal(price);
    }

    /**
     * 新股中签页利润计算
     *
     * @param stockBean
     */
    public static double calcutStockRevenue(ResponseNewStockAccountStockBean.DataBean stockBean) {
        double ipoprice = JNumber.getDouble(stockBean.ipopricing);
        // A zero IPO price stops the calculation early, so there is no profit and no fee
        // arithmetic.
        if (ipoprice == 0) return 0.0;
        int shares = stockBean.shares;
        double sellPrice = stockBean.sellPrice;
        double firstDayOpen = JNumber.getDouble(stockBean.firstDayOpen);
        float lastPrice = JNumber.getFloat(stockBean.lastPrice);
        double subscribeFee = stockBean.subscribeFee;
        // A sellPrice of -1 marks an unsold holding. The price then falls back to the first-day
        // open, and after that to the last price. If both are 0, the result is 0.
        if (sellPrice == -1) {
            if (firstDayOpen == 0) {
                if (lastPrice == 0) {
                    return 0.0;
                }
                sellPrice = lastPrice;
            } else {
                sellPrice = firstDayOpen;
            }
        }
        double paymentProceeds = shares * ipoprice;
        double salesIncome = shares * sellPrice;
        double handlefee = stockBean.handlingFee;
        if (handlefee == 0) {
            handlefee = AIPOBook_HandleFee_DEFAULT;
        }
        // The handling fee is a percent of the amount paid: 1000 shares at 10 with the default
        // 1.0077 gives 10000 × 1.0077 × 0.01 = 100.77.
        double handValue = paymentProceeds * handlefee * 0.01;

        double tradeCommission = stockBean.tradingCommission;
        if (tradeCommission == 0) {
            tradeCommission = AIPOBook_TradingCommission_DEFAULT;
        }
        // With sales income of 12000 and the default commission: 12000 × 1.5 × 0.001 = 18.
        double tradePrice = salesIncome * tradeCommission * AIPOBook_TradingCommission_Divide;

        double marginInterest = AIPOBook_MarginInterest_DEFAULT;
        if (!TextUtils.isEmpty(stockBean.marginInterest)) {
            // The rate is taken from text such as "-5%" (giving 5). A parsed 0 keeps the default
            // of 0, which removes the arrangement fee below.
            double originMarginInterest = JNumber.getDouble(getMarginInterestNumber(stockBean.marginInterest));
            if (originMarginInterest != 0) {
                marginInterest = JNumber.getDouble(originMarginInterest + "");
            }
        }
        int arrangeDays = JDate.getDateDays(stockBean.resultDate, stockBean.Enddate, 0);

        // A negative day span, for example when Enddate comes before resultDate, is clamped so the
        // fee cannot turn into a credit.
        if (arrangeDays < 0) {
            arrangeDays = 0;
        }

        int purchaseNum = stockBean.purchaseNum;
        int paymentShare = shares;
        // Interest is charged on the larger of allotted shares and applied shares.
        if (paymentShare < purchaseNum) {
            paymentShare = purchaseNum;
        }

        double referenceRate = 1 + handlefee * 0.01;
        // Worked case: ceiling 10, 1000 shares, referenceRate 1.010077, rate 5 and 7 days give 10
        // × 1000 × 1.010077 × 5 × 0.01 × 7 × 0.9 / 365 ≈ 8.72.
        double arrangePrice = stockBean.Price_Ceiling * paymentShare * referenceRate * marginInterest * 0.01 * arrangeDays * 0.9 / 365;//安排费
        // Continuing the example with sell price 12, IPO price 10 and subscribeFee 100: 2000 − 100
        // − 100.77 − 18 − 8.72 ≈ 1772.51. Sold-but-losing records give a negative result.
        double revenue = (sellPrice - ipoprice) * shares - subscribeFee - handValue - tradePrice - arrangePrice;
        return revenue;
    }

    /**
     * Plain holder pairing a stock code with its subscribed text; both fields are public and
     * mutable.
     */
    public static class StockSubscribedBean {
        public String code;
        public String subscribed;

        public StockSubscribedBean(String code, String subscribed) {
            this.code = code;
            this.subscribed = subscribed;
        }
    }

    public static void clear() {
        dataBeans.clear();
    }

    /**
     * 新股挂个&新股晴雨表的点击跳转
     *
     * @param dataBean
     */
    public static void getGuessChangeGoTokenAndData(Context mContext, NewStockHomeInfo.DataBean dataBean) {
        // Only apType 3 goes to the scattergram page. Every other value, 4 included, is routed by
        // judgeWhere2GuessChangeGo.
        if (dataBean.apType == 3) {//3牛串 ,4 星图 1 挂个 2晴雨表
            NonCoreRouteService.startGuessChangeScattergramActivity(dataBean);
        } else {
            NonCoreRouteService.judgeWhere2GuessChangeGo(mContext, dataBean);
        }
    }

    /**
     * 按涨跌取颜色
     *
     * @param price
     */
    public static int getHZLDColor(Context mContext, Float price) {
        // The Float is turned into text first, and a null Float becomes "null".
        return JNumber.getColorByPrice(price + "", mContext);
    }

    /**
     * @param source 数据源
     * @return 头部的倍数和后面的提示信息
     */
    public static String[] getMarginInterestBeiShu(String source) {

        // Empty or null input returns this array of two nulls unchanged.
        String[] subscribeBody = new String[2];
        try {
            if (!TextUtils.isEmpty(source)) {
                if (source.contains("(") && source.contains(")")) {
                    // Example: "-10%(note)" splits into ["-10%", "note)"]. The first element
                    // becomes "10%" and the last loses ")" to give "note". With extra "("
                    // characters the array grows, and only its last element is stripped.
                    subscribeBody = source.split("\\(");
                    if (subscribeBody[0].indexOf("-") == 0) {

                        subscribeBody[0] = getMarginInterestNumber(subscribeBody[0]) + "%";

                    }
                    subscribeBody[subscribeBody.length - 1] = subscribeBody[subscribeBody.length - 1].replace(")", "");
                } else {

                    // Without brackets, "-5%" gives ["5%", ""]; text lacking '-' or '%' gives
                    // ["0.0%", ""].
                    subscribeBody[0] = getMarginInterestNumber(source) + "%";
                    subscribeBody[1] = "";

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribeBody;
    }

    /**
     * @param source    若为0，则返回空串。
     * @param ipoMargin
     */
    public static String getMarginInterestFormat(Context mContext, String source, String ipoMargin) {

        String subscribeBody = "";
        try {
            // Example: source "5" with ipoMargin "10" gives "10-5%". A non-numeric source is
            // caught and returns "".
            if (Double.parseDouble(source) == 0) {
                return "";
            } else {
                subscribeBody = ipoMargin + "-" + source + "%";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return subscribeBody;
    }

    /**
     * -0%
     *
     * @param source
     */
    public static String getMarginInterestName(String source) {
        try {
            if (!TextUtils.isEmpty(source) && source.contains("%") && source.contains("-")) {
                // Only a leading '-' triggers stripping, and then every '-' is removed. "-10%"
                // becomes "10%", while "3-10%" is returned unchanged. Null input returns null.
                if (source.indexOf("-") == 0) {
                    return source.replace("-", "");
                } else {
                    return source;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    public static String getMarginInterestNumber(String source) {
        try {
            if (!TextUtils.isEmpty(source) && source.contains("%") && source.contains("-")) {
                // Returns the text between the first '-' and the first '%': "-10%" and "3-10%"
                // both give "10". If '%' comes before '-', the substring throws and "0.0" is
                // returned.
                return source.substring(source.indexOf("-") + 1, source.indexOf("%"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    /**
     * 查询新股是否中签结果
     *
     * @param mContext
     * @param stockCode
     * @param stockName
     */
    public static void getNewStockPlacingResult(Context mContext, String stockCode, String stockName) {
        try {
            // This per-user key is the same one that saveApplyStockInfo resets. If the code is
            // missing from the map, applyCount is 0 and the query still runs.
            // If reading the map fails, the query is skipped.
            applyCount = 0;
            HashMap<String, Integer> hashMap = JPreferences.getInstance(mContext).getHashMapData(AccountUtils.getUserId(mContext) + "eipo_apply_success_stock", Integer.class);
            if (hashMap != null && hashMap.containsKey(stockCode)) {
                applyCount = hashMap.get(stockCode);
                if (applyCount <= 0) {//无申购成功数量时不查询
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Context context = mContext;
        // The count is copied into a final local because the static applyCount can be overwritten
        // by another query before this response arrives.
        final int stockApplyCount = applyCount;
        MarketBaseService.getInstance().getPlacingResult(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<ResponsePlacingResult>() {
            @Override
            public void onSuccess(ResponsePlacingResult responsePlacingResult) {
                ResponsePlacingResult.DataBean data = responsePlacingResult.getData();
                if (data != null) {
                    try {
                        String rate = data.getRate();
                        if (!TextUtils.isEmpty(rate) && StringHelper.isHasDigit(rate) && rate.contains("/")) {
                            String[] split = rate.split("/");
                            // The rate "1000/100" gives 10 by integer division, so 10 or more
                            // stored applications show the success dialog. A zero divisor or a
                            // non-integer part throws and is caught, so no dialog appears.
                            int temp = Integer.valueOf(split[0]) / Integer.valueOf(split[1]);
                            int applyCount = stockApplyCount;
                            if (applyCount >= temp) {
                                showApplyStockDialog(context, true, stockCode, stockName);
                            } else {
                                showApplyStockDialog(context, false, stockCode, stockName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Server failures are ignored, so no dialog appears.
            @Override
            public void onFailure(int i, String s, String s1) {

            }
        });
    }

    /**
     * 跳转到新股申购H5
     *
     * @param mContext
     */
    public static void gotoNewstockSubcribe(Context mContext) {
        if (!TextUtils.isEmpty(MarketTabConfig.newStockSubscribeUrl)) {
            gotoSubscribePage(mContext, null, null);
        } else {
            // The cached URL is empty here, so the ad list is queried to find the subscribe link
            // before navigating.
            HomeService.getInstance().queryAdvertisementLis(BaseApplication.baseContext,
                    AccountUtils.getRequestSmart(mContext),
                    16,
                    "",
                    JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {
                        // The flag is held per callback instance, so each new request can open the
                        // page once more.
                        private boolean opened;

                        @Override
                        public void onFinish(ResponseAdlist responseAdlist, boolean isCache) {
                            if (responseAdlist != null) {
                                // The whole ad list replaces ViewUtils.AdData even when it
                                // contains no "newstock" entry.
                                ViewUtils.AdData = responseAdlist.getData();
                                if (ViewUtils.AdData != null && !ViewUtils.AdData.isEmpty()) {

                                    for (int i = 0; i < ViewUtils.AdData.size(); i++) {
                                        ResponseAdlist.DataBean dataBean = ViewUtils.AdData.get(i);
                                        // The first "newstock" entry sets both URLs, and the page
                                        // opens once per request. With no match or
                                        // on failure, nothing opens.
                                        if (TextUtils.equals(dataBean.getResourcetype(), "newstock")) {
                                            MarketTabConfig.newStockSubscribeUrl = dataBean.getUrl();
                                            MarketTabConfig.newStockResourceUrl = dataBean.getResourceurl();
                                            if (!opened) {
                                                opened = true;
                                                gotoSubscribePage(mContext, null, null);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(String s) {

                        }

                    });
        }

    }

    public static void gotoPlacingResult(Context mContext, String stockCode, String stockName) {
        // The code and name are passed alongside the H5 result URL rather than added to it.
        String resultUrl = ServerManager.getInstance().getFinalCouldH5Server() + BaseConfig.Calculator_RESULT_URL;
        BaseRouteService.MutualMarketWebActivityIntentMe(mContext, resultUrl, stockCode, stockName, true);
    }

    /**
     * 跳转到新股申购H5 有code并且对应的新股可申购 跳转到新股申购指定的新股
     *
     * @param mContext
     * @param code         股票代码
     * @param subscribable 申购日期
     */
    public static void gotoSubscribePage(Context mContext, String code, String subscribable) {
        // If either the code or the date is missing, the general subscribe page opens without a
        // stock code.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(subscribable)) {
            MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(mContext, MarketTabConfig.newStockSubscribeUrl + MarketTabConfig.PAGE_REDIRECT_PARAM, mContext.getString(R.string.subscribe_newstock_service));
        } else {
            // The date is normalized to the yyyy-MM-dd pattern before parsing. A parse failure is
            // only logged, so nothing opens and no toast appears.
            subscribable = JDate.getBackslashedDate(subscribable);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date parse = simpleDateFormat.parse(subscribable);
                Date now = new Date();
                int differentDays = JDate.differentDays(now, parse);
                // The stock-specific page opens only when JDate.differentDays(now, date) is above
                // 1; otherwise the user sees the expired toast.
                if (differentDays > 1) {
                    MarketActivityStartUtils.gotoLevel2PageByUrlIsLoginFromNewStock(mContext, MarketTabConfig.newStockSubscribeUrl + MarketTabConfig.PAGE_REDIRECT_CODE_PARAM + code + "&");
                } else {
                    JToast.toast(mContext, mContext.getString(R.string.subscribe_newstock_isexpired));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断广告里面是否存在新股信息
     *
     * @param mContext
     * @param stockCode
     * @return 是否处理
     */
    public static boolean isGotoNewStockH5(Context mContext, String stockCode) {
        // Returns true only when an ad entry exists for the code and its link was routed, so
        // callers can skip their own handling.
        if (ViewUtils.newStockH5Codes.containsKey(stockCode)) {
            ResponseAdlist.DataBean dataBean = ViewUtils.newStockH5Codes.get(stockCode);
            ResourceLinkRouter.handleHomeIconDefault(mContext, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle());
            return true;
        }
        return false;
    }

    /**
     * 初始化存储用户账户中签成功信息
     *
     * @param mContext
     */
    public static void saveApplyStockInfo(Context mContext) {
        // Resetting the map to empty means later queries find no entry, leave applyCount at 0, and
        // still send the request.
        HashMap<String, Integer> hashMap = new HashMap<>();
        JPreferences.getInstance(mContext).setHashMap(AccountUtils.getUserId(mContext) + "eipo_apply_success_stock", hashMap);
    }

    public static void setAnpanData(Context mContext, List<ResponseNewStockHomePage.DataBean.ListingstocksBean> listingstocksBeans) {
        for (int i = 0; i < listingstocksBeans.size(); i++) {
            ResponseNewStockHomePage.DataBean.ListingstocksBean listingstocksBean = listingstocksBeans.get(i);
            // Only stocks flagged as dark-pool trigger a result query, one request each; a null
            // list throws.
            if (listingstocksBean.isIsdarkpools()) {
                getNewStockPlacingResult(mContext, listingstocksBean.getCode(), listingstocksBean.getName());
            }
        }
    }

    /**
     * 申请新股成功弹窗
     *
     * @param stockCode
     * @param stockName
     */
    public static void showApplyStockDialog(Context mContext, boolean result, String stockCode, String stockName) {
        String shortCode = StockUtil.getStockCode(stockCode);
        LogUtils.d(stockName + shortCode);
        String tempStock = stockName + "  (" + shortCode + ")";

        if (TextUtils.isEmpty(tempStock)) {
            return;
        }
        String title = mContext.getString(R.string.applystock_result);
        String content = "";
        if (result) {
            content = mContext.getString(R.string.newstock_apply_success_tips, tempStock);
        } else {
            content = mContext.getString(R.string.newstock_apply_result_tips, tempStock);
        }
        LogUtils.d(content);
        // Sets a per-user flag keyed by the stock code to true before the dialog shows, whatever
        // the result.
        JPreferences.getInstance(mContext).setBoolean(AccountUtils.getUserId(mContext) + stockCode, true);
        String finalStockName = stockName;
        // Confirming opens the placing-result page; cancelling only closes the dialog.
        DialogUtils.showPushDialog(mContext, title, content, mContext.getString(R.string.cancel),
                mContext.getString(R.string.see_detail), new DialogUtils.OnDialogListener() {
                    @Override
                    public void confirm() {
                        gotoPlacingResult(mContext, stockCode, finalStockName);
                    }

                    @Override
                    public void cancel() {

                    }
                });

    }
}
