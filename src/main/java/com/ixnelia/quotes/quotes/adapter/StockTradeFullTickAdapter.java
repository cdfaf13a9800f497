/*
 * Lists trade ticks: ticks is a raw List whose elements are cast to StPushTradeTick on bind. Each
 * row shows the time with the tick's cType appended, the price coloured by its difference from
 * prevClose, the volume with a text size chosen by its length and a highlight at 10 lots or more,
 * and a direction arrow. prevClose starts from itemInfo, and setPrevClose and setLotSize rebind
 * all rows. The list is held by reference, so whoever changes it must notify the adapter.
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
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 成交列表
 */
public class StockTradeFullTickAdapter extends RecyclerView.Adapter<StockTradeFullTickAdapter.ViewHolder> {
    public Context context;
    public List ticks;
    public StockChgStyle chgStyle;
    public ItemBaseInfo itemInfo;
    /**
     * Computed once in the constructor from itemInfo; it decides whether ticks without a buy or
     * sell flag still get a neutral arrow.
     */
    public boolean needUpDownArrow; // 行情方向箭头
    public float prevClose;

    public StockTradeFullTickAdapter(Context context, List ticks, ItemBaseInfo itemInfo) {
        super();
        new ArrayList<>();
        this.context = context;
        this.ticks = ticks;
        this.needUpDownArrow = MarketsConstants.isNeedUpDownArrow(itemInfo);
        this.itemInfo = itemInfo;
        // itemInfo is dereferenced here, so the constructor requires a non-null itemInfo.
        this.prevClose = itemInfo.m_prevclose;
        chgStyle = new StockChgStyle(this.context);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips positions past the list end, which can occur if the list shrinks before the
        // adapter is notified.
        if(position >= ticks.size()){
            return;
        } else {
            // Every element must be a StPushTradeTick, or the cast throws.
            StPushTradeTick item = (StPushTradeTick) ticks.get(position);

            // 时间
            holder.timeView.setText(JDate.getFormatTime(item.time, "HH:mm")+item.cType);
            // 涨跌
            float diff = item.fPrice - prevClose;
            // 颜色
            holder.priceView.setTextColor(chgStyle.getColor(diff));
            // 价格
            holder.priceView.setText(ReportBase.formatPrice(itemInfo.m_itemcode, item.fPrice));
            // 成交量
            String sNum = StockUtil.convertAndDisplay(item.nShare);
            holder.volumeView.setText(sNum);
            // 成交量
            if (sNum.length() > 7){
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }else if (sNum.length() > 4){
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            }else {
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }

            // lotSize 0 means not yet set and skips the division; e.g. 2,000 shares with a lot
            // size of 200 reaches 10 lots and gets the highlight colour.
            if(lotSize != 0){
                if(item.nShare/lotSize >= 10){
                    holder.volumeView.setTextColor(Color.parseColor("#FF6900"));
                }else {
                    // Both fallback branches reset the colour because a recycled holder may still
                    // carry the highlight.
                    ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView, MarketTabConfig.isNightSkin);
                }
            }else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView, MarketTabConfig.isNightSkin);
            }

            // 方向
            if (item.cInOutFlag == 1) {
                // Flags 1 and 2 pick arrows 1 and 2; any other flag shows the neutral arrow 0 only
                // when needUpDownArrow is set, otherwise resource 0 clears the image.
                holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(1));
            } else if (item.cInOutFlag == 2) {
                holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(2));
            } else if (needUpDownArrow) {
                holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(0));
            } else {
                holder.directionView.setImageResource(0);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.market_item_trade_detail, parent,false);
        return new ViewHolder(convertView);
    }

    /**
     * Takes a value only while lotSize is 0; setting 0 keeps it unset and still rebinds.
     */
    public void setLotSize(int lotSize) {
        if (this.lotSize == 0) {
            this.lotSize = lotSize;
            this.notifyDataSetChanged();
        }
    }

    public void setPrevClose(float prevClose) {
        // Skips the rebind for an unchanged value, but only when the current value is nonzero;
        // while prevClose is 0, every call rebinds.
        if (this.prevClose != 0 && this.prevClose == prevClose) {
            return;
        }
        this.prevClose = prevClose;

        this.notifyDataSetChanged();

    }

    public int lotSize;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView timeView;
        public TextView priceView;
        public TextView volumeView;
        public ImageView directionView;
        public ViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            priceView = view.findViewById(R.id.tv_cjj);
            volumeView = view.findViewById(R.id.tv_cjl);
            directionView = view.findViewById(R.id.tv_dir);
            // Skin colours are applied once per holder; the volume colour is replaced on each bind
            // by the lot-size check.
            ChangeSkinUtils.getInstance().setBase666Color(timeView,MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase333Color(volumeView,MarketTabConfig.isNightSkin);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        if(ticks != null){
            return ticks.size();
        }else return 0;
    }
}
