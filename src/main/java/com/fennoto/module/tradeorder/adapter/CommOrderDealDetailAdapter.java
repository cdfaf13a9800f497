/*
 * Renders the trade records of one OrderDetail as rows of up to four lines each. setData stores
 * the detail and redraws the list, and the row count comes from the detail's records list. Which
 * lines appear is decided once for the whole list by the detail-level fields rowOne to rowFour.
 * Each record's own fields only supply the text of the lines that are switched on.
 */
package com.fennoto.module.tradeorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.BtradeOrderDealDetailItemBinding;

import unnamed.OrderDetail;
import unnamed.StringBundleUtils;

public class CommOrderDealDetailAdapter extends RecyclerView.Adapter<CommOrderDealDetailAdapter.MyViewHolder> {

    private Context context;
    private OrderDetail  data;

    public CommOrderDealDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.btrade_order_deal_detail_item, parent, false);
        return new MyViewHolder(itemView );
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // data is never null here, because getItemCount returns zero while no detail is set, so no
        // row is bound.
        OrderDetail.TradeRecord record = data.records.get(position);

        // The detail's rowOne, not the record, decides whether line one shows. For example, with
        // rowOne empty the line stays hidden even when record.rowOneLeft has text. Each branch
        // sets visibility explicitly because holders are recycled between records.
        if(!TextUtils.isEmpty(data.rowOne)){
            holder.binding.llRowOne.setVisibility(View.VISIBLE);
            holder.binding.tvRowOneLeft.setText(StringBundleUtils.orDefaultDash(record.rowOneLeft));
            holder.binding.tvRowOneRight.setText(StringBundleUtils.orDefaultDash(record.rowOneRight));
        }else{
            holder.binding.llRowOne.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.rowTwo)){
            holder.binding.llRowTwo.setVisibility(View.VISIBLE);
            holder.binding.tvRowTwo.setText(StringBundleUtils.orDefaultDash(record.rowTwo));
        }else{
            holder.binding.llRowTwo.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.rowThree)){
            holder.binding.llRowThree.setVisibility(View.VISIBLE);
            holder.binding.tvRowThreeLeft.setText(StringBundleUtils.orDefaultDash(record.rowThreeLeft));
            holder.binding.tvRowThreeRight.setText(StringBundleUtils.orDefaultDash(record.rowThreeRight));
        }else{
            holder.binding.llRowThree.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.rowFour)){
            holder.binding.llRowFour.setVisibility(View.VISIBLE);
            holder.binding.tvRowFourLeft.setText(StringBundleUtils.orDefaultDash(record.rowFourLeft));
            // The right text of line four works differently from the other lines. When the
            // record's value is empty, that text view is hidden instead of being filled through
            // orDefaultDash, and only the left text remains.
            if(TextUtils.isEmpty(record.rowFourRight)){
                holder.binding.tvRowFourRight.setVisibility(View.GONE);
            }else{
                holder.binding.tvRowFourRight.setVisibility(View.VISIBLE);
                holder.binding.tvRowFourRight.setText(StringBundleUtils.orDefaultDash(record.rowFourRight));
            }
        }else{
            holder.binding.llRowFour.setVisibility(View.GONE);
        }

    }

    public void setData(OrderDetail data) {
        this.data = data;
        // A full refresh is used because a new detail can change both the number of records and
        // which lines every row shows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null detail or record list shows no rows.
        return data != null && data.records != null ? data.records.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        BtradeOrderDealDetailItemBinding binding;

        public MyViewHolder(View view){
            super(view);
            binding = DataBindingUtil.bind(view);
            // The night-skin flag is taken when the holder is built, not on each bind.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

}
