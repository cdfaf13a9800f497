/*
 * Shows a ranked list of an index's member stocks for the ItemBaseInfo passed in the launching
 * Intent, with the page title chosen by the isShortPosition extra. onCreate reads the extras, then
 * initView fixes isShowGx and mStyle before initAdapter registers a BRV row layout based on
 * isShowGx. execGetContribution builds a request and, for four fixed codes, queryRank sends an RDS
 * rank request whose callback goes through parseRank into updateData. updateData stores the rows
 * in mData and hands them to the adapter. A row click rebuilds an ItemBaseInfo list from mData and
 * opens the detail page at that row.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.CommonRow
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestIndexMemberSortInfo
import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FormatUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSRankResponse
import com.velverio.market.util.getStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketItemStockIndexMemberContributeRankBinding
import com.ixnelia.quotes.databinding.MarketItemStockIndexShusMemberContributeRankBinding
import com.ixnelia.quotes.databinding.StockTestContributionActivityBinding
import com.ixnelia.quotes.stock.mvvm.ShortSellingUIState
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel
import com.ixnelia.quotes.stock.viewholder.StockContributionViewHolder
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig
import unnamed.StockTabHelper

class StockTestContributionActivity : StockBaseTopPriceActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any init method runs, so every later method can read it without
     * a check.
     */
    lateinit var mBinding: StockTestContributionActivityBinding
    private lateinit var viewModel: StockShortSellingViewModel
    /**
     * itemBaseInfo aks基本数据
     */
    private var itemBaseInfo: ItemBaseInfo? = null
    var isZDF = true

    /**
     * 是否是从Flutter跳转过来，这种情况下返回不杀死当前页面
     */
    private var isFromFlutter = false
    private var isUSStock = false // 是否是美股

    /**
     * Copied from itemBaseInfo.m_itemcode; it stays null when no itemBaseInfo extra was passed,
     * and then no rank query is sent.
     */
    private var m_code: String? = null
    /**
     * Last parsed rank response; null until the first response arrives, and while it is null a row
     * click does nothing.
     */
    private var mData: ResponseIndexMemberSortInfo? = null
    /**
     * Created in initView before initAdapter; bindRankItem dereferences it with !!, so it must
     * exist before the first row binds.
     */
    private var mStyle: StockChgStyle? = null
    private var mPageNo = 1
    /**
     * Holds the sort direction last passed to execGetContribution.
     */
    var mAsc = 0

    /**
     * Fixed in initView before the adapter is built; it picks both the registered row layout and
     * the binding class read in bindRankItem, so changing it afterwards would make the two
     * disagree.
     */
    private var isShowGx = false // 是否显示贡献列

    /**
     * 种类，空头头寸和每日沽空
     */
    private var isShortPosition = false

    /**
     * Extras are read before initView because the title, m_code and isShowGx depend on them, and
     * the ViewModel is created before initObserver observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.stock_test_contribution_activity)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        intent?.let {
            itemBaseInfo = it.getParcelableExtra("itemBaseInfo")
            isShortPosition = it.getBooleanExtra("isShortPosition", false)
            isFromFlutter = it.getBooleanExtra("isFromFlutter", false)
            // The inherited isNotFromStockDetail flag follows isFromFlutter, which defaults to
            // false when the extra is absent.
            isNotFromStockDetail = isFromFlutter
            m_code = itemBaseInfo?.m_itemcode
            itemBaseInfo?.let {
                // isUSStock is only set when an itemBaseInfo was passed; otherwise it stays false.
                isUSStock = ReportBase.isUS(it.m_itemcode)
            }
        }
        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(StockShortSellingViewModel::class.java)
        initView()
        initListener()
        initObserver()
        initData()
    }

    companion object {
        /**
         * Puts only the itemBaseInfo extra, so isShortPosition and isFromFlutter default to false
         * and the title uses R.string.meirigukong.
         */
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?) {
            val intent = Intent(context, StockTestContributionActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, and the item is read back
                // with getParcelableExtra in onCreate.
                putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            }
            context.startActivity(intent)
        }
    }

    private fun initData() {
        getData()
    }

    private fun getData() {
    }

    private fun initObserver() {
        // Each emitted state only closes the loading dialog; the state value itself is not read by
        // the handler.
        viewModel.shortSellingList.observe(this) { state ->
            onShortSellingStateChanged(this, state)
        }
    }

    private fun onShortSellingStateChanged(
        activity: StockTestContributionActivity,
        state: ShortSellingUIState
    ) {
        // 隐藏加载进度条
        activity.closeLoadingDialog()
    }

    private fun initListener() {
        mBinding.head.ib_title_right.setOnClickListener { onTitleRightClick(it) }
    }

    private fun onTitleRightClick(v: View?) {}
    private fun initView() {
        setStatusBarTheme(mBinding.head.tvStatusBar)
        setTitleBackPress()
        // isShortPosition picks between the two title strings.
        mBinding.head.setTitle(if (isShortPosition) getStr(R.string.kongtoutoucun) else getStr(R.string.meirigukong))
        changeSkin()

        itemBaseInfo?.let {
            // marketType and m_code together decide, through isHkIndexExcluded, whether the
            // contribution column is shown.
            val marketType = MarketsConstants.getStockAndMarketType(it)
            val stockTabHelper = StockTabHelper(it, context)
            stockTabHelper.getItemsForType(marketType)
            isShowGx = MarketQuoteHelper.getInstance()
                .isHkIndexExcluded(
                    marketType,
                    m_code
                )
            // StockContributionViewHolder is handed the root view, the item, m_code and
            // marketType, so it works on views inside this layout.
            StockContributionViewHolder(context, mBinding.root, it)
                .initData(m_code, marketType)
        }

        mStyle = StockChgStyle(context)
        mBinding.rvList.setHasFixedSize(true)
        // With no item animator, replacing the whole model list in updateData redraws the rows
        // without change animations.
        mBinding.rvList.itemAnimator = null
        initAdapter()
    }

    private fun changeSkin() {}

    /**
     * Only the four listed codes send a request; a null code or any other code does nothing. Of
     * the request, only m_asc is read; the literals 16 and 2000 equal the sortid and count set in
     * execGetContribution.
     */
    private fun queryRank(context: Context, code: String?, request: RequestIndexMemberSortInfo) {
        code?.let {
            // The four branches differ only in their two market strings and in the handler they
            // call, and every handler ends in parseRank.
            when (code) {
                "BHKDQB" -> {
                    RDSRequestUtils.getInstance().requestRankWithCallBack(
                        "",
                        16,
                        request.m_asc,
                        2000,
                        "hgt",
                        "ggt",
                        "zdf",
                        0,
                        1
                    ) { response -> onBhkRankResponse(this, response) }
                }

                "ESHDQB" -> {
                    RDSRequestUtils.getInstance().requestRankWithCallBack(
                        "",
                        16,
                        request.m_asc,
                        2000,
                        "hgt",
                        "hgt",
                        "zdf",
                        0,
                        1
                    ) { response -> onEshdRankResponse(this, response) }
                }

                "ESZDQB" -> {
                    RDSRequestUtils.getInstance().requestRankWithCallBack(
                        "",
                        16,
                        request.m_asc,
                        2000,
                        "hhsgt",
                        "sgt",
                        "zdf",
                        0,
                        1
                    ) { response -> onEszdRankResponse(this, response) }
                }

                "AHKSQB" -> {
                    RDSRequestUtils.getInstance().requestRankWithCallBack(
                        "",
                        16,
                        request.m_asc,
                        2000,
                        "hhsgt",
                        "ggts",
                        "zdf",
                        0,
                        1
                    ) { response -> onAhksRankResponse(this, response) }
                }
            }
        }
    }

    private fun initAdapter() {
        mBinding.run {
            // linear() installs a vertical linear layout manager, and setup creates the
            // BindingAdapter that setupAdapter configures.
            rvList.linear().setup {
                setupAdapter(this@StockTestContributionActivity, this, rvList)
            }
        }
    }

    /**
     * One model type, CommonRankRowUnit, is registered with one of two layouts; binding and click
     * handling are delegated to bindRankItem and onRankItemClick.
     */
    private fun setupAdapter(activity: StockTestContributionActivity, adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.run {
            setHasStableIds(true)
            if (activity.isShowGx)
                addType<CommonRankRowUnit>(R.layout.market_item_stock_index_member_contribute_rank)
            else
                addType<CommonRankRowUnit>(R.layout.market_item_stock_index_shus_member_contribute_rank)

            onBind{
                bindRankItem(activity, this)
            }
            // Only taps on the rl_content view of a row start navigation.
            onClick(R.id.rl_content) {
                onRankItemClick(activity, this, it)
            }
        }
    }

    /**
     * The same view roles are pulled from whichever binding class matches the layout registered in
     * setupAdapter; tvGx exists only in the contribution layout and is null otherwise.
     */
    private fun bindRankItem(activity: StockTestContributionActivity, holder: BindingAdapter.BindingViewHolder) {
        val rl_content: RelativeLayout
        val tv_name: TextView
        val tv_code: TextView
        val tv_current_price: TextView
        val tv_happen: TextView
        val line: View
        val tvGx: TextView? // 仅贡献模板中存在
        if (activity.isShowGx) {
            val  mViewBinding1 = holder.getBinding<MarketItemStockIndexMemberContributeRankBinding>()
            rl_content = mViewBinding1.rlContent
            tvGx = mViewBinding1.tvGx
            tv_name = mViewBinding1.tvName
            tv_code = mViewBinding1.tvCode
            tv_current_price = mViewBinding1.tvCurrentPrice
            tv_happen = mViewBinding1.tvHappen
            line = mViewBinding1.line
        }else {
            val  mViewBinding1 = holder.getBinding<MarketItemStockIndexShusMemberContributeRankBinding>()
            rl_content = mViewBinding1.rlContent
            tvGx=null
            tv_name = mViewBinding1.tvName
            tv_code = mViewBinding1.tvCode
            tv_current_price = mViewBinding1.tvCurrentPrice
            tv_happen = mViewBinding1.tvHappen
            line = mViewBinding1.line
        }
        val model = holder.getModel<CommonRankRowUnit>()
        tv_name.text = model.m_name
        // The displayed code is the code without its prefix, a dot, then the market code that
        // StockUtil derives from the same m_code.
        tv_code.text = StockUtil.getStockCodeNoPrefix(model.m_code) + "." + StockUtil.getPreMatketCode(model.m_code)
        if (tvGx != null) {
            // A "+" is added only when m_gx is above zero; for example, 0 shows the formatted
            // value with no sign.
            tvGx.setTextColor(activity.mStyle!!.getColor(model.m_gx))
            val s: String = FormatUtils.keep2Int2AfterPoint(model.m_gx)
            tvGx.text = (if (model.m_gx > 0) "+" else "") + s
        }
        // When either MarketDataAuthorityControl check is true for the row's code, price and
        // change show "--" instead of quote values.
        if (MarketDataAuthorityControl.isNoNeedAStockMarket(model.m_code) || MarketDataAuthorityControl.isNoCanShowUSMarketData(
                model.m_code
            )
        ) {
            activity.mStyle!!.setTextBP(tv_happen, "--")
            tv_current_price.text = "--"
        } else {
            tv_current_price.text = ReportBase.formatPrice(model.m_code, model.m_xj)
            // The change colour comes from mStyle based on the sign of m_zdf, and the text is the
            // value formatted with its unit.
            tv_happen.setTextColor(activity.mStyle!!.getColor(model.m_zdf))
            val value = StockUtil.formatValueWithUnit(model.m_zdf.toDouble())
            activity.mStyle!!.setTextBP(tv_happen, value)
        }
        // Skin colours are applied again on every bind according to MarketTabConfig.isNightSkin,
        // so recycled rows pick up the current skin.
        ChangeSkinUtils.getInstance(holder.context)
            .setBaseBackgroundItemClickDrawable(rl_content, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(holder.context).setBase333Color(tv_name, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(holder.context).setBase333Color(tv_current_price, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(holder.context).setBaseListCodeColor(tv_code, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(holder.context).setBaseDividerColor(line, MarketTabConfig.isNightSkin)
    }

    /**
     * Every row of mData is converted, and the clicked position is passed as the index, so the
     * detail page receives the whole list and starts at the tapped row. Each row is cast to
     * CommonRankRowUnit.
     */
    private fun onRankItemClick(activity: StockTestContributionActivity, holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val itemBaseInfoList = ArrayList<ItemBaseInfo>()
        activity.mData?.let {
            for (i in 0 until it.m_rows.size) {
                val unit = it.m_rows[i] as CommonRankRowUnit
                itemBaseInfoList.add(
                    ItemBaseInfo(
                        unit.m_code, unit.m_name, unit.m_type, unit.m_zdf
                    )
                )
            }
            MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(
                holder.context, holder.position, itemBaseInfoList
            )
        }
    }

    /**
     * If the response, its stext or its list is null, nothing is updated. Otherwise each entry
     * becomes a CommonRankRowUnit with price and change converted to Float. An empty list still
     * replaces the shown rows with an empty list.
     */
    private fun parseRank(data: RDSRankResponse?) {
        data?.let {
            val r = ResponseIndexMemberSortInfo()
            data.getStext()?.let {
                it.getList()?.let {
                    val rows = java.util.ArrayList<CommonRow>()
                    for (dataBean in it) {
                        val u = CommonRankRowUnit()
                        u.m_code = dataBean.getCode()
                        u.m_name = dataBean.getName()
                        u.m_xj = dataBean.getXj().toFloat()
                        u.m_zdf = dataBean.getZdf().toFloat()
                        rows.add(u)
                    }
                    r.m_rows = rows
                    // m_result is set to 1 so that updateIndexMemberSortInfoView accepts this
                    // locally built response.
                    r.m_result = 1
                    updateIndexMemberSortInfoView(r)
                }
            }
        }
    }

    /**
     * The four handlers are identical: each casts the callback response to RDSRankResponse and
     * parses it on the activity.
     */
    private fun onAhksRankResponse(activity: StockTestContributionActivity, response: BaseRDSResponse) {
        activity.parseRank(response as RDSRankResponse)
    }

    private fun onEszdRankResponse(activity: StockTestContributionActivity, response: BaseRDSResponse) {
        activity.parseRank(response as RDSRankResponse)
    }

    private fun onEshdRankResponse(activity: StockTestContributionActivity, response: BaseRDSResponse) {
        activity.parseRank(response as RDSRankResponse)
    }

    private fun onBhkRankResponse(activity: StockTestContributionActivity, response: BaseRDSResponse) {
        activity.parseRank(response as RDSRankResponse)
    }

    /**
     * Only a result of 1 updates the list; any other value leaves the current rows and mData as
     * they are.
     */
    fun updateIndexMemberSortInfoView(t: ResponseIndexMemberSortInfo) {
        if (t.m_result == 1) {
            updateData(t)
        }
    }

    /**
     * Stores asc, builds the request and adds session data via JybApiUtils. Only the four listed
     * codes lead to queryRank; for every other code the method ends without sending a request.
     */
    fun execGetContribution(asc: Int, isZDF: Boolean) {
        mAsc = asc
        val request = RequestIndexMemberSortInfo()
        request.m_code = m_code
        request.m_asc = asc
        request.m_para = "76"
        request.count = 2000
        request.sortid = 16
        request.start = 0
        JybApiUtils.putSession(context, request)
        if (m_code == "BHKDQB" || m_code == "AHKSQB" || m_code == "ESHDQB" || m_code == "ESZDQB") {
            queryRank(context, m_code, request)
            return
        }
    }

    private fun updateData(data: ResponseIndexMemberSortInfo) {
        // mData is set before the adapter models so that the click handler's positions index the
        // same rows that are shown.
        mData = data
        val rows = data.m_rows
        LogUtils.d(" rows " + rows.size)
        mBinding.rvList?.let {
            it.bindingAdapter?.setModels(rows)
        }
    }

    override fun onClick(v: View?) {
    }
}
