package com.ixnelia.quotes.quotes.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.adapter.TradeDetailRestoreAdapter;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSResponseFullTickTradeTick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Vector;

/**
 * The "tick restore" tab of the full-tick trade detail (TradeDetailAndRestoreFragment's second page).
 * It stands nowhere in the first commit; its caller gives it the stock, previous close, grey flag
 * and lot. Written from them and from its list, TradeDetailRestoreAdapter: the stock's newest page
 * of full ticks (the market socket's ItemTradeTicks, as TradeDetailFragment asks it) and the
 * pushed ones, each tick marked with the buy and the sell order it belongs to (restore), shown
 * newest on top; the lot is the adapter's share divisor.
 */
public class TradeDetailRestoreFragment extends BaseLazyLoadFragment {
    public ItemBaseInfo baseInfo;
    public float preClose;
    public int grey;
    public int lot;
    public String itemCode;
    /** The stock's full ticks, oldest first. */
    public Vector tickList = new Vector<StPushTradeTick>();
    public RecyclerView recyclerView;
    public TextView emptyText;
    public TradeDetailRestoreAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            baseInfo = bundle.getParcelable("baseInfo");
            preClose = bundle.getFloat("preclose");
            grey = bundle.getInt("grey");
            lot = bundle.getInt("lot");
        }
        if (baseInfo != null) {
            itemCode = baseInfo.m_itemcode;
        }
        FrameLayout root = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new TradeDetailRestoreAdapter(context, tickList, baseInfo, lot);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        emptyText = new TextView(context);
        emptyText.setText(R.string.quotes_restore_empty);
        emptyText.setGravity(Gravity.CENTER);
        root.addView(emptyText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    public void onFirstUserVisible() {
        getData();
    }

    /** The newest page of the stock's full ticks; it replaces the list. */
    private void getData() {
        if (itemCode == null) {
            return;
        }
        RDSRequestUtils.getInstance().requestFullTicksItemTradeTicks(itemCode, -1, -1, "", "", "", "", "", "",
                new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        if (response instanceof RDSResponseFullTickTradeTick) {
                            List<StPushTradeTick> ticks = RDSResponseFullTickTradeTick.TransformToPushBean((RDSResponseFullTickTradeTick) response);
                            tickList.clear();
                            tickList.addAll(ticks);
                            showTicks();
                        }
                    }
                });
    }

    private void showTicks() {
        restore(tickList);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(tickList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickTradeDetail(StPushTradeTick tradeTick) {
        if (adapter != null && tradeTick.code != null && tradeTick.code.equals(itemCode)) {
            tickList.add(tradeTick);
            showTicks();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks each tick (oldest first) with its buy and its sell order: consecutive ticks whose buyer
     * (or seller) is the same broker make one order; a tick without that broker is an order of its own.
     */
    public static void restore(List ticks) {
        mark(ticks, true);
        mark(ticks, false);
    }

    /** The buyer's or the seller's broker of a tick (0: none): the tick's own broker on its active side. */
    private static int broker(StPushTradeTick tick, boolean buy) {
        if (tick.cInOutFlag == 1) {
            return buy ? tick.sBrokerNo : tick.sBrokerNoask;
        }
        if (tick.cInOutFlag == 2) {
            return buy ? tick.sBrokerNobid : tick.sBrokerNo;
        }
        return 0;
    }

    private static void mark(List ticks, boolean buy) {
        int start = 0;
        while (start < ticks.size()) {
            int broker = broker((StPushTradeTick) ticks.get(start), buy);
            int end = start + 1;
            while (broker != 0 && end < ticks.size() && broker((StPushTradeTick) ticks.get(end), buy) == broker) {
                end++;
            }
            long total = 0;
            boolean severalPrices = false;
            float firstPrice = ((StPushTradeTick) ticks.get(start)).fPrice;
            for (int i = start; i < end; i++) {
                StPushTradeTick tick = (StPushTradeTick) ticks.get(i);
                total += tick.nShare;
                severalPrices |= tick.fPrice != firstPrice;
            }
            for (int i = start; i < end; i++) {
                StPushTradeTick tick = (StPushTradeTick) ticks.get(i);
                // the frame: 0 a one-tick order, 1 its oldest tick (shown lowest), 3 its newest, 2 between
                int lineType = end - start == 1 ? 0 : i == start ? 1 : i == end - 1 ? 3 : 2;
                // the order's volume and broker stand on its newest tick
                boolean show = i == end - 1;
                if (buy) {
                    tick.buyLineType = lineType;
                    tick.isShowBuyCombine = show;
                    tick.buyTotalVolume = total;
                    tick.isShowBigBuy = show && severalPrices;
                } else {
                    tick.sellLineType = lineType;
                    tick.isShowSellCombine = show;
                    tick.sellTotalVolume = total;
                    tick.isShowBigSell = show && severalPrices;
                }
            }
            start = end;
        }
    }
}
