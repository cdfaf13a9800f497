/*
 * Declares the single text view of a moving cell and a night flag, and inflates the cell layout
 * through c.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/** Binding of layout/base_tableview_recycleview_item_child_content (one moving cell of a table row). */
public abstract class BaseTableviewRecycleviewItemChildContentBinding extends ViewDataBinding {

    /** The cell's text. */
    @NonNull
    public final TextView a;

    /**
     * Null until a subclass stores a value in setIsNight; this type offers no getter for it.
     */
    @Nullable
    protected Boolean mIsNight;

    protected BaseTableviewRecycleviewItemChildContentBinding(Object bindingComponent, View root, int localFieldCount, TextView a) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /** inflate */
    @NonNull
    public static BaseTableviewRecycleviewItemChildContentBinding c(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates base_tableview_recycleview_item_child_content with the default binding
        // component; when attachToRoot is true and root is not null, the new view is also added to
        // root.
        return ViewDataBinding.<BaseTableviewRecycleviewItemChildContentBinding>inflateInternal(inflater,
                R.layout.base_tableview_recycleview_item_child_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
