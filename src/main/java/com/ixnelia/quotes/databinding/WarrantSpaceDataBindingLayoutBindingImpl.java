/*
 * Connects the warrant space layout's views to three Boolean variables, isUp, isNight and
 * warrantFlag, and restyles those views whenever one of them changes. The constructors resolve the
 * views into a 63-slot array and keep references to them, including one nested binding for an
 * included top layout. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock, computes colours,
 * drawables, sizes and margins only for the groups whose bits are set, applies them, and then runs
 * the nested binding. invalidateAll sets a bit that all three group tests accept, so the pass it
 * triggers from the constructor styles every view.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Holds the view references not handed to the superclass, plus the logic that turns the three
 * variables into view styling; the remaining views and the topLayout binding go to the superclass
 * constructor.
 */
public class WarrantSpaceDataBindingLayoutBindingImpl extends WarrantSpaceDataBindingLayoutBinding  {

    /**
     * Describes the one include: the LinearLayout in slot 2 hosts
     * warrant_top_layout_binding_layout, whose binding is stored in slot 47.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding tag, keyed by id and mapped to slots 48 to 62;
     * mapBindings uses it to find, for example, the RecyclerView and BaseEmptyFrameView handed to
     * the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count must equal the 63 the first constructor passes to mapBindings: slots 0 to
        // 46 hold tagged views, 47 the included binding, and 48 to 62 the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(63);
        // The three arrays are parallel, so entry 0 of each describes the same include: its layout
        // name, its slot and its layout resource.
        sIncludes.setIncludes(2, 
            new String[] {"warrant_top_layout_binding_layout"},
            new int[] {47},
            new int[] { com.ixnelia.quotes.R.layout.warrant_top_layout_binding_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps one id to one slot, and mapBindings fills that slot with the view carrying
        // the id.
        sViewsWithIds.put(R.id.cen, 48);
        sViewsWithIds.put(R.id.cen1, 49);
        sViewsWithIds.put(R.id.cen11, 50);
        sViewsWithIds.put(R.id.v_line, 51);
        sViewsWithIds.put(R.id.v_line1, 52);
        sViewsWithIds.put(R.id.v_line2, 53);
        sViewsWithIds.put(R.id.v_line3, 54);
        sViewsWithIds.put(R.id.v_linee, 55);
        sViewsWithIds.put(R.id.v_linee1, 56);
        sViewsWithIds.put(R.id.v_linee2, 57);
        sViewsWithIds.put(R.id.v_linee3, 58);
        sViewsWithIds.put(R.id.tv_text_cje, 59);
        sViewsWithIds.put(R.id.tv_text_zb, 60);
        // Slot 61 is cast to BaseEmptyFrameView in the second constructor, so the view with this
        // id must be of that type.
        sViewsWithIds.put(R.id.emptyFrameView, 61);
        // Slot 62 is cast to RecyclerView in the second constructor.
        sViewsWithIds.put(R.id.space_recyclerView, 62);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Its background drawable switches between the night and day variants with isNight.
     */
    @NonNull
    public final android.widget.RelativeLayout danLayout;
    /**
     * Text colour follows isUp only: red when true, green when false.
     */
    @NonNull
    public final android.widget.TextView leftPriceText;
    @NonNull
    public final android.widget.ImageView vsImage;
    /**
     * Styled twice: through ChangeSkinUtils with isNight, and by a text colour chosen from isUp.
     */
    @NonNull
    public final android.widget.TextView leftValueText;
    @NonNull
    public final android.widget.TextView rightValueText;
    /**
     * This and the other side and right-hand RelativeLayouts are styled only through
     * ChangeSkinUtils with the night boolean.
     */
    @NonNull
    public final android.widget.RelativeLayout leftVolumeLayout;
    @NonNull
    public final android.widget.RelativeLayout leftRatioLayout;
    @NonNull
    public final android.widget.RelativeLayout leftSideLayout;
    @NonNull
    public final android.widget.RelativeLayout rightSideLayout;
    @NonNull
    public final android.widget.TextView leftTitleText;
    @NonNull
    public final android.widget.TextView rightTitleText;
    /**
     * The four right-hand layouts alternate helpers: A and C take the red variant, B and D the
     * green.
     */
    @NonNull
    public final android.widget.RelativeLayout layoutRightA;
    @NonNull
    public final android.widget.RelativeLayout layoutRightB;
    @NonNull
    public final android.widget.RelativeLayout layoutRightC;
    @NonNull
    public final android.widget.RelativeLayout layoutRightD;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.widget.TextView cjeLabelText;
    /**
     * Its background colour follows isNight; the other radio buttons and both radio groups are
     * held by the superclass.
     */
    @NonNull
    public final android.widget.RadioButton firstRadioButton;
    @NonNull
    public final android.view.View dividerMiddle;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.widget.TextView zbLabelText;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    /**
     * Text colour follows isUp: green when true, red when false.
     */
    @NonNull
    public final android.widget.TextView volumeText;

    /**
     * mapBindings walks the tree under root and returns the 63-element array that the second
     * constructor unpacks. A slot whose view is absent stays null, and the setTag call on it would
     * then throw.
     */
    public WarrantSpaceDataBindingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed local fields; local field 0 is
     * topLayout, which onFieldChange handles. Each cast must match the view type found at that
     * slot, or construction fails with ClassCastException.
     */
    public WarrantSpaceDataBindingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[61]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioGroup) bindings[40]
            , (android.widget.RadioGroup) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.TextView) bindings[6]
            , (com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBinding) bindings[47]
            );
        // Clearing the tags removes the markers that mapBindings used to locate views, leaving
        // each view's tag free for other code.
        this.topIconImage.setTag(null);
        this.topContainer.setTag(null);
        // Slot 0 is the layout's root view.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.danLayout = (android.widget.RelativeLayout) bindings[10];
        this.danLayout.setTag(null);
        this.leftPriceText = (android.widget.TextView) bindings[12];
        this.leftPriceText.setTag(null);
        this.vsImage = (android.widget.ImageView) bindings[13];
        this.vsImage.setTag(null);
        this.leftValueText = (android.widget.TextView) bindings[14];
        this.leftValueText.setTag(null);
        this.rightValueText = (android.widget.TextView) bindings[15];
        this.rightValueText.setTag(null);
        this.leftVolumeLayout = (android.widget.RelativeLayout) bindings[16];
        this.leftVolumeLayout.setTag(null);
        this.leftRatioLayout = (android.widget.RelativeLayout) bindings[17];
        this.leftRatioLayout.setTag(null);
        this.leftSideLayout = (android.widget.RelativeLayout) bindings[18];
        this.leftSideLayout.setTag(null);
        this.rightSideLayout = (android.widget.RelativeLayout) bindings[21];
        this.rightSideLayout.setTag(null);
        this.leftTitleText = (android.widget.TextView) bindings[24];
        this.leftTitleText.setTag(null);
        this.rightTitleText = (android.widget.TextView) bindings[25];
        this.rightTitleText.setTag(null);
        this.layoutRightA = (android.widget.RelativeLayout) bindings[26];
        this.layoutRightA.setTag(null);
        this.layoutRightB = (android.widget.RelativeLayout) bindings[27];
        this.layoutRightB.setTag(null);
        this.layoutRightC = (android.widget.RelativeLayout) bindings[28];
        this.layoutRightC.setTag(null);
        this.layoutRightD = (android.widget.RelativeLayout) bindings[31];
        this.layoutRightD.setTag(null);
        this.dividerTop = (android.view.View) bindings[34];
        this.dividerTop.setTag(null);
        this.cjeLabelText = (android.widget.TextView) bindings[35];
        this.cjeLabelText.setTag(null);
        this.firstRadioButton = (android.widget.RadioButton) bindings[38];
        this.firstRadioButton.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[45];
        this.dividerMiddle.setTag(null);
        this.dividerBottom = (android.view.View) bindings[46];
        this.dividerBottom.setTag(null);
        this.zbLabelText = (android.widget.TextView) bindings[5];
        this.zbLabelText.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[7];
        this.headerLayout.setTag(null);
        this.volumeText = (android.widget.TextView) bindings[9];
        this.volumeText.setTag(null);
        this.tabButtonThird.setTag(null);
        this.tabButtonFourth.setTag(null);
        this.hdTabButtonLast.setTag(null);
        this.hdTabButtonFirst.setTag(null);
        this.tabButtonSecond.setTag(null);
        this.tabButtonFirst.setTag(null);
        this.tabGroup.setTag(null);
        this.hdTabGroup.setTag(null);
        this.upTrendText.setTag(null);
        this.downTrendText.setTag(null);
        this.thirdRowLeftText.setTag(null);
        this.thirdRowRightText.setTag(null);
        this.secondRowLeftText.setTag(null);
        this.secondRowRightText.setTag(null);
        this.firstRowLeftText.setTag(null);
        this.firstRowRightText.setTag(null);
        this.titleText.setTag(null);
        this.fourthRowLeftText.setTag(null);
        this.fourthRowRightText.setTag(null);
        this.subtitleText.setTag(null);
        // Makes topLayout route its rebind requests through this binding, which refreshes it with
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.topLayout);
        // Stores this binding on the root so it can be found again from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, once every reference is assigned, because the pass it schedules touches all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes from setters on other threads from interleaving with this
        // reset.
        synchronized(this) {
                // Assignment rather than OR discards earlier bits. 0x10 passes every group mask in
                // executeBindings, so all three groups are recomputed; for example, 0x10 & 0x12 =
                // 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
                mDirtyFlags_1 = 0x0L;
        }
        // The nested binding gets a full refresh as well, so a caller's invalidateAll covers the
        // included layout too.
        topLayout.invalidateAll();
        // Only schedules executeBindings for a later frame; nothing is applied during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit in either word means a pass is still owed.
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here as well.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isUp == variableId) {
            setIsUp((Boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.warrantFlag == variableId) {
            setWarrantFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWarrantFlag(@Nullable Boolean WarrantFlag) {
        this.mWarrantFlag = WarrantFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.warrantFlag);
        super.requestRebind();
    }
    @Override
    public void setIsUp(@Nullable Boolean IsUp) {
        this.mIsUp = IsUp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isUp);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBinding topLayout, int fieldId) {
        // Only a change reported for all properties of the nested binding marks bit 0x1 and
        // returns true; a change to any single property returns false here.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock means a setter that runs during this pass sets fresh bits
        // for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The variables are read after the flags are cleared. A setter running in between is
        // therefore either picked up now or reapplied by the pass its own bit schedules.
        java.lang.Boolean isUp = mIsUp;
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean warrantFlag = mWarrantFlag;
        // These defaults never reach a view, because each apply block below tests the same mask as
        // the block that computes its values.
        int leftPriceTextColor = 0;
        int leftValueTextColor = 0;
        int rightValueTextColor = 0;
        int leftTitleTextColor = 0;
        int rightTitleTextColor = 0;
        int volumeTextColor = 0;
        int upTrendTextColor = 0;
        int downTrendTextColor = 0;
        boolean isNightValue = false;
        int topContainerBgColor = 0;
        int scrollViewBgColor = 0;
        int contentLayoutBgColor = 0;
        int dividerTopColor = 0;
        int cjeLabelTextColor = 0;
        int firstRadioButtonBgColor = 0;
        int dividerMiddleColor = 0;
        int dividerBottomColor = 0;
        int zbLabelTextColor = 0;
        int thirdRowLeftTextColor = 0;
        int thirdRowRightTextColor = 0;
        int secondRowLeftTextColor = 0;
        int secondRowRightTextColor = 0;
        int firstRowLeftTextColor = 0;
        int firstRowRightTextColor = 0;
        int titleTextColor = 0;
        int fourthRowLeftTextColor = 0;
        int fourthRowRightTextColor = 0;
        int subtitleTextColor = 0;
        Drawable danLayoutBg = null;
        Drawable vsImageBg = null;
        Drawable headerLayoutBg = null;
        Drawable tabButtonThirdBg = null;
        Drawable tabButtonFourthBg = null;
        Drawable hdTabButtonLastBg = null;
        Drawable hdTabButtonFirstBg = null;
        Drawable tabButtonSecondBg = null;
        Drawable tabButtonFirstBg = null;
        Drawable tabGroupBg = null;
        Drawable hdTabGroupBg = null;
        // Hold warrantFlag's outcome: the first is the title text size and the second is the top
        // icon's start margin.
        int warrantFlagInt14Int15 = 0;
        int warrantFlagInt8Int12 = 0;

        // 0x12 combines the isUp bit 0x2 with the invalidate bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false, so an unset isUp is styled as false.
            boolean isUpValue = safeUnbox(isUp);
            if ((dirtyFlags & 0x12L) != 0) {
                // mark the expressions that depend on isUp
                if (isUpValue) {
                        dirtyFlags |= 4611773979357626624L;
                }
                else {
                        dirtyFlags |= 2305886989678813312L;
                }
            }
            // Each colour is resolved against its own view's context. With isUp true, volumeText
            // and downTrendText are green, upTrendText and leftPriceText are red, the left title
            // and value use color_space_s_bg and the right ones color_space_b_bg; false swaps
            // every pair.
            volumeTextColor = getColorFromResource(volumeText, isUpValue ? R.color.jyb_base_color_green : R.color.jyb_base_color_red);
            downTrendTextColor = getColorFromResource(downTrendText, isUpValue ? R.color.jyb_base_color_green : R.color.jyb_base_color_red);
            rightTitleTextColor = getColorFromResource(rightTitleText, isUpValue ? R.color.color_space_b_bg : R.color.color_space_s_bg);
            upTrendTextColor = getColorFromResource(upTrendText, isUpValue ? R.color.jyb_base_color_red : R.color.jyb_base_color_green);
            leftValueTextColor = getColorFromResource(leftValueText, isUpValue ? R.color.color_space_s_bg : R.color.color_space_b_bg);
            leftTitleTextColor = getColorFromResource(leftTitleText, isUpValue ? R.color.color_space_s_bg : R.color.color_space_b_bg);
            leftPriceTextColor = getColorFromResource(leftPriceText, isUpValue ? R.color.jyb_base_color_red : R.color.jyb_base_color_green);
            rightValueTextColor = getColorFromResource(rightValueText, isUpValue ? R.color.color_space_b_bg : R.color.color_space_s_bg);
        }
        // 0x14 combines the isNight bit 0x4 with the invalidate bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            // Declared before this block because the ChangeSkinUtils calls in the apply block need
            // the boolean itself rather than a resolved colour.
            isNightValue = safeUnbox(isNight);
            if ((dirtyFlags & 0x14L) != 0) {
                // mark the expressions that depend on isNight
                if (isNightValue) {
                        dirtyFlags |= 1537140711878820928L;
                }
                else {
                        dirtyFlags |= -8454801680915365344L;
                }
            }
            // Every expression in this block picks the night resource when isNightValue is true
            // and the day one otherwise. Drawables come from AppCompatResources with each view's
            // own context; for example, a null isNight yields warrant_good_bg here.
            headerLayoutBg = AppCompatResources.getDrawable(headerLayout.getContext(), isNightValue ? R.drawable.warrant_good_bg_night : R.drawable.warrant_good_bg);
            subtitleTextColor = getColorFromResource(subtitleText, isNightValue ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            vsImageBg = AppCompatResources.getDrawable(vsImage.getContext(), isNightValue ? R.drawable.warrant_vs_bg_night : R.drawable.warrant_vs_bg);
            topContainerBgColor = getColorFromResource(topContainer, isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            // Both hd tab buttons share one drawable pair, and the four tab buttons share another.
            hdTabButtonFirstBg = AppCompatResources.getDrawable(hdTabButtonFirst.getContext(), isNightValue ? R.drawable.hd_tab_1d2332_0r_bg_night : R.drawable.hd_tab_f7f8fa_0r_bg);
            zbLabelTextColor = getColorFromResource(zbLabelText, isNightValue ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            firstRowLeftTextColor = getColorFromResource(firstRowLeftText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            tabButtonFourthBg = AppCompatResources.getDrawable(tabButtonFourth.getContext(), isNightValue ? R.drawable.warrant_tab_bg_night : R.drawable.warrant_tab_bg);
            fourthRowLeftTextColor = getColorFromResource(fourthRowLeftText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            firstRowRightTextColor = getColorFromResource(firstRowRightText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            thirdRowRightTextColor = getColorFromResource(thirdRowRightText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            secondRowLeftTextColor = getColorFromResource(secondRowLeftText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            hdTabButtonLastBg = AppCompatResources.getDrawable(hdTabButtonLast.getContext(), isNightValue ? R.drawable.hd_tab_1d2332_0r_bg_night : R.drawable.hd_tab_f7f8fa_0r_bg);
            tabButtonSecondBg = AppCompatResources.getDrawable(tabButtonSecond.getContext(), isNightValue ? R.drawable.warrant_tab_bg_night : R.drawable.warrant_tab_bg);
            // firstRadioButton and all three dividers share the same colour pair:
            // night_base_item_divide_color at night and jyb_base_color_eee by day.
            firstRadioButtonBgColor = getColorFromResource(firstRadioButton, isNightValue ? R.color.night_base_item_divide_color : R.color.jyb_base_color_eee);
            tabButtonThirdBg = AppCompatResources.getDrawable(tabButtonThird.getContext(), isNightValue ? R.drawable.warrant_tab_bg_night : R.drawable.warrant_tab_bg);
            dividerTopColor = getColorFromResource(dividerTop, isNightValue ? R.color.night_base_item_divide_color : R.color.jyb_base_color_eee);
            fourthRowRightTextColor = getColorFromResource(fourthRowRightText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            contentLayoutBgColor = getColorFromResource(contentLayout, isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            tabButtonFirstBg = AppCompatResources.getDrawable(tabButtonFirst.getContext(), isNightValue ? R.drawable.warrant_tab_bg_night : R.drawable.warrant_tab_bg);
            dividerMiddleColor = getColorFromResource(dividerMiddle, isNightValue ? R.color.night_base_item_divide_color : R.color.jyb_base_color_eee);
            scrollViewBgColor = getColorFromResource(scrollView, isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            secondRowRightTextColor = getColorFromResource(secondRowRightText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            // tabGroup and hdTabGroup use the same pair of drawables.
            tabGroupBg = AppCompatResources.getDrawable(tabGroup.getContext(), isNightValue ? R.drawable.warramt_space_rb_bg_night : R.drawable.news_telegraph_item_bg);
            hdTabGroupBg = AppCompatResources.getDrawable(hdTabGroup.getContext(), isNightValue ? R.drawable.warramt_space_rb_bg_night : R.drawable.news_telegraph_item_bg);
            danLayoutBg = AppCompatResources.getDrawable(danLayout.getContext(), isNightValue ? R.drawable.warrant_dan_bg_night : R.drawable.warrant_dan_bg);
            thirdRowLeftTextColor = getColorFromResource(thirdRowLeftText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            dividerBottomColor = getColorFromResource(dividerBottom, isNightValue ? R.color.night_base_item_divide_color : R.color.jyb_base_color_eee);
            titleTextColor = getColorFromResource(titleText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            cjeLabelTextColor = getColorFromResource(cjeLabelText, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        // 0x18 combines the warrantFlag bit 0x8 with the invalidate bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean warrantFlagValue = safeUnbox(warrantFlag);
            if ((dirtyFlags & 0x18L) != 0) {
                // mark the expressions that depend on warrantFlag
                if (warrantFlagValue) {
                        dirtyFlags |= 69632L;
                }
                else {
                        dirtyFlags |= 34816L;
                }
            }
            // A true flag gives text size 14 and margin 8, while false or null gives 15 and 12.
            warrantFlagInt14Int15 = warrantFlagValue ? 14 : 15;
            warrantFlagInt8Int12 = warrantFlagValue ? 8 : 12;
        }

        if ((dirtyFlags & 0x18L) != 0) {

                    // The icon margin and the title size always change together, because both come
                    // from the same flag.
                    com.velverio.market.module.base.BindingUtils.setMarginStart(this.topIconImage, warrantFlagInt8Int12);
                    com.velverio.market.module.base.BindingUtils.setTextViewSize(this.titleText, warrantFlagInt14Int15);

        }
        // Colour ints become backgrounds through Converters.convertColorToDrawable, while the
        // drawable values are set as they are.
        if ((dirtyFlags & 0x14L) != 0) {
                    ViewBindingAdapter.setBackground(this.topContainer, Converters.convertColorToDrawable(topContainerBgColor));
                    ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(scrollViewBgColor));
                    ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentLayoutBgColor));
                    ViewBindingAdapter.setBackground(this.danLayout, danLayoutBg);
                    ViewBindingAdapter.setBackground(this.vsImage, vsImageBg);
                    // These helpers receive the raw night boolean. The left and A/C views take the
                    // Red variants, and the right and B/D views take the Green ones.
                    ChangeSkinUtils.setSpaceHDTextRedTG8(this.leftValueText, isNightValue);
                    ChangeSkinUtils.setSpaceHDTextGreenTG8(this.rightValueText, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewRedTG8(this.leftVolumeLayout, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewGreenTG8(this.leftRatioLayout, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewRedTG8(this.leftSideLayout, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewGreenTG8(this.rightSideLayout, isNightValue);
                    ChangeSkinUtils.setSpaceHDTextRedTG8(this.leftTitleText, isNightValue);
                    ChangeSkinUtils.setSpaceHDTextGreenTG8(this.rightTitleText, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewRedTG8(this.layoutRightA, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewGreenTG8(this.layoutRightB, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewRedTG8(this.layoutRightC, isNightValue);
                    ChangeSkinUtils.setSpaceHDViewGreenTG8(this.layoutRightD, isNightValue);
                    ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerTopColor));
                    // The two label texts get their colours in this block, cjeLabelText from the
                    // ccc/333 pair and zbLabelText from the 666/999 pair.
                    this.cjeLabelText.setTextColor(cjeLabelTextColor);
                    ViewBindingAdapter.setBackground(this.firstRadioButton, Converters.convertColorToDrawable(firstRadioButtonBgColor));
                    ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(dividerMiddleColor));
                    ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerBottomColor));
                    this.zbLabelText.setTextColor(zbLabelTextColor);
                    ViewBindingAdapter.setBackground(this.headerLayout, headerLayoutBg);
                    ViewBindingAdapter.setBackground(this.tabButtonThird, tabButtonThirdBg);
                    ViewBindingAdapter.setBackground(this.tabButtonFourth, tabButtonFourthBg);
                    ViewBindingAdapter.setBackground(this.hdTabButtonLast, hdTabButtonLastBg);
                    ViewBindingAdapter.setBackground(this.hdTabButtonFirst, hdTabButtonFirstBg);
                    ViewBindingAdapter.setBackground(this.tabButtonSecond, tabButtonSecondBg);
                    ViewBindingAdapter.setBackground(this.tabButtonFirst, tabButtonFirstBg);
                    ViewBindingAdapter.setBackground(this.tabGroup, tabGroupBg);
                    ViewBindingAdapter.setBackground(this.hdTabGroup, hdTabGroupBg);
                    this.thirdRowLeftText.setTextColor(thirdRowLeftTextColor);
                    this.thirdRowRightText.setTextColor(thirdRowRightTextColor);
                    this.secondRowLeftText.setTextColor(secondRowLeftTextColor);
                    this.secondRowRightText.setTextColor(secondRowRightTextColor);
                    this.firstRowLeftText.setTextColor(firstRowLeftTextColor);
                    this.firstRowRightText.setTextColor(firstRowRightTextColor);
                    // titleText's colour follows isNight here, while its size follows warrantFlag
                    // above; the two settings don't depend on each other.
                    this.titleText.setTextColor(titleTextColor);
                    this.fourthRowLeftText.setTextColor(fourthRowLeftTextColor);
                    this.fourthRowRightText.setTextColor(fourthRowRightTextColor);
                    this.subtitleText.setTextColor(subtitleTextColor);
        }
        // This block runs after the isNight block. On a pass where both are dirty, these calls are
        // the last text colour writes to leftValueText, rightValueText, leftTitleText and
        // rightTitleText.
        if ((dirtyFlags & 0x12L) != 0) {
                    this.leftPriceText.setTextColor(leftPriceTextColor);
                    this.leftValueText.setTextColor(leftValueTextColor);
                    this.rightValueText.setTextColor(rightValueTextColor);
                    this.leftTitleText.setTextColor(leftTitleTextColor);
                    this.rightTitleText.setTextColor(rightTitleTextColor);
                    this.volumeText.setTextColor(volumeTextColor);
                    this.upTrendText.setTextColor(upTrendTextColor);
                    this.downTrendText.setTextColor(downTrendTextColor);
        }
        // Runs on every pass, whatever the flags, and after this binding's own views are styled,
        // so the included layout's pending work is done last.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, but the constructor's invalidateAll replaces them
     * before it returns. No setter here writes the second word; it is only cleared and checked in
     * hasPendingBindings.
     */
    public long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): isUp
        flag 2 (0x4L): isNight
        flag 3 (0x8L): warrantFlag
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
