/*
 * Exposes the position row's views and a nullable night flag whose setter is left to a subclass.
 * An adapter gets an instance from inflate or bind and fills the views directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/market_northsouth_item_position_detail (its first-commit Impl hands over the views): a connect holding's position row. */
public abstract class MarketNorthsouthItemPositionDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llZhanbi;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    /**
     * All seven viewDivider fields are typed as TextView, so TextView methods such as setText
     * apply to each of them.
     */
    @NonNull
    public final android.widget.TextView viewDivider1;
    @NonNull
    public final android.widget.TextView viewDivider2;
    @NonNull
    public final android.widget.TextView viewDivider3;
    @NonNull
    public final android.widget.TextView viewDivider4;
    @NonNull
    public final android.widget.TextView viewDivider5;
    @NonNull
    public final android.widget.TextView viewDivider6;
    @NonNull
    public final android.widget.TextView viewDivider7;
    /**
     * Holds the last value given to setIsNight, which the subclass stores; it is null until the
     * first call.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount sizes the base class's table of observed fields; the ten views arrive in
     * field order.
     */
    protected MarketNorthsouthItemPositionDetailBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llZhanbi, android.widget.RelativeLayout rlContent, android.widget.LinearLayout llRoot, android.widget.TextView viewDivider1, android.widget.TextView viewDivider2, android.widget.TextView viewDivider3, android.widget.TextView viewDivider4, android.widget.TextView viewDivider5, android.widget.TextView viewDivider6, android.widget.TextView viewDivider7) {
        super(bindingComponent, root, localFieldCount);
        this.llZhanbi = llZhanbi;
        this.rlContent = rlContent;
        this.llRoot = llRoot;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewDivider5 = viewDivider5;
        this.viewDivider6 = viewDivider6;
        this.viewDivider7 = viewDivider7;
    }

    /**
     * Abstract so the subclass decides what a night change does to the row and when the row is
     * rebound.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketNorthsouthItemPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a RecyclerView row, pass the parent with attachToRoot false: the parent supplies
        // layout params, and the RecyclerView attaches the view itself.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_northsouth_item_position_detail, root, attachToRoot);
    }

    @NonNull
    public static MarketNorthsouthItemPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the row's root have nothing to resolve against.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_northsouth_item_position_detail, null, false);
    }

    public static MarketNorthsouthItemPositionDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout through the app-wide default
        // DataBindingComponent; the cast assumes that layout's binding is this type.
        return (MarketNorthsouthItemPositionDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_northsouth_item_position_detail);
    }
}
