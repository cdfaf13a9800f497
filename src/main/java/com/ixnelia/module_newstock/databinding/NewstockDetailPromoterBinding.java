/*
 * Declares the promoters page's six view handles and its night flag, and leaves what the flag does
 * to the subclass. A caller gets an instance from inflate or bind, both keyed by this layout's id
 * and the default component, then reads the view fields and calls setIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_detail_promoter: a SPAC's promoters page (title bar, the promoters' total share, open-all row, the promoters); its one variable, isNight, picks the skin.
 */
public abstract class NewstockDetailPromoterBinding extends ViewDataBinding {
    public final android.widget.ImageView expandIcon;
    public final android.widget.LinearLayout expandLayout;
    public final android.widget.TextView expandText;
    public final android.widget.TextView hold;
    public final android.widget.ListView listView;
    public final com.evdevan.comm.view.TopTitleView titleView;

    /**
     * Holds the last value passed to setIsNight, which the subclass reads when it binds. It is
     * false until first set.
     */
    protected boolean mIsNight;

    /**
     * The subclass finds and casts each view before calling this, so every field is fixed here and
     * never reassigned.
     */
    protected NewstockDetailPromoterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView expandIcon,
            android.widget.LinearLayout expandLayout,
            android.widget.TextView expandText,
            android.widget.TextView hold,
            android.widget.ListView listView,
            com.evdevan.comm.view.TopTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.expandLayout = expandLayout;
        this.expandText = expandText;
        this.hold = hold;
        this.listView = listView;
        this.titleView = titleView;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * When attachToRoot is false, root only lends layout parameters, and the caller must add the
     * returned root view itself.
     */
    public static NewstockDetailPromoterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailPromoterBinding>inflateInternal(inflater, R.layout.newstock_detail_promoter, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a view already inflated from this layout. The cast throws ClassCastException if that
     * view's binding belongs to another class.
     */
    public static NewstockDetailPromoterBinding bind(View view) {
        return (NewstockDetailPromoterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_detail_promoter);
    }
}
