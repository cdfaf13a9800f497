/*
 * Gives typed access to the views of the report search page and holds a nullable night-mode flag.
 * inflate and bind reach DataBindingUtil, which builds a concrete subclass. That subclass passes
 * the search input, its clear, cancel and icon views, the result list, the refresh layout, the
 * loading view, texts and a divider to the protected constructor, which stores them in final
 * fields. setIsNight is left to the subclass.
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
 * Binding of layout/industry_research_search_activity: report search: the search box with its clear and cancel buttons, the history title, and the result or history list.
 */
public abstract class IndustryResearchSearchActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingView;
    /**
     * The only EditText among these bindings' search views, so text can be typed here and watched
     * with a TextWatcher by whoever holds the binding.
     */
    @NonNull
    public final android.widget.EditText searchInput;
    /**
     * Nothing here connects this button to the input; clearing the text on a tap has to be wired
     * by the holder.
     */
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearch;
    /**
     * No listeners are attached in this class; the holder adds refresh or load-more handling.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView statusBar;
    /**
     * A plain View rather than a widget, so it only has size and background.
     */
    @NonNull
    public final android.view.View divider;

    /**
     * Three-state flag. It is null until a subclass stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Views arrive in field declaration order. localFieldCount sizes ViewDataBinding's
     * observed-field table.
     */
    protected IndustryResearchSearchActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingView, android.widget.EditText searchInput, android.widget.ImageView clearButton, android.widget.TextView cancelText, android.widget.ImageView searchIcon, androidx.recyclerview.widget.RecyclerView rvSearch, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView titleText, android.widget.TextView statusBar, android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.cancelText = cancelText;
        this.searchIcon = searchIcon;
        this.rvSearch = rvSearch;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.statusBar = statusBar;
        this.divider = divider;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns mIsNight as is; a null result must not be unboxed.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * root resolves the root's layout params. attachToRoot decides whether the tree is added to
     * root now or left for the caller.
     */
    @NonNull
    public static IndustryResearchSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_search_activity, root, attachToRoot);
    }

    @NonNull
    public static IndustryResearchSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no layout params for the root until it is added to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_search_activity, null, false);
    }

    /**
     * For a view already inflated from industry_research_search_activity. The default component is
     * null unless one was set on DataBindingUtil.
     */
    public static IndustryResearchSearchActivityBinding bind(@NonNull View view) {
        return (IndustryResearchSearchActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.industry_research_search_activity);
    }
}
