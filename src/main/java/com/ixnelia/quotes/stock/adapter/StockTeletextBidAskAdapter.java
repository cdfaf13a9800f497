/*
 * Renders a broker queue with one cell per Broker in brokerList, for the buy or sell side chosen
 * by colorMode. A cell with a positive code or a name becomes a broker row with code, optional
 * name, volume and rank. A negative code with no name gives a gear label, and anything else gives
 * a blank row. displayMode picks the layout, and the seat lists and ranked codes pick the text
 * colors. setData swaps the data and rebinds the first 40 positions, while a Bundle payload either
 * changes only the code or triggers a full bind.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.markets.teletext.bean.Broker;
import com.velverio.market.module.markets.teletext.bean.BrokerList;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ItemMarketTeletextAdapterAllViewBinding;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeatTextUtils;

public class StockTeletextBidAskAdapter extends RecyclerView.Adapter<StockTeletextBidAskAdapter.TeletextViewHolder2> {
    public ItemBaseInfo itemInfo;
    public Context context;
    /**
     * Starts empty so counts work before setData. setData may replace it with null, which
     * getItemCount turns into zero rows.
     */
    public BrokerList brokerList = new BrokerList();
    public List nationalSeatBrokers;//全国买卖经纪席位
    public List lightedBrokers;//点亮的经纪席位

    /**
     * Side colors from AppColorManager. The text colors mark lighted and national seats and gear
     * labels, and the background colors fill gear labels.
     */
    public int buyTextColor;
    public int sellTextColor;
    public int buyBgColor;
    public int sellBgColor;

    /**
     * Used for the text of ranked top brokers; read through the same calls as the plain text
     * colors.
     */
    public int buyTextColorAlt;
    public int sellTextColorAlt;
    /**
     * Read once in initData, like fullTick below; ranking in bindBrokerCode needs both to be on.
     */
    public boolean activeSeatEnabled;

    /**
     * Pixel sizes computed in the constructor.
     */
    public int sideColumnWidth;
    public int centerColumnWidth;
    public int smallMargin;
    public int narrowWidth;
    public int wideWidth;

    public Drawable yellowCircleDrawable;
    public Drawable blueCircleDrawable;
    public StockChgStyle chgStyle;

    /**
     * 1 means the buy side and 2 the sell side. Any other value leaves text and gear colors as
     * they were.
     */
    public int colorMode;
    /**
     * 1 shows codes only, 0 shows code and name, and any other value shows code, name, volume and
     * a rank slot at full width. It is changed through setDisplayMode.
     */
    public int displayMode;
    public boolean showBrokerAlias;
    public boolean fullTick;

    /**
     * Each of these LayoutParams objects is one instance shared by every row that uses it.
     */
    public LinearLayout.LayoutParams wrapParams;
    public LinearLayout.LayoutParams fullWidthWrapParams;
    public LinearLayout.LayoutParams matchParams;
    public LinearLayout.LayoutParams gravityStartParams;
    public LinearLayout.LayoutParams leftMarginParams;
    public LinearLayout.LayoutParams narrowParams;
    public LinearLayout.LayoutParams wrapAllParams;

    /**
     * Broker codes as strings in rank order. Positions 0 to 2 get the circled numerals in
     * bindBrokerCode.
     */
    public List topBrokerCodes = new ArrayList<>();

    public StockTeletextBidAskAdapter(Context context, ItemBaseInfo item) {
        this.context = context;
        this.chgStyle = new StockChgStyle(context);
        this.itemInfo = item;

        // initData runs after context is assigned because its drawable lookups need it.
        initData();

        // Integer division: on a 1080 px window the side column is 1080/2/3 = 180 px and the
        // center column is 1080/2/2 = 270 px.
        this.sideColumnWidth = DensityUtil.getWindowsWidth(context) / 2 / 3;
        this.centerColumnWidth = DensityUtil.getWindowsWidth(context) / 2 / 2;
        // 5, 35 and 60 dp converted to pixels for the current display.
        this.smallMargin = DensityUtil.dip2px(context, 5);
        this.narrowWidth = DensityUtil.dip2px(context, 35);
        this.wideWidth = DensityUtil.dip2px(context, 60);

        this.wrapParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.fullWidthWrapParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.matchParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        this.gravityStartParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gravityStartParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        this.leftMarginParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The code view's layout in the full-width mode: narrowWidth wide, indented by smallMargin
        // and centered vertically.
        leftMarginParams.leftMargin = smallMargin;
        leftMarginParams.width = narrowWidth;
        leftMarginParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        this.narrowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Gives the code view the same fixed width without the margin, for the layout that shows
        // code and name.
        narrowParams.width = narrowWidth;
        narrowParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        this.wrapAllParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Reads the seat settings, the lighted and national seat lists, the side colors and the
     * drawables once per adapter. Nothing in the adapter reloads them.
     */
    private void initData() {
        this.activeSeatEnabled = BrokerSeatConfig.huoyue_xiwei_status();
        this.fullTick = FullTickConfig.isFullTick();
        this.lightedBrokers = StockBrokerageSeatDBService.getBrokerList_by_lighted();
        this.nationalSeatBrokers = StockBrokerageSeatDBService.getBrokerList_by_nationalSeat();

        this.buyBgColor = AppColorManager.INSTANCE.getBuySellPanItemBGColor(true);
        this.sellBgColor = AppColorManager.INSTANCE.getBuySellPanItemBGColor(false);
        this.buyTextColor = AppColorManager.INSTANCE.getBuySellPanTextColor(true);
        this.sellTextColor = AppColorManager.INSTANCE.getBuySellPanTextColor(false);

        this.buyTextColorAlt = AppColorManager.INSTANCE.getBuySellPanTextColor(true);
        this.sellTextColorAlt = AppColorManager.INSTANCE.getBuySellPanTextColor(false);

        // The dark or light circle drawables follow the night skin at construction time.
        if (BaseConfig.IS_NIGHT_SKIN) {
            this.yellowCircleDrawable = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_yellow_dark);
            this.blueCircleDrawable = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_blue_dark);
        } else {
            this.yellowCircleDrawable = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_yellow);
            this.blueCircleDrawable = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_blue);
        }
    }


    /**
     * Linear scan comparing the code string with each seat's code; a null or empty list means no
     * match. bindBrokerCode calls it with the text from SeatTextUtils.parseCode.
     */
    public boolean isNationalSeat(String code) {
        if (nationalSeatBrokers != null && nationalSeatBrokers.size() > 0) {
            for (int i = 0; i < nationalSeatBrokers.size(); i++) {
                if (code.equals(((MoneyBrokerList) (nationalSeatBrokers.get(i))).getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan over the lighted seat list.
     */
    public boolean isLightedSeat(String code) {
        if (lightedBrokers != null && lightedBrokers.size() > 0) {
            for (int i = 0; i < lightedBrokers.size(); i++) {
                if (code.equals(((MoneyBrokerList) (lightedBrokers.get(i))).getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull TeletextViewHolder2 holder, int position) {
        // The position must lie inside brokerList.brokers, whose size getItemCount reports.
        Broker broker = brokerList.brokers.get(position);
        int brokerCode = broker.brokerCode;
        String brokerName = broker.brokerName;

        // The layout is set on every bind because rows are recycled across modes. wrapParams is
        // one shared object, so setting its width here changes it for every row that holds it.
        if (displayMode == 1) {
            wrapParams.width = sideColumnWidth;
            holder.cellContainer.setLayoutParams(wrapParams);
            holder.codeView.setLayoutParams(matchParams);
            holder.nameView.setVisibility(View.GONE);
            holder.volumeView.setVisibility(View.GONE);
            holder.rankView.setVisibility(View.GONE);
        } else if (displayMode == 0) {
            wrapParams.width = centerColumnWidth;
            holder.cellContainer.setLayoutParams(wrapParams);
            holder.codeView.setLayoutParams(narrowParams);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.volumeView.setVisibility(View.GONE);
            holder.rankView.setVisibility(View.GONE);
        } else {
            // For any mode but 0 and 1 the row is full width. Rank is INVISIBLE rather than GONE
            // so it keeps its space, and bindBrokerCode may make it visible.
            holder.cellContainer.setLayoutParams(fullWidthWrapParams);
            holder.codeView.setLayoutParams(leftMarginParams);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.rankView.setVisibility(View.INVISIBLE);
            holder.volumeView.setVisibility(View.VISIBLE);
        }




        // A broker row needs a name or a positive code. For example, code 0 with a name shows that
        // name, while a positive code gets its name from SeatTextUtils.
        if (!TextUtils.isEmpty(brokerName) || brokerCode > 0) {
            bindBrokerCode(holder, brokerCode);

            if (displayMode != 1) {
                String displayName;
                if (brokerCode <= 0) {
                    displayName = brokerName;
                } else {
                    displayName = SeatTextUtils.getSeatName(context, brokerCode, showBrokerAlias);
                }

                if (displayMode == 2) {
                    String volumeText = "";
                    // Volume shows only with real-time Hong Kong data or full tick, and only when
                    // nonzero. Every other case writes a single space.
                    if (MarketDataAuthorityControl.isRealHKPT() || fullTick) {
                        if (broker.brokervolNum != 0) {
                            volumeText = StockUtil.formatValueWithUnit2(broker.brokervolNum, itemInfo.m_itemcode);
                        } else {
                            volumeText = " ";
                        }
                    } else {
                        volumeText = " ";
                    }

                    holder.volumeView.setText(volumeText);
                }
                holder.nameView.setText("" + displayName);
            }
        } else if (brokerCode < 0) {
            // A negative code with no name gives a gear label. It uses the broker's own gear text,
            // or the delay text SeatTextUtils builds from colorMode and the code when the gear
            // text is empty.
            String gearText;
            if (TextUtils.isEmpty(broker.brokerGear)) {
                gearText = SeatTextUtils.getDelaySuffix(colorMode, brokerCode);
            } else {
                gearText = broker.brokerGear;
            }

            bindGearText(holder, gearText, position);
        } else {
            // Code 0 with no name gives a blank row with the gear label hidden.
            holder.nameView.setVisibility(View.VISIBLE);
            holder.codeView.setVisibility(View.VISIBLE);
            holder.nameView.setText("");
            holder.codeView.setText("");
            holder.volumeView.setText("");
            holder.gearView.setVisibility(View.GONE);
        }

        // The listener is attached at bind time, so a listener set later reaches only rows bound
        // afterwards.
        if (itemClickListener != null) {
            holder.rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on rows with a code of zero or less are ignored; this covers gear,
                    // blank and name-only rows.
                    if (brokerCode <= 0) {
                        return;
                    }

                    // The name passed on comes from SeatTextUtils for the code, not from the
                    // broker entry.
                    String brokerName = SeatTextUtils.getBrokerName(context, brokerCode);
                    itemClickListener.onItemClickListener(brokerCode, brokerName);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, and a non-null list must have a non-null brokers field.
        if (brokerList == null) {
            return 0;
        } else {
            return brokerList.brokers.size();
        }
    }

    @Override
    public void onBindViewHolder(TeletextViewHolder2 holder, int position, List<Object> payloads) {
        // Without a payload the full bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a Bundle. Each of its keys is handled
            // on its own.
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key : bundle.keySet()) {
                if (key.equals("newBrokerCode")) {
                    Object newCode = bundle.get(key);
                    // The value must be a non-null Integer.
                    int brokerCode = ((Integer) newCode).intValue();
                    // A negative code shows the gear text, or the delay text when the gear is
                    // empty, as a full bind does.
                    if (brokerCode < 0) {
                        String gearText = brokerList.brokers.get(position).brokerGear;
                        if (TextUtils.isEmpty(gearText)) {
                            gearText = SeatTextUtils.getDelaySuffix(colorMode, brokerCode);
                        }
                        bindGearText(holder, gearText, position);
                    } else {
                        // A code of zero or more restores the broker row. The name is refreshed
                        // only for positive codes in layouts that show names, so code 0 keeps the
                        // earlier name text.
                        bindBrokerCode(holder, brokerCode);
                        if (displayMode != 1 && brokerCode > 0) {
                            holder.nameView.setText("" + SeatTextUtils.getSeatName(context, brokerCode, showBrokerAlias));
                        }
                    }
                }

                // A volume change reruns the full bind, which also redoes whatever the code key
                // set.
                if (key.equals("newBrokervolNum")) {
                    onBindViewHolder(holder, position);
                }
            }
        }
    }

    @Override
    public TeletextViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMarketTeletextAdapterAllViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_market_teletext_adapter_all_view, parent, false);
        // The night flag is set once when the row is inflated.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return new TeletextViewHolder2(binding);
    }

    /**
     * Shows the broker row in place of a gear label, writes the code text and sets the row's text
     * colors.
     */
    public final void bindBrokerCode(TeletextViewHolder2 holder, int brokerCode) {
        holder.rowContainer.setVisibility(View.VISIBLE);
        holder.gearView.setVisibility(View.GONE);


        // parseCode's text is both shown and used for the seat checks. Lighted or national seats
        // take the side color for colorMode in the final branch, while the ranking below compares
        // the plain decimal form of the code.
        String brokerCodeText = SeatTextUtils.parseCode(brokerCode);
        holder.codeView.setText(brokerCodeText);

        // 活跃席位+重点券商 码号颜色逻辑
        if (!isLightedSeat(SeatTextUtils.parseCode(brokerCode)) && !isNationalSeat(SeatTextUtils.parseCode(brokerCode))) {
            // Ranking applies only when active seats are on, full tick is on, the full-width mode
            // is showing and the list exists. Otherwise the row gets the skin's base colors from
            // ChangeSkinUtils.
            if (!activeSeatEnabled || !fullTick || displayMode != 2 || topBrokerCodes == null) {
                ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.rankView, BaseConfig.IS_NIGHT_SKIN);
                ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.nameView, BaseConfig.IS_NIGHT_SKIN);
                ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.volumeView, BaseConfig.IS_NIGHT_SKIN);
                ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.codeView, BaseConfig.IS_NIGHT_SKIN);
                return;
            }
            // Example: code 1234 with topBrokerCodes "5678", "1234" matches at index 1 and shows
            // ②. A match at index 3 or later shows an empty rank.
            if (topBrokerCodes.contains(brokerCode + "")) {
                for (int i = 0; i < topBrokerCodes.size(); i++) {
                    if (TextUtils.equals((CharSequence) topBrokerCodes.get(i), brokerCode + "")) {
                        holder.rankView.setVisibility(View.VISIBLE);
                        String resultString = "";
                        if (i == 0) {
                            resultString = "①";
                        } else if (i == 1) {
                            resultString = "②";
                        } else if (i == 2) {
                            resultString = "③";
                        }

                        holder.rankView.setText(resultString);
                        // Ranked rows take the alternate side color. With colorMode other than 1
                        // or 2 the colors stay as they were.
                        if (colorMode == 1) {
                            holder.rankView.setTextColor(buyTextColorAlt);
                            holder.nameView.setTextColor(buyTextColorAlt);
                            holder.volumeView.setTextColor(buyTextColorAlt);
                            holder.codeView.setTextColor(buyTextColorAlt);
                            return;
                        } else if (colorMode == 2) {
                            holder.rankView.setTextColor(sellTextColorAlt);
                            holder.nameView.setTextColor(sellTextColorAlt);
                            holder.volumeView.setTextColor(sellTextColorAlt);
                            holder.codeView.setTextColor(sellTextColorAlt);
                            return;
                        } else {
                            return;
                        }
                    }
                }
                return;
            }

            // A seat that is neither lighted, national nor ranked gets the base colors.
            ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.rankView, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.nameView, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.volumeView, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.codeView, BaseConfig.IS_NIGHT_SKIN);
            return;
        } else {
            // Lighted and national seats get the side color. With any other colorMode the colors
            // are left as they were.
            if (colorMode == 1) {
                holder.nameView.setTextColor(buyTextColor);
                holder.volumeView.setTextColor(buyTextColor);
                holder.codeView.setTextColor(buyTextColor);
            } else if (colorMode == 2) {
                holder.nameView.setTextColor(sellTextColor);
                holder.volumeView.setTextColor(sellTextColor);
                holder.codeView.setTextColor(sellTextColor);
            }
        }
    }

    /**
     * Hides the broker row and shows the gear text in its place. Colors change only for colorMode
     * 1 and 2.
     */
    public final void bindGearText(TeletextViewHolder2 holder, String brokerGearText, int position) {
        if (colorMode == 1) {
            holder.gearView.setBackgroundColor(buyBgColor);
            holder.gearView.setTextColor(buyTextColor);
        } else if (colorMode == 2) {
            holder.gearView.setBackgroundColor(sellBgColor);
            holder.gearView.setTextColor(sellTextColor);
        }

        holder.rowContainer.setVisibility(View.GONE);
        holder.gearView.setVisibility(View.VISIBLE);
        holder.gearView.setText(brokerGearText);
    }


    /**
     * Stores the mode and alias flag before swapping the list. Positions 0 to 39 are then marked
     * changed with no payload, so they take the full bind with the new values.
     */
    public void setData(int colorMode, BrokerList brokers, boolean showBrokerAlias) {
        this.showBrokerAlias = showBrokerAlias;
        this.colorMode = colorMode;
        brokerList = brokers;
        notifyItemRangeChanged(0, 40);
    }

    /**
     * No redraw here; the mode takes effect at the next bind, such as the one setData triggers.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Holds the row's views under role names and is built only from the all-view item binding.
     */
    public static class TeletextViewHolder2 extends RecyclerView.ViewHolder {
        public TextView codeView, nameView, rankView, volumeView, gearView;
        public LinearLayout rowContainer, cellContainer;

        public TeletextViewHolder2(ItemMarketTeletextAdapterAllViewBinding binding) {
            super(binding.getRoot());
            codeView = binding.a;
            nameView = binding.b;
            volumeView = binding.g;
            rankView = binding.e;
            rowContainer = binding.c;
            gearView = binding.d;
            cellContainer = binding.f;
        }
    }

    /**
     * Must be set before rows bind to reach them, since the tap handler is attached in
     * onBindViewHolder.
     */
    public void setOnItemOnClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemClickListener itemClickListener;

    /**
     * Called only for codes above zero, with the name SeatTextUtils gives for the code.
     */
    public interface ItemClickListener {
        void onItemClickListener(int brokerCode, String brokerName);
    }
}
