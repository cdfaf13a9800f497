/*
 * Holds the crypto edit page's four views and a night flag, and offers inflate and bind to create
 * the binding from the layout. The subclass's setIsNight stores the flag in mIsNight, and
 * getIsNight reads it back; this base class never reads it itself. Only the three-argument inflate
 * exists, so callers must pass the parent and the attach choice.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_edit_crypto_activity: the crypto watchlist editing page's list and its bottom
 * bar (select all, delete).
 */
public abstract class MystockEditCryptoActivityBinding extends ViewDataBinding {
    public final android.widget.ImageView ivSelect;
    public final android.widget.LinearLayout llSelect;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textDelete;

    /**
     * Null until setIsNight is first called. getIsNight returns it as is, so readers must handle
     * null before unboxing.
     */
    protected Boolean mIsNight;

    /**
     * The concrete binding implements this: it stores the value and requests a rebind.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The views arrive already found; this class only stores them.
     */
    protected MystockEditCryptoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               android.widget.ImageView ivSelect, android.widget.LinearLayout llSelect,
                                               androidx.recyclerview.widget.RecyclerView recyclerView,
                                               android.widget.TextView textDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.recyclerView = recyclerView;
        this.textDelete = textDelete;
    }

    /**
     * Creates the view tree and the binding together, using the default component.
     */
    public static MystockEditCryptoActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockEditCryptoActivityBinding>inflateInternal(inflater, R.layout.mystock_edit_crypto_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from mystock_edit_crypto_activity; the result is cast to this
     * type.
     */
    public static MystockEditCryptoActivityBinding bind(View view) {
        return (MystockEditCryptoActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_edit_crypto_activity);
    }
}
