/*
 * Account-binding screen that shows which phone number, email address and SharePlatform accounts
 * (WEIXIN, QQ, FACEBOOK, SINA) are linked to the user, and starts new bindings. onCreate creates
 * the loading dialog, looks up the views, applies the skin and then wires the listeners. The bound
 * state is read from string keys in the inherited mUserContext by refreshBindState, which runs on
 * every onResume and after each successful platform bind. Platform rows go through
 * StockWatchListHelper.bindPlatform with one shared callback that drives the loading dialog. The
 * phone and email rows open their own activities instead.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.event.LoginAgainEvent;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StockWatchListHelper;
import unnamed.BindAuthCallback;
import unnamed.SharePlatform;

/**
 * @describe:  账户绑定
 */
public class AccountBindActivity extends BasePersonalActivity implements View.OnClickListener, IWXAPIEventHandler {


    public LinearLayout contentLayout;

    public View divider1;
    public View divider2;
    public View divider3;
    public View divider4;
    public View divider5;
    public View divider6;
    public View divider7;

    public ImageButton titleLeftButton;
    public RelativeLayout phoneItem;
    public TextView phoneValue;
    public TextView phoneText;

    public RelativeLayout weixinItem;
    public TextView weixinValue;
    public TextView weixinText;

    public RelativeLayout qqItem;
    public TextView qqText;
    public TextView qqValue;

    public RelativeLayout facebookItem;
    public TextView facebookText;
    public TextView facebookValue;

    public RelativeLayout weiboItem;
    public TextView weiboText;
    public TextView weiboValue;

    public RelativeLayout emailItem;
    public TextView emailContent;
    public TextView emailValue;

    /**
     * refreshBindState hides icon2 to icon5 as their platforms become bound; INVISIBLE rather than
     * GONE keeps each row's layout unchanged.
     */
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public ImageView icon5;
    public ImageView icon7;

    /**
     * One callback shared by all four bindPlatform calls; it is null until setListeners runs,
     * which happens at the end of onCreate.
     */
    public BindAuthCallback bindListener;

    public TextView statusBarView;
    public RelativeLayout titleBar;

    /**
     * Shown when a bind starts and dismissed on error, on completion and in onStop, so it must
     * exist before any of those can run.
     */
    public LoadingDialog loadingDialog;

    /**
     * Static accessor that the anonymous BindAuthCallback uses to reach the dialog at the time it
     * is called.
     */
    public static LoadingDialog getLoadingDialog(AccountBindActivity activity) {
        return activity.loadingDialog;
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }


    /**
     * The order matters: setViews fills the view fields, and changeViewSkin and setListeners
     * dereference them. The dialog is created first because the callbacks and onStop use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_accountbind);
        this.setStatusBarTheme();
        initLoadingDialog();
        setViews();

        changeViewSkin();
        setListeners();
    }


    /**
     * 换肤
     */
    private void changeViewSkin() {
        // Only onCreate calls this, so BaseConfig.IS_NIGHT_SKIN is read once per activity
        // instance.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(phoneItem, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(weixinItem, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(qqItem, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(facebookItem, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(weiboItem, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(emailItem, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider3, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider4, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider5, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider6, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider7, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(weixinValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(emailValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(qqValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(facebookValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(weiboValue, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(phoneText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(weixinText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(qqText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(facebookText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(weiboText, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(phoneValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(emailContent, BaseConfig.IS_NIGHT_SKIN);
    }


    /**
     * 添加点击监听
     */
    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        phoneItem.setOnClickListener(this);
        weixinItem.setOnClickListener(this);
        qqItem.setOnClickListener(this);
        facebookItem.setOnClickListener(this);
        weiboItem.setOnClickListener(this);
        emailItem.setOnClickListener(this);
        // The callbacks handle any platform the same way; the SharePlatform argument is not
        // inspected.
        bindListener = new BindAuthCallback() {
            @Override
            public void onError(SharePlatform platform, String msg) {
                AccountBindActivity.getLoadingDialog(AccountBindActivity.this).dismiss();
                JToast.toast(AccountBindActivity.this, msg);
            }

            @Override
            public void onStart(SharePlatform platform) {
                AccountBindActivity.getLoadingDialog(AccountBindActivity.this).show();
            }

            @Override
            public void onComplete(SharePlatform platform) {
                AccountBindActivity.getLoadingDialog(AccountBindActivity.this).dismiss();
                // The view is refreshed right away so the newly bound row is disabled and shows
                // the stored name without waiting for onResume.
                JToast.toast(AccountBindActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BIND_SUCCESS);
                // 刷新绑定状态显示
                refreshBindState();
            }
        };

    }


    @Override
    public void onClick(View v) {
        // Dispatch by resource id. A platform row that is already bound gets disabled in
        // refreshBindState, so only unbound platforms can reach their bind branch.
        int viewId = v.getId();
        if (viewId == R.id.ib_title_left) {
            finish();
        } else if (viewId == R.id.rl_sj) {
            Intent intent = new Intent();
            // Phone changes made in SetPhoneActivity show up here through the onResume refresh
            // when the user returns.
            intent.setClass(AccountBindActivity.this, SetPhoneActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.rl_wx) {
            //微信绑定
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.WEIXIN, bindListener);
        } else if (viewId == R.id.rl_qq) {
            //绑定qq
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.QQ, bindListener);
        } else if (viewId == R.id.rl_facebook) {
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.FACEBOOK, bindListener);
        } else if (viewId == R.id.rl_wb) {
            //新浪微博绑定
            StockWatchListHelper.getInstance(this).bindPlatform(SharePlatform.SINA, bindListener);
        } else if (viewId == R.id.rl_email) {
            //邮箱绑定
            Intent intent = new Intent();
            // As with the phone row, the new address is displayed by the onResume refresh.
            intent.setClass(AccountBindActivity.this, SetEmailActivity.class);
            startActivity(intent);
        }
    }


    /**
     * The casts assume these ids have the stated widget types in personal_activity_accountbind; a
     * mismatch throws ClassCastException during onCreate.
     */
    private void setViews() {
        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        divider3 = findViewById(R.id.divider3);
        divider4 = findViewById(R.id.divider4);
        divider5 = findViewById(R.id.divider5);
        divider6 = findViewById(R.id.divider6);
        divider7 = findViewById(R.id.divider7);

        phoneText = (TextView) findViewById(R.id.text_phone);
        weixinText = (TextView) findViewById(R.id.text_weixin);
        qqText = (TextView) findViewById(R.id.text_qq);
        facebookText = (TextView) findViewById(R.id.text_facebook);
        weiboText = (TextView) findViewById(R.id.text_weibo);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        // In translucent mode the placeholder view is sized to the status bar height so the title
        // bar sits below the system bar; otherwise the placeholder is removed.
        if (mTranslucent) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);

        phoneItem = (RelativeLayout) findViewById(R.id.rl_sj);
        weixinItem = (RelativeLayout) findViewById(R.id.rl_wx);
        qqItem = (RelativeLayout) findViewById(R.id.rl_qq);
        facebookItem = (RelativeLayout) findViewById(R.id.rl_facebook);
        weiboItem = (RelativeLayout) findViewById(R.id.rl_wb);
        emailItem = (RelativeLayout) findViewById(R.id.rl_email);


        phoneValue = (TextView) findViewById(R.id.tv_phone);
        weixinValue = (TextView) findViewById(R.id.tv_wx);
        qqValue = (TextView) findViewById(R.id.tv_qq);
        facebookValue = (TextView) findViewById(R.id.tv_fb);

        weiboValue = (TextView) findViewById(R.id.tv_wb);
        emailValue = (TextView) findViewById(R.id.tv_email);
        emailContent = (TextView) findViewById(R.id.tv_content_email);
        icon1 = (ImageView) findViewById(R.id.iv_1);
        icon2 = (ImageView) findViewById(R.id.iv_2);
        icon3 = (ImageView) findViewById(R.id.iv_3);
        icon4 = (ImageView) findViewById(R.id.iv_4);
        icon5 = (ImageView) findViewById(R.id.iv_5);
        icon7 = (ImageView) findViewById(R.id.iv_7);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so finish is called from the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginAgainEvent loginAgainEvent) {
        //收到需重新登录的通知时关闭页面
        AccountBindActivity.this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also passed to the static BaseRouteService handler after the base class
        // handles it.
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and whenever the user comes back from SetPhoneActivity or
        // SetEmailActivity.
        refreshBindState();
    }

    /**
     * Each key defaults to an empty string, and an empty value counts as unbound. In that case the
     * method leaves the matching views as they are. A platform counts as bound when its *_bind_uid
     * key is non-empty; the displayed name comes from the matching *_bind_unn key.
     */
    private void refreshBindState() {

        //电话处理
        String phoneNo = mUserContext.getString("u_phone", "");
        if (!phoneNo.equals("")) {

            // For example, 13812345678 is shown as 138****5678; see maskPhone.
            phoneValue.setText(maskPhone(phoneNo));
        }

        //微信
        String wxUid = mUserContext.getString("u_wx_bind_uid", "");
        if (!wxUid.equals("")) {
            weixinValue.setText(mUserContext.getString("u_wx_bind_unn", ""));
            // Disabling the row stops a second bind attempt for a platform that is already bound.
            weixinItem.setEnabled(false);
            icon2.setVisibility(View.INVISIBLE);
        }

        String qqUid = mUserContext.getString("u_qq_bind_uid", "");
        if (!qqUid.equals("")) {
            qqValue.setText(mUserContext.getString("u_qq_bind_unn", ""));
            qqItem.setEnabled(false);
            icon3.setVisibility(View.INVISIBLE);
        }

        String fbUid = mUserContext.getString("u_fb_bind_uid", "");
        if (!fbUid.equals("")) {
            facebookValue.setText(mUserContext.getString("u_fb_bind_unn", ""));
            facebookItem.setEnabled(false);
            icon4.setVisibility(View.INVISIBLE);
        }

        String wbUid = mUserContext.getString("u_wb_bind_uid", "");
        if (!wbUid.equals("")) {
            weiboValue.setText(mUserContext.getString("u_wb_bind_unn", ""));
            weiboItem.setEnabled(false);
            icon5.setVisibility(View.INVISIBLE);
        }

        String email = mUserContext.getString("u_email", "");
        // The phone check uses equals("") while this one uses TextUtils.isEmpty; for the non-null
        // default both reject only the empty string.
        if (!TextUtils.isEmpty(email)) {
            if (email.contains("@")) {
                // 短的用户名部分不能截取出负长度
                int maskEnd = Math.max(1, email.indexOf("@") - 2);
                String maskEmail = email.substring(1, maskEnd);
                LogUtils.d(maskEmail);
                StringBuilder mask = new StringBuilder();
                // A local part of three characters or fewer gives an empty slice, so the address is
                // shown unmasked.
                for (int i = 0; i < maskEmail.length(); i++) {
                    mask.append("*");
                }
                String maskString = new StringBuilder(email).replace(1, maskEnd, mask.toString()).toString();
                emailContent.setText(maskString);
            } else {
                // A value without '@' is displayed in full.
                emailContent.setText(email);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps the dialog from staying attached after the activity is no longer
        // visible, for example when a bind flow switches to another app.
        loadingDialog.dismiss();
    }

    /**
     * 电话用*号显示
     */
    public final String maskPhone(String phone) {
        // Only lengths 11 and 8 are masked, each with four stars. For 11 digits, positions 3 to 6
        // are replaced: 13812345678 becomes 138****5678. For 8 digits, positions 2 to 5 are
        // replaced: 12345678 becomes 12****78.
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
        // Any other length, including empty, is returned unmasked.
        return phone;
    }

}
