/*
 * Maps UI events to BuryingPointPlace values and posts them as one JSON record to the statistics
 * server. The menu, title and share helpers pick a place through when tables keyed on localized
 * strings, fragment class names and day spans. They then call buildBuryingPoint3, which wraps the
 * places in a BuildParam and passes them through buildBuryingPoint to buildRequestParam and
 * sendRequest. The paths list is one global mutable list that buildBuryingPoint2,
 * buildBuryingPointAddPath and buildBuryingPointReducePath change. The post's callback does
 * nothing on finish or on failure.
 */
package com.evdevan.comm.utils

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.drake.net.request.MediaConst
import com.evdevan.comm.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam.BuryingPointPlace.*
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.utils.system.AppHelper
import com.lzy.okgo.OkGo
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Has no members besides its companion, whose paths list is one instance shared by every caller in
 * the process.
 */
class CommBuryingPointUtilsKT {
    companion object {
        /**
         * 埋点路径
         */
        val paths: MutableList<String> = arrayListOf()
    }
}

fun buildBuryingPoint(buildParam: BuildParam) {
    CommBuryingPointUtilsKT.paths.forEach {
    }
    // The JSON body is built on the calling thread; OkGo's execute then sends it asynchronously.
    sendRequest(buildRequestParam(buildParam))
}

//  把埋点位置包装成 BuildParam
fun setParam(vararg param: BuryingPointParam.BuryingPointPlace): BuildParam {
    // Only packages the places; nothing is sent until the BuildParam reaches buildBuryingPoint.
    return BuildParam(param.toList())
}

/**
 * Appends path with no duplicate check, unlike buildBuryingPointAddPath, so two calls with the
 * same path leave two entries; the places are then sent as one record.
 */
fun buildBuryingPoint2(path: String = "", vararg param: BuryingPointParam.BuryingPointPlace) {
//  联合并且带路径
    CommBuryingPointUtilsKT.paths.add(path)
    buildBuryingPoint(BuildParam(param.toList()))
}

fun buildBuryingPoint3(vararg param: BuryingPointParam.BuryingPointPlace) {
    buildBuryingPoint(BuildParam(param.toList()))
}

// 路径不存在时才添加
fun buildBuryingPointAddPath(path: String) {
    // contains uses String equality, so this entry point keeps each distinct path at most once.
    if (!CommBuryingPointUtilsKT.paths.contains(path)) {
        CommBuryingPointUtilsKT.paths.add(path)
    }
}

fun buildBuryingPointReducePath(path: String) {
    // remove drops only the first equal entry: a path added twice through buildBuryingPoint2 needs
    // two calls, and a path not in the list is left as a no-op.
    CommBuryingPointUtilsKT.paths.remove(path)
}

/**
 * 判断是否是Fragment(确定是ViewPager里的Frgament)
 * @param clickedView 点击的View
 */
fun findFragmentByClickedView(clickedView: View): Fragment? {
    // Walks up the parent chain from the clicked view. The first ancestor that is a ViewPager
    // decides the result, and reaching a parent that is not a View, which happens above the root
    // view, ends with null.
    var parent = clickedView.parent
    do {
        if (parent !is View) {
            return null
        }
        if (parent is ViewPager) {
            //找到ViewPager了，然后获取当前Fragment
            val viewPager = parent

            val position = viewPager.currentItem

            // Only these two adapter types are recognized; a null adapter or any other
            // PagerAdapter gives null, and the walk never continues past this first ViewPager to
            // an outer one.
            val adapter: PagerAdapter? = viewPager.adapter

            //FragmentPagerAdapter or FragmentStatePagerAdapter!!
            return if (adapter is FragmentPagerAdapter) {
                adapter.getItem(position)

                adapter.getItem(position)
            } else if (adapter is FragmentStatePagerAdapter) {
                adapter.getItem(position)

                adapter.getItem(position)
            } else {
                null
            }
        }
        // Moves one level up; the loop exits only through the returns above.
        parent = parent.getParent()

    } while (true)
}

// 按视频菜单标题埋点
fun buildBuryingPointByMenuTitFactory(menuTit: String) {
    // Titles are matched as literal Chinese strings, not string resources. For example, "路演活动"
    // gives Home_Video_RoadShowActivities, while any other title gives Defualt, which is still
    // sent.
    when (menuTit) {
        "行业分析" -> Home_Video_IndustryAnalysis
        "路演活动" -> Home_Video_RoadShowActivities
        "新股分析" -> Home_Video_NewSharesAnalysis
        "大咖观点" -> Home_Video_BigBangView
      else->  Defualt
    }.let {
        buildBuryingPoint3(it)
    }
}

// 按行情榜单标题埋点
fun buildBuryingPointForQuotesMDITitle( className: String, titString: String) {
    // Each branch loads its resource through toStr, so matching follows the language of
    // BaseApplication.context_language; branches are tried top to bottom and the first equal title
    // wins.
    when {
        titString == toStr(R.string.zhu_ban) -> StockRankingMainBoard
        titString == toStr(R.string.chuang_ye_ban) -> StockRankingGrowthEnterpriseBoard
        titString == toStr(R.string.marketlist_tittle_ah) -> StockRankingAhShares
        titString == toStr(R.string.niuxiongzheng) -> StockRankingBullBearCertificate
        titString == toStr(R.string.stock_f10_wl) -> StockRankingTurbo
        // For this title and the four below, className "MarketListGGTFragment" selects the
        // HKStockConnect place and any other class name the CNStockConnect one; e.g.
        // (tab_money_flow text, "MarketListGGTFragment") gives Quotes_HKStockConnect_FundFlowList.
        titString == toStr(R.string.tab_money_flow) -> //资金流向
            if (className == "MarketListGGTFragment") Quotes_HKStockConnect_FundFlowList
            else Quotes_CNStockConnect_FundFlowList
        titString == toStr(R.string.market_increace_list) -> //涨跌榜
            if (className == "MarketListGGTFragment") Quotes_HKStockConnect_RisingList
            else Quotes_CNStockConnect_IncreaseList
        titString == toStr(R.string.shidachengjiao) -> //十大成交
            if (className == "MarketListGGTFragment") Quotes_HKStockConnect_TenTransactions
            else Quotes_CNStockConnect_TenTransactions
        titString == toStr(R.string.trade_chicang) -> //持仓
            if (className == "MarketListGGTFragment") Quotes_HKStockConnect_Position
            else Quotes_CNStockConnect_Position
        titString == toStr(R.string.bian_dong) -> //变动
            if (className == "MarketListGGTFragment") Quotes_HKStockConnect_Change
            else Quotes_CNStockConnect_Change
        else -> Defualt

    }.let{buildBuryingPoint3(it)
    }
}
// 按分享入口埋点
fun buildBuryingPointForQuotesShare( className: String, shareStr: String, checkDate: Int) {
    // The outer when compares shareStr with six localized strings, the middle one compares the
    // fragment class name, and the inner one compares checkDate. An unknown string or class name,
    // or a checkDate other than 1, 5 or 20, gives Defualt, which is still posted. For example,
    // (market_ggts text, "MarketChangeFragment", 5) gives
    // Quotes_HKStockConnect_Change_HKT5DayShare.
    when (shareStr) {
        // The subject is compared with equals in branch order, so if two of these resources
        // resolve to the same text, only the first branch can match.
        toStr(R.string.market_ggts) -> {
            when (className) {
                "MarketHoldFragment" -> Quotes_HKStockConnect_PositionHKT_Share
                "MarketChangeFragment" -> when (checkDate) {
                    1 -> Quotes_HKStockConnect_Change_HKT1DayShare
                    5 -> Quotes_HKStockConnect_Change_HKT5DayShare
                    20 -> Quotes_HKStockConnect_Change_HKT20DayShare
                    else -> Defualt
                }
                "MarketMoneyFlowFragment" -> when (checkDate) {
                    1 -> Quotes_HKStockConnect_FundFlowList_1DayShare
                    5 -> Quotes_HKStockConnect_FundFlowList_5DayShare
                    20 -> Quotes_HKStockConnect_FundFlowList_20DayShare
                    else -> Defualt
                }
                else -> Defualt
            }
        }
        toStr(R.string.zhong_hua_tong) -> {
            when (className) {
                "MarketHoldFragment" -> Quotes_CNStockConnect_Position_CNShare
                "MarketChangeFragment" -> when (checkDate) {
                    1 -> Quotes_CNStockConnect_Change_CN1DayShare
                    5 -> Quotes_CNStockConnect_Change_CN5DayShare
                    20 -> Quotes_CNStockConnect_Change_CN20DayShare

                    else -> Defualt
                }
                "MarketMoneyFlowFragment" -> when (checkDate) {
                    1 -> Quotes_CNStockConnect_FundFlow_CNT1DayShare
                    5 -> Quotes_CNStockConnect_FundFlow_CNT5DayShare
                    20 -> Quotes_CNStockConnect_FundFlow_CNT20DayShare
                    else -> Defualt
                }
                else -> Defualt
            }
        }
        // This branch and the marketlist_tittle_ggts one also cover MarketUpBangFragment and
        // MarketTenDealsFragment, which the market_ggts branch maps to Defualt.
        toStr(R.string.marketlist_tittle_ggth) -> {
            when (className) {
                "MarketUpBangFragment" -> Quotes_HKStockConnect_RisingListHuShare
                "MarketMoneyFlowFragment" -> when (checkDate) {
                    1 -> Quotes_HKStockConnect_FundFlowList_HKHu1DayShare
                    5 -> Quotes_HKStockConnect_FundFlowList_HKHu5DayShare
                    20 -> Quotes_HKStockConnect_FundFlowList_HKHu20DayShare
                    else -> Defualt
                }
                "MarketChangeFragment" -> when (checkDate) {
                    1 -> Quotes_HKStockConnect_Change_HKTHu1DayShare
                    5 -> Quotes_HKStockConnect_Change_HKTHu5DayShare
                    20 -> Quotes_HKStockConnect_Change_HKTHu20DayShare
                    else -> Defualt
                }
                "MarketTenDealsFragment" -> Quotes_HKStockConnect_TenTransactions_ShareHu
                "MarketHoldFragment" -> Quotes_HKStockConnect_PositionHKT_ShareHu
                else -> Defualt
            }
        }
        toStr(R.string.marketlist_tittle_ggts) -> {
            when (className) {
                "MarketUpBangFragment" -> Quotes_HKStockConnect_RisingListShenShare
                "MarketMoneyFlowFragment" -> when (checkDate) {
                    1 -> Quotes_HKStockConnect_FundFlowList_HKShen1DayShare
                    5 -> Quotes_HKStockConnect_FundFlowList_HKShen5DayShare
                    20 -> Quotes_HKStockConnect_FundFlowList_HKShen20DayShare
                    else -> Defualt
                }
                "MarketChangeFragment" -> when (checkDate) {
                    1 -> Quotes_HKStockConnect_Change_HKTShen1DayShare
                    5 -> Quotes_HKStockConnect_Change_HKTShen5DayShare
                    20 -> Quotes_HKStockConnect_Change_HKTShen20DayShare
                    else -> Defualt
                }
                "MarketTenDealsFragment" -> Quotes_HKStockConnect_TenTransactions_ShareShen
                "MarketHoldFragment" -> Quotes_HKStockConnect_PositionHKT_ShareShen
                else -> Defualt
            }
        }
        // The hgt and sgt branches give CNStockConnect places, with the Hu and Shen variants
        // respectively.
        toStr(R.string.marketlist_tittle_hgt) -> {
            when (className) {
                "MarketUpBangFragment" -> Quotes_CNStockConnect_IncreaseList_ShareHu
                "MarketMoneyFlowFragment" -> when (checkDate) {
                    1 -> Quotes_CNStockConnect_FundFlow_Hu1DayShare

                    5 -> Quotes_CNStockConnect_FundFlow_Hu5DayShare
                    20 -> Quotes_CNStockConnect_FundFlow_Hu20DayShare

                    else -> Defualt
                }
                "MarketChangeFragment" -> when (checkDate) {
                    1 -> Quotes_CNStockConnect_Change_Hu1DayShare

                    5 -> Quotes_CNStockConnect_Change_Hu5DayShare
                    20 -> Quotes_CNStockConnect_Change_Hu20DayShare

                    else -> Defualt
                }
                "MarketTenDealsFragment" -> Quotes_CNStockConnect_TenTransactions_HuShare
                "MarketHoldFragment" -> Quotes_CNStockConnect_Position_HuShare

                else -> Defualt
            }
        }
        toStr(R.string.marketlist_tittle_sgt) -> {
            when (className) {
                "MarketUpBangFragment" -> Quotes_CNStockConnect_IncreaseList_ShareShen
                "MarketMoneyFlowFragment" -> when (checkDate) {
                    1 -> Quotes_CNStockConnect_FundFlow_Shen1DayShare
                    5 -> Quotes_CNStockConnect_FundFlow_Shen5DayShare
                    20 -> Quotes_CNStockConnect_FundFlow_Shen20DayShare
                    else -> Defualt
                }
                "MarketChangeFragment" -> when (checkDate) {
                    1 -> Quotes_CNStockConnect_Change_Shen1DayShare
                    5 -> Quotes_CNStockConnect_Change_Shen5DayShare
                    20 -> Quotes_CNStockConnect_Change_Shen20DayShare
                    else -> Defualt
                }
                "MarketTenDealsFragment" -> Quotes_CNStockConnect_TenTransactions_ShenShare
                "MarketHoldFragment" -> Quotes_CNStockConnect_Position_ShenShare
                else -> Defualt
            }
        }
        else -> Defualt
    }.let{buildBuryingPoint3(it)}

}


/**
 * northSouthType 1 to 3 selects HKStockConnect places and 4 to 6 CNStockConnect ones; any other
 * type, or a class name not listed for that type, gives Defualt. Unlike the share helper, a
 * checkDate outside the three spans falls back to the span-less place rather than Defualt, e.g.
 * (1, "MarketMoneyFlowFragment", 10) gives Quotes_HKStockConnect_FundFlowListHK.
 */
fun    buildBuryingPointForQuotesTitle( className: String, northSouthType: Int,
    checkDate: Int) {
    when(northSouthType){
        1->when (className) {
            "MarketMoneyFlowFragment"->if (checkDate==SPAN_1DAY)Quotes_HKStockConnect_FundFlowList_1Day
                else if (checkDate==SPAN_5DAY)Quotes_HKStockConnect_FundFlowList_5Day
                else if (checkDate==SPAN_20DAY)Quotes_HKStockConnect_FundFlowList_20Day
                else Quotes_HKStockConnect_FundFlowListHK
              "MarketChangeFragment"  ->if (checkDate==SPAN_1DAY)Quotes_HKStockConnect_Change_HKT1Day
            else if (checkDate==SPAN_5DAY)Quotes_HKStockConnect_Change_HKT5Day
            else if (checkDate==SPAN_20DAY)Quotes_HKStockConnect_Change_HKT20Day
            else Quotes_HKStockConnect_Change_HKT
            "MarketHoldFragment" ->Quotes_HKStockConnect_Position_HKT

            else -> Defualt
        }
        // Types 2 and 3 add MarketUpBangFragment and MarketTenDealsFragment entries that type 1
        // lacks.
        2->when (className) {
            "MarketUpBangFragment"->Quotes_HKStockConnect_RisingListHu
            "MarketMoneyFlowFragment"->if (checkDate==SPAN_1DAY)Quotes_HKStockConnect_FundFlowList_HKHu1Day
                else if (checkDate==SPAN_5DAY)Quotes_HKStockConnect_FundFlowList_HKHu5Day
                else if (checkDate==SPAN_20DAY)Quotes_HKStockConnect_FundFlowList_HKHu20Day
                else Quotes_HKStockConnect_FundFlowListHKHu
           "MarketChangeFragment" ->if (checkDate==SPAN_1DAY)Quotes_HKStockConnect_Change_HKTHu1Day
            else if (checkDate==SPAN_5DAY)Quotes_HKStockConnect_Change_HKTHu5Day
            else if (checkDate==SPAN_20DAY)Quotes_HKStockConnect_Change_HKTHu20Day
            else Quotes_HKStockConnect_ChangeHu
           "MarketTenDealsFragment"->Quotes_HKStockConnect_TenTransactions_Hu
            "MarketHoldFragment"->Quotes_HKStockConnect_PositionHKT_Hu
            else -> Defualt
        }
        3->when (className) {
            "MarketUpBangFragment"->Quotes_HKStockConnect_RisingListShen
            "MarketMoneyFlowFragment"->if (checkDate==SPAN_1DAY)Quotes_HKStockConnect_FundFlowList_HKShen1Day
            else if (checkDate==SPAN_5DAY)Quotes_HKStockConnect_FundFlowList_HKShen5Day
            else if (checkDate==SPAN_20DAY)Quotes_HKStockConnect_FundFlowList_HKShen20Day
            else Quotes_HKStockConnect_FundFlowListHKShen
          "MarketChangeFragment"->  if (checkDate==SPAN_1DAY)Quotes_HKStockConnect_Change_HKTShen1Day
            else if (checkDate==SPAN_5DAY)Quotes_HKStockConnect_Change_HKTShen5Day
            else if (checkDate==SPAN_20DAY)Quotes_HKStockConnect_Change_HKTShen20Day
            else Quotes_HKStockConnect_ChangeShen
           "MarketTenDealsFragment"-> Quotes_HKStockConnect_TenTransactions_Shen
           "MarketHoldFragment"-> Quotes_HKStockConnect_PositionHKT_Shen
            else -> Defualt
        }
        // Type 4 has no MarketUpBangFragment or MarketTenDealsFragment entry, so those names give
        // Defualt.
        4->when (className) {
           "MarketHoldFragment"-> Quotes_CNStockConnect_Position_CN
           "MarketChangeFragment"->  if (checkDate==SPAN_1DAY)Quotes_CNStockConnect_Change_CN1Day
            else if (checkDate==SPAN_5DAY)Quotes_CNStockConnect_Change_CN5Day
            else if (checkDate==SPAN_20DAY)Quotes_CNStockConnect_Change_CN20Day
            else Quotes_CNStockConnect_Change_CN
           "MarketMoneyFlowFragment"->  if (checkDate==SPAN_1DAY)Quotes_CNStockConnect_FundFlow_CNT1Day
            else if (checkDate==SPAN_5DAY)Quotes_CNStockConnect_FundFlow_CNT5Day
            else if (checkDate==SPAN_20DAY)Quotes_CNStockConnect_FundFlow_CNT20Day
            else Quotes_CNStockConnect_FundFlow_CNT
            else -> Defualt
        }
        5->when (className) {
            "MarketUpBangFragment"-> Quotes_CNStockConnect_IncreaseList_Hu
           "MarketMoneyFlowFragment"->  if (checkDate==SPAN_1DAY)Quotes_CNStockConnect_FundFlow_Hu1Day
            else if (checkDate==SPAN_5DAY)Quotes_CNStockConnect_FundFlow_Hu5Day
            else if (checkDate==SPAN_20DAY)Quotes_CNStockConnect_FundFlow_Hu20Day
            else Quotes_CNStockConnect_FundFlow_Hu
           "MarketChangeFragment"->  if (checkDate==SPAN_1DAY)Quotes_CNStockConnect_Change_Hu1Day
            else if (checkDate==SPAN_5DAY)Quotes_CNStockConnect_Change_Hu5Day
            else if (checkDate==SPAN_20DAY)Quotes_CNStockConnect_Change_Hu20Day
            else Quotes_CNStockConnect_Change_Hu

           "MarketTenDealsFragment"-> Quotes_CNStockConnect_TenTransactions_Hu
            "MarketHoldFragment"->Quotes_CNStockConnect_Position_Hu
            else -> Defualt
        }
        6->when (className) {
            "MarketUpBangFragment"->Quotes_CNStockConnect_IncreaseList_Shen
            "MarketMoneyFlowFragment"->if (checkDate==SPAN_1DAY)Quotes_CNStockConnect_FundFlow_Shen1Day
                else if (checkDate==SPAN_5DAY)Quotes_CNStockConnect_FundFlow_Shen5Day
                else if (checkDate==SPAN_20DAY)Quotes_CNStockConnect_FundFlow_Shen20Day
                else Quotes_CNStockConnect_FundFlow_Shen
           "MarketChangeFragment"-> if (checkDate==SPAN_1DAY)Quotes_CNStockConnect_Change_Shen1Day
            else if (checkDate==SPAN_5DAY)Quotes_CNStockConnect_Change_Shen5Day
            else if (checkDate==SPAN_20DAY)Quotes_CNStockConnect_Change_Shen20Day
            else Quotes_CNStockConnect_Change_Shen
            "MarketTenDealsFragment" ->Quotes_CNStockConnect_TenTransactions_Shen

            "MarketHoldFragment" ->Quotes_CNStockConnect_Position_Shen
            else -> Defualt
        }
        else -> Defualt
    }.let { buildBuryingPoint3(it) }
}
/**
 * Day spans compared with checkDate in buildBuryingPointForQuotesTitle; the share helper uses the
 * same numbers as literals.
 */
private val SPAN_1DAY = 1
private val SPAN_5DAY = 5
private val SPAN_20DAY = 20


/**
 * Flattens every place's pairs into one list and then into a single JSON object. buildMap keeps
 * the last value put for a key, so with several places only the last place's eventType, paramValue
 * and orgCode remain. The uid, versions, createTime and source put afterwards replace any value
 * the places supplied.
 */
private fun buildRequestParam(buildParam: BuildParam): RequestBody {
    val map = arrayListOf<Pair<String, Any>>()
    buildParam.params.forEach {
       map.addAll( getRequestParam(it))
    }

    return JSONObject(buildMap {
        putAll(map)
        // uid is read from the JYB_User store at send time, not taken from the places.
        put("uid", JYB_User.getInstance(BaseApplication.baseContext).getString("uid", ""))
        put(
            "versions",
            AppHelper.getAppVersionName(BaseApplication.baseContext)
        )
        put("createTime", JDate.getCurrentDate1())
        put("source", 1)
    })
        .toString().toRequestBody(MediaConst.JSON)
}
/**
 * Every place contributes eventType, paramValue and orgCode; some subtypes then add one more pair.
 * For OrgCode, the second orgCode pair comes later and so wins in buildRequestParam's map.
 */
private fun getRequestParam(it: BuryingPointParam.BuryingPointPlace): ArrayList<Pair<String, Any>> {
    return    ArrayList<Pair<String, Any>>().apply {
        add(Pair("eventType",it.actionId))
        add(Pair("paramValue",it.paramValue))
        add(Pair("orgCode",it.orgCode))
        // remark goes through mapOf(pair) into a one-entry map and is sent as a nested JSON
        // string, not as an object.
        it.remark?.let {
            add(Pair("remark",JSONObject(mapOf(it)).toString()))
        }
        // Subtypes not listed here add nothing beyond the common pairs.
        when (it) {
            is BuryingPointParam.BuryingPointPlace.Uid ->{
                add(Pair("uid",it.uid))
            }
            is BuryingPointParam.BuryingPointPlace.OrgCode ->{
                add(Pair("orgCode",it.mOrgCode))
            }
            is BuryingPointParam.BuryingPointPlace.ParamType ->{
                add(Pair("param",it.type))
            }
            is BuryingPointParam.BuryingPointPlace.Versions ->{
                try {
                    Pair("versions", AppHelper.getAppVersionName(BaseApplication.baseContext))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is BuryingPointParam.BuryingPointPlace.CreateTime ->{
                add(Pair("createTime",JDate.getCurrentDate1()))
            }
            is BuryingPointParam.BuryingPointPlace.Source ->{
                add(Pair("source",it.mSource))
            }
            else -> {}
        }

    }
}

/**
 * The server base is stored under the ServerManager key "statistics". If the stored value is
 * empty, the default buried-point server is used, and the fixed record path is appended in either
 * case.
 */
private fun sendRequest(requestBody: RequestBody) {
    val server =
        ServerManager.getInstance(BaseApplication.baseContext)
            .getString(
                "statistics",
                ServerManager.default_buriedPoint_server
            )
    OkGo.post<Any>(((if (TextUtils.isEmpty(server)) ServerManager.default_buriedPoint_server else server) + "/statistics/buriedPointRecord/buriedPointRecord"))
        .requestBody(requestBody)
        .execute(object : BaseCacheCallBack<Any>() {
            // Both callbacks are empty, so a failed post is neither retried nor logged and the
            // event is dropped.
            override fun onFinish(response: Any, isFromCache: Boolean) {
            }

            override fun onFailure(baseEntity: String) {
            }
        })
}

/**
 * Resolves strings through BaseApplication.context_language rather than the caller's context, so
 * every title comparison in this file uses that context's language.
 */
private fun toStr(int: Int) = BaseApplication.context_language.getString(int)
