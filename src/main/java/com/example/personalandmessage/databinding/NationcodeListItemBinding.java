/*
 * Keeps typed references to the views of one country row and its letter header, handed in once by
 * a subclass and stored unchanged, plus a night flag that only the subclass sets.
 */
package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/nationcode_list_item: one country row, with the letter header of its group
 * (fields in the order of the Impl's super call).
 */
public abstract class NationcodeListItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout letterLayout;
    @NonNull
    public final LinearLayout searchSponsorLayout;
    @NonNull
    public final TextView tvLetter;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView tvNationCode;
    @NonNull
    public final TextView tvNationName;
    /**
     * Last in the parameter list although it is a container; the constructor order must match the
     * subclass's super call exactly.
     */
    @NonNull
    public final RelativeLayout itemRoot;

    /**
     * No getter here, so the flag is readable only by subclasses and classes in this package.
     */
    protected boolean mIsNight;

    /**
     * Three RelativeLayouts (contentLayout, letterLayout, itemRoot) differ only by position, so
     * argument order alone keeps each field on its own view.
     */
    protected NationcodeListItemBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout contentLayout, RelativeLayout letterLayout, LinearLayout searchSponsorLayout,
            TextView tvLetter, View lineView, TextView tvNationCode, TextView tvNationName, RelativeLayout itemRoot) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.letterLayout = letterLayout;
        this.searchSponsorLayout = searchSponsorLayout;
        this.tvLetter = tvLetter;
        this.lineView = lineView;
        this.tvNationCode = tvNationCode;
        this.tvNationName = tvNationName;
        this.itemRoot = itemRoot;
    }

    /**
     * Abstract with no default; each subclass chooses how the flag changes the row.
     */
    public abstract void setIsNight(boolean isNight);
}
