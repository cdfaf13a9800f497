/*
 * Hosts a Compose ranking screen for a given rank type inside a lazily shown fragment. When opened
 * from a detail page, onCreateView builds a ComposeView and sets content at once. Otherwise it
 * inflates a layout holding a ComposeView and a SmartRefreshLayout; initView finds both, and the
 * content is set only in onFirstUserVisible. The screen's callbacks either open the full rank list
 * activity or open stock detail for a tapped row.
 */
package com.ixnelia.quotes.institution.rank.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.util.initSmartRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.utils.setContentWithLife
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.rank.Institution13FRankScreen
import androidx.compose.ui.platform.ComposeView

class Institution13FRankingListFragment : BaseAndroidXLazyFragment() {

    /**
     * Both flags are read through the argument delegate and are assigned only in newInstance, so
     * create the fragment through that factory.
     */
    private var mRankType: Int by argument()
    private var mIsFromDetail: Boolean by argument()
    /**
     * Set only on the inflated-layout path; on the detail path it stays null, so
     * onFirstUserVisible does nothing there.
     */
    private var composeView: ComposeView? = null
    /**
     * Null on the detail path, which makes the lookups in initView no-ops.
     */
    var rootView: View? = null

    @Composable
    private fun RankContentScreen() {
        DisposableEffect(Unit) {
            onDispose { }
        }

        AppTheme {
            // The detail path gets a lazy column; retry opens the full list and a row tap opens
            // that stock's detail.
            Institution13FRankScreen(
                useLazyColumn = mIsFromDetail,
                rankType = mRankType,
                loadRetryRetry = { openFullRankList() },
                onTabClickCallback = { openStockDetail(it) },
            )
        }
    }

    /**
     * Passes this fragment's rank type to the list activity; context!! throws if the fragment is
     * detached.
     */
    private fun openFullRankList() =
        Institution13FRankListActivity.intentMe(
            context!!,
            true,
            "",
            false,
            mRankType,
        )

    /**
     * The tapped row's first-column name and stock code are copied into ItemBaseInfo for the
     * detail screen.
     */
    private fun openStockDetail(selectEntity: TabViewItemsEntity) {
        val baseInfo = ItemBaseInfo()
        baseInfo.m_name = selectEntity.firstColumName
        baseInfo.m_itemcode = selectEntity.stockCode
        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), baseInfo, 0)
    }

    override fun initView() {
        composeView = rootView?.findViewById(R.id.compose_view)
        rootView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let {
            it.initSmartRefreshLayout()
        }
        initListener()
    }

    private fun initListener() {
    }

    companion object {

        fun newInstance(rankType: Int, isFromDetail: Boolean = false): Institution13FRankingListFragment =
            Institution13FRankingListFragment().apply {
                mRankType = rankType
                mIsFromDetail = isFromDetail
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The detail path attaches content immediately instead of waiting for first visibility.
        if (mIsFromDetail) {
            return ComposeView(requireContext()).also { setRankContent(it) }
        } else {
            rootView = inflater.inflate(R.layout.institution_compose_fragment, container, false)
            return rootView
        }
    }

    override fun onFirstUserVisible() {
        // 当前这个Fragment第一次对用户可见的时候回调
        composeView?.let { setRankContent(it) }
    }

    /**
     * Both the immediate and the deferred path set content through this one method.
     */
    private fun setRankContent(composeView: ComposeView) {
        composeView.setContentWithLife {
            RankContentScreen()
        }
    }
}
