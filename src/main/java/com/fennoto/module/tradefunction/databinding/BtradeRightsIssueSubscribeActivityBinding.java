/*
 * Gives typed access to the views of btrade_rights_issue_subscribe_activity and holds a night-mode
 * flag. Those views are two buttons, seven ConstraintLayout rows, two EditText inputs, their label
 * and value TextViews, and a LinearLayout. The subclass passes the views to the protected
 * constructor, which stores each one once in a final field. The static inflate and bind methods
 * create the binding through ViewDataBinding with the default component, after which callers read
 * the fields and call setIsNight.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_rights_issue_subscribe_activity: its views, in the order BtradeRightsIssueSubscribeActivityBindingImpl hands them over, and its variables.
 */
public abstract class BtradeRightsIssueSubscribeActivityBinding extends ViewDataBinding {
    /**
     * The two Button fields; no click handling is set up in this class, so the owning page has to
     * attach listeners to them itself.
     */
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnSubmit;
    /**
     * The cl* rows share a name stem with their TextViews, for example clCash with tvCashLabel,
     * tvCashValue and tvCashSecondValue; clApplyAmount and clExtraApplyAmount also share theirs
     * with an EditText.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clAccount;
    public final androidx.constraintlayout.widget.ConstraintLayout clApplyAmount;
    public final androidx.constraintlayout.widget.ConstraintLayout clApplyAmountSum;
    public final androidx.constraintlayout.widget.ConstraintLayout clAvailableApplyAmount;
    public final androidx.constraintlayout.widget.ConstraintLayout clCash;
    public final androidx.constraintlayout.widget.ConstraintLayout clExtraApplyAmount;
    public final androidx.constraintlayout.widget.ConstraintLayout clRefNo;
    /**
     * These are the only EditText fields, and this class holds no variable for their text, so the
     * owning page has to set and read their contents.
     */
    public final android.widget.EditText etApplyAmount;
    public final android.widget.EditText etExtraApplyAmount;
    /**
     * Plain View type, so it must be cast before anything beyond View methods is used.
     */
    public final android.view.View inrlTitleBar;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvAccountValue;
    /**
     * Label and value order is not uniform: here the value field comes before its label, while
     * tvCashLabel precedes tvCashValue. The constructor parameters repeat this exact sequence.
     */
    public final android.widget.TextView tvAccountLabel;
    public final android.widget.TextView tvApplyAmountSumSecondValue;
    public final android.widget.TextView tvApplyAmountSumLabel;
    public final android.widget.TextView tvApplyAmountLabel;
    public final android.widget.TextView tvAvailableApplyAmountSecondValue;
    public final android.widget.TextView tvAvailableApplyAmountLabel;
    public final android.widget.TextView tvCashSecondValue;
    public final android.widget.TextView tvCashLabel;
    public final android.widget.TextView tvCashValue;
    public final android.widget.TextView tvExtraApplyAmountLabel;
    public final android.widget.TextView tvAvailableApplyAmountValue;
    public final android.widget.TextView tvApplyAmountValue;
    public final android.widget.TextView tvExtraApplyAmountValue;
    public final android.widget.TextView tvApplyAmountSumValue;
    /**
     * Despite its tv prefix this is a LinearLayout, so casting it to TextView throws
     * ClassCastException.
     */
    public final android.widget.LinearLayout tvOpt;
    public final android.widget.TextView tvRefNoValue;
    public final android.widget.TextView tvRefNoLabel;
    public final android.widget.TextView tvBottomNote;
    public final android.widget.TextView tvWarming;

    /**
     * Night flag behind setIsNight; as a primitive boolean it is false until the setter is called.
     */
    protected boolean mIsNight;

    /**
     * Parameters run in the same order as the field declarations and are copied one to one.
     * Because most of them are TextViews, swapping two still compiles but binds a field to the
     * wrong view, so any edit here must match the subclass's call argument for argument.
     */
    protected BtradeRightsIssueSubscribeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnCancel,
            android.widget.Button btnSubmit,
            androidx.constraintlayout.widget.ConstraintLayout clAccount,
            androidx.constraintlayout.widget.ConstraintLayout clApplyAmount,
            androidx.constraintlayout.widget.ConstraintLayout clApplyAmountSum,
            androidx.constraintlayout.widget.ConstraintLayout clAvailableApplyAmount,
            androidx.constraintlayout.widget.ConstraintLayout clCash,
            androidx.constraintlayout.widget.ConstraintLayout clExtraApplyAmount,
            androidx.constraintlayout.widget.ConstraintLayout clRefNo,
            android.widget.EditText etApplyAmount,
            android.widget.EditText etExtraApplyAmount,
            android.view.View inrlTitleBar,
            android.widget.RelativeLayout rootLayout,
            android.widget.TextView tvAccountValue,
            android.widget.TextView tvAccountLabel,
            android.widget.TextView tvApplyAmountSumSecondValue,
            android.widget.TextView tvApplyAmountSumLabel,
            android.widget.TextView tvApplyAmountLabel,
            android.widget.TextView tvAvailableApplyAmountSecondValue,
            android.widget.TextView tvAvailableApplyAmountLabel,
            android.widget.TextView tvCashSecondValue,
            android.widget.TextView tvCashLabel,
            android.widget.TextView tvCashValue,
            android.widget.TextView tvExtraApplyAmountLabel,
            android.widget.TextView tvAvailableApplyAmountValue,
            android.widget.TextView tvApplyAmountValue,
            android.widget.TextView tvExtraApplyAmountValue,
            android.widget.TextView tvApplyAmountSumValue,
            android.widget.LinearLayout tvOpt,
            android.widget.TextView tvRefNoValue,
            android.widget.TextView tvRefNoLabel,
            android.widget.TextView tvBottomNote,
            android.widget.TextView tvWarming) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // this class registers none of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.clAccount = clAccount;
        this.clApplyAmount = clApplyAmount;
        this.clApplyAmountSum = clApplyAmountSum;
        this.clAvailableApplyAmount = clAvailableApplyAmount;
        this.clCash = clCash;
        this.clExtraApplyAmount = clExtraApplyAmount;
        this.clRefNo = clRefNo;
        this.etApplyAmount = etApplyAmount;
        this.etExtraApplyAmount = etExtraApplyAmount;
        this.inrlTitleBar = inrlTitleBar;
        this.rootLayout = rootLayout;
        this.tvAccountValue = tvAccountValue;
        this.tvAccountLabel = tvAccountLabel;
        this.tvApplyAmountSumSecondValue = tvApplyAmountSumSecondValue;
        this.tvApplyAmountSumLabel = tvApplyAmountSumLabel;
        this.tvApplyAmountLabel = tvApplyAmountLabel;
        this.tvAvailableApplyAmountSecondValue = tvAvailableApplyAmountSecondValue;
        this.tvAvailableApplyAmountLabel = tvAvailableApplyAmountLabel;
        this.tvCashSecondValue = tvCashSecondValue;
        this.tvCashLabel = tvCashLabel;
        this.tvCashValue = tvCashValue;
        this.tvExtraApplyAmountLabel = tvExtraApplyAmountLabel;
        this.tvAvailableApplyAmountValue = tvAvailableApplyAmountValue;
        this.tvApplyAmountValue = tvApplyAmountValue;
        this.tvExtraApplyAmountValue = tvExtraApplyAmountValue;
        this.tvApplyAmountSumValue = tvApplyAmountSumValue;
        this.tvOpt = tvOpt;
        this.tvRefNoValue = tvRefNoValue;
        this.tvRefNoLabel = tvRefNoLabel;
        this.tvBottomNote = tvBottomNote;
        this.tvWarming = tvWarming;
    }

    /**
     * Callers switch the page between night and day styling through this abstract setter; the
     * concrete binding decides what the flag changes on screen.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Inflates with the app-wide default binding component, which is null unless one was installed
     * with DataBindingUtil.setDefaultComponent.
     */
    public static BtradeRightsIssueSubscribeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeRightsIssueSubscribeActivityBinding>inflateInternal(inflater, R.layout.btrade_rights_issue_subscribe_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeRightsIssueSubscribeActivityBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root gets no parent layout parameters and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static BtradeRightsIssueSubscribeActivityBinding bind(View view) {
        // Builds the binding chosen by this layout id for the given root view; the cast assumes
        // the result is this type.
        return (BtradeRightsIssueSubscribeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_rights_issue_subscribe_activity);
    }
}
