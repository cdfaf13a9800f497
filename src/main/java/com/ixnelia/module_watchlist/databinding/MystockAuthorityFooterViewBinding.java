/*
 * Declares the typed handle to the authority footer's five views and the entry points that create
 * it. inflate builds the view tree and its binding in one step; bind wraps a view tree already
 * inflated from the same layout. A subclass supplies the views through the constructor, and the
 * fields are final, so they stay fixed for the binding's life.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_authority_footer_view: the market-data authority notes under the watchlist (HK, US, US option).
 */
public abstract class MystockAuthorityFooterViewBinding extends ViewDataBinding {
    /**
     * Each field may be null when the inflated layout lacks the matching id, because the concrete
     * binding finds them with findViewById.
     */
    public final android.view.View hkTipsLine;
    public final android.widget.TextView hkPromptText;
    public final android.widget.LinearLayout hkPromptLayout;
    public final android.widget.TextView usOptionPromptText;
    public final android.widget.TextView usPromptText;

    protected MystockAuthorityFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View hkTipsLine, android.widget.TextView hkPromptText, android.widget.LinearLayout hkPromptLayout, android.widget.TextView usOptionPromptText, android.widget.TextView usPromptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hkTipsLine = hkTipsLine;
        this.hkPromptText = hkPromptText;
        this.hkPromptLayout = hkPromptLayout;
        this.usOptionPromptText = usOptionPromptText;
        this.usPromptText = usPromptText;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot follows the LayoutInflater rule: the
     * view is added to root only when it is true.
     */
    public static MystockAuthorityFooterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockAuthorityFooterViewBinding>inflateInternal(inflater, R.layout.mystock_authority_footer_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and no attaching, so the layout root's layout params are not resolved
     * against any parent. The caller must add the returned view itself.
     */
    public static MystockAuthorityFooterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must have been inflated from mystock_authority_footer_view; the result is cast to
     * this type.
     */
    public static MystockAuthorityFooterViewBinding bind(View view) {
        return (MystockAuthorityFooterViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_authority_footer_view);
    }
}
