/*
 * Holds the box and label views of layout base_publisher_item and a nullable night flag that the
 * concrete binding applies; inflate and bind return that concrete binding through DataBindingUtil.
 */
package com.evdevan.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.R;

/**
 * Binding of layout/base_publisher_item: one choice of a grid of choices (its box and text).
 */
public abstract class BasePublisherItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlLayer;
    @NonNull
    public final android.widget.TextView tvMarketText;

    /**
     * A boxed Boolean that is null until setIsNight is called, so callers reading getIsNight must
     * allow for null.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected BasePublisherItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rlLayer, android.widget.TextView tvMarketText) {
        super(bindingComponent, root, localFieldCount);
        this.rlLayer = rlLayer;
        this.tvMarketText = tvMarketText;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BasePublisherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_publisher_item, root, attachToRoot);
    }

    @NonNull
    public static BasePublisherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached, so the caller must add the root
        // to its grid itself.
        return DataBindingUtil.inflate(inflater, R.layout.base_publisher_item, null, false);
    }

    /**
     * Binds a view already inflated from this layout; the cast requires it.
     */
    public static BasePublisherItemBinding bind(@NonNull View view) {
        return (BasePublisherItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_publisher_item);
    }
}
