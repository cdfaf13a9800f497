/*
 * Loads the trade-function menus and pushes them to the AllBusinessRequest view: a grouped "all
 * business" list, two asset-page icon grids and a login-page icon list. It also turns icon clicks
 * into navigation. Each loader first pushes offline data, read from CacheManager under the key
 * "<org code>_<Location>" or, for all but the login list, built from a hardcoded default list.
 * Then, unless a config flag limits it to local data, it queries StockServiceProxy with the same
 * org and Location values and pushes the server result, falling back to the offline data when the
 * response is empty or the request fails. When red dots are enabled, a second request fills
 * redDotNum on the IPO entries and the list is pushed again, so one load can update the view up to
 * three times.
 */
package com.fennoto.module.tradefunction.mvp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.JToast
import com.fennoto.module.dataservice.socket.response.TradeIconListResponse
import com.fennoto.module.tradebase.route.iprovider.IFunctionMenuClickProvider
import com.fennoto.module.tradecomm.bean.local.BrokerTradeFunctionInfo
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo
import com.fennoto.module.tradefunction.R

import unnamed.BrokerAccountSession
import unnamed.AllBusinessRequest
import unnamed.TradeFunctionConfig
import unnamed.CacheManager
import unnamed.GroupHeader
import unnamed.GroupItem
import unnamed.JsonUtils
import unnamed.LanguageUtils
import unnamed.MarketStatus
import unnamed.ResourceUtils
import unnamed.TradeResultCallback
import unnamed.StockServiceProxy
import unnamed.TradeIconCallback
import unnamed.TradeRouteHelper
import unnamed.AppLogger

/**
 * 全部业务界面
 */
class CommAllFunctionPersenter(val view: AllBusinessRequest) : TradeIconCallback() {

    // 点击业务图标：按语言取标题，外部浏览器打开或交给菜单点击处理
    override fun click(context: Context?, bean: TradeIconListResponse.DataBean.ListBean?) {
        // A null bean is ignored. Otherwise its fields are copied into a FunctionMenuInfo, which
        // is what both the browser branch and the routing provider work from.
        if (bean != null) {
            val info = FunctionMenuInfo()
            info.menuType = bean.ResourceType
            info.url = bean.RedirectLink
            info.BrowserWay = bean.BrowserWay
            info.mktType = bean.mktType
            info.localData = bean.localData
            // Chooses the title by the current language: "cht" picks ChtName, "eng" picks EName,
            // and any other value, including simplified Chinese or an unknown code, keeps ChsName.
            var title = bean.ChsName
            if (TextUtils.equals(LanguageUtils.getLanguage(), "cht")) {
                title = bean.ChtName
            } else if (TextUtils.equals(LanguageUtils.getLanguage(), "eng")) {
                title = bean.EName
            }
            info.title = title
            AppLogger.info("交易业务图标 点击:" + title + "," + info.menuType + "," + info.url)
            // BrowserWay "1" means the link leaves the app. Any other value, including null, goes
            // on to the menu provider below.
            if ("1" == info.BrowserWay) { //外部浏览器打开
                var link = bean.RedirectLink
                if (link.contains("HTTP")) {
                    link = link.replace("HTTP", "http")
                }
                val uri = Uri.parse(link)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The activity is started from the application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case. This also means the
                // passed context may be null on this path.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Returning here keeps the menu provider from also handling a link that has
                // already been opened externally.
                BaseApplication.baseContext.startActivity(intent)
                return
            }
            // If no provider is registered, the safe call makes the click do nothing. Otherwise
            // the provider receives the filled FunctionMenuInfo and the caller's context, which
            // may be null.
            val provider: IFunctionMenuClickProvider? = TradeRouteHelper.getFunctionMenuClickProvider()
            provider?.onFunctionMenuClick(info, context)
        }
    }

    /*
        设置分组排列的列表 数据
     */
    fun setListData(dataSet: List<TradeIconListResponse.DataBean.ListBean>) {
        // The loading dialog is dismissed on every call, because this method runs once for the
        // offline data and again for each server or red-dot update.
        view.dismissLoadingDialog()

        //map ，key: 组别，value：列表数据
        val dataMap: MutableMap<String, MutableList<GroupItem>> = LinkedHashMap()

        // An empty input leaves the map empty, so the view receives an empty list rather than
        // keeping its previous contents.
        if (!dataSet.isNullOrEmpty()) {
            for (bean in dataSet) {
                val group = bean.groupName
                // Each bean is wrapped in its own GroupItem, tagged with its group name, so the
                // adapter can tell items from headers by type.
                val item1: GroupItem = GroupItem(group, 4, 4)
                item1.item = bean
                // The first bean of a group creates that group's list. Later beans with the same
                // groupName are appended to it.
                if (!dataMap.containsKey(group)) { //不包含Key
                    val temp: MutableList<GroupItem> = ArrayList()
                    temp.add(item1)
                    dataMap[group] = temp
                } else { //已包含Key
                    dataMap[group]?.add(item1)
                }
            }
        }

        //dataMap 转成 list
        val dataList: MutableList<Any> = ArrayList()
        // Flattens the map into one list in which each GroupHeader is followed directly by its
        // items. Beans with an empty groupName still get a header whose text is empty.
        for ((key, value) in dataMap) {
            dataList.add(GroupHeader(key))
            dataList.addAll(value)
        }

        // The view receives a list of mixed types, GroupHeader and GroupItem, which the adapter
        // has to handle.
        view.upateAllFuncList(dataList)
    }

    // 交易业务界面 通过接口获取“全部业务”数据;
    override fun getAllBusinessListData(mktType: String?) {
        //取本地离线数据
        setListData(getLocalListData(mktType))

        // With localOnly set, only the cached or default list shown just above is ever displayed.
        if (TradeFunctionConfig.getConfig().localOnly) {
            return
        }

        // The org code and Location "100006" match the cache key "<org>_100006" that
        // getLocalListData reads, so the offline and server lists describe the same menu.
        val param = HashMap<String, String>()
        param["org"] = BrokerAccountSession.getOrgCode()
        param["Location"] = "100006" //全部业务 100006

        StockServiceProxy.getInstance()
            .queryWithFilters(param, object : TradeResultCallback<TradeIconListResponse> {
                override fun onSuccess(responseHomeIconList: TradeIconListResponse) {

                    if ((MarketStatus.isInitialized()) && (MarketStatus.isNetworkReady())) {
                        onError("-1", "Test加载失败")
                        return
                    }

                    AppLogger.info("交易业务图标 请求 response: ")
                    //打印对象
                    AppLogger.debug(JsonUtils.toJson3(responseHomeIconList))

                    // Only a response that passes isNotNull replaces the offline list. Anything
                    // else takes the local fallback in the else branch.
                    if (TradeIconListResponse.isNotNull(responseHomeIconList)) {

                        // Server items are marked as non-local before display, while items from
                        // the offline path keep whatever localData they already had.
                        for (item in responseHomeIconList.data.list) {
                            item.localData = false
                        }

                        // The server list replaces the offline list shown at the start of the
                        // call.
                        setListData(responseHomeIconList.data.list)

                        // 设置更多业务页面 IPO 红点数量
                        if (TradeFunctionConfig.getConfig().redDotEnabled) {
                            // The red-dot request runs only after the server list has been shown,
                            // and its callback changes the same bean objects, so the count is
                            // added to the list already on screen.
                            val orgId = BrokerAccountSession.getOrgCode()
                            StockServiceProxy.getInstance()
                                .requestQuoteDetail(orgId) { integer: Int ->
                                    for (item in responseHomeIconList.data.list) {
                                        // Only entries whose ResourceType is one of the two IPO
                                        // menus receive the count. Every such entry gets the same
                                        // integer.
                                        if (TextUtils.equals(item.ResourceType, FunctionMenuInfo.Menu_toEipo) ||
                                            TextUtils.equals(item.ResourceType, FunctionMenuInfo.Menu_toH5Eipo)
                                        ) {
                                            item.redDotNum = integer
                                        }
                                    }
                                    // The whole list is regrouped and pushed again, so the view's
                                    // third update carries the red-dot numbers.
                                    setListData(responseHomeIconList.data.list)
                                }
                        }
                    } else { //返回为空，取本地离线数据
                        // An empty server response pushes the offline list again, which the view
                        // already shows from the start of the call.
                        setListData(getLocalListData(mktType))

                        if (MarketStatus.isInitialized()) {
                            JToast.toastCenter("请求图标为空 使用本地")
                        }
                    }
                }

                // Errors from the service land here, and so do calls made from onSuccess. In both
                // cases the offline list is pushed again.
                override fun onError(code: String, msg: String) {
                    AppLogger.error("交易业务图标 请求  failure:" + code + msg)

                    if (MarketStatus.isInitialized()) {
                        JToast.toastCenter("请求图标错误 使用本地")
                    }

                    // The view ends up with the cached or default list, and no red-dot request is
                    // made on this path.
                    setListData(getLocalListData(mktType))
                }

            })
    }

    /**
     * Shows the local grid synchronously before any network work, so the view has icons even if
     * the request never returns.
     */
    override fun getAssetsFuncGridData(mktType: String?) {
        //取本地离线数据
        val list: ArrayList<BrokerTradeFunctionInfo> = getAssetsFuncGridData_Local(mktType)
        view.upateAssetsFuncList(list)

        // The same localOnly flag that skips this request also makes getAssetsFuncGridData_Local
        // skip the cache and build the defaults.
        if (TradeFunctionConfig.getConfig().localOnly) {
            return
        }

        //请求图标
        val param = HashMap<String, String>()
        param["org"] = BrokerAccountSession.getOrgCode()
        // Chooses the Location by market: "mkt_hk" gives 100003, "mkt_usa" gives 100004, "mkt_zht"
        // gives 100005, and any other value, null included, gives 100001.
        // getAssetsFuncGridData_Local uses the same mapping for its cache key.
        if (TextUtils.equals(mktType, "mkt_hk")) { //港股
            param["Location"] = "100003"
        } else if (TextUtils.equals(mktType, "mkt_usa")) { //美股
            param["Location"] = "100004"
        } else if (TextUtils.equals(mktType, "mkt_zht")) { //债券通
            param["Location"] = "100005"
        } else { //默认
            param["Location"] = "100001"
        }

        // The callback captures mktType, which transformBean and the local fallback use to stamp
        // each item and to choose the fourth default entry.
        StockServiceProxy.getInstance()
            .queryWithFilters(param, object : TradeResultCallback<TradeIconListResponse> {
                override fun onSuccess(responseHomeIconList: TradeIconListResponse) {

                    if ((MarketStatus.isInitialized()) && (MarketStatus.isNetworkReady())) {
                        onError("-1", "Test加载失败")
                        return
                    }

                    AppLogger.info(mktType + "交易业务图标 请求 onSuccess:" )
                    //返回列表
                    var functionList: ArrayList<BrokerTradeFunctionInfo> = ArrayList()

                    // A valid response becomes new BrokerTradeFunctionInfo objects through
                    // transformBean. The response beans themselves are not shown.
                    if (TradeIconListResponse.isNotNull(responseHomeIconList)) {
                        val list: List<TradeIconListResponse.DataBean.ListBean>? =
                            responseHomeIconList.data.list
                        //数据转换
                        functionList = transformBean(mktType, list)
                        // The server grid replaces the local grid pushed at the start of the call.
                        view.upateAssetsFuncList(functionList)
                    } else { //返回为空，取本地离线数据
                        if (MarketStatus.isInitialized()) {
                            JToast.toastCenter("请求图标为空 使用本地")
                        }

                        // Here the local grid is rebuilt rather than reused, and functionList is
                        // set to it so the red-dot step below also marks these items.
                        functionList = getAssetsFuncGridData_Local(mktType)
                        view.upateAssetsFuncList(functionList)
                    }

                    // 设置IPO 红点数量
                    if (TradeFunctionConfig.getConfig().redDotEnabled){
                        // The red-dot step runs after either branch and works on whichever list
                        // functionList holds, server or local.
                        val orgId = BrokerAccountSession.getOrgCode()
                        // The lambda reads functionList when it runs. The variable is not
                        // reassigned after this point, so it sees the list just pushed.
                        StockServiceProxy.getInstance().requestQuoteDetail(orgId) { integer: Int ->
                            for (item in functionList) {
                                if (TextUtils.equals(item.func, FunctionMenuInfo.Menu_toEipo) ||
                                    TextUtils.equals(item.func, FunctionMenuInfo.Menu_toH5Eipo)
                                ) {
                                    // Only items whose func is one of the two IPO menus get the
                                    // count. For markets "mkt_usa" and "mkt_zht", the default
                                    // fourth item is a cash-in entry, so no default item matches.
                                    item.redDotNum = integer
                                }
                            }
                            // Pushing the same list object again lets the view redraw it with the
                            // new badges.
                            view.upateAssetsFuncList(functionList)
                        }
                    }
                }

                // On failure the grid is rebuilt from the cache or the defaults and pushed. No
                // red-dot request follows.
                override fun onError(code: String, msg: String) {
                    AppLogger.error("资产总览 交易业务图标 请求  failure:" + code + msg)
                    if (MarketStatus.isInitialized()) {
                        JToast.toastCenter("请求图标错误 使用本地")
                    }
                    val list = getAssetsFuncGridData_Local(mktType)
                    view.upateAssetsFuncList(list)
                }
            })

    }

    /**
     * 资产总览界面 Banner下方 功能
     * 本地图标数据 若没有获取到，使用默认的
     */
    fun getAssetsFuncGridData_Local(mktType: String?): ArrayList<BrokerTradeFunctionInfo> {
        // Returns either the cached server grid for the market or five built-in entries. It never
        // returns a mix of the two.
        val mList = ArrayList<BrokerTradeFunctionInfo>()
        // With localOnly set, the cache is never read and the five defaults are always returned.
        if (!TradeFunctionConfig.getConfig().localOnly) {
            //取本地离线数据
            var loc = "100001" //默认
            // The mapping from market to Location suffix has to stay in step with the one in
            // getAssetsFuncGridData, or the cache lookup will miss.
            if (TextUtils.equals(mktType, "mkt_hk")) {
                loc = "100003"
            } else if (TextUtils.equals(mktType, "mkt_usa")) { //美股
                loc = "100004"
            } else if (TextUtils.equals(mktType, "mkt_zht")) { //债券通
                loc = "100005"
            }
            // The cache key is "<org code>_<Location>". For example, org "X" with "mkt_usa" reads
            // "X_100004".
            val loadStr = CacheManager.getInstance()
                .getCache("${BrokerAccountSession.getOrgCode()}_$loc")
            val localResponse: TradeIconListResponse? =
                JsonUtils.fromJson2(loadStr, TradeIconListResponse::class.java)
            // A cached response that parses and passes isNotNull is converted and returned at
            // once. A null list inside it becomes an empty grid, not the defaults.
            if (TradeIconListResponse.isNotNull(localResponse)) {
                return transformBean(mktType, localResponse?.data?.list ?: mutableListOf())
            }
        }

        // Default entries carry a drawable resource in image and no imageUrl, RedirectLink or
        // BrowserWay. Each is stamped with mktType.
        var bean: BrokerTradeFunctionInfo = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_trade
        bean.title = ResourceUtils.getString2(R.string.btrade_jiaoyi)  //交易
        bean.func = FunctionMenuInfo.Menu_toTrade
        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_todayorder
        bean.title = ResourceUtils.getString2(R.string.btrade_jinridingdan) //今日订单
        bean.func = FunctionMenuInfo.Menu_toTodayOrder
        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_recordorder
        bean.title = ResourceUtils.getString2(R.string.btrade_dingdanjilu)//订单记录
        bean.func = FunctionMenuInfo.Menu_toOrderQuery
        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        // Only "mkt_usa" and "mkt_zht" swap the fourth entry for the H5 cash-in menu. Hong Kong,
        // null and any other market get the IPO entry.
        if (
            TextUtils.equals(mktType, "mkt_usa") ||
            TextUtils.equals(mktType, "mkt_zht")
        ) { //美股、债券通，将新股申购菜单换成入金
            bean.image = R.drawable.tradefunction_cunru_zijin
            bean.title = ResourceUtils.getString2(R.string.btrade_cunruzijin)
            bean.func = FunctionMenuInfo.Menu_toH5CashIn
        } else {
            bean.image = R.drawable.tradefunciton_newipo
            bean.title = ResourceUtils.getString2(R.string.btrade_xingushengou)
            bean.func = FunctionMenuInfo.Menu_toEipo
        }

        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_more_yewu
        bean.title = ResourceUtils.getString2(R.string.btrade_gengduoyewu) //更多业务
        bean.func = FunctionMenuInfo.Menu_toAllMenu
        bean.mktType = mktType
        mList.add(bean)

        // The default grid always has five entries, with trade first and "more business" last.
        return mList
    }

    /**
     * Like getAssetsFuncGridData, but the request and the cache always use Location 100001
     * whatever the market. mktType only stamps the items and chooses the fourth default entry.
     */
    override fun getAssetsOverviewFuncGridData(mktType: String?) {
        //取本地离线数据
        val list: ArrayList<BrokerTradeFunctionInfo> =
            getAssetsOverviewFuncGridData_Local(mktType)
        view.upateAssetsFuncList(list)

        if (TradeFunctionConfig.getConfig().localOnly) {
            return
        }

        val param: MutableMap<String, String> = java.util.HashMap()
        param["org"] = BrokerAccountSession.getOrgCode()
        // Because the Location here is fixed, every market gets the same server icon set, unlike
        // getAssetsFuncGridData.
        param["Location"] = "100001" //交易菜单图标
        StockServiceProxy.getInstance()
            .queryWithFilters(param, object : TradeResultCallback<TradeIconListResponse?> {
                override fun onSuccess(responseHomeIconList: TradeIconListResponse?) {
                    if ((MarketStatus.isInitialized()) && (MarketStatus.isNetworkReady())) {
                        onError("-1", "Test加载失败")
                        return
                    }

                    AppLogger.info("资产总览 交易业务图标 请求 onSuccess:" )
                    //返回列表
                    var functionList: ArrayList<BrokerTradeFunctionInfo> = java.util.ArrayList()

                    // The response type is nullable in this callback, so the list is read through
                    // safe calls. A null response fails isNotNull and takes the local branch.
                    if (TradeIconListResponse.isNotNull(responseHomeIconList)) {
                        val list: List<TradeIconListResponse.DataBean.ListBean>? =
                            responseHomeIconList?.data?.list
                        //数据转换
                        functionList = transformBean(mktType, list)
                        view.upateAssetsFuncList(functionList)
                    } else { //返回为空，取本地离线数据
                        if (MarketStatus.isInitialized()) {
                            JToast.toastCenter("请求图标为空 使用本地")
                        }
                        functionList = getAssetsOverviewFuncGridData_Local(mktType)
                        view.upateAssetsFuncList(functionList)
                    }

                    // 设置IPO 红点数量
                    if (TradeFunctionConfig.getConfig().redDotEnabled){
                        // As in the other grid loaders, the count goes onto whichever list
                        // functionList holds, and the list is pushed again.
                        StockServiceProxy.getInstance()
                            .requestQuoteDetail(BrokerAccountSession.getOrgCode()) { integer: Int ->
                                for (item in functionList) {
                                    if (TextUtils.equals(item.func, FunctionMenuInfo.Menu_toEipo) ||
                                        TextUtils.equals(item.func, FunctionMenuInfo.Menu_toH5Eipo)
                                    ) {
                                        item.redDotNum = integer
                                    }
                                }
                                view.upateAssetsFuncList(functionList)
                            }
                    }

                }

                // The code and message may be null here. String concatenation turns them into
                // "null" in the log rather than throwing.
                override fun onError(code: String?, msg: String?) {
                    AppLogger.error("资产总览 交易业务图标 请求  failure:" + code + msg)
                    if (MarketStatus.isInitialized()) {
                        JToast.toastCenter("请求图标错误 使用本地")
                    }
                    val list: ArrayList<BrokerTradeFunctionInfo> =
                        getAssetsOverviewFuncGridData_Local(mktType)
                    view.upateAssetsFuncList(list)
                }

            })

    }

    /**
     * Same shape as getAssetsFuncGridData_Local, except the cache key always ends in "_100001"
     * whatever the market.
     */
    fun getAssetsOverviewFuncGridData_Local(mktType: String?): ArrayList<BrokerTradeFunctionInfo> {

        val mList = ArrayList<BrokerTradeFunctionInfo>()
        // With localOnly set, the five defaults are always returned without reading the cache.
        if (!TradeFunctionConfig.getConfig().localOnly) {
            //取本地离线数据
            val loadStr =
                CacheManager.getInstance()
                    .getCache("${BrokerAccountSession.getOrgCode()}_100001")
            // A missing or unparsable cache entry fails isNotNull and falls through to the
            // defaults.
            val localResponse: TradeIconListResponse? =
                JsonUtils.fromJson2(loadStr, TradeIconListResponse::class.java)
            // A valid cached response is converted with the caller's mktType, so the same cached
            // icons are stamped with whichever market is requested.
            if (TradeIconListResponse.isNotNull(localResponse)) {
                return transformBean(mktType, localResponse?.data?.list ?: mutableListOf())
            }
        }

        var bean: BrokerTradeFunctionInfo = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_trade
        bean.title = ResourceUtils.getString2(R.string.btrade_jiaoyi)  //交易
        bean.func = FunctionMenuInfo.Menu_toTrade
        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_todayorder
        bean.title = ResourceUtils.getString2(R.string.btrade_jinridingdan) //今日订单
        bean.func = FunctionMenuInfo.Menu_toTodayOrder
        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_recordorder
        bean.title = ResourceUtils.getString2(R.string.btrade_dingdanjilu)//订单记录
        bean.func = FunctionMenuInfo.Menu_toOrderQuery
        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        if (
            TextUtils.equals(mktType, "mkt_usa") ||
            TextUtils.equals(mktType, "mkt_zht")
        ) { //美股、债券通，将新股申购菜单换成入金
            bean.image = R.drawable.tradefunction_cunru_zijin
            bean.title = ResourceUtils.getString2(R.string.btrade_cunruzijin)
            bean.func = FunctionMenuInfo.Menu_toH5CashIn
        } else {
            bean.image = R.drawable.tradefunciton_newipo
            bean.title = ResourceUtils.getString2(R.string.btrade_xingushengou)
            bean.func = FunctionMenuInfo.Menu_toEipo
        }

        bean.mktType = mktType
        mList.add(bean)

        bean = BrokerTradeFunctionInfo()
        bean.image = R.drawable.tradefunciton_more_yewu
        bean.title = ResourceUtils.getString2(R.string.btrade_gengduoyewu) //更多业务
        bean.func = FunctionMenuInfo.Menu_toAllMenu
        bean.mktType = mktType
        mList.add(bean)

        return mList
    }


    /**
     * 所有菜单本地离线数据
     * 本地图标数据 若没有获取到，使用默认的
     */
    fun getLocalListData(mktType: String?): MutableList<TradeIconListResponse.DataBean.ListBean> {
        // Unlike the grid loaders, this returns raw ListBean objects, because setListData and
        // click both work on that type.
        val mList: MutableList<TradeIconListResponse.DataBean.ListBean> = java.util.ArrayList()
        // With localOnly set, the cache is skipped and the sixteen built-in beans are returned.
        if (!TradeFunctionConfig.getConfig().localOnly) {
            //取本地离线数据
            val loadStr =
                CacheManager.getInstance()
                    .getCache("${BrokerAccountSession.getOrgCode()}_100006")
            val localResponse = JsonUtils.fromJson2(loadStr, TradeIconListResponse::class.java)
            if (TradeIconListResponse.isNotNull(localResponse)) {
                // The cached list is returned as parsed, with no localData reset. A response whose
                // list is null gives an empty list, so the view shows nothing rather than the
                // defaults.
                return localResponse?.data?.list ?: mutableListOf()
            }
        }

        // The first four defaults have an empty groupName, so setListData puts them under a header
        // with empty text, ahead of the other groups.
        var bean: TradeIconListResponse.DataBean.ListBean =
            TradeIconListResponse.DataBean.ListBean()
        // Default beans set only names, ResourceType, groupName and a drawable in MenuIconNewD. No
        // RedirectLink or BrowserWay is set before a click.
        bean.groupName = ""
        bean.ChsName = "交易"
        bean.ChtName = "交易"
        bean.EName = "Trade"
        bean.ResourceType = FunctionMenuInfo.Menu_toTrade
        bean.MenuIconNewD = R.drawable.tradefunciton_trade
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ""
        bean.ChsName = "今日订单"
        bean.ChtName = "今日訂單"
        bean.EName = "Today's Orders"
        bean.ResourceType = FunctionMenuInfo.Menu_toTodayOrder
        bean.MenuIconNewD = R.drawable.tradefunciton_todayorder
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ""
        bean.ChsName = ResourceUtils.getString2(R.string.btrade_dingdanjilu)
        bean.ChtName = ResourceUtils.getString2(R.string.btrade_dingdanjilu)
        bean.EName = ResourceUtils.getString2(R.string.btrade_dingdanjilu)
        bean.ResourceType = FunctionMenuInfo.Menu_toOrderQuery
        bean.MenuIconNewD = R.drawable.tradefunciton_recordorder
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ""
        bean.ChsName = ResourceUtils.getString2(R.string.btrade_xingushengou)
        bean.ChtName = ResourceUtils.getString2(R.string.btrade_xingushengou)
        bean.EName = ResourceUtils.getString2(R.string.btrade_xingushengou)
        bean.ResourceType = FunctionMenuInfo.Menu_toEipo
        bean.MenuIconNewD = R.drawable.tradefunciton_newipo
        mList.add(bean)

        // From here on, beans share the trade-business group title taken from resources. The later
        // settings beans use a second resource title, which makes them the last group after
        // setListData.
        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = "存入资金"
        bean.ChtName = "存入資金"
        bean.EName = "Deposit Funds"
        bean.ResourceType = FunctionMenuInfo.Menu_toCashIn
        bean.MenuIconNewD = R.drawable.tradefunction_cunru_zijin
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = "提取资金"
        bean.ChtName = "提取資金"
        bean.EName = "Withdraw Funds"
        bean.ResourceType = FunctionMenuInfo.Menu_toCashOut
        bean.MenuIconNewD = R.drawable.tradefunction_tiqu_zijin
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = "资金流水"
        bean.ChtName = "資金流水"
        bean.EName = "Funds Details"
        bean.ResourceType = FunctionMenuInfo.Menu_toCashIO
        bean.MenuIconNewD = R.drawable.tradefunction_zijin_liushui
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = ResourceUtils.getString2(R.string.btrade_gupiaowanglai)
        bean.ChtName = ResourceUtils.getString2(R.string.btrade_gupiaowanglai)
        bean.EName = ResourceUtils.getString2(R.string.btrade_gupiaowanglai)
        bean.ResourceType = FunctionMenuInfo.Menu_toStockIO
        bean.MenuIconNewD = R.drawable.tradefunciton_stockmove
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = "多币种"
        bean.ChtName = "多幣種"
        bean.EName = "Multi-currency"
        bean.ResourceType = FunctionMenuInfo.Menu_toMultiCash
        bean.MenuIconNewD = R.drawable.tradefunciton_multi_cash
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhang)
        bean.ChtName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhang)
        bean.EName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhang)
        bean.ResourceType = FunctionMenuInfo.Menu_toBST
        bean.MenuIconNewD = R.drawable.tradefunciton_bst
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhangchaxun)
        bean.ChtName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhangchaxun)
        bean.EName = ResourceUtils.getString2(R.string.btrade_yinzhengzhuanzhangchaxun)
        bean.ResourceType = FunctionMenuInfo.Menu_toBSTRecord
        bean.MenuIconNewD = R.drawable.tradefunciton_bst
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = "edda"
        bean.ChtName = "edda"
        bean.EName = "edda"
        bean.ResourceType = FunctionMenuInfo.Menu_toEdda
        bean.MenuIconNewD = R.drawable.tradefunction_edda
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)
        bean.ChsName = "账户安全"
        bean.ChtName = "賬戶安全"
        bean.EName = "Account security"
        bean.ResourceType = FunctionMenuInfo.Menu_toAccountSafe
        bean.MenuIconNewD = R.drawable.tradefunction_zhanghu_anquan
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi)
        bean.ChsName = "消息通知"
        bean.ChtName = "消息通知"
        bean.EName = "Message notification"
        bean.ResourceType = FunctionMenuInfo.Menu_toTradeMsssage
        bean.MenuIconNewD = R.drawable.tradefunction_xiaoxi_tongzhi
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi)
        bean.ChsName = "下单设置"
        bean.ChtName = "下單設置"
        bean.EName = "Order settings"
        bean.ResourceType = FunctionMenuInfo.Menu_toOrderSetting
        bean.MenuIconNewD = R.drawable.tradefunction_xiadan_shezhi
        mList.add(bean)

        bean = TradeIconListResponse.DataBean.ListBean()
        bean.groupName = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi)
        bean.ChsName = "系统设置"
        bean.ChtName = "系統設置"
        bean.EName = "System settings"
        bean.ResourceType = FunctionMenuInfo.Menu_toOrderSetting
        bean.MenuIconNewD = R.drawable.tradefunction_xiadan_shezhi
        mList.add(bean)

        return mList
    }


    //登录后中签提醒
    override fun getLoginFuncData(callBack: TradeResultCallback<Any?>) {
        //取本地离线图标
        callBack.onSuccess(getLoginFuncData_Local())

        // This uses the separate localLoginOnly flag, not localOnly, so the login list can stay
        // local while the other menus go to the network.
        if (TradeFunctionConfig.getConfig().localLoginOnly) {
            return
        }

        val param: MutableMap<String, String> = java.util.HashMap()
        param["org"] = BrokerAccountSession.getOrgCode()
        //登录中签提醒 100007
        param["Location"] = "100007"
        StockServiceProxy.getInstance()
            .queryWithFilters(param, object : TradeResultCallback<TradeIconListResponse?> {
                // This callback does not check MarketStatus, so every response is handed to the
                // caller.
                override fun onSuccess(responseHomeIconList: TradeIconListResponse?) {
                    AppLogger.info("交易登录页 交易业务图标 请求 onSuccess:" )
                    var list: ArrayList<TradeIconListResponse.DataBean.ListBean> =
                        java.util.ArrayList()
                    // A response that fails isNotNull sends an empty list, which replaces the
                    // cached list already delivered.
                    if (TradeIconListResponse.isNotNull(responseHomeIconList)) {
                        list = java.util.ArrayList(
                            responseHomeIconList?.data?.list ?: java.util.ArrayList()
                        )
                    }
                    // The list is copied into a new ArrayList, so the caller does not hold the
                    // response's own list.
                    callBack.onSuccess(list)
                }

                // A failure is only logged, so the caller keeps the cached list from the first
                // onSuccess call.
                override fun onError(code: String?, msg: String?) {
                    AppLogger.error("交易登录页 交易业务图标 请求  failure:" + code + msg)
                }

            })
    }

    /**
     * 登录后中签提醒 本地图标数据
     */
    fun getLoginFuncData_Local(): java.util.ArrayList<TradeIconListResponse.DataBean.ListBean> {
        // Unlike the other local loaders, this has no built-in defaults. Without a usable cache
        // entry it returns an empty list.
        var mList: java.util.ArrayList<TradeIconListResponse.DataBean.ListBean> =
            java.util.ArrayList()
        // With localLoginOnly set, the cache is skipped and the result is always empty.
        if (!TradeFunctionConfig.getConfig().localLoginOnly) {
            //取本地离线数据
            val loadStr =
                CacheManager.getInstance()
                    .getCache("${BrokerAccountSession.getOrgCode()}_100007")
            val localResponse: TradeIconListResponse? =
                JsonUtils.fromJson2(loadStr, TradeIconListResponse::class.java)
            // The cache key is "<org code>_100007", matching the Location sent by
            // getLoginFuncData.
            if (TradeIconListResponse.isNotNull(localResponse)) {
                mList = java.util.ArrayList(
                    localResponse?.data?.list ?: java.util.ArrayList()
                )
            }
        }

        // The result is a fresh ArrayList in every case, so callers may change it.
        return mList

    }

    // 接口图标数据 转换为 资产页功能数据
    fun transformBean(
        mktType: String?,
        dataSet: List<TradeIconListResponse.DataBean.ListBean>?
    ): ArrayList<BrokerTradeFunctionInfo> {
        // A null dataSet gives an empty list. Each bean maps to exactly one item, in the same
        // order.
        val mList = ArrayList<BrokerTradeFunctionInfo>()
        // Creating new BrokerTradeFunctionInfo objects means later red-dot changes affect these
        // items, not the response beans.
        if (dataSet != null) {
            for (bean in dataSet) {
                val info = BrokerTradeFunctionInfo()
                info.imageUrl = bean.MenuIconNew
                // The title is always the simplified-Chinese name whatever the language. All three
                // names are copied so the display side can choose.
                info.title = bean.ChsName
                info.ChsName = bean.ChsName
                info.ChtName = bean.ChtName
                info.EnName = bean.EName
                info.func = bean.ResourceType
                info.RedirectLink = bean.RedirectLink
                info.BrowserWay = bean.BrowserWay
                // Every item gets the caller's mktType, which overrides any mktType on the source
                // bean.
                info.mktType = mktType
                // Converted items are always marked as non-local, even when the source beans came
                // from the offline cache.
                info.localData = false
                mList.add(info)
            }
        }
        return mList
    }

}
