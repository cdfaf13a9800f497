/*
 * Declares the typed view references of the message center layout and one night-mode flag. A
 * generated subclass finds the views, passes them all to the protected constructor in one fixed
 * order, and implements setIsNight. Callers get an instance through inflate, which goes through
 * DataBindingUtil so that subclass is built. They then read the final view fields directly; none
 * of them change after construction.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of layout/personal_activity_message_center (MessageCenterActivity): the title bar, the
 * notification bar and the message rows in six groups, each row with its icon or arrow, its title
 * and its unread count (fields in the order of the Impl's super call; the views without an id keep
 * the Impl's names: dividerN, itemLayoutN, itemTitleN).
 */
public abstract class PersonalActivityMessageCenterBinding extends ViewDataBinding {
    /**
     * Separators are typed as plain View, so only View methods such as setVisibility or
     * setBackgroundColor apply without a cast. The suffix gives each separator's place in the
     * constructor list, and that is all this code fixes about them.
     */
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.view.View divider4;
    @NonNull
    public final android.view.View divider5;
    @NonNull
    public final android.view.View divider6;
    @NonNull
    public final android.view.View divider7;
    @NonNull
    public final android.view.View divider8;
    @NonNull
    public final android.view.View divider9;
    @NonNull
    public final android.view.View divider10;
    @NonNull
    public final android.view.View divider11;
    @NonNull
    public final android.view.View divider12;
    @NonNull
    public final android.view.View divider13;
    @NonNull
    public final android.view.View divider14;
    @NonNull
    public final android.view.View divider15;
    @NonNull
    public final android.view.View divider16;
    @NonNull
    public final android.view.View divider17;
    @NonNull
    public final android.view.View divider18;
    @NonNull
    public final android.view.View divider19;
    @NonNull
    public final android.view.View divider20;
    @NonNull
    public final android.view.View divider21;
    @NonNull
    public final android.view.View divider22;
    @NonNull
    public final android.view.View divider23;
    @NonNull
    public final android.view.View divider24;
    @NonNull
    public final android.view.View divider25;
    /**
     * The img-prefixed icons are ImageViews just like the iv-prefixed ones; the prefix makes no
     * difference in type, so either takes setImageResource.
     */
    @NonNull
    public final android.widget.ImageView imgGujiatixing;
    @NonNull
    public final android.widget.ImageView imgXiaomishu;
    @NonNull
    public final android.widget.ImageView imgXingutuisong;
    @NonNull
    public final android.widget.ImageView imgdingdanxiaoxi;
    @NonNull
    public final android.widget.ImageView imggggg;
    /**
     * The numbered icons run iv1, iv10, iv3, iv4, iv5, iv6, iv9. The list is in string order, so
     * iv10 comes before iv3, and numbers 2, 7 and 8 are absent.
     */
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv10;
    @NonNull
    public final android.widget.ImageView iv3;
    @NonNull
    public final android.widget.ImageView iv4;
    @NonNull
    public final android.widget.ImageView iv5;
    @NonNull
    public final android.widget.ImageView iv6;
    @NonNull
    public final android.widget.ImageView iv9;
    /**
     * Several icons share a suffix with a row container and a count field, for example
     * ivChiguyidong, rlChiguyidong and tvChiguyidongRedCount. They are still independent fields,
     * with no link between them in code.
     */
    @NonNull
    public final android.widget.ImageView ivArk;
    @NonNull
    public final android.widget.ImageView ivChiguyidong;
    @NonNull
    public final android.widget.ImageView ivEtf;
    @NonNull
    public final android.widget.ImageView ivGjtx2;
    @NonNull
    public final android.widget.ImageView ivJiaoyitixing;
    @NonNull
    public final android.widget.ImageView ivJyq;
    @NonNull
    public final android.widget.ImageView ivNotifyClose;
    /**
     * The arrow icons mix camel and lower case, such as ivQstzMore beside ivddxxmore. Java names
     * are case-sensitive, so code must use each spelling exactly as declared.
     */
    @NonNull
    public final android.widget.ImageView ivQstzMore;
    @NonNull
    public final android.widget.ImageView ivShzp;
    @NonNull
    public final android.widget.ImageView ivXgtx2;
    @NonNull
    public final android.widget.ImageView ivYdld;
    @NonNull
    public final android.widget.ImageView ivZgtts;
    @NonNull
    public final android.widget.ImageView ivddxxmore;
    @NonNull
    public final android.widget.ImageView ivjghtxmore;
    @NonNull
    public final android.widget.ImageView ivjigouzhuizong;
    @NonNull
    public final android.widget.ImageView ivqyhtxmore;
    @NonNull
    public final android.widget.ImageView ivxwzz;
    /**
     * rootLayout and topContainer are the only LinearLayouts among the fields; every row container
     * and notifyBar is a RelativeLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout topContainer;
    @NonNull
    public final android.widget.RelativeLayout notifyBar;
    /**
     * Row containers are interleaved in constructor order. itemLayout1 is followed by
     * rlChiguyidong rather than itemLayout2, so the number in itemLayoutN says nothing about where
     * the row sits.
     */
    @NonNull
    public final android.widget.RelativeLayout itemLayout1;
    @NonNull
    public final android.widget.RelativeLayout rlChiguyidong;
    @NonNull
    public final android.widget.RelativeLayout itemLayout2;
    @NonNull
    public final android.widget.RelativeLayout rlGggg1;
    @NonNull
    public final android.widget.RelativeLayout rlGjtx;
    @NonNull
    public final android.widget.RelativeLayout itemLayout3;
    @NonNull
    public final android.widget.RelativeLayout rlHdtx;
    @NonNull
    public final android.widget.RelativeLayout rlHfwd;
    @NonNull
    public final android.widget.RelativeLayout rlHyfw;
    @NonNull
    public final android.widget.RelativeLayout itemLayout4;
    @NonNull
    public final android.widget.RelativeLayout rlJyq;
    @NonNull
    public final android.widget.RelativeLayout itemLayout5;
    @NonNull
    public final android.widget.RelativeLayout rlLytx;
    @NonNull
    public final android.widget.RelativeLayout itemLayout6;
    @NonNull
    public final android.widget.RelativeLayout itemLayout7;
    @NonNull
    public final android.widget.RelativeLayout itemLayout8;
    @NonNull
    public final android.widget.RelativeLayout itemLayout9;
    @NonNull
    public final android.widget.RelativeLayout rlXgtx;
    @NonNull
    public final android.widget.RelativeLayout itemLayout10;
    @NonNull
    public final android.widget.RelativeLayout rlXttz;
    @NonNull
    public final android.widget.RelativeLayout rlYdld;
    @NonNull
    public final android.widget.RelativeLayout rlZgtts;
    @NonNull
    public final android.widget.RelativeLayout itemLayout11;
    @NonNull
    public final android.widget.RelativeLayout rlddxx1;
    @NonNull
    public final android.widget.RelativeLayout rletftuisong;
    @NonNull
    public final android.widget.RelativeLayout rljghtx;
    @NonNull
    public final android.widget.RelativeLayout itemLayout12;
    @NonNull
    public final android.widget.RelativeLayout itemLayout13;
    @NonNull
    public final android.widget.RelativeLayout itemLayout14;
    /**
     * itemTitle1..24 form one block. itemTitle25..29 are scattered among the count fields
     * (itemTitle25 comes right after tvArkRedCount), matching where they sit in the parameter
     * list. Find them by name, not by position.
     */
    @NonNull
    public final android.widget.TextView itemTitle1;
    @NonNull
    public final android.widget.TextView itemTitle2;
    @NonNull
    public final android.widget.TextView itemTitle3;
    @NonNull
    public final android.widget.TextView itemTitle4;
    @NonNull
    public final android.widget.TextView itemTitle5;
    @NonNull
    public final android.widget.TextView itemTitle6;
    @NonNull
    public final android.widget.TextView itemTitle7;
    @NonNull
    public final android.widget.TextView itemTitle8;
    @NonNull
    public final android.widget.TextView itemTitle9;
    @NonNull
    public final android.widget.TextView itemTitle10;
    @NonNull
    public final android.widget.TextView itemTitle11;
    @NonNull
    public final android.widget.TextView itemTitle12;
    @NonNull
    public final android.widget.TextView itemTitle13;
    @NonNull
    public final android.widget.TextView itemTitle14;
    @NonNull
    public final android.widget.TextView itemTitle15;
    @NonNull
    public final android.widget.TextView itemTitle16;
    @NonNull
    public final android.widget.TextView itemTitle17;
    @NonNull
    public final android.widget.TextView itemTitle18;
    @NonNull
    public final android.widget.TextView itemTitle19;
    @NonNull
    public final android.widget.TextView itemTitle20;
    @NonNull
    public final android.widget.TextView itemTitle21;
    @NonNull
    public final android.widget.TextView itemTitle22;
    @NonNull
    public final android.widget.TextView itemTitle23;
    @NonNull
    public final android.widget.TextView itemTitle24;
    /**
     * topTitleview is the only field of the project's own TopTitleView type; every other field is
     * a platform widget.
     */
    @NonNull
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    /**
     * Count fields are TextViews, so a count is shown with setText and a String or CharSequence.
     * An int passed to setText is looked up as a string resource id instead. For example,
     * setText(3) asks for resource 3, not the text "3".
     */
    @NonNull
    public final android.widget.TextView tvArkRedCount;
    @NonNull
    public final android.widget.TextView itemTitle25;
    @NonNull
    public final android.widget.TextView tvChiguyidongRedCount;
    @NonNull
    public final android.widget.TextView itemTitle26;
    @NonNull
    public final android.widget.TextView tvDdxxRedCount;
    @NonNull
    public final android.widget.TextView tvEtfRedCount;
    @NonNull
    public final android.widget.TextView tvEveryRedCount;
    @NonNull
    public final android.widget.TextView tvGggggRedCount;
    /**
     * Only a suffixed count exists for Gjtx, while Xgtx has both tvXgtxRedCount and
     * tvXgtxRedCount2. Those two are separate views and must be updated separately.
     */
    @NonNull
    public final android.widget.TextView tvGjtxRedCount2;
    @NonNull
    public final android.widget.TextView tvGonggaoRedCount;
    /**
     * tvHuodong is declared as an ImageView despite its tv prefix, so TextView calls on it do not
     * compile.
     */
    @NonNull
    public final android.widget.ImageView tvHuodong;
    @NonNull
    public final android.widget.TextView tvHuodongRedCount;
    @NonNull
    public final android.widget.TextView tvHyfwRedCount;
    @NonNull
    public final android.widget.TextView tvJiaoyitixingRedCount;
    @NonNull
    public final android.widget.TextView tvJjtxRedCount;
    @NonNull
    public final android.widget.TextView tvJyqRedCount;
    @NonNull
    public final android.widget.TextView tvLyRedCount;
    @NonNull
    public final android.widget.TextView tvNotify;
    @NonNull
    public final android.widget.TextView tvQuanshangremindRedCount;
    @NonNull
    public final android.widget.TextView tvReplyRedCount;
    @NonNull
    public final android.widget.TextView itemTitle27;
    @NonNull
    public final android.widget.TextView tvShzpRedCount;
    @NonNull
    public final android.widget.TextView tvSjbgRedCount;
    @NonNull
    public final android.widget.TextView tvTixingRedCount;
    @NonNull
    public final android.widget.TextView itemTitle28;
    @NonNull
    public final android.widget.TextView tvXgtxRedCount;
    @NonNull
    public final android.widget.TextView tvXgtxRedCount2;
    @NonNull
    public final android.widget.TextView tvXttzRedCount;
    @NonNull
    public final android.widget.TextView tvXwzzRedCount;
    @NonNull
    public final android.widget.TextView tvYdldRedCount;
    @NonNull
    public final android.widget.TextView itemTitle29;
    @NonNull
    public final android.widget.TextView tvZgttsRedCount;
    /**
     * The lower-case count fields come last. tvddxxredcount and tvDdxxRedCount are two different
     * fields and so two different views.
     */
    @NonNull
    public final android.widget.TextView tvddxxredcount;
    @NonNull
    public final android.widget.TextView tvjghtxredcount;
    @NonNull
    public final android.widget.TextView tvjigouzhuizongredcount;
    @NonNull
    public final android.widget.TextView tvqyhtxredcount;

    /**
     * Protected so the subclass's setIsNight can store the value. As a primitive it reads false
     * until that setter runs. The settings binding in this package instead holds a nullable
     * Boolean.
     */
    protected boolean mIsNight;

    /**
     * Parameters are positional and many share a type, so the compiler only catches a wrong type.
     * Passing two RelativeLayouts in swapped order compiles and silently gives each field the
     * other's view. The order must match the subclass's super call exactly.
     */
    protected PersonalActivityMessageCenterBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View divider1,
            android.view.View divider2,
            android.view.View divider3,
            android.view.View divider4,
            android.view.View divider5,
            android.view.View divider6,
            android.view.View divider7,
            android.view.View divider8,
            android.view.View divider9,
            android.view.View divider10,
            android.view.View divider11,
            android.view.View divider12,
            android.view.View divider13,
            android.view.View divider14,
            android.view.View divider15,
            android.view.View divider16,
            android.view.View divider17,
            android.view.View divider18,
            android.view.View divider19,
            android.view.View divider20,
            android.view.View divider21,
            android.view.View divider22,
            android.view.View divider23,
            android.view.View divider24,
            android.view.View divider25,
            android.widget.ImageView imgGujiatixing,
            android.widget.ImageView imgXiaomishu,
            android.widget.ImageView imgXingutuisong,
            android.widget.ImageView imgdingdanxiaoxi,
            android.widget.ImageView imggggg,
            android.widget.ImageView iv1,
            android.widget.ImageView iv10,
            android.widget.ImageView iv3,
            android.widget.ImageView iv4,
            android.widget.ImageView iv5,
            android.widget.ImageView iv6,
            android.widget.ImageView iv9,
            android.widget.ImageView ivArk,
            android.widget.ImageView ivChiguyidong,
            android.widget.ImageView ivEtf,
            android.widget.ImageView ivGjtx2,
            android.widget.ImageView ivJiaoyitixing,
            android.widget.ImageView ivJyq,
            android.widget.ImageView ivNotifyClose,
            android.widget.ImageView ivQstzMore,
            android.widget.ImageView ivShzp,
            android.widget.ImageView ivXgtx2,
            android.widget.ImageView ivYdld,
            android.widget.ImageView ivZgtts,
            android.widget.ImageView ivddxxmore,
            android.widget.ImageView ivjghtxmore,
            android.widget.ImageView ivjigouzhuizong,
            android.widget.ImageView ivqyhtxmore,
            android.widget.ImageView ivxwzz,
            android.widget.LinearLayout rootLayout,
            android.widget.LinearLayout topContainer,
            android.widget.RelativeLayout notifyBar,
            android.widget.RelativeLayout itemLayout1,
            android.widget.RelativeLayout rlChiguyidong,
            android.widget.RelativeLayout itemLayout2,
            android.widget.RelativeLayout rlGggg1,
            android.widget.RelativeLayout rlGjtx,
            android.widget.RelativeLayout itemLayout3,
            android.widget.RelativeLayout rlHdtx,
            android.widget.RelativeLayout rlHfwd,
            android.widget.RelativeLayout rlHyfw,
            android.widget.RelativeLayout itemLayout4,
            android.widget.RelativeLayout rlJyq,
            android.widget.RelativeLayout itemLayout5,
            android.widget.RelativeLayout rlLytx,
            android.widget.RelativeLayout itemLayout6,
            android.widget.RelativeLayout itemLayout7,
            android.widget.RelativeLayout itemLayout8,
            android.widget.RelativeLayout itemLayout9,
            android.widget.RelativeLayout rlXgtx,
            android.widget.RelativeLayout itemLayout10,
            android.widget.RelativeLayout rlXttz,
            android.widget.RelativeLayout rlYdld,
            android.widget.RelativeLayout rlZgtts,
            android.widget.RelativeLayout itemLayout11,
            android.widget.RelativeLayout rlddxx1,
            android.widget.RelativeLayout rletftuisong,
            android.widget.RelativeLayout rljghtx,
            android.widget.RelativeLayout itemLayout12,
            android.widget.RelativeLayout itemLayout13,
            android.widget.RelativeLayout itemLayout14,
            android.widget.TextView itemTitle1,
            android.widget.TextView itemTitle2,
            android.widget.TextView itemTitle3,
            android.widget.TextView itemTitle4,
            android.widget.TextView itemTitle5,
            android.widget.TextView itemTitle6,
            android.widget.TextView itemTitle7,
            android.widget.TextView itemTitle8,
            android.widget.TextView itemTitle9,
            android.widget.TextView itemTitle10,
            android.widget.TextView itemTitle11,
            android.widget.TextView itemTitle12,
            android.widget.TextView itemTitle13,
            android.widget.TextView itemTitle14,
            android.widget.TextView itemTitle15,
            android.widget.TextView itemTitle16,
            android.widget.TextView itemTitle17,
            android.widget.TextView itemTitle18,
            android.widget.TextView itemTitle19,
            android.widget.TextView itemTitle20,
            android.widget.TextView itemTitle21,
            android.widget.TextView itemTitle22,
            android.widget.TextView itemTitle23,
            android.widget.TextView itemTitle24,
            com.evdevan.comm.view.TopTitleView topTitleview,
            android.widget.TextView tvArkRedCount,
            android.widget.TextView itemTitle25,
            android.widget.TextView tvChiguyidongRedCount,
            android.widget.TextView itemTitle26,
            android.widget.TextView tvDdxxRedCount,
            android.widget.TextView tvEtfRedCount,
            android.widget.TextView tvEveryRedCount,
            android.widget.TextView tvGggggRedCount,
            android.widget.TextView tvGjtxRedCount2,
            android.widget.TextView tvGonggaoRedCount,
            android.widget.ImageView tvHuodong,
            android.widget.TextView tvHuodongRedCount,
            android.widget.TextView tvHyfwRedCount,
            android.widget.TextView tvJiaoyitixingRedCount,
            android.widget.TextView tvJjtxRedCount,
            android.widget.TextView tvJyqRedCount,
            android.widget.TextView tvLyRedCount,
            android.widget.TextView tvNotify,
            android.widget.TextView tvQuanshangremindRedCount,
            android.widget.TextView tvReplyRedCount,
            android.widget.TextView itemTitle27,
            android.widget.TextView tvShzpRedCount,
            android.widget.TextView tvSjbgRedCount,
            android.widget.TextView tvTixingRedCount,
            android.widget.TextView itemTitle28,
            android.widget.TextView tvXgtxRedCount,
            android.widget.TextView tvXgtxRedCount2,
            android.widget.TextView tvXttzRedCount,
            android.widget.TextView tvXwzzRedCount,
            android.widget.TextView tvYdldRedCount,
            android.widget.TextView itemTitle29,
            android.widget.TextView tvZgttsRedCount,
            android.widget.TextView tvddxxredcount,
            android.widget.TextView tvjghtxredcount,
            android.widget.TextView tvjigouzhuizongredcount,
            android.widget.TextView tvqyhtxredcount) {
        // localFieldCount goes unchanged to ViewDataBinding; this class does nothing else before
        // storing the views.
        super(bindingComponent, root, localFieldCount);
        // Each field is set once here from its parameter and stays final afterwards. No null check
        // is made, so @NonNull on the fields holds only if the subclass passes a view for every
        // parameter.
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
        this.divider13 = divider13;
        this.divider14 = divider14;
        this.divider15 = divider15;
        this.divider16 = divider16;
        this.divider17 = divider17;
        this.divider18 = divider18;
        this.divider19 = divider19;
        this.divider20 = divider20;
        this.divider21 = divider21;
        this.divider22 = divider22;
        this.divider23 = divider23;
        this.divider24 = divider24;
        this.divider25 = divider25;
        this.imgGujiatixing = imgGujiatixing;
        this.imgXiaomishu = imgXiaomishu;
        this.imgXingutuisong = imgXingutuisong;
        this.imgdingdanxiaoxi = imgdingdanxiaoxi;
        this.imggggg = imggggg;
        this.iv1 = iv1;
        this.iv10 = iv10;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv9 = iv9;
        this.ivArk = ivArk;
        this.ivChiguyidong = ivChiguyidong;
        this.ivEtf = ivEtf;
        this.ivGjtx2 = ivGjtx2;
        this.ivJiaoyitixing = ivJiaoyitixing;
        this.ivJyq = ivJyq;
        this.ivNotifyClose = ivNotifyClose;
        this.ivQstzMore = ivQstzMore;
        this.ivShzp = ivShzp;
        this.ivXgtx2 = ivXgtx2;
        this.ivYdld = ivYdld;
        this.ivZgtts = ivZgtts;
        this.ivddxxmore = ivddxxmore;
        this.ivjghtxmore = ivjghtxmore;
        this.ivjigouzhuizong = ivjigouzhuizong;
        this.ivqyhtxmore = ivqyhtxmore;
        this.ivxwzz = ivxwzz;
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.notifyBar = notifyBar;
        this.itemLayout1 = itemLayout1;
        this.rlChiguyidong = rlChiguyidong;
        this.itemLayout2 = itemLayout2;
        this.rlGggg1 = rlGggg1;
        this.rlGjtx = rlGjtx;
        this.itemLayout3 = itemLayout3;
        this.rlHdtx = rlHdtx;
        this.rlHfwd = rlHfwd;
        this.rlHyfw = rlHyfw;
        this.itemLayout4 = itemLayout4;
        this.rlJyq = rlJyq;
        this.itemLayout5 = itemLayout5;
        this.rlLytx = rlLytx;
        this.itemLayout6 = itemLayout6;
        this.itemLayout7 = itemLayout7;
        this.itemLayout8 = itemLayout8;
        this.itemLayout9 = itemLayout9;
        this.rlXgtx = rlXgtx;
        this.itemLayout10 = itemLayout10;
        this.rlXttz = rlXttz;
        this.rlYdld = rlYdld;
        this.rlZgtts = rlZgtts;
        this.itemLayout11 = itemLayout11;
        this.rlddxx1 = rlddxx1;
        this.rletftuisong = rletftuisong;
        this.rljghtx = rljghtx;
        this.itemLayout12 = itemLayout12;
        this.itemLayout13 = itemLayout13;
        this.itemLayout14 = itemLayout14;
        this.itemTitle1 = itemTitle1;
        this.itemTitle2 = itemTitle2;
        this.itemTitle3 = itemTitle3;
        this.itemTitle4 = itemTitle4;
        this.itemTitle5 = itemTitle5;
        this.itemTitle6 = itemTitle6;
        this.itemTitle7 = itemTitle7;
        this.itemTitle8 = itemTitle8;
        this.itemTitle9 = itemTitle9;
        this.itemTitle10 = itemTitle10;
        this.itemTitle11 = itemTitle11;
        this.itemTitle12 = itemTitle12;
        this.itemTitle13 = itemTitle13;
        this.itemTitle14 = itemTitle14;
        this.itemTitle15 = itemTitle15;
        this.itemTitle16 = itemTitle16;
        this.itemTitle17 = itemTitle17;
        this.itemTitle18 = itemTitle18;
        this.itemTitle19 = itemTitle19;
        this.itemTitle20 = itemTitle20;
        this.itemTitle21 = itemTitle21;
        this.itemTitle22 = itemTitle22;
        this.itemTitle23 = itemTitle23;
        this.itemTitle24 = itemTitle24;
        this.topTitleview = topTitleview;
        this.tvArkRedCount = tvArkRedCount;
        this.itemTitle25 = itemTitle25;
        this.tvChiguyidongRedCount = tvChiguyidongRedCount;
        this.itemTitle26 = itemTitle26;
        this.tvDdxxRedCount = tvDdxxRedCount;
        this.tvEtfRedCount = tvEtfRedCount;
        this.tvEveryRedCount = tvEveryRedCount;
        this.tvGggggRedCount = tvGggggRedCount;
        this.tvGjtxRedCount2 = tvGjtxRedCount2;
        this.tvGonggaoRedCount = tvGonggaoRedCount;
        // tvHuodong is assigned among the TextView counts although it is an ImageView. The
        // parameter type, not its position, decides what the subclass must cast the view to.
        this.tvHuodong = tvHuodong;
        this.tvHuodongRedCount = tvHuodongRedCount;
        this.tvHyfwRedCount = tvHyfwRedCount;
        this.tvJiaoyitixingRedCount = tvJiaoyitixingRedCount;
        this.tvJjtxRedCount = tvJjtxRedCount;
        this.tvJyqRedCount = tvJyqRedCount;
        this.tvLyRedCount = tvLyRedCount;
        this.tvNotify = tvNotify;
        this.tvQuanshangremindRedCount = tvQuanshangremindRedCount;
        this.tvReplyRedCount = tvReplyRedCount;
        this.itemTitle27 = itemTitle27;
        this.tvShzpRedCount = tvShzpRedCount;
        this.tvSjbgRedCount = tvSjbgRedCount;
        this.tvTixingRedCount = tvTixingRedCount;
        this.itemTitle28 = itemTitle28;
        this.tvXgtxRedCount = tvXgtxRedCount;
        this.tvXgtxRedCount2 = tvXgtxRedCount2;
        this.tvXttzRedCount = tvXttzRedCount;
        this.tvXwzzRedCount = tvXwzzRedCount;
        this.tvYdldRedCount = tvYdldRedCount;
        this.itemTitle29 = itemTitle29;
        this.tvZgttsRedCount = tvZgttsRedCount;
        this.tvddxxredcount = tvddxxredcount;
        this.tvjghtxredcount = tvjghtxredcount;
        this.tvjigouzhuizongredcount = tvjigouzhuizongredcount;
        this.tvqyhtxredcount = tvqyhtxredcount;
    }

    /**
     * Abstract: the generated subclass both stores the value and reacts to it, while this class
     * only declares the field.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Inflates with a null parent and no attach. The layout's root therefore gets no
     * parent-derived LayoutParams and is not added to any view, so the caller must attach
     * getRoot() itself, for example through setContentView.
     */
    public static PersonalActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // The generic return of DataBindingUtil.inflate is cast to this type, so the layout must
        // be the one registered for this binding or the call fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.personal_activity_message_center, null, false);
    }
}
