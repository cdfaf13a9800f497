/*
 * Binds a list of tick order records into rows that show time, level number, price, volume, broker
 * seat, and a buy or sell label with an arrow icon. The caller supplies the rows through setData
 * or fills the list returned by getData. RecyclerView then calls onCreateViewHolder to inflate a
 * data-bound row and onBindViewHolder to fill it from the record at that position. Price color
 * comes from comparing each price with basePrice, and volume color comes from the volumeUnit
 * threshold. Skin colors, backgrounds and icons come from the shared ChangeSkinUtils and
 * AppColorManager singletons.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ItemStockFragmentTradeDelegateBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.MarketTabConfig;
import unnamed.SeatTextUtils;

public class StockTradeDelegateAddAdapter extends RecyclerView.Adapter<StockTradeDelegateAddAdapter.ViewHolder> {

    /**
     * Holds the Vector passed to the constructor; binding reads rows from data, not from this
     * field.
     */
    public Vector sourceList = new Vector();
    public final StockChgStyle chgStyle;
    public final Context context;
    /**
     * Reference price for coloring: each row's color comes from chgStyle.getColor(price -
     * basePrice), so a price above basePrice passes a positive difference.
     */
    public float basePrice;
    public final Drawable buyFlashDrawable, sellFlashDrawable, flashGrayDrawable;
    public final boolean showUpDownArrow;
    public final String itemCode;
    public String buyLabel, sellLabel;
    /**
     * Size of one unit for the volume highlight; 0 skips the division and leaves the volume in the
     * skin color.
     */
    public int volumeUnit;
    public final int decimals;
    /**
     * Row records, each cast to StPushFullTickHKOrder on bind; null counts as no rows.
     */
    public List data;

    public StockTradeDelegateAddAdapter(Context context, ItemBaseInfo itemBaseInfo, Vector data, float basePrice, int decimals, int volumeUnit) {
        this.sourceList = data;
        this.basePrice = basePrice;
        itemCode = itemBaseInfo.m_itemcode;
        chgStyle = new StockChgStyle(context);
        this.context = context;
        showUpDownArrow = MarketsConstants.isNeedUpDownArrow(itemBaseInfo);
        // The three flash drawables are chosen once, from the skin at construction time, so a
        // later skin switch does not change them.
        if (MarketTabConfig.isNightSkin) {
            buyFlashDrawable = context.getResources().getDrawable(R.drawable.night_baojiao_green);
            sellFlashDrawable = context.getResources().getDrawable(R.drawable.night_baojia_red);
            flashGrayDrawable = context.getResources().getDrawable(R.drawable.night_baojia_flash_gray);
        } else {
            buyFlashDrawable = context.getResources().getDrawable(R.drawable.flashgreen);
            sellFlashDrawable = context.getResources().getDrawable(R.drawable.flashred);
            flashGrayDrawable = context.getResources().getDrawable(R.drawable.white_baojia_flash_gray);
        }
        this.decimals = decimals;
        this.volumeUnit = volumeUnit;
        buyLabel = context.getString(R.string.teletext_buy_label);
        sellLabel = context.getString(R.string.teletext_sale_label);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every item must be a StPushFullTickHKOrder; any other type throws ClassCastException
        // here.
        StPushFullTickHKOrder data = (StPushFullTickHKOrder) this.data.get(position);
        int time = data.time;
        // A time of zero or below shows a placeholder instead of a formatted clock time.
        if (time <= 0) {
            holder.binding.i.setText("--");
        } else {
            String date = JDate.getFormatTime(time, "HH:mm:ss");
            holder.binding.i.setText(date);
        }
        ChangeSkinUtils.getInstance().setBase777Color(holder.binding.i, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.binding.f, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.binding.j, MarketTabConfig.isNightSkin);
        float price = data.fPrice;
        int priceColor = chgStyle.getColor(price - basePrice);
        holder.binding.h.setTextColor(priceColor);
        holder.binding.g.setTextColor(priceColor);

        // nLevel is shown one-based, so level 0 displays as 1.
        int number = data.nLevel + 1;
        int type = data.bitBidAskLevel;
        String priceString = ReportBase.formatPrice(itemCode, price);
        holder.binding.h.setText(priceString);
        holder.binding.e.setText(number + "");
        String volume = StockUtil.formatValueWithUnit3(data.nVolume, itemCode);
        holder.binding.f.setText(volume);
        // highlight volumes of at least ten units
        if (volumeUnit != 0) {
            // Example: volumeUnit 100 and nVolume 1500 give 15, which reaches 10 and turns f
            // orange; nVolume 900 gives 9 and keeps the skin color.
            float futuoVolume = data.nVolume / volumeUnit;
            if (futuoVolume >= 10) {
                holder.binding.f.setTextColor(Color.parseColor("#FF6900"));
            } else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.binding.f, MarketTabConfig.isNightSkin);
            }
        } else {
            ChangeSkinUtils.getInstance().setBase777Color(holder.binding.f, MarketTabConfig.isNightSkin);
        }

        int brokerCode = data.brokerCode;
        // Only positive broker codes count as present; 0 or below hides the code view and puts
        // placeholders in both the code and name fields.
        if (brokerCode > 0) {
            String brokerStr = SeatTextUtils.parseCode(brokerCode);
            holder.binding.j.setVisibility(View.VISIBLE);
            holder.binding.j.setText(brokerStr);
            String broker_name = SeatTextUtils.getSeatName(context, data.brokerCode);
            holder.binding.k.setText(broker_name);
        } else {
            holder.binding.j.setText("--");
            holder.binding.j.setVisibility(View.GONE);
            holder.binding.k.setText("--");
        }
        String teletextBuySaleLabelString = "";
        // bitBidAskLevel 0 selects the buy label and background and 1 selects the sell ones; any
        // other value leaves the label empty and removes the index background, so a recycled row
        // does not keep the old one.
        if (type == 0) {
            teletextBuySaleLabelString = buyLabel;
            holder.binding.e.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(true));
        } else if (type == 1) {
            teletextBuySaleLabelString = sellLabel;
            holder.binding.e.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(false));
        } else {
            holder.binding.e.setBackgroundResource(0);
        }


        int bitBidAskOrder = data.bitBidAskOrder;
        // bitBidAskOrder picks the arrow icon: 0 maps to style 2, 1 to style 1, and any other
        // value to style 0.
        if (bitBidAskOrder == 0) {
            holder.binding.b.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(2));
        } else if (bitBidAskOrder == 1) {
            holder.binding.b.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(1));
        } else {
            holder.binding.b.setImageDrawable(AppColorManager.INSTANCE.getBuySellPanUpDownArrow(0));
        }
        holder.binding.g.setText(teletextBuySaleLabelString);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and takes the night flag
        // from BaseConfig.IS_NIGHT_SKIN, while binding reads MarketTabConfig.isNightSkin.
        ItemStockFragmentTradeDelegateBinding bd = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_stock_fragment_trade_delegate, parent, false);
        bd.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        ViewHolder holder = new ViewHolder(bd);

        return holder;
    }

    public void setOnItemOnClickListener(OnItemClickListener listener) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return this.data == null ? 0 : this.data.size();
    }

    /**
     * Creates the list on first call so callers can add rows to it directly; after such changes
     * the caller still has to notify the adapter.
     */
    public List getData() {
        if (this.data == null) {
            this.data = new ArrayList();
        }
        return data;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger the refresh.
     */
    public void setData(List list) {
        this.data = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemStockFragmentTradeDelegateBinding binding;

        public ViewHolder(@NonNull ItemStockFragmentTradeDelegateBinding view) {
            super(view.getRoot());
            binding = view;
            // The divider skin is applied once per holder, not on each bind.
            ChangeSkinUtils.getInstance().setPanKouDividerbg(binding.a, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    public interface OnItemClickListener {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
