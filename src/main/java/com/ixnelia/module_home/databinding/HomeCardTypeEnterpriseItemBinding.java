/*
 * Abstract binding type for the enterprise card: the constructor copies the card container, title,
 * logo, name and content views into final fields, and a concrete subclass supplies them and
 * implements setIsNight. Callers get an instance through inflate, which creates the views from the
 * card layout, or through bind (or its alias c), which wraps a view tree already inflated; both go
 * through the default binding component, which picks the concrete class for the layout.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_card_type_enterprise_item, an enterprise card.
 */
public abstract class HomeCardTypeEnterpriseItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clCard;
    public final android.widget.TextView tvTitle;
    public final android.widget.ImageView ivLogo;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvContent;

    /**
     * Holds the last value passed to setIsNight; it is null until the first call, so getIsNight on
     * a fresh binding returns null.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeCardTypeEnterpriseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCard, android.widget.TextView tvTitle, android.widget.ImageView ivLogo, android.widget.TextView tvName, android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCard = clCard;
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvContent = tvContent;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned binding's root view to a parent itself.
     */
    public static HomeCardTypeEnterpriseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeCardTypeEnterpriseItemBinding>inflateInternal(inflater, R.layout.home_card_type_enterprise_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeCardTypeEnterpriseItemBinding bind(View view) {
        return (HomeCardTypeEnterpriseItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_card_type_enterprise_item);
    }

    /** Same as bind(view). */
    public static HomeCardTypeEnterpriseItemBinding c(View view) {
        return bind(view);
    }
}
