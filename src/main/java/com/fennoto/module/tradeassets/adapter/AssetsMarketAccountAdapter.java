/*
 * Renders one row per AssetItem for market accounts, showing an icon, a title, total assets,
 * today's profit and the profit rate. The two change texts are colored from the item or, failing
 * that, from ThemeManager. Night mode is pushed into the data binding both when a row is created
 * and on each bind, so a recycled row follows BaseConfig.IS_NIGHT_SKIN as it stands at bind time.
 * setItems swaps the list and redraws all rows, while updateItemAt swaps it and redraws one
 * position only. Taps report the item's marketKey as the action tag.
 */
package com.fennoto.module.tradeassets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.databinding.TradeAssetsMarketAccountItemBinding;

import java.util.List;

import unnamed.ItemActionClickListener;
import unnamed.AssetItem;
import unnamed.ResourceUtils;
import unnamed.StringBundleUtils;
import unnamed.ThemeManager;

public class AssetsMarketAccountAdapter extends RecyclerView.Adapter<AssetsMarketAccountAdapter.AssetsMarketAccountViewHolder> {

    public List<AssetItem> items;

    public Context context;

    public ItemActionClickListener listener;

    public AssetsMarketAccountAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AssetsMarketAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TradeAssetsMarketAccountItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trade_assets_market_account_item, parent, false);
        itemBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return new AssetsMarketAccountViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetsMarketAccountViewHolder holder, int position) {
        TradeAssetsMarketAccountItemBinding binding = holder.binding;
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        AssetItem item = items.get(position);
        binding.marketIcon.setImageResource(item.iconRes);
        // hasBadge only decides whether the profit-rate text is shown; its text is still set below
        // either way.
        if(item.hasBadge){
            binding.marketChangeAmount.setVisibility(View.VISIBLE);
        }else{
            binding.marketChangeAmount.setVisibility(View.GONE);
        }
        // Only a non-empty title is written to marketAccountTitle, while accountMarketTitle below
        // always gets the title through StringBundleUtils.orDefaultDash.
        if(!TextUtils.isEmpty(item.title)){
            binding.marketAccountTitle.setText(item.title);
        }
        if(item.showDetail){
            binding.marketAccountTitle.setVisibility(View.VISIBLE);
            binding.marketChangeValue.setVisibility(View.VISIBLE);
        }else{
            binding.marketAccountTitle.setVisibility(View.GONE);
            binding.marketChangeValue.setVisibility(View.GONE);
        }
        binding.accountMarketTitle.setText(StringBundleUtils.orDefaultDash(item.title));//label
        binding.accountAmount.setText(StringBundleUtils.orDefaultDash(item.totalAssets));//amount
        binding.marketChangeValue.setText(StringBundleUtils.orDefaultDash(item.todayProfit));//changeValue
        binding.marketChangeAmount.setText(StringBundleUtils.orDefaultDash(item.todayProfitRate));// changeRate
        // The label color is resolved but not applied to any view
        int labelColor = 0;
        if(item.totalPLColor != 0){
            labelColor = ResourceUtils.getColor2(item.totalPLColor);
        }else{
            labelColor = ThemeManager.getInstance().getChangeColor(0.0F);
        }
        int valueColor = 0;
        // A zero color id means the item gave no color, so ThemeManager.getChangeColor is asked
        // for its color for a change of 0.0. Both change texts then share the resulting color.
        if(item.todayProfitColor != 0){
            valueColor = ResourceUtils.getColor2(item.todayProfitColor);
        }else{
            valueColor = ThemeManager.getInstance().getChangeColor(0.0F);
        }
        binding.marketChangeValue.setTextColor(valueColor);
        binding.marketChangeAmount.setTextColor(valueColor);
        binding.itemReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when tapped, and NO_POSITION means the holder is no
                    // longer tied to an adapter row, so the tap is dropped. The item is read from
                    // the current list at that position rather than captured at bind time, so it
                    // reflects a list swapped in by updateItemAt.
                    int position = holder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemAction(v, position, items.get(position).marketKey, items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * This replaces the whole list but redraws only the given position. Other positions must
     * therefore hold the same content in the new list, or they keep showing their old rows until
     * they are next rebound.
     */
    public void updateItemAt(List items, int position) {
        this.items = items;
        notifyItemChanged(position);
    }


    public static class AssetsMarketAccountViewHolder extends RecyclerView.ViewHolder {
        public TradeAssetsMarketAccountItemBinding binding;

        public AssetsMarketAccountViewHolder(TradeAssetsMarketAccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
