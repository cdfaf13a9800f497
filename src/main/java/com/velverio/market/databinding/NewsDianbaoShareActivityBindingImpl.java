/*
 * Binds an activity layout with a RelativeLayout root, a ScrollView holding an included share
 * layout, and views found by id, among them a TopTitleView and a ViewPager. The included
 * NewsTelegraphShareLayoutBinding is registered as a contained binding and driven from here:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. Its
 * property changes arrive through onFieldChange as local field 0 and set dirty bit 0x1. isNight is
 * only stored and changes no view in this class.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.databinding.NewsTelegraphShareLayoutBinding;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class NewsDianbaoShareActivityBindingImpl extends NewsDianbaoShareActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include sits inside slot 1, the ScrollView, and its binding fills slot
        // 2 from the layout in com.evdevan.comm.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"news_telegraph_share_layout"},
            new int[] {2},
            new int[] { com.evdevan.comm.R.layout.news_telegraph_share_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 3);
        sViewsWithIds.put(R.id.ll_bq_layer, 4);
        sViewsWithIds.put(R.id.live_icon_viewpager, 5);
        sViewsWithIds.put(R.id.menu_dot, 6);
    }
    // views
    @NonNull
    public final ScrollView mboundView1;

    public NewsDianbaoShareActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NewsDianbaoShareActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the included
        // share binding.
        super(bindingComponent, root, 1
            , (ViewPager) bindings[5]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (NewsTelegraphShareLayoutBinding) bindings[2]
            , (TopTitleView) bindings[3]
            );
        this.mainLayout.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding rather than running on their own.
        setContainedBinding(this.shareContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too makes a full rebind refresh the included layout, not only
        // this one.
        shareContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since this binding is the one that
        // runs it.
        if (shareContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingPropertyIds.isNight == variableId) {
                // The value is cast to Boolean and then unboxed into setIsNight's primitive
                // parameter, so passing null throws a NullPointerException.
                setIsNight((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shareContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTelegraphLayout((NewsTelegraphShareLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTelegraphLayout(NewsTelegraphShareLayoutBinding TelegraphLayout, int fieldId) {
        // Only the telegraphLayout property marks this binding dirty; any other field id returns
        // false, and no rebind is requested for it.
        if (fieldId == BindingPropertyIds.telegraphLayout) {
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
            mDirtyFlags = 0;
        }
        // The child's bindings run after this binding's flags are cleared, within the same pass.
        executeBindingsOn(shareContent);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
