/*
 * Holds the withdrawal confirmation dialog's views and its night flag. A subclass passes the views
 * to the constructor, which stores each one in its final field, and implements setIsNight.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The withdrawal confirmation dialog: its texts and the cancel/confirm row (written from its Impl).
 */
public abstract class CssDrawingsConfirmDialogBinding extends ViewDataBinding {
    public final LinearLayout llChoose;
    public final TextView tvFee;
    public final TextView tvInfo;
    public final TextView tvMoney;
    public final TextView tvCancel;
    public final TextView tvP;
    public final TextView tvComfin;
    public final TextView tvQtys;
    public final TextView tvStock;
    public final TextView tvState;

    /**
     * Public and not final, so any class can read or write it directly.
     */
    public boolean mIsNight;

    public CssDrawingsConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llChoose, TextView tvFee, TextView tvInfo, TextView tvMoney, TextView tvCancel, TextView tvP, TextView tvComfin, TextView tvQtys, TextView tvStock, TextView tvState) {
        // Views are assigned by position. Nine of the ten parameters are TextViews, so swapping
        // two of them still compiles and binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.llChoose = llChoose;
        this.tvFee = tvFee;
        this.tvInfo = tvInfo;
        this.tvMoney = tvMoney;
        this.tvCancel = tvCancel;
        this.tvP = tvP;
        this.tvComfin = tvComfin;
        this.tvQtys = tvQtys;
        this.tvStock = tvStock;
        this.tvState = tvState;
    }

    /**
     * Abstract, so each subclass decides how the flag reaches the views.
     */
    public abstract void setIsNight(boolean isNight);
}
