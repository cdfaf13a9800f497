/*
 * Holds the views of news_live_notice_item for one list row. Ten views come in through the
 * constructor and fill eleven fields, because the single LinearLayout parameter is stored as both
 * rootLayout and availableLayout. inflate builds the subclass through DataBindingUtil by layout
 * id, and the night flag is written only through the abstract setIsNight.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of news_live_notice_item (a live notice's card with its booking button), in the order
 * NewsLiveNoticeItemBindingImpl hands the views over, under the names NewsLiveNoticeAdapter calls
 * them; the card's root is the Impl's rootLayout and the adapter's availableLayout.
 */
public abstract class NewsLiveNoticeItemBinding extends ViewDataBinding {
    public final android.widget.ImageView reserveIcon;
    public final android.widget.ImageView image;
    public final android.widget.LinearLayout rootLayout;
    /**
     * The same object as rootLayout, not a second view. A change made through either name shows
     * through the other.
     */
    public final android.widget.LinearLayout availableLayout;
    public final android.widget.RelativeLayout reserve;
    public final android.widget.TextView liveTitle;
    public final android.widget.TextView reserveViewBg;
    public final android.widget.TextView liveTime;
    public final android.widget.TextView videoPosition;
    public final android.widget.TextView reserveText;
    public final android.widget.TextView reserveCount;

    /**
     * Boxed and never assigned in this class; a subclass sets it in setIsNight.
     */
    protected Boolean mIsNight;

    /**
     * The parameter list follows the field order except that availableLayout has no parameter of
     * its own; it is filled from rootLayout.
     */
    protected NewsLiveNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView reserveIcon, android.widget.ImageView image,
            android.widget.LinearLayout rootLayout, android.widget.RelativeLayout reserve,
            android.widget.TextView liveTitle, android.widget.TextView reserveViewBg,
            android.widget.TextView liveTime, android.widget.TextView videoPosition,
            android.widget.TextView reserveText, android.widget.TextView reserveCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reserveIcon = reserveIcon;
        this.image = image;
        this.rootLayout = rootLayout;
        // Aliases the root, so both names resolve to one view. If rootLayout is null, both fields
        // are null.
        this.availableLayout = rootLayout;
        this.reserve = reserve;
        this.liveTitle = liveTitle;
        this.reserveViewBg = reserveViewBg;
        this.liveTime = liveTime;
        this.videoPosition = videoPosition;
        this.reserveText = reserveText;
        this.reserveCount = reserveCount;
    }

    /**
     * Takes a boxed Boolean, so null is an accepted argument here.
     */
    public abstract void setIsNight(Boolean isNight);

    public static NewsLiveNoticeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_live_notice_item, root, attachToRoot);
    }
}
