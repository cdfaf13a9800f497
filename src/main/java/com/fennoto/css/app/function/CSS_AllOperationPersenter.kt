/*
 * Supplies the trade-function menu list. getLocalListData prefers a menu list cached as JSON under
 * an org-specific key unless the function config is in local mode. In local mode, or when the
 * cache is missing or fails validation, it builds a fixed list in code. Each built entry carries
 * Simplified Chinese, Traditional Chinese and English labels, a resource type naming the
 * destination, an icon and a group title. Entries are added in display order: trading items with
 * no group, then funds items, then settings items.
 */
package com.fennoto.css.app.function

import com.fennoto.css.R
import com.fennoto.module.dataservice.socket.response.TradeIconListResponse
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo
import unnamed.BrokerAccountSession
import unnamed.AllBusinessRequest
import unnamed.CacheManager
import unnamed.TradeFunctionConfig
import unnamed.JsonUtils
import unnamed.ResourceUtils
import unnamed.TradeFunctionPresenter

class CSS_AllOperationPersenter : TradeFunctionPresenter {

    constructor(view: AllBusinessRequest) : super(view)

    /**
     * Creates one menu entry and appends it to the list; group defaults to an empty string, which
     * the first four trading entries use.
     */
    private fun addMenu(
        list: MutableList<TradeIconListResponse.DataBean.ListBean?>,
        ChsName: String,
        ChtName: String,
        EName: String,
        ResourceType: String,
        icon: Int,
        group: String = ""
    ) {
        var b = TradeIconListResponse.DataBean.ListBean()
        b.groupName = group
        b.ChsName = ChsName
        b.ChtName = ChtName
        b.EName = EName
        b.ResourceType = ResourceType
        b.MenuIconNewD = icon
        list.add(b)
    }


    //构造本地菜单数据
    private fun buildLocalListData(): MutableList<TradeIconListResponse.DataBean.ListBean?> {
        // Group titles come from string resources, so they follow the app language, while each
        // entry's own labels are fixed text.
        var tradefunction = ResourceUtils.getString2(R.string.btrade_jiaoyiyewu)//交易业务
        var trade_config = ResourceUtils.getString2(R.string.btrade_jiaoyishezhi)//交易设置
        var menus = ArrayList<TradeIconListResponse.DataBean.ListBean?>()
        addMenu(menus, "交易", "交易", "Trade",
            FunctionMenuInfo.Menu_toTrade, R.drawable.tradefunciton_trade)
        addMenu(
            menus, "今日订单", "今日訂單", "Order Today",
            FunctionMenuInfo.Menu_toTodayOrder, R.drawable.tradefunciton_todayorder
        )
        addMenu(
            menus, "订单记录", "訂單記錄", "Record of orders",
            FunctionMenuInfo.Menu_toOrderQuery, R.drawable.tradefunciton_recordorder
        )
        addMenu(
            menus, "新股申购", "新股申購", "Subscription of new shares",
            FunctionMenuInfo.Menu_toEipo,
            R.drawable.tradefunciton_newipo
        )

        //资金业务
        addMenu(
            menus, "提交存款指示", "提交存款指示", "Deposit",
            FunctionMenuInfo.Menu_toCashIn,
            R.drawable.tradefunction_cunru_zijin, tradefunction
        )
        addMenu(
            menus, "提交提款指示", "提交提款指示", "Withdraw",
            FunctionMenuInfo.Menu_toCashOut,
            R.drawable.tradefunction_tiqu_zijin, tradefunction
        )
        // Some entries use literal resource types instead of FunctionMenuInfo constants, and some
        // of these have an empty English label.
        addMenu(
            menus, "查询存款指示", "查詢存款指示", "", "toCashDepositRecord",
            R.drawable.tradefunction_zijin_jilu, tradefunction
        )
        addMenu(
            menus, "查询提款指示", "查詢提款指示", "", "toCashWithdrawRecord",
            R.drawable.tradefunction_zijin_jilu, tradefunction
        )
        addMenu(
            menus, "出入金记录", "出入金記錄", "Funds Details",
            "toCashDepositWithdrawRecord",
            R.drawable.tradefunction_zijin_jilu, tradefunction
        )

        addMenu(
            menus, "历史流水", "歷史流水", "Transaction History",
            FunctionMenuInfo.Menu_toCashIO,
            R.drawable.tradefunction_zijin_liushui, tradefunction
        )

        addMenu(
            menus, "多币种", "多幣種", "Multi-currency",
            FunctionMenuInfo.Menu_toMultiCash,
            R.drawable.tradefunciton_multi_cash, tradefunction
        )

        addMenu(
            menus, "账单查询", "賬單查詢", "", "toBillQuery",
            R.drawable.tradefunction_wode_jiedan, tradefunction
        )

        addMenu(
            menus, "绑定银行卡", "綁定銀行卡", "", "toTiedCard",
            R.drawable.tradefunction_bangding_yinhangka, tradefunction
        )

        addMenu(
            menus, "提交转金指示", "提交轉金指示", "Currency Exchange",
            FunctionMenuInfo.Menu_toCcyExchange,
            R.drawable.tradefunction_huobi_duihuan, tradefunction
        )

        addMenu(
            menus,
            "查询转金记录", "查詢轉金記錄", "", "toQueryCcyExchange",
            R.drawable.tradefunction_huobi_duihuan, tradefunction
        )

        //设置

        addMenu(
            menus, "账户安全", "賬戶安全", "Account security",
            FunctionMenuInfo.Menu_toAccountSafe,
            R.drawable.tradefunction_zhanghu_anquan, trade_config
        )

        addMenu(
            menus, "消息通知", "消息通知", "Message notification",
            FunctionMenuInfo.Menu_toTradeMsssage,
            R.drawable.tradefunction_xiaoxi_tongzhi, trade_config
        )

        addMenu(
            menus, "下单设置", "下單設置", "Order settings",
            FunctionMenuInfo.Menu_toOrderSetting, R.drawable.tradefunction_xiadan_shezhi,
            trade_config
        )
        addMenu(
            menus, "系统设置", "系統設置", "System settings",
            FunctionMenuInfo.Menu_toSetting, R.drawable.tradefunction_xitong_shezhi, trade_config
        )

        // A new list is built on every call.
        return menus
    }


    private fun getRemoteCacheData(): MutableList<TradeIconListResponse.DataBean.ListBean?>? {
        // The key joins the current org with a fixed suffix, so each org has its own cached menu.
        var KEY = BrokerAccountSession.getCurrentOrg() + "_100006"
        var cache = CacheManager.getInstance().getString(KEY)
        if (cache != null) {
            var bean =
                JsonUtils.fromJson2(cache, TradeIconListResponse::class.java) as TradeIconListResponse?
            if (bean != null && TradeIconListResponse.isNotNull(bean)) {
                return bean.data?.list
            }
        }
        return null
    }


    override fun getLocalListData(mktType: String?): MutableList<TradeIconListResponse.DataBean.ListBean?>? {

        //优先使用远程缓存的菜单
        if (!TradeFunctionConfig.getInstance().localMode) {
            // Outside local mode a cached list wins; a null result falls through to the list built
            // in code.
            var cache = getRemoteCacheData()
            if (cache != null) return cache
        }

        //本地构造
        var result = buildLocalListData()

        return result
    }
}
