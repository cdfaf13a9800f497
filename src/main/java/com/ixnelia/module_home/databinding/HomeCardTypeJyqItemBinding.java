/*
 * Abstract binding type for the trading-circle card: it keeps the card container, title and eight
 * further child views as final fields, plus the isNight value that a concrete subclass sets.
 * inflate builds the views from the card layout and bind (or its alias c) wraps an existing view
 * tree, both through the default binding component. The constructor only copies the references it
 * is given, so which view ends up in which field depends entirely on the argument order the
 * subclass uses.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_card_type_jyq_item, a trading-circle card.
 */
public abstract class HomeCardTypeJyqItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clCard;
    public final android.widget.TextView tvTitle;
    public final android.widget.ImageView a;
    public final android.widget.TextView b;
    public final android.widget.ImageView d;
    public final android.widget.ImageView e;
    public final android.widget.LinearLayout g;
    public final android.widget.TextView h;
    public final android.widget.TextView i;
    public final android.widget.TextView j;

    /**
     * Null until setIsNight is first called; getIsNight returns the stored reference unchanged, so
     * a caller unboxing it to a boolean gets a NullPointerException on a fresh binding.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeCardTypeJyqItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCard, android.widget.TextView tvTitle, android.widget.ImageView a, android.widget.TextView b, android.widget.ImageView d, android.widget.ImageView e, android.widget.LinearLayout g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCard = clCard;
        this.tvTitle = tvTitle;
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public static HomeCardTypeJyqItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeCardTypeJyqItemBinding>inflateInternal(inflater, R.layout.home_card_type_jyq_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeCardTypeJyqItemBinding bind(View view) {
        return (HomeCardTypeJyqItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_card_type_jyq_item);
    }

    /** Same as bind(view). */
    public static HomeCardTypeJyqItemBinding c(View view) {
        return bind(view);
    }
}
