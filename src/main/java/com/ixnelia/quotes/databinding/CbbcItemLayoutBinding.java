/*
 * Typed holder for one CBBC list row: the click container, the name and code views on the left,
 * and the horizontal scroller with its included column binding, plus the night flag read back by
 * getIsNight. Rows are created through inflate or attached to an existing root through bind;
 * setIsNight is left to the subclass.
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
 * Binding of layout/cbbc_item_layout, a row of the CBBC tab (written from its first-commit Impl
 * CbbcItemLayoutBindingImpl, fields in the Impl's constructor order): the name (slot 1) and code
 * (slot 2) on the left, the scroller (slot 3, c_item_hs) holding cbbc_item_move_layout (slot 5).
 */
public abstract class CbbcItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.view.BaseHFragmentScrollView moveScrollView;
    /**
     * An included binding, not a view; the row's scrolling values are reached through it.
     */
    @NonNull
    public final CbbcItemMoveLayoutBinding itemMove;
    @NonNull
    public final android.widget.LinearLayout cbbcItemClickLl;
    @NonNull
    public final android.widget.RelativeLayout rlTitleName;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.LanguageTextView nameText;

    /**
     * Null until setIsNight is called.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Every view argument is stored unchanged in the field of the same name.
     */
    protected CbbcItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.view.BaseHFragmentScrollView moveScrollView, CbbcItemMoveLayoutBinding itemMove, android.widget.LinearLayout cbbcItemClickLl, android.widget.RelativeLayout rlTitleName, android.widget.TextView codeText, com.ixnelia.quotes.quotes.view.LanguageTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.moveScrollView = moveScrollView;
        this.itemMove = itemMove;
        this.cbbcItemClickLl = cbbcItemClickLl;
        this.rlTitleName = rlTitleName;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CbbcItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbbc_item_layout, root, attachToRoot);
    }

    /**
     * Casts the bind result; the view must be the root of this row layout.
     */
    public static CbbcItemLayoutBinding bind(@NonNull View view) {
        return (CbbcItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cbbc_item_layout);
    }
}
