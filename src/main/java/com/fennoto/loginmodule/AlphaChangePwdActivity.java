/*
 * Password change screen that shows one of two sets of three input fields, plain or
 * security-keyboard, chosen by the app config. It then applies theme, labels, hints and length
 * limits from that config. The presenter is built before the views because setViews already calls
 * it. After that the screen forwards button clicks and back navigation to the presenter, which
 * calls back through the ChangePwdView methods for dialogs, field access, closing and the
 * last-change time. pwdType, isFirstLogin and fromPage are read from the launch bundle before any
 * view set-up uses them.
 */
package com.fennoto.loginmodule;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gs.keyboard.SecurityEditText;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;

import unnamed.AppConfigManager;
import unnamed.ChangePwdPresenter;
import unnamed.ChangePwdView;
import unnamed.CommonDialog;
import unnamed.TradeBasePresenterFactory;
import unnamed.SimpleTextWatcher;
import unnamed.ThemeManager;

public class AlphaChangePwdActivity extends TradeBase2Activity implements View.OnClickListener, ChangePwdView {

    public LinearLayout rootLayout;
    public TextInputLayout oldLayout;
    public TextInputLayout newLayout;
    public TextInputLayout confirmLayout;
    public TextInputLayout securityOldLayout;
    public TextInputLayout securityNewLayout;
    public TextInputLayout securityConfirmLayout;
    public TextView oldPwdLabel;
    public TextView newPwdLabel;
    public TextView confirmPwdLabel;
    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public EditText confirmPwdEdit;
    public ImageView oldClearIcon;
    public ImageView newClearIcon;
    public ImageView confirmClearIcon;
    public Button changePwdButton;
    public TextView lastChangeText;
    public TextView pwdRuleText;
    public TextView divider1;
    public TextView divider2;
    public TextView divider3;

    public ChangePwdPresenter presenter;

    public boolean isInitialized = true;
    /**
     * Password kind: "1" selects the primary status bar and rule text and "2" the secondary ones;
     * the value is also sent with every submit.
     */
    public String pwdType = "1";
    public boolean isFirstLogin = false;
    /**
     * Stays empty when no bundle arrives, but becomes null when the bundle has no fromPage entry.
     */
    public String fromPage = "";

    @Override
    public int addContentLayout() {
        return R.layout.alpha_change_pwd_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomBackHandlingEnabled(true);
        // Created before setViews, which already calls onMessage, setHintWithSize and reset on it.
        presenter = TradeBasePresenterFactory.createChangePwdPresenter(this);
        BaseBundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            String _type = bundle.getString("type");
            // A missing or empty type falls back to "1", so a bundle with type "" behaves like one
            // with no type at all.
            pwdType = TextUtils.isEmpty(_type) ? "1" : _type;
            isFirstLogin = bundle.getBoolean("isFirstLogin");
            fromPage = bundle.getString("fromPage");
        }
        // setViews must run before skinning and listeners, because both use the view fields it
        // assigns; in the other order they would dereference null fields.
        setViews();
        changeViewSkin();
        setListeners();
        // Data loading starts only once views and listeners exist, so anything the presenter fills
        // in already has its target views.
        presenter.loadData(context);
    }

    private void changeViewSkin() {
        // Styling covers both field variants, shown or hidden, so switching the config needs no
        // change to the skin step.
        ThemeManager.getInstance().applyRootBackground(rootLayout);
        ThemeManager.getInstance().applyLabelTextColor(oldPwdLabel);
        ThemeManager.getInstance().applyLabelTextColor(newPwdLabel);
        ThemeManager.getInstance().applyLabelTextColor(confirmPwdLabel);
        ThemeManager.getInstance().applyContentTextColor(oldPwdEdit);
        ThemeManager.getInstance().applyContentTextColor(newPwdEdit);
        ThemeManager.getInstance().applyContentTextColor(confirmPwdEdit);
        ThemeManager.getInstance().applyDividerColor(divider1);
        ThemeManager.getInstance().applyDividerColor(divider2);
        ThemeManager.getInstance().applyDividerColor(divider3);
        ThemeManager.getInstance().applyInputLayoutStyle(oldLayout);
        ThemeManager.getInstance().applyInputLayoutStyle(securityOldLayout);
        ThemeManager.getInstance().applyInputLayoutStyle(newLayout);
        ThemeManager.getInstance().applyInputLayoutStyle(securityNewLayout);
        ThemeManager.getInstance().applyInputLayoutStyle(confirmLayout);
        ThemeManager.getInstance().applyInputLayoutStyle(securityConfirmLayout);
        ThemeManager.getInstance().applyEditTextStyle(oldPwdEdit);
        ThemeManager.getInstance().applyEditTextStyle(newPwdEdit);
        ThemeManager.getInstance().applyEditTextStyle(confirmPwdEdit);
        ThemeManager.getInstance().applyLabelTextColor(pwdRuleText);
    }

    private void setListeners() {
        // mIbBack is assigned in setViews. Clicks on it, the submit button and the three clear
        // icons all go to onClick.
        mIbBack.setOnClickListener(this);
        changePwdButton.setOnClickListener(this);
        oldClearIcon.setOnClickListener(this);
        newClearIcon.setOnClickListener(this);
        confirmClearIcon.setOnClickListener(this);

        // Each clear icon shows only while its field holds text. The watchers reach the fields
        // through the static accessors below.
        oldPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String _old = getOldPwdEdit(AlphaChangePwdActivity.this).getText().toString();
                // Empty text gives false and hides the icon; typing "a" gives true and shows it.
                boolean visible = !TextUtils.isEmpty(_old) && _old.length() > 0;
                setClearIconVisible(visible, getOldClearIcon(AlphaChangePwdActivity.this));
            }
        });

        newPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String _new = getNewPwdEdit(AlphaChangePwdActivity.this).getText().toString();
                boolean visible = !TextUtils.isEmpty(_new) && _new.length() > 0;
                setClearIconVisible(visible, getNewClearIcon(AlphaChangePwdActivity.this));
            }
        });

        confirmPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String _confirm = getConfirmPwdEdit(AlphaChangePwdActivity.this).getText().toString();
                boolean visible = !TextUtils.isEmpty(_confirm) && _confirm.length() > 0;
                setClearIconVisible(visible, getConfirmClearIcon(AlphaChangePwdActivity.this));
            }
        });
    }

    private void setViews() {
        rootLayout = findViewById(R.id.rootView);
        oldLayout = findViewById(R.id.tl_old_layout);
        securityOldLayout = findViewById(R.id.tl_security_old_layout);
        newLayout = findViewById(R.id.tl_new_layout);
        securityNewLayout = findViewById(R.id.tl_security_new_layout);
        confirmLayout = findViewById(R.id.tl_confirm_layout);
        securityConfirmLayout = findViewById(R.id.tl_security_confirm_layout);

        mIbBack = findViewById(R.id.ib_back);
        oldPwdLabel = findViewById(R.id.tv_old_pwd);
        newPwdLabel = findViewById(R.id.tv_new_pwd);
        confirmPwdLabel = findViewById(R.id.tv_confirm_pwd);
        oldClearIcon = findViewById(R.id.iv_old_clear);
        newClearIcon = findViewById(R.id.iv_new_clear);
        confirmClearIcon = findViewById(R.id.iv_confirm_clear);


        // Only one of the two layout sets stays visible, and the three edit fields are taken from
        // that set, so later code works on whichever variant is showing.
        if (AppConfigManager.getDefault().securityPasswordEnabled) {
            oldLayout.setVisibility(View.GONE);
            newLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);

            securityOldLayout.setVisibility(View.VISIBLE);
            securityNewLayout.setVisibility(View.VISIBLE);
            securityConfirmLayout.setVisibility(View.VISIBLE);

            // Both variants are stored as plain EditText, so listeners, filters and the presenter
            // need not know which kind is active.
            oldPwdEdit = (SecurityEditText) findViewById(R.id.et_security_old_pwd);
            newPwdEdit = (SecurityEditText) findViewById(R.id.et_security_new_pwd);
            confirmPwdEdit = (SecurityEditText) findViewById(R.id.et_security_confirm_pwd);

        } else {
            oldLayout.setVisibility(View.VISIBLE);
            newLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.VISIBLE);

            securityOldLayout.setVisibility(View.GONE);
            securityNewLayout.setVisibility(View.GONE);
            securityConfirmLayout.setVisibility(View.GONE);

            oldPwdEdit = (TextInputEditText) findViewById(R.id.et_old_pwd);
            newPwdEdit = (TextInputEditText) findViewById(R.id.et_new_pwd);
            confirmPwdEdit = (TextInputEditText) findViewById(R.id.et_confirm_pwd);
        }

        changePwdButton = findViewById(R.id.bt_change_pwd);
        lastChangeText = findViewById(R.id.tv_last_change_pwd);
        pwdRuleText = findViewById(R.id.tv_pwd_rule);
        divider1 = findViewById(R.id.tv_divide_1);
        divider2 = findViewById(R.id.tv_divide_2);
        divider3 = findViewById(R.id.tv_divide_3);

        // A type other than "1" or "2" leaves the status bar and rule text unset, but it is still
        // passed to the presenter.
        if (TextUtils.equals(pwdType, "1")) {
            setStatusBarDrawable(AppConfigManager.getDefault().pwdConfig.primaryStatusBarDrawable);
            pwdRuleText.setText(AppConfigManager.getDefault().pwdConfig.primaryPwdRule);
        } else if (TextUtils.equals(pwdType, "2")) {
            setStatusBarDrawable(AppConfigManager.getDefault().pwdConfig.secondaryStatusBarDrawable);
            pwdRuleText.setText(AppConfigManager.getDefault().pwdConfig.secondaryPwdRule);
        }
        presenter.onMessage(pwdType);

        oldPwdLabel.setText(AppConfigManager.getDefault().pwdConfig.oldPwdLabel);
        newPwdLabel.setText(AppConfigManager.getDefault().pwdConfig.newPwdLabel);
        confirmPwdLabel.setText(AppConfigManager.getDefault().pwdConfig.confirmPwdLabel);
        oldPwdEdit.setHint(AppConfigManager.getDefault().pwdConfig.oldPwdHint);
        // Each hint is set on the field directly and then handed to the presenter together with
        // the size value 10.
        presenter.setHintWithSize(oldPwdEdit, AppConfigManager.getDefault().pwdConfig.oldPwdHint, 10);
        newPwdEdit.setHint(AppConfigManager.getDefault().pwdConfig.newPwdHint);
        presenter.setHintWithSize(newPwdEdit, AppConfigManager.getDefault().pwdConfig.newPwdHint, 10);
        confirmPwdEdit.setHint(AppConfigManager.getDefault().pwdConfig.confirmPwdHint);
        presenter.setHintWithSize(confirmPwdEdit, AppConfigManager.getDefault().pwdConfig.confirmPwdHint, 10);
        changePwdButton.setText(AppConfigManager.getDefault().pwdConfig.changePwdButtonText);

        // The label starts as the configured text, and appendLastChangeText later adds the time
        // after it. Only showLastChange makes it visible here and asks the presenter to reset.
        lastChangeText.setText(AppConfigManager.getDefault().pwdConfig.lastChangeText);
        AppConfigManager.PwdConfig config = AppConfigManager.getDefault().pwdConfig;
        if (config.showLastChange) {
            lastChangeText.setVisibility(View.VISIBLE);
            presenter.reset();
        }

        // setFilters replaces the field's filter list, so the configured maximum becomes the only
        // input filter on each field.
        oldPwdEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(config.oldPwdMaxLength)});
        newPwdEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(config.newPwdMaxLength)});
        confirmPwdEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(config.confirmPwdMaxLength)});

        // Focus starts in the old-password field, with the cursor placed after any existing text.
        oldPwdEdit.requestFocus();
        oldPwdEdit.setSelection(oldPwdEdit.getText().length());
    }

    /**
     * Static accessors let the anonymous text watchers read the current field and icon references
     * of a given activity.
     */
    public static EditText getOldPwdEdit(AlphaChangePwdActivity activity) {
        return activity.oldPwdEdit;
    }

    public static EditText getNewPwdEdit(AlphaChangePwdActivity activity) {
        return activity.newPwdEdit;
    }

    public static EditText getConfirmPwdEdit(AlphaChangePwdActivity activity) {
        return activity.confirmPwdEdit;
    }

    public static ImageView getOldClearIcon(AlphaChangePwdActivity activity) {
        return activity.oldClearIcon;
    }

    public static ImageView getNewClearIcon(AlphaChangePwdActivity activity) {
        return activity.newClearIcon;
    }

    public static ImageView getConfirmClearIcon(AlphaChangePwdActivity activity) {
        return activity.confirmClearIcon;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space in its row.
     */
    public void setClearIconVisible(boolean visible, ImageView clearIcon) {
        clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void clearEditText(EditText editText) {
        // Setting empty text fires the field's watcher, which then hides the matching clear icon.
        editText.setText("");
    }

    @Override
    public void handleBackPressed() {
        // Leaves the screen the same way as a tap on the back button: the presenter chooses the
        // next page from isFirstLogin and fromPage.
        presenter.openPage(context, isFirstLogin, fromPage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ib_back == id) {
            presenter.openPage(context, isFirstLogin, fromPage);

        } else if (R.id.bt_change_pwd == id) {
            // No check is made here; the presenter receives the raw text of all three fields
            // together with pwdType.
            String old = oldPwdEdit.getText().toString();
            String _new = newPwdEdit.getText().toString();
            String confirm = confirmPwdEdit.getText().toString();
            presenter.setPrompts(old, _new, confirm, pwdType);

        } else if (R.id.iv_old_clear == id) {
            clearEditText(oldPwdEdit);

        } else if (R.id.iv_new_clear == id) {
            clearEditText(newPwdEdit);

        } else if (R.id.iv_confirm_clear == id) {
            clearEditText(confirmPwdEdit);
        }
    }

    @Override
    public void showConfirmDialog(String yes, String content, String confirmTxt, String cancelTxt, CommonDialog.ConfirmCancelListener listener) {
        // content is passed before yes to the dialog constructor, and the two button labels are
        // set afterwards.
        CommonDialog dg = new CommonDialog(context, content, yes, listener);
        dg.setButtonTexts(confirmTxt, cancelTxt);
        dg.show();
    }

    @Override
    public String getFromPage() {
        return fromPage;
    }

    @Override
    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    @Override
    public void closePage() {
        back();
    }

    @Override
    public EditText getEditText(ChangePwdView.ViewId id) {
        // Any other id, including null, yields null.
        if (id == ViewId.OLD_EDITTEXT) {
            return oldPwdEdit;
        } else if (id == ViewId.NEW_EDITTEXT) {
            return newPwdEdit;
        } else if (id == ViewId.CONFIRM_EDITTEXT) {
            return confirmPwdEdit;
        }
        return null;
    }

    @Override
    public void appendLastChangeText(String time) {
        // Appends, so each call adds its text after whatever the label already shows.
        lastChangeText.append(time);
    }

}
