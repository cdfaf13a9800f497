package com.ixnelia.personalandmessage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.example.personalandmessage.R;
import com.ixnelia.personalandmessage.bean.BrokerSystemPermissionManageItemBean;

import java.util.List;

/**
 * The granted system permissions of the broker's permission page (BrokerSystemPermissionManageActivity):
 * one row per permission (its child type) with its name, what the app uses it for and the row
 * background the item was built with.
 */
public class BrokerSystemPermissionManageAdapter extends BaseMultiItemQuickAdapter<BrokerSystemPermissionManageItemBean, BaseViewHolder> {

    public BrokerSystemPermissionManageAdapter(List<BrokerSystemPermissionManageItemBean> data) {
        super(data);
        addItemType(BrokerSystemPermissionManageItemBean.ITEM_TYPE_CHILD, R.layout.personal_broker_system_permission_manage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerSystemPermissionManageItemBean item) {
        helper.itemView.setBackgroundResource(item.itemBackground);
        helper.setText(R.id.tv_permission_name, item.permissionName);
        helper.setText(R.id.tv_permission_desc, item.permissionDesc);
        helper.setTextColor(R.id.tv_permission_name, mContext.getResources().getColor(
                BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333));
    }
}
