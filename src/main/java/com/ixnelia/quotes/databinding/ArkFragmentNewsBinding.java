/*
 * Declares a list screen's two views as public final fields, filled by a concrete subclass, plus a
 * nullable night flag whose setter that subclass supplies. The static inflate and bind methods
 * obtain instances through DataBindingUtil using this layout's id.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/ark_fragment_news (its first-commit Impl hands over the views): the ARK news list: a pull-to-refresh list. */
public abstract class ArkFragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Null until setIsNight runs, so getIsNight may return null.
     */
    @Nullable
    protected Boolean mIsNight;

    protected ArkFragmentNewsBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ArkFragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent gives layout params, and attachToRoot set to true also adds the root to it.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.ark_fragment_news, root, attachToRoot);
    }

    @NonNull
    public static ArkFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from its layout_ attributes.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.ark_fragment_news, null, false);
    }

    public static ArkFragmentNewsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated ark_fragment_news; the result is cast to this
        // type.
        return (ArkFragmentNewsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.ark_fragment_news);
    }
}
