/*
 * Exposes the header, the refreshable list and the root layout of a table screen, plus two boxed
 * flags, night skin and header visibility, for the layout's expressions. Callers inflate the
 * binding, fill headerView and refreshRecycleView directly, and pass the flags through the two
 * abstract setters that the concrete binding implements. Only the night flag can be read back.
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

/** Binding of layout/base_withheader_recycleview: a header of column titles over a refreshable list. */
public abstract class BaseWithheaderRecycleviewBinding extends ViewDataBinding {

    /** The column titles. */
    @NonNull
    public final com.velverio.market.view.tableview.BaseHeaderView headerView;
    /** The rows. */
    @NonNull
    public final com.velverio.market.view.tableview.BaseRefreshRecycleView refreshRecycleView;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;

    @Nullable
    protected Boolean mIsNight;
    /**
     * Null until setIsHeaderVisible is called; unlike mIsNight it has no getter here, so only
     * subclasses can read it.
     */
    @Nullable
    protected Boolean mIsHeaderVisible;

    /**
     * The views must come in this exact order: header, list, root. The base constructor runs
     * first, as Java requires.
     */
    protected BaseWithheaderRecycleviewBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.tableview.BaseHeaderView headerView,
            com.velverio.market.view.tableview.BaseRefreshRecycleView refreshRecycleView,
            android.widget.RelativeLayout rlRoot) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.refreshRecycleView = refreshRecycleView;
        this.rlRoot = rlRoot;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Takes a boxed Boolean, so null is a legal argument and must be handled by the implementing
     * class rather than unboxed.
     */
    public abstract void setIsHeaderVisible(@Nullable Boolean isHeaderVisible);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BaseWithheaderRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default component. When attachToRoot is false, root only lends
        // layout params and the table is not added to it.
        return ViewDataBinding.<BaseWithheaderRecycleviewBinding>inflateInternal(inflater, R.layout.base_withheader_recycleview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
