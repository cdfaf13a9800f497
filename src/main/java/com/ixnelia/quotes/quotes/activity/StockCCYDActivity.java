/*
 * Shows a stock's holding-change records for a chosen date range. The screen is opened through
 * launch, which passes the stock code and base info as intent extras. onCreate reads those extras,
 * binds the layout and then runs initView, changeSkin, initListener and initData in that order,
 * because the listeners attach to the date popup and refresh layout that initView creates. Every
 * load goes through loadData, which shows the loading state, sends startDate and endDate to
 * MarketFlowService and switches the empty frame to empty or success when the callback arrives.
 * The popup confirm, pull-to-refresh and the first load all read the same startDate and endDate
 * fields.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.bean.OnGotoStockMainPageEvent;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockCcydActivityBinding;
import com.ixnelia.quotes.quotes.adapter.StockCCYDAdapter;
import com.ixnelia.quotes.quotes.bean.response.MarketGetPositionChangeResonse;
import com.ixnelia.quotes.stock.activity.StockBrokerHoldDetailActivity;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.DateRangePopupWindow;
import unnamed.DialogHelper;
import unnamed.MarketFlowService;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StockCCYDActivity extends StockBaseTopPriceActivity implements StockCCYDAdapter.OnItemClickListener {

    public StockCcydActivityBinding binding;
    public ItemBaseInfo itemBaseInfo;
    public String stockCode;

    public StockCCYDAdapter adapter;
    public BaseEmptyFrameView emptyFrameView;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView headerView;
    public DateRangePopupWindow dateRangeDialog;

    /**
     * Kept in yyyy/MM/dd form for the two labels. loadData converts them to dashes only for the
     * request, so these fields never hold the dashed form.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Replaced by each response's list in loadData. Here only its null or empty state is checked,
     * because the adapter is given the whole data object instead.
     */
    public List positionList = new ArrayList<>();
    /**
     * Self-reference so the anonymous share callback can pass this activity to the share dialog.
     */
    public StockCCYDActivity activity;

/**
 * itemBaseInfo is cast to Parcelable so onCreate can read it back with getParcelableExtra under
 * the same key. The cast throws a ClassCastException if the object does not implement Parcelable.
 */
public static void launch(Context context, ItemBaseInfo itemBaseInfo, String stockCode) {
        Intent intent = new Intent(context, StockCCYDActivity.class);
        intent.putExtra("stockCode", stockCode);
        intent.putExtra("itemBaseInfo", (Parcelable) itemBaseInfo);
        context.startActivity(intent);
}

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent intent = getIntent();
        stockCode = intent.getStringExtra("stockCode");
        itemBaseInfo = intent.getParcelableExtra("itemBaseInfo");
        binding = DataBindingUtil.setContentView(this, R.layout.stock_ccyd_activity);
        binding.setIsNight(AppConfig.isNightSkin);
        setTitleBackPress();
        setStatusBarTheme();
        initTopPriceView(binding.g, itemBaseInfo);

        initView();
        changeSkin();
        initListener();
        initData();
}

private void initData() {
        loadData();
}

private void initView() {
        emptyFrameView = binding.a;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout = binding.e;
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        // Load-more is off, so each refresh issues one request for the whole range and replaces
        // what is shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        binding.d.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StockCCYDAdapter(context, stockCode);
        adapter.setOnItemClickListener(this);
        binding.d.setAdapter(adapter);
        // The empty frame is bound to the list that holds the adapter, so showLoading, showEmpty
        // and showSuccess can swap between the list and the placeholder states.
        emptyFrameView.bindView(binding.d);

        // The default range ends today. startDate is derived from that day through JDate, and any
        // dashes in the result are turned into slashes so that both fields share the yyyy/MM/dd
        // form.
        endDate = JDate.getTodayDate("yyyy/MM/dd");
        startDate = JDate.getLastYearDate(JDate.stringToDate(endDate, "yyyy/MM/dd"), 1, -3);
        startDate = startDate.replace("-", "/");
        binding.m.setText(startDate);
        binding.l.setText(endDate);
        // The share button is hidden unless BaseApplication.isTradeBook returns true.
        if (!BaseApplication.isTradeBook()) {
        binding.j.ib_title_right.setVisibility(View.GONE);
        }

        // The view whose click opens broker change (see initListener) is hidden when
        // VersionBConfig.isOpenBrokerPush is false.
        if (!VersionBConfig.isOpenBrokerPush()) {
        binding.f.setVisibility(View.GONE);
        }

        // Built after the defaults above so the popup starts with the same range the labels show.
        dateRangeDialog = new DateRangePopupWindow(context, "2019/01/01", startDate, endDate);
        }

/**
 * Must run after initView, because it registers callbacks on dateRangeDialog and refreshLayout.
 * Both are null until initView assigns them.
 */
private void initListener() {
        binding.b.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        DialogHelper.showMultilineDialog(context, context.getString(R.string.zhan_bi_shuo_ming), context.getString(R.string.yi_dong_zhan_bi_shuo_ming), context.getString(R.string.confirm1));

        }
        });

        binding.j.ib_title_right.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// The three cached quote objects are read at tap time, before the delay, so the share uses the
// values that were current when the button was pressed.
final ItemReport itemReport = StockInfoCacheConfig.globalIemReport;
final ItemBaseInfo baseInfo = StockInfoCacheConfig.globalItemBaseInfo;
final MarketStates marketStates = StockInfoCacheConfig.globalMarketStates;
        // The screenshot and share parameters are built inside the 50 ms delayed callback, not at
        // click time.
        RxJavaUtils.delayTime(50L, new RxJavaUtils.IRxNext() {
@Override
public void doNext(long N) {
        ShareParam param = new ShareParam();
        Bitmap bitmap = JImageUtil.getCanvasShotView(binding.c);
        param.setSubTitle(context.getString(R.string.chicangyidong));
        param.setOrgBitmap(bitmap);
        param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        param.setNeedMZSMInFoot(false);
        param.setNight(AppConfig.isNightSkin);
        param.setNeedPrice(true);
        param.setItemReport(itemReport);
        param.setItemBaseInfo(baseInfo);
        param.setMarketStates(marketStates);
        BaseRouteService.showTOPQRcodeShareDialog(activity, param, null);

        }
        });

        }
        });

        // Only confirm has an effect: it stores the chosen range, updates both labels and reloads.
        // The date-changed and range-changed callbacks are empty.
        dateRangeDialog.setOnDialogListener(new DateRangePopupWindow.DateDialogListener() {
@Override
public void confirm(String startDate, String endDate) {
        dateRangeDialog.dismiss();
        StockCCYDActivity.this.startDate = startDate;
        StockCCYDActivity.this.endDate = endDate;
        binding.m.setText(StockCCYDActivity.this.startDate);
        binding.l.setText(StockCCYDActivity.this.endDate);
        loadData();
        }

@Override
public void onDateChanged(String date, boolean isEndDate) {

        }

@Override
public void onRangeChanged(String startDate, String endDate) {

        }
        });

        binding.k.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // The popup is reset before each show and then anchored below the tapped view.
        dateRangeDialog.onReset();
        dateRangeDialog.showAsDropDown(v);
        }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
@Override
public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied before the request starts. loadData then replaces positionList with
        // the response list.
        positionList.clear();
        loadData();
        }
        });

        binding.f.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
    // A logged-out user is sent to verification-code login, with 4 passed through, instead of to
    // broker change.
    if (!AccountUtils.isLogin(context)) {
        MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, null);
    } else {
        BrokerChangeActivity.start(context);
    }
}
        });
        }


private void changeSkin() {
        ChangeSkinUtils.getInstance(context).changeTitleBar_Share(binding.j.ib_title_right);
        }

/**
 * Shared entry point for the first load, the popup confirm and pull-to-refresh. With the default
 * slash form, yyyy/MM/dd is sent as yyyy-MM-dd, and the 0 argument is passed as is.
 */
public final void loadData() {
        showLoad();
        // the request expects dates separated by "-"
        String start = startDate.replace("/", "-");
        String end = endDate.replace("/", "-");
        MarketFlowService.getInstance().getPositionChange(stockCode, start, end, 0, new BaseCacheCallBack<MarketGetPositionChangeResonse>() {
@Override
public void onFinish(MarketGetPositionChangeResonse response, boolean isFromCache) {
        MarketGetPositionChangeResonse.Databean data = response.data;
        // Missing data is shown like an empty list. finishRefresh is called before the early
        // return so the refresh header is closed on this path as well.
        if (data == null) {
        showEmptyBlankView(context.getResources().getString(R.string.zanwuxiangguanshuju));
        refreshLayout.finishRefresh();
        return;
        }
        positionList = data.list;
        // On a null or empty list the adapter is not updated; only the empty frame changes.
        if (positionList == null || positionList.isEmpty()) {
        showEmptyBlankView(context.getResources().getString(R.string.zanwuxiangguanshuju));
        } else {
        showSuccess();
        if (null != adapter) {
        // The adapter gets the whole data object, not positionList, with true as the second
        // argument.
        adapter.setData(response.data, true);
        }

        }
        // Together with the two early paths, finishRefresh runs after null data, an empty list,
        // success and failure alike.
        refreshLayout.finishRefresh();
        }

@Override
public void onFailure(String errorStr) {
        // A failure shows the same no-data text as an empty result, and errorStr is not displayed.
        refreshLayout.finishRefresh();
        showEmptyBlankView(context.getResources().getString(R.string.zanwuxiangguanshuju));
        }
        });
        }

private void showEmptyBlankView(String emptyStr) {
        emptyFrameView.showEmpty(emptyStr);
        }

private void showSuccess() {
        emptyFrameView.showSuccess();
        }

public final void showLoad() {
        emptyFrameView.showLoading();
        }

/**
 * Closes this screen when an OnGotoStockMainPageEvent is posted, delivered on the main thread.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onReceiveGotoStockMainPageEvent(OnGotoStockMainPageEvent event) {
        finish();
        }

@Override
public void onItemClick(View view, int position, String standardCode, String date) {
    StockBrokerHoldDetailActivity.Companion.intentMe(context,itemBaseInfo,standardCode,date);
}
}
