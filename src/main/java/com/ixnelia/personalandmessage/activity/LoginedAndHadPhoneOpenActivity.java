/*
 * Lets a logged-in user confirm a phone number by captcha and SMS code, then renews and applies
 * for a level-2 market data service. A valid number enables the get-code button, which opens the
 * captcha dialog. A successful captcha starts a 60-second resend countdown; a worker thread posts
 * ticks to countdownHandler, which updates the button on the UI thread. "Next" checks the code
 * with the server; on success queryPermission runs, then applyForLevel2, which reconnects the
 * quote socket and closes the screen. The codeEnabled flag is shared by the countdown, the text
 * watcher and init, and it decides whether the get-code button may be enabled.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.evdevan.comm.base.ComplianceActivity;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.captcha.CaptchaDialog;
import com.velverio.market.service.stockSocket.StockSocketManager;

import unnamed.AccountManager;
import unnamed.MarketTabConfig;

public class LoginedAndHadPhoneOpenActivity extends MarketBaseActivity implements View.OnClickListener, TextWatcher,CaptchaDialog.OnResultsListener{

	// 返回按钮
	private ImageButton backButton;
	// 手机号输入框
	private EditText phoneEdit;
	// 验证码输入框
	private EditText codeEdit;
	private TextView alertText;
	// 获取验证码
	private Button getCodeButton;
	//下一步
	private Button nextButton;
	private TextView leftTitle;
	private LinearLayout rootView;
	private TextView mzsmText;
	private TextView yszcText;
	private int fromType;
	private RelativeLayout phoneLayout;
	private RelativeLayout yzmLayout;
	private RelativeLayout level2LinkLayout;
	private TextView buyHkText;

	/**
	 * Seconds still shown on the resend button; the handler counts it down from 60 and puts it
	 * back to 60 when it hits zero.
	 */
	private int resendSeconds = 60;
	private boolean phoneValid = false;
	/**
	 * False while a resend countdown is running; every place that could enable the get-code button
	 * checks it first.
	 */
	private boolean codeEnabled = true;
	// 倒计时线程剩余的发送次数
	private int countdownRemaining;
	// 倒计时线程
	private Thread countdownThread;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the activity, so ticks
	 * sent from countdownThread change the views on the UI thread.
	 */
	private Handler countdownHandler =new Handler(){ 
		public void handleMessage(Message msg){ 
			switch(msg.what){
				case 0: 
					// Trace: the countdown sends 61 ticks. Ticks 1 to 60 take resendSeconds from
					// 60 down to 0 and show 59S through 0S. Tick 61 finds 0, enables the button
					// again and resets the count to 60.
					if(resendSeconds == 0){
						codeEnabled = true;
						getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
						getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
						getCodeButton.setEnabled(true);
						getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
						resendSeconds = 60;
						
					}
					else{
						codeEnabled = false;
						resetGetCodeButton();
						getCodeButton.setEnabled(false);
						resendSeconds--;
						getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU+resendSeconds+"S");
					}
				default:break;
			} 
		} 
	};
	
	private RelativeLayout titleBarLayout;
	private LinearLayout nationCodeLayout;
	
	private TextView statusBarText,nationCodeText;
	private TextView titleText,applyUsMarketTitle;
	private ImageView phoneIcon;

	/***
	 * 重置获取验证码按钮
	 */
	private void resetGetCodeButton(){
		if (BaseConfig.IS_NIGHT_SKIN) {
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
		}else{
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		}
	}

	private String phoneNumber;
	private String verifyCode;
	private LoadingDialog loadingDialog;
	private CaptchaDialog captchaDialog ;
	
	/**
	 * The order matters: initComponents reads fromType and builds captchaDialog before setViews
	 * and setListeners use them. init runs after the text watcher is added, so filling in the
	 * saved phone number goes through onTextChanged and afterTextChanged before init sets the
	 * button state itself.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_logined_openpermission_phone);
		initComponents();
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
	 * 设置切换皮肤
	 */
	private void changeViewSkin(){

		// Only the night skin restyles the layouts, inputs and buttons; the day skin changes just
		// the get-code background and keeps the layout's own styling.
		if (BaseConfig.IS_NIGHT_SKIN) {

			//夜间模式
			Drawable rightdDrawable = ContextCompat.getDrawable(this, R.drawable.base_edit_right_delete_dark);
			rightdDrawable.setBounds(0, 0, rightdDrawable.getMinimumWidth(), rightdDrawable.getMinimumHeight());// 非常重要的一行，及时在此处没设置，在界面中依然显示不出图片
			phoneEdit.setCompoundDrawables(null, null, rightdDrawable, null); // 设置图标
			//获取验证码
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);

			rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
			titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
			leftTitle.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
			//back键
			backButton.setImageResource(R.drawable.base_black_back_selector);


			nationCodeText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
			nationCodeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
			phoneLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
			yzmLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));

			phoneEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
			phoneEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
			phoneEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));

			codeEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
			codeEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
			codeEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));

			nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
		}else{
			//获取验证码
			getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		}
	}

	/**
	 * 初始化成员变量
	 */
	private void initComponents(){
		captchaDialog = new CaptchaDialog(context);
		loadingDialog = new LoadingDialog(this);
		// Defaults to 0 when the extra is absent; setViews treats 2 as the US title and any other
		// value as the other title.
		fromType = getIntent().getIntExtra("fromType", 0);
	}
	
	/**
	 * 设置界面元素
	 */
	private void setViews(){


		statusBarText = (TextView)findViewById(R.id.tv_status_bar);
		titleText = (TextView)findViewById(R.id.tv_title);
		titleBarLayout = (RelativeLayout)findViewById(R.id.rl_title_bar);
		nationCodeLayout = (LinearLayout)findViewById(R.id.tv_86_layout);
		phoneIcon = (ImageView)findViewById(R.id.phone_icon);
		nationCodeText = (TextView)findViewById(R.id.tv_86);

		leftTitle = (TextView)this.findViewById(R.id.tvLeftTitle);
		
		phoneLayout = (RelativeLayout)this.findViewById(R.id.rlPhone);
		yzmLayout = (RelativeLayout)this.findViewById(R.id.rlYzm);
		level2LinkLayout = (RelativeLayout)this.findViewById(R.id.leve2_link);
		buyHkText = (TextView)this.findViewById(R.id.buy_hk);
		backButton = (ImageButton)findViewById(R.id.ib_back);
		phoneEdit = (EditText)findViewById(R.id.et_ph);
		codeEdit = (EditText)findViewById(R.id.et_code);
		nextButton = (Button)findViewById(R.id.bt_next);
		getCodeButton = (Button)findViewById(R.id.bt_getcode);
		alertText = (TextView)findViewById(R.id.tv_alert);
		applyUsMarketTitle=(TextView)findViewById(R.id.apply_us_market_title);
		rootView = (LinearLayout)findViewById(R.id.llRootView);

		// Relies on fromType already being read in initComponents.
		if (fromType==2){
			applyUsMarketTitle.setText(getString(R.string.us_get_hkf_title));
		}else {
			applyUsMarketTitle.setText(getString(R.string.hk_leve2_from_cn));
		}
		mzsmText = (TextView)findViewById(R.id.tvMZSM);
		yszcText = (TextView)findViewById(R.id.tvYSZC);
		
		mzsmText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ComplianceActivity.intentMe(LoginedAndHadPhoneOpenActivity.this, 0);
			}
		});
		yszcText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ComplianceActivity.intentMe(LoginedAndHadPhoneOpenActivity.this, 1);
			}
		});
	}

	/**
	 * 设置监听
	 */
	private void setListeners(){
		captchaDialog.setOnResultsListener(this);
		
		backButton.setOnClickListener(this);//返回
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(this);

		buyHkText.setOnClickListener(this);

		nationCodeLayout.setOnClickListener(this);
		phoneEdit.addTextChangedListener(this);
		// Clears the phone field when a finger lifts over the right-hand compound drawable.
		// Example: width 600, right padding 20 and an icon 40 wide clear on any x above 540.
		// Returning false lets the EditText still handle the touch, so focus and cursor placement
		// work as usual.
		phoneEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Drawable rightDrawable = phoneEdit.getCompoundDrawables()[2];
				if (rightDrawable == null)
					return false;
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				// The drawable is only set in the night skin, so in the day skin the null check
				// above ends the listener before this test.
				if (event.getX() > phoneEdit.getWidth() - phoneEdit.getPaddingRight() - rightDrawable.getIntrinsicWidth()) {
					// Cross is pressed
					phoneEdit.setText("");
				}
				return false;
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_back) {
			// 返回
			this.finish();
		} else if (id == R.id.bt_getcode) {
			// 获取验证码
			phoneNumber = phoneEdit.getText().toString().replace(" ", "");
			String nactionCode = nationCodeText.getText().toString();
			if (isValidPhone(nactionCode)) {//判断地区合法
				alertText.setVisibility(View.GONE);
				// The captcha result comes back asynchronously through onSuccessClick, which
				// starts the countdown.
				captchaDialog.show(phoneNumber,nactionCode);
			} else {
				JToast.toast(this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_GE_SHI_BZQ );
			}
		} else if (id == R.id.bt_next) {
			// 下一步
			verifyCode = codeEdit.getText().toString();
			// An empty field gets its own message before the format check, which would otherwise
			// show the general input-error toast.
			if(phoneEdit.getText().toString().trim().equals("")){
				JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
				return;
			}
			phoneNumber = phoneEdit.getText().toString().replace(" ", "");
			String nationCode = nationCodeText.getText().toString();
			if (isValidPhone(nationCode)) {
				verifyCode(verifyCode);
			} else {
				JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
			}
		} else if (id == R.id.buy_hk) {
			// Anonymous users are sent to log in; any other state, including the US_UNLOGIN
			// default, goes straight to the level-2 route.
			int state = JYB_User.getInstance(context).getInt("loginstate",
					JYB_AccountBase.US_UNLOGIN);
			if(state == JYB_AccountBase.US_ANONYMOUS){
				startActivity(new Intent(context,LoginActivity.class));
			}else{
				BaseRouteConfig.startLevel2Activity();

			}
		} else if (id == R.id.tv_86_layout) {
			// 选择国籍
			if(!titleText.getText().equals(context.getResources().getString(R.string.phone_apply))){
				NationCodeListActivity.start(LoginedAndHadPhoneOpenActivity.this);
			}
		}
	}

	/**
	 * 判断手机号是否合法（判断国籍和是否有数字）
	 */
	private boolean isValidPhone(String nactionCode){

		// Uses the phoneNumber field, not an argument. Both the localized label and the literal
		// "+86" or "+852" are accepted; any other region only has to be numeric.
		if(nactionCode.equals(context.getResources().getString(R.string.home_ch_86)) || nactionCode.equals("+86")){
			return StringHelper.isRightCNNum(phoneNumber);
		}else if(nactionCode.equals(context.getResources().getString(R.string.home_hk_852)) || nactionCode.equals("+852")){
			return StringHelper.isRightHKNum(phoneNumber);
		}else{
			return StringHelper.isNumber(phoneNumber);
		}
	}
	
	@Override
	public boolean isImmersionBarEnabled() {
		return true;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Length rules after removing spaces: +86 needs exactly 11 digits, +852 exactly 8, and any
		// other code more than 4. Example: "138 0013 8000" becomes 11 digits and passes for +86.
		String ph = s.toString().replace(" ", "");
		String nactionCode = nationCodeText.getText().toString();

		// During a countdown the number is always treated as not ready, so typing cannot switch
		// the button back on early.
		if(codeEnabled){

			if(!nactionCode.equals(context.getResources().getString(R.string.home_ch_86)) && !nactionCode.equals("+86")){

				if(!nactionCode.equals(context.getResources().getString(R.string.home_hk_852)) && !nactionCode.equals("+852")){
					if (ph.length()>4) {
						phoneValid = true;
					}else{
						phoneValid = false;
					}
				}else{

					if (ph.length()==8) {
						phoneValid = true;
					}else{
						phoneValid = false;
					}
				}
			}else {
				if (ph.length()==11) {
					phoneValid = true;
				}else{
					phoneValid = false;
				}
			}

		}else{
			phoneValid = false;
		}
		// Runs the same region length rules again to set the button's look and enabled state. Only
		// the +86 branch also greys the text color when disabled.
		if(!nactionCode.equals(context.getResources().getString(R.string.home_ch_86)) && !nactionCode.equals("+86")){

			if(!nactionCode.equals(context.getResources().getString(R.string.home_hk_852)) && !nactionCode.equals("+852")){
				if (ph.length()>4 && codeEnabled) {
					getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
					getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
					getCodeButton.setEnabled(true);
				}else{
					if (MarketTabConfig.isNightSkin) {
						getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
					}else{
						getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
					}
					getCodeButton.setEnabled(false);
				}
			}else{

				if (ph.length()==8 && codeEnabled) {
					getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
					getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
					getCodeButton.setEnabled(true);
				}else{
					if (MarketTabConfig.isNightSkin) {
						getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
					}else{
						getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
					}
					getCodeButton.setEnabled(false);
				}
			}
		}else {
			if (ph.length()==11 && codeEnabled) {
				getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
				getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
				getCodeButton.setEnabled(true);
			}else{
				getCodeButton.setTextColor(Color.parseColor("#888A96"));
				if (MarketTabConfig.isNightSkin) {
					getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
				}else{
					getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
				}
				getCodeButton.setEnabled(false);
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	/**
	 * 根据不同国家获取区号
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with data is handled. A non-empty "nation" extra becomes the prefix
		// with a "+" in front. The phone field is cleared either way, so the watcher checks the
		// button again under the new region.
		if (requestCode == 1 && data != null) {
	        String nationCode_result = data.getStringExtra("nation");
	        if (!TextUtils.isEmpty(nationCode_result) && nationCodeText!=null) {	        	
	        	nationCodeText.setText("+"+nationCode_result);
			}
	        if (phoneEdit!=null) {//clear
	        	phoneEdit.setText("");
			}
	    }
	}
	/**
	 * activity 创建工作
	 */
	private void init() {//in onCreate func
		// Loads the saved "u_phone" value, or an empty string. Because setText goes through the
		// watcher, the button state is set twice; this block has the last word.
		phoneEdit.setText(JYB_User.getInstance(this).getString("u_phone", ""));
		getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
		String ph = phoneEdit.getText().toString().replace(" ", "");
		if(codeEnabled){
			// Only the 11-digit length is checked here, whatever nation code is shown.
			if (ph.length() == 11) {
				phoneValid = true;
			} else {
				phoneValid = false;
			}
		}
		if (ph.length() == 11 && codeEnabled) {
			getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
			getCodeButton.setEnabled(true);
		} else {
			if (BaseConfig.IS_NIGHT_SKIN) {
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
			}else{
				getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
			}

			getCodeButton.setEnabled(false);
		}
	}

	/**
	 * 格式化输入的手机号
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text skips formatting; afterTextChanged still runs and disables the button.
		if (s == null || s.length() == 0) {
			return;//没有字符没有处理
		}
		String nactionCode = nationCodeText.getText().toString();
		// Formatting depends on the region, so the current nation code is passed along with the
		// edit position.
		StringHelper.formatEditext(s, start, before, phoneEdit,nactionCode ,context );
	}
	/***************************************************
	 *  验证输入的验证码是否正确
	 * @param strcode 验证码
	 ***************************************************/
	private void verifyCode(String strcode) {
		// putSession fills in the session fields before the request is sent. nationCode drops the
		// "+", so "+852" is sent as "852".
		RequestVerifyMobileNumber request =  (RequestVerifyMobileNumber) putSession(new RequestVerifyMobileNumber());
		request.m_mobileNumber = phoneNumber;
		request.m_verifyCode = verifyCode;
		request.m_action = "checkCode";
		request.m_isVerify = false;
		request.nationCode = nationCodeText.getText().toString().replace("+", "");

		loadingDialog.show();
		AccountManager.initWithContext(this).verifyMobileNumber(request,new SuccessCallBack() {
					@Override
					public void success(Response response) {
						// The permission request starts before the loading dialog closes; later
						// steps show and close it again as needed.
						queryPermission();
						loadingDialog.dismiss();
					}
				}, new FailedCallBack() {
					@Override
					public void failed(Response response) {
						loadingDialog.dismiss();
						JToast.toast(LoginedAndHadPhoneOpenActivity.this, response.m_msg);
					}
				});
	}
	
	/******************************************************************************
	 * 申请港股权限
	 *****************************************************************************/
	private void queryPermission() {
		// A result of -4 stores the denied flag and offers the level-2 route in a confirm dialog.
		// Any other failure only closes the loader.
		AccountManager.initWithContext(this).renewLevel2Service(context, new SuccessCallBack() {
			@Override
			public void success(Response response) {
				loadingDialog.dismiss();
				applyForLevel2();
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
 				loadingDialog.dismiss();
 				if(response.m_result == -4){
 					savePermissionDenied();
 					DialogUtils.showTwoSelectDialog(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).GOU_MAI_TI_SHI, new DialogUtils.OnConfirmDialogListener() {
 						@Override
 						public void confirm() {
 							BaseRouteConfig.startLevel2Activity();
 						}
 					});
 				}
			}
		});
	}

	/**
	 * 记录当前用户无港股权限
	 */
	private void savePermissionDenied() {
		// The key is per user, built from the prefix plus mUid, so another account's flag is not
		// overwritten.
		JPreferences.getInstance(context).setInt("UserHKPermission" + mUid, -4);
	}

	private void applyForLevel2() {
		RequestUserServicePkgs requestUserServicePkgs = (RequestUserServicePkgs) putSession(new RequestUserServicePkgs());
		loadingDialog.show();
		// Success and failure both reconnect the quote socket and close the screen; only success
		// shows a toast. success(Response) casts to ResponseUserServicePkgs and passes the result
		// to handleSuccess.
		AccountManager.initWithContext(this).requestUserServicePkgs(requestUserServicePkgs, new ReqCallBack() {
			public void handleSuccess(ResponseUserServicePkgs responseBody) {
				loadingDialog.dismiss();
				
				JToast.toast(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).APPLY_SUCCESS);
				
				connectStockSocket();
				LoginedAndHadPhoneOpenActivity.this.finish();
			}
			@Override
			public void fail(Response response) {
				loadingDialog.dismiss();
				
				connectStockSocket();
				LoginedAndHadPhoneOpenActivity.this.finish();
			}
			@Override
			public void success(Response response) {
				handleSuccess((ResponseUserServicePkgs) response);
			}
		});
	}
	
	// 重新连接行情 socket 并刷新服务器地址
	private void connectStockSocket() {
		// The socket is closed before connect, so the new session uses the user's updated service.
		// The listener ignores the connection result.
		StockSocketManager.getInstance(null).closeSocket();
		StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
			@Override
			public void onSocketConnectListener(boolean isConnected) {
			}
		});
		// Picks server addresses again from the real-time or delayed list kept by ServerManager.
		ConfigLogic.getInstance(context).screenAddress(ServerManager.getRdsRealOrDelayList(context),true);
	}

	@Override
	public void onSuccessClick(int code, String des,boolean isSuccess) {
		
		loadingDialog.dismiss();
		// codeEnabled is set false here, which keeps afterTextChanged from re-enabling the button
		// mid-countdown.
		if(isSuccess){	//没有封控
			// On success the dialog closes and the button is locked before the thread starts, so
			// the first tick already finds the button disabled.
			captchaDialog.dismiss();
			codeEnabled = false;
			resetGetCodeButton();
			getCodeButton.setEnabled(false);
			// One tick more than resendSeconds: the extra tick is the one that makes the handler
			// enable the button again and reset the count.
			countdownRemaining = 60 + 1;
			resendSeconds = 60;

			// Each loop sleeps one second, sends a tick, then lowers countdownRemaining, for 61
			// ticks in about 61 seconds.
			countdownThread = new Thread(new Runnable() {
				@Override
				public void run() {
					// 设置sleep时间，控制流程时间
					do {
						try {
							// An interrupt ends the countdown thread.
							Thread.sleep(1000);
						} catch (Exception e) {
							// An interrupt from onDestroy lands here and ends the thread without
							// sending more ticks.
							return;
						}
						countdownHandler.sendEmptyMessage(0);
						countdownRemaining--;

					} while (countdownRemaining > 0);
				}
			});
			countdownThread.start();
			JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
		}else{	//封控了			
			captchaDialog.dismiss();
			// A result code of -491 shows the inline alert text under the form. Any other failure
			// shows the returned description as a toast.
			if(code == -491){
				alertText.setVisibility(View.VISIBLE);
			}else{
				JToast.toast(this, des);
			}
			
		}
		
	}

	@Override
	public void onStop() {
		super.onStop();
		// Called on every stop, not only when the screen finishes, so the task is cancelled when
		// the screen goes to the background too.
		AccountManager.initWithContext(this).cancelAnonymousLoginTask();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Interrupting breaks the sleep so the thread exits. Removing queued messages stops ticks
		// already posted from touching views after destroy.
		if (countdownThread != null) {
			countdownThread.interrupt();
		}
		countdownHandler.removeCallbacksAndMessages(null);
	}
}
