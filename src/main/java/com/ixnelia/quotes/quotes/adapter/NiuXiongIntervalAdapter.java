/*
 * Lists price intervals and keeps one of them checked. Each bind shows the value with "HKD"
 * appended unless the code type is "I", colours it red when checked, and sets a click handler. A
 * tap clears every item's check flag, checks the tapped one, redraws all rows and passes its value
 * and position to the listener. The check state therefore lives in the beans themselves, shared
 * with whoever supplied the list.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.PublisherBean;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The price intervals of the CBBC distribution's popup (StockNiuXiongZhengDrawView): each
 * interval's value (with HKD for a stock, bare for an index), the checked one highlighted; a tap
 * checks it and reports its value. Stands in no first-commit file; written from the view's use.
 */
public class NiuXiongIntervalAdapter extends RecyclerView.Adapter<NiuXiongIntervalAdapter.Holder> {

    public interface OnItemOnClickListener {
        void onItemClick(View parent, String data, int position);
    }

    private final Context context;
    /**
     * The caller's list is kept as given, not copied, and taps change its PublisherBean check
     * flags in place. update may set it to null, which getItemCount treats as no rows.
     */
    private List<PublisherBean> data;
    private OnItemOnClickListener listener;

    public NiuXiongIntervalAdapter(Context context, List data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    public void update(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.niuxiong_interval_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PublisherBean bean = data.get(position);
        // Code type "I" gets no currency. A value of "25000" reads "25000" in that case and
        // "25000HKD" otherwise.
        String currency = "I".equals(bean.getCodeType()) ? "" : "HKD";
        holder.text.setText(bean.getValue() + currency);
        holder.text.setTextColor(ContextCompat.getColor(context, bean.isCheck() ? R.color.jyb_base_color_red : R.color.jyb_base_color_333));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because a position captured at bind time can be
                // stale after updates. NO_POSITION means the row is being removed, so the tap is
                // ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                for (PublisherBean b : data) {
                    b.setCheck(false);
                }
                data.get(pos).setCheck(true);
                // The whole list redraws so the previously checked row loses its red.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, data.get(pos).getValue(), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_interval);
        }
    }
}
