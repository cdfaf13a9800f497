/*
 * Helpers for the search screens that keep stock and news search histories in a disk cache, route
 * taps on results or hot-search ranks, and map market types to tab positions. In handleItemClick
 * and handleRankItemClick, fromType values 1 and 5 return the chosen stock to the caller and
 * finish the activity, and other values open another screen. Each history saver reads the whole
 * stored list, drops duplicates, caps the size, puts the new entry first and writes the list back.
 */
package com.ixnelia.search.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.evdevan.comm.event.SearchStockResultEvent
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.ChannelInList
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ACache
import com.velverio.market.module.base.MarketActivityStartUtils
import com.ixnelia.search.mvvm.SarchHistoryBean

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

const val HotSearchSortType_ReduZhi = 1
const val HotSearchSortType_LastChange = 2
const val HotSearchSortType_Price = 3
const val HotSearchSortType_Chg = 4

//热门搜索 港股、A股、美股 类型   只有搜索股票时才会用到这个值
const val HotSearchType_Hk = 1
const val HotSearchType_A = 2
const val HotSearchType_US = 3

//保存搜索历史
fun saveHistory(context: Context, sarchHistoryBean: SarchHistoryBean) {
    // Stock history is deduplicated by code and kept newest first. Entries flagged isTempCode are
    // never stored.
    if (sarchHistoryBean.isTempCode)
        return
    //获取原有的历史
    var arrayList: ArrayList<SarchHistoryBean> = arrayListOf()
    val searchStockHistoryArrayList =
        ACache.get(context, "searchStockHistory")
            .getAsObject("searchStockHistoryArrayList")
    // When nothing is cached the list stays empty, so the first save writes a single entry.
    if (searchStockHistoryArrayList != null) {
        arrayList = searchStockHistoryArrayList as ArrayList<SarchHistoryBean>
    }
    //检查已经存的里面是否有重复的 如果有 去除
    val removeInfo = ArrayList<SarchHistoryBean>()
    for (i in arrayList.indices) {
        if (arrayList[i].code == sarchHistoryBean.code)
            removeInfo.add(arrayList[i])
    }
    arrayList.removeAll(removeInfo)
    try {
        // This keeps at most 30 entries: with 30 stored, index 29 (the oldest) is dropped, leaving
        // 29, and adding the new entry at the front brings it back to 30.
        if (arrayList.size >= 30) {
            arrayList.removeAt(29)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    arrayList.add(0, sarchHistoryBean)
    // The third argument, 30000 * 1000 = 30,000,000, is passed to the cache as the save time.
    ACache.get(context, "searchStockHistory")
        .put("searchStockHistoryArrayList", arrayList, 30000 * 1000)
}

//保存搜索历史
fun saveNewsSearchHistory(context: Context, sarchHistoryBean: SarchHistoryBean) {
    //获取原有的历史
    var arrayList: ArrayList<SarchHistoryBean> = arrayListOf()

    // News history uses the same cache name as stock history but its own key. It deduplicates by
    // name and has no temp-code check.
    val searchStockHistoryArrayList =
        ACache.get(context, "searchStockHistory").getAsObject("SearchNewsHistoryArray")
    if (searchStockHistoryArrayList != null) {
        arrayList = searchStockHistoryArrayList as ArrayList<SarchHistoryBean>
    }
    val removeInfo = ArrayList<SarchHistoryBean>()
    for (i in arrayList.indices) {
        if (arrayList[i].name.equals(sarchHistoryBean.name))
            removeInfo.add(arrayList[i])
    }
    arrayList.removeAll(removeInfo)
    try {
        if (arrayList.size >= 30) {
            arrayList.removeAt(29)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

    arrayList.add(0, sarchHistoryBean)

    ACache.get(context, "searchStockHistory")
        .put("SearchNewsHistoryArray", arrayList, 30000 * 1000)
}
//设置回调并关闭界面，同时发送粘性事件
fun handleStockItemClickFromTrade(mActivity: Activity, info: SarchHistoryBean) {
    // The result is set and the activity finished before the sticky post. Because the event is
    // sticky, subscribers that register later still receive it.
    setStockInfoResultAndFinish(mActivity, info.code, info.name)
    EventBus.getDefault().postSticky(SearchStockResultEvent(info.name, info.code))
}

private fun setStockInfoResultAndFinish(mActivity: Activity, stockCode: String, stockName: String) {
    // The activity's own launch intent is reused as the result data, with stockCode and stockName
    // extras added.
    val intent = mActivity.intent
    intent.putExtra("stockCode", stockCode)
    intent.putExtra("stockName", stockName)
    mActivity.setResult(Activity.RESULT_OK, intent)
    mActivity.finish()
}

//保存历史，设置回调，并关闭
private fun saveHistoryAndSetResult(mActivity: Activity, sarchHistoryBean: SarchHistoryBean) {
    saveHistory(mActivity, sarchHistoryBean)
    handleStockItemClickFromTrade(mActivity, sarchHistoryBean)
}

//处理item条点击，1、5 回传选中的股票并关闭页面
fun handleItemClick(
    mActivity: Activity,
    fromType: Int,
    info: SarchHistoryBean
) {
    // 1 and 5 save history, return the stock and finish. 4 saves and opens the warrant screen with
    // the code. 3 and any other value save and open stock detail.
    when (fromType) {
        1 -> saveHistoryAndSetResult(
            mActivity,
            info
        )
        3 -> {
            saveHistory(mActivity, info)
            handleItemStockFromOther(mActivity, info)
        }
        4 -> {
            saveHistory(mActivity, info)
            BaseRouteService.WarrantCBBCActivityIntentMe(mActivity, info.code)
        }
        5 ->
            saveHistoryAndSetResult(mActivity, info)
        else -> {
            saveHistory(mActivity, info)
            handleItemStockFromOther(mActivity, info)
        }
    }
}


fun handleItemStockFromOther(
    mActivity: Activity,
    info: SarchHistoryBean?
) {
    // A null item does nothing. Otherwise, a one-item list opens stock detail at index 0 with
    // FLAG_ACTIVITY_CLEAR_TOP.
    if (null != info) {
        val itemlist = java.util.Vector<ItemBaseInfo>()
        itemlist.add(ItemBaseInfo().apply {
            m_itemcode = info.code
            m_name = info.name
            m_type = info.type
        })
        MarketActivityStartUtils.startStockDetailActivity(
            mActivity,
            0,
            itemlist,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }
}


//话题 map 转为列表
fun toArrayList(datas: java.util.LinkedHashMap<String, ChannelInList>): java.util.ArrayList<ChannelInList> {
    val entrys =
        java.util.ArrayList<ChannelInList>()
    try {
        // Values keep the map's insertion order, and the keys are dropped.
        for (entry in datas.entries) {
            val channelInList = entry.value
            entrys.add(channelInList)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return entrys
}

//处理热门搜索点击，1、5 回传选中的股票并关闭页面
fun handleRankItemClick(
    mActivity: Activity,
    fromType: Int,
    itemBaseInfo: ItemBaseInfo
) {
    when(fromType){
        // Unlike handleItemClick, this path saves no history and posts no event.
        1, 5 -> {
            setStockInfoResultAndFinish(mActivity,itemBaseInfo.m_itemcode,itemBaseInfo.m_name)
        }
        else -> {
            MarketActivityStartUtils.startStockDetailActivity(mActivity, itemBaseInfo)
        }
    }
}

fun isOpenVoiceAuthority(activity: Activity) {
    val perm = Manifest.permission.RECORD_AUDIO
    // RECORD_AUDIO is requested only when it is not yet granted, using request code 112. The
    // answer arrives in the activity's permission callback, and nothing is returned here.
    if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, perm)) {
        ActivityCompat.requestPermissions(activity, arrayOf(perm), 112)
    }
}

fun getHotSearchPosition( searchType:Int):Int{
    // Maps the market type to a tab index: HK gives 0, US gives 1 and A gives 2. Any other value,
    // such as 7, falls back to 0.
    return when (searchType) {
        HotSearchType_Hk -> {
            0
        }
        HotSearchType_US -> {
            1
        }
        HotSearchType_A -> {
            2
        }
        else -> 0
    }
}
