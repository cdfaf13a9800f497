/*
 * Binds trade ticks to two-sided RecyclerView rows read from the end of the vector, so position 0
 * shows the last element. Each row shows time, price and volume, then a buy side and a sell side,
 * each with a broker number, seat name, order total, dashed frame lines and a background. Each
 * side's line type sets its frame lines and background. The combine flags and the in/out flag
 * together decide which broker columns stay visible. Every bind first resets skin colors through
 * applySkinColors and then sets row-specific colors on top. The previous close is read from the
 * item info on each bind, not cached.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.ImaginaryLine;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;

import java.util.Vector;

import unnamed.AppConfig;
import unnamed.SeatTextUtils;

public class TradeDetailRestoreAdapter extends RecyclerView.Adapter<TradeDetailRestoreAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's vector, which the adapter holds by
     * reference.
     */
    public Vector tickList = new Vector<StPushTradeTick>();
    /**
     * Supplies the item code used in formatting and the previous close used for coloring, both
     * read on every bind.
     */
    public ItemBaseInfo itemInfo;
    public StockChgStyle chgStyle;
    public Context context;

    /**
     * 股份数量是否显示为橙色的除数，如果是0则不启用
     */
    public int shareDivisor;

    /**
     * itemBaseInfo and context must be non-null for binding to work. shareDivisor follows the rule
     * in the comment above.
     */
    public TradeDetailRestoreAdapter(Context context, Vector dataList, ItemBaseInfo itemBaseInfo, int shareDivisor) {
        this.context = context;
        this.tickList = dataList;
        this.itemInfo = itemBaseInfo;
        chgStyle = new StockChgStyle(context);
        this.shareDivisor = shareDivisor;
    }

    @Override
    public TradeDetailRestoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stock_detail_restore_item, null);
        return new ViewHolder(view);
    }

    /**
     * Reapplies divider and text colors from the current night-skin flag. Because a recycled row
     * is bound again, it always picks up the current skin. Unlike the view holder's setup in the
     * full tick adapter, both skins set the time color here, so a row never keeps a night color
     * after a switch to day. The volume color set here is overwritten later in the bind.
     */
    public final void applySkinColors(ViewHolder holder) {
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider1, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider2, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(holder.divider3, AppConfig.isNightSkin);

        ChangeSkinUtils.getInstance().setBase777Color(holder.volume, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.sellBrokerNo, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.buyBrokerName, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.buyBrokerNo, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.sellBrokerName, AppConfig.isNightSkin);

        if (AppConfig.isNightSkin){
            holder.time.setTextColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
        } else {
            holder.time.setTextColor(context.getResources().getColor(R.color.skin_base_text_color_333));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds nothing when the position falls outside the vector's current size, for example if
        // the vector shrank before the RecyclerView bound the row.
        if (position >= tickList.size()) {
            return;
        }
        // Runs first so that the specific colors set further down win over the skin defaults.
        applySkinColors(holder);
        // Positions count from the end: with 3 ticks, position 0 reads index 2.
        StPushTradeTick item = (StPushTradeTick) tickList.get(tickList.size() - 1 - position);
        holder.time.setText(JDate.getFormatTime(item.time, "HH:mm:ss") + item.cType);

        // Both sides start with the trade's own broker. The direction block below may replace one
        // side with the ask or bid broker.
        holder.buyBrokerName.setText(SeatTextUtils.getSeatName(context, item.sBrokerNo));
        holder.sellBrokerName.setText(SeatTextUtils.getSeatName(context, item.sBrokerNo));
        String brokernum;
        // The same text goes to both sides. For example, 45 becomes "(045)", 1234 becomes "(1234)"
        // and 0 becomes "(--)".
        if (item.sBrokerNo < 1000 && item.sBrokerNo != 0) {
            brokernum = "(0" + item.sBrokerNo + ")";
        } else {
            if (item.sBrokerNo == 0) {
                brokernum = "(--)";
            } else {
                brokernum = "(" + item.sBrokerNo + ")";
            }
        }
        holder.buyBrokerNo.setText(brokernum);
        // The buy order total uses the big-number format, and the English setting switches it to
        // the unit format. The sell total below follows the same rule.
        String buyOrder = ReportBase.warrantCbbcFormatBigNum(item.buyTotalVolume + "", false, "", context);
        if(BaseConfig.isEn()){
            buyOrder = StockUtil.formatValueWithUnit3(item.buyTotalVolume, itemInfo.m_itemcode);
        }
        holder.buyOrder.setText(buyOrder);
        holder.sellBrokerNo.setText(brokernum);
        String sellOrder = ReportBase.warrantCbbcFormatBigNum(item.sellTotalVolume + "", false, "", context);
        if(BaseConfig.isEn()){
            sellOrder = StockUtil.formatValueWithUnit3(item.sellTotalVolume, itemInfo.m_itemcode);
        }
        holder.sellOrder.setText(sellOrder);
        // The sign of this difference picks the change color. For example, a price of 10.20
        // against a previous close of 10.00 gives +0.20.
        float diffDTP = item.fPrice - itemInfo.m_prevclose;
        holder.price.setTextColor(chgStyle.getColor(diffDTP));
        holder.volume.setTextColor(chgStyle.getColor(diffDTP));
        holder.price.setText(ReportBase.formatPrice(itemInfo.m_itemcode, item.fPrice));
        holder.volume.setText(ReportBase.warrantCbbcFormatBigNum(item.nShare + "", false, "", context));
        if(BaseConfig.isEn()){
            holder.volume.setText(StockUtil.formatValueWithUnit3(item.nShare, itemInfo.m_itemcode));
        }
        // Volume is highlighted once the share count reaches ten times the divisor. With a divisor
        // of 200, 2000 shares give 10 and use the fixed color, while 1800 give 9 and keep the base
        // color. A divisor of 0 never divides and always uses the base color.
        if (shareDivisor != 0) {
            if ((item.nShare / shareDivisor) >= 10){
                holder.volume.setTextColor(Color.parseColor("#FF6900"));
            } else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.volume, AppConfig.isNightSkin);
            }
        } else {
            ChangeSkinUtils.getInstance().setBase777Color(holder.volume, AppConfig.isNightSkin);
        }

        // 买方合并框线与背景，按线型显示
        switch (item.buyLineType){
            // Type 0 hides all four lines and uses a plain background. Type 1 draws left, right
            // and bottom lines, type 2 draws only the sides, and type 3 draws left, right and top.
            // So a run of rows typed 3, then 2 any number of times, then 1, from top to bottom,
            // draws one frame. Values outside 0 to 3 match no case and leave the lines and
            // background from the holder's previous bind.
            case 0:
                holder.buyLeftLine.setVisibility(View.GONE);
                holder.buyRightLine.setVisibility(View.GONE);
                holder.buyTopLine.setVisibility(View.GONE);
                holder.buyBottomLine.setVisibility(View.GONE);
                if (AppConfig.isNightSkin){
                    holder.buyRow.setBackgroundColor(Color.parseColor("#2f202c"));
                } else {
                    holder.buyRow.setBackgroundColor(Color.parseColor("#FCE7E5"));
                }
                break;
            // Types 1 to 3 share one framed background per skin, which differs from the plain
            // background of type 0.
            case 1:
                holder.buyLeftLine.setVisibility(View.VISIBLE);
                holder.buyRightLine.setVisibility(View.VISIBLE);
                holder.buyTopLine.setVisibility(View.GONE);
                holder.buyBottomLine.setVisibility(View.VISIBLE);
                if (AppConfig.isNightSkin){
                    holder.buyRow.setBackgroundColor(Color.parseColor("#44D94658"));
                } else {
                    holder.buyRow.setBackgroundColor(Color.parseColor("#f8dbd8"));
                }
                break;
            case 2:
                holder.buyLeftLine.setVisibility(View.VISIBLE);
                holder.buyRightLine.setVisibility(View.VISIBLE);
                holder.buyTopLine.setVisibility(View.GONE);
                holder.buyBottomLine.setVisibility(View.GONE);
                if (AppConfig.isNightSkin){
                    holder.buyRow.setBackgroundColor(Color.parseColor("#44D94658"));
                } else {
                    holder.buyRow.setBackgroundColor(Color.parseColor("#f8dbd8"));
                }
                break;
            case 3:
                holder.buyLeftLine.setVisibility(View.VISIBLE);
                holder.buyRightLine.setVisibility(View.VISIBLE);
                holder.buyTopLine.setVisibility(View.VISIBLE);
                holder.buyBottomLine.setVisibility(View.GONE);
                if (AppConfig.isNightSkin){
                    holder.buyRow.setBackgroundColor(Color.parseColor("#44D94658"));
                } else {
                    holder.buyRow.setBackgroundColor(Color.parseColor("#f8dbd8"));
                }
                break;
        }
        // 卖方合并框线与背景，按线型显示
        switch (item.sellLineType){
            // The sell side follows the same line-type rules as the buy side, with its own pair of
            // backgrounds.
            case 0:
                holder.sellLeftLine.setVisibility(View.GONE);
                holder.sellRightLine.setVisibility(View.GONE);
                holder.sellTopLine.setVisibility(View.GONE);
                holder.sellBottomLine.setVisibility(View.GONE);
                if (AppConfig.isNightSkin){
                    holder.sellRow.setBackgroundColor(Color.parseColor("#1c283b"));
                } else {
                    holder.sellRow.setBackgroundColor(Color.parseColor("#E0ECFF"));
                }
                break;
            case 1:
                holder.sellLeftLine.setVisibility(View.VISIBLE);
                holder.sellRightLine.setVisibility(View.VISIBLE);
                holder.sellTopLine.setVisibility(View.GONE);
                holder.sellBottomLine.setVisibility(View.VISIBLE);
                if (AppConfig.isNightSkin){
                    holder.sellRow.setBackgroundColor(Color.parseColor("#33308FFF"));
                } else {
                    holder.sellRow.setBackgroundColor(Color.parseColor("#d2e2fa"));
                }
                break;
            case 2:
                holder.sellLeftLine.setVisibility(View.VISIBLE);
                holder.sellRightLine.setVisibility(View.VISIBLE);
                holder.sellTopLine.setVisibility(View.GONE);
                holder.sellBottomLine.setVisibility(View.GONE);
                if (AppConfig.isNightSkin){
                    holder.sellRow.setBackgroundColor(Color.parseColor("#33308FFF"));
                } else {
                    holder.sellRow.setBackgroundColor(Color.parseColor("#d2e2fa"));
                }
                break;
            case 3:
                holder.sellLeftLine.setVisibility(View.VISIBLE);
                holder.sellRightLine.setVisibility(View.VISIBLE);
                holder.sellTopLine.setVisibility(View.VISIBLE);
                holder.sellBottomLine.setVisibility(View.GONE);
                if (AppConfig.isNightSkin){
                    holder.sellRow.setBackgroundColor(Color.parseColor("#33308FFF"));
                } else {
                    holder.sellRow.setBackgroundColor(Color.parseColor("#d2e2fa"));
                }
                break;
        }

        // The combine flags show or hide each side's broker and order views. The direction block
        // below runs afterwards and sets the final visibility of the broker views, while the order
        // views keep what is set here.
        if(item.isShowBuyCombine){
            holder.buyBrokerNo.setVisibility(View.VISIBLE);
            holder.buyBrokerName.setVisibility(View.VISIBLE);
            if(android.text.TextUtils.isEmpty(brokernum)){
                holder.buyBrokerNo.setVisibility(View.GONE);
                holder.buyBrokerName.setVisibility(View.GONE);
            }
            holder.buyOrder.setVisibility(View.VISIBLE);
        }else{
            holder.buyBrokerNo.setVisibility(View.GONE);
            holder.buyBrokerName.setVisibility(View.GONE);
            holder.buyOrder.setVisibility(View.GONE);
        }
        if(item.isShowSellCombine){
            holder.sellBrokerNo.setVisibility(View.VISIBLE);
            holder.sellBrokerName.setVisibility(View.VISIBLE);
            if(android.text.TextUtils.isEmpty(brokernum)){
                holder.sellBrokerNo.setVisibility(View.GONE);
                holder.sellBrokerName.setVisibility(View.GONE);
            }
            holder.sellOrder.setVisibility(View.VISIBLE);
        }else{
            holder.sellBrokerNo.setVisibility(View.GONE);
            holder.sellBrokerName.setVisibility(View.GONE);
            holder.sellOrder.setVisibility(View.GONE);
        }
        // For flag 1, the buy side keeps the trade's broker. The sell side switches to the ask
        // broker when that number is nonzero: 45 becomes "(045)" and its seat name replaces the
        // shared one. The shared number text is reassigned only after the buy text has already
        // been set, so the buy side is unaffected.
        if(item.cInOutFlag == 1){
            if(item.isShowBuyCombine && !android.text.TextUtils.isEmpty(brokernum)){
                holder.buyBrokerNo.setVisibility(View.VISIBLE);
                holder.buyBrokerName.setVisibility(View.VISIBLE);
            } else {
                holder.buyBrokerNo.setVisibility(View.GONE);
                holder.buyBrokerName.setVisibility(View.GONE);
            }
            if(item.isShowSellCombine && item.sBrokerNoask != 0){
                holder.sellBrokerNo.setVisibility(View.VISIBLE);
                holder.sellBrokerName.setVisibility(View.VISIBLE);
                if(item.sBrokerNoask < 1000 && item.sBrokerNoask != 0){
                    brokernum = "(0" + item.sBrokerNoask + ")";
                }else {
                    if(item.sBrokerNoask != 0){
                        brokernum = "(" + item.sBrokerNoask + ")";
                    }
                }
                holder.sellBrokerNo.setText(brokernum);
                holder.sellBrokerName.setText(SeatTextUtils.getSeatName(context, item.sBrokerNoask));
            } else {
                holder.sellBrokerNo.setVisibility(View.GONE);
                holder.sellBrokerName.setVisibility(View.GONE);
            }
            holder.dirArrow.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(1));
            holder.dirArrow.setVisibility(View.VISIBLE);
        }else if(item.cInOutFlag == 2){
            if(item.isShowSellCombine && !android.text.TextUtils.isEmpty(brokernum)){
                holder.sellBrokerNo.setVisibility(View.VISIBLE);
                holder.sellBrokerName.setVisibility(View.VISIBLE);
            } else {
                holder.sellBrokerNo.setVisibility(View.GONE);
                holder.sellBrokerName.setVisibility(View.GONE);
            }
            if(item.isShowBuyCombine && item.sBrokerNobid != 0){
                holder.buyBrokerNo.setVisibility(View.VISIBLE);
                holder.buyBrokerName.setVisibility(View.VISIBLE);
                if(item.sBrokerNobid < 1000 && item.sBrokerNobid != 0){
                    brokernum = "(0" + item.sBrokerNobid + ")";
                }else {
                    if(item.sBrokerNobid != 0){
                        brokernum = "(" + item.sBrokerNobid + ")";
                    }
                }
                holder.buyBrokerNo.setText(brokernum);
                holder.buyBrokerName.setText(SeatTextUtils.getSeatName(context, item.sBrokerNobid));
            } else {
                holder.buyBrokerNo.setVisibility(View.GONE);
                holder.buyBrokerName.setVisibility(View.GONE);
            }
            holder.dirArrow.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(2));
            holder.dirArrow.setVisibility(View.VISIBLE);
        }else{
            holder.buyBrokerNo.setVisibility(View.GONE);
            holder.buyBrokerName.setVisibility(View.GONE);
            holder.sellBrokerNo.setVisibility(View.GONE);
            holder.sellBrokerName.setVisibility(View.GONE);
            holder.dirArrow.setVisibility(View.GONE);
        }
        // The big buy and big sell labels are set on every bind so that a recycled row never keeps
        // a label from another tick.
        if(item.isShowBigBuy){
            holder.bigBuyText.setVisibility(View.VISIBLE);
        }else{
            holder.bigBuyText.setVisibility(View.GONE);
        }
        if(item.isShowBigSell){
            holder.bigSellText.setVisibility(View.VISIBLE);
        }else{
            holder.bigSellText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null vector counts as empty.
        return tickList != null ? tickList.size() : 0;
    }

    /**
     * Looks up the row's views once and sets no colors. Colors come from applySkinColors and the
     * rest of each bind.
     */
    public class ViewHolder   extends RecyclerView.ViewHolder {

        public TextView time;
        public TextView price;
        public TextView volume;
        public TextView buyOrder;
        public TextView buyBrokerNo;
        public TextView buyBrokerName;
        public TextView sellOrder;
        public TextView sellBrokerNo;
        public TextView sellBrokerName;
        public ImaginaryLine buyLeftLine;
        public ImaginaryLine buyRightLine;
        public ImaginaryLine buyTopLine;
        public ImaginaryLine buyBottomLine;
        public ImaginaryLine sellLeftLine;
        public ImaginaryLine sellRightLine;
        public ImaginaryLine sellTopLine;
        public ImaginaryLine sellBottomLine;
        public ImageView dirArrow;
        public RelativeLayout buyRow;
        public RelativeLayout sellRow;
        public View divider1;
        public View divider2;
        public View divider3;
        public TextView bigBuyText;
        public TextView bigSellText;

        public ViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_time);
            price = (TextView) view.findViewById(R.id.tv_cjj);
            volume = (TextView) view.findViewById(R.id.tv_cjl);
            buyOrder = (TextView) view.findViewById(R.id.tv_buyorder);
            buyBrokerNo = (TextView) view.findViewById(R.id.tv_buyBrokerNo);
            buyBrokerName = (TextView) view.findViewById(R.id.tv_buyBrokerName);
            sellOrder = (TextView) view.findViewById(R.id.tv_sellorder);
            sellBrokerNo = (TextView) view.findViewById(R.id.tv_sellBrokerNo);
            sellBrokerName = (TextView) view.findViewById(R.id.tv_sellBrokerName);
            buyLeftLine = view.findViewById(R.id.buy_imaginaryline_left);
            buyRightLine = view.findViewById(R.id.buy_imaginaryline_right);
            buyTopLine = view.findViewById(R.id.buy_imaginaryline_top);
            buyBottomLine = view.findViewById(R.id.buy_imaginaryline_bottom);
            sellLeftLine = view.findViewById(R.id.sell_imaginaryline_left);
            sellRightLine = view.findViewById(R.id.sell_imaginaryline_right);
            sellTopLine = view.findViewById(R.id.sell_imaginaryline_top);
            sellBottomLine = view.findViewById(R.id.sell_imaginaryline_bottom);
            dirArrow = (ImageView)view.findViewById(R.id.tv_dir);
            buyRow = view.findViewById(R.id.rl_buy);
            sellRow = view.findViewById(R.id.rl_sell);
            divider1 = view.findViewById(R.id.line1);
            divider2 = view.findViewById(R.id.line2);
            divider3 = view.findViewById(R.id.line3);
            bigBuyText = (TextView) view.findViewById(R.id.saohuo);
            bigSellText = (TextView) view.findViewById(R.id.zapan);
        }
    }
}
