/*
 * Exposes a row's root LinearLayout and its MultipleAccountBarView together with a nullable night
 * flag, and offers static inflate and bind methods that always use DataBindingUtil's default
 * component. The subclass sets the flag; getIsNight returns whatever was last stored, and null
 * until then.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;

import com.fennoto.module.tradebase.R;

/**
 * Binding of layout/tradecomm_account_list_item: a row of the account list pop-up: the account's bar in the pop-up style.
 */
public abstract class TradecommAccountListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MultipleAccountBarView accountView;

    /**
     * Boxed, so it can be null; callers that unbox the result of getIsNight must allow for that.
     */
    protected Boolean mIsNight;

    protected TradecommAccountListItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, MultipleAccountBarView accountView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.accountView = accountView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public static TradecommAccountListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding's root is the row even when attachToRoot adds it to root.
        return ViewDataBinding.<TradecommAccountListItemBinding>inflateInternal(inflater, R.layout.tradecomm_account_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommAccountListItemBinding bind(View view) {
        // view must be the root of this row layout for the cast to hold.
        return (TradecommAccountListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tradecomm_account_list_item);
    }
}
