/*
 * Holds the moving columns of an older hot-list row: the container, four text columns and two
 * relative layouts. A concrete subclass passes seven views to the protected constructor, which
 * also stores each text column under a second name so callers can use either naming. Only
 * setIsNight is declared for the night flag, and isNight has no getter.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_hotlist_move_conten_item (written from its Impl): the moving columns of
 * an older hot-list row: price, change, heat and last change. The page calls them stockNowPrice
 * (tvPrice), stockRisePrice (tvZdf), score (tvReduzhi) and rankingList (tvLastChange).
 */
public abstract class SearchHotlistMoveContenItemBinding extends ViewDataBinding {
    public final LinearLayout idMoveLayout;
    public final TextView tvLastChange;
    public final TextView tvPrice;
    public final TextView tvReduzhi;
    public final TextView tvZdf;
    /**
     * Relative layouts kept as passed; unlike the text columns they get no second name.
     */
    public final RelativeLayout xjlayout;
    public final RelativeLayout zdf24layout;
    public final TextView stockNowPrice;
    public final TextView stockRisePrice;
    public final TextView score;
    public final TextView rankingList;

    /**
     * Null until a subclass assigns it.
     */
    protected Boolean isNight;

    protected SearchHotlistMoveContenItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout idMoveLayout, TextView tvLastChange, TextView tvPrice, TextView tvReduzhi,
            TextView tvZdf, RelativeLayout xjlayout, RelativeLayout zdf24layout) {
        super(bindingComponent, root, localFieldCount);
        this.idMoveLayout = idMoveLayout;
        // Four pairs share one view each: rankingList is tvLastChange, stockNowPrice is tvPrice,
        // score is tvReduzhi and stockRisePrice is tvZdf; hiding or recolouring through one name
        // affects the other.
        this.tvLastChange = rankingList = tvLastChange;
        this.tvPrice = stockNowPrice = tvPrice;
        this.tvReduzhi = score = tvReduzhi;
        this.tvZdf = stockRisePrice = tvZdf;
        this.xjlayout = xjlayout;
        this.zdf24layout = zdf24layout;
    }

    public abstract void setIsNight(Boolean isNight);

    public static SearchHotlistMoveContenItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates search_hotlist_move_conten_item through DataBindingUtil, which picks this
        // binding type for that layout id.
        return DataBindingUtil.inflate(inflater, R.layout.search_hotlist_move_conten_item, root, attachToRoot);
    }

    public static SearchHotlistMoveContenItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHotlistMoveContenItemBinding bind(View view) {
        return (SearchHotlistMoveContenItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hotlist_move_conten_item);
    }
}
