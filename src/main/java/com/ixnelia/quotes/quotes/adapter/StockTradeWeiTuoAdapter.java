/*
 * Lists order records cast to StPushFullTickHKOrder, with the same time, price, volume and level
 * columns as the other order list. The direction arrow and the level badge background both come
 * from bitBidAskOrder instead of the order's type. prevClose starts from itemInfo, and
 * setPrevClose and setLotSize rebind all rows when they change state. The list is held by
 * reference, so the owner must notify the adapter after changing it.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;

import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 港股委托
 */
public class StockTradeWeiTuoAdapter extends RecyclerView.Adapter<StockTradeWeiTuoAdapter.ViewHolder> {
    public Context context;
    public List orders ;
    public StockChgStyle chgStyle;
    public ItemBaseInfo itemInfo;
    public float prevClose;

    public StockTradeWeiTuoAdapter(Context context, List orders, ItemBaseInfo itemInfo) {
        super();
        this.context = context;
        this.orders = orders;
        this.itemInfo = itemInfo;
        chgStyle = new StockChgStyle(this.context);
        // itemInfo is dereferenced here, so it must not be null.
        prevClose = this.itemInfo.m_prevclose;
    }


    @Override
    public void onBindViewHolder(StockTradeWeiTuoAdapter.ViewHolder holder, int position) {
        if(position >= orders.size()){
            return;
        }else{
            // Elements must be StPushFullTickHKOrder, or the cast throws.
            StPushFullTickHKOrder order = (StPushFullTickHKOrder) orders.get(position);

            // 时间
            holder.timeView.setText(JDate.getFormatTime(order.time, "HH:mm"));
            // 涨跌
            float diff = order.fPrice - prevClose;
            // 颜色
            holder.priceView.setTextColor(chgStyle.getColor(diff));
            // 价格
            holder.priceView.setText(ReportBase.formatPrice(itemInfo.m_itemcode, order.fPrice));
            // 成交量
            String sNum = StockUtil.convertAndDisplay(order.nVolume);
            holder.volumeView.setText(sNum);
            // 成交量
            if (sNum.length() > 7){
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }else if (sNum.length() > 4){
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            }else {
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }

            // A lot size of 0 skips the check; e.g. 3,000 shares at 100 per lot reaches 10 lots
            // and is highlighted.
            if(lotSize != 0){
                if(order.nVolume/lotSize >= 10){
                    holder.volumeView.setTextColor(Color.parseColor("#FF6900"));
                }else {
                    // Resetting the colour matters because holders are recycled and may still show
                    // the highlight.
                    ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView, MarketTabConfig.isNightSkin);
                }
            }else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView, MarketTabConfig.isNightSkin);
            }

            // nLevel is shown 1-based; e.g. nLevel 2 shows "3", while -1 or lower hides the badge.
            int gcIndex = order.nLevel + 1;
            if(gcIndex > 0){
                holder.levelView.setText("" + gcIndex);
                holder.levelView.setVisibility(View.VISIBLE);
            }else{
                holder.levelView.setVisibility(View.GONE);
            }

            int bitBidAskOrder = order.bitBidAskOrder;
            // Value 0 pairs arrow 2 with the true badge background, and 1 pairs arrow 1 with the
            // false background. Any other value shows arrow 0 and keeps the badge's previous
            // background.
            if(bitBidAskOrder == 0){
                holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(2));
                holder.levelView.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(true));
            }else if(bitBidAskOrder == 1){
                holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(1));
                holder.levelView.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(false));
            }else{
                holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(0));
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.market_item_trade_order, parent,false);
        return new ViewHolder(convertView);
    }
    public void setLotSize(int lotSize) {
        // Only the first nonzero lot size sticks; passing 0 leaves it unset but still rebinds.
        if (this.lotSize == 0) {
            this.lotSize = lotSize;
            this.notifyDataSetChanged();
        }
    }

    public int lotSize;

    public void setPrevClose(float prevClose) {
        // Returns early only for an unchanged nonzero value, so a prevClose of 0 always rebinds.
        if (this.prevClose != 0 && this.prevClose == prevClose) {
            return;
        }
        this.prevClose = prevClose;

        this.notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView timeView;
        public TextView priceView;
        public TextView volumeView;
        public ImageView directionView;
        public TextView levelView;
        /**
         * Binds the same layout ids as the other order list; skin colours for time and volume are
         * applied once when the holder is created.
         */
        public ViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            priceView = view.findViewById(R.id.tv_cjj);
            volumeView = view.findViewById(R.id.tv_cjl);
            directionView = view.findViewById(R.id.tv_dir);
            levelView = view.findViewById(R.id.tv_level);
            ChangeSkinUtils.getInstance().setBase666Color(timeView,MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333Color(volumeView,MarketTabConfig.isNightSkin);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list.
        if(orders != null){
            return orders.size();
        }else return 0;
    }

}
