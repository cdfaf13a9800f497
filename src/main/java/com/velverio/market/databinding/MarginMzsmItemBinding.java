/*
 * Holds the disclaimer footer's root layout and text, with a boxed night flag that the concrete
 * binding sets and that getIsNight reads back. inflate builds the footer from margin_mzsm_item
 * through DataBindingUtil.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/margin_mzsm_item: the disclaimer footer under the margin lists (and their
 * shared pictures); its background and text follow isNight.
 */
public abstract class MarginMzsmItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Null until setIsNight runs, and getIsNight returns that null as is.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Views must be passed as layout first, then text.
     */
    protected MarginMzsmItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout rootLayout, android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarginMzsmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding registered for margin_mzsm_item, built with the default component;
        // with attachToRoot false, root only lends layout params.
        return DataBindingUtil.inflate(inflater, R.layout.margin_mzsm_item, root, attachToRoot);
    }
}
