/*
 * Helpers for an option-quote screen: they put the window into full-screen mode, build horizontal
 * lists of expiry dates and column headers, fill option-chain rows cell by cell, merge quote
 * responses into OptionChainFields, and format prices, colours and dates. Header positions and row
 * child indexes both look up their column node in OptionItemHashMap by index, so header k and cell
 * k show or hide together. Skin is read from BaseConfig.IS_NIGHT_SKIN or
 * MarketTabConfig.isNightSkin at each bind or build, so views pick up a skin change only when they
 * are bound or built again.
 */
package com.ixnelia.quotes.option.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.flyco.tablayout.SlidingTabLayout
import com.evdevan.comm.base.PublisherBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.*
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ArkFundListItem1Binding
import com.ixnelia.quotes.databinding.OptionSingleContentItemBinding
import com.ixnelia.quotes.option.bean.OptionChainFields
import com.ixnelia.quotes.option.bean.OptionChainItemBean
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import com.ixnelia.quotes.option.bean.OptionItemHashMap
import unnamed.IntValue
import unnamed.MarketTabConfig
import unnamed.ObjectRef
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlin.math.abs

const val OPTION_CHAIN_VIEW_TYPE_SINGLE = 224
const val OPTION_CHAIN_VIEW_TYPE_T = 223
const val OPTION_CHAIN_VIEW_TYPE_TWO = 225
const val OPTION_CHAIN_CHILD_ITME = 555
const val OPTION_CHAIN_VIEW_MODE_TAG = 0
const val OPTION_CHAIN_VIEW_MODE_LIST = 1


//<editor-fold defaultstate="collapsed" desc="沉浸式">
fun hideSystemBars(window: Window) {
    // Drawing content under the bars lets the hidden bars free their space instead of leaving
    // blank inset areas.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    //获取window的decorview
    val decorView = window.decorView
    val controller = WindowInsetsControllerCompat(window, decorView)
    //隐藏系统栏
    controller.hide(WindowInsetsCompat.Type.systemBars())
    //隐藏后可通过滑动临时显示系统栏
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun useSpecialScreen(window: Window) {
    // Cutout modes exist only from API 28, so older devices skip this; reassigning attributes
    // pushes the changed params back to the window.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // 设置全屏后，并且与刘海屏交互时使用LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/**
 * Combines both steps: content extends behind the hidden bars and into the short-edge cutout area.
 */
fun immersionFull(window: Window) {
    hideSystemBars(window)
    useSpecialScreen(window)
}
//</editor-fold>


//-------------------------------------期权T报价项目------------------------------------------
private fun bindPublisherItem(
    date: IntValue,
    dateList: java.util.ArrayList<PublisherBean>,
    adapter: BindingAdapter,
    rvPublisher: RecyclerView,
    onItemContainerClick: (Int, String, String, String) -> Unit,
    holder: BindingAdapter.BindingViewHolder,
) {
    // Binds one expiry row: a date label from getOptionChainDate, the code type, and selected or
    // unselected styling; a click makes this row the only selected one.
    val itemBinding =
        holder.getBinding<ArkFundListItem1Binding>()

    val content = holder.getModel<PublisherBean>()
    itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN

    // content.value is the current-date argument and content.name the data date; a non-empty text
    // loses its first character and is appended in parentheses, so "ab" adds "(b)".
    itemBinding.tvName.text =
        getOptionChainDate(content.value, content.name) +
                (if (content.text.isNullOrEmpty()) "" else "(${
                    content.text.drop(1)
                })")
    itemBinding.tvCode.visible()
    itemBinding.tvCode.text = content.codeType
    changeSkin(holder.context, content.isCheck, itemBinding)
    itemBinding.root.setOnClickListener {
        // date is shared by every row of this adapter and records the index that was clicked last.
        date.value = holder.modelPosition
        dateList.forEach { it.isCheck = false }
        dateList[holder.modelPosition].isCheck = true
        // A full refresh is used because at least two rows change their check flag, the old
        // selection and the new one.
        adapter.notifyDataSetChanged()
        scrollRecyclerPosition(holder.modelPosition, rvPublisher)
        // The callback gets the text unchanged, not the shortened form shown in the label.
        onItemContainerClick(
            holder.modelPosition,
            content.name,
            content.codeType,
            content.text
        )
    }
}

private fun changeSkin(context: Context, isCheck: Boolean, binding: ArkFundListItem1Binding) {
    var color333 = R.color.jyb_base_color_333
    var color666 = R.color.jyb_base_color_666
    // The night skin swaps both colours; unselected night text uses a different colour when
    // isIxneLia8 is true.
    if (MarketTabConfig.isNightSkin) {
        color333 = R.color.color_CCCCCC_or_EAEAEA
        color666 =
            if (BaseConfig.isIxneLia8()) R.color.base_8e8e92 else R.color.jyb_base_color_night_858B96
    }

    // Both texts are set in both branches so a recycled row never keeps the bold or colour of an
    // earlier selected item.
    if (isCheck) {
        binding.tvName.setTextColor(ContextCompat.getColor(context, color333))
        binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvCode.setTextColor(ContextCompat.getColor(context, color333))
        binding.tvCode.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    } else {
        binding.tvName.setTextColor(ContextCompat.getColor(context, color666))
        binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvCode.setTextColor(ContextCompat.getColor(context, color666))
        binding.tvCode.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}

//-------------------------------------期权链项目------------------------------------------

private fun initClickHorizontalAdapter(
    date: IntValue,
    dateList: java.util.ArrayList<PublisherBean>,
    rvPublisher: RecyclerView,
    onItemContainerClick: (Int, String, String, String) -> Unit,
    adapter: BindingAdapter,
    rv: RecyclerView
) {
    // Only PublisherBean models have a layout here; the callback and RecyclerView parameters are
    // handed on to the binder.
    adapter.addType<PublisherBean>(R.layout.ark_fund_list_item1)
    adapter.onBind {
        bindPublisherItem(
            date,
            dateList,
            adapter,
            rvPublisher,
            onItemContainerClick,
            this
        )
    }
}

/**
 * Sets up the column-header list: each item is bound from its OptionHeaderBean, and a click on its
 * title sends the model to the caller.
 */
private fun <T : OptionHeaderBean> initHeaderAdapter(
    onItemContainerClick: (T) -> Unit,
    adapter: BindingAdapter,
    rv: RecyclerView
) {
    // The type is registered as OptionHeaderBean, while the click casts the model to T, so items
    // must really be of the caller's T.
    adapter.addType<OptionHeaderBean>(R.layout.option_single_content_item)

    adapter.onBind {

        bindHeaderItem()

    }
    adapter.onClick(R.id.tv_header_title) {
        val model = getModel<T>()
        onItemContainerClick(model)
        // Refresh after the callback so any change it makes to models or to OptionItemHashMap
        // visibility shows at once.
        adapter.notifyDataSetChanged()
    }
}

private fun BindingAdapter.BindingViewHolder.bindHeaderItem() {
    val singleBinding = getBinding<OptionSingleContentItemBinding>()
    val bean = getModel<OptionHeaderBean>()
    singleBinding.isNight = BaseConfig.IS_NIGHT_SKIN
    // The column node is looked up by adapter position, which ties header k to row cell k.
    val optionItemNode = OptionItemHashMap.get(modelPosition)
    singleBinding.tvContent.visibility = if (optionItemNode.isVisible) View.VISIBLE else View.GONE
    singleBinding.tvContent.text = bean.content
    // A widthDp of 0 keeps the width from the layout.
    if (bean.widthDp != 0) {
        singleBinding.tvContent.layoutParams.width = bean.widthDp
    }

    // Values other than 0, 1 and 2 leave the gravity as it was, so a recycled view keeps its
    // earlier setting.
    when (bean.gravity) {
        0 -> singleBinding.tvContent.gravity =
            Gravity.CENTER_VERTICAL or Gravity.END
        1 -> singleBinding.tvContent.gravity =
            Gravity.CENTER_VERTICAL or Gravity.LEFT
        2 -> singleBinding.tvContent.gravity =
            Gravity.CENTER
    }
}

/**
 * Scrolls so the tapped item is not at the edge; layout managers other than LinearLayoutManager
 * are ignored.
 */
private fun scrollRecyclerPosition(position: Int, rvList: RecyclerView) {
    val layoutManager = rvList.layoutManager
    if (layoutManager is LinearLayoutManager) {
        val llmRecycler = rvList.layoutManager as LinearLayoutManager
        //当前页面可见View第一位
        val mPosition = llmRecycler.findFirstVisibleItemPosition()
        //当前页面可见View最后一位
        val mPosition1 = llmRecycler.findLastVisibleItemPosition()
        val temp: Int = position - 1
        // This reduces to position - 1 > first visible: with items 3 to 8 visible, position 6
        // scrolls to 7, while position 2 scrolls to 1.
        if (mPosition1 - mPosition + temp > mPosition1) {
            rvList.scrollToPosition(position + 1)
        } else {
            rvList.scrollToPosition(temp)
        }
    }
}

/**
 * holder.value is read when the click happens, so it holds the entity stored by setTwoItemData; a
 * null callback does nothing.
 */
private fun onPutItemClick(
    onItemContainerClick: ((Int, OptionChainItemEntity) -> Unit)?,
    position: Int,
    holder: ObjectRef,
    view: View
) {
    onItemContainerClick?.invoke(
        position,
        holder.value as OptionChainItemEntity
    )
}


/**
 * Builds the horizontal expiry list; the default callback does nothing, and rvPublisher is the
 * list scrolled after a click.
 */
fun RecyclerView.setClickHorizontalScrollAdapter(
    rvPublisher: RecyclerView,
    dateList: ArrayList<PublisherBean>,
    onItemContainerClick: (Int, String, String, String) -> Unit = ::ignoreItemClick
): BindingAdapter {
    // One IntValue per adapter, shared by all its rows' click handlers.
    val date = IntValue()
    return linear(RecyclerView.HORIZONTAL).setup {
        initClickHorizontalAdapter(
            date,
            dateList,
            rvPublisher,
            onItemContainerClick,
            this,
            it
        )
    }
}

/**
 * With reverseLayout true, stackFromEnd is set as well, so the reversed list is anchored at its
 * end.
 */
fun <T : OptionHeaderBean> RecyclerView.setupScrollHeaderAdapter(
    reverseLayout: Boolean = false,
    onItemContainerClick: (T) -> Unit = ::ignoreHeaderClick
): BindingAdapter = linear(
    RecyclerView.HORIZONTAL,
    reverseLayout = reverseLayout,
    stackFromEnd = reverseLayout
).setup {

    initHeaderAdapter(onItemContainerClick, this, it)
}


/**
 * Maps a count to a limit, for example 3 gives 10; 0, negatives and anything above 7 give
 * Int.MAX_VALUE.
 */
fun getItemListSize(listSize: Int): Int {
    return when (listSize) {
        1 -> 6
        2 -> 8
        3 -> 10
        4 -> 20
        5 -> 30
        6 -> 40
        7 -> 50
        else -> Int.MAX_VALUE

    }
}

/**
 * Styles every non-null TextView in the map with one background, text colour and size; null
 * entries are skipped.
 */
fun replaceWindowTextView(
    mapTextView: Map<Int, TextView?>,
    isTList: Boolean
) {
    // T list: 68x22 dp centred horizontally; otherwise 64x22 dp with a LEFT_OF rule.
    val paramsWidth = getDp(68)
    val paramsHeight = getDp(22)
    /** 期权chainType字体颜色 */
    val chainTypeTextColor: Int = if (MarketTabConfig.isNightSkin)
        R.color.jyb_base_color_141A26 else R.color.jyb_base_color_fff

    val chainTypeoptionStyle: RelativeLayout.LayoutParams
    val chainTypeBackgroundColor: Int
    if (isTList) {
        chainTypeoptionStyle = RelativeLayout.LayoutParams(paramsWidth, paramsHeight)
        chainTypeoptionStyle.addRule(RelativeLayout.CENTER_HORIZONTAL)

        chainTypeBackgroundColor = if (MarketTabConfig.isNightSkin) R.drawable.option_chain_type_t_bg_night
        else R.drawable.option_chain_type_t_bg
    } else {
        chainTypeBackgroundColor =
            if (MarketTabConfig.isNightSkin) R.drawable.option_chain_type_single_bg_night
            else R.drawable.option_chain_type_single_bg
        chainTypeoptionStyle = RelativeLayout.LayoutParams(getDp(64), paramsHeight)
        chainTypeoptionStyle.addRule(RelativeLayout.LEFT_OF)
    }

    // The params object is built once above and then assigned to each view.
    mapTextView.forEach {
        it.value?.apply {
            setBackgroundResource(chainTypeBackgroundColor)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, chainTypeTextColor))
            layoutParams = chainTypeoptionStyle
        }
    }
}


private fun ignoreHeaderClick(bean: OptionHeaderBean) {
}

private fun ignoreItemClick(position: Int, name: String, codeType: String, text: String) {
}

/**
 * Fills one call or put half of a two-sided row: it picks itemCall or itemPut, sets the click and
 * background, then sets up each child cell from its column node.
 */
fun setTwoItemData(
    context: Context,
    position: Int,
    stockPrice: Float,
    linearLayout: LinearLayout,
    list: OptionChainItemBean,
    onItemContainerClick: ((Int, OptionChainItemEntity) -> Unit)?,
    isCall: Boolean,
) {
    // The side number, 1 for call and 2 for put, is passed to getOptionChainEntityById.
    var position1 = 1
    val holder = ObjectRef()
    holder.value = list.itemCall
    if (!isCall) {
        position1 = 2
        holder.value = list.itemPut
        linearLayout.setOnClickListener {
            onPutItemClick(
                onItemContainerClick,
                position,
                holder,
                it
            )
        }
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_0f_308))
    } else {
        linearLayout.setOnClickListener { onCallItemClick(onItemContainerClick, position, holder, it) }
        linearLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg
            )
        )
    }

    // Every child must be a TextView or the cast throws; child i uses column node i.
    linearLayout.children.forEachIndexed { index, any ->
        val tv = any as TextView
        val optionNode = OptionItemHashMap.get(index)
        if (optionNode.isVisible) {
            tv.visibility = View.VISIBLE

            val contentBean =
                OptionItemHashMap.getOptionChainEntityById(
                    context,
                    holder.value as OptionChainItemEntity,
                    optionNode,
                    position1,
                    stockPrice
                )
            contentBean?.let {
                // A textColor of 0 means none was given, so the default colour is used.
                if (it.textColor != 0) {
                    tv.setTextColor(it.textColor)
                } else {
                    tv.set333ToCCCColor()
                }

                // Content "A" with second content "B" gives "A\nB", and the second line is then
                // recoloured.
                val content =
                    if (it.secondContent.isNullOrEmpty()) it.content else "${it.content}\n${it.secondContent}"
                tv.text = content
                if (!it.secondContent.isNullOrEmpty()) {
                    tv.setTextColorAtPosition(
                        it.secondContent,
                        ContextCompat.getColor(context, R.color.color_A6A9B6)
                    )
                }
                // A size or width of 0 keeps the layout's value; a gravity other than 0 or 1
                // centres the text.
                if (it.textSizeDp != 0f) {
                    tv.textSize = it.textSizeDp
                }
                if (it.widthDp != 0) {
                    tv.layoutParams.width = it.widthDp
                }


                when (optionNode.gravity) {
                    0 -> tv.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    1 -> tv.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    else -> tv.gravity = Gravity.CENTER
                }
            }
        } else {
            tv.visibility = View.GONE
        }
    }
}

/**
 * Fills a single-entity row; isReverse mirrors the cell order while text inside each cell still
 * reads left to right.
 */
fun setOptionChainChildContentSingleItem(
    view: LinearLayout,
    entity: OptionChainItemEntity,
    stockPrice: Float,
    isReverse: Boolean = false,
    from: String = ""
) {
    if (isReverse) {
        view.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else {
        view.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }
    view.children.forEachIndexed { childIndex, it ->
        val tv = it as TextView
        tv.textDirection = View.TEXT_DIRECTION_LTR
        // Child 0 is always hidden, so columns begin at index 1 and share their index with the
        // column node.
        if (childIndex == 0) {
            tv.gone()
        } else {
            val optionNode = OptionItemHashMap.get(childIndex)
            if (optionNode.isVisible) {
                tv.visibility = View.VISIBLE
                val contentBean =
                    OptionItemHashMap.getOptionChainEntityById(
                        tv.context,
                        entity,
                        optionNode,
                        entity.id,
                        stockPrice
                    )
                contentBean?.let {
                    if (it.textColor != 0) {
                        tv.setTextColor(it.textColor)
                    } else {
                        tv.set333ToCCCColor()
                    }

                    val content =
                        if (it.secondContent.isNullOrEmpty()) it.content else "${it.content}\n${it.secondContent}"
                    tv.text = content
                    if (!it.secondContent.isNullOrEmpty()) {
                        tv.setTextColorAtPosition(
                            it.secondContent,
                            ContextCompat.getColor(tv.context, R.color.color_A6A9B6)
                        )
                    }
                    if (it.textSizeDp != 0f) {
                        tv.textSize = it.textSizeDp
                    }
                    if (it.widthDp != 0) {
                        tv.layoutParams.width = it.widthDp
                    }

                    when (optionNode.gravity) {
                        0 -> tv.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                        1 -> tv.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        else -> tv.gravity = Gravity.CENTER
                    }
                }
            } else {
                tv.visibility = View.GONE
            }
        }

    }
}


/**
 * Fills a two-sided row: child 0 gets the call data and every later LinearLayout child gets the
 * put data; other children are skipped but still count toward the index.
 */
fun setOptionChainChildContentTwoItemData(
    context: Context,
    position: Int,
    stockPrice: Float,
    linearLayout: LinearLayout,
    list: OptionChainItemBean,
    from: String = "",
    onItemContainerClick: ((Int, OptionChainItemEntity) -> Unit)?
) {

    linearLayout.children.forEachIndexed { childIndex, view ->

        //是否获取Call的Item
        val isCall = childIndex == 0

        if (view is LinearLayout) {
            setTwoItemData(
                context,
                position,
                stockPrice,
                view,
                list,
                onItemContainerClick,
                isCall
            )
        }
    }
}


/**
 * Same as onPutItemClick: the entity stored in holder is sent with the row position.
 */
private fun onCallItemClick(
    onItemContainerClick: ((Int, OptionChainItemEntity) -> Unit)?,
    position: Int,
    holder: ObjectRef,
    view: View
) {
    onItemContainerClick?.invoke(
        position,
        holder.value as OptionChainItemEntity
    )
}


/**
 * 用行情数据更新期权链字段，数据为空时保留原值
 */
fun OptionChainFields.getOptionChainData(
    callCode: String?,
    data: ODSFieldsResponse?,
    isPush: Boolean,
    stockPrice: Float = 0f,
    updateDate: Int = 0
):
        OptionChainFields {
    // Each field takes the response value when it is non-null and keeps its own value otherwise,
    // so a null data only updates stockCode.
    apply {
        stockCode = callCode ?: stockCode
        stockName = data?.stockName ?: stockName
        stockType = data?.stockType ?: stockType
        m_prevclose = data?.m_prevclose ?: m_prevclose
        m_open = data?.m_open ?: m_open
        m_high = data?.m_high ?: m_high
        m_low = data?.m_low ?: m_low
        m_nominal = data?.m_nominal ?: m_nominal
        m_shares = data?.m_shares ?: m_shares
        m_turnover = data?.m_turnover ?: m_turnover
        m_chgPer = data?.m_chgPer ?: m_chgPer
        m_chg = data?.m_chg ?: m_chg
        buyPrice = data?.buyPrice ?: buyPrice
        sellPrice = data?.sellPrice ?: sellPrice
        buyVolume = data?.buyVolume ?: buyVolume
        sellVolume = data?.sellVolume ?: sellVolume
        marketState = data?.marketState ?: marketState

        // Text that does not parse as a float keeps the old volatility.
        impliedVolatility = data?.impliedVolatility?.toFloatOrNull() ?: impliedVolatility//隐波

        openInterest = (data?.openInterest ?: openInterest)//未平仓合约

        delta = data?.delta ?: delta
        gamma = data?.gamma ?: gamma
        vega = data?.vega ?: vega
        theta = data?.theta ?: theta
        rho = data?.rho ?: rho

        nzjz = data?.nzjz ?: nzjz
        sjjz = data?.sjjz ?: sjjz
        yjl = data?.yjl ?: yjl

        //zjj设置为（买一价+卖一价）/2
        //结果为0时置空
        zjj = data?.zjj ?: zjj
        // Midpoint of bid and ask, with null treated as 0: 1.2 and 1.4 give "1.3", only an ask of
        // 2.0 gives "1.0", and both null or 0 clear zjj.
        val temp = ((buyPrice ?: 0f) + (sellPrice ?: 0f)) / 2f
        if (temp == 0f) {
            zjj = null
        } else {
            zjj = temp.toString()
        }
    }
    // The receiver is changed in place and returned for chaining.
    return this
}

@Throws(ParseException::class)
fun getOptionChainDate(currentDate: String, dataDate: String): String {
    // "0" makes the data date show unchanged, without being parsed.
    if (currentDate == "0") {
        return dataDate
    }
    val lastSDF = SimpleDateFormat("MM/dd")

    // Both strings must be yyyyMMdd, or parse throws ParseException, which is declared above.
    val chainCurrentDate = SimpleDateFormat("yyyyMMdd").parse(currentDate)
    val parsedDataDate = SimpleDateFormat("yyyyMMdd").parse(dataDate)

    //数据日期年份大于当前年份时显示yy/MM/dd
    val currentYear = SimpleDateFormat("yyyy").format(chainCurrentDate)
    val chainYear = SimpleDateFormat("yyyy").format(parsedDataDate)
    // Four-digit years compare correctly as text; only a later data year shows yy/MM/dd, and the
    // same or an earlier year shows MM/dd.
    return if (chainYear.compareTo(currentYear) > 0) SimpleDateFormat("yy/MM/dd").format(parsedDataDate)
    else lastSDF.format(parsedDataDate)
}

/**
 * 根据涨跌额获取涨跌颜色
 * @param value 涨跌额
 * @param hzld 是否红涨绿跌
 */
fun getPriceToHZLDOrLZHDColor(context: Context, value: String?, hzld: Boolean = true): Int {
    // Empty or placeholder values get the neutral grey of the current skin.
    if (isTextEmptyOrGG(value)) {
        return if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(
            context, R.color.night_base_gray_color
        ) else ContextCompat.getColor(
            context,
            R.color.jyb_base_color_gray
        )
    }
    //涨跌额
    val priceDouble = value.toFloatDefault(0f)
    // Day palette: with hzld true a rise is red and a fall green, and false swaps them; text that
    // does not parse becomes 0 and is grey.
    if (!BaseConfig.IS_NIGHT_SKIN) {
        return when {
            priceDouble < 0f -> {
                if (hzld) ContextCompat.getColor(
                    context,
                    R.color.green_color
                ) else ContextCompat.getColor(
                    context, R.color.red_color
                )
            }
            priceDouble > 0f -> {
                if (hzld) ContextCompat.getColor(
                    context,
                    R.color.jyb_base_color_red
                ) else ContextCompat.getColor(
                    context, R.color.jyb_base_color_green
                )
            }
            else -> ContextCompat.getColor(context, R.color.jyb_base_color_gray)
        }
    }

    // Night palette, with the same sign rules as the day palette.
    return when {
        priceDouble < 0f -> {
            if (hzld) ContextCompat.getColor(
                context, R.color.night_base_green_color
            ) else ContextCompat.getColor(
                context, R.color.night_base_red_color
            )
        }
        priceDouble > 0f -> {
            if (hzld) ContextCompat.getColor(
                context, R.color.night_base_red_color
            ) else ContextCompat.getColor(
                context, R.color.night_base_green_color
            )
        }
        else -> ContextCompat.getColor(context, R.color.night_base_gray_color)
    }
}

/**
 * Returns a detached label with 13sp centred white text on a dark background.
 */
fun getStockPriceWindowTextView(context: Context, stockPrice: String): TextView {
    val mText = TextView(context)
    mText.textSize = 13f
    mText.gravity = Gravity.CENTER
    mText.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
    mText.text = stockPrice
    mText.setTextColor(ContextCompat.getColor(context, R.color.white))
    return mText
}

/**
 * The row starts GONE and must be shown by the caller; it holds a 1dp line and the given label.
 */
fun getStockPriceWindowView(context: Context, textView: TextView): RelativeLayout {
    val rlBg = RelativeLayout(context)
    rlBg.gone()
    rlBg.layoutParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getDp(22)
    )
    val layoutParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getDp(1)
    )
    // The line is placed left of the label's id, so the label needs an id set before this call.
    layoutParams.addRule(RelativeLayout.LEFT_OF, textView.id)
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
    val mLine = View(context)
    mLine.layoutParams = layoutParams
    mLine.setBackgroundColor(
        ContextCompat.getColor(
            context,
            if (MarketTabConfig.isNightSkin) R.color.jyb_base_color_ccc else R.color.jyb_base_color_333
        )
    )
    rlBg.addView(mLine, layoutParams)

    val bgLayoutParams = RelativeLayout.LayoutParams(
        getDp(68),
        getDp(22)
    )
    bgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
    textView.layoutParams = bgLayoutParams
    // The label must not have a parent yet, since addView throws for a child that is already
    // attached.
    rlBg.addView(textView, bgLayoutParams)
    return rlBg
}

/**
 * The indicator colour is set only when isNeedIndicator is true; otherwise the tab layout keeps
 * its own.
 */
fun setTabLayout(tl: SlidingTabLayout, isNeedIndicator: Boolean) {
    if (BaseConfig.IS_NIGHT_SKIN) {
        if (isNeedIndicator) tl.setIndicatorColor(
            ContextCompat.getColor(
                tl.context,
                R.color.base_1d2332
            )
        )
        tl.setTextSelectColor(ContextCompat.getColor(tl.context, R.color.jyb_base_color_ccc))
        tl.setTextUnselectColor(
            ContextCompat.getColor(
                tl.context,
                R.color.jyb_base_color_night_858B96
            )
        )
    } else {
        if (isNeedIndicator) tl.setIndicatorColor(
            ContextCompat.getColor(
                tl.context,
                R.color.color_F9F9F9
            )
        )
        tl.setTextSelectColor(ContextCompat.getColor(tl.context, R.color.jyb_base_color_333))
        tl.setTextUnselectColor(ContextCompat.getColor(tl.context, R.color.jyb_base_color_666))
    }

}


/**
 * 期权数字格式化
 * */
fun optioinFormatNumber(
    number: Double?,
    nullNum: String = "0.0",
    isTenHousandKeepTwoDigits: Boolean = false
): String {
    // Null, NaN and infinite values return nullNum without formatting.
    if (number == null || number.isNaN() || number.isInfinite()) return nullNum
    var num2 = number

    var symbol = ""
    // The sign is kept apart so the size checks below work on the absolute value.
    if (number < 0) {
        num2 = abs(number)
        symbol = "-"
    }

    when {
        // Below 10000 the value is either truncated to an integer, so 9999.7 gives "9999", or
        // rounded to 2 decimals.
        num2 < 10000 -> {
            if (isTenHousandKeepTwoDigits) return symbol + BigDecimal(num2).setScale(
                2,
                RoundingMode.HALF_UP
            ).toPlainString()
            else return symbol + num2.toInt()
        }
        // -123456 gives "-12.35" plus the base_milion text; 1e8 and above is divided by 1e8 and
        // uses base_bilion.
        num2 < 100000000 -> return symbol + BigDecimal(num2 / 10000.0).setScale(
            2,
            RoundingMode.HALF_UP
        ).toPlainString() +
                toStr(R.string.base_milion)

        else -> return symbol + BigDecimal(num2 / 100000000.0).setScale(
            2,
            RoundingMode.HALF_UP
        )
            .toPlainString() + toStr(R.string.base_bilion)
    }
}

/**
 * The chain cells' call form (OptionItemHashMap): the value first, then the extension's arguments,
 * where a null unit and a scale of 0 stand for the defaults ("" and 2 decimals).
 */
@JvmName("formatTwoDecimalToStringOf")
fun formatTwoDecimalToString(
    value: String?, res: String, unit: String?, isNeedAdd: Boolean, scale: Int, isTruncation: Boolean
): String = value.formatTwoDecimalToString(res, unit ?: "", isNeedAdd, if (scale == 0) 2 else scale, isTruncation)

/**
 * The JVM signature of this extension is the same as that of the plain function above, which is
 * why that one has its own JVM name.
 */
fun String?.formatTwoDecimalToString(
    res: String = "0.00",
    unit: String = "",
    isNeedAdd: Boolean = false,
    scale: Int = 2,
    isTruncation: Boolean = false
): String {
    try {
        // Other text that is not numeric makes BigDecimal throw, and the catch below returns res
        // as well.
        if (isTextEmptyOrGG(this) || this == "Infinity" || this == "Nan") return res
        var symbol1 = ""
        if (isNeedAdd) {
            // The "+" is added only for values above 0: "3" gives "+3.00" plus the unit.
            if (this.toDoubleOrDefault(0.0) > 0) {
                symbol1 = "+"
            }
        }

        // Parsing from text keeps the decimal exact: "1.005" gives "1.01" with HALF_UP and "1.00"
        // with truncation.
        val retStr = BigDecimal(this).setScale(
            scale,
            if (isTruncation) RoundingMode.DOWN else RoundingMode.HALF_UP
        ).toPlainString()

        return "$symbol1$retStr$unit"
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}


/**
 * 期权最新价转换
 * */
fun String?.optionXQPriceToString(nullNum: String = "0.00"): String {
    // Empty or placeholder text returns nullNum; other text that does not parse becomes 0.0 and
    // returns "0.0".
    if (isTextEmptyOrGG(this)) {
        return nullNum
    }
    // The value passes through a double and is rounded to 1 decimal with HALF_UP, so "12.34" gives
    // "12.3".
    return BigDecimal(this@optionXQPriceToString.toDoubleOrDefault(0.0)).setScale(
        1, RoundingMode.HALF_UP
    ).toPlainString()
}
