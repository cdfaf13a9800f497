/*
 * Declares the sixteen typed view fields of layout news_telegraph_share_layout and the static ways
 * to get its binding. inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.news_telegraph_share_layout, and bind goes through the base bind with the same id.
 * Overloads without a component fall back to DataBindingUtil's default one. The fields are final
 * and set once by the protected constructor. NewsTelegraphShareLayoutBindingImpl calls that
 * constructor with views taken from slots 0 to 15 of its bindings array.
 */
package com.evdevan.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evdevan.comm.R;

/**
 * Binding of news_telegraph_share_layout, the picture made when a news flash is shared: title, text and the share footer.
 * The sticker share page (NewsExpressionShareActivity) fills the rest of the card: the logo, the date, weekday and time,
 * the chosen sticker with its words and the download footer.
 */
public abstract class NewsTelegraphShareLayoutBinding extends ViewDataBinding {
    /**
     * Root view of the layout; it comes from slot 0, the only view not found by id.
     */
    public final RelativeLayout rlShareBg;

    public final ScrollView scrollview;

    public final RelativeLayout rlTextLayer;

    public final TextView tvTitle;

    public final RelativeLayout rltaiducontent;

    /**
     * tvContent and tvContent2 share a type and sit in neighbouring slots 5 and 6, so nothing but
     * the argument order keeps them apart.
     */
    public final TextView tvContent;

    public final TextView tvContent2;

    public final LinearLayout llShardLayout;

    public final RelativeLayout rlShareLayer;

    public final ImageView ivLogo;

    public final TextView tvDate;

    public final TextView tvWeek;

    public final TextView tvTime;

    public final ImageView ivBigView;

    public final TextView tvExpText;

    /**
     * Last view, from slot 15; the slot count of 16 in the Impl follows from it.
     */
    public final LinearLayout sharebottomview;

    /**
     * Argument order must match the Impl's casts, slot 0 to slot 15. A swapped pair of same-typed
     * views would still compile but bind the wrong view, for example tvDate, tvWeek and tvTime,
     * all TextViews in slots 10 to 12.
     */
    protected NewsTelegraphShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlShareBg, ScrollView scrollview, RelativeLayout rlTextLayer, TextView
            tvTitle, RelativeLayout rltaiducontent, TextView tvContent, TextView tvContent2,
            LinearLayout llShardLayout, RelativeLayout rlShareLayer, ImageView ivLogo, TextView tvDate,
            TextView tvWeek, TextView tvTime, ImageView ivBigView, TextView tvExpText, LinearLayout sharebottomview) {
        // The Impl passes 0 for _localFieldCount, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlShareBg = rlShareBg;
        this.scrollview = scrollview;
        this.rlTextLayer = rlTextLayer;
        this.tvTitle = tvTitle;
        this.rltaiducontent = rltaiducontent;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.llShardLayout = llShardLayout;
        this.rlShareLayer = rlShareLayer;
        this.ivLogo = ivLogo;
        this.tvDate = tvDate;
        this.tvWeek = tvWeek;
        this.tvTime = tvTime;
        this.ivBigView = ivBigView;
        this.tvExpText = tvExpText;
        this.sharebottomview = sharebottomview;
    }

    public static NewsTelegraphShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload takes another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewsTelegraphShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewsTelegraphShareLayoutBinding>inflateInternal(inflater, R.layout.news_telegraph_share_layout, root, attachToRoot, component);
    }

    public static NewsTelegraphShareLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewsTelegraphShareLayoutBinding bind(View view, Object component) {
        // Binds a view already inflated from news_telegraph_share_layout instead of inflating a
        // new one.
        return (NewsTelegraphShareLayoutBinding) bind(component, view, R.layout.news_telegraph_share_layout);
    }
}
