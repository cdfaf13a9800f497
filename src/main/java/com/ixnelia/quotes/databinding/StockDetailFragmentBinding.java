/*
 * Holds the nine views of the list page: three filter buttons with their texts, their container, a
 * divider and the horizontally scrolling table. Each view is reachable under two names, a
 * descriptive field and a one-letter field, both set to the same object in the constructor. The
 * static inflate and bind methods create or attach the binding through DataBindingUtil for
 * R.layout.stock_detail_fragment. The night flag is read through getIsNight and written through
 * the subclass's setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.velverio.market.view.hscrollview.MyHScrollRecycleView;

/**
 * Binding of layout/stock_detail_fragment: the institutions' list page (USStockDetailFragment): three
 * filter buttons over the horizontally scrolling table. The fragment reads the views under their
 * short names (a to i, the ids in alphabetical order), which stand here as second fields.
 */
public abstract class StockDetailFragmentBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llSelect1;
    @NonNull public final LinearLayout llSelect2;
    @NonNull public final LinearLayout llSelect3;
    @NonNull public final LinearLayout llSelects;
    @NonNull public final MyHScrollRecycleView myHScrollRecycleView;
    @NonNull public final TextView tvSelect1;
    @NonNull public final TextView tvSelect2;
    @NonNull public final TextView tvSelect3;
    @NonNull public final View viewDivider;

    /**
     * These nine fields are the same objects as the nine above, in the same order: a == llSelect1
     * through to i == viewDivider.
     */
    @NonNull public final LinearLayout a;
    @NonNull public final LinearLayout b;
    @NonNull public final LinearLayout c;
    @NonNull public final LinearLayout d;
    @NonNull public final MyHScrollRecycleView e;
    @NonNull public final TextView f;
    @NonNull public final TextView g;
    @NonNull public final TextView h;
    @NonNull public final View i;

    protected boolean mIsNight;

    protected StockDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llSelect1,
            LinearLayout llSelect2, LinearLayout llSelect3, LinearLayout llSelects, MyHScrollRecycleView myHScrollRecycleView,
            TextView tvSelect1, TextView tvSelect2, TextView tvSelect3, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        // The chained assignment runs right to left: a takes llSelect1 first, then the field
        // llSelect1 takes the same reference, so the two names can never point at different views.
        this.llSelect1 = a = llSelect1;
        this.llSelect2 = b = llSelect2;
        this.llSelect3 = c = llSelect3;
        this.llSelects = d = llSelects;
        this.myHScrollRecycleView = e = myHScrollRecycleView;
        this.tvSelect1 = f = tvSelect1;
        this.tvSelect2 = g = tvSelect2;
        this.tvSelect3 = h = tvSelect3;
        this.viewDivider = i = viewDivider;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns false until a subclass has stored a value in mIsNight.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.stock_detail_fragment, root, attachToRoot);
    }

    @NonNull
    public static StockDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters on the layout's root element are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.stock_detail_fragment, null, false);
    }

    public static StockDetailFragmentBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component; the cast assumes
        // that view came from stock_detail_fragment.
        return (StockDetailFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_detail_fragment);
    }
}
