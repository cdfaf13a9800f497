/*
 * Loads a user's institution subscriptions, subscribes to or unsubscribes from an institution, and
 * builds the header columns for the subscription table. Each request runs in a lifecycle-bound
 * network scope and publishes its outcome into a private MutableLiveData. Views observe that
 * LiveData through the read-only properties or the matching getter methods. getMySubscription2 and
 * changeSubscribe pick the Hong Kong or US endpoint from isHK. addContext must be called before
 * getMySubscription2 returns a non-empty list, because the color step reads the context.
 */
package com.ixnelia.quotes.institution.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.entity.InstitutionMySubscriptionsResponse
import com.ixnelia.quotes.institution.entity.InstitutionMySubscriptionsResponse2
import com.ixnelia.quotes.institution.entity.SubscriptionsResult
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity

/**
 * 机构 mvvm jetpack 业务处理
 */


class InstitutionMySubscriptionsModel : BaseViewModel() {

    /**
     * 我的订阅
     */
    private val mySubscriptionsList: MutableLiveData<InstitutionMySubscriptionsResponse.DataX> by lazy {
        // Holds the paged response from the first US endpoint. On failure it receives an empty
        // DataX instead of null.
        MutableLiveData<InstitutionMySubscriptionsResponse.DataX>()
    }

    /**
     * 我的订阅
     */
    private val mySubscriptionsList2: MutableLiveData<ArrayList<InstitutionMySubscriptionsResponse2.OutVo>> by lazy {
        // After getMySubscription2 it holds null if the request failed, an empty list if the
        // server returned no rows, and otherwise the rows with their color and market fields
        // filled in.
        MutableLiveData<ArrayList<InstitutionMySubscriptionsResponse2.OutVo>>()
    }

    /**
     * Each value carries the list position it was requested for, so an observer can update that
     * row.
     */
    private val subscriptionsResult: MutableLiveData<SubscriptionsResult> by lazy {
        MutableLiveData<SubscriptionsResult>()
    }
    /**
     * These three properties and the getter methods at the end of the class return the same
     * underlying objects, so observing either form gives the same updates.
     */
    val mySubscriptionsList_2: LiveData<InstitutionMySubscriptionsResponse.DataX> get() = mySubscriptionsList
    val mySubscriptionsList2_2: LiveData<ArrayList<InstitutionMySubscriptionsResponse2.OutVo>> get() = mySubscriptionsList2
    val subscriptionsResult_2: LiveData<SubscriptionsResult> get() = subscriptionsResult

    //上下文
    private lateinit var context: Context

    //排序规则
    val HK_SORT_TYPE_VALUETOTAL = 1 //持仓市值
    val HK_SORT_TYPE_STOCKTOTAL = 2 //持仓数
    val HK_SORT_TYPE_VALUECHANGE = 3 //市值变动
    val HK_SORT_TYPE_VALUECHANGEPERCENT = 4 //市值百分比



    /**
     * Ascending is 1 and descending is 0.
     */
    val HK_SORT_TYPE_ASC = 1
    var HK_SORT_TYPE_DESC = 0
        private set
    var HK_SORT_TYPE_DATE = 0
        private set

    //添加上下文
    fun addContext(context: Context) {
        this.context = context
    }

    /**
     * 获取我的订阅 (USA)
     */
    fun getMySubscription(uid: String, pageNo: Int, pageSize: Int) {
        val path = "/us13f/mySubscribe"
        scopeNetLife {
            try {
                // The request body is JSON with uid, pageNo and pageSize, posted to the US server
                // base URL plus the path.
                val response = Post<InstitutionMySubscriptionsResponse>(BaseService.mServerM.getCouldApiUS13FServer() + path) {
                    json("uid" to uid, "pageNo" to pageNo, "pageSize" to pageSize)
                }.await()
                //成功
                mySubscriptionsList.value = response.data
            } catch (e: Exception) {
                e.message
                // A failure yields an empty DataX, so an observer never receives null from this
                // request.
                mySubscriptionsList.postValue(InstitutionMySubscriptionsResponse.DataX())
            }
        }
    }

    /**
     * 获取我的订阅
     */
    fun getMySubscription2(
        uid: String,
        sort: Int,
        sortField: Int,
        pageNo: Int,
        pageSize: Int,
        isHK:Boolean = false
    ) {
        //美股和港股走不同的接口
        val southUrl = if (isHK) {
            BaseService.mServerM.getCouldApiShareHolderServer() + "/shareholder/mySubscribe"
        } else {
            BaseService.mServerM.getCouldApiUS13FServer() + "/us13f/mySubscribe2"
        }
        scopeNetLife {
            try {
                val response = Post<InstitutionMySubscriptionsResponse2>(southUrl) {
                    // sort and sortField are sent exactly as given. The HK and US endpoints take
                    // the same body.
                    json("uid" to uid, "sort" to sort, "sortField" to sortField, "pageNo" to pageNo, "pageSize" to pageSize)
                }.await()
                //成功
                val returnList = response.data.outVoList
                // Example: a null outVoList and an empty one both post an empty ArrayList, while
                // three rows post those same three objects after being decorated.
                returnList?.let {
                    if (it.isEmpty()){
                        mySubscriptionsList2.postValue(ArrayList())
                    }else{
                        mySubscriptionsList2.postValue(setDataColorAndIsHK(it,isHK))
                    }
                } ?: mySubscriptionsList2.postValue(ArrayList())
            } catch (e: Exception) {
                e.message
                // Posting null on an exception lets observers tell a failed request apart from an
                // empty result.
                mySubscriptionsList2.postValue(null)
            }
        }
    }

    /**
     * 设置数据的是否港股/颜色信息
     */
    private fun setDataColorAndIsHK(mData: ArrayList<InstitutionMySubscriptionsResponse2.OutVo>?,isHK: Boolean): ArrayList<InstitutionMySubscriptionsResponse2.OutVo>? {

        // A null or empty input is returned unchanged, and nothing reads the context in that case.
        if (mData == null || mData.isEmpty()) {
            return mData
        }
        // Items are changed in place, so the list returned is the same instance that came from the
        // response.
        mData.forEach {


            it.isHK = isHK


            //涨跌颜色
            it.valueChangeColor = JNumber.getColorByPriceResetDefaultColor(it.valueChange, context,  R.color.jyb_base_color_D0D0D0,R.color.jyb_base_color_45484E)
            it.valueChangePercentColor = JNumber.getColorByPriceResetDefaultColor(it.valueChangePercent, context,  R.color.jyb_base_color_D0D0D0,R.color.jyb_base_color_45484E)
        }

        return mData
    }

    /**
     * 订阅机构或取消订阅
     */
    fun changeSubscribe(institutionId: String, type: Int, uid: String,itemPositon:Int,isHK:Boolean = false) {

        //美股和港股走不同的接口
        val southUrl = if (isHK) {
            BaseService.mServerM.getCouldApiShareHolderServer() + "/shareholder/subscribe"
        } else {
            BaseService.mServerM.getCouldApiUS13FServer() + "/us13f/subscribe"
        }

        scopeNetLife {
            try {
                val result = Post<SubscriptionsResult>(southUrl) {
                    json("institutionId" to institutionId, "type" to type, "uid" to uid)
                }.await()
                //成功
                result.itemPositon = itemPositon
                subscriptionsResult.value = result
            } catch (e: Exception) {
                e.message
                // On failure a default SubscriptionsResult is posted, with its itemPositon set
                // from the argument.
                val failedResult = SubscriptionsResult()
                failedResult.itemPositon = itemPositon
                subscriptionsResult.postValue(failedResult)
            }
        }
    }



    /**
     * 获取我的订阅列表 ---  头部数据
     */
    fun getmySubscriptionsListTit(isHk:Boolean = false) : ArrayList<IBaseTableViewHeaderItemEntity>{
        // Builds 6 entries when isHk is false and 7 when it is true. The extra HK column goes just
        // before the last one.
        val mData : ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf()
        // The date column passes HK_SORT_TYPE_DATE, which is 0. That is the same value the last
        // columns pass, and both of those columns have false as their second argument.
        mData.add(ShZPStockHeaderTitleEntity(
            toStr(R.string.ding_yue_date), true, true, 0, HK_SORT_TYPE_DATE, getDp(100))
        )

        mData.add(ShZPStockHeaderTitleEntity(
            toStr(R.string.chicangshizhi), true, false, 0, HK_SORT_TYPE_VALUETOTAL, getDp(85))
        )

        mData.add(ShZPStockHeaderTitleEntity(
            toStr(R.string.chi_cang_jia_shu_2), true, false, 0, HK_SORT_TYPE_STOCKTOTAL, getDp(85))
        )
        mData.add(ShZPStockHeaderTitleEntity(
            toStr(R.string.shizhibiandong), true, false, 0, HK_SORT_TYPE_VALUECHANGE, getDp(85))
        )

        mData.add(ShZPStockHeaderTitleEntity(
            toStr(R.string.shi_zhi_huan_bi_2), true, false, 0, HK_SORT_TYPE_VALUECHANGEPERCENT, getDp(85))
        )
        if(isHk){
            mData.add(ShZPStockHeaderTitleEntity(
                toStr(R.string.ji_suan_yue_fen), false, false, 0, 0, getDp(85))
            )
        }

        // The last column's label changes with isHk. It is 100 dp wide like the first column,
        // while the other columns are 85 dp.
        mData.add(ShZPStockHeaderTitleEntity(
            toStr(if (isHk)R.string.xiu_zheng_ri_qi else R.string.chi_cang_date), false, false, 0, 0, getDp(100))
        )

        return mData

    }





    /**
     * 获取我的订阅列表
     */
    fun getMySubscriptionsList(): LiveData<InstitutionMySubscriptionsResponse.DataX> {
        return mySubscriptionsList
    }

    /**
     * 获取我的订阅列表
     */
    fun getMySubscriptionsList2(): LiveData<ArrayList<InstitutionMySubscriptionsResponse2.OutVo>> {
        return mySubscriptionsList2
    }


    /**
     * 获取订阅或取消订阅的结果
     */
    fun getSubscriptionsResult(): LiveData<SubscriptionsResult> {
        return subscriptionsResult
    }
}
