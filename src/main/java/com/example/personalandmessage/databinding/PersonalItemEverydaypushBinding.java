/*
 * Holds typed references to the views of one everyday push row, plus the night flag and the
 * PushMessageEntity shown in it. A concrete subclass passes the six views into the protected
 * constructor. Callers then hand data over with setItem and setIsNight; both are abstract, so the
 * subclass decides how they reach the views.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.db.bean.PushMessageEntity;

/**
 * Binding of personal_item_everydaypush (an everyday push: time over the title and text), in the
 * order PersonalItemEverydaypushBindingImpl hands the views over.
 */
public abstract class PersonalItemEverydaypushBinding extends ViewDataBinding {
    public final View line;
    public final android.widget.LinearLayout everydayLayout;
    public final android.widget.LinearLayout llEveryday;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView timeText;
    public final android.widget.TextView tvTitle;

    protected Boolean mIsNight;
    protected PushMessageEntity mItem;

    /**
     * tvContent, timeText and tvTitle are all TextViews taken by position, so swapping two of them
     * compiles but puts text in the wrong view.
     */
    protected PersonalItemEverydaypushBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View line, android.widget.LinearLayout everydayLayout, android.widget.LinearLayout llEveryday,
            android.widget.TextView tvContent, android.widget.TextView timeText, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.everydayLayout = everydayLayout;
        this.llEveryday = llEveryday;
        this.tvContent = tvContent;
        this.timeText = timeText;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setItem(PushMessageEntity item);
}
