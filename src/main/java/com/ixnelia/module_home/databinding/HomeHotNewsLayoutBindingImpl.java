/*
 * Binds a hot-news header layout: the constructor resolves seven slots, and each binding pass
 * restyles four views from the isNight flag. The root background and two text colours are set
 * through ChangeSkinUtils helpers. The more icon gets a day or night drawable loaded with
 * AppCompatResources. setIsNight sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings
 * applies all four updates together when either bit is set.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

import unnamed.LayoutOffsets;

public class HomeHotNewsLayoutBindingImpl extends HomeHotNewsLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 are found by id; slots 0 to 3 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceview, 4);
        sViewsWithIds.put(R.id.rl_title_container, 5);
        sViewsWithIds.put(R.id.ll_more, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public HomeHotNewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 must exceed the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomeHotNewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local objects, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the four tagged views, including the root.
        this.moreIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which the 0x3 mask in
                // executeBindings also covers.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (LayoutOffsets.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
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
        // Observers are notified before the rebind is scheduled.
        notifyPropertyChanged(LayoutOffsets.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes made during the pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // Holds the resolved drawable; it stays null when neither bit is set, and is then never
        // applied.
        android.graphics.drawable.Drawable moreIconDrawableJavaLangObjectAndroidGraphicsDrawableDrawableAndroidxAppcompatContentResResourcesGetDrawableMoreIconContextIsNightR_drawable_home_more_night_iconR_drawable_home_more_day_icon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        android.content.Context moreIconContext = null;
        int moreIconIsNightR_drawable_home_more_night_iconR_drawable_home_more_day_icon = 0;

        // Example: invalidateAll gives flags 0x2, and 0x2 & 0x3 is nonzero, so a null mIsNight
        // unboxes to false and the day icon is chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // The branch bits 0x8 for night and 0x4 for day are ORed into the local copy only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isNight ? R.drawable.home_more_night_icon : R.drawable.home_more_day_icon
                moreIconIsNightR_drawable_home_more_night_iconR_drawable_home_more_day_icon = ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (R.drawable.home_more_night_icon) : (R.drawable.home_more_day_icon));


                // read moreIcon.getContext()
                moreIconContext = moreIcon.getContext();


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(moreIconContext, moreIconIsNightR_drawable_home_more_night_iconR_drawable_home_more_day_icon)
                moreIconDrawableJavaLangObjectAndroidGraphicsDrawableDrawableAndroidxAppcompatContentResResourcesGetDrawableMoreIconContextIsNightR_drawable_home_more_night_iconR_drawable_home_more_day_icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(moreIconContext, moreIconIsNightR_drawable_home_more_night_iconR_drawable_home_more_day_icon);
        }
        // All four calls share one mask, so an isNight change or a full invalidate reapplies the
        // icon, the background and both text colours together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the drawable resolved above against the icon's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.moreIcon, moreIconDrawableJavaLangObjectAndroidGraphicsDrawableDrawableAndroidxAppcompatContentResResourcesGetDrawableMoreIconContextIsNightR_drawable_home_more_night_iconR_drawable_home_more_day_icon);
            // The same unboxed flag drives the background and both text colours.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.secondaryText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.titleView, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
