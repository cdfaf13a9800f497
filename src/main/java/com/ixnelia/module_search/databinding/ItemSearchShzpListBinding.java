/*
 * Holds the four TextViews of one item_search_shzp_list row and a night-mode flag. Each TextView
 * is stored twice: tvContent1 to tvContent4 point to the same views as a to d, in that order, so
 * either set of names reaches the same row cells. Rows come from inflate or bind with the
 * item_search_shzp_list layout id.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/item_search_shzp_list (written from its Impl): a sweep/dump card's row, under the letters the page calls them by: a rank, b name, c change, d amount (the Impl's tvContent1..4).
 */
public abstract class ItemSearchShzpListBinding extends ViewDataBinding {
    public final android.widget.TextView a;
    public final android.widget.TextView b;
    public final android.widget.TextView c;
    public final android.widget.TextView d;
    /**
     * Has no parameter; the constructor fills tvContent1 to tvContent4 from a to d.
     */
    public final android.widget.TextView tvContent1;
    public final android.widget.TextView tvContent2;
    public final android.widget.TextView tvContent3;
    public final android.widget.TextView tvContent4;

    /**
     * Has no initializer, so getIsNight returns null until something assigns it.
     */
    protected java.lang.Boolean mIsNight;

    protected ItemSearchShzpListBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView a,
            android.widget.TextView b,
            android.widget.TextView c,
            android.widget.TextView d) {
        super(bindingComponent, root, localFieldCount);
        // The assignment runs right to left: tvContent1 takes the argument, then this.a gets the
        // same view.
        this.a = tvContent1 = a;
        this.b = tvContent2 = b;
        this.c = tvContent3 = c;
        this.d = tvContent4 = d;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static ItemSearchShzpListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For a RecyclerView row, passing the list as root with attachToRoot false gives the root
        // its layout params from the list without adding it to the list.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_shzp_list, root, attachToRoot);
    }

    public static ItemSearchShzpListBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the row root's layout_ attributes are not resolved against a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ItemSearchShzpListBinding bind(View view) {
        // Takes a view already inflated from item_search_shzp_list and casts the bound result to
        // this type.
        return (ItemSearchShzpListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_shzp_list);
    }
}
