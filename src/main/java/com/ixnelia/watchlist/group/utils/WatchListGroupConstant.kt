/*
 * Holds watchlist group limits and helpers that tell default groups, whose code equals a
 * MarketType code, apart from user groups. getRequestDefaultGroupCode turns a default group into
 * an empty request code and passes other codes through. isCanShowAllStockType allows the ALL and
 * Position defaults and every non-default group.
 */
package com.ixnelia.watchlist.group.utils

import android.text.TextUtils

import unnamed.MarketType

//分组名称最大长度
const val GROUP_NAME_MAX_LENGTH = 20

//分组列表页最大缓存条数
const val GROUP_VIEW_PAGE_MAX_CACHE_COUNT = 16

//存储上一个默认分组类型
var watchListOldPositionGroupType: String? = null


//默认分组处理为空，我的分组就是groupId
fun getRequestDefaultGroupCode(groupType:String?):String{

    //判断是不是默认分组,是 groupCode为""
    var groupCode = groupType
    if(isGroupCodeInDefaultGroup(groupType)){
        groupCode = ""
    }

    // A null groupType also ends up as an empty string here.
    return groupCode?:""
}

//判断该分组是否可以展示【全部】分类
fun isCanShowAllStockType(groupType:String) = (TextUtils.equals(groupType, MarketType.ALL.code) ||
                                               TextUtils.equals(groupType, MarketType.Position.code) ||
                                               isGroupCodeInDefaultGroup(groupType).not()
                                               )

//groupType/groupCode是否是默认分组
fun isGroupCodeInDefaultGroup(groupCode:String?):Boolean =  MarketType.entries.map { it.code }.contains(groupCode)
