/*
 * Holds typed references to the views of one warrants-tab row and to the nested binding of its
 * scrolling columns, plus an isNight variable that the subclass's setIsNight applies. The subclass
 * constructor passes the views in parameter order and this constructor stores each once, so the
 * parameter order here and the subclass's argument order must match.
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
 * Binding of layout/warrant_item_layout, a row of the warrants tab (written from its first-commit Impl
 * WarrantItemLayoutBindingImpl, fields in the Impl's constructor order): the name (slot 1) and code
 * (slot 2) on the left, the scroller (slot 3, w_item_hs) holding warrant_item_move_layout (slot 5).
 */
public abstract class WarrantItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemClickLl;
    @NonNull
    public final android.widget.RelativeLayout rlTitleName;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.LanguageTextView stockNameText;
    @NonNull
    public final com.evdevan.comm.view.BaseHFragmentScrollView moveScrollView;
    /**
     * A nested binding, not a view: the row's scrolling columns are reached through its own
     * fields, such as its columns array.
     */
    @NonNull
    public final WarrantItemMoveLayoutBinding moveLayout;

    /**
     * Null until setIsNight is first called; getIsNight returns it unchanged.
     */
    @Nullable
    protected Boolean mIsNight;

    protected WarrantItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout itemClickLl, android.widget.RelativeLayout rlTitleName, android.widget.TextView textView2, com.ixnelia.quotes.quotes.view.LanguageTextView stockNameText, com.evdevan.comm.view.BaseHFragmentScrollView moveScrollView, WarrantItemMoveLayoutBinding moveLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemClickLl = itemClickLl;
        this.rlTitleName = rlTitleName;
        this.textView2 = textView2;
        this.stockNameText = stockNameText;
        this.moveScrollView = moveScrollView;
        this.moveLayout = moveLayout;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static WarrantItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate picks the concrete binding class for this layout, and the
        // generic return takes its type from the method's return type, so no cast is written.
        return DataBindingUtil.inflate(inflater, R.layout.warrant_item_layout, root, attachToRoot);
    }

    public static WarrantItemLayoutBinding bind(@NonNull View view) {
        // The layout id passed here must be this class's layout, since the result is cast to this
        // binding type.
        return (WarrantItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warrant_item_layout);
    }
}
