/*
 * Holds the four views of one party row in the sponsor search, which the protected constructor
 * finds by id on the row's root itself. An id missing from the layout leaves its field null. The
 * subclass supplies setIsNight and writes mIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/sponsor_search_item, a party in the sponsor search: its group's letter heading, its name and other name.
 */
public abstract class SponsorSearchItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout currentFLayout;
    public final android.widget.TextView currentFText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView otherNameText;

    /**
     * Stays false until the subclass's setIsNight is first called.
     */
    protected boolean mIsNight;

    protected SponsorSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        currentFLayout = _root.findViewById(R.id.current_f_layout);
        currentFText = _root.findViewById(R.id.current_f_text);
        nameText = _root.findViewById(R.id.name_text);
        otherNameText = _root.findViewById(R.id.other_name_text);
    }

    public abstract void setIsNight(boolean isNight);
}
