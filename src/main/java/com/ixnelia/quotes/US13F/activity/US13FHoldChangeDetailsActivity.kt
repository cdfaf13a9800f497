/*
 * Shows one fund's holding changes as a paged, sortable table, in US or HK mode chosen by the
 * `isUSType` intent extra. onCreate reads the extras, then runs initView, the skin setup,
 * initListener and initData in that order. Header sorting, pull-to-refresh, load-more and period
 * changes each set the shared paging, sort and period fields and call requestHoldChangeList or
 * requestHoldChangeListHK, which hand those fields to the view model. Results come back through
 * holdingChangeLiveData, whose observer clears or appends to `list` and pushes it into the table,
 * and setItemData formats each row. EventBus registration follows onResume, onStop and onDestroy.
 */
package com.ixnelia.quotes.US13F.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.service.market.response.GetUpsAndDowns
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.bean.US13FHoldChangeDeatilEntity
import com.ixnelia.quotes.US13F.viewModel.US13FHoldChangeDetailViewModel
import com.ixnelia.quotes.databinding.F13HoldChangeDetail1Binding
import com.ixnelia.quotes.databinding.F13HoldChangeDetailItem1Binding
import com.ixnelia.quotes.institution.service.response.Response13FHoldChangeDatile
import org.greenrobot.eventbus.EventBus
import unnamed.ChangeTagStyle
import unnamed.MarketPromptViewHolder
import unnamed.MarketTabConfig

class US13FHoldChangeDetailsActivity : MarketBaseActivity() {

    private lateinit var binding: F13HoldChangeDetail1Binding
    /**
     * Parsed from the string extra with toInt, so text that is not an integer throws
     * NumberFormatException in onCreate.
     */
    var fundId = 0
    /**
     * One-based page index: reset to 1 for every new query, raised by load-more, and lowered again
     * when a load-more response carries no data.
     */
    var pageNo = 1
    var viewModel2: US13FHoldChangeDetailViewModel? = null
    var style: StockChgStyle? = null
    /**
     * The sortDir of the last tapped header, sent to the view model unchanged.
     */
    var sort = 0
    /**
     * Header sortType 1..4 becomes 0..3 here; any other header value leaves the previous sortType
     * in place.
     */
    var sortType = 0
    var codeList: MutableList<String> = ArrayList()
    var map: HashMap<String, GetUpsAndDowns.DataBean> = HashMap()
    /**
     * True means the next response replaces `list` rather than extending it; the observer clears
     * it once a response has been shown.
     */
    var isRefresh = true
    var isUSType = true
    var isResume = true
    /**
     * Period tab index 1..4, starting at 1 to match the tab highlighted in onCreate; the HK
     * request sends it shifted down by one.
     */
    var timeType = 1

    var dataList: ArrayList<US13FHoldChangeDeatilEntity> = ArrayList()
    /**
     * Rows from every page loaded so far; it is the list handed to the table on each response.
     */
    var list: ArrayList<IBaseTableViewWithIconOrTextItemEntity> = ArrayList()
    /**
     * A page shorter than this marks the end of the data: a 13-row page calls setNoMoreData(true),
     * while a full page of 20 allows another load-more.
     */
    var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later step reads `binding`.
        binding = DataBindingUtil.setContentView(this, R.layout.f13_hold_change_detail1)
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        fundId =
            StringHelper.getValueNotNullReturnZero(intent.getStringExtra("fundId")).toInt()
        val fundName = intent.getStringExtra("fundName")
        binding.c.text = StringHelper.getValueNotNullReturnGG(fundName)

        //判断美股还是港股
        isUSType = intent.getBooleanExtra("isUSType", true)

        //标题栏返回及状态栏
        setTitleBackPress()
        setStatusBarTheme()

        //数据部分初始化
        initView()
        // Highlights the first tab so the text colors agree with the initial timeType of 1.
        tabChangeSkin(1)
        changeSkin()
        initListener()
        // Runs after initListener so the LiveData observer is attached before the first result can
        // arrive.
        initData()
    }

    private fun initView() {
        //涨跌幅渲染configure及viewModel
        style = StockChgStyle(context)

        //港股和美股时间切换按钮显示不同
        if (!isUSType) {
            if (binding != null) {
                // In HK mode the four period buttons get other labels and `j` is shown, which the
                // observer later fills with the modify date.
                binding.f.text = toStr(R.string.jin_3m)
                binding.e.text = toStr(R.string.jin_6m)
                binding.g.text = toStr(R.string.jin_9m)
                binding.d.text = toStr(R.string.jin_12m)
                binding.j.visible()
            }
        }
        // Scoped to this activity, so the same view model instance survives configuration changes;
        // initListener and the request methods dereference it with !!, so this must run before
        // them.
        viewModel2 = ViewModelProvider(this).get(US13FHoldChangeDetailViewModel::class.java)

        //反注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Registration is handled in onResume, so any registration still present at this point
            // is dropped.
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initListener() {
        // The row layout and the header titles, which come from the view model and differ between
        // US and HK, are set on the table before any data is bound.
        binding.a.addMoveItemLayout(R.layout.f13_hold_change_detail_item1)
            .setHeaderTitles<IBaseTableViewHeaderItemEntity>(viewModel2!!.topTitleList(isUSType)) { entity ->
                val type: Int = entity.sortType
                sort = entity.sortDir
                // Example: a header with sortType 3 sets sortType to 2, and its sortDir goes
                // straight into `sort`.
                when (type) {
                    1 -> sortType = 0
                    else -> if (type == 2) {
                        sortType = 1
                    } else if (type == 3) {
                        sortType = 2
                    } else if (type == 4) {
                        sortType = 3
                    }
                }
                // A new sort order restarts from page 1 and replaces the current rows.
                isRefresh = true
                pageNo = 1
                if (isUSType) {
                    requestHoldChangeList()
                } else {
                    requestHoldChangeListHK()
                }
            }

        binding.a.onBind { _: Int, t: US13FHoldChangeDeatilEntity, binding: F13HoldChangeDetailItem1Binding ->
            val k: View = binding.k
            if (isUSType) {
                // The row's `k`, which setItemData fills with the formatted jsyf date, shows only
                // in HK mode.
                k.visibility = View.GONE
            } else {
                k.visibility = View.VISIBLE
            }
            setItemData(binding, t)
        }

        binding.a.setOnItemClickListener { _: Int, item: IBaseTableViewWithIconOrTextItemEntity ->
            var bean = item as US13FHoldChangeDeatilEntity
            val code = bean.code
            if (TextUtils.isEmpty(code)) {
                //无代码的品种，提示暂不支持查看
                JToast.toastCenter(context.getString(R.string.zanbuzhichichakan))
            } else {
                val codeName = bean.firstItemName
                val baseInfo = ItemBaseInfo()
                baseInfo.m_itemcode = code
                baseInfo.m_name = codeName
                // The type string is "mkt_us" in both modes; the mode reaches the detail screen
                // only through the last argument, 0 for US and 1 for HK.
                baseInfo.m_type = "mkt_us"
                val type = if (isUSType) 0 else 1
                MarketActivityStartUtils.startStockDetailActivity(
                    context,
                    context.getString(R.string.fen_xi),
                    baseInfo,
                    type
                )
            }
        }

        viewModel2?.holdingChangeLiveData?.observe(this,
            Observer<Response13FHoldChangeDatile?> { datile ->
                //刷新
                if (isRefresh) {
                    // On refresh, old rows are dropped even when this response turns out empty or
                    // null, so a failed refresh ends on the empty view.
                    list.clear()
                }
                if (datile != null && datile.data != null) {
                    val data: Response13FHoldChangeDatile.Databean? = datile.data
                    val holdChangesListData: List<US13FHoldChangeDeatilEntity>? =
                        data!!.holdChangesListData
                    if (holdChangesListData != null && !holdChangesListData.isEmpty()) {
                        // An empty page skips this block, so the no-more-data state is left as it
                        // was.
                        binding.a.setNoMoreData(holdChangesListData.size < pageSize)
                        list.addAll(holdChangesListData)
                    }
                    if (!isUSType) {
                        val j: TextView? = binding.j
                        if (j != null) {
                            j.text =
                                toStr(R.string.xiu_zheng_ri_qi) + " :" + JDate.getFormatDate(
                                    data.modifyTime.toNotNullText2(),
                                    "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"
                                )
                        }
                    }
                } else if (!isRefresh && pageNo > 1) {
                    // A failed load more goes back one page, so the next attempt asks for it again.
                    pageNo--
                }


                //具体view显示
                val table: BaseTableWithIconOrTextRecycleView? = binding.a
                if (table != null) {
                    // After a failed load-more the earlier rows remain, so the table still leaves
                    // its loading state and redraws them; only an empty `list` shows the empty
                    // view.
                    if (!list.isEmpty()) {
                        table!!.setSuccess()
                        table!!.finishLoadMore()
                        table!!.finishRefresh()
                        table!!.setItemListData(list)
                        if (isRefresh) {
                            // Only a refresh jumps back to the top, so after a load-more the
                            // reader stays at their scroll position.
                            table!!.getRecyclerViewItem().scrollToPosition(0)
                        }
                    } else {
                        table!!.setEmptyView()
                    }
                    // Cleared here so the next load-more appends; it is skipped only if the table
                    // reference is null.
                    isRefresh = false
                }
            })

        // The first lambda handles refresh and the second handles load-more; load-more does not
        // set isRefresh, since the observer has already cleared it.
        binding.a.onRefreshLoadMoreListener({ _ ->
            pageNo = 1
            isRefresh = true
            if (isUSType) {
                requestHoldChangeList()
            } else {
                requestHoldChangeListHK()
            }
        }, {
            pageNo = pageNo + 1
            if (isUSType) {
                requestHoldChangeList()
            } else {
                requestHoldChangeListHK()
            }
        })

        // Each checked id maps to a tab index and timeType; an id outside the four still triggers
        // a page-1 refresh with the old timeType.
        binding.h.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.f.id -> {
                    tabChangeSkin(1)
                    timeType = 1
                }
                binding.e.id -> {
                    tabChangeSkin(2)
                    timeType = 2
                }
                binding.g.id -> {
                    tabChangeSkin(3)
                    timeType = 3
                }
                binding.d.id -> {
                    tabChangeSkin(4)
                    timeType = 4
                }
            }
            isRefresh = true
            pageNo = 1
            if (isUSType) {
                requestHoldChangeList()
            } else {
                requestHoldChangeListHK()
            }
        }
    }

    private fun initData() {

        if (isUSType) {
            requestHoldChangeList()
        } else {
            requestHoldChangeListHK()
        }
    }

    /**
     * Sends the current shared fields as they are; callers must set pageNo, isRefresh, sort and
     * timeType before calling.
     */
    fun requestHoldChangeList() {
        binding.a.showLoading()
        viewModel2!!.requestHoldChangeData(
            timeType,
            fundId,
            pageNo,
            pageSize,
            sort,
            sortType
        )
    }

    fun requestHoldChangeListHK() {
        binding.a.showLoading()
        // The HK request takes a zero-based period, so the fourth tab, with timeType 4, sends 3.
        viewModel2!!.requestHoldChangeDataHK(
            timeType - 1,
            fundId,
            pageNo,
            pageSize,
            sort,
            sortType
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onStop normally unregisters first, so the activity is often not
        // registered when this runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //在onresume里注册事件
    override fun onResume() {
        super.onResume()
        isResume = true
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Together with onResume, this keeps the activity registered for events only between
        // resume and stop.
        isResume = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun changeSkin() {
        // Reads MarketTabConfig.isNightSkin, while tabChangeSkin and onCreate read
        // BaseConfig.IS_NIGHT_SKIN; in night mode `f` gets a separate left background and the
        // other three share one.
        val night = MarketTabConfig.isNightSkin
        if (night) {
            binding.f.setBackgroundResource(R.drawable.street_goods_leftnight_bg)
            binding.e.setBackgroundResource(R.drawable.street_goods_midnight_bg)
            binding.g.setBackgroundResource(R.drawable.street_goods_midnight_bg)
            binding.d.setBackgroundResource(R.drawable.street_goods_midnight_bg)
        } else {
            binding.f.setBackgroundResource(R.drawable.street_goods_midday_bg)
            binding.e.setBackgroundResource(R.drawable.street_goods_midday_bg)
            binding.g.setBackgroundResource(R.drawable.street_goods_midday_bg)
            binding.d.setBackgroundResource(R.drawable.street_goods_midday_bg)
        }
    }

    private fun showPrompt() {
        val promptViewHolder = MarketPromptViewHolder(
            binding.b, isUSType, context
        )
    }

    private fun tabChangeSkin(type: Int) {
        var tabSel = ContextCompat.getColor(context, R.color.jyb_base_color_333)
        val tabText = ContextCompat.getColor(context, R.color.jyb_base_color_999)
        val arrowText = ContextCompat.getColor(context, R.color.jyb_base_color_666)
        val textColor4 = ContextCompat.getColor(context, R.color.jyb_base_color_ccc)
        // In night skin the selected tab uses the ccc color instead of 333, while unselected tabs
        // keep 999.
        if (BaseConfig.IS_NIGHT_SKIN) tabSel = textColor4
        // Exactly one of f, e, g and d gets the selected color; a type outside 1..4 changes no
        // colors.
        when (type) {
            1 -> {
                binding.f.setTextColor(tabSel)
                binding.e.setTextColor(tabText)
                binding.g.setTextColor(tabText)
                binding.d.setTextColor(tabText)
            }
            2 -> {
                binding.f.setTextColor(tabText)
                binding.e.setTextColor(tabSel)
                binding.g.setTextColor(tabText)
                binding.d.setTextColor(tabText)
            }
            3 -> {
                binding.f.setTextColor(tabText)
                binding.e.setTextColor(tabText)
                binding.g.setTextColor(tabSel)
                binding.d.setTextColor(tabText)
            }
            4 -> {
                binding.f.setTextColor(tabText)
                binding.e.setTextColor(tabText)
                binding.g.setTextColor(tabText)
                binding.d.setTextColor(tabSel)
            }
        }
    }

    //设置表格中一行的内容
    fun setItemData(binding: F13HoldChangeDetailItem1Binding, bean: US13FHoldChangeDeatilEntity) {
        var dateString = JDate.formatDateAddWordM(StringHelper.getValueNotNull(bean.jsyf))
        binding.k.setText(dateString)

        // The parsed price drives both the sign and the color: only values above zero get a
        // leading "+", and zero or negative text is shown as the formatter returns it.
        val price = StringHelper.getValueNotNullReturnZero(bean.price).toFloat()
        var costPriceString = ReportBase.formatBigNumKeepTwo(bean.price, false, context)
        if (price > 0f) {
            costPriceString = "+$costPriceString"
        }
        binding.g.setText(costPriceString) //成本 设文字
        // style is set in initView, so this row binding depends on initView having run before any
        // data arrives.
        binding.g.setTextColor(style!!.getColor(price)) //成本 设颜色

//设置持仓价值，没有颜色
        var sz = ReportBase.formatBigNumKeepTwo(bean.sz, false, context)
        binding.f.setText(sz) //持仓 设文字

//持仓占比，为空时显示--
        val szzbText = if (TextUtils.isEmpty(bean.szzb)) {
            "--"
        } else {
            JNumber.keepTwoDecimal(bean.szzb) + "%"
        }
        binding.l.setText(szzbText) //持仓占比设文字

//持股股数不存在显示为0，所以不用考虑有颜色
        var changeShare = ReportBase.formatBigNumKeepTwo(bean.ccgs, false, context)
        // A missing share count comes back from the formatter as "--" and is shown as "0" instead.
        if (TextUtils.equals("--", changeShare)) {
            changeShare = "0"
        }
        binding.i.setText(changeShare) //持股股数 设文字


//计算涨跌幅可能是负数 需要算颜色
        val valueNotNullReturnZero = StringHelper.getValueNotNullReturnZero(bean.zdf)
        // The color is set from this parsed value in both branches below, including when zdf is
        // empty.
        val valueFloat = valueNotNullReturnZero.toFloat()

//看zdf是否存在
        if (TextUtils.isEmpty(bean.zdf)) {
            val bonusTestView = "0.00%"
            binding.j.setText(bonusTestView)
        } else {
            //格式化数值并显示正负号
            val bonusRaio = StockUtil.formatValueWithUnitMarket(valueFloat)
            // Example: a zdf of 1.5 displays as "+" followed by the formatter's text for 1.5 and
            // then "%"; negative values are displayed without an added sign.
            var bonusTestView = if (valueFloat > 0) "+$bonusRaio" else bonusRaio
            bonusTestView += "%"
            binding.j.setText(bonusTestView)
        }
        binding.j.setTextColor(style!!.getColor(valueFloat))


//变动状态及变动比例
        val bdState = bean.bdState
        val valueNotNullReturnZero2 = StringHelper.getValueNotNullReturnZero(bean.bd)

        val weibianTextColor = if (MarketTabConfig.isNightSkin) { ContextCompat.getColor(context, R.color.jyb_base_color_ccc)}
        else {ContextCompat.getColor(context, R.color.jyb_base_color_333)}
        val weibianBdType = if (MarketTabConfig.isNightSkin) {R.drawable.base_stroke_1px_radius_cccccc_2px}
        else {R.drawable.base_stroke_1px_radius_333333_2px}

        // With no bdState the row shows only the unchanged label with a neutral stroke and text
        // color picked by night skin, and `d` stays hidden.
        if (TextUtils.isEmpty(bdState)) {
            //bdState不存在，显示为未变动
            val bd_value = context.getString(R.string.weibian)
            binding.d.setVisibility(View.GONE)
            binding.c.setGravity(Gravity.CENTER_VERTICAL)
            binding.e.setText(bd_value)
            binding.e.setBackgroundResource(weibianBdType)
            binding.e.setTextColor(weibianTextColor)
        } else {
            //bdstate存在
            binding.c.setGravity(Gravity.BOTTOM)
            binding.d.setVisibility(View.VISIBLE)
            var dataStatus = JNumber.keepTwoDecimal(valueNotNullReturnZero2)
            var bd_value: String //文字内容
            var hdFirst: Boolean //是否按增加的样式显示
            var bdLevel: Int //标签样式类型，未变动为0
            // States "1" and "2" show only the label with `d` hidden; "3" and "4" also show `d`
            // with a percent value. hdFirst is true for "1" and "3" and false for "2" and "4", and
            // any other state falls back to the unchanged label with level 0.
            when (bdState) {
                "1" -> {
                    bd_value = context.getString(R.string.ark_jc)
                    if (dataStatus != "--") {
                    } else {
                        dataStatus = "--"
                    }
                    binding.d.setVisibility(View.GONE)
                    binding.c.setGravity(Gravity.CENTER_VERTICAL)
                    hdFirst = true
                    bdLevel = 1
                }

                "2" -> {
                    bd_value = context.getString(R.string.ark_qc)
                    if (dataStatus != "--") {
                    } else {
                        dataStatus = "--"
                    }

                    binding.d.setVisibility(View.GONE)
                    binding.c.setGravity(Gravity.CENTER_VERTICAL)
                    hdFirst = false
                    bdLevel = 1
                }

                "3" -> {
                    bd_value = context.getString(R.string.zengchi)
                    if (dataStatus != "--") {
                        // A percent sign is appended only when the formatted value is not "--".
                        dataStatus += "%"
                    } else {
                        dataStatus = "--"
                    }
                    hdFirst = true
                    bdLevel = 1
                }

                "4" -> {
                    bd_value = context.getString(R.string.jianchi)
                    if (dataStatus != "--") {
                        dataStatus += "%"
                    } else {
                        dataStatus = "--"
                    }
                    hdFirst = false
                    bdLevel = 1
                }

                else -> {
                    bd_value = context.getString(R.string.weibian)
                    binding.d.setVisibility(View.GONE)
                    binding.c.setGravity(Gravity.CENTER_VERTICAL)
                    hdFirst = true
                    bdLevel = 0
                }
            }
            // `d` gets its text even when it was hidden above, so a later state change only needs
            // to toggle its visibility.
            binding.d.setText(dataStatus)
            binding.e.setText(bd_value)

            //涨跌颜色设置反转时样式互换
            if (JPreferences.getInstance(context).getInt("hzldfg", 0) != 0) {
                // A nonzero int under this preference key inverts hdFirst before the tag style is
                // looked up.
                hdFirst = !hdFirst
            }
            // The same resolve call supplies the background when its last argument is false and
            // the text color when it is true; `d` and `e` share that color.
            binding.e.setBackgroundResource(ChangeTagStyle.resolve(context, hdFirst, bdLevel, false))
            val bdTextColor = ChangeTagStyle.resolve(context, hdFirst, bdLevel, true)
            binding.e.setTextColor(bdTextColor)
            binding.d.setTextColor(bdTextColor)
        }

//股数变动，正数加+号
        val value_zdf: String? = StringHelper.getValueNotNull(bean.gsbd)
        // An empty gsbd shows "--" in the zero color and returns before any parsing.
        if (TextUtils.isEmpty(value_zdf)) {
            binding.h.setText("--")
            binding.h.setTextColor(style!!.getColor(0.0f))
            return
        }

        // toFloat throws NumberFormatException if gsbd holds text that is not a number.
        val valueZDF = value_zdf!!.toFloat()
        var gsbd = ReportBase.formatBigNumKeepTwo(value_zdf, false, "", context)

        // Zero is shown as a plain "0" without going through the sign logic.
        if (valueZDF == 0f) {
            binding.h.setText("0")
            binding.h.setTextColor(style!!.getColor(0.0f))
            return
        }
        // A "+" is added unless the formatted text already starts with "-"; substring(0, 1)
        // expects the formatter to return at least one character.
        if (!TextUtils.equals("-", gsbd.substring(0, 1))) {
            gsbd = "+$gsbd"
        }
        binding.h.setText(gsbd)
        binding.h.setTextColor(style!!.getColor(valueZDF))
    }

    companion object {
        /**
         * fundId travels as a String and is parsed back to an Int in onCreate.
         * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen
         * in the task, and isUSType defaults to US mode.
         */
        fun intentMe(context: Context, fundId: String, fundName: String, isUSType: Boolean = true) {
            val intent = Intent(context, US13FHoldChangeDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("fundId", fundId)
            intent.putExtra("fundName", fundName)
            intent.putExtra("isUSType", isUSType)
            context.startActivity(intent)
        }
    }
}
