/*
 * Drives the margin-financing tab of a new-stock page: a pull-to-refresh broker list whose header
 * holds a pie chart and totals, and whose footer holds a subscription-history chart, a
 * callback-ratio chart, share buttons and contact entries. initData reads the arguments, registers
 * with EventBus and calls getHttpData. getHttpData fetches the callback-ratio list directly and
 * starts an Observable whose source and observer get this fragment; they call back through the
 * static helpers at the end of the class into applyMarginDetail, applyMarginHistory and the
 * loading and blank-view methods. Those fill methods store shared state (marginList, pieEntries,
 * the chart point lists, forecastRatio, ratioList, marginTotal, vipCount) that the pie listener,
 * the chart touch callbacks and the share-image builders read later. Every view they write to is
 * bound in initViews, so data can only be applied after initViews has run.
 */
package com.ixnelia.module_newstock.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.databinding.NewstockMarginShareViewBinding;
import com.velverio.market.databinding.NewstockMarginUpdateShareViewBinding;
import com.velverio.market.module.base.ui.BasePullListFragment;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.newstock.NewStockMoudleUtil;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.newstockService.response.ResponseCallBackRatioList;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsMargin;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.view.chart.margin.pietable.LineText;
import com.velverio.market.view.chart.margin.pietable.PercentPie;
import com.velverio.market.view.chart.margin.pietable.Pie;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity;
import com.ixnelia.module_newstock.activity.NewStockMarginChartActivity;
import com.ixnelia.module_newstock.activity.NewStockMarginRankActivity;
import com.ixnelia.module_newstock.adapter.NewStockMarginShareAdapter;
import com.ixnelia.module_newstock.databinding.MarginFooterLayoutBinding;
import com.ixnelia.module_newstock.databinding.MarginHeaderLayoutBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockMarginHistory;
import com.ixnelia.module_newstock.view.MarginHuiboView;
import com.ixnelia.module_newstock.view.MyMarginChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.FlashStartupHelper;
import unnamed.ResourceLinkRouter;
import unnamed.LoginNavigator;
import unnamed.MarginBrokerAdapter;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockTradeRingHolder;
import unnamed.PickerItem;
import unnamed.PieSelectedListener;
import unnamed.StockDetailRefreshEvent;
import unnamed.ThemeColors;
import unnamed.TradeSupport;

/**
 * 新股 - 孖展tab
 */
public class NewStockMarginFragment extends BasePullListFragment implements MarginBrokerAdapter.ItemSelectListener {

    /**
     * Bindings of the list header and footer inflated in initViews; the share builders and
     * captureScreenBitmap also reach into footerBinding directly.
     */
    public MarginFooterLayoutBinding footerBinding;
    public MarginHeaderLayoutBinding headerBinding;
    /**
     * Bundle keys: newInstance writes the stock code, name and calculator flag, initData reads
     * code, name and ARG_FROM_QUOTES, and initViews reads ARG_SHOW_CALCULATOR. newInstance never
     * writes ARG_FROM_QUOTES, so fromQuotes falls back to false unless a caller puts that key
     * itself.
     */
    public static String ARG_STOCK_CODE = "StockCode";
    public static String ARG_STOCK_NAME = "StockName";
    public static String ARG_FROM_QUOTES = "fromQuotes";
    public static String ARG_SHOW_CALCULATOR = "isShowCalculator";

    /**
     * Read from the arguments in initViews and decides only whether tvCalculator is VISIBLE or
     * GONE.
     */
    public boolean showCalculatorButton;

    /**
     * 股票代码
     */
    public String stockCode;

    /**
     * Fallback name. Wherever a name is needed, the code first prefers a non-empty static
     * NewStockDetailsActivity.currentStockName; stockCode is treated the same way against
     * currentStockCode.
     */
    public String stockName;

    /**
     * When true, initData shows quotesheader, applies the startup switch state and builds
     * quotesHeaderHelper; otherwise the header is hidden.
     */
    public boolean fromQuotes;

    /**
     * Stays null unless fromQuotes is set and quotesheader exists, which is why uiHandler checks
     * it before toggling the trade ring.
     */
    public NewStockTradeRingHolder quotesHeaderHelper;

    /**
     * Stored through setMarginDetail. Both share-image builders return null while it is still
     * null, so the share buttons do nothing before the first detail response.
     */
    public ResponseNewStockDetailsMargin marginDetail;

    //历史图
    public MyMarginChart marginChart;

    public TextView tvNoData;

    public TextView tvCalculator;

    public TextView tvVipUseTip;
    /**
     * Header line built in applyMarginDetail from the update_time label plus the slash-formatted
     * time; tvUpdateTimeFooter is a separate footer view.
     */
    public TextView tvUpdateTime; // 查看最新数据时间

    public TextView tvDataUpdateDate;

    /**
     * Receives the forecast ratio on every history entry in applyMarginHistory and the chart data
     * from fillHuiboRatioList; applyMarginHistory checks it for null, fillHuiboRatioList does not.
     */
    public MarginHuiboView huiboView; // 回补点统计

    public TextView tvChartHuibo;

    public TextView tvPhone; // 电话

    public TextView tvEmail; // 邮箱

    public TextView tvHuiboEmpty;
    public TextView tvSetMarginNotice;

    public TextView tvGuessMargin;

    public TextView tvTime; // 孖展查看图表时间

    public TextView tvMazhanActual; // 孖展查看图表实际

    public TextView tvMazhanForecast; // 孖展查看图表预测

    public TextView tvMazhanTotal; // 孖展查看图表总额

    public TextView tvChartShares; // 孖展查看回补点股数

    public TextView tvChartLots; // 孖展查看回补点手数

    public ImageView imgHuiboRatio; // 回补点统计

    public ImageView imgExpandGuess;

    public ImageView imgPie;

    public ImageView ivMarginHelp;

    public LinearLayout llGuessHistory;

    public RelativeLayout rlMengban; // vip蒙版

    public RelativeLayout rlGuessNum;

    public RelativeLayout rlRealNum;

    public RelativeLayout llAipoEnter;

    public RelativeLayout rlHezuoxinxi;

    public RelativeLayout rlUpdateStatus;

    public RelativeLayout rlHuiboDetail;

    //孖展聚合量，比例
    public Pie pieChart;
    public LineText lineText;
    public TextView tvStatisticNum;
    public TextView tvMarginTotal;
    public TextView tvRaiseMoney;
    public TextView tvSubscribeRate;
    public TextView tvSubscribeCalculate;
    public TextView tvSubscribeCalculateTitle;
    public TextView tvUpdateTimeFooter;
    public TextView tvDisclaimer;
    public TextView tvVipTip;

    public Button btnLeft;
    public Button btnRight;
    public Button btnMid;

    /**
     * Read by resetChartViews to show or hide marginChart; written from outside through
     * setChartVisible.
     */
    public boolean chartVisible = true;
    /**
     * True between pullToRefresh and the next resetChartViews. While it is set, getHttpData skips
     * its loading dialog because the pull header already shows progress.
     */
    public boolean pullRefreshing;

    public MarginBrokerAdapter marginAdapter;
    /**
     * Broker count shown in the header and on the share image. If the last server item carries a
     * sub-list, that item is counted as its children instead (see applyMarginDetail).
     */
    public int statisticCount;
    /**
     * Formatted total with its unit suffix, built in applyMarginDetail. It is passed to
     * marginChart and to the chart activity as an extra, and stays null until the first detail
     * arrives.
     */
    public String marginTotal;
    /**
     * Holds the raw server string, not the formatted text, so the chart activity extra receives it
     * unchanged.
     */
    public String raiseMoney;
    /**
     * True only when applyMarginHistory found a usable actual oversubscription ratio; forwarded to
     * the chart activity.
     */
    public boolean isEnough;
    /**
     * Brokers sorted by latest margin, largest first, with any sub-list item moved to the end. The
     * adapter, pieEntries and the pie listener all index into this same order.
     */
    public List marginList = new ArrayList<>();
    public String updateTimeText;
    /**
     * Chart points rebuilt on each history response. The touch callback uses the size of
     * actualChartPoints to decide which side the detail box goes on.
     */
    public List actualChartPoints = new ArrayList();
    public List forecastChartPoints = new ArrayList();
    public boolean hasLoaded = false;
    /**
     * Loaded lazily on the first share tap and kept for later taps, so the skin in force on that
     * first tap picks the drawable.
     */
    public Bitmap watermarkBitmap;
    /**
     * Request code passed to requestPermissions when the call permission is missing.
     */
    public final int callPhoneRequestCode = 1;
    /**
     * Same value as the message what that updateSwitch sends and uiHandler handles.
     */
    public final int tradeRingMsgWhat = 1;

    /**
     * Builds the fragment with its arguments. initViews reads the calculator flag from these
     * without a null check, so creating the fragment another way needs a Bundle carrying the same
     * keys.
     */
    public static NewStockMarginFragment newInstance(String stockCode, boolean isShowCalculator, String name) {
        Bundle fragmentBundle = new Bundle();
        NewStockMarginFragment fragment = new NewStockMarginFragment();
        fragmentBundle.putString(ARG_STOCK_CODE, stockCode);
        fragmentBundle.putBoolean(ARG_SHOW_CALCULATOR, isShowCalculator);
        fragmentBundle.putString(ARG_STOCK_NAME, name);
        fragment.setArguments(fragmentBundle);

        return fragment;
    }

    /**
     * ACTION_CALL dials the number in tvPhone immediately, with no confirmation screen, and needs
     * the CALL_PHONE permission; in this class it is reached only from dialPhoneWithPermission.
     */
    private void dialPhone() {
        startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + tvPhone.getText().toString())));
    }

    /**
     * When the permission is not granted, it only asks for it with callPhoneRequestCode and
     * returns without dialing; dialPhone runs only when the permission is already held.
     */
    private void dialPhoneWithPermission() {
        if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CALL_PHONE"}, callPhoneRequestCode);
            return;
        }
        dialPhone();
    }

    /**
     * Set in applyMarginHistory to the number of history entries, only for AIPO VIP accounts, and
     * printed on the update share image; otherwise it stays 0.
     */
    public int vipCount;
    public int sortMode = 0;
    public int selectedPosition = 0;
    public boolean mengbanShown = false;

    /**
     * Turns the subscription history into two point series for marginChart and fills the summary
     * texts in the footer. An empty or missing history clears the texts and returns early, leaving
     * the previous chart points in place. Otherwise it rebuilds both lists, tracks the min and max
     * of each series, and sets the axis ranges and dates. It also updates the adapter scale and
     * leaves forecastRatio and actualRatio holding the last entry's values for the share builders.
     */
    private void applyMarginHistory(ResponseNewStockMarginHistory bean) {
        if (bean == null || bean.data == null || bean.data.getMargininfo() == null
                || bean.data.getMargininfo().size() <= 0) {
            // The early return sets isEnough false and empties the guess history, so the chart
            // activity and the footer show the not-full state.
            isEnough = false;
            tvSubscribeRate.setText(R.string.margin_notfull);
            tvSubscribeCalculate.setText("--");
            tvGuessMargin.setText("--");
            llGuessHistory.removeAllViews();
            return;
        }
        // Cleared first because the same list objects are handed to the chart and the adapter and
        // are refilled on every refresh; without this the points would pile up.
        actualChartPoints.clear();
        forecastChartPoints.clear();

        float maxActual = 0;
        float maxForecast = 0;
        float minActual = 0;
        float minForecay = 0;

        // A single entry cannot form a line, so a shared origin point at (0, 0) is added to both
        // series and the real point is placed at x = 1. The max is seeded with twice the value so
        // the point sits halfway up: an actual ratio of 20 gives maxActual 40, later padded to 44,
        // with minActual left at 0.
        if (bean.data.getMargininfo().size() == 1) {
            MyMarginChart.ChartPoint emptyStartPoint = new MyMarginChart.ChartPoint();
            emptyStartPoint.xValue = 0.0f;
            emptyStartPoint.yValue = 0.0f;
            emptyStartPoint.data = null;
            actualChartPoints.add(emptyStartPoint);
            forecastChartPoints.add(emptyStartPoint);
            maxActual = JNumber.getFloat(bean.data.getMargininfo().get(0).getSubscribedActual()) * 2; // 留一半空白
            maxForecast = JNumber.getFloat(bean.data.getMargininfo().get(0).getSubscribedForcast()) * 2; // 留一半空白
            // The origin is a filler point, so the chart is told not to draw the first point; with
            // two or more entries the first point is real and is drawn.
            marginChart.setIsDrawFirstPoint(false);
        } else {
            marginChart.setIsDrawFirstPoint(true);
            maxActual = 0;
            maxForecast = 0;
        }

        for (int i = 0; i < bean.data.getMargininfo().size(); i++) {
            MyMarginChart.ChartPoint actualPoint = new MyMarginChart.ChartPoint();
            MyMarginChart.ChartPoint forecastPoint = new MyMarginChart.ChartPoint();
            // Only the single-entry case has a point in the list before the loop, so only there
            // does the first entry move to x = 1; otherwise x is the entry index.
            if (i == 0 && actualChartPoints.size() > 0) {
                actualPoint.xValue = 1;
            } else {
                actualPoint.xValue = i;
            }
            actualPoint.yValue = JNumber.getFloat(bean.data.getMargininfo().get(i).getSubscribedActual());
            forecastPoint.yValue = JNumber.getFloat(bean.data.getMargininfo().get(i).getSubscribedForcast());
            actualPoint.data = bean.data.getMargininfo().get(i);
            // The first real point seeds min and max. In the single-entry case the list already
            // holds the origin, so this branch is skipped and the point is compared against min 0
            // and the doubled max instead.
            if (actualChartPoints.size() == 0) {
                minActual = actualPoint.yValue;
                minForecay = forecastPoint.yValue;
                maxActual = actualPoint.yValue;
                maxForecast = forecastPoint.yValue;
            } else {
                if (actualPoint.yValue < minActual) {
                    minActual = actualPoint.yValue;
                }
                if (actualPoint.yValue > maxActual) {
                    maxActual = actualPoint.yValue;
                }
                if (forecastPoint.yValue < minForecay) {
                    minForecay = forecastPoint.yValue;
                }
                if (forecastPoint.yValue > maxForecast) {
                    maxForecast = forecastPoint.yValue;
                }
            }
            actualChartPoints.add(actualPoint);
            // Both series share the x coordinate, so each forecast point sits directly above or
            // below its actual point.
            forecastPoint.xValue = actualPoint.xValue;
            // A non-positive forecast is replaced by the running minimum, which already includes
            // this value, so it only changes when an earlier forecast was lower. For forecasts 5,
            // 0, 7 the minimum drops to 0 at the second entry, so that point stays at 0.
            if (forecastPoint.yValue <= 0) forecastPoint.yValue = minForecay;
            forecastPoint.data = bean.data.getMargininfo().get(i);
            // Overwritten on every pass, so after the loop both hold the last entry's values,
            // which the footer texts below and both share builders use.
            forecastRatio = bean.data.getMargininfo().get(i).getSubscribedForcast();
            actualRatio = bean.data.getMargininfo().get(i).getSubscribedActual();
            if (huiboView != null) {
                huiboView.setRateForcast(forecastRatio);
            }
            forecastChartPoints.add(forecastPoint);
        }

        // Passes the formatted total from applyMarginDetail; it is null if the history response
        // arrives before any detail.
        marginChart.setMarginTotal(marginTotal);

        // Entries sit on x = 0..n-1, so maxX is n-1. For a single entry the point is at x = 1, and
        // maxX 2 leaves equal room on both sides.
        if (bean.data.getMargininfo().size() > 1) {
            marginChart.setMaxX(bean.data.getMargininfo().size() - 1);
        } else {
            marginChart.setMaxX(bean.data.getMargininfo().size() + 1);
        }

        marginChart.setMinX(0);
        // The larger maximum of the two series sets the top. realMaxY keeps the unpadded value,
        // while maxY and guessMaxY get 10 percent headroom, so 40 becomes 44. A negative maximum
        // is multiplied by 0.9 instead, which also raises it: -10 becomes -9.
        if (maxForecast > maxActual) {
            marginChart.setRealMaxY(maxForecast);
            maxForecast = maxForecast > 0 ? maxForecast * 1.1f : maxForecast * 0.9f;
            marginChart.setMaxY(maxForecast);
            marginChart.setGuessMaxY(maxForecast);
        } else {
            marginChart.setRealMaxY(maxActual);
            maxActual = maxActual > 0 ? maxActual * 1.1f : maxActual * 0.9f;
            marginChart.setMaxY(maxActual);
            marginChart.setGuessMaxY(maxActual);
        }

        // The lower minimum of the two series becomes the bottom of both axes, without padding.
        if (minForecay < minActual) {
            marginChart.setMinY(minForecay);
            marginChart.setGuessMinY(minForecay);
        } else {
            marginChart.setMinY(minActual);
            marginChart.setGuessMinY(minActual);
        }

        String startTime = JDate.getMyMonthTime(JDate.getBackslashedDate(bean.data.getStartDate()),
                "yyyy/mm/dd", "yyyy-mm-dd");

        // Dates in the current year drop the year to save label space; other years keep it.
        if (JDate.isThisYear(JDate.getBackslashedDate(bean.data.getStartDate()), "yyyy/mm/dd")) {
            // 去掉年份
            startTime = JDate.getMyMonthTime(JDate.getBackslashedDate(bean.data.getStartDate()), "yyyy/mm/dd", "mm-dd");
        }
        marginChart.setStartTime(startTime);

        String endTime = JDate.getMyMonthTime(JDate.getBackslashedDate(bean.data.getEndDate()),
                "yyyy/mm/dd", "yyyy-mm-dd");
        if (JDate.isThisYear(JDate.getBackslashedDate(bean.data.getEndDate()), "yyyy/mm/dd")) {
            // 去掉年份
            endTime = JDate.getMyMonthTime(JDate.getBackslashedDate(bean.data.getEndDate()), "yyyy/mm/dd", "mm-dd");
        }
        marginChart.setEndTime(endTime);
        // One column per history entry, counted before any filler origin point.
        marginChart.setColNum(bean.data.getMargininfo().size());
        marginChart.setDate(actualChartPoints);
        marginChart.setGuessDate(forecastChartPoints);
        // The adapter receives the actual series' min and max plus the same point list the chart
        // draws, so the rows and the chart share one scale.
        if (marginAdapter != null) {
            marginAdapter.setChartScale(minActual);
            marginAdapter.setBarScale(maxActual);
            marginAdapter.setExtraList(actualChartPoints);
        }


        marginChart.setIsVip(true);
        marginChart.invalidate();
        // The calculated oversubscription text is replaced only for a positive forecast; otherwise
        // it keeps what it showed before. getString needs an attached activity, hence the literal
        // fallback.
        if (!TextUtils.isEmpty(forecastRatio) && JNumber.getFloat(forecastRatio)>0){
            if (getActivity() != null) {
                tvSubscribeCalculate.setText(JNumber.keepTwoDecimal(forecastRatio) + getString(R.string.base_bei));
            } else {
                // 未依附Activity, 无法读取资源
                tvSubscribeCalculate.setText(JNumber.keepTwoDecimal(forecastRatio) + "倍");
            }
        }
        String tempYujiChaogou = "";
        // The last entry's actual ratio decides the subscription text; an empty value or "--"
        // means not fully subscribed.
        if (!TextUtils.isEmpty(actualRatio)) {
            tempYujiChaogou = actualRatio;
        }

        String string = context.getString(R.string.newstock_chaogou);
        try {
            if (!TextUtils.isEmpty(tempYujiChaogou) && !TextUtils.equals(tempYujiChaogou, "--")) {
                //保存当前孖展超购缓存
                NewStockUtils.mStockSubscribedBean = new NewStockUtils.StockSubscribedBean(stockCode, tempYujiChaogou);

                // Written inside try, so a failing number format leaves isEnough and the text as
                // they were instead of ending the method.
                tvSubscribeRate.setText(JNumber.keepTwoDecimal(tempYujiChaogou) + context.getString(R.string.base_bei));
                isEnough = true;
            } else {
                isEnough = false;
                tvSubscribeRate.setText(R.string.margin_notfull);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // VIP accounts see how many updates there have been, with a click listener that does
        // nothing and replaces any earlier one. Other accounts get a blue prompt that opens the
        // simulated AIPO page.
        if (AccountUtils.isAipoVip(context)) {
            vipCount = bean.data.getMargininfo().size();
            tvUpdateTimeFooter.setText(context.getResources().getString(R.string.yigengxinci,
                    vipCount));
            tvUpdateTimeFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            tvUpdateTimeFooter.setText(context.getResources().getString(R.string.set_margin_upate_notice));
            tvUpdateTimeFooter.setTextColor(context.getResources().getColor(R.color.color_3F8FFF));
            tvUpdateTimeFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewStockMoudleUtil.intentNewStockSimulateAIPOH5Activity(context);
                }
            });
        }
    }

    /**
     * Formats an amount given in units of one hundred million. For English it multiplies the
     * amount back to a plain number and lets FormatBigNumKeepTwo pick the unit. Otherwise a
     * magnitude of 1 or more keeps its unit with base_bilion, and smaller values are converted to
     * units of ten thousand and truncated: 0.35 becomes 3500 with base_milion, and -0.5 becomes
     * -5000.
     */
    private String formatMarginAmount(float latedMargin) {
        if (BaseConfig.isEn()) {
            return ReportBase.FormatBigNumKeepTwo(latedMargin * 100000000 + "", context);
        } else  if (latedMargin >= 1 || latedMargin <= -1) {
            return JNumber.keepTDecimal(latedMargin) + context.getString(R.string.base_bilion);
        } else {
            // 不足一亿时转成万
            return (int) (latedMargin * 10000) + context.getString(R.string.base_milion);
        }
    }

    /**
     * Puts the two header tabs into the same state a click on progressTab gives: progress selected
     * and trend not, using day or night drawables.
     */
    private void changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            headerBinding.progressTab.setBackgroundResource(R.drawable.margin_progressbar_choose_night);
            headerBinding.trendTab.setBackgroundResource(R.drawable.margin_trend_no_choose_night);
        } else {
            headerBinding.progressTab.setBackgroundResource(R.drawable.margin_progressbar_choose_day);
            headerBinding.trendTab.setBackgroundResource(R.drawable.margin_trend_no_choose_day);
        }
    }

    /**
     * Builds a one-button dialog from the shared title-dialog layout. The inflated view is passed
     * to the dialog constructor and also set as its content at wrap-content size, and the confirm
     * text only dismisses. showHuiboNoteDialog and showMazhanNoteDialog follow the same steps with
     * a different message string.
     */
    public void showChaogouNoteDialog() {
        // 自定义dialog
        View contentView = View.inflate(context, R.layout.reportstocktitle_dialog, null);
        final CleanCacheDialog mCleanCacheDialog = new CleanCacheDialog(context, contentView, com.evdevan.versionb.R.style.mydialog);
        mCleanCacheDialog.setContentView(contentView, new
                ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // getWindow is usable here because the dialog already has a content view; the animation
        // style is set before show so the entry animation applies.
        mCleanCacheDialog.getWindow().setWindowAnimations(com.evdevan.versionb.R.style.main_menu_animstyle);
        mCleanCacheDialog.setCanceledOnTouchOutside(true);
        mCleanCacheDialog.show();
        TextView contentTextView = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_comfin = (TextView) contentView.findViewById(R.id.tv_comfin);
        contentTextView.setText(context.getResources().getString(R.string.newstock_chaogounote));
        tv_comfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCleanCacheDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog as showChaogouNoteDialog, explaining the callback-ratio chart.
     */
    public void showHuiboNoteDialog() {
        // 自定义dialog
        View contentView = View.inflate(context, R.layout.reportstocktitle_dialog, null);
        final CleanCacheDialog mCleanCacheDialog = new CleanCacheDialog(context, contentView, com.evdevan.versionb.R.style.mydialog);
        mCleanCacheDialog.setContentView(contentView, new
                ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mCleanCacheDialog.getWindow().setWindowAnimations(com.evdevan.versionb.R.style.main_menu_animstyle);
        mCleanCacheDialog.setCanceledOnTouchOutside(true);
        mCleanCacheDialog.show();
        TextView contentTextView = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_comfin = (TextView) contentView.findViewById(R.id.tv_comfin);
        contentTextView.setText(context.getResources().getString(R.string.huibobilitixing));
        tv_comfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCleanCacheDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog again, explaining the actual margin multiple.
     */
    public void showMazhanNoteDialog() {
        // 自定义dialog
        View contentView = View.inflate(context, R.layout.reportstocktitle_dialog, null);
        final CleanCacheDialog mCleanCacheDialog = new CleanCacheDialog(context, contentView, com.evdevan.versionb.R.style.mydialog);
        mCleanCacheDialog.setContentView(contentView, new
                ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mCleanCacheDialog.getWindow().setWindowAnimations(com.evdevan.versionb.R.style.main_menu_animstyle);
        mCleanCacheDialog.setCanceledOnTouchOutside(true);
        mCleanCacheDialog.show();
        TextView contentTextView = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_comfin = (TextView) contentView.findViewById(R.id.tv_comfin);
        contentTextView.setText(context.getResources().getString(R.string.mazhanbeishushijitip));
        tv_comfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCleanCacheDialog.dismiss();
            }
        });
    }

    /**
     * isAdAnimating blocks a new slide-out while one is running. adData starts as an empty bean so
     * the ad click handler has an object before loading finishes. isAdEnabled is set once an ad is
     * shown, cleared by the close button, and gates both scroll animations.
     */
    public boolean isAdAnimating;
    public ResponseAdlist.DataBean adData = new ResponseAdlist.DataBean();
    public boolean isAdEnabled = false;

    /**
     * Requests the ad list for the current stock, preferring the static current code, and shows
     * only the first entry. The ad view is touched only while the hosting activity is not
     * destroyed, because the reply can arrive after the user has left. A URL ending in "gif",
     * compared case-insensitively, loads as an animated GIF and anything else as a still bitmap.
     * Failures are ignored and leave the ad area as it was.
     */
    public final void loadAdvertisement() {
        String stock = stockCode;
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
            stock = NewStockDetailsActivity.currentStockCode;
        }
        HomeService.getInstance().queryAdvertisementLis(BaseApplication.baseContext,
                AccountUtils.getRequestSmart(context),
                29,
                "",
                JybApiUtils.getRequestOrgBrokerKey(),
                stock,
                new BaseCacheCallBack<ResponseAdlist>() {
                    @Override
                    public void onFinish(ResponseAdlist bean, boolean finalData) {
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            adData = bean.getData().get(0);
                            if (context instanceof Activity &&
                                    !((Activity) context).isDestroyed()) {
                                rl_margin_ad.setVisibility(View.VISIBLE);
                                isAdEnabled = true;
                                boolean isGif = bean.getData().get(0).getResourceurl().toLowerCase().endsWith("gif");
                                if (isGif) {
                                    Glide.with(context).asGif().load(bean.getData().get(0).getResourceurl()).into(img_margin);
                                } else {
                                    Glide.with(context).asBitmap().load(bean.getData().get(0).getResourceurl()).into(img_margin);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    /**
     * Renders an off-screen share card of the margin summary, returning null when no detail has
     * arrived. It inflates its own layout and fills the name, code, update time, forecast callback
     * point, fire rating, totals, top three brokers and a grid for the rest. It then measures the
     * card and draws it into a bitmap, without touching the on-screen list.
     */
    public Bitmap buildShareBitmap() {
        if (marginDetail == null) return null;
        View containerView = View.inflate(context, R.layout.newstock_margin_share_view, null);
        NewstockMarginShareViewBinding rootView = DataBindingUtil.bind(containerView);
        rootView.shareBottomContainer.removeAllViews();
        rootView.shareBottomContainer.addView(BaseRouteService.getShareBottomView(
                context, false, true));

        // The static name wins when it is set. The name is cut at the last "(", so "Name(H)"
        // becomes "Name"; tempName must be non-null, which holds when either source supplied a
        // name.
        String tempName = stockName;
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
            tempName = NewStockDetailsActivity.currentStockName;
        }
        if (tempName.contains("(")) {
            // 去掉后缀
            tempName = tempName.substring(0, tempName.lastIndexOf("("));
        }
        rootView.tvStockName.setText(tempName + " - " + context.getResources().getString(R.string.stock_f10_mz));
        String tempCode = stockCode;
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
            tempCode = NewStockDetailsActivity.currentStockCode;
        }
        rootView.tvStockCode.setText("(" + StockUtil.getStockCode(tempCode) + ")");

        ResponseNewStockDetailsMargin.DataBean bean = marginDetail.getData();

        // Dashes become slashes and everything from the last colon on is dropped, so an
        // hours:minutes:seconds time keeps only hours:minutes; the substring needs at least one
        // colon in the value.
        String updateTime = bean.getModifytime() == null ? null : bean.getModifytime().replace("-", "/");
        if (!TextUtils.isEmpty(updateTime)) {
            rootView.tvUpdateTime.setText(updateTime.substring(0, updateTime.lastIndexOf(":")));
        }


        // maxLatedMarginShare is replaced by the first, largest broker's amount, which becomes 100
        // percent of the bar width; fullBarWidth converts 160dp to pixels for this screen.
        float maxLatedMarginShare = 1; // 聚合量占比
        float fullBarWidth = DensityUtil.dip2px(context, 160);

        String guessHuibo = "";
        // Finds the first ratio bucket whose times value exceeds the forecast ratio and uses its y
        // label; if none is above, the last bucket's label is used. For bucket times 10, 20 and
        // 50, a forecast of 30 picks the 50 bucket and a forecast of 80 falls back to the last.
        // ratioList.getData() is non-null here because getHttpData stores only responses with
        // data.
        if (!TextUtils.isEmpty(forecastRatio) && ratioList != null && ratioList.getData().getList() != null
                && ratioList.getData().getList().size() > 0) {
            float forcastRatio = JNumber.getFloat(forecastRatio);
            for (int i = 0; i < ratioList.getData().getList().size(); i++) {
                ResponseCallBackRatioList.CallBaceRatioBean ratioBean = ratioList.getData().getList().get(i);
                float cutoffR = JNumber.getFloat(ratioBean.getTimes());
                if (forcastRatio < cutoffR) {
                    guessHuibo = ratioBean.getYCoordinate();
                    break;
                }
            }
            if (TextUtils.isEmpty(guessHuibo)) {
                guessHuibo = ratioList.getData().getList().get(ratioList.getData().getList().size()-1).getYCoordinate();
            }
        }

        String string = context.getResources().getString(R.string.yujihuibo) + guessHuibo;
        // English hides the forecast row, but its text is still set below.
        if (BaseConfig.isEn()) {
            rootView.llForecastHuibo.setVisibility(View.GONE);
        }
        rootView.tvForecastHuibo.setText(string);

        String tempZhanbei = bean.getSubscribed();
        if (!TextUtils.isEmpty(tempZhanbei)) {
            try {
                // "--" means not fully subscribed, so the text says so and only the first fire is
                // lit.
                if (TextUtils.equals(tempZhanbei, "--")) {
                    rootView.tvSubscribed.setText(R.string.margin_notfull);
                    rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                    rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_drak);
                    rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_drak);
                    rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_drak);
                    rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                } else {
                    // The ratio picks how many of five fires light, using strict thresholds: above
                    // 100 five, above 50 four, above 15 three, above 1 two, otherwise one. So 30
                    // lights three, and exactly 50 still lights three.
                    rootView.tvSubscribed.setText(JNumber.keepTwoDecimal(tempZhanbei));
                    float changezhanbeiInfo2 = JNumber.getFloat(tempZhanbei);
                    if (changezhanbeiInfo2 > 100) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_light);
                    } else if (changezhanbeiInfo2 > 50) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    } else if (changezhanbeiInfo2 > 15) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    } else if (changezhanbeiInfo2 > 1) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    } else {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String totalMoney = bean.getTotalmargin();
        // Values containing "--" are skipped and the layout's default text remains. For English
        // the amount is multiplied out of hundred-million units. Otherwise a value below 1 shows
        // the server string unchanged, below 10 it shows four decimals and from 10 up two, each
        // with the BASE_BILION suffix.
        if (!TextUtils.isEmpty(totalMoney) && !totalMoney.contains("--")) {
            float marginTotal = JNumber.getFloat(totalMoney);
            if (BaseConfig.isEn()) {
                rootView.tvTotalMargin.setText(ReportBase.FormatBigNumKeepTwo(marginTotal * 100000000 + "", context));
            } else {
                if (marginTotal < 1) {
                    rootView.tvTotalMargin.setText(totalMoney + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                } else if (marginTotal < 10) {
                    rootView.tvTotalMargin.setText(JNumber.keepFourDecimal(marginTotal) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                } else {
                    rootView.tvTotalMargin.setText(JNumber.keepTwoDecimal(totalMoney) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                }
            }
        }
        String raiseMoney = bean.getRaisemoney();
        // Raise money follows the same rules as the total, except there is no separate branch
        // below 1, so those values also get four decimals.
        if (!TextUtils.isEmpty(raiseMoney) && !raiseMoney.contains("--")) {
            float raiseMoneyTotal = JNumber.getFloat(raiseMoney);
            if (BaseConfig.isEn()) {
                rootView.tvRaiseMoney.setText(ReportBase.FormatBigNumKeepTwo(raiseMoneyTotal * 100000000 + "", context));
            } else {
                if (raiseMoneyTotal < 10) {
                    rootView.tvRaiseMoney.setText(JNumber.keepFourDecimal(raiseMoneyTotal) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                } else {
                    rootView.tvRaiseMoney.setText(JNumber.keepTwoDecimal(raiseMoney) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                }
            }
        }
        // The count comes from applyMarginDetail, so it includes expanded sub-list items.
        rootView.tvBrokerCount.setText(context.getResources().getString(R.string.gong) + statisticCount + context.getResources().getString(R.string.jia));


        String historyString = ""; //孖展变化

        // Works on a copy, so the reordering below leaves the detail bean and marginList alone.
        // list.get(list.size() - 1) requires at least one margin entry.
        List list = new ArrayList();

        list.addAll(bean.getMargininfo());
        // 最后一项若带子列表, 则用其子项替换
        ResponseNewStockDetailsMargin.DataBean.MargininfoBean exhibitionItem = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) list.get(list.size() - 1);
        // When the last entry has a sub-list, it is replaced by new beans built from each child's
        // rate, change, latest margin and agency, so the children are ranked alongside the other
        // brokers.
        if (exhibitionItem.getList() != null && exhibitionItem.getList().size() > 0) {
            list.remove(list.size() - 1);
            for (int i = 0; i < exhibitionItem.getList().size(); i++) {
                ResponseNewStockDetailsMargin.DataBean.MargininfoBean item = new ResponseNewStockDetailsMargin.DataBean.MargininfoBean();
                item.rate = exhibitionItem.getList().get(i).getRate();
                item.setChange(exhibitionItem.getList().get(i).getChangeMargin());
                item.setLatedmargin(exhibitionItem.getList().get(i).getLatedmargin());
                item.setRatingagency(exhibitionItem.getList().get(i).getRatingagency());
                list.add(item);
            }

        }
        // Sorted in descending order of latest margin, so the first three rows are the three
        // largest.
        Collections.sort(list, new MarginInfoComparator());

        // Only positions 0 to 2 fill the fixed rows; the loop breaks at 3. A negative change shows
        // the buy icon and appends "agency + choufei + amount + currency," to historyString. A
        // positive change shows the sell icon, and zero hides the icon while keeping its space.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) list.get(0);
                rootView.tvBrokerName1.setText(broker.getRatingagency());
                float changes = JNumber.getFloat(broker.getChange());
                if (changes < 0) {
                    rootView.ivBrokerChange1.setVisibility(View.VISIBLE);
                    rootView.ivBrokerChange1.setBackgroundResource(R.drawable.trade_detail_buy_big);
                    if (TextUtils.isEmpty(historyString)) {
                        historyString = context.getResources().getString(R.string.qizhong);
                    }
                    historyString = historyString + broker.getRatingagency() + context.getResources().getString(R.string.choufei) + formatMarginAmount(Math.abs(JNumber.getFloat(broker.getChange()))) + context.getString(R.string.trade_gangyuan) + ",";

                } else if (changes > 0) {
                    rootView.ivBrokerChange1.setBackgroundResource(R.drawable.trade_detail_sell_big);
                    rootView.ivBrokerChange1.setVisibility(View.VISIBLE);
                } else {
                    rootView.ivBrokerChange1.setVisibility(View.INVISIBLE);
                }
                rootView.tvBrokerMargin1.setText(formatMarginAmount(JNumber.getFloat(broker.getLatedmargin())));
                // The top broker's bar keeps its layout width; its amount becomes the reference
                // for the other two bars.
                maxLatedMarginShare = JNumber.getFloat(broker.getLatedmargin());
                rootView.brokerBar1.setShowingPercentage(false);
                rootView.brokerBar1.setRadius(15);
                rootView.brokerBar1.setProgressBackgroundColor(Pie.sliceColors[0]);


            } else if (i == 1) {
                ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) list.get(1);
                rootView.tvBrokerName2.setText(broker.getRatingagency());
                float changes = JNumber.getFloat(broker.getChange());
                if (changes < 0) {
                    rootView.ivBrokerChange2.setVisibility(View.VISIBLE);
                    rootView.ivBrokerChange2.setBackgroundResource(R.drawable.trade_detail_buy_big);
                    if (TextUtils.isEmpty(historyString)) {
                        historyString = context.getResources().getString(R.string.qizhong);
                    }
                    historyString = historyString + broker.getRatingagency() + context.getResources().getString(R.string.choufei) + formatMarginAmount(Math.abs(JNumber.getFloat(broker.getChange()))) + context.getString(R.string.trade_gangyuan) + ",";
                } else if (changes > 0) {
                    rootView.ivBrokerChange2.setVisibility(View.VISIBLE);
                    rootView.ivBrokerChange2.setBackgroundResource(R.drawable.trade_detail_sell_big);
                } else {
                    rootView.ivBrokerChange2.setVisibility(View.INVISIBLE);
                }
                rootView.tvBrokerMargin2.setText(formatMarginAmount(JNumber.getFloat(broker.getLatedmargin())));


                rootView.brokerBar2.setShowingPercentage(false);
                rootView.brokerBar2.setRadius(15);
                rootView.brokerBar2.setProgressBackgroundColor(Pie.sliceColors[1]);
                // Bar width is the broker's share of the top amount times the full width, with a
                // floor of 2 px so tiny amounts stay visible: 2.5 against a top amount of 10 gives
                // a quarter of fullBarWidth.
                int currentBar = (int) ((JNumber.getFloat(broker.getLatedmargin()) / maxLatedMarginShare) * fullBarWidth);
                if (currentBar < 2) {
                    currentBar = 2;
                }

                rootView.brokerBar2.setSpeed(currentBar);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.brokerBar2.getLayoutParams();
                layoutParams.width = currentBar;
                rootView.brokerBar2.setLayoutParams(layoutParams);
            } else if (i == 2) {
                ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) list.get(2);
                rootView.tvBrokerName3.setText(broker.getRatingagency());
                float changes = JNumber.getFloat(broker.getChange());
                if (changes < 0) {
                    rootView.ivBrokerChange3.setVisibility(View.VISIBLE);
                    rootView.ivBrokerChange3.setBackgroundResource(R.drawable.trade_detail_buy_big);
                    if (TextUtils.isEmpty(historyString)) {
                        historyString = context.getResources().getString(R.string.qizhong);
                    }
                    historyString = historyString + broker.getRatingagency() + context.getResources().getString(R.string.choufei) + formatMarginAmount(Math.abs(JNumber.getFloat(broker.getChange()))) + context.getString(R.string.trade_gangyuan) + ",";
                } else if (changes > 0) {
                    rootView.ivBrokerChange3.setVisibility(View.VISIBLE);
                    rootView.ivBrokerChange3.setBackgroundResource(R.drawable.trade_detail_sell_big);
                } else {
                    rootView.ivBrokerChange3.setVisibility(View.INVISIBLE);
                }
                rootView.tvBrokerMargin3.setText(formatMarginAmount(JNumber.getFloat(broker.getLatedmargin())));
                rootView.brokerBar3.setShowingPercentage(false);
                rootView.brokerBar3.setRadius(15);
                rootView.brokerBar3.setProgressBackgroundColor(Pie.sliceColors[2]);
                int currentBar = (int) ((JNumber.getFloat(broker.getLatedmargin()) / maxLatedMarginShare) * fullBarWidth);
                if (currentBar < 2) {
                    currentBar = 2;
                }
                rootView.brokerBar3.setSpeed(currentBar);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.brokerBar3.getLayoutParams();
                layoutParams.width = currentBar;
                rootView.brokerBar3.setLayoutParams(layoutParams);
            } else {
                break;
            }

        }
        // With more than three brokers, the three shown in rows are removed and the rest go into a
        // two-column grid; the grid adapter takes the summary so far and returns it with the grid
        // brokers' entries appended. With two brokers or one, the unused fixed rows are hidden;
        // with exactly three, only the grid is hidden.
        if (list.size() > 3) {
            list.remove(0);
            list.remove(0);
            list.remove(0);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            rootView.rvOtherBrokers.setLayoutManager(manager);
            NewStockMarginShareAdapter adapter = new NewStockMarginShareAdapter(context, list, historyString);
            rootView.rvOtherBrokers.setAdapter(adapter);
            historyString = adapter.getHistoryString();
        } else {
            if (list.size() == 2) {
                rootView.broker3Row.setVisibility(View.GONE);
            } else if (list.size() == 1) {
                rootView.broker2Row.setVisibility(View.GONE);
                rootView.broker3Row.setVisibility(View.GONE);
            }
            rootView.rvOtherBrokers.setVisibility(View.GONE);
        }
        // Each summary part ends with a comma, so the last character is cut; with no decreases the
        // whole summary block is hidden.
        if (!TextUtils.isEmpty(historyString)) {
            rootView.tvChangeSummary.setText(historyString.substring(0, historyString.length() - 1));
        } else {
            rootView.changeSummaryLayout.setVisibility(View.GONE);
        }

        // getActivity() must be attached. The card is measured at the exact screen width with
        // unspecified height, so it takes its full content height, then laid out at that size. An
        // unattached view has no size until this is done, so drawing it earlier would give an
        // empty bitmap.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        containerView.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        containerView.layout(0, 0, containerView.getMeasuredWidth(),
                containerView.getMeasuredHeight());
        return JImageUtil.getCanvasShotView(containerView);
    }

    /**
     * Renders the share card for the history-update view: the same header, forecast callback
     * point, fire rating and totals, plus the update count and a screenshot of the on-screen
     * history chart. Before the chart is captured, the footer chart-detail box is switched to day
     * colors. After rendering it is switched back to match the current skin, so the share image
     * always uses day colors while the screen keeps its theme.
     */
    public final Bitmap buildUpdateShareBitmap() {
        if (marginDetail == null) return null;

        // The false argument forces day colors; these calls must come before getShotView below so
        // the captured chart reflects them.
        ChangeSkinUtils.getInstance().setBaseChartDetailBackgroudColor(footerBinding.rlChartDetail, false);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(footerBinding.chartDetailTimeText, false);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailTotalLabel, false);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailTotalText, false);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailActualLabel, false);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailActualText, false);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailForecastLabel, false);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailForecastText, false);

        View containerView = View.inflate(context, R.layout.newstock_margin_update_share_view, null);
        NewstockMarginUpdateShareViewBinding rootView = DataBindingUtil.bind(containerView);
        rootView.shareBottomContainer.removeAllViews();
        rootView.shareBottomContainer.addView(BaseRouteService.getShareBottomView(
                context, false, true));

        String tempName = stockName;
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
            tempName = NewStockDetailsActivity.currentStockName;
        }
        if (tempName.contains("(")) {
            // 去掉后缀
            tempName = tempName.substring(0, tempName.lastIndexOf("("));
        }
        rootView.tvStockName.setText(tempName + " - " + context.getResources().getString(R.string.stock_f10_mz));
        String tempCode = stockCode;
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
            tempCode = NewStockDetailsActivity.currentStockCode;
        }
        rootView.tvStockCode.setText("(" + StockUtil.getStockCode(tempCode) + ")");

        ResponseNewStockDetailsMargin.DataBean bean = marginDetail.getData();

        String updateTime = bean.getModifytime() == null ? null : bean.getModifytime().replace("-", "/");
        if (!TextUtils.isEmpty(updateTime)) {
            rootView.tvUpdateTime.setText(updateTime.substring(0, updateTime.lastIndexOf(":")));
        }

        String guessHuibo = "";
        if (!TextUtils.isEmpty(forecastRatio) && ratioList != null && ratioList.getData().getList() != null
                && ratioList.getData().getList().size() > 0) {
            float forcastRatio = JNumber.getFloat(forecastRatio);
            for (int i = 0; i < ratioList.getData().getList().size(); i++) {
                ResponseCallBackRatioList.CallBaceRatioBean ratioBean = ratioList.getData().getList().get(i);
                float cutoffR = JNumber.getFloat(ratioBean.getTimes());
                if (forcastRatio < cutoffR) {
                    guessHuibo = ratioBean.getYCoordinate();
                    break;
                }
            }
            if (TextUtils.isEmpty(guessHuibo)) {
                guessHuibo = ratioList.getData().getList().get(ratioList.getData().getList().size()-1).getYCoordinate();
            }
        }

        rootView.tvForecastHuibo.setText(context.getResources().getString(R.string.yujihuibo) + guessHuibo);

        // Unlike buildShareBitmap, the "--" case here leaves the fire icons as the layout defines
        // them and only sets the text.
        String tempZhanbei = bean.getSubscribed();
        if (!TextUtils.isEmpty(tempZhanbei)) {
            try {
                if (TextUtils.equals(tempZhanbei, "--")) {
                    rootView.tvSubscribed.setText(R.string.margin_notfull);
                } else {
                    rootView.tvSubscribed.setText(JNumber.keepTwoDecimal(tempZhanbei));
                    float changezhanbeiInfo2 = JNumber.getFloat(tempZhanbei);
                    if (changezhanbeiInfo2 > 100) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_light);
                    } else if (changezhanbeiInfo2 > 50) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    } else if (changezhanbeiInfo2 > 15) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    } else if (changezhanbeiInfo2 > 1) {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    } else {
                        rootView.ivFire1.setBackgroundResource(R.drawable.share_fire_light);
                        rootView.ivFire2.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire3.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire4.setBackgroundResource(R.drawable.share_fire_drak);
                        rootView.ivFire5.setBackgroundResource(R.drawable.share_fire_drak);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String totalMoney = bean.getTotalmargin();
        if (!TextUtils.isEmpty(totalMoney) && !totalMoney.contains("--")) {
            float marginTotal = JNumber.getFloat(totalMoney);
            if (BaseConfig.isEn()) {
                rootView.tvTotalMargin.setText(ReportBase.FormatBigNumKeepTwo(marginTotal * 100000000 + "", context));
            } else {
                if (marginTotal < 1) {
                    rootView.tvTotalMargin.setText(totalMoney + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                } else if (marginTotal < 10) {
                    rootView.tvTotalMargin.setText(JNumber.keepFourDecimal(marginTotal) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                } else {
                    rootView.tvTotalMargin.setText(JNumber.keepTwoDecimal(totalMoney) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                }
            }
        }
        String raiseMoney = bean.getRaisemoney();
        if (!TextUtils.isEmpty(raiseMoney) && !raiseMoney.contains("--")) {
            float raiseMoneyTotal = JNumber.getFloat(raiseMoney);
            if (BaseConfig.isEn()) {
                rootView.tvRaiseMoney.setText(ReportBase.FormatBigNumKeepTwo(raiseMoneyTotal * 100000000 + "", context));
            } else {
                if (raiseMoneyTotal < 10) {
                    rootView.tvRaiseMoney.setText(JNumber.keepFourDecimal(raiseMoneyTotal) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                } else {
                    rootView.tvRaiseMoney.setText(JNumber.keepTwoDecimal(raiseMoney) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                }
            }
        }
        // vipCount is 0 unless applyMarginHistory ran for a VIP account.
        rootView.tvUpdateCount.setText(context.getResources().getString(R.string.yigengxinci, vipCount));

        // Captures the footer chart as it is currently drawn; when the capture yields null, the
        // image view keeps the layout's default.
        Bitmap canvasShotView = JImageUtil.getShotView(footerBinding.marginChartLayout);
        if (canvasShotView != null) {
            rootView.ivMarginChart.setImageBitmap(canvasShotView);
        }

        // The summary string starts empty here, so the else branch runs and the change-summary
        // block is hidden on this card.
        String historyString = ""; //孖展变化
        if (!TextUtils.isEmpty(historyString)) {
            rootView.tvChangeSummary.setText(historyString.substring(0, historyString.length() - 1));
        } else {
            rootView.changeSummaryLayout.setVisibility(View.GONE);
        }

        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        containerView.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        containerView.layout(0, 0, containerView.getMeasuredWidth(),
                containerView.getMeasuredHeight());

        Bitmap bitmap = JImageUtil.getCanvasShotView(containerView);

        // Restores the colors for the active skin once the card bitmap exists.
        ChangeSkinUtils.getInstance().setBaseChartDetailBackgroudColor(footerBinding.rlChartDetail, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(footerBinding.chartDetailTimeText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailTotalLabel, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailTotalText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailActualLabel, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailActualText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailForecastLabel, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333ToCCC(footerBinding.chartDetailForecastText, BaseConfig.IS_NIGHT_SKIN);

        return bitmap;
    }

    /**
     * actualRatio and forecastRatio hold the last history entry's values. isBlankViewMode is
     * cleared by applyMarginDetail and set through setBlankViewMode, and it chooses what
     * captureScreenBitmap shoots. blankShotBitmap keeps the last capture, and initialized turns
     * true in initViews.
     */
    public String actualRatio = "";
    public String forecastRatio = "";
    public boolean isBlankViewMode = false;
    public Bitmap blankShotBitmap;
    public boolean initialized = false;

    /**
     * Produces a full-page bitmap. In blank mode it shoots the blank view with the skin background
     * applied, or the whole activity if that view is absent. Otherwise it expands every adapter
     * row and shoots the list with the footer's share content hidden. It then shows that content
     * again, shoots it alone, stitches both images vertically and collapses the rows.
     */
    public Bitmap captureScreenBitmap() {
        if (isBlankViewMode) {
            if (blankView != null) {
                ChangeSkinUtils.getInstance().setBaseBackgroudColor(blankView, BaseConfig.IS_NIGHT_SKIN);
                blankShotBitmap = JImageUtil.getShotView(blankView);
            } else {
                blankShotBitmap = JImageUtil.captureActivityScreen(getActivity());
            }
            return blankShotBitmap;
        } else {
            // Rows are expanded before the shot so the image contains every broker's details, not
            // only the ones open on screen.
            marginAdapter.setAutoExpand(true);
            footerBinding.footerShareContent.setVisibility(View.GONE);
            List<Bitmap> bitmapList = new ArrayList<>();
            // The count from the wrapped adapter includes the header and footer views, so the shot
            // covers the whole list; footerShareContent is hidden during it so it is not drawn
            // twice.
            Bitmap listViewShot = JImageUtil.getShotListView(refreshableListView, refreshableListView.getAdapter().getCount());
            if (listViewShot != null) {
                bitmapList.add(listViewShot);
                blankShotBitmap = listViewShot;
            }
            footerBinding.footerShareContent.setVisibility(View.VISIBLE);
            Bitmap footerShot = JImageUtil.getShotView(footerBinding.footerShareContent);
            if (footerShot != null) {
                bitmapList.add(footerShot);
            }
            // If stitching throws, the list shot stored just above is returned on its own.
            try {
                blankShotBitmap = JImageUtil.getBigBitmap(bitmapList);
                marginAdapter.setAutoExpand(false);
                marginAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            return blankShotBitmap;
        }
    }
    /**
     * Starts a refresh, showing a loading dialog unless a pull refresh is running. Two requests
     * run side by side: the callback-ratio list, handled inline, and the margin detail chain. The
     * detail chain runs through an Observable whose source and observer receive this fragment and
     * reach its views, including the loading dialog, through the static helpers below.
     */
    public void getHttpData() {
        if (!pullRefreshing) {
            showLoadingDialog(context);
        }
        // The static current code wins over the argument code when it is set; the same rule is
        // repeated wherever a code is needed.
        String tempCode = stockCode;
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
            tempCode = NewStockDetailsActivity.currentStockCode;
        }
        NewStockApi.getInstance12().getCallBackRatioList(JybApiUtils.getRequestSmart(),
                tempCode, new BaseCacheCallBack<ResponseCallBackRatioList>() {
                    @Override
                    public void onFinish(ResponseCallBackRatioList bean, boolean finalData) {
                        LogUtil.i("", "");
                        // Only a response with data is stored, so ratioList is either null or
                        // holds data; the share builders and the callback touch handler rely on
                        // that.
                        if (bean != null && bean.getData() != null) {
                            ratioList = bean;
                            fillHuiboRatioList(bean);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LogUtil.i("", "");
                    }
                });
        // The source and the observer both get this fragment; detail, history and blank-view
        // updates come back through the static helpers at the end of the class.
        Observable.create(new MarginDetailsSource(this)).subscribe(new NewStockMarginObserver(this));
    }

    /**
     * Set only from ratio responses that carry data; read by both share builders and by the
     * callback chart's touch handler.
     */
    public ResponseCallBackRatioList ratioList;
    /**
     * True for taps on the pie itself. onItemSelected sets it false so the rotation it starts does
     * not toggle row expansion, and the pie listener sets it back to true after each selection.
     */
    public boolean isRotateEnabled = true;

    /**
     * Called by the adapter when a list row is picked, and rotates the pie to the matching slice.
     * Indices outside pieEntries are ignored, which also covers a call made before any data has
     * loaded.
     */
    @Override
    public void onItemSelected(int pos) {
        if (pieChart == null) return;
        if (pos < 0 || pos >= pieEntries.size()) return;
        // 由列表触发的旋转不切换展开状态
        isRotateEnabled = false;
        pieChart.setPieRotate((PickerItem) pieEntries.get(pos));
    }

    /**
     * One PickerItem per broker, in marginList order, rebuilt by fillPieChart.
     */
    public List pieEntries = new ArrayList();

    /**
     * Applies the margin detail response to the header and the list. It formats the total and
     * raise money, counts the brokers and shows the update time, then sorts the brokers, moves the
     * sub-list item to the end and hands the list to the pie and the adapter. It also leaves blank
     * mode, so a later screenshot takes the list.
     */
    public final void applyMarginDetail(ResponseNewStockDetailsMargin.DataBean bean) {
        isBlankViewMode = false;
        List<ResponseNewStockDetailsMargin.DataBean.MargininfoBean> margininfo = bean.getMargininfo();
        String totalMoney = bean.getTotalmargin();
        // Values containing "--" leave tvMarginTotal and the marginTotal field as they were.
        // Otherwise a value below 1 keeps the server string, below 10 it gets four decimals and
        // from 10 up two, each with the BASE_BILION suffix; English converts out of
        // hundred-million units instead.
        if (!TextUtils.isEmpty(totalMoney) && !totalMoney.contains("--")) {
            float marginTotal = JNumber.getFloat(totalMoney);
            if (BaseConfig.isEn()) {
                this.marginTotal = ReportBase.FormatBigNumKeepTwo(marginTotal * 100000000 + "", context);
                tvMarginTotal.setText(this.marginTotal);
            } else {
                if (marginTotal < 1) {
                    this.marginTotal = totalMoney + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION;
                    tvMarginTotal.setText(this.marginTotal);
                } else if (marginTotal < 10) {
                    this.marginTotal = JNumber.keepFourDecimal(marginTotal) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION;
                    tvMarginTotal.setText(this.marginTotal);
                } else {
                    this.marginTotal = JNumber.keepTwoDecimal(totalMoney) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION;
                    tvMarginTotal.setText(this.marginTotal);
                }
            }

        }
        // The field keeps the raw string even when it contains "--"; only the view is left alone
        // in that case.
        raiseMoney = bean.getRaisemoney();
        if (!TextUtils.isEmpty(raiseMoney) && !raiseMoney.contains("--")) {
            float raiseMoneyTotal = JNumber.getFloat(raiseMoney);
            if (BaseConfig.isEn()) {
                tvRaiseMoney.setText(ReportBase.FormatBigNumKeepTwo(raiseMoneyTotal * 100000000 + "", context));
            } else {
                if (raiseMoneyTotal < 10) {
                    tvRaiseMoney.setText(JNumber.keepFourDecimal(raiseMoneyTotal) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                } else {
                    tvRaiseMoney.setText(JNumber.keepTwoDecimal(raiseMoney) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION);
                }
            }
        }

        pieChart.setPieColors(PercentPie.pieColors);
        // Counts items, but an expanded last item counts as its children: five items whose last
        // has three children gives 5 - 1 + 3 = 7. The check uses the last item in server order,
        // before sorting.
        statisticCount = margininfo.size();
        if (statisticCount > 0) {
            if (margininfo.get(statisticCount - 1).getList() != null
                    && margininfo.get(statisticCount - 1).getList().size() > 0) {
                statisticCount = statisticCount - 1 + margininfo.get(statisticCount - 1).getList().size();
            }
        }
        String statisticText = context.getString(R.string.margin_statistic_data, " " + statisticCount);
        tvStatisticNum.setText(statisticText);


        // The header date keeps the server's dashes, while updateTimeText, sent to the chart
        // activity, uses slashes. Both drop the part after the last colon, so the value must
        // contain one.
        String updateTime = bean.getModifytime();
        if (!TextUtils.isEmpty(updateTime)) {
            tvDataUpdateDate.setText(updateTime.substring(0, updateTime.lastIndexOf(":")));
            this.updateTimeText = updateTime.substring(0, updateTime.lastIndexOf(":")).replace("-", "/");
            tvUpdateTime.setText(context.getString(R.string.update_time) + " " + this.updateTimeText);
        }

        // Cleared and refilled in place because the adapter and the pie listener keep referring to
        // this same list object.
        marginList.clear();
        marginList.addAll(margininfo);
        Collections.sort(marginList, new MarginInfoComparator());
        // 带子列表的一项移到末尾
        for (int i = marginList.size() - 1; i >= 0; i--) {
            ResponseNewStockDetailsMargin.DataBean.MargininfoBean exhibitionItem = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) marginList.get(i);
            if (exhibitionItem.getList() != null && exhibitionItem.getList().size() > 0) {
                marginList.remove(i);
                marginList.add(exhibitionItem);
                break;
            }
        }
        fillPieChart(marginList);
        marginAdapter.setDataList(marginList);
    }

    /**
     * Builds the pie entries in two passes. The first pass sums all latest margins. The second
     * makes one entry per broker, whose value is the amount times 1000 and whose velocity holds
     * its percentage share rounded to two decimals: amounts 3 and 1 give values 3000 and 1000 and
     * shares 75.00 and 25.00. The pie listener compares against this same times-1000 value when it
     * maps a slice back to a row.
     */
    public final void fillPieChart(List dataList) {
        pieEntries.clear();
        float totalLatedMargin = 0;
        for (int i = 0; i < dataList.size(); i++) {
            ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) dataList.get(i);
            float amount = JNumber.getFloat(broker.getLatedmargin());
            totalLatedMargin += amount;
        }
        for (int i = 0; i < dataList.size(); i++) {
            ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) dataList.get(i);
            String escrowBank = broker.getRatingagency(); // 托管行
            float amount = JNumber.getFloat(broker.getLatedmargin());
            PickerItem entry = new PickerItem(escrowBank, amount * 1000f);
            entry.setVelocity((float) JNumber.keepTwoDecimal(amount / totalLatedMargin * 100));
            pieEntries.add(entry);
        }
        pieChart.setSort(false);
        // lineText and pieChart are each given the other along with the same entry list.
        lineText.setData(pieEntries,pieChart);
        pieChart.setData(pieEntries,lineText);
    }

    /**
     * 服务电话
     */
    public void showServicePhoneDialog(Context mHeart) {
        // 自定义dialog
        View contentView = View.inflate(mHeart, com.evdevan.comm.R.layout.personal_dialog_cleancache, null);
        // Builds the same style of dialog as the note dialogs, but from the shared
        // cancel-and-confirm layout. The message text comes from the fragment's context, while the
        // button text comes from the context passed in.
        final CleanCacheDialog dialog = new CleanCacheDialog(mHeart, contentView, com.evdevan.comm.R.style.mydialog);
        dialog.setContentView(contentView, new
                ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(com.evdevan.comm.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tv_content = (TextView) contentView.findViewById(com.evdevan.comm.R.id.tv_content);

        tv_content.setText(context.getResources().getString(R.string.customer_service_telephone_number));
        TextView tv_cancel = (TextView) contentView.findViewById(com.evdevan.comm.R.id.tv_cancel);
        TextView tv_comfin = (TextView) contentView.findViewById(com.evdevan.comm.R.id.tv_comfin);
        tv_comfin.setText(mHeart.getResources().getString(com.evdevan.comm.R.string.hu_jiao));
        tv_comfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before dialing so it is gone when the permission prompt
                // or the dialer opens.
                dialog.dismiss();
                //调用打电话方法
                dialPhoneWithPermission();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Once this popup has been created, showSetMarginTip returns at once on every later call, so
     * the tip shows at most once per fragment.
     */
    public PopupWindow calculatorPopup;

    /**
     * Shows a one-time tip above the given anchor. It runs only in the trading build, only when no
     * popup has been made yet, and only while the stored flag is unset. The flag is written before
     * the popup is shown, so the tip appears only once per stored preferences, even if it is
     * dismissed at once.
     */
    public final void showSetMarginTip(View v) {
        if (calculatorPopup == null) {
            if (!MarketApplication.isTradeBook()) {
                return;
            }
        } else {
            return;
        }
        if (!CommSharedUtil.getInstance(context).getBoolean("hasShowMargindingyue", false)) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.newstock_margin_popupwindow, null);
            // Not focusable and touchable outside, with a transparent background, so a tap
            // anywhere else closes it without taking focus from the page.
            calculatorPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            calculatorPopup.setFocusable(false);
            calculatorPopup.setOutsideTouchable(true);
            calculatorPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // measure(0, 0) passes UNSPECIFIED specs, which gives the popup's and the anchor's
            // natural sizes before either is positioned.
            contentView.measure(0, 0);
            int popHeight = contentView.getMeasuredHeight();
            int popWidth = contentView.getMeasuredWidth();

            TextView tv_popupwindow_content = (TextView) contentView.findViewById(R.id.tv_popupwindow);
            tv_popupwindow_content.setText(R.string.set_margin_notice1);

            v.measure(0, 0);
            int height = v.getMeasuredHeight();

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calculatorPopup.dismiss();
                }
            });
            CommSharedUtil.getInstance(context).putBoolean("hasShowMargindingyue", true);
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            // showAsDropDown places the popup under the anchor's bottom-left corner. The offsets
            // move it left by half its own width and up by the anchor height plus its own height,
            // so it sits above the anchor.
            calculatorPopup.showAsDropDown(v, 0 - popWidth / 2, 0 - height - popHeight);
        }
    }

    /**
     * Reads the arguments and starts the first fetch only when arguments exist. It then registers
     * for EventBus updates once, sets up the quotes header when opened from quotes, loads the ad
     * and logs two analytics events.
     */
    @Override
    public void initData() {
        Bundle b = getArguments();
        if (b != null) {
            stockCode = b.getString(ARG_STOCK_CODE);
            stockName = b.getString(ARG_STOCK_NAME);
            fromQuotes = b.getBoolean(ARG_FROM_QUOTES, false);
            getHttpData();
        }
        // The isRegistered check keeps a second initData from registering twice; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (fromQuotes) {
            if (quotesheader != null) {
                quotesheader.setVisibility(View.VISIBLE);
                // updateSwitch only posts a message to uiHandler. The handler runs after this
                // method returns, by which time quotesHeaderHelper below has been assigned.
                updateSwitch(FlashStartupHelper.getUiSwitch());
                quotesHeaderHelper = new NewStockTradeRingHolder(context, quotesheader,stockCode);
            }
        } else {
            if (quotesheader != null)
                quotesheader.setVisibility(View.GONE);
        }
        loadAdvertisement();

        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_margin_popup",null);
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_Details","clickWhich","孖展");
    }

    /**
     * Unregisters before the view goes away, so no event handler writes to destroyed views.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Inflates the header and footer, binds every view the fill methods use, and wires all the
     * click, scroll, chart and pie listeners. getArguments() is used without a null check, so the
     * fragment must carry arguments, as newInstance provides.
     */
    @Override
    public void initViews() {
        super.initViews();
        initialized = true;
        showCalculatorButton = getArguments().getBoolean(ARG_SHOW_CALCULATOR, false);

        View headerView = View.inflate(context, R.layout.margin_header_layout, null);
        headerBinding = DataBindingUtil.bind(headerView);
        headerBinding.setIsNight(MarketTabConfig.isNightSkin);
        View footerView = View.inflate(context, R.layout.margin_footer_layout, null);
        footerBinding = DataBindingUtil.bind(footerView);
        footerBinding.setIsNight(MarketTabConfig.isNightSkin);

        // The header and footer are added before setAdapter further down, because on older
        // platform versions ListView does not accept a header after an adapter has been set.
        refreshableListView.addHeaderView(headerView);
        refreshableListView.addFooterView(footerView);
        // list设置背景
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(refreshableListView, BaseConfig.IS_NIGHT_SKIN);


        // Slides the ad out of view while the user drags and brings it back when scrolling stops.
        refreshableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        LogUtil.i("onScrollStateChanged", "SCROLL_STATE_IDLE");
                        // On idle, the ad slides back from 250 px to the right to 0 over 300 ms.
                        if (isAdEnabled) {
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                                    rl_margin_ad,
                                    "translationX",
                                    250,
                                    0);
                            objectAnimator.setDuration(300);
                            objectAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                    isAdAnimating = true;
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    isAdAnimating = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            objectAnimator.start();
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        LogUtil.i("onScrollStateChanged", "SCROLL_STATE_TOUCH_SCROLL");
                        if (isAdEnabled) {
                            // A drag during a running animation does nothing, and returning here
                            // ends the whole callback.
                            if (isAdAnimating) return;
                            float currentPosY = rl_margin_ad.getTranslationY();
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                                    rl_margin_ad,
                                    "translationX",
                                    0,
                                    250);
                            objectAnimator.setDuration(300);
                            objectAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                    isAdAnimating = true;
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    isAdAnimating = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            objectAnimator.start();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        pieChart = (Pie) headerView.findViewById(R.id.pie);
        imgPie = (ImageView) headerView.findViewById(R.id.img_pie);
        // The night skin swaps the pie indicator image; the day skin keeps the layout's image.
        if (BaseConfig.IS_NIGHT_SKIN) {
            imgPie.setImageResource(R.drawable.pie_indicator_night_bg);
        }
        lineText = (LineText) headerView.findViewById(R.id.line);
        tvStatisticNum = (TextView) headerView.findViewById(R.id.margin_statistic_num_tv);
        tvMarginTotal = (TextView) headerView.findViewById(R.id.margin_money_total_tv);
        tvRaiseMoney = (TextView) headerView.findViewById(R.id.margin_jze_tv);
        tvSubscribeRate = (TextView) footerView.findViewById(R.id.margin_subscribe_tv);
        tvSubscribeCalculate = (TextView) footerView.findViewById(R.id.margin_subscribe_calculate_tv);
        tvDataUpdateDate = (TextView) headerView.findViewById(R.id.data_update_date_tv);
        tvCalculator = (TextView) headerView.findViewById(R.id.tv_calculator);
        tvUpdateTime = (TextView) headerView.findViewById(R.id.tv_updatetime);
        rlUpdateStatus = (RelativeLayout) headerView.findViewById(R.id.rl_update_status);
        marginChart = (MyMarginChart) footerView.findViewById(R.id.margin_chart);
        tvNoData = (TextView) footerView.findViewById(R.id.tv_nodata);
        tvVipUseTip = (TextView) footerView.findViewById(R.id.tv_vipusetip);
        rlMengban = (RelativeLayout) footerView.findViewById(R.id.rl_mengban);
        rlGuessNum = (RelativeLayout) footerView.findViewById(R.id.rl_guessnum);
        rlRealNum = (RelativeLayout) footerView.findViewById(R.id.rl_realnum);
        tvVipTip = (TextView) footerView.findViewById(R.id.tv_vip_tip);
        btnLeft = (Button) footerView.findViewById(R.id.btn_left);
        btnRight = (Button) footerView.findViewById(R.id.btn_right);
        btnMid = (Button) footerView.findViewById(R.id.btn_mid);
        ivMarginHelp = (ImageView) footerView.findViewById(R.id.iv_margin_help);


        tvPhone = (TextView) footerView.findViewById(R.id.phone_content);
        tvEmail = (TextView) footerView.findViewById(R.id.email_content);
        tvGuessMargin = (TextView) footerView.findViewById(R.id.margin_guess_tv);
        llAipoEnter = (RelativeLayout) footerView.findViewById(R.id.ll_aipo_enter);
        rlHezuoxinxi = (RelativeLayout) footerView.findViewById(R.id.rl_hezuoxinxi);
        tvUpdateTimeFooter = (TextView) footerView.findViewById(R.id.tv_update_time);
        tvMazhanForecast = (TextView) footerView.findViewById(R.id.tv_chart_mazhanyuce);
        tvHuiboEmpty = (TextView) footerView.findViewById(R.id.huibobilizanwushuju);
        tvMazhanActual = (TextView) footerView.findViewById(R.id.tv_chart_mazhanshiji);
        tvMazhanTotal = (TextView) footerView.findViewById(R.id.tv_chart_mazhanzonge);
        rlHuiboDetail = (RelativeLayout) footerView.findViewById(R.id.rl_huibobili_chart_detail);
        tvChartHuibo = (TextView) footerView.findViewById(R.id.tv_chart_huibobili);
        tvChartShares = (TextView) footerView.findViewById(R.id.tv_chart_gushu);
        tvChartLots = (TextView) footerView.findViewById(R.id.tv_chart_shoushu);
        tvTime = (TextView) footerView.findViewById(R.id.tv_time);
        huiboView = (MarginHuiboView) footerView.findViewById(R.id.charthuibotongji);
        imgHuiboRatio = (ImageView) footerView.findViewById(R.id.img_huibobili);
        tvSetMarginNotice = (TextView) headerView.findViewById(R.id.tv_setmarginnotice);
        // Non-trading builds hide the footer update-count line and the cooperation entry.
        if (!MarketApplication.isTradeBook()) {
            tvUpdateTimeFooter.setVisibility(View.GONE);
            rlHezuoxinxi.setVisibility(View.GONE);
        }
        // Right-aligns the numeric values for that build flavor.
        if (BaseConfig.isIxneLia8()) {
            tvMarginTotal.setGravity(Gravity.RIGHT);
            tvRaiseMoney.setGravity(Gravity.RIGHT);
            tvSubscribeRate.setGravity(Gravity.RIGHT);
            tvSubscribeCalculate.setGravity(Gravity.RIGHT);
            tvGuessMargin.setGravity(Gravity.RIGHT);
        }
        // Both entries open the same page. A slash is added only when the server base lacks one,
        // so the joined URL never has a doubled or missing separator.
        footerBinding.businessCooperationEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String couldH5Server = ServerManager.getInstance().getCouldH5Server();
                if (!couldH5Server.endsWith("/")){
                    couldH5Server = couldH5Server  + "/";
                }
                BaseRouteConfig.startWebViewActivity(couldH5Server + "Participation/businessCooperation.html","");
            }
        });
        rlHezuoxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String couldH5Server = ServerManager.getInstance().getCouldH5Server();
                if (!couldH5Server.endsWith("/")){
                    couldH5Server = couldH5Server  + "/";
                }
                BaseRouteConfig.startWebViewActivity(couldH5Server + "Participation/businessCooperation.html","");

            }
        });
        imgExpandGuess = (ImageView) footerView.findViewById(R.id.img_expand_margin_guess);
        llGuessHistory = (LinearLayout) footerView.findViewById(R.id.ll_margin_guess_history);
        tvDisclaimer = (TextView) footerView.findViewById(R.id.disclaimer);

        // 仅交易版且配置开启时展示
        if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook) && MarketApplication.isTradeBook()) {
            llAipoEnter.setVisibility(View.VISIBLE);
        } else {
            llAipoEnter.setVisibility(View.GONE);
        }

        tvSubscribeCalculateTitle = footerView.findViewById(R.id.tv_subscribe_calculate_title);
        tvSubscribeCalculateTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChaogouNoteDialog();
            }
        });
        footerBinding.chaogouHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChaogouNoteDialog();
            }
        });
        footerBinding.mazhanHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMazhanNoteDialog();
            }
        });
        footerBinding.mazhanHelpTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMazhanNoteDialog();
            }
        });
        if (VersionBConfig.isShowFeedbackip()){
            footerBinding.feedbackEntry.setVisibility(View.VISIBLE);
        }else {
            footerBinding.feedbackEntry.setVisibility(View.GONE);
        }
        footerBinding.feedbackEntry.setOnClickListener(view -> {
            BaseRouteConfig.startFeedBackActivity();
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServicePhoneDialog(context);
            }
        });
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty email is copied to the clipboard with a success toast; an empty
                // field shows the failure toast instead.
                boolean hasEmail = !TextUtils.isEmpty(tvEmail.getText().toString());
                if (hasEmail) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", tvEmail.getText().toString()));
                    JToast.toast(context, getString(R.string.copy_success));
                } else {
                    JToast.toast(context, getString(R.string.copy_fail));
                }
            }
        });
        // Routes by the loaded ad's type, URL, title and browser mode; before any ad arrives,
        // adData is the empty default bean.
        rl_margin_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceLinkRouter.handleHomeIconClick(context, adData.getResourcetype(), adData.getUrl(),
                        adData.getTitle(), adData.BrowserWay
                );
            }
        });
        // Closing the ad also disables its scroll animations for the rest of the view's life.
        imgc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAdEnabled = false;
                rl_margin_ad.setVisibility(View.GONE);
            }
        });
        imgHuiboRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHuiboNoteDialog();
            }
        });
        // Only pull-down refresh is enabled, which is why pullToLoadMore is empty.
        basePtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The fragment is passed in as the adapter's ItemSelectListener, which routes row
        // selection back to onItemSelected.
        marginAdapter = new MarginBrokerAdapter(context, this);
        refreshableListView.setAdapter(marginAdapter);
        rlUpdateStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users in the trading build go to login. Everyone else opens the chart
                // activity with values kept from applyMarginDetail and applyMarginHistory, which
                // are null or false before those have run.
                if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                    LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
                } else {
                    Intent intent = new Intent(context, NewStockMarginChartActivity.class);
                    intent.putExtra("updatetime", updateTimeText);
                    String tempCode = stockCode;

                    if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                        tempCode = NewStockDetailsActivity.currentStockCode;
                    }
                    intent.putExtra("stockCode", tempCode);
                    intent.putExtra("margintotal", marginTotal);
                    String tempName = stockName;

                    if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                        tempName = NewStockDetailsActivity.currentStockName;
                    }
                    intent.putExtra("stockname", tempName);
                    intent.putExtra("raisemoney", raiseMoney);
                    intent.putExtra("isenough", isEnough);
                    startActivity(intent);
                }
            }
        });

        tvCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempCode2 = stockCode;

                if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                    tempCode2 = NewStockDetailsActivity.currentStockCode;
                }


                String url;
                // A configured calculator URL gets "&code=" appended, so it must already contain a
                // query string; otherwise BaseConfig builds the URL from the code.
                if (!TextUtils.isEmpty(BaseConfig.New_Calculator_URL)) {
                    url = BaseConfig.New_Calculator_URL + "&code=" + tempCode2;
                } else {
                    url = BaseConfig.getDXJSQ(tempCode2);
                }
                BaseRouteService.WebViewActivityIntentMe(context, url);
            }
        });

        if (showCalculatorButton) {
            tvCalculator.setVisibility(View.VISIBLE);
        } else {
            tvCalculator.setVisibility(View.GONE);
        }
        // Maps a tapped slice back to its row by matching both the agency name and the latest
        // margin times 1000, the same value fillPieChart stored, so two rows with equal names
        // still resolve separately. Both sides come from the same string through the same float
        // math, which is why exact float equality works. For a direct pie tap the matched row
        // toggles its expanded flag and all other rows collapse; for a rotation started from the
        // list, the flags stay as they were.
        pieChart.setPieSelectedListener(new PieSelectedListener() {
            @Override
            public void onPieSelected(PickerItem entry, int position) {
                String escrowBank = entry.getLabel(); // 托管行
                float amount = entry.getValue();
                for (int i = 0; i < marginList.size(); i++) {
                    ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) marginList.get(i);
                    String broker1Name = broker.getRatingagency();
                    float broker1Margin = JNumber.getFloat(broker.getLatedmargin()) * 1000f;
                    if (TextUtils.equals(broker1Name, escrowBank) && broker1Margin == amount) {
                        LogUtils.d(i);
                        if (isRotateEnabled) {
                            ((ResponseNewStockDetailsMargin.DataBean.MargininfoBean) marginList.get(i)).extend = !((ResponseNewStockDetailsMargin.DataBean.MargininfoBean) marginList.get(i)).extend;
                        }
                        marginAdapter.selectIndex(i, isRotateEnabled);
                    } else {
                        if (isRotateEnabled) {
                            ((ResponseNewStockDetailsMargin.DataBean.MargininfoBean) marginList.get(i)).extend = false;
                        }
                    }
                }
                LogUtils.d("" + entry.getLabel() + position);
                // Restored after every selection, so only the one rotation started by
                // onItemSelected skips the expansion toggle.
                isRotateEnabled = true;
            }
        });

        // The confirm callback does nothing; the dialog only informs.
        ivMarginHelp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DialogHelper.showMarginDialog(context, new DialogUtils.OnConfirmDialogListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        });
        // A logged-out user goes to login, and the account page opens only if login succeeds; a
        // logged-in user goes straight there. Code and name follow the usual static-first rule,
        // each checked on its own.
        llAipoEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                boolean isLogin = AccountUtils.isLogin(context);
                if (!isLogin) {
                    LoginNavigator.startLoginWithListener(
                            context,
                            MainTabActivity.class,
                            new Intent(),
                            4,
                            new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isSuccess) {
                                    if (isSuccess) {
                                        String tempCode = stockCode;
                                        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                                            tempCode = NewStockDetailsActivity.currentStockCode;
                                        }
                                        String tempName = stockName;
                                        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                                            tempName = NewStockDetailsActivity.currentStockName;
                                        }
                                        NewStockMoudleUtil.intentNewStockAccountMarkActivity(context, tempCode, tempName, 3);
                                    }
                                }
                            });
                } else {
                    String tempCode = stockCode;
                    if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                        tempCode = NewStockDetailsActivity.currentStockCode;
                    }
                    String tempName = stockName;
                    if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                        tempName = NewStockDetailsActivity.currentStockName;
                    }
                    NewStockMoudleUtil.intentNewStockAccountMarkActivity(context, tempCode, tempName, 3);
                }
            }
        });

        imgExpandGuess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the guess history list and flips the arrow to match.
                int visible = llGuessHistory.getVisibility();
                if (visible == View.VISIBLE) {
                    llGuessHistory.setVisibility(View.GONE);
                    imgExpandGuess.setBackgroundResource(R.drawable.new_stock_down_arrow);
                } else {
                    llGuessHistory.setVisibility(View.VISIBLE);
                    imgExpandGuess.setBackgroundResource(R.drawable.new_stock_up_arrow);
                }
            }
        });

        // Shows a detail box for the touched history point. Points in the left half put the box on
        // the right and vice versa, so it does not cover the touched point: with 10 points,
        // position 3 is below 5 and the box goes right. Both alignment rules are removed before
        // one is added, so the two never coexist.
        marginChart.setTouchCallBack(new MyMarginChart.ITouchCallback() {
            @Override
            public void onPointSelected(int position, ResponseNewStockMarginHistory.Data.MarginHistory actualPoint, ResponseNewStockMarginHistory.Data.MarginHistory forecastPoint) {
                footerBinding.rlChartDetail.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) footerBinding.rlChartDetail.getLayoutParams();
                if (position < actualChartPoints.size() / 2) {

                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                tvTime.setText(actualPoint.getCreateTime());
                // Latest margin is in hundred-million units. English multiplies it out; other
                // languages round half-up to two places with BigDecimal, so 3.456 shows 3.46.
                if (BaseConfig.isEn()) {
                    tvMazhanTotal.setText(ReportBase.FormatBigNumKeepTwo(actualPoint.getLatedmargin() * 100000000 + "", context));
                } else {
                    BigDecimal number = new BigDecimal(actualPoint.getLatedmargin());
                    String tempString = number.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_BILION;
                    tvMazhanTotal.setText(tempString);
                }
                // Actual ratio: an empty value shows "--", zero or less shows not full, and
                // anything else shows two decimals plus the multiple unit.
                String actualText = TextUtils.isEmpty(actualPoint.getSubscribedActual()) ?
                        "--" : JNumber.getFloat(actualPoint.getSubscribedActual()) <= 0 ?
                        getResources().getString(R.string.margin_notfull) :
                        JNumber.keepTwoDecimal(actualPoint.getSubscribedActual()) + getResources().getString(R.string.bei);
                tvMazhanActual.setText(actualText);


                // The forecast text checks the actual value for emptiness first, then shows "--"
                // for a forecast of zero or less.
                String forecastText = TextUtils.isEmpty(actualPoint.getSubscribedActual()) ?
                        "--" : JNumber.getFloat(forecastPoint.getSubscribedForcast()) <= 0 ?
                        "--" :
                        JNumber.keepTwoDecimal(forecastPoint.getSubscribedForcast()) + getResources().getString(R.string.bei);
                tvMazhanForecast.setText(forecastText);


            }
        });
        changeSkin();

        // In the trading build the share buttons always show. Elsewhere they are hidden only when
        // the resource flag is false; otherwise the layout's visibility stands.
        if (!MarketApplication.isTradeBook()) {
            if (!getResources().getBoolean(R.bool.is_need_newstock_share)) {
                headerBinding.shareButton.setVisibility(View.GONE);
            }
        } else {
            headerBinding.shareButton.setVisibility(View.VISIBLE);
        }
        headerBinding.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Builds the share card first, and a null card (before any detail data) skips the
                // dialog. The watermark drawable is picked by build flavor and skin and cached.
                Bitmap bitmap = buildShareBitmap();
                if (watermarkBitmap == null) {
                    if (BaseConfig.isIxneLia8()) {
                        if (BaseConfig.IS_NIGHT_SKIN) {
                            watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_logo_watermark_tg8_night)).getBitmap();
                        } else {
                            watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_logo_watermark_tg8)).getBitmap();
                        }
                    } else {
                        watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.share_logo_mark)).getBitmap();
                    }
                }
                if (bitmap != null) {
                    ShareParam shareParam = new ShareParam();
                    shareParam.setOrgBitmap(bitmap);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    shareParam.setIsneedQRCode(false);
                    BaseRouteService.showBottomQRcodeShareDialog(getActivity(), shareParam, null);

                }
            }
        });

        if (!MarketApplication.isTradeBook()) {
            if (!getResources().getBoolean(R.bool.is_need_newstock_share)) {
                footerBinding.updateShareButton.setVisibility(View.GONE);
            }
        } else {
            footerBinding.updateShareButton.setVisibility(View.VISIBLE);
        }
        footerBinding.updateShareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same flow as the header share button, using the update card instead.
                Bitmap bitmap = buildUpdateShareBitmap();
                if (watermarkBitmap == null) {
                    if (BaseConfig.isIxneLia8()) {
                        if (BaseConfig.IS_NIGHT_SKIN) {
                            watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_logo_watermark_tg8_night)).getBitmap();
                        } else {
                            watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_logo_watermark_tg8)).getBitmap();
                        }
                    } else {
                        watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.share_logo_mark)).getBitmap();
                    }
                }
                if (bitmap != null) {
                    ShareParam shareParam = new ShareParam();
                    shareParam.setOrgBitmap(bitmap);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    shareParam.setIsneedQRCode(false);
                    BaseRouteService.showBottomQRcodeShareDialog(getActivity(), shareParam, null);

                }
            }
        });


        // The progress tab tells the adapter to show other brokers and marks itself selected; the
        // trend tab below does the opposite. Both ignore taps until the adapter exists.
        headerBinding.progressTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (marginAdapter != null) {
                    marginAdapter.setShowOtherBrokers(true);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        headerBinding.progressTab.setBackgroundResource(R.drawable.margin_progressbar_choose_night);
                        headerBinding.trendTab.setBackgroundResource(R.drawable.margin_trend_no_choose_night);
                    } else {
                        headerBinding.progressTab.setBackgroundResource(R.drawable.margin_progressbar_choose_day);
                        headerBinding.trendTab.setBackgroundResource(R.drawable.margin_trend_no_choose_day);
                    }
                }
            }
        });

        headerBinding.trendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (marginAdapter != null) {
                    marginAdapter.setShowOtherBrokers(false);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        headerBinding.trendTab.setBackgroundResource(R.drawable.margin_trend_choose_night);
                        headerBinding.progressTab.setBackgroundResource(R.drawable.margin_progressbar_no_choose_night);
                    } else {
                        headerBinding.trendTab.setBackgroundResource(R.drawable.margin_trend_choose_day);
                        headerBinding.progressTab.setBackgroundResource(R.drawable.margin_progressbar_no_choose_day);
                    }
                }
            }
        });

        // Opens the rank page with only the context; no stock is passed.
        headerBinding.rankEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewStockMarginRankActivity.Companion.intentMe(
                        context
                );
            }
        });

        // Code and name switch to the static values together, and only when the static code is
        // non-empty.
        headerBinding.ccassEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tempCode2 = stockCode;
                String tempName = stockName;
                if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                    tempCode2 = NewStockDetailsActivity.currentStockCode;
                    tempName = NewStockDetailsActivity.currentStockName;
                }
                NewStockMarginCcassDeilveryActivity.Companion.intentMe(
                        context,
                        tempCode2,
                        tempName
                );
            }
        });

        // Kept hidden; its click handler only matters if something later makes it visible.
        lladdshequn.setVisibility(View.GONE);
        lladdshequn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showAddAssociationDialog(context);
            }
        });


    }

    /**
     * Orders brokers by latest margin, largest first. Swapping the arguments to Float.compare
     * gives the descending order, so 5 sorts before 3, and Float.compare also orders NaN
     * consistently.
     */
    public class MarginInfoComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            ResponseNewStockDetailsMargin.DataBean.MargininfoBean user1 = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) o1;
            ResponseNewStockDetailsMargin.DataBean.MargininfoBean user2 = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) o2;
            float amount1 = JNumber.getFloat(user1.getLatedmargin());
            float amount2 = JNumber.getFloat(user2.getLatedmargin());
            //由大到小排序
            return Float.compare(amount2, amount1);
        }
    }

    /**
     * Shows page notices once, on first visibility; ordinary visibility goes through
     * onUserVisible.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        AppNoticesHelper.getInstance().showDialogByPage(getActivity(), 9);
    }

    /**
     * Each return to the tab resets the chart area and the pull state.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        resetChartViews();
    }

    /**
     * Hides the VIP overlay, applies the last chartVisible value and clears pullRefreshing, so the
     * next getHttpData shows its loading dialog.
     */
    public final void resetChartViews() {
        rlMengban.setVisibility(View.GONE);
        if (chartVisible) {
            marginChart.setVisibility(View.VISIBLE);
        } else {
            marginChart.setVisibility(View.GONE);
        }
        pullRefreshing = false;
    }

    @Override public void pullToLoadMore(PullToRefreshBase refreshView) {

    }

    /**
     * Marks the pull refresh before fetching, so getHttpData skips its dialog.
     */
    @Override public void pullToRefresh(PullToRefreshBase refreshView) {
        pullRefreshing = true;
        getHttpData();
    }

    /**
     * Fills the callback-ratio chart from the ratio response, and an empty or missing list shows
     * the empty text instead. Otherwise each bucket becomes a chart item, and the final
     * subscription multiple marks the forecast when it is positive. The title switches between the
     * forecast and the statistics wording depending on whether that multiple is 0, and the detail
     * box starts hidden on every fill.
     */
    public final void fillHuiboRatioList(ResponseCallBackRatioList bean) {
        rlHuiboDetail.setVisibility(View.GONE);
        if (bean == null || bean.getData() == null || bean.getData().getList() == null
                || bean.getData().getList().size() == 0) {
            huiboView.setVisibility(View.GONE);
            tvHuiboEmpty.setVisibility(View.VISIBLE);
        } else {
            List list = new ArrayList();
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                MarginHuiboView.ChartItem entity = new MarginHuiboView.ChartItem();
                entity.index = i;
                entity.value = JNumber.getFloat(
                        bean.getData().getList().get(i).getRatio());
                entity.xLabel = bean.getData().getList().get(i).getXCoordinate();
                entity.yLabel = bean.getData().getList().get(i).getYCoordinate();
                list.add(entity);
            }
            huiboView.setVisibility(View.VISIBLE);
            tvHuiboEmpty.setVisibility(View.GONE);
            huiboView.setChartData(list, bean);
            float rateFinal = JNumber.getFloat(bean.getData().getSubscribed());
            if (rateFinal > 0) {
                huiboView.setRateForcast(bean.getData().getSubscribed());
            }
            // The touch handler reads the ratioList field, not the parameter; when called from
            // getHttpData both are the same object because the field is assigned just before this
            // call.
            huiboView.setTouchCallBack(new MarginHuiboView.TouchCallBack() {
                @Override
                public void onItemTouched(int position) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHuiboDetail.getLayoutParams();
                    // Same placement rule as the history chart: items in the left half put the
                    // detail box on the right.
                    if (position < ratioList.getData().getList().size() / 2) {

                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    }
                    rlHuiboDetail.setLayoutParams(layoutParams);
                    rlHuiboDetail.setVisibility(View.VISIBLE);
                    ResponseCallBackRatioList.CallBaceRatioBean selected =
                            ratioList.getData().getList().get(position);
                    tvChartHuibo.setText(selected.getYCoordinate());
                    // Shares are formatted with the big-number helper plus the share unit; lots
                    // are parsed as an integer before they are formatted with the lot unit.
                    tvChartShares.setText(ReportBase.warrantCbbcFormatBigNum(
                            selected.getShare(), false, "",
                            context) + context.getResources().getString(R.string.trade_gu));
                    int lotRound = JNumber.getInteger(selected.getLot());
                    tvChartLots.setText(StockUtil.formatAfterPoint(lotRound) + context.getResources().getString(R.string.base_shou));
                }
            });
            // A multiple of exactly 0 means there is no final figure yet, so the forecast title is
            // shown.
            if (JNumber.getFloat(bean.getData().getSubscribed()) == 0) {
                footerBinding.tvHuiboTitle.setText(context.getResources().getString(R.string.yujihuibotitle));
            } else {
                footerBinding.tvHuiboTitle.setText(context.getResources().getString(R.string.huitongji));
            }
        }
    }

    /**
     * A non-silent refresh event re-fetches everything; silent events and null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(StockDetailRefreshEvent event) {

        if (event != null && !event.isSilent()) {
            getHttpData();
        }
    }

    public boolean isTradeSwitchOn = false;

    /**
     * Delivered through EventBus and also called directly from initData. When the trade ring is
     * needed, it looks for the switch entry with code "008" and sets isTradeSwitchOn from its
     * flag: 0 is off and anything else is on. If several entries match, the last one wins. The UI
     * update is always posted to uiHandler, even when no entry matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch responseSwitch) {
        if (responseSwitch == null || responseSwitch.data == null) return;
        for (int i = 0; i < responseSwitch.data.size(); i++) {
            if (TradeSupport.isTradeRingNeeded(context) && responseSwitch.data.get(i).code.equals("008")) {
                LogUtil.i("updateTradeRingItem", isTradeSwitchOn + "1");
                if (responseSwitch.data.get(i).flag == 0) {
                    isTradeSwitchOn = false;
                } else isTradeSwitchOn = true;
            }
        }
        uiHandler.sendEmptyMessage(1);
    }

    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that built the fragment. For message what 1 it shows the trade ring only when the switch is
     * on and the tip for this stock code has not been closed, and hides it otherwise.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (TradeSupport.isTradeRingNeeded(context)) {
                        if (isTradeSwitchOn && !NewStockTradeRingHolder.isTipClosed(stockCode)) {
                            if (quotesHeaderHelper != null)
                                quotesHeaderHelper.setTradeRingVisible(true);
                        } else {
                            if (quotesHeaderHelper != null)
                                quotesHeaderHelper.setTradeRingVisible(false);
                        }
                    }
                    break;
            }
        }
    };

    // The split-off callbacks (MarginDetailsSource, MarginDetailsCallBack, NewStockMarginObserver,
    // MarginHistoryCallBack) reach the page through these.
    static String getStockCode(NewStockMarginFragment f) { return f.stockCode; }
    static boolean isFromQuotes(NewStockMarginFragment f) { return f.fromQuotes; }
    static String getRaiseMoney(NewStockMarginFragment f) { return f.raiseMoney; }
    /**
     * The five context helpers all return the same context field.
     */
    static Context contextForReport(NewStockMarginFragment f) { return f.context; }
    static Context contextForRank(NewStockMarginFragment f) { return f.context; }
    static Context contextForBroker(NewStockMarginFragment f) { return f.context; }
    static Context contextForMarket(NewStockMarginFragment f) { return f.context; }
    static Context contextForSkin(NewStockMarginFragment f) { return f.context; }
    /**
     * Setting the detail here is what enables both share builders.
     */
    static void setMarginDetail(NewStockMarginFragment f, ResponseNewStockDetailsMargin detail) { f.marginDetail = detail; }
    /**
     * Chooses what captureScreenBitmap shoots; applyMarginDetail clears it again.
     */
    static void setBlankViewMode(NewStockMarginFragment f, boolean blank) { f.isBlankViewMode = blank; }
    /**
     * Takes effect on the next resetChartViews, not at once.
     */
    static void setChartVisible(NewStockMarginFragment f, boolean visible) { f.chartVisible = visible; }
    /**
     * The four closeLoading helpers are identical and all close the same dialog.
     */
    static void closeLoadingFromDetail(NewStockMarginFragment f) { f.closeLoadingDialog(); }
    static void closeLoadingFromTask(NewStockMarginFragment f) { f.closeLoadingDialog(); }
    static void closeLoadingFromResponse(NewStockMarginFragment f) { f.closeLoadingDialog(); }
    static void closeLoadingFromChart(NewStockMarginFragment f) { f.closeLoadingDialog(); }
    /**
     * All four return the same pull-to-refresh wrapper, basePtr.
     */
    static PullToRefreshListView getPullListView(NewStockMarginFragment f) { return f.basePtr; }
    static PullToRefreshListView getPullListViewForScroll(NewStockMarginFragment f) { return f.basePtr; }
    static PullToRefreshListView getPullListViewForAd(NewStockMarginFragment f) { return f.basePtr; }
    static PullToRefreshListView getPullListViewForRefresh(NewStockMarginFragment f) { return f.basePtr; }
    static MarginBrokerAdapter getAdapter(NewStockMarginFragment f) { return f.marginAdapter; }
    static MarginFooterLayoutBinding getFooterBinding(NewStockMarginFragment f) { return f.footerBinding; }
    static MyMarginChart getMarginChart(NewStockMarginFragment f) { return f.marginChart; }
    static RelativeLayout getRealNumLayout(NewStockMarginFragment f) { return f.rlRealNum; }
    static RelativeLayout getGuessNumLayout(NewStockMarginFragment f) { return f.rlGuessNum; }
    static RelativeLayout getMengbanLayout(NewStockMarginFragment f) { return f.rlMengban; }
    static TextView getNoDataView(NewStockMarginFragment f) { return f.tvNoData; }
    static TextView getGuessMarginView(NewStockMarginFragment f) { return f.tvGuessMargin; }
    static TextView getSetNoticeView(NewStockMarginFragment f) { return f.tvSetMarginNotice; }
    static LinearLayout getGuessHistoryLayout(NewStockMarginFragment f) { return f.llGuessHistory; }
    /**
     * Lets the callbacks place the one-time tip; showSetMarginTip still applies its own checks.
     */
    static void showSetMarginTipFromOuter(NewStockMarginFragment f, View anchor) { f.showSetMarginTip(anchor); }
    static void applyMarginDetailFromCallback(NewStockMarginFragment f, ResponseNewStockDetailsMargin.DataBean bean) { f.applyMarginDetail(bean); }
    static void applyMarginHistoryFromCallback(NewStockMarginFragment f, ResponseNewStockMarginHistory history) { f.applyMarginHistory(history); }
    static void resetChartViewsFromOuter(NewStockMarginFragment f) { f.resetChartViews(); }
    /**
     * The four showBlankView helpers are identical.
     */
    static void showBlankViewFromCallback(NewStockMarginFragment f, int type, String msg, int icon) { f.showBlankView(type, msg, icon); }
    static void showBlankViewFromTask(NewStockMarginFragment f, int type, String msg, int icon) { f.showBlankView(type, msg, icon); }
    static void showBlankViewFromInner(NewStockMarginFragment f, int type, String msg, int icon) { f.showBlankView(type, msg, icon); }
    static void showBlankViewFromHandler(NewStockMarginFragment f, int type, String msg, int icon) { f.showBlankView(type, msg, icon); }
}
