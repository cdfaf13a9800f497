/*
 * Holds the inflated empty-text view and the night flag of layout base_empty_text_view; subclasses
 * set the flag and recolour the text from it.
 */
package com.evdevan.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.R;

/** Binding of layout/base_empty_text_view: the "no data" text that sections include while empty. */
public abstract class BaseEmptyTextViewBinding extends ViewDataBinding {
    public final android.widget.TextView tvEmpty;
    /**
     * Last value handed to setIsNight; false until it is set.
     */
    protected boolean mIsNight;

    protected BaseEmptyTextViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.tvEmpty = tvEmpty;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates the layout through DataBindingUtil, which picks the concrete binding for it.
     */
    public static BaseEmptyTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_empty_text_view, root, attachToRoot);
    }

    /**
     * Binds a view that is already inflated; the cast assumes the view came from this layout.
     */
    public static BaseEmptyTextViewBinding bind(View view) {
        return (BaseEmptyTextViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_empty_text_view);
    }
}
