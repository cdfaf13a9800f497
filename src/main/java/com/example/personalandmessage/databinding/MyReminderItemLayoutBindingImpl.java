/*
 * Binds one reminder list row: its checkbox mirrors the bean's checked state, and its arrow,
 * background, divider and two text views follow the day or night flag. setReminderBean also
 * registers the bean as observed local field 0, so a whole-object notification from the bean comes
 * back through onFieldChange and dirties the row. Each setter ORs in its own dirty bit and
 * schedules a rebind. executeBindings tests separate masks, so a change to the bean rewrites only
 * the checkbox and a change to the skin rewrites only the colours.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.personalandmessage.bean.MySeatReminderBean;

import unnamed.BindingPropertyIds;

public class MyReminderItemLayoutBindingImpl extends MyReminderItemLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ConstraintLayout in slot 6 is found by id; slots 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.rl_layout, 6);
    }
    public final LinearLayout rootLayout;
    /**
     * Divider view in slot 5, which takes the divider colour in executeBindings.
     */
    public final View mboundView5;

    public MyReminderItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyReminderItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observable local field, the reminder bean under
        // id 0.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.ivArrow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass sets both the checkbox and the skin before any variable is supplied; a
        // missing bean leaves the box unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies in both the 0x5 and the 0x6 masks, so a full rebind refreshes both
                // groups of views.
                mDirtyFlags = 0x4L;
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
        // Accepts the isNight and reminderBean ids and returns false for any other; a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.reminderBean == variableId) {
            setReminderBean((MySeatReminderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            // Bit 1 is tested only by the 0x6 mask, so this setter never touches the checkbox.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setReminderBean(MySeatReminderBean reminderBean) {
        // Moves the observer from any earlier bean to this one before storing it, so notifications
        // from a replaced bean no longer dirty this row.
        updateRegistration(0, reminderBean);
        this.mReminderBean = reminderBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.reminderBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id given to updateRegistration; 0 is the only one registered.
        switch (localFieldId) {
            case 0 :
                return onChangeReminderBean((MySeatReminderBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReminderBean(MySeatReminderBean reminderBean, int fieldId) {
        // Only a whole-object notification (BindingPropertyIds._all) dirties the row. A notification for one
        // named property returns false and causes no rebind.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    // Returning true tells the base class the change matters, so it schedules a
                    // rebind.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: setReminderBean alone leaves 0x1; 0x1 & 0x5 is nonzero, so the checkbox
            // updates, and 0x1 & 0x6 is zero, so the skin calls are skipped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        MySeatReminderBean reminderBean = mReminderBean;
        boolean isNightValue = false;
        boolean reminderBeanChecked = false;

        if ((dirtyFlags & 0x6L) != 0) {
                if (isNight != null) {
                    isNightValue = isNight.booleanValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null bean leaves reminderBeanChecked false, so the box is unchecked.
                if (reminderBean != null) {
                    reminderBeanChecked = reminderBean.getChecked();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, reminderBeanChecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ChangeSkinUtils.setRightArrowBA(this.ivArrow, isNightValue);
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightValue);
            ChangeSkinUtils.setDividerColor(this.mboundView5, isNightValue);
            ChangeSkinUtils.setBaseA6A9B6(this.tvDesc, isNightValue);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, isNightValue);
        }
    }
    // bit 0: reminderBean changed, bit 1: isNight changed, bit 2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
