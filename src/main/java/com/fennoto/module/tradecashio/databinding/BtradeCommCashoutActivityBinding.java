/*
 * Holds typed references to the 24 views of the cash-out layout and a night-mode flag. The inflate
 * overloads build the layout from its resource, and the bind overloads wrap a view already
 * inflated from it. The shorter forms supply DataBindingUtil's default component, a null parent or
 * no attach, and all of them end in inflateInternal or bind. The subclass passes every view
 * through the protected constructor and implements setIsNight.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_cashout_activity: its views with ids, in the order BtradeCommCashoutActivityBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommCashoutActivityBinding extends ViewDataBinding {
    /**
     * btConfirm and bt_confirm are separate fields of different types, a Button and a TextView,
     * passed as the first and second view arguments.
     */
    public final android.widget.Button btConfirm;
    public final android.widget.TextView bt_confirm;
    public final android.widget.EditText ccy;
    public final android.widget.EditText et_amount_hkd;
    public final android.widget.ImageView et_password;
    public final android.widget.RelativeLayout rlAccountCash;
    public final android.widget.RelativeLayout rlBankAccount;
    public final android.widget.RelativeLayout rlBankName;
    public final android.widget.RelativeLayout rlDrawingsCash;
    public final android.widget.RelativeLayout rlDrawingsType;
    /**
     * rlRemark is a LinearLayout among RelativeLayout rl fields. Changing its tag in the layout
     * means changing this type and the constructor parameter together.
     */
    public final android.widget.LinearLayout rlRemark;
    public final android.widget.RelativeLayout rlSelectCcy;
    public final android.widget.TextView rlccy;
    public final android.widget.TextView tv_account_ccy;
    public final android.widget.TextView tv_drawings_ccy;
    public final android.widget.TextView tvDrawingsCash;
    public final android.widget.TextView tvDrawingsType;
    public final android.widget.TextView tv_drawings_type_ccy;
    public final android.widget.TextView tvSelectBankId;
    public final android.widget.TextView tv_select_bank_id_ccy;
    public final android.widget.TextView tvSelectBankName;
    public final android.widget.TextView tv_select_bank_name_ccy;
    public final android.widget.TextView tvSelectCcy;
    public final android.widget.TextView tv_select_ccy_ccy;

    /**
     * A Boolean, so null is possible. This class never reads it and leaves setting it to
     * setIsNight in the subclass.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * The 24 views arrive by position. Camel-case and underscore names sit next to each other and
     * share a type, such as tvSelectBankId and tv_select_bank_id_ccy, so swapping them compiles
     * but shows text in the wrong view.
     */
    protected BtradeCommCashoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btConfirm,
            android.widget.TextView bt_confirm,
            android.widget.EditText ccy,
            android.widget.EditText et_amount_hkd,
            android.widget.ImageView et_password,
            android.widget.RelativeLayout rlAccountCash,
            android.widget.RelativeLayout rlBankAccount,
            android.widget.RelativeLayout rlBankName,
            android.widget.RelativeLayout rlDrawingsCash,
            android.widget.RelativeLayout rlDrawingsType,
            android.widget.LinearLayout rlRemark,
            android.widget.RelativeLayout rlSelectCcy,
            android.widget.TextView rlccy,
            android.widget.TextView tv_account_ccy,
            android.widget.TextView tv_drawings_ccy,
            android.widget.TextView tvDrawingsCash,
            android.widget.TextView tvDrawingsType,
            android.widget.TextView tv_drawings_type_ccy,
            android.widget.TextView tvSelectBankId,
            android.widget.TextView tv_select_bank_id_ccy,
            android.widget.TextView tvSelectBankName,
            android.widget.TextView tv_select_bank_name_ccy,
            android.widget.TextView tvSelectCcy,
            android.widget.TextView tv_select_ccy_ccy) {
        // The super call runs before the fields are set, so ViewDataBinding holds the root and the
        // observable field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.bt_confirm = bt_confirm;
        this.ccy = ccy;
        this.et_amount_hkd = et_amount_hkd;
        this.et_password = et_password;
        this.rlAccountCash = rlAccountCash;
        this.rlBankAccount = rlBankAccount;
        this.rlBankName = rlBankName;
        this.rlDrawingsCash = rlDrawingsCash;
        this.rlDrawingsType = rlDrawingsType;
        this.rlRemark = rlRemark;
        this.rlSelectCcy = rlSelectCcy;
        this.rlccy = rlccy;
        this.tv_account_ccy = tv_account_ccy;
        this.tv_drawings_ccy = tv_drawings_ccy;
        this.tvDrawingsCash = tvDrawingsCash;
        this.tvDrawingsType = tvDrawingsType;
        this.tv_drawings_type_ccy = tv_drawings_type_ccy;
        this.tvSelectBankId = tvSelectBankId;
        this.tv_select_bank_id_ccy = tv_select_bank_id_ccy;
        this.tvSelectBankName = tvSelectBankName;
        this.tv_select_bank_name_ccy = tv_select_bank_name_ccy;
        this.tvSelectCcy = tvSelectCcy;
        this.tv_select_ccy_ccy = tv_select_ccy_ccy;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Delegates with the default component. With attachToRoot true, the root is added to root
     * straight away.
     */
    public static BtradeCommCashoutActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommCashoutActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The layout id is the same constant that bind uses, so both paths produce this binding
        // for the same layout.
        return ViewDataBinding.<BtradeCommCashoutActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_cashout_activity, root,
                attachToRoot, component);
    }

    /**
     * With no parent, the root's layout_ attributes are dropped. This form suits setContentView.
     */
    public static BtradeCommCashoutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommCashoutActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout, because the id decides which binding class is created.
     */
    public static BtradeCommCashoutActivityBinding bind(View view, Object component) {
        return (BtradeCommCashoutActivityBinding) bind(component, view, R.layout.btrade_comm_cashout_activity);
    }
}
