/*
 * Holds the views of one cash in/out record row and its night flag. A subclass passes the views to
 * the constructor, which stores each one in its final field, and implements setIsNight.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One cash in/out record row: number, the scrolling columns, change and undo (written from its Impl).
 */
public abstract class CssDrawingsRecordsItemBinding extends ViewDataBinding {
    public final LinearLayout transferHead;
    public final LinearLayout llRoot;
    public final TextView tvInstructions;
    public final TextView tvChange;
    public final TextView tvInstructionsCn;
    public final TextView tvQtys;
    /**
     * The spelling tvStauts is the field's real name, so callers must use it as written.
     */
    public final TextView tvStauts;
    public final TextView tvStock;
    public final TextView tvTime;
    public final TextView tvUndo;

    /**
     * Public and not final, readable and writable from any class.
     */
    public boolean mIsNight;

    public CssDrawingsRecordsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout transferHead, LinearLayout llRoot, TextView tvInstructions, TextView tvChange, TextView tvInstructionsCn, TextView tvQtys, TextView tvStauts, TextView tvStock, TextView tvTime, TextView tvUndo) {
        // Views are taken by position. Eight parameters are TextViews, so a swapped pair still
        // compiles and fills the wrong cells.
        super(_bindingComponent, _root, _localFieldCount);
        this.transferHead = transferHead;
        this.llRoot = llRoot;
        this.tvInstructions = tvInstructions;
        this.tvChange = tvChange;
        this.tvInstructionsCn = tvInstructionsCn;
        this.tvQtys = tvQtys;
        this.tvStauts = tvStauts;
        this.tvStock = tvStock;
        this.tvTime = tvTime;
        this.tvUndo = tvUndo;
    }

    /**
     * Abstract, so each subclass applies the flag its own way.
     */
    public abstract void setIsNight(boolean isNight);
}
