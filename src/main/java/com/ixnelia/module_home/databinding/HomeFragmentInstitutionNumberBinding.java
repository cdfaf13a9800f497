/*
 * Abstract binding type for one tab of the institution-number page: the constructor stores the
 * multi-state wrapper, the nested holderBinding, the follow icon and follow line, the loading
 * image and its container, the recycler, the refresh layout and the unsubscribed layout as final
 * fields. It declares no variable, so unlike the card bindings it has no isNight to set. Instances
 * come from inflate, with or without a parent, or from bind on an existing view, all through the
 * default binding component.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_fragment_institution_number: one tab of the institution-number page: the follow line, the refreshable flow with its empty/loading view, the suggestions shown to a user who follows no one, and the page's loading spinner.
 */
public abstract class HomeFragmentInstitutionNumberBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView multiStateView;
    /**
     * Nested binding of an included layout; that layout's own views are reached through this
     * object, not through fields of this class.
     */
    public final com.ixnelia.module_home.databinding.HomeInstitutionViewHolderLayoutBinding holderBinding;
    public final android.widget.ImageView ivFollow;
    public final android.widget.ImageView loadingImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout loadingView;
    public final android.widget.RelativeLayout lookMyFollowLine;
    public final android.widget.RelativeLayout unsubscribedLayout;


    protected HomeFragmentInstitutionNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView multiStateView, com.ixnelia.module_home.databinding.HomeInstitutionViewHolderLayoutBinding holderBinding, android.widget.ImageView ivFollow, android.widget.ImageView loadingImage, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout loadingView, android.widget.RelativeLayout lookMyFollowLine, android.widget.RelativeLayout unsubscribedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiStateView = multiStateView;
        this.holderBinding = holderBinding;
        this.ivFollow = ivFollow;
        this.loadingImage = loadingImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
        this.lookMyFollowLine = lookMyFollowLine;
        this.unsubscribedLayout = unsubscribedLayout;
    }

    public static HomeFragmentInstitutionNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeFragmentInstitutionNumberBinding>inflateInternal(inflater, R.layout.home_fragment_institution_number, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers with no parent: with a null root and attachToRoot false, the inflater has no
     * parent to build layout parameters from, so the root's layout attributes are not applied and
     * the caller must attach the returned root itself.
     */
    public static HomeFragmentInstitutionNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from the institution-number layout, using the default
     * component, and casts the result to this type.
     */
    public static HomeFragmentInstitutionNumberBinding bind(View view) {
        return (HomeFragmentInstitutionNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_fragment_institution_number);
    }
}
