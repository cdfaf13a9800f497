/*
 * Drives a password reset for a phone-registered account. The user types a phone number, which is
 * checked against the selected nation code to unlock the get-code button. That button opens a
 * captcha dialog, and its success callback starts a 60-second resend countdown. The next button
 * then checks the inputs in order and chains two requests: sendMobileCode, and only after it
 * succeeds, setNewPassword, which closes the screen. The state shared between these steps is
 * phoneNumber, the nation-code label and the flags canGetCode and inputValid.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.account.RequestSendMobileCode;
import com.evdevan.comm.service.account.RequestSetNewPassword;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.captcha.CaptchaDialog;

/**
 * The activity is its own click listener, its own text watcher for the phone field and the result
 * listener of the captcha dialog, so all three callback streams update the same fields.
 */
public class FoundPasswordForPhoneActivity extends BasePersonalActivity implements View.OnClickListener, TextWatcher, CaptchaDialog.OnResultsListener {

	public RelativeLayout titleBarLayout;
	public TextView titleText;
	public TextView statusBarView;

	public ImageButton backButton;

	public LinearLayout nationCodeLayout;

	public TextView nationCodeText;

	public EditText phoneInput;
	public EditText codeInput;
	public EditText newPasswordInput;
	public EditText confirmPasswordInput;
	public Button getCodeButton;
	public Button nextButton;

	public RelativeLayout alertLayout;

	public TextView alertText;

	public CaptchaDialog captchaDialog;

	public LoadingDialog loadingDialog;

	/**
	 * Seconds shown on the resend label. Only countdownHandler counts it down, and it goes back to
	 * 60 when it reaches zero or when a new countdown starts.
	 */
	public int secondsLeft = 60;

	public ImageView phoneIcon;

	public String phoneNumber = "";

	public String verifyCode = "";

	public String newPassword = "";

	public String confirmPassword = "";

	/**
	 * Whether the typed phone number currently has the length its nation code requires. The
	 * handler reads it when the countdown ends to decide whether to re-enable the get-code button.
	 */
	public boolean inputValid = false;
	
	/**
	 * False while a resend countdown is running. afterTextChanged enables the button only when
	 * this is true, so typing cannot unlock it early.
	 */
	public boolean canGetCode = true;

	/**
	 * The Handler is created without a Looper, so it binds to the thread that builds the activity.
	 * This lets the background countdown thread post messages that update the button on that
	 * thread.
	 */
	public Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// On the tick after secondsLeft reaches zero, the countdown ends. The label is
				// restored and the button state follows the current phone validity rather than
				// simply turning on.
				if (secondsLeft == 0) {
					canGetCode = true;
					getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
					if (inputValid) {
						getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
						getCodeButton.setEnabled(true);
					} else {
						getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
						getCodeButton.setEnabled(false);
					}
					secondsLeft = 60;
				} else {
					canGetCode = false;
					getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
					getCodeButton.setEnabled(false);
					// Example: the first tick after a countdown starts turns 60 into 59, so the
					// label reads the resend text followed by 59S.
					secondsLeft = secondsLeft - 1;
					getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + secondsLeft + "S");
				}
			}
		}
	};

	/**
	 * The number of ticks the background thread still has to post. onSuccessClick sets it to 61,
	 * which gives 60 decrements plus one final reset tick. onDestroy sets it to 0 to stop the
	 * loop.
	 */
	public int countdown;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_foundpasswordforphone);

		// The dialogs must exist before setListeners, which registers this activity on
		// captchaDialog.
		initDialogs();

		setStatusBarTheme();
		setViews();
		changeViewSkin();
		setListeners();
		init();
	}

	private void changeViewSkin() {
		setStatusBarTheme();
	}

	private void init() {
		// The get-code button starts disabled and stays that way until afterTextChanged sees a
		// phone number of valid length.
		getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		getCodeButton.setEnabled(false);
		if (BaseApplication.isTradeBook()) {
			titleText.setText(context.getResources().getString(R.string.find_the_password));
		}else{
			titleText.setText(context.getResources().getString(R.string.reset_password));
		}
	}

	private void initDialogs() {
		captchaDialog = new CaptchaDialog(context);
		loadingDialog = new LoadingDialog(this);
	}

	private void setViews() {
		titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
		titleText = (TextView) findViewById(R.id.tv_title);

		nationCodeLayout = (LinearLayout) findViewById(R.id.tv_86_layout);
		phoneIcon = (ImageView) findViewById(R.id.phone_icon);

		this.nationCodeText = (TextView) findViewById(R.id.tv_86);
		
		
		// The default nation code depends on the region check. Later phone rules compare against
		// this label text or a string resource.
		if (MarketDataAuthorityControl.isNotInChina()) {
			nationCodeText.setText("+852");
		} else {
			nationCodeText.setText("+86");
		}
		statusBarView = (TextView) findViewById(R.id.tv_status_bar);
		// With a translucent status bar, the placeholder view is given the status bar's height.
		// Otherwise it is removed from the layout.
		if (mTranslucent) {// 透明状态栏
			ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
			lp.height = getStatusBarHeight();
		} else {
			statusBarView.setVisibility(View.GONE);
		}
		backButton = (ImageButton) findViewById(R.id.ib_title_left);
		phoneInput = (EditText) findViewById(R.id.et_ph);
		codeInput = (EditText) findViewById(R.id.et_code);
		newPasswordInput = (EditText) findViewById(R.id.et_newpassword);
		confirmPasswordInput = (EditText) findViewById(R.id.et_newpasswordagain);
		getCodeButton = (Button) findViewById(R.id.bt_getcode);
		nextButton = (Button) findViewById(R.id.bt_next);
		alertLayout = (RelativeLayout) findViewById(R.id.rl_n1);
		alertText = (TextView) findViewById(R.id.tv_alert);
	}

	private void setListeners() {
		captchaDialog.setOnResultsListener(this);
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneInput.addTextChangedListener(this);
		nationCodeLayout.setOnClickListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Formatting is handed to StringHelper together with the current nation code, but only for
		// non-empty text. The spaces it may insert are stripped again wherever the number is read.
		if (s != null && s.length() != 0) {
			String phoneStr = nationCodeText.getText().toString();
			StringHelper.formatEditext(s, start, before, phoneInput, phoneStr, context);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Length rules by nation code: +86 needs exactly 11 digits, +852 needs exactly 8, and any
		// other code needs more than 4. For example, "138 0013 8000" under +86 becomes 11 digits,
		// so it is valid.
		String etPhone = s.toString().replace(" ", "");
		String phoneStr = nationCodeText.getText().toString();
		// 检测国家区域信息规则
		if (phoneStr.equals(context.getResources().getString(R.string.home_ch_86)) || phoneStr.equals("+86")) {
			if (etPhone.length() == 11) {
				inputValid = true;
			} else {
				inputValid = false;
			}
		} else if (phoneStr.equals(context.getResources().getString(R.string.home_hk_852)) || phoneStr.equals("+852")) {
			if (etPhone.length() == 8) {
				inputValid = true;
			} else {
				inputValid = false;
			}
		} else {
			if (etPhone.length() > 4) {
				inputValid = true;
			} else {
				inputValid = false;
			}
		}

		// The button uses the same length rules as above, and also requires that no countdown is
		// running.
		if (phoneStr.equals(context.getResources().getString(R.string.home_ch_86)) || phoneStr.equals("+86")) {
			if (etPhone.length() == 11 && canGetCode) {
				getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				getCodeButton.setEnabled(false);
			}
		} else if (phoneStr.equals(context.getResources().getString(R.string.home_hk_852)) || phoneStr.equals("+852")) {
			if (etPhone.length() == 8 && canGetCode) {
				getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				getCodeButton.setEnabled(false);
			}
		} else {
			if (etPhone.length() > 4 && canGetCode) {
				getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			} else {
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				getCodeButton.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_title_left) {
			finish();
		} else if (id == R.id.bt_getcode) {
			// phoneNumber must be set before isPhoneNumberValid runs, because that method reads
			// the field rather than taking the number as a parameter.
			phoneNumber = phoneInput.getText().toString().replace(" ", "");
			String nationCode = nationCodeText.getText().toString();
			if (isPhoneNumberValid(nationCode)) {
				captchaDialog.show(phoneNumber, nationCode);
			} else {
				JToast.toast(this, context.getResources().getString(R.string.phone_number_wrong));
			}
		} else if (id == R.id.bt_next) {
			// Checks run in a fixed order, and only the first failure is shown: empty phone,
			// invalid number, empty code, password length outside 6 to 15, then a mismatch.
			// INVISIBLE hides the alert but keeps its space in the layout.
			verifyCode = codeInput.getText().toString().trim();
			newPassword = newPasswordInput.getText().toString().trim();
			confirmPassword = confirmPasswordInput.getText().toString().trim();
			if (phoneInput.getText().toString().trim().equals("")) {
				alertLayout.setVisibility(View.VISIBLE);
				alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
			} else {
				alertLayout.setVisibility(View.INVISIBLE);
				phoneNumber = phoneInput.getText().toString().replace(" ", "");
				if (isPhoneNumberValid(nationCodeText.getText().toString())) {
					alertLayout.setVisibility(View.INVISIBLE);
					if (verifyCode.equals("")) {
						alertLayout.setVisibility(View.VISIBLE);
						alertText.setText(context.getResources().getString(R.string.entry_varification_code));
					} else {
						alertLayout.setVisibility(View.INVISIBLE);
						// Length is measured after trimming. For example, "  abc12  " counts as 5
						// characters and is rejected.
						if (newPassword.length() >= 6 && newPassword.length() <= 15) {
							alertLayout.setVisibility(View.INVISIBLE);
							if (!newPassword.equals(confirmPassword)) {
								alertLayout.setVisibility(View.VISIBLE);
								alertText.setText(context.getResources().getString(R.string.both_of_the_password_different));
							} else {
								alertLayout.setVisibility(View.INVISIBLE);
								// Passing every check starts the request chain, which leads to
								// submitNewPassword only on success.
								sendVerifyCode();
							}
						} else {
							alertLayout.setVisibility(View.VISIBLE);
							alertText.setText(context.getString(R.string.entry_615_account_password));
						}
					}
				} else {
					alertLayout.setVisibility(View.VISIBLE);
					alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
				}
			}
		} else if (id == R.id.tv_86_layout) {
			// 跳转到国籍选择界面
			NationCodeListActivity.start(this);
		}
	}

	/**
	 * Uses StringHelper's Chinese or Hong Kong number check for those two codes, and a plain
	 * numeric check for any other code. It reads the phoneNumber field, so callers must refresh
	 * that field first.
	 */
	private boolean isPhoneNumberValid(String nationCode) {
		boolean validCheck = false;
		if (nationCode.equals(context.getResources().getString(R.string.home_ch_86)) || nationCode.equals("+86")) {
			validCheck = StringHelper.isRightCNNum(phoneNumber);
		} else if (nationCode.equals(context.getResources().getString(R.string.home_hk_852)) || nationCode.equals("+852")) {
			validCheck = StringHelper.isRightHKNum(phoneNumber);
		} else {
			validCheck = StringHelper.isNumber(phoneNumber);
		}
		return validCheck;
	}

	@Override
	public void onSuccessClick(int key, String phoneNumber, boolean success) {
		// The loading dialog is dismissed on both paths. On failure, the second argument is shown
		// as the toast text; it shadows the phoneNumber field, which stays unchanged.
		if (success) {
			loadingDialog.dismiss();
			captchaDialog.dismiss();
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
			getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
			getCodeButton.setEnabled(false);
			canGetCode = false;
			countdown = 61;
			secondsLeft = 60;
			// Each pass sleeps one second and then posts one tick. Trace: countdown 61 gives 61
			// ticks, where ticks 1 to 60 take secondsLeft from 60 down to 0 and tick 61 resets it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					do {
						try {
							Thread.sleep(1000);
						} catch (Exception e) {
						}
						// Checked after the sleep so that onDestroy setting countdown to 0 stops
						// the loop before another tick is posted.
						if (countdown <= 0)
							break;
						countdownHandler.sendEmptyMessage(0);
						countdown--;
					} while (countdown > 0);
				}
			}).start();
			JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
		} else {
			loadingDialog.dismiss();
			JToast.toast(this, phoneNumber);
		}
	}

	public final void submitNewPassword() {
		// 提交重置密码
		final RequestSetNewPassword request = (RequestSetNewPassword) putSession(new RequestSetNewPassword());
		// confirmPassword is sent here. The onClick check already guaranteed it equals
		// newPassword.
		request.m_newPassword = confirmPassword;

		// The chained assignment fills request.nationCode and a local copy with the label text
		// minus "+", so "+852" is sent as "852".
		String nationCode = request.nationCode = nationCodeText.getText().toString().replace("+", "");
		request.m_phoneNumber = phoneNumber;

		loadingDialog.show();

		// On success, the user is told and the activity finishes. On failure, the server message
		// in response.m_msg is shown and the screen stays open for another try.
		mPersonalLogic.setNewPassword(request, nationCode, new SuccessCallBack() {
			@Override
			public void success(Response response) {
				loadingDialog.dismiss();
				JToast.toast(FoundPasswordForPhoneActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SET_SUCCESS);
				finish();
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
				loadingDialog.dismiss();
				JToast.toast(FoundPasswordForPhoneActivity.this, response.m_msg);
			}
		});
	}

	private void sendVerifyCode() {
		// Sends the phone number, the typed code and the nation code without its "+" prefix. The
		// new password is submitted only from this request's success callback.
		RequestSendMobileCode request = (RequestSendMobileCode) putSession(new RequestSendMobileCode());
		request.m_mobile = phoneNumber;
		request.m_vcode = verifyCode;
		request.m_action2 = "false";
		request.nationCode = nationCodeText.getText().toString().replace("+", "");
		loadingDialog.show();
		mPersonalLogic.sendMobileCode(request, new SuccessCallBack() {
			@Override
			public void success(Response response) {
				loadingDialog.dismiss();
				submitNewPassword();
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
				loadingDialog.dismiss();
				JToast.toast(FoundPasswordForPhoneActivity.this, response.m_msg);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1 is handled. A non-empty "nation" extra becomes the displayed code
		// with a "+" prefix.
		if (requestCode == 1) {
			if (data != null) {
				String nation = data.getStringExtra("nation");
				if (!TextUtils.isEmpty(nation)) {
					if (this.nationCodeText != null) {
						this.nationCodeText.setText("+" + nation);
					}
				}

				// Clearing the phone field fires afterTextChanged with empty text. Under the new
				// nation code's rules that fails every length check, so the get-code button is
				// disabled.
				if (this.phoneInput != null) {
					this.phoneInput.setText("");
				}
			}
		}
	}

	@Override
	public void onStop() {
		// Leaving the screen hides the spinner and cancels outstanding requests of the personal
		// logic, so a chain in flight may not reach submitNewPassword.
		loadingDialog.dismiss();
		mPersonalLogic.cancelRequests();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Setting countdown to 0 ends the background loop on its next check. Removing all pending
		// messages stops ticks already queued from touching the button after destruction.
		countdown = 0;
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
