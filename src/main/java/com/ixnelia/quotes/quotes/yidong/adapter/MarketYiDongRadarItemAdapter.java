/*
 * Turns a list of BlockItemData into RecyclerView rows that show time, stock code, stock name, a
 * deal label and an amount string. updateData swaps the list and redraws every row.
 * onBindViewHolder picks the time and amount formats from FullTickConfig.isFullTick(), then hands
 * label styling to updateItemViews. Items of type FULL_JSZD are coloured by the shared
 * StockChgStyle from the sign of value, and every other type by MarketYiDongHelper's side colour
 * from direction. The readOnly flag changes visibility in updateItemViews and stops the row click
 * that opens the stock detail screen.
 */
package com.ixnelia.quotes.quotes.yidong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketYidongRadarItemBinding;

import java.util.ArrayList;

import unnamed.BlockItemData;
import unnamed.MarketYiDongHelper;
import unnamed.RadarType;

public class MarketYiDongRadarItemAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<MarketYidongRadarItemBinding>> {

    /**
     * Built once from the application context rather than a row's context, so one instance serves
     * every row and every bind.
     */
    public StockChgStyle chgStyle;
    /**
     * Held by reference, not copied, and null means zero rows; if callers change the list after
     * updateData, they must notify the adapter themselves.
     */
    public ArrayList<BlockItemData> items;
    /**
     * Read on every bind; when true, updateItemViews sets visibility, and nothing here sets it
     * back when false, so rows keep whatever state they were last given.
     */
    public boolean readOnly;

    public MarketYiDongRadarItemAdapter(boolean readOnly) {
        this.readOnly = readOnly;
        chgStyle = new StockChgStyle(BaseApplication.baseContext);
    }

    /**
     * Gives h and i the same background, colour and deal label, so they match whichever one
     * readOnly leaves visible. For FULL_JSZD the state is value < 0 and the second flag is
     * chgStyle.style == 0; for other types the state is direction == 1 and the flag is always
     * true. Example: a FULL_JSZD item with value -1.5 passes true as the state and is coloured by
     * chgStyle.getColor(-1.5f).
     */
    public final void updateItemViews(MarketYidongRadarItemBinding binding, Context context, BlockItemData item) {
        if (item.type == RadarType.FULL_JSZD.code) {
            MarketYiDongHelper.getInstance().setBackgroundByState(binding.h, item.value < 0, chgStyle.style == 0);
            MarketYiDongHelper.getInstance().setBackgroundByState(binding.i, item.value < 0, chgStyle.style == 0);
            binding.h.setTextColor(chgStyle.getColor((float) item.value));
            binding.i.setTextColor(chgStyle.getColor((float) item.value));
        } else {
            MarketYiDongHelper.getInstance().setBackgroundByState(binding.h, item.direction == 1, true);
            MarketYiDongHelper.getInstance().setBackgroundByState(binding.i, item.direction == 1, true);
            binding.h.setTextColor(MarketYiDongHelper.getInstance().getSideColor(context, item.direction));
            binding.i.setTextColor(MarketYiDongHelper.getInstance().getSideColor(context, item.direction));
        }
        binding.h.setText(MarketYiDongHelper.getInstance().getDealLabel(context, item.type, item.direction, item.value));
        binding.i.setText(MarketYiDongHelper.getInstance().getDealLabel(context, item.type, item.direction, item.value));
        // In read-only mode only the second label is shown
        if (readOnly) {
            binding.b.setVisibility(View.GONE);
            binding.i.setVisibility(View.VISIBLE);
            binding.h.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Before the first updateData the list is null, so no rows are reported and
        // onBindViewHolder is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<MarketYidongRadarItemBinding> holder, int position) {
        MarketYidongRadarItemBinding binding = holder.getBinding();
        // Set on every bind so recycled rows pick up the current skin flag.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        Context context = holder.getContext();
        BlockItemData item = items.get(position);
        // Read once per bind so the time format and the amount format below come from the same
        // mode.
        boolean isFullTick = FullTickConfig.isFullTick();
        if (isFullTick) {
            // Full-tick rows include seconds (pattern HH:mm:ss), other rows stop at minutes.
            binding.g.setText(JDate.getFormatTime(item.time, "HH:mm:ss"));
        } else {
            binding.g.setText(JDate.getFormatTime(item.time, "HH:mm"));
        }
        updateItemViews(binding, context, item);
        binding.e.setText(StockUtil.getStockCode(item.stockCode));
        binding.f.setText(item.stockName);
        // Any exception here, such as Double.parseDouble failing on a null or non-numeric volume,
        // ends in setText("") on d instead of breaking the bind.
        try {
            String typeLabelStr = MarketYiDongHelper.getInstance().getTypeLabel(context, item.type);
            if (isFullTick) {
                if (item.type == RadarType.FULL_JSZD.code) {
                    String amountStr = JNumber.formatFloat((float) item.value, "0.00");
                    // Value 2.5 gives "+2.50" followed by the type label; the plus is added only
                    // above zero, so 0 is shown with no sign.
                    if (item.value > 0) {
                        binding.d.setText("+" + amountStr + typeLabelStr);
                    } else {
                        binding.d.setText(amountStr + typeLabelStr);
                    }
                } else {
                    // The cast truncates toward zero, so a value of 3.9 prints as 3.
                    binding.d.setText((int) item.value + typeLabelStr);
                }
            } else {
                // Deal types show the volume followed by the trade_gu string; other types show the
                // price formatted by ReportBase for that stock code.
                if (MarketYiDongHelper.getInstance().isDealType(item.type)) {
                    String amountStr = JNumber.volumeFormatChina(Double.parseDouble(item.volume), true);
                    binding.d.setText(amountStr + context.getString(R.string.trade_gu));
                } else {
                    String amountStr = ReportBase.formatPrice(item.stockCode, item.price);
                    binding.d.setText(amountStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.d.setText("");
        }
        // Colouring runs after the try, so d is coloured even when its text was cleared.
        if (item.type == RadarType.FULL_JSZD.code) {
            binding.d.setTextColor(chgStyle.getColor((float) item.value));
        } else {
            binding.d.setTextColor(MarketYiDongHelper.getInstance().getSideColor(context, item.direction));
        }
        if (!readOnly) {
            // The listener uses the item and context of this bind; the position it receives is
            // ignored.
            holder.setOnItemClickListener(new BaseBindingViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    StockUtil.startStockDetailActivity(context, item.stockName, item.stockCode, "", "A");
                }
            });
        }
        // Applies the pending binding (isNight) now rather than on the next frame, so the row is
        // complete when RecyclerView measures it.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<MarketYidongRadarItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        MarketYidongRadarItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.market_yidong_radar_item, parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    /**
     * No diffing is done, so every visible row is rebound after a swap.
     */
    public void updateData(ArrayList<BlockItemData> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
