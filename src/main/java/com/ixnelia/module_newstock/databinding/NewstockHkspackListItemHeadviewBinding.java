/*
 * Exposes the views of a list section's head. These are a title with a question icon, an expand
 * toggle with its icon and text, a more button, two plain views named extraView and optionView, a
 * head row of four column titles, the body and expand-list containers, and an empty-state text.
 * All sixteen arrive already found through the constructor, and setHeadBean and setIsNight are
 * left to the subclass. The static factories inflate newstock_hkspack_list_item_headview or bind
 * an existing view, using the default component unless one is given.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hkspack_list_item_headview, with the field names its callers read.
 */
public abstract class NewstockHkspackListItemHeadviewBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public final android.widget.ImageView questionIcon;

    public final android.widget.LinearLayout expandToggle;

    public final android.widget.ImageView expandSwitchIcon;

    public final android.widget.TextView expandText;

    public final android.widget.ImageView moreButton;

    public final android.view.View extraView;

    public final android.view.View optionView;

    public final android.widget.LinearLayout listHeadView;

    /**
     * The four column titles in listHeadView; the subclass hides an empty one with INVISIBLE so
     * that the other columns keep their places.
     */
    public final android.widget.TextView headText1;

    public final android.widget.TextView headText2;

    public final android.widget.TextView headText3;

    public final android.widget.TextView headText4;

    /**
     * Separate holders for the section's rows, listBodyView and expandListContainer; nothing in
     * this class fills them.
     */
    public final android.widget.LinearLayout listBodyView;

    public final android.widget.LinearLayout expandListContainer;

    public final android.widget.TextView emptyView;

    protected boolean mIsNight;

    /**
     * Takes the sixteen views in the order they are declared; several share a type, with seven
     * TextViews and four ImageViews, so a swapped argument would compile and quietly map a field
     * to the wrong view.
     */
    protected NewstockHkspackListItemHeadviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.ImageView questionIcon, android.widget.LinearLayout expandToggle, android.widget.ImageView expandSwitchIcon, android.widget.TextView expandText, android.widget.ImageView moreButton, android.view.View extraView, android.view.View optionView, android.widget.LinearLayout listHeadView, android.widget.TextView headText1, android.widget.TextView headText2, android.widget.TextView headText3, android.widget.TextView headText4, android.widget.LinearLayout listBodyView, android.widget.LinearLayout expandListContainer, android.widget.TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.questionIcon = questionIcon;
        this.expandToggle = expandToggle;
        this.expandSwitchIcon = expandSwitchIcon;
        this.expandText = expandText;
        this.moreButton = moreButton;
        this.extraView = extraView;
        this.optionView = optionView;
        this.listHeadView = listHeadView;
        this.headText1 = headText1;
        this.headText2 = headText2;
        this.headText3 = headText3;
        this.headText4 = headText4;
        this.listBodyView = listBodyView;
        this.expandListContainer = expandListContainer;
        this.emptyView = emptyView;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setHeadBean(com.ixnelia.module_newstock.bean.ItemHeadBean headBean);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHkspackListItemHeadviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given component; with attachToRoot false, root only supplies
     * layout parameters and the caller adds the view.
     */
    public static NewstockHkspackListItemHeadviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkspackListItemHeadviewBinding>inflateInternal(inflater, R.layout.newstock_hkspack_list_item_headview, root, attachToRoot, component);
    }

    public static NewstockHkspackListItemHeadviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListItemHeadviewBinding bind(View view, Object component) {
        return (NewstockHkspackListItemHeadviewBinding) bind(component, view, R.layout.newstock_hkspack_list_item_headview);
    }
}
