/*
 * Holds one row of the holding-details lists: two layouts and four text columns, reachable under
 * three naming schemes for the adapters that share this layout. Every alias is assigned from the
 * same constructor arguments, so c, d, e, f and extraColumnFirst/Second are the very TextViews
 * textFirst to textFourth. Hiding extraColumnFirst therefore hides textThird and e too. Rows come
 * from the static inflate and bind methods, which go through DataBindingUtil with this layout's
 * id.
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

/** Binding of layout/stock_us_f10_cgmx_item (its views and variables, as StockUsF10CgmxItemBindingImpl fills them). */
public abstract class StockUsF10CgmxItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llItemLayer;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textSecond;
    @NonNull
    public final android.widget.TextView textThird;
    @NonNull
    public final android.widget.TextView textFourth;
    /** The institutional-holdings rows' names (StockHKF10JGCGMoreAdapter): date, institutions, shares, percent. */
    public final android.widget.TextView c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    /** The brief page's holding-details rows' two extra columns (StockF10CGMXMoreAdapter hides them): the third and fourth. */
    public final android.widget.TextView extraColumnFirst;
    public final android.widget.TextView extraColumnSecond;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Parameter order must match the subclass's call. The four TextViews share a type, so a swap
     * compiles and silently reorders the columns.
     */
    protected StockUsF10CgmxItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llItemLayer, android.widget.LinearLayout container, android.widget.TextView textFirst, android.widget.TextView textSecond, android.widget.TextView textThird, android.widget.TextView textFourth) {
        super(bindingComponent, root, localFieldCount);
        this.llItemLayer = llItemLayer;
        this.container = container;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.c = textFirst;
        this.d = textSecond;
        this.e = textThird;
        this.f = textFourth;
        // The extra columns are the third and fourth columns themselves, not additional views.
        this.extraColumnFirst = textThird;
        this.extraColumnSecond = textFourth;
    }

    /**
     * mIsNight is a Boolean and may be null; getIsNight returns it as stored, with no default.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockUsF10CgmxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned row stays
        // unattached, which is what a list adapter needs.
        return DataBindingUtil.inflate(inflater, R.layout.stock_us_f10_cgmx_item, root, attachToRoot);
    }

    @NonNull
    public static StockUsF10CgmxItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout parameters on the row's root element are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.stock_us_f10_cgmx_item, null, false);
    }

    public static StockUsF10CgmxItemBinding bind(@NonNull View view) {
        // Binds a row that is already inflated; the cast assumes the view came from this layout.
        return (StockUsF10CgmxItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_us_f10_cgmx_item);
    }
}
