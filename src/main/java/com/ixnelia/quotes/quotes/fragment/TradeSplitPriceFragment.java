/*
 * Shows a stock's price-split trade statistics in a pull-to-refresh list, with a state view for an
 * empty list or no network. The arguments supply baseInfo and lot. getData asks
 * StockDetailDataRepository for the statistics, and its callback hands them to showPriceData,
 * which keeps them in priceData and builds or updates StockTradeSplitPriceAdapter. Pushed tick
 * events for the same stock either render the cached priceData again or start a new fetch. A
 * pull-to-refresh fetches data, then a delayed handler message ends the refresh and uses priceData
 * to choose between the list and the empty or offline state view.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.marketSocketService.MarketOpenState;
import com.velverio.market.service.stockSocket.event.StockSocketTradeDetailEvent;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.RDSItemPriceStatisticsDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.adapter.StockTradeSplitPriceAdapter;
import com.ixnelia.quotes.quotes.view.FadeItemAnimator;
import com.ixnelia.quotes.stock.data.detail.StockDetailDataRepository;
import com.ixnelia.quotes.stock.utlis.StockTradeDetailViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SpinnerStyle;

/**
 * Description: split-price trade statistics of a stock
 */

public class TradeSplitPriceFragment extends BaseLazyLoadFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout mainLayout;
    public TextView contentText;
    public ImageView blankImage;
    public ImageView failImage;
    public View lineView;
    public RelativeLayout stateView;

    /**
     * Created on the first complete result and reused afterwards; later results only reach it
     * through updateData.
     */
    public StockTradeSplitPriceAdapter adapter;
    public String stockCode;
    public ItemBaseInfo baseInfo;
    public StockDetailDataRepository repository;
    /**
     * Read from the arguments and passed unchanged to the adapter.
     */
    public int lot;
    /**
     * Latest result given to showPriceData, kept even when incomplete; the handler and the push
     * handler read it to choose between empty state, re-render and refetch.
     */
    public RDSItemPriceStatisticsDataBean priceData;
    /**
     * Posted by onRefresh and removed again in onDestroyView.
     */
    public final int refreshMessageId = 1;
    /**
     * Only refreshMessageId is handled, and it ends the spinner first, so a refresh always
     * finishes after the delay even if the fetch failed or is still pending.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refreshMessageId:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }

                    // An empty list counts as no data here, although showPriceData still passes an
                    // empty list to the adapter.
                    if (priceData == null
                            || priceData.getStext() == null
                            || priceData.getStext().getData() == null
                            || priceData.getStext().getData().getList() == null
                            || priceData.getStext().getData().getList().size() == 0) {
                        updateStateView(true);
                        return;
                    }

                    updateStateView(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called only from the handler, so the state view is recalculated after a pull-to-refresh, not
     * after each fetch. Network type 0 gets the failure image and network-error text; any other
     * value gets the blank image and no-data text.
     */
    private void updateStateView(boolean isShow) {
        if (stateView != null) {
            if (isShow) {
                stateView.setVisibility(View.VISIBLE);
                int netWorkState = JNetUtil.getNetworkType(context);
                if (netWorkState == 0) {
                    blankImage.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(LanguageTransferUtils
                            .getInstance(MarketApplication.baseContext)
                            .BASE_NET_WORK_ERROR3);
                } else {
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(LanguageTransferUtils
                            .getInstance(MarketApplication.baseContext)
                            .BASE_LOAD_DATA_NO_DATA4);
                }
                // In night skin both drawables switch to their dark versions, whichever one is
                // visible; in day skin the layout's own images stay.
                if (BaseConfig.IS_NIGHT_SKIN) {
                    blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
                    failImage.setImageResource(R.drawable.base_error_no_signal_dark);
                }
            } else {
                stateView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView(Bundle b) {
        View v = setContentView(R.layout.stock_fragment_splitprice_detail);
        repository = new StockDetailDataRepository();
        initViews(v);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        // Without a network the failure view shows at once, instead of waiting for a refresh to
        // reach updateStateView.
        if (JNetUtil.getNetworkType(context) == 0) {
            stateView.setVisibility(View.VISIBLE);
            blankImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(LanguageTransferUtils
                    .getInstance(MarketApplication.baseContext)
                    .BASE_NET_WORK_ERROR3);
        }
    }

    /**
     * Precondition: the fragment was created with arguments. A missing "lot" reads as 0. Without
     * baseInfo, stockCode stays null.
     */
    private void initData() {
        Bundle bundle = getArguments();
        baseInfo = bundle.getParcelable("baseInfo");
        lot = bundle.getInt("lot");
        if (baseInfo != null) {
            stockCode = baseInfo.m_itemcode;
        }
    }

    /**
     * Finds views through mContentView rather than the view argument, then sets up the list, the
     * refresh header and footer and the refresh listener; it also registers for events, reads the
     * arguments and requests the first data.
     */
    private void initViews(View view) {
        refreshLayout = (SmartRefreshLayout) mContentView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        mainLayout = (LinearLayout) mContentView.findViewById(R.id.ll_main);
        stateView = (RelativeLayout) mContentView.findViewById(R.id.stateView);
        lineView = mContentView.findViewById(R.id.line);
        blankImage = mContentView.findViewById(R.id.iv_blank);
        failImage = mContentView.findViewById(R.id.iv_fail);
        contentText = mContentView.findViewById(R.id.tv_content);
        // The divider colour follows the skin chosen in BaseConfig.
        if (BaseConfig.IS_NIGHT_SKIN) {
            lineView.setBackgroundColor(Color.parseColor("#0F141F"));
        } else {
            lineView.setBackgroundColor(Color.parseColor("#E8EBF3"));
        }
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Only pull-down refresh is enabled, which is why onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));

        RecyclerView.ItemAnimator animator = new FadeItemAnimator();
        animator.setMoveDuration(150);

        recyclerView.setItemAnimator(animator);

        refreshLayout.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // getData returns before the data arrives; the delayed message, not the callback,
                // ends the refresh.
                getData();
                //延时3秒后结束刷新
                handler.sendEmptyMessageDelayed(refreshMessageId, 3000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are read before getData so that stockCode and baseInfo are set for the
        // request.
        initData();
        getData();

        if (JNetUtil.getNetworkType(context) == 0) {
            stateView.setVisibility(View.VISIBLE);
            blankImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(LanguageTransferUtils
                    .getInstance(MarketApplication.baseContext)
                    .BASE_NET_WORK_ERROR3);
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    /**
     * Creates the repository if it is missing, then requests data for stockCode and baseInfo. Only
     * onSuccess is overridden, so nothing here reacts to a failed request and priceData keeps its
     * last value.
     */
    public void getData() {
        if (repository == null) {
            repository = new StockDetailDataRepository();
        }
        repository.getFenJiaData(stockCode, baseInfo, new BaseRDSCallBack<RDSItemPriceStatisticsDataBean>() {
            @Override
            public void onSuccess(RDSItemPriceStatisticsDataBean rdsItemPriceStatisticsDataBean) {
                showPriceData(context, rdsItemPriceStatisticsDataBean);
            }
        });
    }

    public void showPriceData(Context context, RDSItemPriceStatisticsDataBean result) {
        // Stored before the checks, so a null or incomplete result replaces the cached data and
        // the next handler message shows the empty state.
        priceData = result;
        if (priceData == null
                || priceData.getStext() == null
                || priceData.getStext().getData() == null
                || priceData.getStext().getData().getList() == null) {
            return;
        }
        // The max value is computed again from the whole result on every call and handed to the
        // adapter together with the data.
        int maxValue = StockTradeDetailViewUtils.INSTANCE.getFenJiaMaxValue(result);
        if (adapter == null) {
            // The previous close is fixed when the adapter is built and later updates keep it;
            // baseInfo must be non-null at this point.
            float preClose = baseInfo.m_prevclose;
            // US stocks other than options take their previous close from MarketOpenState, given
            // m_prevclose, m_zxj and baseInfo; all other stocks use m_prevclose directly.
            if (ReportBase.isUS(stockCode) && !ReportBase.isUSOption(baseInfo)) {
                preClose = MarketOpenState.INSTANCE.getUSPreCloseByState(baseInfo.m_prevclose, baseInfo.m_zxj, baseInfo);
            }

            adapter = new StockTradeSplitPriceAdapter(context, priceData, maxValue, preClose, baseInfo.m_itemcode, lot);
            // If the list view is missing, the adapter is still kept, and later results only
            // update it.
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        } else {
            adapter.updateData(priceData, maxValue);
        }
    }

    //————————————————————————————————————— pushDetail update logic start ————————————————————

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeDetailReceive(final StockSocketTradeDetailEvent event) {
        //接收明细
        if (event.receiveType == 1000300) {
            // Runs on the main thread for events of receive type 1000300 whose code equals
            // stockCode; TextUtils.equals lets a null stockCode match only a null event code.
            if (TextUtils.equals(event.stockCode, stockCode)) {
                final TradeTick tickData = event.tradeTick;
                if (tickData == null) {
                    return;
                }
                LogUtils.d("接收明细" + event.receiveType + "股票代码" + event.stockCode);
                //填入数据
                if (priceData != null
                        && priceData.getStext() != null
                        && priceData.getStext().getData() != null
                        && priceData.getStext().getData().getList() != null) {
                    // When the helper reports that the tick needs no added price, a full fetch
                    // runs instead. Otherwise the cached priceData is rendered again, with its max
                    // value recomputed, without a network request.
                    boolean needAddPrice = StockTradeDetailViewUtils.INSTANCE.isPushTickNeedAddFenJia
                            (tickData, priceData);
                    if (!needAddPrice) {
                        getData();
                        return;
                    }
                    showPriceData(context, priceData);

                } else {
                    // With no usable cached data, every matching tick starts a full fetch.
                    getData();
                }
            }
        }
    }

    //——————————————————————————————————————— pushDetail update logic end ——————————————————————————

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending refresh message so that handleMessage does not touch the views of a
        // destroyed layout.
        handler.removeMessages(refreshMessageId);
    }
}
