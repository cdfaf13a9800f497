package com.fennoto.module.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.personalcenter.R;
import com.fennoto.module.tradecomm.bean.local.ContactUsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The broker's contact-us rows (CommBrokerContactUsActivity): each row's name and value in their
 * colours; a tap hands the position and the row to the listener. In no file of the first commit;
 * written from the page's calls.
 */
public class BrokerContactUsAdapter extends RecyclerView.Adapter<BrokerContactUsAdapter.ViewHolder> {

    public interface OnClickItemListener {
        void onClick(int position, View v, int action);
    }

    private final Context context;
    private final List<ContactUsItem> data = new ArrayList<>();
    private OnClickItemListener listener;

    public BrokerContactUsAdapter(Context context, List<ContactUsItem> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public void updateData(List<ContactUsItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.btrade_comm_contact_us_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactUsItem item = data.get(position);
        holder.name.setText(item.itemName);
        holder.value.setText(item.itemValue);
        if (item.itemNameColor != 0) {
            holder.name.setTextColor(ContextCompat.getColor(context, item.itemNameColor));
        }
        if (item.itemValueColor != 0) {
            holder.value.setTextColor(ContextCompat.getColor(context, item.itemValueColor));
        }
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onClick(at, v, 0);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_contact_item_name);
            value = itemView.findViewById(R.id.tv_contact_item_value);
        }
    }
}
