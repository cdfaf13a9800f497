/*
 * Draws one group of filter options as a grid with a single checked item. The check state is the
 * isCheck flag of the caller's own PublisherBean list. Each bind picks text colour, selected state
 * and background from that flag. A tap unchecks all beans, checks the tapped one and redraws. It
 * then calls the listener with the position twice plus the mode fixed at construction.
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

/**
 * One option group of the warrant/CBBC filter dialog (WarrantCbbcSelectDialog: direction, issuer,
 * expiry, in/out of the money, status): a grid of names of which one is checked. Stands in no
 * first-commit file; written from the dialog's use: a tap checks the tapped item only and reports
 * its position with the group's mode.
 */
public class RoundCertificateBrokerAdapter extends RecyclerView.Adapter<RoundCertificateBrokerAdapter.Holder> {

    public interface OnItemOnClickListener {
        void onItemClick(View view, int pos, int brokerIndex, int mode);
    }

    private final Context context;
    private ArrayList<PublisherBean> data;
    /**
     * The mode is fixed per instance and passed unchanged to every click callback.
     */
    private final int mode;
    private OnItemOnClickListener listener;

    public RoundCertificateBrokerAdapter(Context context, ArrayList<PublisherBean> data, int mode) {
        this.context = context;
        this.data = data;
        this.mode = mode;
    }

    /**
     * Replaces the list without notifying. Rows show the new items only once notifyDataSetChanged
     * is called or a tap redraws.
     */
    public void setData(ArrayList<PublisherBean> data) {
        this.data = data;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.hscbbc_select_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PublisherBean bean = data.get(position);
        holder.name.setText(bean.getName());
        // Selected state, colour and background are all set from isCheck on each bind, so a
        // rebound row matches its bean.
        holder.name.setSelected(bean.isCheck());
        holder.name.setTextColor(ContextCompat.getColor(context, bean.isCheck() ? R.color.white : R.color.jyb_base_color_666));
        holder.name.setBackgroundResource(bean.isCheck() ? R.drawable.round_certificate_item_checked : R.drawable.round_certificate_item_normal);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and NO_POSITION during removal drops the tap.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            for (PublisherBean b : data) {
                b.setCheck(false);
            }
            data.get(pos).setCheck(true);
            notifyDataSetChanged();
            if (listener != null) {
                // The position is passed as both pos and brokerIndex.
                listener.onItemClick(v, pos, pos, mode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_round_certificate_name);
        }
    }
}
