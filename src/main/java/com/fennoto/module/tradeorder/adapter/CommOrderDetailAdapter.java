/*
 * Lists OrderRecord entries as key and value rows and reports taps on a row's action view to an
 * ItemActionClickListener. update replaces the list and redraws it. The listener is read at click
 * time, so setItemClickListener may be called before or after update. The action view is shown for
 * records that are not submitted, but a tap is passed on only when the record is cancelled.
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

import unnamed.ItemActionClickListener;
import unnamed.OrderRecord;
import unnamed.StringBundleUtils;

public class CommOrderDetailAdapter extends RecyclerView.Adapter<CommOrderDetailAdapter.MyViewHolder> {

    private Context context;
    private ItemActionClickListener itemClickListener;
    private List<OrderRecord> items;

    public CommOrderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.btrade_order_detail_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView );
        // The click listener is attached once per holder, not on every bind. It therefore looks up
        // the current position at click time, and the range check drops NO_POSITION (-1), which is
        // returned while the row is not bound to any position.
        holder.binding.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.getBindingAdapterPosition() >= 0 && holder.getBindingAdapterPosition() < items.size()){
                    OrderRecord item = items.get(holder.getBindingAdapterPosition());
                    if(item != null && item.cancelled && itemClickListener != null){
                        // The action string is empty, so the receiver has to tell the event apart
                        // by the view and the record it is given.
                        itemClickListener.onItemAction(v, holder.getBindingAdapterPosition(), "", item);
                    }
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        OrderRecord  item = items.get(position);
        holder.binding.tvName.setText(StringBundleUtils.orDefaultDash(item.orderKey));
        holder.binding.tvValue.setText(StringBundleUtils.orDefaultDash(item.orderTitle));
        // The indicator and the action view are set independently. A record that is cancelled and
        // not submitted shows both.
        if(item.cancelled){
            holder.binding.indicator.setVisibility(View.VISIBLE);
        }else{
            holder.binding.indicator.setVisibility(View.GONE);
        }
        // The action view is hidden once a record is submitted. Both branches set visibility
        // because holders are recycled.
        if(item.submitted){
            holder.binding.action.setVisibility(View.GONE);
        }else{
            holder.binding.action.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItemClickListener(ItemActionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void update(List<OrderRecord> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        BtradeOrderDetailItemBinding binding;

        public MyViewHolder(View view){
            super(view);
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

}
