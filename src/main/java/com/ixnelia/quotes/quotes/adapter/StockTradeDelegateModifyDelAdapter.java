/*
 * Binds tick order records for modified and cancelled orders into rows that show time, level
 * number, price, current volume, a second volume from nVolumePre, broker seat, and a type icon.
 * Rows arrive through setData or the list from getData. onCreateViewHolder inflates the data-bound
 * layout and reloads the two skin colors, and onBindViewHolder fills each row from the record at
 * its position. setBasePrice supplies the reference for price coloring. volumeUnit sets the
 * threshold at which the two volumes are highlighted.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ItemStockFragmentTradeDelegateModifyDelBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.SeatTextUtils;

public class StockTradeDelegateModifyDelAdapter extends RecyclerView.Adapter<StockTradeDelegateModifyDelAdapter.ViewHolder> {

    public final StockChgStyle chgStyle;
    public final Context context;
    /**
     * Stays 0 until setBasePrice is called, and until then the price alone decides the color.
     */
    public float basePrice;
    public final String itemCode;
    public String buyLabel, sellLabel;
    /**
     * Divisor for the volume highlight; 0 skips both divisions and leaves both volumes in the skin
     * color.
     */
    public int volumeUnit;
    /**
     * Skin-dependent colors loaded by refreshColors; they stay 0 until the first
     * onCreateViewHolder.
     */
    public int color308, color690;
    public List data;
    public List pendingItems;

    public StockTradeDelegateModifyDelAdapter(Context context, ItemBaseInfo itemBaseInfo, int volumeUnit) {
        itemCode = itemBaseInfo.m_itemcode;
        chgStyle = new StockChgStyle(context);
        this.context = context;
        pendingItems = new ArrayList<>();
        this.volumeUnit = volumeUnit;
        buyLabel = context.getString(R.string.teletext_buy_label);
        sellLabel = context.getString(R.string.teletext_sale_label);
    }
    /**
     * Reloads both colors from BaseConfig.IS_NIGHT_SKIN, taking the dark variants under the night
     * skin.
     */
    public final void refreshColors() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            color308 = context.getResources().getColor(R.color.jyb_base_color_308_dark);
            color690 = context.getResources().getColor(R.color.jyb_base_color_690_dark);
        } else {
            color308 = context.getResources().getColor(R.color.jyb_base_color_308);
            color690 = context.getResources().getColor(R.color.jyb_base_color_690);
        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every item must be a StPushFullTickHKOrder; any other type throws ClassCastException
        // here.
        StPushFullTickHKOrder data = (StPushFullTickHKOrder) this.data.get(position);
        // Skin text colors are reset first, so the price and volume colors set below take
        // precedence on the views they touch.
        ChangeSkinUtils.getInstance().setBase777Color(holder.binding.j, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.binding.g, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.binding.h, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase777Color(holder.binding.k, MarketTabConfig.isNightSkin);
        float price = data.fPrice;
        // Example: price 10.5 against basePrice 10.0 passes 0.5 to chgStyle, which maps the signed
        // difference to a color.
        int priceColor = chgStyle.getColor(price - basePrice);
        holder.binding.i.setTextColor(priceColor);
        holder.binding.g.setTextColor(priceColor);
        int time = data.time;
        // A time of zero or below shows a placeholder instead of a formatted clock time.
        if (time <= 0) {
            holder.binding.j.setText("--");
        } else {
            String date = JDate.getFormatTime(time, "HH:mm:ss");
            holder.binding.j.setText(date);
        }
        int number = data.nLevel + 1;
        int type = data.bitBidAskLevel;
        String numberString = "";
        // The one-based number is positive for any nLevel of 0 or above; otherwise the index text
        // stays blank. Inside this branch only types 0 and 1 set a background.
        if (number > 0) {
            numberString = number + "";
            if (type == 0) {
                holder.binding.f.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(true));
            } else if (type == 1) {
                holder.binding.f.setBackground(AppColorManager.INSTANCE.getBuySellPanIndexBg(false));
            }
        }
        String priceString = ReportBase.formatPrice(itemCode, price);
        holder.binding.i.setText(priceString);
        holder.binding.f.setText(numberString);
        String volume = StockUtil.formatValueWithUnit3(data.nVolume, itemCode);
        // nVolumePre is formatted the same way as nVolume and shown in h.
        String modifyVolumeStr = StockUtil.formatValueWithUnit3(data.nVolumePre, itemCode);
        holder.binding.g.setText(volume);
        // highlight volumes of at least ten units
        if (volumeUnit != 0) {
            // Example: volumeUnit 100 and nVolume 2000 give 20, turning g orange; nVolumePre 500
            // gives 5, keeping h in the skin color. The two checks run independently.
            float futuoVolume = data.nVolume / volumeUnit;
            if (futuoVolume >= 10) {
                holder.binding.g.setTextColor(Color.parseColor("#FF6900"));
            } else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.binding.g, MarketTabConfig.isNightSkin);
            }
            float modifyVolumeZhisun = data.nVolumePre / volumeUnit;
            if (modifyVolumeZhisun >= 10) {
                holder.binding.h.setTextColor(Color.parseColor("#FF6900"));
            } else {
                ChangeSkinUtils.getInstance().setBase777Color(holder.binding.h, MarketTabConfig.isNightSkin);
            }
        } else {
            ChangeSkinUtils.getInstance().setBase777Color(holder.binding.g, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase777Color(holder.binding.h, MarketTabConfig.isNightSkin);
        }
        // h receives its text for every type, but only type "2" makes it visible.
        holder.binding.h.setText(modifyVolumeStr);
        String typeString = data.type;
        // type is compared as a string. "2" shows its icon in b, c and the old volume in h, and
        // "3" shows only its icon in b. Any other value hides all three and clears the icon.
        if (TextUtils.equals("2", typeString)) {
            //改单
            holder.binding.b.setVisibility(View.VISIBLE);
            holder.binding.b.setImageResource(R.drawable.stock_detail_gai);
            holder.binding.c.setVisibility(View.VISIBLE);
            holder.binding.h.setVisibility(View.VISIBLE);
            holder.binding.h.setText(modifyVolumeStr);
        } else if (TextUtils.equals("3", typeString)) {
            //撤单
            holder.binding.b.setVisibility(View.VISIBLE);
            holder.binding.b.setImageResource(R.drawable.stock_detail_che);
            holder.binding.c.setVisibility(View.GONE);
            holder.binding.h.setVisibility(View.GONE);
            holder.binding.h.setText(modifyVolumeStr);
        } else {
            holder.binding.b.setImageResource(0);
            holder.binding.b.setVisibility(View.GONE);
            holder.binding.c.setVisibility(View.GONE);
            holder.binding.h.setVisibility(View.GONE);
        }

        int brokerCode = data.brokerCode;
        // Only positive broker codes count as present; 0 or below hides the code view and shows
        // placeholders for code and name.
        if (brokerCode > 0) {
            String brokerStr = SeatTextUtils.parseCode(brokerCode);
            holder.binding.k.setText(brokerStr);
            holder.binding.k.setVisibility(View.VISIBLE);
            String broker_name = SeatTextUtils.getSeatName(context, data.brokerCode);
            holder.binding.l.setText(broker_name);
        } else {
            holder.binding.k.setText("--");
            holder.binding.k.setVisibility(View.GONE);
            holder.binding.l.setText("--");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and takes the night flag from
        // BaseConfig.IS_NIGHT_SKIN, while binding reads MarketTabConfig.isNightSkin.
        ItemStockFragmentTradeDelegateModifyDelBinding bd = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_stock_fragment_trade_delegate_modify_del, parent, false);
        bd.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        ViewHolder holder = new ViewHolder(bd);
        // Colors are reloaded each time a holder is created, so a skin change reaches color308 and
        // color690 on the next creation.
        refreshColors();
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
    }

    /**
     * Does not rebind; rows already shown keep their colors until the caller notifies the adapter.
     */
    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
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
        public ItemStockFragmentTradeDelegateModifyDelBinding binding;

        public ViewHolder(@NonNull ItemStockFragmentTradeDelegateModifyDelBinding view) {
            super(view.getRoot());
            binding = view;
            // The divider skin is applied once per holder, not on each bind.
            ChangeSkinUtils.getInstance().setPanKouDividerbg(binding.a, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
