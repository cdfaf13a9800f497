/*
 * Loads and holds the data for an institution home section: broker transaction and holding
 * rankings, an institution dynamics feed, hot views, a marquee bar, ads, the user's focus list,
 * follow status and share content. Each request method starts a scopeNetLife block, awaits one or
 * more HomeInstitutionNumberApi calls, reshapes the result (often through
 * HomeInstitutionNumberApiUtils) and publishes it into a mutable LiveData exposed as a read-only
 * property. Feed requests go through getDynamicsListData, which picks the subscribed path or the
 * recommendation path; both can end in sendAppenOtherDataResult, which merges like/comment records
 * and follow states before publishing. Many catch blocks publish null or an empty list, so
 * observers must handle both. The current myFocusList value is shared state that
 * isFollowListChange compares against on each focus-list refresh.
 */
package com.ixnelia.home.viewmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.service.response.ResponseAdlist
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.home.response.ResponseHomeNews
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights
import com.ixnelia.home.bean.BrokerHoldRankData
import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.bean.FollowStatusData
import com.ixnelia.home.bean.HomeDynamicItemData
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.bean.ListFollowStatusData
import com.ixnelia.home.bean.OrgRecommendRespVO
import com.ixnelia.home.bean.ResponseMyFocusList
import com.ixnelia.home.response.AttentionVOS
import unnamed.HomeMarqueeBean
import unnamed.ShareContent

class HomeInstitutionNumberViewModel : BaseViewModel() {

    /**
     * Each factory returns a new MutableLiveData<T>. They are only called from the lazy
     * initialisers below, so each LiveData is created on first access of its field.
     */
    companion object {
        //分享主页
        private fun <T> crateShareWebUrlMediaLiveData() = MutableLiveData<T>()

        //今日动态-券商交易数据
        private fun <T> crateBrokerTransactionLiveData() = MutableLiveData<T>()

        //今日动态-券商持仓数据
        private fun <T> crateBrokerHoldRankLiveData() = MutableLiveData<T>()

        //我关注的
        private fun <T> crateMyFocusListLiveData() = MutableLiveData<T>()


        //今日动态-机构动态数据
        private fun <T> crateDynamicListLiveData() = MutableLiveData<T>()

        //首页交互
        private fun <T> crateDynamicBarLiveData() = MutableLiveData<T>()

        //今日动态-热门观点
        private fun <T> crateHotListLiveData() = MutableLiveData<T>()

        //今日动态-机构动态  评论区观点
        private fun <T> crateDynamicCommentLiveData() = MutableLiveData<T>()

        //关注状态Mutable
        private fun <T> crateFollowStatusLiveData() = MutableLiveData<T>()
    }

    //关注状态Mutable
    internal val _followStatus by lazy { crateFollowStatusLiveData<FollowStatusData>() }
    /**
     * Read-only view for observers; the backing field is internal, so code elsewhere in the module
     * can also set it.
     */
    val followStatus: LiveData<FollowStatusData>
        get() = _followStatus

    //分享主页
    private val _shareWebUrlMediaData by lazy { crateShareWebUrlMediaLiveData<ShareContent>() }
    val shareWebUrlMediaData: LiveData<ShareContent>
        get() = _shareWebUrlMediaData

    //今日动态-券商交易数据
    private val _institutionNumberBrokerTransactionData by lazy { crateBrokerTransactionLiveData<BrokerTransactionData.Data>() }
    val institutionNumberBrokerTransactionData: LiveData<BrokerTransactionData.Data>
        get() = _institutionNumberBrokerTransactionData

    //今日动态-券商持仓数据
    internal val _institutionNumberBrokerBrokerHoldRankData by lazy { crateBrokerHoldRankLiveData<BrokerHoldRankData.Data>() }
    val institutionNumberBrokerBrokerHoldRankData: LiveData<BrokerHoldRankData.Data>
        get() = _institutionNumberBrokerBrokerHoldRankData

    //今日动态-机构动态  机构广告响应
    private val _institutionNumberADListData = MutableLiveData<ResponseAdlist>()
    /**
     * Unlike most neighbouring fields, this LiveData is created eagerly when the ViewModel is
     * constructed.
     */
    val institutionNumberADListData: LiveData<ResponseAdlist> = _institutionNumberADListData

    //动态bar
    private val _dynamicBarListData by lazy { crateDynamicBarLiveData<ArrayList<HomeMarqueeBean>>() }
    /**
     * Exposed through a getter function rather than a property, so callers use
     * getdynamicBarListData().
     */
    fun getdynamicBarListData(): LiveData<ArrayList<HomeMarqueeBean>> = _dynamicBarListData

    //今日动态-机构动态数据
    internal val _institutionNumberDynamicListData by lazy { crateDynamicListLiveData<ArrayList<HomeInfoFlowBean>>() }
    val institutionNumberDynamicListData: LiveData<ArrayList<HomeInfoFlowBean>>
        get() = _institutionNumberDynamicListData

    //今日动态-热门观点
    internal val _institutionNumberHotListData by lazy { crateHotListLiveData<ArrayList<ResponseHomeNews.DataBean.NewsBean>>() }
    val institutionNumberHotListData: LiveData<ArrayList<ResponseHomeNews.DataBean.NewsBean>>
        get() = _institutionNumberHotListData

    //今日动态   评论观点Mutable
    private val _institutionNumberDynamicCommentData by lazy { crateDynamicCommentLiveData<HomeDynamicItemData.Data>() }
    val institutionNumberDynamicCommentData: LiveData<HomeDynamicItemData.Data>
        get() = _institutionNumberDynamicCommentData

    //我关注的Mutable
    val myFocusList by lazy { crateMyFocusListLiveData<ResponseMyFocusList.Data>() }
    /**
     * myFocusList is public and mutable, so observers of this view receive whatever any caller
     * assigns. isFollowListChange also reads its current value as the baseline.
     */
    val myFocusListLiveData: LiveData<ResponseMyFocusList.Data>
        get() = myFocusList

    //没有关注的机构数据Mutable
    var unsubscribedDataListMutable: MutableLiveData<List<AttentionVOS>>? = null
    val unsubscribedDataList: LiveData<List<AttentionVOS>>
        get() {
            if (unsubscribedDataListMutable == null) {
                unsubscribedDataListMutable = MutableLiveData<List<AttentionVOS>>()
            }
            return unsubscribedDataListMutable!!
        }

    /**
     * Returns false only when the held focus list has a non-empty broker list of the same size
     * whose set equals the new list's set. Example: held [A,B] and new [B,A] gives false; new
     * [A,C] gives true; a null or empty held list gives true. Because sets are compared under
     * Broker equality, order and repeats are ignored: [A,A,B] versus [A,B,B] gives false.
     */
    internal fun isFollowListChange(list: ArrayList<ResponseMyFocusList.Broker>): Boolean {
        if (myFocusList.value != null && !myFocusList.value?.broker.isNullOrEmpty() && myFocusList.value?.broker?.size == list.size) {
            myFocusList.value?.broker?.let { tmp ->
                return tmp.toSet() != list.toSet()
            }
        }
        return true
    }

    /**
     * 获取点赞评论数据，用于刷新页面数据
     */
    private suspend fun requestListLikeStateAndCommentList(uid: String, dataList: ArrayList<HomeInfoFlowBean>, changeCallBack: () -> Unit) {
        // Two sequential lookups: like/comment records keyed by nid, then follow states requested
        // in dataList order. Items are matched to follow states by index, so this relies on the
        // response order matching the request order.
        val tmpList = dataList.map { it.nid }
        val data1 = HomeInstitutionNumberApi.getDynamicOperation(tmpList, uid).await()
        val requestFollowList = dataList.map { ListFollowStatusData.Data(it.brokerId, 2, uid) }
        val informationStreamAttentionState = HomeInstitutionNumberApi.getInformationStreamAttentionState(requestFollowList).await()
        // Items are updated in place and no LiveData is published; the caller refreshes its view
        // from the same list when changeCallBack runs.
        dataList.forEachIndexed { index, it ->
            if (informationStreamAttentionState.data.size > index) {
                val data = informationStreamAttentionState.data[index]
                if (data.focus > 0) {
                    it.isFollow = 1
                }else{
                    it.isFollow = 0
                }
            }
            // Every record is scanned for each item, so the cost is items × records. If several
            // records share a newId, the last match overwrites the earlier ones.
            for (recordVOS in data1.data.recordVOS) {
                if (it.nid == recordVOS.newId) {
                    it.reviews = recordVOS.commentTotal
                    // Only the string "0" means not liked; for example "1" yields true.
                    it.isLike = recordVOS.whetherToLike != "0"
                    it.likeTotal = recordVOS.likeTotal
                    // The comment list is rebuilt and replaces the old one, keeping only uidName
                    // and content for each review.
                    val commentList = arrayListOf<HomeInfoFlowBean.CommentListData>()
                    recordVOS.reviewRecordVOS.forEach {
                        commentList.add(HomeInfoFlowBean.CommentListData(it.uidName, it.content))
                    }
                    it.commentList = commentList
                }
            }
        }
        changeCallBack()
    }


    /**
     * 未关注时的请求
     */
    internal fun requestMySubscribedList(uid: String, pageNum: Int, pageSize: Int = 5) {
        // Runs the request in its own scopeNetLife block and returns at once; results arrive
        // through LiveData.
        scopeNetLife {
            try {
                val requestMySubscribeData = HomeInstitutionNumberApi.requestMySubscribedListData(uid, pageNum, pageSize).await()
                // A null response or null data ends the block without publishing anything.
                if (requestMySubscribeData == null || requestMySubscribeData.data == null) return@scopeNetLife
                //如果有搜索添加数据的时候
                if (requestMySubscribeData.data.attentionVOS.isNullOrEmpty().not()) {
                    unsubscribedDataListMutable?.postValue(requestMySubscribeData.data.attentionVOS)
                } else {
                    //有推荐机构数据
                    if (requestMySubscribeData.data.orgRecommendRespVO.isNullOrEmpty().not()
                    ) {
                        // Recommended orgs are merged with follow state hidden. A null or empty
                        // list makes sendAppenOtherDataResult publish an empty feed.
                        sendAppenOtherDataResult(uid, requestMySubscribeData.data.orgRecommendRespVO, false)
                    } else {
                        sendAppenOtherDataResult(uid, requestMySubscribeData.data.orgRecommendRespVO, false)
                    }
                }
            } catch (e: Exception) {
                e.message
                // Any failure on this path sets the feed to an empty list.
                _institutionNumberDynamicListData.value = arrayListOf()
            }
        }
    }

    /**
     * 机构动态数据整合并通知
     */
    internal suspend fun sendAppenOtherDataResult(uid: String, dataList: List<OrgRecommendRespVO>?, isShowFollowState: Boolean = true) {
        // Null or empty input publishes an empty feed and makes no network calls.
        if (dataList.isNullOrEmpty()) {
            _institutionNumberDynamicListData.value = arrayListOf()
            return
        }
        // Runs the same two lookups as requestListLikeStateAndCommentList, but keyed by newId,
        // with follow states matched by index.
        val tmpList = dataList.map { it.newId }
        val data1 = HomeInstitutionNumberApi.getDynamicOperation(tmpList, uid).await()
        val requestFollowList = dataList.map { ListFollowStatusData.Data(it.brokerId, 2, uid) }
        val informationStreamAttentionState = HomeInstitutionNumberApi.getInformationStreamAttentionState(requestFollowList).await()
        val list1 = arrayListOf<HomeInfoFlowBean>()
        // Sets isFollow on the incoming OrgRecommendRespVO before conversion, so the caller's
        // objects are changed too.
        dataList.forEachIndexed { index, it ->
            if (informationStreamAttentionState.data.size > index) {
                val followData = informationStreamAttentionState.data[index]
                if (followData.focus > 0) {
                    it.isFollow = 1
                }else{
                    it.isFollow = 0
                }
            }
            // Ends as the last record with a matching newId, or null when none matches. Either
            // result is passed to listAppendData.
            var operationVO: HomeDynamicItemData.RecordVOS? = null
            for (recordVOS in data1.data.recordVOS) {
                if (it.newId == recordVOS.newId) {
                    operationVO = recordVOS
                }
            }
            // Produces one output item per input, so list1 keeps the size and order of dataList.
            list1.add(HomeInstitutionNumberApiUtils.listAppendData(it, operationVO, isShowFollowState))
        }
        _institutionNumberDynamicListData.value = list1
    }

    /**
     * 点赞刷新通知
     */
    fun changeDataNotify(uid: String, dataList: ArrayList<HomeInfoFlowBean>, changeCallBack: () -> Unit) {
        // This block has no try/catch. If either lookup throws, the list is left unchanged and
        // changeCallBack does not run.
        scopeNetLife {
            requestListLikeStateAndCommentList(uid, dataList, changeCallBack)
        }
    }

    /***
     * 分享主页 设置url对应的bitmap
     */
    fun getAddBitampShareWebUrlMediaData(shareWebUrlMedia: ShareContent, url: String){
        scopeNetLife {
            // The bitmap is loaded inside the coroutine and set on the passed ShareContent itself,
            // so the caller's object is changed before it is posted.
            _shareWebUrlMediaData.postValue(shareWebUrlMedia.apply { this.bitmap = HomeInstitutionNumberApiUtils.getUrlFormatBitmap(url) })
        }
    }

    /**
     * 获取今日动态 券商持仓排行
     */
    fun getBrokerHoldRankData(sortField: Int = 1, sortType: Int = 2) {
        scopeNetLife {
            try {
                val data =
                    HomeInstitutionNumberApi.getBrokerHoldRank(sortField, sortType).await()
                // On success, the payload is published; on any exception, null is posted instead.
                _institutionNumberBrokerBrokerHoldRankData.value = data.data
            } catch (e: Exception) {
                _institutionNumberBrokerBrokerHoldRankData.postValue(null)
            }
        }
    }


    /**
     * 获取今日动态 券商交易排行
     */
    fun getBrokerTransactionData(sortField: Int = 1, sortType: Int = 2) {
        scopeNetLife {
            try {
                val data = HomeInstitutionNumberApi.getBrokerTransaction(sortField, sortType).await()
                _institutionNumberBrokerTransactionData.value = data.data.apply {
                    // Keeps only the first three entries, e.g. 10 becomes 3 and 2 stays 2. The
                    // response object is modified before it is published.
                    this.brokerTransactionRtVOS = this.brokerTransactionRtVOS.take(
                        3
                    )
                }
            } catch (e: Exception) {
                _institutionNumberBrokerTransactionData.postValue(null)
            }
        }
    }



    /**
     * 机构推荐资讯列表
     */
    private fun getOrgRecommendList(
        uid: String,
        pageNum: Int,
        pageSize: Int,
        isResearchReport: Boolean = false
    ) {
        scopeNetLife {
            try {
                val sendRequestForOrgRecommendData =
                    HomeInstitutionNumberApi.requestOrgRecommendList(pageNum, pageSize, isResearchReport)
                        .await()
                // Only research-report requests post a hot list: the first three popularVOS are
                // converted and posted before the feed merge runs.
                if (isResearchReport) {
                    _institutionNumberHotListData.postValue(HomeInstitutionNumberApiUtils.convertNewsBeanData(sendRequestForOrgRecommendData.data.popularVOS.take(3).toMutableList()))
                }
                // Uses the default isShowFollowState of true, unlike the subscribed path, which
                // passes false.
                sendAppenOtherDataResult(uid, sendRequestForOrgRecommendData.data.orgRecommendRespVO)
            } catch (e: Exception) {
                e.message
                // A failure here posts null, while the subscribed path's failure sets an empty
                // list.
                _institutionNumberDynamicListData.postValue(null)
            }
        }
    }



    /**
     * 獲取動態bar
     */
    fun getDynamicBar() {
        scopeNetLife {
            try {
                val sendRequestForDynamicBarData =
                    HomeInstitutionNumberApi.requestDynamicBarData().await()
                // Marquee entries are added in a fixed order (broker change, latest chat, video).
                // Each entry is skipped when its section is null, so the list holds zero to three
                // entries.
                val dataArrayList = arrayListOf<HomeMarqueeBean>()
                sendRequestForDynamicBarData.data.brokerDataChangeRtVO?.let {
                    HomeMarqueeBean().apply {
                        // Joins organizationName and changeType with no separator.
                        content = it.organizationName + it.changeType
                        type = it.type
                        dataArrayList.add(this)
                    }
                }
                sendRequestForDynamicBarData.data.latestChatHistory?.let {
                    HomeMarqueeBean().apply {
                        content = it.content
                        type = it.type
                        groupId = it.groupId
                        dataArrayList.add(this)
                    }
                }
                sendRequestForDynamicBarData.data.videoVO?.let {
                    HomeMarqueeBean().apply {
                        content = it.title
                        // The video entry carries only start time, end time and programUrl in a
                        // new ListDTO.
                        video = ResponseNewsLiveHighlights.DataDTO.ListDTO().apply {
                            startTime = it.startTime
                            endTime = it.endTime
                            videoUrl = it.programUrl
                        }
                        type = it.type
                        dataArrayList.add(this)
                    }
                }
                _dynamicBarListData.postValue(dataArrayList)
            } catch (e: Exception) {
                e.message
                _dynamicBarListData.postValue(null)
            }
        }
    }

    /**
     * 機構動態列表
     * @params type 0-我的订阅 其他-机构推荐
     */
    fun getDynamicsListData(
        uid: String,
        pageNum: Int,
        pageSize: Int,
        type: Int,
        isResearchReport: Boolean = false
    ) {
        // A type of 0 selects the subscribed path, where isResearchReport is ignored. Any other
        // value selects the recommendation path.
        if (type == 0) {
            requestMySubscribedList(uid, pageNum, pageSize)
        }  else {
            getOrgRecommendList(uid, pageNum, pageSize, isResearchReport)
        }
    }


    /**************************************************统一接口 包含了订阅 点赞 收藏 评论**************************************************/
    fun getHomeADData(){
        scopeNetLife {
            try {
                val sendADRequest = HomeInstitutionNumberApi.sendADRequest(false).await()
                // The whole response is published unchanged; a failure prints the stack trace and
                // publishes null.
                _institutionNumberADListData.value = sendADRequest
            } catch (e: Exception) {
                e.printStackTrace()
                _institutionNumberADListData.value = null
            }
        }
    }
    /**
     * 刷新资讯信息流点赞状态
     */
    fun getweetLikeRecord(enterpriseCode: String, newId: String, uid: String) {
        scopeNetLife {
            try {
                // The call's result is not read and any exception is swallowed, so callers get no
                // success or failure signal from this method.
                HomeInstitutionNumberApi.requestWeetLikeRecord(
                    enterpriseCode,
                    newId,
                    uid
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Recycles the last shared bitmap when the ViewModel is cleared; nothing may draw it
        // afterwards.
        _shareWebUrlMediaData.value?.bitmap?.recycle()
    }

    /**
     * request my focus list data
     */
    fun requestMyFocusList(uid: String) {
        scopeNetLife {
            try {
                val data = HomeInstitutionNumberApi.requestMyFocusListData(uid).await()
                // isChangeFollow is computed before myFocusList is assigned, because the
                // comparison needs the previous list. Assigning first would compare the new list
                // with itself and could report no change.
                data.data?.broker?.let {
                    data.data!!.isChangeFollow = isFollowListChange(it)
                    myFocusList.value = data.data
                } ?: kotlin.run {
                    myFocusList.value = null
                }
            } catch (e: Exception) {
                e.message
                myFocusList.value = null
            }
        }
    }

    /**
     * 关注/取关操作
     */
    fun requestSetFollowStatus(
        brokerId: List<Int>,
        uid: String,
        action: Int = 1,
        isNeedRequestFollowList: Boolean = false,
        needCallBack: Boolean = true
    ) {
        scopeNetLife {
            try {
                val data = HomeInstitutionNumberApi.requestSetFollowStatusData(brokerId, uid, action).await()
                // The subscribed list is reloaded only when requested and the result equals 1. It
                // fetches page 1 with 20 items in a separate scope, so it finishes independently
                // of the follow-status update.
                if (isNeedRequestFollowList && data.result == 1) {
                    requestMySubscribedList(uid, 1, 20)
                }
                // The requested action is copied into the response's isFollow so observers know
                // which operation completed. With needCallBack false, neither success nor failure
                // is published.
                if (needCallBack) _followStatus.value = data.apply {
                    this.isFollow = action
                }
            } catch (e: Exception) {
                if (needCallBack)
                    _followStatus.postValue(null)
            }
        }
    }
}
