/*
 * Gives the little secretary message page typed handles for its root, its title bar and eight
 * repeated rows. Each row is a triple of container, title text and divider, so every topic has one
 * RelativeLayout, one TextView and one View field, in that order. A subclass passes all 26 views
 * to the constructor, which stores each unchanged; the class declares no variables and no setters.
 * inflate builds the page detached, with no parent.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of layout/personal_activity_little_secretary_msg (MessageLittleSecretaryActivity): the
 * title bar and one row per new-stock push list, each with its title and the divider under it.
 * The first commit's mapper names PersonalActivityLittleSecretaryMsgBindingImpl, which is in no
 * file; the fields are the ones the page reads.
 */
public abstract class PersonalActivityLittleSecretaryMsgBinding extends ViewDataBinding {
    /**
     * Root container; every other view here is stored as its own field, not found through it.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleBar;
    /**
     * First of the eight row triples; in each, the rl field is the row, the tv field its label and
     * the divider field the line stored after it.
     */
    @NonNull
    public final android.widget.RelativeLayout rlMazhanedutixing;
    @NonNull
    public final android.widget.TextView tvMazhanedutixing;
    @NonNull
    public final android.view.View dividerMazhanedutixing;
    @NonNull
    public final android.widget.RelativeLayout rlMazhandongtai;
    @NonNull
    public final android.widget.TextView tvMazhandongtai;
    @NonNull
    public final android.view.View dividerMazhandongtai;
    @NonNull
    public final android.widget.RelativeLayout rlXingudianping;
    @NonNull
    public final android.widget.TextView tvXingudianping;
    @NonNull
    public final android.view.View dividerXingudianping;
    @NonNull
    public final android.widget.RelativeLayout rlZhongqianyuce;
    @NonNull
    public final android.widget.TextView tvZhongqianyuce;
    @NonNull
    public final android.view.View dividerZhongqianyuce;
    @NonNull
    public final android.widget.RelativeLayout rlPeishoujieguo;
    @NonNull
    public final android.widget.TextView tvPeishoujieguo;
    @NonNull
    public final android.view.View dividerPeishoujieguo;
    @NonNull
    public final android.widget.RelativeLayout rlAnpantixing;
    @NonNull
    public final android.widget.TextView tvAnpantixing;
    @NonNull
    public final android.view.View dividerAnpantixing;
    @NonNull
    public final android.widget.RelativeLayout rlAnpanmingxitixing;
    @NonNull
    public final android.widget.TextView tvAnpanmingxitixing;
    @NonNull
    public final android.view.View dividerAnpanmingxitixing;
    @NonNull
    public final android.widget.RelativeLayout rlDavdongtai;
    @NonNull
    public final android.widget.TextView tvDavdongtai;
    /**
     * Last field of the last triple, and the constructor's last argument.
     */
    @NonNull
    public final android.view.View dividerDavdongtai;

    /**
     * Order is rootLayout, titleBar, then rl, tv and divider for each row in field order; since
     * every triple has the same types, arguments shifted by a whole triple still compile and put
     * one row's views into the next row's fields.
     */
    protected PersonalActivityLittleSecretaryMsgBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout rootLayout,
            com.evdevan.comm.view.TopTitleView titleBar,
            android.widget.RelativeLayout rlMazhanedutixing,
            android.widget.TextView tvMazhanedutixing,
            android.view.View dividerMazhanedutixing,
            android.widget.RelativeLayout rlMazhandongtai,
            android.widget.TextView tvMazhandongtai,
            android.view.View dividerMazhandongtai,
            android.widget.RelativeLayout rlXingudianping,
            android.widget.TextView tvXingudianping,
            android.view.View dividerXingudianping,
            android.widget.RelativeLayout rlZhongqianyuce,
            android.widget.TextView tvZhongqianyuce,
            android.view.View dividerZhongqianyuce,
            android.widget.RelativeLayout rlPeishoujieguo,
            android.widget.TextView tvPeishoujieguo,
            android.view.View dividerPeishoujieguo,
            android.widget.RelativeLayout rlAnpantixing,
            android.widget.TextView tvAnpantixing,
            android.view.View dividerAnpantixing,
            android.widget.RelativeLayout rlAnpanmingxitixing,
            android.widget.TextView tvAnpanmingxitixing,
            android.view.View dividerAnpanmingxitixing,
            android.widget.RelativeLayout rlDavdongtai,
            android.widget.TextView tvDavdongtai,
            android.view.View dividerDavdongtai) {
        // No variables are declared, so the localFieldCount passed by the subclass only matters to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.rlMazhanedutixing = rlMazhanedutixing;
        this.tvMazhanedutixing = tvMazhanedutixing;
        this.dividerMazhanedutixing = dividerMazhanedutixing;
        this.rlMazhandongtai = rlMazhandongtai;
        this.tvMazhandongtai = tvMazhandongtai;
        this.dividerMazhandongtai = dividerMazhandongtai;
        this.rlXingudianping = rlXingudianping;
        this.tvXingudianping = tvXingudianping;
        this.dividerXingudianping = dividerXingudianping;
        this.rlZhongqianyuce = rlZhongqianyuce;
        this.tvZhongqianyuce = tvZhongqianyuce;
        this.dividerZhongqianyuce = dividerZhongqianyuce;
        this.rlPeishoujieguo = rlPeishoujieguo;
        this.tvPeishoujieguo = tvPeishoujieguo;
        this.dividerPeishoujieguo = dividerPeishoujieguo;
        this.rlAnpantixing = rlAnpantixing;
        this.tvAnpantixing = tvAnpantixing;
        this.dividerAnpantixing = dividerAnpantixing;
        this.rlAnpanmingxitixing = rlAnpanmingxitixing;
        this.tvAnpanmingxitixing = tvAnpanmingxitixing;
        this.dividerAnpanmingxitixing = dividerAnpanmingxitixing;
        this.rlDavdongtai = rlDavdongtai;
        this.tvDavdongtai = tvDavdongtai;
        this.dividerDavdongtai = dividerDavdongtai;
    }

    /**
     * A null parent with attachToRoot false leaves the layout root's layout_ attributes with no
     * parent to apply to; the caller sets the view as content or adds it. The cast holds only if
     * DataBindingUtil's mapper returns this class for the layout, else ClassCastException.
     */
    public static PersonalActivityLittleSecretaryMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_activity_little_secretary_msg, null, false);
    }
}
