/*
 * Every parameter has a default, so Data() and HotListData() give empty lists, an empty lastId,
 * and zero for page and total_num.
 */
package com.evdevan.comm.service.newsService

import com.evdevan.comm.http.BaseResponseBean

data class ResponseHotRecommendNews(val data : Data = Data()) : BaseResponseBean(){
    data class Data(
        val lastId : String="",
        val list : ArrayList<HotListData> = ArrayList(),
        val page : Int=0,
        val total_num : Int=0
    )

    data class HotListData(
        val bannerlist : ArrayList<NewsInList> = ArrayList(),
        val newslist : ArrayList<NewsInList> = ArrayList()
    )
}
