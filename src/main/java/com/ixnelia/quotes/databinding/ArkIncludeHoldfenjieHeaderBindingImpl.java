/*
 * Binds a header row to two flags. isEnglish picks the right-hand block's width and the detail
 * text's end margin from language-specific dimension resources, and isNight switches four text
 * colours through ChangeSkinUtils. The bits are 0x1 for isNight, 0x2 for isEnglish and 0x4 for a
 * full rebind. executeBindings applies the size pair when mask 0x6 matches and the colours when
 * mask 0x5 matches, so changing one flag leaves the other flag's views untouched.
 */
package com.ixnelia.quotes.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkIncludeHoldfenjieHeaderBindingImpl extends ArkIncludeHoldfenjieHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are registered, so all six slots come from views located by their
        // binding tags.
        sViewsWithIds = null;
    }
    // runtime flags
    public long mDirtyFlags = -1L;

    public ArkIncludeHoldfenjieHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ArkIncludeHoldfenjieHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout is slot 0 and is passed to the base class like the other five
        // views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.llRight.setTag(null);
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvDetail.setTag(null);
        this.tvTitleZhanbi.setTag(null);
        this.tvTitleShizhi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks, so a full rebind updates sizes and colours
                // together.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setIsEnglish(Boolean isEnglish) {
        // A null value unboxes to false, which selects the non-English dimensions.
        this.mIsEnglish = isEnglish;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isNight = mIsNight;
        Boolean isEnglish = mIsEnglish;
        boolean night;
        // night is only unboxed when mask 0x5 matches. Otherwise the false default goes unused,
        // because the colour block tests the same mask.
        if ((dirtyFlags & 0x5L) != 0L) {
            night = ViewDataBinding.safeUnbox(isNight);
        } else {
            night = false;
        }
        // For example, setIsEnglish(true) alone leaves flags 0x2. That matches 0x6, so the English
        // width and margin are applied, but not 0x5, so the text colours stay as they were.
        long isEnglishDirty = dirtyFlags & 0x6L;
        float detailMarginEnd;
        float rightWidth;
        if (isEnglishDirty != 0L) {
            boolean english = ViewDataBinding.safeUnbox(isEnglish);
            if (isEnglishDirty != 0L) {
                // records which branch of each conditional expression was taken
                dirtyFlags |= english ? 80L : 40L;
            }
            // getDimension returns the resource value in pixels, as a float already scaled for the
            // display.
            detailMarginEnd = tvDetail.getResources()
                    .getDimension(english ? R.dimen.ark_fenjie_detal_marginright_en
                    : R.dimen.ark_fenjie_detal_marginright);
            View rightPart = this.llRight;
            Resources resources;
            int rightWidthRes;
            if (english) {
                resources = rightPart.getResources();
                rightWidthRes = R.dimen.ark_fenjie_detal_right_width_en;
            } else {
                resources = rightPart.getResources();
                rightWidthRes = R.dimen.ark_fenjie_detal_right_width;
            }
            // Both branches use the same Resources object, and only the dimension id differs.
            rightWidth = resources.getDimension(rightWidthRes);
        } else {
            // These zeros are never applied, because the size block tests the same 0x6 mask.
            detailMarginEnd = 0.0F;
            rightWidth = 0.0F;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            BindingUtils.setViewWidth(this.llRight, rightWidth);
            BindingUtils.setMarginEnd(this.tvDetail, detailMarginEnd);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvName, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvDetail, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitleZhanbi, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitleShizhi, night);
        }
    }
}
