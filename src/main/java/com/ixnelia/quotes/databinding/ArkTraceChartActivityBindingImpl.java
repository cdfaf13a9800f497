/*
 * Applies two flags, night mode and landscape orientation, to the views of a chart screen layout
 * through the Android data binding library. The first constructor has mapBindings collect 37 views
 * into an array. The second constructor hands most of them to the superclass, keeps six itself,
 * clears their binding tags and calls invalidateAll. setIsNight and setIsLandscape each store a
 * value, set one bit of mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and, for each bit, passes the night flag to ChangeSkinUtils helpers or resolves dimen
 * widths for BindingUtils.setViewWidth; the methods here read and write mDirtyFlags only under the
 * instance lock.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * The isNight and isLandscape fields it writes are inherited from the superclass, and only
 * executeBindings here reads them.
 */
public class ArkTraceChartActivityBindingImpl extends ArkTraceChartActivityBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id resource to its slot in the bindings array; slots 24 to 36 hold views found
     * by id, after the lower slots filled from binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stockpriceview, 24);
        sViewsWithIds.put(R.id.srollradiogroup, 25);
        sViewsWithIds.put(R.id.chartview, 26);
        sViewsWithIds.put(R.id.rl_guimo_declaration, 27);
        sViewsWithIds.put(R.id.view_jiage, 28);
        sViewsWithIds.put(R.id.view_chengben, 29);
        sViewsWithIds.put(R.id.view_chicangzb, 30);
        sViewsWithIds.put(R.id.rlchigushuindex, 31);
        sViewsWithIds.put(R.id.view_jiehuoliangm, 32);
        sViewsWithIds.put(R.id.rlbeidongshenshuindex, 33);
        sViewsWithIds.put(R.id.rlviewbeidongshenshu, 34);
        sViewsWithIds.put(R.id.viewbeidongshenshuup, 35);
        sViewsWithIds.put(R.id.viewbeidongshenshudown, 36);
    }

    /**
     * Bit 0x1 means isNight changed, 0x2 means isLandscape changed and 0x4 means rebind
     * everything. Starting at -1 sets every bit, so hasPendingBindings reports true until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * These four are kept in this class rather than passed to the superclass, and executeBindings
     * sets both their skin and their width.
     */
    @NonNull
    public final TextView timeTextView, priceTextView, volumeTextView, changeTextView;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Bound view from slot 1 that executeBindings restyles whenever the night bit or the
     * full-rebind bit is set.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * 37 is the array size, one more than the highest slot, 36, listed in sViewsWithIds.
     */
    public ArkTraceChartActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Argument order must match the superclass constructor; the 0 says no observable fields are
     * tracked, which agrees with onFieldChange always returning false.
     */
    public ArkTraceChartActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (com.ixnelia.quotes.ark.view.ArkTraceChartView) bindings[26]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[34]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (com.velverio.market.module.quotes.view.StockTopPriceViewLandscape) bindings[24]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[36]
                , (android.view.View) bindings[35]);
        // mapBindings located these views through their binding tags; clearing each tag leaves the
        // view's tag free once it has been mapped.
        this.a.setTag(null);
        this.b.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        bottomLayout = (RelativeLayout) bindings[1];
        bottomLayout.setTag(null);
        this.timeTextView = (android.widget.TextView) bindings[11];
        this.timeTextView.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[5];
        this.priceTextView.setTag(null);
        this.volumeTextView = (android.widget.TextView) bindings[7];
        this.volumeTextView.setTag(null);
        this.changeTextView = (android.widget.TextView) bindings[9];
        this.changeTextView.setTag(null);
        this.j.setTag(null);
        this.q.setTag(null);
        this.r.setTag(null);
        this.s.setTag(null);
        this.t.setTag(null);
        this.u.setTag(null);
        this.v.setTag(null);
        this.w.setTag(null);
        this.x.setTag(null);
        this.y.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x4, which lies in both masks used by executeBindings, so the first pass
        // applies skins and widths from the initial flag values.
        invalidateAll();
    }

    /**
     * True while any bit is set; only executeBindings and the assignment in invalidateAll change
     * the value other than by OR.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs; since 0x4 falls in both 0x5 and 0x6, every block of the next
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Routes by BindingPropertyIds and returns false for any id this layout does not use, so
     * callers can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.isLandscape == variableId) {
            setIsLandscape((Boolean) variable);
            return true;
        }

        return false;
    }

    /**
     * No observable fields are registered, so nothing here schedules a rebind from a field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Stores the value before marking bit 0x1, so the rebind requested afterwards reads the new
     * value; notifyPropertyChanged also informs any observer of isNight.
     */
    @Override
    public void setIsNight(boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, which reaches only the width blocks; the skin blocks test 0x5 and skip it.
     */
    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isLandscape);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags in one locked step, so a setter called during the pass sets a
     * bit for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = isNight;
        boolean isLandscape = this.isLandscape;
        // Widths stay 0 unless the 0x6 test below fills them, and the block that applies them uses
        // the same test, so a 0 width is never applied.
        float layoutWidth = 0;
        float volumeWidth = 0;
        float priceWidth = 0;
        float changeWidth = 0;
        float lowWidth = 0;
        float pctWidth = 0;
        float timeWidth = 0;
        float turnoverWidth = 0;
        // Worked case: after only setIsLandscape(true) the flags are 0x2; 0x2 & 0x6 is nonzero, so
        // widths are resolved, while 0x2 & 0x5 is 0, so skins are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // Each width chooses one of two dimen resources by isLandscape; getDimension
                // returns it as a float in pixels for the view's current display metrics.
                if (isLandscape) {
                    dirtyFlags |= 0x55550L;
                } else {
                    dirtyFlags |= 0x2AAA8L;
                }
            }
            // read boolean.IsLandscape ? @dimen/long_touch_window_width_en4 : @dimen/long_touch_window_width3
            layoutWidth = this.j.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_width_en4 : R.dimen.long_touch_window_width3);
            // read boolean.IsLandscape ? @dimen/long_touch_window_text_width_en : @dimen/long_touch_window_text_width
            volumeWidth = volumeTextView.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_text_width_en : R.dimen.long_touch_window_text_width);
            // read boolean.IsLandscape ? @dimen/long_touch_window_text_width_en : @dimen/long_touch_window_text_width
            priceWidth = priceTextView.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_text_width_en : R.dimen.long_touch_window_text_width);
            // read boolean.IsLandscape ? @dimen/long_touch_window_text_width_en : @dimen/long_touch_window_text_width
            changeWidth = changeTextView.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_text_width_en : R.dimen.long_touch_window_text_width);
            // read boolean.IsLandscape ? @dimen/long_touch_window_text_width_en : @dimen/long_touch_window_text_width
            lowWidth = this.f.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_text_width_en : R.dimen.long_touch_window_text_width);
            // read boolean.IsLandscape ? @dimen/long_touch_window_text_width_en : @dimen/long_touch_window_text_width
            pctWidth = this.b.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_text_width_en : R.dimen.long_touch_window_text_width);
            // read boolean.IsLandscape ? @dimen/long_touch_window_text_width_en : @dimen/long_touch_window_text_width
            timeWidth = timeTextView.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_text_width_en : R.dimen.long_touch_window_text_width);
            // read boolean.IsLandscape ? @dimen/long_touch_window_text_width_en : @dimen/long_touch_window_text_width
            turnoverWidth = this.i.getResources().getDimension(isLandscape ? R.dimen.long_touch_window_text_width_en : R.dimen.long_touch_window_text_width);
        }
        // Mask 0x5 is the night bit 0x1 plus the full-rebind bit 0x4. After only setIsNight(true)
        // the flags are 0x1, so these skins run and the width blocks, which test 0x6, do not.
        if ((dirtyFlags & 0x5L) != 0) {
            ChangeSkinUtils.setBase666To858B96ColorBA(this.a, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.b, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.d, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.e, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.f, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.g, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.h, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.i, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.bottomLayout, IsNight);
        }
        // Same condition as the block above, so these four text views are restyled in the same
        // pass.
        if ((dirtyFlags & 0x5L) != 0) {
            ChangeSkinUtils.set333ToCCCColorBA(this.timeTextView, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.priceTextView, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.volumeTextView, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.changeTextView, IsNight);
        }
        // Same condition again; this block covers the rest of the superclass views handed the
        // night flag.
        if ((dirtyFlags & 0x5L) != 0) {
            ChangeSkinUtils.setBaseChartDetailBackgroudColorBG(this.j, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.q, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.r, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.s, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.t, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.u, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.v, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.w, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.x, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.y, IsNight);
        }

        // Applies the widths resolved under the identical 0x6 test; j gets the layout-width pair
        // while the other eight get the text-width pair.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingUtils.setViewWidth(this.b, pctWidth);
            BindingUtils.setViewWidth(this.f, lowWidth);
            BindingUtils.setViewWidth(this.i, turnoverWidth);


            BindingUtils.setViewWidth(this.timeTextView, timeWidth);
            BindingUtils.setViewWidth(this.priceTextView, priceWidth);
            BindingUtils.setViewWidth(this.volumeTextView, volumeWidth);
            BindingUtils.setViewWidth(this.changeTextView, changeWidth);
            BindingUtils.setViewWidth(this.j, layoutWidth);

        }
    }

}
