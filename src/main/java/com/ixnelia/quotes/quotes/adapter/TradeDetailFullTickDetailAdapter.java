/*
 * Binds a list of trade ticks to RecyclerView rows and reads the list from its end, so adapter
 * position 0 shows the last element. Each row shows the tick time with its type suffix, price and
 * volume colored by the change from the previous close, a direction arrow taken from the tick's
 * in/out flag, and a broker number with its seat name. The constructor copies the previous close
 * and creates the change style once. Skin colors come from the global night-skin flag each time a
 * row is bound. The adapter keeps a reference to the caller's list rather than a copy.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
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

import unnamed.AppConfig;
import unnamed.SeatTextUtils;

public class TradeDetailFullTickDetailAdapter extends RecyclerView.Adapter<TradeDetailFullTickDetailAdapter.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so rows reflect whatever that list holds
     * whenever the RecyclerView rebinds.
     */
    public List tickList = new ArrayList<StPushTradeTick>();
    /**
     * Copied once from the item info when the adapter is built, and used on every bind as the
     * baseline for price and volume colors.
     */
    public float prevClose;
    public ItemBaseInfo itemInfo;
    public StockChgStyle chgStyle;
    public Context context;
    public boolean needUpDownArrow;

    /**
     * 股份数量是否显示为橙色的除数，如果是0则不启用
     */
    public int shareDivisor;

    /**
     * itemBaseInfo must be non-null because its previous close and market type are read here.
     * dataList may be null, and the adapter then reports zero items.
     */
    public TradeDetailFullTickDetailAdapter(Context context, ItemBaseInfo itemBaseInfo, List dataList, int shareDivisor) {
        this.tickList = dataList;
        this.prevClose = itemBaseInfo.m_prevclose;
        this.itemInfo = itemBaseInfo;
        chgStyle = new StockChgStyle(context);
        this.context = context;
        this.needUpDownArrow = MarketsConstants.isNeedUpDownArrow(itemInfo);
        this.shareDivisor = shareDivisor;
    }

    @Override
    public TradeDetailFullTickDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.market_item_trade_detail_new, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions count from the end of the list: with 5 ticks, position 0 reads index 4 and
        // position 4 reads index 0.
        StPushTradeTick item = (StPushTradeTick) tickList.get(tickList.size() - 1 - position);
        holder.time.setText(JDate.getFormatTime(item.time, "HH:mm:ss") + item.cType);
        // The change style turns this difference into a color. For example, a price of 10.20
        // against a previous close of 10.00 gives +0.20.
        float diffDTP = item.fPrice - prevClose;
        holder.price.setTextColor(chgStyle.getColor(diffDTP));
        holder.priceIndex.setTextColor(chgStyle.getColor(diffDTP));
        holder.volume.setTextColor(chgStyle.getColor(diffDTP));
        holder.price.setText(ReportBase.formatPrice(itemInfo.m_itemcode, item.fPrice));
        holder.priceIndex.setText(ReportBase.formatPrice(itemInfo.m_itemcode, item.fPrice));
        // When the English setting is on, the unit-formatted text below replaces this text.
        holder.volume.setText(ReportBase.warrantCbbcFormatBigNum(item.nShare + "", false, "", context));
        if(BaseConfig.isEn()){
            holder.volume.setText(StockUtil.formatValueWithUnit3(item.nShare, itemInfo.m_itemcode));
        }
        // This overrides the change color set above. Volume is highlighted when the share count
        // reaches ten times the divisor: with a divisor of 500, 5000 shares give 10 and use the
        // fixed highlight color, while 4000 give 8 and use the skin base color. A divisor of 0
        // skips the division and always uses the base color.
        if (shareDivisor != 0) {
            if ((item.nShare / shareDivisor) >= 10){
                holder.volume.setTextColor(Color.parseColor("#FF6900"));
            } else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.volume, AppConfig.isNightSkin);
            }
        } else {
            ChangeSkinUtils.getInstance().setBase777Color(holder.volume, AppConfig.isNightSkin);
        }
        // Flags 1 and 2 always show their own arrow. Any other flag sets the neutral arrow, which
        // is visible only when the item's market needs up/down arrows and otherwise stays
        // invisible but still takes space.
        if(item.cInOutFlag == 1){
            holder.dirArrow.setVisibility(View.VISIBLE);
            holder.dirArrow.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(1));
        } else if(item.cInOutFlag == 2) {
            holder.dirArrow.setVisibility(View.VISIBLE);
            holder.dirArrow.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(2));
        } else{
            boolean needUpDownArrow = MarketsConstants.isNeedUpDownArrow(itemInfo);
            if(needUpDownArrow){
                holder.dirArrow.setVisibility(View.VISIBLE);
            }else {
                holder.dirArrow.setVisibility(View.INVISIBLE);
            }
            holder.dirArrow.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(0));
        }

        // The seat name is set before the number check because a broker number of 0 clears and
        // hides it below.
        holder.brokerName.setText(SeatTextUtils.getSeatName(context, item.sBrokerNo));
        holder.brokerName.setVisibility(View.VISIBLE);
        String brokernum;
        // Nonzero numbers below 1000 get one leading zero, so 45 becomes "045". Zero shows "--"
        // and removes the name view from layout. Larger numbers print as they are.
        if(item.sBrokerNo < 1000 && item.sBrokerNo != 0){
            brokernum = "0" + item.sBrokerNo;
        }else {
            if(item.sBrokerNo == 0){
                brokernum = "--";
                holder.brokerName.setText("--");
                holder.brokerName.setVisibility(View.GONE);
            }else {
                brokernum = "" + item.sBrokerNo;
            }
        }
        holder.brokerNo.setText(brokernum);
        // For index items, the broker column is squeezed to width 1 and the index price view
        // replaces the plain price view.
        if(ReportBase.isStockIndex(MarketsConstants.getStockAndMarketType(itemInfo))){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.brokerLayout.getLayoutParams();
            layoutParams.width = 1;
            holder.brokerLayout.setLayoutParams(layoutParams);
            holder.priceIndex.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
        }
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider, AppConfig.isNightSkin);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tickList != null ? tickList.size() : 0;
    }

    /**
     * Looks up the row's views once. It also applies the starting skin colors, and later binds
     * override some of those colors.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView price;
        public TextView volume;
        public TextView brokerNo;
        public TextView brokerName;
        public TextView priceIndex;
        public ImageView dirArrow;
        public RelativeLayout firstBgLayout;
        public RelativeLayout brokerLayout;
        public View divider;

        public ViewHolder(View view, Context context) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_time);
            price = (TextView) view.findViewById(R.id.tv_cjj);
            volume = (TextView) view.findViewById(R.id.tv_cjl);
            brokerNo = (TextView) view.findViewById(R.id.tv_xwh);
            brokerName = (TextView) view.findViewById(R.id.tv_xwmc);
            dirArrow = (ImageView)view.findViewById(R.id.tv_dir);
            firstBgLayout = view.findViewById(R.id.rl_first_bg);
            brokerLayout = view.findViewById(R.id.rl_xw);
            divider = view.findViewById(R.id.line);
            priceIndex = view.findViewById(R.id.tv_cjjindex);
            // The time color changes only under the night skin; in day skin it keeps the color
            // from the layout.
            if (AppConfig.isNightSkin){
                time.setTextColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
            }
            ChangeSkinUtils.getInstance().setBase777Color(brokerNo, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase777Color(volume, AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase777Color(brokerName, AppConfig.isNightSkin);
        }
    }

}
