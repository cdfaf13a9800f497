/*
 * Builds the top report block of a stock detail list and handles expanding and collapsing its
 * details. In `init`, the holder finds its dividers and `ViewStub`s in the item view. It then
 * chooses a report layout and a matching report holder from `mStockAndMarketType`, with an ETF
 * lookup for some types, and adds that layout to `ll_report_container`. After that it restores the
 * expanded or collapsed state from a stored preference, sets click listeners and applies the day
 * or night skin. The order of steps in `init` matters: the details area and the top price view are
 * found inside the inflated report layout, so they exist only after `initReportLayout` returns.
 * Expand and collapse taps all go to `StockViewAnimUtils.expandReportContainer` with the same
 * views and height.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdevan.comm.db.database.SearchStockDBHelper
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.util.MarketDataUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.utlis.StockViewAnimUtils
import com.ixnelia.quotes.stock.viewholder.report.ReportViewHolderUSOption

import unnamed.HkEtfReportHolder
import unnamed.HkIndexReportHolder
import unnamed.StockDetailHolder
import unnamed.StockReportViewHolder
import unnamed.HsIndexReportHolder
import unnamed.StockReportView
import unnamed.NxReportHolder
import unnamed.MarketTabConfig
import unnamed.QhReportHolder
import unnamed.StockReportHolder
import unnamed.StockQuoteHolder
import unnamed.ReportHolder
import unnamed.Stock52WeekView
import unnamed.StockFundamentalHolder
import unnamed.ReportViewHolder
import unnamed.StockPriceHolder
import unnamed.HkStockReportHolder

/**
 * `mStockInfo` is a plain constructor parameter, not a property. Only its item code is kept, and
 * `initReportLayout` passes either its `m_type` or the whole object to some report holders.
 * `mStockAndMarketType` picks the layout once in `init`, and `onClick` reads it again on each tap.
 */
class StockTopReportPriceViewHolder(
        val context: Context,
        view: View,
        mStockInfo: ItemBaseInfo,
        var mStockAndMarketType: Int
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * The non-lateinit fields here are assigned in `init` with `findViewById(...)!!`. A layout
     * that lacks any of these ids throws `NullPointerException` during construction. The
     * `ViewStub`s are only looked up here and are never inflated in this class.
     */
    var mIbExpand: ImageView
    var rl_expand_container: RelativeLayout
    lateinit var expand_bottom_divide: View
    lateinit var viewstub_zhengGu: ViewStub
    @JvmField var viewstub_kcb_panhou: ViewStub
    @JvmField var vcmLayoutView: ViewStub
    var rl_report_bottom: LinearLayout

    @JvmField var viewstub_adr: ViewStub
    @JvmField var viewstub_anPan: ViewStub
   @JvmField var viewstub_otc: ViewStub

   @JvmField var viewstub_ahus: ViewStub
    @JvmField var viewstub_hkdualcounter: ViewStub
    @JvmField var viewstub_future: ViewStub
    @JvmField var viewstub_juhedata_flipper: ViewStub
    var viewstub_trackRemind: ViewStub
    var viewstub_stock_roadshow: ViewStub
    var viewstub_jyq: ViewStub
    @JvmField var viewstub_us_panhou: ViewStub

    lateinit var middle_line: View
    lateinit var viewstub_jyb_index_view: ViewStub
    lateinit var optiondoomsdaytipview: ViewStub
    lateinit var line_top_divide: View
    lateinit var llReportContainer: LinearLayout
    lateinit var mReportView: View
    /**
     * Every branch of `initReportLayout` assigns this, so after construction it is non-null unless
     * something else clears it.
     */
    @JvmField var mReportHolder: ReportViewHolder? = null
    /**
     * Nothing in this class assigns a new value, so every call to `expandReportContainer` from
     * here receives 0.
     */
    private var detailViewHeight = 0
    lateinit var mLlReportDetails: LinearLayout
    lateinit var include_top_price: LinearLayout
    /**
     * Set first in `init`, because the type branches in `initReportLayout` read it for the ETF
     * lookups and the holder constructors.
     */
    private val m_itemcode: String

    /**
     * 变色时也要记得添加到changeSkin（）方法中去，否则不会跟随主题变色
     */
    private fun changeSkin() {
        // `changeSkin` is private and runs only from `init`, so `MarketTabConfig.isNightSkin` is
        // read once, when the holder is built. A later theme switch does not restyle these views
        // through this class.
        ChangeSkinUtils.getInstance()
                .setBaseBackgroudColor(rl_report_bottom, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance()
                .setPanKouDivider(expand_bottom_divide, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance()
                .setPanKouDivider(line_top_divide, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance()
                .setPanKouDivider(middle_line, MarketTabConfig.isNightSkin)

    }

    override fun onClick(v: View) {
        when (v.id) {
            // The container row and the arrow toggle the details for every type, including 12.
            R.id.rl_expand_container, R.id.ib_expand -> StockViewAnimUtils.expandReportContainer(context, mIbExpand,
                    mLlReportDetails, detailViewHeight)
            // Type 12 ignores taps on the detail area and the top price, so only
            // rl_expand_container and the arrow toggle it. mStockAndMarketType is a var: changing it later
            // alters this check but not the layout already chosen in init.
            R.id.ll_report_details, R.id.include_top_price -> if (mStockAndMarketType != 12) {
                StockViewAnimUtils.expandReportContainer(context, mIbExpand,
                        mLlReportDetails, detailViewHeight)
            }
        }
    }

    /**
     * This must run after `initReportLayout`, because `mLlReportDetails` and `include_top_price`
     * belong to the inflated report view. All four targets send their clicks to `onClick`.
     */
    private fun initListener() {
        mLlReportDetails.setOnClickListener(this)
        include_top_price.setOnClickListener(this)
        mIbExpand.setOnClickListener(this)
        rl_expand_container.setOnClickListener(this)
    }

    /**
     * Assigns `mReportView` and `mReportHolder` and also returns the view, which `init` assigns to
     * `mReportView` again. Each branch picks the `_en` layout when `BaseConfig.isEn()` is true.
     * For example, type 8 with an item code that `isUSETF` reports as an ETF gets
     * `stock_main_report_more_usetf` or its `_en` form, paired with `ReportHolder`.
     */
    private fun initReportLayout(mStockInfo: ItemBaseInfo): View {
        val isEn = BaseConfig.isEn()
        when (mStockAndMarketType) {
            3 -> {
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_hk_index_en else R.layout.stock_main_report_more_hk_index, null)
                mReportHolder = HkIndexReportHolder(context, m_itemcode)
            }
            // Types 2 and 14 share a branch. `MarketDataUtils.getAStockIsETF` decides between the
            // hsetf layout with `StockReportViewHolder` and the hs layout with
            // `StockDetailHolder`.
            2, 14 -> {
                var boolean = MarketDataUtils.getAStockIsETF(m_itemcode)
                if (boolean) {
                    mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_hsetf_en else R.layout.stock_main_report_more_hsetf, null)
                    mReportHolder = StockReportViewHolder(context, m_itemcode)
                } else {
                    mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_hs_en else R.layout.stock_main_report_more_hs, null)
                    mReportHolder = StockDetailHolder(context, m_itemcode)
                }
            }
            1 -> {
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_hs_index_en else R.layout.stock_main_report_more_hs_index, null)
                mReportHolder = HsIndexReportHolder(context, m_itemcode)
            }
            // Types 8 and 81 share a branch, and `SearchStockDBHelper.isUSETF` splits them by item
            // code.
            8, 81 -> {
                val usetf = SearchStockDBHelper.isUSETF(m_itemcode)
                if (usetf) {
                    mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_usetf_en else R.layout.stock_main_report_more_usetf, null)
                    mReportHolder = ReportHolder(context, m_itemcode)
                } else {
                    mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_us_en else R.layout.stock_main_report_more_us, null)
                    mReportHolder = StockQuoteHolder(context, m_itemcode)
                }
            }
            101 -> {
                mReportView = View.inflate(
                        context,
                        if (isEn)
                            R.layout.stock_main_report_more_us_option_en
                        else
                            R.layout.stock_main_report_more_us_option,
                        null
                )
                // Unlike most branches, this holder also receives the item's `m_type`.
                mReportHolder = ReportViewHolderUSOption(context, m_itemcode, mStockInfo.m_type)
            }
            7, 11 -> {
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_us_index_en else R.layout.stock_main_report_more_us_index, null)
                mReportHolder = Stock52WeekView(context, m_itemcode)
            }
            5 -> {
                // Wolun report
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_wolun_en else R.layout.stock_main_report_more_wolun, null)
                mReportHolder = StockFundamentalHolder(context, m_itemcode, mStockInfo.m_type)
            }
            6 -> {
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_nx_en else R.layout.stock_main_report_more_nx, null)
                mReportHolder = NxReportHolder(context, m_itemcode, mStockInfo.m_type)
            }
            12 -> {
                mReportView = View.inflate(
                        context,
                        if (isEn) R.layout.stock_main_report_more_glob_o_en else R.layout.stock_main_report_more_glob_o,
                        null
                )
                // Type 12 is the only branch that passes the whole `ItemBaseInfo` instead of the
                // item code.
                mReportHolder = StockPriceHolder(context, mStockInfo)
            }
            13 -> {
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_jnz_en else R.layout.stock_main_report_more_jnz, null)
                mReportHolder = StockReportView(context, m_itemcode, mStockInfo.m_type)
            }
            9 -> {
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_sb_en else R.layout.stock_main_report_more_sb, null)
                mReportHolder = StockReportHolder(context, m_itemcode)
            }
            10 -> {
                mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_qh_en else R.layout.stock_main_report_more_qh, null)
                mReportHolder = QhReportHolder(context, m_itemcode)
            }
            else -> {
                // Any type without its own case, such as 0 or 4, ends up here.
                // `SearchStockDBHelper.isHKETF` chooses between the hketf and hk layouts.
                val isHKETF = SearchStockDBHelper.isHKETF(m_itemcode)
                if (isHKETF) {
                    mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_hketf_en else R.layout.stock_main_report_more_hketf, null)
                    mReportHolder = HkEtfReportHolder(context, m_itemcode)
                } else {
                    mReportView = View.inflate(context, if (isEn) R.layout.stock_main_report_more_hk_en else R.layout.stock_main_report_more_hk, null)
                    mReportHolder = HkStockReportHolder(context, m_itemcode)
                }
            }
        }
        // Binds the chosen holder to the inflated view, with the language flag and the type, so
        // the holder can set itself up for that layout.
        mReportHolder?.setView(isEn, mReportView, mStockAndMarketType)
        return mReportView
    }

    private fun initReportViewExpand() {
        // Hides the details and the arrow for type 12. The preference check below can still make
        // the details visible again but never changes the arrow's visibility. For example, type 12
        // with the stored flag true ends with visible details and a hidden arrow showing
        // `expand_arrow_up`.
        if (mStockAndMarketType == 12) {
            mLlReportDetails.visibility = View.GONE
            mIbExpand.visibility = View.GONE
        }
        // The key has no item code in it, so one stored state applies to every stock. When the key
        // is absent, the default `false` shows the collapsed state with the down arrow.
        val isExpand = JPreferences.getInstance(context).getBoolean("stock_reportdetail_is_expand", false)
        if (isExpand) {
            mLlReportDetails.visibility = View.VISIBLE
            mIbExpand.setImageResource(R.drawable.expand_arrow_up)
        } else {
            mLlReportDetails.visibility = View.GONE
            mIbExpand.setImageResource(R.drawable.expand_arrow_down)
        }
    }

    /**
     * The required order is: item code, then views from the item layout, then the report layout
     * and the views inside it, then adding to the container, then expand state, listeners and
     * skin.
     */
    init {
        m_itemcode = mStockInfo.m_itemcode
        mIbExpand = view.findViewById(R.id.ib_expand)!!
        rl_expand_container = view.findViewById(R.id.rl_expand_container)!!
        expand_bottom_divide = view.findViewById(R.id.expand_bottom_divide)!!
        viewstub_zhengGu = view.findViewById(R.id.viewstub_zhengGu)!!
        viewstub_kcb_panhou = view.findViewById(R.id.viewstub_kcb_panhou)!!
        vcmLayoutView = view.findViewById(R.id.vcm_layout_view)!!

        rl_report_bottom = view.findViewById(R.id.rl_report_bottom)!!


        viewstub_adr = view.findViewById(R.id.viewstub_adr)!!
        viewstub_anPan = view.findViewById(R.id.viewstub_middle_anpan)!!
        viewstub_otc = view.findViewById(R.id.viewstub_huili_otc)!!
        viewstub_ahus = view.findViewById(R.id.viewstub_ahus)!!

        viewstub_hkdualcounter = view.findViewById(R.id.viewstub_hkdualcounter)!!
        viewstub_future = view.findViewById(R.id.viewstub_stock_future)!!
        viewstub_juhedata_flipper = view.findViewById(R.id.viewstub_juhedata_flipper)!!
        viewstub_trackRemind = view.findViewById(R.id.viewstub_stock_trackRemind)!!
        viewstub_stock_roadshow = view.findViewById(R.id.viewstub_stock_roadshow)!!
        viewstub_jyq = view.findViewById(R.id.viewstub_stock_jyq)!!
        viewstub_us_panhou = view.findViewById(R.id.uspanhou_layout_view)!!

        middle_line = view.findViewById(R.id.lfm_anpan_line)!!
        viewstub_jyb_index_view = view.findViewById(R.id.viewstub_jyb_index_view)!!

        optiondoomsdaytipview = view.findViewById(R.id.optiondoomsdaytipview)!!

        line_top_divide = view.findViewById(R.id.line_top_divide)!!
        llReportContainer = view.findViewById(R.id.ll_report_container)!!
        // `initReportLayout` already assigned `mReportView`. This line assigns the same view again
        // from its return value.
        mReportView = initReportLayout(mStockInfo)
        // Found inside the inflated report view, not the item view, so every report layout must
        // contain `ll_report_details` and `include_top_price`, or construction throws.
        mLlReportDetails = mReportView.findViewById(R.id.ll_report_details)!!
        include_top_price = mReportView.findViewById(R.id.include_top_price)!!
        // Appends the report view to the container, which is how the chosen layout becomes part of
        // the item's view tree.
        llReportContainer.addView(mReportView)
        // Runs after the view is attached, so the stored expand state is applied to the views just
        // found in the report layout.
        initReportViewExpand()
        initListener()
        changeSkin()
    }
}
