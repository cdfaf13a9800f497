/*
 * Collects account, email, ID card, birth date and new password for a password reset and hands the
 * work to a presenter from ResetPwdPresenterFactory. onCreate has to build that presenter first,
 * because setViews already calls it while it applies resetPwdConfig, and initData ends by calling
 * its release. After that, setListeners wires the buttons and text watchers, initData fills in the
 * stored login name, and changeSkin themes the views. Confirm hands submission to
 * inputHelper.initData, cancel goes back, and each input has a clear icon that shows only while
 * the field holds text.
 */
package com.fennoto.loginmodule;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;

import unnamed.AppConfigManager;
import unnamed.BaseLayoutController;
import unnamed.PreferenceStore;
import unnamed.ResetPwdPresenterFactory;
import unnamed.SimpleTextWatcher;
import unnamed.StockTopView;
import unnamed.ThemeManager;
import unnamed.TradePrefs;

/**
 * Reset-password screen. Through StockTopView, inputHelper reads the form: getStockCode returns
 * the account, getStockName the email, and getStockType the ID card number. It drives the result
 * panel through setVisible and setText. Which rows appear is decided by resetPwdConfig.
 */
public class AlphaTradeResetPwdPwdActivity extends TradeBase2Activity implements
        View.OnClickListener, StockTopView {
    /**
     * Row containers. setViews sets a row to GONE when its title in resetPwdConfig is empty;
     * resetPwdLayout holds the whole form, and setVisible swaps it with successLayout.
     */
    public LinearLayout rootLayout, resetPwdLayout, emailLayout,
            idCardNoLayout, idBirthDateLayout, newPwdLayout;
    /**
     * Result panel, shown in place of resetPwdLayout by setVisible(true).
     */
    public RelativeLayout successLayout;

    /**
     * One clear icon per input; each is visible only while its field is non-empty.
     */
    public ImageView successImage, accountClearButton, emailClearButton,
            idClearButton, birthClearButton, pwdClearButton;
    public TextView successText, successBackText, accountTitle, emailTitle,
            idCardNoTitle, newPwdTitle, resetRuleTips, oldPwdTitle,
            idBirthDateTitle;

    public EditText clientNumberInput, idCardInput, idBirthInput,
            newPwdInput, emailInput;
    /**
     * Wrappers whose end icon switches between a password toggle and none, depending on the config
     * flags.
     */
    public TextInputLayout idCardInputLayout, emailInputLayout, idBirthInputLayout, newPwdInputLayout;
    public Button confirmButton, cancelButton;
    /**
     * Used only for theming in changeSkin.
     */
    public View firstDivider, secondDivider, thirdDivider, fourthDivider;

    /**
     * Container handed to inputHelper.bindLayout at the end of setViews.
     */
    public FrameLayout placeholderLayout;
    /**
     * Assigned in onCreate before any other setup, because setViews, initData and onResume all
     * call it.
     */
    public BaseLayoutController inputHelper;

    /**
     * Fills the account field from the stored login-name preference ("" when nothing is stored),
     * focuses it, then calls release on the presenter.
     */
    private void initData() {
        clientNumberInput.setText(PreferenceStore.getInstance(AlphaTradeResetPwdPwdActivity.this).getString(TradePrefs.getPreferLoginName(""), ""));
        clientNumberInput.requestFocus();
        // Putting the selection at the text length places the cursor at the end: a stored value
        // "12345" gives selection 5, and an empty value gives 0.
        clientNumberInput.setSelection(clientNumberInput.getText().length());

        inputHelper.release();
    }

    private void setViews() {
        rootLayout = (LinearLayout) findViewById(R.id.rootView);
        resetPwdLayout = (LinearLayout) findViewById(R.id.ll_reset_pwd_layout);

        oldPwdTitle = (TextView) findViewById(R.id.tv_old_pwd);
        clientNumberInput = (EditText) findViewById(R.id.et_client_number);

        emailInputLayout = (TextInputLayout) findViewById(R.id.tl_id_email_layout);
        emailInput = (EditText) findViewById(R.id.et_id_email);
        idCardInputLayout = (TextInputLayout) findViewById(R.id.tl_id_card_layout);
        idCardInput = (EditText) findViewById(R.id.et_id_card);
        idBirthInputLayout = (TextInputLayout) findViewById(R.id.tl_id_birth_layout);
        idBirthInput = (EditText) findViewById(R.id.et_id_birth);
        newPwdInputLayout = (TextInputLayout) findViewById(R.id.tl_new_pwd_layout);
        newPwdInput = (EditText) findViewById(R.id.et_new_pwd);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        cancelButton = (Button) findViewById(R.id.bt_cancle);
        accountTitle = (TextView) findViewById(R.id.accountTitle);
        emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
        idCardNoLayout = (LinearLayout) findViewById(R.id.idCardNoLayout);
        idBirthDateLayout = (LinearLayout) findViewById(R.id.idBirthDateLayout);

        emailTitle = (TextView) findViewById(R.id.emailTitle);
        idCardNoTitle = (TextView) findViewById(R.id.idCardNoTitle);
        idBirthDateTitle = (TextView) findViewById(R.id.idBirthDateTitle);
        newPwdTitle = (TextView) findViewById(R.id.newPwdTitle);
        newPwdLayout = (LinearLayout) findViewById(R.id.new_pwd);
        resetRuleTips = (TextView) findViewById(R.id.reset_rule_tips);

        firstDivider = findViewById(R.id.divider1);
        secondDivider = findViewById(R.id.divider2);
        thirdDivider = findViewById(R.id.divider3);
        fourthDivider = findViewById(R.id.divider4);

        accountClearButton = (ImageView) findViewById(R.id.iv_account_clear);
        emailClearButton = (ImageView) findViewById(R.id.iv_email_clear);
        idClearButton = (ImageView) findViewById(R.id.iv_id_clear);
        birthClearButton = (ImageView) findViewById(R.id.iv_birth_clear);
        pwdClearButton = (ImageView) findViewById(R.id.iv_pwd_clear);

        successLayout = (RelativeLayout) findViewById(R.id.rl_success_layout);
        successImage = (ImageView) findViewById(R.id.iv_success);
        successText = (TextView) findViewById(R.id.tv_success_text);
        successBackText = (TextView) findViewById(R.id.tv_success_back);
        placeholderLayout = (FrameLayout) findViewById(R.id.fl_placeholder);

        // Labels, hints, visibility and colours on this screen all come from
        // AppConfigManager.getCurrent().resetPwdConfig.
        setStatusBarDrawable(AppConfigManager.getCurrent().resetPwdConfig.statusBarDrawable);

        accountTitle.setText(AppConfigManager.getCurrent().resetPwdConfig.accountTitle);
        clientNumberInput.setHint(AppConfigManager.getCurrent().resetPwdConfig.accountHint);
        // Each hint taken from the config is passed back through inputHelper.setHintWithSize with
        // the value 10.
        inputHelper.setHintWithSize(clientNumberInput, (String) clientNumberInput.getHint(), 10);

        // TextUtils.isEmpty treats null and "" alike, so a missing emailTitle hides the whole
        // email row and its hint is never set; the ID card, new password and birth date rows below
        // follow the same rule.
        if (TextUtils.isEmpty(AppConfigManager.getCurrent().resetPwdConfig.emailTitle)) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailTitle.setText(AppConfigManager.getCurrent().resetPwdConfig.emailTitle);
            emailInput.setHint(AppConfigManager.getCurrent().resetPwdConfig.emailHint);
            inputHelper.setHintWithSize(emailInput, (String) emailInput.getHint(), 10);
        }

        if (TextUtils.isEmpty(AppConfigManager.getCurrent().resetPwdConfig.idCardTitle)) {
            idCardNoLayout.setVisibility(View.GONE);
        } else {
            idCardNoTitle.setText(AppConfigManager.getCurrent().resetPwdConfig.idCardTitle);
            idCardInput.setHint(AppConfigManager.getCurrent().resetPwdConfig.idCardHint);
            inputHelper.setHintWithSize(idCardInput, (String) idCardInput.getHint(), 10);
        }

        if (TextUtils.isEmpty(AppConfigManager.getCurrent().resetPwdConfig.newPwdTitle)) {
            newPwdLayout.setVisibility(View.GONE);
        } else {
            newPwdTitle.setText(AppConfigManager.getCurrent().resetPwdConfig.newPwdTitle);
            newPwdInput.setHint(AppConfigManager.getCurrent().resetPwdConfig.newPwdHint);
            inputHelper.setHintWithSize(newPwdInput, (String) newPwdInput.getHint(), 10);
        }

        if (TextUtils.isEmpty(AppConfigManager.getCurrent().resetPwdConfig.birthDateTitle)) {
            idBirthDateLayout.setVisibility(View.GONE);
        } else {
            idBirthDateTitle.setText(AppConfigManager.getCurrent().resetPwdConfig.birthDateTitle);
            idBirthInput.setHint(AppConfigManager.getCurrent().resetPwdConfig.birthDateHint);
            inputHelper.setHintWithSize(idBirthInput, (String) idBirthInput.getHint(), 10);
        }

        // When emailAsPassword is set the email is masked and gets a show/hide toggle; otherwise
        // it is plain text with no end icon. Both branches set the input type and icon, so the
        // result does not depend on the layout XML.
        if (AppConfigManager.getCurrent().resetPwdConfig.emailAsPassword) {
            emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            emailInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            emailInput.setInputType(InputType.TYPE_CLASS_TEXT);
            emailInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }

        // Same rule for the ID card field, driven by idCardAsPassword.
        if (AppConfigManager.getCurrent().resetPwdConfig.idCardAsPassword) {
            idCardInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            idCardInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            idCardInput.setInputType(InputType.TYPE_CLASS_TEXT);
            idCardInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }

        confirmButton.setText(AppConfigManager.getCurrent().resetPwdConfig.confirmText);
        cancelButton.setText(AppConfigManager.getCurrent().resetPwdConfig.cancelText);
        resetRuleTips.setText(AppConfigManager.getCurrent().resetPwdConfig.ruleTips);
        int ruleTipsColor = AppConfigManager.getCurrent().resetPwdConfig.ruleTipsColor;
        // 0 means no colour is configured, and changeSkin then applies the theme's primary text
        // colour; any other value is resolved as a colour resource id.
        if (0 != ruleTipsColor) {
            resetRuleTips.setTextColor(ContextCompat.getColor(context, ruleTipsColor));
        }

        successText.setText(AppConfigManager.getCurrent().resetPwdConfig.successText);

        // The presenter gets the duration 3000L before bindLayout attaches placeholderLayout.
        inputHelper.setDuration(3000L);
        inputHelper.bindLayout(placeholderLayout);
    }

    /**
     * Sends every button and clear icon to onClick, and watches each of the five inputs so its
     * clear icon follows whether it has text.
     */
    private void setListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        accountClearButton.setOnClickListener(this);
        emailClearButton.setOnClickListener(this);
        idClearButton.setOnClickListener(this);
        birthClearButton.setOnClickListener(this);
        pwdClearButton.setOnClickListener(this);

        clientNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temp = clientNumberInput.getText().toString();
                // The icon shows exactly when the field holds at least one character: typing "a"
                // shows it, and deleting that character hides it again.
                setClearButtonVisible(!TextUtils.isEmpty(temp) && temp.length() > 0, accountClearButton);
            }
        });
        emailInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temp = emailInput.getText().toString();
                setClearButtonVisible(!TextUtils.isEmpty(temp) && temp.length() > 0, emailClearButton);
            }
        });
        idCardInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temp = idCardInput.getText().toString();
                setClearButtonVisible(!TextUtils.isEmpty(temp) && temp.length() > 0, idClearButton);
            }
        });
        idBirthInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temp = idBirthInput.getText().toString();
                setClearButtonVisible(!TextUtils.isEmpty(temp) && temp.length() > 0, birthClearButton);
            }
        });
        newPwdInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temp = newPwdInput.getText().toString();
                setClearButtonVisible(!TextUtils.isEmpty(temp) && temp.length() > 0, pwdClearButton);
            }
        });
    }

    /**
     * 根据是否有内容设置清除按钮显示状态
     */
    public void setClearButtonVisible(boolean visible, ImageView clearButton) {
        // GONE rather than INVISIBLE, so a hidden icon gives up its space in the layout.
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void clearText(EditText editText) {
        // Setting "" fires the field's text watcher, which then hides the matching clear icon.
        editText.setText("");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: setViews and initData below both call inputHelper.
        inputHelper = ResetPwdPresenterFactory.create(this);

        setViews();
        setListeners();
        initData();

        // Theming runs last, once every view field has been assigned by setViews.
        changeSkin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is reset on every resume, including the first one after onCreate.
        inputHelper.reset();
    }

    @Override
    public void refresh() {
        // A refresh request from the view interface closes the screen instead of reloading it.
        finish();
    }

    @Override
    public String getStockCode() {
        // The account is trimmed: " 123 " returns "123".
        return clientNumberInput.getText().toString().trim();
    }

    @Override
    public String getStockName() {
        return emailInput.getText().toString().trim();
    }

    @Override
    public String getStockType() {
        // Unlike the account and email getters, the ID card value is returned untrimmed, with any
        // surrounding spaces kept.
        return idCardInput.getText().toString();
    }


    @Override
    public void hideView() {

    }

    @Override
    public void setVisible(boolean isVisible) {
        // The two layouts always get opposite visibilities: true shows only the success panel,
        // false shows only the form.
        if(isVisible) {
            resetPwdLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
        } else {
            resetPwdLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setText(CharSequence s) {
        successBackText.setText(s);
        // LinkMovementMethod makes clickable spans in the given text respond to taps.
        successBackText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Cancel goes back, confirm hands off to the presenter, and each clear icon empties only
        // its own input; other ids do nothing.
        int id = v.getId();
        if (id == R.id.bt_cancle) {
            back();

        } else if (id == R.id.bt_confirm) {

            // No validation happens here; the presenter's initData handles the submission.
            inputHelper.initData();


        } else if (R.id.iv_account_clear == id) {
            clearText(clientNumberInput);
        } else if (R.id.iv_email_clear == id) {
            clearText(emailInput);
        } else if (R.id.iv_id_clear == id) {
            clearText(idCardInput);
        } else if (R.id.iv_birth_clear == id) {
            clearText(idBirthInput);
        } else if (R.id.iv_pwd_clear == id) {
            clearText(newPwdInput);
        }

    }

    @Override
    public int addContentLayout() {
        return R.layout.alpha_reset_pwd_activity;
    }

    @Override
    public void changeSkin() {
        // Themes the form from top to bottom: each row's title, input and divider, then the
        // success texts.
        ThemeManager.getInstance().applyBackground(rootLayout);
        ThemeManager.getInstance().applyTitleText(accountTitle);
        ThemeManager.getInstance().applyPrimaryText(clientNumberInput);
        ThemeManager.getInstance().applySecondaryText(clientNumberInput);

        ThemeManager.getInstance().applyDivider(firstDivider);
        ThemeManager.getInstance().applyTitleText(emailTitle);
        ThemeManager.getInstance().applyPrimaryText(emailInput);
        ThemeManager.getInstance().applySecondaryText(emailInput);

        ThemeManager.getInstance().applyDivider(secondDivider);
        ThemeManager.getInstance().applyInputLayout(emailInputLayout);
        ThemeManager.getInstance().applyTitleText(idCardNoTitle);
        ThemeManager.getInstance().applyPrimaryText(idCardInput);
        ThemeManager.getInstance().applySecondaryText(idCardInput);

        ThemeManager.getInstance().applyDivider(thirdDivider);
        // A configured ruleTipsColor was already applied in setViews, so the theme colour is used
        // only when none is configured and never overwrites it.
        if (0 == AppConfigManager.getCurrent().resetPwdConfig.ruleTipsColor) {
            ThemeManager.getInstance().applyPrimaryText(resetRuleTips);
        }
        ThemeManager.getInstance().applyInputLayout(idCardInputLayout);
        ThemeManager.getInstance().applyTitleText(idBirthDateTitle);
        ThemeManager.getInstance().applyPrimaryText(idBirthInput);
        ThemeManager.getInstance().applySecondaryText(idBirthInput);

        ThemeManager.getInstance().applyDivider(fourthDivider);
        ThemeManager.getInstance().applyInputLayout(idBirthInputLayout);
        ThemeManager.getInstance().applyTitleText(newPwdTitle);
        ThemeManager.getInstance().applyPrimaryText(newPwdInput);
        ThemeManager.getInstance().applySecondaryText(newPwdInput);
        ThemeManager.getInstance().applyInputLayout(newPwdInputLayout);

        ThemeManager.getInstance().applySecondaryText(successText);
        ThemeManager.getInstance().applyLinkText(successBackText);
    }
}
