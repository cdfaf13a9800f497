/*
 * Declares the views of the suggest fragment layout, a refresh container and its list, plus the
 * night flag. It offers two ways to obtain a binding: inflate builds the view tree and the binding
 * together, while bind attaches to a view that already exists. Both use the default binding
 * component and the home_suggest_fragment layout id, so the concrete subclass is chosen by the
 * data binding mapper.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_suggest_fragment, the home page's recommend page: a refreshable list of sections.
 */
public abstract class HomeSuggestFragmentBinding extends ViewDataBinding {
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    /**
     * Null until setIsNight has been called, since the flag is a boxed Boolean.
     */
    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeSuggestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public static HomeSuggestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeSuggestFragmentBinding>inflateInternal(inflater, R.layout.home_suggest_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeSuggestFragmentBinding bind(View view) {
        return (HomeSuggestFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_suggest_fragment);
    }
}
