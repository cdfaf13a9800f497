/*
 * Gives typed access to the views of one industry research list row, plus a nullable night-mode
 * flag. The static inflate and bind methods return a concrete subclass through DataBindingUtil.
 * The subclass passes the row's views to the protected constructor, which keeps them in final
 * fields, and it implements setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/industry_research_item: one report of the industry research lists: cover, title and type label.
 */
public abstract class IndustryResearchItemBinding extends ViewDataBinding {

    @NonNull
    public final com.ixnelia.quotes.quotes.view.RoundImageView coverImage;
    @NonNull
    public final android.widget.RelativeLayout itemLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Two label views of the same custom rounded-background type, kept as separate fields so each
     * can be filled or hidden on its own.
     */
    @NonNull
    public final com.ixnelia.quotes.quotes.view.BackgroundRoundTextView labelText;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.BackgroundRoundTextView labelText2;

    /**
     * Three-state flag (true, false, null). It is null until a subclass stores a value, because
     * this class never writes it.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Stores the row's views in declaration order. localFieldCount sizes ViewDataBinding's table
     * of observed local fields.
     */
    protected IndustryResearchItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.quotes.view.RoundImageView coverImage, android.widget.RelativeLayout itemLayout, android.widget.TextView titleText, com.ixnelia.quotes.quotes.view.BackgroundRoundTextView labelText, com.ixnelia.quotes.quotes.view.BackgroundRoundTextView labelText2) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.labelText = labelText;
        this.labelText2 = labelText2;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * May return null. Unboxing that into a boolean throws NullPointerException.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * For a list row, passing the parent RecyclerView with attachToRoot false lets the row's
     * layout params come from that parent while RecyclerView adds the view itself.
     */
    @NonNull
    public static IndustryResearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_item, root, attachToRoot);
    }

    @NonNull
    public static IndustryResearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row's root layout_ attributes are not turned into layout params
        // until the view is added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.industry_research_item, null, false);
    }

    /**
     * Only valid for a view inflated from industry_research_item; the default component is null
     * unless one was set through DataBindingUtil.
     */
    public static IndustryResearchItemBinding bind(@NonNull View view) {
        return (IndustryResearchItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.industry_research_item);
    }
}
