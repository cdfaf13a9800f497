/*
 * Shows a paged, sortable list of broker holdings for one stock, fetched through MarketFlowService
 * and displayed by BrokerListAdapter inside a pull-to-refresh list. onCreate binds the layout and
 * wires the list and the period radio group. It then reads the stock code and sort state from the
 * Intent, and the stock's report and base info from StockInfoCacheConfig. Every fetch goes through
 * getData, which tags the request with a fresh UUID in requestId and drops any reply whose tag no
 * longer matches. bindData merges the page into dataList, and pageNo advances only after a
 * successful result. The fields dayType, rankingType, sortType and sortOrder are the shared query
 * state that the radio group, the header columns and the type popup change before each refetch.
 */
package com.ixnelia.quotes.stock.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.OnGotoStockMainPageEvent;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.service.market.response.ResponseBrokerItemData;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.response.RDSBrokerItemDataResponse;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ActivityBrokerItemDataDetailBinding;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.view.HoldingPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerListAdapter;
import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;

/**
 * @desc 经济商持股明细页面
 */
public class BrokerItemDataDetailActivity extends StockBaseTopPriceActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any other method runs; every other method reads views through it, so
     * nothing here may be called before setContentView.
     */
    private ActivityBrokerItemDataDetailBinding binding;
    private String stockCode;
    private ItemReport itemReport;
    private ItemBaseInfo itemBaseInfo;
    private ResponseBrokerItemData brokerItemData;

    /**
     * Looked up by id in findViews; emptyImage and emptyText are searched inside emptyLayout, so
     * that layout must contain both ids.
     */
    private View recyclerView;
    private TextView statusBarView;
    private RelativeLayout titleLayout;
    private RelativeLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private BrokerListAdapter adapter;
    private StockSocketManager stockSocketManager;
    /**
     * Empty until the first getData call; both onSuccess and the socket handler compare replies
     * against the current value.
     */
    private String requestId = "";
    /**
     * Raw list of ResponseBrokerItemData.ListBean accumulated across pages; it is cleared only
     * when a reply is bound while pageNo is 1.
     */
    private List dataList = new ArrayList();
    /**
     * Period sent with the request: the radio group sets 1, 5, 20, 60 or 240, and refreshTabs maps
     * any value other than 1, 5, 20 or 60 to the last button.
     */
    private int dayType = 1;
    /**
     * Toggled between 0 and 1 by each header column click; 0 shows the down arrow and 1 the up
     * arrow on the active column.
     */
    private int sortOrder = 0;
    /**
     * Encodes both metric and column: 1/2 for rankingType 1, 3/4 for rankingType 2, 5/6 for
     * rankingType 3, odd meaning the holding column and even the change column; the default 5 is
     * the holding column under rankingType 3.
     */
    private int sortType = 5;
    /**
     * Chooses the metric (1, 2 or 3) that drives the header labels, the max fields read in
     * updateMaxValues and the adapter's display.
     */
    private int rankingType = 3;
    /**
     * Next page to request; reset to 1 before any fresh query and incremented only after a
     * successful reply.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity, the
     * main thread, and handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1400: // 经纪商持股明细
                    RDSBrokerItemDataResponse rdsBrokerItemDataResponse = (RDSBrokerItemDataResponse) msg.obj;
                    if (rdsBrokerItemDataResponse != null) {
                        // Only socket replies whose verify equals the latest requestId reach the
                        // hook; replies to superseded queries are dropped.
                        if (rdsBrokerItemDataResponse.verify.equals(getRequestId())) {
                            onBrokerItemDataReceived(rdsBrokerItemDataResponse);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing here; a subclass may override it to use socket replies that passed the
     * request-id check.
     */
    protected void onBrokerItemDataReceived(RDSBrokerItemDataResponse rdsBrokerItemDataResponse){
    }

    /**
     * Picks the night or day colour state list for the five period buttons and sets the dark empty
     * image only at night. It then runs initFromIntent, refreshTabs and updateSortIcons, which
     * onCreate runs again right after, so each of them must stay safe to repeat.
     */
    private void changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            emptyImage.setImageResource(R.drawable.base_empty_nodata_dark);
            ColorStateList csl = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            binding.rbchigubilijin1ri.setTextColor(csl);
            binding.rbchigubilijin1zhou.setTextColor(csl);
            binding.rbchigubilijin1yue.setTextColor(csl);
            binding.rbchigubilijin1ji.setTextColor(csl);
            binding.rbchigubilijin1nian.setTextColor(csl);

        } else {
            ColorStateList csl = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color);
            binding.rbchigubilijin1ri.setTextColor(csl);
            binding.rbchigubilijin1zhou.setTextColor(csl);
            binding.rbchigubilijin1yue.setTextColor(csl);
            binding.rbchigubilijin1ji.setTextColor(csl);
            binding.rbchigubilijin1nian.setTextColor(csl);
        }
        initFromIntent(getIntent());
        refreshTabs();
        updateSortIcons();
    }

    /**
     * Intent extras with defaults: "stockCode", "daytype" (1), "ranking" into sortOrder (0), "asc"
     * into sortType (5) and "rankingtype" (3).
     */
    private void initFromIntent(Intent intent) {

        stockSocketManager = StockSocketManager.getInstance(BaseApplication.baseApplication);

        if (intent != null) {
            stockCode = intent.getStringExtra("stockCode");
            dayType = intent.getIntExtra("daytype", 1);
            sortOrder = intent.getIntExtra("ranking", 0);
            sortType = intent.getIntExtra("asc", 5);
            rankingType = intent.getIntExtra("rankingtype", 3);
        }
        // If either cached object is missing, the return skips initTitleBar and initTopPriceView,
        // so the back and share buttons get no click listener and the price header is not filled.
        itemReport = StockInfoCacheConfig.globalIemReport;
        itemBaseInfo = StockInfoCacheConfig.globalItemBaseInfo;
        if (itemReport == null || itemBaseInfo == null) {
            return;
        }
        initTitleBar();
        initTopPriceView(binding.stockPriceLayout, itemBaseInfo);
    }

    /**
     * Checks the button matching dayType and colours it. Checking a RadioGroup child that was not
     * already checked fires the group's listener set in findViews, which recolours all buttons,
     * resets pageNo and calls getData. The setTextColor after setChecked then reapplies the
     * checked colour.
     */
    private void refreshTabs() {
        int normalColor;
        if (MarketTabConfig.isNightSkin) {
            normalColor = getResources().getColor(R.color.jyb_base_color_ccc);
        } else {
            normalColor = getResources().getColor(R.color.jyb_base_color_333);
        }
        if (dayType == 1) {
            binding.rbchigubilijin1ri.setChecked(true);
            binding.rbchigubilijin1ri.setTextColor(normalColor);
        } else if (dayType == 5) {
            binding.rbchigubilijin1zhou.setChecked(true);
            binding.rbchigubilijin1zhou.setTextColor(normalColor);
        } else if (dayType == 20) {
            binding.rbchigubilijin1yue.setChecked(true);
            binding.rbchigubilijin1yue.setTextColor(normalColor);
        } else if (dayType == 60) {
            binding.rbchigubilijin1ji.setChecked(true);
            binding.rbchigubilijin1ji.setTextColor(normalColor);
        } else {
            binding.rbchigubilijin1nian.setChecked(true);
            binding.rbchigubilijin1nian.setTextColor(normalColor);
        }
        // Any rankingType other than 1 or 2 gets the rankingType 3 labels; the two holding headers
        // always show the same text.
        if (rankingType == 1) {
            binding.chigubili.setText(R.string.chigugushu);
            binding.chibubili.setText(R.string.chigugushu);
            binding.bilibiaodong.setText(R.string.gushubiandong);
        } else if (rankingType == 2) {
            binding.chigubili.setText(R.string.chigushizhi);
            binding.chibubili.setText(R.string.chigushizhi);
            binding.bilibiaodong.setText(R.string.shizhibiandong);
        } else {
            binding.chigubili.setText(R.string.chigubili);
            binding.chibubili.setText(R.string.chigubili);
            binding.bilibiaodong.setText(R.string.ark_bilibiandong);
        }
    }


    /**
     * Mode.BOTH enables pull-down and pull-up. Pull-down resets pageNo so bindData clears the
     * list; pull-up requests the pageNo left by the last successful reply.
     */
    private void initListView() {
        adapter = new BrokerListAdapter(context);
        binding.recyclerView.j_2.setAdapter(adapter);
        binding.recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData();
            }
        });

        binding.recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // List positions run one ahead of dataList indices, so position 1 maps to dataList
                // index 0.
                ResponseBrokerItemData.ListBean listBean = (ResponseBrokerItemData.ListBean) dataList.get(position - 1);
                StockBrokerHoldDetailActivity.Companion.intentMe(context, itemBaseInfo, listBean.brokerCode,listBean.name);
            }
        });
    }

    /**
     * The share button is shown first and hidden again only when the build is not the trade book
     * and the is_need_share flag is false.
     */
    private void initTitleBar() {
        binding.titleBar.setTitle(context.getResources().getString(R.string.jingjishangchigufenbu));
        binding.titleBar.ib_title_left.setOnClickListener(this);
        binding.titleBar.ib_title_right.setOnClickListener(this);
        binding.titleBar.ib_title_right.setVisibility(View.VISIBLE);

        // 非交易版且未配置分享时隐藏分享按钮
        if (!MarketApplication.isTradeBook() && !getResources().getBoolean(com.velverio.market.R.bool.is_need_share)) {
            binding.titleBar.ib_title_right.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after binding is set. It registers this activity as click listener on three header
     * views, although onClick reacts only to the ids changtype, chibubili and bilibiaodong.
     */
    private void findViews() {
        recyclerView = findViewById(R.id.recyclerView);
        statusBarView = findViewById(R.id.tv_status_bar);
        titleLayout = findViewById(R.id.rl_title);
        emptyLayout = findViewById(R.id.rlEmpty);
        emptyImage = emptyLayout.findViewById(R.id.ivEmpty);
        emptyText = emptyLayout.findViewById(R.id.tvEmpty);
        binding.chigubili.setOnClickListener(this);
        binding.chibubili.setOnClickListener(this);
        binding.bilibiaodong.setOnClickListener(this);
        //初始化ListView
        initListView();

        // Greys all five buttons with colour 999, then highlights the checked one and stores its
        // period. Any period change restarts from page 1, so bindData replaces the list instead of
        // appending.
        binding.rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int normalColor = getResources().getColor(R.color.jyb_base_color_999);
                int checkedColor;
                if (MarketTabConfig.isNightSkin) {
                    checkedColor = getResources().getColor(R.color.jyb_base_color_ccc);
                } else {
                    checkedColor = getResources().getColor(R.color.jyb_base_color_333);
                }
                binding.rbchigubilijin1ri.setTextColor(normalColor);
                binding.rbchigubilijin1zhou.setTextColor(normalColor);
                binding.rbchigubilijin1yue.setTextColor(normalColor);
                binding.rbchigubilijin1ji.setTextColor(normalColor);
                binding.rbchigubilijin1nian.setTextColor(normalColor);
                if (checkedId == R.id.rbchigubilijin1ri) {
                    dayType = 1;
                    binding.rbchigubilijin1ri.setTextColor(checkedColor);
                } else if (checkedId == R.id.rbchigubilijin1zhou) {
                    dayType = 5;
                    binding.rbchigubilijin1zhou.setTextColor(checkedColor);

                } else if (checkedId == R.id.rbchigubilijin1yue) {
                    dayType = 20;
                    binding.rbchigubilijin1yue.setTextColor(checkedColor);
                } else if (checkedId == R.id.rbchigubilijin1ji) {
                    dayType = 60;
                    binding.rbchigubilijin1ji.setTextColor(checkedColor);
                } else if (checkedId == R.id.rbchigubilijin1nian) {
                    dayType = 240;
                    binding.rbchigubilijin1nian.setTextColor(checkedColor);
                }
                pageNo = 1;
                getData();
            }
        });
    }

    /**
     * Each call makes a new UUID, so starting a query invalidates every reply still pending from
     * earlier calls, both here and in the socket handler.
     */
    private void getData() {
        requestId = AppHelper.getUUID();
        final String currentRequestId = requestId;
        showLoadingDialog();
        MarketFlowService.getInstance14().getBrokerHoldStockProfiling(
                AccountUtils.getRequestSmart(BaseApplication.baseContext),
                stockCode,
                rankingType,
                dayType,
                sortType,
                sortOrder,
                "",
                pageNo,
                pageSize,
                new BaseCallBack<ResponseBrokerItemData>() {
                    @Override
                    public void onSuccess(ResponseBrokerItemData data) {
                        // A stale reply returns before touching the list, the loading dialog or
                        // the refresh view.
                        if (!currentRequestId.equals(requestId)) {
                            return;
                        }
                        closeLoadingDialog();
                        // bindData runs before pageNo++, so on a first page it still sees pageNo 1
                        // and clears. Example: pageNo 1 binds and clears, adds 20 rows and becomes
                        // 2; pull-up then requests page 2, appends it and makes pageNo 3.
                        bindData(data);
                        if (data != null && data.getResult() == 1) {
                            pageNo++;
                        }
                        binding.recyclerView.x();
                    }

                    @Override
                    public void onFailure(int errorCode, String moreInfo, String error) {
                        LogUtils.d(error);
                        binding.recyclerView.x();
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Absolute maxima for the current rankingType, taken from the latest successful response and
     * passed to the adapter with the list.
     */
    private float maxValue;
    private float maxChangeValue;

    /**
     * Reads only brokerItemData, the most recent successful page, not all pages. Both values start
     * at 0 and are compared with non-negative absolutes, so each ends as the absolute parsed
     * value. Example: rankingType 2 with max hold value "-3.5" gives maxValue 3.5. Without data,
     * both stay 0.
     */
    private void updateMaxValues() {
        maxValue = 0;
        maxChangeValue = 0;
        if (brokerItemData != null){
            String percentString = "";
            String percentChangeString = "";
            if (rankingType == 1){
                // 股数
                percentString = brokerItemData.getData().getMaxQuantity();
                percentChangeString = brokerItemData.getData().getMaxQuantityChange();
            }else if (rankingType == 2){
                // 市值
                percentString = brokerItemData.getData().getMaxHoldValue();
                percentChangeString = brokerItemData.getData().getMaxChangeValue();
            }else {
                // 比例
                percentString = brokerItemData.getData().getMaxPercentage();
                percentChangeString = brokerItemData.getData().getMaxPercentageChange();
            }
            float percent = Math.abs(JNumber.getFloat(percentString));
            float percentChange = Math.abs(JNumber.getFloat(percentChangeString));
            if (maxValue < percent){
                maxValue = percent;
            }
            if (maxChangeValue < percentChange){
                maxChangeValue = percentChange;
            }
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleBar.ib_title_left.getId()) {
            this.finish();
        } else if (v.getId() == binding.titleBar.ib_title_right.getId()) {
            shareBrokerData();
        } else if (v.getId() == R.id.changtype) {
            // Popup position 1 selects rankingType 3, position 2 selects rankingType 1, and any
            // other selects rankingType 2. The parity of sortType is kept so the same column stays
            // active; for example, sortType 6 with position 2 becomes 2. sortOrder is kept, and
            // the sort icons are not refreshed here.
            HoldingPopup.showHoldingPopup(v, rankingType, new HoldingPopup.PopupItemListener() {
                @Override
                public void onItemSelected(int position) {
                    if (position == 1) {
                        rankingType = 3;
                        binding.chigubili.setText(R.string.chigubili);
                        binding.chibubili.setText(R.string.chigubili);
                        binding.bilibiaodong.setText(R.string.ark_bilibiandong);
                        if (sortType % 2 == 0) {
                            sortType = 6;
                        } else {
                            sortType = 5;
                        }
                    } else if (position == 2) {
                        rankingType = 1;
                        binding.chigubili.setText(R.string.chigugushu);
                        binding.chibubili.setText(R.string.chigugushu);
                        binding.bilibiaodong.setText(R.string.gushubiandong);
                        if (sortType % 2 == 0) {
                            sortType = 2;
                        } else {
                            sortType = 1;
                        }
                    } else {
                        rankingType = 2;
                        binding.chigubili.setText(R.string.chigushizhi);
                        binding.chibubili.setText(R.string.chigushizhi);
                        binding.bilibiaodong.setText(R.string.shizhibiandong);
                        if (sortType % 2 == 0) {
                            sortType = 4;
                        } else {
                            sortType = 3;
                        }
                    }
                    pageNo = 1;
                    getData();
                }
            });
        } else if (v.getId() == R.id.chibubili) {
            if (rankingType == 1) {
                sortType = 1;
            } else if (rankingType == 2) {
                sortType = 3;
            } else {
                sortType = 5;
            }

            sortOrder = (sortOrder + 1) % 2;
            updateSortIcons();
            pageNo = 1;
            getData();
        } else if (v.getId() == R.id.bilibiaodong) {
            if (rankingType == 1) {
                sortType = 2;
            } else if (rankingType == 2) {
                sortType = 4;
            } else {
                sortType = 6;
            }
            sortOrder = (sortOrder + 1) % 2;
            updateSortIcons();
            pageNo = 1;
            getData();
        }
    }

    /**
     * The active column gets an up or down arrow and the other gets the centre icon. The arrows
     * follow MarketTabConfig.isNightSkin, while the centre icons follow BaseConfig.IS_NIGHT_SKIN.
     * A sortOrder other than 0 or 1 leaves the active column's icon unchanged.
     */
    private void updateSortIcons() {
        // 奇数按持股列排序，偶数按变动列排序
        int sortTypeStatus = sortType % 2;
        if (sortTypeStatus == 1) {
            if (sortOrder == 0) {
                if (MarketTabConfig.isNightSkin) {
                    binding.chibubili.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_down_night,
                            0);
                } else {
                    binding.chibubili.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_down,
                            0);
                }
            } else if (sortOrder == 1) {
                if (MarketTabConfig.isNightSkin) {
                    binding.chibubili.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_up_night,
                            0);
                } else {
                    binding.chibubili.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_up,
                            0);
                }
            }
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.bilibiaodong.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_paixu_center_night,
                        0);
            } else {
                binding.bilibiaodong.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_paixu_center,
                        0);
            }
        } else {
            if (sortOrder == 0) {
                if (MarketTabConfig.isNightSkin) {
                    binding.bilibiaodong.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_down_night,
                            0);
                } else {
                    binding.bilibiaodong.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_down,
                            0);
                }
            } else if (sortOrder == 1) {
                if (MarketTabConfig.isNightSkin) {
                    binding.bilibiaodong.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_up_night,
                            0);
                } else {
                    binding.bilibiaodong.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_paixu_up,
                            0);
                }
            }
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.chibubili.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_paixu_center_night,
                        0);
            } else {
                binding.chibubili.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_paixu_center,
                        0);
            }
        }
    }


    /**
     * Only a reply with result 1 and a non-null data body updates brokerItemData, the header texts
     * and the list. The date is reformatted by JDate from pattern "yyyymmdd" to "yyyy/mm/dd" after
     * the update prefix. The total percentage is parsed, passed through keepTDecimal and suffixed
     * with "%".
     */
    public void bindData(ResponseBrokerItemData data) {
        String date = "";
        if (data != null && data.getResult() == 1) {
            brokerItemData = data;
            ResponseBrokerItemData.DataBean dataBean = data.getData();
            if (dataBean != null) {
                String code = dataBean.getCode();
                date = dataBean.getDate();
                date = context.getResources().getString(R.string.geng_xin) + JDate.getMyMonthTime(date, "yyyymmdd", "yyyy/mm/dd");
                binding.gengxinshijian.setText(date);
                binding.jingjishangchiguzongbili.setText(
                        context.getResources().getString(R.string.jingjishangchiguzongbili) + JNumber.keepTDecimal(
                                JNumber.getFloat(dataBean.getAllPercentage())) + "%");
                if (pageNo == 1) {
                    dataList.clear();
                }
                dataList.addAll(dataBean.getList());
            }
        }

        // date stays empty unless a successful body was bound, so every other reply shows the
        // empty layout and skips the adapter update, whatever dataList holds.
        if (dataList.isEmpty() || TextUtils.isEmpty(date)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);

            updateMaxValues();
            adapter.setData(dataList, maxValue, maxChangeValue, rankingType);
        }
    }

    /**
     * Reads the cached report, base info and market states at click time. After a 50 ms delay from
     * RxJavaUtils, it captures the query header and the inner list (passing 10 to getShotListView)
     * and stitches them into one bitmap. It then opens the QR-code share dialog with that bitmap,
     * the night flag and the price data.
     */
    private void shareBrokerData() {
        final ItemReport report = StockInfoCacheConfig.globalIemReport;
        final ItemBaseInfo baseInfo = StockInfoCacheConfig.globalItemBaseInfo;
        final MarketStates marketStates = StockInfoCacheConfig.globalMarketStates;

        RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                if (BrokerItemDataDetailActivity.this != null) {
                    List<Bitmap> bitmapList = new ArrayList<>();
                    bitmapList.add(JImageUtil.getCanvasShotView(binding.query));
                    bitmapList.add(JImageUtil.getShotListView(binding.recyclerView.j_2,10));
                    ShareParam param = new ShareParam();
                    param.setOrgBitmap(JImageUtil.getBigBitmap(bitmapList));
                    param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    param.setNight(MarketTabConfig.isNightSkin);
                    param.setNeedMZSMInFoot(true);
                    param.setNeedPrice(true);
                    param.setItemReport(report);
                    param.setItemBaseInfo(baseInfo);
                    param.setMarketStates(marketStates);
                    BaseRouteService.showTOPQRcodeShareDialog(BrokerItemDataDetailActivity.this, param, null);
                }
            }
        });

    }

    /**
     * With ThreadMode.POSTING the parser runs on whichever thread posted the event; it is handed
     * the main-thread handler, whose handleMessage expects broker replies as what 1400.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveRDSData(final StockSocketByteEvent event) {
        RDSSocketParser.getInstance().parseRDSBrokerItemData(event, handler);

    }

    /**
     * Closes this page whenever the event arrives, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGotoStockMainPageEvent(OnGotoStockMainPageEvent event){
        finish();
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Order matters: binding must exist before findViews, and findViews must install the radio
     * group listener before refreshTabs checks a button. onCreate never calls getData directly;
     * the first load comes from that listener firing during refreshTabs, or from a user pull or
     * click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_broker_item_data_detail);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setStatusBarTheme(binding.titleBar.getTvStatusBar());
        findViews();
        changeSkin();
        initFromIntent(getIntent());
        refreshTabs();
        updateSortIcons();
    }
}
