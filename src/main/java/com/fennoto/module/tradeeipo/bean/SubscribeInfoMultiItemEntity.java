/*
 * Multi-type list entry whose getItemType returns the type given to the constructor, with the name
 * passed to the base class; bean stays null until assigned.
 */
package com.fennoto.module.tradeeipo.bean;

import com.evdevan.comm.bean.BaseMultiItemEntity;

public class SubscribeInfoMultiItemEntity extends BaseMultiItemEntity {

    public int itemType;
    public OpenMyApplyPageBean bean;

    public SubscribeInfoMultiItemEntity(String name, int itemType) {
        super(name);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
