/*
 * Gives typed access to the views of the industry research activity layout and carries a nullable
 * night-mode flag. Instances come only from the static inflate and bind methods, which go through
 * DataBindingUtil and return a concrete subclass. That subclass finds each view in the inflated
 * tree and passes it to the protected constructor, which stores it once in a final field. The flag
 * is read through getIsNight and written through the abstract setIsNight, so how it changes the
 * views depends on the subclass.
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
 * Binding of layout/industry_research_activity: the industry research page: search box, and the newest, depth and brief report sections (title, "more" link, list, empty text) in a pull-to-refresh layout.
 */
public abstract class IndustryResearchActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.LinearLayout viewBackground;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    /**
     * Three separate RecyclerViews, one per report section (brief, depth, newest); each needs its
     * own adapter, so filling one list leaves the other two unchanged.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBriefReport;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDepthReport;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNewestReport;
    /**
     * Nothing in this class attaches refresh or load-more listeners; whoever holds the binding has
     * to add them before a pull does anything.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Each section has the same three texts (more, subtitle, title), in the same order for brief,
     * depth and newest, so a change to one section's views usually means matching changes to the
     * other two.
     */
    @NonNull
    public final android.widget.TextView briefMoreText;
    @NonNull
    public final android.widget.TextView briefSubtitleText;
    @NonNull
    public final android.widget.TextView briefTitleText;
    @NonNull
    public final android.widget.TextView depthMoreText;
    @NonNull
    public final android.widget.TextView depthSubtitleText;
    @NonNull
    public final android.widget.TextView depthTitleText;
    @NonNull
    public final android.widget.TextView newestMoreText;
    @NonNull
    public final android.widget.TextView newestSubtitleText;
    @NonNull
    public final android.widget.TextView newestTitleText;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.TextView statusBarText;

    /**
     * Nullable Boolean, so it has three states: true, false and null. Nothing in this class
     * assigns it. It holds whatever a subclass stores and stays null until that happens.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Takes the views in the same order as the fields are declared. localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observed local fields; for example, 0
     * means no observable objects are tracked.
     */
    protected IndustryResearchActivityBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageButton backButton, android.widget.ImageView searchIcon, android.widget.LinearLayout viewBackground, android.widget.LinearLayout searchLayout, androidx.recyclerview.widget.RecyclerView rvBriefReport, androidx.recyclerview.widget.RecyclerView rvDepthReport, androidx.recyclerview.widget.RecyclerView rvNewestReport, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView briefMoreText, android.widget.TextView briefSubtitleText, android.widget.TextView briefTitleText, android.widget.TextView depthMoreText, android.widget.TextView depthSubtitleText, android.widget.TextView depthTitleText, android.widget.TextView newestMoreText, android.widget.TextView newestSubtitleText, android.widget.TextView newestTitleText, android.widget.TextView searchText, android.widget.TextView statusBarText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchIcon = searchIcon;
        this.viewBackground = viewBackground;
        this.searchLayout = searchLayout;
        this.rvBriefReport = rvBriefReport;
        this.rvDepthReport = rvDepthReport;
        this.rvNewestReport = rvNewestReport;
        this.refreshLayout = refreshLayout;
        this.briefMoreText = briefMoreText;
        this.briefSubtitleText = briefSubtitleText;
        this.briefTitleText = briefTitleText;
        this.depthMoreText = depthMoreText;
        this.depthSubtitleText = depthSubtitleText;
        this.depthTitleText = depthTitleText;
        this.newestMoreText = newestMoreText;
        this.newestSubtitleText = newestSubtitleText;
        this.newestTitleText = newestTitleText;
        this.searchText = searchText;
        this.statusBarText = statusBarText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns the stored value unchanged, including null. Unboxing a null result into a boolean
     * throws NullPointerException, so callers can compare with Boolean.TRUE.equals instead.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * root supplies the parent that resolves the layout root's layout_ attributes. attachToRoot
     * true adds the new tree to root at once; false leaves adding it to the caller.
     */
    @NonNull
    public static IndustryResearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_activity, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, so the root view gets no layout params from a parent until
     * it is added to one.
     */
    @NonNull
    public static IndustryResearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_activity, null, false);
    }

    /**
     * For a view already inflated from industry_research_activity, for example through
     * setContentView. getDefaultComponent is null unless DataBindingUtil.setDefaultComponent was
     * called. The cast works because the binding returned for that layout is of this type.
     */
    public static IndustryResearchActivityBinding bind(@NonNull View view) {
        return (IndustryResearchActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.industry_research_activity);
    }
}
