package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/skin_base_blank_layout (no first-commit Impl): the no-data block a section
 * includes and shows in place of its empty list (rlBlank, its root).
 */
public abstract class SkinBaseBlankLayoutBinding extends ViewDataBinding {
    public final RelativeLayout rlBlank;

    protected SkinBaseBlankLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlBlank) {
        super(bindingComponent, root, localFieldCount);
        this.rlBlank = rlBlank;
    }
}
