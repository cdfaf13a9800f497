/*
 * Lists share stock rows from a raw item list by inflating trade_assets_share_stock_item and
 * attaching a TradeAssetsShareStockItemBinding to each row view through DataBindingUtil.bind.
 * onCreateViewHolder reads the context field, which no constructor sets, so it must be assigned
 * before the RecyclerView asks for views. A null items list yields zero rows.
 */
package com.fennoto.module.tradeassets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.databinding.TradeAssetsShareStockItemBinding;

import java.util.List;

import unnamed.UnimplementedTypeCheck;

public class ShareStockListAdapter extends RecyclerView.Adapter<ShareStockListAdapter.Viewholder> {

    public List items;

    public Context context;

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trade_assets_share_stock_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        UnimplementedTypeCheck.checkItem(items.get(position));
        TextView stockText = holder.binding.stockText;
        // Binding is not implemented; this always throws a NullPointerException
        throw null;
    }

    @Override
    public int getItemCount() {
        if(items != null){
            return items.size();
        }
        return 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        public TradeAssetsShareStockItemBinding binding;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            // This binds the view already inflated in onCreateViewHolder rather than inflating a
            // second layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
