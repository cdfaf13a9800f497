package com.ixnelia.quotes.stock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.bean.MarketStockBriefBlockItem;

import java.util.ArrayList;
import java.util.List;

/** The brief page's row of blocks (StockBriefSectionHolder): each block's name and change. */
public class MarketStockBriefBlockAdapter extends RecyclerView.Adapter<MarketStockBriefBlockAdapter.Holder> {

    private final List<MarketStockBriefBlockItem> items = new ArrayList<>();

    public void updateData(List<MarketStockBriefBlockItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_stock_brief_block_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MarketStockBriefBlockItem item = items.get(position);
        holder.name.setText(item.name);
        holder.name.setTextColor(holder.itemView.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.color_CCCCCC : R.color.jyb_base_color_333));
        holder.zdf.setText(item.zdf);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView zdf;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_block_name);
            zdf = view.findViewById(R.id.tv_block_zdf);
        }
    }
}
