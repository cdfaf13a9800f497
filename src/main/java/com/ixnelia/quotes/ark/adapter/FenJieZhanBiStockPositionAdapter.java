/*
 * Fills the legend beside a position's stock pie, one row per slice in the order given. Each row
 * shows a swatch in the slice's colour, the stock name (or "others"), and its share as a
 * two-decimal percentage. updateData replaces the adapter's own copy of the rows, and the text
 * colour follows the night-skin flag on every bind.
 */
package com.ixnelia.quotes.ark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.HoldFenJieZhanBiPositionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The legend of a position's stock pie (the connect holdings page): each of the biggest stocks, and
 * "others", with its slice colour and its share of the position, in the order given.
 */
public class FenJieZhanBiStockPositionAdapter extends RecyclerView.Adapter<FenJieZhanBiStockPositionAdapter.Holder> {

    private final List<HoldFenJieZhanBiPositionItem> items = new ArrayList<>();

    /**
     * Copies the given rows into the adapter's own list; a null list clears the legend.
     */
    public void updateData(List<HoldFenJieZhanBiPositionItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_northsouth_zhanbi_legend_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HoldFenJieZhanBiPositionItem item = items.get(position);
        // The item holds a colour value, not a resource id, so it is set directly; it must match
        // the colour of the slice it labels.
        holder.color.setBackgroundColor(item.getColor());
        holder.name.setText(item.getStockName());
        holder.percent.setText(JNumber.keepTwoDecimal(item.getPercent()) + "%");
        // Only the name and percent follow the skin; the swatch keeps the slice's colour in both
        // skins.
        int textColor = ContextCompat.getColor(holder.itemView.getContext(),
                BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        holder.name.setTextColor(textColor);
        holder.percent.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View color;
        final TextView name;
        final TextView percent;

        Holder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.v_ns_legend_color);
            name = itemView.findViewById(R.id.tv_ns_legend_name);
            percent = itemView.findViewById(R.id.tv_ns_legend_percent);
        }
    }
}
