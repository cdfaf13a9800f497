/*
 * Sets up the finance screen's binding for one stock and keeps its tab buttons in step with the
 * list. initView sets the tab labels from ReportBase.isUS(code) and hides the share row for
 * pending listings. initListener connects pull-to-refresh to fragment.getAllData(true) and links
 * each tab to a list position in both directions: a tap scrolls to that position, and a scroll
 * checks the tab for the first visible item. All setup runs in the constructor, so the binding
 * must be inflated and the fragment attached when the holder is created.
 */
package com.ixnelia.quotes.stock.finance.ui.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.setRBFirstSelectedOtherUnSelect
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceNewFragmentBinding
import com.ixnelia.quotes.stock.finance.ui.StockFinanceHKUSFragment
import unnamed.MarketSpreadCache
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Acting as the click listener for the tabs and the share row lets onClick dispatch on the view
 * id.
 */
class StockFinanceHKUSFragmentViewHolder(
    val fragment: StockFinanceHKUSFragment,
    private val mBinding: StockFinanceNewFragmentBinding,
    val itemBaseInfo: ItemBaseInfo?,
    val layoutManager: VirtualLayoutManager
) : View.OnClickListener {

    /**
     * requireContext throws if the fragment is not attached, which makes construction order
     * matter.
     */
    private var context: Context = fragment.requireContext()

    /**
     * When itemBaseInfo is null, code is null, and that null is passed unchanged to
     * isPendingListing, isUS and the share route.
     */
    val code: String? = itemBaseInfo?.m_itemcode

    /**
     * Labels and visibility are set first, then night colors, and listeners are attached once the
     * views are configured.
     */
    init {
        initView()
        changeSkin()
        initListener()
    }

    private fun initListener() {
        // The refresh layout was prepared by initRefreshLayout in initView before this listener is
        // attached.
        mBinding.refreshLayout.setOnRefreshListener { _: RefreshLayout ->
            fragment.getAllData(true)
        }

        mBinding.rlTopShare.setOnClickListener(this)
        mBinding.rbOne.setOnClickListener(this)
        mBinding.rbTwo.setOnClickListener(this)
        mBinding.rbThree.setOnClickListener(this)
        mBinding.rbFour.setOnClickListener(this)

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible position 1, 2 or 3 maps to the second, third or fourth tab;
                // every other position, including 0, maps to the first tab.
                val p = layoutManager.findFirstVisibleItemPosition()
                when (p) {
                    1 -> {
                        // The isChecked guard skips reselection on every scroll step while the
                        // same item stays on top.
                        if (!mBinding.rbTwo.isChecked) {
                            setRBFirstSelectedOtherUnSelect(
                                mBinding.rbTwo,
                                mBinding.rbOne,
                                mBinding.rbThree,
                                mBinding.rbFour
                            )
                        }
                    }
                    2 -> {
                        if (!mBinding.rbThree.isChecked) {
                            setRBFirstSelectedOtherUnSelect(
                                mBinding.rbThree,
                                mBinding.rbOne,
                                mBinding.rbTwo,
                                mBinding.rbFour
                            )
                        }
                    }
                    3 -> {
                        if (!mBinding.rbFour.isChecked) {
                            setRBFirstSelectedOtherUnSelect(
                                mBinding.rbFour,
                                mBinding.rbOne,
                                mBinding.rbTwo,
                                mBinding.rbThree
                            )
                        }
                    }
                    else -> {
                        if (!mBinding.rbOne.isChecked) {
                            setRBFirstSelectedOtherUnSelect(
                                mBinding.rbOne,
                                mBinding.rbTwo,
                                mBinding.rbThree,
                                mBinding.rbFour
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Only the night skin is handled here; in day mode the tabs keep the colors and background
     * from the layout.
     */
    private fun changeSkin() {
        val colorStateList = ContextCompat.getColorStateList(context, R.color.street_goods_radio_btn_text_color_night)
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.rbOne.setTextColor(colorStateList)
            mBinding.rbTwo.setTextColor(colorStateList)
            mBinding.rbThree.setTextColor(colorStateList)
            mBinding.rbFour.setTextColor(colorStateList)
            mBinding.rlTopShare.background = ContextCompat.getDrawable(context, R.drawable.base_radius_3dp_1d2332_bg)
        }
    }

    private fun initView() {
        // A pending listing hides the share row, so its click branch in onClick cannot be reached.
        if (MarketSpreadCache.isPendingListing(code)) {
            mBinding.rlTopShare.gone()
        }

        // US stocks get three tabs with the fourth hidden; other stocks get four, and
        // zhuyinggoucheng moves from the first tab to the third.
        val isUS = ReportBase.isUS(code)
        if (isUS) {
            mBinding.rbOne.text = getStr(R.string.zhuyinggoucheng)
            mBinding.rbTwo.text = getStr(R.string.yingliyuce)
            mBinding.rbThree.text = getStr(R.string.caiwushuju)
            mBinding.rbFour.visibility = View.GONE
        } else {
            mBinding.rbOne.text = getStr(R.string.yeji_yugao)
            mBinding.rbTwo.text = getStr(R.string.yejigongbu)
            mBinding.rbThree.text = getStr(R.string.zhuyinggoucheng)
            mBinding.rbFour.text = getStr(R.string.caiwushuju)
        }
        val rl = mBinding.refreshLayout
        rl.initRefreshLayout()
    }


    /**
     * Each tab checks itself, clears the others, and scrolls to its own index, mirroring the
     * mapping in onScrolled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rb_one -> {
                setRBFirstSelectedOtherUnSelect(mBinding.rbOne, mBinding.rbTwo, mBinding.rbThree, mBinding.rbFour)
                // The first tab scrolls at once through the layout manager; the other tabs use the
                // delayed helper below.
                this.layoutManager.scrollToPosition(0)
            }
            R.id.rb_two -> {
                setRBFirstSelectedOtherUnSelect(mBinding.rbTwo, mBinding.rbOne, mBinding.rbThree, mBinding.rbFour)
                scrollToPosition(1)
            }
            R.id.rb_three -> {
                setRBFirstSelectedOtherUnSelect(mBinding.rbThree, mBinding.rbOne, mBinding.rbTwo, mBinding.rbFour)
                scrollToPosition(2)
            }
            R.id.rb_four -> {
                setRBFirstSelectedOtherUnSelect(mBinding.rbFour, mBinding.rbThree, mBinding.rbOne, mBinding.rbTwo)
                scrollToPosition(3)
            }

            R.id.rl_top_share -> {
                // A missing name is sent as an empty string, while code may still be null.
                BaseRouteService.WebViewActivityIntentMeFinanceShare(context, code, itemBaseInfo?.m_name ?: "")
            }

            else -> {
            }
        }
    }

    /**
     * The scroll runs 50 ms later on the recycler's queue, and offset 0 puts the item at the top
     * edge. The scroll then fires onScrolled, which checks the tab for whatever item ends up
     * first.
     */
    fun scrollToPosition(position: Int) {
        mBinding.recyclerView.postDelayed({
            layoutManager.scrollToPositionWithOffset(
                position,
                0
            )
        }, 50)
    }
}
