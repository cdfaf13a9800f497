package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.R;
import com.velverio.market.view.tableview.view.BaseTableScrollView;

/**
 * Binding of layout/base_tableview_recycleview (the table list view: a fixed first column title,
 * the moving header titles, the rows in a refresh layout, the loading/empty view). The fields are
 * named by the letters the callers use: the n-th letter is the n-th view the Impl passes.
 */
public abstract class BaseTableviewRecycleviewBinding extends ViewDataBinding {

    /** The line under the header. */
    @NonNull
    public final TextView a;
    @NonNull
    public final BaseLoadingEmptyView b;
    /** The first column's title. */
    @NonNull
    public final TextView c;
    /** The shade at the header's right end, shown while it can scroll further. */
    @NonNull
    public final ImageView d;
    /** The header row. */
    @NonNull
    public final LinearLayout e;
    /** The header's moving part. */
    @NonNull
    public final RelativeLayout f;
    /** The header titles. */
    @NonNull
    public final RecyclerView g;
    /** The rows. */
    @NonNull
    public final RecyclerView h;
    @NonNull
    public final SmartRefreshLayout i;
    /** The first column title's box (its width is the first column's). */
    @NonNull
    public final RelativeLayout j;
    @NonNull
    public final RelativeLayout k;
    @NonNull
    public final BaseTableScrollView l;

    @Nullable
    protected Boolean mIsNight;

    protected BaseTableviewRecycleviewBinding(Object bindingComponent, View root, int localFieldCount,
            TextView a, BaseLoadingEmptyView b, TextView c, ImageView d, LinearLayout e, RelativeLayout f,
            RecyclerView g, RecyclerView h, SmartRefreshLayout i, RelativeLayout j, RelativeLayout k,
            BaseTableScrollView l) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /** inflate */
    @NonNull
    public static BaseTableviewRecycleviewBinding c(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseTableviewRecycleviewBinding>inflateInternal(inflater, R.layout.base_tableview_recycleview,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** The empty state's text (the table's empty view's). */
    public TextView getTvEmpty() {
        return b.getTvEmpty();
    }
}
