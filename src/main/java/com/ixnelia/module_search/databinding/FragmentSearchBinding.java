/*
 * Holds five views of the fragment_search layout, a loading/empty status view, a linear bar, a
 * list, a report container and a text view, together with a night-mode flag. Instances come from
 * inflate, which inflates the layout through DataBindingUtil, or from bind, which attaches to a
 * view already inflated from it. The constructor only stores the views after the superclass call.
 * Unlike the news bindings, no field here is an alias of another.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_search (written from its Impl): the stock results (NewSearchFragment): title, list with its loading/empty view and the report bar, under the names the page calls them by (the Impl's llSearchBar).
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView statusLayout;
    public final android.widget.LinearLayout llSearchBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout reportContainer;
    public final android.widget.TextView hintView;

    /**
     * Has no initializer, so getIsNight returns null until something assigns this field.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Views arrive in the same order as the fields are declared, and each is stored once.
     */
    protected FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView statusLayout,
            android.widget.LinearLayout llSearchBar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.RelativeLayout reportContainer,
            android.widget.TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.statusLayout = statusLayout;
        this.llSearchBar = llSearchBar;
        this.recyclerView = recyclerView;
        this.reportContainer = reportContainer;
        this.hintView = hintView;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Passing the parent with attachToRoot false resolves the root's layout params against it
     * without adding the root to it.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
    }

    /**
     * Uses a null parent, so the root's layout_ attributes have nothing to resolve against.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the default binding component and casts the result to this type.
     */
    public static FragmentSearchBinding bind(View view) {
        return (FragmentSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search);
    }
}
