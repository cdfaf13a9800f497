/*
 * Binds the same TradeTick Vector in reverse, so the vector's last element is drawn at the top,
 * adding a broker-seat column to each time, price and volume row. Position 0 flashes on every
 * bind. The time shows seconds for US codes or in full-tick mode, and for US stocks that are not
 * options the colour baseline comes from MarketOpenState instead of preClose. The seat column
 * shows an exchange name, a padded seat number or "--", depending on isShowUSJYS and
 * brokerVisibilityMode. setLatestPrice stores the price without a rebind, so it only affects rows
 * bound later.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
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
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.service.marketSocketService.MarketOpenState;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils;
import com.ixnelia.quotes.stock.utlis.StockTradeDetailViewUtils;

import java.util.List;
import java.util.Vector;

import unnamed.MarketTabConfig;
import unnamed.SeatTextUtils;

public class StockTradeDetailAdapterNew extends RecyclerView.Adapter<StockTradeDetailAdapterNew.ViewHolder> {
    public Vector trades = new Vector();
    public final StockChgStyle chgStyle;
    public int maxCount;
    /**
     * Colour baseline for most codes; for US stocks that are not options it is only one input to
     * MarketOpenState's state-based baseline.
     */
    public float preClose = 0;
    /**
     * Passed to getUSPreCloseByState during binding; because setLatestPrice does not notify, rows
     * already shown keep their old colour.
     */
    public float latestPrice = 0;
    public final Context context;
    public final String stockCode;

    public final boolean needUpDownArrow;//是否需要涨跌的箭头
    public final Drawable flashGreenDrawable;
    public final Drawable flashRedDrawable;
    public final Drawable flashGrayDrawable;
    public final int viewType;
    /**
     * Kept so that each bind can run the US, option and exchange-display checks against the full
     * item info.
     */
    public final ItemBaseInfo itemInfo;
    /**
     * 是否特殊市场
     */
    public boolean specialMarket;
    //经纪席位显示模式，1隐藏
    public int brokerVisibilityMode;

    /**
     * Unlike the other adapter, the special-market flag comes from the caller instead of being
     * derived from the item info.
     */
    public StockTradeDetailAdapterNew(Context ctx, ItemBaseInfo info, Vector trades, float pc, int viewType,
                                      boolean isspacialMarket, int count, int brokerVisibilityMode) {
        this.trades = trades;
        preClose = pc;
        this.itemInfo = info;
        latestPrice = info.m_zxj;
        stockCode = info.m_itemcode;
        this.brokerVisibilityMode = brokerVisibilityMode;
        chgStyle = new StockChgStyle(ctx);
        context = ctx;

        needUpDownArrow = MarketsConstants.isNeedUpDownArrow(info);

        if (MarketTabConfig.isNightSkin) {
            flashGreenDrawable = ctx.getResources().getDrawable(R.drawable.night_baojiao_green);
            flashRedDrawable = ctx.getResources().getDrawable(R.drawable.night_baojia_red);
            flashGrayDrawable = ctx.getResources().getDrawable(R.drawable.night_baojia_flash_gray);

        } else {
            flashGreenDrawable = ctx.getResources().getDrawable(R.drawable.flashgreen);
            flashRedDrawable = ctx.getResources().getDrawable(R.drawable.flashred);
            flashGrayDrawable = ctx.getResources().getDrawable(R.drawable.white_baojia_flash_gray);
        }
        this.viewType = viewType;
        this.specialMarket = isspacialMarket;
        this.maxCount = count;
    }

    @Override
    public int getItemCount() {
        return trades.size() == 0 ? 0 : trades.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Reverses the index: with 5 ticks, position 0 reads index 4 and position 4 reads index 0.
        int pp = trades.size() - pos - 1;
        TradeTick tick = (TradeTick) trades.get(pp);
        // Only the text fields are cleared; the direction arrow and the broker column width keep
        // whatever the recycled holder had.
        if (tick.m_isDefualt) {
            holder.timeView.setText("");
            holder.priceView.setText("");
            holder.volumeView.setText("");
            holder.brokerCodeView.setText("");
            holder.brokerNameView.setText("");
            return;
        }
        //隐藏经纪席位区域
        if (!specialMarket && !StockTradeDetailViewUtils.INSTANCE.isShowUSJYS(itemInfo)) {
            RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) holder.brokerLayout.getLayoutParams();
            rl_params.width = 1;
            holder.brokerLayout.setLayoutParams(rl_params);
        }
        // Position 0 is the newest tick, and it flashes on each bind, including rebinds caused by
        // scrolling back to the top.
        if (pos == 0) {
            flashLayout(tick.m_dir, holder.firstBgLayout);
        }
        //时间的处理 处理超过24点的
        MarketViewKTUtils.INSTANCE.dealWithOver24Time(tick);

        // US codes always show seconds; other codes show seconds only in full-tick mode and
        // otherwise hours and minutes.
        if (ReportBase.isUS(stockCode)) {
            holder.timeView.setText(JDate.getFormatTime(tick.m_time, "HH:mm:ss") + tick.m_tradeType);
        } else {
            if (FullTickConfig.isFullTick()) {
                holder.timeView.setText(JDate.getFormatTime(tick.m_time, "HH:mm:ss") + tick.m_tradeType);
            } else {
                holder.timeView.setText(JDate.getFormatTime(tick.m_time, "HH:mm") + tick.m_tradeType);
            }
        }

        if (!Float.isNaN(tick.m_price)) {
            float currentPrice = tick.m_price - preClose;
            //美股按市场状态取昨收价
            if (ReportBase.isUS(stockCode) && !ReportBase.isUSOption(itemInfo)) {//如果美股是期权 走正常逻辑
                // For example, a tick at 20.5 against a state-based baseline of 20.0 gives 0.5 for
                // colouring, whatever preClose holds.
                float preUS = MarketOpenState.INSTANCE.getUSPreCloseByState(preClose, latestPrice, itemInfo);
                currentPrice = tick.m_price - preUS;
            }

            holder.priceView.setTextColor(chgStyle.getColor(currentPrice));
            holder.priceView.setText(ReportBase.formatPrice(stockCode, tick.m_price, itemInfo.m_type));
        }
        // Skin colours are applied on every bind, so a recycled row follows the current skin flag.
        ChangeSkinUtils.getInstance().setBase666Color(holder.timeView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(holder.volumeView, MarketTabConfig.isNightSkin);
        //设置分割线的颜色
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.dividerView.setBackgroundColor(Color.parseColor("#0F141F"));
        } else {
            holder.dividerView.setBackgroundColor(Color.parseColor("#E8EBF3"));
        }
        String volume = JNumber.volumeFormatChina(tick.m_vol, true);
        //英文版按带单位的格式显示
        if (BaseConfig.isEn()) {
            volume = StockUtil.formatValueWithUnit3(tick.m_vol, stockCode);
        }
        // Only viewType 2 sets sizes here, in dip: 12 for trimmed strings of 6 or more characters,
        // otherwise 14.
        if (viewType == 2){
            if (volume.trim().length() >= 6) {
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            }else {
                holder.volumeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
        }
        holder.volumeView.setText(volume);
        ChangeSkinUtils.getInstance().setBase777Color(holder.volumeView,MarketTabConfig.isNightSkin);
        //设置成交方向
        if (tick.m_dir == 1) {
            holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(1));
        } else if (tick.m_dir == 2) {
            holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(2));
        } else {
            if (needUpDownArrow) {
                holder.directionView.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(0));

            } else {
                holder.directionView.setImageResource(0);
            }

        }
        // Any exception in the seat section is printed and binding goes on, so the colour calls
        // below still run.
        try{
            // The seat name is set before the branch below, which may still hide it.
            holder.brokerNameView.setText(SeatTextUtils.getSeatName(context,tick.m_brokerNumber));
            if (StockTradeDetailViewUtils.INSTANCE.isShowUSJYS(itemInfo)) {
                String mStr = "";
                String usBrokerNumber = tick.m_usBrokerNumber;
                // The exchange name is looked up from the first character of the US broker number;
                // an empty number leaves the text as "".
                if (!usBrokerNumber.isEmpty()) {
                    mStr = StockUtil.getJYSName(usBrokerNumber.charAt(0) + "");
                }
                holder.brokerCodeView.setText(mStr);
                int nameLayoutWidth = mStr.length();
                // Names longer than 5 characters drop to 10 dip so they fit; shorter ones use 16
                // dip.
                if (nameLayoutWidth > 5) {
                    holder.brokerCodeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                } else {
                    holder.brokerCodeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                }
                holder.brokerNameView.setVisibility(View.GONE);
            } else {
                if (brokerVisibilityMode == 1) {
                    holder.brokerNameView.setVisibility(View.GONE);
                } else {
                    holder.brokerNameView.setVisibility(View.VISIBLE);
                }
                String brokerNumber="";
                // Numbers from 1 to 999 get one leading zero, so 25 becomes "025" and 999 becomes
                // "0999". 0 becomes "--" with the name hidden, and 1234 stays "1234".
                if(tick.m_brokerNumber<1000&&tick.m_brokerNumber!=0){
                    brokerNumber = "0" + tick.m_brokerNumber;
                }else if(tick.m_brokerNumber==0){
                    brokerNumber = "--";
                    holder.brokerNameView.setText("--");
                    holder.brokerNameView.setVisibility(View.GONE);
                }else{
                    brokerNumber = tick.m_brokerNumber+"";
                }
                holder.brokerCodeView.setText(brokerNumber);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        ChangeSkinUtils.getInstance().setBase777Color(holder.brokerCodeView,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.brokerNameView,MarketTabConfig.isNightSkin);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    /**
     * Every viewType inflates the same row layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.market_item_trade_detail_new, viewGroup, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.market_item_trade_detail_new, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Only stores the value; rows pick it up the next time they are bound.
     */
    public void setLatestPrice(float pc) {
        this.latestPrice = pc;
    }

    public void setOnItemOnClickListener(OnItemClickListener listener) {

    }

    public interface OnItemClickListener {
    }

    /**
     * Every view is looked up by id from the shared row layout once per holder, including the seat
     * column and the divider.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView brokerNameView;
        public TextView timeView;
        public TextView priceView;
        public TextView volumeView;
        public TextView brokerCodeView;
        public ImageView directionView;
        public RelativeLayout firstBgLayout;
        public RelativeLayout brokerLayout;
        public View dividerView;

        public ViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            priceView = view.findViewById(R.id.tv_cjj);
            volumeView = view.findViewById(R.id.tv_cjl);
            brokerCodeView = view.findViewById(R.id.tv_xwh);
            brokerLayout = view.findViewById(R.id.rl_xw);
            brokerNameView = view.findViewById(R.id.tv_xwmc);

            directionView = view.findViewById(R.id.tv_dir);
            firstBgLayout = view.findViewById(R.id.rl_first_bg);
            dividerView = view.findViewById(R.id.line);
        }
    }

    /**
     * Uses the same 300 ms alpha pulse and status colours as the other adapter, but the animator
     * stays local, so nothing outside this method can cancel it.
     */
    private void flashLayout(final int status, final RelativeLayout layout) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", 0.2f, 0.8f);
        animator.setDuration(300);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (status == 1) {
                    layout.setBackgroundDrawable(flashGreenDrawable);
                } else if (status == 2) {
                    layout.setBackgroundDrawable(flashRedDrawable);
                } else if (status == 0) {
                    layout.setBackgroundDrawable(flashGrayDrawable);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetLayoutBackground(layout);
            }
        });
        animator.start();
    }


    /**
     * Called at the end of each flash to remove the coloured background from the row.
     */
    private void resetLayoutBackground(RelativeLayout layout1) {
        layout1.setBackground(null);
    }
}
