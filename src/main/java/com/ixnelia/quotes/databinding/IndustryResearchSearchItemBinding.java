/*
 * Gives typed access to the views of one search result row (its root layout, a divider and a title
 * text) plus a nullable night-mode flag. inflate and bind return a concrete subclass through
 * DataBindingUtil, and that subclass passes the three views to the protected constructor.
 * setIsNight's effect is defined by the subclass.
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
 * Binding of layout/industry_research_search_item: one report found by the search: its title over a divider.
 */
public abstract class IndustryResearchSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemRoot;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Three-state flag. It is null until a subclass stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Arguments are stored in field order: itemRoot, divider, titleText.
     */
    protected IndustryResearchSearchItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout itemRoot, android.view.View divider, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.itemRoot = itemRoot;
        this.divider = divider;
        this.titleText = titleText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * May be null, so check before unboxing.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * In an adapter, pass the parent RecyclerView and false so the row gets the parent's layout
     * params while RecyclerView adds it.
     */
    @NonNull
    public static IndustryResearchSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_search_item, root, attachToRoot);
    }

    @NonNull
    public static IndustryResearchSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row root's layout_ attributes are not applied until it is added
        // somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_search_item, null, false);
    }

    /**
     * Expects a view inflated from industry_research_search_item; uses the default component, null
     * unless set.
     */
    public static IndustryResearchSearchItemBinding bind(@NonNull View view) {
        return (IndustryResearchSearchItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.industry_research_search_item);
    }
}
