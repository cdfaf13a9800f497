/*
 * Binds an expandable list-item layout to a boolean night flag, which decides the colours applied
 * to the root, a divider and eight text or layout views. The constructor fills a 31-slot array
 * from layout tags and id lookups and passes 29 of the slots to the superclass. It keeps the root
 * and the divider in its own fields, clears the used tags and starts the first pass through
 * invalidateAll. setIsNight records the flag and a dirty bit. executeBindings consumes the bits
 * under the instance lock and, if any were set, hands the flag to a skin helper for each view.
 * Views reached only by id, slots 10 to 30, are never restyled here.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHkDibiaoListItemBindingImpl extends NewstockHkDibiaoListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-one ids fill slots 10 to 30. Slot 0 is the root, and slots 1 to 9 come from layout
     * tags, which is why they are missing from this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 10);
        sViewsWithIds.put(R.id.img_extend, 11);
        sViewsWithIds.put(R.id.rl_jiaoyiquan, 12);
        sViewsWithIds.put(R.id.iv_domesticFiling, 13);
        sViewsWithIds.put(R.id.tv_ah, 14);
        sViewsWithIds.put(R.id.imgplay, 15);
        sViewsWithIds.put(R.id.line_item_end, 16);
        sViewsWithIds.put(R.id.fire1, 17);
        sViewsWithIds.put(R.id.fire2, 18);
        sViewsWithIds.put(R.id.fire3, 19);
        sViewsWithIds.put(R.id.fire4, 20);
        sViewsWithIds.put(R.id.fire5, 21);
        sViewsWithIds.put(R.id.img_extend_sanjiao, 22);
        sViewsWithIds.put(R.id.rl_baojianren, 23);
        sViewsWithIds.put(R.id.ll_baojianrencontent, 24);
        sViewsWithIds.put(R.id.rl_zhuyaoyewu, 25);
        sViewsWithIds.put(R.id.rl_zhaogushu, 26);
        sViewsWithIds.put(R.id.btn_showmore, 27);
        sViewsWithIds.put(R.id.imgvr, 28);
        sViewsWithIds.put(R.id.rl_nodata, 29);
        sViewsWithIds.put(R.id.tv_nodata, 30);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View dividerView;

    public NewstockHkDibiaoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 31 is one past the highest index, 30. Adding an id entry above 30 needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public NewstockHkDibiaoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twenty-nine views go to the superclass in a fixed order that must match its
        // constructor's parameter list. Slots 0 and 9 are kept by this class instead.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root and the divider are declared here rather than in the superclass, so only this
        // class styles them.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 9 is a plain View, so any view type at that tag satisfies the cast.
        this.dividerView = (android.view.View) bindings[9];
        this.dividerView.setTag(null);
        // Only tagged views have markers to clear. The id-mapped views have none and are skipped.
        this.o.setTag(null);
        this.w.setTag(null);
        this.x.setTag(null);
        this.z.setTag(null);
        this.v.setTag(null);
        this.ab.setTag(null);
        this.ac.setTag(null);
        this.aa.setTag(null);
        // Registers this binding on its root view for later lookup from that view.
        setRootTag(root);
        // Must come last, after every field is assigned, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Discards any earlier bits and leaves only 0x2. The night flag itself is kept, so
                // the next pass reapplies the current value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass is scheduled but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the night flag id. A null value fails the unboxing cast with
        // NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The bit is set even when the value has not changed, so setting the same flag twice
            // still causes a pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for isNight. The redraw itself happens
        // later, in executeBindings.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy then zero inside the lock, so a concurrent setIsNight either lands in this snapshot
        // or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every view in this pass gets the same value.
        boolean IsNight = mIsNight;
        // Both causes, 0x1 and 0x2, are covered by 0x3, so every call here restyles all ten views.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerView, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.o, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.w, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.x, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.z, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.v, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.ab, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.ac, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.aa, IsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
