/*
 * Typed holder for the scrolling value cells of one CBBC row: container layouts, value TextViews
 * and the night flag. The constructor also builds the columns array, which lists twenty of the
 * TextViews in a fixed order so a caller can fill cells by index instead of by name. The array
 * holds the same references as the fields, so setting text through columns[i] or through the field
 * changes the same view. Rows get this binding through inflate, or through bind on a root that
 * already exists.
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
 * Binding of layout/cbbc_item_move_layout, the scrolling columns of a CBBC row (written from its
 * first-commit Impl CbbcItemMoveLayoutBindingImpl, fields in the Impl's constructor order; the views
 * without a field name in the Impl are named after their ids).
 */
public abstract class CbbcItemMoveLayoutBinding extends ViewDataBinding {
    /**
     * The LinearLayout fields are stored as given and are not entries of columns.
     */
    @NonNull
    public final android.widget.LinearLayout cjeLl;
    @NonNull
    public final android.widget.LinearLayout dhdLl;
    @NonNull
    public final android.widget.LinearLayout dqrLl;
    @NonNull
    public final android.widget.LinearLayout hgblLl;
    @NonNull
    public final android.widget.LinearLayout jhlLl;
    @NonNull
    public final android.widget.LinearLayout llLb;
    @NonNull
    public final android.widget.LinearLayout llZt;
    @NonNull
    public final android.widget.LinearLayout mysfCjlLayout;
    /**
     * This is columns[2]; itemText2 follows at columns[3].
     */
    @NonNull
    public final android.widget.TextView itemText1;
    @NonNull
    public final android.widget.TextView itemText2;
    @NonNull
    public final android.widget.TextView itemText10;
    @NonNull
    public final android.widget.TextView itemText15;
    @NonNull
    public final android.widget.TextView itemText12;
    @NonNull
    public final android.widget.TextView itemText13;
    @NonNull
    public final android.widget.TextView itemText7;
    @NonNull
    public final android.widget.TextView itemText16;
    @NonNull
    public final android.widget.TextView itemText5;
    @NonNull
    public final android.widget.TextView itemText17;
    @NonNull
    public final android.widget.TextView itemText8;
    @NonNull
    public final android.widget.TextView itemText4;
    @NonNull
    public final android.widget.TextView itemText14;
    /**
     * This is columns[0], the first cell the array exposes.
     */
    @NonNull
    public final android.widget.TextView tvXj;
    @NonNull
    public final android.widget.TextView itemText6;
    @NonNull
    public final android.widget.TextView itemText11;
    @NonNull
    public final android.widget.TextView itemText9;
    /**
     * This is columns[4], placed between itemText2 and itemText3.
     */
    @NonNull
    public final android.widget.TextView tvZde;
    /**
     * This is columns[1], right after tvXj.
     */
    @NonNull
    public final android.widget.TextView tvZdf;
    /**
     * This is columns[5]; from here on, itemTextK sits at index K + 2, so itemText17 is
     * columns[19].
     */
    @NonNull
    public final android.widget.TextView itemText3;
    @NonNull
    public final android.widget.LinearLayout xjLl;
    @NonNull
    public final android.widget.LinearLayout xsjLl;
    @NonNull
    public final android.widget.LinearLayout yjLl;
    @NonNull
    public final android.widget.LinearLayout zblLl;
    @NonNull
    public final android.widget.LinearLayout zdeLl;
    @NonNull
    public final android.widget.LinearLayout zdfLl;
    /** The row's values in the header's column order (the adapter writes them in turn). */
    @NonNull
    public final android.widget.TextView[] columns;

    /**
     * Null until setIsNight is called; getIsNight returns it as is.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Each argument is stored unchanged; columns is built last from the same parameters.
     */
    protected CbbcItemMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout cjeLl, android.widget.LinearLayout dhdLl, android.widget.LinearLayout dqrLl, android.widget.LinearLayout hgblLl, android.widget.LinearLayout jhlLl, android.widget.LinearLayout llLb, android.widget.LinearLayout llZt, android.widget.LinearLayout mysfCjlLayout, android.widget.TextView itemText1, android.widget.TextView itemText2, android.widget.TextView itemText10, android.widget.TextView itemText15, android.widget.TextView itemText12, android.widget.TextView itemText13, android.widget.TextView itemText7, android.widget.TextView itemText16, android.widget.TextView itemText5, android.widget.TextView itemText17, android.widget.TextView itemText8, android.widget.TextView itemText4, android.widget.TextView itemText14, android.widget.TextView tvXj, android.widget.TextView itemText6, android.widget.TextView itemText11, android.widget.TextView itemText9, android.widget.TextView tvZde, android.widget.TextView tvZdf, android.widget.TextView itemText3, android.widget.LinearLayout xjLl, android.widget.LinearLayout xsjLl, android.widget.LinearLayout yjLl, android.widget.LinearLayout zblLl, android.widget.LinearLayout zdeLl, android.widget.LinearLayout zdfLl) {
        super(bindingComponent, root, localFieldCount);
        this.cjeLl = cjeLl;
        this.dhdLl = dhdLl;
        this.dqrLl = dqrLl;
        this.hgblLl = hgblLl;
        this.jhlLl = jhlLl;
        this.llLb = llLb;
        this.llZt = llZt;
        this.mysfCjlLayout = mysfCjlLayout;
        this.itemText1 = itemText1;
        this.itemText2 = itemText2;
        this.itemText10 = itemText10;
        this.itemText15 = itemText15;
        this.itemText12 = itemText12;
        this.itemText13 = itemText13;
        this.itemText7 = itemText7;
        this.itemText16 = itemText16;
        this.itemText5 = itemText5;
        this.itemText17 = itemText17;
        this.itemText8 = itemText8;
        this.itemText4 = itemText4;
        this.itemText14 = itemText14;
        this.tvXj = tvXj;
        this.itemText6 = itemText6;
        this.itemText11 = itemText11;
        this.itemText9 = itemText9;
        this.tvZde = tvZde;
        this.tvZdf = tvZdf;
        this.itemText3 = itemText3;
        this.xjLl = xjLl;
        this.xsjLl = xsjLl;
        this.yjLl = yjLl;
        this.zblLl = zblLl;
        this.zdeLl = zdeLl;
        this.zdfLl = zdfLl;
        // Twenty entries: tvXj, tvZdf, itemText1, itemText2, tvZde, then itemText3 to itemText17
        // in number order. For example, index 6 is itemText4 and index 19 is itemText17. The array
        // reference is final, but its elements can still be replaced, and each binding instance
        // builds its own array.
        this.columns = new android.widget.TextView[] {tvXj, tvZdf, itemText1, itemText2, tvZde, itemText3, itemText4, itemText5, itemText6, itemText7, itemText8, itemText9, itemText10, itemText11, itemText12, itemText13, itemText14, itemText15, itemText16, itemText17};
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CbbcItemMoveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbbc_item_move_layout, root, attachToRoot);
    }

    /**
     * Casts the bind result; the view must be the root of this layout.
     */
    public static CbbcItemMoveLayoutBinding bind(@NonNull View view) {
        return (CbbcItemMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cbbc_item_move_layout);
    }
}
