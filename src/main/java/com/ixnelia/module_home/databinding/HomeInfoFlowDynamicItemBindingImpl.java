/*
 * Binds an info-flow item that embeds a header and a footer layout: the constructor resolves 18
 * slots, two of which are those included bindings. Each pass restyles the item container and the
 * message text from isNight through ChangeSkinUtils, then runs the header and footer bindings.
 * Four dirty bits are used: 0x1 for a footer change, 0x2 for a header change, 0x4 for isNight and
 * 0x8 for a full rebind. invalidateAll, hasPendingBindings and setLifecycleOwner each cover both
 * nested bindings.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

import unnamed.LayoutOffsets;

public class HomeInfoFlowDynamicItemBindingImpl extends HomeInfoFlowDynamicItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots; both includes sit inside the view at slot 1, with the header binding stored at
        // slot 3 and the footer at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"home_info_flow_header", "home_info_flow_footer"},
            new int[] {3, 4},
            new int[] {R.layout.home_info_flow_header, R.layout.home_info_flow_footer});
        // Slots 0 to 4 come from binding tags or includes, so the id-mapped views are slots 5 to
        // 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_divier, 5);
        sViewsWithIds.put(R.id.view_center, 6);
        sViewsWithIds.put(R.id.tv_message_title, 7);
        sViewsWithIds.put(R.id.ll_image_list, 8);
        sViewsWithIds.put(R.id.rl_iv_01, 9);
        sViewsWithIds.put(R.id.iv_img1, 10);
        sViewsWithIds.put(R.id.rl_iv_02, 11);
        sViewsWithIds.put(R.id.iv_img2, 12);
        sViewsWithIds.put(R.id.rl_iv_03, 13);
        sViewsWithIds.put(R.id.iv_img3, 14);
        sViewsWithIds.put(R.id.ll_big_img, 15);
        sViewsWithIds.put(R.id.rl_iv_big, 16);
        sViewsWithIds.put(R.id.iv_big_img, 17);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public HomeInfoFlowDynamicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must match the IncludedLayouts size and exceed the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public HomeInfoFlowDynamicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local objects: footer at local id 0 and header at local
        // id 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixnelia.module_home.databinding.HomeInfoFlowFooterBinding) bindings[4]
            , (com.ixnelia.module_home.databinding.HomeInfoFlowHeaderBinding) bindings[3]
            , (android.view.View) bindings[5]
            , (com.ixnelia.home.view.TopCropImageView) bindings[17]
            , (com.ixnelia.home.view.TopCropImageView) bindings[10]
            , (com.ixnelia.home.view.TopCropImageView) bindings[12]
            , (com.ixnelia.home.view.TopCropImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.view.text.view.TagTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.itemContainer.setTag(null);
        // Links both included bindings to this binding as their container.
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.headerLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, dropping any pending 0x1, 0x2 or 0x4; the
                // nested bindings are invalidated on their own below.
                mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either nested binding having pending work makes this one report pending.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // isNight uses bit 0x4 here because bits 0x1 and 0x2 belong to the nested bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutOffsets.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the footer and 1 is the header; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterLayout((com.ixnelia.module_home.databinding.HomeInfoFlowFooterBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.ixnelia.module_home.databinding.HomeInfoFlowHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFooterLayout(com.ixnelia.module_home.databinding.HomeInfoFlowFooterBinding FooterLayout, int fieldId) {
        // Only a change reported with _all sets bit 0x1; other field ids leave the flags
        // unchanged.
        if (fieldId == LayoutOffsets._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderLayout(com.ixnelia.module_home.databinding.HomeInfoFlowHeaderBinding HeaderLayout, int fieldId) {
        // Same rule as for the footer, but the change is recorded in bit 0x2.
        if (fieldId == LayoutOffsets._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // The mask 0xc is isNight (0x4) or full rebind (0x8); for example flags 0x2, a header
        // change, give 0x2 & 0xc = 0, so the skin calls are skipped while the nested passes below
        // still run.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null mIsNight reaches both helpers as false.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemContainer, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.messageText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
        // The nested bindings are run after this binding's own views on every pass, whatever the
        // flags are.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FooterLayout
        flag 1 (0x2L): HeaderLayout
        flag 2 (0x4L): isNight
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same lifecycle owner as this one.
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }
}
