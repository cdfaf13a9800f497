/*
 * Holds the nine views of the subscriptions page as final fields, plus the night flag that a
 * concrete binding applies to them. The subclass passes the views to the constructor in a fixed
 * order and implements setIsNight.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_my_subscriptions (MySubscriptionsActivity): the title bar, the first
 * list under its title, the second title with the entry button and the divider, the third title
 * and the second list; the night flag colours them.
 */
public abstract class ActivityMySubscriptionsBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    public final android.widget.TextView buttonText;
    public final android.widget.TextView firstTitleText;
    public final android.widget.TextView secondTitleText;
    public final android.widget.TextView thirdTitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View dividerView;
    public final androidx.recyclerview.widget.RecyclerView firstRecyclerView;
    public final com.evdevan.comm.view.TopTitleView titleBar;

    @Nullable
    protected Boolean mIsNight;

    /**
     * The parameter order differs from the field declaration order, so a subclass must follow this
     * signature and not the field list. Passing firstRecyclerView where secondRecyclerView is
     * expected still compiles, since both are RecyclerViews, but the two lists would swap fields.
     */
    protected ActivityMySubscriptionsBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView secondRecyclerView, android.widget.TextView buttonText,
            android.widget.TextView firstTitleText, android.widget.TextView secondTitleText,
            android.widget.TextView thirdTitleText, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.view.View dividerView, androidx.recyclerview.widget.RecyclerView firstRecyclerView,
            com.evdevan.comm.view.TopTitleView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.secondRecyclerView = secondRecyclerView;
        this.buttonText = buttonText;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.thirdTitleText = thirdTitleText;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.firstRecyclerView = firstRecyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Subclasses store the value in mIsNight and decide when the views are recoloured.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);
}
