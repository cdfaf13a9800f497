/*
 * Screen where the user enters an email address, asks for a verification code and binds the
 * address to the account. Each edit revalidates the address and enables or disables the code
 * button. A successful code send starts a 60-second countdown that a background thread drives
 * through cDownHandle. The next button checks both fields and calls checkEmailBound, which opens
 * the loading dialog and hands off to CheckBindEmailCallback and the callbacks after it. Those
 * callbacks read email and loadingDialog through the static getters, and on success they close the
 * screen with result code 30.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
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
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.newstockService.MarketNewStockService;

public class SetEmailActivity extends BasePersonalActivity implements View.OnClickListener, TextWatcher {

    private RelativeLayout titleBar, stepOneLayout, stepTwoLayout, stepThreeLayout;
    private ImageButton backButton;
    private EditText emailEditText, codeEditText;
    private TextView pendingText, bindNumberText,
            newBindText, forgetPasswordText, notSetPhone, leftTitle, tipMessage;
    private Button codeButton, nextButton;
    private ImageView phoneIcon;
    /**
     * The email field is refreshed from the edit text, with spaces removed, only when the code or
     * next button is pressed, and verifyCode is refreshed only on next. The bind callbacks
     * therefore send the address captured at the last press, not the live text.
     */
    private String email, verifyCode;
    private TextView title, mentionText;
    private LinearLayout contentLayout;
    private RelativeLayout phoneNumberLayout, passLayout;
    private LinearLayout bindNumberLayout;
    private CleanCacheDialog cleanCacheDialog;
    /**
     * Created in initState, shown by checkEmailBound and sendBindEmailCode2, and dismissed by
     * their callbacks and in onStop.
     */
    private LoadingDialog loadingDialog;
    private int emailSendType;
    private Intent intent;
    /**
     * The countdown field is the background thread's loop counter, while secondsLeft is the number
     * shown on the button. onDestroy sets countdown to 0 so that the thread stops at its next
     * check.
     */
    private int countdown;
    private int secondsLeft = 60; //时间倒计时60秒
    private boolean emailValid = false;  //判断邮箱是否合法
    private boolean countdownFinished = true; //表示60秒倒计时是否结束
    private boolean fromSignActivity = false;
    /**
     * Reset to 0 on every edit of the email field. verifyBeforeBind shows the rebind dialog
     * instead of checking straight away only while this holds -491.
     */
    private int errorCode;
    private TextView statusBarText;
    InputMethodManager inputMethodManager;

    /**
     * These static getters let the separate callback classes in this package read the activity's
     * private email and loading dialog.
     */
    public static String getEmail(SetEmailActivity activity) {
        return activity.email;
    }

    public static LoadingDialog getLoadingDialog(SetEmailActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * The loading dialog stays up until CheckBindEmailCallback dismisses it, or, after a type 1
     * bind, BindEmailCallback does. Both email and verifyCode must already have been read from the
     * inputs, as the next-button path does.
     */
    private void checkEmailBound() {
        loadingDialog.show();
        MarketNewStockService.getInstance()
                .checkBindEmail(
                        AccountUtils.getRequestSmart(this),
                        email,
                        verifyCode,
                        new CheckBindEmailCallback(this)
                );
    }

    private boolean isEmailFormatValid(String email) {
        return StringHelper.isRightEmail(email);
    }
    /**
     * A Handler built without a Looper uses the looper of the thread that creates it, here the
     * activity's main thread. The countdown thread posts message 0 here rather than touching the
     * button itself.
     */
    private Handler cDownHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A secondsLeft of 0 is the end signal: the countdown is marked done, the
                    // label returns to its request text, and secondsLeft goes back to 60 for the
                    // next send.
                    if (secondsLeft == 0) {
                        countdownFinished = true;

                        codeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
                        // The emailValid flag reflects the last edit, so an address made invalid
                        // during the countdown leaves the button disabled when the countdown ends.
                        if (emailValid) {
                            codeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                            codeButton.setEnabled(true);
                        } else {
                            resetCodeButton();
                            codeButton.setEnabled(false);
                        }
                        secondsLeft = 60;
                    } else {
                        countdownFinished = false;
                        resetCodeButton();
                        codeButton.setEnabled(false);
                        secondsLeft--;
                        codeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + secondsLeft + "S");
                    }
            }
        }
    };

    private boolean isVerifying = false;
    private String pendingEmail = "";

    /**
     * Must run before anything that can show or dismiss loadingDialog, which includes both buttons
     * and onStop.
     */
    private void initState() {
        errorCode = 0;
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * This text is inserted into the rebind dialog's message and is passed to highlightText as the
     * part to colour; isRebind below picks which pair of strings surrounds it.
     */
    private String placeholderText = "--";

    private boolean isRebind = false;

    private String TAG = "SetEmailActivity";

    /**
     * Needs setViews to have run. The night skin swaps backgrounds, text colours and hint colours
     * to fixed colour literals, and it replaces the email field's right drawable, which the touch
     * handler in setListeners treats as a clear button. The bounds are set by hand because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void changeViewSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            backButton.setImageResource(R.drawable.base_black_back_selector);
            leftTitle.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            phoneNumberLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_bg_dark));
            passLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_bg_dark));
            emailEditText.setBackgroundColor(Color.parseColor("#2D2F3D"));
            emailEditText.setTextColor(Color.parseColor("#FFFFFF"));
            emailEditText.setHintTextColor(Color.parseColor("#888A96"));
            Drawable image = ContextCompat.getDrawable(this, R.drawable.base_edit_right_delete_dark);
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            emailEditText.setCompoundDrawables(null, null, image, null);
            codeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
            codeEditText.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
            codeEditText.setBackgroundColor(Color.parseColor("#2D2F3D"));
            codeEditText.setTextColor(Color.parseColor("#FFFFFF"));
            codeEditText.setHintTextColor(Color.parseColor("#888A96"));
            nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
        } else {
            codeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * Back only finishes. No result is set here, so the caller gets the default cancelled result
     * unless a bind already set 30.
     */
    private void handleBackPressed() {
        finish();
    }

    /**
     * Runs last in onCreate, so the code button starts disabled with the unable background for the
     * current skin. afterTextChanged enables it once the text is a valid address.
     */
    private void init() {
        intent = getIntent();
        fromSignActivity = intent.getBooleanExtra("isASignActivity", false);

        if (BaseConfig.IS_NIGHT_SKIN) {
            codeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            codeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
        codeButton.setEnabled(false);
    }

    private String fromPage;

    /**
     * Must run before setViews, which reads fromPage to swap the tip text.
     */
    public final void initIntent() {
        fromPage = getIntent().getStringExtra("from_page");
    }

    private void onCodeSent() {
        showCodeSentLayout();
    }

    /**
     * The rebind dialog's confirm button uses this to run the same check as the next button, with
     * the email and code captured earlier.
     */
    private void retryCheckBindEmail() {
        checkEmailBound();
    }

    /**
     * The activity itself is the click listener for the back, code, next and not_set_phone views,
     * and it is the text watcher for the email field.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        emailEditText.addTextChangedListener(this);
        notSetPhone.setOnClickListener(this);
        emailEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 is the right-hand compound drawable. Without one, and for any action
                // other than ACTION_UP, the touch passes on unchanged.
                Drawable drawable = emailEditText.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Clears the field when the release falls inside the drawable's width measured in
                // from the right padding. For example, width 600, right padding 20 and a drawable
                // 40 wide give a threshold of 540, so x 550 clears and x 530 does not. Every path
                // returns false, so the EditText still handles the touch as usual.
                if (motionEvent.getX() > emailEditText.getWidth() - emailEditText.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    emailEditText.setText("");
                }
                return false;
            }
        });
    }

    /**
     * Uses the base activity's context to get the input method manager. The not_set_phone link is
     * hidden unless isTradeBook is true, and it is also hidden when fromPage is BuydaXinService,
     * which also swaps the tip text.
     */
    private void setViews() {
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mentionText = (TextView) findViewById(R.id.textmetion);

        contentLayout = (LinearLayout) findViewById(R.id.rlContent);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        phoneNumberLayout = (RelativeLayout) findViewById(R.id.phone_number_rl);
        passLayout = (RelativeLayout) findViewById(R.id.pass_rl);
        phoneIcon = (ImageView) findViewById(R.id.phone_icon);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        stepOneLayout = (RelativeLayout) findViewById(R.id.rl_n1);
        stepThreeLayout = (RelativeLayout) findViewById(R.id.rl_n3);
        pendingText = (TextView) findViewById(R.id.tv_y2);
        stepTwoLayout = (RelativeLayout) findViewById(R.id.rl_n2);
        codeButton = (Button) findViewById(R.id.bt_getcode);
        emailEditText = (EditText) findViewById(R.id.et_ph);
        codeEditText = (EditText) findViewById(R.id.et_code);
        nextButton = (Button) findViewById(R.id.bt_next);
        title = (TextView) findViewById(R.id.tv_title);
        bindNumberLayout = (LinearLayout) findViewById(R.id.ll_bindnumber);
        bindNumberText = (TextView) findViewById(R.id.tv_bindnumber);
        newBindText = (TextView) findViewById(R.id.tv_newbind);
        forgetPasswordText = (TextView) findViewById(R.id.forget_password_tv);
        notSetPhone = (TextView) findViewById(R.id.not_set_phone);
        leftTitle = (TextView) findViewById(R.id.tvLeftTitle);
        if (!MarketApplication.isTradeBook()) {
            notSetPhone.setVisibility(View.GONE);
        }
        tipMessage = (TextView) findViewById(R.id.tv_tip_msg);

        //替换文案
        if ("BuydaXinService".equals(fromPage)) {
            tipMessage.setText(R.string.email_newstock_tips);
            notSetPhone.setVisibility(View.GONE);
        }
    }

    private void resetCodeButton() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            codeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            codeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * Each of these layout methods makes one of stepOneLayout, stepTwoLayout and pendingText
     * visible and hides the rest. Every one of them also hides stepThreeLayout.
     */
    private void showEmailInputLayout() {
        stepOneLayout.setVisibility(View.VISIBLE);
        pendingText.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.GONE);
        stepThreeLayout.setVisibility(View.GONE);
    }

    public final void showEmptyCodeLayout() {
        stepOneLayout.setVisibility(View.GONE);
        pendingText.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
        stepThreeLayout.setVisibility(View.GONE);
    }

    public final void showPendingLayout() {
        stepOneLayout.setVisibility(View.GONE);
        pendingText.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
        stepThreeLayout.setVisibility(View.GONE);
    }

    private void showCodeSentLayout() {
        stepOneLayout.setVisibility(View.GONE);
        pendingText.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
        stepThreeLayout.setVisibility(View.GONE);
    }

    /**
     * The order matters. initIntent runs before setViews so that fromPage is set, and initState
     * runs before any use of the loading dialog. changeViewSkin, setListeners and init all need
     * the views that setViews finds. init runs after changeViewSkin so that the code button ends
     * up disabled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) { //创建时执行
        super.onCreate(savedInstanceState);
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.personal_activity_setemail);
        initIntent();
        initState();
        setViews();
        changeViewSkin();
        setListeners();
        init();
        if (statusBarText != null) {
            setStatusBarTheme(statusBarText);
        }

        IBarUtil.changeLoginPageTitleBarStyle(this);
    }

    /**
     * Called from the next button after the field checks pass. A stored -491 shows the rebind
     * dialog, and the check runs only when its confirm is pressed; any other value runs the check
     * at once.
     */
    public final void verifyBeforeBind() {
        if (errorCode == -491) {
            showRebindDialog();
        } else {
            //验证邮箱
            checkEmailBound();
        }
    }

    /**
     * Validates the email field, not the edit text, so callers must copy the input into email
     * first, as both button paths in onClick do.
     */
    public final boolean hasValidEmail(){
        return isEmailFormatValid(email);
    }

    /**
     * Colours the first and last occurrences of temp and removes their underline, and the spans'
     * clicks do nothing. For example, "a--b--c" with temp "--" gives indexOne 1 and lastOne 4, so
     * ranges 1 to 3 and 4 to 6 are coloured. When temp occurs once, both spans cover the same
     * range.
     */
    public final SpannableString highlightText(String content, final String temp) {
        SpannableString ss;
        int indexOne = content.indexOf(temp);
        int lastOne = content.lastIndexOf(temp);
        ss = new SpannableString(content);
        if (indexOne!=-1){
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getFirstSpanContext().getResources().getColor(R.color.jyb_base_color_308));  //设置文字颜色
                    ds.setUnderlineText(false);  //取消下划线
                }
            };
            ss.setSpan(span,indexOne,indexOne+temp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (lastOne!=-1){
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getLastSpanContext().getResources().getColor(R.color.jyb_base_color_308));  //设置文字颜色
                    ds.setUnderlineText(false);  //取消下划线
                }
            };

            ss.setSpan(span1,lastOne,lastOne+temp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Builds the message from two string resources around placeholderText and highlights that
     * placeholder. The dialog is kept in cleanCacheDialog so that the confirm listener can dismiss
     * it before checking again. A tap outside closes the dialog without checking.
     */
    public final void showRebindDialog() {
        final View rebindView = View.inflate(this, R.layout.personal_dialog_verify_phone, null);
        final TextView confirm = (TextView) rebindView.findViewById(R.id.tv_comfin);
        final TextView content = (TextView) rebindView.findViewById(R.id.tv_content);
        confirm.setText(context.getResources().getString(R.string.rebound_phone_remind10));
        String mPhone = placeholderText;
        content.setText(
                highlightText(
                        isRebind ?
                                context.getResources().getString(R.string.rebound_phone_remind2) + placeholderText + context.getResources().getString(R.string.rebound_phone_remind13) :
                                context.getResources().getString(R.string.rebound_phone_remind3) + placeholderText + context.getResources().getString(R.string.rebound_phone_remind4), mPhone)
        );
        cleanCacheDialog = new CleanCacheDialog(this,rebindView, R.style.mydialog);
        cleanCacheDialog.setContentView(rebindView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cleanCacheDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        cleanCacheDialog.setCanceledOnTouchOutside(true);
        cleanCacheDialog.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanCacheDialog.dismiss();
                retryCheckBindEmail();
            }
        });
    }

    private Context getFirstSpanContext() {
        return this.context;
    }

    private Context getLastSpanContext() {
        return this.context;
    }

    /**
     * Sends the left title text as the third argument with the address. On failure, the loading
     * dialog closes and errorMess is toasted. On a non-null success, the button is disabled with
     * the 60S text and the countdown restarts.
     */
    public final void sendBindEmailCode2(){
        loadingDialog.show();
        MarketNewStockService.getInstance()
                .sendBindEmailCode(
                        AccountUtils.getRequestSmart(context),
                        email,
                        leftTitle.getText().toString(),
                        new BaseCallBack<BaseResponseBean>() {
                            @Override
                            public void onFailure(final int errorNo,final  String errorMess,final String msgId) {
                                loadingDialog.dismiss();
                                JToast.toast(SetEmailActivity.this, errorMess);
                            }

                            @Override
                            public void onSuccess(final BaseResponseBean response) {
                                loadingDialog.dismiss();
                                if(response != null) {
                                    resetCodeButton();
                                    codeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
                                    codeButton.setEnabled(false);
                                    // With 61, the thread posts 61 ticks. Ticks 1 to 60 take
                                    // secondsLeft from 60 down to 0 and show 59S through 0S, and
                                    // tick 61 sees 0 and restores the button.
                                    countdown = 61;
                                    secondsLeft = 60;
                                    countdownFinished = false;
                                    // The thread only sleeps and posts messages, and all view
                                    // changes happen in cDownHandle. It checks countdown both
                                    // before and after each post, so when onDestroy sets countdown
                                    // to 0 the thread ends after at most one more sleep.
                                    // Exceptions from sleep are ignored.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            while (true) {
                                                try {
                                                    Thread.sleep(1000);
                                                } catch(Exception ex) {}
                                                if (countdown <= 0) {
                                                    break;
                                                }
                                                cDownHandle.sendEmptyMessage(0);
                                                countdown--;
                                                if (countdown <= 0) {
                                                    break;
                                                }
                                            }
                                        }
                                    }).start();
                                    onCodeSent();
                                }
                            }

                        }
                );
    }

    /**
     * Closes the loading dialog whenever the screen stops, so that it is not left showing over a
     * stopped activity.
     */
    @Override
    public void onStop() {
        loadingDialog.dismiss();
        mPersonalLogic.cancelRequests();
        super.onStop();
    }

    /**
     * Zeroing countdown ends the thread, and removing queued messages stops ticks that were
     * already posted from reaching the destroyed views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countdown = 0;
        cDownHandle.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.bt_getcode) {
            email = emailEditText.getText().toString().replace(" ", "");
            // Compared with the address stored under u_email, the same key that the bind callbacks
            // write on success.
            final String mEmail = mUserContext.getString("u_email", "");
            if (!hasValidEmail()) {
                showEmailInputLayout();
            } else {
                // The pending layout appears before the equality check, so entering the current
                // address leaves it shown alongside the toast.
                showCodeSentLayout();
                if (email.equals(mEmail)) {
                    JToast.toast(context, R.string.bu_neng_geng_huan_dang_qian_you_xiang_di_zhi);
                    return;
                }
                emailSendType = 1; //此处表示是绑定邮箱
                sendBindEmailCode2();
            }
        } else if (id == R.id.bt_next) {
            email = emailEditText.getText().toString().replace(" ", "");
            // An empty field gets its own toast. A non-empty invalid address gets the
            // INPUT_PHONE_ERROR text, and an empty code shows the step two layout. Only a valid
            // address with a code goes on to verifyBeforeBind.
            if (email.equals("")) {
                JToast.toast(this, context.getResources().getString(R.string.qing_shu_ru_you_xiang_di_zhi));
                return;
            }
            verifyCode = codeEditText.getText().toString();
            if (!hasValidEmail()) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
            } else if (verifyCode.equals("")) {
                showEmptyCodeLayout();
            } else {
                showPendingLayout();
                verifyBeforeBind();
            }
        } else if (id == R.id.not_set_phone) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit clears errorCode, so the next press of the next button checks the address again
     * instead of showing the rebind dialog.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        errorCode = 0;
        if (s != null) {
            int length = s.toString().length();
        }
    }

    /**
     * A valid address turns the button text white and, unless a countdown is running, enables the
     * button. An invalid one greys the text, disables the button even mid-countdown, and shows
     * pendingText.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isEmailFormatValid(s.toString().replace(" ", ""))) {
            emailValid = true;
            codeButton.setTextColor(this.getResources().getColor(R.color.jyb_base_white));
            // While the countdown runs, the button stays off; its last tick turns it back on.
            if (countdownFinished) {
                codeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                codeButton.setEnabled(true);
            }
        } else {
            emailValid = false;
            codeButton.setTextColor(Color.parseColor("#888A96"));
            resetCodeButton();
            codeButton.setEnabled(false);
            showPendingLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
