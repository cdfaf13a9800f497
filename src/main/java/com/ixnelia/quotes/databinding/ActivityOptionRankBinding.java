/*
 * Declares the views of the US option ranking page and the two ways to get its binding: inflate
 * through DataBindingUtil with the layout id, or bind to a view that is already inflated. The
 * implementing class's constructor fills the three fields once, and they stay final after that.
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
 * Binding of layout/activity_option_rank: the US option ranking: the title bar, the titles' segments (Compose) and a page per title.
 */
public abstract class ActivityOptionRankBinding extends ViewDataBinding {
    /**
     * The Compose host for the segmented titles, taken from slot 1 of the mapped views.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView a;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView b;
    /**
     * Holds one page per title in the segments above.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager c;

    protected ActivityOptionRankBinding(Object bindingComponent, View root, int localFieldCount, androidx.compose.ui.platform.ComposeView a, com.evdevan.comm.view.TopTitleView b, androidx.viewpager.widget.ViewPager c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * DataBindingUtil picks the implementing class from the layout id; attachToRoot decides
     * whether the new root is added to root.
     */
    @NonNull
    public static ActivityOptionRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_option_rank, root, attachToRoot);
    }

    @NonNull
    public static ActivityOptionRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root is not attached to anything and gets no parent layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_option_rank, null, false);
    }

    /**
     * Binds a view that was inflated elsewhere, using the default component. The view must be the
     * root of this layout.
     */
    public static ActivityOptionRankBinding bind(@NonNull View view) {
        return (ActivityOptionRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_option_rank);
    }
}
