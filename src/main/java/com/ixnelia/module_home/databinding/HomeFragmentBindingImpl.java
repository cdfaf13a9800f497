/*
 * Binds the home fragment's layout: the constructor resolves 19 slots, including an included top
 * layout held as homeContent and a view stub wrapped as firstLoginStub. The layout has no
 * expressions of its own, so every binding pass only clears the flags and runs the nested
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to homeContent as
 * well. Bit 0x1 records a change reported by homeContent and 0x4 a full rebind.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

import unnamed.BindingPropertyIds;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 19 slots; the include sits inside the view at slot 2, the AppBarLayout,
        // and its binding is stored at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"home_fragment_top_layout"},
            new int[] {4},
            new int[] {R.layout.home_fragment_top_layout});
        // Slots 0 to 2 come from binding tags and slot 4 from the include, so the id-mapped slots
        // are 3 and 5 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_title_layout, 3);
        sViewsWithIds.put(R.id.detail_topbar, 5);
        sViewsWithIds.put(R.id.tv_status_bar, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.tab_viewpager, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.rl_float_ad, 11);
        sViewsWithIds.put(R.id.img_margin, 12);
        sViewsWithIds.put(R.id.img_floatad_close, 13);
        sViewsWithIds.put(R.id.home_feedback, 14);
        sViewsWithIds.put(R.id.rltradegpt, 15);
        sViewsWithIds.put(R.id.viewstub_frist_login, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.tradeseekBut, 18);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must equal the IncludedLayouts size and exceed the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; slot 16 is wrapped
        // in a ViewStubProxy because its layout is only inflated later.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[3]
            , (com.ixnelia.module_home.databinding.HomeFragmentTopLayoutBinding) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[9]
            , (com.velverio.market.view.window.AppAiSeekButtom) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            );
        this.appBarLayout.setTag(null);
        this.mainConstraintLayout.setTag(null);
        // Registers homeContent so that its changes reach onFieldChange with local id 0.
        setContainedBinding(this.homeContent);
        // Slot 1 is a tagged view that only this class keeps, so it is assigned here rather than
        // passed to the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Lets a binding created when the stub inflates be linked to this one, which is what
        // firstLoginStub.getBinding later returns.
        this.firstLoginStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's full-rebind bit. 0x1 is kept for changes in homeContent.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind reaches the whole tree.
        homeContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in homeContent counts as pending here even when this binding's own flags
        // are zero.
        if (homeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.ixnelia.module_home.databinding.HomeFragmentTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopLayout(com.ixnelia.module_home.databinding.HomeFragmentTopLayoutBinding TopLayout, int fieldId) {
        // Only a change reported with the _all id sets bit 0x1 and returns true; any other field
        // id returns false.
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
        synchronized(this) {
            // The flags are cleared without being read, since no view in this binding depends on
            // them.
            mDirtyFlags = 0;
        }
        executeBindingsOn(homeContent);
        // getBinding is null until the stub has been inflated, so before that only homeContent is
        // bound.
        if (firstLoginStub.getBinding() != null) {
            executeBindingsOn(firstLoginStub.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeContent
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        homeContent.setLifecycleOwner(lifecycleOwner);
    }
}
