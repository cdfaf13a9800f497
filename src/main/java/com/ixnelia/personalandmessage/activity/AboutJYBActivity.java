/*
 * An "about" screen that shows the app name and version, links to the store, official sites and
 * social pages, and copies contact text to the clipboard. onCreate inflates the layout, then
 * setViews looks up every view and hides rows by build flavour and update state. changeViewSkin
 * then colours them by the night-skin flag, setListeners wires the clicks, and init fills the
 * texts and gets the clipboard, in that order, because each later step uses the fields the earlier
 * one set. One onClick dispatches on the clicked view's id. Two tap counters open hidden extras:
 * tapping the title seven times toasts build details, and tapping the English label twice opens a
 * test page.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseH5UrlConfigKt;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.ui.IntroductionActivity;
import com.velverio.market.service.updateService.UpdateUtils;
import com.priralor.server.UploadLogFileService;


import unnamed.ClipHelper;
import unnamed.MarketTabConfig;
import unnamed.SharePlatform;

public class AboutJYBActivity extends BasePersonalActivity implements View.OnClickListener {
    public TextView zanText;
    public TextView welcomeText;
    public TextView updateText, updateDescText;
    public TextView disclaimerText;
    public TextView wechatOfficialText;
    public TextView weiboText;
    public TextView emailText;
    public TextView englishText;
    /**
     * Row separators. setViews hides divider4, divider41 and divider61 together with the rows they
     * sit under.
     */
    public View divider1, divider2, divider4, divider5, divider6, divider7, divider8, divider9, divider10, divider60, divider61, divider41;
    public RelativeLayout barLayout;
    public RelativeLayout contentLayout;
    public RelativeLayout titleBarLayout;
    public TextView statusBarText;
    public TextView titleText;
    public ImageButton titleLeftButton;
    public TextView versionText;
    public TextView latestVersionText;
    public TextView wechatCopyText;
    public TextView weiboCopyText;
    public TextView emailCopyText;
    public RelativeLayout rateLayout;
    public RelativeLayout introLayout;
    public RelativeLayout updateLayout, updateDescLayout;
    public RelativeLayout disclaimerLayout;
    public RelativeLayout wechatLayout;
    public RelativeLayout emailLayout;
    public RelativeLayout weiboLayout;
    public RelativeLayout allPlatformLayout, feedbackLayout;
    public RelativeLayout wechatServiceLayout;
    public RelativeLayout facebookLayout;
    public RelativeLayout youtubeLayout;
    public TextView allPlatformText, feedbackText;
    public TextView wechatServiceText;
    public TextView facebookText;
    public TextView youtubeText;
    public ImageView logoImage;

    public View updateDescDivider;

    /**
     * Set in init and only used by the copy branches of onClick, which can only run after onCreate
     * has finished.
     */
    public ClipboardManager clipboardManager;
    /**
     * Counts title taps for closeMiddle and is reset to zero in onPause.
     */
    public int tapCount = 0;
    /**
     * Counts English label taps, reset to zero by each opening of the test page but not by
     * onPause.
     */
    public int englishClickCount;
    public boolean debugMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below is required: the views must exist before lookup, the fields must be set
        // before skinning and listeners, and init writes into versionText and titleText.
        super.onCreate(savedInstanceState);
            setContentView(R.layout.personal_activity_aboutjyb);

        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();

        init();
    }

    private void changeViewSkin() {
        // The skin is read once when this runs, which in this class happens only during onCreate.
        if (BaseConfig.IS_NIGHT_SKIN) {
            logoImage.setImageResource(R.drawable.about_ixnelia_logo_night);
        } else {
            logoImage.setImageResource(R.drawable.about_ixnelia_logo);
        }
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(versionText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(latestVersionText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(englishText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBarColor(barLayout, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(zanText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(welcomeText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(updateText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(updateDescText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(disclaimerText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(wechatOfficialText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(weiboText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(emailText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(allPlatformText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(feedbackText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(wechatServiceText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(facebookText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(youtubeText, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider4, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider41, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider5, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(updateDescDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider6, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider61, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider7, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider8, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider9, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider10, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(rateLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(introLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(updateLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(updateDescLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(disclaimerLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(wechatLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(weiboLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(emailLayout, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(allPlatformLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(feedbackLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(wechatServiceLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(facebookLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(youtubeLayout, BaseConfig.IS_NIGHT_SKIN);
        // divider60 uses the plain divider colour, while every other divider uses the _040910
        // variant.
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider60, BaseConfig.IS_NIGHT_SKIN);

    }

    private void init() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The version line joins the app name, " V" and the version name, so name "App" and
        // version "2.1" give "App V2.1". The title joins its two strings with no space between
        // them.
        versionText.setText(getString(R.string.app_name) + " V" + AppHelper.getAboutVersionName(context));
        titleText.setText(getString(R.string.base_about) + getString(R.string.app_name));
        AppHelper.isNoNeedApkUpdate(this.context);
    }

    private void setListeners() {
        this.titleText.setOnClickListener(this);
        this.titleLeftButton.setOnClickListener(this);
        this.rateLayout.setOnClickListener(this);
        this.introLayout.setOnClickListener(this);
        this.updateLayout.setOnClickListener(this);
        this.updateDescLayout.setOnClickListener(this);
        this.disclaimerLayout.setOnClickListener(this);
        this.logoImage.setOnClickListener(this);
        this.wechatLayout.setOnClickListener(this);
        this.emailLayout.setOnClickListener(this);
        this.weiboLayout.setOnClickListener(this);
        this.allPlatformLayout.setOnClickListener(this);
        this.wechatServiceLayout.setOnClickListener(this);
        this.facebookLayout.setOnClickListener(this);
        this.youtubeLayout.setOnClickListener(this);
        // englishClickCount goes to 1 on the first tap and 2 on the second, which passes the
        // check, resets the count to 0 and opens the test page, so every second tap opens it.
        englishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                englishClickCount++;
                if (AboutJYBActivity.this.englishClickCount >= 2) {
                    englishClickCount = 0;
                    openTestPage();
                }
            }
        });
    }

    /**
     * Each view must exist in personal_activity_aboutjyb, since the results are cast and
     * dereferenced without null checks.
     */
    private void setViews() {
        this.divider1 = findViewById(R.id.divier1);
        this.divider2 = findViewById(R.id.divier2);
        this.divider4 = findViewById(R.id.divier4);
        this.divider41 = findViewById(R.id.divier41);
        this.divider5 = findViewById(R.id.divier5);
        this.updateDescDivider = findViewById(R.id.divier_update_des);
        this.divider6 = findViewById(R.id.divier6);
        this.divider60 = findViewById(R.id.divider60);
        this.divider61 = findViewById(R.id.divier61);
        this.divider7 = findViewById(R.id.divier7);
        this.divider8 = findViewById(R.id.divier8);
        this.divider9 = findViewById(R.id.divier9);
        this.divider10 = findViewById(R.id.divier10);
        this.zanText = ((TextView) findViewById(R.id.text_zan));
        this.welcomeText = ((TextView) findViewById(R.id.text_welcome));
        this.updateText = ((TextView) findViewById(R.id.tv_update));
        this.disclaimerText = ((TextView) findViewById(R.id.text_mzsm));
        this.wechatOfficialText = ((TextView) findViewById(R.id.wxggh));
        this.weiboText = ((TextView) findViewById(R.id.wb));
        this.emailText = ((TextView) findViewById(R.id.email));
        this.englishText = ((TextView) findViewById(R.id.tv_en));
        this.barLayout = ((RelativeLayout) findViewById(R.id.relatlayout));
        this.contentLayout = ((RelativeLayout) findViewById(R.id.rl_content));
        this.titleBarLayout = ((RelativeLayout) findViewById(R.id.rl_title_bar));
        this.statusBarText = ((TextView) findViewById(R.id.tv_status_bar));
        //沉浸式状态栏
        if (mTranslucent) {
            statusBarText.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarText.setVisibility(View.GONE);
        }
        this.titleText = ((TextView) findViewById(R.id.tv_title));
        this.titleLeftButton = ((ImageButton) findViewById(R.id.ib_title_left));
        this.rateLayout = ((RelativeLayout) findViewById(R.id.rl_zyx));
        this.introLayout = ((RelativeLayout) findViewById(R.id.rl_hyy));
        this.updateLayout = ((RelativeLayout) findViewById(R.id.rl_update));
        this.disclaimerLayout = ((RelativeLayout) findViewById(R.id.rl_mzsm));
        this.versionText = ((TextView) findViewById(R.id.tv_version));
        this.latestVersionText = ((TextView) findViewById(R.id.tv_findnew_version));
        this.wechatCopyText = ((TextView) findViewById(R.id.text_wxggh));
        this.weiboCopyText = ((TextView) findViewById(R.id.text_wb));
        this.emailCopyText = ((TextView) findViewById(R.id.text_email));
        this.wechatLayout = ((RelativeLayout) findViewById(R.id.rl_wxggh));
        this.emailLayout = ((RelativeLayout) findViewById(R.id.rl_email));
        this.weiboLayout = ((RelativeLayout) findViewById(R.id.rl_wb));

        this.allPlatformLayout = ((RelativeLayout) findViewById(R.id.rl_allPlatform));
        this.wechatServiceLayout = ((RelativeLayout) findViewById(R.id.rl_wxkefu));
        // On IxneLia8 the wechat service row is hidden together with its divider.
        if (BaseConfig.isIxneLia8()) {
            wechatServiceLayout.setVisibility(View.GONE);
            divider61.setVisibility(View.GONE);
        }
        this.facebookLayout = ((RelativeLayout) findViewById(R.id.rl_facebook));
        this.youtubeLayout = ((RelativeLayout) findViewById(R.id.rl_youtube));

        this.allPlatformText = ((TextView) findViewById(R.id.tv_allPlatform));
        this.feedbackText = ((TextView) findViewById(R.id.tv_feedback));
        this.wechatServiceText = ((TextView) findViewById(R.id.wxkefu));
        this.facebookText = ((TextView) findViewById(R.id.facebook));
        this.youtubeText = ((TextView) findViewById(R.id.youtube));

        // The "up to date" text comes from the versionb module's resources, not this module's R.
        latestVersionText.setText(getString(com.evdevan.versionb.R.string.already_up_to_date));
        this.logoImage = ((ImageView) findViewById(R.id.iv_pic));

        // The update row and its divider are shown or hidden together, so the list of separators
        // stays consistent in both cases.
        boolean isNoNeedApkUpdate = AppHelper.isNoNeedApkUpdate(context);
        if (isNoNeedApkUpdate) {
            updateLayout.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        }

        // On IxneLia8 the all-platform row is hidden together with divider41.
        if(BaseConfig.isIxneLia8()){
            allPlatformLayout.setVisibility(View.GONE);
            divider41.setVisibility(View.GONE);
        }

        this.updateDescLayout = ((RelativeLayout) findViewById(R.id.rl_update_desc));
        this.updateDescText = ((TextView) findViewById(R.id.tv_update_desc));

        // The feedback row starts GONE, so its upload listener only fires if the row is made
        // visible.
        feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
        feedbackLayout.setVisibility(View.GONE);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload runs on an IO thread, sending the logged-in user id and
                // session id.
                RxJavaUtils.doOnIOThread(new IOTask() {
                    @Override
                    public void doOnIOThread() {
                        JToast.toastCenter("正在上传日志...");
                        UploadLogFileService.INSTANCE.uploadLogFile(com.evdevan.comm.utils.AccountUtils.getUserId(context), com.evdevan.comm.http.JybApiUtils.getSession(context), true);
                    }
                });
            }
        });
    }

    /**
     * The log flush below runs whether or not the test activity is found.
     */
    public final void openTestPage() {
        // The test page is no class of the first commit: started by name when a build has it.
        Intent intent = new Intent().setClassName(context, "com.velverio.market.module.test.TestAppActivity");
        // resolveActivity returns null when no activity matches the explicit class name, and then
        // nothing is started.
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivity(intent);
        }

        LogUtils.getLog2FileConfig().flushAsync();
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in an if-else chain rather than a switch, and ids with no branch are
        // ignored.
        int i = v.getId();
        if (i == R.id.tv_title) {
            closeMiddle();
        } else if (i == R.id.rl_email) {
            // Both copy branches show the copied notice first and then put the displayed contact
            // text on the clipboard as plain text labelled "text".
            ClipHelper.notifyCopied(context);
            ClipData mClipData = ClipData.newPlainText("text", emailCopyText.getText());
            clipboardManager.setPrimaryClip(mClipData);
        } else if (i == R.id.rl_wxggh) {
            ClipHelper.notifyCopied(context);
            ClipData mClipData = ClipData.newPlainText("text", wechatCopyText.getText());
            clipboardManager.setPrimaryClip(mClipData);
        } else if (i == R.id.ib_title_left) {
            finish();
        } else if (i == R.id.rl_zyx) {
            try {
                // The market: URI uses this app's own package name. If no installed app handles
                // it, startActivity throws, and the catch shows the open-market failure toast
                // instead.
                String appPackageName = "market://details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appPackageName));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                JToast.toast(context, context.getResources().getString(R.string.open_phone_market_fail));
            }
        }
        else if (i == R.id.rl_hyy) {
            Intent intent = new Intent();
            intent.setClass((Context) AboutJYBActivity.this, IntroductionActivity.class);
            intent.putExtra("isFromJYB", true);
            startActivity(intent);
        } else if (i == R.id.rl_update) {//检测更新
            // Runs the update check with the broker key string and the constant 3.
            UpdateUtils.getInstance().checkUpdate(AboutJYBActivity.this, context.getString(R.string.broker_key), 3);
        } else if (i == R.id.rl_mzsm) {
            DisclaimerActivity.intentMe(AboutJYBActivity.this);
        } else if (i == R.id.iv_pic) {
            openUrlResource(R.string.official_website);
        } else if (i == R.id.rl_wb) {
            try {
                // The profile page opens only when the Sina client is reported installed;
                // otherwise this branch does nothing. An exception from either call falls through
                // to opening the web address in a browser.
                if (BaseRouteService.isInstallMedia(this, SharePlatform.SINA)) {
                    BaseRouteService.startUserMainPage(this,
                        context.getResources().getString(R.string.ganggutong_weibo_uid));
                }
            } catch (Exception e) {
                e.printStackTrace();
                //如果打开失败 就在浏览器中打开
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(context.getResources().getString(R.string.ganggutong_weibo_home_address)));
                startActivity(intent);
            }
        } else if (R.id.rl_allPlatform == i) {
            openUrlResource(R.string.All_Platform_Website);
        }
        else if (R.id.rl_wxkefu == i) {
        }
        else if (R.id.rl_facebook == i) {
            openUrlResource(R.string.FaceBook_signal);
        } else if (R.id.rl_youtube == i) {
            openUrlResource(R.string.youtube_signal);
        } else if (R.id.rl_update_desc == i) {
            // Opens the update-description page with the URL from BaseH5UrlConfigKt and the
            // version update description string as its title.
            BaseRouteConfig.startAppUpdateDescViewActivity(BaseH5UrlConfigKt.getURLUpdateDesc(),
                context.getString(R.string.version_update_desc));
        }
    }

    /**
     * oversea is a string resource id. Its text is parsed as a URI and handed to any activity that
     * accepts ACTION_VIEW for it.
     */
    public final void openUrlResource(int oversea) {
        Intent intent2 = new Intent();
        intent2.setAction("android.intent.action.VIEW");
        Uri url = Uri.parse(getString(oversea));
        intent2.setData(url);
        startActivity(intent2);
    }

    private void closeMiddle() {
        // The check is tapCount > 6, so the seventh tap in a row fires; the count then resets, so
        // the fourteenth tap fires again. onPause also zeroes it, so all the taps must happen in
        // one visit.
        tapCount++;
        if (tapCount > 6) {
            tapCount = 0;
            if (!debugMode) {
                debugMode = true;
            }
            // The toast joins the channel and version code with no separator, then ":" and the
            // build time.
            JToast.toast(context, AppHelper.getUmengChannel(context) + AppHelper.getAppVersionCode(context) + ":" + AppHelper.getBuildTime(context));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen restarts the seven-tap sequence.
        tapCount = 0;
    }

    /**
     * A URLSpan with a null URL whose draw state keeps the base styling, such as link colour, but
     * drops the underline.
     */
    public class URLSpanNoUnderline extends URLSpan {
        protected URLSpanNoUnderline() {
            super((String) null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call runs first so that the underline it turns on is then switched off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 取消超链接下划线
        }
    }
}
