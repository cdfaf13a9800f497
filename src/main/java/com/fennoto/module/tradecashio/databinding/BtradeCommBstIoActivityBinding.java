/*
 * Declares the binding for the bank-securities transfer form. 28 views arrive through the
 * constructor as final fields, and seven more fields are set from the same parameters, so two
 * names point at one view object. Whatever is done through an alias, such as hiding a row or
 * reading a field's text, happens to the view under its other name. The night flag is boxed, and
 * the inflate and bind overloads forward to component-taking forms, passing the default unless one
 * is given.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_io_activity (the bank-securities transfer form): its views with ids,
 * in the order BtradeCommBstIoActivityBindingImpl hands them over, named as CommBSTIOActivity reads
 * them, and its variable. BankTransferBase names four rows and three fields otherwise; those names
 * stand on the same views: the verify-code row is the bank-in row, the password row the bank-out
 * row, the max-amount row its extra row, the date row the reservation row; the amount, code and
 * password fields are amountField, bankInField and bankOutField, the first-transfer tips tipText.
 */
public abstract class BtradeCommBstIoActivityBinding extends ViewDataBinding {
    /**
     * The only view of a custom type, from the tradebase module's view package.
     */
    public final com.fennoto.module.tradebase.view.MultipleAccountBarView accountView;
    public final android.widget.Button btnVerifyCode;
    public final android.widget.Button btnSubmit;
    /**
     * An AppCompatButton despite its tv prefix; since Button extends TextView, text calls still
     * work on it.
     */
    public final androidx.appcompat.widget.AppCompatButton tvTransferQuery;
    /**
     * A plain EditText, unlike etPassword and etAmount, which is why bankInField has this narrower
     * type.
     */
    public final android.widget.EditText etVerifyCode;
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    public final androidx.appcompat.widget.AppCompatEditText etAmount;
    /**
     * The same object as bankInLayout.
     */
    public final android.widget.RelativeLayout loginLayout;
    /**
     * reserveLayout has no alias field, unlike the other three row layouts.
     */
    public final android.widget.RelativeLayout reserveLayout;
    /**
     * The same object as bankOutExtraLayout.
     */
    public final android.widget.RelativeLayout maxAmountLayout;
    /**
     * The same object as bankOutLayout.
     */
    public final android.widget.RelativeLayout passwordLayout;
    public final android.widget.TextView tvVerifyCodeTitle;
    public final android.widget.TextView tvWarning;
    public final android.widget.TextView tvWithdrawDateTitle;
    public final android.widget.TextView tvMaxMoneyTips;
    public final android.widget.TextView tvMaxAvailable;
    public final android.widget.TextView tvMaxAvailableTitle;
    public final android.widget.TextView tvTradePasswordTitle;
    public final android.widget.TextView tvFirstInTips;
    public final android.widget.TextView tvWarmTips;
    public final android.widget.TextView tvAccount;
    public final android.widget.TextView tvBankAccountTitle;
    public final android.widget.TextView tvCurrency;
    public final android.widget.TextView tvTransferCurrencyTitle;
    public final android.widget.TextView tvMode;
    public final android.widget.TextView tvTransferDirectionTitle;
    public final android.widget.TextView tvTransferAmountTitle;
    public final android.widget.TextView tvDate;

    // BankTransferBase's names for the same views.
    public final android.widget.RelativeLayout bankInLayout;
    /**
     * Same object as passwordLayout; setting visibility through either name changes the one row.
     */
    public final android.widget.RelativeLayout bankOutLayout;
    public final android.widget.RelativeLayout bankOutExtraLayout;
    /**
     * Same reference as etAmount, not a copy; text set here shows in etAmount.
     */
    public final androidx.appcompat.widget.AppCompatEditText amountField;
    /**
     * Typed EditText to match etVerifyCode.
     */
    public final android.widget.EditText bankInField;
    /**
     * Same reference as etPassword.
     */
    public final androidx.appcompat.widget.AppCompatEditText bankOutField;
    /**
     * Same reference as tvFirstInTips.
     */
    public final android.widget.TextView tipText;

    /**
     * Boxed, so null until setIsNight runs.
     */
    protected java.lang.Boolean isNight;

    /**
     * An implementation passes only these 28 views; the alias fields take no slot. Most parameters
     * are TextViews matched by position only, so the order must match what the implementation
     * hands over.
     */
    protected BtradeCommBstIoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradebase.view.MultipleAccountBarView accountView,
            android.widget.Button btnVerifyCode,
            android.widget.Button btnSubmit,
            androidx.appcompat.widget.AppCompatButton tvTransferQuery,
            android.widget.EditText etVerifyCode,
            androidx.appcompat.widget.AppCompatEditText etPassword,
            androidx.appcompat.widget.AppCompatEditText etAmount,
            android.widget.RelativeLayout loginLayout,
            android.widget.RelativeLayout reserveLayout,
            android.widget.RelativeLayout maxAmountLayout,
            android.widget.RelativeLayout passwordLayout,
            android.widget.TextView tvVerifyCodeTitle,
            android.widget.TextView tvWarning,
            android.widget.TextView tvWithdrawDateTitle,
            android.widget.TextView tvMaxMoneyTips,
            android.widget.TextView tvMaxAvailable,
            android.widget.TextView tvMaxAvailableTitle,
            android.widget.TextView tvTradePasswordTitle,
            android.widget.TextView tvFirstInTips,
            android.widget.TextView tvWarmTips,
            android.widget.TextView tvAccount,
            android.widget.TextView tvBankAccountTitle,
            android.widget.TextView tvCurrency,
            android.widget.TextView tvTransferCurrencyTitle,
            android.widget.TextView tvMode,
            android.widget.TextView tvTransferDirectionTitle,
            android.widget.TextView tvTransferAmountTitle,
            android.widget.TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountView = accountView;
        this.btnVerifyCode = btnVerifyCode;
        this.btnSubmit = btnSubmit;
        this.tvTransferQuery = tvTransferQuery;
        this.etVerifyCode = etVerifyCode;
        this.etPassword = etPassword;
        this.etAmount = etAmount;
        this.loginLayout = loginLayout;
        this.reserveLayout = reserveLayout;
        this.maxAmountLayout = maxAmountLayout;
        this.passwordLayout = passwordLayout;
        this.tvVerifyCodeTitle = tvVerifyCodeTitle;
        this.tvWarning = tvWarning;
        this.tvWithdrawDateTitle = tvWithdrawDateTitle;
        this.tvMaxMoneyTips = tvMaxMoneyTips;
        this.tvMaxAvailable = tvMaxAvailable;
        this.tvMaxAvailableTitle = tvMaxAvailableTitle;
        this.tvTradePasswordTitle = tvTradePasswordTitle;
        this.tvFirstInTips = tvFirstInTips;
        this.tvWarmTips = tvWarmTips;
        this.tvAccount = tvAccount;
        this.tvBankAccountTitle = tvBankAccountTitle;
        this.tvCurrency = tvCurrency;
        this.tvTransferCurrencyTitle = tvTransferCurrencyTitle;
        this.tvMode = tvMode;
        this.tvTransferDirectionTitle = tvTransferDirectionTitle;
        this.tvTransferAmountTitle = tvTransferAmountTitle;
        this.tvDate = tvDate;
        // Aliases come last and take the same parameters, so with both fields final each pair
        // stays one reference for the binding's life.
        this.bankInLayout = loginLayout;
        this.bankOutLayout = passwordLayout;
        this.bankOutExtraLayout = maxAmountLayout;
        this.amountField = etAmount;
        // etVerifyCode serves as bankInField, so a check on either reads the same input.
        this.bankInField = etVerifyCode;
        this.bankOutField = etPassword;
        this.tipText = tvFirstInTips;
    }

    /**
     * Parameter named night; it is the form's only binding variable.
     */
    public abstract void setIsNight(java.lang.Boolean night);

    public static BtradeCommBstIoActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstIoActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Every inflate overload ends here with this layout id.
        return ViewDataBinding.<BtradeCommBstIoActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_io_activity, root,
                attachToRoot, component);
    }

    public static BtradeCommBstIoActivityBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstIoActivityBinding bind(View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstIoActivityBinding bind(View view, Object component) {
        // Every bind overload ends here, casting the base result.
        return (BtradeCommBstIoActivityBinding) bind(component, view, R.layout.btrade_comm_bst_io_activity);
    }
}
