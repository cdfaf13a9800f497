/*
 * Renders TradeSettingItem rows either as navigation entries with an arrow or as on/off toggles,
 * and forwards row taps to an ItemActionClickListener. Each tap first passes through Throttle. A
 * toggle tap flips item.checked from the switch's current on-screen state before the listener is
 * called. The listener must be set through setItemClickListener, otherwise taps change nothing,
 * and theme colors are reapplied on every bind.
 */
package com.fennoto.module.tradesettings.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradesettings.R;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityOrderSettingsItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.ItemActionClickListener;
import unnamed.ThemeManager;
import unnamed.Throttle;
import unnamed.TradeSettingItem;

/**
 * description 设置列表
 */
public class CommOrderSettingsAdapter extends RecyclerView.Adapter<CommOrderSettingsAdapter.SettingsItemHolder> {

    public ItemActionClickListener itemClickListener;
    /**
     * Raw list whose elements are cast to TradeSettingItem on bind. It may be null, which shows no
     * rows.
     */
    public List items;

    public CommOrderSettingsAdapter(List items) {
        this.items = items;
    }

    @Override
    public SettingsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding object is used only to inflate the row. The holder then finds its views by
        // id on the root.
        TradesettingActivityOrderSettingsItemBinding dataBinding = TradesettingActivityOrderSettingsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        View view = dataBinding.getRoot();
        return new SettingsItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingsItemHolder holder, int position) {
        TradeSettingItem item = (TradeSettingItem) items.get(position);
        holder.titleView.setText(item.title);
        if (item.navigation) {
            //是列表类型
            holder.switchView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            //非列表类型，为开关
            holder.switchView.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.GONE);
            // Setting the checked state on every bind stops a recycled toggle from showing the
            // previous row's state.
            holder.switchView.setChecked(item.checked);
        }

        // A new listener is attached on each bind and captures that bind's item, holder and
        // position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {   //快速点击屏蔽
                if (Throttle.isRepeatDefault()) {
                    AppLogger.log("tbSettingSwitch isFastDoubleClick = " + item.action);
                    return;
                }
                // Without a listener the tap is dropped entirely, so a toggle neither flips on
                // screen nor changes item.checked.
                if (itemClickListener != null) {
                    if (item.navigation) {  //列表类型
                        // Navigation rows pass the tapped row view to the listener, while toggle
                        // rows below pass the switch itself.
                        itemClickListener.onItemAction(view, position, "", item);
                    } else {
                        // The new state comes from the switch on screen, not from item.checked.
                        // Example: a switch showing on yields false, and false is stored in the
                        // item before the listener runs.
                        boolean isChecked = !holder.switchView.isChecked();
                        item.checked = isChecked;
                        //交易邮件推送、登录邮件推送特殊处理，此处不直接设置开关状态
                        if (!TextUtils.equals(item.action, "toTradeEmailNotify") && !TextUtils.equals(item.action, "toLoginEmailNotify")) {
                            // For the two email-notify actions, the item already holds the new
                            // state while the switch keeps showing the old one until something
                            // else sets it.
                            holder.switchView.setChecked(isChecked);
                        }
                        itemClickListener.onItemAction(holder.switchView, position, "", item);
                    }
                }
            }
        });

        //设置主题
        ThemeManager.getInstance().applyBackground(holder.titleView);
        ThemeManager.getInstance().applyTextColor(holder.titleView);
        ThemeManager.getInstance().applyTextColor(holder.valueView);
        ThemeManager.getInstance().applyToggleStyle(holder.switchView);
        ThemeManager.getInstance().applyDividerColor(holder.dividerView);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }


    /**
     * Replaces the list reference and redraws all rows. Unlike the constructor, it takes an
     * ArrayList.
     */
    public void setData(ArrayList settingsItems) {
        this.items = settingsItems;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemActionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class SettingsItemHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public TextView titleView, valueView;
        public ImageView arrowView;
        public ToggleButton switchView;
        public View dividerView;

        public SettingsItemHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.ll_item);
            titleView = view.findViewById(R.id.tv_setting_title);
            valueView = view.findViewById(R.id.tv_setting_value);
            arrowView = view.findViewById(R.id.iv_settings_arrow);
            switchView = view.findViewById(R.id.tb_setting_switch);
            dividerView = view.findViewById(R.id.divider);
        }

    }

}
