/*
 * Shows two ranked lists of CBBC rows, a niu side and a xiong side, with proportional bars, a
 * percentage bar comparing their totals, a last-update time and a detail popup opened by tapping a
 * row. initView(Bundle) builds the views, adapters and popup. Then loadMarketHead looks up the
 * block code of the lk_CBBC section and passes it to requestCbbcData. Both network callbacks post
 * to messageHandler, which either shows the empty or network-error state or turns the response
 * into two lists of row beans with precomputed pixel widths and hands them to the two CbbcAdapter
 * instances. Row taps come back through onItemClick to showPopup, which reads niuData, xiongData,
 * availableWidth and maxLabelWidth as the last response left them; scrolling, a new request, a
 * NiuXiongFragmentScrollingEvent or onDestroy close the popup.
 */
package com.ixnelia.quotes.quotes.warrant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.reportService.request.RequestMarketHeadPage;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.stockselection.view.ListViewForScrollView;
import com.velverio.market.service.market.response.ResponseMarketOther;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.MarketOtherRankActivity;
import com.ixnelia.quotes.quotes.bean.NiuXiongFragmentScrollingEvent;
import com.ixnelia.quotes.quotes.view.HSCBBCScrollView;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.CbbcAdapter;
import unnamed.MarketFlowService;

/**
 * Listens to clicks on the range selector and the blank view, and to row clicks from both
 * adapters.
 */
@Deprecated
public class NiuXionFragment extends BaseLazyLoadFragment implements View.OnClickListener, CbbcAdapter.OnItemClickListener {

    public View blankView;
    public ImageView blankImage;
    public ImageView failImage;
    public TextView blankContentText;
    /**
     * Outer scroll view; any scroll of it closes the popup. contentScrollView is the part hidden
     * by the empty and error states.
     */
    public HSCBBCScrollView scrollView;
    public View dividerView;
    public RelativeLayout contentLayout;
    public TextView indexAreaText;
    public TextView niuTitleText;
    public TextView xiongTitleText;
    public TextView squareText;
    public TextView bottomText;
    public LinearLayout barLayout;
    public TextView selectorText;
    public HSCBBCScrollView contentScrollView;
    public TextView timeText;
    public LinearLayout selectorLayout;
    public ImageView arrowImage;
    public ListViewForScrollView niuListView;
    public ListViewForScrollView xiongListView;
    public TextView hszsAreaText;
    public TextView valueText;
    /**
     * Placeholder string of zeros and a dash from buildPlaceholderDigits; in this class it is only
     * measured, to size the scale-label column.
     */
    public String indexCode;
    /**
     * Rows from index 10 onward of the latest response; replaced by a new list on each successful
     * load and indexed by row position in showPopup.
     */
    public ArrayList<ResponseCBBCData.DataBean> niuData = new ArrayList<>();
    /**
     * First ten rows of the latest response, or empty when the response has fewer than ten rows.
     */
    public ArrayList<ResponseCBBCData.DataBean> xiongData = new ArrayList<>();
    public RelativeLayout niuBarLayout;
    public RelativeLayout xiongBarLayout;
    public TextView niuPercentText;
    public TextView xiongPercentText;
    public LinearLayout percentLayout;
    public PopupWindow popupWindow;
    public TextView indexRangeText;
    public TextView indexNumberText;
    public TextView transparentView;
    public TextView niuColumnWide;
    public TextView backgroundColumnWide;
    public TextView emptyStartView;
    public TextView emptyStartSecondView;
    public TextView popupTypeText;
    public TextView takeBackPriceText;
    public TextView unlockVolumeText;
    public TextView positionCountText;
    public Bitmap watermarkBitmap;
    public StockDetailsViewPagerActivity parentActivity;
    public int unitScale;
    public int screenWidth;
    public String selectedRange;
    /**
     * Bucket from getBarWidthForValue for the current maxJl; still 0 when the adapters are
     * created, then recomputed for each response.
     */
    public int rankLimit;
    /**
     * Widest of the measured placeholder and price label, set in buildListItems and reused by
     * showPopup for the popup's horizontal offset.
     */
    public float maxLabelWidth;
    public String niuLow, niuHigh;
    public String xiongLow, xiongHigh;
    /**
     * Pixel width a bar gets at full scale; set in buildListItems and passed to showPopup through
     * onItemClick.
     */
    public int availableWidth;
    /**
     * Last parsed totals; also used directly as the layout weights of the two percentage bars.
     */
    public int niuCount;
    public int xiongCount;
    public int popupX;
    public int popupY1;
    public int popupY2;
    /**
     * Row whose popup is open; starts at 20 and returns to 20 when a second tap on the same row
     * closes the popup.
     */
    public int selectedPosition = 20;
    /**
     * Row layout inflated without a parent, used only to read its children's layout params and
     * paints while building rows.
     */
    public View popupContentView;
    public View popupView;
    public boolean nightMode;
    public View niuProgressBar;
    public View xiongProgressBar;
    public CbbcAdapter xiongAdapter;
    public CbbcAdapter niuAdapter;
    public View anchorView;
    /**
     * Side of the previous tap; onItemClick updates it after showPopup, so showPopup compares
     * against the earlier tap.
     */
    public boolean isniu;
    /**
     * Marker view of the last tapped row, hidden again when new data is requested.
     */
    public View selectedView;

    @Override
    public void onFirstUserVisible() {

    }

    /**
     * Order matters: initPopupView sets screenWidth, which buildListItems needs, and initListener
     * must follow initView because it dereferences the selector, blank view and adapters created
     * there. The registration check avoids registering twice, which EventBus rejects with an
     * exception.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.niuxiong_fragment_scrollview);
        nightMode = AppConfig.isNightSkin;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBlankViews();
        initPopupView();
        initView();
        loadMarketHead();
        initPlaceholder();
        initListener();
    }

    public final void initPlaceholder() {
    }

    private void initListener() {
        selectorLayout.setOnClickListener(this);
        blankView.setOnClickListener(this);
        niuAdapter.setOnItemClickListener(this);
        xiongAdapter.setOnItemClickListener(this);
        // The popup is placed relative to a row when shown, so any scroll of the outer view closes
        // it rather than leaving it away from its row.
        scrollView.setOnScrollChangedCallback(new HSCBBCScrollView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 初始化View控件
     */
    private void initView() {
        scrollView = mContentView.findViewById(R.id.niuxiong_fragment_scrollview);
        dividerView = mContentView.findViewById(R.id.hengzhi_divider);
        contentLayout = mContentView.findViewById(R.id.hscbbc_content_layout);
        indexAreaText = (TextView) mContentView.findViewById(R.id.test_zhishuquyu);
        niuTitleText = mContentView.findViewById(R.id.text_niuzheng);
        xiongTitleText = mContentView.findViewById(R.id.text_xiongzheng);
        squareText = mContentView.findViewById(R.id.hscbbc_squar1);
        barLayout = mContentView.findViewById(R.id.hengzhibar);
        contentScrollView = (HSCBBCScrollView) mContentView.findViewById(R.id.content_scrowllview);
        timeText = (TextView) mContentView.findViewById(R.id.text_time);
        bottomText = (TextView) mContentView.findViewById(R.id.bottom_text);
        selectorLayout = (LinearLayout) mContentView.findViewById(R.id.ll_selector);
        selectorText = (TextView) mContentView.findViewById(R.id.textview_selector);
        arrowImage = (ImageView) mContentView.findViewById(R.id.arro);
        niuBarLayout = mContentView.findViewById(R.id.niuzheng_view);
        xiongBarLayout = mContentView.findViewById(R.id.xiongzheng_view);
        niuPercentText = mContentView.findViewById(R.id.niuzheng_percent);
        xiongPercentText = mContentView.findViewById(R.id.xiongzheng_percent);
        percentLayout = mContentView.findViewById(R.id.niu_xiong_percent_layout);
        niuProgressBar = mContentView.findViewById(R.id.niuzheng_progress);
        xiongProgressBar = mContentView.findViewById(R.id.xiongzheng_progress);
        niuListView = mContentView.findViewById(R.id.niu_listview);
        xiongListView = mContentView.findViewById(R.id.xiong_listview);
        hszsAreaText = mContentView.findViewById(R.id.textView_hszs_quyu);
        valueText = mContentView.findViewById(R.id.textview_value);
        watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ixnelia_watermark_icon)).getBitmap();
        // rankLimit and unitScale still hold 0 here; the real rankLimit goes to the adapters with
        // each new list in messageHandler. The two calls take their arguments in different orders
        // and so select different constructors.
        xiongAdapter = new CbbcAdapter(context, rankLimit, unitScale, 0,
                hszsAreaText, "0", "0", xiongData, LanguageTransferUtils.getInstance(MarketApplication.baseContext).NIU_XIONG_HENG_SHENG);
        niuAdapter = new CbbcAdapter(context, rankLimit, unitScale, 0, true, "0",
                "0", niuData, hszsAreaText, LanguageTransferUtils.getInstance(MarketApplication.baseContext).NIU_XIONG_HENG_SHENG);
        niuListView.setAdapter(niuAdapter);
        xiongListView.setAdapter(xiongAdapter);
        // Must run before any data arrives, since buildListItems reads the views it looks up.
        initListItemViews();
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(contentLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(contentScrollView, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(niuListView, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(xiongListView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(indexAreaText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(hszsAreaText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(valueText, nightMode);

        ChangeSkinUtils.getInstance(context).setBase666Color(niuTitleText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(xiongTitleText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(timeText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(bottomText, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseRed(squareText, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(barLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(dividerView, nightMode);

        // Keeps the nested lists from taking focus, which can make the enclosing scroll view jump
        // to them.
        niuListView.setFocusable(false);
        xiongListView.setFocusable(false);
    }

    /**
     * All blank-state views start hidden; showEmptyState and showNetworkError reveal one variant,
     * and resetBlankView hides them again.
     */
    private void initBlankViews() {
        blankView = this.mContentView.findViewById(R.id.hscbbc_blankview);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        blankContentText = (TextView) blankView.findViewById(R.id.tv_content);
        blankView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        blankContentText.setVisibility(View.GONE);
    }

    /**
     * The inflated row is never attached. Its children only serve as templates whose paints are
     * measured and whose LayoutParams objects are handed to every row bean.
     */
    public final void initListItemViews() {
        popupContentView = LayoutInflater.from(context).inflate(R.layout.niu_listview_adapter, null);
        indexRangeText = popupContentView.findViewById(R.id.niu_index_range);
        indexNumberText = popupContentView.findViewById(R.id.niu_index_number);
        transparentView = popupContentView.findViewById(R.id.chansparantview);
        niuColumnWide = popupContentView.findViewById(R.id.niu_column_wide);
        backgroundColumnWide = popupContentView.findViewById(R.id.backgroud_column_wide);
        emptyStartView = popupContentView.findViewById(R.id.empty_start);
        emptyStartSecondView = popupContentView.findViewById(R.id.empty_start_1);
    }

    public final void initPopupView() {
        screenWidth = getScreenWidth();
        popupView = LayoutInflater.from(context).inflate(R.layout.niuxiong_item_popwindow, null);
        popupTypeText = popupView.findViewById(R.id.xiuxiong_type);
        takeBackPriceText = popupView.findViewById(R.id.xiuxiong_huishoujia);
        unlockVolumeText = popupView.findViewById(R.id.xiuxiong_jiehuoliang);
        positionCountText = popupView.findViewById(R.id.xiuxiong_qizhizhangshu);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the window react to outside touches and back presses on
        // platform versions that require one.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_selector) {
            // Remembers the range shown in the selector, so a later retry from the blank view
            // reuses it.
            selectedRange = (String) selectorText.getText();
            rotateArrowUp(selectorLayout);
        } else if (id == R.id.hscbbc_blankview) {
            // Retry path. The blank view is clickable only in the network-error state, and with no
            // range chosen yet it falls back to "100", the range the first load uses.
            if (selectedRange == null) {
                selectedRange = "100";
            }
            // Uses the block of the section held by MarketOtherRankActivity when there is one,
            // else the fixed code "EHSI".
            if (MarketOtherRankActivity.sectionItem != null && MarketOtherRankActivity.sectionItem.getBlock() != null) {
                requestCbbcData(MarketOtherRankActivity.sectionItem.getBlock(), selectedRange);
            } else {
                requestCbbcData("EHSI", selectedRange);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a StockDetailsViewPagerActivity, otherwise this cast throws
        // ClassCastException.
        parentActivity = (StockDetailsViewPagerActivity) getActivity();
    }

    private void loadMarketHead() {
        RequestMarketHeadPage txtRet = new RequestMarketHeadPage("mkt_other");//获取牛熊衡指
        putSession(txtRet);
        MarketFlowService.getInstance().getMarketOtherIndex(AccountUtils.getRequestSmart(context), new BaseCallBack<ResponseMarketOther>() {
            @Override
            public void onSuccess(ResponseMarketOther response) {
                ResponseMarketOther.DataBean dataBean = response.getData();
                // Missing data, missing sections or an empty section list all end in the empty
                // state (message 2).
                if (null != dataBean && null != dataBean.getSections() && dataBean.getSections().size() > 0) {
                    boolean cbbcFound = false;
                    for (int i = 0; i < dataBean.getSections().size(); i++) {
                        ResponseMarketOther.DataBean.SectionsBean sectionsBean = dataBean.getSections().get(i);
                        // Each section of type lk_CBBC triggers its own request with the block of
                        // its first list entry, so that list must hold at least one entry; a blank
                        // block shows the empty state instead.
                        if (sectionsBean.getType().equals("lk_CBBC")
                        ) {
                            cbbcFound = true;
                            ResponseMarketOther.DataBean.SectionsBean.ListBean listBean = sectionsBean.getList().get(0);
                            //牛熊衡指
                            if (!TextUtils.isEmpty(listBean.getBlock())) {
                                requestCbbcData(listBean.getBlock(), "100");
                            } else {
                                messageHandler.sendEmptyMessage(2);
                            }
                        }

                    }
                    // No matching section at all also counts as no data.
                    if (!cbbcFound) {
                        messageHandler.sendEmptyMessage(2);
                    }
                } else {
                    messageHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(int resultCode, String resultMsg, String exceptionMsg) {
                // A result code of 0 is treated as no data, with no toast. Any other code shows
                // the error state, which can be tapped to retry, and toasts the server message.
                if (resultCode == 0) {
                    messageHandler.sendEmptyMessage(2);
                } else {
                    messageHandler.sendEmptyMessage(1);
                    Toast.makeText(NiuXionFragment.this.context, resultMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Width in pixels of the default display, read once in initPopupView and used to size bars and
     * label columns.
     */
    public final int getScreenWidth() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Full-scale value of the bar axis, four times the bucket: maxJl 1800 gives bucket 500 and
     * scale 2000. For any maxJl from 0 to 5999 the scale is at least maxJl.
     */
    public final int getScaleForCount(int count) {
        return getBarWidthForValue(count) * 4;
    }

    private void showEmptyState() {
        contentScrollView.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        blankImage.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        blankContentText.setVisibility(View.VISIBLE);
        blankContentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
        // Unlike the error state, the empty state is not clickable, so tapping it does not retry.
        blankView.setClickable(false);//取消点击
        blankContentText.setTextColor(getResources().getColor(R.color.jyb_base_color_999));
    }

    private void showNetworkError() {
        contentScrollView.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        blankView.setClickable(true);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        blankContentText.setVisibility(View.VISIBLE);
        blankContentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR6);
        blankContentText.setTextColor(getResources().getColor(R.color.jyb_base_color_308));
    }

    public final void requestCbbcData(String code, String range) {
        // Clears any open popup and row marker first, because the rows they point at are about to
        // be replaced.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (null != selectedView && selectedView.getVisibility() == View.VISIBLE) {
            selectedView.setVisibility(View.GONE);
        }
        MarketNewStockService.getInstance().getCBBCData(AccountUtils.getRequestSmart(context), code, range, new BaseCallBack<ResponseCBBCData>() {
            @Override
            public void onSuccess(ResponseCBBCData cbbcResponse) {
                // A response with rows clears the blank state at once and hands the data to
                // messageHandler; a null response or an empty list shows the empty state. The data
                // list must be non-null whenever the response is.
                if (null != cbbcResponse && cbbcResponse.data.size() > 0) {
                    resetBlankView();
                    contentScrollView.setVisibility(View.VISIBLE);
                    messageHandler.sendMessage(messageHandler.obtainMessage(0, cbbcResponse));

                } else {
                    messageHandler.sendEmptyMessage(2);
                }

            }

            @Override
            public void onFailure(int resultCode, String resultMsg, String exceptionMsg) {
                if (resultCode == 0) {
                    messageHandler.sendEmptyMessage(2);
                } else {
                    messageHandler.sendEmptyMessage(1);
                    Toast.makeText(NiuXionFragment.this.context, resultMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void resetBlankView() {
        blankView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        blankContentText.setVisibility(View.GONE);
    }

    /**
     * Every network callback posts here with what = 0 (response in obj), 1 (network error) or 2
     * (no data), and each branch closes the loading dialog. The Handler is bound to the looper of
     * the thread that constructs the fragment.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ResponseCBBCData cbbcData = (ResponseCBBCData) msg.obj;
                    niuHigh = trimOrDefault(cbbcData.N_High);
                    niuLow = trimOrDefault(cbbcData.N_Low);
                    xiongHigh = trimOrDefault(cbbcData.X_High);
                    xiongLow = trimOrDefault(cbbcData.X_Low);
                    // Totals fill the percentage bar before the rows are built.
                    setPercentBars(trimOrDefault(cbbcData.TotalNZS), trimOrDefault(cbbcData.TotalXZS));
                    // Both SecMaxHigh fields must parse as int; the larger one, maxJl, decides the
                    // bar scale.
                    int maxJl = maxParsedInt(cbbcData.SecMaxHighNZS, cbbcData.SecMaxHighXZS);
                    int ls;
                    // ls is a character count for the scale labels: the previous close's length
                    // when one is given (setIndexValue also shows it), else half of the longest jl
                    // string.
                    if (TextUtils.isEmpty(cbbcData.IndexPrvClose)) {
                        ls = findMaxJlLength(cbbcData.data);
                    } else {
                        ls = setIndexValue(cbbcData.IndexPrvClose);
                    }
                    try {
                        // A date that cannot be parsed leaves the previous time text in place.
                        updateTimeText(cbbcData.LastDate, timeText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    rankLimit = getBarWidthForValue(maxJl);
                    indexCode = buildPlaceholderDigits(ls);
                    // One row list feeds both sides: rows 10 onward become niu items and rows 0 to
                    // 9 become xiong items.
                    niuData = buildListItems(true, cbbcData.data, indexCode, maxJl);
                    xiongData = buildListItems(false, cbbcData.data, indexCode, maxJl);
                    if (xiongAdapter != null) {
                        xiongAdapter.setDataList(xiongData, rankLimit, maxJl, ls, false, xiongHigh, xiongLow, xiongListView);
                    }
                    if (niuAdapter != null) {
                        niuAdapter.setAltDataList(niuData, rankLimit, maxJl, ls, true, niuHigh, niuLow, niuListView);
                    }
                    closeLoadingDialog();
                    break;
                case 1:
                    showNetworkError();
                    closeLoadingDialog();
                    break;
                case 2:
                    showEmptyState();
                    closeLoadingDialog();
                    break;
            }
        }
    };

    /**
     * Reformats the yyyyMMdd value as yyyy/MM/dd and prefixes the last-update label; JDate throws
     * ParseException on a value it cannot read.
     */
    private void updateTimeText(String time, TextView textView) throws ParseException {
        String formattedDate = JDate.getFormatDate(time, "yyyyMMdd", "yyyy/MM/dd");
        textView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).ZUI_HOU_GENG_XIN + formattedDate);
    }

    private void setPercentBars(String niuTotal, String xiongTotal) {
        try {
            niuCount = Integer.parseInt(niuTotal);
            xiongCount = Integer.parseInt(xiongTotal);
            // Both totals 0: only one grey bar filling the row, no percentages. Returning here
            // also keeps ratioOf from dividing by a zero sum.
            if (niuCount == 0 && xiongCount == 0) {
                // 没有数据时只显示灰色的bar
                niuBarLayout.setVisibility(View.VISIBLE);
                xiongBarLayout.setVisibility(View.GONE);
                niuPercentText.setVisibility(View.GONE);
                xiongPercentText.setVisibility(View.GONE);
                niuBarLayout.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), 1));
                xiongBarLayout.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), 0));
                ChangeSkinUtils.getInstance(context).setBaseBarColor(niuProgressBar, nightMode);
                return;
            }
            // The xiong share is 100 minus the niu share, so the two always add up to 100: totals
            // 1 and 2 give ratio 0.33, so 33% and 67%.
            String niuPercent = formatPercent(ratioOf(niuCount, xiongCount));
            int xiongPercent = 100 - Integer.parseInt(niuPercent);
            niuBarLayout.setVisibility(View.VISIBLE);
            xiongBarLayout.setVisibility(View.VISIBLE);
            ChangeSkinUtils.getInstance(context).setBaseRed(niuProgressBar, nightMode);
            // Raw totals act as weights, so the bar split follows the exact counts, while the
            // labels show rounded percentages.
            niuBarLayout.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), niuCount));
            xiongBarLayout.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 40), xiongCount));
            niuPercentText.setVisibility(View.VISIBLE);
            xiongPercentText.setVisibility(View.VISIBLE);
            niuPercentText.setText(niuPercent + "%");
            xiongPercentText.setText(xiongPercent + "%");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ratio already has two decimals, so scaling by 100 and rounding half up to an integer
     * just shifts them: 0.75 gives "75". The long cast keeps the string free of a decimal point,
     * so Integer.parseInt can read it back.
     */
    private String formatPercent(double ratio) {
        return String.valueOf((long) new BigDecimal(ratio * 100.0).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Returns the length of the string as given: "24600.12" gives 8, which becomes 16 placeholder
     * zeros. The handler calls it only with a non-empty value.
     */
    public final int setIndexValue(String iPrvClose) {
        if (!TextUtils.isEmpty(iPrvClose)) {
            valueText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).NIU_XIONG_HENG_SHENG_JIA + "：" + iPrvClose);
        } else {
            valueText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).NIU_XIONG_HENG_SHENG_JIA + "：--");
        }
        return String.valueOf(iPrvClose).length();
    }

    public final ArrayList<ResponseCBBCData.DataBean> buildListItems(boolean dataGot, ArrayList<ResponseCBBCData.DataBean> arrayList, String indexCode, int maxJl) {

        ArrayList<ResponseCBBCData.DataBean> listItems = new ArrayList<>();
        // The label column is the wider of the measured placeholder and the price label string; it
        // sets the scale-label width and, plus 12dp, the transparent area and the first and last
        // tick widths.
        maxLabelWidth = maxMeasuredWidth(indexCode, indexRangeText, context.getResources().getString(R.string.niu_xiong_heng_sheng_jia), hszsAreaText);
        float indexNumberWidth = measureLabelWidth(indexCode, indexNumberText);
        ViewGroup.LayoutParams placeholderParams = indexRangeText.getLayoutParams();
        placeholderParams.width = (int) maxLabelWidth;//刻度
        ViewGroup.LayoutParams transparentViewParams = transparentView.getLayoutParams();
        transparentViewParams.width = (int) maxLabelWidth + DensityUtil.dip2px(context, 12);//透明区域宽
        ViewGroup.LayoutParams niuColumnParams = niuColumnWide.getLayoutParams();
        // Bars get the screen width minus the label column, the placeholder measured in the number
        // text's paint, and 43dp.
        availableWidth = (int) (screenWidth - maxLabelWidth - indexNumberWidth - DensityUtil.dip2px(context, 43));//柱体最大宽度
        int backgroudColumnWide = (int) (screenWidth - maxLabelWidth - DensityUtil.dip2px(context, 24));//背景的宽
        int maxDisplayCount = getScaleForCount(maxJl);
        ViewGroup.LayoutParams backgroundColumnWideParams = backgroundColumnWide.getLayoutParams();
        backgroundColumnWideParams.width = backgroudColumnWide;//背景的宽
        ViewGroup.LayoutParams emptyStartParams = emptyStartView.getLayoutParams();

        emptyStartParams.width = (int) (maxLabelWidth + DensityUtil.dip2px(context, 12));//起始和末尾刻度值的宽

        ViewGroup.LayoutParams startParams = emptyStartSecondView.getLayoutParams();

        // The axis is split into four equal tick slots, and divider segments are each
        // availableWidth / 4 wide.
        startParams.width = availableWidth / 4;//普通的刻度值宽
        /*设置背景分割线宽度*/
        LinearLayout.LayoutParams divider_layoutParams = new LinearLayout.LayoutParams(availableWidth / 4, DensityUtil.dip2px(context, 30));

        // With dataGot true, rows from index 10 on are used, and only when there are more than 10.
        // With false, exactly the first 10 are used, and only when there are at least 10, so a
        // shorter list yields an empty result.
        if (dataGot) {
            if (arrayList.size() > 10) {
                for (int i = 10; i < arrayList.size(); i++) {
                    ResponseCBBCData.DataBean bean = arrayList.get(i);
                    // Every bean shares these same LayoutParams objects; only the bar params
                    // differ per row.
                    bean.lpNIndexRange = placeholderParams;//刻度
                    bean.lpchansparantview = transparentViewParams;//透明区域宽
                    // Bar width is availableWidth scaled by the row's count over the full scale:
                    // 800 px × 1000 / 2000 = 400 px.
                    double da = arrayList.get(i).N_ZS / maxDisplayCount;
                    niuColumnParams.width = (int) (availableWidth * da);
                    // niuColumnParams is overwritten on each pass, so each bean gets its own copy;
                    // storing the shared object would leave every bar at the last row's width.
                    bean.lp = copyLayoutParams(niuColumnParams);//柱体的宽
                    bean.backgroud_color_wide = backgroundColumnWideParams;//柱体背景的宽
                    bean.start_scale_text_wide = emptyStartParams;//起始和末尾刻度值的宽
                    bean.commen_scale_text_wide = startParams;//普通的刻度值宽
                    bean.lp_divider = divider_layoutParams;
                    listItems.add(bean);
                }
            }
        } else {
            if (arrayList.size() >= 10) {
                for (int i = 0; i < 10; i++) {
                    ResponseCBBCData.DataBean bean = arrayList.get(i);
                    bean.lpNIndexRange = placeholderParams;//刻度
                    bean.lpchansparantview = transparentViewParams;//透明区域宽
                    // Same scaling with X_ZS; both branches reuse niuColumnParams as the template.
                    niuColumnParams.width = (int) (arrayList.get(i).X_ZS / maxDisplayCount * availableWidth);
                    bean.lp = copyLayoutParams(niuColumnParams);
                    bean.backgroud_color_wide = backgroundColumnWideParams;//柱体背景的宽
                    bean.start_scale_text_wide = emptyStartParams;//起始和末尾刻度值的宽
                    bean.commen_scale_text_wide = startParams;//普通的刻度值宽
                    bean.lp_divider = divider_layoutParams;
                    listItems.add(bean);
                }
            }
        }
        return listItems;
    }

    /**
     * The three layout-specific checks come before MarginLayoutParams because all three extend it.
     * Testing it first would drop the concrete type the parent layout reads, such as a
     * LinearLayout weight.
     */
    private ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams source) {
        if (source instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) source);
        } else if (source instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) source);
        } else if (source instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) source);
        } else if (source instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) source);
        }
        return new ViewGroup.LayoutParams(source);
    }

    /**
     * Builds 2 × maxLength zeros followed by a dash: 3 gives "000000-", and 0 gives just "-".
     */
    public final String buildPlaceholderDigits(int maxLength) {//刻度
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < maxLength * 2; i++) {
            sb.append("0");
        }
        sb.append("-");
        return sb.toString();
    }


    /**
     * Null or empty becomes "0", so later parsing and display never see an empty value; other
     * input is only trimmed.
     */
    public final String trimOrDefault(String xiongHigh) {
        return TextUtils.isEmpty(xiongHigh) ? "0" : xiongHigh.toString().trim();
    }

    /**
     * Takes half the length of each row's jl, rounded down, and returns the largest: lengths 5 and
     * 7 give 2 and 3, so 3. The list must be non-empty and every jl non-null; the handler reaches
     * here only with at least one row.
     */
    public final int findMaxJlLength(ArrayList<ResponseCBBCData.DataBean> cbbcArray) {
        ArrayList<Integer> jlArray = new ArrayList<>();
        int maxLength;
        for (int i = 0; i < cbbcArray.size(); i++) {
            jlArray.add(cbbcArray.get(i).jl.length() / 2);
        }
        maxLength = jlArray.get(0);
        for (int j = 0; j < jlArray.size(); j++) {
            if (maxLength < jlArray.get(j)) {
                maxLength = jlArray.get(j);
            }
        }
        return maxLength;
    }


    /**
     * Buckets: below 1500 gives 400, below 2000 gives 500, below 3000 gives 800, below 4000 gives
     * 1000, below 6000 gives 1500. 6000 and above, and any negative count, give 2500.
     */
    public final int getBarWidthForValue(int maxCount) {
        int maxValue;
        if (maxCount >= 0 && maxCount < 1500) {
            maxValue = 400;
        } else if (maxCount >= 1500 && maxCount < 2000) {
            maxValue = 500;
        } else if (maxCount >= 2000 && maxCount < 3000) {
            maxValue = 800;
        } else if (maxCount >= 3000 && maxCount < 4000) {
            maxValue = 1000;
        } else if (maxCount >= 4000 && maxCount < 6000) {
            maxValue = 1500;
        } else {
            maxValue = 2500;
        }
        return maxValue;
    }


    /**
     * Both strings must parse as int, or Integer.parseInt throws NumberFormatException.
     */
    public final int maxParsedInt(String firstValue, String secondValue) {
        int m, n;
        m = Integer.parseInt(firstValue);
        n = Integer.parseInt(secondValue);
        return m > n ? m : n;

    }

    /**
     * Share of the numerator in the sum, rounded half up to two decimals: 1 and 2 give 0.33. A
     * zero sum gives NaN, which BigDecimal rejects.
     */
    public final double ratioOf(int numerator, int denominator) {
        return new BigDecimal((double) numerator / (numerator + denominator))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Divides by 1,000,000, rounds half up to two decimals and appends the unit label: 12,345,678
     * gives 12.35. A value BigDecimal cannot hold, such as NaN, becomes 0.
     */
    public final String formatVolume(double volume) {
        double dblMthbuy = volume / 1000000;
        try {
            BigDecimal b = new BigDecimal(dblMthbuy);
            dblMthbuy = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            dblMthbuy = 0;
        }
        return dblMthbuy + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_HUNDERD_MILION;
    }

    /**
     * Width in pixels the string takes in the view's current paint, so it depends on that view's
     * text size.
     */
    public final float measureTextWidth(String indexCode, TextView placeHolder) {
        return placeHolder.getPaint().measureText(indexCode);
    }

    public final float measureLabelWidth(String indexCode, TextView placeholder) {
        return measureTextWidth(indexCode, placeholder);
    }

    public final float maxMeasuredWidth(String indexNumberText, TextView indexNumberTextView, String valueText, TextView mRangeTextView) {//刻度
        float indexNumberRangeWidth = measureTextWidth(indexNumberText, indexNumberTextView);
        float valueRangeWidth = measureTextWidth(valueText, mRangeTextView);
        return indexNumberRangeWidth > valueRangeWidth ? indexNumberRangeWidth : valueRangeWidth;
    }

    /**
     * Only swaps the arrow icon to its up state.
     */
    private void rotateArrowUp(View anchorView) {
        arrowImage.setImageResource(R.drawable.disclosure_arrow_up);
    }

    public final void showPopup(View popupView, int position, int unmakedwidth, float maxLabelWidth, View anchorView, boolean isniu) {
        this.anchorView = anchorView;
        // Integer arithmetic on the bar width comes first: 800 * 5 / 8 = 500, plus a 120 px label
        // column gives 620.
        int xOffset = (int) (unmakedwidth * 5 / 8 + maxLabelWidth);
        popupX = xOffset;
        popupY1 = DensityUtil.dip2px(context, 15) * 2 - DensityUtil.dip2px(context, 118);
        popupY2 = DensityUtil.dip2px(context, 15) * 2 - DensityUtil.dip2px(context, 6);
        if (isniu) {
            popupTypeText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_NIUZHENG);
            // position indexes niuData or xiongData directly, so it must lie within the list the
            // tap came from.
            takeBackPriceText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_TAKE_BACK_PRICE + niuData.get(position).jl);
            positionCountText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_QI_ZHI_ZHANG_SHU + (int) niuData.get(position).N_ZS);
            String v = formatVolume(niuData.get(position).N_JH);
            unlockVolumeText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_JIE_HUO_LIANG + v);
        } else {
            popupTypeText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_XIONGZHENG);
            takeBackPriceText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_TAKE_BACK_PRICE + xiongData.get(position).jl);
            positionCountText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_QI_ZHI_ZHANG_SHU + (int) xiongData.get(position).X_ZS);
            String v = formatVolume(xiongData.get(position).X_JH);
            unlockVolumeText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).STOCK_JIE_HUO_LIANG + v);
        }
        // Whether the popup was open is captured before dismissing, because dismiss runs the
        // listener set by the previous call, which hides the previous row's marker.
        boolean wasShowing = popupWindow.isShowing();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Shows the popup unless this is a second tap on the same row of the same side while it
        // was open; this.isniu still holds the earlier tap's side here.
        if (!wasShowing || selectedPosition != position || this.isniu != isniu) {
            anchorView.setVisibility(View.VISIBLE);
            if (isniu) {
                // niu popups are lifted 118dp and the others 6dp, relative to the view passed as
                // popupView.
                popupWindow.showAsDropDown(popupView, xOffset, -DensityUtil.dip2px(context, 118));

            } else {
                popupWindow.showAsDropDown(popupView, xOffset, -DensityUtil.dip2px(context, 6));

            }
            selectedPosition = position;
        } else {
            popupWindow.dismiss();
            anchorView.setVisibility(View.GONE);
            selectedPosition = 20;
        }
        // Set after showing, so any later dismissal, whether from scrolling, a new request, the
        // event or onDestroy, hides this call's marker.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(View anchorView, int position, View popupView, boolean isniu) {
        this.selectedView = popupView;
        showPopup(anchorView, position, availableWidth, maxLabelWidth, popupView, isniu);
        this.isniu = isniu;
    }

    @Override
    public void onDestroy() {
        // Closes the popup first, since a window still showing when its host goes away is reported
        // as leaked, then unregisters so EventBus no longer holds this fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING mode runs this on the thread that posts the event, despite the method's name.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(NiuXiongFragmentScrollingEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
