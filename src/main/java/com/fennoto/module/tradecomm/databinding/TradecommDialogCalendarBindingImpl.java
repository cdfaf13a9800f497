/*
 * Binds the date-range calendar dialog and restyles it for day or night from a primitive isNight
 * variable. The constructor captures fourteen slots: twelve views go to the superclass, and the
 * root layout and an unnamed divider are kept here. executeBindings resolves four resources: the
 * start and end time box backgrounds, the dialog background and the divider color. It then applies
 * them along with text colors for cancel, the two time labels, the two time values and the title.
 * mDirtyFlags is read and cleared under the object lock, and anything is applied only if bit 0 or
 * 1 was set.
 */
package com.fennoto.module.tradecomm.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.view.MyCalendar;

import unnamed.BindingPropertyIds;

public class TradecommDialogCalendarBindingImpl extends TradecommDialogCalendarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the confirm text, the time row and the calendar are located by ID, in slots 11 to
        // 13. Slots 0 to 10 come from the layout.
        sViewsWithIds.put(R.id.tvconfirm, 11);
        sViewsWithIds.put(R.id.lltime, 12);
        sViewsWithIds.put(R.id.calendarview, 13);
    }

    // views
    public final RelativeLayout rootLayout;
    public final View divider;

    public TradecommDialogCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TradecommDialogCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyCalendar) bindings[13]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider has no ID and is held by this class rather than the superclass, so it is
        // reached only through this field.
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.rlEndTime.setTag(null);
        this.rlDialog.setTag(null);
        this.rlStartTime.setTag(null);
        this.tvCancel.setTag(null);
        this.tvEndTimeLabel.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTimeLabel.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which passes the 0x3 mask and reapplies every background and
                // text color.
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
            // Unboxes to a primitive boolean, so mIsNight has no null state and executeBindings
            // needs no safeUnbox.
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
        synchronized(this) {
            // Taken and reset together under the lock, so a concurrent setIsNight schedules a
            // fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean IsNight = mIsNight;
        Drawable startTimeBackground = null;
        Drawable endTimeBackground = null;
        Drawable dialogBackground = null;
        int dividerBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (IsNight) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                }
            }
            // The start and end boxes share the same day and night drawable pair. Each is loaded
            // from its own view's context.
            startTimeBackground = AppCompatResources.getDrawable(rlStartTime.getContext(), IsNight ? R.drawable.tradecomm_calendartimebg_night : R.drawable.tradecomm_calendartimebg_day);
            endTimeBackground = AppCompatResources.getDrawable(rlEndTime.getContext(), IsNight ? R.drawable.tradecomm_calendartimebg_night : R.drawable.tradecomm_calendartimebg_day);
            dialogBackground = AppCompatResources.getDrawable(rlDialog.getContext(), IsNight ? R.drawable.tradecomm_calendardialogbg_night : R.drawable.tradecomm_calendardialogbg_day);
            // The divider color is chosen the same way: night selects jyb_base_color_ccc and day
            // selects jyb_base_color_333. For example, isNight true gives the ccc divider.
            dividerBackgroundColor = getColorFromResource(divider, IsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        // Applied only after all four resources are resolved, under the same 0x3 mask as the
        // resolving block.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerBackgroundColor));
            ViewBindingAdapter.setBackground(this.rlEndTime, endTimeBackground);
            ViewBindingAdapter.setBackground(this.rlDialog, dialogBackground);
            ViewBindingAdapter.setBackground(this.rlStartTime, startTimeBackground);
            // Three different ChangeSkinUtils helpers are used: one for cancel, one for the two
            // labels, and one for the two times and the title. Changing a helper restyles only its
            // own group.
            ChangeSkinUtils.setBase666(this.tvCancel, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvEndTimeLabel, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvEndTime, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvStartTimeLabel, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvStartTime, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, IsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
        flags 2-9 (0x4L-0x200L): day (even) and night (odd) branches of the four IsNight resource choices
    flag mapping end*/
}
