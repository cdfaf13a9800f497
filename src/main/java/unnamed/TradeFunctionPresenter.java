/*
 * Builds the trading icon grids and the grouped full function list, and turns a tapped icon into
 * navigation. Each loader first pushes a local list to the view so the screen fills at once. Then,
 * unless TradeFunctionConfig is in local mode, it queries StockServiceProxy with an org and
 * Location filter. The answer replaces the shown list, or the local list is pushed again after an
 * empty response or an error. Local lists come from a JSON cache keyed by org plus "_" plus
 * Location, or from hard-coded defaults when local mode is on or the cache gives nothing. Grid
 * items are built by transformBean, and the full list is split into header-led sections by
 * setListData.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.dataservice.socket.response.TradeIconListResponse;
import com.fennoto.module.tradecomm.bean.local.BrokerTradeFunctionInfo;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the TradeIconCallback hooks. Loader results are not returned to the caller; they are
 * pushed to the view field. Only the *_Local builders, getLocalListData and transformBean return
 * lists, and the loaders use those same helpers for their fallbacks.
 */
public class TradeFunctionPresenter extends TradeIconCallback
{
    /**
     * Receives every list update and the loading dialog calls. It is set once by the constructor
     * and read again inside the network callbacks, so it has to stay usable for as long as a
     * request can still answer.
     */
    public AllBusinessRequest view;

    public TradeFunctionPresenter( AllBusinessRequest view){
        this.view = view;
    }

    /**
     * Converts a tapped icon bean, from the server, the cache or the defaults, into a
     * FunctionMenuInfo. It then either opens the bean's link in an external browser or hands the
     * menu info to the menu click provider. A null bean does nothing.
     */
    @Override
    public void click( Context context,  TradeIconListResponse.DataBean.ListBean bean) {
        if (bean == null){
            return;
        }
        FunctionMenuInfo menuInfo = new FunctionMenuInfo();
        menuInfo.menuType = bean.ResourceType;
        menuInfo.url = bean.RedirectLink;
        menuInfo.BrowserWay = bean.BrowserWay;
        menuInfo.mktType = bean.mktType;
        // The localData flag set by the loaders travels into the menu info. Beans from a live
        // all-functions response arrive here with it set to false (see getAllBusinessListData).
        menuInfo.localData = bean.localData;
        String name = bean.ChsName;//简体
        // The title follows the language code. "cht" picks ChtName, "eng" picks EName, and any
        // other code keeps ChsName. Because TextUtils.equals accepts null, a null language code
        // also keeps ChsName.
        if(TextUtils.equals(LanguageUtils.getLanguage(), "cht")){
            name = bean.ChtName;
        } else if(TextUtils.equals(LanguageUtils.getLanguage(), "eng")){
            name = bean.EName;
        }
        menuInfo.title = name;
        AppLogger.info( "交易业务图标 点击:" + menuInfo.title + "," + menuInfo.menuType + "," + menuInfo.url);

        // The comparison is "1".equals(...), so a null BrowserWay is not an error; it simply goes
        // to the provider branch.
        if("1".equals(menuInfo.BrowserWay)){//1：用系统浏览器打开链接
            String url = bean.RedirectLink;
            if(url.contains("HTTP")){
                url = url.replace("HTTP","http");
            }
            // The raw link is taken from bean.RedirectLink, not menuInfo.url. Both hold the same
            // value at this point, so a change to one of them must be kept in line with the other.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity. The context passed to click is not
            // used on this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.baseContext.startActivity(intent);
        } else {
            // Every other BrowserWay, including entries whose menuType is the empty string in the
            // defaults, is dispatched through the provider from TradeBasePresenterFactory,
            // together with the caller's context.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menuInfo,context);
        }
    }


    /**
     * Fills the grouped all-functions page. It shows the local list first, then asks the server
     * for the Location "100006" list. Every callback branch below ends in setListData.
     */
    @Override
    public void getAllBusinessListData(String mktType) {
        //本地数据
        List list = getLocalListData(mktType);
        // The local list is pushed before any request, so the page is never empty while waiting.
        // setListData dismisses the loading dialog, and the dialog is only shown after this call,
        // a few steps below.
        setListData(list);

        //网络数据
        if(TradeFunctionConfig.getInstance().localMode){
            return;
        }
        // The dialog stays up until a callback runs setListData, which every branch below reaches:
        // a success with data, an empty success, the diverted success at the MarketStatus check,
        // and an error.
        this.view.showLoadingDialog();
        HashMap<String,String> filters = new HashMap<>();
        filters.put("org", BrokerAccountSession.getCurrentOrg());
        // This Location value also forms the cache key read by getLocalListData (org + "_100006"),
        // so the two must change together.
        filters.put("Location","100006");
        StockServiceProxy.getInstance().queryWithFilters( filters,new TradeResultCallback<TradeIconListResponse>(){

            @Override
            public void onSuccess( TradeIconListResponse response) {
                // When MarketStatus reports both initialized and network-ready, the response is
                // discarded and onError runs with code "-1". The page then falls back to local
                // data exactly as it does on a request failure.
                if(MarketStatus.isInitialized() && MarketStatus.isNetworkReady()){
                    onError("-1","Test加载失败");
                    return;
                }
                AppLogger.info( "交易业务图标 请求" + " response: bean=" + JsonUtils.toJson3(response));
                // The live list is used only when TradeIconListResponse.isNotNull accepts the
                // response. Anything it rejects takes the local path below.
                if(TradeIconListResponse.isNotNull(response)){
                    List<TradeIconListResponse.DataBean.ListBean> list = response.data.list;
                    // Each server bean is flagged localData = false before display, and click
                    // later copies that flag into FunctionMenuInfo.
                    for(TradeIconListResponse.DataBean.ListBean bean : list){
                        bean.localData = false;
                    }
                    setListData(response.data.list);
                } else {
                    // The local list, from the cache or the defaults, is read and pushed again
                    // instead of leaving the earlier one in place. This second setListData call is
                    // also what dismisses the loading dialog on this branch.
                    List list = getLocalListData(mktType);
                    setListData(list);

                    // The toast appears only once MarketStatus is initialized; otherwise the
                    // fallback happens silently.
                    if(MarketStatus.isInitialized()){
                        JToast.toastCenter("请求图标为空 使用本地");
                    }
                }
            }

            @Override
            public void onError( String code,  String message) {
                // Failure details are logged as code followed by message, with no separator
                // between them.
                AppLogger.error( "交易业务图标 请求" + "  failure:"+ code + message);
                if(MarketStatus.isInitialized()){
                    JToast.toastCenter("请求图标错误 使用本地");
                }
                // Pushing the local list again here is what closes the loading dialog after an
                // error, including the diverted success case above.
                List list = getLocalListData(mktType);
                setListData(list);
            }
        });
    }

    /**
     * Fills the asset icon grid for one market. It shows the local grid first, then queries a
     * Location chosen from mktType. Unlike getAllBusinessListData it shows no loading dialog, and
     * the server items replace the grid wholesale.
     */
    @Override
    public void getAssetsFuncGridData(String mktType) {
        ArrayList assetsFuncGridList = getAssetsFuncGridData_Local(mktType);
        view.upateAssetsFuncList(assetsFuncGridList);
        //网络数据
        if(TradeFunctionConfig.getInstance().localMode){
            return;
        }
        HashMap<String,String> filters = new HashMap<>();
        filters.put("org", BrokerAccountSession.getCurrentOrg());
        // Location mapping: "mkt_hk" gives "100003", "mkt_usa" gives "100004", "mkt_zht" gives
        // "100005", and any other value, null included, gives "100001". For the three named
        // markets this equals the cache key suffix read by getAssetsFuncGridData_Local.
        if(TextUtils.equals(mktType,"mkt_hk")){
            filters.put("Location","100003");
        } else if(TextUtils.equals(mktType,"mkt_usa")){
            filters.put("Location","100004");
        } else if(TextUtils.equals(mktType,"mkt_zht")){
            filters.put("Location","100005");
        } else {
            filters.put("Location","100001");
        }
        // mktType is captured by the callback and passed to transformBean, so every returned item
        // carries the market that was requested, not one from the response.
        StockServiceProxy.getInstance().queryWithFilters( filters,new TradeResultCallback<TradeIconListResponse>(){

            @Override
            public void onSuccess(TradeIconListResponse response) {
                // Same diversion as in getAllBusinessListData: with MarketStatus initialized and
                // network-ready, the answer is dropped and the local grid is pushed instead.
                if(MarketStatus.isInitialized() && MarketStatus.isNetworkReady()){
                    onError("-1","Test加载失败");
                    return;
                }
                AppLogger.info( mktType + "交易业务图标 请求" + " response: bean=" + JsonUtils.toJson3(response));
                if(TradeIconListResponse.isNotNull(response)){
                    List<TradeIconListResponse.DataBean.ListBean> list = response.data.list;
                    // Server beans become grid items through transformBean. That method titles
                    // each item with ChsName whatever the app language, and it marks each item
                    // localData = false.
                    ArrayList<BrokerTradeFunctionInfo> arrayList = transformBean(mktType,list);
                    view.upateAssetsFuncList(arrayList);
                } else {
                    if(MarketStatus.isInitialized()){
                        JToast.toastCenter("请求图标为空 使用本地");
                    }
                    // On an empty or rejected response, the local grid is rebuilt, from the cache
                    // if present and otherwise from the defaults, and pushed over what is shown.
                    ArrayList assetsFuncGridList = getAssetsFuncGridData_Local(mktType);
                    view.upateAssetsFuncList(assetsFuncGridList);
                }
            }

            @Override
            public void onError( String code,  String message) {
                AppLogger.error( "资产总览 交易业务图标 请求" + "  failure:"+ code + message);
                if(MarketStatus.isInitialized()){
                    JToast.toastCenter("请求图标错误 使用本地");
                }
                // The error path rebuilds the same local grid as the empty-response path, so both
                // leave the view in the same state.
                ArrayList assetsFuncGridList = getAssetsFuncGridData_Local(mktType);
                view.upateAssetsFuncList(assetsFuncGridList);
            }
        });
    }

    /**
     * Returns the asset grid for a market. Outside local mode it first tries the cached server
     * list stored under org + "_" + location. For example, org "A" with "mkt_usa" reads key
     * "A_100004". If the cache gives nothing, or in local mode, it returns five fixed items.
     */
    public  ArrayList getAssetsFuncGridData_Local(String mktType) {
        //默认列表
        ArrayList<BrokerTradeFunctionInfo> assetsFuncGridList = new ArrayList<>();
        // subLocation is only read inside the non-local branch, where each path of the if chain
        // assigns it, so the empty start value is never used as a key.
        String subLocation = "";
        if(TradeFunctionConfig.getInstance().localMode == false){
            if (TextUtils.equals(mktType,"mkt_hk")) {
                subLocation = "100003";
            } else if(TextUtils.equals(mktType,"mkt_usa")){
                subLocation = "100004";
            } else if(TextUtils.equals(mktType,"mkt_zht")){
                subLocation = "100005";
            } else {
                // Any market other than the three named ones reads the "mkt_hk" cache entry
                // ("100003") here.
                subLocation = "100003";//港股 默认
            }
            // The cached string is parsed with fromJson2 and cast. Only a result accepted by
            // isNotNull is used; anything else falls through to the defaults. This class only
            // reads the cache and never writes it.
            TradeIconListResponse cacheData = (TradeIconListResponse) JsonUtils.fromJson2(CacheManager.getInstance().getString(BrokerAccountSession.getCurrentOrg()+"_"+subLocation), TradeIconListResponse.class);
            if(TradeIconListResponse.isNotNull(cacheData)){
                List<TradeIconListResponse.DataBean.ListBean> list = cacheData.data.list;
                // Cached beans go through transformBean exactly like a live response, so the
                // cached and live paths yield items of the same shape, both titled with ChsName.
                return transformBean(mktType, list);
            }
        }
        //默认

        BrokerTradeFunctionInfo functionInfo0 = new BrokerTradeFunctionInfo();
        // The defaults are, in order: trade, today's orders, order records, one market-dependent
        // slot, and the all-menu entry. They use drawable ids in image, not imageUrl, and titles
        // from string resources, so they follow the app language at build time.
        functionInfo0.image = R.drawable.tradefunciton_trade;
        functionInfo0.title = ResourceUtils.getString2(R.string.btrade_jiaoyi);
        functionInfo0.func = FunctionMenuInfo.Menu_toTrade;
        // Each default item is stamped with the requested mktType, the same way transformBean
        // stamps server items.
        functionInfo0.mktType = mktType;
        assetsFuncGridList.add(functionInfo0);

        BrokerTradeFunctionInfo functionInfo1 = new BrokerTradeFunctionInfo();
        functionInfo1.image = R.drawable.tradefunciton_todayorder;
        functionInfo1.title = ResourceUtils.getString2(R.string.btrade_jinridingdan);
        functionInfo1.func = FunctionMenuInfo.Menu_toTodayOrder;
        functionInfo1.mktType = mktType;
        assetsFuncGridList.add(functionInfo1);


        BrokerTradeFunctionInfo functionInfo2 = new BrokerTradeFunctionInfo();
        functionInfo2.image = R.drawable.tradefunciton_recordorder;
        functionInfo2.title = ResourceUtils.getString2(R.string.btrade_dingdanjilu);
        functionInfo2.func = FunctionMenuInfo.Menu_toOrderQuery;
        functionInfo2.mktType = mktType;
        assetsFuncGridList.add(functionInfo2);

        BrokerTradeFunctionInfo functionInfo3 = new BrokerTradeFunctionInfo();
        // The fourth slot depends on the market. "mkt_usa" and "mkt_zht" get the Menu_toH5CashIn
        // entry. Every other market, "mkt_hk" and null included, gets the Menu_toEipo entry.
        if(TextUtils.equals(mktType,"mkt_usa") || TextUtils.equals(mktType,"mkt_zht")){
            functionInfo3.image = R.drawable.tradefunction_cunru_zijin;
            functionInfo3.title = ResourceUtils.getString2(R.string.btrade_cunruzijin);
            functionInfo3.func = FunctionMenuInfo.Menu_toH5CashIn;
        } else {
            functionInfo3.image = R.drawable.tradefunciton_newipo;
            functionInfo3.title = ResourceUtils.getString2(R.string.btrade_xingushengou);
            functionInfo3.func = FunctionMenuInfo.Menu_toEipo;
        }
        functionInfo3.mktType = mktType;
        assetsFuncGridList.add(functionInfo3);

        BrokerTradeFunctionInfo functionInfo4 = new BrokerTradeFunctionInfo();
        functionInfo4.image = R.drawable.tradefunciton_more_yewu;
        functionInfo4.title = ResourceUtils.getString2(R.string.btrade_gengduoyewu);
        // The default grid always ends with the Menu_toAllMenu item, whichever market was asked
        // for.
        functionInfo4.func = FunctionMenuInfo.Menu_toAllMenu;
        functionInfo4.mktType = mktType;
        assetsFuncGridList.add(functionInfo4);

        return assetsFuncGridList;
    }

    @Override
    public void getAssetsOverviewFuncGridData(String mktType) {
        ArrayList assetsOverviewFuncGridList = getAssetsOverviewFuncGridData_Local(mktType);
        view.upateAssetsFuncList(assetsOverviewFuncGridList);

        //网络数据
        if(TradeFunctionConfig.getInstance().localMode){
            return;
        }
        HashMap<String,String> filters = new HashMap<>();
        filters.put("org", BrokerAccountSession.getCurrentOrg());
        // This fixed Location matches the cache key org + "_100001" read by
        // getAssetsOverviewFuncGridData_Local.
        filters.put("Location","100001");
        StockServiceProxy.getInstance().queryWithFilters( filters,new TradeResultCallback<TradeIconListResponse>(){

            @Override
            public void onSuccess(TradeIconListResponse response) {
                // Same MarketStatus diversion as the other loaders: the live answer is dropped and
                // onError pushes the local overview grid.
                if(MarketStatus.isInitialized() && MarketStatus.isNetworkReady()){
                    onError("-1","Test加载失败");
                    return;
                }
                AppLogger.info( "资产总览 交易业务图标 请求" + " response: bean=" + JsonUtils.toJson3(response));
                if(TradeIconListResponse.isNotNull(response)){
                    List<TradeIconListResponse.DataBean.ListBean> list = response.data.list;
                    // The live overview list is converted with the requested mktType, so all items
                    // report that market even though the query ignored it.
                    ArrayList<BrokerTradeFunctionInfo> arrayList = transformBean(mktType,list);
                    view.upateAssetsFuncList(arrayList);
                } else {
                    if(MarketStatus.isInitialized()){
                        JToast.toastCenter("请求图标为空 使用本地");
                    }
                    // An empty or rejected response rebuilds and pushes the local overview grid.
                    ArrayList assetsOverviewFuncGridList = getAssetsOverviewFuncGridData_Local(mktType);
                    view.upateAssetsFuncList(assetsOverviewFuncGridList);
                }
            }

            @Override
            public void onError( String code,  String message) {
                AppLogger.error( "资产总览 交易业务图标 请求" + "  failure:"+ code + message);
                if(MarketStatus.isInitialized()){
                    JToast.toastCenter("请求图标错误 使用本地");
                }
                // On error the local overview grid is pushed again, matching the empty-response
                // path.
                ArrayList assetsOverviewFuncGridList = getAssetsOverviewFuncGridData_Local(mktType);
                view.upateAssetsFuncList(assetsOverviewFuncGridList);
            }
        });
    }

    public  ArrayList getAssetsOverviewFuncGridData_Local( String mktType) {
        // Returns the overview grid. It uses the cache entry org + "_100001" when not in local
        // mode and isNotNull accepts it. Otherwise it returns five defaults identical to those of
        // getAssetsFuncGridData_Local.
        ArrayList<BrokerTradeFunctionInfo> assetsOverviewFuncGridList = new ArrayList<>();
        if(TradeFunctionConfig.getInstance().localMode == false){
            TradeIconListResponse cacheData = (TradeIconListResponse) JsonUtils.fromJson2(CacheManager.getInstance().getString(BrokerAccountSession.getCurrentOrg()+"_"+"100001"), TradeIconListResponse.class);
            if(TradeIconListResponse.isNotNull(cacheData)){
                // Cached beans are converted with transformBean, so they end up titled with
                // ChsName and flagged localData = false like live items.
                return transformBean(mktType, cacheData.data.list);
            }
        }
        //默认

        BrokerTradeFunctionInfo functionInfo0 = new BrokerTradeFunctionInfo();
        functionInfo0.image = R.drawable.tradefunciton_trade;
        functionInfo0.title = ResourceUtils.getString2(R.string.btrade_jiaoyi);
        functionInfo0.func = FunctionMenuInfo.Menu_toTrade;
        functionInfo0.mktType = mktType;
        assetsOverviewFuncGridList.add(functionInfo0);

        BrokerTradeFunctionInfo functionInfo1 = new BrokerTradeFunctionInfo();
        functionInfo1.image = R.drawable.tradefunciton_todayorder;
        functionInfo1.title = ResourceUtils.getString2(R.string.btrade_jinridingdan);
        functionInfo1.func = FunctionMenuInfo.Menu_toTodayOrder;
        functionInfo1.mktType = mktType;
        assetsOverviewFuncGridList.add(functionInfo1);


        BrokerTradeFunctionInfo functionInfo2 = new BrokerTradeFunctionInfo();
        functionInfo2.image = R.drawable.tradefunciton_recordorder;
        functionInfo2.title = ResourceUtils.getString2(R.string.btrade_dingdanjilu);
        functionInfo2.func = FunctionMenuInfo.Menu_toOrderQuery;
        functionInfo2.mktType = mktType;
        assetsOverviewFuncGridList.add(functionInfo2);

        BrokerTradeFunctionInfo functionInfo3 = new BrokerTradeFunctionInfo();
        // Same fourth-slot rule as the asset grid: "mkt_usa" and "mkt_zht" get cash-in, and
        // everything else gets Menu_toEipo.
        if(TextUtils.equals(mktType,"mkt_usa") || TextUtils.equals(mktType,"mkt_zht")){
            functionInfo3.image = R.drawable.tradefunction_cunru_zijin;
            functionInfo3.title = ResourceUtils.getString2(R.string.btrade_cunruzijin);
            functionInfo3.func = FunctionMenuInfo.Menu_toH5CashIn;
        } else {
            functionInfo3.image = R.drawable.tradefunciton_newipo;
            functionInfo3.title = ResourceUtils.getString2(R.string.btrade_xingushengou);
            functionInfo3.func = FunctionMenuInfo.Menu_toEipo;
        }
        functionInfo3.mktType = mktType;
        assetsOverviewFuncGridList.add(functionInfo3);

        BrokerTradeFunctionInfo functionInfo4 = new BrokerTradeFunctionInfo();
        functionInfo4.image = R.drawable.tradefunciton_more_yewu;
        functionInfo4.title = ResourceUtils.getString2(R.string.btrade_gengduoyewu);
        functionInfo4.func = FunctionMenuInfo.Menu_toAllMenu;
        functionInfo4.mktType = mktType;
        assetsOverviewFuncGridList.add(functionInfo4);

        return assetsOverviewFuncGridList;
    }

    @Override
    public void getLoginFuncData(TradeResultCallback o) {}

    /**
     * 获取 全部业务的数据列表
     */
    public  List getLocalListData(String mktType) {
        // Outside local mode the cached list under org + "_100006" wins. Otherwise a fixed default
        // list is built in display order: an unnamed group, then the general, trading, settings
        // and, when enabled, debug groups.
        List<TradeIconListResponse.DataBean.ListBean> list = new ArrayList<>();
        if(TradeFunctionConfig.getInstance().localMode == false){
            TradeIconListResponse cacheData = (TradeIconListResponse) JsonUtils.fromJson2(CacheManager.getInstance().getString(BrokerAccountSession.getCurrentOrg()+"_"+"100006"), TradeIconListResponse.class);
            if(TradeIconListResponse.isNotNull(cacheData)){
                // The cached beans are returned directly and are not converted, so setListData
                // groups them by the groupName values that came from the cache.
                return cacheData.data.list;
            }
        }
        //默认
        //交易业务
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            // groupName decides the section. setListData makes one section per distinct groupName,
            // in first-seen order, so these leading entries with "" form the first section, under
            // a header whose title is the empty string.
            listBean.groupName = "";
            listBean.ChsName = "交易";
            listBean.ChtName = "交易";
            listBean.EName = "Trade";
            listBean.ResourceType = FunctionMenuInfo.Menu_toTrade;

            // Default beans carry a drawable resource id in MenuIconNewD. Server beans carry
            // MenuIconNew instead, which is the field transformBean copies into imageUrl.
            listBean.MenuIconNewD = R.drawable.tradefunciton_trade;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = "";
            listBean.ChsName = "今日订单";
            listBean.ChtName = "今日訂單";
            listBean.EName = "Today's Orders";
            listBean.ResourceType = FunctionMenuInfo.Menu_toTodayOrder;

            listBean.MenuIconNewD = R.drawable.tradefunciton_todayorder;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = "";
            // Where the title comes from a string resource, all three name fields get the same
            // text in the current app language. The name click picks by language code therefore
            // shows that text whichever field it chooses.
            listBean.ChsName = ResourceUtils.getString2(R.string.btrade_dingdanjilu);
            listBean.ChtName = ResourceUtils.getString2(R.string.btrade_dingdanjilu);
            listBean.EName = ResourceUtils.getString2(R.string.btrade_dingdanjilu);
            listBean.ResourceType = FunctionMenuInfo.Menu_toOrderQuery;

            listBean.MenuIconNewD = R.drawable.tradefunciton_recordorder;
            list.add(listBean);
        }

        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = "";
            listBean.ChsName = ResourceUtils.getString2(R.string.btrade_xingushengou);
            listBean.ChtName = ResourceUtils.getString2(R.string.btrade_xingushengou);
            listBean.EName = ResourceUtils.getString2(R.string.btrade_xingushengou);
            listBean.ResourceType = FunctionMenuInfo.Menu_toEipo;

            listBean.MenuIconNewD = R.drawable.tradefunciton_newipo;
            list.add(listBean);
        }
        //一般业务
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            // The group title is read from resources when the list is built. Every entry of a
            // section has to resolve to the same string, or setListData would split them into
            // separate sections.
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "双重认证";
            listBean.ChtName = "雙重認證";
            listBean.EName = "2 Factor Authentication";
            listBean.ResourceType = FunctionMenuInfo.Menu_to2FA;

            listBean.MenuIconNewD = R.drawable.tradefunction_twofa;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "投资者识别";
            listBean.ChtName = "投資者識別";
            listBean.EName = "HKIDR";
            listBean.ResourceType = FunctionMenuInfo.Menu_toHKID;

            listBean.MenuIconNewD = R.drawable.tradefunction_hkid;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "专业投资者";
            listBean.ChtName = "專業投資者";
            listBean.EName = "PI";
            listBean.ResourceType = FunctionMenuInfo.Menu_toPI;

            listBean.MenuIconNewD = R.drawable.tradefunction_ip;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "客户资料变更";
            listBean.ChtName = "客戶資料變更";
            listBean.EName = "Customer data change";
            listBean.ResourceType = FunctionMenuInfo.Menu_toEditUserInfo;

            listBean.MenuIconNewD = R.drawable.tradefunction_icon8;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "账号更改";
            listBean.ChtName = "賬號更改";
            listBean.EName = "Account type change";
            listBean.ResourceType = FunctionMenuInfo.Menu_toEditAccount;

            listBean.MenuIconNewD = R.drawable.tradefunction_icon9;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "佣金方案";
            listBean.ChtName = "傭金方案";
            listBean.EName = "Commission Scheme";
            // An empty ResourceType is still a valid entry here; click forwards it to the menu
            // click provider with an empty menuType.
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_yongjin_fangan;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "我的结单";
            listBean.ChtName = "我的結單";
            listBean.EName = "My statement";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_wode_jiedan;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "资产分析";
            listBean.ChtName = "資產分析";
            listBean.EName = "Asset Analysis";
            listBean.ResourceType = FunctionMenuInfo.Menu_toH5AssetsAnalyse;

            listBean.MenuIconNewD = R.drawable.tradefunction_zichan_fenxi;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "盈亏分析";
            listBean.ChtName = "盈虧分析";
            listBean.EName = "P/L Analysis";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_yingkui_fenxi;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "新股盈亏";
            listBean.ChtName = "新股盈虧";
            listBean.EName = "IPO P/L";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_xingu_yingkui;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_yibanyewu);
            listBean.ChsName = "银行账号";
            listBean.ChtName = "銀行賬號";
            listBean.EName = "Bank Account";
            listBean.ResourceType = FunctionMenuInfo.Menu_toAddBankAccount;

            listBean.MenuIconNewD = R.drawable.tradefunction_yinhang_zhanghao;
            list.add(listBean);
        }
        //交易业务
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            // The trading group starts here. Its header follows the general group because
            // setListData keeps first-seen order.
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "统一购买力";
            listBean.ChtName = "統一購買力";
            listBean.EName = "BuyingPower";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_tongi_goumaili;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "港股卖空";
            listBean.ChtName = "港股賣空";
            listBean.EName = "Short Selling";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_ganggu_maikong;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "期权行权";
            listBean.ChtName = "期權行權";
            listBean.EName = "Option Exercise";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_qiquan_xingquan;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "基金理财";
            listBean.ChtName = "基金理財";
            listBean.EName = "Funds";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_jijin_licai;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "存入资金";
            listBean.ChtName = "存入資金";
            listBean.EName = "Deposit Funds";
            listBean.ResourceType = FunctionMenuInfo.Menu_toCashIn;

            listBean.MenuIconNewD = R.drawable.tradefunction_cunru_zijin;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "TGM存入资金";
            listBean.ChtName = "TGM存入資金";
            listBean.EName = "TGMDeposit";
            listBean.ResourceType = FunctionMenuInfo.Menu_toCashIn2;

            listBean.MenuIconNewD = R.drawable.tradefunction_cunru_zijin;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "TGM提取资金";
            listBean.ChtName = "TGM提取資金";
            listBean.EName = "TGM Withdraw";
            listBean.ResourceType = FunctionMenuInfo.Menu_toCashOut2;

            listBean.MenuIconNewD = R.drawable.tradefunction_tiqu_zijin;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "TGM资金记录";
            listBean.ChtName = "TGM資金記錄";
            listBean.EName = "Funds Records";
            listBean.ResourceType = FunctionMenuInfo.Menu_toCashRecord2;

            listBean.MenuIconNewD = R.drawable.tradefunction_zijin_jilu;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "提取资金";
            listBean.ChtName = "提取資金";
            listBean.EName = "Withdraw Funds";
            listBean.ResourceType = FunctionMenuInfo.Menu_toCashOut;

            listBean.MenuIconNewD = R.drawable.tradefunction_tiqu_zijin;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "货币兑换";
            listBean.ChtName = "貨幣兌換";
            listBean.EName = "Currency Exchange";
            listBean.ResourceType = FunctionMenuInfo.Menu_toCcyExchange;
            listBean.MenuIconNewD = R.drawable.tradefunction_huobi_duihuan;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "资金调拨";
            listBean.ChtName = "資金調撥";
            listBean.EName = "Cash Transfer";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_zijin_tiaobo;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "资金记录";
            listBean.ChtName = "資金記錄";
            listBean.EName = "Funds Records";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_zijin_jilu;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "资金流水";
            listBean.ChtName = "資金流水";
            listBean.EName = "Funds Details";
            listBean.ResourceType = FunctionMenuInfo.Menu_toCashIO;

            listBean.MenuIconNewD = R.drawable.tradefunction_zijin_liushui;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = ResourceUtils.getString2(R.string.btrade_gupiaowanglai);
            listBean.ChtName = ResourceUtils.getString2(R.string.btrade_gupiaowanglai);
            listBean.EName = ResourceUtils.getString2(R.string.btrade_gupiaowanglai);
            listBean.ResourceType = FunctionMenuInfo.Menu_toStockIO;

            listBean.MenuIconNewD = R.drawable.tradefunciton_stockmove;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "转入股票";
            listBean.ChtName = "轉入股票";
            listBean.EName = "Transfer Stock In";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_zhuanru_gupiao;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "转出股票";
            listBean.ChtName = "轉出股票";
            listBean.EName = "Transfer Stock Out";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_zhuanchu_gupiao;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "股票收益计划";
            listBean.ChtName = "股票收益計劃";
            listBean.EName = "Stock Yield Program";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_gupiao_shouyi;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "选股选息";
            listBean.ChtName = "選股選息";
            listBean.EName = "Dividend Selection";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_xuangu_xuanxi;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "股票定投";
            listBean.ChtName = "股票定投";
            listBean.EName = "Auto Invest";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_gupiao_dingtou;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "申请供股";
            listBean.ChtName = "申請供股";
            listBean.EName = "Rights Issue";
            listBean.ResourceType = "";

            listBean.MenuIconNewD = R.drawable.tradefunction_shenqing_gonggu;
            list.add(listBean);
        }

        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "多币种";
            listBean.ChtName = "多幣種";
            listBean.EName = "Multi-currency";
            listBean.ResourceType = FunctionMenuInfo.Menu_toMultiCash;

            listBean.MenuIconNewD = R.drawable.tradefunciton_multi_cash;
            list.add(listBean);
        }

        //银证转账
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhang);
            listBean.ChtName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhang);
            listBean.EName = "Bank-Securities Transfer";
            listBean.ResourceType = FunctionMenuInfo.Menu_toBST;

            listBean.MenuIconNewD = R.drawable.tradefunciton_bst;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhangchaxun);
            listBean.ChtName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhangchaxun);
            listBean.EName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhangchaxun);
            listBean.ResourceType = FunctionMenuInfo.Menu_toBSTRecord;

            listBean.MenuIconNewD = R.drawable.tradefunciton_bst;
            list.add(listBean);
        }
        //交割单
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = ResourceUtils.getString2(R.string.btrade_jiaogedan);
            listBean.ChtName = ResourceUtils.getString2(R.string.btrade_jiaogedan);
            listBean.EName = "Delivery List";
            listBean.ResourceType = FunctionMenuInfo.Menu_toDeliveryList;

            listBean.MenuIconNewD = R.drawable.tradefunciton_delivery_list;
            list.add(listBean);
        }

        //edda
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu);
            listBean.ChsName = "edda";
            listBean.ChtName = "edda";
            listBean.EName = "edda";
            listBean.ResourceType = FunctionMenuInfo.Menu_toEdda;
            listBean.MenuIconNewD = R.drawable.tradefunction_edda;
            list.add(listBean);
        }

        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            // The settings group comes after every trading entry and forms its own section.
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi);
            listBean.ChsName = "账户安全";
            listBean.ChtName = "賬戶安全";
            listBean.EName = "Account security";
            listBean.ResourceType = FunctionMenuInfo.Menu_toAccountSafe;

            listBean.MenuIconNewD = R.drawable.tradefunction_zhanghu_anquan;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi);
            listBean.ChsName = "消息通知";
            listBean.ChtName = "消息通知";
            listBean.EName = "Message notification";
            listBean.ResourceType = FunctionMenuInfo.Menu_toTradeMsssage;

            listBean.MenuIconNewD = R.drawable.tradefunction_xiaoxi_tongzhi;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi);
            listBean.ChsName = "下单设置";
            listBean.ChtName = "下單設置";
            listBean.EName = "Order settings";
            listBean.ResourceType = FunctionMenuInfo.Menu_toOrderSetting;

            listBean.MenuIconNewD = R.drawable.tradefunction_xiadan_shezhi;
            list.add(listBean);
        }
        {
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            listBean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi);
            listBean.ChsName = "系统设置";
            listBean.ChtName = "系統設置";
            listBean.EName = "System settings";
            listBean.ResourceType = FunctionMenuInfo.Menu_toSetting;

            listBean.MenuIconNewD = R.drawable.tradefunction_xitong_shezhi;
            list.add(listBean);
        }

        // The debug entry is added only when debugging is on. Being last, it
        // forms the final section.
        if(MarketStatus.isDebugEnabled()){
            TradeIconListResponse.DataBean.ListBean listBean = new TradeIconListResponse.DataBean.ListBean();
            // Unlike the other groups, this group title is a literal and not a resource, so it
            // does not change with the app language.
            listBean.groupName = "调试设置";
            listBean.ChsName = "Debug调试";
            listBean.ChtName = "Debug调试";
            listBean.EName = "Debug调试";
            listBean.ResourceType = FunctionMenuInfo.Menu_toDebugSetting;

            listBean.MenuIconNewD = R.drawable.tradefunction_xitong_shezhi;
            list.add(listBean);
        }

        // The list is fresh on every call, so callers may modify it without affecting later calls.
        return list;
    }

    /**
     * 更新全部业务页面数据
     */
    public void setListData( List list) {
        // The dialog is dismissed first, on every call. The network callbacks rely on this,
        // because they never dismiss it directly.
        view.dismissLoadingDialog();
        // 1 数据分组
        LinkedHashMap<String, List> resultMap = new LinkedHashMap<>();
        // An empty list produces no groups, and the view then receives an empty result. The dialog
        // is still dismissed.
        if (!list.isEmpty()) {
            //相同类型数据存放在一起
            for(Object obj : list){
                TradeIconListResponse.DataBean.ListBean bean = (TradeIconListResponse.DataBean.ListBean)obj;
                String key = bean.groupName;
                GroupItem<TradeIconListResponse.DataBean.ListBean> entity = new GroupItem<>(key, 4, 4);
                entity.bean = bean;

                // Entries are grouped by exact groupName. The LinkedHashMap keeps the groups in
                // first-seen order, and entries with the same name merge even when they are not
                // adjacent. For example, beans with groups "", "", "X", "" give "" with three
                // items followed by "X" with one.
                if (resultMap.containsKey(key)) {
                    List entities = resultMap.get(key);
                    if (entities != null) {
                        entities.add(entity);
                    }
                } else {
                    List entities = new ArrayList<>();
                    entities.add(entity);
                    resultMap.put(key,entities);
                }
            }
        }

        //2 数据 数据和分组
        List result = new ArrayList<>();
        Set<Map.Entry<String,List>> entrySet = resultMap.entrySet();
        //添加标题和子项
        for (Map.Entry<String,List> entry : entrySet) {
            String header = entry.getKey();
            List children = entry.getValue();

            GroupHeader headerItem = new GroupHeader(header);
            result.add(headerItem);

            result.addAll(children);
        }

        // The result mixes GroupHeader and GroupItem objects in a raw list, so the view's adapter
        // has to tell the two apart by type.
        this.view.upateAllFuncList(result);
    }


    /**
     * Converts response beans into grid items. A null list yields an empty list. Each title is
     * ChsName regardless of language, the icon comes from MenuIconNew as imageUrl, and every item
     * is marked localData = false, including those built from the cache.
     */
    public ArrayList transformBean( String mktType,List<TradeIconListResponse.DataBean.ListBean> list){
        ArrayList<BrokerTradeFunctionInfo> result = new ArrayList<>();

        if (list != null) {
            for (TradeIconListResponse.DataBean.ListBean listBean : list) {
                BrokerTradeFunctionInfo functionInfo = new BrokerTradeFunctionInfo();
                functionInfo.imageUrl = listBean.MenuIconNew;
                functionInfo.title = listBean.ChsName;
                functionInfo.func = listBean.ResourceType;
                functionInfo.RedirectLink = listBean.RedirectLink;

                // mktType comes from the caller, not from the bean, so one call stamps the same
                // market on every item it produces.
                functionInfo.mktType = mktType;
                functionInfo.localData = false;
                result.add(functionInfo);
            }
        }
        return result;
    }
}
