/*
 * Binds the A50 market screen header to a nullable night flag and a host activity. setIsNight
 * marks bit 0x1, setActivity marks bit 0x2 and invalidateAll sets bit 0x4, and each requests a
 * rebind. executeBindings resolves day or night colours and a sort icon for the header, root,
 * change bar, divider and three title texts. On a full invalidation it also attaches one click
 * listener to the sort title. A click on it calls back into onItemClick, which forwards to
 * whichever activity is set at that moment.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class MarketA50ActivityBindingImpl extends MarketA50ActivityBinding implements BindingPositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids without expressions fill slots 7 to 11 of the 12-slot array; lower slots are the
        // layout's tagged views.
        sViewsWithIds.put(R.id.top_titleview, 7);
        sViewsWithIds.put(R.id.rl_icon, 8);
        sViewsWithIds.put(R.id.ll_zdf, 9);
        sViewsWithIds.put(R.id.emptyFrameView, 10);
        sViewsWithIds.put(R.id.change_recycler_view, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.widget.LinearLayout layoutChange;
    @NonNull
    public final android.view.View divider;
    /**
     * Built once in the constructor with this binding as callback and position argument 1, and
     * reused on every rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 isNight changed, 0x2 host changed, 0x4 full invalidation; the initial all-ones
     * value keeps hasPendingBindings true until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public MarketA50ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MarketA50ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.headerLayout.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutChange = (android.widget.LinearLayout) bindings[2];
        this.layoutChange.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.firstTitleText.setTag(null);
        this.secondTitleText.setTag(null);
        this.sortTitleText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll because the rebind that call schedules attaches this
        // listener to the sort title.
        mClickListener = new BindingPositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Unlike a primitive flag, a null here is stored as is and treated as day mode in
            // executeBindings.
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.host == variableId) {
            // The host id maps to the activity; a value of any other type throws
            // ClassCastException.
            setActivity((com.ixnelia.quotes.quotes.activity.MarketA50Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketA50Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No check in executeBindings tests 0x2, so changing the activity restyles nothing.
            // onItemClick reads mActivity at click time, so a new activity still takes effect on
            // the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.host);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = this.mIsNight;
        android.graphics.drawable.Drawable dataBaseGrayDrawable1 = null;
        int headerBackgroundColor = 0;
        int sortTitleTextColor = 0;
        int firstTitleTextColor = 0;
        int secondTitleTextColor = 0;
        int dividerColor = 0;
        int rootBackgroundColor = 0;
        int changeBackgroundColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into false, so an unset flag selects the day resources.
                // Example: mIsNight null gives false, and the header gets jyb_base_white.
                boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);

                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x55550L;
                }
                else {
                        dirtyFlags |= 0x2AAA8L;
                }
                dataBaseGrayDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sortTitleText.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
                // The header, root and change bar share one choice, color_night_bg at night and
                // jyb_base_white by day, so they stay visually continuous.
                headerBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.headerLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                // The three title texts use the same pair, color_666B74 at night and color_A6A9B6
                // by day.
                sortTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.sortTitleText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                firstTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.firstTitleText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                secondTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.secondTitleText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                dividerColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.divider, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                rootBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.layoutRoot, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                changeBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.layoutChange, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        // Runs under the same 0x5 mask as the block above, so every colour passed here was just
        // resolved rather than left at its zero default.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(headerBackgroundColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutChange, androidx.databinding.adapters.Converters.convertColorToDrawable(changeBackgroundColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
                this.firstTitleText.setTextColor(firstTitleTextColor);
                this.secondTitleText.setTextColor(secondTitleTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.sortTitleText, dataBaseGrayDrawable1);
                this.sortTitleText.setTextColor(sortTitleTextColor);
        }
        // Only a full invalidation (bit 0x4) attaches the listener. An isNight or activity change
        // leaves the existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sortTitleText.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
            // Copied to a local once so the null check and the call see the same reference.
            com.ixnelia.quotes.quotes.activity.MarketA50Activity activity = this.mActivity;
            if (activity != null) {
                // Always passes 1 and ignores the position and view arguments.
                activity.clickTitleSort(1);
            }
    }
}
