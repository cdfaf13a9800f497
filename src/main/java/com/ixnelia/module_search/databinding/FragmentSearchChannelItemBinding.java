/*
 * Holds the views of one fragment_search_channel_item row: a root and a right-hand container, a
 * subscribe image and a subscribed image, a title, five tag text views inside a Flexbox layout,
 * and a divider, plus a night-mode flag. Eleven views arrive as constructor arguments. The five
 * tags and the title are each stored under two field names that point to the same view. The
 * divider alone is looked up by id in the root during construction. Rows are made with inflate or
 * bind through DataBindingUtil.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_search_channel_item (written from its Impl): a found channel or tag: title, up to five tags, the subscribe button and the subscribed mark, under the names the page calls them by (the Impl's tvTitle, tvLabel1..5; divider is the Impl's dividerView).
 */
public abstract class FragmentSearchChannelItemBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rlItemRoot;
    public final android.widget.ImageView subscribeButton;
    public final android.widget.TextView tag1;
    public final android.widget.TextView tag2;
    public final android.widget.TextView tag3;
    public final android.widget.TextView tag4;
    public final android.widget.TextView tag5;
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    public final android.widget.RelativeLayout rlRight;
    public final android.widget.ImageView subscribedView;
    public final android.widget.TextView titleView;
    /**
     * tvLabel1 to tvLabel5 and tvTitle have no parameters; each is set by a chained assignment in
     * the constructor to the same view as tag1 to tag5 and titleView respectively.
     */
    public final android.widget.TextView tvLabel1;
    public final android.widget.TextView tvLabel2;
    public final android.widget.TextView tvLabel3;
    public final android.widget.TextView tvLabel4;
    public final android.widget.TextView tvLabel5;
    public final android.widget.TextView tvTitle;
    /**
     * The only field here that is not a constructor argument.
     */
    public final android.view.View divider;

    protected java.lang.Boolean mIsNight;

    protected FragmentSearchChannelItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout rlItemRoot,
            android.widget.ImageView subscribeButton,
            android.widget.TextView tag1,
            android.widget.TextView tag2,
            android.widget.TextView tag3,
            android.widget.TextView tag4,
            android.widget.TextView tag5,
            com.google.android.flexbox.FlexboxLayout tagsLayout,
            android.widget.RelativeLayout rlRight,
            android.widget.ImageView subscribedView,
            android.widget.TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rlItemRoot = rlItemRoot;
        this.subscribeButton = subscribeButton;
        // The assignment runs right to left: tvLabel1 receives tag1 first, and the same value then
        // lands in this.tag1.
        this.tag1 = tvLabel1 = tag1;
        this.tag2 = tvLabel2 = tag2;
        this.tag3 = tvLabel3 = tag3;
        this.tag4 = tvLabel4 = tag4;
        this.tag5 = tvLabel5 = tag5;
        this.tagsLayout = tagsLayout;
        this.rlRight = rlRight;
        this.subscribedView = subscribedView;
        // titleView and tvTitle end up as one TextView, so text set through either name shows on
        // the same view.
        this.titleView = tvTitle = titleView;
        // Searched by id in root and its descendants instead of being passed in; it runs after
        // super(...) on the same root the binding was built on, and findViewById returns null when
        // no view has that id, so divider is null if the inflated layout lacks it.
        this.divider = root.findViewById(R.id.search_channel_divider);
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static FragmentSearchChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row's root is added to root as part of inflation.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_channel_item, root, attachToRoot);
    }

    public static FragmentSearchChannelItemBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the row root's layout params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchChannelItemBinding bind(View view) {
        // Takes a view already inflated from fragment_search_channel_item and casts the bound
        // result to this type.
        return (FragmentSearchChannelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_channel_item);
    }
}
