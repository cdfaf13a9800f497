/*
 * Shows CBBC data for one stock code: a header with the live quote and market status, a
 * niuzheng/xiongzheng ratio bar, an interval selector, and a chart drawn by drawView. After
 * construction, setupWithActivity or loadStock starts two parallel paths. One is a quote-socket
 * path that fills the header, priceZs and the item fields. The other is a presenter request whose
 * callbacks (showCbbcInfo, showCbbcData, showEmptyView) choose between the content, no-data and
 * error states. Chart data is posted through handler message 0 and drawn with whatever priceZs
 * holds at that moment. Sharing briefly switches the header into share mode, captures three
 * layouts as bitmaps and restores the header afterwards.
 */
package com.ixnelia.quotes.stock.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.PublisherBean;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DisplayUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol;
import com.velverio.market.service.stockSocket.request.RequestRDSStockRP;
import com.velverio.market.service.stockSocket.request.RequestRDSUSPanHouStatus;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;
import com.velverio.market.service.stockSocket.response.ResponseCBBCInfo;
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus;
import com.velverio.market.view.BaseImplView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.NiuXiongIntervalAdapter;
import com.ixnelia.quotes.quotes.view.HSCBBCDrawView;
import com.ixnelia.quotes.quotes.view.HSCBBCScrollView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.CbbcContract;
import unnamed.CbbcPresenter;
import unnamed.CbbcView;
import io.reactivex.disposables.Disposable;
import unnamed.MarketPromptViewHolder;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import unnamed.ResultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.Subscribable;

public class StockNiuXiongZhengDrawView extends BaseImplView<CbbcContract> implements CbbcView, View.OnClickListener, NiuXiongIntervalAdapter.OnItemOnClickListener {
    /**
     * Taken once from MarketTabConfig.isNightSkin in initView and passed to the skin helpers.
     * Other branches read BaseConfig.IS_NIGHT_SKIN directly instead.
     */
    public boolean nightMode;
    /**
     * Fetched lazily from StockSocketManager.getInstance wherever it is first needed, because any
     * of three public methods may be called first.
     */
    public StockSocketManager socketManager;
    /**
     * Holds the pending RequestHandle of each socket request under its request id (199144 for the
     * quote, 1805 for market status). The whole map is passed with every send.
     */
    public ConcurrentHashMap requestMap = new ConcurrentHashMap<>();
    /**
     * Overwritten by whichever of the two socket requests subscribes last, so it refers to only
     * one of them at a time.
     */
    public Disposable disposable;
    public ImageView failImage;
    public TextView textIndex;
    public HSCBBCDrawView drawView;
    public RelativeLayout contentLayout;
    public TextView timeText;
    public TextView selectorText;
    public ImageView arrowView;
    public TextView contentText;
    public LinearLayout blankView;
    public LinearLayout bgLayer;
    /**
     * 净牛熊
     */
    public TextView niuzhengText;
    /**
     * 净熊正
     */
    public TextView xiongzhengText;
    public LoadingDialog loadingDialog;
    public LinearLayout progressBar;
    public LinearLayout layer;
    public LinearLayout shareLayout;
    public RelativeLayout qjjLayer;
    /**
     * 牛证区域，
     */
    public RelativeLayout niuzhengView;
    /**
     * 熊正区域
     */
    public RelativeLayout xiongzhengView;
    /**
     * 牛证比例
     */
    public TextView niuzhengPercent;
    /**
     * 熊正比例
     */
    public TextView xiongzhengPercent;
    /**
     * Set to the previous close of the quote whose code matches stockCode, and handed to drawView
     * with each chart update. It stays 0 until such a quote arrives.
     */
    public float priceZs = 0.0F;
    public String stockCode;
    /**
     * Read from the user preference keys in loadUserPowerTypes, defaulting to 0 when a key is
     * absent.
     */
    public int hkPowerType = 0;
    public int usPowerType = 0;
    /**
     * Interval string sent with every CBBC request. It is replaced by onItemClick and
     * setStockAndInterval. "0" is the value used when no interval is known.
     */
    public String selectedInterval = "0";
    /**
     * Decides whether topPriceLayout and authorityLayout are shown. The share flow also reads it
     * when it restores the header.
     */
    public boolean hasRealtime;
    public ImageView blankImage;
    public HSCBBCScrollView scrollView;
    public TextView bottomText;
    public RelativeLayout authorityLayout;
    public RelativeLayout selectorLayout;
    public PopupWindow popup;
    public NiuXiongIntervalAdapter intervalAdapter;
    /**
     * 红色
     */
    public TextView redSquare;
    /**
     * 绿色
     */
    public TextView greenSquare;
    /**
     * 净牛熊条
     */
    public View niuzhengProgress;
    /**
     * 净熊正条
     */
    public View xiongzhengProgress;
    public Activity activity;
    public ImageView iconView;
    public StockChgStyle chgStyle;
    public LinearLayout topPriceLayout;
    public LinearLayout centerDataLayout;
    public ImageView shareButton;
    public TextView footerText;
    public View dividerLine;
    public View dividerLine2;

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * view. Message 0 carries chart data, 1 shows the error state, 2 shows the no-data state, and
     * any other value is ignored.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // msg.obj must be a ResponseCBBCData; showCbbcData is the sender that
                    // guarantees this.
                    ResponseCBBCData data = (ResponseCBBCData) msg.obj;
                    try {
                        // If the date cannot be parsed, timeText keeps its old text but the chart
                        // is still drawn.
                        formatDateText(data.LastDate, timeText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    drawView.setData(data, priceZs);
                    drawView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    showErrorState();
                    break;
                case 2:
                    showNoDataView();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * These three fields are filled from the quote response and used by the stock info click.
     * Before a quote arrives, that click falls back to stockCode and blank text.
     */
    public String itemCode = "";
    public String itemName = "";
    /**
     * "I" is the type for which interval labels get no "HKD" suffix. setupWithActivity and each
     * quote response overwrite it.
     */
    public String itemType = "I";
    public WarrantTopLayoutBindingLayoutBinding topLayoutBinding;
    public View topLayoutView;
    public boolean visible = true;
    /**
     * Raw list of PublisherBean entries backing the interval popup. showCbbcInfo replaces it with
     * a new list each time, and showIntervalPopup builds a new adapter from it each time it opens.
     */
    public List intervals = new ArrayList();
    

    /**
     * 格式化日期
     * @param time
     * @param dateTimeView
     */
    private void formatDateText(String time, TextView dateTimeView) throws ParseException {
        // Reformats a yyyyMMdd string as yyyy/MM/dd. A ParseException goes back to the caller,
        // which leaves the old text in place.
        dateTimeView.setText(JDate.getFormatDate(time, "yyyyMMdd", "yyyy/MM/dd"));
    }

    //占位图
    private void showNoDataView() {
        // blankView is made non-clickable here, so tapping the placeholder does not retry. Only
        // the error state allows a retry.
        centerDataLayout.setVisibility(View.GONE);
        qjjLayer.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        blankImage.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
        blankView.setClickable(false);
        contentText.setTextColor(getResources().getColor(R.color.jyb_base_color_999));
    }

    /**
     * 数据获取失败
     */
    private void showErrorState() {
        // blankView is clickable here, so a tap reaches onClick, which calls requestNiuXiongData
        // again as a retry.
        centerDataLayout.setVisibility(View.GONE);
        qjjLayer.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        blankView.setClickable(true);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR6);
        contentText.setTextColor(getResources().getColor(R.color.jyb_base_color_308));
    }

    /**
     * Reached only through loadUserPowerTypes, which runs only when hasRealtime is true. It builds
     * a MarketPromptViewHolder over authorityLayout with the current context.
     */
    private void showAuthorityView()
    {
        MarketPromptViewHolder marketPromptViewHolder = new MarketPromptViewHolder(authorityLayout,false,context);
    }

    /**
     * 显示内容页
     */
    private void showContentState() {
        // Reverses both placeholder states: the data and interval layers come back and every
        // blank-view child is hidden.
        centerDataLayout.setVisibility(View.VISIBLE);
        qjjLayer.setVisibility(View.VISIBLE);
        blankView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * Reads both power types from the user preferences, using 0 when a key has never been stored,
     * and then sets up the authority prompt.
     */
    private void loadUserPowerTypes(){
        hkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType",0);
        usPowerType = JYB_User.getInstance(context).getInt("user_us_powerType",0);
        showAuthorityView();
    }



    /**
     * Every constructor calls initView, so the layout is inflated and wired whichever constructor
     * the layout inflater picks.
     */
    public StockNiuXiongZhengDrawView(Context context) {
        super(context);
        initView();
    }

    public StockNiuXiongZhengDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StockNiuXiongZhengDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Scales a fraction to a whole percent, rounding half up. For example, 0.67 becomes 67.000…01,
     * which rounds to 67 and returns "67". The string is always a whole number, so
     * Integer.parseInt can read it back.
     */
    private String formatPercent(double d) {
        BigDecimal b = new BigDecimal(d * 100);
        return String.valueOf((long) b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Wires every click in the view. initView must call setViews and initBlankView first, because
     * this method dereferences shareButton, topLayoutBinding, iconView, selectorLayout and
     * blankView.
     */
    private void initListener() {
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                showShareDialog();
            }
        });
        topLayoutBinding.stockInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
                // Prefers the code from the last quote response and falls back to the code this
                // view was loaded with.
                itemBaseInfo.m_itemcode = TextUtils.isEmpty(itemCode)?stockCode:itemCode;
                itemBaseInfo.m_name = TextUtils.isEmpty(itemName)?"":itemName;
                itemBaseInfo.m_type = TextUtils.isEmpty(itemType)?"":itemType;
                MarketActivityStartUtils.startStockDetailActivity(context, itemBaseInfo);
            }
        });

        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String language = LanguageUtil.getLang();
                // The page path depends on BaseConfig.isIxneLia8(), and the current language is
                // added as the lang query value.
                String webUrl1 =  BaseConfig.isIxneLia8() ? ServerManager.getInstance().getCouldH5Server() + "/inter-agreement/streetGoods.html?lang=" : ServerManager.getInstance().getCouldH5Server() + "/DetailPage/streetGoods.html?lang=";
                String webUrl2 = webUrl1  + language;
                // The composed page address is opened in the app's web view activity.
                BaseRouteService.WebViewActivityIntentMe(context, webUrl2);
            }
        });
        topLayoutBinding.searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRouteConfig.startSearchStockActivity(4, 3);
            }
        });
        // The selector and the placeholder share the class-level onClick, which tells them apart
        // by view id.
        selectorLayout.setOnClickListener(this);
        blankView.setOnClickListener(this);

         scrollView.setOnScrollChangedCallback(new HSCBBCScrollView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
            }
        });
    }

    /**
     * 初化数据化控件
     */
    private void initView() {
        // Passing this as the root attaches the inflated layout directly under this view, and the
        // returned view is that root.
        View view = View.inflate(getContext(), R.layout.niuxiong_fragment_for_draw, this);
        nightMode = MarketTabConfig.isNightSkin;
        // The order matters. setViews binds most children, initBlankView binds blankView and its
        // children, and only then can initListener attach listeners to them.
        setViews(view);
        initBlankView(view);
        initListener();
        // VersionConfigUtils decides whether the share button is shown at all.
        VersionConfigUtils.setShareNeedVisibility(shareButton);
    }

    private void setViews(View view){
        loadingDialog = new LoadingDialog(context);
        bgLayer = view.findViewById(R.id.ll_bg_layer);
        shareLayout = view.findViewById(R.id.ll_share);
        qjjLayer = view.findViewById(R.id.rl_qjj_layer);
        layer = view.findViewById(R.id.ll_layer);
        progressBar = view.findViewById(R.id.ll_pk_progress_bar);
        drawView = view.findViewById(R.id.hscbbc_view);
        contentLayout = view.findViewById(R.id.hscbbc_content_layout);
        textIndex = view.findViewById(R.id.test_zhishuquyu);
        niuzhengText = view.findViewById(R.id.text_niuzheng);
        xiongzhengText = view.findViewById(R.id.text_xiongzheng);
        redSquare = view.findViewById(R.id.hscbbc_squar1);
        greenSquare = view.findViewById(R.id.hscbbc_squar2);
        scrollView = view.findViewById(R.id.content_scrowllview);
        timeText = view.findViewById(R.id.text_time);
        bottomText = view.findViewById(R.id.bottom_text);
        selectorLayout = view.findViewById(R.id.ll_selector);
        selectorText = view.findViewById(R.id.textview_selector);
        arrowView = view.findViewById(R.id.arro);
        authorityLayout = view.findViewById(R.id.include_authority_layout);
        niuzhengView = view.findViewById(R.id.niuzheng_view);
        xiongzhengView = view.findViewById(R.id.xiongzheng_view);
        niuzhengPercent = view.findViewById(R.id.niuzheng_percent);
        xiongzhengPercent = view.findViewById(R.id.xiongzheng_percent);
        niuzhengProgress = view.findViewById(R.id.niuzheng_progress);
        xiongzhengProgress = view.findViewById(R.id.xiongzheng_progress);
        iconView = view.findViewById(R.id.iv_icon);
        dividerLine = view.findViewById(R.id.view_line);
        dividerLine2 = view.findViewById(R.id.view_line2);
        chgStyle = new StockChgStyle(context);
        topPriceLayout = view.findViewById(R.id.ll_top_price);
        centerDataLayout = view.findViewById(R.id.ll_center_data);
        topLayoutView = view.findViewById(R.id.warrant_top_layout);
        // Binds the included header layout. The binding then supplies stockName, price, change,
        // changePercent, marketStatus, updateTime and the share header, footer and search button.
        topLayoutBinding = DataBindingUtil.bind(topLayoutView);
        topLayoutBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        footerText = view.findViewById(R.id.tv_text);
        shareButton = view.findViewById(R.id.ivShare);
        // The footer text, arrow icon and both divider lines are colored here by the global skin
        // flag. The remaining views get their colors from ChangeSkinUtils just below.
        if(BaseConfig.IS_NIGHT_SKIN){
            footerText.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_ccc));
            arrowView.setImageResource(R.drawable.icon_nx_arro_down_night);
            dividerLine.setBackgroundColor(ContextCompat.getColor(context,R.color.night_base_item_divide_color));
            dividerLine2.setBackgroundColor(ContextCompat.getColor(context,R.color.night_base_item_divide_color));
        }
        else{
            footerText.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_333));
            arrowView.setImageResource(R.drawable.icon_nx_arro_down);
            dividerLine.setBackgroundColor(ContextCompat.getColor(context,R.color.jyb_base_color_eee));
            dividerLine2.setBackgroundColor(ContextCompat.getColor(context,R.color.jyb_base_color_eee));
        }
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(contentLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(scrollView, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(qjjLayer, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(bgLayer, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(shareLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(layer, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(niuzhengText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(xiongzhengText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase999Color(timeText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase999Color(bottomText, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseRed(redSquare, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseGreen(greenSquare, MarketTabConfig.isNightSkin);
    }

    /**
     * 计算百分比
     *
     * @param niuzhengValue 牛证
     * @param xiongzhengValue   熊正
     */
    public final double calcRatio(double niuzhengValue, double xiongzhengValue) {
        // Returns the niuzheng share of the total, rounded half up to two places. For example, 300
        // and 100 give 300/400 = 0.75, and 1 and 2 give 0.333… = 0.33. A zero total makes the
        // division NaN or infinite, and the BigDecimal constructor then throws
        // NumberFormatException. updateBullBearBar avoids this for two zeros and catches the
        // exception for any other zero total.
        BigDecimal b = new BigDecimal(niuzhengValue / (niuzhengValue + xiongzhengValue));
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * @param niuzheng 牛证
     * @param xiongzheng   熊正
     */
    public final void updateBullBearBar(String niuzheng, String xiongzheng) {
        // Turns the two outstanding amounts into a two-part bar. Empty or null strings count as
        // "0". Text that cannot be parsed as a float is caught below and leaves the bar as it was.
        String ratio1;
        String ratio2;
        if (TextUtils.isEmpty(niuzheng)) {
            ratio1 = "0";
        } else {
            ratio1 = niuzheng;
        }
        if (TextUtils.isEmpty(xiongzheng)) {
            ratio2 = "0";
        } else {
            ratio2 = xiongzheng;
        }
        try {
            float width1 = Float.parseFloat(ratio1.trim());
            float width2 = Float.parseFloat(ratio2.trim());
            // When both amounts are zero, a single full-width niuzheng bar with weight 1 is shown
            // in the neutral bar color, and both percent labels are hidden.
            if (width1 == 0 && width2 == 0) {
                niuzhengView.setVisibility(View.VISIBLE);
                xiongzhengView.setVisibility(View.GONE);
                niuzhengPercent.setVisibility(View.GONE);
                xiongzhengPercent.setVisibility(View.GONE);
                niuzhengView.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), 1));
                LinearLayout.LayoutParams bar4LayoutParam = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), 0);
                xiongzhengView.setLayoutParams(bar4LayoutParam);
                ChangeSkinUtils.getInstance(context).setBaseBarColor(niuzhengProgress, nightMode);
                return;
            }
            // The labels come from the rounded ratio, and the second label is 100 minus the first
            // so the pair always sums to 100. For example, 1 and 2 give 33% and 67%.
            String ratio = formatPercent(calcRatio(width1, width2));
            int ratio1e = 100 - Integer.parseInt(ratio);
            niuzhengView.setVisibility(View.VISIBLE);
            xiongzhengView.setVisibility(View.VISIBLE);
            ChangeSkinUtils.getInstance(context).setBaseGreen(xiongzhengProgress, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance(context).setBaseRed(niuzhengProgress, nightMode);
            // The raw amounts themselves become the layout weights, so the two 40dp-high bars
            // split the width in proportion to the amounts. For example, 300 and 100 give a 3:1
            // split.
            LinearLayout.LayoutParams bar3LayoutParam = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), width1);
            niuzhengView.setLayoutParams(bar3LayoutParam);
            LinearLayout.LayoutParams bar4LayoutParam = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), width2);
            xiongzhengView.setLayoutParams(bar4LayoutParam);
            niuzhengPercent.setVisibility(View.VISIBLE);
            xiongzhengPercent.setVisibility(View.VISIBLE);
            niuzhengPercent.setText(ratio + "%");
            xiongzhengPercent.setText(ratio1e + "%");

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    /**
     * 初化占位图
     * @param view 父布局view
     */
    public final void initBlankView(View view) {
        // The placeholder's children are looked up inside blankView, and their images are chosen
        // by the global skin flag. Everything starts hidden until one of the state methods shows
        // it.
        blankView = view.findViewById(R.id.hscbbc_blankview);
        blankImage = blankView.findViewById(R.id.iv_blank);
        failImage = blankView.findViewById(R.id.iv_fail);
        contentText = blankView.findViewById(R.id.tv_content);
        if (BaseConfig.IS_NIGHT_SKIN) {
            blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
            failImage.setImageResource(R.drawable.base_error_no_signal_dark);
        } else {
            blankImage.setImageResource(R.drawable.base_empty_nodata_light);
            failImage.setImageResource(R.drawable.base_error_no_signal_light);
        }
        blankView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }


    /**
     * 设置为一个股票并且请求用户权限即该点击进入股票详情接口
     * @param activity
     * @param stockCode
     */
    public void setupWithActivity(Activity activity, String stockCode, String itemType, boolean hasRealTime) {
        // The stored activity is what showShareDialog needs to open the share dialog. itemType is
        // set before loading so interval labels get the right suffix until a quote response
        // replaces it.
        this.activity = activity;
        this.itemType = itemType;
        loadStock(stockCode,hasRealTime);
    }

    /**
     * 初始化code
     * @param stockCode
     */
    public void  loadStock(String stockCode, boolean hasRealTime){
        // Stamps the header with the current time and then starts the socket requests and the CBBC
        // request without waiting for either. The chart can therefore be drawn before priceZs is
        // updated by the quote.
        this.stockCode = stockCode;
        this.hasRealtime = hasRealTime;
        topLayoutBinding.updateTime.setText(JDate.getCurrentDateFormatWithHHMM());
        connectQuoteSocket(this.stockCode,hasRealtime);
        requestNiuXiongData(this.stockCode);
    }

    /**
     * 初始化网络连接
     */
    public void connectAndRequestChannel() {
        // Registers the snapshot index list channel for stockCode once the socket connects.
        // Nothing happens if the connection fails. It is called from the quote response, so it
        // runs again for every qualifying quote.
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(context);
        }
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                if (isSuccess)
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            socketManager.requestItemChannel(stockCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
                        }
                    }).start();
            }
        });
    }

    /**
     * 连接行情
     * @param stockCode 股票代码
     * @param hasRealtime 是否有权限
     */
    public void connectQuoteSocket(String stockCode, final boolean hasRealtime){
        // Shows the price header only when the user has real-time rights. On a successful connect
        // it sends the market status request and then the quote request. A failed connect sends
        // nothing and leaves the header as it was.
        this.stockCode = stockCode;
        this.hasRealtime = hasRealtime;
        if (hasRealtime){
            topPriceLayout.setVisibility(View.VISIBLE);
        }else {
            topPriceLayout.setVisibility(View.GONE);
        }
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(context);
        }
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                if (isSuccess) {
                    requestMarketStatusData();
                    requestStockQuoteData();
                }
            }
        });
    }

    /**
     * 请求牛熊证数据
     */
    public void requestNiuXiongData(String stockCode) {
        // With real-time rights the authority prompt is shown and the power types are reloaded
        // before the request. Any loading dialog is dismissed. The presenter then gets the code,
        // selectedInterval and the account's request value.
        boolean realTimeNeedAuth = hasRealtime;
        if (realTimeNeedAuth) {
            authorityLayout.setVisibility(View.VISIBLE);
            loadUserPowerTypes();
        } else {
            authorityLayout.setVisibility(View.GONE);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mPresenter.loadCbbcInfo(context, stockCode, selectedInterval, AccountUtils.getRequestSmart(context));
    }

    /**
     * 设置Code及指定区间
     * @param code
     * @param selectedInterval
     */
    public void setStockAndInterval(String code,String selectedInterval){
        // Changes only the CBBC request. The socket and quote are not reconnected for the new
        // code, so the header keeps showing the previous stock until loadStock is called.
        stockCode = code;
        this.selectedInterval = selectedInterval;
        requestNiuXiongData(stockCode);
    }

    /**
     * 请求股票行情
     */
    public final void requestStockQuoteData() {
        // Observer for the quote snapshot. onSubscribe keeps the disposable both in the shared
        // field and locally, so onError can dispose this request even after the other request has
        // replaced the shared field.
        final ResultObserver resultObserver = new ResultObserver<RDSStockRPResponse>() {
            private Disposable requestDisposable;
            public void handleResponse(RDSStockRPResponse rdsStockRPResponse) {
                ItemReport itemReport = RDSSocketParser.getInstance().parseRDSPRXJInfo(rdsStockRPResponse);
                RDSStockRPResponse.StextBean.DataBean dataBean =  rdsStockRPResponse.stext.data;
                if (itemReport!=null){
                    itemCode = dataBean.code;
                    itemName = dataBean.name;
                    itemType = dataBean.type;
                    // The bottom text switches between the index and stock wording based on the
                    // type derived from the response's code, name and type.
                    boolean isStockIndex = ReportBase.isStockIndex(MarketsConstants.getStockAndMarketType(new ItemBaseInfo(itemCode,itemName ,itemType )));
                    if (isStockIndex){
                        bottomText.setText(context.getString(R.string.index_nx_text));
                    }else {
                        bottomText.setText(context.getString(R.string.stock_nx_text));
                    }
                    String code = itemReport.getStockCode();
                    topLayoutBinding.stockName.setText(itemReport.stockName + "(" +StockUtil.getStockCode(code) + ")");
                    // The price header and channel registration happen only when
                    // MarketDataAuthorityControl allows real-market data for stockCode.
                    if(MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(stockCode)){
                        float nominal = itemReport.m_nominal;
                        // Change is derived from the previous close. For example, a nominal of 105
                        // against a previous close of 100 gives chg 5 and chgPercent 5. A zero
                        // nominal or previous close skips the division and shows zeros, without
                        // checking the code first.
                        if(nominal != 0 && itemReport.m_prevclose != 0){
                            float chg = nominal - itemReport.m_prevclose;
                            float chgPercent = (chg / itemReport.m_prevclose) * 100;
                            if (code.equals(stockCode)) {//只接收对应股票行情
                                priceZs = itemReport.m_prevclose;
                                updatePriceHeader(itemReport.m_nominal, chgPercent, chg, code);
                            }
                        }else{
                            updatePriceHeader(0f,0f,0f,code);
                        }
                        connectAndRequestChannel();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Also reached when the 10-second timeout below fires without a response.
                requestDisposable.dispose();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(RDSStockRPResponse o) {
                handleResponse(o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                requestDisposable = d;
            }
        };

        // On subscription, the request handle is stored under id 199144 and then the encoded
        // request carrying the same id is sent. The result is delivered on the main thread. If no
        // item arrives within 10 000 ms, timeout raises a TimeoutException into onError.
        Observable.create(new Subscribable(){

            @Override
            public void subscribe(RequestHandle output) {
                requestMap.put(199144, output);
                socketManager.send(
                        new BaseRDSRequestProtocol(new RequestRDSStockRP(stockCode, "199144"),
                                199144).getContentBytes(),
                        requestMap, 0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).timeout(10000, TimeUnit.MILLISECONDS).subscribe(resultObserver);


    }


    /**
     * 请求美股交易状态
     */
    public final void requestMarketStatusData() {
        // Same request pattern as the quote, using id 1805. Only the first list entry's hqzt is
        // used, converted to display text by MarketQuoteHelper. Any null or empty level in the
        // response leaves the market status text unchanged.
        final ResultObserver resultObserver = new ResultObserver<ResponseUSMarketOpenStatus>() {
            private Disposable requestDisposable;

            public void handleResponse(ResponseUSMarketOpenStatus data) {
                if (data != null && data.getStext() != null && data.getStext().getData() != null && data.getStext().getData().getList() != null && !data.getStext().getData().getList().isEmpty()) {
                    String hqzt = data.getStext().getData().getList().get(0).getHqzt();
                    String status = MarketQuoteHelper.getInstance().getTradeStatusText(context,hqzt);
                    topLayoutBinding.marketStatus.setText(status);
                }
            }

            @Override
            public void onError(Throwable e) {
                requestDisposable.dispose();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseUSMarketOpenStatus o) {
                handleResponse(o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                requestDisposable = d;
            }
        };


        Observable.create(new Subscribable(){

            @Override
            public void subscribe(RequestHandle output) {
                // Registering the handle before the send means the map already holds it by the
                // time a reply could come back.
                requestMap.put(1805, output);
                socketManager.send(new BaseRDSRequestProtocol(new RequestRDSUSPanHouStatus(stockCode, "1805"),
                        1805).getContentBytes(), requestMap, 0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).timeout(10000, TimeUnit.MILLISECONDS).subscribe(resultObserver);


    }

    /**
     * 更新股票信息
     * @param nominal 股票现价
     * @param chgPercent 涨跌幅
     * @param chg 涨跌
     * @param code 股票代码
     */
    public void updatePriceHeader(float nominal, float chgPercent, float chg, String code) {
        // One color, chosen by chgStyle from chgPercent, is applied to the price, percent and
        // change texts so all three match.
        int color = chgStyle.getColor(chgPercent);

        topLayoutBinding.price.setTextColor(color);
        topLayoutBinding.changePercent.setTextColor(color);
        topLayoutBinding.change.setTextColor(color);

        topLayoutBinding.price.setText(ReportBase.formatPrice(code, nominal));

        // Only strictly positive values get a "+". Zero and negative values are shown exactly as
        // the formatters return them.
        if (chgPercent > 0) {
            topLayoutBinding.changePercent.setText("+" + StockUtil.formatValueWithUnitMarket(chgPercent) + "%");
        } else {
            topLayoutBinding.changePercent.setText(StockUtil.formatValueWithUnitMarket(chgPercent) + "%");
        }
        String temp = "";
        if (chg > 0) {
            temp = "+";
        }
        // The float is turned into text by concatenation (5f becomes "5.0") before keepTwoDecimal
        // formats it.
        topLayoutBinding.change.setText(temp + JNumber.keepTwoDecimal(chg + ""));
    }

    @Override
    public void onItemClick(View parent, String data, int position) {
        selectedInterval = data;
        String currency = "I".equals(itemType) ? "" : "HKD";
        selectorText.setText(data + currency);
        requestNiuXiongData(stockCode);
        popup.dismiss();
    }

    /**
     * Builds a new popup and adapter from the current intervals on every open, so it always
     * reflects the latest showCbbcInfo result.
     */
    private void showIntervalPopup(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.ll_selector_item, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.nx_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        intervalAdapter = new NiuXiongIntervalAdapter(context, intervals);
        intervalAdapter.setOnItemOnClickListener(this);
        recyclerView.setAdapter(intervalAdapter);
        if (BaseConfig.IS_NIGHT_SKIN) {
            recyclerView.setBackground(ContextCompat.getDrawable(context, R.drawable.warrant_nx_pop_bg_night));
        } else {
            recyclerView.setBackground(ContextCompat.getDrawable(context, R.drawable.warrant_nx_pop_bg));
        }
        // -1 is the platform's MATCH_PARENT value, so the popup starts full width. The height is
        // replaced below.
        int widthOffset = -1;
        int heightOffset = -1;
        popup = new PopupWindow(contentView, widthOffset, heightOffset, true);
        // 设置popupWindow点击事件生效,且存在点击外部时自动关闭
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int[] location = new int[2];
        // The popup's content is inflated with this view's context, so that context must be an
        // Activity or this cast throws ClassCastException.
        Activity cmp = (Activity) popup.getContentView().getContext();
        int marginTop = DisplayUtil.getContentHeight(cmp);
        selectorLayout.getLocationOnScreen(location);
        // The height is the space from the selector's bottom edge to the bottom of the activity's
        // content area. For example, a content height of 1800 with the selector at y 600 and 100
        // tall gives 1100.
        int popHeight = marginTop - location[1] - selectorLayout.getHeight();
        popup.setHeight(popHeight);
        showDropDown(selectorLayout);
        // Returning false lets every touch go through the popup's normal handling.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.toString();
                return false;
            }
        });
        // Puts back the down arrow that showDropDown swapped for an up arrow, including when the
        // popup is closed by an outside touch.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(BaseConfig.IS_NIGHT_SKIN){
                    arrowView.setImageResource(R.drawable.icon_nx_arro_down_night);
                }else{
                    arrowView.setImageResource(R.drawable.icon_nx_arro_down);
                }
            }
        });
    }

    /**
     * Switches the header into share mode first: it shows the share header, footer and price, and
     * hides the search and share buttons. The captured image therefore shows the share version of
     * the header.
     */
    public final void showShareDialog() {

        topPriceLayout.setVisibility(View.VISIBLE);
        topLayoutBinding.shareHeader.setVisibility(View.VISIBLE);
        topLayoutBinding.searchButton.setVisibility(View.GONE);
        topLayoutBinding.shareFooter.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);

        // The 50 ms delay gives the visibility changes time to take effect before the views are
        // captured. Capturing, sharing and restoring happen only when setupWithActivity has
        // supplied an activity.
        RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long aLong) {
                if (activity != null) {
                    ShareParam shareParam = new ShareParam();
                    List<Bitmap> bitmaps = new ArrayList<>();
                    // The three captures are stacked into one bitmap in this order: layer, then
                    // progressBar, then shareLayout.
                    bitmaps.add(JImageUtil.getCanvasShotView(layer));
                    bitmaps.add(JImageUtil.getCanvasShotView(progressBar));
                    bitmaps.add(JImageUtil.getCanvasShotView(shareLayout));
                    Bitmap bigBitmap = JImageUtil.getBigBitmap(bitmaps);
                    shareParam.setOrgBitmap(bigBitmap);
                    shareParam.setNight(BaseConfig.IS_NIGHT_SKIN);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    BaseRouteService.showBottomQRcodeShareDialog(activity,shareParam,null);
                    topLayoutBinding.shareHeader.setVisibility(View.GONE);
                    topLayoutBinding.searchButton.setVisibility(View.VISIBLE);
                    topLayoutBinding.shareFooter.setVisibility(View.GONE);
                    shareButton.setVisibility(View.VISIBLE);
                    // Price visibility goes back to what connectQuoteSocket decided, rather than
                    // staying visible as in share mode.
                    if (hasRealtime){
                        topPriceLayout.setVisibility(View.VISIBLE);
                    }else {
                        topPriceLayout.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    public void showCbbcData(ResponseCBBCData data) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        handler.sendMessage(handler.obtainMessage(0,data));
    }

    /**
     * Toggles the popup, closing it if open and otherwise showing it 20 px below the anchor with
     * an up arrow. Because showIntervalPopup creates a fresh popup first, that call always takes
     * the show branch.
     */
    public final void showDropDown(View view){
        if (popup.isShowing()){
            popup.dismiss();
        }else {
            if (BaseConfig.IS_NIGHT_SKIN) {
                arrowView.setImageResource(R.drawable.icon_nx_arro_up_night);
            } else {
                arrowView.setImageResource(R.drawable.icon_nx_arro_up);
            }
            popup.showAsDropDown(view,0, 20);
        }
    }

    @Override
    public CbbcContract getPresenter() {
        // Each call builds a new CbbcPresenter bound to this view.
        return new CbbcPresenter(this);
    }

    public float getPriceZs() {
        return priceZs;
    }


    /**
     * Sends UNREGISTER for the same item channel that connectAndRequestChannel registers.
     */
    public void requestChannelRefresh(){
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(context);
        }
        socketManager.requestItemChannel(stockCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
    }

    @Override
    public void onClick(View v) {
        // A click on the placeholder only gets here while it is clickable, which is the error
        // state set by showErrorState.
        int id = v.getId();
        if (id == R.id.ll_selector) {
            showIntervalPopup();
        } else if (id == R.id.hscbbc_blankview) {
            requestNiuXiongData(stockCode);
        }
    }


    public void setPriceZs(float priceZs) {
        this.priceZs = priceZs;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void showEmptyView(int error, String msg) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        showErrorState();
    }

    @Override
    public void showCbbcInfo(ResponseCBBCInfo.DataBean cbbcInfo) {
        // A null data list means no CBBC data. The interval list and label are reset to "0" plus
        // the suffix, an open adapter is emptied, and the no-data placeholder is shown. An empty
        // but non-null list still takes the content branch.
        List<ResponseCBBCInfo.DataBean.DataBean1> data = cbbcInfo.getData();
        String defaultInterval = "0";
        if (data==null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            intervals.clear();
            String currency = "I".equals(itemType) ? "" : "HKD";
            selectorText.setText(defaultInterval + currency);
            if (intervalAdapter!=null){
                intervalAdapter.update(new ArrayList<>());
                intervalAdapter.notifyDataSetChanged();
            }
            showNoDataView();
        }else {
            showContentState();
            updateBullBearBar(cbbcInfo.getTotalBullOutstanding(), cbbcInfo.getTotalBearOutstanding());
            List<String> infoIntervals = cbbcInfo.getIntervals();
            List list = new ArrayList();
            if (infoIntervals!=null){
                int intervalSize = infoIntervals.size();
                // When the new interval count matches the old one, each position keeps its
                // previous check flag and takes the new value. For example, three old entries with
                // the second checked and three new values leave the second still checked. A
                // different count builds a fresh list with only the first entry checked.
                if (intervals.size() == intervalSize){
                    for (int i = 0; i < infoIntervals.size(); i++) {
                        // Relies on every entry in intervals being a PublisherBean, which both
                        // branches below guarantee.
                        PublisherBean bean = (PublisherBean) intervals.get(i);
                        PublisherBean iBean = new PublisherBean();
                        iBean.setValue(infoIntervals.get(i));
                        iBean.setCheck(bean.isCheck());
                        iBean.setCodeType(itemType);
                        list.add(iBean);
                    }
                }else {
                    for (int i = 0; i < infoIntervals.size(); i++) {
                        PublisherBean bean = new PublisherBean();
                        if (i==0){
                            bean.setCheck(true);
                        }
                        bean.setValue(infoIntervals.get(i));
                        bean.setCodeType(itemType);
                        list.add(bean);
                    }
                }
            }
            intervals = list;
            List<ResponseCBBCInfo.DataBean.DataBean1> currentData = cbbcInfo.getData();
            // The chart's interval comes from the first data entry, or "0" when there is none.
            String interval = (currentData != null && !currentData.isEmpty()) ?
                    cbbcInfo.getData().get(0).getInterval() : defaultInterval;
            // With no intervals, because the response had none, the label and chart are left as
            // they were and no chart data is requested.
            if (intervals != null && !intervals.isEmpty()) {
                String currency = "I".equals(itemType) ? "" : "HKD";
                selectorText.setText(interval + currency);
                mPresenter.showCbbcData(cbbcInfo,interval);
            }
        }
    }
}
