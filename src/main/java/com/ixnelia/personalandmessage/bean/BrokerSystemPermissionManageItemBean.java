/*
 * Describes one row of the broker system permission management list: a name, a description, a
 * background drawable and an item type for a multi-type adapter. Rows are created only through
 * Builder, which picks the default background from the night-skin setting when the builder is
 * constructed.
 */
package com.ixnelia.personalandmessage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;

import java.io.Serializable;

/**
 * 经纪商系统权限管理列表实体
 */
public class BrokerSystemPermissionManageItemBean implements Serializable, MultiItemEntity {

    /**
     * 子列表
     */
    public static final int ITEM_TYPE_CHILD = 2;

    /**
     * item type
     */
    private int itemType;

    /**
     * 权限名称
     */
    public String permissionName = "";

    /**
     * 权限描述
     */
    public String permissionDesc = "";

    /**
     * item背景
     */
    public int itemBackground;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Private, so rows can be created only through the Builder.
     */
    private BrokerSystemPermissionManageItemBean() {
    }

    private BrokerSystemPermissionManageItemBean(Builder builder) {
        this.itemType = builder.itemType;
        // Values are copied from the builder, so a null name or description replaces the
        // empty-string defaults.
        this.permissionName = builder.itemName;
        this.permissionDesc = builder.itemDesc;
        this.itemBackground = builder.itemBackground;
    }

    public static class Builder {

        /**
         * Stays 0 unless setItemType is called; ITEM_TYPE_CHILD is 2.
         */
        private int itemType;
        /**
         * 权限名称
         */
        private String itemName;
        /**
         * 权限描述
         */
        private String itemDesc;

        /**
         * item背景
         */
        private int itemBackground;

        /**
         * The background is read from BaseConfig.IS_NIGHT_SKIN here, when the builder is
         * constructed. A later setItemBackground call overrides it.
         */
        public Builder(String name, String desc) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                itemBackground = R.drawable.night_listview_item_click_bg;
            } else {
                itemBackground = R.drawable.base_item_white_bg;
            }
            this.itemName = name;
            this.itemDesc = desc;
        }

        public Builder setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setItemBackground(int itemBackground) {
            this.itemBackground = itemBackground;
            return this;
        }

        public BrokerSystemPermissionManageItemBean build() {
            return new BrokerSystemPermissionManageItemBean(this);
        }
    }
}
