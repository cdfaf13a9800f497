/*
 * Shows the stocks of one connect position in the order updateData receives them, and a null list
 * leaves the table empty. Each bind formats the percentage, held days and market value from the
 * item. It also reapplies the day or night text colour, so recycled rows follow the current skin.
 * The market value arrives as a string and goes through parse before StockUnitUtils turns it into
 * a unit-scaled total.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUnitUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.HoldPositionDetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stocks of one connect position (MarketNorthSouthHoldPositionFragment's table): name and code,
 * share of the position, days held and market value, in the order given.
 */
public class MarketNorthSouthDetailPositionAdapter extends RecyclerView.Adapter<MarketNorthSouthDetailPositionAdapter.Holder> {

    /**
     * This is the adapter's own copy of the rows. updateData clears it before adding, so earlier
     * rows never linger.
     */
    private final List<HoldPositionDetailItem> items = new ArrayList<>();

    public void updateData(List<HoldPositionDetailItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_northsouth_detail_position_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HoldPositionDetailItem item = items.get(position);
        holder.name.setText(item.getName());
        holder.code.setText(item.getCode());
        // The position share gets two decimals from JNumber and a trailing percent sign.
        holder.percent.setText(JNumber.keepTwoDecimal(item.getPercentPosition()) + "%");
        // The day count goes into the ns_hold_days string as its format argument.
        holder.days.setText(holder.itemView.getContext().getString(R.string.ns_hold_days, item.getPositionDays()));
        holder.value.setText(StockUnitUtils.INSTANCE.getTotalValueUnit(parse(item.getValue())));
        // The colour is read from BaseConfig at each bind, so a skin switch shows on rows as they
        // rebind. The code cell keeps its layout colour.
        int color = ContextCompat.getColor(holder.itemView.getContext(),
                BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        holder.name.setTextColor(color);
        holder.percent.setTextColor(color);
        holder.days.setTextColor(color);
        holder.value.setTextColor(color);
    }

    /**
     * Turns the value string into a double and falls back to 0 on any failure. For example,
     * "1.5E8" gives 150000000.0, while null (NullPointerException) or "--" (NumberFormatException)
     * give 0. A missing value therefore shows as a zero total rather than crashing the bind.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;
        final TextView percent;
        final TextView days;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_ns_row_name);
            code = itemView.findViewById(R.id.tv_ns_row_code);
            percent = itemView.findViewById(R.id.tv_ns_row_percent);
            days = itemView.findViewById(R.id.tv_ns_row_days);
            value = itemView.findViewById(R.id.tv_ns_row_value);
        }
    }
}
