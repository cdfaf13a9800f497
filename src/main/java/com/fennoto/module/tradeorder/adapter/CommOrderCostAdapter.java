/*
 * Shows a read-only list of title and description rows, one per TitledOption. Nothing is shown
 * until update hands over a list; each update replaces the list and redraws every row. Each row
 * passes its title and description through StringBundleUtils.orDefaultDash, and the indicator is
 * shown only for enabled items.
 */
package com.fennoto.module.tradeorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.BtradeOrderDetailItemBinding;

import java.util.List;

import unnamed.StringBundleUtils;
import unnamed.TitledOption;

public class CommOrderCostAdapter extends RecyclerView.Adapter<CommOrderCostAdapter.MyViewHolder> {

    private Context context;
    private List<TitledOption> items;

    public CommOrderCostAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.btrade_order_detail_item, parent, false);
        return new MyViewHolder(itemView );
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        TitledOption  item = items.get(position);
        holder.binding.tvName.setText(StringBundleUtils.orDefaultDash(item.title));
        holder.binding.tvValue.setText(StringBundleUtils.orDefaultDash(item.description));
        if(item.enabled){
            holder.binding.indicator.setVisibility(View.VISIBLE);
        }else{
            holder.binding.indicator.setVisibility(View.GONE);
        }
        // The listener does nothing, but setting one makes the indicator clickable, so taps on it
        // stop at the indicator instead of reaching the row.
        holder.binding.indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只读
            }
        });

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void update(List<TitledOption> items){
        // The list is kept by reference. Later edits to it by the caller only appear after another
        // update or notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        BtradeOrderDetailItemBinding binding;

        public MyViewHolder(View view){
            super(view);
            binding = DataBindingUtil.bind(view);
            // IS_NIGHT_SKIN is read once, when the holder is created, so a recycled holder keeps
            // the skin flag it was built with.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

}
