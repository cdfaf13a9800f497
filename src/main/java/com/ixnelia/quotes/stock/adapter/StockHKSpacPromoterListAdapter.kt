/*
 * Shows the Hong Kong SPAC promoter section as one delegate row: a header with the promoters'
 * combined shareholding ratio, a nested promoter list, an expand toggle and a jump link. Data
 * enters through updateListData and is kept in dataList. It reaches the nested
 * StockHKSpacPromoterItemAdapter either directly or on the next bind, where onBindViewHolder
 * builds a fresh inner adapter and replays dataList through updateList. The expand state lives in
 * mIsExpand and is copied onto every item bean, so the inner adapter draws from the beans. The
 * holder field must be set by onCreateViewHolder before updateList runs.
 */
package com.ixnelia.quotes.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.setVisible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHkSpacAdapterPromoterListBinding
import com.ixnelia.quotes.stock.bean.StockSpacPromoterItemBean
import unnamed.AppConfig

/**
 * Describe: 港股SPAC-发起人列表
 */
class StockHKSpacPromoterListAdapter(var toFaQiRenListener: () -> Unit) : BaseDelegateAdapter<BaseBindingViewHolder<StockHkSpacAdapterPromoterListBinding>>() {

    /**
     * Replaced by a new instance on every bind and null until the first bind; updateListData uses
     * that null to decide whether it can push data straight in.
     */
    private var valueItemAdapter: StockHKSpacPromoterItemAdapter? = null

    //是否展开
    var mIsExpand: Boolean = false

    /**
     * Last non-null list passed to updateListData; while null, bind skips updateList and the
     * expand and jump controls do nothing.
     */
    private var dataList: List<StockSpacPromoterItemBean>? = null

    /**
     * Drawable ids picked in initListener from AppConfig.isNightSkin; both stay 0 until a view
     * holder has been created.
     */
    private var fxIconOpen: Int = 0

    private var fxIconClose: Int = 0


    /**
     * Set in onCreateViewHolder; updateList reads it for the title and the context, so a call
     * before any holder exists throws UninitializedPropertyAccessException.
     */
    lateinit var holder: BaseBindingViewHolder<StockHkSpacAdapterPromoterListBinding>


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockHkSpacAdapterPromoterListBinding> {
        val binding: StockHkSpacAdapterPromoterListBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.stock_hk_spac_adapter_promoter_list, parent, false)
        holder = BaseBindingViewHolder(binding)
        holder?.binding?.isNight = BaseConfig.IS_NIGHT_SKIN
        holder?.binding?.isEn = BaseConfig.isEn()

        val context: Context = holder.context
        val layoutManger = LinearLayoutManager(context)
        binding.rvPromoter.layoutManager = layoutManger
        initListener(binding)

        return holder!!
    }

    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<StockHkSpacAdapterPromoterListBinding>, i: Int) {

        // A new inner adapter is attached on each bind; the items' isExpand flags carry the expand
        // state into it.
        valueItemAdapter = StockHKSpacPromoterItemAdapter()
        viewHolder.binding.rvPromoter.adapter = valueItemAdapter

        dataList?.let {
            updateList(it, viewHolder)
        }
        viewHolder.binding.executePendingBindings()
    }

    private fun initListener(databinding: StockHkSpacAdapterPromoterListBinding) {
        // The icons are chosen once per created holder, so a skin change shows up only in holders
        // created afterwards.
        fxIconOpen = if (AppConfig.isNightSkin) {
            R.drawable.newstock_open_analyse_night
        } else {
            R.drawable.newstock_open_analyse
        }
        fxIconClose = if (AppConfig.isNightSkin) {
            R.drawable.newstock_close_analyse_night
        } else {
            R.drawable.newstock_close_analyse
        }
        // The close icon shows while expanded and the open icon while collapsed.
        databinding.ivExpand.setImageResource(if (mIsExpand) fxIconClose else fxIconOpen)
        databinding.llExpand.setOnClickListener {
            expand(databinding.ivExpand)
        }
        databinding.ivExpand.setOnClickListener {
            expand(databinding.ivExpand)
        }
        // The callback fires only once a non-empty list has arrived.
        databinding.tvToFaQiRen.setOnClickListener {
            dataList?.let {
                if (!it.isEmpty())
                    toFaQiRenListener.invoke()
            }
        }
    }


    /**
     * Flips mIsExpand and writes it into every item, so the inner adapter, given the same list,
     * redraws each promoter expanded or collapsed; with no data the state is left unchanged.
     */
    private fun expand(ivExpand: ImageView) {
        dataList?.let { dataList ->
            mIsExpand = !mIsExpand
            for (item in dataList) {
                item.isExpand = mIsExpand
            }
            valueItemAdapter?.apply {
                updateData(dataList)
            }
            ivExpand.setImageResource(if (mIsExpand) fxIconClose else fxIconOpen)
        }
    }


    /**
     * A null list is ignored and the previous one kept. If the inner adapter exists, the list goes
     * straight to the stored holder; otherwise notifyItemChanged asks for a rebind so
     * onBindViewHolder applies dataList.
     */
    fun updateListData(list: List<StockSpacPromoterItemBean>?) {
        list?.let {
            dataList = it
            valueItemAdapter?.apply {
                updateList(list, holder)
            } ?: let {
                notifyItemChanged(2)
            }
        }
    }

    /**
     * An empty list hides the header views, shows only the empty text in the state layout and
     * returns before the title is built.
     */
    private fun updateList(list: List<StockSpacPromoterItemBean>, viewHolder: BaseBindingViewHolder<StockHkSpacAdapterPromoterListBinding>) {
        viewHolder.binding.tvTitleRight.setVisible(list.isNotEmpty())
        viewHolder.binding.tvTitle.setVisible(list.isNotEmpty())
        viewHolder.binding.llLine.setVisible(list.isNotEmpty())
        if (list.isEmpty()) {
            viewHolder.binding.ddLayoutState.showEmptyOnlyText()
            return
        } else {
            viewHolder.binding.ddLayoutState.showSuccess()
        }
        // Feeds the inner adapter, then builds the title from the first item's
        // shareholdingRatioTotal; list[0] exists because the empty case returned above.
        valueItemAdapter?.updateData(list)
        //发起人持股占发行总数比例
        val total = ReportBase.FormatBigNumKeepTwo(StringHelper.getValueNotNullReturnGG(list[0].shareholdingRatioTotal), this@StockHKSpacPromoterListAdapter.holder.context)
        val text = holder.context.resources.getString(R.string.faqirenguzhanfaxingzongshu, "  $total")

        val beanStringSpecification = StringHelper.getBeanStringSpecification(text, "%")
        holder.binding.tvTitle.text = beanStringSpecification
    }


}
