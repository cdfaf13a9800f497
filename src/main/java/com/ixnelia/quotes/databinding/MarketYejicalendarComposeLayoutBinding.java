/*
 * Declares the typed handle to the layout's ComposeView and a nullable night flag, leaves
 * setIsNight to a subclass, and inflates the layout through DataBindingUtil, which returns the
 * binding class registered for that layout id.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_yejicalendar_compose_layout: the earnings calendar's frame with the
 * Compose view that draws it (FinanceYeJiCalendarComposeView).
 */
public abstract class MarketYejicalendarComposeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @Nullable
    protected Boolean mIsNight;

    protected MarketYejicalendarComposeLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * root provides the layout parameters and, when attachToRoot is true, becomes the parent of
     * the inflated view.
     */
    @NonNull
    public static MarketYejicalendarComposeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_yejicalendar_compose_layout, root, attachToRoot);
    }
}
