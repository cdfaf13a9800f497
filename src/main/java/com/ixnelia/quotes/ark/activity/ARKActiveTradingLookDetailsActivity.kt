/*
 * Shows two fragment pages in a view pager. The tabs d and e, changed through group a, pick the
 * page, and the pager's setScrollable is set to false. intentMe puts the launch extras that the
 * delegated properties read back. initView must build the pager before the listeners, the skin
 * colours and the initial page are applied. The fragments list is shared state: its index order
 * fixes both the page numbers and the casts used when c is clicked.
 */
package com.ixnelia.quotes.ark.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.fragment.ARKLookDetailsListFragment
import com.ixnelia.quotes.ark.fragment.ARKTradeDailyListFragment
import com.ixnelia.quotes.databinding.ArkActiveTradingLookDetailsActivityBinding

/**
 * Description : ARK成交详情页（统计和每日成交）
 */
class ARKActiveTradingLookDetailsActivity :
    BaseVBActivity<ArkActiveTradingLookDetailsActivityBinding>(R.layout.ark_active_trading_look_details_activity) {

    companion object {

        /**
         * Java callers get overloads that drop checkedTime and then checkedTradeName, but they
         * must still pass context and currItem.
         */
        @JvmOverloads
        @JvmStatic
        fun intentMe(
            context: Context,
            checkedTradeName: String = "",
            checkedTime: Int = 0,
            currItem: Int
        ) {
            Intent(context, ARKActiveTradingLookDetailsActivity::class.java)
                .apply {
                    // These keys must match the ones read by the extraActivity delegates below, or
                    // those properties come back null.
                    putExtra("checkedTradeName", checkedTradeName)
                    putExtra("checkedTime", checkedTime)
                    putExtra("currItem", currItem)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Outside an Activity the flags are replaced by NEW_TASK
                    if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                .also { context.startActivity(it) }
        }
    }

    private val checkedTradeName: String? by extraActivity("checkedTradeName")
    private val checkedTime: Int? by extraActivity("checkedTime")
    private val currItem: Int? by extraActivity("currItem")

    /**
     * Index 0 must stay the statistics list and index 1 the daily list, because page numbers and
     * the casts in initListener depend on it. The list is built lazily on its first use in
     * initViewPage, so a missing name becomes "" and a null checkedTime becomes 5.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            ARKLookDetailsListFragment.newInstance(
                checkedTradeName ?: "", checkedTime ?: 5, false),
            ARKTradeDailyListFragment.newInstance()
        )
    }

    override fun initView() {
        // 不需要分享时隐藏分享按钮
        if (!VersionBConfig.isNeedShare()) {
            mBinding.c.visibility = View.INVISIBLE
        }

        // initViewPage must run before initTitleCheckStateAndViewPageSelect, since selecting page
        // 1 needs the adapter to be set.
        initViewPage()
        initListener()
        changeSkin()
        initTitleCheckStateAndViewPageSelect()
    }

    override fun initData() {

    }


    private fun changeSkin() {
        val night = ContextCompat.getColorStateList(
            context,
            R.color.night_newstock_comon_title_radio_color
        )
        val comon = ContextCompat.getColorStateList(
            context,
            R.color.newstock_comon_title_radio_color
        )
        // The flag is read only when initView runs, so both tabs get the night or the normal
        // colour list once.
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.e.setTextColor(night)
            mBinding.d.setTextColor(night)
        } else {
            mBinding.e.setTextColor(comon)
            mBinding.d.setTextColor(comon)
        }
    }

    private fun initListener() {
        mBinding.run {
            b.setOnClickListener {
                finish()
            }
            // If e is checked, the daily fragment at index 1 handles the click, and if d is
            // checked, the statistics fragment at index 0 does. If neither is checked, nothing
            // happens.
            c.setOnClickListener {
                // 每日成交详情
                if (e.isChecked) {
                    (fragments[1] as ARKTradeDailyListFragment).setParamAndShowShareDialog()
                }
                // 统计详情
                else if (d.isChecked) {
                    (fragments[0] as ARKLookDetailsListFragment).setParamAndShowShareDialog()
                }
            }

            a.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_statistics -> {
                        // Passing false switches the page at once, with no smooth scroll.
                        mBinding.h.setCurrentItem(0, false)
                        setRBFirstCheckOtherUncheck(d, e)
                    }
                    R.id.rb_trade_daily -> {
                        mBinding.h.setCurrentItem(1, false)
                        setRBFirstCheckOtherUncheck(e, d)
                    }
                }
            }
        }
    }

    /**
     * 根据外界传进来的值确定默认选中那个title和viewPage索引
     */
    private fun initTitleCheckStateAndViewPageSelect() {
        // 每日成交
        if ((currItem ?: 0) == 1) {
            // Only currItem 1 moves to the daily page. With 0, 2 or null, the pager keeps the page
            // 0 set in initViewPage and no check state changes.
            mBinding.h.setCurrentItem(1, false)
            setRBFirstCheckOtherUncheck(mBinding.e, mBinding.d)
        }
    }

    private fun initViewPage() {
        mBinding.h.run {
            // Pages change here only through the setCurrentItem calls in this class.
            setScrollable(false)
            adapter = AndroidXViewPagerFragmentAdapter(
                supportFragmentManager, fragments, null
            )
            // This sets the limit to 2, so both fragments stay attached while the other page is
            // shown.
            offscreenPageLimit = fragments.size
            currentItem = 0
        }
    }


}
