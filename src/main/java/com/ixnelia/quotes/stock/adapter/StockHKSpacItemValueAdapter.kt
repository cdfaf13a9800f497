/*
 * Renders key-value rows where each item's value is plain text, a link label, or a list of
 * strings. Per-item flags pick the highlight colour, alignment, name width and a two-line cap with
 * an expand hint. Taps on a value go through onClickValueItem: highlighted items either call the
 * host with IntentType or open a PDF screen from the url, while expandable plain items toggle
 * between two lines and full text. List values become text views in a container, where entries
 * after the third are hidden until the row or its arrow is tapped. updateData replaces the whole
 * list and rebinds.
 */
package com.ixnelia.quotes.stock.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.util.set333ToCCCColor
import com.velverio.market.util.setVisible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHkSpacItemKeyValueBinding
import com.ixnelia.quotes.stock.bean.StockSpacProgressKeyValueItem
import unnamed.EmptyViewHelper

class StockHKSpacItemValueAdapter(var onHighlightTextClickListener: ((type: Int) -> Unit)) : RecyclerView.Adapter<BaseBindingViewHolder<StockHkSpacItemKeyValueBinding>>() {


    private var list: List<StockSpacProgressKeyValueItem>? = null

    /**
     * Zero rows until updateData supplies a non-null list.
     */
    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<StockHkSpacItemKeyValueBinding>, i: Int) {
        val item = list?.get(i)
        val context = viewHolder.context
        val binding = viewHolder.binding
        item?.let {
            initListener(it, viewHolder)
            binding.tvName.text = it.name
            LogUtils.d(it)
            // An item with a url shows the check-all string instead of its own value.
            if (it.url.isNullOrEmpty()) binding.tvValue.text = it.value else binding.tvValue.text = context.getString(R.string.news_check_all_text)
            if (it.isNeedHighlight) binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308)) else binding.tvValue.set333ToCCCColor()

            binding.tvValue.gravity = if (it.isGravityRight) Gravity.END else Gravity.START
            // Right-aligned items get the big name width; the others get the English or the
            // default width. The float dimension is truncated to whole pixels.
            val width = run {
                if (it.isGravityRight)
                    context.resources.getDimension(R.dimen.hk_spac_left_text_width_big)
                else
                    if (BaseConfig.isEn)
                        context.resources.getDimension(R.dimen.hk_spac_left_text_width_en)
                    else
                        context.resources.getDimension(R.dimen.hk_spac_left_text_width)
            }.toInt()
            binding.tvName.layoutParams = (binding.tvName.layoutParams as LinearLayout.LayoutParams).also {
                it.width = width
            }
            // Posted because lineCount is only known after layout. With maxLines already set to 2,
            // a five-line text reports 2, so the hint shows for any expandable text that fills
            // both lines.
            binding.tvValue.post {
                setVisible(binding.textExpandHint, it.isTextCanExpand && binding.tvValue.lineCount >= 2)
            }
            binding.tvValue.maxLines = if (it.isTextCanExpand) 2 else Int.MAX_VALUE
            // rlValue and rlList are mutually exclusive: an item with a non-empty valueList shows
            // only the list.
            setVisible(binding.rlValue, it.valueList.isNullOrEmpty())
            setVisible(binding.rlList, !it.valueList.isNullOrEmpty())

            it.valueList?.let { valueList ->
                if (!valueList.isNullOrEmpty()) {
                    addListTextViews(context, binding.imExpand, binding.llTvListContainer, binding.rlList, valueList)
                }
            }
        }
        binding.executePendingBindings()
    }

    /**
     * 主要是为了增加条目之间的差异化；
     * 点击“招股资料说明书”外的条目，可以展开/合并一行显示长文本；
     * 点击“招股资料说明书”则可以进入链接；
     */
    private fun initListener(item: StockSpacProgressKeyValueItem, viewHolder: BaseBindingViewHolder<StockHkSpacItemKeyValueBinding>) {
        // The open flag is local to each bind, so a recycled view starts collapsed again, matching
        // the maxLines of 2 set during bind.
        var isOpen = false
        viewHolder.binding.tvValue.setOnClickListener {
            onClickValueItem(item, viewHolder, isOpen) { isExpand, value ->
                isOpen = value
                setTextExpandState(viewHolder, isExpand)
            }
        }
    }

    /**
     * 点击一行的文本框的回调函数
     * @param item 数据集
     * @param viewHolder
     * @param isOpen 已打开
     * @param callBack
     */
    private fun onClickValueItem(item: StockSpacProgressKeyValueItem, viewHolder: BaseBindingViewHolder<StockHkSpacItemKeyValueBinding>, isOpen: Boolean, callBack: (isExpand: Boolean, isOpen: Boolean) -> Unit) {
        // Highlighted items never expand, even when isTextCanExpand is set.
        if (item.isNeedHighlight) {
            if (item.url.isNullOrEmpty()) {
                onHighlightTextClickListener(item.IntentType)
            } else {
                BaseRouteConfig.startPDFDownActivity(item.name, viewHolder.context.getString(R.string.zhao_gu_shuo_ming_shu), item.url)
            }
        } else {
            if (item.isTextCanExpand) {
                callBack(!isOpen, !isOpen);
            }
        }
    }

    private fun setTextExpandState(viewHolder: BaseBindingViewHolder<StockHkSpacItemKeyValueBinding>, expandText: Boolean) {
        // Expanding hides the hint and removes the line cap; collapsing shows the hint again and
        // restores two lines.
        setVisible(viewHolder.binding.textExpandHint, !expandText)
        viewHolder.binding.tvValue.maxLines = if (expandText) Int.MAX_VALUE else 2
    }

    private fun addListTextViews(context: Context, imExpand: ImageButton, llTvListContainer: LinearLayout
                                 , rlList: RelativeLayout, valueList: List<String>) {
        var isOpen = false
        val listTextViews = ArrayList<View>()
        // Clears views left by an earlier bind of this recycled row so entries do not pile up.
        llTvListContainer.removeAllViews()
        for (i in valueList.indices) {
            LogUtils.d(valueList[i])
            val tv = EmptyViewHelper.getInstance().createTextView(context, valueList[i], 0)
            listTextViews.add(tv)
            llTvListContainer.addView(tv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // The arrow appears only with more than three entries, since three or fewer are never
        // hidden.
        setVisible(imExpand, valueList.size > 3)

        openCloseTextViews(listTextViews, isOpen)
        // The row and the arrow share the captured isOpen, so they stay in step. For example, with
        // five entries, entries 0 to 2 show first; a tap shows all five and an up arrow, and the
        // next tap hides entries 3 and 4 again.
        rlList.setOnClickListener { view ->
            openCloseTextViews(listTextViews, !isOpen)
            isOpen = !isOpen
            imExpand.setImageResource(if (isOpen) R.drawable.ic_expand_up else R.drawable.ic_expand_down)
        }

        imExpand.setOnClickListener { imRes ->
            openCloseTextViews(listTextViews, !isOpen)
            isOpen = !isOpen
            imExpand.setImageResource(if (isOpen) R.drawable.ic_expand_up else R.drawable.ic_expand_down)
        }
    }

    /**
     * Opening makes every entry visible. Closing hides only index 3 and up and never touches the
     * first three.
     */
    private fun openCloseTextViews(listTextViews: ArrayList<View>, isOpen: Boolean) {
        for (i in listTextViews.indices) {
            if (isOpen) {
                listTextViews[i].visibility = View.VISIBLE
            } else {
                if (i > 2) {
                    listTextViews[i].visibility = View.GONE
                }
            }
        }
    }

    /**
     * Skin and language flags are set once here, not on each bind.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseBindingViewHolder<StockHkSpacItemKeyValueBinding> {
        val binding = DataBindingUtil.inflate<StockHkSpacItemKeyValueBinding>(LayoutInflater.from(viewGroup.context), R.layout.stock_hk_spac_item_key_value, viewGroup, false)
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        binding.setIsEn(BaseConfig.isEn)
        return BaseBindingViewHolder(binding)
    }

    fun updateData(list: List<StockSpacProgressKeyValueItem>?) {
        this.list = list
        // The whole list is rebound with no diffing, so open or expanded states reset.
        notifyDataSetChanged()
    }
}
