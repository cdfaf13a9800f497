/*
 * Header for a ranking list that shows an update time and a selector between two statistic types,
 * 0 and 1. Tapping the selector opens a two-option popup; picking one updates the label and
 * tongJiType, then calls the listener with the stored sort values and the new type. The listener
 * is lateinit, so setSortTypeListener must run before any pick. In edit mode only the layout is
 * inflated, so mBinding stays uninitialized.
 */
package com.ixnelia.quotes.quotes.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketShzpRankStockHeaderViewBinding
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils

/**
 * 陆股通排行列表头部view
 */
class MarketSHZPRankStockHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), View.OnClickListener {

    private lateinit var changeSortTypeListener: (newSort: Int, currentSortType: Int, newTongJiType: Int) -> Unit

    lateinit var mBinding: MarketShzpRankStockHeaderViewBinding

    private var mSort = 0
    /**
     * Default of 34 until setSortTypeListener replaces it.
     */
    var currentSortType = 34

    /** 统计类型：0 按券商统计，1 按席位统计 **/
    private var tongJiType = MarketViewKTUtils.SHZP_Current_TongJiType

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.market_shzp_rank_stock_header_view, this, true)

        } else {
            mBinding = MarketShzpRankStockHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
            mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            initView()
            initListener()
        }
    }

    private fun initListener() {
        mBinding.tvSelectType.setOnClickListener(this)
    }

    private fun initView() {
        upDateTongJiType(tongJiType)
        // Passing null gives the initial time text before any item arrives.
        mBinding.tvUpdateTime.text = MarketViewKTUtils.getSHZPUpdateString(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_select_type -> {
                PopWinKTUtils.showBaseListPop(context, mBinding.tvSelectType, arrayListOf(
                        BaseSelectListPopBean(0, R.string.shzp_anquanshangtongji.toStr(), tongJiType == 0),
                        BaseSelectListPopBean(1, R.string.shzp_anxiweitongji.toStr(), tongJiType == 1))) {
                    // The popup result is asserted non-null; its type becomes the new statistic
                    // type.
                    mBinding.tvSelectType.text = it!!.name
                    tongJiType = it.type
                    changeSortTypeListener(mSort, currentSortType, tongJiType)
                }
            }
        }
    }

    /**
     * Stores the sort state that each later popup choice passes back unchanged.
     */
    fun setSortTypeListener(sort: Int, currentSortType: Int, tongJiType: Int, listener: (newSort: Int, currentSortType: Int, newTongJiType: Int) -> Unit) {
        mSort = sort
        this.currentSortType = currentSortType
        this.tongJiType = tongJiType
        changeSortTypeListener = listener
    }

    fun setUpdateTime(marketSHZPRankItem: MarketSHZPRankItem) {
        mBinding.tvUpdateTime.text = MarketViewKTUtils.getSHZPUpdateString(marketSHZPRankItem)
    }

    fun upDateTongJiType(currentTongJiType: Int) {
        tongJiType = currentTongJiType
        // Any value other than 1 shows the type-0 label.
        mBinding.tvSelectType.text = (if (currentTongJiType == 1) R.string.shzp_anxiweitongji else R.string.shzp_anquanshangtongji).toStr()
    }
}
