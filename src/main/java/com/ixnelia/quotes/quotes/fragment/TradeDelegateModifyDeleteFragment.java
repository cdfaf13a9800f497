/*
 * Shows a live, newest-first list of one stock's order records inside a pull-to-refresh list.
 * Pages come from an RDS request and come back through handleEntryOrders. Live records of type 2
 * or 3 and broker-number updates arrive as EventBus events on the main thread. startPos holds the
 * paging state: -1 asks for the newest page and makes the reply replace the list, while any other
 * value appends the reply as older rows. While scrollPaused or userScrolling is set, incoming
 * pushes still change the adapter's data but skip notifying it. The list is redrawn when the user
 * resumes or scrolling goes idle.
 */
package com.ixnelia.quotes.quotes.fragment;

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
import com.ixnelia.quotes.databinding.StockFragmentTradeDelegateModifydelBinding;
import com.ixnelia.quotes.quotes.adapter.StockTradeDelegateModifyDelAdapter;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpinnerStyle;

public class TradeDelegateModifyDeleteFragment extends BaseLazyLoadFragment {
    /**
     * Created in onCreateView. Every view access goes through it, so none of the setup methods may
     * run before the view exists.
     */
    public StockFragmentTradeDelegateModifydelBinding binding;

    /**
     * Held per instance and set in initData. It decides which stock's pushes pass the stockCode
     * filters below.
     */
    public ItemBaseInfo baseInfo;// 数据
    /**
     * Stays null when the arguments carry no baseInfo. It is passed to the socket request and the
     * page request, and it is compared against every push.
     */
    public String stockCode;// 股票代码

    /**
     * Static, so it is shared by all instances, and the last initData to run sets it for every one
     * of them.
     */
    public static float preClose;// 昨收
    /**
     * Read from the "lot" argument and passed to the adapter.
     */
    public int lot;//每手股数

    public StockTradeDelegateModifyDelAdapter adapter;

    public LinearLayoutManager layoutManager;
    public ImageView blankImage;//数据为空时的图片
    public ImageView failImage;//加载失败时的图片
    public TextView contentText;//数据为空时、加载失败时 显示的文案


    public int startPos = -1;// 开始位置 -1 最新数据 用于判断是否是请求的最新数据 然后进行推送

    /**
     * Sent as the end bound of each page request. Pull-to-refresh and becoming visible again reset
     * it to -1.
     */
    public int endPos = -1;// 结束位置
    /**
     * Set when a page has fewer than 20 rows. Load-more then only stops the spinner. Refresh and
     * becoming visible clear it.
     */
    public boolean noMoreData = false;// 是否还有更多数据

    public StockSocketManager socketManager;
    /**
     * scrollPaused is toggled by the ivScroll button, and userScrolling is true while the list is
     * not idle. Either one stops push handlers from notifying the adapter.
     */
    public boolean scrollPaused, userScrolling;

    public long lastUpdateTime = 0L;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.stock_fragment_trade_delegate_modifydel, container, false);
        // Hands the night-skin flag to the layout's data binding.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that no pushes reach this fragment after it is destroyed.
        unsubscribeEvents();
    }

    @Override
    public void onFirstUserVisible() {
        // Order matters: initData creates the adapter that the listeners and the page callback
        // use, and startPos is set to -1 so the first reply replaces the list.
        initData();
        initViews();
        initListener();
        startPos = -1;
        getData();
    }

    /**
     * 实际页面显示的时候 初始化数据
     */
    private void initData() {
        Bundle bundle = getArguments();
        // Assumes the fragment was created with arguments; getArguments() returning null would
        // throw here.
        baseInfo = bundle.getParcelable("baseInfo");
        preClose = bundle.getFloat("preclose");
        lot = bundle.getInt("lot");
        if (baseInfo != null) {
            stockCode = baseInfo.m_itemcode;
        }
        // Registers for pushes before the adapter exists, so pushes are only safe to handle once
        // this method finishes.
        subscribeAndRequest();
        adapter = new StockTradeDelegateModifyDelAdapter(context, baseInfo, lot);
        adapter.setBasePrice(preClose);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 下拉刷新 & 上拉加载
        binding.refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
        // With no item animator, notifyItemChanged updates a row without a change animation.
        binding.recyclerView.setItemAnimator(null);

        // Stable ids depend on the adapter's getItemId.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        binding.ivScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollPaused = !scrollPaused;
                // While paused, pushes are still prepended but not shown. Unpausing redraws
                // everything and jumps to row 0, where the newest rows sit.
                if (scrollPaused) {
                    binding.ivScroll.setImageResource(R.drawable.scroll_start);
                } else {
                    binding.ivScroll.setImageResource(R.drawable.scroll_pause);
                    adapter.notifyDataSetChanged();
                    binding.recyclerView.scrollToPosition(0);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Going idle flushes every change that arrived during the scroll, unless the
                // button has paused updates.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false;
                    if (!scrollPaused) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    userScrolling = true;
                }
            }
        });
    }

    private void initViews() {
        //初始化 当没有数据时的占位图
        blankImage = binding.emptyLayout.findViewById(R.id.iv_blank);
        failImage = binding.emptyLayout.findViewById(R.id.iv_fail);
        contentText = binding.emptyLayout.findViewById(R.id.tv_content);
        if (BaseConfig.IS_NIGHT_SKIN) {//当前夜间模式
            binding.titleLayout.setBackgroundColor(Color.parseColor("#0F141F"));
        } else {//当前日间模式
            binding.titleLayout.setBackgroundColor(Color.parseColor("#E8EBF3"));
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last page has already been seen, this only ends the load-more spinner,
                // with no request.
                if (noMoreData) {
                    finishRefresh();
                } else
                    getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets paging, so the reply replaces the list instead of
                // appending to it.
                startPos = -1;
                endPos = -1;
                noMoreData = false;
                getData();
            }
        });

    }

    private void getData() {
        // finishRefresh runs first, so the spinner stops even when the reply has no rows. The
        // response is cast to RDSResponseEntryOrders with no type check.
        RDSRequestUtils.getInstance().requestEntryOrdersData(stockCode, 101, startPos, endPos, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                finishRefresh();
                RDSResponseEntryOrders entryOrders = (RDSResponseEntryOrders) response;
                handleEntryOrders(entryOrders);
            }
        });
    }


    /**
     * 发送监听
     */
    public void subscribeAndRequest() {
        // Guarded because this runs on every visibility change, and greenrobot EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestChannel(stockCode, 1);//请求201订阅
    }

    /**
     * 取消订阅
     */
    public void unsubscribeEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收推送的委托单经纪商编号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickOrderBrokerNoEvent(StFullTickHKOrderAssociatedBrokerNoCount entity) {
        // Drops updates for other stocks. If both stockCode values are null, TextUtils.equals
        // treats them as equal.
        if (entity == null || entity.list == null || !TextUtils.equals(entity.stockCode, stockCode)) {
            return;
        }

        List<StFullTickHKOrderAssociatedBrokerNo> list = entity.list;
        List<StPushFullTickHKOrder> data = adapter.getData();
        // 按委托单号设置经纪商编号
        for (int i = 0; i < list.size(); i++) {
            StFullTickHKOrderAssociatedBrokerNo fullTickHKOrderAssociatedBrokerNo = list.get(i);
            long orderID = fullTickHKOrderAssociatedBrokerNo.orderID;
            int sBrokerNo = fullTickHKOrderAssociatedBrokerNo.sBrokerNo;
            for (int j = 0; j < data.size(); j++) {
                StPushFullTickHKOrder st = data.get(j);
                if (orderID == st.orderID) {
                    st.brokerCode = sBrokerNo;
                    // When updates are paused, the row still gets its broker code, and it appears
                    // at the next full redraw.
                    if (!scrollPaused && !userScrolling) {
                        adapter.notifyItemChanged(j, st);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 接收推送的逐笔委托（类型 2、3）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickOrderEvent(StPushFullTickHKOrder entity) {
        // Accepts only pushes for this stock whose type is "2" or "3".
        if (entity == null || !TextUtils.equals(entity.stockCode, stockCode) ||
                !(TextUtils.equals(entity.type, "2") || TextUtils.equals(entity.type, "3"))) {
            return;
        }
        // A live row arrived, so the empty placeholder is hidden.
        if (binding.emptyLayout.getVisibility() == View.VISIBLE) {
            binding.emptyLayout.setVisibility(View.GONE);
        }

        // Inserted at index 0, so live rows sit at the top, above any paged rows.
        adapter.getData().add(0, entity);
        if (!scrollPaused && !userScrolling) {
            adapter.notifyDataSetChanged();
        }
    }

    private void requestChannel(String stockCode, int type) {
        // Fetched lazily and kept for later calls.
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(context);
        }
        socketManager.requestItemChannel(stockCode, type, StockSocketManager.ITEM_CHANNEL_FULL_TICK_HK_ORDERS);

    }

    private void handleEntryOrders(RDSResponseEntryOrders rsp) {
        // A reply with no rows goes to the else branch. rsp.stext and its data are assumed to be
        // non-null.
        if (rsp != null && rsp.stext.getData().getList() != null && rsp.stext.getData().getList().size() > 0) {
            RDSResponseEntryOrders.DataBean data = rsp.stext.getData();
            int beginPos = data.getBeginpos();
            int lastPos = data.getLastpos();
            int endPos = data.getEndpos();
            // A short page marks the end. For example, a page of 12 rows sets noMoreData, so the
            // next load-more sends no request.
            if (data.getList().size() < 20) {
                noMoreData = true;
            }

            List<StPushFullTickHKOrder> items = RDSResponseEntryOrders.TransformToPushBean(rsp);
            // The page is reversed before use, so its last row lands at the top.
            Collections.reverse(items);

            // startPos of -1 means this is the newest page, which replaces the list. Any other
            // value means an older page, which is appended at the bottom.
            if (startPos == -1) {
                adapter.setData(items);
            } else {
                List<StPushFullTickHKOrder> data1 = adapter.getData();
                data1.addAll(items);
                adapter.setData(data1);
            }
            adapter.notifyDataSetChanged();
            showEmptyState(false);
            //下次分页加载用另一个字段作为起始点
            startPos = beginPos;
        } else {
            // The empty state shows only when the newest page is empty and nothing is displayed.
            // An empty later page leaves the rows as they are.
            if (startPos == -1 && adapter.getData().size() == 0) {
                showEmptyState(true);
            }
        }
    }

    private void showEmptyState(boolean showEmpty) {
        if (!showEmpty) {
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            // A network type of 0 shows the failure image and the network-error text. Any other
            // value shows the blank image and the no-data text.
            if (JNetUtil.getNetworkType(context) == 0) {//无网络
                binding.emptyLayout.findViewById(R.id.iv_blank).setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            } else {
                blankImage.setVisibility(View.VISIBLE);
                failImage.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
            }
            // Dark images are set only in night skin. In day skin the images come from the layout.
            if (BaseConfig.IS_NIGHT_SKIN) {
                blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
                failImage.setImageResource(R.drawable.base_error_no_signal_dark);
            }
        }
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        // Ends both spinners, because the callback cannot tell whether a refresh or a load-more
        // started the request.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Registers again after onPause and reloads the newest page with paging reset.
        subscribeAndRequest();
        startPos = -1;
        endPos = -1;
        noMoreData = false;
        getData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Runs the same registration and channel request even when the page is hidden.
        subscribeAndRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pushes while paused. onUserVisible and onUserInvisible register again.
        unsubscribeEvents();
    }
}
