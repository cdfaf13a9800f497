/*
 * Recolors a layout's views for a day or night scheme held in a nullable Boolean flag. The
 * constructor pulls the views out of the inflated layout into a slot array, hands most of them to
 * the base binding and marks everything dirty. setIsNight or setVariable stores the flag, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * later takes and clears the bits under the object's lock. If either bit was set, it resolves two
 * colors and applies them, together with the flag, to five views, with a null flag read as false.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

/**
 * Fields used here but not declared, such as isNight and the tvFilter text views, are inherited
 * from the base binding.
 */
public class BtradeCommBstRecordActivityBindingImpl extends BtradeCommBstRecordActivityBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. The six views listed are only
        // located and are never recolored by this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_bar, 5);
        sViewsWithIds.put(R.id.cl_filter_layout, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.srl_refresh, 8);
        sViewsWithIds.put(R.id.itemList, 9);
        sViewsWithIds.put(R.id.emptyView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View divider;

    public BtradeCommBstRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length, one more than the highest slot, 10. A view added beyond
        // that slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange has nothing
        // to handle. Each slot cast must match the layout's view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.fennoto.module.tradebase.view.MultipleAccountBarView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view is in its slot, so the mapping tags don't stay on the
        // views.
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.tvFilterBusiness.setTag(null);
        this.tvFilterDate.setTag(null);
        this.tvFilterMore.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Sets only bit 0x2, so the first executeBindings applies the day colors even if
        // setIsNight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The field starts as all ones, and this resets
                // it to the single invalidate bit.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted. Any other id returns false and changes nothing, and a
        // value that isn't a Boolean makes the cast throw.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new value. Several calls before that pass collapse into one bind with the last value.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the isNight property hear of the change before the rebind runs.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared together under the lock. A setIsNight that lands mid-pass
        // therefore sets bit 0x1 again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both colors and the text views use the same value.
        java.lang.Boolean isNight = this.isNight;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorWhiteViewAndroidColorF9f9f9 = 0;
        // Stays false when isNight is null, so a null flag gives the day colors.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight_1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightRootLayoutAndroidColorNightBaseBgRootLayoutAndroidColorSkinBaseBg = 0;

        // Mask 0x3 covers both the flag bit and the invalidate bit. After construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the colors are resolved.
        if ((dirtyFlags & 0x3L) != 0) {


                if (isNight != null) {
                    // read isNight.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsNight_1 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Night marks 0x28 (0x8 | 0x20) and day marks 0x14 (0x4 | 0x10), one pair of bits
                // per branch, in the local copy only.
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight_1) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? @color/night_base_item_divide_color : @color/color_F9F9F9
                androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorWhiteViewAndroidColorF9f9f9 = androidxDatabindingViewDataBindingSafeUnboxIsNight_1 ? getColorFromResource(this.divider, R.color.night_base_item_divide_color) : getColorFromResource(this.divider, R.color.color_F9F9F9);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? @color/night_base_bg : @color/skin_base_bg
                androidxDatabindingViewDataBindingSafeUnboxIsNightRootLayoutAndroidColorNightBaseBgRootLayoutAndroidColorSkinBaseBg = androidxDatabindingViewDataBindingSafeUnboxIsNight_1 ? getColorFromResource(this.rootLayout, R.color.night_base_bg) : getColorFromResource(this.rootLayout, R.color.skin_base_bg);
        }
        // Same mask as the resolve step, so views are only written with colors computed in this
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Colors become drawables to serve as backgrounds. The root's color was resolved
            // through the root view and the divider's through the divider.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsNightRootLayoutAndroidColorNightBaseBgRootLayoutAndroidColorSkinBaseBg));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorWhiteViewAndroidColorF9f9f9));
            // The three filter text views are passed the unboxed flag itself, not a color resolved
            // here.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvFilterBusiness, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvFilterDate, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvFilterMore, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
        higher flags: branch taken on safeUnbox(isNight)
      flag mapping end*/
}
