/*
 * Declares the footer row's seven views and a night flag, and creates the binding from
 * mystock_hk_rules_footer_view, either by inflating or by binding an existing view. The views
 * arrive through the constructor and stay fixed. The night flag is set only through the subclass's
 * setIsNight, and getIsNight returns it unchanged.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_hk_rules_footer_view: the footer row of a group list: add stocks (search) and edit the group, each an icon and a label.
 */
public abstract class MystockHkRulesFooterViewBinding extends ViewDataBinding {
    /**
     * The fields are final and public, so callers reach the views directly without findViewById.
     * None is checked for null here.
     */
    public final android.widget.LinearLayout bottomLl;
    public final android.widget.ImageView editIcon;
    public final android.widget.LinearLayout searchButton;
    public final android.widget.LinearLayout editButton;
    public final android.widget.ImageView addIcon;
    public final android.widget.TextView addLabel;
    public final android.widget.TextView editLabel;

    /**
     * Holds the last value passed to setIsNight. It is null before the first call, so unboxing
     * getIsNight to boolean then would throw.
     */
    protected Boolean mIsNight;

    /**
     * Abstract, so the concrete binding decides what setting the flag triggers.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected MystockHkRulesFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomLl, android.widget.ImageView editIcon, android.widget.LinearLayout searchButton, android.widget.LinearLayout editButton, android.widget.ImageView addIcon, android.widget.TextView addLabel, android.widget.TextView editLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLl = bottomLl;
        this.editIcon = editIcon;
        this.searchButton = searchButton;
        this.editButton = editButton;
        this.addIcon = addIcon;
        this.addLabel = addLabel;
        this.editLabel = editLabel;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root, if given, only
     * supplies the layout params.
     */
    public static MystockHkRulesFooterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockHkRulesFooterViewBinding>inflateInternal(inflater, R.layout.mystock_hk_rules_footer_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller must add the returned root view to a container.
     */
    public static MystockHkRulesFooterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MystockHkRulesFooterViewBinding bind(View view) {
        return (MystockHkRulesFooterViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_hk_rules_footer_view);
    }
}
