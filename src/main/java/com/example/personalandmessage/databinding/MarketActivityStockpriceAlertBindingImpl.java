/*
 * Binds the stock price alert screen's views and recolours eight of its text views for the day or
 * night skin. The two-argument constructor has mapBindings collect 34 views into an array and
 * hands them to the parent constructor. It then clears the tags on the views that carry binding
 * expressions and forces a first full bind. setIsNight, called directly or through setVariable,
 * stores the flag, sets a dirty bit and schedules a rebind. executeBindings later reads and clears
 * the dirty bits under the lock and passes the flag to ChangeSkinUtils; the dirty bits are the
 * only state shared between the setters and the binding pass.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.TopTitleView;

import unnamed.BindingPropertyIds;

public class MarketActivityStockpriceAlertBindingImpl extends MarketActivityStockpriceAlertBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view found only by id to its slot in the bindings array, filling slots 10 to 33;
     * slots 0 to 9 are found through the binding tags on the views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_divide0, 10);
        sViewsWithIds.put(R.id.alert_divide1, 11);
        sViewsWithIds.put(R.id.alert_divide2, 12);
        sViewsWithIds.put(R.id.alert_divide3, 13);
        sViewsWithIds.put(R.id.alert_divide4, 14);
        sViewsWithIds.put(R.id.alert_divide5, 15);
        sViewsWithIds.put(R.id.top_titleview, 16);
        sViewsWithIds.put(R.id.stock_price_title, 17);
        sViewsWithIds.put(R.id.tv_zxbj, 18);
        sViewsWithIds.put(R.id.tv_zdf, 19);
        sViewsWithIds.put(R.id.rl_z, 20);
        sViewsWithIds.put(R.id.et_z, 21);
        sViewsWithIds.put(R.id.tb_select2, 22);
        sViewsWithIds.put(R.id.rl_d, 23);
        sViewsWithIds.put(R.id.et_d, 24);
        sViewsWithIds.put(R.id.tb_select3, 25);
        sViewsWithIds.put(R.id.rl_c, 26);
        sViewsWithIds.put(R.id.rl_et, 27);
        sViewsWithIds.put(R.id.et_c, 28);
        sViewsWithIds.put(R.id.tv_bfb, 29);
        sViewsWithIds.put(R.id.tb_select4, 30);
        sViewsWithIds.put(R.id.rl_ggtx, 31);
        sViewsWithIds.put(R.id.tb_select5, 32);
        sViewsWithIds.put(R.id.btFinish, 33);
    }
    public final LinearLayout rootLayout;

    public MarketActivityStockpriceAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 is the array size: one slot per exposed view, indexes 0 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public MarketActivityStockpriceAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, and a slot cast to the
        // wrong widget type throws ClassCastException at inflation; the 0 means no observable
        // local fields are registered.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (Button) bindings[33]
            , (EditText) bindings[28]
            , (EditText) bindings[24]
            , (EditText) bindings[21]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (ToggleButton) bindings[22]
            , (ToggleButton) bindings[25]
            , (ToggleButton) bindings[30]
            , (ToggleButton) bindings[32]
            , (TopTitleView) bindings[16]
            , (TextView) bindings[29]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            );
        // Clears the binding markers that mapBindings used to find these views, which leaves each
        // view's tag free for other use.
        this.layoutRoot.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView3.setTag(null);
        this.textView8.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        this.textView2.setTag(null);
        this.textView6.setTag(null);
        this.textView5.setTag(null);
        this.textView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first pass then applies the skin even if setIsNight is never called, with the flag
        // treated as false (day).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the dirty bits with bit 1 rather than ORing it in; bit 1 lies inside the 0x3
        // mask, so the next pass runs every skin call.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings zeroes the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the isNight id is accepted and other ids return false; a value that is not a
        // Boolean throws ClassCastException, while null passes through as null.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The field is written before the lock is taken, so a pass that later reads the bits under
        // the same lock also sees the new value.
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during the pass
        // sets fresh bits and causes another rebind, so its change is not lost. Example: after
        // invalidateAll the copy is 0x2, and 0x2 & 0x3 is nonzero, so all eight views are
        // recoloured.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean isNightValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null flag leaves isNightValue false, so the day skin is drawn.
                if (isNight != null) {
                    isNightValue = isNight.booleanValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Six text views use the 333 variant and textView5 and textView4 use the 666 variant,
            // all with the same flag.
            ChangeSkinUtils.setBase333(this.textView3, isNightValue);
            ChangeSkinUtils.setBase333(this.textView8, isNightValue);
            ChangeSkinUtils.setBase333(this.textView7, isNightValue);
            ChangeSkinUtils.setBase333(this.textView9, isNightValue);
            ChangeSkinUtils.setBase333(this.textView2, isNightValue);
            ChangeSkinUtils.setBase333(this.textView6, isNightValue);
            ChangeSkinUtils.setBase666(this.textView5, isNightValue);
            ChangeSkinUtils.setBase666(this.textView4, isNightValue);
        }
    }
    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
