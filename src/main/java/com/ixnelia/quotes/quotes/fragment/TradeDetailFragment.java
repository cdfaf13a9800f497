/*
 * Shows one item's trade ticks as a list that loads pages of older history and also takes live
 * ticks pushed over EventBus. onCreateView sets things up in a fixed order: initView finds the
 * views, the fragment registers with EventBus, initData reads the arguments and picks one of two
 * adapters, and reloadData resets the cursor and calls getData. getData sends one of four
 * requests, chosen by market and mode, and the responses are merged into tradeTicks or
 * fullTickList. In both lists lastPosition is the cursor for the next older page, and a no-more
 * flag stops further loading. Filter choices from the dialog come back through
 * selectTradeTickData, which reloads the list from the start.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.marketSocketService.MarketOpenState;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.event.StockSocketTradeDetailEvent;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSResponseFullTickTradeTick;
import com.velverio.market.service.stockSocket.response.ResponseTradeDetailInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockFragmentTradeDetailBinding;
import com.ixnelia.quotes.databinding.TradeTickDetailSelectLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.StockTradeDetailAdapterNew;
import com.ixnelia.quotes.quotes.adapter.TradeDetailFullTickDetailAdapter;
import com.ixnelia.quotes.quotes.bean.TradeTickSelectBean;
import com.ixnelia.quotes.quotes.utils.TradeDataFilter;
import com.ixnelia.quotes.quotes.view.FadeItemAnimator;
import com.ixnelia.quotes.stock.data.detail.StockDetailDataRepository;
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper;
import com.ixnelia.quotes.stock.utlis.StockTradeDetailViewUtils;
import com.ixnelia.quotes.stock.viewholder.TradeTickerSelectViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpinnerStyle;

/**
 * Shows the trade-by-trade ticks of one item in one of two modes. Full-tick mode (HK stock, full
 * tick switched on, greyMode 0) fills fullTickList through fullTickAdapter and offers the filter
 * dialog; every other case fills tradeTicks through adapter. preClose and greyMode are static,
 * so the instance that last ran initData sets them for every instance.
 */
public class TradeDetailFragment extends BaseAndroidXLazyFragment implements TradeTickerSelectViewHolder.OnDialogListener {
    /**
     * Passed unchanged as the second position argument to the US, full-tick and general requests.
     */
    public int requestPosition = -1;
    /**
     * Raw Vector that the list adapter reads directly. History pages are inserted at index 0 and
     * live pushes are appended at the end.
     */
    public Vector tradeTicks = new Vector();
    /**
     * Rows for full-tick mode. Response pages are inserted at index 0, and pushes that pass the
     * filter are appended.
     */
    public List fullTickList = new ArrayList();
    /**
     * Paging cursor. -1 means a fresh load that replaces the list; any other value asks for the
     * page older than the rows already shown.
     */
    public int lastPosition;
    /**
     * Comes from the "preclose" argument (0 if absent). For US items it is replaced through
     * MarketOpenState. It is handed to the list adapter.
     */
    public static float preClose;
    /**
     * From the "grey" argument. Full-tick mode needs 0, and the value is also passed to the list
     * adapter and to AccountUtils.refresh4Data.
     */
    public static int greyMode;
    public String itemCode;
    //是否可以下拉加载跟多数据
    public boolean noMoreData = false, fullTickNoMore = false;
    public ItemBaseInfo baseInfo;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StockTradeDetailAdapterNew adapter;
    /**
     * Toggled by scrollImage. For live pushes, true redraws the whole list and false reports one
     * insertion at position 0.
     */
    public boolean autoScrollEnabled = true;
    public ImageView scrollImage;
    public TextView contentText;
    public TextView xwhText;
    /**
     * Last filter chosen in the dialog. It stays null until the first selection and is given to
     * TradeDataFilter for every pushed full tick.
     */
    public TradeTickSelectBean selectBean;
    public TradeTickerSelectViewHolder selectHolder = null;
    /**
     * These stay empty until selectTradeTickData fills them, mostly as "min-max" pairs; for
     * example a start of 09:30 and an end of 10:00 gives "09:30-10:00". They are sent only with
     * the full-tick request.
     */
    public String filterTime = "";
    public String filterPrice = "";
    public String filterVolume = "";
    public String filterAmount = "";
    public String filterTradeType = "";
    public String filterBroker = "";
    public Dialog selectDialog;
    public TradeDetailFullTickDetailAdapter fullTickAdapter;
    public StockSocketManager socketManager;
    public boolean showTeletext;
    public RelativeLayout stateView, rlSelectLayout;
    public ImageView blankImage;
    public ImageView failImage;
    public StockFragmentTradeDetailBinding binding;
    public View rootView;
    public View dividerLine;
    public LinearLayout mainLayout;
    /**
     * Read from the "lot" argument and passed to whichever adapter initData creates.
     */
    public int lot;

    /**
     * Sends the item's channel request with the snapshot channel constant and the given push
     * value. It does nothing while socketManager is null.
     */
    private void subscribeItemChannel(String stockCode, int push) {
        if (socketManager != null) {
            socketManager.requestItemChannel(stockCode, push, StockSocketManager.ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT);
        }
    }


    /**
     * Stops both the load-more and the refresh animation. Every response path calls it so that
     * neither spinner keeps running.
     */
    private void finishRefresh() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Takes the first branch that matches. US permission is checked first, so any item it accepts
     * never reaches the HK full-tick or general requests. Each branch reads lastPosition, so
     * callers set it before calling: -1 for a fresh load, the stored cursor for an older page.
     */
    private void getData() {
        String optionTickReqSize = "";
        if (MarketDataAuthorityControl.isCanShowUSMarketData(baseInfo)) {
            if (ReportBase.isUSOption(baseInfo)) {
                loadOptionTradeDetail(optionTickReqSize, lastPosition);
            } else {
                loadUSTradeDetail("", lastPosition);
            }
        } else if (ReportBase.isHKStock(baseInfo) && FullTickConfig.isFullTick() && greyMode == 0) {
            // Only this request carries the filter strings, so after a dialog selection the server
            // pages contain only matching ticks.
            RDSRequestUtils.getInstance().requestFullTicksItemTradeTicks(itemCode, lastPosition, requestPosition, filterTime, filterPrice,
                    filterVolume, filterAmount, filterTradeType, filterBroker,
                    new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            RDSResponseFullTickTradeTick tradeTick = (RDSResponseFullTickTradeTick) response;
                            if (tradeTick != null) {
                                List<StPushTradeTick> pushTicks = RDSResponseFullTickTradeTick.TransformToPushBean(tradeTick);
                                // A cursor of -1 means refresh, so the old rows are cleared first
                                // and the first page replaces them instead of piling up.
                                if (lastPosition == -1 && pushTicks.size() >= 0) {
                                    fullTickList.clear();
                                }
                                // The older page is put ahead of the existing rows, the same order
                                // that updateTradeTicks uses for tradeTicks.
                                fullTickList.addAll(0, pushTicks);

                                if (fullTickAdapter != null) {
                                    fullTickAdapter.notifyDataSetChanged();
                                }
                                int size = pushTicks.size();

                                // A short page is taken as the last one. For example, 12 rows set
                                // fullTickNoMore, so the next pull-up only finishes the footer.
                                if (size < 20) {
                                    fullTickNoMore = true;
                                } else {
                                    fullTickNoMore = false;
                                }

                                // The response's beginpos becomes the cursor for the next older
                                // page.
                                lastPosition = tradeTick.stext.data.beginpos;

                            }
                            finishRefresh();
                            // Both lists are checked because, in a given mode, only one of them is
                            // ever filled.
                            if (tradeTicks.isEmpty() && fullTickList.isEmpty()) {
                                showEmptyState(true);
                            } else {
                                showEmptyState(false);
                            }
                        }
                    });
        } else {
            // This general path covers every item that is neither US-permitted nor HK full-tick,
            // and its response is merged by updateTradeTicks.
            RDSRequestUtils.getInstance().requestTradeDetailData(baseInfo, lastPosition, requestPosition, new OnRDSResponseListener() {
                @Override
                public void onSuccess(BaseRDSResponse response) {
                    ResponseTradeDetailInfo rdsResponse = (ResponseTradeDetailInfo) response;
                    updateTradeTicks(rdsResponse);
                }
            });
        }
    }


    /**
     * Static, so it returns the greyMode of the instance that last ran initData.
     */
    public static int getGreyMode() {
        return greyMode;
    }

    public String uuid = AppHelper.getUUID();

    /**
     * 美股期权请求逐笔数据
     */
    public void loadOptionTradeDetail(String reqSize, int startPos) {
        // Uses the lastPosition field as the cursor with -1 as the second position, and the
        // response is merged by updateTradeTicks like the other list paths.
        dataRepository.requestOptionTradeDetailData(itemCode, lastPosition, -1, new BaseRDSCallBack<ResponseTradeDetailInfo>() {
            @Override
            public void onSuccess(ResponseTradeDetailInfo response) {
                updateTradeTicks(response);
            }
        });

    }

    /**
     * 美股请求逐笔数据
     */

    public final void loadUSTradeDetail(String reqSize, int startPos) {
        // Same as the option loader, except that requestPosition is sent as the second position.
        dataRepository.requestUSTradeDetailData(itemCode, lastPosition, requestPosition, new BaseRDSCallBack<ResponseTradeDetailInfo>() {
            @Override
            public void onSuccess(ResponseTradeDetailInfo response) {
                updateTradeTicks(response);
            }
        });
    }

    /**
     * Created in onCreateView before initData and reloadData run. The US and option loaders call
     * it directly.
     */
    public StockDetailDataRepository dataRepository;


    /**
     * Finds every view through rootView, so onCreateView must inflate it first. The divider colour
     * depends on the night-skin flag.
     */
    @Override
    public void initView() {

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        mainLayout = rootView.findViewById(R.id.ll_main);
        stateView = rootView.findViewById(R.id.stateView);
        dividerLine = rootView.findViewById(R.id.line);
        blankImage = rootView.findViewById(R.id.iv_blank);
        failImage = rootView.findViewById(R.id.iv_fail);
        scrollImage = rootView.findViewById(R.id.img_scroll);
        contentText = rootView.findViewById(R.id.tv_content);
        xwhText = rootView.findViewById(R.id.tv_xwh);
        rlSelectLayout = rootView.findViewById(R.id.rl_select_layout);
        if (BaseConfig.IS_NIGHT_SKIN) {
            dividerLine.setBackgroundColor(Color.parseColor("#0F141F"));
        } else {
            dividerLine.setBackgroundColor(Color.parseColor("#E8EBF3"));
        }
        // onRefresh resets the cursor and both no-more flags and then loads from the start.
        // onLoadMore fetches the next older page unless a no-more flag is already set.
        refreshLayout.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                noMoreData = false;
                fullTickNoMore = false;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!noMoreData && !fullTickNoMore) {
                    // For a non-real-market account with greyMode 0 on an HK item, a pull-up
                    // resets the cursor to -1. The request then fetches the newest page and
                    // replaces the list instead of extending it.
                    if (!AccountUtils.isRealMarket(context) && getGreyMode() == 0) {
                        if (ReportBase.isHK(getItemCode())) {
                            refreshData();
                        }
                    }

                    getData();
                } else {
                    finishRefresh();
                }
            }
        });

    }

    /**
     * The order matters: initData needs the views from initView and the arguments, initListener
     * needs binding, and reloadData needs dataRepository and the adapter that initData chose.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.stock_fragment_trade_detail,null);
        binding = DataBindingUtil.bind(rootView);
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataRepository = new StockDetailDataRepository();
        initData();
        initListener();
        reloadData();
        return rootView;
    }

    @Override
    public void onFirstUserVisible() {

    }

    /**
     * Every time the fragment becomes visible again, the list is reloaded from the newest page.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reloadData();
    }

    /**
     * Sets the cursor to -1 before getData, so the response replaces the list rather than
     * prepending to it.
     */
    public final void reloadData() {
        refreshData();
        getData();
    }

    /**
     * getArguments() is dereferenced directly, so arguments are required. If baseInfo is null,
     * itemCode stays null.
     */
    private void initData() {
        Bundle arguments = getArguments();
        baseInfo = arguments.getParcelable("baseInfo");
        if (baseInfo != null) {
            itemCode = baseInfo.m_itemcode;
        }
        // Defaults to 0 when the argument is missing. For US items it is overwritten further down.
        preClose = arguments.getFloat("preclose", 0);
        greyMode = arguments.getInt("grey");
        showTeletext = arguments.getBoolean("showteletext");
        lot = arguments.getInt("lot");
        // Turning auto-scroll back on also jumps to position 0 and shows the pause icon. Turning
        // it off shows the start icon.
        scrollImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoScrollEnabled = !autoScrollEnabled;
                if (autoScrollEnabled) {
                    scrollImage.setBackgroundResource(R.drawable.scroll_pause);
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                } else {
                    scrollImage.setBackgroundResource(R.drawable.scroll_start);
                }
            }
        });
        // For US items with an exchange column, the header reads as an exchange label with a help
        // icon. Tapping it opens a web page whose query part depends on
        // MarketApplication.isTradeBook.
        if (StockTradeDetailViewUtils.INSTANCE.isShowUSJYS(baseInfo)) {
            xwhText.setText(context.getResources().getString(R.string.jiaoyisuo));
            Drawable drawable = context.getResources().getDrawable(R.drawable.anpan_broker_help_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            xwhText.setCompoundDrawables(null, null, drawable, null);
            xwhText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path;
                    if (MarketApplication.isTradeBook()) {
                        path = ServerManager.getInstance().getFinalCouldH5Server() + "Forecast/?tagged=3&routerPath=MstockMarket";
                    } else {
                        path = ServerManager.getInstance().getFinalCouldH5Server() + "Forecast/?tagged=3&isPrivate=1&routerPath=MstockMarket";
                    }
                    BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, path);
                }
            });
        } else {
            // Without teletext, the column's width is set to 1 so it takes almost no space while
            // staying in the layout.
            if (!showTeletext) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) xwhText.getLayoutParams();
                layoutParams.width = 1;
                xwhText.setLayoutParams(layoutParams);
            }
        }

        // Reads baseInfo fields directly. This branch runs only when itemCode is US, and itemCode
        // is set only from a non-null baseInfo.
        if (ReportBase.isUS(itemCode)) {
            preClose = MarketOpenState.INSTANCE.getUSPreCloseByState(baseInfo.m_prevclose, baseInfo.m_zxj, baseInfo);
        }
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setSpinnerStyle(SpinnerStyle.Translate);
        refreshLayout.setRefreshFooter(footer);
        FadeItemAnimator itemAnimator = new FadeItemAnimator();
        itemAnimator.setMoveDuration(150);
        recyclerView.setItemAnimator(itemAnimator);
        // Uses the same condition as getData's full-tick branch, so the adapter chosen here shows
        // the list that the responses fill. Only one of adapter and fullTickAdapter is created;
        // the other stays null.
        if (FullTickConfig.isFullTick() && ReportBase.isHKStock(baseInfo) && greyMode == 0) {
            scrollImage.setVisibility(View.VISIBLE);
            binding.tvTime.setVisibility(View.GONE);
            rlSelectLayout.setVisibility(View.VISIBLE);
            selectDialog = createSelectDialog(context);
            fullTickAdapter = new TradeDetailFullTickDetailAdapter(context, baseInfo, fullTickList, lot);
            recyclerView.setAdapter(fullTickAdapter);
        } else {
            scrollImage.setVisibility(View.GONE);
            binding.tvTime.setVisibility(View.VISIBLE);
            rlSelectLayout.setVisibility(View.GONE);
            adapter = new StockTradeDetailAdapterNew(context, baseInfo, tradeTicks, preClose, 1, showTeletext, lot, greyMode);
            recyclerView.setAdapter(adapter);
        }


        // Before any response arrives both lists are normally empty, so the empty or no-network
        // view shows first.
        if (tradeTicks.isEmpty() && fullTickList.isEmpty()) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
        }
    }

    /**
     * Resets the cursor so that the next getData is a fresh load.
     */
    private void refreshData() {
        lastPosition = -1;
    }

    /**
     * selectDialog exists only in full-tick mode, the only mode in which initData makes
     * rlSelectLayout visible.
     */
    private void initListener() {

        binding.rlSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Builds a full-screen filter dialog. The holder gets this fragment as its listener, so a
     * confirmed choice arrives in selectTradeTickData. The local binding belongs to the dialog
     * layout, not to the fragment's field.
     */
    public Dialog createSelectDialog(Context context) {

        View view = View.inflate(context, R.layout.trade_tick_detail_select_layout, null);
        Dialog selectDialog1 = DialogHelper.createFullScreenDialog(context, view);
        TradeTickDetailSelectLayoutBinding binding = DataBindingUtil.bind(view);
        selectHolder = new TradeTickerSelectViewHolder(getActivity(), context, binding, true, this);
        selectHolder.setData();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return selectDialog1;
    }


    /**
     * When empty, the list is made INVISIBLE and the state view shown. A network type of 0 shows
     * the fail image and error text; any other value shows the blank image and no-data text. Night
     * skin swaps in the dark drawables.
     */
    private void showEmptyState(boolean hasEmpty) {
        if (!hasEmpty) {
            stateView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            stateView.setVisibility(View.VISIBLE);
            int networkStatus = JNetUtil.getNetworkType(context);
            if (networkStatus == 0) {
                //无网络
                blankImage.setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            } else {
                //有网络
                blankImage.setVisibility(View.VISIBLE);
                failImage.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
            }

            if (BaseConfig.IS_NIGHT_SKIN) {
                blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
                failImage.setImageResource(R.drawable.base_error_no_signal_dark);
            }
        }
    }

    /**
     * 更新逐笔数据
     */
    public final void updateTradeTicks(ResponseTradeDetailInfo rdsResponse) {
        // A null response, missing stext or data, or an empty list skips the merge and only stops
        // the spinners, leaving the current rows in place. The merge also needs adapter, so it
        // never runs in full-tick mode.
        if (rdsResponse != null) {
            if (rdsResponse.getStext() != null && rdsResponse.getStext().getData() != null) {
                if (rdsResponse.getStext().getData().getList() != null && !rdsResponse.getStext().getData().getList().isEmpty()) {
                    if (adapter != null) {
                        if (lastPosition == -1) {
                            tradeTicks.clear();
                            List<List<String>> lists = rdsResponse.getStext().getData().getList();
                            // A fresh page of fewer than 30 rows is taken as the whole history.
                            if (lists.size() < 30) {
                                //不够30个数据,说明历史数据不多. 没有跟多数据
                                noMoreData = true;
                            }

                            for (int i = 0; i < lists.size(); i++) {
                                TradeTick tick = StockTradeDetailViewUtils.INSTANCE.tickStringListToTradeTick(lists, i, baseInfo);
                                int temp = tick.m_lastpos;
                                // Only the first row's m_lastpos is used. For example, 5120
                                // becomes the next cursor; if it is 0, lastPosition stays -1 and
                                // the next pull-up loads fresh again.
                                if (temp > 0 && i == 0) {
                                    //记录下次请求的位置
                                    lastPosition = temp;
                                }
                                tradeTicks.add(tick);
                            }
                        } else {
                            //有lastPosition时是上拉加载,数据插入到列表前面
                            Vector<TradeTick> tempList = new Vector<TradeTick>();
                            List<List<String>> lists = rdsResponse.getStext().getData().getList();

                            // Compares the first field of the last returned row, read as an
                            // integer, with m_time of the row at index 0, the oldest one shown.
                            boolean isRepeatData = JNumber.getInteger(lists.get(lists.size() - 1).get(0)) > ((TradeTick) tradeTicks.get(0)).m_time;

                            if (isRepeatData) {
                                // 当前返回的数据时间比历史逐笔数据中头部的时间还大，说明返回的是重复数据，本次返回失效
                                finishRefresh();
                                return;
                            }

                            if (lists.size() < 30) {
                                //不够30个数据,说明历史数据不多.没有跟多数据
                                noMoreData = true;
                            }

                            for (int i = 0; i < lists.size(); i++) {

                                TradeTick tick = StockTradeDetailViewUtils.INSTANCE.tickStringListToTradeTick(lists, i, baseInfo);
                                int temp = tick.m_lastpos;
                                if (temp > 0 && i == 0) {
                                    //记录下次请求的位置
                                    lastPosition = temp;
                                }
                                tempList.add(tick);
                            }
                            // The whole older page is inserted at the front in one call, keeping
                            // the server's order.
                            tradeTicks.addAll(0, tempList);
                        }
                        if (!tradeTicks.isEmpty()) {
                            showEmptyState(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    finishRefresh();
                    return;
                }
            }
        }
        // Reached when there is no usable list in the response; only the spinners are stopped.
        finishRefresh();
    }

    /**
     * A push value of 0 is sent for the item channel and EventBus is unregistered, so no live
     * ticks are handled until onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        subscribeItemChannel(itemCode, 0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A pushed full tick is kept only if its code matches itemCode and it passes the current
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickTradeDetail(StPushTradeTick tradeTick) {
        if (tradeTick.code.equals(itemCode)) {
            //按筛选条件过滤推送的数据
            boolean isFiltered = TradeDataFilter.INSTANCE.filterTickData(tradeTick, selectBean);
            if (isFiltered) {
                fullTickList.add(tradeTick);
                if (autoScrollEnabled) {
                    fullTickAdapter.notifyDataSetChanged();
                } else {
                    fullTickAdapter.notifyItemInserted(0);
                }
            }
        }
    }

    /**
     * For the matching item, passes the report's m_nominal to the list adapter as the latest
     * price, but only when isCanShowData allows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStockInfoReceiveEvent(StockInfoSocketReceiveEvent event) {
        if (event != null && event.itemReport != null) {
            if (MarketDataAuthorityControl.isCanShowData(baseInfo)) {
                if (adapter != null && TextUtils.equals(event.stockCode, itemCode)) {
                    adapter.setLatestPrice(event.itemReport.m_nominal);
                }
            }
        }
    }

    /**
     * A pushed tick is taken only when RDS subscription is allowed, the receive type matches, the
     * code matches, and the US market-state check does not reject it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeDetailReceive(StockSocketTradeDetailEvent tradeDetailEvent) {
        if (MarketDataAuthorityControl.isSubscribeRDS(baseInfo)) {
            if (tradeDetailEvent.receiveType == 1000300) {
                if (TextUtils.equals(tradeDetailEvent.stockCode, itemCode)) {
                    if (StockMainPageHelper.INSTANCE.isUSCurrentMarketStateNotRight(baseInfo)) {
                    } else {
                        if (tradeDetailEvent.tradeTick != null) {
                            LogUtils.d("接收明细" + tradeDetailEvent.receiveType + "股票代码" + tradeDetailEvent.stockCode);

                            // When refresh4Data returns true, only the newest 4 rows are kept. For
                            // example, 30 rows plus one push make 31, and removing index 0
                            // repeatedly leaves the last three old rows and the push.
                            boolean timestampChecked = AccountUtils.refresh4Data(context, itemCode, greyMode);
                            if (!timestampChecked) {
                                tradeTicks.add(tradeDetailEvent.tradeTick);
                                if (autoScrollEnabled) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyItemInserted(0);
                                }
                            } else {
                                tradeTicks.add(tradeDetailEvent.tradeTick);
                                //只保留最新的4条
                                while (tradeTicks.size() > 4) {
                                    tradeTicks.remove(0);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            if (tradeTicks.isEmpty() && fullTickList.isEmpty()) {
                                showEmptyState(true);
                            } else {
                                showEmptyState(false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters again in case the fragment was not paused first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Each range is built as min + "-" + max; for example, prices 10.5 and 11 give "10.5-11". Any
     * open dialog is closed, calling closekeywork first. reloadData then starts a fresh filtered
     * load, and selectBean also filters live pushes from now on.
     */
    @Override
    public void selectTradeTickData(TradeTickSelectBean bean) {
        this.selectBean = bean;
        this.filterTime = bean.getStartTime() + "-" + bean.getEndTime();
        this.filterPrice = bean.getMinPrice() + "-" + bean.getMaxPrice();
        this.filterVolume = bean.getMinCjl() + "-" + bean.getMaxCjl();
        this.filterAmount = bean.getMinCje() + "-" + bean.getMaxCje();
        this.filterTradeType = bean.getTradeType();
        this.filterBroker = bean.getBroker();


        if (selectDialog != null) {
            if (selectHolder != null) {
                selectHolder.closekeywork();
            }
            selectDialog.dismiss();
        }
        reloadData();
    }

    /**
     * Used by onLoadMore to check for HK items.
     */
    public String getItemCode() {
        return itemCode;
    }

}
