/*
 * Runs the bottom time-period selector of the big chart screen. It has a horizontal list of fixed
 * periods and a "more" label that opens a popup of extra periods. On construction it reads the
 * current chart type from IndicatorCalculator. That decides whether a list entry or the "more"
 * label starts highlighted. It then builds the popup, binds the list and wires the label's click.
 * Selections from the list and from the popup both go through onCallbackListener. It clears the
 * other side's highlight and passes the chosen type string to onItemListener.
 */
package com.solvanix.crypto.viewholder

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.getDp
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.CryptoBigChartActivityBinding
import com.solvanix.crypto.databinding.CryptoBigChartSelectItemBinding
import com.solvanix.crypto.view.MultipleLineSelectionPopWindow
import unnamed.CycleSelectItem
import unnamed.IndicatorCalculator
import unnamed.KLineRequestInfo

class BigChartBottomCycleSelectViewholder constructor(context: Context, mBinding: CryptoBigChartActivityBinding) {

    var context: Context = context
    var mBinding: CryptoBigChartActivityBinding = mBinding

    private var requestReportAndKLine: KLineRequestInfo = KLineRequestInfo()
    /**
     * Both text colors stay 0 until initTimeTab sets them, and the row binder in initView reads
     * them on every bind.
     */
    var textColorNoCheck = 0
    var textColorCheck = 0
    /**
     * Each CycleSelectItem keeps its own checked flag, so this list is both the adapter's data and
     * the list's selection state.
     */
    var timeSelectList = CryptoBigChartUtils.getCycleSelectList()
    var moreSelectionCycle: MultipleLineSelectionPopWindow? = null
    var moreSelectionList = CryptoBigChartUtils.getCycleSelectionMoreDataList()

    /**
     * Holds the index of the current chart type in timeSelectList, or -1 when that type is not one
     * of the eight fixed entries.
     */
    var chartPosition: Int = 0

    /**
     * Set by the owner after construction; while it is null, a selection only updates the UI.
     */
    var onItemListener: OnCurrencyTimeClickListener? = null


    /**
     * initTimeTab must run before initView, because initView reads chartPosition and the colors
     * that initTimeTab sets.
     */
    init {
        initTimeTab()
        initMoreCyclePopwindos()
        initView();initListener()
    }



    private fun initListener() {
        mBinding.moreView.setOnClickListener {
            // The popup opens upward, anchored on the "more" view.
            moreSelectionCycle?.showPopAsDropUp(it)
        }
    }


    private fun initTimeTab() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            textColorCheck = ContextCompat.getColor(context, R.color.color_EAEAEA)
            textColorNoCheck = ContextCompat.getColor(context, R.color.base_8e8e92)
        } else {
            textColorCheck = ContextCompat.getColor(context, R.color.jyb_base_color_333)
            textColorNoCheck = ContextCompat.getColor(context, R.color.jyb_base_color_666)
        }
        // Maps the current type to a list position in the order the fixed list is built. For
        // example, the 15-minute type gives 3, so the fourth entry starts checked.
        var currentCryptoChartType = IndicatorCalculator.getInstance().getCurrentCryptoChartType()
        var index = when{
             currentCryptoChartType == IndicatorCalculator.getInstance().getChartfsType()->0
             currentCryptoChartType == IndicatorCalculator.getInstance().getChart1minType()->1
             currentCryptoChartType == IndicatorCalculator.getInstance().getChart5minType()->2
             currentCryptoChartType == IndicatorCalculator.getInstance().getChart15minType()->3
             currentCryptoChartType == IndicatorCalculator.getInstance().getChart30minType()->4
             currentCryptoChartType == IndicatorCalculator.getInstance().getChart1HourType()->5
             currentCryptoChartType == IndicatorCalculator.getInstance().getChart4HourType()->6
             currentCryptoChartType == IndicatorCalculator.getInstance().getChart1DayType()->7
             else -> -1
        }
        chartPosition = index
        // A type outside the fixed list highlights the "more" label and shows that period's short
        // name. A type not matched below still gets the bold, checked style, with the plain "more"
        // text.
        if(index==-1){//是否选中更多
            mBinding.timeIndicator.visible()
            mBinding.timeTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.timeTextView.setTextColor(textColorCheck)
            mBinding.timeTextView.text = when {
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart1sType()) -> {
                        toStr(R.string.stock_one_second_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart3minType()) -> {
                        toStr(R.string.stock_three_minite_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart2HourType()) -> {
                        toStr(R.string.stock_two_hour_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart6HourType()) -> {
                        toStr(R.string.stock_six_hour_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart8HourType()) -> {
                        toStr(R.string.stock_eight_hour_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart12HourType()) -> {
                        toStr(R.string.stock_twelve_hour_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart3DayType()) -> {
                        toStr(R.string.stock_three_day_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart1WeekType()) -> {
                        toStr(R.string.stock_one_week_simple)
                    }
                    currentCryptoChartType.equals(IndicatorCalculator.getInstance().getChart1MonType()) -> {
                        toStr(R.string.yiyuechart)
                    }
                    else -> {
                        toStr(R.string.more)
                    }
            }
        }else{
            // When a fixed entry is current, the label only gets the unchecked style, and the
            // indicator's visibility is not touched here.
            mBinding.timeTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding.timeTextView.setTextColor(textColorNoCheck)
        }

    }

    fun initMoreCyclePopwindos(){//更多周期
        // A popup pick reports isMore = true, so onCallbackListener clears the list's checks and
        // puts the picked title on the label.
        moreSelectionCycle = MultipleLineSelectionPopWindow(context, moreSelectionList, 9, true) { item ->
            onCallbackListener(item.selectionTitle, item.selectionSaveType,true)
        }
        // Margins are given in dp and converted before they are passed to the popup.
        moreSelectionCycle?.setMargin(getDp(53f), getDp(20f), getDp(63f), getDp(20f))
        // The first two radii are 8dp and the last two are 0.
        moreSelectionCycle?.setBackgroundRiadius(dp2pxFloat(8f), dp2pxFloat(8f), 0f,0f)
    }

    /**
     * 初始化view
     */
    fun initView() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        var timeSelectList=this.timeSelectList
        // Skips the initial check when the type is not in the list (-1) or the list has fewer
        // entries than the mapped index.
        if (chartPosition!=-1&&timeSelectList.size > chartPosition)
            timeSelectList[chartPosition].checked = true

        mBinding.timeRecycler.layoutManager = linearLayoutManager
        mBinding.timeRecycler.linear(RecyclerView.HORIZONTAL, false, false).setup {
            addType<CycleSelectItem>(R.layout.crypto_big_chart_select_item)
            onBind {
                val itemBinding = getBinding<CryptoBigChartSelectItemBinding>()
                val item = getModel<CycleSelectItem>()
                itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                itemBinding.nameText.text = item.name
                // Rows are rebound after every selection change, so both branches must set the
                // full style, or recycled views would keep the old one.
                if (item.checked) {//是否需要选中
                    itemBinding.checkIcon.visible()
                    itemBinding.nameText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    itemBinding.nameText.setTextColor(textColorCheck)
                } else {
                    itemBinding.checkIcon.gone()
                    itemBinding.nameText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    itemBinding.nameText.setTextColor(textColorNoCheck)
                }
                itemBinding.root.setOnClickListener {
                    // Clears every flag before checking the tapped item, so at most one row is
                    // checked. notifyDataSetChanged then rebinds every row with its new style.
                    this@BigChartBottomCycleSelectViewholder.timeSelectList.forEach {
                        it.checked = false
                    }
                    item.checked = true
                    notifyDataSetChanged()

                    val timeName = item.name
                    val type = item.type
                    onCallbackListener(timeName,type,false)
                }
            }
        }.models = this.timeSelectList
    }


    /**
     * timeName is only shown when isMore is true. A tap on a list row (isMore false) returns the
     * label to its unchecked "more" state and resets the popup's check marks.
     */
    fun onCallbackListener(timeName:String,timeType:String ,isMore:Boolean){
        if(!isMore) {
            mBinding.timeIndicator.gone()
            mBinding.timeTextView.text = toStr(R.string.more)
            mBinding.timeTextView.setTextColor(textColorNoCheck)
            mBinding.timeTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            moreSelectionCycle?.changeCheckStateReset()
        }else{
            mBinding.timeTextView.text = timeName
            timeSelectList.forEach {
                it.checked = false
            }
            mBinding.timeTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.timeTextView.setTextColor(textColorCheck)
            mBinding.timeIndicator.visible()
            // The flags were changed outside the adapter, so the whole list is refreshed to drop
            // the old highlight.
            mBinding.timeRecycler.adapter?.notifyDataSetChanged()
        }
        // The type string is reported for both sources, after the UI has been updated.
        onItemListener?.onTimeSelectClick(timeType)
    }

    /**
     * Receives the type string of whichever period was picked, from the list or from the popup.
     */
    interface OnCurrencyTimeClickListener {
        fun onTimeSelectClick( value: String)
    }
}
