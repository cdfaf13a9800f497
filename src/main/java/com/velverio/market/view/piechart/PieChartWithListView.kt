/*
 * A compound card that shows a header, optional selector texts and icons, a pie chart and a
 * legend-style list beside it. Construction inflates the data-bound layout, reads the styled
 * attributes and sets up the list adapter; callers then push data through setPieChartAndListData,
 * which fills the chart and the list from one entity list so each slice and row share a colour.
 * The selector methods fill a text view and open a single-choice list dialog on click, writing the
 * chosen string back to the view and passing it to a callback. rightValueTextSize and DATE_SPACE
 * are read when rows bind or dialogs open, so changing them affects only later binds or clicks.
 */
package com.velverio.market.view.piechart

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.utils.JDate
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.R
import com.velverio.market.databinding.BasePiechartListItemBinding
import com.velverio.market.databinding.BasePiechartWithListLayoutBinding
import com.velverio.market.module.base.BindingUtils.setMargin
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.getDp
import com.velverio.market.util.gone
import com.velverio.market.util.setVisible
import com.velverio.market.util.setVisibleOrInVisible
import com.velverio.market.util.visible
import com.velverio.market.view.SpaceItemDecoration
import com.github.mikephil.charting.data.PieEntry
import unnamed.PieChartStyler
import unnamed.EmptyViewHelper
import unnamed.OnDateSelectListener
import unnamed.SelectPopupUtils

class PieChartWithListView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Assigned only outside edit mode, so in the layout preview any method that touches it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: BasePiechartWithListLayoutBinding

    private var mIsShowShare = false
    private var mIsShowTip = false
    private var mChartTitle: String? = ""
    /**
     * Separates a date from its weekday label in the time-selector rows, and is also the marker
     * used to cut that label off again after a pick.
     */
    private var DATE_SPACE = "  "
    /**
     * Applied to the value and middle-value texts inside onBind, so a new size reaches only rows
     * bound after the change.
     */
    private var rightValueTextSize = 13f
    private var mIsNeedTopTitle = false
    private var mItemSpace = 0f
    /**
     * Null means the attribute was not given, which keeps "absent" apart from an explicit 0
     * margin.
     */
    private var listMarginLeft: Float? = null

    init {

        //适配AS预览 InflateException
        if (isInEditMode) {
            // Preview path: plain inflation with no binding, no attributes read and no setup.
            LayoutInflater.from(context).inflate(R.layout.base_piechart_with_list_layout, this, true)
        } else {

            mBinding = BasePiechartWithListLayoutBinding.inflate(LayoutInflater.from(context), this, true)

            val attributes = context.obtainStyledAttributes(attrs,
                R.styleable.base_piechart_with_list_style, 0, 0)
            mChartTitle = attributes.getString(R.styleable.base_piechart_with_list_style_chart_title)
            // The top title stays visible unless the attribute turns it off.
            mIsNeedTopTitle = attributes.getBoolean(R.styleable.base_piechart_with_list_style_is_need_toptitle, true)
            mItemSpace = attributes.getDimension(R.styleable.base_piechart_with_list_style_list_item_space, 0f)
            if (attributes.hasValue(R.styleable.base_piechart_with_list_style_list_margin_left)) {
                listMarginLeft = attributes.getDimension(R.styleable.base_piechart_with_list_style_list_margin_left, 0f)
            }
            attributes.recycle()

            mBinding.isNight = IS_NIGHT_SKIN

            // The start margin is changed only when the attribute was present; otherwise the
            // layout's own margin stays.
            listMarginLeft?.also {
                setMargin(mBinding.rootLayout, start = it.toInt())
            }

            initView()
            initListener()
        }
    }

    private fun initListener() {

    }

    private fun initView() {
        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(mChartTitle)) {
            mBinding.headerTitle.setText(mChartTitle)
        }
        mBinding.topTitle.setVisible(mIsNeedTopTitle)
        EmptyViewHelper.getInstance().setDrawable(mBinding.selectTimeText, ContextCompat
            .getDrawable(context, if (IS_NIGHT_SKIN) R.drawable.jyb_arrow_down_icon_night else
                R.drawable.jyb_arrow_down_icon_day))

        // An empty no-data text keeps the chart blank instead of showing the library's placeholder
        // before data arrives.
        mBinding.pieChart.setNoDataText("")

        // The spacing decoration is added only when a non-zero item space was set in XML.
        if (mItemSpace != 0f) {
            mBinding.listView.addItemDecoration(
                SpaceItemDecoration(
                    mItemSpace.toInt()
                )
            )
        }
        // One vertical list with a single item type; every model must implement
        // IPieChartListItemEntity.
        mBinding.listView.linear().setup {
            addType<IPieChartListItemEntity>(R.layout.base_piechart_list_item)

            onBind {
                val binding = getBinding<BasePiechartListItemBinding>()
                val model = getModel<IPieChartListItemEntity>()

                binding.isNight = IS_NIGHT_SKIN
                binding.name.text = model.name
                binding.value.text = model.value


                // Rows with an empty middle value collapse that text with GONE, so only name and
                // value take space.
                if (model.middleValue.isNotEmpty()) {
                    binding.middleValue.text = model.middleValue
                    binding.middleValue.visibility = View.VISIBLE
                } else {
                    binding.middleValue.visibility = View.GONE
                }


                // Rounds the colour bar with a 1dp corner through setRadius, on every bind.
                setRadius(binding.colorBar, dp2pxFloat(1f))
                binding.value.setTextSize(rightValueTextSize)
                binding.middleValue.setTextSize(rightValueTextSize)
                binding.colorBar.setBackgroundColor(model.color)
            }
        }
    }

    fun getDATE_SPACE(): String {
        return DATE_SPACE
    }

    fun setDATE_SPACE(DATE_SPACE: String) {
        this.DATE_SPACE = DATE_SPACE
    }

    /**
     * 设置中间文字内容
     *
     * @param isNeedInvalidate 是否需要刷新数据，如果还有饼状图数据，则不需要刷新
     */
    fun setCenterText(centerText: String, isNeedInvalidate: Boolean = false) {
        // Size and colour are set again on every call, using the night or day colour chosen by
        // IS_NIGHT_SKIN.
        mBinding.pieChart.setCenterTextSize(11f)
        mBinding.pieChart.setCenterTextColor(if (IS_NIGHT_SKIN) ContextCompat.getColor(context, R.color.color_CCCCCC)
        else
            ContextCompat.getColor(context, R.color.jyb_base_color_333))
        mBinding.pieChart.setCenterText(centerText)
        if (isNeedInvalidate) {
            mBinding.pieChart.invalidate()
        }
    }

    /**
     * 主标题（外部可显示日期）
     */
    fun setHeaderTitle(headerTitle: String) {
        mBinding.headerTitle.text = headerTitle
    }

    /**
     * 饼状图和列表item，都设置三个文字时使用，缩小二者之间的距离
     */
    fun setItemThreeTextsConfig() {
        // Narrows the gap between chart and list; call it before binding data so the 11f size
        // reaches every row.
        setMargin(mBinding.pieChart, start = getDp(14))
        setMargin(mBinding.listView, end = getDp(8))
        rightValueTextSize = 11f
    }

    fun setListItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        // The click is taken on the container view in each row; modelPosition is the index into
        // the adapter's models, which matches the slice index set by setPieChartAndListData.
        mBinding.listView.bindingAdapter.onClick(R.id.container) {
            onItemClickListener(modelPosition)
        }
    }

    /**
     * Both the text and its companion view become visible and run the same callback.
     */
    fun setLookDetails(onTextClickListener: () -> Unit = {}) {
        mBinding.lookDetailsText.apply {
            visible()
            setOnClickListener {
                onTextClickListener()
            }
        }
        mBinding.lookDetailsView.apply {
            visible()
            setOnClickListener {
                onTextClickListener()
            }
        }
    }

    /**
     * Reuses the time-selector text as a "more" link: it swaps the arrow drawable for the more
     * icon and calls the listener instead of opening a date dialog.
     */
    fun setMoreText(more: String, onSelectTimeListener: () -> Unit) {
        mBinding.selectTimeText.visible()
        mBinding.selectTimeText.text = more
        EmptyViewHelper.getInstance().setDrawable(mBinding.selectTimeText, ContextCompat
            .getDrawable(context, if (IS_NIGHT_SKIN) R.drawable.icon_brief_more_night else R.drawable.icon_brief_more))
        mBinding.selectTimeText.setOnClickListener {
            onSelectTimeListener()
        }
    }

    /**
     * 设置饼状图和列表是否可见
     */
    fun setPieAndListVisible(isVisible: Boolean) {
        mBinding.pieAndListLayout.setVisible(isVisible)
    }

    /**
     * 设置饼状图和列表数据，不需要另外设置饼状图数据
     */
    fun setPieChartAndListData(list: ArrayList<IPieChartListItemEntity>) {
        // Each entity adds one PieEntry and one colour at the same index, so slice i and row i
        // share the colour of entity i.
        val pieChartData = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        for (entity in list) {
            pieChartData.add(PieEntry(entity.pieValue))
            colors.add(entity.color)
        }

        setPieChartData(pieChartData, colors)
        // Replacing models rebinds the whole list with the same entities that built the chart.
        mBinding.listView.bindingAdapter.models = list
    }

    /**
     * 设置饼状图数据和颜色
     */
    fun setPieChartData(pieDataList: ArrayList<PieEntry>, colorsList: ArrayList<Int>) {
        // All chart styling and data assignment go through PieChartStyler.
        PieChartStyler().style(mBinding.pieChart, pieDataList, colorsList)
    }

    fun setRadius(view: View, radius: Float) {
        // The outline uses the target's size at the moment the outline is requested, so it follows
        // later size changes.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(target: View, outline: Outline) {
                outline.setRoundRect(0, 0, target.width, target.height, radius)
            }
        }
        // Without clipToOutline the rounded outline would only affect shadows, not the drawn
        // background.
        view.clipToOutline = true
    }

    /**
     * @param selectTime             选择日期
     */
    fun setSelectTimeText(
        selectTime: String,
        tradeDateList: ArrayList<String>,
        isAddWeek: Boolean = true,
        onSelectTimeListener: (String) -> Unit
    ) {
        // The dialog is built on each click from the list passed here and from the view's current
        // text.
        mBinding.selectTimeText.apply {
            visible()
            text = selectTime
            setOnClickListener {
                showSelectTimePop(isAddWeek, this, tradeDateList, onSelectTimeListener)
            }
        }
    }
    fun setSelectTimeText2(
        selectTime: String,
        tradeDateList: ArrayList<String>,
        isAddWeek: Boolean = true,
        onSelectTimeListener: (String) -> Unit
    ) {
        // Same behaviour as setSelectTimeText, but on the second selector text view.
        mBinding.selectTime2Text.apply {
            visible()
            text = selectTime
            setOnClickListener {
                showSelectTimePop(isAddWeek, this, tradeDateList, onSelectTimeListener)
            }
        }
    }

    /**
     * @param selectTitle             选择标题
     * @param showStringsList         选择列表
     */
    fun setSelectTwoTypeText(
        selectTitle: String,
        showStringsList: ArrayList<String>,
        onSelectTimeListener: (String) -> Unit
    ) {
        mBinding.twoTypeText.apply {
            visible()
            text = selectTitle

            // This starts from the title and follows each selection. If the title is not in the list, the
            // dialog preselects row 0.
            var currentIndex = showStringsList.indexOf(selectTitle)
            setOnClickListener {
                SelectPopupUtils.showSimpleListDialog(context, OnDateSelectListener.DialogType { position, originalPosition, isLeft, isRight ->
                    val selectString = showStringsList[position]
                    // Remembering the picked index makes the next opening preselect it.
                    currentIndex = position
                    text = selectString
                    onSelectTimeListener(selectString)
                }, {}, showStringsList, "",
                    if (currentIndex == -1) 0 else currentIndex)
            }
        }
    }


    fun setShareIconClickListener(onShareClickListener: () -> Unit) {
        // When sharing is disabled the icon is left untouched and no listener is attached.
        if (VersionBConfig.isNeedShare()) {
            mBinding.shareIcon.apply {
                visible()
                setOnClickListener {
                    onShareClickListener()
                }
            }
        }
    }

    /**
     * Uses setVisibleOrInVisible, so hiding keeps the icon's space, unlike the tip icon's
     * setVisible.
     */
    fun setShareIconVisible(isVisible: Boolean) {
        if (VersionBConfig.isNeedShare()) {
            mBinding.shareIcon.setVisibleOrInVisible(isVisible)
        }
    }

    fun setTipIconClickListener(onTipClickListener: () -> Unit) {
        mBinding.tipIcon.apply {
            visible()
            setOnClickListener {
                onTipClickListener()
            }
        }
    }

    fun setTipIconVisible(isVisible: Boolean) {
        mBinding.tipIcon.setVisible(isVisible)
    }

    fun setTitleGone() {
        mBinding.title.gone()
    }

    fun setUpdateTimeText(updateTime: String, onTextClickListener: () -> Unit = {}) {
        mBinding.updateTimeText.apply {
            visible()
            text = updateTime
            setOnClickListener {
                onTextClickListener()
            }
        }
    }

    /**
     * showEmpty and showSuccess toggle the same layout as setPieAndListVisible.
     */
    fun showEmpty() {
        mBinding.pieAndListLayout.gone()
    }

    fun showSuccess() {
        mBinding.pieAndListLayout.visible()
    }

    /**
     * 弹出选择时间窗口
     */
    private fun showSelectTimePop(
        isAddWeek: Boolean,
        selectView: TextView,
        tradeDateList: ArrayList<String>,
        onSelectTimeListener: (String) -> Unit
    ) {
        // With isAddWeek each entry d is shown as d + DATE_SPACE + its weekday, parsed with the
        // "yyyy/MM/dd" pattern; otherwise the raw list is shown.
        val list = if (isAddWeek) {
            val weekList = ArrayList<String>()
            for (date in tradeDateList) {
                val weekChina = JDate.getWeekChina(date, "yyyy/MM/dd")
                weekList.add(date + DATE_SPACE + weekChina)
            }
            weekList
        } else {
            tradeDateList
        }

        // The preselected row comes from the view's current text: first an exact match, then a
        // match with DATE_SPACE and weekday appended; if both miss, row 0 is preselected.
        val selectDate = selectView.text.toString()
        var index = tradeDateList.indexOf(selectDate)
        if (index == -1) {
            val weekChina = JDate.getWeekChina(selectDate, "yyyy/MM/dd")
            index = tradeDateList.indexOf(selectDate + DATE_SPACE + weekChina)
        }
        SelectPopupUtils.showSimpleListDialog(context, OnDateSelectListener.DialogType { position, originalPosition, isLeft, isRight ->
            var selectString = tradeDateList[position]
            if (selectString.contains(DATE_SPACE)) {
                selectString = selectString.substring(0, selectString.indexOf(DATE_SPACE))
            }
            selectView.text = selectString
            onSelectTimeListener(selectString)
        }, {}, list, "",
            if (index == -1) 0 else index)
    }
}
