/*
 * Shows a personal center screen that switches between a logged-in profile header and rows of
 * login buttons, colors its views for the day or night skin, and sends each tap to a login flow, a
 * web page or another screen. onCreate binds views in setViews, wires clicks in setListeners and
 * then builds the ad banner, because both later steps read the bound fields. Each onResume
 * reapplies the skin, reloads the ad, activity info and debug panel through initData, which ends
 * in refreshLoginViews, and, when logged in, asks for gifts and service packages 300 ms later.
 * shareUrl and adRequesting are shared between the ad request and the invite tap, and
 * weixinLoginPending is cleared on every click and resume. Methods annotated for EventBus rerun
 * the matching refresh on login, logout, VIP or binding events, and close the page on an invalid
 * session or a language change.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.event.BindAVersionBrokerEvent;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.event.LoginSuccessEvent;
import com.evdevan.comm.event.LoginUpdateFaviconSuccessEvent;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.event.VIpInfoGetedEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.account.ActiveInfo;
import com.evdevan.comm.service.account.GiftsListResponse;
import com.evdevan.comm.service.account.RequestActive;
import com.evdevan.comm.service.account.RequestGiftsList;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseActive;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.NetWorkConnectChangeHelper;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.image.BitmapHelper;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.NonCoreRouteService;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.updateService.UpdateUtils;
import com.ixnelia.personalandmessage.PersonalPageStarter;
import com.ixnelia.personalandmessage.utils.ChangeLanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNoticeManager;
import unnamed.StockWatchListHelper;
import unnamed.HomeBannerController;
import unnamed.AccountManager;
import unnamed.FlashStartupHelper;
import unnamed.BindAuthCallback;
import unnamed.SocketConnectionManager;
import unnamed.LoginNavigator;
import unnamed.HomeMenuHelper;
import unnamed.SharePlatform;
import unnamed.ShareContent;

/**
 * 个人中心
 */
public class PersonalActivity extends BasePersonalActivity implements
        View.OnClickListener {
    public int pageIndex = 1;
    public TextView titleText;// title
    public TextView statusBarText;

    // 内容---------------------------------------
    public LinearLayout userLinearLayout;// 用户头像布局
    public RelativeLayout userRootLayout;// 用户布局
    public TextView nicknameText;// 用户昵称
    public ImageView userPicImage;// 头像
    public TextView jybIdText;// 交易宝号

    /**
     * Badges shown next to the login buttons; refreshLoginViews sets all of them INVISIBLE and
     * then shows at most one pair, based on the stored last login type.
     */
    public TextView phoneLoginRecordText, phoneLoginRecordTg8Text, weixinLoginRecordTg8Text, wechatLoginRecordText, wbLoginRecordText, qqLoginRecordText,
            facebookLoginRecordText, googleLoginRecordText;
    /**
     * Login buttons; every one is routed to onClick, which picks the login flow from the view id,
     * and the Tg8 ones belong to the row used when isIxneLia8 is true.
     */
    public ImageView phoneLoginImage, phoneLoginTg8Image, weChatLoginImage, weiBoLoginImage, weixinLoginTg8Image, qqLoginImage, moreLoginImage,
            moreLoginTg8Image, facebookLoginImage, googleLoginImage;
    /**
     * Only one of these two rows is visible at a time while logged out: refreshIxneLiaLayout shows
     * the Tg8 row when isIxneLia8 is true and the regular row otherwise.
     */
    public ConstraintLayout threePartLoginLayout, threePartLoginTg8Layout;

    /**
     * inviteLayout, attentionLayout, commentLayout and valueServiceLayout are clickable; adLayout
     * is handed to the banner controller in onCreate and is also recolored by changeViewSkin.
     */
    public RelativeLayout inviteLayout, adLayout, attentionLayout, commentLayout, valueServiceLayout;
    public View gapView;

    public RelativeLayout contentRelativeLayout;

    /**
     * liBaoText is shown only while logged out, by refreshInvitedVisibility.
     */
    public TextView liBaoText, popularActivityText;

    public ScrollView contentScroll;

    // 登陆页面控件布局
    public RelativeLayout titleBarLayout;
    public ImageButton backButton;// 返回

    /**
     * userLayout is looked up with the same id as userRootLayout, so both fields refer to one
     * view, and its taps reach the rl_user branch of onClick.
     */
    public RelativeLayout userLayout;
    public TextView openAccountText, moniTradeText;
    public RelativeLayout collectionLayout;

    public LinearLayout contentLayout;

    public TextView opinionText, feedbackText, exVideoText, shareText,
            testText, helpCenterText;// 我的观点
    public TextView debugText;
    public ImageView activeImage;

    public LinearLayout testLayout;
    public TextView settingText;// 设置
    public RelativeLayout activeLayout;// 优惠活动

    public LinearLayout contentItemLayout;
    public TextView loginTitleText;
    public TextView bindCountText;// 更多账号
    // 演示账号
    public LinearLayout demoLayout;
    public TextView demoText;
    public TextView demoTitleText;
    public ImageView invitedImage;
    public TextView invitedText;
    /**
     * vipImage is bound last in setViews, after refreshIxneLiaLayout, so refreshVipIcons must not
     * run before setViews has finished.
     */
    public ImageView vipImage, oneBuyImage, titleRightImage, titleRight2Image, redDotImage;
    public TextView czdText;
    public TextView kfText;
    public TextView msgText;
    public TextView couponText;//优惠券
    public TextView ixneliaFriendsText;//加入交易圈子
    public TextView myCommentTg8Text;//我的评论
    public LinearLayout kfLayout;
    public TextView shareAppText;
    public TextView cooperationText;
    public LinearLayout cooperationLayout;
    public TextView updateGuideText;
    public LinearLayout updateGuideLayout;
    public TextView updateAppText;

    /**
     * Created while the activity object is constructed, so its looper is that of the constructing
     * thread; it is used to defer the gift and service refresh, the result forwarding and the
     * post-login refresh.
     */
    public Handler mainHandler = new Handler();
    /**
     * Only bannerBottomDivider and firstDivider are bound in findDividers and splitLine in
     * setViews; refreshIxneLiaLayout null-checks secondSpacer and thirdSpacer because findDividers
     * does not bind them.
     */
    public View bannerBottomDivider, firstDivider, secondSpacer, thirdSpacer, splitLine;

    /**
     * Built in onCreate and used in every onResume, so onResume depends on onCreate having run
     * first.
     */
    public HomeBannerController adBanner;
    public NetWorkConnectChangeHelper networkHelper;
    /**
     * Assigned at the end of setListeners and passed to every third-party and phone login started
     * from onClick; its onComplete redraws the header.
     */
    public BindAuthCallback loginCallback;

    /**
     * Order matters: setViews binds the fields, setListeners attaches click handling to them, and
     * the banner controller needs adLayout bound before it is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity);
        networkHelper = new NetWorkConnectChangeHelper(this);
        setViews();
        setListeners();
        MarketActivityStartUtils.finishLoginActivity();
        // The controller gets adLayout and loads its ads once here; onResume only refreshes its
        // view afterwards.
        adBanner = new HomeBannerController(this, adLayout);
        adBanner.loadAds();
        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_personCenter_popup",
                null);
    }

    /**
     * Runs on each return to the page, so skin changes, login changes made on other screens and a
     * new switch state all show up without recreating the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeViewSkin();
        // Runs after setViews has forced the message center icon and red dot visible, so this
        // helper has the final say on them.
        HomeMenuHelper.updateMessageCenterVisibility(this, titleRight2Image, redDotImage);
        adBanner.refreshView();
        initData();
        // Gifts and service packages are asked for only for a logged-in user, and the two requests
        // are deferred by 300 ms through mainHandler instead of being sent during the resume
        // itself.
        if (AccountUtils.isLogin(context)) {
            mainHandler.postDelayed(this::refreshGiftsAndServices, 300L);
        }
        // The current UI switch is applied directly as well as through the EventBus subscriber;
        // updateSwitch returns early when this value is null or has no entries.
        updateSwitch(FlashStartupHelper.getUiSwitch());
        // Also cleared at the start of every onClick; only a tap on a WeChat login button sets it
        // to true.
        weixinLoginPending = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads BaseConfig.IS_NIGHT_SKIN on every call and picks the night or day resource for each
     * view, so calling it again after the flag changes fully repaints the page.
     */
    private void changeViewSkin() {
        setStatusBarTheme(top_titleview.getTvStatusBar());
        top_titleview.changeTitleViewSkin(BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            titleRight2Image.setImageResource(R.drawable.home_newscenter_night_selector);
        } else {
            titleRight2Image.setImageResource(R.drawable.home_newscenter_day_selector);
        }
        // The same day and night colors go to every listed text entry; a null view in this list
        // would throw in setTextColors.
        setTextColors(R.color.jyb_base_color_2424, R.color.jyb_base_white, loginTitleText, opinionText, feedbackText, bindCountText, kfText, shareAppText, cooperationText, updateGuideText, updateAppText, exVideoText, openAccountText, popularActivityText,
                shareText, helpCenterText, liBaoText, msgText, moniTradeText, couponText, ixneliaFriendsText, myCommentTg8Text, debugText, testText);
        setTextColors(R.color.jyb_base_color_333, R.color.color_EAEAEA, nicknameText);
        setBackgroundResources(R.color.jyb_base_white_f8, R.color.skin_personal_setting_dark_color, debugText);
        setBackgroundColors(R.color.jyb_base_white_f8, R.color.skin_personal_setting_dark_color, gapView);
        setBackgroundColors(R.color.color_F9F9F9, R.color.skin_personal_setting_dark_color, splitLine);
        ChangeSkinUtils.getInstance().changeNewTopTitle_Setting(titleRightImage);

        // IxneLia8 uses flat backgrounds and hides the split line. The other branch uses corner
        // and click drawables and never sets splitLine visible again.
        if (BaseConfig.isIxneLia8()) {
            splitLine.setVisibility(View.GONE);
            setBackgroundColors(R.color.jyb_base_white, R.color.color_night_bg, contentRelativeLayout, adLayout,
                    contentLayout, firstDivider, bannerBottomDivider, userLinearLayout, activeLayout, myCommentTg8Text,
                    couponText, ixneliaFriendsText, moniTradeText, shareAppText, updateAppText, feedbackText);
        } else {
            setBackgroundColors(R.color.jyb_base_white_f8, R.color.skin_personal_setting_dark_color, adLayout, contentRelativeLayout,
                    contentLayout, firstDivider, bannerBottomDivider);
            setBackgroundResources(R.drawable.personal_corner_bg_day, R.drawable.personal_corner_bg_night, userLinearLayout);
            applyItemBackgrounds(moniTradeText, opinionText, feedbackText, bindCountText, exVideoText, openAccountText, activeLayout, testText, kfText, shareAppText, cooperationLayout, updateGuideLayout, updateAppText, couponText, ixneliaFriendsText, myCommentTg8Text, shareText, helpCenterText);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Called from onResume and onNewIntent, so the "clickme" event, the ad request and the
     * activity request are sent on each of those calls.
     */
    private void initData() {
        AnalyticSDKUtils.getInstance().traceEvent("clickme");

        // With false the ad request only fills the invite title, image and shareUrl, and shows no
        // toast and opens no page.
        requestAdvertisement(false);
        requestActiveInfo();
        // /////////////////////////debug 信息
        if (MarketApplication.isProduct) {
            debugText.setVisibility(View.GONE);
        } else {
            if (VersionBConfig.isOpenUATService(context)) {
                debugText.setVisibility(View.VISIBLE);
                // Each line of the panel is appended as a label, a value and a newline, reading
                // the servers, the user context values, the push id, the device name, the watch
                // list and two account flags.
                String text = "";
                text = text + "报价服务器: "
                        + ServerManager.getInstance().getPriceServer() + "\n";
                text = text
                        + "当前连接服务站点:"
                        + ServerManager
                        .getRdsRealOrDelayAddress(BaseApplication.baseContext)
                        + "\n";
                text = text + "uid = " + mUserContext.getUid() + "\n";
                text = text + "session = " + mUserContext.getSession() + "\n";
                text = text + "昵称 = "
                        + mUserContext.getString("u_unn", "") + "\n";
                text = text
                        + "头像 = "
                        + mUserContext.getString("u_icon", "")
                        + "\n";
                text = text
                        + "ph = "
                        + mUserContext.getString("u_phone", "")
                        + "\n";
                text = text + "ph_verified = "
                        + mUserContext.getInt("u_email_verified", 0)
                        + "\n";
                text = text + "pt = "
                        + mUserContext.getInt("logintype", -1)
                        + "\n";
                text = text
                        + "推送RegistrationID"
                        + BaseRouteService.getRegistrationID(context)
                        + "\n";
                text = text + "我的设备" + AppHelper.getDeviceName() + "\n";
                // Uses toString of the myStock collection held by the PortfolioLogic singleton, so
                // the panel shows that collection as its toString renders it.
                text = text
                        + "我的自选股代码"
                        + PortfolioLogic.getInstance(this).myStock.toString()
                        + "\n";
                text = text + "打新记用户:"
                        + AccountUtils.isAipoBookUser(BaseApplication.baseContext)
                        + "\n";
                text = text + "打新秘书购买:"
                        + AccountUtils.isAipoVip(BaseApplication.baseContext)
                        + "\n";
                debugText.setText(text);
            } else {
                debugText.setVisibility(View.GONE);
            }

        }
        // Runs last, so the header and login rows follow the current state after the data requests
        // have been sent.
        refreshLoginViews();
    }

    /**
     * Only the US_NON_ANONYMOUS state, read from "loginstate" with US_UNLOGIN as default, shows
     * the profile header; any other value shows the login rows and a last-used or recommended
     * badge.
     */
    public final void refreshLoginViews() {
        int loginState = mUserContext.getInt("loginstate",
                JYB_AccountBase.US_UNLOGIN);
        if (loginState == JYB_AccountBase.US_NON_ANONYMOUS) {
            userRootLayout.setVisibility(View.VISIBLE);
            threePartLoginLayout.setVisibility(View.GONE);
            loginTitleText.setVisibility(View.GONE);
            threePartLoginTg8Layout.setVisibility(View.GONE);
            nicknameText.setText(mUserContext.getString("u_unn", ""));
            // The number label is the jiao_yi_bao_hao string followed directly by the user id from
            // AccountUtils.
            jybIdText.setText(getResources().getString(R.string.jiao_yi_bao_hao)
                    + AccountUtils.getUserId(context));
        } else {
            userRootLayout.setVisibility(View.GONE);
            // refreshIxneLiaLayout below may hide this row again for IxneLia8. It must run after
            // this line, or the regular login row would stay visible there.
            threePartLoginLayout.setVisibility(View.VISIBLE);
            loginTitleText.setVisibility(View.VISIBLE);
            refreshIxneLiaLayout();

            // Every badge is first made INVISIBLE, which keeps its space, so a badge left over
            // from an earlier login type never stays on screen next to the new one.
            phoneLoginRecordText.setVisibility(View.INVISIBLE);
            phoneLoginRecordTg8Text.setVisibility(View.INVISIBLE);
            weixinLoginRecordTg8Text.setVisibility(View.INVISIBLE);
            wechatLoginRecordText.setVisibility(View.INVISIBLE);
            wbLoginRecordText.setVisibility(View.INVISIBLE);
            qqLoginRecordText.setVisibility(View.INVISIBLE);
            facebookLoginRecordText.setVisibility(View.INVISIBLE);
            googleLoginRecordText.setVisibility(View.INVISIBLE);

            // Known values are "phone", "wx", "wb", "qq", "fb" and "google". An empty value
            // recommends phone login, and any other value shows no badge. Phone and WeChat set
            // both the regular and the IxneLia8 badge because either row may be the visible one.
            String last_login_type = JPreferences.getInstance(this).getString("last_login_type", "");
            if ("phone".equals(last_login_type)) {
                phoneLoginRecordText.setVisibility(View.VISIBLE);
                phoneLoginRecordText.setText(getResources().getString(R.string.last_used));
                phoneLoginRecordTg8Text.setVisibility(View.VISIBLE);
                phoneLoginRecordTg8Text.setText(getResources().getString(R.string.last_used));
            } else if ("wx".equals(last_login_type)) {
                wechatLoginRecordText.setVisibility(View.VISIBLE);
                wechatLoginRecordText.setText(getResources().getString(R.string.last_used));
                weixinLoginRecordTg8Text.setVisibility(View.VISIBLE);
                weixinLoginRecordTg8Text.setText(getResources().getString(R.string.last_used));
            } else if ("wb".equals(last_login_type)) {
                wbLoginRecordText.setVisibility(View.VISIBLE);
                wbLoginRecordText.setText(getResources().getString(R.string.last_used));
            } else if ("qq".equals(last_login_type)) {
                qqLoginRecordText.setVisibility(View.VISIBLE);
                qqLoginRecordText.setText(getResources().getString(R.string.last_used));
            } else if ("fb".equals(last_login_type)) {
                facebookLoginRecordText.setVisibility(View.VISIBLE);
                facebookLoginRecordText.setText(getResources().getString(R.string.last_used));
            } else if ("google".equals(last_login_type)) {
                googleLoginRecordText.setVisibility(View.VISIBLE);
                googleLoginRecordText.setText(getResources().getString(R.string.last_used));
            } else if (TextUtils.isEmpty(last_login_type)) {
                phoneLoginRecordText.setVisibility(View.VISIBLE);
                phoneLoginRecordText.setText(getResources().getString(R.string.tui_jian_shi_yong));
                phoneLoginRecordTg8Text.setVisibility(View.VISIBLE);
                phoneLoginRecordTg8Text.setText(getResources().getString(R.string.tui_jian_shi_yong));
            }
        }

        // These three refreshes run in both branches, so the VIP icons, the avatar and the gift
        // entry follow each change in login state.
        refreshVipIcons();
        showUserIcon();
        refreshInvitedVisibility();
    }

    /**
     * Called near the end of setViews, so both dividers are bound before changeViewSkin first
     * colors them in onResume.
     */
    public final void findDividers() {
        bannerBottomDivider = findViewById(R.id.divider_banner_bottom);
        firstDivider = findViewById(R.id.divider1);
    }

    /**
     * The two requests are sent one after the other and their callbacks are independent, so either
     * may finish first.
     */
    public final void refreshGiftsAndServices() {
        requestGiftsList();
        requestServicePkgs();
    }

    /**
     * Picks the night or day color once per view from the current IS_NIGHT_SKIN flag; with no
     * views passed it does nothing.
     */
    public final void setTextColors(int dayColorRes, int nightColorRes, TextView... views) {
        for (TextView textView : views) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                textView.setTextColor(ContextCompat.getColor(this, nightColorRes));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, dayColorRes));
            }
        }
    }

    /**
     * Must run before any other method here touches a view field, because every field used by the
     * refresh and skin methods is bound here.
     */
    private void setViews() {
        // top_titleview is not declared in this class; it is assigned here and read by
        // changeViewSkin.
        top_titleview = findViewById(R.id.top_titleview);
        // ------------------------------------title 部分
        statusBarText = findViewById(R.id.tv_status_bar);
        HomeMenuHelper.applyStatusBarHeight(statusBarText);
        titleText = findViewById(R.id.tv_title);
        // ------------------------------------内容部分--未登录
        couponText = findViewById(R.id.couponse);
        ixneliaFriendsText = findViewById(R.id.tvjiarushequn);
        myCommentTg8Text = findViewById(R.id.tv_my_comment);
        loginTitleText = findViewById(R.id.loginTitle);
        userLinearLayout = findViewById(R.id.user_layout);
        phoneLoginRecordText = findViewById(R.id.tv_phone_loginRecord);
        phoneLoginRecordTg8Text = findViewById(R.id.tv_phone_loginRecord_tg8);
        wechatLoginRecordText = findViewById(R.id.tv_Wechat_loginRecord);
        wbLoginRecordText = findViewById(R.id.tv_WB_loginRecord);
        weixinLoginRecordTg8Text = findViewById(R.id.tv_weixin_loginRecord_tg8);
        qqLoginRecordText = findViewById(R.id.tv_QQ_loginRecord);
        facebookLoginRecordText = findViewById(R.id.tv_facebook_loginRecord);
        googleLoginRecordText = findViewById(R.id.tv_google_loginRecord);
        phoneLoginImage = findViewById(R.id.iv_phone_login);
        phoneLoginTg8Image = findViewById(R.id.iv_phone_login_ixnelia8);
        weChatLoginImage = findViewById(R.id.iv_weChat_login);
        weiBoLoginImage = findViewById(R.id.iv_weiBo_login);
        weixinLoginTg8Image = findViewById(R.id.iv_weixin_login_tg8);
        qqLoginImage = findViewById(R.id.iv_QQ_login);
        moreLoginImage = findViewById(R.id.iv_more_login);
        moreLoginTg8Image = findViewById(R.id.iv_more_login_tg8);
        facebookLoginImage = findViewById(R.id.iv_facebook_login);
        googleLoginImage = findViewById(R.id.iv_google_login);
        splitLine = findViewById(R.id.use_splitLine);
        threePartLoginLayout = findViewById(R.id.cl_threePartLogin);
        threePartLoginTg8Layout = findViewById(R.id.cl_threePartLogin_ixnelia8);

        // ------------------------------------------已经登录
        userRootLayout = findViewById(R.id.rl_user);
        contentItemLayout = findViewById(R.id.llContentItem);
        valueServiceLayout = findViewById(R.id.rlHQFW);
        commentLayout = findViewById(R.id.rlComment);
        attentionLayout = findViewById(R.id.rlMyAttention);
        gapView = findViewById(R.id.viewGap5dp);
        inviteLayout = findViewById(R.id.rlInvite);
        adLayout = findViewById(R.id.rlAD);
        titleRightImage = findViewById(R.id.ib_title_right);
        titleRight2Image = findViewById(R.id.ib_title_right2);
        // The message center icon and its red dot start visible here; onResume then lets
        // HomeMenuHelper decide their final state.
        titleRight2Image.setVisibility(View.VISIBLE);
        redDotImage = findViewById(R.id.red_dot_iv);
        redDotImage.setVisibility(View.VISIBLE);
        contentRelativeLayout = findViewById(R.id.rl_content);
        contentLayout = findViewById(R.id.ll_content);
        liBaoText = findViewById(R.id.tv_liBao);
        popularActivityText = findViewById(R.id.remenhuodong);
        contentScroll = findViewById(R.id.scroll_content);

        // ----------------------------------------账户详情部分
        titleBarLayout = findViewById(R.id.rl_title_bar);
        backButton = findViewById(R.id.ib_title_left);

        userLayout = findViewById(R.id.rl_user);
        openAccountText = findViewById(R.id.tv_open_account);
        moniTradeText = findViewById(R.id.tv_moni_trade);

        collectionLayout = findViewById(R.id.rl_collection);
        opinionText = findViewById(R.id.tv_my_opinion);
        feedbackText = findViewById(R.id.tv_feedback);
        bindCountText = findViewById(R.id.tv_bind_count);
        settingText = findViewById(R.id.tv_setting);
        exVideoText = findViewById(R.id.tv_ex_video);
        userPicImage = findViewById(R.id.iv_userpic);

        nicknameText = findViewById(R.id.tv_nickname);
        debugText = findViewById(R.id.tv_debug);

        activeLayout = findViewById(R.id.rl_active);
        shareText = findViewById(R.id.tv_share);
        testLayout = findViewById(R.id.ll_test);
        testText = findViewById(R.id.tv_test);
        activeImage = findViewById(R.id.iv_active);
        msgText = findViewById(R.id.tv_msg);
        demoLayout = findViewById(R.id.ll_demo);
        demoText = findViewById(R.id.tv_demo);
        jybIdText = findViewById(R.id.tv_jybid);
        demoTitleText = findViewById(R.id.tv_demo);
        invitedImage = findViewById(R.id.invited_img);
        invitedText = findViewById(R.id.invited_text);
        helpCenterText = findViewById(R.id.tv_help_center);
        oneBuyImage = findViewById(R.id.ivOneBuy);
        czdText = findViewById(R.id.tv_czd);
        kfLayout = findViewById(R.id.ll_kf);
        kfText = findViewById(R.id.tv_kf);
        shareAppText = findViewById(R.id.tv_shareApp);
        cooperationText = findViewById(R.id.tv_cooperation);
        cooperationLayout = findViewById(R.id.ll_cooperation);
        updateGuideLayout = findViewById(R.id.ll_update_guide);
        updateGuideText = findViewById(R.id.tv_update_guide);
        updateAppText = findViewById(R.id.tv_updateApp);
        findDividers();
        // The invite entry stays only when MarketApplication.isTradeBook is true;
        // refreshIxneLiaLayout also hides it when isIxneLia8 is true.
        if (!MarketApplication.isTradeBook()) {
            inviteLayout.setVisibility(View.GONE);
        }
        if (MarketApplication.isProduct) { // 正式运行
            demoLayout.setVisibility(View.GONE);
        } else {
            demoLayout.setVisibility(View.GONE);
        }
        // The app update entry is hidden when AppHelper.isNoNeedApkUpdate reports true and shown
        // otherwise.
        if (AppHelper.isNoNeedApkUpdate(context)) {
            updateAppText.setVisibility(View.GONE);
        } else {
            updateAppText.setVisibility(View.VISIBLE);
        }

        // Runs before refreshLoginViews ever has, so the right login row is visible on the first
        // frame; refreshLoginViews calls it again while logged out.
        refreshIxneLiaLayout();
        vipImage = findViewById(R.id.ivVip);
        // openAccountText is bound by now, so the null check in refreshBindPhone passes and
        // bindPhone gets a real value.
        refreshBindPhone();
    }

    /**
     * 刷新VIP标志和打新秘书标志
     */

    public final void refreshVipIcons() {

        if (!AccountUtils.isVIP(this)) {
            vipImage.setVisibility(View.GONE);
        } else {
            vipImage.setVisibility(View.VISIBLE);
        }
        if (!AccountUtils.isVIPOneGoo(this)) {
            oneBuyImage.setVisibility(View.GONE);
        } else {
            oneBuyImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The IxneLia8 branch swaps in the IxneLia8 login row and hides several entries. The other
     * branch changes only the two login rows and leaves the rest as the layout or earlier calls
     * set them.
     */
    public final void refreshIxneLiaLayout() {
        if (BaseConfig.isIxneLia8()) {
            threePartLoginLayout.setVisibility(View.GONE);
            threePartLoginTg8Layout.setVisibility(View.VISIBLE);
            contentItemLayout.setVisibility(View.GONE);
            couponText.setVisibility(View.GONE);
            // Only this branch sets the Tg8 comment entry visible; the other branch does not touch
            // it, so it keeps its visibility from the layout.
            myCommentTg8Text.setVisibility(View.VISIBLE);
            inviteLayout.setVisibility(View.GONE);
            cooperationLayout.setVisibility(View.GONE);
            // The spacer fields are null-checked because findDividers binds only the banner and
            // first dividers.
            if (secondSpacer != null) {
                secondSpacer.setVisibility(View.GONE);
            }
            updateGuideLayout.setVisibility(View.GONE);
            if (thirdSpacer != null) {
                thirdSpacer.setVisibility(View.GONE);
            }
        } else {
            threePartLoginLayout.setVisibility(View.VISIBLE);
            threePartLoginTg8Layout.setVisibility(View.GONE);
        }
    }


    /**
     * Uses AccountUtils.isLogin, not the "loginstate" value that refreshLoginViews reads, to
     * decide whether the gift entry shows.
     */
    public final void refreshInvitedVisibility() {
        boolean isLogin = AccountUtils.isLogin(context);
        liBaoText.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示活动信息
     *
     * @param activeInfo
     */
    public final void showActiveMessage(ActiveInfo activeInfo) {
        if (activeInfo == null || activeInfo.m_pt.equals("")) {
            return;
        }
        // The stored title is kept per user, under the uid followed by "active_title"; for uid
        // "42" the key is "42active_title".
        String str = JPreferences.getInstance(this).getString(
                JYB_User.getInstance(this).getUid() + "active_title", "");
        // A title different from the stored one is shown; one equal to it hides msgText.
        if (!activeInfo.m_pt.equals(str)) {
            msgText.setText(activeInfo.m_pt);
            msgText.setVisibility(View.VISIBLE);
        } else {
            msgText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        phoneLoginImage.setOnClickListener(this);
        phoneLoginTg8Image.setOnClickListener(this);
        weChatLoginImage.setOnClickListener(this);
        weiBoLoginImage.setOnClickListener(this);
        weixinLoginTg8Image.setOnClickListener(this);
        qqLoginImage.setOnClickListener(this);
        facebookLoginImage.setOnClickListener(this);
        googleLoginImage.setOnClickListener(this);
        moreLoginImage.setOnClickListener(this);
        moreLoginTg8Image.setOnClickListener(this);
        backButton.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        openAccountText.setOnClickListener(this);// 开户
        collectionLayout.setOnClickListener(this);
        opinionText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        bindCountText.setOnClickListener(this);
        settingText.setOnClickListener(this);
        exVideoText.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        testText.setOnClickListener(this);
        demoText.setOnClickListener(this);
        activeLayout.setOnClickListener(this);

        titleRightImage.setOnClickListener(this);
        titleRight2Image.setOnClickListener(this);

        attentionLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        valueServiceLayout.setOnClickListener(this);
        czdText.setOnClickListener(this);
        kfText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        helpCenterText.setOnClickListener(this);
        cooperationLayout.setOnClickListener(this);
        updateGuideLayout.setOnClickListener(this);
        updateAppText.setOnClickListener(this);
        couponText.setOnClickListener(this);
        ixneliaFriendsText.setOnClickListener(this);
        myCommentTg8Text.setOnClickListener(this);
        moniTradeText.setOnClickListener(this);
        // One callback object is shared by all third-party and phone logins started from this
        // page.
        loginCallback = new BindAuthCallback() {

            @Override
            public void onError(SharePlatform platform, String errorInfo) {
                JToast.toast(PersonalActivity.this.context, "登录失败:" + errorInfo);
                closeLoadingDialog();
            }

            @Override
            public void onStart(SharePlatform platform) {
                // The loading dialog is not shown when the platform is QQ; onError and onComplete
                // close it in every case.
                if (platform != SharePlatform.QQ) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onComplete(SharePlatform platform) {
                JToast.toastCenter(R.string.base_dengluchenggong);
                closeLoadingDialog();
                // Posting with zero delay runs the refresh on a later pass of the handler's
                // message loop instead of inside the callback.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLoginViews();
                    }
                }, 0);
            }

        };
    }

    /**
     * 区分登录类型，找到相应的上报的点位
     *
     * @param id
     */
    public final void reportLoginClick(int id) {
        BuryingPointParam.BuryingPointPlace buryingPointPlace = null;
        if (id == R.id.iv_weChat_login || id == R.id.iv_weixin_login_tg8) {
            buryingPointPlace = BuryingPointParam.BuryingPointPlace.WeChat_Login.INSTANCE;
        } else if (id == R.id.iv_weiBo_login) {
            buryingPointPlace = BuryingPointParam.BuryingPointPlace.Blog_Login.INSTANCE;
        } else if (id == R.id.iv_QQ_login) {
            buryingPointPlace = BuryingPointParam.BuryingPointPlace.QQ_Login.INSTANCE;
        } else if (id == R.id.iv_facebook_login) {
            buryingPointPlace = BuryingPointParam.BuryingPointPlace.FaceBook_Login.INSTANCE;
        } else if (id == R.id.iv_google_login) {
            buryingPointPlace = BuryingPointParam.BuryingPointPlace.Google_Login.INSTANCE;
        }
        if (buryingPointPlace != null) {
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(buryingPointPlace);
        }
    }

    /**
     * Set to true only by a WeChat login tap and cleared at the start of each onClick and in
     * onResume.
     */
    public boolean weixinLoginPending;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The flag is cleared and the login click is reported before the branch runs, so every
        // tap, login or not, goes through both steps.
        weixinLoginPending = false;
        reportLoginClick(id);
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.iv_phone_login || id == R.id.iv_phone_login_ixnelia8) {
            SocketConnectionManager.getInstance().loginByPhone(this, loginCallback);
        } else if (id == R.id.iv_weChat_login || id == R.id.iv_weixin_login_tg8) {
            weixinLoginPending = true;
            StockWatchListHelper.getInstance(this).authLogin(SharePlatform.WEIXIN, loginCallback);
        } else if (id == R.id.iv_weiBo_login) {
            StockWatchListHelper.getInstance(this).authLogin(SharePlatform.SINA, loginCallback);
        } else if (id == R.id.iv_QQ_login) {
            StockWatchListHelper.getInstance(this).authLogin(SharePlatform.QQ, loginCallback);
        } else if (id == R.id.iv_more_login || id == R.id.iv_more_login_tg8) {
            // The more-login buttons open the full login screen with request code 4, the code most
            // logged-out branches here use.
            LoginNavigator.startLogin(this, PersonalActivity.class, new Intent(), 4);
        } else if (id == R.id.iv_facebook_login) {
            StockWatchListHelper.getInstance(this).authLogin(SharePlatform.FACEBOOK, loginCallback);
        } else if (id == R.id.iv_google_login) {
            StockWatchListHelper.getInstance(this).authLogin(SharePlatform.Google, loginCallback);
        } else if (R.id.rl_user == id) {
            int loginState = mUserContext.getInt(
                    "loginstate",
                    JYB_AccountBase.US_UNLOGIN);
            if (loginState == JYB_AccountBase.US_NON_ANONYMOUS) {
                Intent intent = new Intent();
                PersonalPageStarter.start(this, intent, "PersonDataActivity", -1);
            } else {
                AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "登录/注册");
                // A logged-out header tap sends a "登录/注册" event and starts login with request code
                // 0 rather than 4.
                LoginNavigator.startLogin(this.context, PersonalActivity.class, new Intent(), 0);
            }
        } else if (R.id.tv_open_account == id) {//开户
            String url = ServerManager.getInstance().getCouldH5Server();
            // The trailing slash is added only when missing, so a base ending in "x" becomes
            // "x/Account_Subscription/" and never gets a double slash.
            if (!url.endsWith("/")) {
                url = url + "/";
            }
            url = url + "Account_Subscription/";
            BaseRouteService.WebViewActivityIntentMe(this.context, url);
        } else if (R.id.tv_moni_trade == id) { //模拟交易
            // Only IxneLia8 requires login for simulated trading. After login it opens only when
            // the listener reports success.
            if (BaseConfig.isIxneLia8()) {
                // A logged-out user first goes through login, and the simulated trading page opens
                // only if the listener then receives true.
                if (AccountUtils.isLogin(this.context)) {
                    BaseRouteConfig.startMoniHomeActivity();
                } else {
                    LoginNavigator.startLoginWithListener(this.context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean status) {
                            if (status) {
                                BaseRouteConfig.startMoniHomeActivity();
                            }
                        }
                    });
                }
            } else {
                BaseRouteConfig.startMoniHomeActivity();
            }
        } else if (R.id.rl_collection == id) {// 我的收藏
            // Logged-out users are sent to login; the collection event is traced either way.
            if (!AccountUtils.isLogin(this)) {
                LoginNavigator.startLogin(this.context, PersonalActivity.class, new Intent(), 4);
            } else {
                Intent intent = new Intent();
                PersonalPageStarter.start(this, intent, "NewsCollectionActivity", -1);
            }
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "我的收藏");
        } else if (id == R.id.rlHQFW) {// 行情服务
            boolean isLogin = AccountUtils.isLogin(this);
            if (!isLogin) {
                LoginNavigator.startLogin(this.context, null, null, 4);
            } else {
                // The value service page is told whether the WEIXIN platform is installed on the
                // device.
                boolean isAppInstall = BaseRouteService.isInstallMedia(this.context, SharePlatform.WEIXIN);
                BaseRouteConfig.startMyAddValueServiceActivity(false, isAppInstall);
            }
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "行情服务");
        } else if (R.id.tv_my_opinion == id) {// 我的观点
            if (AccountUtils.isLogin(this)) {
                Intent intent = new Intent();
                intent.setClass(this, MyPointActivity.class);
                startActivity(intent);
            } else {
                LoginNavigator.startLogin(this.context, null, null, 4);
            }
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "我的观点");
        } else if (R.id.rlInvite == id) {// 邀请好友
            if (AccountUtils.isLogin(this)) {
                // A shareUrl already found by an earlier ad request opens the share page at once;
                // otherwise requestAdvertisement(true) fetches the ads and opens the page from its
                // callback.
                if (!TextUtils.isEmpty(shareUrl)) {
                    BaseRouteService.ShareAndGiveLevel2ActivityIntentMe(shareUrl, this);
                } else {
                    requestAdvertisement(true);
                }
            } else {
                LoginNavigator.startLogin(this.context, null, null, 4);
            }
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "邀请好友");
        } else if (R.id.tv_help_center == id) {//帮助中心
            // Help center builds on getFinalCouldH5Server, while account opening, cooperation and
            // the update guide build on getCouldH5Server.
            String url = ServerManager.getInstance().getFinalCouldH5Server();
            if (!url.endsWith("/")) {
                url = url + "/";
            }
            url = url + "helpCenter/help?hideNavBar=1";
            BaseRouteConfig.startWebViewActivity(url, "");//帮助中心标题为空
        } else if (R.id.tv_feedback == id) {// 意见反馈
            Intent intent = new Intent();
            PersonalPageStarter.start(this, intent, "FeedBackActivity_Mike", -1);
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "意见反馈");
        } else if (R.id.tv_setting == id) {// 设置
            Intent intent = new Intent();
            intent.setClass(this, SettingActivity.class);
            startActivity(intent);
        } else if (R.id.tv_ex_video == id) {// 经验视频
            Intent intent = new Intent();
            PersonalPageStarter.start(this, intent, "ExprienceVideoActivity", -1);
        } else if (R.id.rl_active == id) {// 优惠活动
            // The activities page opens by name through PersonalPageStarter with no login check.
            Intent intent = new Intent();
            PersonalPageStarter.start(this, intent, "PersonalActiveActivity", -1);

        } else if (R.id.rlComment == id) {// 我的评论
            // Logged-in users open MyCommentActivity and others are sent to login; the Tg8 comment
            // entry near the end of onClick does the same.
            if (AccountUtils.isLogin(this)) {
                Intent intent = new Intent();
                intent.setClass(this, MyCommentActivity.class);
                startActivity(intent);
            } else {
                LoginNavigator.startLogin(this.context, null, null, 4);
            }
        } else if (R.id.rlInvite == id) {//邀请好友
            if (AccountUtils.isLogin(this)) {
                if (!TextUtils.isEmpty(shareUrl)) {
                    BaseRouteService.ShareAndGiveLevel2ActivityIntentMe(shareUrl, this);
                } else {
                    requestAdvertisement(true);
                }
            } else {
                LoginNavigator.startLogin(this.context, null, null, 4);
            }
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "邀请好友");
        } else if (R.id.tv_kf == id) {
            CustomerServiceActivity.launch(this);
        } else if (R.id.tv_test == id) {
            Intent intent = new Intent();
            intent.setClass(this, ChangeUATServiceActivity.class);
            startActivity(intent);
        } else if (R.id.tv_demo == id) {
        } else if (R.id.ib_title_right == id) {// 设置
            // The title bar's right icon opens the same SettingActivity as the settings text
            // entry, and also traces a "设置" event.
            Intent intent = new Intent();
            intent.setClass(this, SettingActivity.class);
            startActivity(intent);
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "设置");
        } else if (R.id.ib_title_right2 == id) {// 消息中心
            MarketActivityStartUtils.startMessageCenterActivity(this.context);
            AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "消息中心");
        } else if (R.id.tv_bind_count == id) {// 绑定手机
            // Account binding requires login; logged-out users are sent to login with request code
            // 4.
            if (!AccountUtils.isLogin(this)) {
                LoginNavigator.startLogin(this.context, null, null, 4);
            } else {
                Intent intent = new Intent();
                intent.setClass(this, AccountBindActivity.class);
                startActivity(intent);
            }
        } else if (R.id.tv_czd == id) {// 猜指数
            NonCoreRouteService.startGuessChangeIndexActivity();
        } else if (R.id.rlMyAttention == id) {// 我的关注

            if (AccountUtils.isLogin(this)) {
                // The follow list is a web page built from getFinalCouldH5Server and opened with
                // the wodeguanzhu string as its title.
                String url = ServerManager.getInstance().getFinalCouldH5Server();
                if (!url.endsWith("/")) {
                    url = url + "/";
                }
                url = url + "enterprise/#/myFocus/?hideNavBar=1";
                BaseRouteConfig.startWebViewActivity(url, this.context.getString(R.string.wodeguanzhu));

            } else {
                LoginNavigator.startLogin(this.context, null, null, 4);
            }
        } else if (R.id.tv_shareApp == id) {//  分享app
            // A new share content is built on each tap, its thumbnail taken from the
            // sharelogo_deep drawable. The title depends on whether this is IxneLia8.
            ShareContent content = new ShareContent();
            content.setUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            if (BaseConfig.isIxneLia8()) {
                content.setTitle(getString(R.string.share_personal_main_body));
            } else {
                content.setTitle(getString(R.string.wo_zhegnzai_shiyong));
            }
            content.setDescription(getString(R.string.ganggu_daxin_yizhanshi));
            Drawable dr = this.context.getResources().getDrawable(R.drawable.sharelogo_deep);
            Bitmap bitmap = BitmapHelper.getBitmapFormDrawable(dr);
            content.setThumbnail(bitmap);

            final ShareParam shareParam = new ShareParam();
            shareParam.setShowTradeRing(false);
            shareParam.setUrlMedia(content);
            // The dialog's listener records the chosen platform on shareParam and then shares the
            // same content object to that platform.
            BaseRouteService.showShareDialog(PersonalActivity.this, shareParam, new OnShareDialogListener() {
                @Override
                public void onShareClick(SharePlatform platformType) {
                    shareParam.setPlatformType(platformType);
                    BaseRouteService.shareUrl(PersonalActivity.this, platformType, content, null);
                }
            });
        } else if (id == R.id.ll_cooperation) {
            // Cooperation requires login, while the update guide below opens for anyone.
            if (!AccountUtils.isLogin(this)) {
                LoginNavigator.startLogin(this.context, PersonalActivity.class, new Intent(), 4);
            } else {
                String url = ServerManager.getInstance().getCouldH5Server();
                if (!url.endsWith("/")) {
                    url = url + "/";
                }
                url = url + "Participation/businessCooperation.html";
                BaseRouteConfig.startWebViewActivity(url, "");//合作标题为空
            }
        } else if (id == R.id.ll_update_guide) {
            //app更新指南
            String url = ServerManager.getInstance().getCouldH5Server();
            if (!url.endsWith("/")) {
                url = url + "/";
            }
            url = url + "Participation/installationGuideForApp.html";
            BaseRouteConfig.startWebViewActivity(url, "");
        } else if (R.id.tv_updateApp == id) {//app更新
            // Update checking is handed to UpdateUtils with the broker_key string and the value 3.
            UpdateUtils.getInstance().checkUpdate(this, context.getString(R.string.broker_key), 3);
        } else if (id == R.id.couponse) {
            // The coupon URL is built before the login check, and only a logged-in user opens it.
            String s = ServerManager.getInstance().getFinalCouldH5Server() + "/MyCoupons/";
            boolean session = AccountUtils.isLogin(this);
            if (session) {
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(this.context, s);
            } else {
                LoginNavigator.startLogin(this.context, null, null, 4);
            }
        } else if (id == R.id.tvjiarushequn) {
            // Joining the group only shows a dialog, with no login check.
            DialogUtils.showAddAssociationDialog(this.context);
        } else if (id == R.id.tv_my_comment) {
            if (AccountUtils.isLogin(this)) {
                Intent intent = new Intent();
                intent.setClass(this, MyCommentActivity.class);
                startActivity(intent);
            } else {
                LoginNavigator.startLogin(this.context, null, null, 4);
            }
        }
    }

    /**
     * 显示头像
     */
    public final void showUserIcon() {
        // The avatar source is decided entirely inside UserIconUtils; this method only supplies
        // the image view.
        UserIconUtils.showUserIcon(context, userPicImage);
    }


    /**
     * Filled by requestAdvertisement from entries whose datatype is 15; when several match, the
     * last one wins, and it may be empty.
     */
    public String shareUrl;

    /**
     * 是否正在请求广告
     */
    public boolean adRequesting;

    /**
     * 获取展示信息
     */
    public final void requestAdvertisement(final boolean shareFlag) {
        if (adRequesting) {// 防连续点击
            LogUtils.d("mytag click too quickly return");
            return;
        }
        adRequesting = true;

        // The result arrives through a cache-aware callback, whose onFinish reports through
        // isCache whether the entity came from the cache.
        HomeService.getInstance().queryAdvertisementListWithCache(this, AccountUtils.getRequestSmart(context), 15, "", JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {
            @Override
            public void onFailure(String error) {
                LogUtils.d("mytag onFinish");
                if (shareFlag) {
                    JToast.toast(PersonalActivity.this.context, R.string.no_share_url);
                }
                adRequesting = false;
            }

            @Override
            public void onFinish(ResponseAdlist entity, boolean isCache) {
                //判断当前Activity是否被回收
                if (PersonalActivity.this.isDestroyed()) {
                    return;
                }
                if (entity != null) {
                    List<ResponseAdlist.DataBean> beanlist = entity.getData();
                    if (beanlist != null && beanlist.size() > 0) {
                        // Every entry with datatype 15 updates the invite title, image and
                        // shareUrl; with shareFlag set, each such entry with a URL opens the share
                        // page.
                        for (int i = 0; i < beanlist.size(); i++) {
                            ResponseAdlist.DataBean dataBean = beanlist.get(i);
                            if (dataBean.getDatatype() == 15) {
                                String sub = dataBean.getTitle();
                                shareUrl = dataBean.getUrl();
                                invitedText.setText(sub);
                                ImageLoaderUtil.displayImage(PersonalActivity.this, dataBean.getResourceurl(), invitedImage);


                                // A matching entry with no URL on a user-started request shows a
                                // toast, resets the flag and stops the loop, skipping the final
                                // reset below.
                                if (TextUtils.isEmpty(shareUrl) && shareFlag) {
                                    JToast.toast(PersonalActivity.this.context, R.string.share_url_notnull);
                                    adRequesting = false;
                                    return;
                                }
                                if (shareFlag) {
                                    BaseRouteService.ShareAndGiveLevel2ActivityIntentMe(shareUrl, PersonalActivity.this.context);
                                }
                            }
                        }

                    } else {
                        // An empty list or a null entity shows the no_share_url toast only for
                        // user-started requests.
                        if (shareFlag) {
                            JToast.toast(PersonalActivity.this.context, R.string.no_share_url);
                        }
                    }
                } else {
                    if (shareFlag) {
                        JToast.toast(PersonalActivity.this.context, R.string.no_share_url);
                    }
                }
                // Reset after the loop, so a later call may send a new request.
                adRequesting = false;

            }
        });

    }

    /**
     * When the running activity receives a new intent, the skin and all data are reapplied for it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        changeViewSkin();
        initData();
    }

    /**
     * Results are forwarded to BaseRouteService 200 ms later through mainHandler and then the
     * header is redrawn, so login results from other screens, such as SetPhoneActivity with code
     * 10, show here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainHandler.postDelayed(() -> {
            BaseRouteService.onActivityResult(requestCode, resultCode, data);
            refreshLoginViews();
        }, 200L);
    }

    /**
     * 请求活动信息
     */
    public final void requestActiveInfo() {
        // putSession returns the request it was given, which is cast back to RequestActive before
        // its fields are set.
        RequestActive active = (RequestActive) putSession(new RequestActive());
        active.page = "1";
        active.num = "1";
        active.type = "all";
        AccountManager.initWithContext(this).queryActive(active,
                new SuccessCallBack() {
                    @Override
                    public void success(Response response) {
                        ResponseActive responseActive = (ResponseActive) response;
                        if (responseActive.actives.size() > 0) {
                            ActiveInfo activeInfo = responseActive.actives.get(0);
                            showActiveMessage(activeInfo);
                        }
                    }
                }, new FailedCallBack() {
                    @Override
                    public void failed(Response response) {
                    }
                });
    }

    /**
     * Sends a gift list request for package code "10003" with the session attached; failures are
     * ignored.
     */
    public final void requestGiftsList() {
        RequestGiftsList request = new RequestGiftsList();
        JybApiUtils.putSession(context, request);
        request.packagecode = "10003";
        JYB_User.getInstance(context);
        AccountManager
                .initWithContext(context)
                .queryGiftsList(request,
                        new SuccessCallBack() {
                            @Override
                            public void success(Response response) {
                                GiftsListResponse giftsListResponse = (GiftsListResponse) response;
                                // A notice appears only when the title is neither empty nor the
                                // literal text "null".
                                if (!TextUtils.isEmpty(giftsListResponse.ActivityTitle) && !TextUtils.equals(giftsListResponse.ActivityTitle, "null")) {
                                    ActivityNoticeManager.getInstance().show(PersonalActivity.this.context, 0, giftsListResponse.ActivityTitle,
                                            giftsListResponse.ActivityDescription);
                                }
                            }
                        }, new FailedCallBack() {
                            @Override
                            public void failed(Response response) {
                            }
                        });
    }

    /**
     * Sends the service package request for the current uid from JYB_User, with the session
     * attached; failures are ignored.
     */
    public final void requestServicePkgs() {
        RequestUserServicePkgs request = new RequestUserServicePkgs();
        JybApiUtils.putSession(context, request);
        request.m_userId = JYB_User.getInstance(context).getUid();
        AccountManager
                .initWithContext(context)
                .requestUserServicePkgs(request,
                        new ReqCallBack() {
                            @Override
                            public void success(Response response) {
                                onServicePkgs((ResponseUserServicePkgs) response);
                            }

                            @Override
                            public void fail(Response response) {
                            }
                        });
    }

    /**
     * The response content is not read; the logout dialog appears whenever
     * BaseConfig.isUserLogoutIng is true when the response arrives.
     */
    private void onServicePkgs(ResponseUserServicePkgs responseUserServicePkgs) {
        if (BaseConfig.isUserLogoutIng) {
            HomeMenuHelper.showLogoutDialog(PersonalActivity.this.context);
        }
    }

    /**
     * 是否已绑定手机号
     */
    public boolean bindPhone;

    /**
     * 刷新是否绑定过手机号
     */
    public final void refreshBindPhone() {
        // openAccountText is non-null only after setViews, so a call before it leaves bindPhone
        // unchanged.
        if (openAccountText != null) {
            bindPhone = AccountUtils.isBindPhone(this);
        }
    }

    /**
     * Each view gets its item background from ChangeSkinUtils for the current skin flag; used only
     * for the non-Tg8 branch of changeViewSkin.
     */
    public final void applyItemBackgrounds(View... views) {
        for (View view : views) {
            ChangeSkinUtils.getInstance().setPersonalCenterBackgroundItemClickDrawable(view, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    /**
     * Resolves each color resource with ContextCompat and sets it as a plain background color,
     * replacing any drawable the view had.
     */
    public final void setBackgroundColors(int dayColorRes, int nightColorRes, View... views) {
        for (View view : views) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                view.setBackgroundColor(ContextCompat.getColor(this, nightColorRes));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(this, dayColorRes));
            }
        }
    }


    /**
     * Unlike setBackgroundColors, these ids go to setBackgroundResource, so a drawable or a color
     * resource may be passed.
     */
    public final void setBackgroundResources(int dayResId, int nightResId, View... views) {
        for (View view : views) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                view.setBackgroundResource(nightResId);
            } else {
                view.setBackgroundResource(dayResId);
            }
        }
    }

    /**
     * 根据开关"004"刷新客服入口的显示
     * @param responseSwitch
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch responseSwitch) {
        if (responseSwitch == null || responseSwitch.data == null || responseSwitch.data.size() == 0) {
            return;
        }
        for (int i = 0; i < responseSwitch.data.size(); i++) {
            // Each entry's code is compared with equals and so must not be null; when several
            // entries carry "004", the last one decides.
            if (responseSwitch.data.get(i).code.equals("004")) {
                if (responseSwitch.data.get(i).flag == 0) {
                    kfLayout.setVisibility(View.GONE);
                } else {
                    kfLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * onResume的时候通知
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        if (isPageResumed()) {
            refreshLoginViews();
            closeLoadingDialog();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBindAVersionBrokerEvent(BindAVersionBrokerEvent event) {
        if (isPageResumed()) {
            refreshBindPhone();
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionInvalidEvent event){
        finish();
    }


    /**
     * 网络状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {

    }

    /**
     * 切换语言，或提示绑定手机号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginUpdateFaviconSuccessEvent event) {

        boolean isneedBindPhone = event.isneedBindPhone();
        if (!TextUtils.isEmpty(event.destLang)) {
            ChangeLanguageUtils.INSTANCE.setLanguageByUser(context, event.destLang);
            finish();
            return;
        }
        if (isneedBindPhone) {
            // A missing "u_phone_verified" value reads as 0, so it counts as unverified and opens
            // the phone screen.
            boolean needPhoneNumber = (JYB_User.getInstance(this).getInt("u_phone_verified", 0) == 0);
            if (needPhoneNumber) {
                jumpToSetPhone();
            }
        }
    }

    /**
     * VIP信息变更
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVIpInfoGetedEventCopy(VIpInfoGetedEvent event) {
        refreshVipIcons();
    }


    /**
     * 跳转到设置手机号页面
     */
    public final void jumpToSetPhone() {
        Intent intent = new Intent();
        intent.setClass(this, SetPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 10);
    }


    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        LogUtils.d("退出登录通知");
        refreshLoginViews();
    }

}
