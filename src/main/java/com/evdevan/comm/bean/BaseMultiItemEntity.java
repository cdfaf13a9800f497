package com.evdevan.comm.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A row of a multi-type list that carries a title (a group name, a header's text); the subclass
 * names the row's view type.
 */
public abstract class BaseMultiItemEntity implements MultiItemEntity, Serializable {

    /** The group title, or "" for a plain entry. */
    public String title;

    public BaseMultiItemEntity(String title) {
        this.title = title;
    }
}
