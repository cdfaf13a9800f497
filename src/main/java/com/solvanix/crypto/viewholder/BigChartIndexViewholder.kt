/*
 * Drives the right-hand indicator panel of the large chart: two RecyclerView lists of
 * SelectIndexBean rows and a radio group of four main-chart indicators. Construction restores the
 * saved choices from the IndicatorCalculator singleton and picks text colors by skin. It then
 * binds both lists and only then attaches the radio listener. A row click moves the isShow flag
 * within its own list, redraws that list, and reports the row's content through onIndexListener,
 * with true for the fs list and false for the main list. Radio changes report an IndicatorType
 * instead, and updataChartIndex swaps which panel is visible when the chart type changes.
 */
package com.solvanix.crypto.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.BigChartIndexItemBinding
import com.solvanix.crypto.databinding.BigChartRightIndexLayoutBinding
import com.solvanix.crypto.klinechart.SelectIndexBean
import unnamed.IndicatorCalculator
import unnamed.IndicatorType
import unnamed.KLineRequestInfo

//指标 ma 等
class BigChartIndexViewholder(var context: Context, var mBinding: BigChartRightIndexLayoutBinding) {

    /**
     * Colors for selected and unselected row text, set in initView from BaseConfig.IS_NIGHT_SKIN;
     * rows read them each time they are bound.
     */
    var textColorCheck = 0
    var textColorNoCheck = 0
    /**
     * Assigned by the owner after construction, so it is still null while init runs and none of
     * the restore steps can fire a callback.
     */
    var onIndexListener: OnCurIndexCallBackListener? = null

    /**
     * Each bean's isShow flag is the selection state; after any row click, exactly one bean in
     * that list has it set.
     */
    var mainChartIndexList = CryptoBigChartUtils.getMainKLineIndexList()
    var fsChartIndexList = CryptoBigChartUtils.getFsIndexList()
    var requestReportAndKLine = KLineRequestInfo()

    /**
     * Order matters: colors exist before the lists bind, and initView checks the saved radio
     * before initListener attaches the group listener, so restoring does not emit
     * onKLineOnIndexCallBack.
     */
    init {
        initView()
        setIndexFSChart()
        setIndexMainChart()
        initListener()
    }

    /**
     * 分时图指标列表 用RecyclerView做,放入指标类型的具体样式
     */
    private fun setIndexFSChart() {

        // Marks the row whose content equals the stored fs sub-chart type; if nothing matches, no
        // row starts highlighted.
        var selectBean =
            fsChartIndexList.find {
                IndicatorCalculator.getInstance().currentFsChildChartType == it.content
            }
        selectBean?.isShow = true

        var itemHeight = 0

        val fsRecycler = mBinding.fsRecycler
        // Single-column vertical grid with scrolling disabled, so every row must fit on screen;
        // row height is therefore derived in onCreate rather than taken from the layout.
        fsRecycler.grid(1, 1, false, false)?.setup {
            // Runs only when a holder is created, so the list is non-empty and the division is
            // never by zero. It uses integer division: 600px over 5 rows gives 120px each, and
            // 603px leaves 3px unused.
            onCreate {
                //每一项平分列表的高度
                itemHeight = fsRecycler.measuredHeight / fsChartIndexList.size

            }
            addType<SelectIndexBean>(R.layout.big_chart_index_item)
            onBind {
                var binding = getBinding<BigChartIndexItemBinding>()
                var fsBean: SelectIndexBean = getModel<SelectIndexBean>()
                fsBean.apply {

                    // Every row receives the shared height computed in onCreate.
                    binding.root.layoutParams.height = itemHeight
                    binding.isNight = BaseConfig.IS_NIGHT_SKIN
                    binding.content.text = content
                    // Both branches set typeface and color, so a reused holder never keeps the
                    // previous row's style.
                    if (isShow) {
                        binding.content.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        binding.content.setTextColor(textColorCheck)
                    } else {
                        binding.content.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.content.setTextColor(textColorNoCheck)
                    }

                    binding.root.setOnClickListener {

                         // Clears every row, then marks this one; notifyDataSetChanged rebinds the
                         // whole list so the previously selected row loses its bold style.
                         fsChartIndexList.forEach {
                             it.isShow = false
                         }
                        isShow = true
                        notifyDataSetChanged()
                        // true tells the listener that the choice came from the fs list.
                        onIndexListener?.onKLineChildIndexCallBack(content, true)

                    }

                }
            }
        }?.models = fsChartIndexList
    }

    /**
     * 主图指标列表 用RecyclerView做,放入指标类型的具体样式
     */
    private fun setIndexMainChart() {


        // Same restore as the fs list, but matched against cryptoChildChartType.
        var selectBean =
            mainChartIndexList.find {
                IndicatorCalculator.getInstance().cryptoChildChartType == it.content
            }
        selectBean?.isShow = true
        // Plain vertical list that keeps the layout's own row height and can scroll, hence the
        // scroll to the selection further down.
        mBinding.mainRecycler.linear(1, false)?.setup {
            addType<SelectIndexBean>(R.layout.big_chart_index_item)
            onBind {
                var binding = getBinding<BigChartIndexItemBinding>()
                var fsBean: SelectIndexBean = getModel<SelectIndexBean>()
                fsBean.apply {
                    binding.isNight = BaseConfig.IS_NIGHT_SKIN
                    binding.content.text = content
                    if (isShow) {
                        binding.content.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        binding.content.setTextColor(textColorCheck)
                    } else {

                        binding.content.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.content.setTextColor(textColorNoCheck)

                    }

                    binding.root.setOnClickListener {

                        // Same single-selection update as the fs list, but it reports false as the
                        // second argument.
                        mainChartIndexList.forEach {
                            it.isShow = false
                        }
                        isShow = true
                        notifyDataSetChanged()
                        onIndexListener?.onKLineChildIndexCallBack(content, false)


                    }

                }
            }
        }?.models = mainChartIndexList
        //滚动到选中的位置,没有选中的就滚动到0
        var postition = selectBean?.postition;
        // The position comes from the bean's postition field, not from its index in
        // mainChartIndexList; with no match, the list starts at the top.
        if (postition == null) {
            postition = 0;
        }
        mBinding.mainRecycler.scrollToPosition(postition)
    }

    fun initListener() {

        // Each branch pairs an IndicatorType with the radio's index 0 to 3, the same numbering
        // initView uses when it restores mainChartIndex.
        mBinding.indicatorGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            //这里要切换不同的指标
            var indexType = IndicatorType.NONE;

            if (checkedId == mBinding.smaRadio.id) {
                indexType = IndicatorType.SMA
                setRadioTextStyle(0)
            } else if (checkedId == mBinding.emaRadio.id) {
                indexType = IndicatorType.EMA
                setRadioTextStyle(1)
            } else if (checkedId == mBinding.bollRadio.id) {
                indexType = IndicatorType.BOLL
                setRadioTextStyle(2)
            } else if (checkedId == mBinding.sarRadio.id) {
                indexType = IndicatorType.SAR
                setRadioTextStyle(3)

            }


            // An id outside the four radios leaves NONE and the styles untouched, yet NONE is
            // still reported to the listener.
            onIndexListener?.onKLineOnIndexCallBack(indexType)
        }

    }

    fun initView() {

        if (BaseConfig.IS_NIGHT_SKIN) {
            textColorCheck = ContextCompat.getColor(context, R.color.color_EAEAEA)
            textColorNoCheck  = ContextCompat.getColor(context, R.color.base_8e8e92)
        } else {
            textColorCheck = ContextCompat.getColor(context, R.color.jyb_base_color_333)
            textColorNoCheck  = ContextCompat.getColor(context, R.color.jyb_base_color_666)
        }


        //恢复 上次的选择
        if(IndicatorCalculator.getInstance().currentCryptoChartType  == IndicatorCalculator.getInstance().chartfsType){
            mBinding.mainIndexPanel.visible()
            mBinding.fsIndexPanel.visibility = View.INVISIBLE
        }else{
            mBinding.mainIndexPanel.visibility = View.INVISIBLE
            mBinding.fsIndexPanel.visible()
            // Defaults to 0, so if mainChartIndex matches none of the four types, no radio is
            // checked but SMA is still styled as selected. For example, mainChartIndex equal to
            // bollType checks bollRadio and styles position 2.
            var position = 0;
            val mainChartIndex = IndicatorCalculator.getInstance().mainChartIndex
            if (mainChartIndex == IndicatorCalculator.getInstance().smaType) {
                mBinding.smaRadio.isChecked = true
                position = 0;

            } else if (mainChartIndex == IndicatorCalculator.getInstance().emaType) {
                mBinding.emaRadio.isChecked = true
                position = 1;
            } else if (mainChartIndex == IndicatorCalculator.getInstance().bollType) {
                mBinding.bollRadio.isChecked = true
                position = 2;
            } else if (mainChartIndex == IndicatorCalculator.getInstance().sarType) {
                mBinding.sarRadio.isChecked = true
                position = 3;
            }
            setRadioTextStyle(position)

        }

    }

    /**
     * 根据选中position 进行加粗
     */
    fun setRadioTextStyle(poistion: Int) {
        // Exactly one radio gets 1 and the other three get 0; a value outside 0..3 matches no
        // branch and leaves all four as they were.
        when (poistion) {
            0 -> {
                CryptoBigChartUtils.setTextStyle(mBinding.smaRadio, 1)
                CryptoBigChartUtils.setTextStyle(mBinding.emaRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.bollRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.sarRadio, 0)
            }
            1 -> {
                CryptoBigChartUtils.setTextStyle(mBinding.smaRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.emaRadio, 1)
                CryptoBigChartUtils.setTextStyle(mBinding.bollRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.sarRadio, 0)
            }
            2 -> {
                CryptoBigChartUtils.setTextStyle(mBinding.smaRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.emaRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.bollRadio, 1)
                CryptoBigChartUtils.setTextStyle(mBinding.sarRadio, 0)
            }
            3 -> {
                CryptoBigChartUtils.setTextStyle(mBinding.smaRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.emaRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.bollRadio, 0)
                CryptoBigChartUtils.setTextStyle(mBinding.sarRadio, 1)
            }
        }


    }


    fun updataChartIndex(chartType: String) {

        // Same comparison as the restore in initView, applied to the newly chosen chart type.
        if(chartType  == IndicatorCalculator.getInstance().chartfsType){
            mBinding.mainIndexPanel.visible()
            mBinding.fsIndexPanel.gone()
        }else{
            mBinding.mainIndexPanel.gone()
            mBinding.fsIndexPanel.visible()
        }

    }

    /**
     * Row clicks in either list call onKLineChildIndexCallBack; radio group changes call
     * onKLineOnIndexCallBack.
     */
    interface OnCurIndexCallBackListener {
        fun onKLineChildIndexCallBack(indexName: String, isPricCurrent: Boolean)
        fun onKLineOnIndexCallBack(type: IndicatorType)

    }


}
