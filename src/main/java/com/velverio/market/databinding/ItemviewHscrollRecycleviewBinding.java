/*
 * Holds the views of one table row: a horizontal scroll view, the moving layout, the fixed first
 * column with its code and name texts, the cells' RecyclerView and a divider. It also keeps a
 * primitive night flag. The constructor stores four of the views twice, under two field names
 * each. inflate and bind both go through DataBindingUtil and the layout id.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.R;
import com.velverio.market.view.tableview.view.BaseTableScrollView;
import com.velverio.market.view.tableview.view.NoTouchRelativeLayout;

/**
 * Binding of layout/itemview_hscroll_recycleview: one row of MyHScrollRecycleView's table: the name
 * and code in the fixed first column, the row's cells in a horizontal list inside the shared
 * horizontal scroll view. Views under the adapter's names; the Impl's names (contentLayout,
 * subtitleText, titleText, dividerView) stand as second fields on the same views.
 */
public abstract class ItemviewHscrollRecycleviewBinding extends ViewDataBinding {
    @NonNull public final BaseTableScrollView hScrollView;
    @NonNull public final NoTouchRelativeLayout llMoveLayout;
    @NonNull public final RelativeLayout container;
    @NonNull public final LinearLayout llNewstockHKSPACLookMoreStocListItemTit;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView tvCode;
    @NonNull public final TextView tvName;
    @NonNull public final View divider;

    /**
     * These four fields are aliases, not extra views. Each is the same object as one of the fields
     * above, so a change made through either name shows on screen.
     */
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final View dividerView;

    /**
     * Primitive, so it starts false and can never be null.
     */
    protected boolean mIsNight;

    /**
     * Eight views in a fixed order; only these eight are passed in, and the four alias fields are
     * filled from them.
     */
    protected ItemviewHscrollRecycleviewBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableScrollView hScrollView, NoTouchRelativeLayout llMoveLayout, RelativeLayout container,
            LinearLayout llNewstockHKSPACLookMoreStocListItemTit, RecyclerView recyclerView, TextView tvCode,
            TextView tvName, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.hScrollView = hScrollView;
        this.llMoveLayout = llMoveLayout;
        // Chained assignment: the parameter is first stored in contentLayout, then that same
        // reference in container, so both final fields hold one view.
        this.container = contentLayout = container;
        this.llNewstockHKSPACLookMoreStocListItemTit = llNewstockHKSPACLookMoreStocListItemTit;
        this.recyclerView = recyclerView;
        // titleText points at tvCode, not tvName, so titleText.setText("700") changes the code
        // line.
        this.tvCode = titleText = tvCode;
        // subtitleText points at tvName, so a subtitle set through it replaces the name text.
        this.tvName = subtitleText = tvName;
        // divider and dividerView are one view; hiding either hides the line.
        this.divider = dividerView = divider;
    }

    /**
     * Takes a primitive, so unboxing a null Boolean at the call site throws NullPointerException.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ItemviewHscrollRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.itemview_hscroll_recycleview, root, attachToRoot);
    }

    public static ItemviewHscrollRecycleviewBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component. The cast assumes the view
        // came from itemview_hscroll_recycleview.
        return (ItemviewHscrollRecycleviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.itemview_hscroll_recycleview);
    }
}
