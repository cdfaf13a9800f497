/*
 * Holds the footer row's layout and text, with a boxed night flag that only the concrete binding
 * can set. inflate lets DataBindingUtil build the binding that is registered for this layout.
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
 * Binding of layout/base_withheader_recycleview_item_footview: the footer row of a table list with a header (its text follows the skin)
 */
public abstract class BaseWithheaderRecycleviewItemFootviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Null until setIsNight runs. There is no getter, so only subclasses read it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Views must be passed as layout first, then text; both are final and fixed for the binding's
     * life.
     */
    protected BaseWithheaderRecycleviewItemFootviewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout footerLayout, android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static BaseWithheaderRecycleviewItemFootviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate looks up the binding for this layout id and returns it typed as
        // this class, using the default component.
        return DataBindingUtil.inflate(inflater, R.layout.base_withheader_recycleview_item_footview, root, attachToRoot);
    }
}
