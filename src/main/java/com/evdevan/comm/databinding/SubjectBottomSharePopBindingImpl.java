/*
 * Finds the sixteen views of subject_bottom_share_pop by id and runs the dirty-flag cycle of a
 * binding with no variables or expressions. The constructor asks mapBindings for seventeen slots,
 * casts slots 1 to 16 for the base class, stores this binding on the root and calls invalidateAll.
 * The root in slot 0 has no field of its own and is reached through getRoot(). executeBindings
 * only clears the flags under the lock, so hasPendingBindings is true from creation until the
 * first pass.
 */
package com.evdevan.comm.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.R;

/**
 * Binds subject_bottom_share_pop: finds its views (root and tagged views by tag, the others by id, included
 * layouts through their own bindings).
 */
public class SubjectBottomSharePopBindingImpl extends SubjectBottomSharePopBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor; slot 0 is kept for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_wechat, 1);
        sViewsWithIds.put(R.id.wechat, 2);
        sViewsWithIds.put(R.id.ll_fridend_group, 3);
        sViewsWithIds.put(R.id.fridend_group, 4);
        sViewsWithIds.put(R.id.ll_qq, 5);
        sViewsWithIds.put(R.id.qq, 6);
        sViewsWithIds.put(R.id.ll_sina_weibo, 7);
        sViewsWithIds.put(R.id.sina_weibo, 8);
        sViewsWithIds.put(R.id.ll_two, 9);
        sViewsWithIds.put(R.id.ll_more, 10);
        sViewsWithIds.put(R.id.more, 11);
        sViewsWithIds.put(R.id.ll_tdjp, 12);
        sViewsWithIds.put(R.id.tdjp, 13);
        sViewsWithIds.put(R.id.ll_tradering, 14);
        sViewsWithIds.put(R.id.tradering, 15);
        sViewsWithIds.put(R.id.cancel, 16);
    }

    public SubjectBottomSharePopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the root slot plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SubjectBottomSharePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts start at slot 1; each is checked at run time and throws ClassCastException if the
        // view at that id is of another class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the rebind-all bit replaces any earlier bits.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable belongs to this layout, so every id is refused with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a flag set after this waits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag: 0x1 isNight, 0x2 rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
