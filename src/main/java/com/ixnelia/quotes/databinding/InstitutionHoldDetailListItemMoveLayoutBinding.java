/*
 * Exposes the five views of R.layout.institution_hold_detail_list_item_move_layout as final typed
 * fields, plus a night-mode flag, with the same inflate and bind entry points as the other
 * bindings. It refers to R by its full name because the class does not import it.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/institution_hold_detail_list_item_move_layout (its first-commit Impl hands over the views): a holding-detail row's scrolled cells. */
public abstract class InstitutionHoldDetailListItemMoveLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llMoveLayout;
    @NonNull
    public final android.widget.TextView tvMove1;
    @NonNull
    public final android.widget.TextView tvMove2;
    @NonNull
    public final android.widget.TextView tvMove3;
    @NonNull
    public final android.widget.TextView tvPrice;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Four of the five views are TextViews passed by position, so swapping tvMove1, tvMove2,
     * tvMove3 or tvPrice compiles but puts values in the wrong cells.
     */
    protected InstitutionHoldDetailListItemMoveLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llMoveLayout, android.widget.TextView tvMove1, android.widget.TextView tvMove2, android.widget.TextView tvMove3, android.widget.TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.llMoveLayout = llMoveLayout;
        this.tvMove1 = tvMove1;
        this.tvMove2 = tvMove2;
        this.tvMove3 = tvMove3;
        this.tvPrice = tvPrice;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * When inflating a row into a list container, pass the container as root with attachToRoot
     * false, so layout parameters come from it while the container adds the view itself.
     */
    @NonNull
    public static InstitutionHoldDetailListItemMoveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.institution_hold_detail_list_item_move_layout, root, attachToRoot);
    }

    @NonNull
    public static InstitutionHoldDetailListItemMoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.institution_hold_detail_list_item_move_layout, null, false);
    }

    public static InstitutionHoldDetailListItemMoveLayoutBinding bind(@NonNull View view) {
        return (InstitutionHoldDetailListItemMoveLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.institution_hold_detail_list_item_move_layout);
    }
}
