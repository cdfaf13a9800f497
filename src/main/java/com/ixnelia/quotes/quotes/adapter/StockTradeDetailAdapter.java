/*
 * Binds a caller-supplied Vector of TradeTick objects into RecyclerView rows that show time,
 * price, volume and a trade-direction arrow, using one of three row layouts chosen by the
 * constructor's viewType. Binding follows a fixed path: default ticks blank the row, the last
 * position may flash, the time text is rebuilt only when its tag changes, the price is coloured by
 * its difference from preClose, and the volume font size follows the viewType and the string
 * length. The animator field is shared by flashLayout and cancelAnimation. updatePreClose and
 * refreshPreClose rebind every row unless the baseline is unchanged, while setPreCloseSilently
 * stores it without a rebind.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import unnamed.MarketTabConfig;

/**
 * The constructor keeps a reference to the caller's Vector rather than a copy, so the caller's
 * later changes show on the next rebind.
 */
public class StockTradeDetailAdapter extends RecyclerView.Adapter<StockTradeDetailAdapter.ViewHolder> {
    public Vector trades = new Vector();
    public final StockChgStyle chgStyle;
    public int displayCount = 0;
    /**
     * Baseline subtracted from each tick price to pick its colour; a value of 0 is treated as not
     * yet set by the update guards below.
     */
    public float preClose = 0;
    public float latestPrice = 0;
    public final Context context;
    public final String stockCode;
    /**
     * Holds only the most recently started flash, so cancelAnimation can stop that one and no
     * earlier one.
     */
    public ObjectAnimator animator;

    public final boolean needUpDownArrow;//是否需要涨跌的箭头
    public final String marketType;
    public final Drawable flashGreenDrawable;
    public final Drawable flashRedDrawable;
    public final Drawable flashGrayDrawable;
    /**
     * Fixed for the adapter's life; it picks the layout in onCreateViewHolder and the font-size
     * rules in binding, while RecyclerView's own type argument is ignored.
     */
    public final int viewType;
    /**
     * 是否是特殊市场
     */
    public boolean specialMarket;

    public StockTradeDetailAdapter(Context ctx, ItemBaseInfo info, Vector trades, float pc,int viewType) {
        this.trades = trades;
        preClose = pc;
        latestPrice = info.m_zxj;
        stockCode = info.m_itemcode;
        chgStyle = new StockChgStyle(ctx);
        context = ctx;
        marketType = info.m_type;

        needUpDownArrow = MarketsConstants.isNeedUpDownArrow(info);

        // The flash drawables are resolved once from the skin flag at construction, so a later
        // skin switch does not change the flash colours of this adapter.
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
        // The market type comes from MarketsConstants; for example, a type of 7 makes
        // specialMarket true and 5 makes it false.
        this.specialMarket = isSpecialMarketType(MarketsConstants.getStockAndMarketType(info));
    }

    public static boolean isSpecialMarketType(int type) {
        if (type == 3) {
            return true;
        }
        return type == 7;
    }

    /**
     * Time is an HHmmss integer, and every bound is exclusive: for a Hong Kong code, 95000 returns
     * false while 92900 and 100000 return true. Codes in neither market always return true.
     */
    public boolean isValidTradeTime(String stockCode, int time) {
        if (ReportBase.isHK(stockCode)) {
            if (time > 161500 && time < 170000) {  //港股 16:15 - 17:00
                return false;
            }
            if (time > 92900 && time < 100000) {  //港股 09:29 - 10:00
                return false;
            }
        }
        if (ReportBase.isUS(stockCode)) {
            if (time > 92900 && time < 130000) {  //美股 09:29 - 13:00
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return trades.size() == 0 ? 0 : trades.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Skips positions that are out of range for the current vector, such as a bind that lands
        // after the vector shrank.
        if (position >= trades.size() || position < 0)
            return;
        TradeTick tick = (TradeTick) trades.get(position);
        // Default ticks clear the time, price, volume and arrow of a recycled holder, then return.
        if (tick.m_isDefualt) {
            holder.timeView.setText("");
            holder.timeView.setTag(null);
            holder.priceView.setText("");
            holder.volumeView.setText("");
            holder.directionView.setImageResource(0);
            return;
        }
        // Only the last row flashes. The window check runs on the raw time, before
        // dealWithOver24Time adjusts it.
        if (position == trades.size() - 1 && isValidTradeTime(stockCode, tick.m_time)) {
            flashLayout(tick.m_dir, holder.firstBgLayout);
        }
        //时间的处理 处理超过24点的
        MarketViewKTUtils.INSTANCE.dealWithOver24Time(tick);
        int time = tick.m_time;
        // The tag pairs time and trade type, so the formatted text is rebuilt only when either one
        // changes; the default-tick branch clears the tag so a recycled holder always reformats.
        String tag = time + "-" + tick.m_tradeType;
        if (!(holder.timeView.getTag() != null && TextUtils.equals(tag, (String) holder.timeView.getTag()))) {
            //拼接时间和成交类型
            holder.timeView.setText(JDate.getFormatTime(time, "HH:mm") + tick.m_tradeType);
            holder.timeView.setTag(tag);
        }

        if (!Float.isNaN(tick.m_price)) {
            // For example, a price of 10.5 against a preClose of 10.0 gives 0.5, which
            // StockChgStyle maps to the rising colour; NaN prices leave the price text and colour
            // untouched.
            float currentPrice = tick.m_price - preClose;
            holder.priceView.setTextColor(chgStyle.getColor(currentPrice));
            if (specialMarket && viewType == 3) {
                String text = ReportBase.formatPrice(stockCode, tick.m_price, marketType);
                holder.priceView.setText(text);
            } else {
                holder.priceView.setText(ReportBase.formatPrice(stockCode, tick.m_price, marketType));
            }
        }
        // The default format keeps two decimals through JNumber; the English build replaces it
        // with a unit-suffixed value from StockUtil.
        String volume = JNumber.formatNumberKeepDecimals(new BigDecimal(tick.m_vol), JNumber.TWODECIMALS_SEAT);
        //英文版按带单位的格式显示
        if (BaseConfig.isEn()) {
            volume = StockUtil.formatValueWithUnit3(tick.m_vol, stockCode);
        }
        // Length is measured after trimming; for example, "12345.6" has 7 characters and gets 10,
        // while "9876" gets 12.
        if (viewType==2){
            if (volume.trim().length() >= 6) {
                holder.volumeView.setTextSize(10f);
            }else {
                holder.volumeView.setTextSize(12f);
            }
        }
        // For the small chart, 5 or more characters give 8 in special markets, 8 at 6 or more
        // characters otherwise and 9 at exactly 5; shorter strings give 10 in special markets and
        // 11 otherwise.
        if (viewType == 3) {
            if (volume.trim().length() >= 5) {
                if (specialMarket) {
                    //特殊市场把字体调小
                    holder.volumeView.setTextSize(8f);
                } else {
                    if (volume.trim().length() >= 6) {
                        holder.volumeView.setTextSize(8f);
                    } else {
                        holder.volumeView.setTextSize(9f);
                    }
                }
            } else {
                if (specialMarket) {
                    //特殊市场把字体调小
                    holder.volumeView.setTextSize(10f);
                }else {
                    holder.volumeView.setTextSize(11f);
                }
            }
        }
        // Runs after the size table above and overrides it, so in special markets the small chart
        // always ends with volume 8 and price and time 10.
        if (specialMarket && viewType == 3) {
            holder.volumeView.setTextSize(8f);
            holder.priceView.setTextSize(10f);
            holder.timeView.setTextSize(10f);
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
        // Only layouts that contain the broker view have one. INVISIBLE keeps its space, so
        // columns stay aligned for codes outside the US.
        if(holder.brokerView!=null){
            if (ReportBase.isUS(stockCode)) {
                holder.brokerView.setVisibility(View.VISIBLE);
                holder.brokerView.setText("" + tick.m_usBrokerNumber);
            } else {
                holder.brokerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        if (viewType == 1) {// 分时图内的明细
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.market_item_trade_detail, viewGroup, false);
            return new ViewHolder(view, context);
        } else if (viewType == 2) {// 大盘图内明细
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.market_item_big_stock_trade_detail, viewGroup, false);
            return new ViewHolder(view, context);
        } else if (viewType == 3) {// 小分时图内明细
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.market_small_chart_detail, viewGroup, false);
            return new ViewHolder(view, context);
        }
        return null;
    }


    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detaching any holder cancels the latest flash, not only the flashing row's; cancelling
        // an ObjectAnimator also fires onAnimationEnd, which clears the background.
        cancelAnimation();
    }

    /**
     * Alpha runs from 0.2 to 0.8 over 300 ms and then back once, about 600 ms in all. The coloured
     * background is set at the turn and cleared at the end. Status 1 is green, 2 red and 0 gray;
     * any other status leaves the background as it was.
     */
    public final void flashLayout(final int status, final RelativeLayout layout) {
        animator = ObjectAnimator.ofFloat(layout, "alpha", 0.2f, 0.8f);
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

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Accepted only while the count is still zero, so the first non-zero count sticks; a call with
     * 0 leaves the next call free to set it.
     */
    public void setDisplayCount(int count) {
        if (displayCount == 0) {
            this.displayCount = count;
            this.notifyDataSetChanged();
        }
    }

    public void setLatestPrice(float pc) {
        this.latestPrice = pc;
        this.notifyDataSetChanged();
    }


    /**
     * A non-zero baseline that equals pc returns without a rebind; otherwise, including when both
     * are 0, preClose is stored and every row is rebound.
     */
    public void updatePreClose(float pc) {
        if (preClose != 0 && preClose == pc) {
            return;
        }
        preClose = pc;
        this.notifyDataSetChanged();
    }

    /**
     * Visible rows keep the colours from the old baseline until something else rebinds them.
     */
    public void setPreCloseSilently(float pc) {
        preClose = pc;
    }

    /**
     * Uses the same guard as updatePreClose: for example, 10 followed by 10 returns early, while
     * 10 followed by 10.2 rebinds every row.
     */
    public void refreshPreClose(float prePrice) {
        if (preClose != 0 && preClose == prePrice) {
            return;
        }
        preClose = prePrice;
        this.notifyDataSetChanged();
    }

    /**
     * Views are looked up once per inflated row; brokerView is null in layouts that lack it. Skin
     * colours set here apply once per holder, but binding sets the volume colour again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView brokerView;
        public TextView timeView;
        public TextView priceView;
        public TextView volumeView;
        public ImageView directionView;
        public RelativeLayout firstBgLayout;

        public ViewHolder(View view, Context context) {
            super(view);

            timeView = view.findViewById(R.id.tv_time);
            priceView = view.findViewById(R.id.tv_cjj);
            volumeView = view.findViewById(R.id.tv_cjl);
            directionView = view.findViewById(R.id.tv_dir);
            firstBgLayout = view.findViewById(R.id.rl_first_bg);
            brokerView = view.findViewById(R.id.cRPC);
            if (brokerView != null) {
                ChangeSkinUtils.getInstance().setBase333Color(brokerView, MarketTabConfig.isNightSkin);
            }
            ChangeSkinUtils.getInstance().setBase666Color(timeView, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase777Color(volumeView,MarketTabConfig.isNightSkin);

        }
    }

    public void setOnItemOnClickListener(OnItemClickListener listener) {

    }

    public interface OnItemClickListener {

    }


    /**
     * Used when a flash ends or is cancelled, leaving the row with no background.
     */
    private void resetLayoutBackground(RelativeLayout layout1) {
        layout1.setBackground(null);
    }
}
