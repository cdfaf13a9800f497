package com.ixnelia.quotes.option.rank

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.evdevan.comm.moduleconfig.BaseConfig
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBinding

/**
 * The market page's option ranking section: the title row opens the ranking page
 * (USOptionRankActivity); below it the Compose ranking (MarketOptionRankListView: the title
 * segments and the first five contracts of the chosen title), reloaded when the page refreshes.
 */
class MarketOptionRankViewHolder(var mContext: Context, var mBinding: MarketFragmentOptionRankViewholderBinding) {

    /** Counts the page's refreshes; the Compose list reloads when it changes. */
    var mRefreshTag = 0

    private val nightState = mutableStateOf(BaseConfig.IS_NIGHT_SKIN)
    private val mRefreshTagState = mutableIntStateOf(0)

    init {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.d.setOnClickListener { USOptionRankActivity.intentMe(mContext) }
        mBinding.a.setContent {
            AppTheme(nightState.value) {
                MarketOptionRankListView(mRefreshTagState.intValue)
            }
        }
    }

    fun refreshData() {
        mRefreshTag++
        refreshComposeState(nightState, mRefreshTagState)
    }

    fun refreshView() {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        refreshComposeState(nightState, mRefreshTagState)
    }
}
