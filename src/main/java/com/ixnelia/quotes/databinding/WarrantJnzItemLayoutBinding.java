/*
 * Holds the views of one inline-warrant list row: a clickable container, the name and code texts,
 * and a horizontal scroller wrapping a nested binding for the moving columns. The constructor
 * stores its six arguments by position. Concrete subclasses implement setIsNight, and getIsNight
 * returns the isNight field exactly as stored. inflate creates a new row binding, and bind
 * reattaches an existing view.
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
 * Binding of layout/warrant_jnz_item_layout, a row of the inline-warrant tab (written from its first-commit
 * Impl WarrantJnzItemLayoutBindingImpl, fields in the Impl's constructor order): the name (slot 1) and
 * code (slot 2) on the left, the scroller (slot 3, w_item_hs) holding warrant_jnz_item_move_layout (slot 5).
 */
public abstract class WarrantJnzItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemClickLl;
    @NonNull
    public final android.widget.RelativeLayout rlTitleName;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final com.evdevan.comm.view.BaseHFragmentScrollView itemScrollView;
    /**
     * Child binding of the scrolling part. Being final, it stays the same object for the lifetime
     * of this row binding.
     */
    @NonNull
    public final WarrantJnzItemMoveLayoutBinding itemMoveLayout;

    @Nullable
    protected Boolean isNight;

    protected WarrantJnzItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout itemClickLl, android.widget.RelativeLayout rlTitleName, android.widget.TextView codeText, android.widget.TextView nameText, com.evdevan.comm.view.BaseHFragmentScrollView itemScrollView, WarrantJnzItemMoveLayoutBinding itemMoveLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemClickLl = itemClickLl;
        this.rlTitleName = rlTitleName;
        this.codeText = codeText;
        this.nameText = nameText;
        this.itemScrollView = itemScrollView;
        this.itemMoveLayout = itemMoveLayout;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns the protected field directly, so the result is null until something assigns it.
     */
    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }

    /**
     * Delegates to DataBindingUtil.inflate with this row's layout id. As with LayoutInflater, root
     * supplies layout parameters and attachToRoot decides whether the row is added to root.
     */
    @NonNull
    public static WarrantJnzItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.warrant_jnz_item_layout, root, attachToRoot);
    }

    /**
     * Casts the binding found for warrant_jnz_item_layout to this type. The cast holds only for
     * views of that layout.
     */
    public static WarrantJnzItemLayoutBinding bind(@NonNull View view) {
        return (WarrantJnzItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_jnz_item_layout);
    }
}
