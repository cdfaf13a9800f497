/*
 * Shows one of three home feeds, picked by mType: 0 follows the user's focus list and can switch
 * to an unsubscribed layout, 1 puts a suggestion header (ads, marquee bar, broker rankings and
 * transactions) above the info flow, and 2 puts a hot-news header above it. Lifecycle events,
 * refresh gestures and clicks call view-model requests, and the results come back through the
 * LiveData observers set up in initObserver. Those observers feed the adapters, which are stacked
 * in one vlayout DelegateAdapter. pageNum and infoFlowList hold the paging state shared by
 * refresh, load-more and follow toggles. For type 1 a repeating timer refreshes the header data
 * while the fragment is resumed.
 */
package com.ixnelia.home.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.view.dialog.LookImagesDialog
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.service.home.response.ResponseHomeNews
import com.velverio.market.util.formatRemovedHtmlTags
import com.velverio.market.util.getDp
import com.velverio.market.util.gone
import com.velverio.market.util.initSmartRefreshLayout
import com.velverio.market.util.isEmptyOr
import com.velverio.market.util.setOnRefreshLoadMoreListener
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.home.adapter.HomeInstitutionNumberSuggestTopListAdapter
import com.ixnelia.home.bean.BrokerHoldRankData
import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.bean.FollowStatusData
import com.ixnelia.home.bean.HomeDynamicItemData
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.bean.ResponseMyFocusList
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.home.newhome.delegateadapter.HomeHotNewsAdapter
import com.ixnelia.home.newhome.delegateadapter.HomeInformationFlowAdapter
import com.ixnelia.home.response.AttentionVOS
import com.ixnelia.home.viewholder.InstitutionNumberNotFollowViewHolder
import com.ixnelia.home.viewmode.HomeInstitutionNumberApiUtils
import com.ixnelia.home.viewmode.HomeInstitutionNumberViewModel
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeFragmentInstitutionNumberBinding
import java.util.LinkedList
import java.util.Objects
import io.reactivex.disposables.Disposable
import unnamed.HomeMarqueeBean
import unnamed.LoginNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout as NestedScrollLayout2
import unnamed.ShareContent
import unnamed.SharePlatform

class HomeInstitutionNumberFragment :
    BaseVMFragment<HomeInstitutionNumberViewModel, HomeFragmentInstitutionNumberBinding>(R.layout.home_fragment_institution_number) {

    /**
     * Passed as both the initial delay and the period to RxJavaUtils.intervalDelay in
     * startTimeTask, so the first tick comes one full period after resume.
     */
    private val CHANGETIME = 300000L

    /**
     * Holds every page loaded so far. It is cleared only when page 1 arrives or a follow change is
     * reported, and follow toggles change its items in place before the whole list goes back to
     * the adapter at index 0.
     */
    private var infoFlowList = ArrayList<HomeInfoFlowBean>()
    private lateinit var homeInstitutionNumberSuggestTopListAdapter: HomeInstitutionNumberSuggestTopListAdapter
    private lateinit var homeHotNewsAdapter: HomeHotNewsAdapter
    private var homeInfoFlowAdapter: HomeInformationFlowAdapter? = null
    private var notFollowViewHolder: InstitutionNumberNotFollowViewHolder? = null

    //轮询计时器
    private var intervalTask: Disposable? = null

    /**
     * Starts as whatever animation the loading image already carries; showLoading loads one from
     * resources only when this is still null.
     */
    private var loadingAnimation: Animation? = null
    /**
     * Starts at 1. Load-more increments it before requesting, and refreshes and tab changes reset
     * it to 1. Page 1 replaces infoFlowList and later pages append to it.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 10

    /**
     * Read from and written to the fragment arguments through the delegate, so it is null unless
     * newInstance or other code set it. Branches handle 0, 1 and 2. Any other value gets only the
     * shared observers and the info flow adapter.
     */
    private var mType by argumentNullable<Int>()

    /**
     * Lets the first notifyActtivityTabChanged call only clear the flag, so that call does not
     * repeat the initial load.
     */
    private var isFirstVisible = true

    companion object {
        @JvmStatic
        fun newInstance(mType: Int = 0): HomeInstitutionNumberFragment {
            val fragment = HomeInstitutionNumberFragment()
            fragment.mType = mType
            return fragment
        }
    }

    override fun isNeedResumeJudgeLazy(): Boolean = true

    /**
     * Set from the unsubscribed list and cleared whenever a dynamic list arrives for type 0.
     * onMyFocusListLoaded checks it to decide whether an empty focus list triggers a reload.
     */
    private var myFocusBrokerIdList: MutableList<AttentionVOS>? = null

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
    }

    override fun initView() {
        homeInstitutionNumberSuggestTopListAdapter = HomeInstitutionNumberSuggestTopListAdapter()
        homeHotNewsAdapter = HomeHotNewsAdapter().apply {
            setTopSpaceViewVisibility(false)
            setLookMoreVisibility(false)
            setNeedChangeFirstItemTop(true, 17f.getDp())
            setTitle(R.string.re_men_yan_bao.toStr())
        }
        // Each click callback leads to a view-model request. Follow needs a login first. Relay
        // builds the share content, shows the loading state and asks the view model to attach the
        // logo bitmap; the result comes back in onShareMediaLoaded.
        homeInfoFlowAdapter = HomeInformationFlowAdapter(Objects.requireNonNull(context), object : OnInfoFlowClickListener {
            override fun clickFollow(clickItem: HomeInfoFlowBean) {
                LoginNavigator.runAfterLogin(context) {
                    sendRequestAndChangeStateForFollow(clickItem)
                }
            }

            override fun clickLike(clickItem: HomeInfoFlowBean) {
                mViewModel.getweetLikeRecord(
                    clickItem.code,
                    clickItem.nid,
                    getUseId()
                )
            }

            override fun clickRelay(clickItem: HomeInfoFlowBean) {
                val share = ShareContent()
                share.setUrl(
                    HomeInstitutionNumberApiUtils.getShareH5Url(
                        context,
                        clickItem
                    )
                )
                // The description comes from the summary through isEmptyOr, with the HTML-stripped
                // content as the alternative value.
                share.setDescription(
                    clickItem.summary.isEmptyOr(
                        clickItem.content.formatRemovedHtmlTags()
                    )
                )
                share.setTitle(clickItem.title)
                share.setImageUrl(clickItem.logo)

                mBinding.multiStateView.showLoading()
                mViewModel.getAddBitampShareWebUrlMediaData(share, clickItem.logo)

            }

            override fun lookImages(clickItem: HomeInfoFlowBean, lookPosition: Int) {
                // Passes at most the first three images, so lookPosition is meant to point into
                // that shortened list.
                LookImagesDialog(Objects.requireNonNull(context), clickItem.imgList.take(3), lookPosition).show()
            }

        }, true)
        notFollowViewHolder = InstitutionNumberNotFollowViewHolder().also {
            it.init(context, mBinding.holderBinding, this, mViewModel)
        }
        loadingAnimation = mBinding.loadingImage.animation
        gone(mBinding.unsubscribedLayout)
        // Only type 0 starts with the full loading overlay. It stays up until a focus or dynamic
        // list result hides it.
        if (mType == 0) {
            visible(mBinding.loadingView)
            showLoading()
        } else {
            gone(mBinding.loadingView)
        }
        initRefreshList()
    }

    /**
     * The type-specific sources are registered first. The dynamic list, comment, follow status and
     * share-media sources are observed for every type.
     */
    private fun initObserver() {
        mViewModel.run {
            if (mType == 0) {
                myFocusList.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onMyFocusListLoaded)
                unsubscribedDataList?.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onUnsubscribedListLoaded)
            } else if(mType ==  1) {
                institutionNumberBrokerTransactionData.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onBrokerTransactionLoaded)
                institutionNumberBrokerBrokerHoldRankData.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onBrokerHoldRankLoaded)
                getdynamicBarListData().observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onSuggestNewsLoaded)
                institutionNumberADListData.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onAdLoaded)
            }else if(mType ==  2) {
                institutionNumberHotListData.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onHotNewsLoaded)
            }
            institutionNumberDynamicListData.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onDynamicListLoaded)
            institutionNumberDynamicCommentData.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onDynamicCommentLoaded)
            followStatus.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onFollowStatusChanged)
            shareWebUrlMediaData.observe(viewLifecycleOwner, this@HomeInstitutionNumberFragment::onShareMediaLoaded)
        }
    }

    //初始化列表
    private fun initRefreshList() {
        // In vlayout the order of the delegates is the vertical order on screen, so the type 1 or
        // type 2 header adapter is added before the info flow adapter.
        val layoutManager = VirtualLayoutManager(context)
        val delegateAdapter = DelegateAdapter(layoutManager)
        val viewPool = RecyclerView.RecycledViewPool()
        val delegates = LinkedList<BaseDelegateAdapter<*>>()
        if (mType == 1) {
            delegates.add(homeInstitutionNumberSuggestTopListAdapter)
        }else if (mType == 2){
            delegates.add(homeHotNewsAdapter)
        }
        homeInfoFlowAdapter?.let { delegates.add(it) }
        delegateAdapter.setAdapters(delegates)

        mBinding.recyclerView.apply {
            setRecycledViewPool(viewPool)
            // Keeps at most six recycled views for each of view types 1, 2 and 3 in the pool that
            // all delegates share.
            viewPool.setMaxRecycledViews(2, 6)
            viewPool.setMaxRecycledViews(3, 6)
            viewPool.setMaxRecycledViews(1, 6)
            this.layoutManager = layoutManager
            adapter = delegateAdapter
        }
        mBinding.refreshLayout.apply {
            initSmartRefreshLayout(true, true)
            setOnRefreshLoadMoreListener(
                { onRefreshRequested(it) },
                { onLoadMoreRequested() }
            )
        }
        mBinding.multiStateView.bindView(mBinding.recyclerView)
    }

    //显示新闻研报流
    private fun onDynamicListLoaded(homeFlowInfoList: ArrayList<HomeInfoFlowBean>?) {
        if (homeFlowInfoList == null || homeFlowInfoList.isEmpty()) {
            if (infoFlowList.isEmpty() && pageNum == 1) {
                if (mType == 1) {
                    homeInfoFlowAdapter?.showEemptyTip()
                    gone(mBinding.multiStateView)
                }else {
                    mBinding.multiStateView.showEmpty()
                }
            }
        } else {
            if (pageNum == 1) {
                infoFlowList.clear()
            }
            infoFlowList.addAll(homeFlowInfoList)
            homeInfoFlowAdapter?.updateData(0, infoFlowList)
            mBinding.multiStateView.showSuccess()
            if (pageNum == 1) {
                mBinding.recyclerView.layoutManager?.scrollToPosition(0)
            }
        }
        if (mType == 0) {
            myFocusBrokerIdList?.clear()
            initLookMyFollowLine()
            visible(mBinding.refreshLayout)
            gone(mBinding.unsubscribedLayout)
            gone(mBinding.loadingView)
        }
        mBinding.refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * Sends 1 when the item is not followed and -1 otherwise, with 0 as the broker id when it is
     * not numeric. The local state is flipped before the server answers. Every item whose code
     * matches ignoring case is flipped, so all posts from one source change together. For example,
     * isFollow 1 sends -1 and the items become 0.
     */
    private fun sendRequestAndChangeStateForFollow(clickItem: HomeInfoFlowBean) {
        mViewModel.requestSetFollowStatus(
            listOf(clickItem.brokerId.toIntOrNull() ?: 0),
            getUseId(),
            if (clickItem.isFollow == 0) 1 else -1
        )
        for (allInformation in infoFlowList) {
            if (clickItem.code.equals(allInformation.code, ignoreCase = true)) {
                allInformation.isFollow = if (allInformation.isFollow == 0) 1 else 0
            }
        }
        homeInfoFlowAdapter?.updateData(0, infoFlowList)
    }

    //显示新闻研报流 评论
    private fun onDynamicCommentLoaded(allInformationComment: HomeDynamicItemData.Data?) {

    }

    /**
     * A null status means the request failed. Only result 1 shows a success toast, chosen by the
     * new follow state, and other results show nothing.
     */
    private fun onFollowStatusChanged(allFollowStatus: FollowStatusData?) {
        gone(mBinding.loadingView)
        if (allFollowStatus == null) {
            JToast.toastCenter(R.string.tianjiaguanzhushibai.toStr())
        } else if (allFollowStatus.result == 1) {
            if (allFollowStatus.isFollow == 1) {
                JToast.toastCenter(R.string.guan_zhu_cheng_gong.toStr())
            } else {
                JToast.toastCenter(R.string.quxiaoguanzhu.toStr())
            }
        }
    }



    private fun onLoadMoreRequested() {
        pageNum++
        requestDynamicsListData()
    }

    private fun onRefreshRequested(ut : NestedScrollLayout2) {
        pageNum = 1
        if (mType == 1) {
            mViewModel.getHomeADData()
            mViewModel.getDynamicBar()
            mViewModel.getBrokerHoldRankData()
            mViewModel.getBrokerTransactionData()
        }
        requestDynamicsListData()
    }

    /**
     * When visible, a click runs openMyFocusPage only after login, and the background follows the
     * night-skin flag. Passing false just hides the line.
     */
    private fun initLookMyFollowLine(isVisible: Boolean = true) {
        val lookMyFollowLine = mBinding.lookMyFollowLine
        if (isVisible) {
            visible(lookMyFollowLine)
            lookMyFollowLine.setOnClickListener(fun(it: View) {
                LoginNavigator.runAfterLogin(lookMyFollowLine.context) {
                    openMyFocusPage()
                }
            })
            lookMyFollowLine.setBackgroundColor(
                ContextCompat.getColor(
                    lookMyFollowLine.context,
                    if (BaseConfig.IS_NIGHT_SKIN) R.color.base_0f121c else R.color.base_f3f8ff
                )
            )
        } else {
            gone(lookMyFollowLine)
        }
    }

    /**
     * A null result reloads the list at the current pageNum. When isChangeFollow is true the
     * paging is reset first. The list is then reloaded unless the broker list is empty while a
     * stored unsubscribed list exists; in that case only the spinners and loading view are
     * cleared, and the unsubscribed layout stays. When nothing changed, the existing items are
     * only re-synced through notifyListStateChange(0).
     */
    private fun onMyFocusListLoaded(myFocusList: ResponseMyFocusList.Data?) {
        if (myFocusList == null) {
            refreshRequestDynamicsListData()
        } else if (myFocusList.isChangeFollow == true) {
            pageNum = 1
            infoFlowList.clear()
            myFocusList.broker.map { it.brokerId }.apply {
                if (isEmpty()) {
                    if (myFocusBrokerIdList == null || myFocusBrokerIdList.isNullOrEmpty()) {
                        refreshRequestDynamicsListData()
                    } else {
                        mBinding.refreshLayout.apply {
                            finishRefresh()
                            finishLoadMore()
                        }
                        gone(mBinding.loadingView)
                    }
                } else {
                    refreshRequestDynamicsListData()
                }
            }
        } else {
            notifyListStateChange(0)
            mBinding.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
            gone(mBinding.loadingView)
        }
    }

    /**
     * Replaces the feed with the unsubscribed layout and keeps the list, so a later empty focus
     * result does not trigger a reload.
     */
    private fun onUnsubscribedListLoaded(unsubscribedList: List<AttentionVOS>) {
        initLookMyFollowLine(false)
        gone(mBinding.refreshLayout)
        visible(mBinding.unsubscribedLayout)
        gone(mBinding.loadingView)
        notFollowViewHolder?.setAttentionDataList(unsubscribedList)
        myFocusBrokerIdList = unsubscribedList.toMutableList()
    }

    private fun refreshInfoFlow() {
        homeInfoFlowAdapter?.updateData(
            0,
            infoFlowList
        )
    }

    fun notifyFollowTabChange() {
        requestMyFocusList()
    }

    /**
     * Acts only when type equals this fragment's mType and items exist. The view model updates
     * infoFlowList and then calls back to redraw the adapter.
     */
    fun notifyListStateChange(type: Int) {
        if (type != null && type == mType) {
            if (infoFlowList.isNotEmpty()) {
                mViewModel.changeDataNotify(
                    getUseId(),
                    infoFlowList
                ) { refreshInfoFlow() }
            }
        }
    }

    /**
     * 一级菜单切换时，通知
     */
    fun notifyActtivityTabChanged(type: Int) {
        // After the first call, a matching type reloads the data: type 0 through the focus list,
        // other types from page 1.
        if (!isFirstVisible) {
            if (mType == null || type != mType) {
                return
            }
            if (mType == 0) {
                requestMyFocusList()
            } else {
                pageNum = 1
                requestDynamicsListData()
            }
        }
        isFirstVisible = false
    }

    /**
     * 请求数据
     */
    private fun requestDynamicsListData() {
        // Without a login only type 1 loads data; otherwise the refresh and load-more spinners are
        // stopped so they do not keep spinning. A null mType is sent as 1, and the last flag is
        // true only for type 2.
        if (AccountUtils.isLogin(context) || mType == 1){
            mViewModel.getDynamicsListData(
                getUseId(),
                pageNum,
                pageSize,
                mType ?: 1,
                mType == 2
            )
        }else{
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Each platform picked in the share dialog calls shareWebUrl with the same share content.
     */
    private fun onShareMediaLoaded(shareMedia: ShareContent?) {
        mBinding.multiStateView.showSuccess()
        BaseRouteService.showShareDialog(activity) {
            shareWebUrl(shareMedia, it)
        }
    }

    private fun shareWebUrl(shareMedia: ShareContent?, km: SharePlatform) {
        try {
            BaseRouteService.shareUrl(activity, km, shareMedia, null)
            // The bitmap is recycled right after the share call, so shareMedia's image must not be
            // drawn again afterwards.
            val bitmap = shareMedia?.getImageBitmap()
            bitmap?.recycle()
        } catch (e: Exception) {
        }
    }

    private fun openMyFocusPage() {
        // A trailing slash is added only when missing, so the fixed path is joined with exactly
        // one slash.
        var h5Url = ServerManager.getInstance().finalCouldH5Server
        if (!h5Url.endsWith("/")) {
            h5Url += "/"
        }
        h5Url += "enterprise/#/myFocus/?hideNavBar=1&orgNumber=1"
        BaseRouteConfig.startWebViewActivity(h5Url, R.string.wodeguanzhu.toStr())
    }

    private fun onBrokerHoldRankLoaded(data: BrokerHoldRankData.Data) {
        homeInstitutionNumberSuggestTopListAdapter.setBrokerHoldRankData(data)
    }

    private fun onBrokerTransactionLoaded(data: BrokerTransactionData.Data) {
        homeInstitutionNumberSuggestTopListAdapter.setBrokerTransactionData(data)
    }

    private fun onSuggestNewsLoaded(dynamicBarListData: ArrayList<HomeMarqueeBean>?) {
        homeInstitutionNumberSuggestTopListAdapter.updateNewsData(dynamicBarListData)
    }

    private fun onAdLoaded(adlist: ResponseAdlist?) {
        // A null response gives an empty list, so the banner is cleared instead of left stale.
        val list: ArrayList<ResponseAdlist.DataBean> = if (adlist != null) adlist.data as ArrayList<ResponseAdlist.DataBean> else ArrayList<ResponseAdlist.DataBean>()
        homeInstitutionNumberSuggestTopListAdapter.updateBannerData(list)
    }

    /**
     * Disposes any running timer first, so repeated resumes never stack timers. Ads are not part
     * of the periodic refresh.
     */
    private fun startTimeTask() {
        stopTimeTask()
        //定时器
        if (intervalTask == null) {
            intervalTask = RxJavaUtils.intervalDelay(CHANGETIME, CHANGETIME, this::onTimerTick)
        }
    }

    private fun onTimerTick(aLong: Long) {
        mViewModel.getDynamicBar()
        mViewModel.getBrokerHoldRankData()
        mViewModel.getBrokerTransactionData()
    }

    private fun stopTimeTask() {
        if (intervalTask != null && !intervalTask!!.isDisposed) {
            intervalTask!!.dispose()
            intervalTask = null
        }
    }

    private fun onHotNewsLoaded(homeFlowInfoList: ArrayList<ResponseHomeNews.DataBean.NewsBean>?) {
        homeHotNewsAdapter.updateData(1, homeFlowInfoList, true, 3)
    }

    /**
     * Creates and attaches the animation only when none exists, then starts it every time.
     */
    fun showLoading() {
        visible(mBinding.loadingImage)
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.jybbase_loading_anim)
            mBinding.loadingImage.animation = loadingAnimation
        }
        setLoadingAnimation()
    }

    private fun setLoadingAnimation() {
        loadingAnimation?.start()
    }

    /**
     * Initial load for each type. Type 0 starts from the focus list, which decides whether the
     * feed or the unsubscribed layout appears.
     */
    override fun onFirstUserVisible() {
        if (mType == 0) {
            requestMyFocusList()
        } else {
            mBinding.multiStateView.showLoading()

            if (mType == 1) {
                mViewModel.getHomeADData()
                mViewModel.getBrokerTransactionData()
                mViewModel.getBrokerHoldRankData()
                mViewModel.getDynamicBar()
            }
            requestDynamicsListData()
        }
    }

    /**
     * Same request as requestDynamicsListData but without the login check, and it keeps the
     * current pageNum instead of resetting it.
     */
    fun refreshRequestDynamicsListData() {
        mViewModel.getDynamicsListData(
            getUseId(),
            pageNum,
            pageSize,
            mType ?: 1,
            mType == 2
        )
    }

    //获取我订阅的券商
    private fun requestMyFocusList() {
        // The overlay is shown only on page 1, so later focus reloads do not cover the list
        // already shown.
        if (pageNum == 1) {
            visible(mBinding.loadingView)
        }
        mViewModel.requestMyFocusList(getUseId())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping here as well ensures no timer tick calls the view model after destruction.
        stopTimeTask()
    }

    override fun onPause() {
        super.onPause()
        stopTimeTask()
    }

    override fun onResume() {
        super.onResume()
        // Only type 1 polls, and only between resume and pause.
        if (mType == 1) {
            startTimeTask()
        }
    }
}
