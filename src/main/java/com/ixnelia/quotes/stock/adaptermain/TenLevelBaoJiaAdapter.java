/*
 * Puts the stock's buy and sell order book into a list as a single item and passes quote data to
 * the BuySellPanHolder that draws it. The book and its holder are created only when RecyclerView
 * creates the item's view. Until then, setLevel and setReport keep their values in fields, and
 * attachBaoJiaView replays them onto the new holder. Other calls that forward to the holder are
 * dropped while no holder exists.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.ixnelia.quotes.R;

import unnamed.AppConfig;
import unnamed.BuySellPanHolder;
import unnamed.OffsetLayoutHelper;

//10档买卖盘
public class TenLevelBaoJiaAdapter extends DelegateAdapter.Adapter<TenLevelBaoJiaAdapter.ViewHolder> {
    public Context context;
    public Fragment fragment;
    /**
     * Taken from the fragment when the adapter is built, so the fragment must already be attached
     * to an activity, or requireActivity throws.
     */
    public final Activity activity;
    public ItemBaseInfo stockInfo;
    public View baoJiaView;
    public BuySellPanHolder baoJiaPresenter;
    /**
     * Stays 0 until setLevel is called; attachBaoJiaView passes on whatever value it holds.
     */
    public int level; //档位数量
    public ItemReport report;


    public TenLevelBaoJiaAdapter(Fragment fragment, Context context, ItemBaseInfo stockInfo) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
        this.context = context;
        this.stockInfo = stockInfo;
    }

    /**
     * View.inflate with a non-null root adds the layout to the container and returns the container
     * itself, so baoJiaView points at linearContainer. Each call builds a new holder and replaces
     * any earlier one held by this adapter.
     */
    public final void attachBaoJiaView(LinearLayout linearContainer) {
        baoJiaView = View.inflate(context, R.layout.market_view_stock_baojia, linearContainer);
        linearContainer.setVisibility(View.VISIBLE);
        // 绑定10档买卖盘的view
        baoJiaPresenter = new BuySellPanHolder(context, fragment, stockInfo);
        baoJiaPresenter.initWithActivity(activity, linearContainer); //10档买卖盘 初始化
        baoJiaPresenter.setAnPanLevel(level);
        if(AppConfig.isNightSkin){
            linearContainer.setBackgroundColor(context.getResources().getColor(R.color.night_base_bg));
        }
        // The replay always passes true for isHK, whatever was given to the last setReport.
        if(null!=report){ //有报价数据的时候，填充买卖盘的数据
            baoJiaPresenter.fillReport(report,true);
        }

        // The reset runs after the report is filled, so for these stocks and for US stocks the
        // book ends in its reset state even when a report was stored.
        if(MarketDataAuthorityControl.isNoOpenAMarket_Brokers(stockInfo.m_itemcode) ||
                MarketDataAuthorityControl.isConnectRDS(stockInfo.m_itemcode)) {
            // 没有开A股的经纪ID，买卖盘状态恢复默认初始态 连接RDS的用户 买卖盘状态恢复默认初始态
            baoJiaPresenter.resetBuySellData();
        }else if(ReportBase.isUS(stockInfo.m_itemcode)) {
            baoJiaPresenter.resetBuySellData();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_adapter_buyselldang, parent, false);
        ViewHolder holder = new ViewHolder(view);
        attachBaoJiaView(holder.container);
        return holder;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Differs from the 20 used by the Morgan web view adapter, so RecyclerView never reuses one
     * adapter's holder for the other.
     */
    @Override
    public int getItemViewType(int position) {
        return 40;
    }

    /**
     * 设置十档买卖盘的档位数量
     * @param level
     */
    public void setLevel(int level) {
        this.level = level;
        if (null != baoJiaPresenter) {
            baoJiaPresenter.setAnPanLevel(this.level);
        }
    }

    /**
     * 设置停牌
     * @param flag
     */
    public void setShowFlag(boolean flag) {
        if(null!=baoJiaPresenter) {
            baoJiaPresenter.setSuspendFlag(flag);
        }
    }

    public void updateStockInfo(int adapterPosition, ItemBaseInfo info) {
        if(null!=baoJiaPresenter) {
            baoJiaPresenter.bindItemInfo(info);
        }
    }

    /**
     * 设置价差
     * @param type
     */
    public void setStockCode(String type) {
        stockInfo.spreadtype = type; // a book made later (attachBaoJiaView) takes it from the stock
        if(null!=baoJiaPresenter) {
            baoJiaPresenter.setSpreadType(type);
        }
    }

    /**
     * The report is stored first so that a book created later can show it; an existing book is
     * filled at once.
     */
    public void setReport(ItemReport report,boolean isHK){
        this.report = report;
        if(null!=baoJiaPresenter) {
            baoJiaPresenter.fillReport(this.report,isHK);
        }
    }

    /**
     * Unlike a report, a push is not stored, so pushes that arrive before the book exists are
     * lost.
     */
    public void pushBuySell(BuySellPushBeanInfo info, boolean isHK){
        if (null != baoJiaPresenter) {
            baoJiaPresenter.onFullTickPush(info);
        }
    }

    //美股盘口
    public void onUsSnapshot(USPanHouSnapshotItemBean bean) {
        // Status "T" ignores the snapshot. "E" pushes it without refreshing the titles. Any other
        // status pushes it and then refreshes the titles and block height.
        String usMarketStatus = StockUtil.getUSMarketStatus();
        if (!usMarketStatus.equals("T") && !usMarketStatus.equals("E")) {
            pushUsSnapshot(bean);
            refreshBook();
        } else if (usMarketStatus.equals("E")) {
            pushUsSnapshot(bean);
        }
    }

    public void pushUsSnapshot(USPanHouSnapshotItemBean bean){
         if(null!=baoJiaPresenter){
             baoJiaPresenter.updateFromSnapshot(bean);
         }
    }

    /**
     * 美股盘口异常  恢复默认
     */
    public void resetBook() {
        // Calls the same holder method as unregister.
        if (null != baoJiaPresenter) {
            baoJiaPresenter.requestQuoteChannels();
        }
    }

    //重置美股十档盘口block高度和title标题
    public void refreshBook() {
        if (null != baoJiaPresenter) {
            baoJiaPresenter.updateUsPanTitles();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OffsetLayoutHelper();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linear_container);
        }
    }

    /**
     * The page's list scrolls (true) or rests (false): while it scrolls the book only stores its
     * pushes, and draws them once it rests.
     */
    public void setScrolling(boolean scrolling) {
        // setScrolling, onViewAttachedToWindow and onViewDetachedFromWindow all set the same
        // active state, so the last of them to be called decides whether pushes are drawn.
        if (null != baoJiaPresenter) {
            baoJiaPresenter.setActive(!scrolling);
        }
    }

    /** The page leaves the stock: the book's full-tick channels (200, 201) are given up. */
    public void unregister() {
        if (null != baoJiaPresenter) {
            baoJiaPresenter.requestQuoteChannels();
        }
    }

    /**
     * This takes no holder argument, so it does not override RecyclerView's callback. The page
     * must call it, and onViewDetachedFromWindow, itself.
     */
    public void onViewAttachedToWindow() {
        if (null != baoJiaPresenter) {
            baoJiaPresenter.setActive(true);
        }
    }

    public void onViewDetachedFromWindow() {
        if (null != baoJiaPresenter) {
            baoJiaPresenter.setActive(false);
        }
    }
}
