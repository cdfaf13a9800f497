/*
 * Same shape as the T-chain title binding but tied to item_two_group_title: ten views in fields a
 * to j and a boolean night flag that subclasses set through setIsNight. The static helpers go
 * through DataBindingUtil, so the object they return is the concrete binding for this layout,
 * typed as this class.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/item_two_group_title: an expiry group's title row of the two-column chain (date, days left, type, arrow, loading mark).
 */
public abstract class ItemTwoGroupTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final android.widget.RelativeLayout d;
    @NonNull
    public final android.widget.RelativeLayout e;
    @NonNull
    public final android.view.View f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    /**
     * Protected and primitive: it starts false and is written by the subclass's setIsNight.
     */
    protected boolean mIsNight;

    protected ItemTwoGroupTitleBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView a, android.widget.ImageView b, android.widget.RelativeLayout c, android.widget.RelativeLayout d, android.widget.RelativeLayout e, android.view.View f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j) {
        // Passes the component and the observable-field count up to ViewDataBinding before the
        // view fields are filled.
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ItemTwoGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return value is the binding even when attachToRoot is true; reach the inflated view
        // through getRoot().
        return DataBindingUtil.inflate(inflater, R.layout.item_two_group_title, root, attachToRoot);
    }

    @NonNull
    public static ItemTwoGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach.
        return DataBindingUtil.inflate(inflater, R.layout.item_two_group_title, null, false);
    }

    public static ItemTwoGroupTitleBinding bind(@NonNull View view) {
        // Binds an already inflated view; the cast assumes the view was inflated from
        // item_two_group_title.
        return (ItemTwoGroupTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_two_group_title);
    }
}
