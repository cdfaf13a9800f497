/*
 * Binds a message-center layout to one day/night flag and restyles its views when that flag
 * changes. The constructor receives the view array filled by mapBindings, passes most views to the
 * superclass, keeps five containers itself, clears the binding tags and schedules a first bind
 * with invalidateAll. setVariable and setIsNight store the flag, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock and,
 * if either relevant bit is set, pushes night or day drawables, divider colours, item backgrounds
 * and title styles onto the views. hasPendingBindings reports whether mDirtyFlags still holds bits
 * that no pass has applied yet.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

/**
 * Dirty bit 0x1 means the flag was set through setIsNight, and bit 0x2 means everything was
 * invalidated. executeBindings treats either one, under mask 0x3, as a reason to restyle every
 * bound view, because all of them depend on the same flag.
 */
public class PersonalActivityMessageCenterBindingImpl extends PersonalActivityMessageCenterBinding  {

    /**
     * Null because the layout brings in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to that view's slot in the bindings array, for views located by id rather
     * than by a binding tag. Slots 75 to 151 come from this table, which leaves slots 0 to 74 for
     * tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry needs its own slot below 152, the array size passed to mapBindings in the
        // first constructor. Adding another id-only view means taking slot 152 and raising that
        // size, or the slot falls outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id top_titleview goes into bindings[75], which the second
        // constructor casts to TopTitleView and hands to the superclass.
        sViewsWithIds.put(R.id.top_titleview, 75);
        sViewsWithIds.put(R.id.notify_bar, 76);
        sViewsWithIds.put(R.id.tvNotify, 77);
        sViewsWithIds.put(R.id.ivNotifyClose, 78);
        sViewsWithIds.put(R.id.rl_hyfw, 79);
        sViewsWithIds.put(R.id.img_xiaomishu, 80);
        sViewsWithIds.put(R.id.tv_hyfw_red_count, 81);
        sViewsWithIds.put(R.id.rl_xgtx, 82);
        sViewsWithIds.put(R.id.img_xingutuisong, 83);
        sViewsWithIds.put(R.id.tv_xgtx_red_count, 84);
        sViewsWithIds.put(R.id.rlddxx1, 85);
        sViewsWithIds.put(R.id.imgdingdanxiaoxi, 86);
        sViewsWithIds.put(R.id.tv_ddxx_red_count, 87);
        sViewsWithIds.put(R.id.rl_gjtx, 88);
        sViewsWithIds.put(R.id.img_gujiatixing, 89);
        sViewsWithIds.put(R.id.tv_tixing_red_count, 90);
        sViewsWithIds.put(R.id.rl_gggg1, 91);
        sViewsWithIds.put(R.id.imggggg, 92);
        sViewsWithIds.put(R.id.tv_ggggg_red_count, 93);
        sViewsWithIds.put(R.id.rl_chiguyidong, 94);
        sViewsWithIds.put(R.id.iv_chiguyidong, 95);
        sViewsWithIds.put(R.id.tv_chiguyidong_red_count, 96);
        sViewsWithIds.put(R.id.iv_jiaoyitixing, 97);
        sViewsWithIds.put(R.id.tv_jiaoyitixing_red_count, 98);
        sViewsWithIds.put(R.id.rl_zgtts, 99);
        sViewsWithIds.put(R.id.iv_zgtts, 100);
        sViewsWithIds.put(R.id.tv_zgtts_red_count, 101);
        sViewsWithIds.put(R.id.ivxwzz, 102);
        sViewsWithIds.put(R.id.tv_xwzz_red_count, 103);
        sViewsWithIds.put(R.id.rl_ydld, 104);
        sViewsWithIds.put(R.id.iv_ydld, 105);
        sViewsWithIds.put(R.id.tv_ydld_red_count, 106);
        sViewsWithIds.put(R.id.iv_shzp, 107);
        sViewsWithIds.put(R.id.tv_shzp_red_count, 108);
        sViewsWithIds.put(R.id.iv_ark, 109);
        sViewsWithIds.put(R.id.tv_ark_red_count, 110);
        sViewsWithIds.put(R.id.ivjigouzhuizong, 111);
        sViewsWithIds.put(R.id.tvjigouzhuizongredcount, 112);
        sViewsWithIds.put(R.id.rletftuisong, 113);
        sViewsWithIds.put(R.id.iv_etf, 114);
        sViewsWithIds.put(R.id.tv_etf_red_count, 115);
        sViewsWithIds.put(R.id.rljghtx, 116);
        sViewsWithIds.put(R.id.ivjghtxmore, 117);
        sViewsWithIds.put(R.id.tvjghtxredcount, 118);
        sViewsWithIds.put(R.id.ivqyhtxmore, 119);
        sViewsWithIds.put(R.id.tvqyhtxredcount, 120);
        sViewsWithIds.put(R.id.iv_5, 121);
        sViewsWithIds.put(R.id.tv_every_red_count, 122);
        sViewsWithIds.put(R.id.rl_lytx, 123);
        sViewsWithIds.put(R.id.iv_4, 124);
        sViewsWithIds.put(R.id.tv_ly_red_count, 125);
        sViewsWithIds.put(R.id.rl_jyq, 126);
        sViewsWithIds.put(R.id.iv_jyq, 127);
        sViewsWithIds.put(R.id.tv_jyq_red_count, 128);
        sViewsWithIds.put(R.id.rl_hdtx, 129);
        sViewsWithIds.put(R.id.tv_huodong, 130);
        sViewsWithIds.put(R.id.tv_huodong_red_count, 131);
        sViewsWithIds.put(R.id.rl_hfwd, 132);
        sViewsWithIds.put(R.id.iv_1, 133);
        sViewsWithIds.put(R.id.tv_reply_red_count, 134);
        sViewsWithIds.put(R.id.rl_xttz, 135);
        sViewsWithIds.put(R.id.iv_6, 136);
        sViewsWithIds.put(R.id.tv_xttz_red_count, 137);
        sViewsWithIds.put(R.id.iv_qstz_more, 138);
        sViewsWithIds.put(R.id.tv_quanshangremind_red_count, 139);
        sViewsWithIds.put(R.id.ivddxxmore, 140);
        sViewsWithIds.put(R.id.tvddxxredcount, 141);
        sViewsWithIds.put(R.id.iv_xgtx2, 142);
        sViewsWithIds.put(R.id.tv_xgtx_red_count2, 143);
        sViewsWithIds.put(R.id.iv_gjtx2, 144);
        sViewsWithIds.put(R.id.tv_gjtx_red_count2, 145);
        sViewsWithIds.put(R.id.iv_3, 146);
        sViewsWithIds.put(R.id.tv_gonggao_red_count, 147);
        sViewsWithIds.put(R.id.iv_9, 148);
        sViewsWithIds.put(R.id.tv_jjtx_red_count, 149);
        sViewsWithIds.put(R.id.iv_10, 150);
        sViewsWithIds.put(R.id.tv_sjbg_red_count, 151);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mContainerOne;
    @NonNull
    public final android.widget.LinearLayout mContainerTwo;
    @NonNull
    public final android.widget.LinearLayout mContainerThree;
    @NonNull
    public final android.widget.LinearLayout mContainerFour;
    @NonNull
    public final android.widget.LinearLayout mContainerFive;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction onward; the
     * constructor's invalidateAll then replaces it with 0x2. Each access shown takes
     * synchronized(this), so a setter's write and the read-and-clear in executeBindings cannot
     * interleave.
     */
    public long mDirtyFlags = -1L;

    /**
     * Used when inflating: mapBindings walks root and fills a 152-slot array, placing tagged views
     * by their tag index and id-only views through sViewsWithIds. The three-argument constructor
     * then unpacks that array.
     */
    public PersonalActivityMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 152, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type at that slot. If a layout change moves or retypes a
     * view and this index is not updated, the cast throws ClassCastException or the superclass
     * receives the wrong view.
     */
    public PersonalActivityMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches, which agrees with
        // onFieldChange never reacting to a field. The views follow the parameter order of the
        // superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[133]
            , (android.widget.ImageView) bindings[150]
            , (android.widget.ImageView) bindings[146]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[121]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[127]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[142]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[129]
            , (android.widget.RelativeLayout) bindings[132]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[126]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[123]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[135]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.RelativeLayout) bindings[99]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (com.evdevan.comm.view.TopTitleView) bindings[75]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[147]
            , (android.widget.ImageView) bindings[130]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[120]
            );
        // Clears the binding tag that mapBindings read to find this view's slot, so the tag string
        // does not stay on the view once binding is set up; every tagged view below gets the same
        // treatment.
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        this.divider7.setTag(null);
        this.divider8.setTag(null);
        this.divider9.setTag(null);
        this.divider10.setTag(null);
        this.divider11.setTag(null);
        this.divider12.setTag(null);
        this.divider13.setTag(null);
        this.divider14.setTag(null);
        this.divider15.setTag(null);
        this.divider16.setTag(null);
        this.divider17.setTag(null);
        this.divider18.setTag(null);
        this.divider19.setTag(null);
        this.divider20.setTag(null);
        this.divider21.setTag(null);
        this.divider22.setTag(null);
        this.divider23.setTag(null);
        this.divider24.setTag(null);
        this.divider25.setTag(null);
        // The root and top container were also located by tag, so their tags are cleared in the
        // same way.
        this.rootLayout.setTag(null);
        this.topContainer.setTag(null);
        // The five containers are fields of this class rather than of the superclass. They come
        // from slots 23, 32, 43, 52 and 7, and executeBindings needs them to swap their
        // backgrounds.
        this.mContainerOne = (android.widget.LinearLayout) bindings[23];
        this.mContainerOne.setTag(null);
        this.mContainerTwo = (android.widget.LinearLayout) bindings[32];
        this.mContainerTwo.setTag(null);
        this.mContainerThree = (android.widget.LinearLayout) bindings[43];
        this.mContainerThree.setTag(null);
        this.mContainerFour = (android.widget.LinearLayout) bindings[52];
        this.mContainerFour.setTag(null);
        this.mContainerFive = (android.widget.LinearLayout) bindings[7];
        this.mContainerFive.setTag(null);
        this.itemLayout1.setTag(null);
        this.itemLayout2.setTag(null);
        this.itemLayout3.setTag(null);
        this.itemLayout4.setTag(null);
        this.itemLayout5.setTag(null);
        this.itemLayout6.setTag(null);
        this.itemLayout7.setTag(null);
        this.itemLayout8.setTag(null);
        this.itemLayout9.setTag(null);
        this.itemLayout10.setTag(null);
        this.itemLayout11.setTag(null);
        this.itemLayout12.setTag(null);
        this.itemLayout13.setTag(null);
        this.itemLayout14.setTag(null);
        this.itemTitle1.setTag(null);
        this.itemTitle2.setTag(null);
        this.itemTitle3.setTag(null);
        this.itemTitle4.setTag(null);
        this.itemTitle5.setTag(null);
        this.itemTitle6.setTag(null);
        this.itemTitle7.setTag(null);
        this.itemTitle8.setTag(null);
        this.itemTitle9.setTag(null);
        this.itemTitle10.setTag(null);
        this.itemTitle11.setTag(null);
        this.itemTitle12.setTag(null);
        this.itemTitle13.setTag(null);
        this.itemTitle14.setTag(null);
        this.itemTitle15.setTag(null);
        this.itemTitle16.setTag(null);
        this.itemTitle17.setTag(null);
        this.itemTitle18.setTag(null);
        this.itemTitle19.setTag(null);
        this.itemTitle20.setTag(null);
        this.itemTitle21.setTag(null);
        this.itemTitle22.setTag(null);
        this.itemTitle23.setTag(null);
        this.itemTitle24.setTag(null);
        this.itemTitle25.setTag(null);
        this.itemTitle26.setTag(null);
        this.itemTitle27.setTag(null);
        this.itemTitle28.setTag(null);
        this.itemTitle29.setTag(null);
        // Stores this binding on the root view, so code that holds only the root can retrieve the
        // binding again.
        setRootTag(root);
        // Schedules the first bind so every view gets its style from mIsNight even if setIsNight
        // is never called. It must come after the field assignments above, because executeBindings
        // reads those fields.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x2 outright instead of OR-ing it in, so a pending 0x1 is overwritten.
     * The result is the same, because executeBindings treats 0x1 and 0x2 alike under mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Hands the update to the data binding library, which runs executeBindings later instead
        // of inside this call.
        requestRebind();
    }

    /**
     * Any nonzero bit counts, including the initial -1, so callers can tell whether the views may
     * still show an older flag value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BindingPropertyIds.isNight and returns false for any other id, leaving state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only for an id this binding does not own, which tells the
        // caller whether the variable belongs here.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast and the unboxing into setIsNight's boolean parameter mean a non-Boolean
            // value throws ClassCastException and a null value throws NullPointerException, both
            // before any state changes.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the value and marks bit 0x1. Example: calling setIsNight(true) while no pass is
     * pending leaves mDirtyFlags at 0x1, or at 0x3 if an invalidateAll is still waiting, and the
     * next executeBindings applies night styling everywhere.
     */
    @Override
    public void setIsNight(boolean IsNight) {
        // Written outside the lock. If this write lands after executeBindings has cleared the
        // flags, the bit set just below still triggers another pass, so the final styling follows
        // the latest value.
        this.mIsNight = IsNight;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll, so both reasons
            // survive until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BindingPropertyIds.isNight hear about the change before the views are restyled.
        // The restyle happens later, in executeBindings.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Several setIsNight calls made before the deferred pass runs only OR the same bit, so
        // they collapse into one restyle that uses the last value stored.
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the super call passed 0 of them, so this always
     * reports that no field change needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the updates that invalidateAll and setIsNight have requested. If neither bit 0x1 nor
     * 0x2 is set, nothing is touched; for example, a second call right after a pass finds 0 and
     * does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs while the
        // views are being updated sets a fresh bit. That bit triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once into a local, so every view in this pass is styled for the same
        // value.
        boolean isNight = mIsNight;
        android.graphics.drawable.Drawable mContainerFourBackground = null;
        android.graphics.drawable.Drawable mContainerTwoBackground = null;
        android.graphics.drawable.Drawable mContainerOneBackground = null;
        android.graphics.drawable.Drawable mContainerThreeBackground = null;
        android.graphics.drawable.Drawable mContainerFiveBackground = null;
        android.graphics.drawable.Drawable topContainerBackground = null;

        // Example: after setIsNight(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and all six
        // backgrounds below resolve to base_radius_3dp_1c222e_bg; with isNight false they resolve
        // to base_radius_3dp_ffffff_bg.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // Each of the six container drawables is loaded through AppCompatResources using
                // that container's own context, with the same pair of resources chosen by isNight.
                if(isNight) {
                        // These ORs set bits above the two low ones in the local copy only. The
                        // checks later in this method test only mask 0x3, so they do not change
                        // which views are updated.
                        dirtyFlags |= 0x2aa8L;
                }
                else {
                        dirtyFlags |= 0x1554L;
                }
            }
            // read isNight ? @drawable/base_radius_3dp_1c222e_bg : @drawable/base_radius_3dp_ffffff_bg
            mContainerFourBackground = isNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerFour.getContext()), R.drawable.base_radius_3dp_1c222e_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerFour.getContext()), R.drawable.base_radius_3dp_ffffff_bg);
            // read isNight ? @drawable/base_radius_3dp_1c222e_bg : @drawable/base_radius_3dp_ffffff_bg
            mContainerTwoBackground = isNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerTwo.getContext()), R.drawable.base_radius_3dp_1c222e_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerTwo.getContext()), R.drawable.base_radius_3dp_ffffff_bg);
            // read isNight ? @drawable/base_radius_3dp_1c222e_bg : @drawable/base_radius_3dp_ffffff_bg
            mContainerOneBackground = isNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerOne.getContext()), R.drawable.base_radius_3dp_1c222e_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerOne.getContext()), R.drawable.base_radius_3dp_ffffff_bg);
            // read isNight ? @drawable/base_radius_3dp_1c222e_bg : @drawable/base_radius_3dp_ffffff_bg
            mContainerThreeBackground = isNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerThree.getContext()), R.drawable.base_radius_3dp_1c222e_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerThree.getContext()), R.drawable.base_radius_3dp_ffffff_bg);
            // read isNight ? @drawable/base_radius_3dp_1c222e_bg : @drawable/base_radius_3dp_ffffff_bg
            mContainerFiveBackground = isNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerFive.getContext()), R.drawable.base_radius_3dp_1c222e_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable((this.mContainerFive.getContext()), R.drawable.base_radius_3dp_ffffff_bg);
            // read isNight ? @drawable/base_radius_3dp_1c222e_bg : @drawable/base_radius_3dp_ffffff_bg
            topContainerBackground = isNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable((this.topContainer.getContext()), R.drawable.base_radius_3dp_1c222e_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable((this.topContainer.getContext()), R.drawable.base_radius_3dp_ffffff_bg);
        }
        // Same mask as the block above, so the drawables computed there are never null here. If
        // the two checks ever differed, setBackground would receive null for every container.
        if ((dirtyFlags & 0x3L) != 0) {
                // All 25 dividers are coloured by ChangeSkinUtils.setDividerColor from the same
                // isNight value read at the start of the pass.
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider1, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider2, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider3, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider4, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider5, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider6, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider7, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider8, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider9, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider10, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider11, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider12, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider13, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider14, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider15, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider16, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider17, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider18, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider19, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider20, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider21, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider22, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider23, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider24, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider25, isNight);

            // Backgrounds go through the data binding setBackground adapter. The top container and
            // the five held containers all use the drawable pair chosen above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topContainer, 
                (android.graphics.drawable.Drawable) topContainerBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainerOne, 
                (android.graphics.drawable.Drawable) mContainerOneBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainerTwo, 
                (android.graphics.drawable.Drawable) mContainerTwoBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainerThree, 
                (android.graphics.drawable.Drawable) mContainerThreeBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainerFour, 
                (android.graphics.drawable.Drawable) mContainerFourBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainerFive, 
                (android.graphics.drawable.Drawable) mContainerFiveBackground);
                // The 14 item layouts are styled by ChangeSkinUtils.setBaseBackgroundItemClickCL
                // for the current mode; an item layout added to the layout needs a matching call
                // here to follow the mode.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout1, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout2, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout3, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout4, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout5, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout6, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout7, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout8, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout9, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout10, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout11, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout12, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout13, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout14, isNight);
                // The 29 item titles are styled by ChangeSkinUtils.set333ToCCCColorBA from
                // isNight; a new title left out of this list would keep the same look in both
                // modes.
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle1, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle2, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle3, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle4, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle5, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle6, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle7, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle8, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle9, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle10, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle11, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle12, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle13, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle14, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle15, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle16, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle17, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle18, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle19, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle20, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle21, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle22, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle23, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle24, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle25, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle26, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle27, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle28, isNight);
                // The method ends without touching mDirtyFlags again, so any bit a setter sets
                // during this pass stays in place for the next one.
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.itemTitle29, isNight);
        }
    }
}
