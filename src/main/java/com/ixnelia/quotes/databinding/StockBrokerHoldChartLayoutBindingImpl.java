/*
 * Binds a holdings chart card to two variables, an empty flag and a nullable night flag, and holds
 * an included empty-state binding at slot 21. Setters mark dirty bits and request a rebind, and
 * onChangeViewEmpty marks bit 0x1 when the included binding reports a change. executeBindings
 * clears the bits under the lock and works out visibility from the empty flag and colors and
 * drawables from the night flag. It then applies them, passes the night flag to the included
 * binding and runs that binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the included binding.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockBrokerHoldChartLayoutBindingImpl extends StockBrokerHoldChartLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-one slots. Slot 5 is the LinearLayout that holds the included
        // base_empty_text_view layout, whose binding is stored at slot 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(5, 
            new String[] {"base_empty_text_view"},
            new int[] {21},
            new int[] {com.evdevan.comm.R.layout.base_empty_text_view});
        // Views found only by id, stored at slots 22 to 30 after the tagged views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 22);
        sViewsWithIds.put(R.id.jgcgView, 23);
        sViewsWithIds.put(R.id.ll1, 24);
        sViewsWithIds.put(R.id.ll3, 25);
        sViewsWithIds.put(R.id.ll2, 26);
        sViewsWithIds.put(R.id.view, 27);
        sViewsWithIds.put(R.id.view3, 28);
        sViewsWithIds.put(R.id.view1, 29);
        sViewsWithIds.put(R.id.view2, 30);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView5;

    public StockBrokerHoldChartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 matches the IncludedLayouts size and covers the highest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public StockBrokerHoldChartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, and onFieldChange routes slot 0 to
        // onChangeViewEmpty.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixnelia.quotes.stock.view.StockCCYDView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[28]
            , (com.evdevan.comm.databinding.BaseEmptyTextViewBinding) bindings[21]
            );
        this.ivArrow.setTag(null);
        this.ivShare.setTag(null);
        this.llContent.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlLongRect.setTag(null);
        this.tvCaptionFirst.setTag(null);
        this.tvCaptionFourth.setTag(null);
        this.tvCaptionSecond.setTag(null);
        this.tvTitleHint.setTag(null);
        this.tvValueLabel.setTag(null);
        this.tvValueFirst.setTag(null);
        this.tvValueThird.setTag(null);
        this.tvValueSecond.setTag(null);
        this.tvCaptionThird.setTag(null);
        this.tvDescSecond.setTag(null);
        this.tvDescFirst.setTag(null);
        this.tvTitle.setTag(null);
        // Registers viewEmpty as a binding contained in this one. This binding then drives it
        // through executeBindingsOn at the end of each pass.
        setContainedBinding(this.viewEmpty);
        setRootTag(root);
        // After the field initializer sets every bit, this call leaves only 0x8. Both masks, 0xa
        // and 0xc, include 0x8, so the first pass sets visibility, colors and drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, and its pending bits are consumed by
        // executeBindingsOn at the end of this binding's pass.
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's pass is what
        // runs it.
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isEmpty is cast to a primitive boolean, so a null value throws NullPointerException.
        // isNight is cast to Boolean and may be null.
        if (BindingPropertyIds.isEmpty == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // Null is stored as it is. executeBindings unboxes it with safeUnbox, which yields false,
        // so a null IsNight renders the day resources.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout is bound against the same lifecycle.
        this.viewEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty(((com.evdevan.comm.databinding.BaseEmptyTextViewBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewEmpty(com.evdevan.comm.databinding.BaseEmptyTextViewBinding ViewEmpty, int fieldId) {
        // Only a change to the whole included object marks bit 0x1. Other field ids return false
        // and leave the flags unchanged.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock keeps setters on other threads from losing
            // bits, and any bit set after this point requests a further pass.
            mDirtyFlags = 0;
        }
        boolean IsEmpty = mIsEmpty;
        java.lang.Boolean IsNight = mIsNight;
        boolean IsNightUnboxed = false;
        int llContentVisibility = 0;
        int viewEmptyVisibility = 0;
        Drawable ivShareDrawable = null;
        Drawable rlLongRectBackground = null;
        int mboundView11TextColor = 0;
        int mboundView13TextColor = 0;
        int mboundView15TextColor = 0;
        int tvCaptionFirstTextColor = 0;
        int tvCaptionSecondTextColor = 0;
        int tvCaptionThirdTextColor = 0;
        int tvCaptionFourthTextColor = 0;
        int tvTitleHintTextColor = 0;
        int tvValueLabelTextColor = 0;
        int tvValueFirstTextColor = 0;
        int tvValueSecondTextColor = 0;
        int tvValueThirdTextColor = 0;
        int tvDescFirstTextColor = 0;
        int tvDescSecondTextColor = 0;
        int tvTitleTextColor = 0;

        // Runs for an IsEmpty change (0x2) or a full rebind (0x8). With IsEmpty true, llContent
        // becomes GONE and the empty view VISIBLE; with false it is the reverse, so the two are
        // always set opposite to each other.
        if ((dirtyFlags & 0xaL)  != 0) {
                if((dirtyFlags & 0xaL) != 0) {
                    if(IsEmpty) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }


                // read IsEmpty ? View.GONE : View.VISIBLE
            llContentVisibility = ((IsEmpty) ? View.GONE : View.VISIBLE);
                // read IsEmpty ? View.VISIBLE : View.GONE
            viewEmptyVisibility = ((IsEmpty) ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0xcL)  != 0) {

                // read ViewDataBinding.safeUnbox(IsNight)
            IsNightUnboxed = ViewDataBinding.safeUnbox(IsNight);
            if((dirtyFlags & 0xcL) != 0) {
                if(IsNightUnboxed) {
                        dirtyFlags |= 0x2aaaaaa82a0L;
                }
                else {
                        dirtyFlags |= 0x15555554150L;
                }
            }

            // With IsNightUnboxed true the share icon is ic_stock_track_share_night and the rect
            // background is jgcg_long_rect_bg_night. With false, or a null IsNight, the icon and
            // background are the plain resources, and each color below follows the same choice.
            ivShareDrawable = AppCompatResources.getDrawable(this.ivShare.getContext(), (IsNightUnboxed) ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
            tvValueLabelTextColor = getColorFromResource(tvValueLabel, (IsNightUnboxed) ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            tvTitleHintTextColor = getColorFromResource(tvTitleHint, (IsNightUnboxed) ? R.color.color_666B74 : R.color.jyb_base_color_999);
            tvCaptionSecondTextColor = getColorFromResource(tvCaptionSecond, (IsNightUnboxed) ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvCaptionThirdTextColor = getColorFromResource(tvCaptionThird, (IsNightUnboxed) ? R.color.color_666B74 : R.color.color_A6A9B6);
            mboundView15TextColor = getColorFromResource(mboundView15, (IsNightUnboxed) ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvCaptionFirstTextColor = getColorFromResource(tvCaptionFirst, (IsNightUnboxed) ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvValueSecondTextColor = getColorFromResource(tvValueSecond, (IsNightUnboxed) ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            mboundView11TextColor = getColorFromResource(mboundView11, (IsNightUnboxed) ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvValueThirdTextColor = getColorFromResource(tvValueThird, (IsNightUnboxed) ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvDescFirstTextColor = getColorFromResource(tvDescFirst, (IsNightUnboxed) ? R.color.color_666B74 : R.color.jyb_base_color_999);
            tvValueFirstTextColor = getColorFromResource(tvValueFirst, (IsNightUnboxed) ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            tvTitleTextColor = getColorFromResource(tvTitle, (IsNightUnboxed) ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            rlLongRectBackground = AppCompatResources.getDrawable(this.rlLongRect.getContext(), (IsNightUnboxed) ? R.drawable.jgcg_long_rect_bg_night : R.drawable.jgcg_long_rect_bg);
            tvDescSecondTextColor = getColorFromResource(tvDescSecond, (IsNightUnboxed) ? R.color.color_666B74 : R.color.jyb_base_color_999);
            tvCaptionFourthTextColor = getColorFromResource(tvCaptionFourth, (IsNightUnboxed) ? R.color.color_666B74 : R.color.color_A6A9B6);
            mboundView13TextColor = getColorFromResource(mboundView13, (IsNightUnboxed) ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
        }
        // Applied under the same mask as the lookups, so the zero colors and null drawables
        // declared above are never written to the views.
        if ((dirtyFlags & 0xcL) != 0) {
            ChangeSkinUtils.setRightArrowBA(this.ivArrow, IsNightUnboxed);
            ImageViewBindingAdapter.setImageDrawable(this.ivShare, ivShareDrawable);
            this.mboundView11.setTextColor(mboundView11TextColor);
            this.mboundView13.setTextColor(mboundView13TextColor);
            this.mboundView15.setTextColor(mboundView15TextColor);
            ViewBindingAdapter.setBackground(this.rlLongRect, rlLongRectBackground);
            this.tvCaptionFirst.setTextColor(tvCaptionFirstTextColor);
            this.tvCaptionFourth.setTextColor(tvCaptionFourthTextColor);
            this.tvCaptionSecond.setTextColor(tvCaptionSecondTextColor);
            this.tvTitleHint.setTextColor(tvTitleHintTextColor);
            this.tvValueLabel.setTextColor(tvValueLabelTextColor);
            this.tvValueFirst.setTextColor(tvValueFirstTextColor);
            this.tvValueThird.setTextColor(tvValueThirdTextColor);
            this.tvValueSecond.setTextColor(tvValueSecondTextColor);
            this.tvCaptionThird.setTextColor(tvCaptionThirdTextColor);
            this.tvDescSecond.setTextColor(tvDescSecondTextColor);
            this.tvDescFirst.setTextColor(tvDescFirstTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
            // Passes the night flag down before executeBindingsOn below, so the included layout
            // binds it in this same pass.
            this.viewEmpty.setIsNight(IsNightUnboxed);
        }
        // Independent of the color block, so a pass with only bit 0x2 set toggles visibility and
        // leaves the colors alone. The included layout is shown or hidden through its root view,
        // because viewEmpty is a binding, not a View.
        if ((dirtyFlags & 0xaL) != 0) {
            this.llContent.setVisibility(llContentVisibility);
            this.viewEmpty.getRoot().setVisibility(viewEmptyVisibility);
        }
        // Runs on every pass, even when only bit 0x1 was set. In that case 0x1 & 0xa and 0x1 & 0xc
        // are both 0, so this line is the only work done.
        executeBindingsOn(viewEmpty);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): IsEmpty
        flag 2 (0x4L): IsNight
        flag 3 (0x8L): null
    flag mapping end*/
}
