/*
 * Screen that binds a phone number to the current account, or replaces one already bound, using a
 * captcha step followed by a verification code. Typing in phoneEdit drives afterTextChanged, which
 * enables getCodeButton once the digit count fits the selected nation code. Tapping getCodeButton
 * opens CaptchaDialog, whose outcome comes back through onBindingPhoneClick and starts a 60-second
 * countdown: a worker thread posts ticks to handler, which updates the button on the activity's
 * thread. The next button sends the code through bindPhoneWithCode, first showing rebind warnings
 * when the captcha step reported status -491. Leaving without a verified phone either ends the
 * trade-book login or logs out and signs in anonymously before the page finishes.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.example.personalandmessage.R;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestBindMobile;
import com.evdevan.comm.service.account.RequestLogout;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.captcha.CaptchaDialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.AppConfig;
import unnamed.SharePlatform;

/**
 * 设置手机号
 */

public class SetPhoneActivity extends BasePersonalActivity implements View.OnClickListener, TextWatcher, CaptchaDialog.OnBindingPhoneResultsListener {

    /**
     * Seconds shown on getCodeButton during a countdown. handler decrements it once per tick and
     * resets it to 60 when a tick finds it at zero, so it also holds the starting value for the
     * next countdown.
     */
    public int secondsLeft = 60;
    /**
     * Set by afterTextChanged from the space-stripped digit count: exactly 11 under +86, exactly 8
     * under +852, and more than 4 under any other code. handler reads it on the last countdown
     * tick to decide whether getCodeButton comes back enabled.
     */
    public boolean phoneValid = false;
    /**
     * False while a countdown runs. Under +86 or +852, afterTextChanged will not enable
     * getCodeButton while this is false; handler sets it back to true on the final tick.
     */
    public boolean canRequestCode = true;
    /**
     * Filled from the isASignActivity extra in init.
     */
    public boolean fromSignIn = false;
    /**
     * Built when the activity is constructed, so it uses that thread's looper. The countdown
     * worker's sendEmptyMessage(0) calls therefore run handleMessage on the activity's thread,
     * where the button may be touched. Only what 0 is handled.
     */
    public Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    // Trace after startCountdown: the first tick turns 60 into 59 and shows the
                    // retry text with 59S, and the sixtieth tick shows 0S. The sixty-first tick
                    // finds 0, so it restores the fetch-code label, re-enables the button only if
                    // phoneValid, and resets secondsLeft to 60.
                    if (secondsLeft == 0) {
                        canRequestCode = true;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
                        if (phoneValid) {
                            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                            getCodeButton.setEnabled(true);
                        } else {
                            refreshGetCodeButton();
                            getCodeButton.setEnabled(false);
                        }
                        secondsLeft = 60;
                    } else {
                        canRequestCode = false;
                        refreshGetCodeButton();
                        getCodeButton.setEnabled(false);
                        secondsLeft--;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + secondsLeft + "S");
                    }
                    break;
            }
        }
    };
    /**
     * Set only after a successful bind, so handleBackPressed then skips the logout or the
     * trade-book exit.
     */
    public boolean backHandled = false;
    public ImageButton backButton;
    public RelativeLayout layoutOne, layoutThree, layoutTwo;
    public TextView tipText;
    public TextView titleText;
    public LinearLayout bindNumberLayout;
    public TextView bindNumberText, newBindText;
    public LinearLayout nationLayout;
    public TextView nationCodeText;
    public Button getCodeButton, nextButton;
    public EditText phoneEdit, codeEdit;
    public CaptchaDialog captchaDialog;
    /**
     * Set to 1 just before the captcha dialog opens.
     */
    public int verifyType;
    /**
     * Ticks left for the worker thread started by startCountdown or onBindingPhoneClick. Starting
     * at 61 gives 60 count messages plus one that lets handler reset the button. onDestroy sets it
     * to 0 to end the loop.
     */
    public int countdownValue;
    /**
     * Space-stripped number read from phoneEdit on button clicks. checkPhoneFormat,
     * sendVerifyCode, bindPhoneWithCode and the LoginActivity hand-off all read this field, not
     * the edit text, so it must be refreshed before them.
     */
    public String phoneNumber;
    /**
     * Read from codeEdit when the next button is tapped; later sent by bindPhoneWithCode.
     */
    public String verifyCode;
    public LoadingDialog loadingDialog;
    public TextView forgetPasswordText;
    public TextView notSetPhoneText;
    /**
     * Holds 0 or -491. onBindingPhoneClick sets -491, which routes the next submit through
     * showRebindDialogWithRemind. initDialogs resets it, and onTextChanged resets it on every edit
     * of the number.
     */
    public int errorCode;
    public CleanCacheDialog tipDialog;
    /**
     * Copy of phoneNumber taken when status -491 is reported.
     */
    public String savedPhone = "";//手机号
    /**
     * Starts as "--" and is replaced by the outuid reported with status -491. Both rebind dialogs
     * embed and highlight it, and confirming showRebindDialogWithRemind sends it back as the
     * outuid of the bind request.
     */
    public String displayPhone = "--";
    public RelativeLayout titleBar;
    public ImageView phoneIcon;
    /**
     * Reported with status -491; it chooses which message template showRebindDialogWithRemind
     * builds.
     */
    public boolean rebindFlag = false;
    public LinearLayout contentLayout;
    public RelativeLayout phoneNumberLayout, passLayout;
    public TextView leftTitleText;

    /**
     * The next three fields come from intent extras read once in initIntent; onResume uses them to
     * pick the title, button text and message.
     */
    public String fromPage;
    public String goodsType;
    public String fromPlayingGame;
    public TextView metionText;
    public InputMethodManager inputMethodManager;
    public TextView statusBarText;
    public Intent intent;
    public String tag = "SetPhoneActivity";


    /**
     * Gives getCodeButton the disabled background for the current skin, night or day. Callers set
     * the enabled state separately.
     */
    private void refreshGetCodeButton() {
        if (BaseConfig.IS_NIGHT_SKIN) {//夜间，灰色
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }

    }

    /**
     * Each of these helpers sets all four of layoutOne, layoutTwo, layoutThree and tipText at
     * once, so no earlier state leaks through. onClick shows layoutOne after a bad phone format
     * and layoutTwo when the code field is empty.
     */
    private void showLayoutOne() {
        layoutOne.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        layoutTwo.setVisibility(View.GONE);
        layoutThree.setVisibility(View.GONE);
    }

    private void showLayoutTwo() {
        layoutOne.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        layoutTwo.setVisibility(View.VISIBLE);
        layoutThree.setVisibility(View.GONE);
    }

    private void showLayoutThree() {
        layoutOne.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        layoutTwo.setVisibility(View.GONE);
        layoutThree.setVisibility(View.GONE);
    }

    /**
     * Used after a valid number is accepted on the get-code click and after the captcha step
     * succeeds.
     */
    private void showLayoutThreeOnly() {
        layoutOne.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        layoutTwo.setVisibility(View.GONE);
        layoutThree.setVisibility(View.GONE);
    }

    //修改此页面皮肤
    private void changeViewSkin() {
        // The night skin repaints the container, title bar, both input boxes, the back icon and
        // the next button. The day branch only resets getCodeButton and otherwise keeps the
        // layout's own styling.
        if (BaseConfig.IS_NIGHT_SKIN) {//设置当前皮肤为夜间
            contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            backButton.setImageResource(R.drawable.base_black_back_selector);
            leftTitleText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            phoneNumberLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            passLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            nationCodeText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            phoneEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
            phoneEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
            phoneEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));
            // setCompoundDrawables draws a drawable using its existing bounds, so the delete icon
            // is given its minimum size first. The clear-on-tap handler in setListeners looks for
            // this right-hand drawable.
            Drawable rightIcon = ContextCompat.getDrawable(this, R.drawable.base_edit_right_delete_dark);
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            phoneEdit.setCompoundDrawables(null, null, rightIcon, null);
            codeEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
            codeEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
            codeEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));
            nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);

        } else {//当前皮肤为日间
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * Caps phoneEdit's length for the chosen nation code, replacing any earlier filters. 13 under
     * +86 leaves room for the 11 digits afterTextChanged expects plus two spaces; 9 under +852
     * leaves room for 8 digits plus one. Other codes get 999. It must run again whenever
     * nationCodeText changes, as setViews and onActivityResult do.
     */
    private void updateLengthFilter() {
        String nationCode = nationCodeText.getText().toString();
        if (nationCode.equals("+86")) {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else if (nationCode.equals("+852")) {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        } else {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(999)});
        }
    }

    /**
     * System back path. A bind counts as missing when no bind succeeded here and u_phone_verified
     * is not 1. In that case trade-book builds end the login flow and fall through to finish.
     * Other builds log out and return, leaving the finish to logout's callbacks.
     */
    private void handleBackPressed() {
        if (!backHandled && mUserContext.getInt("u_phone_verified", 0) != 1) {
            if (MarketApplication.isTradeBook()) {
                finishTradeBookLogin();
            } else {
                logout();
                // The logout callbacks finish the page after the anonymous login.
                return;
            }
        }
        finish();
    }

    /**
     * Runs after setViews. getCodeButton starts disabled with the grey background until
     * afterTextChanged sees a valid number.
     */
    private void init() {
        intent=getIntent();
        fromSignIn = intent.getBooleanExtra("isASignActivity", false);
        refreshGetCodeButton();
        getCodeButton.setEnabled(false);

    }

    /**
     * Reads the extras that onResume later checks for goods_list, the goods type and
     * FROM_PLAYING_GAME.
     */
    private void initIntent() {
        Intent intent = getIntent();
        fromPage = intent.getStringExtra("from_page");
        goodsType = intent.getStringExtra("goodstype");
        fromPlayingGame=intent.getStringExtra("FROM_PLAYING_GAME");
    }

    /**
     * With errorCode at -491 the user first sees the rebind warning, whose confirm button binds
     * with displayPhone as outuid. Otherwise it binds at once with an empty outuid.
     */
    private void submitVerifyCode() {
        if (errorCode == -491) {
            showRebindDialogWithRemind();
        } else {
            bindPhoneWithCode(verifyCode, "");
        }

    }

    /**
     * Validates the phoneNumber field, not the argument, so callers must set phoneNumber first.
     * The code is matched against both a resource string and a literal; for example "+852" selects
     * isRightHKNum. Any other code only needs phoneNumber to pass StringHelper.isNumber.
     */
    private boolean checkPhoneFormat(String nationCode) {
        if (nationCode.equals(context.getResources().getString(R.string.home_ch_86)) || nationCode.equals("+86")) {
            return StringHelper.isRightCNNum(phoneNumber);
        } else if (nationCode.equals(context.getResources().getString(R.string.home_hk_852)) || nationCode.equals("+852")) {
            return StringHelper.isRightHKNum(phoneNumber);
        } else {
            return StringHelper.isNumber(phoneNumber);
        }

    }


    /**
     * Needs the views from setViews and captchaDialog from initDialogs. Registering this activity
     * as the captcha listener is what routes captcha results into onBindingPhoneClick.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneEdit.addTextChangedListener(this);
        nationLayout.setOnClickListener(this);
        notSetPhoneText.setOnClickListener(this);
        captchaDialog.setonBindingPhoneListener(this);
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the delete icon. A
                // lift whose x lies past width minus right padding minus icon width clears the
                // field. For example, width 600, padding 20 and icon 40 mean taps beyond x 540.
                // Returning false lets the EditText still handle the touch for focus and cursor.
                Drawable drawable_right = phoneEdit.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable_right == null) return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                if (event.getX() > phoneEdit.getWidth() - phoneEdit.getPaddingRight() - drawable_right.getIntrinsicWidth()) {
                    phoneEdit.setText("");
                }
                return false;
            }
        });

    }

    /**
     * Binds every view field, so it must run before changeViewSkin, setListeners and init, which
     * dereference them. The starting nation code is +852 when
     * MarketDataAuthorityControl.isNotInChina() is true and +86 otherwise. updateLengthFilter runs
     * last because it reads that text.
     */
    private void setViews() {
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        metionText = (TextView) findViewById(R.id.textmetion);

        contentLayout = (LinearLayout) findViewById(R.id.rlContent);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        phoneNumberLayout = (RelativeLayout) findViewById(R.id.phone_number_rl);
        passLayout = (RelativeLayout) findViewById(R.id.pass_rl);
        nationLayout = (LinearLayout) findViewById(R.id.tv_86_layout);
        phoneIcon = (ImageView) findViewById(R.id.phone_icon);
        nationCodeText = findViewById(R.id.tv_86);
        if (MarketDataAuthorityControl.isNotInChina()) {
            nationCodeText.setText("+852");
        } else {
            nationCodeText.setText("+86");
        }


        backButton = (ImageButton) findViewById(R.id.ib_back);
        layoutOne = (RelativeLayout) findViewById(R.id.rl_n1);
        layoutThree = (RelativeLayout) findViewById(R.id.rl_n3);
        tipText = (TextView) findViewById(R.id.tv_y2);
        layoutTwo = (RelativeLayout) findViewById(R.id.rl_n2);
        getCodeButton = (Button) findViewById(R.id.bt_getcode);

        phoneEdit = (EditText) findViewById(R.id.et_ph);
        codeEdit = (EditText) findViewById(R.id.et_code);
        nextButton = (Button) findViewById(R.id.bt_next);
        titleText = (TextView) findViewById(R.id.tv_title);
        bindNumberLayout = (LinearLayout) findViewById(R.id.ll_bindnumber);
        bindNumberText = (TextView) findViewById(R.id.tv_bindnumber);
        newBindText = (TextView) findViewById(R.id.tv_newbind);
        forgetPasswordText = (TextView) findViewById(R.id.forget_password_tv);
        notSetPhoneText = (TextView) findViewById(R.id.not_set_phone);
        leftTitleText = (TextView) findViewById(R.id.tvLeftTitle);
        // The skip option exists only in trade-book builds.
        if (!MarketApplication.isTradeBook()) {
            notSetPhoneText.setVisibility(View.GONE);
        }

        updateLengthFilter();
    }

    /**
     * 高亮字符串中第一次和最后一次出现的 str
     */
    private SpannableString highlightText(String text, String str) {

        // Colours the first and last occurrence of str using ClickableSpans whose onClick does
        // nothing; they are used only for the colour and to drop the underline. Example: "a--b--c"
        // with "--" gets spans over [1,3) and [4,6). Any middle occurrence stays plain, and a
        // single occurrence gets two spans over the same range.
        int start = text.indexOf(str);
        int start2 = text.lastIndexOf(str);
        SpannableString spannableString = new SpannableString(text);
        //第一个str
        if (start != -1) {
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.jyb_base_color_308));
                    ds.setUnderlineText(false);//去除下划线
                }
            };
            spannableString.setSpan(clickableSpan3, start, start + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //最后一个str
        if (start2 != -1) {
            ClickableSpan clickableSpan4 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.jyb_base_color_308));
                    ds.setUnderlineText(false);//去除下划线
                }
            };
            spannableString.setSpan(clickableSpan4, start2, start2 + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 提示真要重新绑定手机号的对话框
     */
    private void showRebindDialogWithRemind() {
        // Builds the warning shown before rebinding. rebindFlag picks between two message
        // templates, each wrapping displayPhone so highlightText can colour it. Confirming binds
        // with displayPhone as outuid. Tapping outside only closes the dialog, and errorCode stays
        // at -491, so the next submit shows the warning again.
        View mView = View.inflate(SetPhoneActivity.this, R.layout.personal_dialog_verify_phone, null);
        TextView confirmText = (TextView) mView.findViewById(R.id.tv_comfin);
        TextView contentText = (TextView) mView.findViewById(R.id.tv_content);
        confirmText.setText(context.getResources().getString(R.string.rebound_phone_remind10));//确定
        String remindContent = "";
        if (rebindFlag) {
            remindContent = context.getResources().getString(R.string.rebound_phone_remind2) + displayPhone + context.getResources().getString(R.string.rebound_phone_remind13);
        } else {
            remindContent = context.getResources().getString(R.string.rebound_phone_remind3) + displayPhone + context.getResources().getString(R.string.rebound_phone_remind4);
        }
        contentText.setText(highlightText(remindContent, displayPhone));//内容
        // tipDialog is shared with showRebindDialog. The click listeners dismiss through the
        // field, so they act on the dialog created most recently.
        tipDialog = new CleanCacheDialog(SetPhoneActivity.this, mView, R.style.mydialog);
        tipDialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tipDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();

        confirmText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                bindPhoneWithCode(verifyCode, displayPhone);
            }
        });

    }

    /**
     * Must run before setListeners and any button handler, since those use captchaDialog and
     * loadingDialog.
     */
    private void initDialogs() {
        captchaDialog = new CaptchaDialog(context);
        errorCode = 0;
        loadingDialog = new LoadingDialog(SetPhoneActivity.this);

    }

    /**
     * Deletes the WEIXIN auth token, then requests logout. On success, and only while the page is
     * resumed, it resets the cached trade type and market sort preferences and calls clearAStock.
     * It then leaves the trade agent, starts anonymous login through submitRequest, which finishes
     * the page on success, and posts a sticky LoginOutEvent. On failure the page always finishes.
     */
    public final void logout() {
        //删除用户访问令牌
        BaseRouteService.deleteOauth(this, SharePlatform.WEIXIN, null);
        RequestLogout request = (RequestLogout) putSession(new RequestLogout());
        loadingDialog.show();
        mPersonalLogic.doLogout(request, new SuccessCallBack() {

            @Override
            public void success(Response response) {
                if (isPageResumed()) {
                    loadingDialog.dismiss();
                    JPreferences.getInstance(SetPhoneActivity.this).setString("flag_user_choose_tradeType", "MN");
                    BaseRouteService.clearAStock();
                    JPreferences.getInstance(context).setString("marketsortednew8.0", "");
                    JToast.toast(SetPhoneActivity.this, response.m_msg);
                    exitTradeAgent();
                    submitRequest();
                    LoginOutEvent loginOutEvent = new LoginOutEvent();
                    EventBus.getDefault().postSticky(loginOutEvent);
                }
            }
        }, new FailedCallBack() {

            @Override
            public void failed(Response response) {
                if (isPageResumed()) {
                    loadingDialog.dismiss();
                    JToast.toast(SetPhoneActivity.this, response.m_msg);
                }
                finish();
            }
        });
    }

    /**
     * Requests a code for phoneNumber with the sendCode action, sending the nation code without
     * its plus sign; for example "+852" becomes "852". Success hands off to startCountdown, which
     * also closes the loading and captcha dialogs. Failure closes both dialogs and, for result
     * -491, shows the ALREADY_HAS text instead of the response message.
     */
    public final void sendVerifyCode() {
        loadingDialog.show();
        RequestVerifyMobileNumber request = (RequestVerifyMobileNumber) putSession(new RequestVerifyMobileNumber());
        request.m_mobileNumber = phoneNumber;
        request.m_action = "sendCode";
        request.m_isVerify = false;
        request.nationCode = nationCodeText.getText().toString().replace("+", "");
        mPersonalLogic.verifyMobileNumber(request, new SuccessCallBack() {

            @Override
            public void success(Response response) {
                startCountdown();
            }
        }, new FailedCallBack() {

            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                captchaDialog.dismiss();
                if (response.m_result == -491) {
                    JToast.toast(SetPhoneActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ALREADY_HAS);
                } else {
                    JToast.toast(SetPhoneActivity.this, response.m_msg);
                }
            }
        });
    }

    /**
     * 手机号已被绑定时的提示对话框
     */
    public final void showRebindDialog() {
        // Showing a dialog while the activity is finishing or in the background can fail, so the
        // prompt is skipped then.
        if (isFinishing() || !isPageResumed())
            return;
        View mView = View.inflate(SetPhoneActivity.this, R.layout.personal_dialog_rebind_phone, null);
        TextView cancel = (TextView) mView.findViewById(R.id.tv_comfin);
        TextView confirm = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView contentText = (TextView) mView.findViewById(R.id.tv_content);
        RelativeLayout closeXX = (RelativeLayout) mView.findViewById(R.id.guanbixx_layout);
        // Both copies of displayPhone in the text are coloured by highlightText, which marks its
        // first and last occurrence.
        String Remind = StringHelper.formatTextViewContent(context.getResources().getString(R.string.rebound_phone_remind6) + displayPhone + context.getResources().getString(R.string.rebound_phone_remind7) + displayPhone + context.getResources().getString(R.string.rebound_phone_remind12));
        contentText.setText(highlightText(Remind, displayPhone));//内容

        confirm.setText(context.getResources().getString(R.string.rebound_phone_remind8) + displayPhone);//取消
        cancel.setText(context.getResources().getString(R.string.rebound_phone_remind9));//确定
        confirm.setTextColor(getResources().getColor(R.color.jyb_base_color_308));
        tipDialog = new CleanCacheDialog(SetPhoneActivity.this, mView, R.style.mydialog);
        tipDialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tipDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();

        // The view held in cancel, tv_comfin, closes the dialog and requests a new code for the
        // same number through sendVerifyCode.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                sendVerifyCode();
            }
        });

        // The view held in confirm, tv_cancel, finishes this page and opens LoginActivity with the
        // number and what set to 3.
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                finish();
                Intent intent = new Intent(SetPhoneActivity.this, LoginActivity.class);
                intent.putExtra("phoneNumber", phoneNumber);
                intent.putExtra("what", 3);
                SetPhoneActivity.this.startActivity(intent);
            }
        });
        // The close area only dismisses the dialog, leaving errorCode at -491 for the next submit.
        closeXX.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

    }

    /**
     * Locks getCodeButton and starts a worker thread that sleeps one second between handler
     * messages. countdownValue 61 yields 61 messages: 60 that count secondsLeft from 60 down to 0,
     * and a last one that restores the button. The loop checks the value both before and after
     * each send, so a 0 written by onDestroy stops it after the current sleep.
     */
    public final void startCountdown() {
        loadingDialog.dismiss();
        captchaDialog.dismiss();
        refreshGetCodeButton();
        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
        getCodeButton.setEnabled(false);
        canRequestCode = false;
        countdownValue = 60 + 1;
        secondsLeft = 60;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                    if (countdownValue <= 0) {
                        break;
                    }
                    handler.sendEmptyMessage(0);
                    countdownValue--;
                    if (countdownValue <= 0) {
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * Recomputes phoneValid and getCodeButton's look on every edit, using the text with spaces
     * removed. For example "138 1234 5678" becomes 11 digits and is valid under +86. The local
     * phoneNumber shadows the field, which changes only on clicks.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String phoneNumber = s.toString().replace(" ", "");
        String nationCode = nationCodeText.getText().toString();
        if (nationCode.equals(context.getResources().getString(R.string.home_ch_86)) || nationCode.equals("+86")) {
            if (phoneNumber.length() == 11) {
                phoneValid = true;
            } else {
                phoneValid = false;
            }
        } else if (nationCode.equals(context.getResources().getString(R.string.home_hk_852)) || nationCode.equals("+852")) {
            if (phoneNumber.length() == 8) {
                phoneValid = true;
            } else {
                phoneValid = false;
            }
        } else {
            if (phoneNumber.length() > 4) {
                phoneValid = true;
            } else {
                phoneValid = false;
            }
        }

        // Second pass styles the button. Under +86 and +852 it is enabled only when the length
        // fits and no countdown is running. Under other codes only the more-than-4 length test
        // applies. Every failing case disables the button and calls showLayoutThree.
        if (nationCode.equals(context.getResources().getString(R.string.home_ch_86)) || nationCode.equals("+86")) {
            if (phoneNumber.length() == 11 && canRequestCode) {
                if (AppConfig.isNightSkin) {//夜间，灰色
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#EEEEEE"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#333333"));
                }
                getCodeButton.setEnabled(true);
            } else {
                if (AppConfig.isNightSkin) {//夜间，灰色
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#888A96"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#A6A9B6"));
                }
                getCodeButton.setEnabled(false);
                showLayoutThree();
            }
        } else if (nationCode.equals(context.getResources().getString(R.string.home_hk_852)) || nationCode.equals("+852")) {
            if (phoneNumber.length() == 8 && canRequestCode) {
                if (AppConfig.isNightSkin) {//夜间，灰色
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#EEEEEE"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#333333"));
                }
                getCodeButton.setEnabled(true);
            } else {
                if (AppConfig.isNightSkin) {//夜间，灰色
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#888A96"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#A6A9B6"));
                }
                getCodeButton.setEnabled(false);
                showLayoutThree();
            }
        } else {
            if (phoneNumber.length() > 4) {
                if (AppConfig.isNightSkin) {//夜间，灰色
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#EEEEEE"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#333333"));
                }
                getCodeButton.setEnabled(true);
            } else {
                if (AppConfig.isNightSkin) {//夜间，灰色
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#888A96"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#A6A9B6"));
                }
                getCodeButton.setEnabled(false);
                showLayoutThree();
            }
        }
    }

    /**
     * Required by TextWatcher; all work happens in onTextChanged and afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Anonymous login run after a successful logout. Success closes the loading dialog and
     * finishes the page; failure keeps the page open and shows the response message.
     */
    public final void submitRequest() {
        loadingDialog.show();
        AccountManager.initWithContext(this).anonymousLogin(putSession(new Request()), new SuccessCallBack() {
            @Override
            public void success(Response response) {
                loadingDialog.dismiss();
                finish();
            }
        }, new FailedCallBack() {

            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                JToast.toast(SetPhoneActivity.this, response.m_msg);
            }
        }, true);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Sends the checkCode request binding phoneNumber with the given code and an empty old number.
     * outuid is empty on a first attempt and displayPhone after a confirmed rebind. Success sets
     * backHandled, returns result code 20 with bindPhoneSuccessfull true and finishes. Failure
     * only shows the message, so the user can retry.
     */
    public final void bindPhoneWithCode(String code, String outuid) {
        RequestBindMobile requestBindMobile = (RequestBindMobile) putSession(new RequestBindMobile());
        requestBindMobile.m_method = "checkCode";
        requestBindMobile.m_oldMobile = "";
        requestBindMobile.m_newMobile = phoneNumber;
        requestBindMobile.m_verify_code = code;
        requestBindMobile.m_new_pwd = null;
        requestBindMobile.m_outuid = outuid;
        loadingDialog.show();
        mPersonalLogic.bindMobile(1, true, requestBindMobile, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                loadingDialog.dismiss();
                JToast.toast(SetPhoneActivity.this, response.m_msg);
                backHandled = true;
                Intent intent = new Intent();
                intent.putExtra("bindPhoneSuccessfull", true);
                setResult(20, intent);
                finish();
            }
        }, new FailedCallBack() {

            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                JToast.toast(SetPhoneActivity.this, response.m_msg);
            }
        });
    }

    /**
     * Reports result 20 with bindPhoneSuccessfull false and asks MarketActivityStartUtils to close
     * the login activity. It does not finish this page itself, so each caller calls finish
     * afterwards.
     */
    public final void finishTradeBookLogin() {
        Intent intent = new Intent();
        intent.putExtra("bindPhoneSuccessfull", false);
        setResult(20, intent);
        MarketActivityStartUtils.finishLoginActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a data intent is handled; everything else returns early.
        if (requestCode != 1 || data == null) {
            return;
        }//国码
        // A non-empty nation extra gets a leading plus; for example "852" becomes "+852".
        String nationCode = data.getStringExtra("nation");
        if (!TextUtils.isEmpty(nationCode)) {
            if (nationCodeText != null) {
                nationCodeText.setText("+" + nationCode);
            }
        }
        // Clearing the number matters because the length and format rules change with the code.
        // setText fires the TextWatcher, so afterTextChanged disables getCodeButton for the empty
        // text, and the filter is refitted afterwards.
        if (phoneEdit != null) {
            phoneEdit.setText("");
        }
        updateLengthFilter();
    }

    /**
     * Result of the captcha step. On success it starts the same countdown as startCountdown, with
     * countdownValue 61 and secondsLeft 60, and shows the message. On failure with status -491 it
     * stores outuid as displayPhone, along with the rebind flag, a copy of the number and
     * errorCode, so the later submit goes through showRebindDialogWithRemind. It then shows
     * showRebindDialog.
     */
    @Override
    public void onBindingPhoneClick(int status, String message, boolean success, String outuid, boolean rebind) {
        if (success) {
            loadingDialog.dismiss();
            captchaDialog.dismiss();
            refreshGetCodeButton();
            getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
            getCodeButton.setEnabled(false);
            canRequestCode = false;
            countdownValue = 60 + 1;
            secondsLeft = 60;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                        }
                        if (countdownValue <= 0) {
                            break;
                        }
                        handler.sendEmptyMessage(0);
                        countdownValue--;
                        if (countdownValue <= 0) {
                            break;
                        }
                    }
                }
            }).start();
            JToast.toast(this, message);
            showLayoutThreeOnly();
        } else {
            loadingDialog.dismiss();
            captchaDialog.dismiss();
            JToast.toast(SetPhoneActivity.this, message);
            //-491 --- 绑定的手机号码已存在
            if (status == -491) {//-491状态
                displayPhone = outuid;
                rebindFlag = rebind;
                savedPhone = phoneNumber;
                errorCode = -491;
                showRebindDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            // Back arrow: when JYB_User has u_phone_verified at 0, trade-book builds end the login
            // and close. Other builds log out and let logout's callbacks finish. The keyboard is
            // hidden before finishing so it does not stay over the next screen.
            if (JYB_User.getInstance(context).getInt("u_phone_verified", 0) == 0) {
                if (MarketApplication.isTradeBook()) {
                    finishTradeBookLogin();
                } else {
                    logout();
                    return;
                }
            }
            //隐藏键盘
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
            }
            finish();

        } else if (id == R.id.bt_getcode) {
            // Rejects the number already stored as u_phone. A valid format opens CaptchaDialog
            // with the number and nation code; a bad format shows layoutOne.
            phoneNumber = phoneEdit.getText().toString().replace(" ", "");
            String nationCode = nationCodeText.getText().toString();
            String originalPhoneNumber = mUserContext.getString("u_phone", "");
            if (checkPhoneFormat(nationCode)) {
                showLayoutThreeOnly();
                if (phoneNumber.equals(originalPhoneNumber)) {
                    JToast.toast(context, R.string.bu_neng_geng_huan_dang_qian_shou_ji_hao);
                    return;
                }
                verifyType = 1;
                captchaDialog.show(phoneNumber, nationCode, true);
            } else {
                showLayoutOne();
            }

        } else if (id == R.id.bt_next) {
            // Checks run in order: empty number, then format, then empty code. Only when all pass
            // is the code submitted through submitVerifyCode.
            phoneNumber = phoneEdit.getText().toString().replace(" ", "");
            if (phoneNumber.equals("")) {
                JToast.toast(this, context.getResources().getString(R.string.please_entry_phone_number));
                return;
            }
            verifyCode = codeEdit.getText().toString();
            String nationCode = nationCodeText.getText().toString();
            if (!checkPhoneFormat(nationCode)) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);//手机号不正确
            } else if (verifyCode.equals("")) {
                showLayoutTwo();
            } else {
                showLayoutThree();
                submitVerifyCode();
            }

        } else if (id == R.id.tv_86_layout) {
            NationCodeListActivity.start(SetPhoneActivity.this);

        } else if (id == R.id.not_set_phone) {//暂不设置
            if (MarketApplication.isTradeBook()) {
                finishTradeBookLogin();
            } else {
                logout();
                return;
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add a callback to intercept the back pressed event.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });

        setContentView(R.layout.personal_activity_setphone);
        // The order matters: dialogs must exist before setListeners, views before changeViewSkin
        // and setListeners, and init last because it disables the bound getCodeButton.
        initIntent();
        initDialogs();
        setViews();
        changeViewSkin();
        setListeners();
        init();
        if (statusBarText != null) {
            setStatusBarTheme(statusBarText);
        }
        IBarUtil.changeLoginPageTitleBarStyle(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A value of 0 means no bound phone, so this shows the set-phone texts and hides the
        // current number. goods_list and FROM_PLAYING_GAME each replace the hint and hide the skip
        // option, and goods type 30300 selects its own purchase message.
        if (mUserContext.getInt("u_phone_verified", 0) == 0) {//未绑定 验证手机
            leftTitleText.setText(context.getResources().getString(R.string.set_phone_number));
            bindNumberLayout.setVisibility(View.GONE);
            newBindText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("goods_list")) {
                newBindText.setVisibility(View.VISIBLE);
                notSetPhoneText.setVisibility(View.GONE);
                leftTitleText.setText(context.getResources().getString(R.string.set_phone_number2));//绑定手机号验证
                nextButton.setText(context.getResources().getString(R.string.game_register));
                if (TextUtils.isEmpty(goodsType)) {
                    newBindText.setText(context.getResources().getString(R.string.set_phone_buy_apps2));
                } else if (goodsType.equals("30300")) {
                    newBindText.setText(context.getResources().getString(R.string.set_phone_buy_apps));
                } else {
                    newBindText.setText(context.getResources().getString(R.string.set_phone_buy_apps2));
                }
            }else if (!TextUtils.isEmpty(fromPlayingGame) && fromPlayingGame.equals("FROM_PLAYING_GAME")) {
                leftTitleText.setText(context.getResources().getString(R.string.set_phone_number));//绑定手机号验证
                ChangeSkinUtils.getInstance().setBase666Color(this.newBindText, BaseConfig.IS_NIGHT_SKIN);
                newBindText.setText(context.getResources().getString(R.string.base_set_phone_metion));
                newBindText.setVisibility(View.VISIBLE);
                notSetPhoneText.setVisibility(View.GONE);
            }
        } else {//修改手机号
            leftTitleText.setText(context.getResources().getString(R.string.change_phone_number));
            bindNumberLayout.setVisibility(View.VISIBLE);
            // Groups the stored number for display: 11 digits as 3-4-4, so "13812345678" becomes
            // "138 1234 5678", and 8 digits as 4-4, so "91234567" becomes "9123 4567". Other
            // lengths are shown unchanged.
            String originalString = mUserContext.getString("u_phone", "");
            String numberString = mUserContext.getString("u_phone", "");
            if (!originalString.equals("")) {
                if (originalString.length() == 11) {
                    numberString = originalString.substring(0, 3) + " " + originalString.substring(3, 7) + " " + originalString.substring(7, 11);
                } else if (originalString.length() == 8) {
                    numberString = originalString.substring(0, 4) + " " + originalString.substring(4, 8);
                }
            }
            bindNumberText.setText(numberString);
            newBindText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Closes the loading dialog and cancels the pending bind request through mPersonalLogic
        // before the page leaves the foreground.
        loadingDialog.dismiss();
        mPersonalLogic.cancelBindMobileTask();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zeroing countdownValue makes the worker loop exit after its current sleep. Removing
        // queued messages stops ticks that were already posted from updating the button.
        countdownValue = 0;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the -491 state, so after the number changes the next submit binds
        // directly instead of showing the rebind warning. Empty text skips the formatting step.
        errorCode = 0;
        if (s == null || s.length() == 0) {
            return;
        }
        String nationCode = nationCodeText.getText().toString();
        // StringHelper.formatEditext receives the changed text, the edit view and the current
        // nation code.
        StringHelper.formatEditext(s, start, before, phoneEdit, nationCode, context);

    }

    /**
     * Delegates to BaseRouteService; it is called from logout's success path.
     */
    public final void exitTradeAgent() {
        BaseRouteService.exitTradeAgent();
    }
}
