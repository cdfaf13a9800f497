/*
 * Exposes the five views of R.layout.institution_news_flash_fragment as final typed fields, plus a
 * night-mode flag. Instances come from the inflate methods or from bind, all through
 * DataBindingUtil. InstitutionNewsFlashFragmentBindingImpl is a subclass that pulls the views out
 * of the inflated tree by id and passes them here in field order.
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
 * Binding of layout/institution_news_flash_fragment: the 13F news flash list: the institutions filter, the entries under their date headers in a pull-to-refresh.
 */
public abstract class InstitutionNewsFlashFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llFilter;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * From the com.scwang.smartrefresh.layout package, like the hold binding's refresh layout and
     * unlike the analysis binding's.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvFilter;

    /**
     * Written by the subclass's setIsNight; null until then.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * All five view types differ. A wrong argument order would still compile in the subclass,
     * since it casts each slot, but fail there with ClassCastException when the binding is built.
     */
    protected InstitutionNewsFlashFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llFilter, com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvFilter) {
        super(bindingComponent, root, localFieldCount);
        this.llFilter = llFilter;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvFilter = tvFilter;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionNewsFlashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_news_flash_fragment, root, attachToRoot);
    }

    @NonNull
    public static InstitutionNewsFlashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_news_flash_fragment, null, false);
    }

    public static InstitutionNewsFlashFragmentBinding bind(@NonNull View view) {
        return (InstitutionNewsFlashFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_news_flash_fragment);
    }
}
