/*
 * Runs a phone-number sign-up screen, in three stages: the user enters a number and requests a
 * code, solves a captcha, then submits the code and a password. Typing in the phone field runs the
 * TextWatcher callbacks, which enable the get-code button once the digit count fits the chosen
 * nation code. Tapping get-code checks the number with the server and then shows the captcha
 * dialog, whose result arrives in onSuccessClick and starts a 60-second resend countdown. A
 * background thread drives that countdown by sending messages to timerHandler on the main thread;
 * both read the shared counters m_threadCountdown, m_countdownSeconds and m_canRequestCode.
 * Tapping next chains code verification, registration and, in the trade-book build, an automatic
 * login followed by avatar download and watch-list sync.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.RADialogDismiss;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestCheckUsernameExist;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.account.RequestRegistAccount;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.captcha.CaptchaDialog;
import com.ixnelia.personalandmessage.broker.BrokerOpenRealTimePhoneActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.StockWatchListHelper;

/**
 * Serves as its own click listener, as the phone field's TextWatcher and as the captcha dialog's
 * result listener, so every user action comes back into this one instance.
 */
public class NewPhoneRegistActivity
    extends BasePersonalActivity
    implements View.OnClickListener, TextWatcher, CaptchaDialog.OnResultsListener {

    public RelativeLayout m_phoneNumberLayout, m_passwordLayout, m_captchaLayout, m_titleBarLayout;
    public LinearLayout m_nationCodeLayout;
    public Button m_getCodeButton, m_nextButton;
    public TextView m_tipText, m_agreementText, m_alertText, m_brokerOpenText, m_nationCodeText, m_titleText;
    public ImageView m_phoneIcon;
    public EditText m_phoneInput, m_codeInput, m_passwordInput;
    public ImageButton m_backButton;
    public RelativeLayout m_stepOneLayout, m_stepTwoLayout, m_stepThreeLayout, m_bindingPhoneLayout;
    /**
     * Picks the phone field's maximum length in applyPhoneLengthFilter, 13 when true and 9 when
     * false; no shown code changes it from true.
     */
    public boolean m_longPhoneFilter = true;
    public CaptchaDialog m_captchaDialog;
    public TextView m_statusBarView;
    /**
     * Filled from the inputs only when a button is tapped; the phone number has its spaces removed
     * first.
     */
    public String m_phoneNumber, m_verifyCode, m_password;
    /**
     * Ticks the countdown thread still has to send; set to 61 when the captcha succeeds and set to
     * 0 in onDestroy, which stops the thread after its current sleep.
     */
    public int m_threadCountdown;
    /**
     * False while a countdown runs, which stops afterTextChanged from enabling the get-code button
     * until the handler sets it back to true.
     */
    public boolean m_canRequestCode = true;
    /**
     * Seconds shown on the get-code button; the handler counts it down from 60 to 0 and then
     * resets it to 60.
     */
    public int m_countdownSeconds = 60;
    public LoadingDialog m_loadingDialog;
    public LinearLayout m_mainLayout;
    public TextView m_leftTitleText;
    /**
     * Written on every edit by afterTextChanged and read only when the countdown ends, to decide
     * whether the get-code button comes back enabled.
     */
    public boolean m_isPhoneValid = false;
    /**
     * Read from the isType extra on each resume; 9527 swaps the binding layout for the tip text
     * outside the trade-book build.
     */
    public int m_entryType;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: setViews must fill the view fields before the skin, listener and init
        // steps touch them, and initDialogs must create m_captchaDialog before setListeners
        // registers this activity on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_phoneregist);
        initDialogs();
        setViews();
        changeViewSkin();
        setListeners();
        init();
        // The status bar view is only themed if the layout contains it, since findViewById returns
        // null otherwise.
        if (m_statusBarView != null) {
            this.setStatusBarTheme(m_statusBarView);
        }
        IBarUtil.changeLoginPageTitleBarStyle(this);
    }

    /**
     * Creates both dialogs and subscribes to the event bus so that onRADialogDismissEvent can
     * close this screen.
     */
    private void initDialogs() {
        m_captchaDialog = new CaptchaDialog(this.context);
        m_loadingDialog = new LoadingDialog(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call harmless; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Fetches the logged-in user's 108 by 108 avatar and hands the decoded image to UserIconUtils;
     * it runs after login, so the URL carries the new uid and session.
     */
    private void downloadUserAvatar() {
        // The URL is built from the price server host plus uid, width, height, session and
        // language query parameters; it is fixed before the thread starts.
        final String downloadURL = (new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/user-settings/headimg").append("uid", String.valueOf(this.mUserContext.getUid())).append("w", String.valueOf(108)).append("h", String.valueOf(108)).append("session", JYB_User.getInstance(this).getSession()).append("lang", context.getString(R.string.base_language_type)).build());
        (new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(downloadURL);
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    try {
                        // Only the connect step is limited to five seconds; no read timeout is set
                        // here.
                        connection.setConnectTimeout(5000);
                        connection.setRequestMethod("GET");
                        // Any status other than 200 skips decoding and saving; no error is shown
                        // to the user.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream inputStream = connection.getInputStream();
                            try {
                                // BitmapFactory returns null when the bytes cannot be decoded, and
                                // that result is still passed on to saveUserBitmap.
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                UserIconUtils.saveUserBitmap(NewPhoneRegistActivity.this.context, bitmap);
                            } finally {
                                // The nested finally blocks close the stream and then disconnect,
                                // even when decoding or saving throws.
                                inputStream.close();
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }

                    return;
                } catch (Exception ex) {
                    // Any failure, including a bad URL or timeout, is only printed, so a missing
                    // avatar never interrupts the login flow.
                    ex.printStackTrace();
                }
            }
        })).start();
    }

    /**
     * Requests the user's stock list after login; both callbacks are empty, so this method itself
     * does nothing with the response.
     */
    private void queryMyStocks() {
        RequestMyStocks request = (RequestMyStocks)this.putSession(new RequestMyStocks());
        WatchListRouterUtils.INSTANCE.queryMyStocksGet(request, new SuccessCallBack() {
            public void success(Response response) {
            }
        }, new FailedCallBack() {
            public void failed(Response response) {
            }
        });
    }

    private void init() {
        // The get-code button starts disabled, and only afterTextChanged can enable it once enough
        // digits are typed.
        m_getCodeButton.setEnabled(false);
        // The trade-book build shows registration titles and the user agreement; the other build
        // shows binding titles, the privacy text and the binding link, and hides the tip text.
        if (BaseApplication.isTradeBook()) {
            m_titleText.setText(this.context.getResources().getString(R.string.phone_register));
            m_leftTitleText.setText(this.context.getResources().getString(R.string.phone_register));
            m_agreementText.setText(this.context.getResources().getString(R.string.jyb_yonghu_zhuce_xieyi));
            m_bindingPhoneLayout.setVisibility(View.GONE);
        } else {
            m_titleText.setText(this.context.getResources().getString(R.string.phone_binding));
            m_leftTitleText.setText(this.context.getResources().getString(R.string.phone_binding));
            m_agreementText.setText(this.context.getResources().getString(R.string.broker_yinsi_xieyi));
            m_tipText.setVisibility(View.GONE);
            m_bindingPhoneLayout.setVisibility(View.VISIBLE);
        }
        // setFilters replaces any input filters the layout declared on the phone field.
        applyPhoneLengthFilter();
    }

    /**
     * Sends the typed code for checking; a pass leads straight into registerAccount, so
     * registration only starts after the code has been accepted.
     */
    private void checkVerifyCode() {
        RequestVerifyMobileNumber request = (RequestVerifyMobileNumber)this.putSession(new RequestVerifyMobileNumber());
        request.m_mobileNumber = this.m_phoneNumber;
        request.m_verifyCode = this.m_verifyCode;
        // The action string and the false verify flag make this a code check rather than a send
        // request.
        request.m_action = "checkCode";
        request.m_isVerify = false;
        // The server wants the nation code without its plus sign, so "+852" is sent as "852"; the
        // same stripping is repeated in each request method.
        request.nationCode = (this.m_nationCodeText.getText().toString()).replace("+", "");
        this.m_loadingDialog.show();
        this.mPersonalLogic.verifyMobileNumber(request, new SuccessCallBack() {
            public void success(Response response) {
                // The loading dialog is dismissed here and shown again by registerAccount, so it
                // stays visible, apart from a brief flicker, across the chained calls.
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                NewPhoneRegistActivity.this.registerAccount();
            }
        }, new FailedCallBack() {
            public void failed(Response response) {
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                // Every result code, including -491, -488 and -487, ends in a toast of the server
                // message; the user stays on the form and can tap next again.
                if (response.m_result == -491) {
                    JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
                } else if (response.m_result == -488) {
                    JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
                } else if (response.m_result == -487) {
                    JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
                } else {
                    JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
                }
            }
        });
    }

    /**
     * Creates the account with the phone number as both user name and mobile, and the typed
     * password.
     */
    private void registerAccount() {
        RequestRegistAccount request = (RequestRegistAccount)this.putSession(new RequestRegistAccount());
        request.m_userName = this.m_phoneNumber;
        request.m_password = this.m_password;
        request.mobile = this.m_phoneNumber;
        request.nationCode = (this.m_nationCodeText.getText().toString()).replace("+", "");
        this.m_loadingDialog.show();
        this.mPersonalLogic.registAccountInternal(request, request.nationCode, new SuccessCallBack() {
            public void success(Response response) {
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                // The trade-book build logs the user in at once with the same password; the other
                // build opens the broker phone screen with isType 9527, and this screen is not
                // finished.
                if (BaseApplication.isTradeBook()) {
                    JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
                    NewPhoneRegistActivity.this.loginAfterRegister(NewPhoneRegistActivity.this.m_password);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("isType", 9527);
                    intent.setClass(context, BrokerOpenRealTimePhoneActivity.class);
                    NewPhoneRegistActivity.this.startActivity(intent);
                }
            }
        }, new FailedCallBack() {
            public void failed(Response response) {
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
            }
        });
    }

    /**
     * Logs in with the freshly registered number and password, then runs the post-login steps in
     * finishLogin.
     */
    private void loginAfterRegister(String password) {
        // The watch list kept before login is copied into a new list now, before the login call,
        // and the copy is what finishLogin syncs.
        final ArrayList unLoginStocks = new ArrayList();
        unLoginStocks.addAll(WatchListBaseUtils.INSTANCE.getUnLoginStockList());
        RequestLogin request = JybApiUtils.putSession(this.context, new RequestLogin());
        request.m_userName = this.m_phoneNumber;
        request.m_passowrd = password;
        request.mobile = this.m_phoneNumber;
        request.nationCode = (this.m_nationCodeText.getText().toString()).replace("+", "");
        this.m_loadingDialog.show();
        // The nation code is passed both inside the request and as a separate argument, as
        // loginInternal expects.
        AccountManager.initWithContext(this).loginInternal(request, request.nationCode, new SuccessCallBack() {
            public void success(Response response) {
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
                // Post-login work runs only on success; a failed login just shows the server
                // message and the user stays on this screen.
                NewPhoneRegistActivity.this.finishLogin(unLoginStocks);
            }
        }, new FailedCallBack() {
            public void failed(Response response) {
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                JToast.toast(NewPhoneRegistActivity.this, response.m_msg);
            }
        });
    }

    /**
     * Runs the post-login steps in order: push alias and tag binding, avatar download on a
     * background thread, stock list query, then syncing the stocks kept from before login into the
     * account.
     */
    private void finishLogin(ArrayList stocks) {
        BaseRouteService.bindAliasAndSetTag();
        this.downloadUserAvatar();
        this.queryMyStocks();
        StockWatchListHelper.getInstance(this).syncStocks(stocks);
    }

    /**
     * Asks the server about the typed number before any code is sent; only the success callback
     * moves on to the captcha dialog.
     */
    public final void checkPhoneRegistered() {
        RequestCheckUsernameExist request = (RequestCheckUsernameExist)this.putSession(new RequestCheckUsernameExist());
        request.m_userName = this.m_phoneNumber;
        request.mobile = this.m_phoneNumber;
        request.m_type = "mobile";
        this.m_loadingDialog.show();
        // Held in a local variable so the success callback can pass the same stripped nation code
        // to the captcha dialog.
        String nationCode = (this.m_nationCodeText.getText().toString()).replace("+", "");
        request.nationCode = nationCode;
        this.mPersonalLogic.checkUserNameExists(request, nationCode, new SuccessCallBack() {
            public void success(Response response) {
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                // The captcha dialog receives the number and nation code; its outcome returns
                // through onSuccessClick.
                NewPhoneRegistActivity.this.m_captchaDialog.show(NewPhoneRegistActivity.this.m_phoneNumber, nationCode);
            }
        }, new FailedCallBack() {
            public void failed(Response response) {
                NewPhoneRegistActivity.this.m_loadingDialog.dismiss();
                NewPhoneRegistActivity.this.m_captchaDialog.dismiss();
                // A failure always shows the already-registered message, whatever the result code,
                // and then lets handleInValidSessionError act on the code.
                JToast.toast(NewPhoneRegistActivity.this, R.string.phone_already_has_regist);
                NewPhoneRegistActivity.this.handleInValidSessionError(response.m_result);
            }
        });
    }

    /**
     * Only swaps the background for the disabled look in the current skin; callers must set the
     * enabled state themselves.
     */
    private void showCodeUnavailable() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * Routes the buttons, the agreement link, the nation code picker and the broker link to
     * onClick, phone edits to the TextWatcher methods, and captcha results to onSuccessClick.
     */
    private void setListeners() {
        m_backButton.setOnClickListener(this);
        m_getCodeButton.setOnClickListener(this);
        m_nextButton.setOnClickListener(this);
        m_agreementText.setOnClickListener(this);
        m_phoneInput.addTextChangedListener(this);
        m_nationCodeLayout.setOnClickListener(this);
        m_brokerOpenText.setOnClickListener(this);
        m_captchaDialog.setOnResultsListener(this);
        // Clears the phone input when the right-hand delete icon is tapped
        m_phoneInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 is the right-hand compound drawable. Only ACTION_UP counts,
                // so the field clears on release, not on press. A tap counts only if it lands to
                // the right of the icon's left edge, measured from the right padding. Returning
                // false lets the EditText still handle the touch for focus and the cursor.
                Drawable deleteIcon = m_phoneInput.getCompoundDrawables()[2];
                if (deleteIcon == null) {
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // For example, with a field 600 px wide, 20 px right padding and a 40 px icon,
                    // the limit is 540, so a release at x=550 clears the field and one at x=530
                    // does not.
                    if (event.getX() > (float)(m_phoneInput.getWidth() - m_phoneInput.getPaddingRight() - deleteIcon.getIntrinsicWidth())) {
                        // Clearing fires afterTextChanged with an empty string, which disables the
                        // get-code button.
                        m_phoneInput.setText("");
                    }

                    return false;
                }
            }
        });
    }

    /**
     * Each cast must match the view type in personal_activity_phoneregist, or a ClassCastException
     * is thrown at startup.
     */
    private void setViews() {
        m_statusBarView = (TextView)this.findViewById(R.id.tv_status_bar);
        m_titleBarLayout = (RelativeLayout)this.findViewById(R.id.rl_title_bar);
        m_titleText = (TextView)this.findViewById(R.id.tv_title);
        m_nationCodeLayout = (LinearLayout)this.findViewById(R.id.tv_86_layout);
        m_phoneIcon = (ImageView)this.findViewById(R.id.phone_icon);
        m_nationCodeText = (TextView)this.findViewById(R.id.tv_86);
        m_phoneNumberLayout = (RelativeLayout)this.findViewById(R.id.rl_phone_num);
        m_passwordLayout = (RelativeLayout)this.findViewById(R.id.rl_password);
        m_backButton = (ImageButton)this.findViewById(R.id.ib_back);
        m_stepOneLayout = (RelativeLayout)this.findViewById(R.id.rl_n1);
        m_stepThreeLayout = (RelativeLayout)this.findViewById(R.id.rl_n3);
        m_tipText = (TextView)this.findViewById(R.id.tv_y2);
        m_stepTwoLayout = (RelativeLayout)this.findViewById(R.id.rl_n2);
        m_getCodeButton = (Button)this.findViewById(R.id.bt_getcode);
        m_phoneInput = (EditText)this.findViewById(R.id.et_ph);
        m_codeInput = (EditText)this.findViewById(R.id.et_code);
        m_nextButton = (Button)this.findViewById(R.id.bt_next);
        m_agreementText = (TextView)this.findViewById(R.id.tv_mzsm);
        m_passwordInput = (EditText)this.findViewById(R.id.et_password);
        m_alertText = (TextView)this.findViewById(R.id.tv_alert);
        m_leftTitleText = (TextView)this.findViewById(R.id.tvLeftTitle);
        m_bindingPhoneLayout = (RelativeLayout)this.findViewById(R.id.bingding_phone);
        m_brokerOpenText = (TextView)this.findViewById(R.id.tv_ybdsj);
        m_mainLayout = (LinearLayout)this.findViewById(R.id.ll_main);
        m_captchaLayout = (RelativeLayout)this.findViewById(R.id.rlYzm);
    }

    /**
     * The night skin recolours the backgrounds, inputs, buttons and icons; the day skin only sets
     * the disabled get-code background and leaves the rest as the layout defines it.
     */
    private void changeViewSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            m_mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            m_titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
            m_nationCodeText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            m_nationCodeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_86bg_dark));
            m_phoneNumberLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            m_passwordLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            // The three input fields share one dark background, white text and grey hint colour.
            m_phoneInput.setBackgroundColor(Color.parseColor("#2D2F3D"));
            m_phoneInput.setTextColor(Color.parseColor("#FFFFFF"));
            m_phoneInput.setHintTextColor(Color.parseColor("#888A96"));
            m_codeInput.setBackgroundColor(Color.parseColor("#2D2F3D"));
            m_codeInput.setTextColor(Color.parseColor("#FFFFFF"));
            m_codeInput.setHintTextColor(Color.parseColor("#888A96"));
            m_passwordInput.setBackgroundColor(Color.parseColor("#2D2F3D"));
            m_passwordInput.setTextColor(Color.parseColor("#FFFFFF"));
            m_passwordInput.setHintTextColor(Color.parseColor("#888A96"));
            Drawable deleteIcon = ContextCompat.getDrawable(this, R.drawable.base_edit_right_delete_dark);
            // setCompoundDrawables draws a drawable with its own bounds, so they must be set first
            // or the delete icon would have zero size; with no right drawable, the touch listener
            // ignores taps.
            deleteIcon.setBounds(0, 0, deleteIcon.getMinimumWidth(), deleteIcon.getMinimumHeight());
            m_phoneInput.setCompoundDrawables((Drawable)null, (Drawable)null, deleteIcon, (Drawable)null);
            m_nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
            m_leftTitleText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            m_backButton.setImageResource(R.drawable.base_black_back_selector);
            m_captchaLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
        } else {
            m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    public final void applyPhoneLengthFilter() {
        // With m_longPhoneFilter left at true, the field accepts at most 13 characters, and that
        // count includes any spaces the formatting adds.
        int maxLength = m_longPhoneFilter ? 13 : 9;
        m_phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void onTextChanged(CharSequence charsequence, int start, int userInput, int count) {
        // Empty text is skipped; otherwise StringHelper reformats the field according to the
        // current nation code.
        if (charsequence != null && charsequence.length() != 0) {
            String nationCode = m_nationCodeText.getText().toString();
            StringHelper.formatEditext(charsequence, start, userInput, m_phoneInput, nationCode, context);
        }

    }

    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    public void afterTextChanged(Editable editable) {
        // Spaces are removed first so formatting does not count toward the digit thresholds.
        String phone = editable.toString().replace(" ", "");
        String nationCode = m_nationCodeText.getText().toString();
        // m_isPhoneValid is only read when the countdown ends, and edits during a countdown keep it
        // current. +86 needs exactly 11 digits, +852 exactly 8, and any other code more than 8.
        if (!nationCode.equals(this.context.getResources().getString(R.string.home_ch_86)) && !nationCode.equals("+86")) {
            if (!nationCode.equals(this.context.getResources().getString(R.string.home_hk_852)) && !nationCode.equals("+852")) {
                if (phone.length() > 8) {
                    m_isPhoneValid = true;
                } else {
                    m_isPhoneValid = false;
                }
            } else if (phone.length() == 8) {
                m_isPhoneValid = true;
            } else {
                m_isPhoneValid = false;
            }
        } else if (phone.length() == 11) {
            m_isPhoneValid = true;
        } else {
            m_isPhoneValid = false;
        }

        // The button uses looser rules than the check above for other nation codes: more than 4
        // digits enables it. For example, 6 digits under "+44" enable the button while
        // m_isPhoneValid stays false. No case enables it while a countdown runs.
        if (!nationCode.equals(this.context.getResources().getString(R.string.home_ch_86)) && !nationCode.equals("+86")) {
            if (!nationCode.equals(this.context.getResources().getString(R.string.home_hk_852)) && !nationCode.equals("+852")) {
                if (phone.length() > 4 && m_canRequestCode) {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        m_getCodeButton.setTextColor(this.getResources().getColor(R.color.jyb_base_white));
                        m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
                    } else {
                        m_getCodeButton.setTextColor(this.getResources().getColor(R.color.jyb_base_white));
                        m_getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                    }

                    m_getCodeButton.setEnabled(true);
                } else {
                    this.showCodeUnavailable();
                    m_getCodeButton.setEnabled(false);
                }
            } else if (phone.length() == 8 && m_canRequestCode) {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    m_getCodeButton.setTextColor(this.getResources().getColor(R.color.jyb_base_white));
                    m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
                } else {
                    m_getCodeButton.setTextColor(this.getResources().getColor(R.color.jyb_base_white));
                    m_getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                }

                m_getCodeButton.setEnabled(true);
            } else {
                this.showCodeUnavailable();
                m_getCodeButton.setEnabled(false);
            }
        } else if (phone.length() == 11 && m_canRequestCode) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                m_getCodeButton.setTextColor(this.getResources().getColor(R.color.jyb_base_white));
                m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
            } else {
                m_getCodeButton.setTextColor(this.getResources().getColor(R.color.jyb_base_white));
                m_getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
            }

            m_getCodeButton.setEnabled(true);
        } else {
            this.showCodeUnavailable();
            m_getCodeButton.setEnabled(false);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from request code 1 that carry data are handled; the nation extra is shown
        // with a leading plus, so "852" becomes "+852".
        if (requestCode == 1 && data != null) {
            String nation = data.getStringExtra("nation");
            if (!TextUtils.isEmpty(nation)) {
                if (m_nationCodeText != null) {
                    m_nationCodeText.setText("+" + nation);
                }
            }
            if (m_phoneInput != null) {
                // The phone field is cleared even when no nation came back; the text watcher then
                // disables the get-code button, so a number typed for the old code cannot be sent.
                m_phoneInput.setText("");
            }
        }
    }

    public void onResume() {
        super.onResume();
        // The extra is read on every resume, so the binding layout can be hidden again after the
        // view has been set up in init.
        this.m_entryType = this.getIntent().getIntExtra("isType", 0);
        if (!MarketApplication.isTradeBook() && this.m_entryType == 9527) {
            this.m_bindingPhoneLayout.setVisibility(View.GONE);
            this.m_tipText.setVisibility(View.VISIBLE);
        }

    }

    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        // Stopping the screen dismisses the loading dialog and cancels the username check, code
        // check and registration tasks started here; login and the stock query are not cancelled.
        m_loadingDialog.dismiss();
        mPersonalLogic.cancelCheckUsernameTask();
        mPersonalLogic.cancelVerifyMobileNumber();
        mPersonalLogic.cancelRegistTask();
        super.onStop();
    }

    public void onDestroy() {
        // Setting the counter to 0 ends the countdown thread after its current sleep, and removing
        // the messages drops any ticks still queued for the handler.
        EventBus.getDefault().unregister(this);
        m_threadCountdown = 0;
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRADialogDismissEvent(RADialogDismiss event) {
        this.finish();
    }

    public void onClick(View view) {
        int viewId = view.getId();
        // The back button only finishes the screen; every other view id is handled in the else
        // branch, and ids not listed do nothing.
        if (viewId == R.id.ib_back) {
            this.finish();
        } else {
            Intent intent;
            if (viewId == R.id.bt_getcode) {
                // The number is checked with the stricter isPhoneNumberValid before any request; a
                // pass starts the server check, and a fail shows step one again with no message.
                this.m_phoneNumber = m_phoneInput.getText().toString().replace(" ", "");
                if (isPhoneNumberValid(m_nationCodeText.getText().toString())) {
                    this.showStepTwo();
                    this.checkPhoneRegistered();
                } else {
                    this.showStepOne();
                }
            } else if (viewId == R.id.bt_next) {
                // The next button checks in order: non-empty phone, valid phone, non-empty code,
                // then a password of 6 to 15 characters. The first failure shows step one with its
                // message.
                this.m_verifyCode = m_codeInput.getText().toString();
                this.m_password = m_passwordInput.getText().toString();
                if (!m_phoneInput.getText().toString().trim().equals("")) {
                    this.showStepTwo();
                    this.m_phoneNumber = m_phoneInput.getText().toString().replace(" ", "");
                    if (!isPhoneNumberValid(m_nationCodeText.getText().toString())) {
                        this.showStepOne();
                        m_alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
                    } else {
                        this.showStepTwo();
                        if (this.m_verifyCode.equals("")) {
                            this.showStepOne();
                            m_alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).QING_SHU_RU_YAN_ZHENG_MA);
                        } else {
                            this.showStepTwo();
                            // For example, "abc12" has 5 characters and is rejected, while
                            // "abc123" has 6 and passes; only then does the verify, register and
                            // login chain start.
                            if (this.m_password.length() >= 6 && this.m_password.length() <= 15) {
                                this.showStepTwo();
                                this.checkVerifyCode();
                            } else {
                                this.showStepOne();
                                m_alertText.setText(this.context.getString(R.string.entry_615_account_password));
                            }
                        }
                    }
                } else {
                    this.showStepOne();
                    m_alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
                }
            } else if (viewId == R.id.tv_mzsm) {
                intent = new Intent();
                intent.setClass(this, PhoneRegisterMZSMActivity.class);
                this.startActivity(intent);
            } else if (viewId == R.id.tv_86_layout) {
                // The picker's result arrives in onActivityResult, which handles only request code
                // 1.
                NationCodeListActivity.start(this);
            } else if (viewId == R.id.tv_ybdsj) {
                intent = new Intent();
                intent.putExtra("isType", 9527);
                intent.setClass(this.context, BrokerOpenRealTimePhoneActivity.class);
                this.startActivity(intent);
                // This screen is finished after the broker screen is started, unlike the same
                // launch after registration.
                this.finish();
            }
        }

    }

    /**
     * "+86" uses the Chinese-number rule, "+852" the Hong Kong rule, and any other code only
     * requires digits; each code matches either the string resource or the literal text.
     */
    private boolean isPhoneNumberValid(String nationCode) {
        if (nationCode.equals(this.context.getResources().getString(R.string.home_ch_86)) || nationCode.equals("+86")) {
            return StringHelper.isRightCNNum(this.m_phoneNumber);
        } else if (!nationCode.equals(this.context.getResources().getString(R.string.home_hk_852)) && !nationCode.equals("+852")) {
            return StringHelper.isNumber(this.m_phoneNumber);
        } else {
            return StringHelper.isRightHKNum(this.m_phoneNumber);
        }
    }

    /**
     * Shows the step-one layout and hides the tip text; the step-two and step-three layouts stay
     * hidden here and in showStepTwo.
     */
    public final void showStepOne() {
        this.m_stepOneLayout.setVisibility(View.VISIBLE);
        this.m_tipText.setVisibility(View.GONE);
        this.m_stepTwoLayout.setVisibility(View.GONE);
        this.m_stepThreeLayout.setVisibility(View.GONE);
    }

    /**
     * The only differences from showStepOne are that the step-one layout is hidden and the tip
     * text is shown.
     */
    public final void showStepTwo() {
        this.m_stepOneLayout.setVisibility(View.GONE);
        this.m_tipText.setVisibility(View.VISIBLE);
        this.m_stepTwoLayout.setVisibility(View.GONE);
        this.m_stepThreeLayout.setVisibility(View.GONE);
    }

    /**
     * Called by the captcha dialog; success starts the resend countdown, and failure shows a
     * message chosen by resultCode.
     */
    public void onSuccessClick(int resultCode, String message, boolean success) {
        if (success) {
            this.m_loadingDialog.dismiss();
            m_captchaDialog.dismiss();
            // The button is locked before the thread starts, and m_canRequestCode set to false
            // keeps afterTextChanged from enabling it again during the wait.
            this.m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
            this.m_getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
            this.m_getCodeButton.setEnabled(false);
            this.m_canRequestCode = false;
            // 61 ticks give 60 messages that count the label down from 59 to 0, plus one final
            // message that finds 0 and restores the button.
            this.m_threadCountdown = 61;
            this.m_countdownSeconds = 60;
            // Ticks the countdown handler once per second
            (new Thread(new Runnable() {
                public void run() {
                    do {
                        try {
                            Thread.sleep(1000L);
                        } catch (Exception ignored) {
                        }
                        // Checked after each sleep, so once onDestroy sets the counter to 0 the
                        // thread stops without sending again.
                        if (NewPhoneRegistActivity.this.m_threadCountdown <= 0)
                            break;

                        NewPhoneRegistActivity.this.timerHandler.sendEmptyMessage(0);
                        --NewPhoneRegistActivity.this.m_threadCountdown;
                    } while(NewPhoneRegistActivity.this.m_threadCountdown > 0);

                }
            })).start();
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
        } else {
            this.m_loadingDialog.dismiss();
            // For code -490 the captcha dialog stays open so the user can try again; every other
            // failure closes it.
            if (resultCode != -490) {
                m_captchaDialog.dismiss();
            }

            // -491 shows the fixed already-registered text; every other failure code shows the
            // message from the dialog.
            if (resultCode == -491) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ALREADY_HAS);
            } else if (resultCode == -488) {
                JToast.toast(this, message);
            } else if (resultCode == -487) {
                JToast.toast(this, message);
            } else {
                JToast.toast(this, message);
            }
        }

    }

    // Updates the "get code" button while the resend countdown runs
    public Handler timerHandler = new Handler() {
        // Each message 0 is one second of the countdown; the field initializer runs while the
        // activity is constructed on the main thread, so this Handler posts to the main looper.
        public void handleMessage(Message msg) {
            switch(msg.what) {
            case 0:
                // Reaching 0 ends the countdown: requests are allowed again, the label is reset,
                // and the button state follows the last validity result from afterTextChanged.
                if (NewPhoneRegistActivity.this.m_countdownSeconds == 0) {
                    NewPhoneRegistActivity.this.m_canRequestCode = true;
                    NewPhoneRegistActivity.this.m_getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
                    // For example, if the user changed the number to 10 digits under "+86" during
                    // the wait, m_isPhoneValid is false and the button comes back disabled.
                    if (NewPhoneRegistActivity.this.m_isPhoneValid) {
                        if (BaseConfig.IS_NIGHT_SKIN) {
                            NewPhoneRegistActivity.this.m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
                        } else {
                            NewPhoneRegistActivity.this.m_getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                        }

                        NewPhoneRegistActivity.this.m_getCodeButton.setEnabled(true);
                    } else {
                        NewPhoneRegistActivity.this.m_getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                        NewPhoneRegistActivity.this.m_getCodeButton.setEnabled(false);
                    }

                    // Resetting to 60 here lets the next captcha success start a fresh countdown.
                    NewPhoneRegistActivity.this.m_countdownSeconds = 60;
                    break;
                } else {
                    // Each tick locks the button again and decrements before the label is drawn,
                    // so the first tick after the initial 60S shows 59S.
                    NewPhoneRegistActivity.this.m_canRequestCode = false;
                    NewPhoneRegistActivity.this.showCodeUnavailable();
                    NewPhoneRegistActivity.this.m_getCodeButton.setEnabled(false);
                    --NewPhoneRegistActivity.this.m_countdownSeconds;
                    NewPhoneRegistActivity.this.m_getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + NewPhoneRegistActivity.this.m_countdownSeconds + "S");
                }
            }

        }
    };
}
