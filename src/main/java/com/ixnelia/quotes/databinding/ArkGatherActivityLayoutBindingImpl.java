/*
 * Keeps the gather list screen's header in step with two bound variables, the host activity and a
 * night-mode flag. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock. When the night
 * flag changed or a full rebind is due, it recolours backgrounds, header text and sort icons. Only
 * the full rebind requested by invalidateAll attaches the five position-carrying click listeners
 * to tvTitle3 through tvTitle7, and onItemClick turns each tap into a sort-header call on whatever
 * activity is set at that moment.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

/**
 * Binds the sortable header of the gather list screen, recolouring it for night mode and sending
 * header taps to the activity through BindingPositionClickListener.
 */
public class ArkGatherActivityLayoutBindingImpl extends ArkGatherActivityLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * Null because no included layout gets a binding of its own here; include_authority_layout
     * reaches the superclass only as a plain View taken from the id table below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array filled by mapBindings; each slot number must
     * match a cast in the three-argument constructor, for example fund_recycler_view goes to slot
     * 18 and bindings[18] is cast to RecyclerView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 18 are looked up by id; lower slots are filled from the views the layout
        // marked for binding.
        sViewsWithIds.put(R.id.include_authority_layout, 12);
        sViewsWithIds.put(R.id.top_titleview, 13);
        sViewsWithIds.put(R.id.rl_title, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.stock_ranck_divider2, 16);
        sViewsWithIds.put(R.id.emptyFrameView, 17);
        sViewsWithIds.put(R.id.fund_recycler_view, 18);
    }
    // 0x1: activity changed, 0x2: isNight changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1; its background switches between the night background colour and the day white colour
     * on every styling pass.
     */
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    /**
     * Slot 11; gets the same night or day divider colour as titleDivider.
     */
    @NonNull
    public final android.view.View divider;
    /**
     * Slot 3; unlike the other containers it is styled through ChangeSkinUtils with the raw night
     * flag, not with a resolved colour.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    // listeners
    public final android.view.View.OnClickListener clickCallback5;
    /**
     * The number in each callback's name is the position it reports, not the header it sits on:
     * clickCallback1 goes on tvTitle3, and each following number goes one header further, up to
     * clickCallback5 on tvTitle7.
     */
    public final android.view.View.OnClickListener clickCallback1;
    public final android.view.View.OnClickListener clickCallback3;
    public final android.view.View.OnClickListener clickCallback2;
    public final android.view.View.OnClickListener clickCallback4;

    /**
     * Scans the inflated root into a 19-slot array, sized so the highest mapped slot, 18, fits,
     * then hands the slots to the constructor below.
     */
    public ArkGatherActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ArkGatherActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle; the views follow in the order the superclass constructor declares
        // them.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.ixnelia.quotes.ark.view.ARKScrollView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[16]
            , (com.evdevan.comm.view.TopTitleView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Views kept only in this subclass; clearing each tag removes the binding marker once the
        // view has been located.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.divider = (android.view.View) bindings[11];
        this.divider.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        // The header views held by the superclass get their markers cleared the same way.
        this.titleDivider.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvTitle3.setTag(null);
        this.tvTitle4.setTag(null);
        this.tvTitle5.setTag(null);
        this.tvTitle6.setTag(null);
        this.tvTitle7.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        clickCallback5 = new BindingPositionClickListener(this, 5);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them.
        clickCallback1 = new BindingPositionClickListener(this, 1);
        clickCallback3 = new BindingPositionClickListener(this, 3);
        clickCallback2 = new BindingPositionClickListener(this, 2);
        clickCallback4 = new BindingPositionClickListener(this, 4);
        // Replaces the constructor's -1 in mDirtyFlags with the full-rebind bit 0x4, so the first
        // pass both styles the views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending bits without losing work: a 0x4 pass
                // runs every step that 0x1 or 0x2 would trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll has run since the last
            // executeBindings took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.host == variableId) {
            setActivity((com.ixnelia.quotes.ark.activity.ARKGatherListActivity) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixnelia.quotes.ark.activity.ARKGatherListActivity Activity) {
        // The field is written outside the lock and only the flag inside it. Bit 0x1 on its own
        // makes executeBindings change no view, because the activity is read only when a header is
        // tapped.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for the host id before the rebind is scheduled.
        notifyPropertyChanged(BindingPropertyIds.host);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Null is accepted and is treated as day mode when the next pass unboxes it.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Taking a copy of the flags and zeroing them under the lock means a setter that runs
        // during this pass sets a fresh bit and triggers another pass, instead of being cleared
        // unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass is styled from the same value even if
        // setIsNight runs meanwhile.
        java.lang.Boolean isNight = mIsNight;
        int colorFromResourceTvTitle1 = 0;
        int colorFromResourceTvTitle5 = 0;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableTvTitle7 = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableTvTitle3 = null;
        int colorFromResourceContainerLayout = 0;
        int colorFromResourceRootLayout = 0;
        int colorFromResourceTvTitle2 = 0;
        int colorFromResourceTvTitle6 = 0;
        int colorFromResourceTvTitle7 = 0;
        int convertColorToDrawableTitleDivider = 0;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableTvTitle4 = null;
        int colorFromResourceTvTitle3 = 0;
        int convertColorToDrawableDivider = 0;
        boolean safeUnboxIsNight = false;
        int colorFromResourceTvTitle4 = 0;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableTvTitle6 = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableTvTitle5 = null;

        // Mask 0x6 selects a night-flag change (0x2) or a full rebind (0x4). For example, after
        // setActivity alone the flags are 0x1, 0x1 & 0x6 is 0, and both styling blocks are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // read isNight.safeUnbox()
            safeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x555555550L;
                }
                else {
                        dirtyFlags |= 0x2aaaaaaa8L;
                }
            }

                // read (isNight)?(@color/color_666B74):(@color/color_A6A9B6)
                colorFromResourceTvTitle1 = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle1, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read (isNight)?(@color/color_666B74):(@color/color_A6A9B6)
                colorFromResourceTvTitle5 = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle5, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read (isNight)?(@drawable/icon_paixu_center_night):(@drawable/icon_paixu_center)
                androidxAppcompatResourcesGetDrawableTvTitle7 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle7.getContext(), safeUnboxIsNight ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
                // read (isNight)?(@drawable/icon_paixu_down_night):(@drawable/icon_paixu_down)
                androidxAppcompatResourcesGetDrawableTvTitle3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle3.getContext(), safeUnboxIsNight ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
                // read (isNight)?(@color/color_night_bg):(@color/jyb_base_white)
                colorFromResourceContainerLayout = androidx.databinding.ViewDataBinding.getColorFromResource(containerLayout, safeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                // read (isNight)?(@color/color_night_bg):(@color/jyb_base_white)
                colorFromResourceRootLayout = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, safeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                // read (isNight)?(@color/color_666B74):(@color/color_A6A9B6)
                colorFromResourceTvTitle2 = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle2, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read (isNight)?(@color/color_666B74):(@color/color_A6A9B6)
                colorFromResourceTvTitle6 = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle6, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read (isNight)?(@color/color_666B74):(@color/color_A6A9B6)
                colorFromResourceTvTitle7 = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle7, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read (isNight)?(@color/night_base_item_divide_color):(@color/color_progressbar_bg)
                convertColorToDrawableTitleDivider = androidx.databinding.ViewDataBinding.getColorFromResource(titleDivider, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                // read (isNight)?(@color/color_666B74):(@color/color_A6A9B6)
                colorFromResourceTvTitle3 = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle3, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read (isNight)?(@color/night_base_item_divide_color):(@color/color_progressbar_bg)
                convertColorToDrawableDivider = androidx.databinding.ViewDataBinding.getColorFromResource(divider, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                // read (isNight)?(@drawable/icon_paixu_center_night):(@drawable/icon_paixu_center)
                androidxAppcompatResourcesGetDrawableTvTitle4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle4.getContext(), safeUnboxIsNight ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
                // read (isNight)?(@drawable/icon_paixu_center_night):(@drawable/icon_paixu_center)
                androidxAppcompatResourcesGetDrawableTvTitle6 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle6.getContext(), safeUnboxIsNight ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
                // read (isNight)?(@color/color_666B74):(@color/color_A6A9B6)
                colorFromResourceTvTitle4 = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle4, safeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read (isNight)?(@drawable/icon_paixu_center_night):(@drawable/icon_paixu_center)
                androidxAppcompatResourcesGetDrawableTvTitle5 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle5.getContext(), safeUnboxIsNight ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
        }
        // Applied only after every colour and drawable is resolved. tvTitle3 gets the down sort
        // icon and tvTitle4 to tvTitle7 the centre icon, while tvTitle1 and tvTitle2 change only
        // their text colour.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvTitle3, androidxAppcompatResourcesGetDrawableTvTitle3);

            TextViewBindingAdapter.setDrawableRight(this.tvTitle4, androidxAppcompatResourcesGetDrawableTvTitle4);

            TextViewBindingAdapter.setDrawableRight(this.tvTitle5, androidxAppcompatResourcesGetDrawableTvTitle5);

            TextViewBindingAdapter.setDrawableRight(this.tvTitle6, androidxAppcompatResourcesGetDrawableTvTitle6);

            TextViewBindingAdapter.setDrawableRight(this.tvTitle7, androidxAppcompatResourcesGetDrawableTvTitle7);

            // The resolved colour ints are wrapped as ColorDrawables here, because setBackground
            // takes a Drawable.
            ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorFromResourceContainerLayout));
            ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(convertColorToDrawableDivider));
            // safeUnboxIsNight is still false when this block runs only for a full rebind with a
            // null flag, giving the day background.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.contentLayout, safeUnboxIsNight);
            ViewBindingAdapter.setBackground(this.titleDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(convertColorToDrawableTitleDivider));
            this.tvTitle1.setTextColor(colorFromResourceTvTitle1);
            this.tvTitle2.setTextColor(colorFromResourceTvTitle2);
            this.tvTitle3.setTextColor(colorFromResourceTvTitle3);
            this.tvTitle4.setTextColor(colorFromResourceTvTitle4);
            this.tvTitle5.setTextColor(colorFromResourceTvTitle5);
            this.tvTitle6.setTextColor(colorFromResourceTvTitle6);
            this.tvTitle7.setTextColor(colorFromResourceTvTitle7);
            ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorFromResourceRootLayout));
        }
        // The listeners are final fields, so attaching them once on the full rebind is enough;
        // later night-mode passes with only 0x2 leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each position maps to its header here: tvTitle3 reports 1 and tvTitle7 reports 5.
            this.tvTitle3.setOnClickListener(clickCallback1);
            this.tvTitle4.setOnClickListener(clickCallback2);
            this.tvTitle5.setOnClickListener(clickCallback3);
            this.tvTitle6.setOnClickListener(clickCallback4);
            this.tvTitle7.setOnClickListener(clickCallback5);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch(position) {
            case 5: {
                // activity
                com.ixnelia.quotes.ark.activity.ARKGatherListActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // A tap that arrives before an activity is set, or after it is set to null, is
                // dropped without effect.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSortHeaderClick(view, 5);
                }
                break;
            }
            case 1: {
                // activity
                com.ixnelia.quotes.ark.activity.ARKGatherListActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSortHeaderClick(view, 1);
                }
                break;
            }
            case 3: {
                // activity
                com.ixnelia.quotes.ark.activity.ARKGatherListActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSortHeaderClick(view, 3);
                }
                break;
            }
            case 2: {
                // activity
                com.ixnelia.quotes.ark.activity.ARKGatherListActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSortHeaderClick(view, 2);
                }
                break;
            }
            case 4: {
                // activity
                com.ixnelia.quotes.ark.activity.ARKGatherListActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSortHeaderClick(view, 4);
                }
                break;
            }
        }
    }
}
