/*
 * Turns radar items into compact RecyclerView rows that show time, stock name, a deal label and an
 * amount, with no stock code, and caps the row count at maxCount. As in the code-showing adapter,
 * onBindViewHolder picks the time and amount formats from FullTickConfig.isFullTick() and
 * updateItemText styles the label. FULL_JSZD items are coloured by StockChgStyle, other types by
 * MarketYiDongHelper's side colour. The label font is then sized by text length, and every row's
 * click opens the stock detail screen and calls buildBuryingPoint3.
 */
package com.ixnelia.quotes.quotes.yidong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketYidongRadarItemNocodeBinding;

import java.util.ArrayList;

import unnamed.BlockItemData;
import unnamed.MarketYiDongHelper;
import unnamed.RadarType;

public class MarketYiDongRadarItemNoCodeAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<MarketYidongRadarItemNocodeBinding>> {

    /**
     * Built once from the application context, so all rows share one colour style.
     */
    public StockChgStyle chgStyle;
    public ArrayList<BlockItemData> items;
    /**
     * getItemCount never reports more rows than this, so extra items stay in the list but are
     * never bound; after changing it, the adapter needs a notify call, such as changeSkin, before
     * the change shows.
     */
    public int maxCount = 4;

    public MarketYiDongRadarItemNoCodeAdapter() {
        chgStyle = new StockChgStyle(BaseApplication.baseContext);
    }

    /**
     * Same rules as updateItemViews in the code-showing adapter, applied to f alone: FULL_JSZD
     * uses value < 0 with chgStyle.style == 0, other types use direction == 1 with true.
     */
    public final void updateItemText(MarketYidongRadarItemNocodeBinding binding, Context context, BlockItemData item) {
        if (item.type == RadarType.FULL_JSZD.code) {
            MarketYiDongHelper.getInstance().setBackgroundByState(binding.f, item.value < 0, chgStyle.style == 0);
            binding.f.setTextColor(chgStyle.getColor((float) item.value));
        } else {
            MarketYiDongHelper.getInstance().setBackgroundByState(binding.f, item.direction == 1, true);
            binding.f.setTextColor(MarketYiDongHelper.getInstance().getSideColor(context, item.direction));
        }
        binding.f.setText(MarketYiDongHelper.getInstance().getDealLabel(context, item.type, item.direction, item.value));
    }

    /**
     * Rebinds every row, which reads BaseConfig.IS_NIGHT_SKIN again in onBindViewHolder; call it
     * after that flag changes.
     */
    public void changeSkin() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with maxCount 4, a list of 10 items gives 4 rows, 2 items give 2 rows, and a
        // null list gives 0.
        return items == null ? 0 : Math.min(items.size(), maxCount);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<MarketYidongRadarItemNocodeBinding> holder, int position) {
        MarketYidongRadarItemNocodeBinding binding = holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        Context context = holder.getContext();
        BlockItemData item = items.get(position);
        boolean isFullTick = FullTickConfig.isFullTick();
        if (isFullTick) {
            binding.e.setText(JDate.getFormatTime(item.time, "HH:mm:ss"));
        } else {
            binding.e.setText(JDate.getFormatTime(item.time, "HH:mm"));
        }
        // Must run before the size check below, which reads the text that updateItemText has just
        // set on f.
        updateItemText(binding, context, item);
        binding.d.setText(item.stockName);
        // Shrink the label font for longer texts
        String itemText = binding.f.getText().toString();
        // Labels of 10 or more characters get 9sp, 7 to 9 get 11sp, and shorter ones get 13sp, so
        // an 8-character label gets 11sp; an empty label keeps whatever size the recycled view
        // already had.
        if (!TextUtils.isEmpty(itemText)) {
            if (itemText.length() >= 10) {
                binding.f.setTextSize(9f);
            } else if (itemText.length() >= 7) {
                binding.f.setTextSize(11f);
            } else {
                binding.f.setTextSize(13f);
            }
        }
        try {
            String typeLabelStr = MarketYiDongHelper.getInstance().getTypeLabel(context, item.type);
            if (isFullTick) {
                if (item.type == RadarType.FULL_JSZD.code) {
                    String amountStr = JNumber.formatFloat((float) item.value, "0.00");
                    if (item.value > 0) {
                        binding.c.setText("+" + amountStr + typeLabelStr);
                    } else {
                        binding.c.setText(amountStr + typeLabelStr);
                    }
                } else {
                    binding.c.setText((int) item.value + typeLabelStr);
                }
            } else {
                if (MarketYiDongHelper.getInstance().isDealType(item.type)) {
                    // Unlike the code-showing adapter, the volume text also passes through
                    // keepTwoFloatWithEndFillZero; a parse failure falls to the catch below.
                    String amountStr = JNumber.keepTwoFloatWithEndFillZero(JNumber.volumeFormatChina(Double.parseDouble(item.volume), true));
                    binding.c.setText(amountStr + context.getString(R.string.trade_gu));
                } else {
                    String amountStr = ReportBase.formatPrice(item.stockCode, item.price);
                    binding.c.setText(amountStr);
                }
            }
        } catch (Exception e) {
            // Any exception clears c rather than breaking the bind.
            e.printStackTrace();
            binding.c.setText("");
        }
        // This adapter has no read-only mode, so every row gets a listener; the buryingPoint call
        // runs after the detail screen is started.
        holder.setOnItemClickListener(new BaseBindingViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StockUtil.startStockDetailActivity(context, item.stockName, item.stockCode, "", "A");
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_MovingRadar.INSTANCE);
            }
        });
        // Runs after the try, so c is coloured even when its text was cleared.
        if (item.type == RadarType.FULL_JSZD.code) {
            binding.c.setTextColor(chgStyle.getColor((float) item.value));
        } else {
            binding.c.setTextColor(MarketYiDongHelper.getInstance().getSideColor(context, item.direction));
        }
        // Applies the isNight binding now so the row is complete before it is measured.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<MarketYidongRadarItemNocodeBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MarketYidongRadarItemNocodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.market_yidong_radar_item_nocode, parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    /**
     * The list is held by reference and the maxCount cap applies to whatever list is passed; every
     * row is rebound.
     */
    public void updateData(ArrayList<BlockItemData> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
