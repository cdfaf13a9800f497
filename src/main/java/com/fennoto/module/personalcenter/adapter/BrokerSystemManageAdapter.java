package com.fennoto.module.personalcenter.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.List;

/**
 * The broker system-permission page's rows (CommBrokerSystemManageActivity; in no file of the
 * first commit, written from the page and its presenter): each granted permission (type 2) with
 * its name and what the app uses it for, in the item's colours.
 */
public class BrokerSystemManageAdapter extends BaseMultiItemQuickAdapter<BrokerPersonalCenterItem, BaseViewHolder> {

    public BrokerSystemManageAdapter(List<BrokerPersonalCenterItem> data) {
        super(data);
        addItemType(BrokerPersonalCenterItem.ITEM_TYPE_CHILD, R.layout.personal_broker_system_permission_manage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerPersonalCenterItem item) {
        if (item.itemBackground != 0) {
            helper.itemView.setBackgroundResource(item.itemBackground);
        }
        helper.setText(R.id.tv_permission_name, item.itemName);
        helper.setText(R.id.tv_permission_desc, item.itemDesc);
        if (item.itemNameTextColor != 0) {
            helper.setTextColor(R.id.tv_permission_name, mContext.getResources().getColor(item.itemNameTextColor));
        }
        if (item.itemTipsTextColor != 0) {
            helper.setTextColor(R.id.tv_permission_desc, mContext.getResources().getColor(item.itemTipsTextColor));
        }
    }
}
