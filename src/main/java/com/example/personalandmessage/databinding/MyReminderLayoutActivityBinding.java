/*
 * Gives the reminder page typed access to its views and a night flag. The constructor receives six
 * views and fills eleven fields from them, so five views are each held under two names and page
 * code may use either. inflate goes through DataBindingUtil with this layout id, and setIsNight is
 * left to a subclass.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;
import com.example.personalandmessage.R;

/**
 * Binding of layout/my_reminder_layout_activity (MySeatReminderActivity): the title bar, the list
 * in its empty/loading frame and the bottom bar (check all, delete). The page calls the views by
 * other names than the Impl; both stand on the same view: statusLayout = emptyFrameView,
 * titleBar = topTitleview, bottomBar = llLayer, checkAll = checkBox, deleteButton = textView.
 */
public abstract class MyReminderLayoutActivityBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final BaseEmptyFrameView emptyFrameView;
    public final LinearLayout llLayer;
    public final RecyclerView recyclerView;
    public final TopTitleView topTitleview;
    public final TextView textView;
    /**
     * Fields from here on are second names only; none adds a view of its own.
     */
    public final BaseEmptyFrameView statusLayout;
    public final TopTitleView titleBar;
    public final LinearLayout bottomBar;
    public final CheckBox checkAll;
    public final TextView deleteButton;

    /**
     * Primitive, so it reads false before setIsNight is ever called.
     */
    protected boolean mIsNight;

    protected MyReminderLayoutActivityBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox checkBox, BaseEmptyFrameView emptyFrameView, LinearLayout llLayer, RecyclerView recyclerView,
            TopTitleView topTitleview, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.emptyFrameView = emptyFrameView;
        this.llLayer = llLayer;
        this.recyclerView = recyclerView;
        this.topTitleview = topTitleview;
        this.textView = textView;
        // Aliases are copied from the parameters, so both names hold the identical reference; e.g.
        // checkAll.setChecked(true) shows on checkBox as well.
        this.statusLayout = emptyFrameView;
        this.titleBar = topTitleview;
        this.bottomBar = llLayer;
        this.checkAll = checkBox;
        this.deleteButton = textView;
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * getIsNight returns only what a subclass stores in mIsNight.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * With a null root, attachToRoot has no effect and the layout comes back detached for the
     * caller to set as content.
     */
    public static MyReminderLayoutActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.my_reminder_layout_activity, root, attachToRoot);
    }
}
