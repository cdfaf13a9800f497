/*
 * Declares the views of the option chain field settings screen and the night flag, along with
 * static factories that produce the binding. The inflate overloads build the tree from the layout
 * resource, and bind wraps a tree inflated earlier. In both cases DataBindingUtil picks the
 * concrete binding class by the layout id. The four view references are final and set once in the
 * constructor. The flag is stored by a subclass's setIsNight and read back through getIsNight.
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
 * Binding of layout/us_option_chain_field_settings_activity (written: no first-commit Impl; views
 * named as USOptionChainFieldSettingsActivity reads them): the title bar with its "restore
 * defaults" text, the shown fields' list and the hidden fields' list under their title.
 */
public abstract class UsOptionChainFieldSettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.view.TopTitleView include;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView showList;
    @NonNull
    public final android.widget.TextView tvHidePortfolioTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hideList;
    /**
     * False until setIsNight runs; whether and when a new value reaches the views is up to the
     * subclass.
     */
    protected boolean mIsNight;

    protected UsOptionChainFieldSettingsActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView include, androidx.recyclerview.widget.RecyclerView showList,
            android.widget.TextView tvHidePortfolioTitle, androidx.recyclerview.widget.RecyclerView hideList) {
        super(bindingComponent, root, localFieldCount);
        this.include = include;
        this.showList = showList;
        this.tvHidePortfolioTitle = tvHidePortfolioTitle;
        this.hideList = hideList;
    }

    /**
     * Only sets the field in the shown implementation; the views change on a later rebind, not
     * during this call.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionChainFieldSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the tree takes layout params from root but is not added to it,
        // and the caller adds it later.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_field_settings_activity, root, attachToRoot);
    }

    @NonNull
    public static UsOptionChainFieldSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes have nothing to resolve against,
        // so the caller should give the view layout params when adding it.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_field_settings_activity, null, false);
    }

    public static UsOptionChainFieldSettingsActivityBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from this layout; the default component is used
        // and the result is cast to this abstract type.
        return (UsOptionChainFieldSettingsActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_chain_field_settings_activity);
    }
}
