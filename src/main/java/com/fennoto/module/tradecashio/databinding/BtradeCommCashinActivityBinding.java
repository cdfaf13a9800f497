/*
 * Holds typed references to the 28 views of the cash-in layout and a night-mode flag. Callers get
 * an instance from an inflate overload, which inflates the layout resource, or from a bind
 * overload, which wraps a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default and ends in inflateInternal or bind. The subclass passes each view to
 * the protected constructor in a fixed order and implements setIsNight.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_cashin_activity: its views with ids, in the order BtradeCommCashinActivityBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommCashinActivityBinding extends ViewDataBinding {
    public final android.widget.Button btConfirm;
    public final android.widget.EditText etChequeNo;
    public final android.widget.EditText etCashAmount;
    public final android.widget.EditText etRemark;
    public final android.widget.ImageView ivLock;
    public final android.widget.RelativeLayout rlCheque;
    public final android.widget.RelativeLayout rlDepositCash;
    public final android.widget.RelativeLayout rlDepositType;
    public final android.widget.RelativeLayout rlPhoto;
    /**
     * rlRemark is a LinearLayout, while every other rl field is a RelativeLayout. The field type
     * must match the view class of that id in the layout, and changing the layout tag means
     * changing this field and the constructor parameter together.
     */
    public final android.widget.LinearLayout rlRemark;
    public final android.widget.RelativeLayout rlSelectBank;
    public final android.widget.RelativeLayout rlSelectBankId;
    public final android.widget.RelativeLayout rlSelectCcy;
    public final android.widget.RelativeLayout rlTime;
    public final androidx.recyclerview.widget.RecyclerView rvSelectPic;
    public final android.widget.TextView tvTips;
    public final android.widget.TextView tvDepositCashLabel;
    public final android.widget.TextView tvChequeLabel;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTimeLabel;
    public final android.widget.TextView tvDepositType;
    public final android.widget.TextView tvDepositTypeLabel;
    public final android.widget.TextView tvSelectBank;
    public final android.widget.TextView tvSelectBankId;
    public final android.widget.TextView tvBankLabel;
    public final android.widget.TextView tvBankIdLabel;
    public final android.widget.TextView tvSelectCcy;
    public final android.widget.TextView tvCcyLabel;

    /**
     * Named mIsNight here, unlike the isNight field of the bst bindings. It is a Boolean, so null
     * is possible, and this class never reads it.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * The 28 views arrive by position, and each is stored in the field of the same name. Three
     * EditTexts and thirteen TextViews share their types, for example tvTime with tvTimeLabel and
     * tvSelectBank with tvBankLabel. Swapping any of these compiles but puts text in the wrong
     * place.
     */
    protected BtradeCommCashinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btConfirm,
            android.widget.EditText etChequeNo,
            android.widget.EditText etCashAmount,
            android.widget.EditText etRemark,
            android.widget.ImageView ivLock,
            android.widget.RelativeLayout rlCheque,
            android.widget.RelativeLayout rlDepositCash,
            android.widget.RelativeLayout rlDepositType,
            android.widget.RelativeLayout rlPhoto,
            android.widget.LinearLayout rlRemark,
            android.widget.RelativeLayout rlSelectBank,
            android.widget.RelativeLayout rlSelectBankId,
            android.widget.RelativeLayout rlSelectCcy,
            android.widget.RelativeLayout rlTime,
            androidx.recyclerview.widget.RecyclerView rvSelectPic,
            android.widget.TextView tvTips,
            android.widget.TextView tvDepositCashLabel,
            android.widget.TextView tvChequeLabel,
            android.widget.TextView tvTime,
            android.widget.TextView tvTimeLabel,
            android.widget.TextView tvDepositType,
            android.widget.TextView tvDepositTypeLabel,
            android.widget.TextView tvSelectBank,
            android.widget.TextView tvSelectBankId,
            android.widget.TextView tvBankLabel,
            android.widget.TextView tvBankIdLabel,
            android.widget.TextView tvSelectCcy,
            android.widget.TextView tvCcyLabel) {
        // ViewDataBinding needs the component, the root and the observable field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.etChequeNo = etChequeNo;
        this.etCashAmount = etCashAmount;
        this.etRemark = etRemark;
        this.ivLock = ivLock;
        this.rlCheque = rlCheque;
        this.rlDepositCash = rlDepositCash;
        this.rlDepositType = rlDepositType;
        this.rlPhoto = rlPhoto;
        this.rlRemark = rlRemark;
        this.rlSelectBank = rlSelectBank;
        this.rlSelectBankId = rlSelectBankId;
        this.rlSelectCcy = rlSelectCcy;
        this.rlTime = rlTime;
        this.rvSelectPic = rvSelectPic;
        this.tvTips = tvTips;
        this.tvDepositCashLabel = tvDepositCashLabel;
        this.tvChequeLabel = tvChequeLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
        this.tvDepositType = tvDepositType;
        this.tvDepositTypeLabel = tvDepositTypeLabel;
        this.tvSelectBank = tvSelectBank;
        this.tvSelectBankId = tvSelectBankId;
        this.tvBankLabel = tvBankLabel;
        this.tvBankIdLabel = tvBankIdLabel;
        this.tvSelectCcy = tvSelectCcy;
        this.tvCcyLabel = tvCcyLabel;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * When attachToRoot is true, the inflated root is added to root straight away. The
     * one-argument form suits setContentView, which attaches the root itself.
     */
    public static BtradeCommCashinActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommCashinActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The layout resource is fixed here and again in bind. A renamed layout file needs both
        // references changed together.
        return ViewDataBinding.<BtradeCommCashinActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_cashin_activity, root,
                attachToRoot, component);
    }

    /**
     * The root's layout_ attributes are ignored because no parent is given to build layout params
     * from.
     */
    public static BtradeCommCashinActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommCashinActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding chosen by layout id, so the view must come from this layout.
     */
    public static BtradeCommCashinActivityBinding bind(View view, Object component) {
        return (BtradeCommCashinActivityBinding) bind(component, view, R.layout.btrade_comm_cashin_activity);
    }
}
