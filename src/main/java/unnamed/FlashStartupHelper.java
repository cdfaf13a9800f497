/*
 * Runs the app's startup data loads and keeps their results in static fields of this class and of
 * shared singletons such as BaseConfig and PortfolioLogic. initAppData is the entry point: in the
 * trade-book build it first requests launch ads, then it initializes servers, fetches tokens,
 * notices and the UI switch list, and ends with initUserData. initUserData takes either the
 * logged-in or the anonymous path and calls loadBrokerageConfig after both. Every request is
 * asynchronous, so callbacks fill shared state such as uiSwitch, adList, the gray flags and the
 * broker sets later, and readers such as isSwitchEnabled return their defaults until then. Results
 * are also posted as EventBus events or saved to preferences, so a later failed request can fall
 * back on them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.event.ChangeSettingGrayEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.service.AdService;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.configService.RequestMergeList;
import com.evdevan.comm.service.configService.RequestOpenAccountBrokeragesList;
import com.evdevan.comm.service.configService.RequestServersDomain;
import com.evdevan.comm.service.configService.ResponseBrokeragesList;
import com.evdevan.comm.service.configService.bean.BeanMergeList;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;
import com.evdevan.comm.service.reportService.request.RequestStocksInfo;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.response.ResponseBrokerAshInfo;
import com.evdevan.comm.service.response.ResponseMarketOpenStatus;
import com.evdevan.comm.service.response.ResponseNewEIPOBrokerListBean;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.trade.TradeAConfig;
import com.evdevan.comm.trade.utils.TradeAConfigUtils;
import com.evdevan.comm.trade.utils.TradePreferences;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.utils.HttpsCerHelper;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.NonCoreRouteService;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.remark.StockRemarkService;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动期数据加载工具类
 * <p>
 * 用于处理应用启动时的各种网络请求和数据初始化。
 */
public abstract class FlashStartupHelper {
    /**
     * Holds the last UI switch reply. It is null before the first reply and after a null reply.
     * isSwitchEnabled and the LOG_WRITE check read it through getUiSwitch.
     */
    public static ResponseSwitch uiSwitch;
    /**
     * The log tag reuses the launch ad activity's class name, so log lines from both places share
     * one tag.
     */
    public static final String logTag = FlashADActivity.class.getName();
    /**
     * While this is true, requestUiSwitch returns at once without sending a request.
     */
    public static boolean switchLoading = false;
    /**
     * Starts empty. loadAdvertisementCache replaces it, without merging, only when a reply carries
     * a non-empty list. Empty or failed replies keep the previous entries.
     */
    public static List<ResponseAdlist.DataBean> adList = new ArrayList<>();

    /* ---------------------------------------------------------------------------------------------------
     * 初始化
     * ---------------------------------------------------------------------------------------------------*/

    /**
     * 配置服务器地址
     */
    public static void configServers() {
        RequestServersDomain domain = new RequestServersDomain();
        // putSession adds the session fields to the domain request before configServer receives
        // it.
        JybApiUtils.putSession(BaseApplication.baseContext, domain);
        ServerManager.isActivityNotNull = true;

        // The saved server type is passed to configServer along with the domain request. The
        // simulation server is configured only after that call returns.
        String serverType = ServerManager.getInstance(BaseApplication.baseContext).getString("server_Address_Type", "");
        ConfigLogic.getInstance(BaseApplication.baseContext).configServer(domain, serverType);
        ConfigLogic.getInstance(BaseApplication.baseContext).configSimulationServer(BaseApplication.baseContext);
    }

    /**
     * 获取并应用灰度配置控制
     */
    public static void syncGraySettings(Context act) {
        // onFinish receives a fromCache flag but handles cached and fresh replies the same way.
        AdService.getInstance().GetUiGraySetting(new BaseCacheCallBack<ResponseBrokerAshInfo>() {
            @Override
            public void onFinish(ResponseBrokerAshInfo responseBrokerAshInfo, boolean fromCache) {
                // A null reply leaves the current gray flags, the saved list and the subscribers
                // untouched.
                if (responseBrokerAshInfo == null) {
                    return;
                }

                List<Integer> grayList = responseBrokerAshInfo.getData().getGrayList();
                // No codes means no gray areas. The flags are cleared, the saved list is replaced
                // by null, and ChangeSettingGrayEvent tells subscribers to redraw.
                if (grayList == null || grayList.isEmpty()) {
                    LogUtil.e("sule:", "=== 置灰 null");
                    FlashStartupHelper.resetGraySettings();
                    JPreferences.getInstance(act).setDataList("", null);
                    EventBus.getDefault().post(new ChangeSettingGrayEvent());
                    return;
                }

                LogUtil.e("sule:", "===数量 " + grayList.size());
                // The reset runs first so that any area missing from this list is switched off.
                // When 9999 is present, the other codes are not applied at all. For example, [1,
                // 9999] sets only the global flag, while [1, 3] sets the home and news flags.
                FlashStartupHelper.resetGraySettings();
                if (grayList.contains(9999)) {
                    LogUtil.e("sule:", "=== 9999");
                    BaseConfig.isNeedSettingGrayAll = true;
                } else {
                    for (int i = 0; i < grayList.size(); i++) {
                        FlashStartupHelper.applyGrayCode(grayList.get(i));
                    }
                }
                // The list is saved under the same key that onFailure reads, so a later failed
                // request can restore these codes.
                JPreferences.getInstance(act).setDataList("", grayList);
                EventBus.getDefault().post(new ChangeSettingGrayEvent());
            }

            @Override
            public void onFailure(String errMsg) {
                LogUtil.e("sule:", errMsg);
                // As a fallback, the last saved codes are applied on top of the current flags,
                // with no reset and no event. A saved 9999 reaches the global flag through
                // applyGrayCode's case.
                List<Integer> grayList = JPreferences.getInstance(act).getDataList("");
                if (grayList != null) {
                    for (int i = 0; i < grayList.size(); i++) {
                        FlashStartupHelper.applyGrayCode(grayList.get(i).intValue());
                    }
                }
            }
        });
    }

    /**
     * 请求 UI 开关配置
     */
    public static void requestUiSwitch() {
        // This guard prevents a second request while the flag is set.
        if (switchLoading) {
            return;
        }
        requestUiEntrySwitch(JybApiUtils.getRequestSmart(), new BaseCallBack<ResponseSwitch>() {
            @Override
            public void onSuccess(ResponseSwitch response) {
                // The reply is stored before the null check, so a null reply also clears the
                // cached switch list.
                uiSwitch = response;
                if (response != null) {
                    List<ResponseSwitch.Data> ddd = response.data;
                    // Only a reply with at least one entry counts as valid. It is posted sticky,
                    // so subscribers that register later still receive it.
                    if (ddd != null && ddd.size() > 0) {
                        response.isError = false;
                        EventBus.getDefault().postSticky(response);
                        // Entry 016 decides LOG_WRITE, with a default of true. If the entry is
                        // absent, logging stays on. If it is present, logging is on only when its
                        // flag is 1.
                        boolean isopenlog = FlashStartupHelper.checkSwitchFlag(true, FlashStartupHelper.getUiSwitch(), "016");
                        JPreferences.getInstance(BaseApplication.baseContext).setBoolean("LOG_WRITE", isopenlog);
                        return;
                    }
                }
                // For a null or empty reply, subscribers get a fresh ResponseSwitch marked
                // isError, while uiSwitch keeps the reply as it arrived. With empty data,
                // checkSwitchFlag then returns its defaults.
                ResponseSwitch error = new ResponseSwitch();
                error.isError = true;
                EventBus.getDefault().postSticky(error);
            }

            @Override
            public void onFailure(int errCode, String errMsg, String errLog) {
                // A transport failure posts the same error marker. uiSwitch keeps whatever the
                // last successful call stored.
                ResponseSwitch error = new ResponseSwitch();
                error.isError = true;
                EventBus.getDefault().postSticky(error);
            }

        });
    }

    /**
     * 开关配置
     */
    public static boolean isSwitchEnabled(boolean switchValue){
        // Returns the caller's default unless the switch list has an entry with code 015. In that
        // case it returns true only when that entry's flag is 1. Before the switch reply arrives,
        // uiSwitch is null and the default comes back unchanged.
        switchValue = checkSwitchFlag(switchValue, getUiSwitch(), "015");
        return switchValue;
    }

    /**
     * 查询市场开市状态
     */
    public static void requestMarketOpenStatus() {
        // A failure is ignored, so PortfolioLogic keeps the market states and time from the last
        // successful reply.
        BaseService.getInstance().getMarketOpenStatus(
                AccountUtils.getRequestSmart(BaseApplication.baseContext),
                new BaseCallBack<ResponseMarketOpenStatus>() {
                    @Override
                    public void onSuccess(ResponseMarketOpenStatus home) {
                        FlashStartupHelper.handleMarketOpenStatus(home);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, String errLog) {
                    }
                });
    }

    /**
     * 拉取合作券商列表
     */
    public static void requestOpenAccountBrokerages(String mar) {
        // Asks for the first page of at most 50 brokerages for the given market in android mode.
        // Both callbacks here do nothing.
        RequestOpenAccountBrokeragesList request = new RequestOpenAccountBrokeragesList();
        JybApiUtils.putSession(BaseApplication.baseContext, request);
        request.m_martket = mar;
        request.m_mode = "android";
        request.m_page = 1;
        request.m_pageNumber = 50;
        AccountManager.initWithContext(BaseApplication.baseContext).queryOpenAccountBrokerages(request, new SuccessCallBack() {
            @Override
            public void success(Response res) {
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response res) {
            }
        });
    }

    /**
     * 预热 SSL 证书
     */
    public static void prefetchSslCertificate() {
        // Called for its side effect only: it fetches the HTTPS server certificate through the
        // shared helper instance.
        HttpsCerHelper.getInstance().getSSLServer();//初始化https证书管理类
    }

    /**
     * 拉取广告列表，缓存到 adList
     */
    public static void loadAdvertisementCache() {
        // Each onFinish that brings a non-empty list replaces adList, whether isCache is true or
        // false.
        HomeService.getInstance().queryAdvertisementListWithCache(
                BaseApplication.baseContext,
                AccountUtils.getRequestSmart(BaseApplication.baseContext),
                34,
                "",
                JybApiUtils.getRequestOrgBrokerKey(),
                new BaseCacheCallBack<ResponseAdlist>() {

                    @Override
                    public void onFinish(ResponseAdlist adlist, boolean isCache) {
                        if (adlist != null) {
                            List<ResponseAdlist.DataBean> responseDatas = adlist.getData();
                            if (responseDatas != null && !responseDatas.isEmpty()) {
                                adList = responseDatas;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }

    /**
     * App 启动期数据预加载入口
     */
    public static void initAppData() {
        BaseApplication context = BaseApplication.baseApplication;
        // Launch ads are requested only in the trade-book build, and that request starts before
        // any of the other startup calls.
        if (MarketApplication.isTradeBook()) {
            requestAdvertisements(BaseApplication.baseContext);
        }
        // Servers are initialized before the token, JWT, notice and switch requests that follow.
        AppInitializer.getInstance().initServers(context);
        AppInitializer2.with(context).init();
        VipService.getInstance().getToken(context);
        NonCoreRouteService.getJWT();
        AppNoticesHelper.getInstance().getNotificationList();
        // requestUiSwitch returns before its reply arrives, so initUserData starts while the
        // switch list is still unknown.
        requestUiSwitch();
        initUserData();
    }

    /**
     * After a logout to the anonymous account: reload the logged-out watch list and the
     * anonymous market permissions.
     */
    public static void onLogout() {
        WatchListRouterUtils.INSTANCE.getUnLoginStockList();
        // loadUserServicePkgs ends in an RDS re-login whether the package request succeeds or
        // fails.
        loadUserServicePkgs();
    }

    /**
     * 初始化用户相关数据
     */
    public static void initUserData() {
        BaseApplication context = BaseApplication.baseApplication;
        // A missing login state defaults to US_UNLOGIN. Only US_NON_ANONYMOUS takes the full user
        // path; every other value goes to the anonymous login branch.
        int loginState = JYB_User.getInstance(context).getInt(
                "loginstate",
                JYB_AccountBase.US_UNLOGIN);
        if (loginState == JYB_AccountBase.US_NON_ANONYMOUS) {   // 非匿名
            // The watch list load starts first. The crash user id, service packages and avatar
            // update follow without waiting for it.
            loadWatchList(context);
            //设置bugly建立用户标识
            CrashReport.setUserId(AccountUtils.getUserId(context));
            loadUserServicePkgs();
            BaseService.getInstance().updateFavicon(context);// 更新用户头像
            if (MarketApplication.isTradeBook()) {//交易书
                queryMergeBrokerList();
            }
            // 单独登录的用户添加自选股
            if (AccountUtils.isAloneLogin(context)) {
                PortfolioLogic.getInstance(context).addAloneLoginStock();
            }
        } else {
            // The anonymous path loads the logged-out watch list and then logs in anonymously.
            // Only success sets ServerManager.initServerSuccess; a failure leaves it as it was.
            WatchListRouterUtils.INSTANCE.getUnLoginStockList();
            AccountManager.initWithContext(context).anonymousLogin(
                    JybApiUtils.putSession(context, new Request()),
                    new SuccessCallBack() {
                        @Override
                        public void success(Response res) {
                            ServerManager.initServerSuccess = true;
                        }
                    },
                    new FailedCallBack() {
                        @Override
                        public void failed(Response res) {
                        }
                    },
                    false
            );
        }
        // Runs after either branch has started its requests, without waiting for any of them to
        // finish.
        loadBrokerageConfig();
    }

    /**
     * 查询当前账号绑定的券商列表
     */
    public static void queryMergeBrokerList() {
        RequestMergeList requestMergeList = new RequestMergeList();
        // The return value of putSession is used as the request. The merge list result is only
        // logged.
        RequestMergeList request = JybApiUtils.putSession(BaseApplication.baseContext, requestMergeList);
        PortfolioLogic.getInstance(BaseApplication.baseContext).queryMergeListPost(request, new SuccessCallBack() {
            @Override
            public void success(Response res) {
                LogUtil.e("FlashADActivity == 获取H股绑定的券商列表", "成功");
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response res) {
                LogUtil.e("FlashADActivity == 获取H股绑定的券商列表", LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FAIL);
            }
        });

        //查询券商列表
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                // The broker list is fetched on an IO thread, in parallel with the merge list post
                // above.
                BaseRouteService.getBrokerList();
            }
        });
    }

    /**
     * 加载券商配置信息（交易、免责声明、合作券商等）
     */
    public static void loadBrokerageConfig() {
        // 获取免责声明内容
        ConfigLogic.getAnpanDiscalimerConfig();
        // The trade config, the brokerage list and the EIPO broker list start one after another,
        // and none of them waits for another.
        TradeAConfigUtils.getTradeConfig();
        PortfolioLogic.getInstance(BaseApplication.baseContext).queryBrokeragesList(new ReqCallBack() {

            @Override
            public void fail(Response res) {

            }

            @Override
            public void success(Response res) {
                handleBrokerageList((ResponseBrokeragesList) res);
            }

            public void handleBrokerageList(ResponseBrokeragesList brokerageList) {
                // A null reply, or one with no brokerages, keeps the previous contents of
                // supportEIPO, mSupportIPOBean and supportTradeA.
                if (brokerageList != null && brokerageList.m_brokerages != null && brokerageList.m_brokerages.size() > 0) {
                    // These sets are rebuilt from scratch on each non-empty response.
                    PortfolioLogic.supportEIPO.clear();
                    PortfolioLogic.mSupportIPOBean.clear();
                    PortfolioLogic.supportTradeA.clear();
                    for (BrokerageInfo item : brokerageList.m_brokerages) {
                        // A brokerage with sipo 1 adds its code to supportEIPO and a BeanMergeList
                        // copy to mSupportIPOBean. A brokerage with m_isa 1 adds its code to
                        // supportTradeA. One brokerage can land in both groups.
                        if (item.sipo == 1) {
                            PortfolioLogic.supportEIPO.add(item.getM_bo());
                            BeanMergeList eipolist = new BeanMergeList();
                            eipolist.cn = item.m_cn;
                            eipolist.bo = item.m_bo;
                            eipolist.bp = item.m_bp;
                            eipolist.market = item.m_mp;
                            eipolist.sipo = 1;
                            eipolist.isA = item.m_isa;
                            PortfolioLogic.mSupportIPOBean.add(eipolist);
                        }
                        if (item.getM_isa() == 1) {
                            PortfolioLogic.supportTradeA.add(item.getM_bo());
                        }
                    }
                    //添加A股支持券商
                    TradeAConfig.brokerageInfos = brokerageList.m_brokerages;
                    //本地保存券商信息
                    TradePreferences.getInstance(BaseApplication.baseContext).
                            setDataVector("central_number_hastrade_broker_list", brokerageList.m_brokerages);
                    // The last H broker is stored per user id. It is cleared when
                    // TradeAConfig.isHaveThisORG rejects it, which is checked after brokerageInfos
                    // has been replaced.
                    String xx = JPreferences.getInstance(BaseApplication.baseContext).
                            getString("my_last_broker_h", AccountUtils.getUserId(BaseApplication.baseContext), "");
                    //判断用户上次使用的券商是否在新的列表中有，如果没有，就清空
                    if (!TradeAConfig.isHaveThisORG(xx)) {
                        JPreferences.getInstance(BaseApplication.baseContext).setString("my_last_broker_h", AccountUtils.getUserId(BaseApplication.baseContext), "");
                    }
                }
            }
        });

        //查询新股券商列表
        BaseService.getInstance().getEipoBrokerList(new BaseCacheCallBack<ResponseNewEIPOBrokerListBean>() {
            @Override
            public void onFinish(ResponseNewEIPOBrokerListBean builder, boolean isCache) {
                // Each onFinish whose data is non-null appends its entries to
                // PortfolioLogic.NewEIPOSupportList.
                List<ResponseNewEIPOBrokerListBean.DataDTO> data = builder.data;
                if (data != null) {
                    ArrayList<ResponseNewEIPOBrokerListBean.DataDTO> dataDTO = (ArrayList<ResponseNewEIPOBrokerListBean.DataDTO>) data;
                    PortfolioLogic.NewEIPOSupportList.addAll(dataDTO);
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
        // The broker detail is fetched only outside the trade-book build, and only when
        // ServiceLocator returns an IBTradeRouter. The key comes from the org_broker_key string
        // resource.
        if (!BaseApplication.isTradeBook()) {
            // 查询券商详情
            IBTradeRouter ibTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
            if (ibTradeRouter != null) {
                ibTradeRouter.queryBrokerDetail(BaseApplication.context_language.getResources().getString(R.string.org_broker_key));
            }
        }
    }

    /**
     * 加载自选股列表和相关配置
     */
    public static void loadWatchList(Context context) {
        // The stock query, initWatchList and getAllRemark start together. The last two do not wait
        // for the query's reply.
        WatchListRouterUtils watchListRouterUtils = WatchListRouterUtils.INSTANCE;

        //我的自选股配置读取
        watchListRouterUtils.getMyStockConfig();

        //查询自选股列表
        watchListRouterUtils.queryMyStocksGet(
                JybApiUtils.putSession(context, new RequestMyStocks()),
                new SuccessCallBack() {
                    // On success, the chain continues to loadMyStockInfo, which then asks for the
                    // market open status.
                    @Override
                    public void success(Response res) {
                        //查询自选股信息
                        loadMyStockInfo();
                    }
                },
                new FailedCallBack() {
                    // On failure, the watch list is read from the local database under the GS0001
                    // key.
                    @Override
                    public void failed(Response res) {

                        // 查询数据库信息
                        watchListRouterUtils.getDBStockList("GS0001");
                    }
                });

        watchListRouterUtils.initWatchList(); // 初始化watchList

        // 获取原有的备注列表
        StockRemarkService.INSTANCE.getAllRemark();
    }

    /**
     * 加载自选股详细信息
     */
    public static void loadMyStockInfo() {
        RequestStocksInfo request = new RequestStocksInfo();
        RequestStocksInfo stockList = JybApiUtils.putSession(BaseApplication.baseContext, request);

        PortfolioLogic plogic = PortfolioLogic.getInstance(BaseApplication.baseContext);
        // Copies the current PortfolioLogic.myStock entries into the request items, then starts
        // the market status query.
        stockList.m_items.addAll(plogic.myStock);

        // 查询市场开市状态
        requestMarketOpenStatus();
    }

    /**
     * 拉取用户的服务包信息，并重新登录 RDS
     */
    public static void loadUserServicePkgs() {
        RequestUserServicePkgs request = new RequestUserServicePkgs();
        RequestUserServicePkgs reqHead = JybApiUtils.putSession(BaseApplication.baseContext, request);
        // Both outcomes end in reLoginToRDS. On success the response is passed to
        // handleServicePkgs, but its fields are not read there.
        AccountManager.initWithContext(BaseApplication.baseContext).requestUserServicePkgs(reqHead, new ReqCallBack() {
            @Override
            public void success(Response res) {
                handleServicePkgs((ResponseUserServicePkgs) res);
            }

            @Override
            public void fail(Response res) {
                RDSRequestUtils.getInstance().reLoginToRDS();
            }

            public void handleServicePkgs(ResponseUserServicePkgs servicePkgs) {
                RDSRequestUtils.getInstance().reLoginToRDS();
            }
        });
    }

    /* ---------------------------------------------------------------------------------------------------
     * UI 状态管理
     * ---------------------------------------------------------------------------------------------------*/

    /**
     * 重置所有灰度设置
     */
    public static void resetGraySettings() {
        // Called before a new code list is applied, so areas dropped from the list lose their gray
        // state.
        BaseConfig.isNeedSettingGrayAll = false;
        BaseConfig.isNeedSettingGrayIntroduction = false;
        BaseConfig.isNeedSettingGrayHome = false;
        BaseConfig.isNeedSettingGrayNews = false;
        BaseConfig.isNeedSettingGrayIcon = false;
    }

    /**
     * 用于控制刷新速率设置
     */
    public static void resetRefreshSettings() {
        //定时刷新控制，设为5
        JPreferences.getInstance(BaseApplication.baseContext).setInt("refresh_2g", 5);
        // Both refresh intervals go back to 5, and the mnjyyksz flag is set to false.
        JPreferences.getInstance(BaseApplication.baseContext).setInt("refresh_wifi", 5);
        JPreferences.getInstance(BaseApplication.baseContext).setBoolean("mnjyyksz", false);
    }

    /**
     * 广告数据无效的时候
     */
    public static void clearAdState() {
        // Keeps the stored ad state and MarketTabConfig.hasAd in step: a stay time of 0 and no ad.
        CommSharedUtil.getInstance(BaseApplication.baseContext).putInt("ad_stay_time", 0);
        CommSharedUtil.getInstance(BaseApplication.baseContext).putBoolean("is_has_ad", false);
        MarketTabConfig.hasAd = false;
    }

    /**
     * 根据灰度编码设置对应的灰度标志位
     *
     * @param code 灰度编码（1=首页, 2=介绍页, 3=资讯, 4=图标, 9999=全局）
     */
    public static void applyGrayCode(int code) {
        // Codes other than 1, 2, 3, 4 and 9999 change nothing. Each code only sets a flag and
        // never clears one, so callers reset first when they need an exact set.
        switch (code) {
            case 1:
                BaseConfig.isNeedSettingGrayHome = true;
                break;
            case 2:
                BaseConfig.isNeedSettingGrayIntroduction = true;
                break;
            case 3:
                BaseConfig.isNeedSettingGrayNews = true;
                break;
            case 4:
                BaseConfig.isNeedSettingGrayIcon = true;
                break;
            case 9999:
                BaseConfig.isNeedSettingGrayAll = true;
                break;
        }
    }


    /* ---------------------------------------------------------------------------------------------------
     * 网络请求
     * ---------------------------------------------------------------------------------------------------*/

    /**
     * 加载启动广告列表并预加载广告图片
     */
    public static void requestAdvertisements(final Context context) {
        // A null reply returns at once, leaving hasAd, the stored flags and the saved JSON
        // unchanged.
        HomeService.getInstance().queryAdvertisementListBlank(context, 1, "", JybApiUtils.getRequestSmart(), JybApiUtils.getRequestOrgBrokerKey(), new BaseCallBack<ResponseAdlist>() {
            @Override
            public void onSuccess(ResponseAdlist responseAdlist) {
                if (responseAdlist == null) {
                    return;
                }
                List<ResponseAdlist.DataBean> responseDatas = responseAdlist.getData();
                // An empty list clears the stored ad state through clearAdState and stops there.
                if (responseDatas == null || responseDatas.isEmpty()) {
                    clearAdState();
                    LogUtil.i(logTag, "无广告");
                    return;
                }

                final List<ResponseAdlist.DataBean> ads = new ArrayList<>();

                // hasAd is set to true as soon as the list is non-empty, before the datatype
                // filter. If no entry passes the filter, nothing is saved or preloaded, and the
                // previously saved JSON stays.
                MarketTabConfig.hasAd = true;
                LogUtil.i(FlashADActivity.TAG, "有广告");
                CommSharedUtil.getInstance(context).putBoolean("is_has_ad", true);

                for (int i = 0; i < responseDatas.size(); i++) {
                    ResponseAdlist.DataBean temp = responseDatas.get(i);
                    // Only entries with datatype 1 are kept. For example, datatypes [1, 2, 1] keep
                    // the first and third entries.
                    if (temp.getDatatype() == 1) {
                        ads.add(temp);
                    }
                }

                // Serializing, saving and preloading run on an IO thread. The JSON saved under
                // newFlashADPath is what preloadAdImages(null) reads back after a failed request.
                RxJavaUtils.doOnIOThread(new IOTask() {
                    @Override
                    public void doOnIOThread() {
                        if (ads.size() > 0) {
                            String adString = new Gson().toJson(ads);
                            CommSharedUtil.getInstance(context).putString("newFlashADPath", adString);
                            LogUtil.i(logTag, "有配置广告");
                            preloadAdImages(ads);
                        }
                    }
                });

            }

            @Override
            public void onFailure(int errCode, String errMsg, String errLog) {
                // A non-empty error log causes errMsg to be reported. Either way, the ads saved by
                // an earlier run are preloaded.
                if (!TextUtils.isEmpty(errLog)) {
                    AnalyticSDKUtils.getInstance().reportUmengError(context, errMsg);
                }
                LogUtil.i(logTag, "获取广告失败");
                preloadAdImages(null);
            }
        });

    }

    /**
     * 预加载广告图片，传入 null 时读取本地缓存的广告列表
     */
    public static void preloadAdImages(List<ResponseAdlist.DataBean> ads) {
        try {
            // When ads is null, the list comes from the JSON saved by requestAdvertisements. If no
            // string is stored, Gson returns null and the method stops.
            if (ads == null) {
                String adString = CommSharedUtil.getInstance(BaseApplication.baseContext).getString("newFlashADPath");
                Gson gson = new Gson();
                ads = gson.fromJson(adString, new TypeToken<List<ResponseAdlist.DataBean>>() {
                }.getType());
                if (ads == null) {
                    return;
                }
            }

            for (int i = 0; i < ads.size(); i++) {
                final String imgUrl = ads.get(i).getResourceurl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Each non-empty resourceurl is fetched with a 10 second timeout. It is kept
                    // only as source data on disk and skips the memory cache.
                    RequestOptions requestOptions = new RequestOptions()
                            .skipMemoryCache(true)
                            .timeout(10000)
                            .diskCacheStrategy(DiskCacheStrategy.DATA); //不缓存到内存,只把原始数据缓存到磁盘
                    Glide.with(BaseApplication.baseContext)
                            .load(imgUrl)
                            .apply(requestOptions)
                            .listener(new RequestListener() {
                                // Both listener methods return false, so Glide's normal handling
                                // continues and the listener only logs.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    TradeLogger.tag(logTag).error(imgUrl + "广告图预加载失败" + e.getMessage());
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    TradeLogger.tag(logTag).info("广告图预加载成功");
                                    return false;
                                }
                            })
                            .preload();
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including badly formed saved JSON, is printed and ends the loop, so
            // later URLs in the list are not preloaded.
            e.printStackTrace();
        }
    }

    /**
     * 请求 UI 入口开关配置
     */
    public static void requestUiEntrySwitch(RequestSmart pk, BaseCallBack callback) {
        // The URL joins the main server host, the UiEntrySwitch path and the fields of pk. The
        // call is enqueued, so this method returns at once and the callback runs later.
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getMainServer()).setPath("/jybapp/other/UiEntrySwitch").append(pk).build();

        HttpCallHandle call = HttpClientManager.getInstance().newCall(url);
        call.prepare().enqueue(callback);
    }

    /* ---------------------------------------------------------------------------------------------------
     * 工具方法
     * ---------------------------------------------------------------------------------------------------*/

    public static void handleMarketOpenStatus(ResponseMarketOpenStatus result) {
        // Thin wrapper that requestMarketOpenStatus calls with each successful reply.
        applyMarketOpenStatus(result);
    }

    public static ResponseSwitch getUiSwitch() {
        return uiSwitch;
    }

    public static void applyMarketOpenStatus(ResponseMarketOpenStatus result) {
        // A null result, data or mkt_sta skips the matching step. The time is still stored when
        // mkt_sta is missing.
        if (result != null) {
            try {
                PortfolioLogic plogic = PortfolioLogic.getInstance(BaseApplication.baseContext);
                ResponseMarketOpenStatus.DataBean data = result.getData();
                if (data != null) {
                    plogic.marketOpenStatusTime = data.time;
                    ResponseMarketOpenStatus.DataBean.MktStaBean mktStates = data.mkt_sta;
                    if (mktStates != null) {
                        // The fields are copied into PortfolioLogic's existing MarketStates
                        // object, so code that holds plogic.states sees the new values.
                        MarketStates states = plogic.states;
                        states.A = mktStates.A;
                        states.B = mktStates.B;
                        states.C = mktStates.C;
                        states.E = mktStates.E;
                        states.EQ = mktStates.EQ;
                        states.N = mktStates.N;
                        states.X = mktStates.X;

                        // The watch list in plogic.beans is re-sorted by the new EQ state right
                        // after the copy.
                        WatchListRouterUtils.INSTANCE.sortAllMyStockListByEQ(plogic.beans);
                    }
                }
            } catch (Exception ex) {
                // An exception stops the copy where it happened and is only printed, so states can
                // be left partly updated.
                ex.printStackTrace();
            }
        }
    }


    /**
     * Scans every entry. A matching code sets the result to true when its flag is 1 and false
     * otherwise, and the last match wins. For example, with entries {015,1} and {016,0},
     * SWITCH_FLAG 016 and a default of true, the first entry is skipped and the second sets false.
     * A null entry ends the scan early and returns the value so far. A null or empty list returns
     * the default.
     */
    public static boolean checkSwitchFlag(boolean flag, ResponseSwitch originFlag, String SWITCH_FLAG) {

        if (originFlag == null || originFlag.data == null || originFlag.data.size() == 0) {
            return flag;
        }
        for (int i = 0; i < originFlag.data.size(); i++) {
            ResponseSwitch.Data data = originFlag.data.get(i);
            if (data == null) {
                return flag;
            }
            String code = data.code;
            int flag2 = data.flag;
            if (code.equals(SWITCH_FLAG)) {
                flag = true;
                if (flag2 != 1)
                    flag = false;


            }
        }
        return flag;
    }
}
