package com.evdevan.comm.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the home menu lists: a menu (listBean) or a group title, with its view type and the
 * number of grid columns it spans.
 */
public class HomeMenuMultiItemEntity implements MultiItemEntity {

    /** The group title, or "" for a plain menu. */
    public String title;
    public int itemType;
    public int spanSize;

    public ResponseHomeIconList.DataBean.ListBean listBean;
    public String IconNo;
    public boolean isDefault;

    public HomeMenuMultiItemEntity(String title, int itemType, int spanSize) {
        this.title = title;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
