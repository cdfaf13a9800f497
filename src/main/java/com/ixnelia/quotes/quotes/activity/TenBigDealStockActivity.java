/*
 * Shows a ranked list of deals for a funds-flow type given by the "fundsFlowType" intent extra,
 * with a header of date, currency and colour swatches, plus empty and failure placeholders.
 * onCreate builds the views, applies the skin, prepares the blank view and then starts loadData,
 * whose callback only posts messages to messageHandler. Message 1 stores the list, runs
 * computeRatios to turn the amount strings into values in units of 亿 and buy/sell percentages, and
 * hands the results to the adapter. Messages 3 and 4 show the empty or failure placeholder.
 * Message 0 finishes the share that onClick starts, capturing the layout with a watermark.
 */
package com.ixnelia.quotes.quotes.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.market.response.ResponseTenBigdealDate;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.quotes.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.TenBigDealAdapter;

public class TenBigDealStockActivity extends MarketBaseActivity implements View.OnClickListener {
    public PullToRefreshListView refreshListView;
    public ListView listView;
    public TopTitleView titleView;
    /**
     * Replaced wholesale by each message 1, so the click listener and computeRatios always read
     * the latest response's list.
     */
    public ArrayList<ResponseTenBigdealDate.DataBean.ListBean> stockList = new ArrayList<ResponseTenBigdealDate.DataBean.ListBean>() {
    };
    public String fundsFlowType;
    public LinearLayout stockLayout;
    public Bitmap screenshot;
    public ResponseTenBigdealDate response;
    public View blankView;
    public ImageView blankImage, failImage;
    public TextView blankText;
    public TextView dateText, moneyTypeText, moneyTypeBuy, moneyTypeSell, moneyTypePicture1, moneyTypePicture2;
    public RelativeLayout headView,headBar;
    public ResponseTenBigdealDate.DataBean responseData;
    public ResponseTenBigdealDate.DataBean.TodayBean todayData = new ResponseTenBigdealDate.DataBean.TodayBean();
    public boolean nightSkin;
    public String shareTitle, shareDescription, shareTag;
    public Bitmap watermark;
    public float maxAmount;
    public View dividerLine;
    /**
     * buyAmounts, buyInAmounts and sellOutAmounts hold Float values in units of 亿, aligned by
     * index with stockList and refilled by computeRatios.
     */
    public ArrayList buyAmounts = new ArrayList();
    public ArrayList buyInAmounts = new ArrayList();
    public ArrayList sellOutAmounts = new ArrayList();
    public ArrayList<String> extraList = new ArrayList();
    public ArrayList<String> buyPercents = new ArrayList();
    public ArrayList<String> sellPercents = new ArrayList();
    public View headerView;
    public TenBigDealAdapter adapter;

    /**
     * Created with the no-argument Handler while the activity is constructed, so messages run on
     * that thread's looper. Codes: 0 share, 1 data, 3 empty, 4 failure.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    shareImage(shareDescription, shareTitle);
                    // Re-enables the share button that onClick disabled before sending the delayed
                    // message 0.
                    titleView.ib_title_right.setEnabled(true);
                    break;
                }
                case 1: {
                    ResponseTenBigdealDate data = (ResponseTenBigdealDate) msg.obj;
                    stockList = data.data.list;
                        // loadData sends code 1 only when the list is non-empty, which
                        // computeRatios relies on for Collections.max.
                        computeRatios();
                        adapter.updateData(stockList, data.data.today, buyAmounts, buyInAmounts, sellOutAmounts, maxAmount, buyPercents, sellPercents);
                        try {
                            // A date that is not in yyyyMMdd form is only printed as a stack
                            // trace; the text keeps its previous value.
                            setDateText(data.data.date, dateText);
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }
                    break;
                }
                case 3: {//空布告
                    showEmptyView();
                    break;

                }
                case 4: {//失败布告
                    showFailBlankView();
                    break;
                }
            }
        }
    };

    private void shareImage(String shareDescription, String shareTitle) {
        // The capture covers only stockLayout. The watermark is then drawn at its bottom-left with
        // zero offsets before the upload-and-share dialog opens.
        screenshot = JImageUtil.screenCapture(stockLayout);
        screenshot = JImageUtil.createWaterMaskLeftBottom(this, screenshot, watermark, 0, 0);
        BaseRouteService.shareUploadImgeUrlDialog(this, "newstock", screenshot, shareTitle, shareTag);

    }

    /**
     * Hides the list and shows the blank image with the no-data text, keeping the failure image
     * hidden.
     */
    private void showEmptyView() {
        listView.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        blankImage.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        blankText.setVisibility(View.VISIBLE);
        blankText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
    }

    /**
     * Same layout as showEmptyView, but with the failure image and the network-error text.
     */
    private void showFailBlankView() {
        listView.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        blankText.setVisibility(View.VISIBLE);
        blankText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR7);
    }

    private void initBlankView() {
        // Inflated without a parent, with all three children hidden until showEmptyView or
        // showFailBlankView picks one.
        blankView = View.inflate(context, R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        blankText = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        blankText.setVisibility(View.GONE);
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, blankText);
    }

    private void initData() {
        // blankView must already exist, which is why onCreate calls initBlankView first.
        refreshListView.setEmptyView(blankView);//设置空样式
        // fundsFlowType comes from the intent extra and must be non-null, because equals is called
        // on it. Types "0" and "2" label amounts with the RMB string, "1" and "3" with the HKD
        // string, and any other value only sets the generic title, leaving the currency text
        // untouched.
        if (fundsFlowType.equals("0")) {
            titleView.setTitle(context.getString(R.string.hu_gu_tong));
            moneyTypeText.setText(context.getString(R.string.ten_big_deal_stock_rmb));
        } else if (fundsFlowType.equals("1")) {
            titleView.setTitle(context.getResources().getString(R.string.hu_gu_tong_hu));
            moneyTypeText.setText(context.getString(R.string.ten_big_deal_stock_hkd));
        } else if (fundsFlowType.equals("2")) {
            titleView.setTitle(context.getString(R.string.shen_gu_tong));
            moneyTypeText.setText(context.getString(R.string.ten_big_deal_stock_rmb));
        } else if (fundsFlowType.equals("3")) {
            titleView.setTitle(context.getResources().getString(R.string.hu_gu_tong_sheng));
            moneyTypeText.setText(context.getString(R.string.ten_big_deal_stock_hkd));
        } else {
            titleView.setTitle(context.getResources().getString(R.string.ten_big_deal));
        }
    }

    private void initListener() {
        refreshListView.setOnRefreshListener(new PullToRefreshBase.h() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // A pull-to-refresh repeats the request with the same type; the callback replaces
                // the list through message 1.
                loadData(fundsFlowType);
            }
        });
        titleView.ib_title_right.setOnClickListener(TenBigDealStockActivity.this);
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are not data rows, so a position p maps to stockList index p -
                // 2. The size check keeps clicks from doing anything before data has arrived.
                if (stockList.size() > 0 && position >= 2) {
                    MarketActivityStartUtils.startStockDetailActivity(context, stockList.get(position - 2).Name, stockList.get(position - 2).Code, "A");
                }
            }
        });
    }

    private void initView() {
        // The header is inflated here and added as a list header, so it scrolls with the rows. The
        // adapter also receives it.
        headerView = getLayoutInflater().inflate(R.layout.ten_big_deal_stock_headview, null);
        headBar = headerView.findViewById(R.id.ten_big_head_bar);
        headView = headerView.findViewById(R.id.ten_big_head);
        dividerLine = headerView.findViewById(R.id.divide_line);
        dateText = (TextView) headerView.findViewById(R.id.data);
        moneyTypeText = (TextView) headerView.findViewById(R.id.money_type);
        moneyTypeBuy = (TextView) headerView.findViewById(R.id.money_type_buy);
        moneyTypeSell = (TextView) headerView.findViewById(R.id.money_type_sell);
        moneyTypePicture1 = (TextView) headerView.findViewById(R.id.money_type_picture1);
        moneyTypePicture2 = (TextView) headerView.findViewById(R.id.money_type_picture2);
        refreshListView = (PullToRefreshListView) findViewById(R.id.ten_big_deal_listview);
        listView = refreshListView.getRefreshableView();
        listView.addHeaderView(headerView);
        adapter = new TenBigDealAdapter(context, stockList, todayData, headerView);
        listView.setAdapter(adapter);
        // The watermark bitmap is loaded once and reused by every shareImage call.
        watermark = ((BitmapDrawable) getResources().getDrawable(R.drawable.ixnelia_watermark_icon)).getBitmap();
        titleView = (TopTitleView) findViewById(R.id.ten_big_title);
        titleView.setRightImage_ChangeSkin_Share();
        // The share button is shown only when MarketApplication.isTradeBook() is true.
        if (MarketApplication.isTradeBook()) {
            titleView.setRightVisibility(View.VISIBLE);
        } else {
            titleView.setRightVisibility(View.GONE);
        }
        stockLayout = (LinearLayout) findViewById(R.id.ten_big_deal_stock_ll);
        QuoteCommonUtils.showRefresh(refreshListView);
    }

    /**
     * The callback neither touches the adapter nor computes ratios itself. It only stores the
     * response and posts a code, and messageHandler does the rest.
     */
    public final void loadData(String fundsFlowType) {
        MarketFlowService.getInstance14().getActiveStock(AccountUtils.getRequestSmart(context), fundsFlowType, new BaseCallBack<ResponseTenBigdealDate>() {
            @Override
            public void onSuccess(ResponseTenBigdealDate responseTenBigdealDate) {
                response = responseTenBigdealDate;
                responseData = responseTenBigdealDate.data;
                // Code 1 requires a non-null data object and a non-empty list. Anything else,
                // including a successful response with no rows, shows the empty view.
                if (responseTenBigdealDate.data != null && responseTenBigdealDate.data.list != null && responseTenBigdealDate.data.list.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    messageHandler.sendMessage(messageHandler.obtainMessage(1, responseTenBigdealDate));
                } else {
                    messageHandler.sendMessage(messageHandler.obtainMessage(3, responseTenBigdealDate));
                }
                refreshListView.x();
            }

            @Override
            public void onFailure(int flag, String requestUrl, String failuer) {
                // A failure with flag 0 is shown as "no data" (code 3); any other flag shows the
                // network-error view (code 4). Both paths stop the refresh indicator in the same
                // way as onSuccess.
                if (flag == 0) {
                    messageHandler.sendEmptyMessage(3);
                } else {
                    messageHandler.sendEmptyMessage(4);
                }
                refreshListView.x();
            }
        });
    }

    public final void setDateText(String content, TextView textView) throws java.text.ParseException {
        // Reformats a yyyyMMdd string into yyyy-MM-dd; a parse failure propagates to the caller as
        // ParseException.
        String strDate = JDate.getFormatDate(content, "yyyyMMdd", "yyyy-MM-dd");
        textView.setText(strDate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_activity_ten_big_deal_stock);
        // The skin flag is read once at creation and applied by changeViewSkin.
        nightSkin = MarketTabConfig.isNightSkin;
        fundsFlowType = getIntent().getStringExtra("fundsFlowType");
        // initView must come first because changeViewSkin, initData and initListener all use the
        // views it finds.
        initView();
        changeViewSkin(nightSkin);
        initBlankView();
        loadData(fundsFlowType);
        initData();
        initListener();
        setStatusBarTheme(titleView.getTvStatusBar());
    }

    @Override
    public void onDestroy() {
        // Drops pending codes, including a delayed share, so none run after the activity is
        // destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void changeViewSkin(boolean isNightSkin) {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(refreshListView, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(stockLayout, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(moneyTypeText, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(dateText, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(moneyTypeBuy, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(moneyTypeSell, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(headBar, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(headView, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(dividerLine,isNightSkin);
        // The two swatches follow MarketTabConfig.isNightSkin rather than the isNightSkin
        // argument. Only the first swatch's colour changes between skins.
        if (MarketTabConfig.isNightSkin) {
            moneyTypePicture1.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_red));
            moneyTypePicture2.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_308));
        } else {
            moneyTypePicture1.setBackgroundColor(context.getResources().getColor(R.color.night_base_red_color));
            moneyTypePicture2.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_308));
        }
    }

    //将带中文单位的金额换算为以亿为单位的数值
    public final float parseAmount(String str) {
        // Empty or null input counts as 0. Otherwise the Chinese characters in the string, in
        // either traditional or simplified form, select the unit, and the unit must be the
        // string's last one or two characters. Examples: "1.5亿" gives 1.5, "3.2千万" gives 0.32,
        // "5百万" gives 0.05, "800万" gives 0.08, and a bare "150000000" gives 1.5.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        float total = 0;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            {
                char c = str.charAt(i);
                // Only characters from 0x4e00 up to but excluding 0x9fa5 are gathered; digits,
                // signs and the decimal point are skipped.
                if (c >= 0x4e00 && c < 0x9fa5) {
                    buffer.append(str.charAt(i));
                }
            }
        }
        if (buffer.toString().equals("億") || buffer.toString().equals("亿")) {
            total = Float.valueOf(str.substring(0, str.length() - 1));
        } else if (buffer.toString().equals("千萬") || buffer.toString().equals("千万")) {
            total = Float.valueOf(str.substring(0, str.length() - 2)) / 10;
        } else if (buffer.toString().equals("百萬") || buffer.toString().equals("百万")) {
            total = Float.valueOf(str.substring(0, str.length() - 2)) / 100;
        } else if (buffer.toString().equals("萬") || buffer.toString().equals("万")) {
            total = Float.valueOf(str.substring(0, str.length() - 1)) / 10000;
        } else {
            total = Float.valueOf(str) / 100000000;
        }
        return total;
    }

    public final float toPercent(float f) {
        // Rounds the ratio half-up to three decimals before scaling, so 0.62345 becomes 0.623 and
        // then about 62.3. The float product can carry tiny binary error, which the "#.0" format
        // in computeRatios hides.
        BigDecimal bigDecimal = new BigDecimal(f).setScale(3, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue() * 100;
    }

    public final void computeRatios() {
        // All five lists are cleared first, so a refresh rebuilds them instead of appending to the
        // previous response's values.
        buyAmounts.clear();
        buyInAmounts.clear();
        sellOutAmounts.clear();
        buyPercents.clear();
        sellPercents.clear();
        for (int n = 0; n < stockList.size(); n++) {
            float buy = parseAmount(stockList.get(n).BuySell);
            float buyIn = parseAmount(stockList.get(n).BuyIn);
            float sellOut = parseAmount(stockList.get(n).SellOut);
            buyAmounts.add(buy);
            buyInAmounts.add(buyIn);
            sellOutAmounts.add(sellOut);
        }
        // maxAmount is the largest BuySell value, in units of 亿, which the adapter receives
        // alongside the per-row values.
        maxAmount = (Float) Collections.max(buyAmounts);
        for (int m = 0; m < stockList.size(); m++) {
            // "#.0" keeps one decimal place and drops the leading zero below 1, so 0.5 prints as
            // ".5%".
            NumberFormat f = new DecimalFormat("#.0");
            // The buy share is BuyIn divided by BuySell, and the sell share is its complement to
            // 100. For example, BuySell "10亿" and BuyIn "6.2亿" give "62.0%" and "38.0%".
            String buyPercent = f.format(toPercent((float) buyInAmounts.get(m) / (float) buyAmounts.get(m))) + "%";
            buyPercents.add(buyPercent);
            String sellPercent = f.format(100.0f - toPercent((float) buyInAmounts.get(m) / (float) buyAmounts.get(m))) + "%";
            sellPercents.add(sellPercent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.ib_title_right) {
            if (titleView != null) {
                // The share title combines the app name, the title currently shown and the list
                // suffix; shareTag is the same text prefixed with "||". The button is disabled
                // until handler code 0 re-enables it.
                shareTitle = context.getString(R.string.app_name) + "-" + titleView.tv_title.getText() + context.getString(R.string.ten_big_deal_stock);
                shareDescription = "";
                shareTag = "||" + context.getString(R.string.app_name) + "-" + titleView.tv_title.getText() + context.getString(R.string.ten_big_deal_stock);
                titleView.ib_title_right.setEnabled(false);
            } else {
                shareTitle = context.getString(R.string.app_name) + "-" + context.getString(R.string.hu_gu_tong_hu) + context.getString(R.string.ten_big_deal_stock);
                shareDescription = "";
                shareTag = "||" + context.getString(R.string.app_name) + "-" + context.getString(R.string.hu_gu_tong_hu) + context.getString(R.string.ten_big_deal_stock);
                titleView.ib_title_right.setEnabled(false);
            }
            // The capture runs 200 ms later through code 0, and only after a response has arrived.
            // Without one, the button is re-enabled immediately and nothing is shared.
            if(response != null && responseData != null){
               messageHandler.sendEmptyMessageDelayed(0, 200);
            } else {
               titleView.ib_title_right.setEnabled(true);
            }
        }
    }
}
