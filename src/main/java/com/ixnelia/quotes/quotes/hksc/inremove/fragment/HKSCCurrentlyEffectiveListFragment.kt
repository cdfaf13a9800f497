/*
 * Fragment whose whole view is HKSCCurrentlyEffectiveScreen wrapped in AppTheme. The fragment's
 * only job is to turn the screen's row-click and share callbacks into actions on the host context
 * and activity.
 */
package com.ixnelia.quotes.quotes.hksc.inremove.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argument
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.quotes.activity.MarketCallInCallOutActivity
import com.ixnelia.quotes.quotes.hksc.inremove.HKSCCurrentlyEffectiveScreen

/**
 * 描述：港股中心-现行名单
 */
class HKSCCurrentlyEffectiveListFragment : BaseAndroidXLazyFragment() {

    private var mIsFromDetail by argument<Boolean>()

    companion object {
        @JvmStatic
        fun newInstance(): HKSCCurrentlyEffectiveListFragment {
            return HKSCCurrentlyEffectiveListFragment()
        }
    }

    override fun initView() {
    }

    /**
     * content builds the ComposeView that this method returns as the fragment's view, so it
     * replaces any inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            // A row click opens stock detail with the row's first column name, its stock code and
            // the fixed string "A". The share click does nothing unless the host activity is a
            // MarketCallInCallOutActivity.
            HKSCCurrentlyEffectiveScreen(
                onTabItemClick = { entity: TabViewItemsEntity ->
                    MarketActivityStartUtils.startStockDetailActivity(
                        context,
                        entity.firstColumName,
                        entity.stockCode,
                        "A"
                    )
                },
                onShareClick = {
                    (activity as? MarketCallInCallOutActivity)?.share()
                }
            )
        }
    }

    /**
     * This hook and initView are both empty, so this fragment starts no work of its own on first
     * visibility.
     */
    override fun onFirstUserVisible() {
    }
}
