/*
 * Shows the account security screen, with rows for phone, email, several social platform bindings,
 * cpw and cac, each reflecting values stored in mUserContext. onCreate looks up the views, applies
 * the day or night skin and wires one click handler. After that, every onResume calls
 * refreshBindState to reload the masked phone and email text and mark bound platforms. Taps either
 * open another activity or start a platform bind, whose shared callback drives the loading dialog
 * and refreshes the rows on success. A call-permission flow dials customer service from the
 * dialog's right button, and logout or login-again events close the screen.
 */
package com.ixnelia.personalandmessage.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.BaseDialogUtil;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.event.LoginAgainEvent;
import com.ixnelia.personalandmessage.PersonalPageStarter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.BindAuthCallback;
import unnamed.SharePlatform;
import unnamed.StockWatchListHelper;

/**
 * 账户安全
 */

public class AccountSafeActivity extends BasePersonalActivity implements View.OnClickListener, BaseDialogUtil.BaseDialogInterface {
    /**
     * Every view field is assigned once in setViews; changeViewSkin, setListeners and
     * refreshBindState all read these fields, so setViews has to run before any of them.
     */
    public RelativeLayout cpwLayout;
    public RelativeLayout cacLayout;
    public RelativeLayout phoneLayout;
    public RelativeLayout weixinLayout;
    public RelativeLayout qqLayout;
    public RelativeLayout facebookLayout;
    public RelativeLayout weiboLayout;
    public RelativeLayout emailLayout;
    public TextView phoneValue;
    public TextView weixinValue;
    public TextView qqValue;
    public TextView facebookValue;
    public TextView weiboValue;
    public TextView emailValue;
    public TextView emailContentView;
    /**
     * icon2 to icon5 are hidden by refreshBindState when their platform is bound; icon1 is only
     * looked up and never changed here.
     */
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public ImageView icon5;
    public TextView cpwText;
    public TextView cacText;
    public TextView cacValue;
    /**
     * One callback is shared by all four platform rows in onClick. It is built in setListeners, so
     * it is null until onCreate has finished.
     */
    public BindAuthCallback bindListener;
    public View firstDivider;
    public View secondDivider;
    public View thirdDivider;
    public View fourthDivider;
    public View fifthDivider;
    public View sixthDivider;
    public View seventhDivider;
    /**
     * Shown when a bind starts, and dismissed on bind error, bind completion and onStop.
     */
    public LoadingDialog loadingDialog;

    public View tenthDivider;
    public View eleventhDivider;
    public View twelfthDivider;
    /**
     * Not a divider, yet changeViewSkin gives it the divider colour.
     */
    public RelativeLayout dsfLayout;
    public TextView textPhone;
    public TextView textWeixin;
    public TextView textQq;
    public TextView textFacebook;
    public TextView textWeibo;
    public RelativeLayout contentLayout;
    public TextView statusBarView;
    public ImageButton titleLeftButton;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        LogUtils.d("退出登录通知");
        AccountSafeActivity.this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginAgainEvent event) {
        AccountSafeActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the loading dialog exists before any bind callback can use it, and
        // setViews fills the fields before changeViewSkin and setListeners read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);

        initLoadingDialog();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Static accessor used by the anonymous bind callback and by onStop. It returns the field as
     * is, so it would be null only if called before initLoadingDialog.
     */
    public static LoadingDialog getLoadingDialog(AccountSafeActivity activity) {
        return activity.loadingDialog;
    }

    private void setViews() {
        firstDivider = findViewById(R.id.divider1);
        secondDivider = findViewById(R.id.divider2);
        thirdDivider = findViewById(R.id.divider3);
        fourthDivider = findViewById(R.id.divider4);
        fifthDivider = findViewById(R.id.divider5);
        sixthDivider = findViewById(R.id.divider6);
        seventhDivider = findViewById(R.id.divider7);

        tenthDivider = findViewById(R.id.divider10);
        eleventhDivider = findViewById(R.id.divider11);
        twelfthDivider = findViewById(R.id.divider12);
        dsfLayout = (RelativeLayout) findViewById(R.id.rlDsf);
        textPhone = (TextView) findViewById(R.id.text_phone);
        textWeixin = (TextView) findViewById(R.id.text_weixin);
        textQq = (TextView) findViewById(R.id.text_qq);
        textFacebook = (TextView) findViewById(R.id.text_facebook);
        textWeibo = (TextView) findViewById(R.id.text_weibo);

        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // With mTranslucent set, the placeholder bar takes the status bar's height so the content
        // starts below it; otherwise the bar is removed from layout with GONE.
        if (mTranslucent) {
            // 设置一个状态栏一样高的矩形条
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_sj);
        weixinLayout = (RelativeLayout) findViewById(R.id.rl_wx);
        qqLayout = (RelativeLayout) findViewById(R.id.rl_qq);
        facebookLayout = (RelativeLayout) findViewById(R.id.rl_facebook);
        weiboLayout = (RelativeLayout) findViewById(R.id.rl_wb);
        emailLayout = (RelativeLayout) findViewById(R.id.rl_email);
        phoneValue = (TextView) findViewById(R.id.tv_phone);
        weixinValue = (TextView) findViewById(R.id.tv_wx);
        qqValue = (TextView) findViewById(R.id.tv_qq);
        facebookValue = (TextView) findViewById(R.id.tv_fb);
        weiboValue = (TextView) findViewById(R.id.tv_wb);
        emailValue = (TextView) findViewById(R.id.tv_email);
        emailContentView = (TextView) findViewById(R.id.tv_content_email);
        icon1 = (ImageView) findViewById(R.id.iv_1);
        icon2 = (ImageView) findViewById(R.id.iv_2);
        icon3 = (ImageView) findViewById(R.id.iv_3);
        icon4 = (ImageView) findViewById(R.id.iv_4);
        icon5 = (ImageView) findViewById(R.id.iv_5);
        cpwLayout = (RelativeLayout) findViewById(R.id.rl_cpw);
        cacLayout = (RelativeLayout) findViewById(R.id.rl_cac);
        cpwText = (TextView) findViewById(R.id.text_cpw);
        cacText = (TextView) findViewById(R.id.text_cac);
        cacValue = (TextView) findViewById(R.id.tv_cac);

        // Under this config flag the qq row and fourthDivider are hidden. changeViewSkin and
        // refreshBindState still update the hidden views, which has no visible effect.
        if (BaseConfig.isIxneLia8()) {
            qqLayout.setVisibility(View.GONE);
            fourthDivider.setVisibility(View.GONE);
        }
    }

    private void changeViewSkin() {
        // Reads BaseConfig.IS_NIGHT_SKIN once, from onCreate; onResume does not reapply the skin.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(phoneLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(weixinLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(qqLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(facebookLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(weiboLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(emailLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(cpwLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(cacLayout, BaseConfig.IS_NIGHT_SKIN);

        // Every divider field assigned in setViews gets the divider colour, and dsfLayout gets it
        // as well.
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(firstDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(secondDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(thirdDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(fourthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(fifthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(sixthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(twelfthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(seventhDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(eleventhDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(tenthDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(dsfLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(weixinValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(emailValue, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(qqValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(facebookValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(weiboValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(textPhone, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(textWeixin, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(textQq, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(textFacebook, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(textWeibo, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(phoneValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(emailContentView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(cpwText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(cacText, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(cacValue, BaseConfig.IS_NIGHT_SKIN);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are reloaded on each resume, so values written to mUserContext while another screen
        // was on top show up when the user returns.
        refreshBindState();
    }

    private void refreshBindState() {
        // A stored phone is shown masked; an empty one leaves the layout's default text in place.
        String phone = mUserContext.getString("u_phone", "");
        if (!phone.equals("")) {
            phoneValue.setText(maskPhone(phone));
        }
        // A non-empty bound uid counts as bound: the stored nickname is shown, the row stops
        // taking taps and its icon is hidden. This method only ever disables rows and never
        // re-enables them.
        String wx = mUserContext.getString("u_wx_bind_uid", "");
        if (!wx.equals("")) {
            weixinValue.setText(mUserContext.getString("u_wx_bind_unn", ""));
            weixinLayout.setEnabled(false);
            icon2.setVisibility(View.INVISIBLE);
        }

        // Same rule for the qq keys, using icon3.
        if (!mUserContext.getString("u_qq_bind_uid", "").equals("")) {
            qqValue.setText(mUserContext.getString("u_qq_bind_unn", ""));
            qqLayout.setEnabled(false);
            icon3.setVisibility(View.INVISIBLE);
        }

        // Same rule for the fb keys, using icon4.
        if (!mUserContext.getString("u_fb_bind_uid", "").equals("")) {
            facebookValue.setText(mUserContext.getString("u_fb_bind_unn", ""));
            facebookLayout.setEnabled(false);
            icon4.setVisibility(View.INVISIBLE);
        }

        // Same rule for the wb keys, using icon5.
        if (!mUserContext.getString("u_wb_bind_uid", "").equals("")) {
            String u_wb_bind_unn = mUserContext.getString("u_wb_bind_unn", "");
            weiboValue.setText(u_wb_bind_unn);
            weiboLayout.setEnabled(false);
            icon5.setVisibility(View.INVISIBLE);
        }

        // An empty or missing email leaves emailContentView untouched.
        String email = mUserContext.getString("u_email", "");
        if (!TextUtils.isEmpty(email)) {
            if (email.contains("@")) {
                int maskEnd = email.indexOf("@") - 2;
                // nothing is masked when the part before "@" is too short
                String substring = maskEnd > 1 ? email.substring(1, maskEnd) : "";
                LogUtils.d(substring);
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(substring)) {
                    for (int i = 0; i < substring.length(); i++) {
                        stringBuilder.append("*");
                    }

                    // Only the masked span before "@" is swapped, by position.
                    email = email.substring(0, 1) + stringBuilder.toString() + email.substring(maskEnd);
                }
                emailContentView.setText(email);
            } else {
                // Text without "@" is shown unmasked.
                emailContentView.setText(email);
            }
        }

        // The password row and its divider are hidden only for a non-anonymous login whose
        // u_has_pass is 0. A missing loginstate defaults to US_UNLOGIN, which keeps the row
        // visible.
        if (mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
            int u_has_pass = mUserContext.getInt("u_has_pass", 0);
            //用户没有设置过登录密码 隐藏修改密码
            if (u_has_pass == 0) {
                cpwLayout.setVisibility(View.GONE);
                eleventhDivider.setVisibility(View.GONE);
            }
        }

        // Sent on every resume, and again after a successful bind.
        requestServicePkgs();
    }

    /**
     * Masks four middle characters by fixed position, depending on length. For 11 characters,
     * 13812345678 becomes 138****5678 (indices 3 to 6). For 8 characters, 12345678 becomes
     * 12****78 (indices 2 to 5). Any other length is returned unchanged.
     */
    private String maskPhone(String phone) {
        int length = phone.length();
        if (11 == length) {
            StringBuilder stringBuilder = new StringBuilder(phone);
            stringBuilder.replace(3, 7, "****");
            return stringBuilder.toString();
        } else if (8 == length) {
            StringBuilder stringBuilder = new StringBuilder(phone);
            stringBuilder.replace(2, 6, "****");
            return stringBuilder.toString();
        }
        return phone;
    }

    /**
     * Starts this screen without adding any intent flags, so the caller's context must be able to
     * start an activity directly.
     */
    public static void intentMe(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static and built on BaseApplication.baseContext, so it needs no activity instance. It sends
     * a user service package request through AccountManager, and both callbacks discard the
     * response.
     */
    public static void requestServicePkgs() {
        RequestUserServicePkgs bean = new RequestUserServicePkgs();
        // putSession attaches session data to the request; the cast relies on it returning the
        // same request type it was given.
        bean = (RequestUserServicePkgs) JybApiUtils.putSession(BaseApplication.baseContext, bean);
        AccountManager.initWithContext(BaseApplication.baseContext).requestUserServicePkgs(bean, new ReqCallBack<ResponseUserServicePkgs>() {
            @Override
            public void success(ResponseUserServicePkgs response) {
            }

            @Override
            public void fail(Response response) {

            }
        });
    }

    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        cpwLayout.setOnClickListener(this);
        cacLayout.setOnClickListener(this);

        // The platform bind lifecycle drives the shared loading dialog: onStart shows it, and
        // onError and onComplete both dismiss it before showing a toast.
        bindListener = new BindAuthCallback() {
            @Override
            public void onError(SharePlatform platform, String message) {
                getLoadingDialog(AccountSafeActivity.this).dismiss();
                // The error text comes from the bind helper and is shown as is.
                JToast.toast(AccountSafeActivity.this, message);
            }

            @Override
            public void onStart(SharePlatform platform) {
                getLoadingDialog(AccountSafeActivity.this).show();
            }

            @Override
            public void onComplete(SharePlatform platform) {
                getLoadingDialog(AccountSafeActivity.this).dismiss();
                JToast.toast(AccountSafeActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BIND_SUCCESS);
                // Refreshes the rows so the newly bound name, disabled row and hidden icon are read
                // back from the stored user data.
                refreshBindState();
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, since one listener serves the back button and all eight rows.
        if (view.getId() == R.id.ib_title_left) {
            finish();
        } else if (view.getId() == R.id.rl_sj) {
            Intent intent = new Intent();
            intent.setClass(this, SetPhoneActivity.class);
            startActivity(intent);
            // Each bind row reports the same event name and key, differing only in the clickWhich
            // value. The cpw row reports nothing.
            AnalyticSDKUtils.getInstance().traceEvent("clickme_Setting_Binding", "clickWhich", "\u624b\u673a");
        } else if (view.getId() == R.id.rl_wx) {
            // Bound rows were disabled in refreshBindState, so this only runs for platforms not
            // yet marked bound.
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.WEIXIN, bindListener);
            AnalyticSDKUtils.getInstance().traceEvent("clickme_Setting_Binding", "clickWhich", "\u5fae\u4fe1");
        } else if (view.getId() == R.id.rl_qq) {
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.QQ, bindListener);
            AnalyticSDKUtils.getInstance().traceEvent("clickme_Setting_Binding", "clickWhich", "QQ");
        } else if (view.getId() == R.id.rl_facebook) {
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.FACEBOOK, bindListener);
            AnalyticSDKUtils.getInstance().traceEvent("clickme_Setting_Binding", "clickWhich", "\u8138\u4e66");
        } else if (view.getId() == R.id.rl_wb) {
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.SINA, bindListener);
            AnalyticSDKUtils.getInstance().traceEvent("clickme_Setting_Binding", "clickWhich", "\u65b0\u6d6a\u5fae\u535a");
        } else if (view.getId() == R.id.rl_email) {
            Intent intent = new Intent();
            intent.setClass(this, SetEmailActivity.class);
            startActivity(intent);
            AnalyticSDKUtils.getInstance().traceEvent("clickme_Setting_Binding", "clickWhich", "\u90ae\u7bb1");
        } else if (view.getId() == R.id.rl_cpw) {
            Intent intent = new Intent();
            intent.setClass(this, ChangePasswordActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_cac) {
            // context is the base activity's field, passed together with the current
            // isUserLogoutIng flag.
            BaseRouteService.PersonalLogoutActivityIntentMe(context, BaseConfig.isUserLogoutIng);
        }
    }

    private void callCustomerService() {
        // ACTION_CALL dials directly and needs CALL_PHONE, so this is only called once
        // requestCallPermission has found the permission granted or the grant has come back.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getResources().getString(R.string.customer_service_telephone_number))));
    }

    /**
     * Dials the customer service line, asking for the call permission first if needed.
     */
    public final void requestCallPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the case in onRequestPermissionsResult, which makes the
            // call once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callCustomerService();
        }
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        // The dialog's right button starts the call flow, going through the permission check
        // first.
        requestCallPermission();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the loading dialog from staying up after the activity stops, even if a bind never
        // reports back.
        getLoadingDialog(this).dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here; any other code goes to the base class. An empty
        // result array, as on cancellation, falls into the denied branch.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCustomerService();
                } else {
                    // permission denied
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also forwarded to BaseRouteService after the
        // base class has handled it.
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
    }
}
