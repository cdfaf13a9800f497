/*
 * Holds the puzzle's drag area, its close text and its refresh image, with a boxed night flag for
 * the layout's expressions. inflate builds the dialog's content through DataBindingUtil.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/dialog_block_puzzle: the block-puzzle check dialog: its title, close button, drag area and refresh button
 */
public abstract class DialogBlockPuzzleBinding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.module.captcha.DragImageView dragView;
    @NonNull
    public final android.widget.TextView tvDelete;
    /**
     * Its type is ImageView, so it takes an image resource or drawable rather than text.
     */
    @NonNull
    public final android.widget.ImageView tvRefresh;

    /**
     * Null until setIsNight runs. There is no getter, so only subclasses read it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Order matters: drag view, close text, refresh image, each stored once as a final field.
     */
    protected DialogBlockPuzzleBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.module.captcha.DragImageView dragView, android.widget.TextView tvDelete, android.widget.ImageView tvRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.dragView = dragView;
        this.tvDelete = tvDelete;
        this.tvRefresh = tvRefresh;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for dialog_block_puzzle, built with the
        // default component.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_block_puzzle, root, attachToRoot);
    }
}
