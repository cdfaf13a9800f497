/*
 * Binds a search-history screen to one nullable Boolean night flag, switching colours and an icon
 * between day and night resources. The constructor maps the inflated views into a nine-slot array,
 * passes them to the superclass, clears their binding tags and forces a full bind. setIsNight,
 * called directly or through setVariable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the object lock and, if the night bit
 * or the invalidate-all bit is set, reads the flag once and restyles the root, the delete text and
 * the history title.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class FragmentSearchHistoryBindingImpl extends FragmentSearchHistoryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 3 to 8 are views looked up by id;
     * slots 0 to 2 are the root and the two text views that carry bound expressions, which is why
     * the constructor clears exactly those three tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.recycleview, 5);
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    public final android.widget.RelativeLayout rootLayout;

    // dirty flags of the bound expressions
    public long mDirtyFlags = -1;

    public FragmentSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots because the highest index used is 8, so the array must hold indices 0 through
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which matches
        // onFieldChange always returning false. Each cast must line up with the superclass
        // constructor's parameter order, or a view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Binding tags left on the bound views during inflation are cleared, and setRootTag then
        // tags the root so the binding can be found from the root view.
        this.rootLayout.setTag(null);
        this.tvDelete.setTag(null);
        this.tvHistoryTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show day resources (the flag is still null)
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assigning instead of OR-ing replaces the initial
                // -1, leaving only this bit set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; any other id returns false so the caller knows the
        // variable does not belong here. A value that is not a Boolean makes the cast throw
        // ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x1 marks the night flag as changed; OR keeps an invalidate-all bit that is still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change first, then a rebind is scheduled
        // rather than run inline.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // re-marks them for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int isNightViewColorTextColorDarkColorTextColorGrayA9AEBAColorGrey = 0;
        boolean isNightSafeUnbox0 = false;
        android.graphics.drawable.Drawable isNightTvDeleteAndroidDrawableSearchDeteleNightTvDeleteAndroidDrawableSearchDetele = null;
        int isNightTvHistoryTitleColorCCCColor333 = 0;

        // Mask 0x3 covers both the night-changed and invalidate-all bits, so either one reapplies
        // every themed view; with neither set nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNightSafeUnbox0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightViewColorTextColorDarkColorTextColorGrayA9AEBAColorGrey = isNightSafeUnbox0 ? getColorFromResource(tvDelete, R.color.color_666B74) : getColorFromResource(tvDelete, R.color.color_A6A9B6);
                    // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                    isNightTvHistoryTitleColorCCCColor333 = isNightSafeUnbox0 ? getColorFromResource(tvHistoryTitle, R.color.jyb_base_color_ccc) : getColorFromResource(tvHistoryTitle, R.color.jyb_base_color_333);
                    // read isNight ? @drawable/search_detele_night : @drawable/search_detele
                    isNightTvDeleteAndroidDrawableSearchDeteleNightTvDeleteAndroidDrawableSearchDetele = isNightSafeUnbox0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDelete.getContext(), R.drawable.search_detele_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDelete.getContext(), R.drawable.search_detele);


                // safeUnbox turns a null flag into false, so an unset flag gets day resources. For
                // example, null or false gives tvDelete color_A6A9B6 with search_detele and the
                // title jyb_base_color_333, while true gives color_666B74, search_detele_night and
                // jyb_base_color_ccc.
                ChangeSkinUtils.setBaseBackgroundCl(rootLayout, isNightSafeUnbox0);
                // The delete icon goes in as tvDelete's left compound drawable, beside its text.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(tvDelete, isNightTvDeleteAndroidDrawableSearchDeteleNightTvDeleteAndroidDrawableSearchDetele);
                tvDelete.setTextColor(isNightViewColorTextColorDarkColorTextColorGrayA9AEBAColorGrey);
                tvHistoryTitle.setTextColor(isNightTvHistoryTitleColorCCCColor333);
        }
    }
}
