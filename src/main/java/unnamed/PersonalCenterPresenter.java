/*
 * Drives a personal-center menu screen. Prebuilt menu items are put into a map when the presenter
 * is created, and section getters copy selected entries into lists that subclasses combine in
 * getItems and bind in bindItemView. Every list shares the same item instances, so edits such as
 * skin colours, the open-account remark or the user name stay on them between calls. The remaining
 * methods answer taps by routing to native screens or web pages, and logout chains a socket close,
 * a background broker logout, two server calls and event posts, reporting to the view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.event.BindAVersionBrokerEvent;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fennoto.module.dataservice.http.response.Broker_Response;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class PersonalCenterPresenter extends ResponseHandler {

    /**
     * Receives the loading-dialog, toast and logout-completion calls made during logout; it is set
     * once, in the constructor.
     */
    public PersonalCenterView view;
    /**
     * The anonymous HashMap subclass fills itself in an instance initializer, so every resource
     * string is resolved when the presenter is constructed. Each Chinese label maps to exactly one
     * item instance, and the getters hand out that same instance.
     */
    public Map<String, BrokerPersonalCenterItem> itemsByKey = new HashMap<String, BrokerPersonalCenterItem>() {
        {
            put("用户信息", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.unlogin), R.drawable.base_person_big_unlogin)
                    .setUserItem(true).setJumpMethod("toUserInfo").build());
            put("我要开户", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.personal_open_aacount), R.drawable.personal_icon_open_account).setJumpMethod("toOpenAccount").build());//我要开户
            put("我的关注", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.wodeguanzhu), R.drawable.personal_icon_collection_day).setJumpMethod("toMyFollowing").build());//我的关注
            put("我的收藏", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.my_collections), R.drawable.personal_icon_collection).setJumpMethod("toMyCollection").build());//我的收藏
            put("个人信息收集清单", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_gerenxinxishoujiqingdan), R.drawable.personal_icon_disclaimer).setJumpMethod("toPersonalInfoCollectList").build());//个人信息收集清单
            put("隐私政策", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.yin_si_zheng_ci_pure), R.drawable.personal_icon_disclaimer).setJumpMethod("toPrivacyPolicy").build());//隐私政策
            put("隐私", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_yinsi), R.drawable.personal_icon_disclaimer).setJumpMethod("toPrivacyGate").build());//隐私
            put("公司简介", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.gong_si_jian_jie), R.drawable.personal_icon_companyprofile).setJumpMethod("toCompanyProfile").build());//公司简介
            put("行情服务", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.hangqingfuwu), R.drawable.personal_icon_marketservice).setItemTipsText(ResourceUtils.getString2(R.string.persoanl_hangqingweidenglu)).setJumpMethod("toMarketService").build());//行情服务
            put("消息通知", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.xiao_xi_tong_zhi), R.drawable.personal_icon_xiaoxi_tongzhi).setJumpMethod("toAlertNews").build());//消息通知
            put("联系我们", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_lianxi_women), R.drawable.personal_icon_contact_us).setJumpMethod("toContactUs").build());//联系我们
            put("免责声明", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.mian_ze_sheng_ming), R.drawable.personal_icon_mzsm).setJumpMethod("toDisclaimer").build());//免责声明
            put("客户须知及使用条款", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_kehuxuzhi), R.drawable.personal_icon_disclaimer).setJumpMethod("toKehuXuzhi").build());//客户须知及使用条款
            put("免责及风险声明", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_fengxianshengming), R.drawable.personal_icon_disclaimer).setJumpMethod("toRiskStatement").build());//免责及风险声明
            put("设置管理", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.personal_setting), R.drawable.personal_icon_settting).setJumpMethod("toSetting").build());//设置管理
            put("网络诊断", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_wangluo_zhenduan), R.drawable.personal_icon_wlzd).setJumpMethod("toNetworkDiagnostic").build());//网络诊断
            // Builds this item with -1 as its icon and flags it as the logout item, so
            // applySkinToItems leaves its red name colour alone.
            put("退出登录", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.tui_chu_deng_lu), -1)
                    .setItemNameTextColor(R.color.skin_base_red).setJumpMethod("toLogout").setLogout(true).build());//退出登录
        }
    };

    public PersonalCenterPresenter(PersonalCenterView view) {
        this.view = view;
    }

    /**
     * Appends the shared item only when the key exists; an unknown key returns false and leaves
     * the list unchanged. Calling it twice with one key puts the same instance in the list twice.
     */
    public boolean addItemByKey(String key, List<BrokerPersonalCenterItem> list) {
        boolean consume = false;
        if(itemsByKey.containsKey(key)){
            consume = list.add(itemsByKey.get(key));
        }
        return consume;
    }

    /**
     * Reads BaseConfig.IS_NIGHT_SKIN at call time, so it must run again after a skin change. The
     * logout item gets only its background updated.
     */
    public void applySkinToItems(List<BrokerPersonalCenterItem> items) {
        for (BrokerPersonalCenterItem item : items) {
            item.itemBackground = BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_listview_item_click_bg : R.drawable.base_item_white_bg;
            if (!item.isLogout){
                item.itemNameTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333;
                item.itemTipsTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999;
            }
        }
    }

    public abstract List<BrokerPersonalCenterItem> getItems(Context context);

    /**
     * 绑定展示用户信息
     */
    public BrokerPersonalCenterItem bindUserItem(Context context, BrokerPersonalCenterItem item, ImageView mIvUserIcon) {

        // Later checks overwrite earlier ones: a logged-in user's stored u_unn name beats the
        // no-trade text, which beats the no-market text. If no check matches, the item keeps its
        // current name, and the icon view is touched only when the user is logged in.
        if(TradeUserSession.isUserLoggedIn(ResourceUtils.getString2(R.string.org_broker_key),"") && AccountUtils.isAnonymous(context)){
            item.itemName = ResourceUtils.getString2(R.string.persoanl_wuhangqing);
        }
        if(!VersionBConfig.isNeedTrade()){
            item.itemName = ResourceUtils.getString2(R.string.persoanl_notrade);
        }
        // 是否登录
        if (AccountUtils.isLogin(context)) {
            UserIconUtils.showUserIcon(context, mIvUserIcon);
            item.itemName = JYB_User.getInstance(context).getString("u_unn", "");
        }
        return item;
    }

    /**
     * Fixed order: 设置管理, then 网络诊断, then 退出登录 only for a logged-in user.
     */
    public List<BrokerPersonalCenterItem> getSettingItems(Context context) {
        List<BrokerPersonalCenterItem> items = new ArrayList<>();
        addItemByKey("设置管理",items);//设置管理
        addItemByKey("网络诊断",items);//网络诊断
        //退出登录
        if(AccountUtils.isLogin(context)){
            addItemByKey("退出登录",items);
        }

        return items;
    }

    public List<BrokerPersonalCenterItem> getUserItems(Context context){
        // Returns an immutable one-element list, so callers cannot add to it. It would contain
        // null if the 用户信息 entry were removed from the public map.
        return Collections.singletonList(itemsByKey.get("用户信息"));
    }

    public List<BrokerPersonalCenterItem> getMainItems(Context context) {
        List<BrokerPersonalCenterItem> items = new ArrayList<>();
        // Because of trim(), a URL made only of spaces counts as empty and the open-account item
        // is left out. A non-empty URL is written into the shared item's remark before the item is
        // added.
        String brokerOpenAccountUrl = JPreferences.getInstance(context).getString("broker_open_account_url", "").trim();
        //我要开户
        if (!TextUtils.isEmpty(brokerOpenAccountUrl)) {
            BrokerPersonalCenterItem item = itemsByKey.get("我要开户");
            if(Objects.nonNull(item)){
                item.remark = brokerOpenAccountUrl;
                items.add(item);
            }
        }
        //我的关注
        if(VersionBConfig.isShowStockQYHIcon()){
            addItemByKey("我的关注", items);
        }
        //行情服务
        if (TradeSupport.isR2Enabled()) {
            addItemByKey("行情服务", items);
        }

        // These last four are added unconditionally, so the list always ends with 消息通知, 联系我们,
        // 免责声明, 隐私 in that order.
        addItemByKey("消息通知", items);//消息通知

        //联系我们
        addItemByKey("联系我们", items);

        //免责声明
        addItemByKey("免责声明", items);
        addItemByKey("隐私", items);//隐私
        return items;
    }

    public String getMarketStatusText(Context context) {

        // Anonymous users get only the not-logged-in text. Everyone else gets the online prefix
        // plus a suffix: real-time when isRealHKPT holds, otherwise the BMP text for
        // user_market_pt 2 and the delayed text for any other value, including the default 0.
        int type = JYB_User.getInstance(context).getInt("user_market_pt", 0);
        int powerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);

        String hangqing = ResourceUtils.getString2(R.string.persoanl_hangqingzaixian);
        if (AccountUtils.isAnonymous(context)){
            return ResourceUtils.getString2(R.string.persoanl_hangqingweidenglu);
        } else {
            if( AccountUtils.isRealHKPT()) {
                return hangqing + ResourceUtils.getString2(R.string.persoanl_shishihangqing);
            } else {
                if (type == 2) {
                    return hangqing + ResourceUtils.getString2(R.string.persoanl_bmphangqing);
                } else {
                    return hangqing + ResourceUtils.getString2(R.string.persoanl_yanchihangqing);
                }
            }
        }

    }

    /**
     * 转到消息提醒
     */
    public void startMessageNoticeCenter(Context context) {
        BaseRouteConfig.startMessageNoticeCenterActivity();
    }

    /**
     * 启动机构版本的联系我们页面
     */
    public void startContactUs(Context context) {
        RouterUtils.navigate("/tradeBrokerPersonal/BrokerContactUsActivity");
    }

    /**
     * 启动WebView界面
     */
    public void startTitleWebView(Context context, BrokerPersonalCenterItem item) {
        // The URL is the disclaimer address held by BrokerAccountSession, and the page title is
        // the tapped item's name; the bundle travels under key_bundle with text zoom 300.
        String url = BrokerAccountSession.getInstance().disclaimerAddress;
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", item.itemName);
        bundle.putInt("key_bundle_text_zoom", 300);
        RouterUtils.openWebView(url, "key_bundle", bundle);
    }

    /**
     * 启动意见反馈界面
     */
    public void startFeedback(Context context) {

        BaseRouteConfig.startFeedBackActivity();

        // The analytics event is traced after the feedback screen has been started.
        AnalyticSDKUtils.getInstance().traceEvent("clickme", "clickWhich", "意见反馈");

    }

    public void startCustomerNotice(Context context){
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", ResourceUtils.getString2(R.string.btrade_kehuxuzhi));
        // Unlike the disclaimer, privacy and risk pages, this bundle sets no text zoom.
        RouterUtils.openWebView(BrokerAccountSession.getInstance().customerNoticeUrl, "key_bundle", bundle);
    }

    /*
      退出登录
     */
    public void logout(final Context context) {
        // The dialog is shown first and is dismissed in both callbacks of fetchMarketData.
        view.showLoadingDialog();

        // The market socket is closed on the calling thread. The broker trade logout then runs on
        // a plain background thread that is never joined, so it may finish before or after the
        // callbacks below.
        MarketSocketService.getInstance().close();
        Thread thread = new Thread() {
            @Override
            public void run() {
                // If the locator has no IBTradeRouter, the broker logout is skipped without any
                // report.
                IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (Objects.nonNull(router)) {
                    router.logoutBrokerTrade(ResourceUtils.getString2(R.string.org_broker_key), "BrokerPersonalActivity");
                }
            }
        };
        thread.start();

        // On error, logout stops after dismissing the dialog and showing a toast, and local state
        // is kept. On success, local trade state is cleared step by step.
        StockServiceProxy.getInstance().fetchMarketData(context, new CallBack<Broker_Response>() {

            @Override
            public void onError(String code, String msg) {
                view.dismissLoadingDialog();
                view.showToastString(msg);
            }

            @Override
            public void onSuccess(Broker_Response s) {
                view.dismissLoadingDialog();
                // Resets the chosen trade type to HG and empties the stored market sort
                // preference.
                JPreferences.getInstance(context).setString("flag_user_choose_tradeType", "HG");
                BaseRouteService.clearAStock();
                JPreferences.getInstance(context).setString("marketsortednew8.0", "");
                JToast.toast(context, s.m_msg);

                BaseRouteService.exitTradeAgent();
                // view.onLogoutCompleted is called only when fetchBrokerInfo succeeds; on its
                // error the view gets just a toast.
                StockServiceProxy.getInstance().fetchBrokerInfo(context, new CallBack<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onLogoutCompleted();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        view.showToastString(msg);
                    }
                });
                try {
                    // Blocks whichever thread runs onSuccess for 700 ms before the flag is cleared
                    // and the events are posted.
                    Thread.sleep(700);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // LoginOutEvent is posted sticky, so subscribers that register later still receive
                // it. The bind event is a normal post that only current subscribers see.
                BaseConfig.isATradeBroker = false;
                //发送退出登录事件
                EventBus.getDefault().postSticky(new LoginOutEvent());

                //发送A版本券商绑定状态变更事件
                EventBus.getDefault().post(new BindAVersionBrokerEvent(false));
            }

        });
    }

    /**
     * 启动我的增值服务活动
     */
    public void startAddValueService(Context context) {

        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // True only when WeChat is installed and its API is supported; the value is passed on only
        // for users who are not anonymous.
        boolean isaSupported = wxapi.isWXAppInstalled() && wxapi.isWXAppSupportAPI();

        Intent intent = new Intent();
        if (AccountUtils.isAnonymous(context)) {// 匿名登录
            MarketActivityStartUtils.isGoTradeOrRealTimeMarket(context);
        } else {
            BaseRouteConfig.startMyAddValueServiceActivity(true, isaSupported);
        }
    }
    public void startNewsCollection(Context context){
        BaseRouteConfig.startARouterPath("/user/NewsCollectionActivity");
    }
    /**
     * 启动关注活动
     */
    public void startFollowing(Context context) {
        // Logged-out users are sent to login, with 4 as the last argument, and the follow page is
        // not opened.
        if (!AccountUtils.isLogin(context)) {
            LoginNavigator.startLogin(context, null, null, 4);
            return;
        }
        ServerManager serverManager = ServerManager.getInstance();
        String couldH5Server = serverManager.getCouldH5Server();
        // Adds a slash only when it is missing, so a server base with or without a trailing slash
        // yields the same joined URL.
        if(!couldH5Server.endsWith("/")) {
            couldH5Server = couldH5Server.concat("/");
        }
        String url = couldH5Server.concat("enterprise/#/myFocus/?hideNavBar=1");
        BaseRouteConfig.startWebViewActivity(url,context.getString(R.string.wodeguanzhu));
    }

    /**
     * 启动网络诊断页面
     */
    public void startNetworkDiagnostic(Context context) {
        RouterUtils.navigate("/tradeFunction/NetworkDiagnosticActivity");
    }

    /**
     * 启动我要开户页面
     */
    public void startOpenAccount(Context context, String url) {
        RouterUtils.navigateWithString("/tradeFunction/CommOpenAccountWebViewActivity","url", url);
    }

    /**
     * 个人信息收集清单
     */
    public void startPersonalInfoCollect(Context context, BrokerPersonalCenterItem item) {
        // Picks the production or test template from MarketApplication.isProduct and fills it with
        // the URL parameter and "true" or "false" for night mode. A template with more than two
        // specifiers throws, and extra arguments are ignored.
        String url = String.format(MarketApplication.isProduct ? BrokerAccountSession.getInstance().personalInfoListUrl : BrokerAccountSession.getInstance().personalInfoListTestUrl, BrokerAccountSession.getUrlParameter(), ThemeManager.isNightMode() ? "true" : "false");
        LogUtil.e("个人信息收集清单url：", url);
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", item.itemName);
        RouterUtils.openWebView(url, "key_bundle",
                bundle);
    }

    /**
     * 隐私
     */
    public void startPrivacyGate(Context context, BrokerPersonalCenterItem item) {
        RouterUtils.navigate("/tradeBrokerPersonal/BrokerPrivacyGateActivity");
    }

    /**
     * 隐私政策
     */
    public void startPrivacyPolicy(Context context, BrokerPersonalCenterItem item) {
        // Same web-view setup as the disclaimer page, but the URL comes from the session's
        // privacyPolicyLink and is logged first.
        String url = BrokerAccountSession.getInstance().privacyPolicyLink;
        LogUtil.e("隐私政策url：", url);
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", item.itemName);
        bundle.putInt("key_bundle_text_zoom", 300);
        RouterUtils.openWebView(url, "key_bundle", bundle);
    }

    /**
     * 免责及风险声明
     */
    public void startRiskStatement(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", ResourceUtils.getString2(R.string.btrade_fengxianshengming));
        bundle.putInt("key_bundle_text_zoom", 300);
        RouterUtils.openWebView(BrokerAccountSession.getInstance().riskStatementUrl, "key_bundle", bundle);
    }

    /**
     * 启动设置界面 startSettings
     */
    public void startSettings(Context context) {
        BaseRouteConfig.startARouterPath("/user/SettingActivity");
    }

    /**
     * 启动个人资料界面 startPersonData
     */
    public void startPersonData(Context context) {
        BaseRouteConfig.startARouterPath("/user/PersonDataActivity");
    }

    /**
     * 绑定条目视图
     * @param context 上下文环境
     * @param type 条目的类型
     * @param contentView item的内容视图
     * @param pos 所在条目的位置
     * @param item 条目对应的数据Bean
     */
    public abstract void bindItemView(Context context, int type, View contentView, final int pos, final BrokerPersonalCenterItem item);
}
