/*
 * Displays a grid of labelled asset values, each item a ListViewItemBean holding a name, a value,
 * an optional tips icon and two text colors. The host supplies the list through setItems, which
 * replaces the reference and redraws every cell. It may register an ItemActionClickListener at any
 * time, because the click handler reads the field only when tapped. Each tap reports the view, the
 * holder's current adapter position, the fixed tag "assetsGrid" and the item bound to that cell.
 */
package com.fennoto.module.tradeassets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.databinding.TradeAssetsAccountFundsItemBinding;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.List;

import unnamed.ItemActionClickListener;
import unnamed.ThemeManager;

public class AssetsGridAdapter extends RecyclerView.Adapter<AssetsGridAdapter.AssetsGridViewHolder> {

    public ItemActionClickListener listener;

    /**
     * This is a raw list, and onBindViewHolder casts each element to ListViewItemBean, so an
     * element of any other type fails with a ClassCastException at bind time.
     */
    public List items;

    public Context context;

    public AssetsGridAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AssetsGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TradeAssetsAccountFundsItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trade_assets_account_funds_item, parent, false);
        return new AssetsGridViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetsGridViewHolder holder, int position) {
        ListViewItemBean item = (ListViewItemBean) items.get(position);
        holder.nameText.setText(item.itemName);
        holder.valueText.setText(item.itemValue);
        // A zero resource id means the item has no icon, so the view is set to GONE and takes no
        // space. It is set back to VISIBLE when a recycled cell gets an item that has an icon.
        if(item.itemTipsIcon != 0){
            holder.tipsIcon.setVisibility(View.VISIBLE);
            holder.tipsIcon.setImageResource(item.itemTipsIcon);
        }else{
            holder.tipsIcon.setVisibility(View.GONE);
        }
        // Colors are applied on every bind so each cell takes its own item's name and value
        // colors.
        ThemeManager.getInstance().applyTextColors(holder.nameText, item.itemNameColor);
        ThemeManager.getInstance().applyTextColors(holder.valueText, item.itemValueColor);
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time and can differ from the bind-time position
                    // if the list changed. The item, however, is the object captured when the cell
                    // was bound.
                    listener.onItemAction(v, holder.getBindingAdapterPosition(), "assetsGrid", item);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows rather than a null dereference.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public static class AssetsGridViewHolder extends RecyclerView.ViewHolder {
        public TradeAssetsAccountFundsItemBinding binding;

        public RelativeLayout itemContainer;

        public TextView valueText;
        public TextView nameText;

        public ImageView tipsIcon;

        public AssetsGridViewHolder(TradeAssetsAccountFundsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemContainer = binding.getRoot().findViewById(R.id.assets_item);
            valueText = binding.getRoot().findViewById(R.id.assets_value);
            nameText = binding.getRoot().findViewById(R.id.assets_name);
            tipsIcon =  binding.getRoot().findViewById(R.id.asstes_tips);
        }
    }
}
