/*
 * Gives typed access to the views of the "look more" report page and holds a nullable night-mode
 * flag. Callers obtain it through inflate or bind, which return a concrete subclass by way of
 * DataBindingUtil. The subclass hands the loading/empty view, the search bar views, the list, the
 * refresh layout and two status-bar texts to the protected constructor, which fixes them in final
 * fields. The subclass decides what setIsNight does to these views.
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
 * Binding of layout/industry_research_look_more_activity: all reports of one type: title bar with search, and the report list in a pull-to-refresh layout over a loading/empty view.
 */
public abstract class IndustryResearchLookMoreActivityBinding extends ViewDataBinding {

    /**
     * The loading/empty view sits alongside the list, so showing a loading or empty state is up to
     * whoever holds the binding. This class switches nothing.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    /**
     * Typed as TextView rather than EditText, so through this field it offers only TextView
     * methods, for example to react to a tap.
     */
    @NonNull
    public final android.widget.TextView searchInput;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.LinearLayout searchContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Two separate TextView fields, statusBar and statusBarText, each set from its own constructor
     * argument.
     */
    @NonNull
    public final android.widget.TextView statusBar;
    @NonNull
    public final android.widget.TextView statusBarText;

    /**
     * Three-state flag. It is null until a subclass stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Arguments follow the field declaration order. localFieldCount sizes ViewDataBinding's table
     * of observed local fields.
     */
    protected IndustryResearchLookMoreActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView stateLayout, android.widget.TextView searchInput, android.widget.ImageButton backButton, android.widget.ImageView searchButton, android.widget.LinearLayout searchContainer, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView statusBar, android.widget.TextView statusBarText) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.searchContainer = searchContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.statusBarText = statusBarText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * May return null, so use a null-safe comparison before treating it as a boolean.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * attachToRoot true adds the tree to root right away. With false, root only supplies layout
     * params and the caller adds the view.
     */
    @NonNull
    public static IndustryResearchLookMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_look_more_activity, root, attachToRoot);
    }

    @NonNull
    public static IndustryResearchLookMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes give no layout params until the view
        // is placed in a parent.
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_look_more_activity, null, false);
    }

    /**
     * Binds an existing view tree from industry_research_look_more_activity using the default
     * component, which is null unless DataBindingUtil.setDefaultComponent was called.
     */
    public static IndustryResearchLookMoreActivityBinding bind(@NonNull View view) {
        return (IndustryResearchLookMoreActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.industry_research_look_more_activity);
    }
}
