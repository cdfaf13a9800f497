/*
 * Binds a screen with a toggle button, a list and many text views, and recolours it for day or
 * night. The constructor maps 38 view slots, hands most of them to the superclass, keeps
 * contentBackground and titleText in its own fields, and then forces a full first bind. setIsNight
 * stores a nullable flag, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits. It resolves every colour and drawable for the current
 * mode in one block and applies them in a second block, so a change in either bit repaints every
 * themed view together.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class SetLightSeatActivityBindingImpl extends SetLightSeatActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids take slots 13 to 37. Slots 0 to 12 hold the thirteen views that the bind pass
        // updates and that the constructor untags.
        sViewsWithIds.put(R.id.top_titleview, 13);
        sViewsWithIds.put(R.id.rl_kaiguan, 14);
        sViewsWithIds.put(R.id.tv_color_buy, 15);
        sViewsWithIds.put(R.id.tv_color_buy_value, 16);
        sViewsWithIds.put(R.id.tv_color_sell, 17);
        sViewsWithIds.put(R.id.tv_color_sell_value, 18);
        sViewsWithIds.put(R.id.content_parent, 19);
        sViewsWithIds.put(R.id.edtext_bg_layout, 20);
        sViewsWithIds.put(R.id.iv_search_img, 21);
        sViewsWithIds.put(R.id.column_layout, 22);
        sViewsWithIds.put(R.id.column_text, 23);
        sViewsWithIds.put(R.id.broker_name_text, 24);
        sViewsWithIds.put(R.id.list_rl_content, 25);
        sViewsWithIds.put(R.id.bottom_ll, 26);
        sViewsWithIds.put(R.id.select_all, 27);
        sViewsWithIds.put(R.id.select_image, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.delete_all, 30);
        sViewsWithIds.put(R.id.horizontal_divider, 31);
        sViewsWithIds.put(R.id.ll_seat_bg, 32);
        sViewsWithIds.put(R.id.light_seat_list, 33);
        sViewsWithIds.put(R.id.tv_color_highlight_buy, 34);
        sViewsWithIds.put(R.id.tv_color_highlight_buy_value, 35);
        sViewsWithIds.put(R.id.tv_color_highlight_sell, 36);
        sViewsWithIds.put(R.id.tv_color_highlight_sell_value, 37);
    }

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View contentBackground;

    public SetLightSeatActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 38 entries, one for each slot from 0 to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    public SetLightSeatActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor declares, in the base's parameter
        // order. If the layout has a view of another type in that slot, inflation fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (com.velverio.market.view.ScrollListView) bindings[33]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.evdevan.comm.view.TopTitleView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        this.allLightLin.setTag(null);
        this.backLayout.setTag(null);
        this.deleteTxt.setTag(null);
        // Slots 5 and 6 go into fields declared by this class rather than the base.
        this.contentBackground = (android.view.View) bindings[5];
        this.contentBackground.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        this.toggleButton.setTag(null);
        this.descText.setTag(null);
        this.subDescText.setTag(null);
        this.tipText.setTag(null);
        this.subTipText.setTag(null);
        this.noteText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Ensures the first pass colours every view even when setIsNight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with only the full-invalidate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // A null passes through, since setIsNight takes a Boolean. A value of another type
            // throws ClassCastException.
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean Night) {
        this.mIsNight = Night;
        synchronized (this) {
            // Bit 0x1 marks the night flag as changed; either this bit or 0x2 triggers the whole
            // repaint.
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
        // Taking and clearing the bits under the lock lets a concurrent setter queue its bit for
        // the next pass without losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean Night = mIsNight;
        // null counts as day mode
        boolean sN = safeUnbox(Night);

        int tipTextColor = 0;
        int contentBackgroundColor = 0;
        int subDescTextColor = 0;
        int noteTextColor = 0;
        Drawable toggleBackground = null;
        Drawable deleteIcon = null;
        int allLightLinTextColor = 0;
        int descTextColor = 0;
        int subTipTextColor = 0;

        // Example: after setIsNight(true) the bits are 0x1, sN is true, and the block below picks
        // jyb_base_color_ccc for tipText, night_base_deep_bg for contentBackground and the night
        // toggle selector. With false or null, it picks jyb_base_color_999, color_F9F9F9 and the
        // day selector.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (sN) {
                    dirtyFlags |= 0xaaaa8L;
                }
                else {
                    dirtyFlags |= 0x55554L;
                }
            }
            // getColorFromResource resolves the colour id through the given view's context, so
            // each view reads its own resources.
            tipTextColor = getColorFromResource(this.tipText, sN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_999);
            contentBackgroundColor = getColorFromResource(this.contentBackground, sN ? R.color.night_base_deep_bg : R.color.color_F9F9F9);
            subDescTextColor = getColorFromResource(this.subDescText, sN ? R.color.color_CCCCCC : R.color.jyb_base_color_666);
            noteTextColor = getColorFromResource(this.noteText, sN ? R.color.color_headtitle_night : R.color.jyb_base_color_999);
            // AppCompatResources loads the selector through AppCompat, which also handles vector
            // drawables on older API levels.
            toggleBackground = AppCompatResources.getDrawable(this.toggleButton.getContext(),
                    sN ? R.drawable.personal_selector_butnight_toggle : R.drawable.personal_selector_butn_toggle);
            deleteIcon = AppCompatResources.getDrawable(this.deleteTxt.getContext(),
                    sN ? R.drawable.light_seat_delete_new_icon_night : R.drawable.light_seat_delete_new_icon);
            allLightLinTextColor = getColorFromResource(this.allLightLin, sN ? R.color.color_FF88919E : R.color.color_headtitle_day);
            descTextColor = getColorFromResource(this.descText, sN ? R.color.color_CCCCCC : R.color.jyb_base_color_666);
            subTipTextColor = getColorFromResource(this.subTipText, sN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_999);
        }

        // This uses the same mask as the resolve block, so the zero and null defaults above never
        // reach the views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.allLightLin.setTextColor(allLightLinTextColor);
            // backLayout, titleText and labelText get the raw flag through ChangeSkinUtils instead
            // of a colour resolved here.
            ChangeSkinUtils.setBaseBackgroundCl(this.backLayout, sN);
            ImageViewBindingAdapter.setImageDrawable(this.deleteTxt, deleteIcon);
            // The colour int is wrapped as a ColorDrawable so that it can be set as a background.
            ViewBindingAdapter.setBackground(this.contentBackground, Converters.convertColorToDrawable(contentBackgroundColor));
            ChangeSkinUtils.set333ToCCCColorBA(this.titleText, sN);
            ChangeSkinUtils.set333ToCCCColorBA(this.labelText, sN);
            ViewBindingAdapter.setBackground(this.toggleButton, toggleBackground);
            this.descText.setTextColor(descTextColor);
            this.subDescText.setTextColor(subDescTextColor);
            this.tipText.setTextColor(tipTextColor);
            this.subTipText.setTextColor(subTipTextColor);
            this.noteText.setTextColor(noteTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
