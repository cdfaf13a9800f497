/*
 * A hand-written ViewBinding for a row of four texts. bind looks up the four TextViews by id under
 * a LinearLayout root, and inflate inflates the layout, optionally adds it to the parent, then
 * binds it. setIsNight applies colours at once through ChangeSkinUtils, with no scheduled rebind
 * as in the data-binding classes above.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

/**
 * Binding of layout/item_four_textview: a table row of four texts (the 13F brief's report date,
 * holding value, stock count and net price). The first commit has no Impl for it; the brief page
 * makes it by its shrunk name `c(View)`. isNight colours the texts.
 */
public class ItemFourTextviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;

    /**
     * Kept only for getIsNight. Colours are applied when setIsNight runs and are not reapplied
     * later.
     */
    @Nullable
    private Boolean mIsNight;

    private ItemFourTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
            @NonNull TextView tvThird, @NonNull TextView tvFourth) {
        this.rootView = rootView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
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
        // null counts as day. For example, setIsNight(null) stores null but colours with false, so
        // getIsNight returns null while the texts show day colours.
        boolean night = isNight != null && isNight;
        ChangeSkinUtils.set333ToCCCColorBA(tvFirst, night);
        ChangeSkinUtils.set333ToCCCColorBA(tvSecond, night);
        ChangeSkinUtils.set333ToCCCColorBA(tvThird, night);
        ChangeSkinUtils.set333ToCCCColorBA(tvFourth, night);
    }

    @NonNull
    public static ItemFourTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand, so the returned root is
        // always the row itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_four_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFourTextviewBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout, or the cast throws. Each id is searched within
        // rootView's subtree.
        return new ItemFourTextviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_first),
                rootView.findViewById(R.id.tv_second), rootView.findViewById(R.id.tv_third), rootView.findViewById(R.id.tv_fourth));
    }

    /** bind under its shrunk name. */
    @NonNull
    public static ItemFourTextviewBinding c(@NonNull View rootView) {
        // Returns a new binding on each call, the same as bind.
        return bind(rootView);
    }
}
