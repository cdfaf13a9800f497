/*
 * Shows a paged broker-seat tracking table for one stock, either inside a lazily loaded pager page
 * or in a standalone activity. Arguments built by newInstance are read in onViewCreated. On first
 * visibility the header, Compose banners and state observer are set up before the view model's
 * first load for the stock code. Each Success state rebuilds the whole row list, while
 * pull-to-refresh and load-more change mCount, the total row count requested. Becoming visible
 * again or a login event re-checks the full-tick banner and refreshes, and going invisible cancels
 * the view model's timed task.
 */
package com.ixnelia.quotes.stock.brokerseat.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.FullTickConfig
import com.velverio.market.module.base.delegate.put
import com.velverio.market.util.observeWithLifecycle
import com.velverio.market.util.setVisible
import com.velverio.market.view.tableview.defaultIBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.utils.setContentWithLife
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.BrokerSeatFragmentTrackingBinding
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatTrackingItem
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginNavigator
import unnamed.setHeaderListData

class BrokerSeatTrackingFragment : AndroidXLazyForViewPagerFragment() {
    private var itemBaseInfo: ItemBaseInfo? = null
    private var code: String? = null
    private var name: String? = null
    private var mIsActivity = false

    /**
     * Total rows requested, not a page index: it starts at 40, each load-more raises it by 40 (40,
     * 80, 120), and pull-to-refresh resets it, so a Success list shorter than this means there are
     * no more rows.
     */
    private var mCount = 40     //每页显示40个

    private lateinit var mBinding: BrokerSeatFragmentTrackingBinding

    private val listItems = ArrayList<IBaseTableViewItemEntity>()
    private val mViewModel: BrokerSeatTrackingViewModel by viewModels()

    companion object {
        const val STOCK_INFO = "stockInfo"
        const val IS_ACTIVITY = "isActivity"
        // Packs the stock info as a Parcelable and the activity flag into the arguments, which
        // getIntentData reads back once the view is created.
        fun newInstance(stockInfo: ItemBaseInfo, isActivity: Boolean): BrokerSeatTrackingFragment {
            val bundle = Bundle()
            val fragment = BrokerSeatTrackingFragment()
            bundle.putParcelable(STOCK_INFO, stockInfo)
            bundle.put(IS_ACTIVITY, isActivity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.broker_seat_fragment_tracking, container, false
        )
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN //白天黑夜主题
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding's hold on the destroyed view hierarchy; mBinding stays assigned
        // until onCreateView inflates a new one.
        mBinding.unbind()
    }

    override fun initView() {
        initListener()
    }

    /**
     * Views and the observer are set up before loading, so the first state emission finds the
     * header in place; code is filled by getIntentData in onViewCreated and stays null if no stock
     * info was passed.
     */
    override fun onFirstUserVisible() {
        setViews()
        initObserver()
        mBinding.refreshLayout.showLoading()
        mViewModel.firstLoadData(code)
    }

    private fun initObserver() {
        mViewModel.uiState.observeWithLifecycle(this, collector = object : FlowCollector<BaseViewModelUiState> {
            override suspend fun emit(value: BaseViewModelUiState) {
                // Every emission ends the refresh spinner, whatever the state, so an empty result
                // does not leave it spinning.
                mBinding.refreshLayout.finishRefresh()
                if (value is BaseViewModelUiState.Success<*>) {
                    mBinding.refreshLayout.setSuccess()
                    val data = value.data
                    val list = (data as? List<BrokerSeatTrackingItem>)
                    val size = list?.size ?: 0
                    // Example: with mCount at 80 and 65 rows returned, 65 < 80, so load-more
                    // closes with the no-more-data footer; exactly 80 rows keep load-more enabled.
                    if (size < mCount) {
                        //没有更多
                        mBinding.refreshLayout.finishLoadMore(0, true, true)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                        mBinding.refreshLayout.setNoMoreData(false)
                    }
                    // The table is replaced rather than appended, since each Success carries the
                    // whole list, matching mCount being a cumulative total.
                    listItems.clear()
                    list?.forEach {
                        val itemList = BrokerSeatSubscribeUtils.getBrokerSeatChildItem(it)
                        // Each row is keyed by the item's time, holds the cells built by
                        // BrokerSeatSubscribeUtils, and keeps the original item as its custom
                        // entity.
                        val itemEntity = defaultIBaseTableViewItemEntity(it.time, childItem = itemList, customEntity = it)
                        listItems.add(itemEntity)
                    }
                    LogUtils.d("Success  listItems.size:${listItems.size}")
                    mBinding.refreshLayout.setItemListData(listItems)
                } else if (value is BaseViewModelUiState.Empty) {
                    // Empty shows the placeholder text and turns load-more off; listItems keeps
                    // whatever rows it held before.
                    mBinding.refreshLayout.getBaseLoadingEmptyView().showEmpty(context.getString(R.string.zanwu_xiwei_zhuizong_data))
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
        })
    }

    private fun initListener() {
        mBinding.titleBar.ib_title_left.setOnClickListener { requireActivity().finish() }
        // Load-more asks the view model for the grown total rather than an offset, which is why
        // refresh must reset mCount back to 40.
        mBinding.refreshLayout.onRefreshLoadMoreListener(onRefresh = {
            // 下拉刷新时从第一页重新加载
            mCount = 40
            mViewModel.refreshData(mCount)
        }, onLoadMore = {
            mCount += 40
            mViewModel.loadMoreData(mCount)
        })
    }

    private fun getIntentData() {
        context = getContext()
        val bundle = arguments
        bundle?.run {
            // A missing argument bundle or entry leaves itemBaseInfo, code and name null and the
            // activity flag false.
            itemBaseInfo = this.getParcelable(STOCK_INFO)
            mIsActivity = getBoolean(IS_ACTIVITY, false)
            code = itemBaseInfo?.m_itemcode
            name = itemBaseInfo?.m_name
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
    }

    private fun setViews() {
        setComposeView()
        setAuthorityView()
        val headerList = BrokerSeatSubscribeUtils.getBrokerSeatHeaderList(context)
        mBinding.refreshLayout.setHeaderListData(headerList)
        // The title bar, whose back button finishes the host activity, is only shown when
        // isActivity was passed as true.
        mBinding.titleBar.setVisible(mIsActivity)
    }

    /**
     * 设置compose View
     */
    private fun setComposeView() {
        mBinding.composeView.setContentWithLife {
            AppTheme {
                TrackingSubscribeView {
                    gotoSubscribeSettingActivity()
                }
            }
        }
    }

    private fun gotoSubscribeSettingActivity() {
        // The permission banner is rebuilt inside the logged-in block before the subscription
        // settings open for this stock.
        LoginNavigator.runIfLoggedIn(context) {
            setAuthorityView()
            BrokerSeatSubscribeUtils.gotoSubscribeSeatSettingActivity(context, itemBaseInfo, true)
        }
    }

    /**
     * Runs on the main thread, so the banner and refresh can touch views directly; a login may
     * change full-tick rights, hence the re-check before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent) {
        setAuthorityView()
        refreshData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        setAuthorityView()
        refreshData()
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
        // Stops the view model's timed task while hidden; onUserVisible reloads through
        // refreshData when the page returns.
        mViewModel.cancelTimeTask()
    }

    /**
     * Calls the view model's refresh without a count and leaves mCount unchanged, unlike
     * pull-to-refresh, which resets mCount to 40 and passes it.
     */
    private fun refreshData() {
        mViewModel.refreshData()
    }

    /**
     * 权限设置
     */
    private fun setAuthorityView() {
        // Without full-tick rights the no-permission banner is shown with a button that routes to
        // the value-added service screen; with rights it is hidden. Its content is set again on
        // every call.
        val fullTick = FullTickConfig.isFullTick()
        if (!fullTick) {
            mBinding.composeAuthorityView.setVisible(true)
            mBinding.composeAuthorityView.setContent {
                AppTheme {
                    TrackingNoRightSeeView {
                        BaseRouteService.MyAddValueServiceActivityIntentByFullTick(requireActivity(), context)
                    }
                }
            }
        } else {
            mBinding.composeAuthorityView.setVisible(false)
        }
    }
}
