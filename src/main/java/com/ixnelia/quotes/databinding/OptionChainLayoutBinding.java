/*
 * Gives typed access to the views of the option chain layout together with a nullable night flag.
 * Instances come only from the static factories, which go through DataBindingUtil so that the
 * concrete binding it maps to option_chain_layout is built. That concrete class hands every view
 * to the protected constructor, which stores each one in a final field, so the references stay
 * fixed for the binding's lifetime. Night mode enters only through the abstract setIsNight, while
 * getIsNight reads the protected field back with no default, so callers must be ready for null.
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
 * Binding of layout/option_chain_layout: the chain's call/put volume bar, the expiry dates' row and the chain table.
 */
public abstract class OptionChainLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, but the annotation is only a lint hint. A
     * null handed to the constructor would be stored as is and would only show up where the field
     * is later used.
     */
    @NonNull
    public final android.view.View viewOptionChainLayoutRatioCall;
    @NonNull
    public final android.view.View viewOptionChainLayoutDivider;
    @NonNull
    public final android.widget.ImageView ivOptioinChainLayoutJianTou2;
    @NonNull
    public final android.widget.ImageView ivOptioinChainLayoutJianTou;
    @NonNull
    public final android.widget.LinearLayout rlHead;
    @NonNull
    public final com.ixnelia.quotes.option.view.OptionRecycleView included;
    @NonNull
    public final android.view.View viewOptionChainLayoutRatioPut;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcOptionLabel;
    @NonNull
    public final android.widget.RelativeLayout llOptionChainLayoutCall;
    @NonNull
    public final android.widget.RelativeLayout llOptionChainLayoutPut;
    @NonNull
    public final android.widget.TextView tvOptionChainLayoutCallNum;
    @NonNull
    public final android.widget.TextView tvOptionChainLayoutCall;
    @NonNull
    public final android.widget.TextView tvOptionChainLayoutRatio;
    @NonNull
    public final android.widget.TextView tvOptionChainLayoutPutNum;
    @NonNull
    public final android.widget.TextView tvOptionChainLayoutPut;
    /**
     * Nothing in this class assigns this field, so it stays null until a subclass writes it.
     * Unboxing getIsNight() into a boolean before that happens would throw a NullPointerException.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its table of
     * observed-variable listeners from it. The views then arrive in a fixed order. Several share a
     * type (three plain Views, two ImageViews, two RelativeLayouts, five TextViews), so passing
     * them in a different order would still compile but would bind the wrong view to a field.
     */
    protected OptionChainLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.view.View viewOptionChainLayoutRatioCall, android.view.View viewOptionChainLayoutDivider, android.widget.ImageView ivOptioinChainLayoutJianTou2, android.widget.ImageView ivOptioinChainLayoutJianTou, android.widget.LinearLayout rlHead, com.ixnelia.quotes.option.view.OptionRecycleView included, android.view.View viewOptionChainLayoutRatioPut, androidx.recyclerview.widget.RecyclerView rcOptionLabel, android.widget.RelativeLayout llOptionChainLayoutCall, android.widget.RelativeLayout llOptionChainLayoutPut, android.widget.TextView tvOptionChainLayoutCallNum, android.widget.TextView tvOptionChainLayoutCall, android.widget.TextView tvOptionChainLayoutRatio, android.widget.TextView tvOptionChainLayoutPutNum, android.widget.TextView tvOptionChainLayoutPut) {
        super(bindingComponent, root, localFieldCount);
        this.viewOptionChainLayoutRatioCall = viewOptionChainLayoutRatioCall;
        this.viewOptionChainLayoutDivider = viewOptionChainLayoutDivider;
        this.ivOptioinChainLayoutJianTou2 = ivOptioinChainLayoutJianTou2;
        this.ivOptioinChainLayoutJianTou = ivOptioinChainLayoutJianTou;
        this.rlHead = rlHead;
        this.included = included;
        this.viewOptionChainLayoutRatioPut = viewOptionChainLayoutRatioPut;
        this.rcOptionLabel = rcOptionLabel;
        this.llOptionChainLayoutCall = llOptionChainLayoutCall;
        this.llOptionChainLayoutPut = llOptionChainLayoutPut;
        this.tvOptionChainLayoutCallNum = tvOptionChainLayoutCallNum;
        this.tvOptionChainLayoutCall = tvOptionChainLayoutCall;
        this.tvOptionChainLayoutRatio = tvOptionChainLayoutRatio;
        this.tvOptionChainLayoutPutNum = tvOptionChainLayoutPutNum;
        this.tvOptionChainLayoutPut = tvOptionChainLayoutPut;
    }

    /**
     * Abstract so that the concrete binding decides how the flag reaches the views; null is an
     * accepted argument.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Returns the stored flag unchanged, which means null before any subclass has set it.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters for the
     * inflated tree. With attachToRoot true, the tree is also added to root. In both cases the
     * binding returned is for the layout's own root view.
     */
    @NonNull
    public static OptionChainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_chain_layout, root, attachToRoot);
    }

    /**
     * With no parent, the root element's layout attributes are not resolved against any container,
     * so a caller that adds this view somewhere must give it layout parameters.
     */
    @NonNull
    public static OptionChainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_chain_layout, null, false);
    }

    /**
     * The view must be the root of a tree inflated from option_chain_layout. The default binding
     * component is used, and the result is cast to this abstract type.
     */
    public static OptionChainLayoutBinding bind(@NonNull View view) {
        return (OptionChainLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_chain_layout);
    }
}
