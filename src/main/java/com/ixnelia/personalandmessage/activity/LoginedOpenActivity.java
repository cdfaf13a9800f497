/*
 * Lets a logged-in user enter a phone number and an SMS code, then submits a "checkCode" request
 * through AccountManager.bindMobile. onCreate looks up the views, applies the skin, wires the
 * listeners and builds a main-thread handler that drives the resend countdown. Typing in the phone
 * field formats the text and enables the get-code button according to the selected nation code.
 * Tapping get-code validates the number and opens the captcha dialog. A successful captcha result
 * starts a background thread that ticks the handler once a second, keeping the button disabled
 * until the phoneFieldReady flag comes back true.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestBindMobile;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.captcha.CaptchaDialog;

import unnamed.AccountManager;

/**
 * Acts as its own click listener, phone-field TextWatcher and captcha result listener, so most
 * behaviour is dispatched from these callbacks.
 */
public class LoginedOpenActivity extends MarketBaseActivity implements View.OnClickListener,TextWatcher ,CaptchaDialog.OnResultsListener {

	public LoadingDialog loadingDialog;
	public CaptchaDialog captchaDialog;


	public TextView statusBarView;

	public RelativeLayout titleBar;
	public TextView nationCodeText;
	public ImageButton backButton;
	public EditText phoneEdit;
	public EditText codeEdit;
	public Button getCodeButton;

	public Button nextButton;
	public String phoneNumber;
	public String verifyCode;

	/**
	 * Set by afterTextChanged: true only when phoneFieldReady is true and the stripped number's
	 * length fits the nation rule.
	 */
	public boolean phoneValid;
	/**
	 * False while the resend countdown runs. While it is false, afterTextChanged keeps the
	 * get-code button disabled whatever is typed.
	 */
	public boolean phoneFieldReady;

	public LinearLayout nationCodeLayout;
	public ImageView phoneIcon;
	public LinearLayout rootView;
	public TextView leftTitle;

	public RelativeLayout phoneRow;
	public RelativeLayout codeRow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_logined_openpermission);
		initDialogs();
		setViews();
		changeViewSkin();
		setListeners();
		init();
		// Bound to the main looper so that messages from the countdown thread can change the
		// button on the UI thread. Each message either ticks the label down (60 gives "…59S") or,
		// once countdownDuration is already 0, restores the label and ends the countdown.
		countdownHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (countdownDuration == 0) {
					phoneFieldReady = true;
					getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
					// Re-runs the text check now that phoneFieldReady is true, so the button is
					// enabled again only if the current number still qualifies.
					afterTextChanged(phoneEdit.getText());
				} else {
					countdownDuration--;
					getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + countdownDuration + "S");
				}
			}
		};
		if (statusBarView != null){
			setStatusBarTheme(statusBarView);
		}
		IBarUtil.changeLoginPageTitleBarStyle(this);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.ib_back) {
			finish();

		} else if (i == R.id.bt_getcode) {
			// check ph

			phoneNumber = phoneEdit.getText().toString().replace(" ", "");
			// isPhoneValid reads the phoneNumber field rather than a parameter, so the
			// space-stripped number must be stored before the call.
			String nation =  nationCodeText.getText().toString();

			if (isPhoneValid(nation)){
				captchaDialog.show(phoneNumber,nation);
			}else{
				JToast.toast(this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_GE_SHI_BZQ);
			}



		} else if (i == R.id.bt_next) {
			// check ph and code
			verifyCode = codeEdit.getText().toString();
			// The empty check trims the raw text, but the later format check uses the number with
			// its spaces removed.
			if (phoneEdit.getText().toString().trim().equals("")){
				JToast.toast(this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
				return;
			}
			phoneNumber = phoneEdit.getText().toString().replace(" ", "");
			if (!isPhoneValid(nationCodeText.getText().toString())){
				JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
				return;
			}

			if (verifyCode.equals("")){
				JToast.toast(this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).QING_SHU_RU_YAN_ZHENG_MA);
				return;
			}
			// Runs only after the phone is non-empty, matches its nation format and the code is
			// non-empty.
			checkVerifyCode(verifyCode);

		}else if(i == R.id.tv_86_layout){
			// A chosen code comes back through onActivityResult under request code 1.
			NationCodeListActivity.start(this);
		}
	}

	/**
	 * Shows the loading dialog before the request, and both callbacks dismiss it. On success
	 * nothing else happens; on failure the server's m_msg is toasted.
	 */
	private void checkVerifyCode(String m_verify_code) {
		RequestBindMobile mobile = new RequestBindMobile();
		// putSession returns the object that is sent, so its cast result replaces the local
		// reference before the fields are filled.
		mobile = (RequestBindMobile) putSession(mobile);
		mobile.m_method = "checkCode";
		mobile.m_oldMobile = "";
		mobile.m_newMobile = phoneNumber;
		mobile.m_verify_code = m_verify_code;
		mobile.m_new_pwd = "";
		loadingDialog.show();
		// u_has_pass is read with 0 as the default when absent.
		// AccountManager's bind-in-background is named bindMobile
		AccountManager.initWithContext(LoginedOpenActivity.this).bindMobile(
				JYB_User.getInstance(LoginedOpenActivity.this).getInt("u_has_pass", 0), true, mobile, new SuccessCallBack() {

					@Override
					public void success(Response success) {
						loadingDialog.dismiss();
					}
				}, new FailedCallBack() {

					@Override
					public void failed(Response error) {
						loadingDialog.dismiss();
						JToast.toast(LoginedOpenActivity.this, error.m_msg);
					}
				});
	}

	/**
	 * Matches the nation against either the localized string resource or the literal code. "+86"
	 * uses isRightCNNum and "+852" uses isRightHKNum. Any other code only needs
	 * StringHelper.isNumber to accept the stripped number.
	 */
	private boolean isPhoneValid(String nation){
		if (!(nation.equals(context.getResources().getString(R.string.home_ch_86)) || nation.equals("+86"))) {
			if (!(nation.equals(context.getResources().getString(R.string.home_hk_852)) || nation.equals("+852"))) {
				if (StringHelper.isNumber(phoneNumber)){
					return true;
				}else {
					return false;
				}
			}else {
				if (StringHelper.isRightHKNum(phoneNumber)){
					return true;
				}else {
					return false;
				}
			}
		}else {
			if (StringHelper.isRightCNNum(phoneNumber)){
				return true;
			}else {
				return false;
			}
		}
	}

	private void initDialogs() {
		// The captcha dialog is built from the inherited context field, while the loading dialog
		// uses this activity.
		captchaDialog = new CaptchaDialog(context);
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * Must run after setViews, because every branch dereferences view fields. The day skin only
	 * changes the get-code button background and leaves the layout defaults otherwise.
	 */
	private void changeViewSkin() {
		if (BaseConfig.IS_NIGHT_SKIN) {
			Drawable deleteDrawable = ContextCompat.getDrawable(this, R.drawable.base_edit_right_delete_dark);
			deleteDrawable.setBounds(0, 0, deleteDrawable.getMinimumWidth(), deleteDrawable.getMinimumHeight());
			phoneEdit.setCompoundDrawables(null, null, deleteDrawable, null);
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
			rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
			titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.skin_dark_color));
			leftTitle.setTextColor(ContextCompat.getColor(this,R.color.jyb_base_white));
			backButton.setImageResource(R.drawable.base_black_back_selector);
			nationCodeText.setTextColor(ContextCompat.getColor(this,R.color.jyb_base_white));
			nationCodeLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_86bg_dark));
			phoneRow.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_bg_dark));
			codeRow.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_bg_dark));
			phoneEdit.setBackgroundColor(Color.parseColor("#2D2F3D"));
			phoneEdit.setTextColor(Color.parseColor("#FFFFFF"));
			phoneEdit.setHintTextColor(Color.parseColor("#888A96"));
			codeEdit.setBackgroundColor(Color.parseColor("#2D2F3D"));
			codeEdit.setTextColor(Color.parseColor("#FFFFFF"));
			codeEdit.setHintTextColor(Color.parseColor("#888A96"));
			nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
		}else{
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		}
	}

	private void init() {
		// Starts disabled with an empty field. phoneFieldReady starts true so that typing a
		// valid-length number can enable the button.
		getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		getCodeButton.setEnabled(false);
		phoneFieldReady = true;

	}

	private void setListeners() {
		// Every clickable view sends taps to onClick, and captcha outcomes arrive in
		// onSuccessClick.
		captchaDialog.setOnResultsListener(this);
		backButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(this);
		nationCodeLayout.setOnClickListener(this);
	}

	private void setViews() {
		// Must run before changeViewSkin and setListeners, which use these fields without null
		// checks.
		statusBarView = (TextView) findViewById(R.id.tv_status_bar);
		titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		nationCodeLayout = (LinearLayout) findViewById(R.id.tv_86_layout);
		phoneIcon = (ImageView) findViewById(R.id.phone_icon);
		nationCodeText = (TextView) findViewById(R.id.tv_86);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		phoneEdit = (EditText) findViewById(R.id.et_ph);
		codeEdit = (EditText) findViewById(R.id.et_code);
		getCodeButton = (Button) findViewById(R.id.bt_getcode);
		nextButton = (Button) findViewById(R.id.bt_next);
		rootView = findViewById(R.id.llRootView);
		leftTitle = findViewById(R.id.tvLeftTitle);
		phoneRow = findViewById(R.id.rlPhone);
		codeRow = findViewById(R.id.rlYzm);
	}
	public Handler countdownHandler;
	/**
	 * countdownSeconds counts the thread's loop iterations, and countdownDuration is the number
	 * shown on the button.
	 */
	public int countdownSeconds;
	public int countdownDuration;

	@Override
	public void afterTextChanged(Editable editable) {
		String phone = editable.toString().replace(" ","");
		String nation = nationCodeText.getText().toString();
		if (phoneFieldReady) {
			if (nation.equals(context.getResources().getString(R.string.home_ch_86))||nation.equals("+86")){
				if (phone.length() == 11){
					phoneValid = true;
				}else{
					phoneValid = false;
				}
			}else if (nation.equals(context.getResources().getString(R.string.home_hk_852))||nation.equals("+852")){
				if (phone.length() == 8){
					phoneValid = true;
				}else{
					phoneValid = false;
				}
			}else {
				// For codes other than +86 and +852, phoneValid needs more than 4 characters,
				// while the button below needs more than 8.
				if (phone.length() > 4) {
					phoneValid = true;
				} else {
					phoneValid = false;
				}
			}
		}else{
			phoneValid = false;
		}

		// The button is enabled only when the length rule holds and no countdown is running. For
		// example, +852 with 8 digits is enabled, but not during the countdown.
		if (nation.equals(context.getResources().getString(R.string.home_ch_86))||nation.equals("+86")){
			if (phone.length() == 11 && phoneFieldReady) {
				getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				getCodeButton.setEnabled(false);
			}
		}else if (nation.equals(context.getResources().getString(R.string.home_hk_852))||nation.equals("+852")){
			if (phone.length() == 8 && phoneFieldReady) {
				getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				getCodeButton.setEnabled(false);
			}
		}else {
			if (phone.length() > 8 && phoneFieldReady) {
				getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				getCodeButton.setEnabled(false);
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/* 选择国籍/地区返回码 */
		if (requestCode == 1 && data != null){
			String nation =  data.getStringExtra("nation");
			if (!TextUtils.isEmpty(nation)) {
				if (nationCodeText != null) {
					nationCodeText.setText("+" + nation);
				}
			}
			if (!(phoneEdit == null)){
				// Clearing the field fires the TextWatcher, which disables the get-code button
				// until a number in the new format is typed.
				phoneEdit.setText("");
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text is skipped. Otherwise formatting is left to StringHelper.formatEditext, which
		// receives the current nation.
		if (s == null || s.length() == 0)
			return;
		String nation = nationCodeText.getText().toString();
		StringHelper.formatEditext(s, start, before, phoneEdit, nation,context);
	}

	@Override
	public void onSuccessClick(int flag, String str, boolean result) {
		loadingDialog.dismiss();
		if (result){
			captchaDialog.dismiss();
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
			getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
			getCodeButton.setEnabled(false);
			// Blocks afterTextChanged from re-enabling the button while the countdown runs.
			phoneFieldReady = false;
			// The thread loops 61 times. The first 60 messages take countdownDuration from 60 down
			// to 0, and the 61st finds 0 and restores the button, about 61 seconds after the
			// captcha succeeds.
			countdownSeconds = 61;
			countdownDuration = 60;
			new Thread(new Runnable() {

				@Override
				public void run() {
					while (true) {
						try {
							// An interrupted sleep is swallowed and the loop simply goes on to the
							// next tick.
							Thread.sleep(1000L);
						} catch (Exception localException) {
						}
						countdownHandler.sendEmptyMessage(0);
						countdownSeconds -= 1;
						if (countdownSeconds <= 0)
							break;
					}
				}
			}).start();
			JToast.toast(LoginedOpenActivity.this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
		}else{
			captchaDialog.dismiss();
			JToast.toast(this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).ALREADY_HAS);
		}
	}
}
