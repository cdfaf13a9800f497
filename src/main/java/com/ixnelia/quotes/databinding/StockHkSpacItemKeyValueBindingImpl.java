/*
 * Binds a night flag and an English flag to a key and value item layout. The night flag picks one
 * of two drawables for the expand background image and passes the flag to color helpers for the
 * divider and the key text. The English flag picks one text size shared by the key and value
 * texts. The dirty bits work the same way: 0x1 for night, 0x2 for English and 0x4 for everything.
 * Setters set a bit and request a rebind, and executeBindings applies only the groups whose bits
 * are set.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockHkSpacItemKeyValueBindingImpl extends StockHkSpacItemKeyValueBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are views reached only by id. Slots 1 to 4 are the views with binding
        // expressions.
        sViewsWithIds.put(R.id.rl_text_content, 5);
        sViewsWithIds.put(R.id.rl_list, 6);
        sViewsWithIds.put(R.id.ll_tv_list_container, 7);
        sViewsWithIds.put(R.id.ib_expand_icon, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View divider;

    public StockHkSpacItemKeyValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four bound views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public StockHkSpacItemKeyValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivExpandBackground.setTag(null);
        // rootLayout and divider are declared in this class rather than the parent, so they are
        // read from slots 0 and 4 after the super call.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.tvKey.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x5 and 0x6, so the first pass sets the background,
                // the colors and the sizes.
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
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((Boolean) variable);
        }
        else {
            // An unknown id changes nothing and reports false. A non-Boolean value fails at the
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The night bit alone makes the next pass reload the background drawable and redo the
            // colors, but not the sizes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsEnglish(@Nullable Boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            // The English bit alone makes the next pass redo only the shared text size.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a bit set during the pass
            // triggers a new pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        Drawable expandBackgroundDrawable = null;
        boolean isNightUnboxed = false;
        java.lang.Boolean isEnglish = mIsEnglish;
        boolean isEnglishUnboxed = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextview14SpIntegerHkSpacTextview12SpDefaultInt = 0;

        // Example: after only setIsEnglish, dirtyFlags is 0x2, and 0x2 & 0x5 is zero. No drawable
        // is loaded, and the null expandBackgroundDrawable is never applied because the later
        // block uses the same mask.
        if ((dirtyFlags & 0x5L) != 0) {

            isNightUnboxed = ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(isNightUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The drawable is loaded with the image view's own context. A null night flag
                // unboxes to false and gives the drawable without the night suffix.
                expandBackgroundDrawable = AppCompatResources.getDrawable(ivExpandBackground.getContext(), isNightUnboxed ? R.drawable.textview_expand_bg_night : R.drawable.textview_expand_bg);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            isEnglishUnboxed = ViewDataBinding.safeUnbox(isEnglish);
            if((dirtyFlags & 0x6L) != 0) {
                if(isEnglishUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // English gives 13, and false or null gives 14. The same value is used for both
                // the key and the value text.
                androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextview14SpIntegerHkSpacTextview12SpDefaultInt = ((androidx.databinding.ViewDataBinding.safeUnbox(isEnglish)) ? (13) : (14));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background is set on the ImageView itself and replaces any background from the
            // layout.
            ViewBindingAdapter.setBackground(this.ivExpandBackground, expandBackgroundDrawable);
            ChangeSkinUtils.setDividerColor(this.divider, isNightUnboxed);
            // tvValue gets no color here, only a size.
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvKey, isNightUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtils.setTextViewSize(this.tvKey, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextview14SpIntegerHkSpacTextview12SpDefaultInt);
            BindingUtils.setTextViewSize(this.tvValue, androidxDatabindingViewDataBindingSafeUnboxIsEnglishDimenHkSpacTextview14SpIntegerHkSpacTextview12SpDefaultInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
