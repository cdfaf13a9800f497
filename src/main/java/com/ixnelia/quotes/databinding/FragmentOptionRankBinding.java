/*
 * Holds the views of layout fragment_option_rank for a data-binding subclass, which passes the
 * five views to the constructor and implements setIsNight. getIsNight reads back the stored flag.
 * Callers get an instance from the static methods, which either inflate the layout through
 * DataBindingUtil or attach to a view that is already inflated. What they return is the subclass
 * the data-binding mapper registers for this layout id.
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
 * Binding of layout/fragment_option_rank: one page of the US option ranking: the update time and
 * the day/week choice over the ranking table.
 */
public abstract class FragmentOptionRankBinding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.view.tableview.BaseTableRecycleView tableView;
    @NonNull
    public final android.widget.RelativeLayout rltime;
    @NonNull
    public final com.velverio.market.view.RoundedTextView timeSelectView;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView tvLabel2;
    /**
     * Stays false until the subclass's setIsNight stores a value.
     */
    protected boolean mIsNight;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
     * by it.
     */
    protected FragmentOptionRankBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.view.tableview.BaseTableRecycleView tableView, android.widget.RelativeLayout rltime, com.velverio.market.view.RoundedTextView timeSelectView, android.widget.TextView dateText, android.widget.TextView tvLabel2) {
        super(bindingComponent, root, localFieldCount);
        this.tableView = tableView;
        this.rltime = rltime;
        this.timeSelectView = timeSelectView;
        this.dateText = dateText;
        this.tvLabel2 = tvLabel2;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With a parent, the parent's layout params apply to the inflated root; attachToRoot true also
     * adds the root to that parent.
     */
    @NonNull
    public static FragmentOptionRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_option_rank, root, attachToRoot);
    }

    /**
     * No parent, so the root's layout params are not applied and the caller must add
     * binding.getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentOptionRankBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_option_rank, null, false);
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component and this
     * layout's id.
     */
    public static FragmentOptionRankBinding bind(@NonNull View view) {
        return (FragmentOptionRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_option_rank);
    }
}
