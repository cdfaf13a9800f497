/*
 * Declares a list screen's views as public final fields, filled once by a concrete subclass. It
 * also holds two nullable variables, the activity and a night flag, whose setters that subclass
 * supplies and whose getters return the stored values. Instances come from the static inflate and
 * bind methods, which look up the concrete class through DataBindingUtil by this layout's id.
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
 * Binding of layout/ark_gather_activity_layout: the ARK fund list with its title bar, its sortable
 * header (name, price, change, 5/10/20/60 days) and the list.
 */
public abstract class ArkGatherActivityLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View promptLayout;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final com.ixnelia.quotes.ark.view.ARKScrollView headerScrollView;
    @NonNull
    public final android.view.View titleDivider;
    @NonNull
    public final android.view.View stockRanckDivider2;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleBar;
    /**
     * tvTitle1 to tvTitle7 are the header's seven text cells as separate fields; all are
     * TextViews, so only the constructor order tells them apart.
     */
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;
    @NonNull
    public final android.widget.TextView tvTitle3;
    @NonNull
    public final android.widget.TextView tvTitle4;
    @NonNull
    public final android.widget.TextView tvTitle5;
    @NonNull
    public final android.widget.TextView tvTitle6;
    @NonNull
    public final android.widget.TextView tvTitle7;

    /**
     * Holds the activity itself, so the binding keeps a reference to it for as long as the binding
     * is kept.
     */
    @Nullable
    protected com.ixnelia.quotes.ark.activity.ARKGatherListActivity mActivity;
    /**
     * Null until setIsNight runs.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The arguments must follow this order: the seven TextViews and the three plain Views share
     * types, so a swap still compiles.
     */
    protected ArkGatherActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseEmptyFrameView loadingLayout, androidx.recyclerview.widget.RecyclerView recyclerView,
            android.view.View promptLayout, android.widget.RelativeLayout rlTitle,
            com.ixnelia.quotes.ark.view.ARKScrollView headerScrollView, android.view.View titleDivider,
            android.view.View stockRanckDivider2, com.evdevan.comm.view.TopTitleView titleBar,
            android.widget.TextView tvTitle1, android.widget.TextView tvTitle2, android.widget.TextView tvTitle3,
            android.widget.TextView tvTitle4, android.widget.TextView tvTitle5, android.widget.TextView tvTitle6,
            android.widget.TextView tvTitle7) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.promptLayout = promptLayout;
        this.rlTitle = rlTitle;
        this.headerScrollView = headerScrollView;
        this.titleDivider = titleDivider;
        this.stockRanckDivider2 = stockRanckDivider2;
        this.titleBar = titleBar;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvTitle6 = tvTitle6;
        this.tvTitle7 = tvTitle7;
    }

    /**
     * The subclass decides what setting the activity changes; getActivity returns only the stored
     * reference.
     */
    public abstract void setActivity(@Nullable com.ixnelia.quotes.ark.activity.ARKGatherListActivity activity);

    @Nullable
    public com.ixnelia.quotes.ark.activity.ARKGatherListActivity getActivity() {
        // Null until setActivity runs.
        return mActivity;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ArkGatherActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params, and attachToRoot set to true adds the root to it.
        // DataBindingUtil picks the concrete class from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.ark_gather_activity_layout, root, attachToRoot);
    }

    public static ArkGatherActivityLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated ark_gather_activity_layout. Binding uses the
        // default component, and the result is cast to this type.
        return (ArkGatherActivityLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_gather_activity_layout);
    }
}
