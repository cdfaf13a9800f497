/*
 * Holds the views data binding found in the pop-up layout, plus a night-mode variable. The static
 * inflate and bind methods return the concrete binding that data binding builds for this layout.
 * The view fields are set once in the constructor and never reassigned. setIsNight is left to that
 * subclass, and getIsNight simply returns mIsNight.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/base_select_list_pop_top_or_bottom: a selection pop-up with its arrow above or below the list.
 */
public abstract class BaseSelectListPopTopOrBottomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bSanjiao;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.LinearLayout popLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView tSanjiao;

    /**
     * Null until a night-mode value is bound, so callers of getIsNight must allow for null.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * rootLayout is kept in the root field, apart from the View root handed to the base class.
     */
    protected BaseSelectListPopTopOrBottomBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView bSanjiao,
            android.widget.LinearLayout rootLayout,
            android.widget.LinearLayout popLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.ImageView tSanjiao) {
        super(bindingComponent, root, localFieldCount);
        this.bSanjiao = bSanjiao;
        this.root = rootLayout;
        this.popLayout = popLayout;
        this.recyclerView = recyclerView;
        this.tSanjiao = tSanjiao;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BaseSelectListPopTopOrBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the pop-up is added to root; with false, root only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.base_select_list_pop_top_or_bottom, root, attachToRoot);
    }

    public static BaseSelectListPopTopOrBottomBinding bind(@NonNull View view) {
        // Casts whatever binding DataBindingUtil finds for view, so view should be the root of
        // this layout.
        return (BaseSelectListPopTopOrBottomBinding) DataBindingUtil.bind(view);
    }
}
