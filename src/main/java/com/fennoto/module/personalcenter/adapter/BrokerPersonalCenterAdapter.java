package com.fennoto.module.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The broker personal centre's rows (CommBrokerPersonalActivity). In no file of the first commit;
 * written from the page's calls: the user row (icon and name, as the presenter's bindUserItem
 * gives them), the function rows (icon, name, tips, arrow) and the logout row (its name alone, in
 * its colour). A tap hands the position, the row and its kind (the view type) to the listener.
 */
public class BrokerPersonalCenterAdapter extends RecyclerView.Adapter<BrokerPersonalCenterAdapter.ViewHolder> {
    public static final int TYPE_USER = 0;
    public static final int TYPE_FUNCTION = 1;
    public static final int TYPE_LOGOUT = 2;

    public interface OnClickItemListener {
        void onClick(int position, View v, int action);
    }

    private final Context context;
    private final List<BrokerPersonalCenterItem> data = new ArrayList<>();
    private OnClickItemListener listener;

    public BrokerPersonalCenterAdapter(Context context, List<BrokerPersonalCenterItem> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public void updateData(List<BrokerPersonalCenterItem> items) {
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

    @Override
    public int getItemViewType(int position) {
        BrokerPersonalCenterItem item = data.get(position);
        return item.isUserItem ? TYPE_USER : item.isLogout ? TYPE_LOGOUT : TYPE_FUNCTION;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_USER ? R.layout.btrade_comm_user_item_layout
                : viewType == TYPE_LOGOUT ? R.layout.btrade_comm_logout_item_layout
                : R.layout.btrade_comm_function_item_layout;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrokerPersonalCenterItem item = data.get(position);
        int viewType = getItemViewType(position);
        if (holder.icon != null && item.itemLeftIconRes > 0) {
            holder.icon.setImageResource(item.itemLeftIconRes);
        }
        if (viewType == TYPE_USER && context instanceof CommBrokerPersonalActivity) {
            item = ((CommBrokerPersonalActivity) context).presenter.bindUserItem(context, item, holder.icon);
        }
        holder.name.setText(item.itemName);
        if (item.itemNameTextColor != 0) {
            holder.name.setTextColor(ContextCompat.getColor(context, item.itemNameTextColor));
        }
        if (item.itemBackground != 0) {
            holder.itemView.setBackgroundResource(item.itemBackground);
        }
        if (holder.tips != null) {
            holder.tips.setText(item.itemTipsText);
            holder.tips.setVisibility(item.itemTipsText == null ? View.GONE : View.VISIBLE);
            if (item.itemTipsTextColor != 0) {
                holder.tips.setTextColor(ContextCompat.getColor(context, item.itemTipsTextColor));
            }
        }
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onClick(at, v, viewType);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView tips;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_personal_item_icon);
            name = itemView.findViewById(R.id.tv_personal_item_name);
            tips = itemView.findViewById(R.id.tv_personal_item_tips);
        }
    }
}
