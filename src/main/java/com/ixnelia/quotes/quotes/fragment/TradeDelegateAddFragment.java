/*
 * Shows a live, filterable list of order ticks for one item code. A paged request through
 * RDSRequestUtils fills the list. EventBus pushes of StPushFullTickHKOrder then add rows at the
 * top, and StFullTickHKOrderAssociatedBrokerNoCount pushes fill in broker numbers on rows already
 * listed. The pos field is the paging cursor: -1 requests the first page and makes handleOrders
 * replace the list, while any other value appends. A full-screen filter dialog calls back into
 * selectTradeTickData, which rebuilds the filter strings and reloads from the first page. Later
 * shows re-register and reload, and hiding, pausing or destroying unregisters.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StFullTickHKOrderAssociatedBrokerNo;
import com.evdevan.comm.service.reportService.stockdata.StFullTickHKOrderAssociatedBrokerNoCount;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSResponseEntryOrders;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockFragmentTradeDelegateBinding;
import com.ixnelia.quotes.databinding.TradeTickDetailSelectLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.StockTradeDelegateAddAdapter;
import com.ixnelia.quotes.quotes.bean.TradeTickSelectBean;
import com.ixnelia.quotes.quotes.utils.TradeDataFilter;
import com.ixnelia.quotes.stock.viewholder.TradeTickerSelectViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpinnerStyle;

public class TradeDelegateAddFragment extends BaseLazyLoadFragment implements TradeTickerSelectViewHolder.OnDialogListener {

    public StockFragmentTradeDelegateBinding binding;
    public ItemBaseInfo baseInfo;

    /**
     * Paging cursor sent with each request; -1 means first page and tells handleOrders to replace
     * rather than append.
     */
    public int pos = -1;
    /**
     * Stays -1 in this class and is passed unchanged on every request.
     */
    public int seqNum = -1;
    /**
     * Initial backing list handed to the adapter in initData; handleOrders later swaps in lists
     * through adapter.setData.
     */
    public Vector orderList = new Vector();
    /**
     * Held per instance; initData sets it from the arguments, and until then it is null.
     */
    public String itemCode;
    /**
     * Set when a page comes back with fewer than 20 rows; while true, load-more only stops the
     * spinner without requesting.
     */
    public boolean noMoreData = false;
    public boolean noDataPending = false; // 刚切换过筛选条件时为true，此时无数据会清空列表
    public boolean scrollPaused; // 滚动配置

    /**
     * Filter strings sent with every request; all stay empty until selectTradeTickData fills them
     * from the dialog.
     */
    public String timeRange = "";
    public String priceRange = "";
    public String volumeRange = "";
    public String amountRange = "";
    public String tradeType = "";
    public String broker = "";

    public float preclose;
    public int lot;
    public Dialog selectDialog;
    public StockTradeDelegateAddAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * True whenever the RecyclerView is not idle; pushes skip redraws while it is set so rows do
     * not jump under the user's finger.
     */
    public boolean userScrolling;
    /**
     * Reference price passed to TradeDataFilter for each pushed tick; 0 until setRefPrice receives
     * a nonzero value.
     */
    public float refPrice = 0;

    public StockSocketManager socketManager;

    public TradeTickerSelectViewHolder selectViewHolder = null;
    public TradeTickSelectBean selectBean;

    @Override
    public void initView(Bundle saveInstanceState) {

    }

    /**
     * 创建筛选对话框
     */
    public Dialog createSelectDialog(Context context) {
        // The view is inflated without a parent because the dialog takes ownership of it; binding
        // it afterwards gives the view holder typed access to its fields.
        View view = View.inflate(context, R.layout.trade_tick_detail_select_layout, null);
        Dialog dialog = DialogHelper.createFullScreenDialog(context, view);
        TradeTickDetailSelectLayoutBinding selectLayoutBinding = DataBindingUtil.bind(view);
        // Passing this as the listener is what routes the dialog's confirm action to
        // selectTradeTickData.
        selectViewHolder = new TradeTickerSelectViewHolder(getActivity(), context, selectLayoutBinding, false, this);
        selectViewHolder.setData();
        selectLayoutBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return dialog;
    }

    public void setRefPrice(float refPrice) {
        // A zero price is ignored, so once a real reference price is known, a later 0 cannot reset
        // it.
        if (this.refPrice != refPrice && refPrice != 0) {
            this.refPrice = refPrice;
        }
    }

    public void registerAndSubscribe() {
        // The isRegistered guard matters because this method runs from onCreateView,
        // onFirstUserVisible, initData and onUserVisible, and EventBus rejects a second register
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Phase 1 asks the socket for the full-tick order channel of itemCode, which is what
        // produces the pushed events handled below.
        subscribeItem(itemCode, 1);
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getData() {
        // Sends the cursor and all six filter strings; type 1 matches the "1" type the push
        // handler accepts.
        RDSRequestUtils.getInstance().requestEntryOrdersData(itemCode, 1, pos, seqNum, timeRange, priceRange, volumeRange, amountRange, tradeType, broker, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                // Spinners are stopped before the response is inspected, so they also end when the
                // page comes back empty.
                finishRefresh();
                RDSResponseEntryOrders orders = (RDSResponseEntryOrders) response;
                handleOrders(orders);
            }
        });
    }

    private void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    public final void handleOrders(RDSResponseEntryOrders orders) {
        // Empty response: on a first page right after a filter change, the old rows are cleared so
        // they do not look like matches; on an ordinary first-page refresh the current rows stay
        // and the empty view shows only if nothing is listed; an empty load-more changes nothing.
        if (orders == null || orders.stext.getData().getList() == null || orders.stext.getData().getList().size() <= 0) {
            if (noDataPending && pos == -1) {
                adapter.setData(new ArrayList());
                adapter.notifyDataSetChanged();
                showEmptyView(true);
            } else {
                if (pos == -1) {
                    if (adapter.getData().size() == 0) {
                        showEmptyView(true);
                    }
                }
            }
            return;
        }
        RDSResponseEntryOrders.DataBean data = orders.stext.getData();
        int endpos = data.getEndpos();
        int beginpos = data.getBeginpos();
        int lastseqnum = data.getLastseqnum();
        // A page size of 20 is assumed here: for example, 15 rows sets noMoreData, so the next
        // pull-up ends at once.
        if (data.getList().size() < 20) {
            noMoreData = true;
        }
        List<StPushFullTickHKOrder> fullTickHKOrders = RDSResponseEntryOrders.TransformToPushBean(orders);
        if (fullTickHKOrders != null) {
            // Reversed so the newest order comes first, matching pushed rows inserted at index 0.
            Collections.reverse(fullTickHKOrders);
        }

        if (pos == -1) {
            //首次接口赋值
            adapter.setData(fullTickHKOrders);
        } else {
            //加载更多
            List list = adapter.getData();
            // Load-more appends after the existing rows, which are the older end of the list once
            // it is reversed.
            list.addAll(fullTickHKOrders);
            adapter.setData(list);
        }
        pos = data.getLastpos();
        adapter.notifyDataSetChanged();
        showEmptyView(false);
        // The cursor ends as the page's beginpos, and the next load-more sends that value.
        pos = beginpos;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with a Bundle
        // holding baseInfo, preclose and lot.
        baseInfo = bundle.getParcelable("baseInfo");
        preclose = bundle.getFloat("preclose");
        lot = bundle.getInt("lot");
        if (baseInfo != null) {
            itemCode = baseInfo.m_itemcode;
        }
        // Runs after itemCode is read from baseInfo, so this subscription carries the real item
        // code.
        registerAndSubscribe();
        selectDialog = createSelectDialog(context);
        adapter = new StockTradeDelegateAddAdapter(context, baseInfo, orderList, preclose, 1,lot);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
        // The item animator is removed, and with stable ids the frequent full notifies from pushes
        // redraw in place without animating.
        binding.recyclerView.setItemAnimator(null);
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        binding.filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.show();
            }
        });
    }

    private void showEmptyView(boolean show) {

        if (!show) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            // Network type 0 is taken as offline: the fail image and network-error text replace
            // the blank image.
            if (JNetUtil.getNetworkType(context) == 0) {
                binding.emptyView.findViewById(R.id.iv_blank).setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            } else {
                blankImage.setVisibility(View.VISIBLE);
                failImage.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
            }
            // Only the night skin swaps drawables; in day mode the images come from the layout.
            if (BaseConfig.IS_NIGHT_SKIN) {
                blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
                failImage.setImageResource(R.drawable.base_error_no_signal_dark);
            }
        }
    }

    public ImageView blankImage;
    public ImageView failImage;
    public TextView contentText;

    private void initViews() {

        // Background colour is set in code from the skin flag rather than through the binding
        // variable.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.contentLayout.setBackgroundColor(Color.parseColor("#0F141F"));
        } else {
            binding.contentLayout.setBackgroundColor(Color.parseColor("#E8EBF3"));
        }
        // These lookups must run before any showEmptyView call, which is why initViews comes first
        // in onFirstUserVisible.
        blankImage = (ImageView) binding.emptyView.findViewById(R.id.iv_blank);
        failImage = (ImageView) binding.emptyView.findViewById(R.id.iv_fail);
        contentText = (TextView) binding.emptyView.findViewById(R.id.tv_content);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (noMoreData) {
                    finishRefresh();
                    return;
                }
                // Clears the filter-change flag, so an empty page during paging never wipes the
                // list.
                noDataPending = false;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down starts again from the first page, and the resulting response replaces
                // the list.
                pos = -1;
                noMoreData = false;
                noDataPending = false;
                getData();
            }
        });

        binding.scrollSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollPaused = !scrollPaused;
                // Paused shows the start icon; resuming jumps to row 0, where new pushes land.
                if (scrollPaused) {
                    binding.scrollSwitch.setImageResource(R.drawable.scroll_start);
                } else {
                    binding.scrollSwitch.setImageResource(R.drawable.scroll_pause);
                    binding.recyclerView.scrollToPosition(0);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false;
                } else
                    userScrolling = true;
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        // The order matters: initViews finds the empty-view children, initData creates the adapter
        // that handleOrders and the push handlers need, and only then is the first page requested.
        registerAndSubscribe();
        initViews();
        initData();
        initListener();
        pos = -1;
        getData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        registerAndSubscribe();
        // Every return to view reloads the first page, because pushes were not received while the
        // fragment was unregistered.
        pos = -1;
        getData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the full-screen dialog does not outlive the view it was created for.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerAndSubscribe();
        binding = DataBindingUtil.inflate(inflater, R.layout.stock_fragment_trade_delegate, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickOrderEvent(StPushFullTickHKOrder stPushFullTickHKOrder) {
        // Accepts only ticks for this item code and of type "1". The adapter check drops pushes
        // that arrive before initData has run.
        if (adapter != null && stPushFullTickHKOrder != null && TextUtils.equals(stPushFullTickHKOrder.stockCode, itemCode) && TextUtils.equals(stPushFullTickHKOrder.type, "1")) {
            List datas = adapter.getData();
            StPushFullTickHKOrder tickHKOrder = stPushFullTickHKOrder;
            // selectBean is null until the user applies a filter; TradeDataFilter decides what
            // that means for matching.
            boolean filterSuccess = TradeDataFilter.INSTANCE.filterOrderTickData(tickHKOrder, refPrice, selectBean);
            if (filterSuccess) {
                // The newest tick goes on top, in line with the reversed first page.
                datas.add(0, tickHKOrder);
                if (binding.emptyView.getVisibility() == View.VISIBLE) {
                    binding.emptyView.setVisibility(View.GONE);
                }
                // While paused or scrolling, the row is still inserted but no notify is sent, so
                // the visible list does not move.
                if (!scrollPaused&&!userScrolling) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickOrderBrokerNoEvent(StFullTickHKOrderAssociatedBrokerNoCount tickHKOrderAssociatedBrokerNoCount) {
        if (adapter != null && tickHKOrderAssociatedBrokerNoCount != null && tickHKOrderAssociatedBrokerNoCount.list != null) {
            if (TextUtils.equals(tickHKOrderAssociatedBrokerNoCount.stockCode, itemCode)) {
                List<StFullTickHKOrderAssociatedBrokerNo> brokerNoCountData = tickHKOrderAssociatedBrokerNoCount.list;
                List orders = adapter.getData();
                // Each broker entry updates the first listed order with the same orderID and then
                // stops; orders not yet listed are skipped. The cost is broker entries times rows.
                for (int i = 0; i < brokerNoCountData.size(); i++) {
                    StFullTickHKOrderAssociatedBrokerNo info = brokerNoCountData.get(i);
                    long orderID = info.orderID;
                    int brokerNo = info.sBrokerNo;
                    for (int j = 0; j < orders.size(); j++) {
                        StPushFullTickHKOrder order = (StPushFullTickHKOrder) orders.get(j);
                        if (orderID == ((StPushFullTickHKOrder) orders.get(j)).orderID) {
                            order.brokerCode = brokerNo;
                            if (!scrollPaused&&!userScrolling) {
                                // The order is passed as the payload, so the adapter can bind just
                                // that row.
                                adapter.notifyItemChanged(j, order);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void selectTradeTickData(TradeTickSelectBean selectBean) {
        this.selectBean = selectBean;
        // With start and end times of 9:30 and 16:00, for example, this gives "9:30-16:00"; any
        // nonzero advanced-setting type sends no time range.
        timeRange = selectBean.getStartTime()+"-"+selectBean.getEndTime();
        if(selectBean.getSeniorSettingType()!=0){
            timeRange = "";
        }
        priceRange = selectBean.getMinPrice()+"-"+selectBean.getMaxPrice();
        volumeRange = selectBean.getMinCjl()+"-"+selectBean.getMaxCjl();
        amountRange = selectBean.getMinCje()+"-"+selectBean.getMaxCje();
        tradeType = selectBean.getTradeType();
        broker = selectBean.getBroker();
        if(selectDialog!=null){
            if(selectViewHolder!=null){
                // The soft keyboard is closed before the dialog is dismissed.
                selectViewHolder.closekeywork();
            }
            selectDialog.dismiss();
        }
        pos = -1;
        noMoreData = false;
        // Marks a filter change, so an empty first page clears the old rows instead of leaving
        // unfiltered ones on screen.
        noDataPending = true;
        getData();
    }

    private void subscribeItem(String code, int phase) {
        if (socketManager == null) {
            // The socket manager is fetched lazily, because registerAndSubscribe can run from
            // onCreateView before any other setup.
            socketManager = StockSocketManager.getInstance(context);
        }
        socketManager.requestItemChannel(code, phase, StockSocketManager.ITEM_CHANNEL_FULL_TICK_HK_ORDERS);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pushes stop reaching the fragment while it is paused; onUserVisible registers again and
        // reloads.
        unregisterEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
