/*
 * Shows a market's other sections as a three-column grid of entries grouped under full-width
 * headers, and opens a detail screen when an entry is tapped. loadMarketData sends the request
 * through MarketFlowService; on success bindSections turns each section into a header item and its
 * entries into child items linked to it, then hands the shared items list to the adapter. A load
 * runs on the first and every later user visibility, on pull-to-refresh, and 500 ms after a login
 * event. EventBus registration follows visibility: it is added in initView and onVisibleLoad and
 * dropped when the page becomes invisible or its view is destroyed.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.LoginSuccessEvent;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.reportService.request.RequestMarketHeadPage;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.portfolio.adapter.FlexibleItemEditAdapter;
import com.velverio.market.module.portfolio.adapter.MarketOtherHeaderItem;
import com.velverio.market.module.portfolio.adapter.MarketOtherItem;
import com.velverio.market.service.market.response.ResponseMarketOther;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.HKEXFuturesActivity;
import com.ixnelia.quotes.quotes.activity.MarketOtherRankActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlexibleEditItem;
import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.RefreshViewHolder;

/**
 * 市场其他板块列表，按分组展示各板块入口
 */
public class MarketListOtherFragment extends LazyFragment implements FlexibleAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Same list object the adapter was built with; refresh and bindSections clear it, and
     * bindSections refills it, so it always holds child entries only.
     */
    public List items = new ArrayList<>();
    public FlexibleItemEditAdapter adapter;
    /**
     * Stays null until onFirstUserVisible calls initData, so requests sent earlier carry no market
     * code.
     */
    public String marketCode;
    public boolean isSkinDark;
    /**
     * Raw list from the last bound response; each element is cast to SectionsBean when read.
     */
    public java.util.List sections;
    /**
     * Last success payload; each success replaces it, even with null.
     */
    public ResponseMarketOther.DataBean data;

    /**
     * The "marketcode" key must match the one initData reads back.
     */
    public static MarketListOtherFragment newInstance(String marketCode) {
        Bundle args = new Bundle();
        args.putString("marketcode", marketCode);
        MarketListOtherFragment fragment = new MarketListOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void changeViewSkin(boolean isSkinDark) {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(refreshLayout, isSkinDark);
    }


    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            marketCode = bundle.getString("marketcode");
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_fragment_list_other, null);

        // EventBus rejects registering the same subscriber twice, and onVisibleLoad registers too,
        // so both places check first.
        if(false == EventBus.getDefault().isRegistered(MarketListOtherFragment.this)) {
            EventBus.getDefault().register(MarketListOtherFragment.this);
        }

        // Takes the current global skin flag as the starting skin.
        isSkinDark = MarketTabConfig.isNightSkin;

        refreshLayout = view.findViewById(R.id.bga_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout.setRefreshViewHolder(new RefreshViewHolder(context, false));
        refreshLayout.setDelegate(this);
        adapter = new FlexibleItemEditAdapter(items, this);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true); //Size of RV will not change
        // Turns off dragging and swiping; headers are shown from the start, so sections appear
        // with their titles as soon as data is bound.
        adapter.setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(false)
                .setUnlinkAllItemsOnRemoveHeaders(true)
                .setDisplayHeadersAtStartUp(true).showAllHeaders();

        changeViewSkin(isSkinDark);
        setContentView(view);
    }


    @Override
    public void onFirstUserVisible() {
        // Must run before onVisibleLoad so the first request carries the market code.
        initData();

        handler.sendEmptyMessageDelayed(11, 1000);

        onVisibleLoad();

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Empties the shared list first; loadMarketData rebuilds it if the response has data.
        items.clear();
        loadMarketData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more, since one response holds every section.
        return false;
    }



    @Override
    public void changeSkinEvent() {
        super.changeSkinEvent();
        // Reuses the event handler with a null event; onChangeSkinEvent reads the global flag and
        // ignores its argument.
        onChangeSkinEvent(null);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();

        // Dropping the subscription while hidden stops login events from starting reloads
        // off-screen.
        onInvisibleUnregister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending messages and any delayed reload posted by onLoginSuccessEvent so they
        // cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        onInvisibleUnregister();
    }






    /**
     * Static accessors on an explicit instance; the request callback uses them to reach this
     * fragment's fields.
     */
    public static BGARefreshLayout getRefreshLayout(MarketListOtherFragment c){
        return c.refreshLayout;
    }
    public static void setData(MarketListOtherFragment c,ResponseMarketOther.DataBean data){
        c.data = data;
    }
    public static ResponseMarketOther.DataBean getData(MarketListOtherFragment c){
        return c.data;
    }

    public static void bindData(MarketListOtherFragment c, ResponseMarketOther.DataBean data){
        c.bindSections(data);
    }

    public static void reloadData(MarketListOtherFragment c){
        c.loadMarketData();
    }

    public static FlexibleItemEditAdapter getAdapter(MarketListOtherFragment c){
        return c.adapter;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };



    /**
     * 创建网格布局管理器：每行3列，分组头占满一行
     */
    public GridLayoutManager createLayoutManager() {
        GridLayoutManager lm = new SmoothScrollGridLayoutManager(getActivity(), 3);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all 3 spans and entries take 1. For example, a section with 4
                // entries fills a header row, a row of 3 and a row of 1.
                FlexibleEditItem item = getAdapter(MarketListOtherFragment.this).getItem(position);
                return (getAdapter(MarketListOtherFragment.this).isHeader(item)) ? 3 : 1;

            }
        });
        return lm;
    }


    public final void loadMarketData() {
        // Puts the head-page request, keyed by market code, into the session before the index call
        // is made.
        putSession(new RequestMarketHeadPage(marketCode));

        MarketFlowService.getInstance14().getMarketOtherIndex(AccountUtils.getRequestSmart(context), new BaseCallBack<ResponseMarketOther>() {
            @Override
            public void onSuccess(ResponseMarketOther data) {
                // Refreshing ends on both success and failure so the pull indicator always stops.
                MarketListOtherFragment.getRefreshLayout(MarketListOtherFragment.this).endRefreshing();
                MarketListOtherFragment.setData(MarketListOtherFragment.this, data.getData());
                // Binds only a non-null payload; a null payload leaves the list unchanged.
                if (MarketListOtherFragment.getData(MarketListOtherFragment.this) != null) {
                    MarketListOtherFragment.bindData(MarketListOtherFragment.this, MarketListOtherFragment.getData(MarketListOtherFragment.this));
                }
            }
            @Override
            public void onFailure(int errorCode, String message, String traceId) {
                MarketListOtherFragment.getRefreshLayout(MarketListOtherFragment.this).endRefreshing();
            }
        });
    }


    /**
     * Bind sections
     * @param data global data obj
     */
    public final void bindSections(ResponseMarketOther.DataBean data){
        // Clearing before the rebuild keeps repeated binds from duplicating entries.
        items.clear();
        sections = data.getSections();
        for(int i = 0 ; i<sections.size() ; i++){
            ResponseMarketOther.DataBean.SectionsBean section = (ResponseMarketOther.DataBean.SectionsBean) sections.get(i);
            // One header per section, built from its type and titled with its name; only the
            // entries are added to items, and each links back to this header.
            MarketOtherHeaderItem headerItem = new MarketOtherHeaderItem(section.getType(), context);
            headerItem.setTitle(section.getName());
            List<ResponseMarketOther.DataBean.SectionsBean.ListBean> lists = section.getList();
            for(int j = 0 ; j < lists.size() ; j++){
                ResponseMarketOther.DataBean.SectionsBean.ListBean list = lists.get(j);
                MarketOtherItem item = new MarketOtherItem(list.getName(), headerItem, context);
                item.setTitle(list.getName());
                item.setSectionsBean(list);
                items.add(item);
            }
        }
        // Replaces the adapter's data in one step, without animation.
        adapter.updateDataSet(items, false);
    }

    /**
     * 切换皮肤
     */
    public void onChangeSkinEvent(final ChangeSkinEvent event) {
        // Reads the global flag, not the event, so calling it with null works.
        changeViewSkin(MarketTabConfig.isNightSkin);
        // May run before initView has created the adapter.
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    /**
     * 重新登录成功的消息
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent successEvent) {
        LogUtils.d("登录成功通知");
        if (handler != null) {
            // Reload runs 500 ms later on the main thread through the fragment's handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadData(MarketListOtherFragment.this);
                }
            }, 500);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }





    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each time the user sees the page again, it reloads and registers again.
        onVisibleLoad();
    }


    public final void onVisibleLoad() {
        LogUtils.d("MarketListOtherFragment userVisible 显示");
        loadMarketData();

        if(false == EventBus.getDefault().isRegistered(MarketListOtherFragment.this)) {
            EventBus.getDefault().register(MarketListOtherFragment.this);
        }

    }

    public final void onInvisibleUnregister() {
        LogUtils.d("MarketListOtherFragment 页面不可见");

        // Checked first because this runs both on invisibility and on view destruction, so it can
        // run twice in a row.
        if(true == EventBus.getDefault().isRegistered(MarketListOtherFragment.this)) {
            EventBus.getDefault().unregister(MarketListOtherFragment.this);
        }
    }


    @Override
    public boolean onItemClick(final View view, final int position) {
        LogUtils.d(position);
        final FlexibleEditItem flexibleEditItem = adapter.getItem(position);
        // Header taps are ignored; they still return true.
        if (!adapter.isHeader(flexibleEditItem)) {
            MarketOtherItem item = (MarketOtherItem) flexibleEditItem;
            ResponseMarketOther.DataBean.SectionsBean.ListBean sectionsBean = item.getSectionsBean();
            // The tapped entry's header id picks the screen: "lk_CBBC" opens the warrant screen
            // with "EHSI" and 0, "HKEX" opens futures with the entry's block and title, and any
            // other id opens the rank screen with the entry and id.
            String id = item.getHeader().getId();
            if(id.equals("lk_CBBC")){
                com.ixnelia.quotes.quotes.warrant.WarrantCBBCActivity.launch(context, "EHSI", 0);
            }else if(id.equals("HKEX")){
                HKEXFuturesActivity.launch(getContext(), sectionsBean.getBlock(), item.getTitle());
            } else{
                MarketOtherRankActivity.startRankActivity(context, sectionsBean, id);
            }
        }
        // Always reports the click as handled.
        return true;
    }




}
