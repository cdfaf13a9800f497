/*
 * Declares the binding for the follow page's suggestion card. It holds the card container, a
 * ranking link text, a RecyclerView for the brokers to follow, and commit and retry buttons. It
 * only exposes these views and a nullable night flag. Instances come from inflate, with or without
 * a parent, or from bind on an existing view.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_view_holder_layout: the follow page's suggestions when the user follows no institution: the brokers to follow, the ranking link, the follow and retry buttons.
 */
public abstract class HomeInstitutionViewHolderLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout cardLayout;
    public final android.widget.TextView textViewRight;
    /**
     * Exposed as is; this binding sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button commitButton;
    public final android.widget.Button retryButton;

    /**
     * Null until setIsNight runs; getIsNight returns it unchanged.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass passes the five views once, in this parameter order.
     */
    protected HomeInstitutionViewHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cardLayout, android.widget.TextView textViewRight, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button commitButton, android.widget.Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.textViewRight = textViewRight;
        this.recyclerView = recyclerView;
        this.commitButton = commitButton;
        this.retryButton = retryButton;
    }

    public static HomeInstitutionViewHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<HomeInstitutionViewHolderLayoutBinding>inflateInternal(inflater, R.layout.home_institution_view_holder_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeInstitutionViewHolderLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout params declared on the layout's root are ignored until
        // the view is added to a parent.
        return inflate(inflater, null, false);
    }

    public static HomeInstitutionViewHolderLayoutBinding bind(View view) {
        // Wraps a view already inflated from home_institution_view_holder_layout.
        return (HomeInstitutionViewHolderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_institution_view_holder_layout);
    }
}
