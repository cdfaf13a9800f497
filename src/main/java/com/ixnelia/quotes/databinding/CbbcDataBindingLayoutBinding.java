/*
 * Typed holder for the views of the CBBC tab layout and its two included bindings, filled once by
 * a concrete subclass that maps the layout's slots and passes them to the protected constructor.
 * Callers reach views through the final fields, set the night flag through the abstract
 * setIsNight, which the subclass applies, and read it back through getIsNight. bind attaches to
 * the root of a layout that is already inflated.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/cbbc_data_binding_layout, the CBBC tab (CBBCDataBindingFragment). Written with
 * its Impl (the first commit has neither): the views and includes the tab uses, by its names.
 */
public abstract class CbbcDataBindingLayoutBinding extends ViewDataBinding {
    /** The underlying's bar and the title cells (shown when the page searches). */
    @NonNull
    public final android.widget.LinearLayout layoutSearchHint;
    /**
     * An included layout's binding object rather than a view; its own views are reached through
     * it.
     */
    @NonNull
    public final WarrantTopLayoutBindingLayoutBinding underlyingBar;
    @NonNull
    public final android.widget.RelativeLayout layoutNameTitle;
    @NonNull
    public final android.widget.RelativeLayout layoutFirstTitle;
    @NonNull
    public final android.widget.TextView btnFilter;
    @NonNull
    public final android.widget.RelativeLayout layoutSecondTitle;
    @NonNull
    public final android.widget.LinearLayout layoutNameColumn;
    @NonNull
    public final com.evdevan.comm.view.BaseHFragmentScrollView cHscrollview;
    /**
     * Also an included binding: the header with the list's column titles.
     */
    @NonNull
    public final CbbcHeadMoveLayoutBinding sortHeader;
    @NonNull
    public final com.pulltorefresh.library.PullToRefreshListView lvCbbc;
    /**
     * Null until setIsNight is first called; the subclass writes it there.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * localFieldCount is the number of observed fields handed to the base class; every view
     * argument is stored unchanged in the field of the same name.
     */
    protected CbbcDataBindingLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout layoutSearchHint, WarrantTopLayoutBindingLayoutBinding underlyingBar,
            android.widget.RelativeLayout layoutNameTitle, android.widget.RelativeLayout layoutFirstTitle,
            android.widget.TextView btnFilter, android.widget.RelativeLayout layoutSecondTitle,
            android.widget.LinearLayout layoutNameColumn, com.evdevan.comm.view.BaseHFragmentScrollView cHscrollview,
            CbbcHeadMoveLayoutBinding sortHeader, com.pulltorefresh.library.PullToRefreshListView lvCbbc) {
        super(bindingComponent, root, localFieldCount);
        this.layoutSearchHint = layoutSearchHint;
        this.underlyingBar = underlyingBar;
        this.layoutNameTitle = layoutNameTitle;
        this.layoutFirstTitle = layoutFirstTitle;
        this.btnFilter = btnFilter;
        this.layoutSecondTitle = layoutSecondTitle;
        this.layoutNameColumn = layoutNameColumn;
        this.cHscrollview = cHscrollview;
        this.sortHeader = sortHeader;
        this.lvCbbc = lvCbbc;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Binds with the default component and this layout's id, then casts the result to this type;
     * the view must be the root of that layout.
     */
    public static CbbcDataBindingLayoutBinding bind(@NonNull View view) {
        return (CbbcDataBindingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cbbc_data_binding_layout);
    }
}
