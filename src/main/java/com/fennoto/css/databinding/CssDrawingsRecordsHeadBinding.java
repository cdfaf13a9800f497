/*
 * Holds the views of the cash in/out records header and its night flag. A subclass hands the views
 * to the constructor, which keeps each one in a final field, and implements setIsNight.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The cash in/out records header: the number column and the scrolling titles (written from its Impl).
 */
public abstract class CssDrawingsRecordsHeadBinding extends ViewDataBinding {
    public final LinearLayout transferHead;
    public final LinearLayout llRoot;
    public final TextView tvTime;
    public final TextView tvStock;
    public final TextView tvInstructions;
    public final TextView tvStatus;
    public final TextView tvQtys;
    public final TextView tvOperation;
    public final TextView tvInstructionsCn;

    /**
     * Public and not final, so it can be read or written from any class.
     */
    public boolean mIsNight;

    public CssDrawingsRecordsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout transferHead, LinearLayout llRoot, TextView tvTime, TextView tvStock, TextView tvInstructions, TextView tvStatus, TextView tvQtys, TextView tvOperation, TextView tvInstructionsCn) {
        // Assignment follows argument position only. Seven parameters are TextViews, so swapped
        // columns compile and put titles in the wrong cells.
        super(_bindingComponent, _root, _localFieldCount);
        this.transferHead = transferHead;
        this.llRoot = llRoot;
        this.tvTime = tvTime;
        this.tvStock = tvStock;
        this.tvInstructions = tvInstructions;
        this.tvStatus = tvStatus;
        this.tvQtys = tvQtys;
        this.tvOperation = tvOperation;
        this.tvInstructionsCn = tvInstructionsCn;
    }

    /**
     * Left abstract, so each subclass chooses how the night flag reaches these views.
     */
    public abstract void setIsNight(boolean isNight);
}
