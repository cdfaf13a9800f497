/*
 * Shows a ranked broker table for a crypto ETF spot type in one of two modes chosen by the
 * isNotLookMoreType argument: a compact preview of 10 rows with a footer that opens the full list
 * screen, or a paged list of 20 rows per request with pull-to-refresh and load-more. Every request
 * goes through requestNetWorkData, which passes the current spotFilterType, sortField, sortType,
 * start offset and count to the view model. Results arrive through the brokerListData_2 observer,
 * which stops the refresh animations, fills the table, shows the empty view for an empty first
 * page and writes the update time. Filter, sort and refresh actions reset start to 0 before
 * requesting, while load-more sets it to the current row count. A share action stitches view
 * captures into one bitmap for a QR share dialog.
 */
package com.ixnelia.quotes.cryptoETF.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.append
import com.velverio.market.util.formatToCustomNumberOfDigits
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.setViewHeightDp
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFBrokerRankListActivity
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFRanksViewModel
import com.ixnelia.quotes.databinding.CryptoEtfBrokerRankFragmentLayoutBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CryptoETFBrokerRankFragment : BaseVBAndroidXLazyFragment<CryptoEtfBrokerRankFragmentLayoutBinding>(R.layout.crypto_etf_broker_rank_fragment_layout) {
    private val mViewModel by viewModels<CryptoETFRanksViewModel>()
    /**
     * Starts at 1 and changes only when the full-list mode takes transferSpotFilterType or when
     * the popup list returns a selection.
     */
    private var spotFilterType = 1
    private val count_10 = 10
    private val count_20 = 20
    /**
     * Row offset of the next request; 0 marks a first page, which the observer relies on when
     * deciding whether to show the empty view.
     */
    private var start = 0
    private var count = 0
    private var sortType = 0
    private var sortField = 0
    /**
     * Both stay null when the fragment is built without newInstance. Null acts like false in the
     * `== true` and `!= true` checks, giving 20 rows and enabled refresh. The transferred filter
     * is applied only when the value is exactly false, so with null spotFilterType stays 1.
     */
    private var isNotLookMoreType by argumentNullable<Boolean>()
    private var transferSpotFilterType by argumentNullable<Int>()
    companion object {
        // The defaults produce the compact preview for spot type 1.
        fun newInstance(isNotLookMoreType: Boolean = true, transferSpotFilterType: Int = 1): CryptoETFBrokerRankFragment {
            val fragment = CryptoETFBrokerRankFragment()
            fragment.isNotLookMoreType = isNotLookMoreType
            fragment.transferSpotFilterType = transferSpotFilterType
            return fragment
        }
    }

    /**
     * The first request waits until the fragment first becomes visible to the user.
     */
    override fun onFirstUserVisible() {
        requestNetWorkData()
    }

    /**
     * 未调接口前的初始条件
     */
    private fun initBasicConfiguration() {
        // For example, the preview asks for 10 rows, while the full list asks for 20 per page.
        count = if (isNotLookMoreType == true) {
            count_10
        } else {
            count_20
        }
        if (isNotLookMoreType == false) {
            spotFilterType = transferSpotFilterType ?: 1
            // Only HK_BTC_TYPE gets the BTC label; any other value gets the ETH label.
            mBinding.f.text = if (spotFilterType == mViewModel.HK_BTC_TYPE) {
                R.string.btc_xian_huo.toStr()
            } else {
                R.string.eth_xian_huo.toStr()
            }
        }
    }

    private fun requestNetWorkData() {
        mViewModel.requestRankCustomStatBrokerTradeData(spotFilterType, sortField, sortType, start, count)
    }

    override fun initObserver() {
        super.initObserver()
        // 经纪商列表
        mViewModel.brokerListData_2.observe(viewLifecycleOwner) {
            val mBaseRefreshRecycleView = mBinding.a.mBaseRefreshRecycleView
            mBaseRefreshRecycleView.getRefreshLayout().run {
                finishRefresh()
                finishLoadMore()
            }
            // A null payload leaves the loading view as it is. The table is reset only when the
            // new page has rows, and then from brokerListSaveData rather than from this page
            // alone.
            if (it != null) {
                mBaseRefreshRecycleView.getBaseLoadingEmptyView()?.showSuccess()
                if (it.data.list.isNotEmpty()) {
                    mBinding.a.setItemListData(mViewModel.brokerListSaveData)
                }
            }

            // The empty view is shown only for an empty first page, so an empty later page keeps
            // the rows already shown.
            if (start == 0) {
                val it_2 = if (it?.data?.list.isNullOrEmpty()) {
                    null
                } else {
                    it
                }
                if (it_2 == null) {
                    mBaseRefreshRecycleView.getBaseLoadingEmptyView()?.showEmpty()
                }
            }

            val dateStr = it?.data?.date ?: ""
            val timeStr = it?.data?.time
            // The date and the six-digit time are joined so the string can be parsed with the
            // yyyyMMddHHmmss pattern.
            val date = "$dateStr${timeStr?.formatToCustomNumberOfDigits(6)}"
            // yyyyMMddHHmmss -> 12/31 23:59
            val endDate = JDate.getFormatDate(date, "yyyyMMddHHmmss", "MM/dd HH:mm").toNotNullText2("--")
            mBinding.e.text = R.string.geng_xin.toStr().append(endDate)
        }
    }

    private val DELAYTIME = 100L
    private val CREATE_BATMAP_MAX_LIMITCOUNT = 10

    override fun initView() {
        initBasicConfiguration()
        mBinding.run {
            initTopTitleVisible()
            initList()
            initListerner()
            // EventBus throws when one subscriber registers twice, so the check keeps repeated
            // initView calls from failing.
            if (!EventBus.getDefault().isRegistered(this@CryptoETFBrokerRankFragment)) {
                EventBus.getDefault().register(this@CryptoETFBrokerRankFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * After a login, the data is fetched again on the main thread with the current filter, sort
     * and offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent) {
        requestNetWorkData()
    }

    private fun CryptoEtfBrokerRankFragmentLayoutBinding.initTopTitleVisible() {
        b.setVisibleByType()
        g.setVisibleByType()
        c.setVisibleByType()
        VersionConfigUtils.setShareNeedVisibility(c)
    }

    private fun CryptoEtfBrokerRankFragmentLayoutBinding.initListerner() {
        f.setOnClickListener {
            // A selection replaces the spot type and the label text and restarts from offset 0.
            PopWinKTUtils.showBaseListPop(requireContext(), f, mViewModel.getSelect1Data(spotFilterType)) {
                spotFilterType = it!!.type
                f.text = it.name
                start = 0
                requestNetWorkData()
            }
        }
        c.setOnClickListener {
            buildAndShowShareDialog()
        }
    }

    /**
     * 合成图片，并调用分享
     */
    fun buildAndShowShareDialog() {
        // The capture runs in a callback after a DELAYTIME (100 ms) delay.
        RxJavaUtils.delayTime(DELAYTIME) {
            try {
                // 绘制上部分
                val topBitmap = JImageUtil.getCanvasShotView(mBinding.d)
                // 添加头部
                val headerTitleBitmap = JImageUtil.getCanvasShotView(mBinding.a.baseHeaderView)
                // The bitmaps go to getBigBitmap in this order: the d capture, the table header,
                // then the rows.
                val bitMapList = arrayListOf<Bitmap>(topBitmap, headerTitleBitmap)
                val recyclerTotalCount = mBinding.a.mBaseRefreshRecycleView.getRecyclerViewItem().adapter?.itemCount
                if (recyclerTotalCount != null && recyclerTotalCount > 0) {
                    // At most CREATE_BATMAP_MAX_LIMITCOUNT rows are captured: 25 rows give 10, and
                    // 6 rows give 6.
                    val items = if (recyclerTotalCount <= CREATE_BATMAP_MAX_LIMITCOUNT) {
                        recyclerTotalCount
                    } else {
                        CREATE_BATMAP_MAX_LIMITCOUNT
                    }
                    val middleBitmap = JImageUtil.recycler2Bitmap(mBinding.a.mBaseRefreshRecycleView.getRecyclerViewItem(), items)
                    bitMapList.add(middleBitmap)
                }
                val bottomBitmap = JImageUtil.getBigBitmap(bitMapList)
                // If the merge returns null, no dialog is shown.
                if (bottomBitmap != null) {
                    val shareParam = ShareParam().apply {
                        orgBitmap = bottomBitmap
                        qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
                        setBottomFootView(true)
                        setNight(BaseConfig.IS_NIGHT_SKIN)
                        setNeedTitle(true)
                        setNeedMZSMInFoot(true)
                        // The share title follows the same BTC/ETH choice as the filter label.
                        titleText = if (spotFilterType == mViewModel.HK_BTC_TYPE) {
                            R.string.share_btc_jing_ji_shang_ranks.toStr()
                        } else {
                            R.string.share_eth_jing_ji_shang_ranks.toStr()
                        }
                    }
                    BaseRouteService.showTOPQRcodeShareDialog(context as Activity, shareParam, null)
                }
            } catch (e: Exception) {
                println(e.message)
            }
        }
    }

    private fun CryptoEtfBrokerRankFragmentLayoutBinding.initList() {
        a.run {
            //配置刷新
            mBaseRefreshRecycleView.getRefreshLayout().initRefreshLayout(
                (isNotLookMoreType != true),
                (isNotLookMoreType != true)
            )
            //加载占位
            mBaseRefreshRecycleView.getBaseLoadingEmptyView()?.bindView(mBaseRefreshRecycleView.getRecyclerViewItem())

            run {
                //加载顶部title
                //设置列表顶部表头标题
                setHeaderTitles<IBaseTableViewHeaderItemEntity>(this@CryptoETFBrokerRankFragment, mViewModel.brokerListTopTitle) {
                    // The header's sortDir is stored in sortType and its sortType in sortField,
                    // and both are passed to the request in that order. Each new sort restarts
                    // from offset 0.
                    sortType = it.sortDir
                    sortField = it.sortType
                    start = 0
                    requestNetWorkData()
                }
                if (isNotLookMoreType == true) {
                    // The preview footer opens the full list with the spot type currently selected
                    // here.
                    addFootView(getFooterView()) {
                        CryptoETFBrokerRankListActivity.intentMe(requireContext(), spotFilterType)
                    }
                } else {
                    mBaseRefreshRecycleView.getRefreshLayout().onRefreshLoadMoreListener(
                        {
                            //下拉刷新
                            start = 0
                            requestNetWorkData()
                        },
                        {
                            //上拉加载
                            val dataSize = mBaseRefreshRecycleView.getRecyclerViewItem().adapter?.itemCount ?: 0
                            start = dataSize
                            requestNetWorkData()
                        }
                    )
                }
            }
        }
    }

    /**
     * The footer row is inflated without a parent and its text view is set to 50 dp high.
     */
    private fun getFooterView(): View = View.inflate(context, R.layout.institution_detail_item_footview, null).apply {
        findViewById<TextView>(R.id.tv_seedetail)!!.apply {
            setViewHeightDp(50f)
            text = R.string.chakanquanbu.toStr()
        }
    }

    /**
     * These views are visible only in the preview mode and are gone otherwise, including when the
     * argument is null.
     */
    private fun View.setVisibleByType() {
        visibility = if (isNotLookMoreType == true) View.VISIBLE else View.GONE
    }

    /**
     * Public way to fetch again with the current parameters; it does not reset start.
     */
    fun pullToRefreshData() {
        requestNetWorkData()
    }
}
