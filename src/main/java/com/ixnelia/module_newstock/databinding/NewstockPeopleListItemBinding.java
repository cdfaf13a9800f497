package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_people_list_item, a row of the sponsors' ranking, with the names its adapter
 * reads: the break rate's bar and text, the break-rate column and the projects arrow.
 */
public abstract class NewstockPeopleListItemBinding extends ViewDataBinding {
    public final android.widget.ProgressBar breakRateProgress;
    public final android.widget.TextView breakRateText;
    public final android.widget.LinearLayout optionalColumn;
    public final android.view.View projectEntry;

    protected boolean mIsNight;

    protected NewstockPeopleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        breakRateProgress = _root.findViewById(R.id.break_rate_progress);
        breakRateText = _root.findViewById(R.id.break_rate_text);
        optionalColumn = _root.findViewById(R.id.ll_pofalv);
        projectEntry = _root.findViewById(R.id.iv_project_entry);
    }

    public abstract void setIsNight(boolean isNight);
}
