package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;

/**
 * Binding of layout/ark_jc_fragment_layout (no first-commit Impl): the ARK main tab's
 * new positions page, views under the letters the page calls them by.
 */
public abstract class ArkJcFragmentLayoutBinding extends ViewDataBinding {
    /** The loading / empty view over the list. */
    public final BaseEmptyFrameView a;
    public final RecyclerView b;

    protected Boolean mIsNight;

    protected ArkJcFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseEmptyFrameView a, RecyclerView b) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
    }

    public abstract void setIsNight(Boolean isNight);
}
