/*
 * Helpers for the stock quote pages, used both as statics and through the single instance. They
 * decide which market data and "anpan" features a user may see, and write prices, changes and
 * percentages into TextViews, colouring each by sign and optionally fading it when the value
 * changes. They also derive intraday average prices and "anpan" session times from OL data, and
 * show market state, market level and ticker items. Shared state lives in public static fields and
 * in ConcurrentHashMap caches keyed by stock code, which the cache* methods write and the matching
 * get* methods read back. The animated setters keep the last shown value in the view's tag, so
 * each view must always be fed the same kind of value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.CloseStateEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.response.ResponseUserMatch;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.FormatUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.bean.OLAnpanTime;
import com.velverio.market.module.quotes.bean.StockDetailCache;
import com.velverio.market.service.marketSocketService.DetectionSpeedService;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.StockDarkManager;
import com.velverio.market.view.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 行情页工具类
 * 集中了权限判断、颜色计算、报价处理等功能
 */
public class MarketQuoteHelper {

    // ===== 单例 =====
    public static final MarketQuoteHelper instance = new MarketQuoteHelper();

    /** CNY per HKD for A/H premiums; 0 until a rate is known. */
    public static float cnyHkdRate;
    /** HKD per USD (ADR prices in HKD); 0 until MarketDynamicData gives the rate. */
    public static float pendingPrice;

    /** The index snapshots the stock page's index bar shows, and the codes subscribed for them. */
    public static ArrayList<SnapIndex> pendingSnapList = new ArrayList<>();
    public static ArrayList<String> alertList = new ArrayList<>();
    /** Codes of the indices the open stock page relates to (its jybindexlist), in list order. */
    public static ArrayList<String> jybIndexCodeList = new ArrayList<>();
    /** Set when the user closes the stock page's research block (StockMorganAdapter); the quote tab then leaves it out. */
    public static boolean isPaused;
    /** While set, the quote tab's price header leaves its event carousel and related-stocks panel as they are; the quote tab clears it as it opens. */
    public static boolean isDataStale;
    /** Set when the user closes the quote tab's related-indices bar (StockJYBIndexListViewHolder); the price header then stops feeding and making it. */
    public static boolean hasShownTip;
    /** Set when the user closes the quote tab's reminder bar (StockRemindView); its reminders are then not requested again. */
    public static boolean isDetectingSpeed;
    /**
     * Whether the stock page's "more" sheet offers the stock diagnosis (ggzd) page: for a Stock
     * Connect (southbound) HK stock, once the diagnosis page's address is configured.
     */
    public static boolean hasGgzdUrl(boolean isSGT) {
        // Both conditions must hold: an empty or null GGZD_URL turns the entry off even for a
        // southbound stock.
        return isSGT && !android.text.TextUtils.isEmpty(com.evdevan.comm.moduleconfig.BaseConfig.GGZD_URL);
    }

    /** The "from" a page is opened with from search. */
    public static final String searchKey = "search";
    /** Index code -> its previous close, derived from the snapshot's price and change. */
    public static HashMap<String, Float> codeMap = new HashMap<>();

    public static float savedFloatValue;
    public static float lastFloatValue;
    public static ArrayList sharedList = new ArrayList<>();
    public static HashMap sharedMap = new HashMap<>();
    public static Map sortedMap = new TreeMap<>();
    public static boolean initFlag = false;
    public static boolean loadFlag = false;
    public static int shortDelay = 300;
    public static int mediumDelay = 5000;
    public static int longDelay = 10000;
    public static int defaultPage = 1;
    public static int defaultStep = 1;
    public static ArrayList cacheListFirst = new ArrayList<>();
    public static ArrayList cacheListSecond = new ArrayList<>();
    public static ArrayList cacheListThird = new ArrayList<>();
    // 股票详情缓存
    public static ConcurrentHashMap stockDetailCache = new ConcurrentHashMap<>();
    // ItemReport 缓存
    public static ConcurrentHashMap itemReportCache = new ConcurrentHashMap<>();
    // SnapIndex 缓存
    public static ConcurrentHashMap snapIndexCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap extraCache = new ConcurrentHashMap<>();
    /** Kinds of empty view the F10 pages show (EmptyViewHelper.showEmptyView): no data, or the request failed. */
    public static final int stockStyleMode = 1;
    public static final int loadCount = 2;
    public static int displayMode = 1;
    public static int selectedIndex = 0;
    public static boolean switchFlag = false;
    public static String defaultIndexCode = "EHIFC";
    public static boolean enableFlag = true;
    /** Broker names through the registry's grey-market-aware lookup (getName) rather than the seat list alone. */
    public static boolean isEnabled = false;
    public static boolean extraFlagFirst = false;
    public static boolean extraFlagSecond = false;
    public static boolean extraFlagThird = false;
    public static String searchTag = "search";

    /**
     * Filled by loadMatchInfo from the per-user JSON preference; stays null until a non-empty
     * stored value is parsed.
     */
    public ResponseUserMatch.DataBean matchInfo;

    /**
     * Instance methods such as the caches, fade animator and tips are reached through this eagerly
     * created instance.
     */
    public static MarketQuoteHelper getInstance() {
        return instance;
    }

    // ===== 权限判断 =====
    /**
     * 根据市场数据权限判断是否可显示某类型行情。
     *
     * @param type 市场/标的类型
     * @param context 上下文，用于读取账号/权限
     * @return true：允许展示；false：不允许展示
     */
    public static boolean canShowMarketData(int type, Context context) {
        // The checks run in order and the first that decides wins: type 81 defers wholly to
        // isRealTimeUSOTC, and type 11 returns true early for a global level-1 user inside China,
        // before any other rule applies.
        if (type == 81) {
            return MarketDataAuthorityControl.isRealTimeUSOTC(context);
        }

        if (type == 11) {

            if (AccountUtils.isGlobalLeve1() && !MarketDataAuthorityControl.isNotInChina()) {
                return true;
            }
        }
        // Types 1, 2, 9 and 14 are refused unless the app runs as trade book or openAMarket is
        // set; this comes before the per-type rules, so it also decides type 1 first.
        if (!MarketApplication.isTradeBook() && !BaseApplication.openAMarket &&
                (type == 1 || type == 2 || type == 9 || type == 14)) {
            return false;
        }
        // Types 7 and 8 depend on the US trade-detail permission alone.
        if (type == 8 || type == 7) {
            return MarketDataAuthorityControl.isCanShowUSTradeDetailData();
        } else {
            // Type 1 is refused outside China, and a type 11 that missed the early check needs a
            // real-market account; every other type is allowed.
            if (type == 1 && MarketDataAuthorityControl.isNotInChina()) {
                return false;
            }
            if (type == 11 && !AccountUtils.isRealMarket(context)) {
                return false;
            }
            return true;
        }
    }

    /**
     * 设置用户股票样式
     */
    public static int setUserStockStyle(Context mContext, int style) {
        // Returns whatever JPreferences.setInt returns; initUserStockStyle reads the same
        // "flag_user_stock_style" key.
        return JPreferences.getInstance(mContext).setInt(
                "flag_user_stock_style", style);
    }

    /**
     * 价格文本带动画效果设置
     */
    public static boolean canBroder = false;

    public static void setPriceTextWithAnimation(Context mContext, String code,
                                                 final TextView view, float nominal, float prevClose, boolean animation) {
        // Shows the price of code, using prevClose when nominal is 0, and colours it by nominal
        // minus prevClose. With animation on, the view's tag holds the last shown price as a
        // Double, and the fade runs only when the new price differs.
        String textStr = "--";
        String tmp = "0.00";
        try {
            String nominalStr = null;
            // With no current price the colour string stays null, so getColorByPrice receives
            // null. With a price but prevClose 0, the change is taken against nominal itself and
            // comes out as 0. Example: nominal 10.5 and prevClose 10 give a change string of
            // "0.5".
            if (nominal == 0) {
                tmp = ReportBase.formatPrice(code, prevClose);
            } else {
                tmp = ReportBase.formatPrice(code, nominal);
                float change = nominal - (prevClose == 0 ? nominal : prevClose);
                nominalStr = change + "";
            }
            view.setTextColor(JNumber.getColorByPrice(nominalStr, mContext));
            // formatPrice may itself return "--"; that text is shown as is and parsing is skipped.
            if (TextUtils.equals(tmp, "--")) {
                view.setText(tmp);
            } else {
                // Parsing the formatted text can throw NumberFormatException, and the catch then
                // shows tmp unparsed. A price that formats to zero is shown as "--" but is still
                // stored in the tag.
                final Double doubleValueNew = Double.valueOf(tmp);
                textStr = tmp;
                if (doubleValueNew == 0) {
                    textStr = "--";
                }
                if (animation) {
                    if (view.getTag() != null) {
                        // Only a differing earlier price starts the fade. The text changes in
                        // onAnimationRepeat, after the first 400 ms half, when alpha turns back
                        // from 0.8 to 1.
                        canBroder = ((Double) view.getTag()).compareTo(doubleValueNew) != 0;
                    }
                    // The tag is updated before the fade starts, so a call made during the fade
                    // compares against the newest price.
                    view.setTag(doubleValueNew);
                    String finalTextStr = textStr;
                    ObjectAnimator color = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.8f);
                    color.setDuration(400);
                    color.setRepeatCount(1);
                    color.setRepeatMode(ObjectAnimator.REVERSE);
                    color.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            view.setText(finalTextStr);
                        }
                    });
                    if (canBroder)
                        color.start();
                    else {
                        view.setText(textStr);
                    }
                } else {
                    view.setText(textStr);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            view.setText(tmp);
        }
    }

    /**
     * 设置价格和涨跌幅
     */
    public static void setPriceAndColor(TextView txtPrice, float nomPrice, float increase, String stockCode) {
        // The colour comes from increase formatted to two decimals, not from the price. A NaN or
        // infinite price shows "--" but keeps that colour.
        String priceStr = ReportBase.formatPrice(stockCode, nomPrice);
        int nominalColor = JNumber.getColorByPrice(JNumber.formatFloat(increase, "0.00"), BaseApplication.baseContext);

        if (Float.isNaN(nomPrice) || Float.isInfinite(nomPrice)) {
            priceStr = "--";
        }

        txtPrice.setTextColor(nominalColor);
        txtPrice.setText(priceStr);
    }

    /**
     * 设置涨跌幅百分比
     */
    public static void setPercentText(TextView changePercent, float increase) {
        // Positive values get a leading "+" before the formatted number and "%". NaN or infinity
        // shows "--", though the colour is still taken from the formatted string.
        String percent = JNumber.formatFloat(increase, "0.00");
        int incColor = JNumber.getColorByPrice(percent, BaseApplication.baseContext);
        String text = "";

        if (!Float.isNaN(increase) && !Float.isInfinite(increase)) {
            if (increase > 0) {
                text = "+" + percent + "%";
            } else {
                text = percent + "%";
            }
        } else {
            text = "--";
        }

        changePercent.setTextColor(incColor);
        changePercent.setText(text);
    }

    /**
     * 带动画效果的涨跌幅百分比设置
     */
    public static void setPercentTextAnimated(TextView view, float nominal, float increase, boolean animation) {
        // Same text rules as setPercentText, but forced to "--" when nominal is 0. With animation,
        // the tag holds the last increase as a Float.
        String percent = JNumber.formatFloat(increase, "0.00");
        int incColor = JNumber.getColorByPrice(percent, BaseApplication.baseContext);
        String text = "";

        if (!Float.isNaN(increase) && !Float.isInfinite(increase)) {
            if (increase > 0) {
                text = "+" + percent + "%";
            } else {
                text = percent + "%";
            }
        } else {
            text = "--";
        }

        view.setTextColor(incColor);
        if (nominal == 0) {
            text = "--";
        }

        String finalText = text;
        if (animation) {
            boolean canBroder = false;
            if (view.getTag() != null) {
                // The tag must be a Float written by this method before; a view also fed through
                // setPriceTextWithAnimation would carry a Double instead. The fade runs only when
                // the earlier value is non-zero and differs, so the first change away from 0 is
                // shown without a fade.
                float incFrist = (float) view.getTag();
                canBroder = (incFrist != 0 && Float.compare(incFrist, increase) != 0);
            }
            view.setTag(increase);
            final MarketQuoteHelper animator = getInstance();
            // createFadeAnimator builds the same 1 to 0.8 to 1 alpha fade, and the text is swapped
            // at the repeat point.
            Animator color = animator.createFadeAnimator(view, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    view.setText(finalText);
                }
            });
            if (canBroder) color.start();
            else {
                view.setText(text);
            }
        } else {
            view.setText(text);
        }
    }

    /**
     * 带动画效果的价格变化设置
     */
    public static void setChangeTextAnimated(TextView upordown, String stockCode, float nomPrice, float increase, boolean animation) {
        // Shows the price change with the stock's price formatting: "+" for positive values, and
        // "--" for NaN or when nomPrice is 0; the colour comes from the formatted change. Any
        // exception is caught and only printed, leaving the text as it was.
        try {
            String priceStr = ReportBase.formatPrice(stockCode, increase);
            int incColor = JNumber.getColorByPrice(priceStr, BaseApplication.baseContext);

            if (Float.isNaN(increase)) {
                priceStr = "--";
            } else if (increase > 0) {
                priceStr = "+" + priceStr;
            }

            upordown.setTextColor(incColor);
            if (nomPrice == 0) {
                priceStr = "--";
            }

            String showstring = priceStr;
            if (animation) {
                boolean canBroder = false;
                if (upordown.getTag() != null) {
                    float incFrist = (float) upordown.getTag();
                    // As in setPercentTextAnimated, a Float tag of 0 or an equal value means the
                    // text is set without a fade.
                    canBroder = (incFrist != 0 && Float.compare(incFrist, increase) != 0);
                }

                upordown.setTag(increase);
                final MarketQuoteHelper animator = getInstance();
                Animator color = animator.createFadeAnimator(upordown, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        upordown.setText(showstring);
                    }
                });

                if (canBroder) {
                    color.start();
                } else {
                    upordown.setText(priceStr);
                }
            } else {
                upordown.setText(priceStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ===== 空状态和占位符设置 =====
    /**
     * 空状态显示设置
     */
    public static void showEmptyStub(TextView emptyTxt, ViewStub stubStockDetails, ImageView imghead) {
        // The counterpart of showImageOnly: only the details stub is shown. Making a ViewStub
        // visible inflates its layout the first time.
        emptyTxt.setVisibility(View.INVISIBLE);
        stubStockDetails.setVisibility(View.VISIBLE);
        imghead.setVisibility(View.INVISIBLE);
    }

    /**
     * 复制OL报告对象
     */
    public static ResponseReportAndOL copyOlReport(ResponseReportAndOL orgReport) {
        // A shallow copy: the new report shares the same m_report, m_marketStates and
        // m_itemBaseInfo objects, while its other fields, m_ol among them, keep the defaults of a
        // fresh instance. A null input yields an empty report rather than null.
        ResponseReportAndOL copyReport = new ResponseReportAndOL();
        if (null != orgReport) {
            copyReport.m_report = orgReport.m_report;
            copyReport.m_marketStates = orgReport.m_marketStates;
            copyReport.m_itemBaseInfo = orgReport.m_itemBaseInfo;
        }
        return copyReport;
    }

    /**
     * 设置占位符文本
     */
    public static void setStubText(int stockType, TextView mtxtEmpty, ViewStub mstubStockDetails, ImageView iv_stock_flag, String text) {
        // Only stockType 1 keeps the details stub visible beside the empty text; any other type
        // makes it INVISIBLE, which keeps its layout space.
        mtxtEmpty.setText(text);
        mtxtEmpty.setVisibility(View.VISIBLE);
        iv_stock_flag.setVisibility(View.INVISIBLE);

        if (stockType == 1) {
            mstubStockDetails.setVisibility(View.VISIBLE);
        } else {
            mstubStockDetails.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 打开风险放大镜
     */
    public static void openRiskMagnifier(Context mContext, ItemBaseInfo mITEMBASEINFO) {
        // The guide flag is stored before navigating. The leading character of the code, the one
        // setMarketStatusText matches against the market types, is dropped: "A123" becomes "123".
        // An empty or one-character code is used as is.
        JPreferences.getInstance(mContext).setInt("show_app_stock_risk_guide", 1);

        String code = mITEMBASEINFO.m_itemcode;
        if (!TextUtils.isEmpty(code) && code.length() > 1) {
            code = code.substring(1);
        }

        BaseRouteService.RiskMagnifierActivityIntentMe(mContext, String.format(BaseConfig.RISK_MAGNIFIER + "/stock-risk-overview/" + code + "?uid=%s&session=%s", AccountUtils.getUserId(mContext), JybApiUtils.getSession(mContext)));
    }

    /**
     * 仅显示图片
     */
    public static void showImageOnly(TextView txtEmpty, ViewStub stubStockDetails, ImageView imghead) {
        txtEmpty.setVisibility(View.INVISIBLE);
        stubStockDetails.setVisibility(View.INVISIBLE);
        imghead.setVisibility(View.VISIBLE);
    }

    /**
     * 计算均价
     * 指数按现价累计平均；其他按成交额/成交量计算，A股成交量按手数乘以100
     */
    public static void computeAveragePrices(OL_Data olData, String stockcode, int marketType) {
        // Writes m_avgPrice into each unit in place, in order. Index example: prices 10, 12, 14
        // give 10, 11, 12. A-share example: turnover 1000 on m_shares 1 counts as 100 shares and
        // gives 10. Leading units with zero volume get NaN or Infinity, since float division does
        // not throw.
        Vector<OL_Unit> units = olData.m_units;
        // isCompute is set exactly when iszhishu is false, so each unit is set by exactly one of
        // the two branches.
        boolean iszhishu = ReportBase.isStockIndex(marketType) || marketType == 12;

        boolean isSplite = false;
        boolean isCompute = false;
        if (!iszhishu) {
            if (ReportBase.isAStock(stockcode)) {
                isSplite = true;
                isCompute = true;
            } else {
                isCompute = true;
            }
        }

        float sum = 0;
        float turnoverSum = 0;
        float netVol = 0;

        for (int i = 0; i < units.size(); i++) {
            OL_Unit unit = units.get(i);

            if (iszhishu) {
                sum += unit.m_price;
                unit.m_avgPrice = sum / (i + 1);
            }

            if (isCompute) {
                netVol += (float) (isSplite ? unit.m_shares * 100 : unit.m_shares);
                turnoverSum = (float) (turnoverSum + unit.m_turnover);
                unit.m_avgPrice = turnoverSum / netVol;
            }
        }
    }

    // ===== 工具方法 =====
    public static String formatPercent(float increase) {
        String text = "";

        if (!Float.isNaN(increase) && !Float.isInfinite(increase)) {
            if (increase > 0) {
                text = "+" + FormatUtils.keep2AfterPoint(increase) + "%";
            } else if (increase == 0) {
                text = "--";
            } else {
                text = FormatUtils.keep2AfterPoint(increase) + "%";
            }
        } else {
            text = "--";
        }

        return text;
    }

    /**
     * Zero and NaN give "--". Infinity is not filtered and reaches keep2AfterPoint, with a "+" in
     * front for positive infinity.
     */
    public static String formatSignedPrice(float nominal) {
        String text = "";

        if (Float.isNaN(nominal)) {
            text = "--";
        } else if (nominal > 0) {
            text = "+" + FormatUtils.keep2AfterPoint(nominal);
        } else if (nominal == 0) {
            text = "--";
        } else {
            text = FormatUtils.keep2AfterPoint(nominal);
        }

        return text;
    }

    /**
     * Like formatSignedPrice but without the "+". buildMarqueeItem turns its "--" for 0 into
     * "0.000".
     */
    public static String formatPriceNoSign(float nominal) {
        String text = "";

        if (Float.isNaN(nominal)) {
            text = "--";
        } else if (nominal > 0) {
            text = FormatUtils.keep2AfterPoint(nominal);
        } else if (nominal == 0) {
            text = "--";
        } else {
            text = FormatUtils.keep2AfterPoint(nominal);
        }

        return text;
    }

    // 创建淡入淡出动画
    public ObjectAnimator createFadeAnimator(View view, AnimatorListenerAdapter listener) {
        // Runs 400 ms from alpha 1 to 0.8, then reverses once back to 1, 800 ms in all. The
        // animator is returned unstarted, and callers swap the text in onAnimationRepeat, at the
        // dimmest point.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.8f);
        animator.setDuration(400);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.addListener(listener);
        return animator;
    }

    // ===== 市场状态相关 =====
    public static boolean isMarketClosedFor(ItemBaseInfo itemBaseInfo, ResponseReportAndOL report) {
        // A state starting with "c" counts as closed, matched per exchange: B with isSH, A with
        // isSZ, N with isUS and E with isHK, the same pairing setMarketStatusText uses. A null
        // report or null state object counts as open.
        if (report == null || report.m_marketStates == null) {
            return false;
        }

        MarketStates marketStates = report.m_marketStates;

        if (marketStates.B.startsWith("c") && ReportBase.isSH(itemBaseInfo.m_itemcode))
            return true;
        if (marketStates.A.startsWith("c") && ReportBase.isSZ(itemBaseInfo.m_itemcode))
            return true;
        if (marketStates.N.startsWith("c") && ReportBase.isUS(itemBaseInfo.m_itemcode))
            return true;
        if (marketStates.E.startsWith("c") && ReportBase.isHK(itemBaseInfo.m_itemcode))
            return true;

        return false;
    }

    /**
     * 判断美股是否休市
     */
    public static boolean isUsMarketClosed(String stockcode, MarketStates marketStates) {
        // Unlike isMarketClosedFor, this has no null guard: marketStates must be non-null.
        return marketStates.N.startsWith("c") && ReportBase.isUS(stockcode);
    }

    /**
     * The stock socket is closed first. The speed-detection service then connects to the real-time
     * or delayed server list from ServerManager, with the speed-test request and
     * "onchangeRDSServer" as arguments.
     */
    public static void reconnectSpeedTest(Context baseContext) {
        StockSocketManager.getInstance(baseContext).closeSocket();
        DetectionSpeedService.getInstance(null, baseContext).connect(ServerManager.getRdsRealOrDelayList(baseContext),
                ServerManager.MY_STOCK_REQUEST_TEST_SPEED, "onchangeRDSServer");    //重连测速服务器
    }

    // ===== 刷新频率相关 =====
    public static int getRefreshInterval(Context mContext) {
        // Wi-Fi reads "refresh_wifi"; any other network type, including an unknown one, reads
        // "refresh_2g". Both default to 0 when unset.
        if ("wifi".equals(JNetUtil.getNetType(mContext))) {
            return JPreferences.getInstance(mContext).getInt("refresh_wifi", 0);
        }

        return JPreferences.getInstance(mContext).getInt("refresh_2g", 0);
    }

    // ===== 用户样式初始化 =====
    public static int initUserStockStyle(Context context) {
        // A stored 0, or no value, means unset: language type 2 then stores style 1, and any other
        // language stores style 2. The stored value is then read back, so after the first call the
        // result is 1 or 2 unless another style was already stored.
        boolean zhangshufenban_c = JPreferences.getInstance(context).
                getInt("flag_user_stock_style", 0) == 0;

        if (zhangshufenban_c) {
            if (LanguageUtil.getInstance().getLanguageType() == 2) {
                MarketQuoteHelper.setUserStockStyle(context, 1);
            } else {
                MarketQuoteHelper.setUserStockStyle(context, 2);
            }
        }

        return JPreferences.getInstance(context).
                getInt("flag_user_stock_style", 0);
    }

    /**
     * 判断数据是否被锁定
     */
    public static boolean isDataLocked(Context baseContext, int currentRefreshTag, ItemBaseInfo itemBaseInfo,
                                       ResponseReportAndOL cacheReport) {
        // Order of checks: a refresh tag of 0 never locks; a grey OL (m_grey 1) always locks; an
        // HK code is unlocked when the user's level is neither 1 nor 4; otherwise the data locks
        // while isMarketClosedFor is false. Example: an HK stock at level 3 is unlocked; at level
        // 1 with E state "c_..." it is unlocked; at level 1 with an open state it is locked.
        int marketLevel = JYB_User.getInstance(baseContext).getInt("user_market_pt", 0);
        if (currentRefreshTag == 0) {
            return false;
        }

        if (cacheReport != null && cacheReport.m_ol != null && cacheReport.m_ol.m_grey == 1) {
            return true;
        }

        // 港股且港股行情级别不是1或4时不锁定
        if (ReportBase.isHK(itemBaseInfo.m_itemcode) &&
                marketLevel != 1 &&
                marketLevel != 4) {
            return false;
        }

        // 市场未休市时锁定
        return !MarketQuoteHelper.isMarketClosedFor(itemBaseInfo, cacheReport);
    }

    /**
     * 判断市场类型是否为 4、5、6、13 且代码不属于港股期货
     */
    public static boolean isAnpanTypeOutsideHK(int marketType, String stockCode) {
        boolean isType = marketType == 4 ||
                marketType == 6 ||
                marketType == 5 ||
                marketType == 13;
        return isType && !ReportBase.isHKQH(stockCode);
    }

    /**
     * 开关开启且配置了 GGZD_URL 时返回 true
     */
    public static boolean isGgzdEnabled(boolean enable) {
        // The same test as hasGgzdUrl, with the switch passed in by the caller.
        return enable && !TextUtils.isEmpty(BaseConfig.GGZD_URL);
    }

    /**
     * 判断是否为需要真实行情的anpan市场
     */
    public static boolean isRealAnpanMarket(int marketType, String stockCode) {
        // All three must hold: the type test, a real-market account and not being a global level-1
        // account. The account checks read BaseApplication.baseContext, not a context from the
        // caller.
        return MarketQuoteHelper.isAnpanTypeOutsideHK(marketType, stockCode) &&
                AccountUtils.isRealMarket(BaseApplication.baseContext) &&
                !AccountUtils.isGlobalLeve1();
    }

    /**
     * 检查是否支持anpan功能
     */
    public static boolean isAnpanSupportedType(int type, String exchangcode) {
        // exchangcode is not consulted; the answer depends on the type alone, drawn from a fixed
        // set of twelve values.
        return type == 2 ||
                type == 4 ||
                type == 9 ||
                type == 10 ||
                type == 8 ||
                type == 81 ||
                type == 6 ||
                type == 5 ||
                type == 11 ||
                type == 14 ||
                type == 13 ||
                type == 101;
    }

    /**
     * 检查是否有anpan权限
     */
    public static boolean hasAnpanPermission(int stockType, Context context) {
        // Types 2, 9 and 14 need trade book or openAMarket, the same gate canShowMarketData
        // applies to them. Type 81 defers to isRealTimeUSOTC, and type 11 returns true early for a
        // global level-1 user in China, otherwise needing a real-market account. Type 4 needs a
        // real-market account, type 8 the US trade-detail permission, and types 5, 6 and 13 full
        // tick. Any other type gets false, including 10 and 101, which isAnpanSupportedType
        // accepts.
        if (stockType == 2 ||
                stockType == 9 ||
                stockType == 14) {
            return MarketApplication.isTradeBook() ||
                    BaseApplication.openAMarket;
        }

        boolean result = false;
        if (stockType == 81) {
            result = MarketDataAuthorityControl.isRealTimeUSOTC(context);
            return result;
        }

        if (stockType == 11) {
            if (AccountUtils.isGlobalLeve1() && !MarketDataAuthorityControl.isNotInChina()) {
                return true;
            }
        }

        return (stockType == 4 &&
                AccountUtils.isRealMarket(context)) ||
                (stockType == 8 &&
                        MarketDataAuthorityControl.isCanShowUSTradeDetailData()) ||
                (stockType == 11 &&
                        AccountUtils.isRealMarket(context)) ||
                (stockType == 5 &&
                        FullTickConfig.isFullTick()) ||
                (stockType == 6 &&
                        FullTickConfig.isFullTick()) ||
                (stockType == 13 &&
                        FullTickConfig.isFullTick());
    }

    /**
     * 检查ItemBaseInfo是否有anpan权限
     */
    public static boolean hasAnpanPermissionFor(ItemBaseInfo itemBaseInfo, Context context) {
        // The type comes from MarketsConstants.getStockAndMarketType, so the same per-type rules
        // apply as for a type the caller supplies.
        int stockType = MarketsConstants.getStockAndMarketType(itemBaseInfo);
        return hasAnpanPermission(stockType, context);
    }

    /**
     * 检查港股指数是否需要禁用anpan功能
     */
    public boolean isHkIndexExcluded(int type, CharSequence itemcode) {
        // True for any HK index type except the five listed codes, which stay enabled. The last
        // four are the codes setMarketStatusText maps to a particular exchange's state.
        return ReportBase.isHKIndex(type) &&
                !TextUtils.equals(itemcode, "EHSCCI") &&
                !TextUtils.equals(itemcode, "BHKDQB") &&
                !TextUtils.equals(itemcode, "AHKSQB") &&
                !TextUtils.equals(itemcode, "ESHDQB") &&
                !TextUtils.equals(itemcode, "ESZDQB");
    }

    /**
     * 检查股票是否有anpan广告
     */
    public boolean hasAnpanAd(String stockcode) {
        // 检查anpan广告
        boolean hasAnpanAd = false;
        // Needs a non-empty code and isShowAnPanAD. StockCode is tested with contains, so one ad
        // string may list several codes, and a code that is a substring of a listed one also
        // matches. The loop stops at the first match.
        if (!TextUtils.isEmpty(stockcode) && BaseConfig.isShowAnPanAD) {
            if (FlashStartupHelper.adList != null && !FlashStartupHelper.adList.isEmpty()) {
                for (ResponseAdlist.DataBean bean : FlashStartupHelper.adList) {
                    if (bean.StockCode != null && bean.StockCode.contains(stockcode)) {
                        hasAnpanAd = true;
                        break;
                    }
                }
            }
        }
        return hasAnpanAd;
    }

    /**
     * 当前不支持anpan的股票返回 true，可选弹出提示
     */
    public boolean blockAnpanStock(String stockCode, boolean isToastTip) {
        // Blocks only when neither trade book nor any dark market is enabled and the code is in
        // HomeMenuHelper.menuBeanList; the toast is optional. With trade book or a dark market on,
        // nothing is blocked.
        if (!BaseApplication.isTradeBook() && !DarkMarketConfigManager.getInstance().isAnyDarkEnabled()) {
            if (HomeMenuHelper.menuBeanList.contains(stockCode)) {
                if (isToastTip)
                    JToast.toast(BaseApplication.baseContext, R.string.no_support_anpan_market_tips);
                return true;
            }
        }
        return false;
    }

    /**
     * 从KLine数据构建OL数据对象
     */
    public synchronized OL_Data buildOlDataFromKLine(ResponseReportAndKLine kLineReport, String stockCode, int stockType) {
        // Each K-line unit becomes one OL unit. The time is m_minute times 100 (minute 930 becomes
        // 93000), the close becomes the price, and shares are cast to int, dropping any fraction.
        // Average prices are then filled by computeAveragePrices. The units are copied first, so
        // the loop reads a snapshot of the response's list; the method is synchronized on the
        // instance.
        OL_Data olData = new OL_Data();
        List<KLine_Unit> kUnits = new ArrayList<>(kLineReport.m_units);
        if (kUnits.isEmpty()) {
            return olData;
        }
        kLineReport.m_units.size();
        for (KLine_Unit kUnit : kUnits) {
            OL_Unit olUnit = new OL_Unit();
            olUnit.m_date = kUnit.m_date;
            olUnit.m_time = kUnit.m_minute * 100;
            olUnit.m_hight = kUnit.m_high;
            olUnit.m_low = kUnit.m_low;
            olUnit.m_price = kUnit.m_close;
            olUnit.m_shares = (int) kUnit.m_shares;
            olUnit.m_turnover = kUnit.m_turnover;
            olData.m_units.add(olUnit);
        }
        MarketQuoteHelper.computeAveragePrices(olData, stockCode, stockType);
        return olData;
    }

    /**
     * 缓存ItemReport数据
     */
    public void cacheItemReport(String stockCode, ItemReport report) {
        // Stores only when the key is non-empty and equals the report's own stockCode, which
        // getItemReport rechecks. A null report or a mismatched one is dropped silently.
        if (!TextUtils.isEmpty(stockCode) &&
                report != null &&
                TextUtils.equals(stockCode, report.stockCode)) {
            itemReportCache.put(stockCode, report);
        }
    }

    /**
     * 缓存StockDetailCache数据
     */
    public void cacheStockDetail(String stockCode, StockDetailCache cache) {
        // ConcurrentHashMap rejects null values, so cache must be non-null or put throws
        // NullPointerException.
        if (!TextUtils.isEmpty(stockCode)) {
            stockDetailCache.put(stockCode, cache);
        }
    }

    /**
     * 缓存SnapIndex数据
     */
    public void cacheSnapIndex(String key, SnapIndex snapIndex) {
        // There is no key check here: a null key or null value makes ConcurrentHashMap.put throw
        // NullPointerException.
        snapIndexCache.put(key, snapIndex);
    }

    /**
     * 应用anpan时间设置
     */
    public void applyAnpanTime(OL_Data result) {
        // The begin time comes from getAnpanTime, which already gives "16:15" when no session
        // exists, and is split as "HH:mm". Each part goes through toIntDefault with 16 or 15 as
        // its default. Example: "16:30" sets 16 and 30.
        OLAnpanTime anpanTime = MarketQuoteHelper.getAnpanTime(result);
        // 解析失败时默认开始时间为 16:15
        String[] anpanDates = anpanTime.begin.split(":");
        if (anpanDates.length > 1) {
            JDate.setAnpanTime(CommUtilsKtKt.toIntDefault(anpanDates[0],
                    16), CommUtilsKtKt.toIntDefault(anpanDates[1], 15));
        } else {
            JDate.setAnpanTime(16, 15);
        }
        LogUtils.d(" setAnpanTime " + anpanTime.begin + " : " + anpanTime.end);
    }


    /**
     * 显示anpan时间提示
     */
    public void showAnpanTimeTip(OL_Data result, TextView tv_anpan_tips) {
        // The text is the localized prefix followed by begin—end, e.g. "16:15—18:30" when there
        // are no sessions. The night and day skins use fixed ARGB colours, each with a
        // semi-transparent background (alpha 0x66).
        String anpanStr = BaseApplication.context_language.getString(R.string.anpan_time_tips);
        OLAnpanTime anpanTime = MarketQuoteHelper.getAnpanTime(result);
        tv_anpan_tips.setText(anpanStr + anpanTime.begin + "—" + anpanTime.end);
        if (BaseConfig.IS_NIGHT_SKIN) {
            tv_anpan_tips.setBackgroundColor(0x66262b31);
            tv_anpan_tips.setTextColor(0xff87919e);
        } else {
            tv_anpan_tips.setBackgroundColor(0x66d2d2d2);
            tv_anpan_tips.setTextColor(0xffffffff);
        }
    }

    /**
     * anpan数据构建
     */
    public static OLAnpanTime getAnpanTime(OL_Data olData) {
        // Begin is the first session's m_begin and end is the last session's m_end, so gaps
        // between sessions are ignored. A formatted "00:00" on either side, which includes the
        // case with no sessions, becomes 16:15 for begin and 18:30 for end. olData and its m_tses
        // must be non-null.
        OLAnpanTime anpanTime = null;
        int tradeBegin;
        int tradeEnd;

        String tradeBeginFormat;
        String tradeEndFormat;
        Vector<TradeSession> tradeSessions = olData.m_tses;
        if (!tradeSessions.isEmpty()) {
            tradeBegin = tradeSessions.get(0).m_begin;
            tradeEnd = tradeSessions.get(tradeSessions.size() - 1).m_end;
            tradeBeginFormat = JDate.getFormatTime(tradeBegin, "HH:mm");
            tradeEndFormat = JDate.getFormatTime(tradeEnd, "HH:mm");
        } else {
            tradeBeginFormat = "00:00";
            tradeEndFormat = "00:00";
        }

        if (TextUtils.equals("00:00", tradeBeginFormat)) {
            tradeBeginFormat = "16:15";
        }
        if (TextUtils.equals("00:00", tradeEndFormat)) {
            tradeEndFormat = "18:30";
        }

        anpanTime = new OLAnpanTime(tradeBeginFormat, tradeEndFormat);
        return anpanTime;
    }

    /**
     * 设置TextView文本，根据不同的交易类型选择不同的字符串
     *
     * @param tipTextView  需要设置文本的TextView
     * @param tradeBookRes 交易簿或开启 useTradeBookTips 时使用的资源ID
     * @param normalRes    其他情况使用的资源ID
     */
    public final void setTipText(TextView tipTextView, int tradeBookRes, int normalRes) {
        // Trade book always gets tradeBookRes; otherwise MarketTabConfig.useTradeBookTips picks
        // between the two resources. A null view is ignored.
        if (tipTextView != null) {
            if (MarketApplication.isTradeBook()) {
                tipTextView.setText(tradeBookRes);
            } else {
                tipTextView.setText(MarketTabConfig.useTradeBookTips ? tradeBookRes : normalRes);
            }
        }
    }

    /**
     * 展示市场级别标志
     *
     * @param context           上下文对象
     * @param stockCode         股票代码
     * @param iv_stock_flag     市场级别标志所在的布局
     * @param imgMarketLevelTip 用于显示市场级别图标的ImageView
     * @param tipTextView       用于显示提示文本的TextView
     * @param isUsOption        是否为美国期权
     */
    public void showMarketLevelFlag(Context context, String stockCode, RelativeLayout iv_stock_flag,
                                    ImageView imgMarketLevelTip, TextView tipTextView, boolean isUsOption) {
        // HK codes (isHKAll) always show the flag and pick icon and tip by HK level: 3 gives the
        // "all" icon, 1 the level2 icon, 4 the level1 icon, and any other value the level0 icon.
        // The 14 dp tip size is set only for level 1. US codes show the flag only with US
        // market-data permission, but the icon is set either way, by option or stock real-time
        // permission. Every other code is hidden as GONE.
        int userMarketLevel = AccountUtils.getHKMarketLevelPT(context); //用户的港股权限级别
        if (ReportBase.isHKAll(stockCode)) {
            iv_stock_flag.setVisibility(View.VISIBLE);
            if (userMarketLevel == 3) {
                imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level_all_small);
                setTipText(tipTextView, R.string.marketpt_tip_fullmarket, R.string.marketpt_tip_fullmarket);
            } else if (userMarketLevel == 1) {
                imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level2_small);
                setTipText(tipTextView, R.string.marketpt_tip_level2, R.string.broker_marketpt_tip_level2);
                if (tipTextView != null)
                    tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (userMarketLevel == 4) {
                imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level1_small);
                setTipText(tipTextView, R.string.marketpt_tip_level1, R.string.broker_marketpt_tip_level1);
            } else {
                imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level0_small);
                setTipText(tipTextView, R.string.marketpt_tip_level0, R.string.broker_marketpt_tip_level0);
            }
        } else if (ReportBase.isUS(stockCode)) {
            if (MarketDataAuthorityControl.isCanShowUSMarketData()) {
                iv_stock_flag.setVisibility(View.VISIBLE);
            }
            if (isUsOption) {
                if (MarketDataAuthorityControl.isRealTimeUSOption()) {
                    imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level1_us_small);
                    setTipText(tipTextView, R.string.marketpt_tip_usoption_leve1, R.string.marketpt_tip_usoption_leve1);
                } else {
                    imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level0_us_small);
                    setTipText(tipTextView, R.string.marketpt_tip_usoption_leve0, R.string.marketpt_tip_usoption_leve0);

                }
            } else {
                if (MarketDataAuthorityControl.isRealTimeUS(context)) {
                    imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level1_us_small);
                    setTipText(tipTextView, R.string.marketpt_tip_us_leve1, R.string.marketpt_tip_us_leve1);

                } else {
                    imgMarketLevelTip.setImageResource(R.drawable.stock_flag_icon_level0_us_small);
                    setTipText(tipTextView, R.string.marketpt_tip_us_leve0, R.string.broker_marketpt_tip_us_leve0);

                }
            }
        } else {
            iv_stock_flag.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分钟文本
     *
     * @param rbMin    RadioButton对象，用于设置分钟文本
     * @param minValue 分钟值
     */
    public void setMinuteText(RadioButton rbMin, int minValue) {
        // Only 1, 5, 15, 30 and 60 have labels; any other value leaves the button's text
        // unchanged.
        switch (minValue) {
            case 1:
                rbMin.setText(R.string.stock_one_minite_simple);
                break;
            case 5:
                rbMin.setText(R.string.stock_5_minite_simple);
                break;
            case 15:
                rbMin.setText(R.string.stock_15_minite_simple);
                break;
            case 30:
                rbMin.setText(R.string.stock_30_minite_simple);
                break;
            case 60:
                rbMin.setText(R.string.stock_60_minite_simple);
                break;
            default:
                break;
        }
    }

    /**
     * 根据涨跌风格设置anpan背景
     *
     * @param rl_stock_indicator 需要设置背景的控件
     * @param iZdf               涨跌幅值
     */
    public void setAnpanBackground(View rl_stock_indicator, float iZdf) {
        // An hzldfg value of 0, the default, uses the red background for a rise and green for a
        // fall; any other value swaps them. The skin changes only the zero-change background
        // (night or day gray); rises and falls use the same daynight drawables in both skins.
        boolean show = JPreferences.getInstance(BaseApplication.baseContext).getInt("hzldfg", 0) == 0;
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (show) {
                if (iZdf > 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_red_bg_daynight);
                } else if (iZdf < 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_green_bg_daynight);
                } else {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_gray_bg_night);
                }
            } else {
                // 绿涨红跌背景时
                if (iZdf > 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_green_bg_daynight);
                } else if (iZdf < 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_red_bg_daynight);
                } else {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_gray_bg_night);
                }

            }
        } else {
            if (show) {
                if (iZdf > 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_red_bg_daynight);
                } else if (iZdf < 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_green_bg_daynight);
                } else {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_gray_bg_day);
                }
            } else {
                // 绿涨红跌背景时
                if (iZdf > 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_green_bg_daynight);
                } else if (iZdf < 0) {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_red_bg_daynight);
                } else {
                    rl_stock_indicator.setBackgroundResource(R.drawable.stock_two_anpan_gray_bg_day);
                }

            }

        }
    }


    /**
     * 打开交易详情界面
     */
    public void openTradeDetail(Context context, ItemBaseInfo itemBaseInfo,
                                ItemReport itemReport, int refreshSet,
                                boolean isFutuAnpan, String stockCode, String anpanTrueStockCode,
                                int shareModel) {
        // Works on itemBaseInfo.clone(). For isFutuAnpan, the clone takes stockCode as its code
        // and records anpanTrueStockCode. In every case the code is then mapped through
        // StockDarkManager for the current dark type before the trade detail page opens with the
        // clone's m_prevclose.
        ItemBaseInfo copyItemBaseInfo = itemBaseInfo.clone();
        copyItemBaseInfo.isFutuAnpan = isFutuAnpan ? 1 : 0;

        if (isFutuAnpan) {
            copyItemBaseInfo.m_itemcode = stockCode;
            copyItemBaseInfo.anpanTrueStockCode = anpanTrueStockCode;
        }

        String stockCodeFind = StockDarkManager.INSTANCE.getCodeByCurrentDarkType(copyItemBaseInfo.m_itemcode);
        copyItemBaseInfo.m_itemcode = stockCodeFind;
        BaseRouteService.TradeDetailActivityNewStartActivity(context, copyItemBaseInfo, itemReport,
                copyItemBaseInfo.m_prevclose, refreshSet, shareModel);
    }

    /**
     * 检查零昨收情况
     */
    public void checkZeroPrevClose(TextView flContentView, TextView flkRoot,
                                   TextView mCurRedDot, int viewPageTag,
                                   int mCurMin, ItemReport mItemReport) {
        String cofe = flContentView.getText().toString();
        if (!TextUtils.isEmpty(cofe) && cofe.length() > 1 && viewPageTag == 0 && mCurMin == 1 && mItemReport.m_prevclose == 0) {
            TextUtils.isEmpty(mItemReport.zbdm);
        }
    }


    /**
     * 根据语言获取F10配置映射
     *
     * @param context 上下文对象
     * @return 根据语言选择的Map对象
     */
    public HashMap getF10GdMap(Context context) {
        // English takes precedence over language type 3: type 3 loads the _hk array, and every
        // other language loads the default array.
        HashMap stringArrys;
        if (BaseConfig.isEn()) {
            stringArrys = F10ConfigLoader.loadStringMap(context, R.array.market_f10_gd_en);
        } else {
            if (LanguageUtil.getInstance().getLanguageType() == 3) {
                //繁体
                stringArrys = F10ConfigLoader.loadStringMap(context, R.array.market_f10_gd_hk);
            } else {
                stringArrys = F10ConfigLoader.loadStringMap(context, R.array.market_f10_gd);
            }
        }
        return stringArrys;
    }

    /**
     * 设置市场状态文本
     */
    public void setMarketStatusText(TextView mTvMarketStatus, ItemBaseInfo mItemBaseInfo, int type, MarketStates marketStates) {
        // The state string is picked by code: the special codes by their linked exchange, and
        // otherwise by the first character of the code (HK uses EQ for type 11). It is read as
        // "state_text": the text after "_" is shown, and a first part of exactly "c" posts
        // CloseStateEvent(true) through EventBus. Example: "c_已收盘" shows 已收盘 and posts the event,
        // while "c_" clears the text and returns without posting.
        if (marketStates == null || mItemBaseInfo == null) {
            return;
        }
        String stockCode = mItemBaseInfo.m_itemcode;
        char itemcode0 = !TextUtils.isEmpty(stockCode) ? stockCode.charAt(0) : '\0';
        String succ = "";
        // A code in AnpanSpecialCodes other than the four handled here leaves succ empty, so the
        // text is cleared.
        if (AnpanSpecialCodes.codes.contains(stockCode)) {
            // 特殊代码按关联交易所的市场状态显示
            if (TextUtils.equals(stockCode, "AHKSQB") || TextUtils.equals(stockCode, "BHKDQB")) {
                succ = marketStates.E;
            } else if (TextUtils.equals(stockCode, "ESHDQB")) {
                succ = marketStates.B;
            } else if (TextUtils.equals(stockCode, "ESZDQB")) {
                succ = marketStates.A;
            }
        } else {
            if (itemcode0 == ReportBase.TTK_MARKET_TYPE_SZ) {
                succ = marketStates.A;
            } else if (itemcode0 == ReportBase.TTK_MARKET_TYPE_SH) {
                succ = marketStates.B;
            } else if (itemcode0 == ReportBase.TTK_MARKET_TYPE_HK) {
                if (type == 11) {
                    succ = marketStates.EQ;
                } else {
                    succ = marketStates.E;
                }
            } else if (itemcode0 == ReportBase.TTK_MARKET_TYPE_US) {
                succ = marketStates.N;
            } else if (itemcode0 == ReportBase.TTK_MARKET_TYPE_SB) {
                succ = marketStates.C;
            } else if (itemcode0 == ReportBase.TTK_MARKET_TYPE_GF) {
                succ = marketStates.F;
            } else if (itemcode0 == ReportBase.TTK_MARKET_TYPE_GI) {
                succ = marketStates.X;
            }
        }
        if (succ.contains("_")) {
            String[] states = succ.split("_");
            if (states.length <= 1) {
                mTvMarketStatus.setText("");
                return;
            } else {
                // 美股盘前、盘后、夜盘状态显示为已收盘
                if (ReportBase.isUS(stockCode)) {
                    // For US codes, pre-market, after-hours and night states, in simplified or
                    // traditional forms, are shown as closed via setTipText. Only the text
                    // changes: the close event still depends on states[0].
                    if (states[1].equals("盤前交易中") || states[1].equals("盘前交易中") || states[1].contains("盤後") || states[1].contains("盘后") || states[1].contains("夜")) {
                        setTipText(mTvMarketStatus, R.string.yishoupan, R.string.yishoupan);
                    } else {
                        mTvMarketStatus.setText(states[1]);
                    }
                } else {
                    mTvMarketStatus.setText(states[1]);
                }
            }
            if (states[0].equals("c")) {
                EventBus.getDefault().post(new CloseStateEvent(true));
            }
        } else {
            mTvMarketStatus.setText("");
        }

    }

    /**
     * 获取全局static的ItemReport数据缓存
     */
    public ItemReport getItemReport(String stockCode) {
        // Never returns null: a missing or mismatched entry yields a new, empty ItemReport that is
        // not put into the cache, so changes to it stay out of the cache unless it goes through
        // cacheItemReport.
        ItemReport existReport = null;
        if (!TextUtils.isEmpty(stockCode)) {
            existReport = (ItemReport) itemReportCache.get(stockCode);
        }

        if (existReport != null && TextUtils.equals(existReport.stockCode, stockCode)) {
            return existReport;
        }

        return new ItemReport();
    }


    /**
     * 从ConcurrentHashMap缓存stockDetailCache获取记录StockDetailCache缓存
     */
    public StockDetailCache getStockDetailCache(String stockCode) {
        // When nothing is cached, a fresh StockDetailCache is returned without being stored.
        StockDetailCache cache = null;
        if (!TextUtils.isEmpty(stockCode)) {
            cache = (StockDetailCache) stockDetailCache.get(stockCode);
        }
        if (cache == null) {
            cache = new StockDetailCache();
        }
        return cache;
    }

    /**
     * 获取交易状态文本
     */
    public String getTradeStatusText(Context mContext, String status) {
        // Status codes are compared case-sensitively; null or any unlisted code gives the
        // unknown-status string.
        if ("S".equals(status)) {         // 开盘前
            return mContext.getResources().getString(R.string.kaipanqian);
        } else if ("C".equals(status)) {  // 开盘前竞价
            return mContext.getResources().getString(R.string.kaipanqianjingjia);
        } else if ("U".equals(status)) {  // 收盘竞价
            return mContext.getResources().getString(R.string.shoupanjingjia);
        } else if ("T".equals(status)) {  // 交易中
            return mContext.getResources().getString(R.string.jiaoyizhong);
        } else if ("B".equals(status)) {  // 休市
            return mContext.getResources().getString(R.string.xiushi);
        } else if ("E".equals(status)) {  // 已收盘
            return mContext.getResources().getString(R.string.yishoupan);
        } else if ("P".equals(status)) {  // 停牌
            return mContext.getResources().getString(R.string.tingpai);
        } else if ("Q".equals(status)) {  // 盘前交易中
            return mContext.getResources().getString(R.string.panqianjiaoyizhong);
        } else if ("H".equals(status)) {  // 盘后交易中
            return mContext.getResources().getString(R.string.panhoujiaoyizhong);
        } else if ("D".equals(status)) {  // 等待开盘
            return mContext.getResources().getString(R.string.dengdaikaipan);
        } else if ("W".equals(status)) {  // 待上市
            return mContext.getResources().getString(R.string.daishangshi);
        } else if ("EXPIRED".equals(status)) {  // 已到期
            return mContext.getResources().getString(R.string.yidaoqi);
        }
        return mContext.getString(R.string.weizhizhuangtai);
    }

    /**
     * 创建并配置RecycledViewPool
     */
    public RecyclerView.RecycledViewPool createRecycledPool() {
        // View types 5, 10, 20, 30, 40, 80 and 110 keep at most 2 recycled holders each, while
        // type 150 keeps up to 40. maxPoolSize serves both as view type 40 and as the limit for
        // 150.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

        int maxPoolSize = 40;
        pool.setMaxRecycledViews(5, 2);
        pool.setMaxRecycledViews(10, 2);
        pool.setMaxRecycledViews(20, 2);
        pool.setMaxRecycledViews(maxPoolSize, 2);
        pool.setMaxRecycledViews(30, 2);
        pool.setMaxRecycledViews(80, 2);
        pool.setMaxRecycledViews(110, 2);
        pool.setMaxRecycledViews(150, maxPoolSize);

        return pool;
    }


    /**
     * 从ItemReport构建SnapIndex对象
     */
    public SnapIndex buildSnapIndex(ItemReport report) {
        // Updates the cached SnapIndex for the code in place when one exists; otherwise it fills a
        // new instance that is not cached. now and code are always overwritten, while turnover and
        // previous close are written only when non-zero and positive respectively, so earlier
        // values are kept otherwise. Example: m_nominal 12.5 sets now to "12.5".
        SnapIndex snapIndex = MarketQuoteHelper.getInstance().getSnapIndex(report.stockCode);
        snapIndex.now = report.m_nominal + "";
        snapIndex.code = report.stockCode;
        double turnover = report.m_turnover;
        if (turnover != 0) {
            snapIndex.ze = turnover; // 成交额
        }

        if (report.m_prevclose > 0) {
            snapIndex.closePrice = report.m_prevclose + "";
        }
        return snapIndex;
    }


    /**
     * 从缓存中获取SnapIndex对象，若缓存中未找到则返回新的实例
     */
    public SnapIndex getSnapIndex(String stockcode) {
        SnapIndex snapIndex = (SnapIndex) snapIndexCache.get(stockcode);
        if (snapIndex == null) {
            snapIndex = new SnapIndex(stockcode);
        }
        return snapIndex;
    }


    /**
     * 构建显示项
     */
    public static MarqueeView.MarqueeItem buildMarqueeItem(Context mContext, String inCodes, SnapIndex snapIndex) {
        // Builds "name, gap, price, separator, percent, separator", then turnover for the index
        // ticker. The price shows "--" as "0.000" and the percent shows "--" as "0.00%". The gap
        // is two spaces in English and five otherwise; the separator is two or three. The change
        // colour comes from zdf, the secondary colour from 666, or 999 at night. Any exception,
        // such as an unparsable now or zdf, makes the method return null, which callers must
        // handle.
        try {
            String stockName = snapIndex.abbrname;
            int increaseSoecioal = JNumber.getColorByPrice(snapIndex.zdf, mContext);

            int color = mContext.getResources().getColor(R.color.jyb_base_color_666);
            int colorN = color;
            if (BaseConfig.IS_NIGHT_SKIN) {
                colorN = mContext.getResources().getColor(R.color.jyb_base_color_999);
            }
            float nowFloat = 0, zdfFloat = 0;
            if (!TextUtils.isEmpty(snapIndex.now)) {
                nowFloat = Float.parseFloat(snapIndex.now);
            }

            if (!TextUtils.isEmpty(snapIndex.zdf)) {
                zdfFloat = Float.parseFloat(snapIndex.zdf);
            }
            String nominalSoecioal = formatPriceNoSign(nowFloat);
            String increase = formatPercent(zdfFloat);
            // 现价为 -- 时显示 0.000
            if (TextUtils.equals(nominalSoecioal, "--")) {
                nominalSoecioal = "0.000";
            }
            if (TextUtils.equals(increase, "--")) {
                increase = "0.00%";
            }
            boolean isEn = BaseConfig.isEn;
            String nameGap = isEn ? "  " : "     ";
            String fgf = "  ";
            if (isEn) {
                fgf = "  ";
            } else {
                fgf = "   ";
            }
            String showItemstr = stockName + nameGap + nominalSoecioal + fgf + increase + fgf;

            // 美股不显示成交额
            if (!ReportBase.isUS(inCodes)) {
                String ze = StockUtil.formatValueWithUnit(snapIndex.ze);
                // 成交额为0.00时显示0
                if (TextUtils.equals(ze, "0.00")) {
                    ze = "0";
                }
                showItemstr = showItemstr + ze;
                // stockName starts the string, so fristend is its length. lastIndexOf finds the
                // appended turnover even when the same text also appears earlier, giving the span
                // bounds for the item.
                int fristend = showItemstr.indexOf(stockName) + stockName.length();
                int fristDigtend = showItemstr.lastIndexOf(ze);
                return new MarqueeView.MarqueeItem(showItemstr, increaseSoecioal, colorN, fristend, fristDigtend);
            } else {
                int fristend = showItemstr.indexOf(stockName) + stockName.length();
                return new MarqueeView.MarqueeItem(showItemstr, increaseSoecioal, colorN, fristend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasMarketCode(ItemReport mItemreport) {
        // True when the report carries a non-empty codermb or codehk.
        return !TextUtils.isEmpty(mItemreport.codermb) || !TextUtils.isEmpty(mItemreport.codehk);
    }

    public void loadMatchInfo(Context context) {
        // Reads the JSON stored under "MATCHINFO" plus the user id; an empty value or the text
        // "null" sets curTradeType to "MN". Otherwise it fills BaseConfig.curMatchInfo, and sets
        // "DS" only for a registered user whose end date gets 0 or 1 from isOverToday, else "MN".
        // Any exception is printed, leaving curTradeType as it was before the failing step.
        try {
            String userId = AccountUtils.getUserId(context);
            String matchInfoStr = JPreferences.getInstance(context).getString("MATCHINFO" + userId, "");
            if (!TextUtils.isEmpty(matchInfoStr) && !"null".equals(matchInfoStr)) {
                matchInfo = new ResponseUserMatch.DataBean();
                matchInfo = (ResponseUserMatch.DataBean) JPreferences.getInstance(context).
                        jsonToBean(matchInfoStr, matchInfo);
                BaseConfig.curMatchInfo.setData(matchInfo.getMatchno(),
                        matchInfo.getName(),
                        matchInfo.getSimp(),
                        matchInfo.getMatchtime().getStart(),
                        matchInfo.getMatchtime().getEnd(),
                        matchInfo.getCooperator(),
                        matchInfo.isShowpool(),
                        matchInfo.getStockpooldesc(),
                        matchInfo.getSharepicurl(),
                        matchInfo.getUsermatchstatus().isRegiststatus());
                if (matchInfo.getUsermatchstatus().isRegiststatus()) {
                    int matchStats = JDate.isOverToday(BaseConfig.curMatchInfo.endDate, "yyyy-MM-dd");
                    if (matchStats == 1 || matchStats == 0) {
                        BaseConfig.curTradeType = "DS";
                    } else {
                        BaseConfig.curTradeType = "MN";
                    }
                } else {
                    BaseConfig.curTradeType = "MN";
                }
            } else {
                BaseConfig.curTradeType = "MN";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The quote time beside the market state: the report's date as MM-dd and its time as HH:mm:ss,
     * "--" for a missing one. grey and status are the page's grey-market flag and trading status,
     * which the state text (setMarketStatusText) already shows.
     */
    public void setMarketStateTime(TextView tvMarketState, TextView tvDate, TextView tvTime, int grey, int status,
                                   ItemReport report) {
        // A null report leaves both views untouched, and either view may be null. A date or time
        // of 0 or below shows "--".
        if (report == null) {
            return;
        }
        if (tvDate != null) {
            tvDate.setText(report.m_date > 0 ? com.evdevan.comm.utils.JDate.getFormatDate(report.m_date, "MM-dd") : "--");
        }
        if (tvTime != null) {
            tvTime.setText(report.m_time > 0 ? com.evdevan.comm.utils.JDate.getFormatTime(report.m_time, "HH:mm:ss") : "--");
        }
    }

    /** The K-line rows of a history response as the chart takes them (a copy of its units; stockCode and stockType as the caller's stock). */
    public Vector<KLine_Unit> convertKLineData(ResponseReportAndKLine kLineReport, String stockCode, int stockType) {
        // The new Vector holds the same unit objects as the response, so changing a unit through
        // one list changes it in the other.
        return new Vector<>(kLineReport.m_units);
    }
}
