/*
 * Shows an order book of bid and ask levels from a StockTenPrice snapshot, with one row per level
 * pairing the buy side and the sell side. setData stores the snapshot, the previous close and the
 * item type. The RecyclerView then calls getItemCount, which picks how many levels to show from
 * the market code, the trade settings and selectedPosition, and onBindViewHolder, which reads the
 * snapshot arrays at each row index. Each bind compares a level's volume with the value saved for
 * that index in buyLevelValues or sellLevelValues, and flashes the row when it changed. Tapping
 * either side posts a BidAskPriceEvent on the default EventBus carrying that level's price.
 */
package com.fennoto.module.tradeorder.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.StockUtil;
import com.fennoto.module.dataservice.http.response.StockTenPrice;
import com.fennoto.module.tradeorder.R;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.LanguageUtils;
import unnamed.NumberUtils;
import unnamed.BrokerTradeConfig;
import unnamed.MarketConstants;
import unnamed.BidAskPriceEvent;
import unnamed.ResourceUtils;
import unnamed.MarketUtils3;
import unnamed.TradeOrderConfig;
import unnamed.MarketCodeUtils;
import unnamed.ThemeManager;
import unnamed.TradeNumberFormatUtils;

public class CommBidAskPriceAdapter extends RecyclerView.Adapter<CommBidAskPriceAdapter.BidAskViewHolder> {
    private StockTenPrice tenPrice;
    private String itemType;
    private String stockCode;
    private String marketCode;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Last volume seen per level, keyed by the row index as a String and holding a Float; setData
     * clears it when the stock or market changes, so the first bind after that finds no stored
     * value and does not flash.
     */
    private HashMap buyLevelValues;
    private HashMap sellLevelValues;
    //上一交易日收盘价，用于计算各档报价与昨收的涨跌幅
    private float prevClose;
    /**
     * Level count set through updateSelectPosition; in the markets where getItemCount reads it, 0
     * means the default of five rows.
     */
    private int selectedPosition;
    /**
     * Read once at construction; setBrokerCountText blanks the count when this is false and fast
     * trade is on.
     */
    private boolean showBrokerCount;
    private int buyColor;
    private int sellColor;
    /**
     * These four hold drawable resource ids, not colours; applyHolderTheme resolves them through
     * ContextCompat on every bind.
     */
    private int buyBackground;
    private int sellBackground;
    private int buyPressedBackground;
    private int sellPressedBackground;

    /**
     * The stockCode and marketCode given here drive getItemCount and setBrokerCountText until the
     * first setData replaces them. Theme colours are resolved only here, so a theme switch after
     * construction does not reach this instance.
     */
    public CommBidAskPriceAdapter(Context context, String stockCode, String marketCode) {
        this.buyLevelValues = new HashMap();
        this.sellLevelValues = new HashMap();
        this.context = context;
        this.stockCode = stockCode;
        this.marketCode = marketCode;
        this.layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initColorsAndBackgrounds();
        showBrokerCount = MarketUtils3.isHkTradeEnabled(); // hasFullQuoteRights = isHkTradeEnabled (the HK live-quote right)

    }

    /**
     * Picks day or night variants from ThemeManager.isNightMode() at the moment of the call. In
     * night mode, when the language is not LanguageUtils.ENGLISH and BaseConfig.IS_HZLD is false,
     * the buy and sell row backgrounds are exchanged, so buy rows get the sell drawable and sell
     * rows get the buy drawable.
     */
    private void initColorsAndBackgrounds() {

        boolean isNightMode = ThemeManager.isNightMode();

        buyColor = isNightMode ?
                context.getResources().getColor(R.color.tradeorder_itemanim_green_drak) :
                context.getResources().getColor(R.color.tradeorder_itemanim_green);

        sellColor = isNightMode ?
                context.getResources().getColor(R.color.tradeorder_itemanim_red_drak) :
                context.getResources().getColor(R.color.tradeorder_itemanim_red);


        buyBackground = isNightMode ?
                R.drawable.tradeorder_night_select_item_buy_pressed_bg :
                R.drawable.tradeorder_day_select_item_buy_pressed_bg;
        sellBackground = isNightMode ?
                R.drawable.tradeorder_night_select_item_sell_pressed_bg :
                R.drawable.tradeorder_day_select_item_sell_pressed_bg;
        // Title backgrounds come from ThemeManager instead of the night-mode choice above, and the
        // exchange below leaves them untouched.
        buyPressedBackground = ThemeManager.getInstance().getBuyButtonBackground();
        sellPressedBackground = ThemeManager.getInstance().getSellButtonBackground();

        if (isNightMode && !LanguageUtils.ENGLISH.equals(LanguageUtils.getLanguage()) && !BaseConfig.IS_HZLD) {
            sellBackground = isNightMode ? R.drawable.tradeorder_night_select_item_buy_pressed_bg :
                    R.drawable.tradeorder_day_select_item_buy_pressed_bg;
            buyBackground = isNightMode ? R.drawable.tradeorder_night_select_item_sell_pressed_bg :
                    R.drawable.tradeorder_day_select_item_sell_pressed_bg;
        }
    }

    /**
     * Reapplies text colours and backgrounds on every bind from the fields set in
     * initColorsAndBackgrounds. The item layouts get the buy and sell row drawables, and the level
     * titles get the ThemeManager button backgrounds.
     */
    private void applyHolderTheme(@NonNull BidAskViewHolder holder) {
        ThemeManager.getInstance().applyTextColor(holder.buyBrokerCount);
        ThemeManager.getInstance().applyTextColor(holder.sellBrokerCount);
        ThemeManager.getInstance().applyTextColor(holder.sellNumber);
        ThemeManager.getInstance().applyTextColor(holder.buyNumber);

        //交易所名称
        ThemeManager.getInstance().applyTextColor(holder.buyJys);
        ThemeManager.getInstance().applyTextColor(holder.sellJys);

        holder.buyItemLayout.setBackground(
                ContextCompat.getDrawable(context, buyBackground)
        );
        holder.sellItemLayout.setBackground(
                ContextCompat.getDrawable(context, sellBackground)
        );

        holder.buyTitle.setBackground(
                ContextCompat.getDrawable(context, buyPressedBackground)
        );
        holder.sellTitle.setBackground(
                ContextCompat.getDrawable(context, sellPressedBackground)
        );

        ThemeManager.getInstance().applyTextColor(holder.sellJys);
        ThemeManager.getInstance().applyTextColor(holder.buyJys);

    }

    /**
     * The checks run in order. No snapshot, or both codes empty, gives zero rows.
     * MarketConstants.hkAlt honours selectedPosition in every case, while
     * BrokerTradeConfig.marketHk honours it only when MarketUtils3.isHkTradeEnabled() is true.
     * With that false, marketHk or enableFastTrade gives a single row, and every other market gets
     * one row. Example: marketHk with trade enabled and selectedPosition 0 gives 5 rows, and
     * selectedPosition 10 gives 10 rows. onBindViewHolder indexes the tenPrice arrays by row, so
     * they must be at least this long.
     */
    @Override
    public int getItemCount() {
        if (tenPrice == null) {
            return 0;
        }
        if (TextUtils.isEmpty(this.stockCode) && TextUtils.isEmpty(this.marketCode)) {
            return 0;
        }
        if (TextUtils.equals(marketCode, MarketConstants.hkAlt)) {
            return selectedPosition == 0 ? 5 : selectedPosition;
        }
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk) && !MarketUtils3.isHkTradeEnabled()) {
            return 1;
        }
        if (TradeOrderConfig.getDefaultInstance().enableFastTrade && !MarketUtils3.isHkTradeEnabled()) {
            return 1;
        }
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            return selectedPosition == 0 ? 5 : selectedPosition;
        } else if (MarketCodeUtils.isUsMarket(marketCode)) {
            return 1;
        } else if (MarketCodeUtils.isAnyChinaMarket(marketCode)) {
            return 1;
        } else {
            return 1;
        }
    }

    public StockTenPrice getStockTenPrice() {
        return tenPrice;
    }

    /**
     * Runs only after setData, since getItemCount returns 0 while tenPrice is null. All six arrays
     * are read at the same index.
     */
    @Override
    public void onBindViewHolder(@NonNull BidAskViewHolder holder, int position) {
        applyHolderTheme(holder);
        // 获取当前档位的买卖价格和买卖量等信息
        float buyPrice = tenPrice.m_buyPrice[position];//买家出价
        float sellPrice = tenPrice.m_sellPrice[position];//卖家要价
        int buyVol = tenPrice.m_buyVol[position];//买入数量
        int sellVol = tenPrice.m_sellVol[position];//卖出数量
        int buyBroker = tenPrice.m_buyBrokersCount[position];//买方物经济商
        int sellBroker = tenPrice.m_sellBrokersCount[position];//卖方物经济商

        // 设置档位标识（比如买一、买二...卖一、卖二...）
        String buyTitle = position + 1 + "";
        String sellTitle = buyTitle;
        holder.buyTitle.setText(buyTitle);
        holder.sellTitle.setText(sellTitle);
        // For US markets the broker value is passed as a String to StockUtil.getJYSName and shown
        // in the exchange-name view, and 0 hides that view. The level titles and broker counts are
        // hidden there. Other markets show titles and counts and hide the exchange names.
        if (MarketCodeUtils.isUsMarket(marketCode)) {
            if (buyBroker == 0) {
                holder.buyJys.setVisibility(View.GONE);
            } else {
                String buyJysName = StockUtil.getJYSName(String.valueOf(buyBroker));
                holder.buyJys.setText(buyJysName);
                holder.buyJys.setVisibility(View.VISIBLE);
            }
            if (sellBroker == 0) {
                holder.sellJys.setVisibility(View.GONE);
            } else {
                String sellJysName = StockUtil.getJYSName(String.valueOf(sellBroker));
                holder.sellJys.setText(sellJysName);
                holder.sellJys.setVisibility(View.VISIBLE);
            }
            holder.buyTitle.setVisibility(View.GONE);
            holder.sellTitle.setVisibility(View.GONE);
            holder.buyBrokerCount.setVisibility(View.GONE);
            holder.sellBrokerCount.setVisibility(View.GONE);
        } else {
            setBrokerCountText(holder.buyBrokerCount, buyBroker);
            setBrokerCountText(holder.sellBrokerCount, sellBroker);
            holder.buyTitle.setVisibility(View.VISIBLE);
            holder.sellTitle.setVisibility(View.VISIBLE);
            holder.buyBrokerCount.setVisibility(View.VISIBLE);
            holder.sellBrokerCount.setVisibility(View.VISIBLE);
            holder.buyJys.setVisibility(View.GONE);
            holder.sellJys.setVisibility(View.GONE);

        }
        setPriceText(holder.buyPrice, buyPrice);
        //然后卖出部分
        setPriceText(holder.sellPrice, sellPrice);

        //然后购买的量和卖出的量
        String buyVolume = "" + buyVol;
        // The volume is turned into a String first because TradeNumberFormatUtils.formatGrouped
        // takes a String.
        buyVolume = TradeNumberFormatUtils.formatGrouped(buyVolume);
        holder.buyNumber.setText(buyVolume);
        String sellVolume = "" + sellVol;
        sellVolume = TradeNumberFormatUtils.formatGrouped(sellVolume);
        holder.sellNumber.setText(sellVolume);

        //最后购买的量和卖出的量变化处理
        updateLevelChange("" + position, buyVol, holder.buyItemAnim, buyLevelValues);
        updateLevelChange("" + position, sellVol, holder.sellItemAnim, sellLevelValues);

    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull BidAskViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BidAskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                               int viewType) {
        View view = layoutInflater.inflate(R.layout.tradeorder_listview_bidask_item2, viewGroup, false);
        BidAskViewHolder holder = new BidAskViewHolder(view);
        // Listeners are attached once per holder and read the current position at click time,
        // because a recycled holder serves other rows. The bounds check drops NO_POSITION (-1) and
        // indexes past the array end. The price is posted as String.valueOf(float), so 12.5f is
        // sent as "12.5".
        holder.buyItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition > -1 && adapterPosition < tenPrice.m_buyPrice.length) {
                    float price = tenPrice.m_buyPrice[adapterPosition];
                    BidAskPriceEvent event = new BidAskPriceEvent(String.valueOf(price), "BidAskList");
                    EventBus.getDefault().post(event);
                }
            }
        });
        holder.sellItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition > -1 && adapterPosition < tenPrice.m_sellPrice.length) {
                    float price = tenPrice.m_sellPrice[adapterPosition];
                    BidAskPriceEvent event = new BidAskPriceEvent(String.valueOf(price), "BidAskList");
                    EventBus.getDefault().post(event);
                }
            }
        });
        return holder;
    }

    /**
     * Called when the flash ends, so the row is left with no background.
     */
    private void clearBackground(LinearLayout array) {
        array.setBackground(null);
    }

    /**
     * Only markets that MarketCodeUtils.isHongKongMarket accepts show a count, in parentheses: 3
     * gives "(3)", and 0 or a negative value gives "(--)". Other markets get an empty string. So
     * do Hong Kong rows outside MarketConstants.hkAlt when showBrokerCount is false and
     * enableFastTrade is on.
     */
    private void setBrokerCountText(TextView textView, int brokerCount) {
        // 经纪商数量为0时显示(--)
        String value = "";
        if (MarketCodeUtils.isHongKongMarket(marketCode)) {
            value = brokerCount <= 0 ? String.format("(%s)", "--") : String.format("(%s)", brokerCount);
            if (!showBrokerCount && !TextUtils.equals(marketCode, MarketConstants.hkAlt) && TradeOrderConfig.getDefaultInstance().enableFastTrade) {
                value = "";
            }
        }
        textView.setText(value);

    }

    /**
     * A price of exactly 0 is treated as no quote and shows "--" in the colour ThemeManager
     * returns for the value 0.
     */
    private void setPriceText(TextView textView, float price) {
        if (price == 0.0f) {
            textView.setTextColor(ResourceUtils.getColor2(ThemeManager.getInstance().getColorByValue(0)));
            textView.setText("--");
            return;
        }
        //格式化价格（根据市场和产品类型）
        String formatPrice =
                TradeNumberFormatUtils.formatPrice(String.valueOf(price), false, marketCode,
                        itemType);
        // prevClose stays 0 until a snapshot with a positive PrvClose arrives, so until then
        // getColorByValue receives the price itself.
        textView.setText(formatPrice);
        //设置字体颜色：比昨收高显示涨色，比昨收低显示跌色
        textView.setTextColor(ResourceUtils.getColor2(ThemeManager.getInstance().getColorByValue((price - prevClose))));
    }

    /**
     * Animates alpha from 0.2 to 1.0 for 300 ms, then plays it once more in reverse. The colour is
     * set when the repeat starts, in the middle of the flash: buyColor when diff is positive,
     * meaning the new value is below the stored one, and sellColor when diff is negative. The end
     * callback removes it. Example: stored 500 and new 300 give a diff of 200, so the row shows
     * buyColor.
     */
    private void flashBackground(final float diff, final LinearLayout layout) {
        ObjectAnimator alpha =
                ObjectAnimator.ofFloat(layout, "alpha", 0.2f, 1.0f);
        alpha.setDuration(300);
        alpha.setRepeatCount(1);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);
        alpha.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (diff > 0) {
                    layout.setBackgroundColor(buyColor);
                } else if (diff < 0) {
                    layout.setBackgroundColor(sellColor);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                clearBackground(layout);
            }
        });
        alpha.start();
    }

    /**
     * Stored values are read back as Float and truncated by intValue, so a stored 12.7 compares as
     * 12. A missing, NaN or infinite entry counts as 0. A stored 0 or an unchanged value only
     * clears the background, and any other value makes the row flash. The new value is stored in
     * every case, so the next bind compares against this one.
     */
    private void updateLevelChange(String position, float value, LinearLayout layout,
                                   HashMap array) {


        float lastValue = 0f;
        if (array.containsKey(position) && array.get(position) != null) {

            Float lastValueObject = (Float) array.get(position);
            if (lastValueObject != null && !lastValueObject.isNaN() && !lastValueObject.isInfinite()) {
                lastValue = lastValueObject.intValue();
            }
        }

        float diff = lastValue - value;
        if (lastValue == 0 || diff == 0) {
            layout.setBackground(null);
        } else {
            flashBackground(diff, layout);
        }
        array.put(position, value);
    }

    //数据更新方法
    public void setData(StockTenPrice tenPrice) {

        // Keeps the caller's snapshot object and makes no notify call, so the caller must trigger
        // the refresh.
        this.tenPrice = tenPrice;
        // 更新昨收价格，用于涨跌判断

        float PrvClose = NumberUtils.toFloat(tenPrice.PrvClose);
        // A PrvClose that parses to 0 or less keeps the close from earlier snapshots.
        if (PrvClose > 0) {
            prevClose = PrvClose;
        }
        // The comparison uses the codes from before this call, so the volume history is dropped
        // only when the snapshot belongs to another stock or market. The codes are then taken from
        // the snapshot.
        if (!TextUtils.equals(this.stockCode, tenPrice.stockCode_jyb)
                || !TextUtils.equals(this.marketCode, tenPrice.marketCode)) {
            buyLevelValues.clear();
            sellLevelValues.clear();
        }
        this.stockCode = tenPrice.stockCode_jyb;
        this.marketCode = tenPrice.marketCode;
        //优先使用最新的数据确定类型
        if (!TextUtils.isEmpty(tenPrice.itemType)) {
            this.itemType = tenPrice.itemType;
        }
    }

    /**
     * Rebinds every row; the row count changes only in the markets where getItemCount reads
     * selectedPosition.
     */
    public void updateSelectPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * Caches a row's views. Each side has a tappable layout, an inner layout that flashes, and
     * text views for the level, price, volume, broker count and exchange name.
     */
    public static class BidAskViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout buyItemLayout;
        private ConstraintLayout sellItemLayout;
        private LinearLayout buyItemAnim;
        private LinearLayout sellItemAnim;
        private TextView buyTitle;
        private TextView buyPrice;
        private TextView buyNumber;
        private TextView sellTitle;
        private TextView sellPrice;
        private TextView sellNumber;
        private TextView buyBrokerCount;
        private TextView sellBrokerCount;
        private TextView buyJys;
        private TextView sellJys;

        public BidAskViewHolder(@NonNull View itemView) {
            super(itemView);
            buyItemLayout = itemView.findViewById(R.id.buyItemLayout);
            sellItemLayout = itemView.findViewById(R.id.sellItemLayout);
            buyItemAnim = itemView.findViewById(R.id.buyItemAnim);
            sellItemAnim = itemView.findViewById(R.id.sellItemAnim);
            buyTitle = itemView.findViewById(R.id.tv_buyTitle);
            buyPrice = itemView.findViewById(R.id.tv_buyPrice);
            buyNumber = itemView.findViewById(R.id.tv_buyNumber);
            sellTitle = itemView.findViewById(R.id.tv_sell_title);
            sellPrice = itemView.findViewById(R.id.tv_sell_price);
            sellNumber = itemView.findViewById(R.id.tv_sell_number);
            buyBrokerCount = itemView.findViewById(R.id.tv_buyBrokerCount);
            sellBrokerCount = itemView.findViewById(R.id.tv_sellBrokerCount);
            buyJys = itemView.findViewById(R.id.tv_buy_jys);
            sellJys = itemView.findViewById(R.id.tv_sell_jys);
        }
    }
}
