package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_popwind_searchcode (written from its Impl): the trade pages' stock
 * search pop-up: the dimmed area below (bgView), the search bar (searchBar) with its box, clear
 * icon and cancel (titleView), the history's title (historyTextView) and clear (subtitleView), the
 * list and the empty text.
 */
public abstract class TradeorderPopwindSearchcodeBinding extends ViewDataBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ListView listView;
    @NonNull
    public final ImageView clearImageView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final TextView historyTextView;
    @NonNull
    public final TextView emptyTextView;

    @Nullable
    protected Boolean mIsNight;

    protected TradeorderPopwindSearchcodeBinding(Object bindingComponent, View root, int localFieldCount,
            View bgView, TextView titleView, TextView subtitleView, EditText searchEditText, ListView listView,
            ImageView clearImageView, RelativeLayout rootLayout, LinearLayout searchBar, TextView historyTextView,
            TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);
        this.bgView = bgView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.searchEditText = searchEditText;
        this.listView = listView;
        this.clearImageView = clearImageView;
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.historyTextView = historyTextView;
        this.emptyTextView = emptyTextView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
