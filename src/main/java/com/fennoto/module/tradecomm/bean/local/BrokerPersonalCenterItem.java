/*
 * Describes one row of a list and is built only through the nested Builder, since both
 * constructors of the item are private. The Builder's constructors fill the name color, background
 * and tips color with day or night skin defaults taken from BaseConfig.IS_NIGHT_SKIN. Chained
 * setters then override any field, and build() copies every Builder field into a new item. The
 * item implements MultiItemEntity so a multi-type list adapter can ask getItemType() which row
 * layout to use.
 */
package com.fennoto.module.tradecomm.bean.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradecomm.R;

import java.io.Serializable;

public class BrokerPersonalCenterItem implements Serializable, MultiItemEntity {
    /**
     * Values for itemType. getItemType() returns whatever was passed to Builder.setItemType, and
     * an item built without that call reports 0, which matches none of these three.
     */
    public static final int ITEM_TYPE_GROUP = 1;
    public static final int ITEM_TYPE_CHILD = 2;
    public static final int ITEM_TYPE_TUIJIAN = 3;

    public String itemName;
    public String itemDesc;
    /**
     * itemNameTextColor, itemLeftIconRes, itemBackground and itemTipsTextColor hold resource IDs
     * rather than resolved values, as the Builder defaults show: they are R.color and R.drawable
     * IDs, not ARGB colors.
     */
    public int itemNameTextColor;
    public int itemLeftIconRes;
    public int itemBackground;
    public String itemTipsText;
    public int itemTipsTextColor;
    public boolean isUserItem = false;
    public boolean isLogout = false;

    public String jumpMethod;

    public String remark;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Public and mutable after build, so assigning it later changes the row type reported to the
     * adapter.
     */
    public int itemType;
    public boolean isChecked;

    /**
     * Copies each Builder field one by one. A field added to Builder but not copied here stays at
     * its default in every built item.
     */
    private BrokerPersonalCenterItem(Builder builder) {
        isUserItem = builder.isUserItem;
        itemName = builder.itemName;
        itemDesc = builder.itemDesc;
        itemNameTextColor = builder.itemNameTextColor;
        itemLeftIconRes = builder.itemLeftIconRes;
        itemBackground = builder.itemBackground;
        isLogout = builder.isLogout;
        itemTipsText = builder.itemTipsText;
        itemTipsTextColor = builder.itemTipsTextColor;
        jumpMethod = builder.jumpMethod;
        remark = builder.remark;
        itemType = builder.itemType;
        isChecked = builder.checked;
    }

    private BrokerPersonalCenterItem() {
    }

    public static class Builder {
        private boolean isUserItem = false;

        private String itemName;
        private String itemDesc;
        private int itemNameTextColor;
        private int itemLeftIconRes;
        private int itemBackground;
        private boolean isLogout = false;  //是否退出登录

        private String itemTipsText;
        private int itemTipsTextColor;
        private String jumpMethod;
        private String remark;
        private int itemType;
        private boolean checked;


        /**
         * Delegates to the two-argument constructor first so the skin defaults are set, then adds
         * the description.
         */
        public Builder(String itemName, String itemDesc, int itemLeftIconRes) {
            this(itemName, itemLeftIconRes);
            this.itemDesc = itemDesc;
        }

        /**
         * Reads BaseConfig.IS_NIGHT_SKIN when the Builder is created, so the three defaults follow
         * the skin active at that moment. For example, with the night skin on, itemBackground
         * becomes night_listview_item_click_bg and itemTipsTextColor becomes
         * night_base_text_color_666. Switching the skin before build() does not update them.
         */
        public Builder(String itemName, int itemLeftIconRes) {
            this.itemNameTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333;
            this.itemBackground = BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_listview_item_click_bg : R.drawable.base_item_white_bg;
            this.isUserItem = false;
            this.isLogout = false;
            this.itemTipsTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999;
            this.itemName = itemName;
            this.itemLeftIconRes = itemLeftIconRes;
        }

        public Builder setUserItem(boolean userItem) {
            isUserItem = userItem;
            return this;
        }

        public Builder setItemNameTextColor(int itemNameTextColor) {
            this.itemNameTextColor = itemNameTextColor;
            return this;
        }

        /**
         * Picks the same two name colors the constructor chooses, but from the passed flag instead
         * of the global skin setting.
         */
        public Builder setItemNameTextColor(boolean isNight) {
            if (isNight) {
                this.itemNameTextColor = R.color.night_base_text_color_333;
            } else {
                this.itemNameTextColor = R.color.skin_base_text_color_333;
            }
            return this;
        }

        public Builder setItemBackground(int itemBackground) {
            this.itemBackground = itemBackground;
            return this;
        }

        /**
         * Same pair of backgrounds as the constructor default, chosen from the argument rather
         * than BaseConfig.
         */
        public Builder setItemBackground(boolean isNight) {
            if (isNight) {
                this.itemBackground = R.drawable.night_listview_item_click_bg;
            } else {
                this.itemBackground = R.drawable.base_item_white_bg;
            }
            return this;
        }

        public Builder setLogout(boolean logout) {
            isLogout = logout;
            return this;
        }

        public Builder setItemTipsText(String itemTipsText) {
            this.itemTipsText = itemTipsText;
            return this;
        }

        public Builder setItemTipsTextColor(int itemTipsTextColor) {
            this.itemTipsTextColor = itemTipsTextColor;
            return this;
        }

        public Builder setJumpMethod(String jumpMethod) {
            this.jumpMethod = jumpMethod;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        /**
         * Each call makes a new item from the Builder's current values, so one Builder can produce
         * several items.
         */
        public BrokerPersonalCenterItem build() {
            return new BrokerPersonalCenterItem(this);
        }
    }
}
