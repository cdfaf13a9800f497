/*
 * Hosts the US option ranking screen: a pager with one USOptionRankFragment per
 * OptionUSRankTitleType entry, under a Compose segmented title bar. initView sets up the title bar
 * and shows the segments with the entry whose value matches
 * MarketOptionConfig.currentRankTitleType preselected. initData builds the fragments and opens the
 * pager at that stored value. Picking a segment moves the pager to the segment's type.
 */
package com.ixnelia.quotes.option.rank

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getStr
import com.ixnelia.compose.ui.components.SegmentedValue
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ActivityOptionRankBinding
import com.ixnelia.quotes.option.config.MarketOptionConfig
import com.ixnelia.quotes.option.rank.type.OptionUSRankTitleType

/**
 * 美股期权排行-主容器页面
 */
class USOptionRankActivity : BaseVBActivity<ActivityOptionRankBinding>(R.layout.activity_option_rank) {

    companion object {
        @JvmStatic
        fun intentMe(context: Context) {
            // The screen opens only when the market data authority check allows US option data;
            // otherwise this call does nothing.
            if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                context.startActivity(Intent(context, USOptionRankActivity::class.java))
            }
        }
    }

    private val mFragmentList = ArrayList<Fragment>()

    override fun initView() {
        mBinding.b.setTitle(getStr(R.string.qiquan) + getStr(R.string.ranking))
        mBinding.b.ib_title_left.setOnClickListener { onBackClicked(it) }
        val selectIndex = MarketOptionConfig.currentRankTitleType
        val currentSelectIndex =
            OptionUSRankTitleType.entries.indexOfFirst { it.value == selectIndex }
        mBinding.a.setContent { RenderRankContent(currentSelectIndex) }
    }

    override fun initData() {
        OptionUSRankTitleType.entries.forEach {
            // Fragments are added in enum entry order, so pager position n shows entries[n].
            mFragmentList.add(USOptionRankFragment.newInstance(it.value))
        }
        mBinding.c.bindPagerAdapter(supportFragmentManager, mFragmentList)
        // 设置页面初始化的位置
        mBinding.c.currentItem = MarketOptionConfig.currentRankTitleType
    }

    @Composable
    private fun RenderRankContent(selectIndex: Int) {
        OptionRankTopActivityTitleView(
            selectedIndex = selectIndex,
            onSegmentSelected = ::onSegmentChanged
        )
    }

    private fun onSegmentChanged(value: SegmentedValue) {
        LogUtils.d("initView: $value")
        // The segment's type is used directly as the pager position.
        mBinding.c.currentItem = value.type
    }

    private fun onBackClicked(view: View?) {
        finish()
    }
}
