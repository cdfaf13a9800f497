/*
 * Fills the privacy page's list with BaseMultiItemQuickAdapter, which picks a layout for each item
 * from getItemType and the three addItemType registrations. It then calls convert to bind the row.
 * convert returns early for headings and for the switch row, so its last part binds only rows that
 * open a page.
 */
package com.fennoto.module.personalcenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.List;

/**
 * The broker privacy page's rows (CommBrokerPrivacyGateActivity; in no file of the first commit,
 * written from the page and its presenter): a group's heading (type 1), a row that opens a page
 * (type 2, with the arrow) and the recommendation switch (type 3: its name, the "algorithm"
 * description and the switch; a tap on either goes to the page's child-click listener).
 */
public class BrokerPrivacyGateAdapter extends BaseMultiItemQuickAdapter<BrokerPersonalCenterItem, BaseViewHolder> {

    public BrokerPrivacyGateAdapter(List<BrokerPersonalCenterItem> data) {
        super(data);
        // Each item type maps to one layout, so every item in the list must carry one of these
        // three types.
        addItemType(BrokerPersonalCenterItem.ITEM_TYPE_GROUP, R.layout.btrade_comm_privacy_gate_head_item_layout);
        addItemType(BrokerPersonalCenterItem.ITEM_TYPE_CHILD, R.layout.btrade_comm_function_item_layout);
        addItemType(BrokerPersonalCenterItem.ITEM_TYPE_TUIJIAN, R.layout.tradesettings_activity_settings_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerPersonalCenterItem item) {
        // getItemType is the same value the base adapter used to choose the layout, so each branch
        // below sees the views of its own layout.
        int type = item.getItemType();
        if (type == BrokerPersonalCenterItem.ITEM_TYPE_GROUP) {
            helper.setText(R.id.tv_head_title, item.itemName);
            if (item.itemTipsTextColor != 0) {
                helper.setTextColor(R.id.tv_head_title, mContext.getResources().getColor(item.itemTipsTextColor));
            }
            // Headings stop here, so the background and click handling below never reach them.
            return;
        }
        // A background of 0 is skipped, and the layout's own background stays.
        if (item.itemBackground != 0) {
            helper.itemView.setBackgroundResource(item.itemBackground);
        }
        if (type == BrokerPersonalCenterItem.ITEM_TYPE_TUIJIAN) {
            helper.setText(R.id.tv_setting_title, item.itemName);
            helper.setText(R.id.tv_setting_desc, item.itemDesc);
            // The switch row reuses the settings layout, so its info icon, value text and arrow
            // are hidden here. In this library, passing false to setGone hides the view.
            helper.setGone(R.id.iv_setting_info, false);
            helper.setGone(R.id.tv_setting_value, false);
            helper.setGone(R.id.iv_settings_arrow, false);
            ((ToggleButton) helper.getView(R.id.tb_setting_switch)).setChecked(item.isChecked);
            if (item.itemNameTextColor != 0) {
                helper.setTextColor(R.id.tv_setting_title, mContext.getResources().getColor(item.itemNameTextColor));
            }
            // Registering the description and the switch as child views sends their taps to the
            // adapter's child-click listener, not to the row's item click.
            helper.addOnClickListener(R.id.tv_setting_desc);
            helper.addOnClickListener(R.id.tb_setting_switch);
            return;
        }
        // Visibility is set on every bind because rows are reused. An icon id above 0 shows the
        // view, and any other value hides it.
        helper.getView(R.id.iv_item_icon).setVisibility(item.itemLeftIconRes > 0 ? View.VISIBLE : View.GONE);
        if (item.itemLeftIconRes > 0) {
            helper.setImageResource(R.id.iv_item_icon, item.itemLeftIconRes);
        }
        helper.setText(R.id.tv_item_name, item.itemName);
        helper.setText(R.id.tv_item_tips, item.itemTipsText);
        // Null or empty tips hide the tips view.
        helper.getView(R.id.tv_item_tips).setVisibility(TextUtils.isEmpty(item.itemTipsText) ? View.GONE : View.VISIBLE);
        if (item.itemNameTextColor != 0) {
            helper.setTextColor(R.id.tv_item_name, mContext.getResources().getColor(item.itemNameTextColor));
        }
    }
}
