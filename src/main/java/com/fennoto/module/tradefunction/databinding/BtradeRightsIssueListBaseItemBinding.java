/*
 * Binds one base row of the rights-issue list: an item container, a divider, the root
 * RelativeLayout and title, note, action, value and hint texts, with a primitive night-mode flag.
 * It is built by inflate with or without a parent or by bind on an already inflated root; each
 * uses the default component, so these three methods are the only factories and none takes a
 * caller's component.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_rights_issue_list_base_item: its views, in the order BtradeRightsIssueListBaseItemBindingImpl hands them over, and its variables.
 */
public abstract class BtradeRightsIssueListBaseItemBinding extends ViewDataBinding {
    /**
     * The ConstraintLayout inside the row, separate from the RelativeLayout root in mboundView0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clItem;
    /**
     * Declared as a TextView, so text methods work on it even though it is named divider.
     */
    public final android.widget.TextView divider;
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Five TextViews of the same type follow, from tvTitle to tvHint; only their names tell them
     * apart.
     */
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvNote;
    public final android.widget.TextView tvAction;
    public final android.widget.TextView tvValue;
    public final android.widget.TextView tvHint;

    /**
     * Primitive, so false until setIsNight is called.
     */
    protected boolean mIsNight;

    /**
     * The TextViews divider and tvTitle through tvHint can be swapped without a compile error;
     * only the matching assignment order keeps each field on its view.
     */
    protected BtradeRightsIssueListBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clItem,
            android.widget.TextView divider,
            android.widget.RelativeLayout mboundView0,
            android.widget.TextView tvTitle,
            android.widget.TextView tvNote,
            android.widget.TextView tvAction,
            android.widget.TextView tvValue,
            android.widget.TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.divider = divider;
        this.mboundView0 = mboundView0;
        this.tvTitle = tvTitle;
        this.tvNote = tvNote;
        this.tvAction = tvAction;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
    }

    /**
     * Primitive parameter: a null Boolean fails on unboxing.
     */
    public abstract void setIsNight(boolean isNight);

    public static BtradeRightsIssueListBaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; for list rows, pass the parent list as root with
        // attachToRoot false.
        return ViewDataBinding.<BtradeRightsIssueListBaseItemBinding>inflateInternal(inflater, R.layout.btrade_rights_issue_list_base_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeRightsIssueListBaseItemBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    public static BtradeRightsIssueListBaseItemBinding bind(View view) {
        // view must be the root of btrade_rights_issue_list_base_item.
        return (BtradeRightsIssueListBaseItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_rights_issue_list_base_item);
    }
}
