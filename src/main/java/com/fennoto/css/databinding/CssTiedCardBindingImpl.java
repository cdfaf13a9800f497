/*
 * Recolors a layout for night mode. The layout has two LinearLayouts and three text views found by
 * tag, plus a title bar and two more text views found by id. The constructor collects eight slots,
 * clears tags and requests a full rebind. setIsNight marks bit 0x1 and schedules a pass.
 * executeBindings clears the bits under the lock and applies the background and text-color calls
 * from ChangeSkinUtils to the tagged views.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.fennoto.css.R;

public class CssTiedCardBindingImpl extends CssTiedCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-located views: title bar in slot 5, question in slot 6 and call_custom in slot 7. Slots 0
     * to 4 come from binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.question, 6);
        sViewsWithIds.put(R.id.call_custom, 7);
    }
    /**
     * These three tagged views have no field in the base class, so this subclass holds them
     * itself.
     */
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView mboundView2;

    public CssTiedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CssTiedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order: slot 7 callCustomText, 6 questionText, 5 titleBar, 3 leftText, 4
        // rightText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Only tagged views have their tags cleared. The id-located views in slots 5 to 7 keep
        // theirs.
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass applies colors even if isNight was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Any waiting 0x1 bit is replaced, with no effect on
                // the result, since either bit runs the same updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings still has to run; it is cleared only there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Handles only id 22. A null or non-Boolean value for that id throws in the cast, and
        // other ids return false.
        boolean variableSet = true;
        // 22 is the id of the isNight variable
        if (22 == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The flag is stored before bit 0x1 is marked, so the pass that consumes the bit reads
        // this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Schedules the pass, so repeated calls before it runs produce one update with the last
        // flag.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a change during the view
            // updates is left for the next pass.
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // With 0x1 or 0x2 set, mboundView1 gets the base background and mboundView2 gets the text
        // color. leftText and rightText each get both the background and the text color,
        // background first.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView1, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView2, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.leftText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.leftText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rightText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.rightText, isNight);
        }
    }
    // bit 0x1: isNight changed; bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
