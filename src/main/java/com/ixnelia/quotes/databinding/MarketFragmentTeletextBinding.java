package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_fragment_teletext, the teletext page (no first-commit Impl), under the one-letter
 * names TeletextFragment and TeletextViewHolder read: d the book's sample mask (shown with p when the user
 * can't trade), e the mask's veil, f/g the bid/ask halves behind the book, h the bottom bar (its bottom margin
 * follows the navigation bar), j the broker queue list, n the left column, o the page's main container (it
 * takes the window insets), p the "Level 2" prompt over the mask, t the demo picture.
 */
public abstract class MarketFragmentTeletextBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout d;
    @NonNull
    public final View e;
    @NonNull
    public final View f;
    @NonNull
    public final View g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final MarketFragmentTeletextLeftBinding n;
    @NonNull
    public final RelativeLayout o;
    @NonNull
    public final TextView p;
    @NonNull
    public final ImageView t;
    protected boolean mIsNight;

    protected MarketFragmentTeletextBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout d, View e,
                                            View f, View g, LinearLayout h, RecyclerView j, MarketFragmentTeletextLeftBinding n,
                                            RelativeLayout o, TextView p, ImageView t) {
        super(bindingComponent, root, localFieldCount);
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.n = n;
        this.o = o;
        this.p = p;
        this.t = t;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFragmentTeletextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_teletext, root, attachToRoot);
    }

    public static MarketFragmentTeletextBinding bind(@NonNull View view) {
        return (MarketFragmentTeletextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fragment_teletext);
    }
}
