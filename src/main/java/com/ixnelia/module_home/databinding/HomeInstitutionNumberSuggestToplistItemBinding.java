/*
 * Declares the binding for one row of the brokers' ranking. It has four view fields, which the
 * subclass constructor sets once, a night flag that may be null, and inflate and bind entry points
 * for this layout.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_number_suggest_toplist_item, a row of the brokers' ranking.
 */
public abstract class HomeInstitutionNumberSuggestToplistItemBinding extends ViewDataBinding {
    public final android.widget.ImageView a;
    public final android.widget.TextView b;
    public final android.widget.TextView c;
    public final android.widget.TextView d;

    /**
     * Null until setIsNight runs; only getIsNight reads it.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass must pass the four views in exactly this parameter order, or each lands in the
     * wrong field.
     */
    protected HomeInstitutionNumberSuggestToplistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.TextView b, android.widget.TextView c, android.widget.TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller attaches the row.
     */
    public static HomeInstitutionNumberSuggestToplistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeInstitutionNumberSuggestToplistItemBinding>inflateInternal(inflater, R.layout.home_institution_number_suggest_toplist_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from home_institution_number_suggest_toplist_item.
     */
    public static HomeInstitutionNumberSuggestToplistItemBinding bind(View view) {
        return (HomeInstitutionNumberSuggestToplistItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_institution_number_suggest_toplist_item);
    }
}
