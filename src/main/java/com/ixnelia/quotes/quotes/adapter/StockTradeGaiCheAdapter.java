/*
 * Lists order records whose elements are cast to StPushFullTickHKOrder on bind. Each row shows the
 * time, the price coloured against prevClose, and the volume, sized by its length and highlighted
 * at 10 lots or more. It also shows a 1-based level badge whose background follows bitBidAskLevel
 * and an icon chosen by the order's type. prevClose starts from itemInfo; setPrevClose and
 * setLotSize update it or the lot size and rebind every row, and the order list is held by
 * reference.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;

import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 港股盖车
 */
public class StockTradeGaiCheAdapter extends RecyclerView.Adapter<StockTradeGaiCheAdapter.ViewHolder> {
    public Context context;
    public List orders;
    public StockChgStyle chgStyle;
    public ItemBaseInfo itemInfo;
    public float prevClose;

    public StockTradeGaiCheAdapter(Context context, List orders, ItemBaseInfo itemInfo) {
        super();
        this.context = context;
        this.orders = orders;
        this.itemInfo = itemInfo;
        chgStyle = new StockChgStyle(this.context);
        // Reads itemInfo here, so the constructor requires it to be non-null.
        prevClose = this.itemInfo.m_prevclose;
    }


    @Override
    public void onBindViewHolder(StockTradeGaiCheAdapter.ViewHolder holder, int position) {
        if(position >= orders.size()){
            return;
        }
        // Every element must be a StPushFullTickHKOrder, or the cast throws.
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

        // The highlight needs a known lot size; e.g. a volume of 1,000 with a lot size of 100
        // reaches 10 lots.
        if(lotSize != 0){
            if(order.nVolume/lotSize >= 10){
                holder.volumeView.setTextColor(Color.parseColor("#FF6900"));
            }else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView, MarketTabConfig.isNightSkin);
            }
        }else {
            ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView, MarketTabConfig.isNightSkin);
        }


        // The badge is 1-based: nLevel 0 shows "1", and nLevel -1 or lower gives gcIndex 0 or
        // less, which hides the badge.
        int gcIndex = order.nLevel + 1;
        int bitBidAskLevel = order.bitBidAskLevel;
        if(gcIndex > 0){
            holder.levelView.setText("" + gcIndex);
            holder.levelView.setVisibility(View.VISIBLE);

            // bitBidAskLevel 0 uses the true background and 1 the false one; any other value
            // leaves the background the recycled view already had.
            if(bitBidAskLevel == 0){
                holder.levelView.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(true));
            }else if(bitBidAskLevel == 1){
                holder.levelView.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(false));
            }

        }else{
            holder.levelView.setVisibility(View.GONE);
        }
        LogUtil.i("StPushFullTickHKOrdertype",order.type);
        // TextUtils.equals accepts a null type, which falls through to clearing the icon; type "2"
        // and "3" pick the two order icons.
        if(TextUtils.equals(order.type,"2")){
            holder.directionView.setImageResource(R.drawable.stock_detail_gai);
        }else if(TextUtils.equals(order.type,"3")){
            holder.directionView.setImageResource(R.drawable.stock_detail_che);
        }else {
            holder.directionView.setImageResource(0);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.market_item_trade_order, parent,false);
        return new ViewHolder(convertView);
    }

    public void setLotSize(int lotSize) {
        // Accepts a lot size only while the current one is 0; later nonzero values are ignored.
        if (this.lotSize == 0) {
            this.lotSize = lotSize;
            this.notifyDataSetChanged();
        }
    }

    public int lotSize;

    public void setPrevClose(float prevClose) {
        // An unchanged nonzero prevClose is ignored; a zero prevClose always triggers a full
        // rebind.
        if (this.prevClose != 0 && this.prevClose == prevClose) {
            return;
        }
        this.prevClose = prevClose;

        this.notifyDataSetChanged();

    }

    /**
     * Holds the row views for the order layout, which includes the level badge; skin colours for
     * time and volume are set once here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView timeView;
        public TextView priceView;
        public TextView volumeView;
        public ImageView directionView;
        public TextView levelView;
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
        // A null list reports zero rows.
        if(orders != null){
            return orders.size();
        }else return 0;
    }
}
