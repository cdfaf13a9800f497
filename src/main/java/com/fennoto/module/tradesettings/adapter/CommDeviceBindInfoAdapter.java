/*
 * Shows a list of name/value rows in a RecyclerView, each inflated from
 * tradesetting_item_bind_device_info and themed once when its holder is created. setData swaps in
 * a new list and redraws every row. onBindViewHolder reads items by index and casts each element
 * to ListViewItemBean.
 */
package com.fennoto.module.tradesettings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradesettings.R;

import java.util.List;

import unnamed.ThemeManager;

public class CommDeviceBindInfoAdapter extends RecyclerView.Adapter<CommDeviceBindInfoAdapter.DeviceBindInfoHolder> {

    public Context context;
    /**
     * Raw list whose elements must be ListViewItemBean, since onBindViewHolder casts each one. It
     * stays null until setData is called, and getItemCount reports that as zero rows.
     */
    public List items;

    public CommDeviceBindInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DeviceBindInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tradesetting_item_bind_device_info, parent, false);
        return new DeviceBindInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceBindInfoHolder holder, int position) {
        ListViewItemBean item = (ListViewItemBean) items.get(position);
        // A null name or value is shown as empty text, so a recycled row never keeps the previous
        // item's text.
        holder.nameView.setText(item.itemName == null ? "" : item.itemName);
        holder.valueView.setText(item.itemValue == null ? "" : item.itemValue);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to the superclass keeps a single view type, which is why onCreateViewHolder
        // ignores viewType.
        return super.getItemViewType(position);
    }

    public void setData(List data) {
        this.items = data;
        // Only the list reference is stored, so later changes to that same list appear only after
        // another notify call.
        notifyDataSetChanged();
    }


    public static class DeviceBindInfoHolder extends RecyclerView.ViewHolder {
        public TextView nameView, valueView, dividerView;
        public RelativeLayout headerLayout;

        public DeviceBindInfoHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.itemName);
            valueView = view.findViewById(R.id.itemValue);
            headerLayout = view.findViewById(R.id.rl_header);
            dividerView = view.findViewById(R.id.tv_divide);
            // Theming runs once per holder here, not in onBindViewHolder, so it is not repeated
            // when a holder is rebound.
            applyTheme();
        }

        private void applyTheme() {
            ThemeManager.getInstance().applyBackground(headerLayout);
            //设置主题色
            ThemeManager.getInstance().applyTextColor(nameView);
            ThemeManager.getInstance().applyTextColor(valueView);
            ThemeManager.getInstance().applyDividerColor(dividerView);
        }
    }
}
