/*
 * Binds a chart settings dialog layout to a primitive night-mode flag. The constructor maps fifty
 * slots and hands them to the base class. It then clears the tags on the eleven views the flag
 * styles and schedules a full first pass. setIsNight stores the boolean, sets bit 0x1, notifies
 * listeners and requests a rebind. executeBindings then restyles the texts and the share
 * background, and picks the slot 1 view's background drawable from the flag. The toggles, icons
 * and row containers are only looked up by id and keep their layout styling.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class DialogKlineSetBindingImpl extends DialogKlineSetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slots 11 to 49 come from this table, while slots 0 to 10 are
     * found through their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rltitle, 11);
        sViewsWithIds.put(R.id.rlpanqian, 12);
        sViewsWithIds.put(R.id.tb_openPanqian, 13);
        sViewsWithIds.put(R.id.rlduokong, 14);
        sViewsWithIds.put(R.id.tb_openDuoKong, 15);
        sViewsWithIds.put(R.id.rlquekou, 16);
        sViewsWithIds.put(R.id.tb_openquekou, 17);
        sViewsWithIds.put(R.id.rlxianjia, 18);
        sViewsWithIds.put(R.id.tb_openxianjia, 19);
        sViewsWithIds.put(R.id.rlchengben, 20);
        sViewsWithIds.put(R.id.tb_openchengben, 21);
        sViewsWithIds.put(R.id.tvchengbenzhu, 22);
        sViewsWithIds.put(R.id.rlcharttype, 23);
        sViewsWithIds.put(R.id.rlMountain, 24);
        sViewsWithIds.put(R.id.imgmoutain, 25);
        sViewsWithIds.put(R.id.tvmountain, 26);
        sViewsWithIds.put(R.id.rlCandle, 27);
        sViewsWithIds.put(R.id.imgCandle, 28);
        sViewsWithIds.put(R.id.tvCandle, 29);
        sViewsWithIds.put(R.id.rlshizittype, 30);
        sViewsWithIds.put(R.id.rltop, 31);
        sViewsWithIds.put(R.id.imgtop, 32);
        sViewsWithIds.put(R.id.tvtop, 33);
        sViewsWithIds.put(R.id.rlleftright, 34);
        sViewsWithIds.put(R.id.imgleftright, 35);
        sViewsWithIds.put(R.id.tvleftright, 36);
        sViewsWithIds.put(R.id.rlfuquan, 37);
        sViewsWithIds.put(R.id.llfuquan1, 38);
        sViewsWithIds.put(R.id.rlqianfuquan, 39);
        sViewsWithIds.put(R.id.imgqianfuquan, 40);
        sViewsWithIds.put(R.id.tvqianfuquan, 41);
        sViewsWithIds.put(R.id.rlbufuquan, 42);
        sViewsWithIds.put(R.id.imgbufuquan, 43);
        sViewsWithIds.put(R.id.tvbufuquan, 44);
        sViewsWithIds.put(R.id.llfuquan2, 45);
        sViewsWithIds.put(R.id.rlhoufuquan, 46);
        sViewsWithIds.put(R.id.imghoufuquan, 47);
        sViewsWithIds.put(R.id.tvhoufuquan, 48);
        sViewsWithIds.put(R.id.rlkongwei, 49);
    }
    /**
     * Plain View at slot 1; its background drawable is swapped by the night flag.
     */
    public final android.view.View mboundView1;

    public DialogKlineSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array must hold fifty slots, 0 to 49, because the highest slot in the id table is
        // 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    public DialogKlineSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not slot order; each
        // cast must match the actual view type in that slot or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.ToggleButton) bindings[21]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags left by mapping on exactly the eleven views that executeBindings styles.
        this.blowText.setTag(null);
        this.leverText.setTag(null);
        this.panqianText.setTag(null);
        this.duokongText.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.quekouText.setTag(null);
        this.xianjiaText.setTag(null);
        this.shareBackground.setTag(null);
        this.chengbenText.setTag(null);
        this.modeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first pass applies every style from the current flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast unboxes the argument, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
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
            // Example: flags at 0 become 0x1; 0x1 & 0x3 is nonzero, so the next pass restyles all
            // eleven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Requests a pass instead of binding at once, so several setter calls made before it runs
        // share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock so a flag set while this pass runs is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so every view in this pass sees the same value even if setIsNight runs
        // meanwhile.
        boolean isNight = mIsNight;

        // Bit 0x1 marks an isNight change and 0x2 a full invalidate; either one restyles every
        // view below.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBase000(this.blowText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.leverText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase000(this.panqianText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.duokongText, isNight);
                android.graphics.drawable.Drawable backgroundDrawable;
        // The slot 1 view gets one rounded drawable for night and another for day; both load
        // through that view's own context.
        if(isNight) {
                        backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.base_solid_radius_4dp_45484e_bg);
                    } else {
                        backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.base_solid_radius_4dp_d0d0d0_bg);
                    }
                    // Applied through the binding adapter, which sets the chosen drawable as the
                    // view's background.
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, backgroundDrawable);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase000(this.quekouText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase000(this.xianjiaText, isNight);
                // The share background uses its own skin helper, separate from the text colour
                // helpers used for the other ten views.
                com.evdevan.comm.utils.ChangeSkinUtils.setShareBgBG(this.shareBackground, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.chengbenText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.modeText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase000(this.titleText, isNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
