/*
 * Binds the message-settings layout to two variables, a night-mode Boolean and a
 * MsgSettingActivity, and reapplies them when either changes. The constructor maps the inflated
 * hierarchy into a 68-slot array. It hands those slots to the base constructor and its own view
 * fields, then calls invalidateAll so the first executeBindings pass applies everything. Each
 * setter records one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings takes and clears those bits, reapplies the skin when bit 0x1 or 0x4 is set, and
 * reattaches click handling when bit 0x2 or 0x4 is set. A single MsgSettingClickListener is kept
 * and repointed at whatever activity is current.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class PersonalActivityMsgsettingBindingImpl extends PersonalActivityMsgsettingBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 40 to 67 of the bindings array, so these views can be found by
     * id; the constructor also reads slots below 40, which this table does not name.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 40);
        sViewsWithIds.put(R.id.tv_system_msg_status, 41);
        sViewsWithIds.put(R.id.tuisong, 42);
        sViewsWithIds.put(R.id.scroll_content, 43);
        sViewsWithIds.put(R.id.rlddxx, 44);
        sViewsWithIds.put(R.id.ddxx, 45);
        sViewsWithIds.put(R.id.qiyehao, 46);
        sViewsWithIds.put(R.id.gujiayidong, 47);
        sViewsWithIds.put(R.id.xiweizhuizong, 48);
        sViewsWithIds.put(R.id.xiweizhuizong2, 49);
        sViewsWithIds.put(R.id.yidongleida, 50);
        sViewsWithIds.put(R.id.yidongleida2, 51);
        sViewsWithIds.put(R.id.shzp, 52);
        sViewsWithIds.put(R.id.shzp2, 53);
        sViewsWithIds.put(R.id.xingutixing, 54);
        sViewsWithIds.put(R.id.zixuntuisong, 55);
        sViewsWithIds.put(R.id.rl_jiaoyitixing, 56);
        sViewsWithIds.put(R.id.jiaoyitixing, 57);
        sViewsWithIds.put(R.id.rl_huifuwode, 58);
        sViewsWithIds.put(R.id.huifuwode, 59);
        sViewsWithIds.put(R.id.rljigouzhuizong, 60);
        sViewsWithIds.put(R.id.jigouzhuizong, 61);
        sViewsWithIds.put(R.id.rl_arktuisong, 62);
        sViewsWithIds.put(R.id.arktuisong, 63);
        sViewsWithIds.put(R.id.rl_zhonggangtong, 64);
        sViewsWithIds.put(R.id.zhonggangtong, 65);
        sViewsWithIds.put(R.id.ll_jingjishang, 66);
        sViewsWithIds.put(R.id.jingjishang, 67);
    }
    // views
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    public final android.widget.TextView textView12;
    /**
     * This is the only view whose background is set directly from a drawable; executeBindings also
     * uses its Context to load the day or night drawable.
     */
    public final android.widget.LinearLayout layoutWithBackground;
    public final android.widget.TextView textView13;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    // listeners
    @Nullable
    public MsgSettingClickListener clickListener;

    public PersonalActivityMsgsettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 68 is one more than the highest slot in use, 67 for R.id.jingjishang, so
        // every index the other constructor reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    public PersonalActivityMsgsettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot, so a layout whose view at that slot has another type fails
        // here with ClassCastException. The 0 is the count of locally observed fields, consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[67]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ScrollView) bindings[43]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ToggleButton) bindings[34]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[30]
            , (android.widget.ToggleButton) bindings[28]
            , (android.widget.ToggleButton) bindings[38]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ToggleButton) bindings[23]
            , (android.widget.ToggleButton) bindings[14]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.ToggleButton) bindings[36]
            , (android.widget.ToggleButton) bindings[26]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.ToggleButton) bindings[32]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ToggleButton) bindings[20]
            , (com.evdevan.comm.view.TopTitleView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[55]
            );
        // Clears the tag on each view the bindings touch, now that mapBindings has located it and
        // it is held in a field.
        this.itemView1.setTag(null);
        this.itemView2.setTag(null);
        this.itemView3.setTag(null);
        this.itemView4.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[12];
        this.textView1.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[35];
        this.textView10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[39];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[4];
        this.textView12.setTag(null);
        this.layoutWithBackground = (android.widget.LinearLayout) bindings[5];
        this.layoutWithBackground.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[9];
        this.textView13.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[15];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[18];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[21];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[24];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[27];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[29];
        this.textView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[31];
        this.textView8.setTag(null);
        this.textView9 = (android.widget.TextView) bindings[33];
        this.textView9.setTag(null);
        this.itemView5.setTag(null);
        this.itemView6.setTag(null);
        this.itemView7.setTag(null);
        this.itemView8.setTag(null);
        this.itemView9.setTag(null);
        this.itemView10.setTag(null);
        this.itemView11.setTag(null);
        this.itemView12.setTag(null);
        this.itemView13.setTag(null);
        this.itemView14.setTag(null);
        this.itemView15.setTag(null);
        this.itemView16.setTag(null);
        this.itemView17.setTag(null);
        this.itemView18.setTag(null);
        this.itemView19.setTag(null);
        this.itemView20.setTag(null);
        this.itemView21.setTag(null);
        this.itemView22.setTag(null);
        this.itemView23.setTag(null);
        this.itemView24.setTag(null);
        this.itemView25.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This must come last in the constructor. The field initializer has just set mDirtyFlags
        // to all ones, and this call replaces that with 0x4 so the first pass runs both the skin
        // branch and the listener branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.activity == variableId) {
            setActivity((com.ixnelia.personalandmessage.activity.MsgSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ixnelia.personalandmessage.activity.MsgSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass works from one consistent pair
        // of values.
        java.lang.Boolean IsNight = mIsNight;
        com.ixnelia.personalandmessage.activity.MsgSettingActivity Activity = mActivity;
        MsgSettingClickListener activityOnClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsNightViewR2DrawableBase_radius_3dp_1c222e_bgViewR2DrawableBase_radius_3dp_ffffff_bg = null;

        // Runs when isNight changed (0x1) or on a full rebind (0x4). The unboxed flag and the
        // drawable are derived here for the skin branch below, which uses the same mask, so their
        // false and null defaults are never applied.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight) ? @drawable/base_radius_3dp_1c222e_bg : @drawable/base_radius_3dp_ffffff_bg
                androidxDatabindingViewDataBindingSafeUnboxIsNightViewR2DrawableBase_radius_3dp_1c222e_bgViewR2DrawableBase_radius_3dp_ffffff_bg = AppCompatResources.getDrawable(layoutWithBackground.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (R.drawable.base_radius_3dp_1c222e_bg) : (R.drawable.base_radius_3dp_ffffff_bg)));
        }
        // A null activity skips this block and leaves activityOnClick null, so the 16 rows below
        // lose any listener they had.
        if ((dirtyFlags & 0x6L) != 0 && Activity != null) {
            // one listener instance is reused and pointed at the current activity
            MsgSettingClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new MsgSettingClickListener();
                this.clickListener = listener;
            }
            // For the non-null activity guaranteed by the test above, setValue returns the
            // listener itself.
            activityOnClick = listener.setValue(Activity);
        }
        // This runs even when Activity is null, which is how listeners get cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemView6.setOnClickListener(activityOnClick);
            this.itemView11.setOnClickListener(activityOnClick);
            this.itemView12.setOnClickListener(activityOnClick);
            this.itemView13.setOnClickListener(activityOnClick);
            this.itemView14.setOnClickListener(activityOnClick);
            this.itemView15.setOnClickListener(activityOnClick);
            this.itemView16.setOnClickListener(activityOnClick);
            this.itemView17.setOnClickListener(activityOnClick);
            this.itemView18.setOnClickListener(activityOnClick);
            this.itemView19.setOnClickListener(activityOnClick);
            this.itemView20.setOnClickListener(activityOnClick);
            this.itemView21.setOnClickListener(activityOnClick);
            this.itemView22.setOnClickListener(activityOnClick);
            this.itemView23.setOnClickListener(activityOnClick);
            this.itemView24.setOnClickListener(activityOnClick);
            this.itemView25.setOnClickListener(activityOnClick);
        }
        // Passes the unboxed flag to a ChangeSkinUtils helper for each styled view. itemView6 and
        // itemView11 to itemView25 get only the click listener above, and itemView1 gets neither
        // treatment.
        if ((dirtyFlags & 0x5L) != 0) {

                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView10, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView11, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView12, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                // The drawable applied here was chosen and loaded above through
                // AppCompatResources, using this view's own Context.
                ViewBindingAdapter.setBackground(this.layoutWithBackground, androidxDatabindingViewDataBindingSafeUnboxIsNightViewR2DrawableBase_radius_3dp_1c222e_bgViewR2DrawableBase_radius_3dp_ffffff_bg);
                ChangeSkinUtils.setDividerColor(this.textView13, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView5, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView6, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView7, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView8, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.textView9, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView5, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView7, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView8, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView9, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemView10, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.divider, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // Listener Stub Implementations
    public static class MsgSettingClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; setValue assigns it before the listener is
         * attached to any view.
         */
        public com.ixnelia.personalandmessage.activity.MsgSettingActivity value;
        /**
         * Returning null for a null activity lets the caller pass the result straight to
         * setOnClickListener, so a missing activity removes the handler instead of installing one
         * with no target.
         */
        public MsgSettingClickListener setValue(com.ixnelia.personalandmessage.activity.MsgSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view unchanged to the activity's onClick, so one handler serves
            // all 16 rows.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
