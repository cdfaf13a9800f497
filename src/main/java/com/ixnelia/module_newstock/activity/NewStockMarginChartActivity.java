/*
 * Shows one new stock's rate history as a line chart and lets the user share a watermarked capture
 * of the chart area. onCreate binds the views first, then initData reads the intent extras and
 * calls loadMarginData. loadMarginData fetches the history through NewStockApi, removes entries
 * whose rate is negative or empty, and either shows the no-data text or passes the response to
 * drawMarginChart. drawMarginChart turns the entries into MyMarginChart.ChartPoint objects in
 * marginList, works out the X and Y ranges and hands everything to marginChart. The share button
 * disables itself and posts a delayed message to refreshHandler, which captures the view, opens
 * the share dialog and re-enables the button.
 */
package com.ixnelia.module_newstock.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockMarginHistory;
import com.ixnelia.module_newstock.view.MyMarginChart;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewStockApi;

/**
 * 新股实时市值图页面
 **/
public class NewStockMarginChartActivity extends MarketBaseActivity {
    public TopTitleView titleView;
    public MyMarginChart marginChart;
    public TextView noDataView;
    public LinearLayout shareView;
    public TextView updateTimeView;
    public TextView vipUseTipView;

    public String stockCode;
    public String stockName;
    public String updateTime = "";
    public String marginTotal = "";//总融资额
    public String raiseMoneyText = "";
    public float raiseMoney = 0.0F;
    public LoadingDialog loadingDialog;

    //---------分享
    public Bitmap shareBitmap;
    public Bitmap watermarkBitmap;

    public List marginList = new ArrayList();  //存放 maringInfo 数据

    public String placeholderText = "";

    public boolean isEnough = true;  //剩余保证金时候足够显示，足够就显示“市值暂无数据”，否则就显示“未足额缴纳保证金”

    public boolean pendingFlag = false;

    public String shareTitle;
    public String shareContent;
    public String shareHint;
    public int pendingCount = 0;
    public int retryCount = 0;
    public boolean isRefreshing = false;


    /**
     * Handler built without a Looper, so it runs on the thread that creates the activity (the main
     * thread); it receives the 200 ms delayed share message posted by the title's right button,
     * and onDestroy clears it so no share runs after the screen is gone.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shareChart(shareContent, shareTitle);
            titleView.ib_title_right.setEnabled(true);
        };
    };


    private void changeViewSkin() {

        if (BaseConfig.IS_NIGHT_SKIN) {
            titleView.ib_title_right.setImageResource(R.drawable.titlesharenight);
        } else {
            titleView.ib_title_right.setImageResource(R.drawable.titleshareday);
        }
    }

    /**
     * 数据初始化
     */
    private void initData()
    {
        // INVISIBLE rather than GONE keeps the update-time row's space in the layout when no time
        // was passed.
        updateTime = getIntent().getStringExtra("updatetime");

        if (TextUtils.isEmpty(updateTime))
        {
            updateTimeView.setVisibility(View.INVISIBLE);
        }
        else
        {
            updateTimeView.setText(updateTime);
            updateTimeView.setVisibility(View.VISIBLE);
        }

        stockCode = getIntent().getStringExtra("stockCode");
        marginTotal = getIntent().getStringExtra("margintotal");
        stockName = getIntent().getStringExtra("stockname");
        // initView runs before this method, while stockName is still null, so the title is set
        // again here once the stock name extra has been read.
        titleView.tv_title.setText(getResources().getString(R.string.update_status)+"-"+stockName);
        raiseMoneyText = getIntent().getStringExtra("raisemoney");
        // Parsed once here because the numeric value is sent as a request parameter in
        // loadMarginData.
        raiseMoney =  JNumber.getFloat(raiseMoneyText);
        // Defaults to true when the extra is missing, which selects the plain no-data text below.
        isEnough =  getIntent().getBooleanExtra("isenough",true);
        // Loaded once and reused for every share, where it is stamped onto the captured bitmap.
        watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ixnelia_watermark_icon)).getBitmap();

        if(isEnough)
            noDataView.setText(getResources().getString(R.string.ma_zhan_no_data));
        else
            noDataView.setText(getResources().getString(R.string.ma_zhan_wei_zu_e));

        // Must run after stockCode and raiseMoney are set, since both are request parameters.
        loadMarginData();
    }


    /**
     * 界面初始化
     */
    private void initView()
    {
        titleView = (TopTitleView) findViewById(R.id.newstock_detail_title);
        updateTimeView = (TextView)findViewById(R.id.tv_update_time);
        marginChart = (MyMarginChart)findViewById(R.id.margin_chart);
        noDataView = (TextView)findViewById(R.id.tv_nodata);
        shareView = (LinearLayout)findViewById(R.id.rl_shareview);
        vipUseTipView = (TextView)findViewById(R.id.tv_vipusetip);
        initTitleBar();
        // At this point updateTime still holds its empty initial value; initData later replaces
        // the text or hides the view.
        updateTimeView.setText(updateTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before initData because initData writes into the views that initView
        // looks up.
        setContentView(R.layout.activity_margin_chart_layout);
        loadingDialog = new LoadingDialog(this);
        initView();

        initData();

        changeViewSkin();
        setStatusBarTheme(titleView.getTvStatusBar());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshHandler.removeCallbacksAndMessages(null);

        // Only the field references are dropped, and only for bitmaps that are not yet recycled;
        // recycle() is not called.
        if (shareBitmap != null)
        {
            if (!shareBitmap.isRecycled())
            {
                shareBitmap = null;
            }
        }

        if (watermarkBitmap != null)
        {
            if (!watermarkBitmap.isRecycled())
            {
                watermarkBitmap = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 初始化标题栏
     */
    public final void  initTitleBar()
    {
        //标题
        titleView.tv_title.setText(getResources().getString(R.string.update_status)+"-"+stockName);
        //返回按钮
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The button stays disabled until refreshHandler handles the message, so repeated taps
        // within the 200 ms delay cannot queue several shares.
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTitle = stockName;
                shareContent = context.getString(R.string.you_guan_dian_de_cjsq);
                shareHint = context.getString(R.string.ma_zhan_geng_xin_dong_tai);

                titleView.ib_title_right.setEnabled(false);
                refreshHandler.sendEmptyMessageDelayed(0,200);
            }
        });
    }


    private void loadMarginData()
    {
        loadingDialog.show();

        NewStockApi.getInstance().getMarginInfoHistory(AccountUtils.getRequestSmart(context), stockCode,raiseMoney, new BaseCallBack<ResponseNewStockMarginHistory>() {
            @Override
            public void onSuccess(ResponseNewStockMarginHistory response) {
                loadingDialog.dismiss();

                // A null or empty list skips filtering and shows the no-data text in place of the
                // chart.
                if((response.data.getMargininfo() == null)||(response.data.getMargininfo().size() == 0))
                {
                    marginChart.setVisibility(View.INVISIBLE);
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }

                //这里要处理一下。把小于0或者为空的数据剔除掉
                for (int i = response.data.getMargininfo().size() - 1; i >= 0; i--) {
                    String rateText = response.data.getMargininfo().get(i).getRate();
                    float rate = JNumber.getFloat(rateText);
                    if (rate < 0) {
                        // 清理收益率小于0的数据
                        response.data.getMargininfo().remove(i);
                    } else if (TextUtils.isEmpty(rateText)) {
                        response.data.getMargininfo().remove(i);
                    }
                }
                // Filtering can empty the list, which falls back to the same no-data state as an
                // empty response.
                int validCount = response.data.getMargininfo().size();
                if (validCount == 0) {
                    marginChart.setVisibility(View.INVISIBLE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    drawMarginChart(response);
                }
            }

            @Override
            public void onFailure(int code, String msg, String url) {
                // A failed request leaves the screen in the no-data state, showing whichever text
                // initData chose.
                loadingDialog.dismiss();
                marginChart.setVisibility(View.INVISIBLE);
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 绘制折线图
     */
    public final void drawMarginChart(ResponseNewStockMarginHistory history)
    {
        // 存在历史实时市值数据，并且数据个数大于0才进行画图操作
        if ((history.data.getMargininfo() != null)&&(history.data.getMargininfo().size() > 0)) {
                // 列表数据装换为 MyMarginChart.ChartPoint 对象集合
                // 移除上一次缓存的数据
                marginList.clear();
                // With a single entry a synthetic origin point is added first, the real point
                // moves to x = 1 and the Y range becomes 0 to twice its rate; for a rate of 5 the
                // points are (0,0) and (1,5), Y runs 0 to 10 and maxX is 2, so the point sits
                // mid-height. The loop's min/max update leaves 0 and 10 unchanged.
                float maxY = 0, minY = 0;
                if (history.data.getMargininfo().size() == 1) {
                    // 绘制最开始的0点
                    MyMarginChart.ChartPoint chartPoint = new MyMarginChart.ChartPoint();
                    chartPoint.xValue = 0;
                    chartPoint.yValue = 0;
                    chartPoint.data = null;
                    marginList.add(chartPoint);
                    minY = 0;
                    maxY = JNumber.getFloat(history.data.getMargininfo().get(0).getRate()) * 2;
                    marginChart.setIsDrawFirstPoint(false);
                } else {
                    marginChart.setIsDrawFirstPoint(true);
                }

                for (int i = 0; i < history.data.getMargininfo().size(); i++) {
                    MyMarginChart.ChartPoint chartPoint = new MyMarginChart.ChartPoint();
                    // True only in the single-entry case, where the origin point is already in
                    // marginList.
                    if ((i == 0) && (marginList.size() > 0)) {
                        chartPoint.xValue = 1;
                    } else {
                        chartPoint.xValue = i;
                    }
                    chartPoint.yValue = JNumber.getFloat(history.data.getMargininfo().get(i).getRate());
                    chartPoint.data = history.data.getMargininfo().get(i);
                    // In the multi-entry case the first real point seeds both bounds; for rates 2,
                    // 5, 3, 1 the points are x = 0 to 3, minY ends at 1, maxY at 5 and maxX at 3.
                    if (marginList.size() == 0) {
                        maxY = chartPoint.yValue;
                        minY = maxY;
                    } else {
                        if (chartPoint.yValue < minY) {
                            minY = chartPoint.yValue;
                        }

                        if (chartPoint.yValue > maxY) {
                            maxY = chartPoint.yValue;
                        }
                    }
                    marginList.add(chartPoint);
                }
                marginChart.setMarginTotal(marginTotal);
                // With several entries x runs 0 to size − 1; the single-entry branch uses size + 1
                // = 2 to leave room beyond the point at x = 1.
                if (history.data.getMargininfo().size() > 1) {
                    marginChart.setMaxX(history.data.getMargininfo().size() - 1);

                } else {
                    marginChart.setMaxX(history.data.getMargininfo().size() + 1);
                }
                marginChart.setMinX(0);
                marginChart.setMaxY(maxY);
                marginChart.setMinY(minY);
                marginChart.setStartTime(JDate.getBackslashedDate(history.data.getStartDate()));
                marginChart.setEndTime(JDate.getBackslashedDate(history.data.getEndDate()));
                // The column count is the number of real entries, so the synthetic origin point is
                // not counted.
                marginChart.setColNum(history.data.getMargininfo().size());
                marginChart.setDate(marginList);
                // Forces a redraw with the new points and ranges.
                marginChart.invalidate();

        }
    }


    /**
     * 分享
     */
    private void shareChart(final String shareChart,final String shareText){

        // Captures the current layout of shareView, chart included, then replaces the capture with
        // a copy watermarked at the bottom-left corner with zero offsets.
        shareBitmap = JImageUtil.screenCapture(shareView);
        shareBitmap = JImageUtil.createWaterMaskLeftBottom(this, shareBitmap, watermarkBitmap, 0, 0);

        //二维码下载路径
        String DIS_WX_DESC = IShareRouter.ANDROID_DOWNLOAD_URL;

        // The dialog's text comes from this string resource, and its QR code carries
        // IShareRouter.ANDROID_DOWNLOAD_URL.
        String share_sxb_txt = getResources().getString(R.string.jie_li_jiao_yi_bao_mai_zhan_geng_xin_dong_tai);

        ShareParam param = new ShareParam();
        param.setQRCodeUrl(DIS_WX_DESC);
        param.setShareText(share_sxb_txt);

        BaseRouteService.showBottomQRcodeShareDialog(this, param, null);

    }

}
