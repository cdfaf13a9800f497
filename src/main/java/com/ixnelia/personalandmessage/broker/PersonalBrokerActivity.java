/*
 * Builds a per-broker personal center screen whose entries are shown or hidden by broker key,
 * login state, build flags and resource booleans. onCreate inflates the layout, binds every view
 * through setViews and findDividers, and then registers this activity as the single click
 * listener. onResume runs again on each return to the page: it re-reads broker resources in
 * initData, reapplies the day or night skin, fills the debug panel on non-product builds, and
 * switches between the logged-in and logged-out layouts. onClick dispatches on the view id to
 * activities, web views, or broker classes loaded by reflection. Logout goes through a confirm
 * dialog, then a server request, then an anonymous login that finishes the page.
 */
package com.ixnelia.personalandmessage.broker;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.event.BindAVersionBrokerEvent;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestLogout;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.ui.BrokerContactServiceActivity;
import com.evdevan.versionb.ui.VersionBDisclaimerActivity;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnelia.personalandmessage.PersonalPageStarter;
import com.ixnelia.personalandmessage.activity.BasePersonalActivity;
import com.ixnelia.personalandmessage.activity.ChangeUATServiceActivity;
import com.ixnelia.personalandmessage.activity.NewsCollectionActivity;
import com.ixnelia.personalandmessage.activity.PersonDataActivity;
import com.ixnelia.personalandmessage.activity.PhoneRegisterMZSMActivity;
import com.ixnelia.personalandmessage.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

import unnamed.AccountManager;
import unnamed.ServiceLocator;
import unnamed.MarketTabConfig;
import unnamed.LoginNavigator;
import unnamed.HomeMenuHelper;
import unnamed.SharePlatform;
import unnamed.TradeSupport;

/**
 * 券商个人中心
 */
public class PersonalBrokerActivity extends BasePersonalActivity implements View.OnClickListener {
	/**
	 * Title bar back button; its id is ib_title_left, and onClick finishes the activity for it.
	 */
	public ImageButton titleLeftButton;
	public TextView statusBarText;
	public TextView notLoggedInText;
	public RelativeLayout userLayout;
	public ImageView userPic;
	public TextView nickname;
	public TextView openAccount;
	public TextView cscOpenAccount;
	public TextView collection;
	public TextView myFocus;
	public TextView setting;
	/**
	 * Container for the server-switch test entry; onResume shows it only on non-product builds
	 * with the UAT service enabled.
	 */
	public LinearLayout testLayout;
	public TextView test;
	/**
	 * Read from R.string.broker_key in initData, and only when the build is not trade book, so in
	 * trade-book builds it stays null. onClick and showBrokerDisclaimer build resource names from
	 * it, so those lookups depend on initData having run.
	 */
	public String brokerKey;
	/**
	 * Holds the broker's "_is_tradebook_open_account" string; the value "0" sends the open-account
	 * click to the broker's own open-account page instead of the SDK activity.
	 */
	public String tradeBookAccountUrl;
	/**
	 * Taken from the "broker_open_account_url" preference when that value is non-blank, otherwise
	 * from the broker's "_default_open_account_url" resource; the "0" branch of the open-account
	 * click re-reads the resource directly.
	 */
	public String openAccountUrl;
	public LinearLayout demoLayout;
	public TextView demo;
	public RelativeLayout loginHideLayout;
	public Button loginButton;
	public Button registerButton;
	public TextView debugText;

	/**
	 * Market permission value that updateQuoteStatusText reads with a default of 0;
	 * getQuoteModeText treats 2 as a distinct case.
	 */
	public int marketPt;
	public int usPowerType;
	/**
	 * Quote service row. Its id is tv_hq_service, which is what onClick matches; initData shows it
	 * only when TradeSupport.isR2Enabled() returns true.
	 */
	public RelativeLayout hqServiceLayout;
	public TextView hqServiceText;
	public TextView hqServiceQxText;

	public TextView contactUs;
	public TextView companyProfile;
	public TextView disclaimer;
	public TextView infoCollectList;// 个人信息收集清单
	public TextView feedback;// 意见反馈
	public TextView topDisclaimer;
	public TextView alertNews;// 消息通知入口，券商不需要时隐藏
	public TextView pushMessage;// 系统消息推送
	public TextView snpWithdraw;// 只在snp券商显示
	public TextView snpCashExchange; // snp cashExchange
	public TextView snpTotalAssets; // snp 个人中心 资产比较
	public TextView snpOpenTrade;//snp开证券账户入口
	public TextView snpConsent; // snp Consent Form & Investment Risk Disclosures
	public TextView snpFormCenter;//snp form center
	public TextView snpMyProfile;//snp my profile
	public View totalAssetsDivider;
	public View withdrawDivider;
	public View cashExchangeDivider;
	public View openTradeDivider;
	public View snpConsentDivider;
	public View snpFormCenterDivider;
	public View snpMyProfileDivider;
	public TextView alertNewsDivider;
	public TextView pushMessageDivider;
	public TextView personalDataTerms; // 个人资料隐私声明
	public TextView marketDisclaimer;//for知情权免责声明
	public TextView privacyPolicy; //隐私政策（指引） full text
	public TextView privacy;// 隐私政策（指引）investor access
	public TextView termsNotice; // 许可协议
	public TextView riskDisclaimer; // 风险声明
	public TextView fxsm;// 风险声明 cnc
	public TextView logout; // 登出

	public ImageLoader imageLoader = ImageLoader.getInstance();
	public ScrollView scrollContent;
	public RelativeLayout contentLayout;
	public LinearLayout linearContent;

	/**
	 * Static pass-throughs that take an explicit activity. The logout dialog and the request
	 * callbacks reach the private logout steps, the loading dialog, the context and logoutDialog
	 * through these helpers instead of through the outer instance directly.
	 */
	public static void callLogoutUser(PersonalBrokerActivity activity) {
		activity.logoutUser();
	}
	public static void callCloseSession(PersonalBrokerActivity activity) {
		activity.closeSessionAndFinish();
	}
	public static void hideLoadingForLogout(PersonalBrokerActivity activity) {
		activity.closeLoadingDialog();
	}
	public static Context getLogoutContext(PersonalBrokerActivity activity) {
		return activity.context;
	}
	public static Context getTradeBookContext(PersonalBrokerActivity activity) {
		return activity.context;
	}
	public static void hideLoadingOnFailure(PersonalBrokerActivity activity) {
		activity.closeLoadingDialog();
	}
	public static Context getBrokerContext(PersonalBrokerActivity activity) {
		return activity.context;
	}
	public static CleanCacheDialog getLogoutDialog(PersonalBrokerActivity activity) {
		return activity.logoutDialog;
	}

	/**
	 * 换肤
	 */
	private void changeViewSkin() {
		// Reads BaseConfig.IS_NIGHT_SKIN on each call, and onResume calls this after initData, so
		// a skin change made elsewhere shows when the page returns. Every view it touches must
		// already be bound by setViews or findDividers. Views that are currently hidden are
		// skinned as well, so a later visibility change needs no re-skin.
		setStatusBarTheme(top_titleview.getTvStatusBar());
		top_titleview.changeTitleViewSkin(BaseConfig.IS_NIGHT_SKIN);
		refreshDividerSkin();
		refreshTextSkin();
		// The page backgrounds are set before the per-item click drawables, so that each row draws
		// its own pressed state over the base colour.
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(scrollContent, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(loginHideLayout, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(linearContent, BaseConfig.IS_NIGHT_SKIN);
		
		ChangeSkinUtils.getInstance(context).setBaseDividerColor_040910(contentLayout, BaseConfig.IS_NIGHT_SKIN);
		
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(openAccount, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(cscOpenAccount, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(userLayout, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(myFocus, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(collection, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(setting, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(test, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(demo, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(hqServiceLayout, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(contactUs, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(disclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(infoCollectList, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(feedback, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(snpWithdraw, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(snpTotalAssets, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(snpCashExchange, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(snpOpenTrade, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(snpConsent, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(snpFormCenter, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(snpMyProfile, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(topDisclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(alertNews, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(pushMessage, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(companyProfile, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(fxsm, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(personalDataTerms, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(marketDisclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(privacyPolicy, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(privacy, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(termsNotice, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(riskDisclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(logout, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(faq, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(derivativeDisclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(aboutUs, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(modifyAccount, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(fdrModifyAccount, BaseConfig.IS_NIGHT_SKIN);
	}

	/**
	 * 刷新分割线皮肤
	 */
	private void refreshDividerSkin() {
		// Covers the dividers bound in findDividers, the two message dividers, and the
		// broker-specific dividers bound in setViews. Any new divider added to this list must be
		// looked up before onResume runs.
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider3, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider30, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider4, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider5, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider6, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider7, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider8, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider9, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider10, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider10, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider11, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider12, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider20, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider21, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider22, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider31, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(dividerSpace1, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(alertNewsDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(pushMessageDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider32, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider33, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider34, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider35, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider36, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider37, BaseConfig.IS_NIGHT_SKIN);
		
		// Broker-specific dividers that initData or setViews may hide; they are recoloured even
		// while gone.
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(totalAssetsDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(withdrawDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(cashExchangeDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(openTradeDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(snpConsentDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(snpFormCenterDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(snpMyProfileDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(aboutUsDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(modifyAccountDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(feedbackDivider, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(fdrModifyAccountDivider, BaseConfig.IS_NIGHT_SKIN);
	}

	/**
	 * 刷新textview皮肤
	 */
	private void refreshTextSkin() {

		// Debug text and the quote permission line use their own colour helpers; every menu label
		// below shares setBase333Color.
		ChangeSkinUtils.getInstance().setBase666Color(debugText, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase999Color(hqServiceQxText, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(hqServiceText, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(nickname, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(notLoggedInText, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(contactUs, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(disclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(infoCollectList, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(feedback,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(snpWithdraw,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(snpTotalAssets, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(snpCashExchange,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(snpOpenTrade, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(snpConsent,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(snpFormCenter,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(snpMyProfile,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(topDisclaimer,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(openAccount,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(cscOpenAccount,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(myFocus,  BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(collection , BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(setting,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(test ,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(demo ,BaseConfig.IS_NIGHT_SKIN);

		ChangeSkinUtils.getInstance().setBase333Color(alertNews, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(pushMessage, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(companyProfile, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(fxsm, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(personalDataTerms, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(marketDisclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(privacyPolicy, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(privacy, BaseConfig.IS_NIGHT_SKIN);

		ChangeSkinUtils.getInstance().setBase333Color(termsNotice, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(riskDisclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(faq, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(derivativeDisclaimer, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(aboutUs, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(modifyAccount, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(fdrModifyAccount, BaseConfig.IS_NIGHT_SKIN);
		
	}

	/**
	 * Rebuilt on every showLogoutConfirmDialog call and kept here so that the cancel listener can
	 * dismiss that same instance through getLogoutDialog.
	 */
	public CleanCacheDialog logoutDialog;

	/**
	 * Shown only when at least one of faq, marketDisclaimer, fxsm or personalDataTerms is visible;
	 * setViews decides this after it has set those four entries.
	 */
	public View divider1;

	public View divider2;

	public View divider3;

	public View divider4;

	public View divider5;

	public View divider6;

	public View divider7;

	public View divider8;

	public View divider9;

	public View divider10;

	public View divider11;

	public View divider12;

	public View divider20;

	public View divider21;

	public View divider22;

	/**
	 * Paired with topDisclaimer: it is visible only for the cnc broker key.
	 */
	public View divider31;

	public View dividerSpace1;

	public View divider32;

	public View divider33;

	public View divider34;

	public View divider35;

	public View divider36;

	public View divider37;

	/**
	 * Visibility follows myFocus through VersionBConfig.isShowStockQYHIcon().
	 */
	public View divider30;
	/**
	 * Runs on every resume, but only for non-trade-book builds. Each resource is found by joining
	 * brokerKey with a suffix and calling getIdentifier; for example, brokerKey "snp" gives
	 * "snp_show_open_account". A missing name yields identifier 0, and getString(0) then throws
	 * Resources.NotFoundException. onResume catches that, so the steps after the failing lookup
	 * are skipped for that resume.
	 */
	private void initData() {

		if (!MarketApplication.isTradeBook()) {
			// Refreshes the quote-permission text first, so it is updated even if a later resource
			// lookup throws.
			updateQuoteStatusText();
			brokerKey = context.getResources().getString(R.string.broker_key);
			String openAccountKey = brokerKey + "_show_open_account";
			int openAccountIndex = context.getResources().getIdentifier(openAccountKey, "string", context.getPackageName());
			// Flag strings compare against "0" to mean hidden; any other value, including an empty
			// one, leaves the entry visible.
			if (context.getResources().getString(openAccountIndex).equals("0")) {
				openAccount.setVisibility(View.GONE);
			} else {
				openAccount.setVisibility(View.VISIBLE);
			}
			String bookKey = brokerKey + "_is_tradebook_open_account";
			int bookIndex = context.getResources().getIdentifier(bookKey, "string", context.getPackageName());
			tradeBookAccountUrl = context.getResources().getString(bookIndex);

			String openAccountUrlKey = brokerKey + "_default_open_account_url";
			int openAccountUrlIndex = context.getResources().getIdentifier(openAccountUrlKey, "string", context.getPackageName());

			// The stored preference wins over the resource. It is trimmed first, so a value of
			// only spaces counts as empty and the default resource URL is used.
			String openAccountUrl1 = JPreferences.getInstance(context).getString("broker_open_account_url", "").trim();
			if (openAccountUrl1.equals("")) {
				openAccountUrl = context.getResources().getString(openAccountUrlIndex);
			} else {
				openAccountUrl = openAccountUrl1;
			}

			String companyProfileKey = brokerKey + "_show_company_information";
			int companyProfileValue = context.getResources().getIdentifier(companyProfileKey, "string", context.getPackageName());
			if (context.getResources().getString(companyProfileValue).equals("0")) {
				companyProfile.setVisibility(View.GONE);
			} else {
				companyProfile.setVisibility(View.VISIBLE);
			}

			boolean iShowHQService = TradeSupport.isR2Enabled();// 是否显示行情服务
			if (iShowHQService) {
				hqServiceLayout.setVisibility(View.VISIBLE);
			} else {
				hqServiceLayout.setVisibility(View.GONE);
			}
			// The snp broker gets its asset, withdraw, cash exchange, consent, form center and
			// profile entries together with their dividers. Every other key hides the same set, so
			// switching keys needs no extra reset.
			if (brokerKey.equals("snp")) {
				snpTotalAssets.setVisibility(View.VISIBLE);
				snpWithdraw.setVisibility(View.VISIBLE);
				totalAssetsDivider.setVisibility(View.VISIBLE);
				withdrawDivider.setVisibility(View.VISIBLE);
				snpCashExchange.setVisibility(View.VISIBLE);
				cashExchangeDivider.setVisibility(View.VISIBLE);
				snpConsent.setVisibility(View.VISIBLE);
				snpConsentDivider.setVisibility(View.VISIBLE);
				snpFormCenter.setVisibility(View.VISIBLE);
				snpFormCenterDivider.setVisibility(View.VISIBLE);
				snpMyProfile.setVisibility(View.VISIBLE);
				snpMyProfileDivider.setVisibility(View.VISIBLE);
				// The trade session is checked against the broker_key resource again rather than
				// against the brokerKey field, although both come from the same resource here.
				boolean snpIsTradeAlive = BaseTradeAgent.isTradeAlive(getResources().getString(R.string.broker_key));
				// 交易已登录时隐藏开证券账户入口
				if(snpIsTradeAlive){
					openTradeDivider.setVisibility(View.GONE);
					snpOpenTrade.setVisibility(View.GONE);
				} else {
					openTradeDivider.setVisibility(View.VISIBLE);
					snpOpenTrade.setVisibility(View.VISIBLE);
				}
			} else {
				snpTotalAssets.setVisibility(View.GONE);
				snpWithdraw.setVisibility(View.GONE);
				totalAssetsDivider.setVisibility(View.GONE);
				withdrawDivider.setVisibility(View.GONE);
				snpCashExchange.setVisibility(View.GONE);
				cashExchangeDivider.setVisibility(View.GONE);
				openTradeDivider.setVisibility(View.GONE);
				snpOpenTrade.setVisibility(View.GONE);
				snpConsent.setVisibility(View.GONE);
				snpConsentDivider.setVisibility(View.GONE);
				snpFormCenter.setVisibility(View.GONE);
				snpFormCenterDivider.setVisibility(View.GONE);
				snpMyProfile.setVisibility(View.GONE);
				snpMyProfileDivider.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 显示登出确认框
	 */
	private void showLogoutConfirmDialog() {
		// Inflates the shared confirm layout each time, so every tap on logout creates a fresh
		// dialog and replaces logoutDialog.
		View signOutDialog;
		LayoutInflater inflater = LayoutInflater.from(this);
		signOutDialog = inflater.inflate(R.layout.personal_dialog_cleancache, null);

		logoutDialog = new CleanCacheDialog(this, signOutDialog, R.style.mydialog);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		logoutDialog.setContentView(signOutDialog, layoutParams);
		// Applies the window animation before the dialog is shown; getWindow() is non-null once
		// the dialog has been constructed.
		logoutDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);// 设置窗口弹出动画
		// Tapping outside the dialog dismisses it, which has the same effect as cancel: no logout
		// happens.
		logoutDialog.setCanceledOnTouchOutside(true);
		logoutDialog.show();
		TextView confirmLogout = (TextView) signOutDialog.findViewById(R.id.tv_comfin);
		TextView cancelLogout = (TextView) signOutDialog.findViewById(R.id.tv_cancel);
		
		TextView tipContent = (TextView) signOutDialog.findViewById(R.id.tv_content);
		tipContent.setText(context.getResources().getString(R.string.sure_to_esc));
		confirmLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoutDialog.dismiss();
				// The market socket is closed before the logout request starts, so no quote
				// traffic runs during or after logout even if the request later fails.
				MarketSocketService.getInstance().close();
				callLogoutUser(PersonalBrokerActivity.this);
			}
		});
		cancelLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getLogoutDialog(PersonalBrokerActivity.this).dismiss();

			}
		});
	}

	/**
	 * Must run after setViews, because faq, derivativeDisclaimer, aboutUs, modifyAccount and
	 * fdrModifyAccount are only assigned near the end of setViews. The legal-document entries
	 * register in setViews instead. Every view routes to onClick and is told apart by its id.
	 */
	private void setListeners() {
		titleLeftButton.setOnClickListener(this);
		userLayout.setOnClickListener(this);
		openAccount.setOnClickListener(this);
		cscOpenAccount.setOnClickListener(this);// csc开户
		collection.setOnClickListener(this);
		myFocus.setOnClickListener(this);
		setting.setOnClickListener(this);
		// 登陆，注册，测试，demo
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		test.setOnClickListener(this);
		demo.setOnClickListener(this);
		hqServiceLayout.setOnClickListener(this);
		contactUs.setOnClickListener(this);
		companyProfile.setOnClickListener(this);
		disclaimer.setOnClickListener(this);
		infoCollectList.setOnClickListener(this);
		feedback.setOnClickListener(this);
		snpWithdraw.setOnClickListener(this);
		snpTotalAssets.setOnClickListener(this);
		snpCashExchange.setOnClickListener(this);
		snpConsent.setOnClickListener(this);
		snpFormCenter.setOnClickListener(this);
		snpMyProfile.setOnClickListener(this);
		topDisclaimer.setOnClickListener(this);
		alertNews.setOnClickListener(this);
		pushMessage.setOnClickListener(this);
		faq.setOnClickListener(this);
		logout.setOnClickListener(this);
		derivativeDisclaimer.setOnClickListener(this);
		aboutUs.setOnClickListener(this);// rfg关于我们
		modifyAccount.setOnClickListener(this);// rfg修改账户
		snpOpenTrade.setOnClickListener(this);
		fdrModifyAccount.setOnClickListener(this);// fdr修改信息
	}

	public TextView faq;

	public TextView derivativeDisclaimer;
	public TextView aboutUs;
	public TextView modifyAccount;
	public View aboutUsDivider;
	public View modifyAccountDivider;
	public View feedbackDivider;
	public View fdrModifyAccountDivider;

	/**
	 * Binds views and sets the visibility that depends on broker key and static configuration. It
	 * runs once per creation, so these choices are not re-evaluated on resume, except logout,
	 * which updateLoginViews refreshes.
	 */
	private void setViews() {
		top_titleview = (TopTitleView) findViewById(R.id.top_titleview);
		titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
		statusBarText = (TextView) findViewById(R.id.tv_status_bar);
		// Sizes the status bar placeholder to the immersive status bar height so the title sits
		// below it.
		HomeMenuHelper.applyStatusBarHeight(statusBarText);// 获取浸入式高度
		notLoggedInText = (TextView) findViewById(R.id.weidenglu);

		scrollContent = (ScrollView) findViewById(R.id.scroll_content);
		contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
		linearContent = (LinearLayout) findViewById(R.id.ll_content);
		userLayout = (RelativeLayout) findViewById(R.id.rl_user);
		userPic = (ImageView) findViewById(R.id.iv_userpic);
		ImageView itvUserPic = (ImageView) findViewById(R.id.iv_userpic_unlogin);
		// The logged-out avatar picks its night or day icon only here, at creation, not on later
		// skin changes.
		itvUserPic.setImageResource(BaseConfig.IS_NIGHT_SKIN ? com.evdevan.comm.R.drawable.base_person_icon_night : com.evdevan.comm.R.drawable.base_person_icon_normal);
		nickname = (TextView) findViewById(R.id.tv_nickname);
		openAccount = (TextView) findViewById(R.id.tv_open_account);
		// csc开户
		if(TextUtils.equals(AccountUtils.getBrokerKey(),"csc")){
			openAccount.setText(R.string.csc_personal_open_aacount);
		}
		cscOpenAccount = (TextView) findViewById(R.id.tv_csc_open_account);
		cscOpenAccount.setVisibility(View.GONE);
		collection = (TextView) findViewById(R.id.tv_collection);
		myFocus = (TextView) findViewById(R.id.tv_wodeguanzhu);
		setting = (TextView) findViewById(R.id.tv_setting);
		testLayout = (LinearLayout) findViewById(R.id.ll_test);
		test = (TextView) findViewById(R.id.tv_test);
		demoLayout = (LinearLayout) findViewById(R.id.ll_demo);
		demo = (TextView) findViewById(R.id.tv_demo);
		loginHideLayout = (RelativeLayout) findViewById(R.id.rl_isloginhide);
		loginButton = (Button) findViewById(R.id.bt_login);
		registerButton = (Button) findViewById(R.id.bt_regist);
		debugText = (TextView) findViewById(R.id.tv_debug);
		hqServiceLayout = (RelativeLayout) findViewById(R.id.tv_hq_service);
		hqServiceText = (TextView) findViewById(R.id.tv_hq_service_text_view);// 实时／＊＊＊＊行情服务
		hqServiceQxText = (TextView) findViewById(R.id.tv_hq_service_qx_text);// 实时／延迟行情
		contactUs = (TextView) findViewById(R.id.tv_contact_us);
		companyProfile = (TextView) findViewById(R.id.tv_companyprofile);
		disclaimer = (TextView) findViewById(R.id.tv_disclaimer);
		infoCollectList = (TextView) findViewById(R.id.tv_personal_info_collect_list);// 个人信息收集清单
		feedback = (TextView) findViewById(R.id.tv_feedback);
		topDisclaimer = (TextView) findViewById(R.id.tv_top_disclaimer);
		alertNews = (TextView) findViewById(R.id.tv_alert_news);
		pushMessage = (TextView) findViewById(R.id.tv_pushmessage);
		snpWithdraw = (TextView) findViewById(R.id.tv_snp_withdraw);
		snpCashExchange = (TextView) findViewById(R.id.tv_snp_cashExchange); // snp CashExchange

		snpTotalAssets = (TextView) findViewById(R.id.tv_snp_totalAsstes); // snp 资产
		openTradeDivider = (TextView) findViewById(R.id.divider_open_trade);
		snpOpenTrade = (TextView) findViewById(R.id.tv_snp_open_trade); // snp开证券账户
		snpConsent = (TextView) findViewById(R.id.tv_snp_consent);
		snpConsentDivider = (TextView) findViewById(R.id.divider_snp_consent);
		snpFormCenter = (TextView) findViewById(R.id.tv_snp_form_center);
		snpFormCenterDivider = (TextView) findViewById(R.id.divider_snp_form_center);
		snpMyProfile = (TextView) findViewById(R.id.tv_snp_my_profile);
		snpMyProfileDivider = (TextView) findViewById(R.id.divider_snp_my_profile);

		// These two dividers are TextViews so they match the field types used by
		// refreshDividerSkin.
		alertNewsDivider = (TextView) findViewById(R.id.divider_alert_news);// 智能提醒分割线
		pushMessageDivider = (TextView) findViewById(R.id.dividerpushmessage);// 系统消息推送分割线
				
		personalDataTerms = (TextView) findViewById(R.id.tv_grzlys); // 个人资料隐私声明
		marketDisclaimer = (TextView) findViewById(R.id.tv_marketmzsm); // 知情权免责声明
		privacyPolicy = (TextView) findViewById(R.id.tv_gds_privacy_policy);
		privacy = (TextView) findViewById(R.id.tv_privacy);
		termsNotice = (TextView) findViewById(R.id.tv_xuzhi_tiaokuan);
		riskDisclaimer = (TextView) findViewById(R.id.tv_mianze_fengxian);
		fxsm = (TextView) findViewById(R.id.tv_fxsm);
		logout = (TextView) findViewById(R.id.tv_logout);
		
		// The legal-document entries register their clicks here rather than in setListeners.
		personalDataTerms.setOnClickListener(this);
		marketDisclaimer.setOnClickListener(this);
		privacyPolicy.setOnClickListener(this);
		privacy.setOnClickListener(this);
		termsNotice.setOnClickListener(this);
		riskDisclaimer.setOnClickListener(this);
		fxsm.setOnClickListener(this);

		if (MarketApplication.isProduct)
			demoLayout.setVisibility(View.GONE);
		else
			demoLayout.setVisibility(View.GONE);

		// Must run before the divider31, divider30 and divider1 visibility checks below, which
		// would otherwise dereference null fields.
		findDividers();

		if (!BaseApplication.isTradeBook()) {
			// 非交易通隐藏我的收藏
			collection.setVisibility(View.GONE);
		}
		faq = (TextView) findViewById(R.id.tv_FAQ);
		if(TextUtils.equals(AccountUtils.getBrokerKey(), "gds")){
			faq.setVisibility(View.VISIBLE);
		}else{
			faq.setVisibility(View.GONE);
		}
		// 非交易通隐藏意见反馈和收藏
		if (BaseApplication.isTradeBook()) {
			feedback.setVisibility(View.VISIBLE);
			collection.setVisibility(View.VISIBLE);
		} else {
			feedback.setVisibility(View.GONE);
			collection.setVisibility(View.GONE);
		}
		// cnc 只显示顶部免责声明
		if(TextUtils.equals(AccountUtils.getBrokerKey(), "cnc")){
			topDisclaimer.setVisibility(View.VISIBLE);
			disclaimer.setVisibility(View.GONE);
			divider31.setVisibility(View.VISIBLE);
		}else{
			topDisclaimer.setVisibility(View.GONE);
			disclaimer.setVisibility(View.VISIBLE);
			divider31.setVisibility(View.GONE);
		}

		// 是否显示我的关注
		boolean isShowStockQYH = VersionBConfig.isShowStockQYHIcon();
		if (isShowStockQYH) {
			myFocus.setVisibility(View.VISIBLE);
			divider30.setVisibility(View.VISIBLE);
		} else {
			myFocus.setVisibility(View.GONE);
			divider30.setVisibility(View.GONE);
		}

		// 是否显示隐私政策相关入口
		boolean isShowGDS = context.getResources().getBoolean(com.evdevan.versionb.R.bool.is_show_privacy_policy_text);
		if (isShowGDS) {
			privacyPolicy.setVisibility(View.GONE);
			if(TextUtils.equals(AccountUtils.getBrokerKey(), "ecg")){
				termsNotice.setVisibility(View.VISIBLE);// ecg显示条款声明
				riskDisclaimer.setVisibility(View.VISIBLE);
			}else{
				termsNotice.setVisibility(View.GONE);
				riskDisclaimer.setVisibility(View.GONE);
			}
			if (TextUtils.equals(AccountUtils.getBrokerKey(), "cnc")) {
				privacyPolicy.setVisibility(View.GONE);
			}
		} else {
			privacyPolicy.setVisibility(View.GONE);
			termsNotice.setVisibility(View.GONE);
			riskDisclaimer.setVisibility(View.GONE);
		}

		infoCollectList.setVisibility(View.GONE);
		// 知情权免责声明 
		marketDisclaimer.setVisibility(VersionBConfig.isNeedShowCustomMarket()? View.VISIBLE : View.GONE);
		// cnc显示风险提示和个人资料隐私声明
		if(isCncBroker()){
			fxsm.setVisibility(View.VISIBLE);
			personalDataTerms.setVisibility(View.VISIBLE);
		}else{
			fxsm.setVisibility(View.GONE);
			personalDataTerms.setVisibility(View.GONE);
		}
		//退出按钮
		logout.setVisibility(AccountUtils.isLogin(context) ? View.VISIBLE : View.GONE);
		
		// Must come after the four entries above have been set. For example, broker gds shows faq,
		// so divider1 stays visible even if the other three are gone.
		if(faq.getVisibility() == View.GONE && marketDisclaimer.getVisibility() == View.GONE && fxsm.getVisibility() == View.GONE && personalDataTerms.getVisibility() == View.GONE){
			divider1.setVisibility(View.GONE);
		}else{
			divider1.setVisibility(View.VISIBLE);
		}
		
		//gtj 衍生品免责声明
		derivativeDisclaimer = (TextView) findViewById(R.id.tv_gtj_derivative_disclaimer);
		
		boolean bl = TextUtils.equals(AccountUtils.getBrokerKey(),"gtj");
		if(bl){
			derivativeDisclaimer.setVisibility(View.VISIBLE);	
		}else{
			derivativeDisclaimer.setVisibility(View.GONE);
		}
		//关于我们
		aboutUs = (TextView) findViewById(R.id.tv_about_us_rfg);
		modifyAccount = (TextView) findViewById(R.id.tv_modify_account_rfg);
		// Both flags are computed once; rfg gets the about-us and modify-account rows, fdr its own
		// modify row, and any other key gets none of the three.
		boolean isRFG = TextUtils.equals(AccountUtils.getBrokerKey(),"rfg");
		boolean isFDR = TextUtils.equals(AccountUtils.getBrokerKey(),"fdr");
		if(isRFG){
			aboutUs.setVisibility(View.VISIBLE);
			modifyAccount.setVisibility(View.VISIBLE);
		}else{
			aboutUs.setVisibility(View.GONE);
			modifyAccount.setVisibility(View.GONE);
		}
		fdrModifyAccount = (TextView) findViewById(R.id.tv_fdr_modify_account);
		if(isFDR){
			fdrModifyAccount.setVisibility(View.VISIBLE);
		}else{
			fdrModifyAccount.setVisibility(View.GONE);
		}
		
		// Message notification entry is controlled by a resource boolean, not by the broker key.
		boolean isShowMessageAlert = context.getResources().getBoolean(com.evdevan.versionb.R.bool.is_show_message_notification);
		if(isShowMessageAlert){
			alertNews.setVisibility(View.VISIBLE);
		}else{
			alertNews.setVisibility(View.GONE);
		}
	}

	public TextView fdrModifyAccount;
	
	/**
	 * 找到所有分割线
	 */
	private void findDividers() {
		// Looks up each divider by id; some layout ids use the "divie" spelling, and each field
		// must match its id exactly or it stays null and the skin code fails.
		divider1 = findViewById(R.id.divider1);
		divider2 = findViewById(R.id.divider2);
		divider3 = findViewById(R.id.divider3);
		divider30 = findViewById(R.id.divider30);
		divider4 = findViewById(R.id.divider4);
		divider5 = findViewById(R.id.divider5);
		divider6 = findViewById(R.id.divider6);
		divider7 = findViewById(R.id.divider7);
		divider8 = findViewById(R.id.divider8);
		divider9 = findViewById(R.id.divider9);
		divider10 = findViewById(R.id.divider10);
		divider11 = findViewById(R.id.divider11);
		divider12 = findViewById(R.id.divider12);
		divider20 = findViewById(R.id.divie20);
		divider21 = findViewById(R.id.divie21);
		divider22 = findViewById(R.id.divie22);
		divider31 = findViewById(R.id.divie31);
		dividerSpace1 = findViewById(R.id.divider_space1);
		
		divider32 = findViewById(R.id.divider32);
		divider33 = findViewById(R.id.divider33);
		divider34 = findViewById(R.id.divider34);
		divider35 = findViewById(R.id.divider35);
		divider36 = findViewById(R.id.divider36);
		divider37 = findViewById(R.id.divider37);

		withdrawDivider = findViewById(R.id.divider_withdraw);
		totalAssetsDivider = findViewById(R.id.divider_totalassets);
		cashExchangeDivider = findViewById(R.id.divider_cashExchange);
		aboutUsDivider = findViewById(R.id.divider_about_us_rfg);
		modifyAccountDivider = findViewById(R.id.divider_modify_account_rfg);
		feedbackDivider = findViewById(R.id.divider_feedback);
		fdrModifyAccountDivider = findViewById(R.id.divider_fdr_modify_account);
	}

	/**
	 * 判断是否是cnc券商
	 *
	 * */
	public static boolean isCncBroker() {
		// Static and based on the application's base context, so it works without an activity
		// instance. The comparison ignores case, so "CNC" also counts.
		String brokerKey = BaseApplication.baseContext.getString(com.evdevan.versionb.R.string.org_broker_key);
		return "cnc".equalsIgnoreCase(brokerKey)? true : false;
	}

	/**
	 * 关闭会话后结束页面
	 */
	private void closeSessionAndFinish() {
		// Replaces the logged-out session with an anonymous login that carries the current
		// session. The page finishes only on success; on failure it shows the server message and
		// stays open.
		AccountManager.initWithContext(this).anonymousLogin(JybApiUtils.putSession(context, new Request()), new SuccessCallBack() {
			@Override
			public void success(Response response) {
				PersonalBrokerActivity.this.finish();
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
				JToast.toast(PersonalBrokerActivity.this, response.m_msg);
			}
		}, false);
	}

	/**
	 * 退出登录
	 */
	private void logoutUser() {
		// The request is given the current session before it is sent, and the loading dialog is
		// shown until a callback closes it.
		RequestLogout logout = new RequestLogout();
		RequestLogout request = JybApiUtils.putSession(context, logout);
		showLoadingDialog();
		// Read before the request, so that the trade-book branch can look up the last broker
		// stored under this user's id.
		final String userId = AccountUtils.getUserId(context);
		mPersonalLogic.doLogout(request, new SuccessCallBack() {
			@Override
			public void success(Response response) {
				// Every step runs only if the page is still resumed. If the user has left, the
				// server logout stands but none of the local clean-up, events or dialog dismissal
				// here takes place.
				if (isPageResumed()) {
					hideLoadingForLogout(PersonalBrokerActivity.this);
					//reset hkTradeType when logout
					JPreferences.getInstance(PersonalBrokerActivity.this).setString("flag_user_choose_tradeType", "HG");
					
					BaseRouteService.clearAStock();
					
					// Clearing this preference resets the saved market sort order for the next
					// user.
					JPreferences.getInstance(getLogoutContext(PersonalBrokerActivity.this)).setString("marketsortednew8.0", "");
					JToast.toast(PersonalBrokerActivity.this, response.m_msg);
					BaseRouteService.exitTradeAgent();
					
					// Asynchronous: the anonymous login proceeds while the broker trade logout and
					// events below run on this callback's thread.
					callCloseSession(PersonalBrokerActivity.this);
					// Non-trade-book builds log out of the broker named by the broker_key
					// resource; trade-book builds use the broker last stored for the captured user
					// id, with an empty default when none is stored.
					if (!MarketApplication.isTradeBook()) {
						BaseTradeAgent.logOutBrokerTrade(getBrokerContext(PersonalBrokerActivity.this).getResources().getString(R.string.broker_key));
					} else {
						String brokerKey = JPreferences.getInstance(getTradeBookContext(PersonalBrokerActivity.this)).getString("my_last_broker_h", userId, "");
						BaseTradeAgent.logOutBrokerTrade(brokerKey);
					}

					// Blocks the callback's thread for 700 ms before the flag reset and events; an
					// interrupt only prints the trace and carries on.
					try {
						/** 延迟操作 **/
						Thread.sleep(700);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					BaseConfig.isATradeBroker = false;
					// Posted sticky, so subscribers that register after this point still receive
					// the logout; the broker-binding event is a plain post seen only by current
					// subscribers.
					EventBus.getDefault().postSticky(new LoginOutEvent());
					BindAVersionBrokerEvent bindAVersionBrokerEvent = new BindAVersionBrokerEvent(false);
					EventBus.getDefault().post(bindAVersionBrokerEvent);
				}
			}
		}, new FailedCallBack() {
			@Override
			public void failed(Response response) {
				// On failure only the loading dialog is closed and the server message is shown;
				// the user stays logged in and the socket closed in the dialog stays closed.
				if (isPageResumed()) {
					hideLoadingOnFailure(PersonalBrokerActivity.this);
					JToast.toast(PersonalBrokerActivity.this, response.m_msg);
				}
			}
		});
	}

	/**
	 * Both values default to 0 when absent. Anonymous users see the not-logged-in text; others see
	 * the online prefix followed by getQuoteModeText, for example the prefix plus the delayed text
	 * for pt 0.
	 */
	public final void updateQuoteStatusText() {
		marketPt = JYB_User.getInstance(context).getInt("user_market_pt", 0);
		//shiyong moren 0 powertype
		usPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);

		String textHQ = context.getResources().getString(R.string.persoanl_hangqingzaixian);
		if (isAnonymous()) {
			hqServiceQxText.setText(context.getResources().getString(R.string.persoanl_hangqingweidenglu));
		} else {
			hqServiceQxText.setText(textHQ + getQuoteModeText(marketPt, usPowerType));
		}
	}

	/**
	 * 更新登录按钮和显示文字
	 */
	public final void updateLoginViews() {
		// loginButton's final visibility follows VersionBConfig.isNeedTrade() below. The no-quote
		// text set here stays unless trading is not needed, in which case the no-trade text
		// replaces it.
		if (BaseTradeAgent.isTradeAlive(getResources().getString(R.string.broker_key)) && isAnonymous()) {
			loginButton.setVisibility(View.GONE);
			notLoggedInText.setText(R.string.persoanl_wuhangqing);
		}
		loginButton.setVisibility(VersionBConfig.isNeedTrade() ? View.VISIBLE : View.GONE);
		if (!VersionBConfig.isNeedTrade()) {
			notLoggedInText.setText(R.string.persoanl_notrade);
		}
		// Re-evaluated on each resume, so the logout row follows login changes made on other
		// screens.
		logout.setVisibility(AccountUtils.isLogin(context) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_title_left) {
			finish();

		} else if (id == R.id.ib_back) {
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
		} else if (id == R.id.tv_fxsm) {//风险提示
			// Only cnc opens the risk document, through showBrokerDisclaimer with the risk title.
			if("cnc".equalsIgnoreCase(brokerKey)){
				showBrokerDisclaimer(getString(R.string.market_fxsm));
			}
		} else if (id == R.id.tv_marketmzsm) {//for知情权免责声明
			// The extra flag opens the disclaimer activity in its custom-market mode.
			Intent intentCustomMk = new Intent(context,VersionBDisclaimerActivity.class);
			intentCustomMk.putExtra("isShowCustomMarket",true);
			startActivity(intentCustomMk);
		} else if (id == R.id.tv_grzlys) {//个人资料隐私声明
			// For cnc this opens the personal data statement page in a parameter-free web view;
			// other keys do nothing.
			if("cnc".equalsIgnoreCase(brokerKey)){
				BaseRouteConfig.startWebViewNoParameterActivity("https://broker.example/content.asp?pageid=69", getString(R.string.market_grzlys));
			}
		} else if (R.id.rl_user == id) {
			Intent intent = new Intent();
			intent.setClass(this, PersonDataActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else if (R.id.tv_open_account == id) {//开户
			// csc hands its open-account page to the system browser through ACTION_VIEW. Other
			// brokers branch on tradeBookAccountUrl.
			if (TextUtils.equals(AccountUtils.getBrokerKey(), "csc")) {
				Uri uri = Uri.parse("https://open-account.example/kh/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else {
				// This branch re-reads the default resource URL, ignoring any preference override
				// that initData applied to openAccountUrl.
				if (tradeBookAccountUrl.equals("0")) {// 一般非交易通开户
					String openAccountUrlKey = brokerKey + "_default_open_account_url";
					int openAccountUrlIndex = context.getResources().getIdentifier(openAccountUrlKey, "string", context.getPackageName());
					openAccountUrl = context.getResources().getString(openAccountUrlIndex);
					BaseTradeAgent.gotoOpenAccountPage(context, brokerKey, openAccountUrl);
				} else {

					// The SDK gets test mode everywhere except product builds, and it uses
					// openAccountUrl as initData resolved it.
					boolean isTest = true;
					if (MarketApplication.isProduct) {
						isTest = false;
					}
					MarketActivityStartUtils.startOpenSDKActivity(openAccountUrl, isTest);// 交易通开户
				}
			}

		} else if (R.id.tv_csc_open_account == id) {
			if (tradeBookAccountUrl.equals("0")) {// 一般非交易通开户
				String openAccountUrlKey = brokerKey + "_default_open_account_url";
				int openAccountUrlIndex = context.getResources().getIdentifier(openAccountUrlKey, "string", context.getPackageName());
				openAccountUrl = context.getResources().getString(openAccountUrlIndex);
				BaseTradeAgent.gotoOpenAccountPage(context, brokerKey, openAccountUrl);
			} else {
				boolean isTest = true;
				if (MarketApplication.isProduct) {
					isTest = false;
				}
				MarketActivityStartUtils.startOpenSDKActivity(openAccountUrl, isTest);// 交易通开户
			}

		} else if (R.id.tv_wodeguanzhu == id) {//个人资料-我的关注
			// Logged-out users are sent to login with request code 4. Logged-in users get the
			// focus page under the H5 server. The slash check avoids a doubled or missing
			// separator: a domain ending in "/" is joined with "enterprise/...", otherwise with
			// "/enterprise/...".
			if (!AccountUtils.isLogin(this)) {
				LoginNavigator.startLogin(context,null,null,4);
			} else {
				String h5Domain = ServerManager.getInstance().getCouldH5Server();
				String url = h5Domain.endsWith("/") ? h5Domain.concat("enterprise/#/myFocus/?hideNavBar=1") : h5Domain.concat("/enterprise/#/myFocus/?hideNavBar=1");
				BaseRouteConfig.startWebViewActivity(url, context.getString(R.string.wodeguanzhu));
			}
		} else if (R.id.tv_collection == id) {//新闻收藏
			Intent intent = new Intent();
			intent.setClass(this, NewsCollectionActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else if (R.id.tv_setting == id) {//设置
			Intent intent = new Intent();
			intent.setClass(this, SettingActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else if (R.id.bt_regist == id) {//注册
			Intent intent = new Intent();
			intent.setClass(this, PhoneRegisterMZSMActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else if (R.id.bt_login == id) {//登录
			// Opens the broker's trade login using brokerKey as initData set it.
			BaseTradeAgent.getLoginTradeActivity(brokerKey, context, false, "");
			
		}else if (R.id.tv_logout == id) {//退出
			showLogoutConfirmDialog();

		} else if (R.id.tv_test == id) {//接口 测试
			Intent intent = new Intent();
			intent.setClass(this, ChangeUATServiceActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else if (R.id.tv_demo == id) {
			// demo入口无操作
		} else if (id == R.id.tv_hq_service) { // 行情服务升级
			Intent intentMarketService = new Intent();
			// Anonymous users go to the trade-or-real-time choice. For snp the real-time quote
			// screen comes from the broker class by reflection. Everyone else gets the value-added
			// service page, told whether the WEIXIN share platform is installed.
			String tempBrokerKey = context.getResources().getString(R.string.broker_key);
			if (isAnonymous()) {
				MarketActivityStartUtils.isGoTradeOrRealTimeMarket(context);
			
			} else {
				if (tempBrokerKey.equals("snp")) {	
					try {
						// Reflection: the class is loaded by name, built through its no-argument
						// constructor, and the method is found by exact parameter types. A rename
						// or signature change fails only at runtime and is printed, with no
						// message to the user.
						Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
						Object object = clazz.newInstance();

						Method method = clazz.getDeclaredMethod("goToRealTimeQuoteBySNP", Context.class);
						method.invoke(object, this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					BaseRouteConfig.startMyAddValueServiceActivity(
							true,
							BaseRouteService.isInstallMedia(context,SharePlatform.WEIXIN)
							);
				}
			}
		} else if(id == R.id.tv_contact_us){
			startActivity(new Intent(context, BrokerContactServiceActivity.class));
			
		}else if (id == R.id.tv_companyprofile) { // 公司描述
			BaseTradeAgent.gotoCompanyProfile(context, brokerKey);

		} else if (R.id.tv_feedback == id) {
			Intent intent = new Intent();
			PersonalPageStarter.start(this, intent, "FeedBackActivity_Mike", -1);
			// Records the click as an analytics event before the feedback page appears.
			AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "意见反馈");
		} else if (id == R.id.tv_disclaimer || id == R.id.tv_top_disclaimer) {
			// A local brokerKey from org_broker_key shadows the field in this branch;
			// showBrokerDisclaimer still reads the field.
			String brokerKey = BaseApplication.baseContext.getString(com.evdevan.versionb.R.string.org_broker_key);
			if ("cnc".equalsIgnoreCase(brokerKey)) {
				showBrokerDisclaimer(getString(R.string.mian_ze_sheng_ming));
			} else if ("cic".equalsIgnoreCase(brokerKey)) {
				// cic uses the trade agent's own disclaimer screen.
				BaseTradeAgent.gotoBrokerDisclaimerActivity(context, brokerKey);
			} else if ("msn".equalsIgnoreCase(brokerKey)){
				try {
					Class<?> clazz = Class.forName("com.ixnelia.msn.ui.MSN_DisclaimerActivity");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("intentMe", Context.class);
					method.invoke(object, this);
				} catch (Exception e) {
					e.printStackTrace();
					// Fallback when the msn class cannot be reached: the identifier number is
					// turned into text and parsed back to an int, then resolved to the
					// "_disclaimer_text" string, which is opened as the web view link.
					String link = context.getResources().getIdentifier(brokerKey + "_disclaimer_text", "string", context.getPackageName()) + "";
					String linkStr = getString(Integer.parseInt(link));
					BaseRouteService.WebViewActivityIntentMe(context, "", linkStr, getString(R.string.mian_ze_sheng_ming), null);
				}
			} else {
				// Any other broker key gets the generic disclaimer activity.
				Intent intentDisclaimer = new Intent(context,VersionBDisclaimerActivity.class);
				startActivity(intentDisclaimer);
			}
		} else if(id == R.id.tv_personal_info_collect_list){
			String link = getResources().getString(R.string.btrade_personal_info_collect_list_url);
			// Non-product builds switch to the UAT list URL resource.
			if(!MarketApplication.isProduct){
				link = getResources().getString(R.string.btrade_personal_info_collect_list_url_uat);
			}
			BaseRouteService.WebViewActivityIntentMe(context, "", link, getString(R.string.ge_ren_xin_xi_shou_ji_qing_dan), null);
		} else if(id == R.id.tv_title){
		}
		else if(id == R.id.tv_alert_news) {
			// Both the alert and the push-message entries open the same message center.
			MarketActivityStartUtils.startMessageCenterActivity(context);
		}else if(id == R.id.tv_pushmessage){
			MarketActivityStartUtils.startMessageCenterActivity(context);
		}else if (id == R.id.tv_FAQ) {//FAQ
			// The FAQ web view receives the share icon decoded and converted to bytes, along with
			// the FAQ title used both for the page and the share text.
			BaseRouteService.WebViewActivityIntentMe(context, context.getString(R.string.FAQ), "https://help.example/help.html",
					context.getString(R.string.FAQ),
					JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon)));
		}else if(id == R.id.tv_gtj_derivative_disclaimer){//gtj衍生品免责声明
			// The URL resource name comes from the brokerKey field plus
			// "_derivative_disclaimer_url". Any failure in the lookup or reflection below is
			// ignored without output, so the tap then does nothing.
			String Urlkey = brokerKey + "_derivative_disclaimer_url";
			String link = getString(getResources().getIdentifier(Urlkey, "string", getPackageName()));
			String className = "com.ixnelia.gtj.ui.GTJ_DerivativeDisclaimerWebViewActivity";
			Class<?> clazz;
			try {
				clazz = Class.forName(className);
				Object object = clazz.newInstance();
				Method method = clazz.getDeclaredMethod("intentMe", Context.class, String.class);
				method.invoke(object, this, link);
			} catch (Exception e) {
			}	
		} else if (id == R.id.tv_gds_privacy_policy) {//隐私政策full text
			// The privacy link resource is named from broker_key plus a fixed suffix and is passed
			// as the page link, with an empty byte array for the share image and a true flag.
			String ga = context.getString(R.string.broker_key)+"_first_open_apk_privacy_policy_link";
			BaseRouteService.WebViewActivityIntentMe(context, context.getResources().getString(context.getResources().getIdentifier(ga, "string", context.getPackageName())),
					getString(R.string.broker_yinsi_zc), new byte[0], true);
		} else if (id == R.id.tv_privacy) { //隐私政策investor access
			// Opens the investor-access privacy page through the router path rather than a direct
			// intent.
			ServiceLocator.getInstance().build("/user/personal/broker/privacyGate").navigation();
		} else if (id == R.id.tv_xuzhi_tiaokuan) {
			String sa = context.getString(R.string.broker_key)+"_first_open_apk_xuzhi_tiaokuan_link";
			BaseRouteService.WebViewActivityIntentMe(context, "", context.getResources().getString(context.getResources().getIdentifier(sa, "string", context.getPackageName())),
					getString(R.string.broker_xuzhi_tiaokuan), null);
		} else if (id == R.id.tv_mianze_fengxian) {
			String sa = context.getString(R.string.broker_key)+"_first_open_apk_mianze_fengxian_link";
			BaseRouteService.WebViewActivityIntentMe(context, "", context.getResources().getString(context.getResources().getIdentifier(sa, "string", context.getPackageName())),
					getString(R.string.broker_mianze_fengxian), null);
		} else if (id == R.id.tv_about_us_rfg) {
			// rfg's about page opens in an external browser; a missing resource or no activity
			// able to handle the link is caught and printed.
			try {
				String aboutUs = context.getString(R.string.broker_key) + "_about_us_url";
				String aboutUsUrl = getString(getResources().getIdentifier(aboutUs, "string", getPackageName()));
				Uri uri = Uri.parse(aboutUsUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (id == R.id.tv_modify_account_rfg) {
			try {
				// The rfg and fdr modify branches share this same "_moidfy_account_url"
				// resource-name suffix.
				String modify = context.getString(R.string.broker_key) + "_moidfy_account_url";
				String modifyUrl = getString(getResources().getIdentifier(modify, "string", getPackageName()));
				BaseRouteConfig.startWebViewNoParameterActivity(modifyUrl, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (R.id.tv_snp_withdraw == id){
			/** SNP提款  **/
			if(BaseTradeAgent.isTradeAlive(getResources().getString(R.string.broker_key)))
			{
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("getToWithdrawBySNP", Context.class);
					method.invoke(object, this.context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else 
			{
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("loginFromWithdraw", Context.class, boolean.class);
					method.invoke(object, this.context, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(R.id.tv_snp_cashExchange == id){  // snp CashExchange
			if(BaseTradeAgent.isTradeAlive(getResources().getString(R.string.broker_key)))
			{
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("goToCashExchangeBySNP", Context.class);
					method.invoke(object, this.context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else 
			{
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("loginFromCashExchange", Context.class, boolean.class);
					method.invoke(object, this.context, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(R.id.tv_snp_open_trade == id){   // snp 开证券账户
			// Opening a securities account calls the broker method with no session check; initData
			// already hides this row while a session is alive.
			try {
				Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
				Object object = clazz.newInstance();

				Method method = clazz.getDeclaredMethod("gotoOpenTrade", Context.class);
				method.invoke(object, this.context);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else if(R.id.tv_snp_totalAsstes == id){  // snp 个人中心 资产比较
			if (BaseTradeAgent.isTradeAlive(getResources().getString(R.string.broker_key))) {
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("gotoTotalAssetsByPersonal", Context.class);
					method.invoke(object, this.context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();
					Method method = null;
					method = clazz.getDeclaredMethod("loginFromTotalAssets_Personal", Context.class);
					method.invoke(object, this.context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(R.id.tv_snp_consent == id){  // snp consent
			if(BaseTradeAgent.isTradeAlive(getResources().getString(R.string.broker_key)))
			{
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("goToConsentBySNP", Context.class);
					method.invoke(object, this.context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else 
			{
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("loginFromConsent", Context.class, boolean.class);
					method.invoke(object, this.context, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		}else if(R.id.tv_snp_my_profile == id){  // snp my profile
			if (BaseTradeAgent.isTradeAlive(getResources().getString(R.string.broker_key))) {
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();

					Method method = clazz.getDeclaredMethod("goToMyProfileBySNP", Context.class);
					method.invoke(object, this.context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
					Object object = clazz.newInstance();
					Method method = null;
					method = clazz.getDeclaredMethod("loginFromMyProfilePersonal", Context.class);
					method.invoke(object, this.context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (id == R.id.tv_fdr_modify_account) {// fdr修改信息
			try {
				String modify = context.getString(R.string.broker_key) + "_moidfy_account_url";
				String modifyUrl = getString(getResources().getIdentifier(modify, "string", getPackageName()));
				BaseRouteConfig.startWebViewNoParameterActivity(modifyUrl, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come before setViews, and setViews before setListeners, because the
		// listener registration needs the fields that setViews assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_broker_activity);
		setViews();
		setListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A failing resource lookup in initData is caught so the page still opens; the skin and
		// login updates below run anyway.
		try {
			initData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		changeViewSkin();
		// Product builds never show the debug panel or the test entry.
		if (MarketApplication.isProduct) {
			//如果正式版本，测试文字不显示
			debugText.setVisibility(View.GONE);
			testLayout.setVisibility(View.GONE);
		} else {
			//把服务器状态显示出来 
			if (VersionBConfig.isOpenUATService(context)) {
				debugText.setVisibility(View.GONE);
				testLayout.setVisibility(View.GONE);
				debugText.setVisibility(View.VISIBLE);
				testLayout.setVisibility(View.VISIBLE);
				String text;
				// The panel lists the price server, the stored user fields, the open-buy flag and
				// the portfolio codes, all read at this resume.
				text = "报价服务器: " + ServerManager.getInstance().getPriceServer() + "\n"
						+ "uid = " + mUserContext.getUid() + "\n"
						+ "session = " + mUserContext.getSession() + "\n"
						+ "昵称 = " + mUserContext.getString("u_unn", "") + "\n"
						+ "头像 = " + mUserContext.getString("u_icon", "") + "\n"
						+ "ph = " + mUserContext.getString("u_phone", "") + "\n"
						+ "ph_verified = " + mUserContext.getInt("u_phone_verified", 0) + "\n"
						+ "mail = " + mUserContext.getString("u_email", "") + "\n"
						+ "mail_verified = " + mUserContext.getInt("u_email_verified", 0) + "\n"
						+ "pt = " + mUserContext.getInt("user_market_pt", 0) + "\n"
						+ "has_pass = " + mUserContext.getInt("u_has_pass", 0) + "\n"
						+ "登录状态：" + mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN) + "\n"
						+ "登录类型：" + mUserContext.getInt("logintype", -1) + "\n"
						+ "hk_pt = " + mUserContext.getInt("user_hk_powerType", 0) + "\n"
						+ "us_pt = " + mUserContext.getInt("user_us_powerType", -1) + "\n"
						+ "是否支持开放购买? = " + MarketTabConfig.isOpenBuySupported + "\n"
						+ "我的自选股代码" + PortfolioLogic.getInstance(this).myStock.toString() + "\n";
				
				debugText.setText(text);

			} else {
				debugText.setVisibility(View.GONE);
				testLayout.setVisibility(View.GONE);
			}

		}
		//更新登录相关视图
		updateLoginViews();
		//根据登录状态切换布局
		if (mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
			loginHideLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);

		} else {
			userLayout.setVisibility(View.GONE);
			loginHideLayout.setVisibility(View.VISIBLE);
		}
		String tempKey = BaseApplication.baseContext.getString(R.string.org_broker_key);
		// For snp the nickname shows the broker trade login id and the quote row gets the
		// buy-real-time label; other keys show the stored nickname, which is empty when unset.
		if (tempKey.equals("snp")) {
			String loginId = BaseTradeAgent.getLoginId(this, tempKey);
			nickname.setText(loginId);
			hqServiceText.setText(R.string.buy_real_time_quote);
		} else {
			nickname.setText(mUserContext.getString("u_unn", ""));
		}

		UserIconUtils.showUserIcon(context, userPic);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * marketForceType does not affect the result. Real HK permission wins first, then pt 2 gives
	 * the bmp text, and anything else gives delayed: for example, pt 2 without real HK permission
	 * returns the bmp text, and pt 0 returns the delayed text.
	 */
	public final String getQuoteModeText(int quoteModePT, int marketForceType) {
		if (AccountUtils.isRealHKPT()) {
			return context.getResources().getString(R.string.persoanl_shishihangqing);
		} else if (quoteModePT == 2) {
			return context.getResources().getString(R.string.persoanl_bmphangqing);
		} else {
			return context.getResources().getString(R.string.persoanl_yanchihangqing);
		}
	}



	/**
	 * Builds the resource name from the brokerKey field, for example "cnc_broker_disclaimer_url",
	 * and opens that document in the PDF download activity with the given title and no first
	 * argument.
	 */
	public void showBrokerDisclaimer(String title) {
		String disclaimerKey = brokerKey + "_broker_disclaimer_url";
		String disclaimerUrl = context.getResources().getString(context.getResources().getIdentifier(disclaimerKey, "string", context.getPackageName()));
		BaseRouteConfig.startPDFDownActivity("", title, disclaimerUrl);
	}
}
