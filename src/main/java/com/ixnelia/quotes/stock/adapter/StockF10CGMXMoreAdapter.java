/*
 * Lists rows inflated from stock_us_f10_cgmx_item, one for each entry in items, with zero rows
 * when items is null. Whether the two extra columns show is fixed by hideDetails, which each
 * holder reads once in its constructor. Binding only passes BaseConfig.IS_NIGHT_SKIN into the row
 * binding's isNight variable, so the layout decides how the skin changes each row.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10CgmxItemBinding;

import java.util.List;

public class StockF10CGMXMoreAdapter extends RecyclerView.Adapter<StockF10CGMXMoreAdapter.ViewHolder> {

    public Context context;
    public List items;
    public StockChgStyle chgStyle;

    public boolean hideDetails;

    public StockF10CGMXMoreAdapter(Context context, List items, boolean hideDetails){
        this.context = context;
        this.items = items;
        this.hideDetails = hideDetails;
        // chgStyle is built once from the context given here.
        chgStyle = new StockChgStyle(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_us_f10_cgmx_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the night flag is set per bind, so a skin switch reaches existing rows once they
        // are rebound, for example after notifyDataSetChanged.
        holder.getBinding().setIsNight(BaseConfig.IS_NIGHT_SKIN);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public StockUsF10CgmxItemBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast holds because this layout's generated binding class is
            // StockUsF10CgmxItemBinding.
            this.binding = (StockUsF10CgmxItemBinding)binding;

            // Visibility is settled at creation, so changing hideDetails later affects only
            // holders created afterwards.
            if (hideDetails) {
                this.binding.extraColumnFirst.setVisibility(View.GONE);
                this.binding.extraColumnSecond.setVisibility(View.GONE);
            } else {
                this.binding.extraColumnFirst.setVisibility(View.VISIBLE);
                this.binding.extraColumnSecond.setVisibility(View.VISIBLE);
            }
        }

        public StockUsF10CgmxItemBinding getBinding() {
            return this.binding;
        }
    }
}
