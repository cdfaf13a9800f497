package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_hk_rules_footer_view: the footer row of a group list: add stocks (search) and edit the group.
 */
public abstract class MystockHkRulesFooterViewBinding extends ViewDataBinding {
    public final android.widget.TextView editButton;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView searchButton;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected MystockHkRulesFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView editButton, android.widget.LinearLayout footerLayout, android.widget.TextView searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.footerLayout = footerLayout;
        this.searchButton = searchButton;
    }

    public static MystockHkRulesFooterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockHkRulesFooterViewBinding>inflateInternal(inflater, R.layout.mystock_hk_rules_footer_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MystockHkRulesFooterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MystockHkRulesFooterViewBinding bind(View view) {
        return (MystockHkRulesFooterViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_hk_rules_footer_view);
    }
}
