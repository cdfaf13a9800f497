/*
 * Holds one home feed item as parsed by Gson, plus a companion that sorts the numeric infoType
 * into news, broker and live groups and maps it to an adapter view type. Every field has a
 * default, so missing JSON keys leave blanks, zeros or empty lists. The summary field also accepts
 * the JSON key "abstracts".
 */
package com.ixnelia.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, which Gson
 * uses before filling in the keys present in the JSON.
 */
data class HomeInfoFlowBean(
    var infoType: Int = 0,
    val likeNum: Int = 0,
    var isLike:Boolean = false,
    var atta: String = "",
    var atta_url: String = "",
    var img: String = "",
    var isFollow:Int = 0,
    var isShowFollowState:Boolean = true,
    var whetherToLike: Int = 0,
    var shareTimes:String = "",
    var likeTotal:Int = 0,
    var enterpriseCode: String = "",
    var brokerId: String = "",
    var code: String = "",
    var isTop:Int = 0,
    var logo: String = "",
    var name: String = "",
    var nid: String = "",
    var newsId: String = "",
    var reviews:Int = 0,
    var source: String = "",
    var stockRs_url: String = "",
    @SerializedName(value = "summary", alternate = ["abstracts"])
    var summary: String = "",
    var time: String = "",
    var title: String = "",
    var content: String = "",
    var views: String = "",
    var liveUrl: String = "",
    var imgList: ArrayList<String> = arrayListOf(),
    var isRead: Boolean = false,
    var  liveType:Int = 0,
    var  stockCode: String = "",
    var  stockType: String = "",
    var  stockName: String = "",
    var  zdf: String = "",
    var liveStreamingStart:String = "",
    var liveStreamingEnd:String = "",
    var commentList:ArrayList<CommentListData> = arrayListOf(),
    var viewParams:ViewParams? = null
){
    /**
     * Four margins sent with the item; viewParams stays null when the JSON has no such object.
     */
    data class ViewParams(
        val margin_left:Int,
        val margin_top:Int,
        val margin_right:Int,
        val margin_bottom:Int
    )

    data class CommentListData(
        val uidName:String,
        val content:String
    )

    companion object {
        fun isNews(infoType:Int):Boolean{
            return infoType == INFO_TYPE_NEWS_MyStock || infoType == INFO_TYPE_NEWS_Suggest
        }

        fun isBroker(infoType:Int):Boolean{
            // Matches info types 3, 4, 7 and 8, so broker live (7) counts as both broker and live.
            return infoType == INFO_TYPE_BROKER_Report || infoType == INFO_TYPE_BROKER_Activity || infoType == INFO_TYPE_BROKER_Live || infoType == INFO_TYPE_BROKER_DYNAMIC
        }

        fun isLive(infoType:Int):Boolean{
            return infoType == INFO_TYPE_ENTERPRISE_Live || infoType == INFO_TYPE_BROKER_Live
        }

        /**
         * Returns true for every infoType.
         */
        fun isNeedEnterOrgParam(infoType:Int) = true

        /**
         * For example, infoType 7 gives the live adapter (3), 100 passes through unchanged, and an
         * unknown 42 gives 2 when defaultType is 2 but the news adapter (1) when defaultType is 0.
         */
        fun getAdapterType(infoType: Int,defaultType:Int = 0):Int{
            return when(infoType) {
                INFO_TYPE_Adapter_Custom_broker_Trade_List -> INFO_TYPE_Adapter_Custom_broker_Trade_List
                INFO_TYPE_ENTERPRISE_Live,INFO_TYPE_BROKER_Live -> INFO_TYPE_Adapter_Live
                INFO_TYPE_ENTERPRISE_Dynamic,
                INFO_TYPE_ENTERPRISE_Article,
                INFO_TYPE_BROKER_DYNAMIC,
                INFO_TYPE_BROKER_Report, INFO_TYPE_BROKER_Activity -> INFO_TYPE_Adapter_Dynamic
                INFO_TYPE_NEWS_MyStock,INFO_TYPE_NEWS_Suggest -> INFO_TYPE_Adapter_News
                else -> {
                    // A defaultType of zero or below is ignored in favour of the news adapter.
                    if(defaultType > 0) defaultType else INFO_TYPE_Adapter_News
                }
            }
        }

        /**
         * Info types (0 to 8, plus 100) are a separate number space from the adapter types below.
         * Equal values mean different things: 2 is enterprise live here but the dynamic adapter
         * there.
         */
        const val INFO_TYPE_NEWS_MyStock = 5
        const val INFO_TYPE_NEWS_Suggest = 6

        const val INFO_TYPE_ENTERPRISE_Live = 2

        const val INFO_TYPE_BROKER_Report = 4
        const val INFO_TYPE_BROKER_Activity = 3
        const val INFO_TYPE_BROKER_Live = 7
        const val INFO_TYPE_BROKER_DYNAMIC = 8

        const val INFO_TYPE_ENTERPRISE_Dynamic = 0
        const val INFO_TYPE_ENTERPRISE_Article = 1

        const val INFO_TYPE_Adapter_Dynamic = 2
        const val INFO_TYPE_Adapter_Live = 3
        const val INFO_TYPE_Adapter_News = 1

        const val INFO_TYPE_Adapter_Custom_broker_Trade_List = 100
    }
}
