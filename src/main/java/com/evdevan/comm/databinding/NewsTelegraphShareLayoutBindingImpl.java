/*
 * Finds the sixteen views of news_telegraph_share_layout and runs the dirty-flag cycle of a
 * binding with no variables or expressions. The constructor asks mapBindings for a sixteen-slot
 * array, with the root in slot 0 and ids in slots 1 to 15. It casts each slot to its view type for
 * the base class, clears the root's tag, stores this binding on the root and calls invalidateAll.
 * executeBindings only swaps the flags to zero under the lock, so hasPendingBindings is true from
 * creation until the first pass and again after each invalidateAll.
 */
package com.evdevan.comm.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.R;

/**
 * Binds news_telegraph_share_layout: finds its views (root and tagged views by tag, the others by id, included
 * layouts through their own bindings).
 */
public class NewsTelegraphShareLayoutBindingImpl extends NewsTelegraphShareLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor; a wrong number hands
        // a view to the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.rl_text_layer, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rltaiducontent, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_content2, 6);
        sViewsWithIds.put(R.id.ll_shard_layout, 7);
        sViewsWithIds.put(R.id.rl_share_layer, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_week, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.iv_big_view, 13);
        sViewsWithIds.put(R.id.tv_exp_text, 14);
        sViewsWithIds.put(R.id.sharebottomview, 15);
    }

    public NewsTelegraphShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the root plus the fifteen ids above; a smaller count would leave views out of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NewsTelegraphShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is checked at run time: if the view at an id is of another class, construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the tag data binding left on the root before setRootTag stores this binding on
        // it.
        this.rlShareBg.setTag(null);
        setRootTag(root);
        // Comes last so the rebind is scheduled only once every field and the root tag are in
        // place.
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
