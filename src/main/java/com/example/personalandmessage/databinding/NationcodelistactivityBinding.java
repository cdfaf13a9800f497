/*
 * Exposes the country code list page's views as final fields, from the search input and its icons
 * to the header, back button and status bar view. A subclass passes them once through the
 * constructor in a fixed order and stores the night flag in its setIsNight; nothing here reads or
 * changes a view.
 */
package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.LetterView;
import com.pulltorefresh.library.PullToRefreshListView;

/**
 * Binding of layout/nationcodelistactivity: the country code list with its search bar, letter
 * index and letter bubble (fields in the order of the Impl's super call).
 */
public abstract class NationcodelistactivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView bubbleText;
    @NonNull
    public final RelativeLayout searchBackground;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LetterView letterView;
    /**
     * A library list type rather than a plain ListView; code using it goes through
     * PullToRefreshListView's own API.
     */
    @NonNull
    public final PullToRefreshListView pullToRefreshList;
    @NonNull
    public final RelativeLayout backButton;
    @NonNull
    public final TextView headerText;
    /**
     * Declared as a TextView, so callers may use TextView methods on it without a cast.
     */
    @NonNull
    public final TextView statusBarView;

    /**
     * Primitive, so false until set; this class has no getter for it.
     */
    protected boolean mIsNight;

    /**
     * Same-typed parameters sit side by side (two ImageViews, two RelativeLayouts, three
     * TextViews), so swapping two of them compiles and stores the wrong view.
     */
    protected NationcodelistactivityBinding(Object bindingComponent, View root, int localFieldCount,
            TextView bubbleText, RelativeLayout searchBackground, EditText searchEdit, ImageView clearButton,
            ImageView searchIcon, LetterView letterView, PullToRefreshListView pullToRefreshList,
            RelativeLayout backButton, TextView headerText, TextView statusBarView) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleText = bubbleText;
        this.searchBackground = searchBackground;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.letterView = letterView;
        this.pullToRefreshList = pullToRefreshList;
        this.backButton = backButton;
        this.headerText = headerText;
        this.statusBarView = statusBarView;
    }

    /**
     * Abstract with no default; each subclass decides what the flag does to the page.
     */
    public abstract void setIsNight(boolean isNight);
}
