/*
 * Styles one channel item row of search results for night or day from a nullable isNight flag.
 * Five label TextViews get a text colour through ChangeSkinUtils and a label background drawable,
 * dividerView gets a divider colour, rlItemRoot a base background and tvTitle a title colour. The
 * constructor maps twelve slots from the root, passes the typed views to the superclass, keeps
 * dividerView here, clears the bound views' tags and calls invalidateAll. setIsNight raises bit
 * 0x1 of mDirtyFlags and invalidateAll raises bit 0x2. executeBindings takes and clears both bits
 * under the lock and restyles all eight views when either was set.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class FragmentSearchChannelItemBindingImpl extends FragmentSearchChannelItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 to 11 are found by id; slots 0 to 7 are the row root, tvTitle, the five labels
        // and dividerView, whose tags the constructor clears.
        sViewsWithIds.put(R.id.rl_right, 8);
        sViewsWithIds.put(R.id.tv_sub, 9);
        sViewsWithIds.put(R.id.iv_sub, 10);
        sViewsWithIds.put(R.id.ll_label, 11);
    }
    /**
     * Slot 7; executeBindings paints it with a divider colour wrapped in a ColorDrawable.
     */
    @NonNull
    public final android.view.View dividerView;
    /**
     * 0x1 means isNight changed and 0x2 means rebind everything; -1 keeps hasPendingBindings true
     * until the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflation entry point: mapBindings walks the row's root and fills twelve slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentSearchChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.dividerView = (android.view.View) bindings[7];
        this.dividerView.setTag(null);
        // Clears the tags that mapBindings read to locate the bound views.
        this.rlItemRoot.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvLabel4.setTag(null);
        this.tvLabel5.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a row is styled for day even if isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone forces every branch in executeBindings.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for the isNight id; a non-Boolean value throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and later unboxed to false. Each call requests a rebind even with the same
     * value, which restyles all eight views again.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never call for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setIsNight arriving mid-pass sets its bit again
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable tvLabel3Background = null;
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;
        android.graphics.drawable.Drawable tvLabel4Background = null;
        android.graphics.drawable.Drawable tvLabel2Background = null;
        android.graphics.drawable.Drawable tvLabel1Background = null;
        android.graphics.drawable.Drawable tvLabel5Background = null;
        int dividerColor = 0;

        // Example: setIsNight(true) gives flags 0x1, and 0x1 & 0x3 is 1, so every label resolves
        // search_pindao_labe_night and the divider takes night_base_item_divide_color.
        // setIsNight(null) unboxes to false and picks search_pindao_label and
        // base_item_divide_color.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                // record which isNight branch was taken
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNightSafeUnboxIsNight) {
                            dirtyFlags |= 0x2aa8L;
                    }
                    else {
                            dirtyFlags |= 0x1554L;
                    }
                }
            // All five labels use the same drawable pair, but each calls getDrawable with its own
            // view's context.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    tvLabel3Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel3.getContext(), R.drawable.search_pindao_labe_night);
                }
                else {
                    tvLabel3Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel3.getContext(), R.drawable.search_pindao_label);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    tvLabel4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel4.getContext(), R.drawable.search_pindao_labe_night);
                }
                else {
                    tvLabel4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel4.getContext(), R.drawable.search_pindao_label);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    tvLabel2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel2.getContext(), R.drawable.search_pindao_labe_night);
                }
                else {
                    tvLabel2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel2.getContext(), R.drawable.search_pindao_label);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    tvLabel1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel1.getContext(), R.drawable.search_pindao_labe_night);
                }
                else {
                    tvLabel1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel1.getContext(), R.drawable.search_pindao_label);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    dividerColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerView, R.color.night_base_item_divide_color);
                }
                else {
                    dividerColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerView, R.color.base_item_divide_color);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    tvLabel5Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel5.getContext(), R.drawable.search_pindao_labe_night);
                }
                else {
                    tvLabel5Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLabel5.getContext(), R.drawable.search_pindao_label);
                }
            }
        }
        // Same mask as above; without it, the null drawables and zero colour would overwrite the
        // current styling on a rebind with no change.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rlItemRoot, isNightSafeUnboxIsNight);
            // Text colour comes from ChangeSkinUtils and the background from the resolved
            // drawable, set label by label.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel1, isNightSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabel1, tvLabel1Background);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel2, isNightSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabel2, tvLabel2Background);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel3, isNightSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabel3, tvLabel3Background);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel4, isNightSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabel4, tvLabel4Background);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel5, isNightSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabel5, tvLabel5Background);
            // The colour int is wrapped in a ColorDrawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, isNightSafeUnboxIsNight);
        }
    }
}
