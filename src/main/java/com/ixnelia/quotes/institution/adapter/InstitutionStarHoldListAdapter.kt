/*
 * Binds a list of institution holding entries into RecyclerView rows. Each row shows a
 * date-and-fund title, a two-value progress bar with its counts, and up to two core and three
 * increased-holding stock labels that are inflated on the fly. updateData swaps in the list and
 * forces a full rebind. onBindViewHolder then fills the data-bound row and calls addChildHoldList,
 * which empties and refills each child LinearLayout through addItemView. A row click opens a fund
 * screen with mInsType, and a stock-label click opens stock details unless the label is the
 * placeholder or has no code.
 */
package com.ixnelia.quotes.institution.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.util.getColor
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.util.setTextSizeDp
import com.velverio.market.util.setVisible
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionStarHoldListItemBinding
import com.ixnelia.quotes.institution.entity.InstitutionStarHoldListEntity
import kotlin.math.roundToInt

/**
 * isSinglePage turns off all spacer visibility changes in onBindViewHolder. mPageShowMum is the
 * row count below which the spacer follows the last-row rule. mInsType is forwarded to the fund
 * screen and also picks the stock-detail mode.
 */
class InstitutionStarHoldListAdapter(
    private var isSinglePage: Boolean,
    private var mPageShowMum: Int = 3,
    private val mInsType: Int
) : RecyclerView.Adapter<BaseBindingViewHolder<InstitutionStarHoldListItemBinding>>() {

    private val map = ArrayMap<Int, Boolean>()
    /**
     * Stays null until updateData is first called, so getItemCount reports zero rows.
     */
    private var list: List<InstitutionStarHoldListEntity?>? = null
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * The listener is replaced on every bind, so a recycled holder always routes to the fund of
     * the item it currently shows.
     */
    private fun initListener(
        item: InstitutionStarHoldListEntity,
        viewHolder: BaseBindingViewHolder<InstitutionStarHoldListItemBinding>
    ) {
        viewHolder.setOnItemClickListener() { _ ->
            BaseRouteService.F13MainActivityIntentMe(
                viewHolder.context,
                item.fundId,
                item.fundName,
                mInsType
            )
        }
    }

    override fun onBindViewHolder(
        viewHolder: BaseBindingViewHolder<InstitutionStarHoldListItemBinding>,
        position: Int,
    ) {
        // For a null entry nothing in this block runs, so the row keeps whatever a previous bind
        // set; only the spacer logic below still applies.
        val item = list?.get(position)
        val context = viewHolder.context
        val binding: InstitutionStarHoldListItemBinding = viewHolder.binding
        item?.let {
            initListener(it, viewHolder)
            // A null holdDate becomes an empty string, so a null date with fundName "Alpha" gives
            // " | Alpha".
            var dateAndName = (it.holdDate?.ifBlank { "" } ?: "") + " | " + it.fundName
            binding.tvName.text = dateAndName
            binding.tvChiZhuText.text = getStr(R.string.flag_zengchi)
            binding.viewProgress.setValue(
                it.leftCount, it.rightCount
            )
            binding.tvValueZengJia.text = "${it.leftCount}${toStr(R.string.jia)}"
            binding.tvValue.text = "${it.rightCount}${toStr(R.string.jia)}"
            // Only this config sets the count colors; in every other case they stay as the layout
            // or an earlier bind left them.
            if (BaseConfig.isIxneLia8()) {
                binding.tvValueZengJia.setTextColor(getColor(R.color.jyb_base_color_green))
                binding.tvValue.setTextColor(getColor(R.color.jyb_base_color_red))
            }

            //核心持仓
            addChildHoldList(
                it.coreHoldList, binding.rlCoreHolding, binding.llCoreHolding, context, true
            )
            //增持仓
            addChildHoldList(
                it.zengChiHoldList,
                binding.rlAdditionally,
                binding.llAdditionally,
                context,
                false
            )
            //调整bottomLine
            val textWidth = binding.tvName.paint.measureText(dateAndName).roundToInt()
            // The underline is as wide as the measured title, capped at 170dp: a 120dp title gives
            // a 120dp line, and a 200dp title gives 170dp. The measurement uses the paint's
            // current size, which is the one set by the previous bind of this holder.
            var layoutParams = binding.viewBottomLine.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = if (textWidth >= 170.getDp()) 170.getDp() else textWidth
            binding.viewBottomLine.layoutParams = layoutParams
            //调整日期文字的大小
            binding.tvName.setTextSizeDp(if (textWidth >= 170.getDp()) 13f else 15f)
            // width reports the last layout pass, not the params just assigned.
            LogUtils.d("binding.viewBottomLine ${binding.viewBottomLine.width}")
            // Both tag backgrounds are re-chosen on each bind, so a recycled row follows the
            // current night flag.
            binding.tvChiZhuText.background = if (BaseConfig.IS_NIGHT_SKIN) {
                AppCompatResources.getDrawable(context, R.drawable.base_round_red_shape_night)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.base_round_red_shape)
            }
            binding.tvJianChiText.background = if (BaseConfig.IS_NIGHT_SKIN) {
                AppCompatResources.getDrawable(context, R.drawable.base_round_blue_shape_night)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.base_round_blue_shape)
            }


        }
        if (!isSinglePage) {
            // With fewer rows than mPageShowMum, every row except the last shows the spacer. For
            // example, with 2 rows and a threshold of 3, row 0 shows it and row 1 hides it.
            if (itemCount < mPageShowMum) {
                binding.viewSpace.setVisible(position != itemCount - 1)
            } else {
                // position / 2 == 0 holds only for positions 0 and 1, so only the first two rows
                // keep the spacer.
                binding.viewSpace.setVisible(position / 2 == 0)
            }
        }


        // Applies pending binding changes now rather than on the next frame, so the row is
        // complete before it is measured.
        binding.executePendingBindings()

    }

    /**
     * Shows parentLayout only when stockList has entries, then adds one label view per stock up to
     * the cap into parentListLayout.
     */
    private fun addChildHoldList(
        stockList: List<ItemBaseInfo>?,
        parentLayout: RelativeLayout,
        parentListLayout: LinearLayout,
        context: Context,
        isCore: Boolean
    ) {
        // Holders are recycled, so without clearing, labels from earlier binds would pile up.
        parentListLayout.removeAllViews()
        // Core holdings show at most 2 labels; increased holdings show at most 3.
        var maxShowCount = if (isCore) 2 else 3
        parentLayout.setVisible(!stockList.isNullOrEmpty())
        stockList?.let {
            for ((index, stockItem) in it.withIndex()) {
                if (index >= maxShowCount) {
                    break
                }
                val view = addItemView(context, stockItem, isCore)
                parentListLayout.addView(view)
                // The assertion requires the inflated layout to contain tv_stock.
                val tvStock: TextView = view.findViewById<TextView>(R.id.tv_stock)!!
                val tvLayoutParams = tvStock.layoutParams as ViewGroup.LayoutParams
                tvLayoutParams.height = 26.getDp()
                tvStock.layoutParams = tvLayoutParams
                //核心持仓
                if (isCore) {
                    tvStock.maxWidth = 155.getDp()
                } else {//增换持仓
                    // This checks the full list size, not the number of labels shown. With 5
                    // stocks, 3 labels appear at a fixed 105dp each; with 2 stocks, each label's
                    // text is capped at 155dp instead.
                    if (stockList.size > 2) {
                        view.layoutParams.width = 105.getDp()
                    } else {
                        tvStock.maxWidth = 155.getDp()
                    }
                }
            }
        }
    }

    /**
     * Inflates the label without a parent; for a null info it returns the bare view, with no text
     * or click handling.
     */
    private fun addItemView(
        context: Context, itemBaseInfo: ItemBaseInfo?, isCore: Boolean
    ): View {
        val inflate = View.inflate(
            context,
            R.layout.institution_star_hold_list_item_stock,
            null
        )
        itemBaseInfo?.let { info ->
            val tvStock = inflate.findViewById<TextView>(R.id.tv_stock)!!
            if (isCore) {
                ChangeSkinUtils.setBase333CCC(tvStock, BaseConfig.IS_NIGHT_SKIN)
            } else {
                ChangeSkinUtils.setA6A9B6To666B74Color(tvStock, BaseConfig.IS_NIGHT_SKIN)
            }
            // The first character is dropped only when the code has more than one character:
            // "A123" becomes "123", while a one-character code is kept.
            var itemCode = info.m_itemcode ?: ""
            // 去掉代码的首字符
            if (!TextUtils.isEmpty(itemCode) && itemCode.length > 1)
                itemCode = itemCode.substring(1)
            // The name is preferred, and the trimmed code is the fallback.
            tvStock.text =
                if (TextUtils.isEmpty(info.m_name)) itemCode else info.m_name
            tvStock.setOnClickListener {
                // A label showing the placeholder string does nothing when clicked.
                if (TextUtils.equals(info.m_name, getStr(R.string.zanwuzengchishuju))) {
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(itemCode)) {
                    JToast.toastCenter(context.getString(R.string.zanbuzhichichakan))
                } else {
                    // Opens details in mode 1 when mInsType is 2, and in mode 0 otherwise.
                    MarketActivityStartUtils.startStockDetailActivity(
                        context,
                        getStr(R.string.fen_xi),
                        info, if (mInsType == 2) 1 else 0
                    )
                }
            }
        }
        return inflate
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int,
    ): BaseBindingViewHolder<InstitutionStarHoldListItemBinding> {
        val binding: InstitutionStarHoldListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.institution_star_hold_list_item,
            viewGroup,
            false
        )
        // The night flag is copied once when the holder is created, so later skin changes do not
        // reach existing holders through isNight.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        return BaseBindingViewHolder(binding)
    }

    /**
     * Keeps the given list reference rather than copying it, clears map, and rebinds every row.
     */
    fun updateData(list: List<InstitutionStarHoldListEntity?>) {
        this.list = list
        if (map.isNotEmpty()) {
            map.clear()
        }
        notifyDataSetChanged()
    }

}
