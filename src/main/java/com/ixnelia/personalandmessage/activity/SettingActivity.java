/*
 * Builds the personal-centre settings screen. onCreate inflates the layout, binds the views and
 * toggles in setViews, and attaches one shared click handler. It then sets up build-specific rows
 * and requests the market disclaimer in initData. onResume refreshes everything that can change
 * while another screen is on top: notification permission, skin colours, display option, cache
 * size, login-dependent rows, language, skin name and animation state. onClick routes each row tap
 * by view id to another screen or to system settings, and the logout and clean-cache rows first
 * open a confirmation dialog held in the shared cleanCacheDialog field. State moves between
 * screens through the JPreferences, JYB_User and CommSharedUtil stores, and two EventBus
 * subscribers close this screen on login events.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBrokerAppConfigRouter;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.request.RequestDisclaimer;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseDisclaimer;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.ui.AboutBrokerActivity;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.event.LoginAgainEvent;
import com.velverio.market.module.base.event.OnHomeChangeIndexCardEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.newstockService.response.ResponseSwitch;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.ixnelia.personalandmessage.PersonalPageStarter;

import unnamed.FlashStartupHelper;
import unnamed.ServiceLocator;
import unnamed.LoginNavigator;

/**
 * 个人中心 设置页面
 */
public class SettingActivity extends BasePersonalActivity implements View.OnClickListener {

    public LinearLayout contentLayout;
    public RelativeLayout titleBarLayout;
    public TextView statusBarText;
    public ScrollView scrollContent;
    public RelativeLayout showLayout;//点击显示
    public RelativeLayout refreshRateLayout;//刷新速率
    public RelativeLayout hzldAnimLayout;//行情动画
    public TextView hzldAnimText;//行情动画
    public RelativeLayout cleanCacheLayout;//清除缓存
    public RelativeLayout msgLayout;//消息提示
    public RelativeLayout systemMsgLayout;//系统消息
    public TextView systemMsgText;
    public TextView systemMsgStatusText;//系统消息 开启状态
    public RelativeLayout wechatMsgLayout;
    public RelativeLayout indexCardLayout;//关注卡
    public RelativeLayout openLightLayout;//保持亮屏

    public LinearLayout accountSafeLayout;//帐号安全
    public RelativeLayout privacyLayout;//隐私声明
    public RelativeLayout aboutLayout;//关于
    public RelativeLayout mockTradeLayout;//模拟交易
    public RelativeLayout bindLayout;//绑定账号
    public RelativeLayout changeLanguageLayout;//修改语言
    public RelativeLayout serviceSettingLayout;//服务器设置
    public RelativeLayout changeSkinLayout;//换肤
    public RelativeLayout aboutBrokerRow;//关于券商
    public RelativeLayout reconnectTimeRow;//重连时间
    public LinearLayout loggedInLayout;
    public LinearLayout bindAndPwdLayout;
    public LinearLayout aboutBrokerLayout;
    public TextView aboutBrokerText;
    public LinearLayout reconnectTimeLayout;

    /**
     * Both toggles get their checked state from preferences in setViews and their day or night
     * background selector in changeViewSkin.
     */
    public ToggleButton longLightToggle, indexCardToggle;
    public TextView logoutText;
    public ImageButton titleLeftButton;
    public TextView xianshiSettingText;//点击显示 设置
    public TextView setLanguageText;
    public TextView changeSkinText;//换肤
    public TextView currentSkinText;//当前皮肤
    public TextView msgOpenStatusText;//消息提醒开启状态
    public TextView hzldAnimValueText;//行情动画开启状态
    public TextView cleanCacheText;//清除缓存
    public TextView msgText;//消息提示
    public TextView wechatMsgText;
    public TextView reconnectText;//重连时间
    public TextView serviceSettingText;//服务器设置
    public TextView screenLightText;//保持亮屏
    public TextView bindText;//绑定文字
    public TextView changePasswordText;
    public TextView aboutJybText;//关于
    public TextView showValueText;//点击显示
    public TextView cacheText;//当前缓存
    public TextView indexCardText;//关注卡
    public TextView newVersionText;//是否有新版本
    public TextView lineIsLight;
    public TextView lineIsLight2;
    public TextView lineIsLight3;
    public TextView privacyText;
    public View divider8View;
    public View divider9View;
    public View divider10View;
    public View divider11View;
    public View divider12View;
    public View divider13View;
    public TextView currentLanguageText;//当前语言
    public TextView zhandianText;
    public TextView setServerLine;// 设置服务器分割线
    public View divider1View;//分割线
    public View divider2View;
    public View divider3View;
    public View divider4View;
    public View divider5View;
    public View divider6View;
    public View divider7View;
    public View divider14View;
    public View divider15View;
    public View divider16View;
    public View divider17View;
    public View divider18View;
    public View divider31View;
    public View divider51View;

    /**
     * Shared by showCleanCacheDialog and showLogoutDialog. Each call creates a new dialog and
     * overwrites this reference, so the button listeners dismiss whichever dialog was opened last.
     */
    public CleanCacheDialog cleanCacheDialog;
    /**
     * Created first in onCreate because onStop dismisses it unconditionally and logout hands it to
     * mPersonalLogic.
     */
    public LoadingDialog loadingDialog;

    /**
     * Rewritten on every onResume from NotificationManagerCompat; both permission status texts are
     * set from it at the same moment.
     */
    public boolean notificationsEnabled;//是否开启消息提示权限
    //Model
    public MarketSocketService socketService;

    /**
     * Counts taps on the title toward opening the config screen. It is touched only while
     * BaseConfig.isCanChangeConfigInApp() is true and goes back to 0 once that screen is launched.
     */
    public int tapCount = 0;

    /**
     * Order matters here. The loading dialog exists before any callback can use it, and setViews
     * assigns every field (including top_titleview) before setListeners attaches handlers to them.
     * initData relies on both. Exceptions from initData are printed and swallowed, so a failure
     * there leaves the screen open with whatever was set up before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_setting);
        initLoadingDialog();

        setTitleBackPress();
        setViews();
        setListeners();
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applies the switch data held since startup directly; the same method also receives later
        // ResponseSwitch events as a subscriber.
        updateSwitch(FlashStartupHelper.getUiSwitch());
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Each divider is looked up once here. applyDividerSkin colours all of them and changeViewSkin
     * and onResume change the visibility of some, so this has to run during setViews, before the
     * first resume.
     */
    private void initDividers() {
        divider1View = findViewById(R.id.divider1);
        divider2View = findViewById(R.id.divider2);
        divider3View = findViewById(R.id.divider3);
        divider31View = findViewById(R.id.divider31);
        divider4View = findViewById(R.id.divider4);
        divider5View = findViewById(R.id.divider5);
        divider51View = findViewById(R.id.divider51);
        divider6View = findViewById(R.id.divider6);
        divider7View = findViewById(R.id.divider7);
        divider8View = findViewById(R.id.divider8);
        divider9View = findViewById(R.id.divider9);
        divider10View = findViewById(R.id.divider10);
        divider11View = findViewById(R.id.divider11);
        divider12View = findViewById(R.id.divider12);
        divider13View = findViewById(R.id.divider13);
        divider14View = findViewById(R.id.divider14);
        divider15View = findViewById(R.id.divider15);
        divider16View = findViewById(R.id.divider16);
        divider17View = findViewById(R.id.divider17);
        divider18View = findViewById(R.id.divider18);
    }

    /**
     * Every row uses this activity as its listener and onClick switches on the view id, so a new
     * row needs both a registration here and a matching id branch there.
     */
    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        showLayout.setOnClickListener(this);
        refreshRateLayout.setOnClickListener(this);
        hzldAnimLayout.setOnClickListener(this);
        cleanCacheLayout.setOnClickListener(this);
        systemMsgLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);//消息提示
        wechatMsgLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);//隐私协议
        mockTradeLayout.setOnClickListener(this);
        bindLayout.setOnClickListener(this);//绑定账号
        accountSafeLayout.setOnClickListener(this);//帐号安全
        logoutText.setOnClickListener(this);//退出登录
        changeLanguageLayout.setOnClickListener(this);// 修改语言
        serviceSettingLayout.setOnClickListener(this);
        changeSkinLayout.setOnClickListener(this);
        aboutBrokerRow.setOnClickListener(this);
        reconnectTimeRow.setOnClickListener(this);
        // The title text gets its own listener instead of this activity's onClick, so taps on it
        // never reach the id dispatch.
        top_titleview.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps 1 to 10 only increment tapCount. The 11th tap (tapCount already 10) opens
                // ConfigChangeActivity by name and resets the count to 0. When config changes are
                // not allowed, taps are ignored entirely and the count stays where it was.
                if (BaseConfig.isCanChangeConfigInApp()) {
                    if (tapCount < 10) {
                        tapCount++;
                    } else {
                        PersonalPageStarter.start(SettingActivity.this, new Intent(), "ConfigChangeActivity", -1);
                        tapCount = 0;
                    }
                }
            }
        });
    }

    /**
     * Binds views, sizes or hides the status-bar spacer, restores both toggle states and hides
     * rows excluded by the build flags. initData runs afterwards and can override some of these
     * visibilities, so both places must be checked when changing a row.
     */
    private void setViews() {
        top_titleview = findViewById(R.id.top_titleview);
        xianshiSettingText = findViewById(R.id.xianshishezhi);
        setLanguageText = findViewById(R.id.set_language_text);
        changeSkinText = findViewById(R.id.change_skin_text);
        cleanCacheText = findViewById(R.id.clean_cache);
        msgText = findViewById(R.id.tv_msg);
        wechatMsgText = findViewById(R.id.tv_wechat_msg);
        reconnectText = findViewById(R.id.reconnect);
        serviceSettingText = findViewById(R.id.service_setting);
        screenLightText = findViewById(R.id.screen_light);
        bindText = findViewById(R.id.bind_text);
        changePasswordText = findViewById(R.id.change_password);
        openLightLayout = findViewById(R.id.rl_openlight);
        scrollContent = findViewById(R.id.scroll_content);
        contentLayout = findViewById(R.id.ll_content);
        currentSkinText = findViewById(R.id.tv_current_skin);
        msgOpenStatusText = findViewById(R.id.tv_msg_open_status);
        changeSkinLayout = findViewById(R.id.rl_change_skin);
        titleBarLayout = findViewById(R.id.rl_title_bar);
        statusBarText = findViewById(R.id.tv_status_bar);
        newVersionText = findViewById(R.id.tv_hasnewversion);
        // With a translucent status bar the spacer takes the status-bar height, so content starts
        // below it; otherwise the spacer is removed from layout.
        if (mTranslucent) {
            statusBarText.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarText.setVisibility(View.GONE);
        }
        aboutJybText = findViewById(R.id.tv_about_jyb);
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        showLayout = (RelativeLayout) findViewById(R.id.rl_show);
        refreshRateLayout = (RelativeLayout) findViewById(R.id.rl_hz);
        cleanCacheLayout = (RelativeLayout) findViewById(R.id.rl_clean);
        msgLayout = (RelativeLayout) findViewById(R.id.rl_msg);
        systemMsgLayout = (RelativeLayout) findViewById(R.id.rl_system_msg);
        systemMsgText = (TextView) findViewById(R.id.tv_system_msg);
        systemMsgStatusText = (TextView) findViewById(R.id.tv_sys_msg_status);
        wechatMsgLayout = (RelativeLayout) findViewById(R.id.rl_wechat_msg);
        privacyLayout = (RelativeLayout) findViewById(R.id.rl_privacy);//隐私协议
        if (!MarketApplication.isTradeBook()) {
            privacyLayout.setVisibility(View.GONE);//非TradeBook应用隐藏
        }
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        mockTradeLayout = (RelativeLayout) findViewById(R.id.rl_moni);
        bindLayout = (RelativeLayout) findViewById(R.id.rl_bind);//绑定设置
        indexCardLayout = findViewById(R.id.rl_index_card);
        changeLanguageLayout = (RelativeLayout) findViewById(R.id.rl_changelanguage);
        hzldAnimLayout = (RelativeLayout) findViewById(R.id.rl_hzld_anim);
        hzldAnimText = (TextView) findViewById(R.id.hzld_anim_text);
        hzldAnimValueText = (TextView) findViewById(R.id.tv_hzld_anim);

        accountSafeLayout = (LinearLayout) findViewById(R.id.mAccoutSafe); //帐号安全
        logoutText = (TextView) findViewById(R.id.tv_logout);
        showValueText = (TextView) findViewById(R.id.tv_show);
        cacheText = (TextView) findViewById(R.id.tv_cache);
        indexCardText = findViewById(R.id.tv_index_card);
        loggedInLayout = (LinearLayout) findViewById(R.id.ll_logined);
        currentLanguageText = (TextView) findViewById(R.id.tv_currentlanguage);
        lineIsLight = (TextView) findViewById(R.id.line_islight);
        lineIsLight2 = (TextView) findViewById(R.id.line_islight2);
        lineIsLight3 = (TextView) findViewById(R.id.line_islight3);
        setServerLine = (TextView) findViewById(R.id.line_setserver);//服务器设置
        aboutBrokerLayout = findViewById(R.id.li_about_broker_layout);
        aboutBrokerText = findViewById(R.id.about_broker_text);
        privacyText = (TextView) findViewById(R.id.tv_privacy);
        reconnectTimeRow = (RelativeLayout) findViewById(R.id.rl_shijiansezhi);
        reconnectTimeLayout = (LinearLayout) findViewById(R.id.li_shijianlayout);
        bindAndPwdLayout = (LinearLayout) findViewById(R.id.bind_and_updataPwd_layout);
        aboutBrokerRow = findViewById(R.id.rl_about_broker);
        serviceSettingLayout = findViewById(R.id.rl_fuwuqi);
        zhandianText = (TextView) findViewById(R.id.tv_zhandian);

        longLightToggle = (ToggleButton) findViewById(R.id.tb_openlongLight);//保持亮屏打开状态
        indexCardToggle = (ToggleButton) findViewById(R.id.tb_index_card);
        //判断是否打开长亮模式
        boolean softLight = JPreferences.getInstance(context).getBoolean("is_open_long_light", VersionBConfig.isAlwaysLight());
        // The index-card state is stored per user through JYB_User and defaults to true. The
        // keep-light flag lives in JPreferences and falls back to VersionBConfig.isAlwaysLight()
        // until the user first toggles it.
        boolean cardState = JYB_User.getInstance(context).getBoolean("home_index_card_state", true);
        // States are restored before the listeners are attached, so setting them here neither
        // rewrites the preferences nor posts an OnHomeChangeIndexCardEvent.
        longLightToggle.setChecked(softLight);
        indexCardToggle.setChecked(cardState);
        longLightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Both branches store the new flag first and then call AppHelper.isKeepScreenOn
                // with this activity, so the change takes effect on this screen right away, not
                // only on the next one.
                if (isCheck) {
                    JPreferences.getInstance(context).setBoolean("is_open_long_light", true);
                    AppHelper.isKeepScreenOn(SettingActivity.this);
                } else {
                    JPreferences.getInstance(context).setBoolean("is_open_long_light", false);
                    AppHelper.isKeepScreenOn(SettingActivity.this);
                }
            }
        });
        indexCardToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // The flag is saved before the event is posted, so any subscriber that reads
                // home_index_card_state on receipt sees the new value.
                JYB_User.getInstance(context).setBoolean("home_index_card_state", isCheck);
                EventBus.getDefault().post(new OnHomeChangeIndexCardEvent());
            }
        });
        // Has to run here because changeViewSkin and the login branch of onResume touch divider
        // views, and onResume always follows onCreate.
        initDividers();
        // The message row stays visible only if isTradeBook() is true or
        // VersionBConfig.isShowMsgSetting() allows it.
        if (!BaseApplication.isTradeBook() && !VersionBConfig.isShowMsgSetting()) {
            msgLayout.setVisibility(View.GONE);//消息tips隐藏
        }
        // initData also hides this row for every non-TradeBook build. It therefore stays visible
        // only in TradeBook builds that are not IxneLia8.
        if (BaseConfig.isIxneLia8()) {
            wechatMsgLayout.setVisibility(View.GONE);
        }
        //仅TradeBook有退出功能
        if (!BaseApplication.isTradeBook()) {
            logoutText.setVisibility(View.GONE);
        }

    }

    /**
     * Fills in the about text, picks which about row and extra rows to show from
     * MarketApplication.isTradeBook(), then requests the market disclaimer. It is called only from
     * onCreate inside a try/catch.
     */
    private void initData() {
        socketService = MarketSocketService.getInstance();
        // With BaseConfig.isEn() the about string and the app name are joined by a single space;
        // otherwise they are concatenated with no separator.
        String aboutText = BaseConfig.isEn() ? getString(R.string.base_about) + " " + (getString(R.string.app_name)) : getString(R.string.base_about) + (getString(R.string.app_name));
        aboutJybText.setText(aboutText);
        // In the isTradeBook() branch the general about row and the bind/password block are shown,
        // and the broker about and reconnect-time blocks are hidden. The else branch does the
        // reverse and also hides the wechat row.
        if (MarketApplication.isTradeBook()) {
            aboutLayout.setVisibility(View.VISIBLE);
            bindAndPwdLayout.setVisibility(View.VISIBLE);
            reconnectTimeLayout.setVisibility(View.GONE);
            aboutBrokerLayout.setVisibility(View.GONE);
        } else {
            String aboutTextBroker = BaseConfig.isEn() ? context.getResources().getString(R.string.base_about) + " " + (context.getResources().getString(R.string.app_name)) : context.getResources().getString(R.string.base_about) + (context.getResources().getString(R.string.app_name));
            aboutBrokerText.setText(aboutTextBroker);
            wechatMsgLayout.setVisibility(View.GONE);
            aboutBrokerLayout.setVisibility(View.VISIBLE);
            aboutLayout.setVisibility(View.GONE);
            bindAndPwdLayout.setVisibility(View.GONE);
            // Resolves a string resource whose name is the broker_key string followed by
            // _show_reconnect_time. The row is hidden only when that value is exactly "0". If no
            // such resource exists, getIdentifier yields 0 and getString throws, which ends
            // initData before getMarketClaimer; onCreate's catch absorbs the exception.
            boolean show_reconnect_time = context.getResources().getString(context.getResources().getIdentifier(context.getResources().getString(R.string.broker_key) + "_show_reconnect_time", "string", context.getPackageName())).equals("0") ? false : true;
            if (show_reconnect_time) {
                reconnectTimeLayout.setVisibility(View.VISIBLE);
            } else {
                reconnectTimeLayout.setVisibility(View.GONE);
            }
        }


        // Runs last, so any exception earlier in initData skips the disclaimer request for this
        // screen instance.
        getMarketClaimer();
    }


    /**
     * Delegates to mPersonalLogic with the shared loading dialog. It is reached only from the
     * logout confirmation, after the market socket has been closed.
     */
    private void logout() {
        mPersonalLogic.logout(this, loadingDialog);
    }

    /**
     * When delivered, runs on the main thread and finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginAgainEvent loginAgainEvent) {
        finish();
    }

    @Override
    public void onStop() {
        // Any loading dialog still showing is dismissed whenever the screen stops, before the
        // superclass handles the stop.
        loadingDialog.dismiss();
        super.onStop();
    }

    /**
     * Recomputes every value that other screens or the system can change while this one is
     * covered: notification permission, skin, show option, cache size, login-dependent rows,
     * language, skin name and animation state.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Queried on each resume, so coming back from the system notification settings shows the
        // updated status at once.
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (notificationsEnabled) {
            //已开启权限
            msgOpenStatusText.setText(R.string.yi_kai_qi);
            systemMsgStatusText.setText(R.string.msg_yi_kai_qi);
        } else {
            //未开启权限
            msgOpenStatusText.setText(R.string.wei_kai_qi);
            systemMsgStatusText.setText(R.string.msg_wei_kai_qi);
        }
        changeViewSkin();
        // hzldfg picks the value text. 0 (also the default when unset) and 1 select the two
        // strings; any other value leaves the text as the layout or an earlier resume set it.
        int showOption = JPreferences.getInstance(this).getInt("hzldfg", 0);

        switch (showOption) {
            case 0:
                showValueText.setText(context.getString(R.string.hong_zhang_lv_die));
                break;

            case 1:
                showValueText.setText(context.getString(R.string.lv_zhang_hong_die));
                break;
            default:
                break;
        }
        // A failure while sizing the cache is printed and skipped, so the login rows, language,
        // skin name and animation state below still refresh.
        try {
            refreshCacheSize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing key defaults to US_UNLOGIN. Only US_NON_ANONYMOUS shows the logged-in block
        // and its lines; every other state hides that block and the mock-trade row and shows
        // divider6.
        int loginstate = mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
        if (loginstate == JYB_AccountBase.US_NON_ANONYMOUS) {
            loggedInLayout.setVisibility(View.VISIBLE);
            lineIsLight.setVisibility(View.VISIBLE);
            setServerLine.setVisibility(View.VISIBLE);
        } else {
            loggedInLayout.setVisibility(View.GONE);
            mockTradeLayout.setVisibility(View.GONE);
            divider6View.setVisibility(View.VISIBLE);
        }
        showLanguageName(currentLanguageText);
        showSkinName();
        showHzldAnimState();

    }

    /**
     * Builds a dialog from personal_dialog_cleancache on each call and stores it in
     * cleanCacheDialog, which both button listeners dismiss. onClick opens it only when the cache
     * label is not "0M".
     */
    public final void showCleanCacheDialog() {
        View inflate = View.inflate(this, R.layout.personal_dialog_cleancache, null);
        cleanCacheDialog = new CleanCacheDialog(this, inflate, R.style.mydialog);

        cleanCacheDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = cleanCacheDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        cleanCacheDialog.setCanceledOnTouchOutside(true);
        cleanCacheDialog.show();

        TextView confirmText = (TextView) inflate.findViewById(R.id.tv_comfin);
        TextView cancelText = (TextView) inflate.findViewById(R.id.tv_cancel);

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the label to "0M" makes the next tap on the clean row show the no-cache
                // toast instead of this dialog. refreshCacheSize recomputes the label on the next
                // resume.
                cacheText.setText("0M");
                cleanCacheDialog.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanCacheDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the clean-cache layout and the cleanCacheDialog field, replacing only the content
     * text with the sure_to_esc string.
     */
    public final void showLogoutDialog() {
        View inflate = View.inflate(this, R.layout.personal_dialog_cleancache, null);
        cleanCacheDialog = new CleanCacheDialog(this, inflate, R.style.mydialog);

        cleanCacheDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = cleanCacheDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        cleanCacheDialog.setCanceledOnTouchOutside(true);
        cleanCacheDialog.show();

        TextView confirmText = (TextView) inflate.findViewById(R.id.tv_comfin);
        TextView cancelText = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView contentText = (TextView) inflate.findViewById(R.id.tv_content);

        String esc = context.getResources().getString(R.string.sure_to_esc);
        contentText.setText(esc);

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanCacheDialog.dismiss();

                // The dialog is dismissed and the MarketSocketService instance closed first, and
                // only then does logout run with the loading dialog.
                socketService.close();

                logout();

            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanCacheDialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public final void refreshCacheSize() {
        // Converts PaCache.getSize() from bytes to MB and scales by 100 so that rounding keeps two
        // decimals, e.g. 1,572,864 bytes gives 1.5 MB and then 150.
        float sizeMb = PaCache.getSize() * 1F / (1024 * 1024) * 100F;
        // Math.round on the float yields an int, and dividing by 100d restores the magnitude, e.g.
        // 150 becomes 1.5.
        double cacheSize = Math.round(sizeMb) / 100d;
        // Locale.US forces '.' as the decimal separator, so the "0.00" comparison and the label do
        // not depend on the device locale. 1.5 formats as "1.50" and ends up as "1.50M".
        String sizeStr = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(cacheSize);
        // Anything under 0.005 MB rounds to "0.00" and is shown as "0M", the exact text onClick
        // checks before skipping the clean dialog. For example, 4,000 bytes gives 0.38 after
        // scaling, which rounds to 0 and becomes "0M".
        if (sizeStr.equals("0.00")) {
            sizeStr = "0";
        }
        sizeStr += "M";
        cacheText.setText(sizeStr);

        LogUtil.e("当前缓存", sizeStr);
    }

    /**
     * 切换皮肤后进这个页面需要改变皮肤
     */
    private void changeViewSkin() {
        // The status bar and title view follow BaseConfig.IS_NIGHT_SKIN first. Then the content
        // layout gets its base background and every clickable row gets the day or night
        // pressed-state drawable.
        setStatusBarTheme(top_titleview.getTvStatusBar());
        top_titleview.changeTitleViewSkin(BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor_0f131d(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(showLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(changeLanguageLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(changeSkinLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(hzldAnimLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(cleanCacheLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(systemMsgLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(msgLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(wechatMsgLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(aboutLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(privacyLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(reconnectTimeRow, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(serviceSettingLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(openLightLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(aboutBrokerRow, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(bindLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(accountSafeLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(logoutText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(indexCardLayout, BaseConfig.IS_NIGHT_SKIN);
        // Divider and text colours are applied before the isIxneLia8 branch, which changes only
        // visibility and the scroll background.
        applyDividerSkin();
        //置灰
        applyTextSkin();
        // IxneLia8 layouts hide dividers 10, 11, 12 and 15 and show divider16 instead. They also
        // colour the scroll area directly rather than through ChangeSkinUtils.
        if (BaseConfig.isIxneLia8()) {
            divider10View.setVisibility(View.GONE);
            divider15View.setVisibility(View.GONE);
            divider11View.setVisibility(View.GONE);
            divider12View.setVisibility(View.GONE);
            divider16View.setVisibility(View.VISIBLE);
            if (BaseConfig.IS_NIGHT_SKIN) {
                scrollContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_night_bg));
            } else {
                scrollContent.setBackgroundColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            }
        } else {
            ChangeSkinUtils.getInstance(context).setBaseBackgroudColor_0f131d(scrollContent, BaseConfig.IS_NIGHT_SKIN);
        }
        // Both toggles always receive the same selector drawable, night or day, chosen from the
        // one skin flag.
        if (BaseConfig.IS_NIGHT_SKIN) {
            longLightToggle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            //关注卡
            indexCardToggle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
        } else {
            longLightToggle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            //关注卡
            indexCardToggle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
        }

    }


    /**
     * Colours every divider view and the four line TextViews for the current skin, whether or not
     * they are visible, so a later visibility change in onResume already shows the right colour.
     */
    public final void applyDividerSkin() {
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider3View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider31View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider4View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider5View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider51View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider6View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider7View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider8View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider9View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider10View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider11View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider12View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider13View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider14View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider15View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider16View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider17View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider18View, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(setServerLine, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(lineIsLight, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(lineIsLight2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(lineIsLight3, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Gives the labels and value texts the shared base text colour for the current skin. A text
     * view left out of this list keeps its layout colour after a skin switch.
     */
    public final void applyTextSkin() {
        ChangeSkinUtils.getInstance().setBase333Color(showValueText, BaseConfig.IS_NIGHT_SKIN); //点击显示
        ChangeSkinUtils.getInstance().setBase333Color(xianshiSettingText, BaseConfig.IS_NIGHT_SKIN);//点击显示变灰
        ChangeSkinUtils.getInstance().setBase333Color(setLanguageText, BaseConfig.IS_NIGHT_SKIN);//设置语言
        ChangeSkinUtils.getInstance().setBase333Color(currentLanguageText, BaseConfig.IS_NIGHT_SKIN);//当前_语言
        ChangeSkinUtils.getInstance().setBase333Color(changeSkinText, BaseConfig.IS_NIGHT_SKIN);//修改皮肤
        ChangeSkinUtils.getInstance().setBase333Color(hzldAnimText, BaseConfig.IS_NIGHT_SKIN);//行情动画
        ChangeSkinUtils.getInstance().setBase333Color(hzldAnimValueText, BaseConfig.IS_NIGHT_SKIN);//行情动画
        ChangeSkinUtils.getInstance().setBase333Color(currentSkinText, BaseConfig.IS_NIGHT_SKIN);//当前_皮肤
        ChangeSkinUtils.getInstance().setBase333Color(systemMsgStatusText, BaseConfig.IS_NIGHT_SKIN);//系统消息
        ChangeSkinUtils.getInstance().setBase333Color(msgOpenStatusText, BaseConfig.IS_NIGHT_SKIN);//消息提示开启状态
        ChangeSkinUtils.getInstance().setBase333Color(cleanCacheText, BaseConfig.IS_NIGHT_SKIN);//清除缓存
        ChangeSkinUtils.getInstance().setBase333Color(systemMsgText, BaseConfig.IS_NIGHT_SKIN);//消息管理
        ChangeSkinUtils.getInstance().setBase333Color(msgText, BaseConfig.IS_NIGHT_SKIN);//消息提示
        ChangeSkinUtils.getInstance().setBase333Color(wechatMsgText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(cacheText, BaseConfig.IS_NIGHT_SKIN);//文件缓存
        ChangeSkinUtils.getInstance().setBase333Color(indexCardText, BaseConfig.IS_NIGHT_SKIN);//点击关注卡后的小字变灰
        ChangeSkinUtils.getInstance().setBase333Color(aboutJybText, BaseConfig.IS_NIGHT_SKIN);//"关于 "公司名字 这个变灰
        ChangeSkinUtils.getInstance().setBase333Color(reconnectText, BaseConfig.IS_NIGHT_SKIN);//重新连接变灰
        ChangeSkinUtils.getInstance().setBase333Color(serviceSettingText, BaseConfig.IS_NIGHT_SKIN);//服务器设置变灰
        ChangeSkinUtils.getInstance().setBase333Color(screenLightText, BaseConfig.IS_NIGHT_SKIN);//保持亮屏变灰
        ChangeSkinUtils.getInstance().setBase333Color(aboutBrokerText, BaseConfig.IS_NIGHT_SKIN);//关于xx证券
        ChangeSkinUtils.getInstance().setBase333Color(privacyText, BaseConfig.IS_NIGHT_SKIN);//隐私声明
        ChangeSkinUtils.getInstance().setBase333Color(bindText, BaseConfig.IS_NIGHT_SKIN);//绑定文字
        ChangeSkinUtils.getInstance().setBase333Color(changePasswordText, BaseConfig.IS_NIGHT_SKIN);//修改密码
    }


    /**
     * Dispatches by view id. Most branches start an activity, some by class and others by name
     * through PersonalPageStarter. An id without a branch does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.rl_show) {
            intent = new Intent();
            intent.setClass(this, SetShowActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_hz) {
            intent = new Intent();
            intent.setClass(this, RefreshRateActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_clean) {
            // Compares against the label written by refreshCacheSize or by the clean dialog's
            // confirm button. "0M" means there is nothing to clear, so a toast replaces the
            // dialog.
            if ("0M".equals(cacheText.getText())) {
                JToast.toast(this, "没有缓存，无需清理");
            } else {
                showCleanCacheDialog();
            }
        } else if (id == R.id.rl_about) {
            intent = new Intent();
            intent.setClass(this, AboutJYBActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_privacy) {
            // The privacy page is started through PersonalPageStarter.call by class name, method
            // name intentMe and the context, not through an Intent built here.
            PersonalPageStarter.call("PrivacyJYBActivity", "intentMe", context);
        } else if (id == R.id.rl_moni) {
            intent = new Intent();
            PersonalPageStarter.start(this, intent, "MockTradeActivity", -1);
        } else if (id == R.id.rl_bind) {
            intent = new Intent();
            intent.setClass(this, AccountBindActivity.class);
            startActivity(intent);
        } else if (id == R.id.mAccoutSafe) {
            AccountSafeActivity.intentMe(this);
        } else if (id == R.id.tv_logout) {
            // Logout always asks for confirmation first; the row itself is hidden in setViews
            // unless BaseApplication.isTradeBook() is true.
            showLogoutDialog();
        } else if (id == R.id.rl_changelanguage) {
            intent = new Intent(this, SetLanguageActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_fuwuqi) {
            intent = new Intent();
            intent.setClass(this, RDSServiceSettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_change_skin) {
            intent = new Intent();
            intent.setClass(this, ChangeSkinActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_hzld_anim) {
            intent = new Intent();
            PersonalPageStarter.start(this, intent, "ChangeMyStockAnimActivity", -1);
        } else if (id == R.id.rl_about_broker) {
            // If the broker_key string is not a supported trade module code, the built-in
            // AboutBrokerActivity opens. Otherwise the IBrokerAppConfigRouter from ServiceLocator
            // opens its own about screen, and if no such service is found the tap does nothing.
            if (!BaseTradeAgent.isSupportTradeModCode(context.getResources().getString(R.string.broker_key))) {
                intent = new Intent(this, AboutBrokerActivity.class);
                startActivity(intent);
            } else {
                IBrokerAppConfigRouter brokerRouter = ServiceLocator.getInstance().getService(IBrokerAppConfigRouter.class);
                if (brokerRouter != null) {
                    brokerRouter.startBrokerAboutActivity();
                }
            }
        } else if (id == R.id.rl_shijiansezhi) {
            intent = new Intent();
            PersonalPageStarter.start(this, intent, "ReconnectionTimeActivity", -1);
        } else if (id == R.id.rl_system_msg) {
            // isTradeBook() builds use the in-app route through BaseRouteService; other builds
            // open the system notification settings for this package.
            if (BaseApplication.isTradeBook()) {
                BaseRouteService.jumpAppNotifySetActivity(this);
            } else {
                try {
                    intent = new Intent();
                    // The package name and uid go under the Settings extra and under plain string
                    // keys. If the system cannot start this screen, the catch opens the
                    // application details settings for the same package instead.
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                }
            }
        } else if (id == R.id.rl_msg) {
            // Logged-out users go to login through LoginNavigator with MainTabActivity and 4
            // instead of reaching the message settings.
            if (AccountUtils.isLogin(context)) {
                intent = new Intent();
                intent.setClass(context, MsgSettingActivity.class);
                startActivity(intent);
            } else {
                LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
            }
        } else if (id == R.id.rl_wechat_msg) {
            // Opened by name through PersonalPageStarter. Both setViews and initData can hide this
            // row, so the branch is reachable only when neither does.
            intent = new Intent();
            PersonalPageStarter.start(this, intent, "EmailOrWechatMsgSettingActivity", -1);
        }
    }

    //显示当前语言
    public final void showLanguageName(TextView currentLanguageText) {
        // save_language 0 (also the default) means no saved choice, so the display falls back to
        // LanguageUtil's current type. Codes 2, 3 and 1 map to simplified Chinese, traditional
        // Chinese and English, and any other code leaves the text unchanged. For example, saved 0
        // with current type 3 shows the traditional_chinese string.
        int saveLanguage = CommSharedUtil.getInstance(context).getInt("save_language", 0);
        if (saveLanguage == 0) {
            int currentLanguage = LanguageUtil.getInstance().getLanguageType();
            if (currentLanguage == 2) {
                currentLanguageText.setText(context.getResources().getString(R.string.simple_chinese));
            } else if (currentLanguage == 3) {
                currentLanguageText.setText(context.getResources().getString(R.string.traditional_chinese));
            } else if (currentLanguage == 1) {
                currentLanguageText.setText("English");
            }

        } else {
            if (saveLanguage == 2) {
                currentLanguageText.setText(context.getResources().getString(R.string.simple_chinese));
            } else if (saveLanguage == 3) {
                currentLanguageText.setText(context.getResources().getString(R.string.traditional_chinese));
            } else if (saveLanguage == 1) {
                currentLanguageText.setText("English");
            }
        }
    }

    //显示行情动画是否开启
    public final void showHzldAnimState() {
        // Defaults to true when the flag was never stored, so a user who has not changed it sees
        // the enabled text.
        boolean hzldAnimState = JYB_User.getInstance(context).getBoolean("FLAG_show_hzld_anim", true);
        if (hzldAnimState) {
            hzldAnimValueText.setText(context.getResources().getString(R.string.yi_kai_qi));
        } else {
            hzldAnimValueText.setText(context.getResources().getString(R.string.yiguanbi));
        }
    }

    //显示皮肤名字
    public final void showSkinName() {
        // Uses the same BaseConfig.IS_NIGHT_SKIN flag as changeViewSkin, so the name and the
        // colours update together on each resume.
        if (BaseConfig.IS_NIGHT_SKIN) {
            currentSkinText.setText(context.getResources().getString(R.string.skin_black));
        } else {
            currentSkinText.setText(context.getResources().getString(R.string.skin_wite));
        }
    }

    /**
     * 行情数据通信免责声明
     */
    public final void getMarketClaimer() {
        RequestDisclaimer request = new RequestDisclaimer();
        // The request is passed through putSession and cast back, so that call must return a
        // RequestDisclaimer or the cast fails before the query is sent.
        request = (RequestDisclaimer) putSession(request);
        request.m_type = "0";
        BaseService.getInstance().queryMarketDisclaimer(request, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                ResponseDisclaimer resp = (ResponseDisclaimer) response;
                // An empty info leaves the stored jyb_market_disclaimer untouched, so an earlier
                // non-empty text survives a blank reply.
                if (!TextUtils.isEmpty(resp.info)) {
                    CommSharedUtil.getInstance(context).putString("jyb_market_disclaimer", resp.info);
                }
                LogUtil.e("success :", response + "");
            }
        }, new FailedCallBack() {
            // Failures are ignored: no message is shown and any disclaimer stored earlier stays in
            // CommSharedUtil.
            @Override
            public void failed(Response response) {

            }
        });

    }

    /**
     * Finishes this screen when a LoginOutEvent is delivered on the main thread, after logging the
     * notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        LogUtils.d("退出登录通知");
        finish();
    }

    /**
     * Called directly from onCreate with FlashStartupHelper.getUiSwitch() and also as a
     * main-thread subscriber. A null response or a null data list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch responseSwitch) {
        if (responseSwitch != null && responseSwitch.data != null) {
            // 判断开关状态
            for (int i = 0; i < responseSwitch.data.size(); i++) {
                responseSwitch.data.get(i).code.equals("006");
            }
        }
    }
}
