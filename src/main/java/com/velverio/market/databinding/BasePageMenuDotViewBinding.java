/*
 * Declares the binding for R.layout.base_page_menu_dot_view, holding the single dot row and a
 * night flag that may be null. Two inflate forms and one bind form create it, and a generated
 * subclass supplies setIsNight.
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
 * Binding of layout/base_page_menu_dot_view: the row of page dots (menuDotLayout) of BasePageMenuDotView.
 */
public abstract class BasePageMenuDotViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout menuDotLayout;

    /**
     * Null until setIsNight stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * menuDotLayout is the only view handed over, so it is the only one reachable through this
     * binding.
     */
    protected BasePageMenuDotViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout menuDotLayout) {
        super(bindingComponent, root, localFieldCount);
        this.menuDotLayout = menuDotLayout;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BasePageMenuDotViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_page_menu_dot_view, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static BasePageMenuDotViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.base_page_menu_dot_view, null, false);
    }

    /**
     * Binds an existing view with the default component; the cast is needed because the base bind
     * returns ViewDataBinding.
     */
    public static BasePageMenuDotViewBinding bind(@NonNull View view) {
        return (BasePageMenuDotViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_page_menu_dot_view);
    }
}
