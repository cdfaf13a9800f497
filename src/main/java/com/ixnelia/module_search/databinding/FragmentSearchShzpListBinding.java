/*
 * Holds the views of the fragment_search_shzp_list layout and a night-mode flag, and builds
 * instances with inflate or bind through DataBindingUtil. The constructor takes eight views, a to
 * h, and stores each one. Three of them are also stored under a readable name: rootLayout is the
 * same ConstraintLayout as a, tvTitle the same TextView as f, and tvSubtitle the same TextView as
 * g. The other five views, b, c, d, e and h, have only their letter field.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_search_shzp_list (written from its Impl): a sweep/dump rank card (SearchSHZPListFragment), under the letters the page calls its views by: a card, b more arrow, c header (opens the rank page), d list, e blank tip, f title, g update time, h background (the Impl's rootLayout, tvTitle, tvSubtitle).
 */
public abstract class FragmentSearchShzpListBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final android.widget.ImageView b;
    public final android.widget.LinearLayout c;
    public final androidx.recyclerview.widget.RecyclerView d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.view.View h;
    /**
     * rootLayout, tvTitle and tvSubtitle take no parameter; each is set once in the constructor by
     * a chained assignment.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;

    /**
     * Has no initializer, so it is null until assigned.
     */
    protected java.lang.Boolean mIsNight;

    protected FragmentSearchShzpListBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout a,
            android.widget.ImageView b,
            android.widget.LinearLayout c,
            androidx.recyclerview.widget.RecyclerView d,
            android.widget.TextView e,
            android.widget.TextView f,
            android.widget.TextView g,
            android.view.View h) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout gets the argument first, then this.a; both final fields refer to one
        // ConstraintLayout.
        this.a = rootLayout = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        // tvTitle and f end up as one TextView.
        this.f = tvTitle = f;
        this.g = tvSubtitle = g;
        // h is declared as a plain View, so only View methods are reachable through it without a
        // cast.
        this.h = h;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static FragmentSearchShzpListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false resolves the root's layout params without
        // adding the root to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_shzp_list, root, attachToRoot);
    }

    public static FragmentSearchShzpListBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchShzpListBinding bind(View view) {
        // Takes a view already inflated from fragment_search_shzp_list and casts the bound result
        // to this type.
        return (FragmentSearchShzpListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_shzp_list);
    }
}
