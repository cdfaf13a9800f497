/*
 * A screen for a logged-in user to confirm a phone number by SMS code and then apply for a
 * service. The phone field is prefilled from the stored "u_phone" value. The get-code button opens
 * a captcha dialog. A successful send starts a one-second countdown in which a worker thread posts
 * ticks to countdownHandler. Next verifies the code, then sends a renew-service request and then a
 * service-package request, each started only from the success callback of the one before. Shared
 * fields (phoneNumber, phoneValid, inputEnabled and the two countdowns) carry state between the
 * text watcher, the click handlers and the countdown.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.SecurityIVorKEY;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestRenewService;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AESUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.captcha.CaptchaDialog;

import unnamed.AccountManager;
import unnamed.AppConfig;

/**
 * The activity is its own click listener, phone-field text watcher and captcha result listener, so
 * every one of these callbacks reads and writes the same fields.
 */
public class LoginedAndHadPhoneOpenUSActivity extends MarketBaseActivity implements
		View.OnClickListener, TextWatcher,
		CaptchaDialog.OnResultsListener {

	// UI控件
	public EditText phoneEdit;
	public EditText codeEdit;
	public Button nextButton;
	public Button getCodeButton;
	public TextView alertText;
	public ImageButton backButton;
	public LinearLayout rootView;
	public RelativeLayout titleBarLayout;
	public TextView leftTitleText;
	public TextView titleText;
	public RelativeLayout level2Link;
	public LinearLayout nationCodeLayout;
	public TextView nationCodeText;
	public ImageView phoneIcon;
	public RelativeLayout phoneLayout;
	public RelativeLayout codeLayout;
	// 其他
	public String phoneNumber;
	public String verifyCode;
	/**
	 * Seconds shown on the get-code button during a countdown; only countdownHandler changes it,
	 * counting down from 60 and resetting it to 60 when it reaches zero.
	 */
	public int smsCountdown = 60;
	/**
	 * Whether the stripped phone text meets the length rule for the current nation code;
	 * countdownHandler reads it when the countdown ends to decide whether to re-enable the button.
	 */
	public boolean phoneValid = false;
	public CaptchaDialog captchaDialog;
	public LoadingDialog loadingDialog;
	public TextView statusBarView;

	/**
	 * False while a countdown runs; afterTextChanged will not enable the get-code button until
	 * this is true again.
	 */
	public boolean inputEnabled = true;

	/**
	 * Ticks the worker thread may still post; once it is zero or below, the thread leaves its
	 * loop.
	 */
	public int sleepCountdown;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_logined_openpermission_phone);

		// initDialogs must run before setListeners, which registers on captchaDialog. setListeners
		// must run before init, so the setText in init already passes through the text watcher.
		initDialogs();
		setViews();
		changeViewSkin();
		setListeners();
		init();

		if (statusBarView != null)
			setStatusBarTheme(statusBarView);
		IBarUtil.changeLoginPageTitleBarStyle(this);
	}



	@Override
	public boolean isImmersionBarEnabled() {
		return true;
	}
	@Override
	public void onStop() {
		super.onStop();
		AccountManager.initWithContext(this).cancelAnonymousLoginTask();
	}

	@Override
	public void onDestroy() {
		// Zeroing the counter makes the worker thread stop at its next wake-up, and removing
		// queued messages keeps ticks already posted from updating views after destroy.
		sleepCountdown = 0;
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


	private void setViews() {
		statusBarView = (TextView) findViewById(R.id.tv_status_bar);
		titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
		nationCodeLayout = (LinearLayout) findViewById(R.id.tv_86_layout);
		phoneIcon = (ImageView) findViewById(R.id.phone_icon);
		nationCodeText = (TextView) findViewById(R.id.tv_86);

		level2Link = (RelativeLayout) findViewById(R.id.leve2_link);
		level2Link.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.apply_us_market_title);
		titleText.setText(this.getResources().getText(R.string.us_get_title));

		backButton = (ImageButton) findViewById(R.id.ib_back);

		phoneEdit = (EditText) findViewById(R.id.et_ph);

		codeEdit = (EditText) findViewById(R.id.et_code);

		nextButton = (Button) findViewById(R.id.bt_next);

		getCodeButton = (Button) findViewById(R.id.bt_getcode);
		alertText = (TextView) findViewById(R.id.tv_alert);
		rootView = (LinearLayout) findViewById(R.id.llRootView);

		leftTitleText = (TextView) findViewById(R.id.tvLeftTitle);

		phoneLayout = (RelativeLayout) findViewById(R.id.rlPhone);
		codeLayout = (RelativeLayout) findViewById(R.id.rlYzm);

	}

	/**
	 * Night skin recolours the page and inputs; the day skin only sets the disabled get-code
	 * background, leaving layout defaults for the rest.
	 */
	private void changeViewSkin() {
		if (BaseConfig.IS_NIGHT_SKIN) {
			getCodeButton
			.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
			rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
			titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
			leftTitleText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
			backButton.setImageResource(R.drawable.base_black_back_selector);
			nationCodeText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
			nationCodeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_86bg_dark));
			phoneLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
			codeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
			phoneEdit.setBackgroundColor(Color.parseColor("#2D2F3D"));
			phoneEdit.setTextColor(Color.parseColor("#FFFFFF"));
			phoneEdit.setHintTextColor(Color.parseColor("#888A96"));
			codeEdit.setBackgroundColor(Color.parseColor("#2D2F3D"));
			codeEdit.setTextColor(Color.parseColor("#FFFFFF"));
			codeEdit.setHintTextColor(Color.parseColor("#888A96"));
		    nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
		} else {			
			getCodeButton
					.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		}
	}

	private void setListeners() {
		captchaDialog.setOnResultsListener(this);
		backButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(this);
		nationCodeLayout.setOnClickListener(this);
	}

	private void init() {
		// 获取之前存入的电话号码，先放进输入框里
		String phone = JYB_User.getInstance(this)
				.getString("u_phone", "");
		// The watcher is already attached, so this fires onTextChanged and afterTextChanged using
		// the nation code still in the layout, before the lines below replace it.
		phoneEdit.setText(phone);
		getCodeButton
				.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		int length = phone.length();
		// The nation code is guessed from the stored length alone: "13800000000" (11 chars) gives
		// the home_ch_86 text, while an empty stored value (length 0) gives home_hk_852.
		if(length==11){
			nationCodeText.setText(context.getResources().getString(R.string.home_ch_86));
		}else{
			nationCodeText.setText(context.getResources().getString(R.string.home_hk_852));
		}
        String str = phoneEdit.getText().toString().replace(" ", "");
		// Here phoneValid uses the 11-character rule whatever nation code was just chosen;
		// afterTextChanged applies the per-nation rules on the next edit.
		if (inputEnabled) {
			if (str.length() == 11) {
				this.phoneValid = true;
			} else {
				this.phoneValid = false;
			}
		}

		if (str.length() == 11 && inputEnabled) {
			// 按钮高亮显示
			getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
		} else {
			getCodeButton
					.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_back) {
			finish();
		} else if (id == R.id.bt_getcode) {
			// phoneNumber must be set before isPhoneNumberValid, which reads this field rather
			// than taking the number as an argument.
			phoneNumber = this.phoneEdit.getText().toString()
					.replace(" ", "");
			String nationCode = nationCodeText.getText().toString();
			if (isPhoneNumberValid(nationCode)) {
				alertText.setVisibility(View.GONE);
				// The outcome of the captcha step comes back through onSuccessClick.
				captchaDialog.show(this.phoneNumber,nationCode);
			} else {
				
				String hintStr = LanguageTransferUtils.getInstance(MarketApplication.baseContext)
						.SHOU_JI_GE_SHI_BZQ;
				
				JToast.toast(LoginedAndHadPhoneOpenUSActivity.this, hintStr);
			}
		} else if (id == R.id.bt_next) {
			this.verifyCode = this.codeEdit.getText().toString();
			String editstr = this.phoneEdit.getText().toString().trim();
			// trim() catches input that is only spaces, e.g. "   " gives the empty-number toast
			// instead of a format error.
			if(editstr.equals("")){			
				String warn = LanguageTransferUtils.getInstance(MarketApplication.baseContext)
						.SHOU_JI_HAO_BU_NENG_WEI_KONG;
				
				JToast.toast(LoginedAndHadPhoneOpenUSActivity.this, warn);
				return;
			}
			this.phoneNumber = this.phoneEdit.getText().toString()
					.replace(" ", "");
			String nationCode11 = nationCodeText.getText().toString();
			if (isPhoneNumberValid(nationCode11)) {
				// The code is sent exactly as typed; it is not trimmed or length-checked here.
				this.verifyPhoneCode(this.verifyCode);
			} else {
				String warn2 = LanguageTransferUtils.getInstance(MarketApplication.baseContext)
						.INPUT_PHONE_ERROR;
				
				JToast.toast(LoginedAndHadPhoneOpenUSActivity.this, warn2);
			}
		} else if (id == R.id.tv_86_layout) {
			NationCodeListActivity.start(LoginedAndHadPhoneOpenUSActivity.this);
		}
	}


	/**
	 * Each nation code is matched both as the localized resource text and as a literal
	 * "+86"/"+852". Any other code only requires StringHelper.isNumber on the stored phoneNumber.
	 */
	private boolean isPhoneNumberValid(String nationCode) {
		if(nationCode.equals(context.getResources().getString(R.string.home_ch_86))||nationCode.equals("+86")){
			return StringHelper.isRightCNNum(phoneNumber);
		}else if(nationCode.equals(context.getResources().getString(R.string.home_hk_852))||nationCode.equals("+852")){
			return StringHelper.isRightHKNum(phoneNumber);
		}else{
			return StringHelper.isNumber(phoneNumber);
		}
		
	}

	private void verifyPhoneCode(String verifyCode) {
		RequestVerifyMobileNumber request = new RequestVerifyMobileNumber();
		request = JybApiUtils.putSession(context, request);
		request.m_mobileNumber = this.phoneNumber;
		request.m_verifyCode = verifyCode;
		request.m_action = "checkCode";
		request.m_isVerify = false;
		// The plus sign is stripped for the request, e.g. "+852" is sent as "852".
		request.nationCode = nationCodeText.getText().toString().replace("+", "");
		// 显示加载动画
		this.loadingDialog.show();

		// Only a successful check moves on to the renew request; on failure the server message is
		// shown and the page stays open for another try.
		AccountManager.initWithContext(this).verifyMobileNumber(request, new SuccessCallBack() {
			@Override
			public void success(Response response) {
				loadingDialog.dismiss();
				callRequestRenew();
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
				loadingDialog.dismiss();
				JToast.toast(LoginedAndHadPhoneOpenUSActivity.this, response.m_msg);
			}
		});
	}/**
	 * 重新发送
	 */
	@Override
	public void onSuccessClick(int reculinkedCount, String expMsg,
			boolean isSucc) {
		// 获取验证码成功
		if (isSucc) {
			// Both dialogs are closed before the button switches to its disabled countdown look.
			loadingDialog.dismiss();
			captchaDialog.dismiss();
			resetGetCodeButtonBackground();
			getCodeButton
					.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext)
							.CHONG_XIN_HUO_QU_60S);
			getCodeButton.setEnabled(false);
			inputEnabled = false;
			// Trace: sleepCountdown 61 lets the thread post 61 ticks. Ticks 1 to 60 take
			// smsCountdown from 60 to 0 (labels 59S down to 0S). Tick 61 sees 0 and restores the
			// button.
			this.sleepCountdown = 61;
			this.smsCountdown = 60;
			// 每秒通知一次倒计时
			new Thread(new Runnable() {

				@Override
				public void run() {
					// Exceptions from sleep still reach the finally block, so every wake-up either
					// posts a tick or stops the loop, and the loop ends only through the counter
					// checks.
					while (true) {
						try {
							Thread.sleep(1000);
						} catch (Exception e) {
							continue;
						} finally {
							if (sleepCountdown <= 0)
								break;
							countdownHandler.sendEmptyMessage(0);

							sleepCountdown--;
							if (sleepCountdown <= 0)
								break;
						}
					}

				}
			}).start();
			
				JToast.toast(LoginedAndHadPhoneOpenUSActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext)
								.CHONG_XIN_FA_SONG);
		} else {
			this.loadingDialog.dismiss();
			captchaDialog.dismiss();
			// 验证码输入不正确
			if (reculinkedCount == -491) {
				alertText.setVisibility(View.VISIBLE);
			} else {
				JToast.toast(LoginedAndHadPhoneOpenUSActivity.this, expMsg);
			}
		}
	}



	private void initDialogs() {
		this.captchaDialog = new CaptchaDialog(this.context);
		this.loadingDialog = new LoadingDialog(LoginedAndHadPhoneOpenUSActivity.this);
	}

	/**
	 * Three of the five request values are AES-encrypted with SecurityIVorKEY.toKey(). If
	 * encryption throws, the exception is only printed and no request is sent. A failed renew
	 * closes the page, while success chains to callRequestServicePkgs.
	 */
	private void callRequestRenew() {
		try {
			String serviceCode = AESUtils.Encrypt("30710",
					SecurityIVorKEY.toKey(), SecurityIVorKEY.toKey());
			String tradeType = AESUtils.Encrypt(String.valueOf(7), SecurityIVorKEY.toKey(),
					SecurityIVorKEY.toKey());
			String userId = AccountUtils.getUserId(context);
			String str = "Y";
			String reneSpResv = AESUtils.Encrypt("0", SecurityIVorKEY.toKey(),
					SecurityIVorKEY.toKey());

			RequestRenewService req = new RequestRenewService(serviceCode, tradeType,
					userId, str, reneSpResv);

			req = (RequestRenewService) putSession(req);
			// The loading dialog is shown only after every value has been built, so an exception
			// above never leaves it on screen.
			loadingDialog.show();

			AccountManager.initWithContext(this).requestRenewService(req,
					new SuccessCallBack() {
						@Override
						public void success(Response response) {
							loadingDialog.dismiss();
							callRequestServicePkgs();
						}
					}, new FailedCallBack() {
						@Override
						public void failed(Response response) {
							loadingDialog.dismiss();
							JToast.toast(LoginedAndHadPhoneOpenUSActivity.this, response.m_msg);
							finish();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void callRequestServicePkgs() {
		// Both outcomes dismiss loading and finish the activity; only success shows the
		// APPLY_SUCCESS toast. The success path casts the response to ResponseUserServicePkgs.
		RequestUserServicePkgs req = (RequestUserServicePkgs) putSession(new RequestUserServicePkgs());
		loadingDialog.show();

		AccountManager.initWithContext(this).requestUserServicePkgs(req, new ReqCallBack() {
			@Override
			public void fail(Response response) {
				loadingDialog.dismiss();
				finish();
			}

			@Override
			public void success(Response response) {

				onServicePkgsSuccess((ResponseUserServicePkgs) response);
			}
			public void onServicePkgsSuccess(ResponseUserServicePkgs resp) {
				loadingDialog.dismiss();
				JToast.toast(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext)
								.APPLY_SUCCESS);
				finish();
			}
		});
	}

	private void resetGetCodeButtonBackground() {
		if (BaseConfig.IS_NIGHT_SKIN) {
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
		} else {
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		}
	}

	/**
	 * This Handler is created as the activity is constructed, so it binds to the main thread's
	 * looper and its view updates run on the UI thread even though the ticks come from the worker
	 * thread.
	 */
	public Handler countdownHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				// Zero means the countdown is over: input is allowed again and the button becomes
				// usable only if phoneValid holds at that moment.
				if (smsCountdown == 0) {
					inputEnabled = true;
					getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext)
							.HUO_QU_YAN_ZHENG_MA);
					boolean phoneValidTemp = phoneValid;
					if (phoneValidTemp) {
						getCodeButton
								.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
						getCodeButton.setEnabled(true);
					} else {
						getCodeButton
								.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
						getCodeButton.setEnabled(false);
					}
					smsCountdown = 60;
				} else {
					inputEnabled = false;
					resetGetCodeButtonBackground();
					getCodeButton.setEnabled(false);
					// The counter is decremented before it is shown, so the first tick displays
					// 59S after the initial 60S label.
					smsCountdown--;
					getCodeButton
							.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext)
									.CHONG_XIN_HUO_QU + smsCountdown + "S");
				}

				break;
			}
			default:
				break;
			}
		}
	};

	// 当输入框内容变化时，改变Button的背景颜色。
	@Override
	public void afterTextChanged(Editable s) {
		// Spaces are removed before measuring, so "138 0000 0000" counts as 11 characters.
		String str = s.toString().replace(" ", "");
		String nation = nationCodeText.getText().toString();
		if (nation.equals(context.getResources().getString(R.string.home_ch_86))||nation.equals("+86")) {
			if (str.length() == 11) {
				this.phoneValid = true;
			} else {
				this.phoneValid = false;
			}
		} else if (nation.equals(context.getResources().getString(R.string.home_hk_852))||nation.equals("+852")){
			if (str.length() == 8) {
				this.phoneValid = true;
			} else {
				this.phoneValid = false;
			}
		} else {
			// For nation codes other than +86 and +852 any length above 4 counts as valid, e.g. 5
			// characters pass and 4 do not.
			if (str.length() > 4) {
				this.phoneValid = true;
			} else {
				this.phoneValid = false;
			}
		}

		if (nation.equals(context.getResources().getString(R.string.home_ch_86))||nation.equals("+86")) {
			// The button is enabled only when the length rule passes and no countdown is running.
			// phoneValid is still updated during a countdown so the handler can use it at the end.
			if (str.length() == 11 && inputEnabled) {
				// 按钮高亮显示
				getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
				getCodeButton
						.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				getCodeButton.setTextColor(Color.parseColor("#888A96"));
				if (AppConfig.isNightSkin) {
					getCodeButton
							.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
				} else {
					getCodeButton
							.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				}
				getCodeButton.setEnabled(false);
			}
		} else if (nation.equals(context.getResources().getString(R.string.home_hk_852))||nation.equals("+852")){
			if (str.length() == 8 && inputEnabled) {
				// 按钮高亮显示
				getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
				getCodeButton
						.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				if (AppConfig.isNightSkin) {
					getCodeButton
							.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
				} else {
					getCodeButton
							.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				}
				getCodeButton.setEnabled(false);
			}
		} else {
			if (str.length() > 4 && inputEnabled) {
				// 按钮高亮显示
				getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
				getCodeButton
						.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				if (AppConfig.isNightSkin) {
					getCodeButton
							.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
				} else {
					getCodeButton
							.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				}
				getCodeButton.setEnabled(false);
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text is skipped, so clearing the field does no formatting, though afterTextChanged
		// still disables the button.
		if (s == null || s.length() == 0) {
			return;
		}
		String nationCode = nationCodeText.getText().toString();
		// The edit position and the current nation code are passed so StringHelper.formatEditext
		// can work on phoneEdit for the selected region.
		StringHelper.formatEditext(s, start, before, phoneEdit,nationCode, context);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with data is handled. A non-empty "nation" extra is shown with a
		// leading plus, and the phone field is cleared whenever data returns, which disables the
		// get-code button through afterTextChanged.
		if (requestCode == 1 && data != null) {
			String nationCode = data.getStringExtra("nation");
			if (!TextUtils.isEmpty(nationCode)) {
				if (nationCodeText != null) {
					nationCodeText.setText("+" + nationCode);
				}
			}
			if (phoneEdit != null) {
				phoneEdit.setText("");
			}
		}
	}

}
