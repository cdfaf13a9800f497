/*
 * Binds the privacy settings screen: a header text, a ToggleButton with its row, and a set of
 * RelativeLayouts, TextViews, arrow ImageViews and plain Views under a root LinearLayout. The
 * constructor takes slots 0 to 31 from the inflated tree, passes twenty views to the superclass
 * and keeps twelve more in its own fields. A single nullable Boolean, isNight, drives all of it:
 * setIsNight sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * both bits under the lock, loads the night or day drawables and root color, and then applies
 * them. It also passes the unboxed flag to ChangeSkinUtils helpers for the remaining views.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class ActivityPrivacyLayoutBindingImpl extends ActivityPrivacyLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the title bar (slot 30) and the textgexinghuashuoming TextView (slot 31) are found
        // by id; every other slot has no entry here.
        sViewsWithIds.put(R.id.top_titleview, 30);
        sViewsWithIds.put(R.id.textgexinghuashuoming, 31);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * These twelve views are restyled by executeBindings but are not superclass fields, so they
     * are held here; each name carries its slot number.
     */
    public final android.view.View mboundView13;
    public final android.widget.ImageView mboundView16;
    public final android.widget.TextView mboundView17;
    public final android.widget.ImageView mboundView20;
    public final android.view.View mboundView21;
    public final android.widget.ImageView mboundView24;
    public final android.view.View mboundView25;
    public final android.widget.ImageView mboundView28;
    public final android.view.View mboundView29;
    public final android.widget.TextView mboundView5;
    public final android.view.View mboundView9;

    public ActivityPrivacyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 slots, indices 0 to 31; the highest, 31, is the id-mapped textgexinghuashuoming view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityPrivacyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, declares no observable fields, which is why onFieldChange has
        // nothing to handle. The views follow the superclass parameter order, not slot order:
        // thirdItemArrow is slot 12, while secondItemArrow is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (com.evdevan.comm.view.TopTitleView) bindings[30]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on each restyled view once it is in the array; slots 30 and 31, which
        // executeBindings never touches, are left alone.
        this.thirdItemArrow.setTag(null);
        this.secondItemArrow.setTag(null);
        // Each own field is assigned from the array before its tag is cleared, since the clearing
        // call goes through the field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // These seven item layouts, the toggle button and the eight texts are the superclass views
        // that executeBindings restyles.
        this.thirdItemLayout.setTag(null);
        this.seventhItemLayout.setTag(null);
        this.fourthItemLayout.setTag(null);
        this.sixthItemLayout.setTag(null);
        this.fifthItemLayout.setTag(null);
        this.toggleItemLayout.setTag(null);
        this.secondItemLayout.setTag(null);
        this.toggleButton.setTag(null);
        this.thirdItemText.setTag(null);
        this.seventhItemText.setTag(null);
        this.fourthItemText.setTag(null);
        this.sixthItemText.setTag(null);
        this.fifthItemText.setTag(null);
        this.toggleItemText.setTag(null);
        this.secondItemText.setTag(null);
        this.headerText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every field assignment: it sets bit 0x2 and schedules the first pass,
        // which reads all of those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own passes executeBindings' 0x3 test, so a full recolor of every
                // view follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a setIsNight or invalidateAll call until executeBindings takes the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A wrong type throws ClassCastException; null is stored and later unboxed as false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        // Set before notifying and rebinding so the pass scheduled next sees bit 0x1; the OR keeps
        // any pending 0x2.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for isNight on this binding, then asks for a rebind.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind; only
        // setIsNight and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only bits 0x1 and 0x2 are tested below; with neither set, the method changes no view.
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setIsNight arriving during the view
        // updates leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass uses the same value, even if the field
        // changes meanwhile.
        Boolean IsNight = this.mIsNight;
        // Declared outside the first block because the helper calls in the second block also pass
        // it. Both blocks share the same 0x3 test, so whenever the second runs, this has been
        // unboxed.
        boolean safeUnboxIsNight = false;
        // The drawables are filled only in the first block and applied only in the second, which
        // runs under the same condition.
        android.graphics.drawable.Drawable secondItemArrowDrawable = null;
        // Each long name spells out the expression that fills it: the view whose context is used
        // and the night and day arrow drawables.
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView20RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView16RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = null;
        android.graphics.drawable.Drawable toggleButtonBackground = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView28RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = null;
        // A resolved color int, turned into a ColorDrawable only when it is set as the root
        // LinearLayout's background.
        int mboundView0BgColor = 0;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView24RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = null;
        android.graphics.drawable.Drawable thirdItemArrowDrawable = null;
        // Example: right after construction the flags are 0x2; with isNight null, safeUnbox gives
        // false. Every arrow then gets personal_icon_right_arrow, the toggle gets
        // personal_selector_butn_toggle and the root gets jyb_base_white. After setIsNight(true)
        // sets 0x1, the next pass picks the night resources.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so an unset flag gives the day look everywhere,
            // including the ChangeSkinUtils calls.
            safeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= safeUnboxIsNight ? 0x2aaa8L : 0x15554L;
            }
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(secondItemArrow.getContext(), IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            secondItemArrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(secondItemArrow.getContext(), safeUnboxIsNight ? R.drawable.personal_icon_right_arrow_night : R.drawable.personal_icon_right_arrow);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidxAppcompatResourcesGetDrawableMboundView20RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), safeUnboxIsNight ? R.drawable.personal_icon_right_arrow_night : R.drawable.personal_icon_right_arrow);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidxAppcompatResourcesGetDrawableMboundView16RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), safeUnboxIsNight ? R.drawable.personal_icon_right_arrow_night : R.drawable.personal_icon_right_arrow);
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight) ? @drawable/personal_selector_butnight_toggle : @drawable/personal_selector_butn_toggle
            toggleButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleButton.getContext(), safeUnboxIsNight ? R.drawable.personal_selector_butnight_toggle : R.drawable.personal_selector_butn_toggle);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView28.getContext(), IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidxAppcompatResourcesGetDrawableMboundView28RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView28.getContext(), safeUnboxIsNight ? R.drawable.personal_icon_right_arrow_night : R.drawable.personal_icon_right_arrow);
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight) ? @color/night_base_bg : @color/jyb_base_white
            mboundView0BgColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, safeUnboxIsNight ? R.color.night_base_bg : R.color.jyb_base_white);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView24.getContext(), IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidxAppcompatResourcesGetDrawableMboundView24RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView24.getContext(), safeUnboxIsNight ? R.drawable.personal_icon_right_arrow_night : R.drawable.personal_icon_right_arrow);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdItemArrow.getContext(), IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            if(safeUnboxIsNight) {
                // The same night-or-day choice as for the other arrows, written as an if/else.
                // Each drawable is loaded from the context of the view it will be set on, here
                // thirdItemArrow.
                thirdItemArrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdItemArrow.getContext(),R.drawable.personal_icon_right_arrow_night);
            } else {
                // The day branch, also taken when isNight is null. The chosen drawable goes onto
                // thirdItemArrow in the second block. That block also passes the same unboxed flag
                // to the ChangeSkinUtils helpers for the dividers, item layouts and texts;
                // mboundView5, mboundView17 and headerText each get two helper calls.
                thirdItemArrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdItemArrow.getContext(),R.drawable.personal_icon_right_arrow);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(thirdItemArrow, IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thirdItemArrow, thirdItemArrowDrawable);
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(secondItemArrow, IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondItemArrow, secondItemArrowDrawable);
            // read androidx.databinding.adapters.ViewBindingAdapter.setBackground(android.view.View, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BgColor))
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BgColor));
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(mboundView13, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.mboundView13, safeUnboxIsNight);
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView16, IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView16, androidxAppcompatResourcesGetDrawableMboundView16RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(mboundView17, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView17, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(mboundView17, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.mboundView17, safeUnboxIsNight);
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView20, IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView20, androidxAppcompatResourcesGetDrawableMboundView20RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(mboundView21, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.mboundView21, safeUnboxIsNight);
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView24, IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView24, androidxAppcompatResourcesGetDrawableMboundView24RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(mboundView25, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.mboundView25, safeUnboxIsNight);
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView28, IsNight ? @drawable/personal_icon_right_arrow_night : @drawable/personal_icon_right_arrow)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView28, androidxAppcompatResourcesGetDrawableMboundView28RIdDrawablePersonalIconRightArrowNightRIdDrawablePersonalIconRightArrow);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(mboundView29, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.mboundView29, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(mboundView5, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView5, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(mboundView5, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.mboundView5, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(mboundView9, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.mboundView9, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(thirdItemLayout, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.thirdItemLayout, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(seventhItemLayout, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.seventhItemLayout, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(fourthItemLayout, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.fourthItemLayout, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(sixthItemLayout, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.sixthItemLayout, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(fifthItemLayout, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.fifthItemLayout, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(toggleItemLayout, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.toggleItemLayout, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(secondItemLayout, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.secondItemLayout, safeUnboxIsNight);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleButton.getContext(), IsNight ? @drawable/personal_selector_butnight_toggle : @drawable/personal_selector_butn_toggle)
            // read androidx.databinding.adapters.ViewBindingAdapter.setBackground(toggleButton, toggleButtonBackground)
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toggleButton, toggleButtonBackground);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(thirdItemText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.thirdItemText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(seventhItemText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.seventhItemText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(fourthItemText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fourthItemText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(sixthItemText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.sixthItemText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(fifthItemText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fifthItemText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(toggleItemText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.toggleItemText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(secondItemText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondItemText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(headerText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.headerText, safeUnboxIsNight);
            // read com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(headerText, IsNight)
            com.evdevan.comm.utils.ChangeSkinUtils.setPanKouDividerbg(this.headerText, safeUnboxIsNight);
        }
    }
}
