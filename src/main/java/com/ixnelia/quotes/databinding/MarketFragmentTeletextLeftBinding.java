package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_fragment_teletext_left, the teletext page's left column. The first
 * commit has no Impl for it; TeletextLeftReportViewHolder finds the column's texts itself and
 * reads only the spacer R_2 (its height follows the book's depth) and sets isNight.
 */
public class MarketFragmentTeletextLeftBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View R_2;

    @Nullable
    private Boolean mIsNight;

    private MarketFragmentTeletextLeftBinding(@NonNull LinearLayout rootView, @NonNull View R_2) {
        this.rootView = rootView;
        this.R_2 = R_2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public void setIsNight(@Nullable Boolean isNight) {
        mIsNight = isNight;
    }

    @NonNull
    public static MarketFragmentTeletextLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_fragment_teletext_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketFragmentTeletextLeftBinding bind(@NonNull View rootView) {
        return new MarketFragmentTeletextLeftBinding((LinearLayout) rootView, rootView.findViewById(R.id.R_2));
    }
}
