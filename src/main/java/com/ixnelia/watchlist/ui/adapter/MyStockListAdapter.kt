/*
 * Renders a watchlist as a RecyclerView list of quote rows, section header rows and an optional
 * trailing footer row, all kept in the single stockInLists array. A full bind (onBindViewHolder
 * without payloads) fills every text field of a quote row, checks market data rights through
 * setNoDataState, sets badge and flag visibility, and saves the shown price as a "price,code" tag
 * on the price views. A payload bind updates only the price, trade figures and small chart, and
 * uses that saved tag to flash the background when the price changes. Long-press popup state in
 * isShowingPop keeps rebinds from resetting a pressed row's background. updateData replaces the
 * whole list, and updateDataDiff dispatches DiffUtil changes before swapping in the new data.
 */
package com.ixnelia.watchlist.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.db.database.SearchStockDBHelper
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.util.toStr
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.MystockHkRulesFooterViewBinding
import com.ixnelia.module_watchlist.databinding.MystockNewItemHeaderBinding
import com.ixnelia.module_watchlist.databinding.MystockNewItemMoveLayoutBinding
import com.ixnelia.watchlist.comm.MyStockListFooterItemViewHolder
import com.ixnelia.watchlist.comm.MyStockOperateResultState
import com.ixnelia.watchlist.comm.listener.OnMyStockItemLongPressPopListener
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment
import com.ixnelia.watchlist.ui.listener.MyStockListBindingViewHolder
import com.ixnelia.watchlist.ui.listener.MyStockListDiffCallback
import com.ixnelia.watchlist.ui.listener.MyStockListMoveItemBindingViewHolder
import com.ixnelia.watchlist.ui.utils.WatchListDataCombineUtils
import com.ixnelia.watchlist.ui.view.WatchListItemLongPressComposeViewHolder
import unnamed.DarkMarketConfigManager
import unnamed.DrawableUtils
import unnamed.WatchlistItemClickListener
import unnamed.PriceMath

/**
 * Owns the list data and decides which of three row layouts each position uses; the fragment and
 * the click listener are passed on to every quote row's view holder.
 */
class MyStockListAdapter(
    private val fragment: MyStockListFragment,
    private val mGroupType: String,
    private var isShowOlChartView: Boolean,
    private val onItemClickListener: WatchlistItemClickListener
) : RecyclerView.Adapter<MyStockListBindingViewHolder<ViewDataBinding>>() {

    /**
     * requireContext throws if the fragment is not attached, so the adapter must be built after
     * the fragment has a context.
     */
    private val context = fragment.requireContext()

    /**
     * Colour rules for change values; it is a var so changeStockChgStyle can rebuild it, and rows
     * already bound keep their old colours until they are bound again.
     */
    private var style = StockChgStyle(context)
    /**
     * Backing list for every row except the footer; header entries are StockInList items whose
     * isHeader flag is set.
     */
    private val stockInLists = ArrayList<StockInList>()
    private var isShowUSPT = false
    /**
     * When true, getItemCount adds one row past the data and getItemViewType reports that last
     * position as TYPE_FOOTER.
     */
    private var isShowFootView = false
    /**
     * Read from preferences in updateBBIFlag; hideOrShowBubbleView can show a bubble only while
     * this is 0.
     */
    private var feTag = 0
    /**
     * lateinit, but the init block fills it through updateBBIFlag, so hideOrShowBBI can read it
     * from the first bind onward.
     */
    private lateinit var bbiHashMapSP: HashMap<String, ItemBaseInfo>
    /**
     * True from showLongPressPop until the popup's dismiss callback runs; while true,
     * changeViewSkin leaves the row click backgrounds alone so the pressed colour stays.
     */
    private var isShowingPop = false
    /**
     * Only the most recent popup is kept, so closeLongPressPop can dismiss only that one.
     */
    private var longPressComposeViewHolder: WatchListItemLongPressComposeViewHolder? = null

    /**
     * Always true here, so setBgAnimByPrice depends only on whether the price view already has a
     * tag.
     */
    private val showbg: Boolean = true

    init {
        // Must run before any bind, because hideOrShowBBI reads bbiHashMapSP without a check.
        updateBBIFlag()
    }

    /**
     * Applies day or night colours to every text field, the divider and the row background;
     * changeSkinType is the night flag from BaseConfig.
     */
    private fun changeViewSkin(
        holder: MystockNewItemMoveLayoutBinding,
        stockInList: StockInList,
        changeSkinType: Boolean
    ) {
        //背景颜色
        ChangeSkinUtils.getInstance(context)
            .setBaseBackgroudColor(holder.itemBgLayout, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.tvStockCode, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvStockName, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvJk, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvZs, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvCje, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvMsje, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvZg, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvZd, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvZf, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvSyl, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvZxl, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvHsl, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvCjl, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvSz, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(holder.tvMsgs, changeSkinType)
        ChangeSkinUtils.getInstance(context)
            .setBaseDividerColor(holder.divider, changeSkinType)

        // 长按弹窗显示时不重置点击背景
        if (!isShowingPop) {
            // Stick-top rows get a different click background from normal rows, and both inner
            // layouts are set so they match.
            if (stockInList.isStickTop) {
                ChangeSkinUtils.getInstance()
                    .setItemClickBGStickTop(holder.itemContentLayout, changeSkinType)
                ChangeSkinUtils.getInstance()
                    .setItemClickBGStickTop(holder.itemClickLayout, changeSkinType)
            } else {
                ChangeSkinUtils.getInstance()
                    .setBaseBackgroundItemClickDrawable(holder.itemContentLayout, changeSkinType)
                ChangeSkinUtils.getInstance()
                    .setBaseBackgroundItemClickDrawable(holder.itemClickLayout, changeSkinType)
            }
        }
    }

    /**
     * Shows or hides the small chart for one quote row; isFromPush is true only from the payload
     * bind, where a price update is applied to the chart already drawn instead of redrawing it.
     */
    private fun drawSimpleOlChart(
        isFromPush: Boolean,
        stockInList: StockInList,
        binding: MystockNewItemMoveLayoutBinding
    ) {
        // With the chart turned off the whole container is hidden and the cache is never read.
        if (isShowOlChartView) {
            binding.simpleOlChartContainer.visibility = View.VISIBLE
            val code = stockInList.m_code

            // Runs the data-rights check first, because it may clear m_price, which the next test
            // reads.
            setNoDataState(stockInList)

            var isNoDataState = false
            // A chart is possible when a chart was loaded for the item or it has a positive price;
            // for example m_price 0.0 with isHasLoadSimpleOL false hides the chart view.
            if (stockInList.isHasLoadSimpleOL || stockInList.m_price > 0.0f) { //股票收盘或者有现价可画简分
                isNoDataState = false
            } else { //给无法画，隐藏
                isNoDataState = true
            }

            if (isNoDataState) {
                binding.simpleOlChartView.visibility = View.GONE
            } else {
                //从缓存找到这个简分数据，没有就隐藏
                val cache = MyStockUtils.getMyStockSimpleOlCache(code)
                // The cache entry counts only when it has a list and its code matches this row, so
                // data cached for another code is never drawn here.
                if (cache.list != null && TextUtils.equals(cache.code, code)) {
                    val datas = cache.list
                    val ts = cache.ts
                    if (datas.isEmpty()) {
                        binding.simpleOlChartView.visibility = View.GONE
                    } else {
                        binding.simpleOlChartView.visibility = View.VISIBLE
                        val updateTime = stockInList.m_time
                        // A push with a positive m_time only moves the last price on the chart; a
                        // push without a time falls through to a full setChartData redraw.
                        if (isFromPush && updateTime > 0) {
                            //从推送过来的时间更新价格
                            binding.simpleOlChartView.updatePushPrice(updateTime, stockInList.m_price)
                        } else {
                            // The full redraw uses the cached points and ts with m_zs, m_chg and
                            // m_price, plus the current night flag.
                            binding.simpleOlChartView.setChartData(
                                datas,
                                ts,
                                stockInList.m_zs,
                                stockInList.m_chg,
                                stockInList.m_price,
                                BaseConfig.IS_NIGHT_SKIN
                            )
                        }
                    }
                } else {
                    binding.simpleOlChartView.visibility = View.GONE
                }
            }
        } else {
            binding.simpleOlChartContainer.visibility = View.GONE
        }
    }

    /**
     * The footer test comes first because the footer position is one past the data, and getItem
     * would be out of range there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowFootView && position == itemCount - 1) {
            TYPE_FOOTER
        } else if (getItem(position).isHeader) {
            TYPE_HEADER
        } else {
            TYPE_MOVE
        }
    }

    /**
     * Inflates one of three data-binding layouts; only quote rows get
     * MyStockListMoveItemBindingViewHolder, which takes the fragment and click listener, while
     * headers and the footer use the plain holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyStockListBindingViewHolder<ViewDataBinding> {
        return when (viewType) {
            TYPE_FOOTER -> {
                val binding = DataBindingUtil.inflate<MystockHkRulesFooterViewBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.mystock_hk_rules_footer_view,
                    parent,
                    false
                )
                MyStockListBindingViewHolder<ViewDataBinding>(binding)
            }
            TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<MystockNewItemHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.mystock_new_item_header,
                    parent,
                    false
                )
                MyStockListBindingViewHolder<ViewDataBinding>(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<MystockNewItemMoveLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.mystock_new_item_move_layout,
                    parent,
                    false
                )
                MyStockListMoveItemBindingViewHolder<ViewDataBinding>(binding, fragment, onItemClickListener)
            }
        }
    }

    /**
     * Partial bind: when payloads are present only the latest Bundle is used, and earlier ones for
     * the same bind are dropped.
     */
    override fun onBindViewHolder(
        holder: MyStockListBindingViewHolder<ViewDataBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full bind, so control passes to the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A header row has no prices, so only its tag is set again.
            if (getItemViewType(position) == TYPE_HEADER) {
                holder.itemView.setTag("HEADER")
            } else {
                val stockInList = getItem(position)
                val binding =
                    holder.binding as MystockNewItemMoveLayoutBinding
                // The payload must be a Bundle, or this cast throws; a Bundle without the "price"
                // or "panhouprice" key reads as 0f for that key.
                val bundle = payloads[payloads.size - 1] as Bundle
                val price = bundle.getFloat("price")
                val panhouprice = bundle.getFloat("panhouprice")

                // A price of 0f is read as no change to the main price; the row is then updated
                // only if panhouprice is not 0f, and otherwise left as it is.
                if (price == 0.0f) {
                    if (panhouprice != 0.0f) {
                        (holder as MyStockListMoveItemBindingViewHolder).updateUSPanhouData(
                            style,
                            binding,
                            stockInList,
                            isShowOlChartView
                        )
                        // Flashes the after-hours price view, comparing against the tag saved on
                        // tvPanhouPrice at the last bind.
                        setBgAnimByPrice(
                            binding,
                            binding.tvPanhouPrice,
                            stockInList.m_code,
                            panhouprice
                        )
                    }
                    // Returns early so the main price, trade figures and chart are not touched
                    // when only the after-hours price came in.
                    return
                }
                // Runs the data-rights check before the price is formatted, so data cleared here
                // shows as cleared.
                setNoDataState(stockInList)
                updateStockPrice(binding, stockInList)
                updateCJData(stockInList, binding)
                // true selects the push path, which calls updatePushPrice when the item has a
                // positive m_time.
                drawSimpleOlChart(true, stockInList, binding)
                // Runs last, after the new price is shown; it compares against the tag written by
                // the previous bind and then saves the new one.
                setBgAnimByPrice(
                    binding,
                    binding.tvPrice, stockInList.m_code,
                    price
                )
            }
        }
    }

    /**
     * Full bind for each row type; quote rows are filled from scratch, including clearing any
     * earlier price-flash overlay.
     */
    override fun onBindViewHolder(
        holder: MyStockListBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        val viewType = getItemViewType(position)
        val pos = holder.bindingAdapterPosition
        // The footer is never passed to getItem, because its position is one past the end of
        // stockInLists.
        when (viewType) {
            TYPE_HEADER -> {
                val stockInList = getItem(position)
                holder.itemView.setTag("HEADER")
                val binding =
                    holder.binding as MystockNewItemHeaderBinding
                binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                setHeaderItemViewData(stockInList, binding)
            }
            TYPE_FOOTER -> {
                val footerBinding = holder
                    .binding as MystockHkRulesFooterViewBinding
                footerBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                // The new footer holder is not stored; it is built only to fill footerBinding from
                // mGroupType and the current list.
                MyStockListFooterItemViewHolder(footerBinding, mGroupType, stockInLists)
            }
            else -> {
                val stockInList = getItem(position)
                //第一次加载数据
                val binding =
                    holder.binding as MystockNewItemMoveLayoutBinding
                binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                // The cast holds because onCreateViewHolder builds
                // MyStockListMoveItemBindingViewHolder for every view type other than footer and
                // header.
                setItemViewData(stockInList, holder as MyStockListMoveItemBindingViewHolder)
                // false selects a full chart redraw from the cache, not a push update.
                drawSimpleOlChart(false, stockInList, binding)
            }
        }
    }

    /**
     * One extra row is counted only while the footer is on, so for 10 items with the footer shown
     * this returns 11.
     */
    override fun getItemCount() = if (isShowFootView) {
        stockInLists.size + 1
    } else {
        stockInLists.size
    }

    /**
     * No bounds check; callers must not pass the footer position.
     */
    private fun getItem(position: Int): StockInList {
        return stockInLists[position]
    }

    /**
     * The bubble is hidden first, so it shows only when showBBIPic or hideOrShowBubbleView turns
     * it on again.
     */
    private fun hideOrShowBBI(holder: MystockNewItemMoveLayoutBinding, stockInList: StockInList) {
        holder.bubbleView.visibility = View.GONE
        // The tag is shown only for VIP accounts with a non-zero m_bbi; in every other case tvBbi
        // is hidden.
        if (AccountUtils.isVIP(context)) {
            //判断有无bbi数据
            if (stockInList.m_bbi != 0) {
                // When a saved entry has the same m_bbi, the tag shows only while that entry's
                // bbiTime is less than 5 days old; a different or missing saved value shows it
                // straight away.
                if (bbiHashMapSP.containsKey(stockInList.m_code)) {
                    val itemBaseInfo = bbiHashMapSP[stockInList.m_code]
                    itemBaseInfo?.let {
                        if (it.m_bbi == stockInList.m_bbi) {
                            showBBIIn5Days(holder, it, stockInList)
                        } else {
                            showBBIPic(holder, stockInList)
                        }
                    }
                } else {
                    showBBIPic(holder, stockInList)
                }
            } else {
                holder.tvBbi.visibility = View.GONE
            }
        } else {
            holder.tvBbi.visibility = View.GONE
        }
    }

    /**
     * feTag 0 allows one bubble: the first code that reaches here is stored in
     * DrawableUtils.defaultText, and after that only rows with that code show it.
     */
    private fun hideOrShowBubbleView(holder: MystockNewItemMoveLayoutBinding, stock: StockInList) {
        if (feTag == 0) {
            // An empty defaultText means no code has been chosen yet, so bind order decides which
            // row gets the bubble.
            if (TextUtils.isEmpty(DrawableUtils.defaultText)) {
                DrawableUtils.defaultText = stock.m_code
                holder.bubbleView.visibility = View.VISIBLE
            } else {
                if (DrawableUtils.defaultText == stock.m_code) {
                    holder.bubbleView.visibility = View.VISIBLE
                } else {
                    holder.bubbleView.visibility = View.GONE
                }
            }
        } else {
            holder.bubbleView.visibility = View.GONE
        }
    }

    /**
     * Stores "price,code" on the view so the next setBgAnimByPrice can tell whether the same
     * code's price moved; for example 12.5 for code X is saved as "12.5,X".
     */
    private fun savePriceTag(priceTv: TextView, code: String, price: Float) {
        priceTv.tag = "$price,$code"
    }

    /**
     * Flashes the row background when a pushed price differs from the one saved for the same code
     * on this price view; the new price is always saved at the end.
     */
    private fun setBgAnimByPrice(
        holder: MystockNewItemMoveLayoutBinding,
        priceTv: TextView,
        code: String,
        price: Float
    ) {
        // With no saved tag there is nothing to compare, so the overlay stays hidden and only the
        // new tag is saved.
        if (priceTv.tag != null && showbg) {
            val tag = priceTv.tag as String
            // A tag with no comma leaves the overlay as it is, since neither branch handles it.
            if (TextUtils.isEmpty(tag)) {
                holder.priceBgAnimView.visibility = View.GONE
            } else if (tag.contains(",")) {
                // tag 格式为 "价格,代码"
                val normalCodeArray = tag.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
                val normalPrice = normalCodeArray[0].toFloat()
                val normalCode = normalCodeArray[1]

                // The code check stops a recycled view that was showing another stock from
                // flashing; equal prices do not flash either.
                if (TextUtils.equals(normalCode, code) && normalPrice != price) {
                    // The overlay is sized to the row background's current width and height so the
                    // flash covers the whole row.
                    val params = RelativeLayout.LayoutParams(
                        holder.itemBgLayout.width,
                        holder.itemBgLayout.height
                    )
                    holder.priceBgAnimView.layoutParams = params
                    holder.priceBgAnimView.visibility = View.VISIBLE
                    // Passes the signed change, so 12.5 to 12.8 gives about +0.3 and 12.5 to 12.2
                    // gives about -0.3; startBgAnim gets the sign with it.
                    MyStockUtils.getInstance().startBgAnim(price - normalPrice, holder.priceBgAnimView)
                } else {
                    holder.priceBgAnimView.visibility = View.GONE
                }
            }
        } else {
            holder.priceBgAnimView.visibility = View.GONE
        }

        //保存最新的价格、品种代码
        savePriceTag(priceTv, code, price)
    }

    /**
     * Sets the header title and applies the night-skin colours to its background, title and
     * divider.
     */
    private fun setHeaderItemViewData(
        stockInList: StockInList,
        binding: MystockNewItemHeaderBinding
    ) {
        val headTitle = stockInList.headTitle
        binding.tvHeadTitle.text = headTitle
        ChangeSkinUtils.getInstance(context)
            .setBaseBackgroudColor(binding.rootLayout, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance(context)
            .setBaseA6A9B6Color(binding.tvHeadTitle, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance(context)
            .setBaseDividerColor(binding.divider, BaseConfig.IS_NIGHT_SKIN)
    }

    /**
     * Fills a quote row from the item in a fixed order: texts and prices, badges, flags,
     * after-hours data, then colours.
     */
    private fun setItemViewData(
        stockInList: StockInList,
        holder: MyStockListMoveItemBindingViewHolder<ViewDataBinding>
    ) {
        val binding = holder.binding as MystockNewItemMoveLayoutBinding
        // Hides any overlay left by a price flash on the view this row recycles.
        binding.priceBgAnimView.visibility = View.GONE

        // Also saves the price tags, so later payload binds have a value to compare against.
        setStockReportInfo(stockInList, binding)
        hideOrShowBBI(binding, stockInList)

        //是否显示持仓标志
        showPositionFlag(binding, stockInList)

        // 是否有事件标注
        showHasEventFlag(binding, stockInList)

        // 美股盘后行情
        holder.updateUSPanhouData(style, binding, stockInList, isShowOlChartView)

        // Colours are applied last, after the texts are set, and the click backgrounds are skipped
        // while a long-press popup is open.
        changeViewSkin(binding, stockInList, BaseConfig.IS_NIGHT_SKIN)
    }

    /**
     * Clears parts of the item in place when its market data may not be shown; the item itself
     * changes, so the cleared data stays cleared for later binds too.
     */
    private fun setNoDataState(stockInList: StockInList) {
        // A code for which MarketDataAuthorityControl.isNoNeedAStockMarket is true is cleared
        // before any type check.
        if (MarketDataAuthorityControl.isNoNeedAStockMarket(stockInList.m_code)) {
            stockInList.clearData(stockInList)
        } else {
            // Items of type "F" are cleared only outside China: for isTradeBook builds when
            // isGlobalLeve1 is also true, otherwise when VersionB_supportFutures is false.
            if (TextUtils.equals(stockInList.m_type, "F")) {
                // This branch applies only when BaseApplication.isTradeBook() is true; other
                // builds take the else branch.
                if (BaseApplication.isTradeBook()) {
                    if (AccountUtils.isGlobalLeve1() && MarketDataAuthorityControl.isNotInChina()) {
                        stockInList.clearData(stockInList)
                    }
                } else {
                    if (MarketDataAuthorityControl.isNotInChina() && !BaseApplication.VersionB_supportFutures) {
                        stockInList.clearData(stockInList)
                    }
                }
            } else {
                // An HK code equal to DarkMarketConfigManager.darkStockInfo.code in a build where
                // isTradeBook is false is cleared only when isCanShowHuiLiAnpan is false.
                if (!BaseApplication.isTradeBook() && ReportBase.isHK(stockInList.m_code)
                    && TextUtils.equals(stockInList.m_code, DarkMarketConfigManager.darkStockInfo.code)
                ) {
                    if (!VersionBConfig.isCanShowHuiLiAnpan()) {
                        stockInList.clearData(stockInList)
                    }
                } else {
                    // Without real-time rights, US OTC items get the OTC-specific clear; other
                    // codes that fail the US data check get clearDataUS.
                    if (ReportBase.isUSOTC(
                            stockInList.m_code,
                            stockInList.m_type
                        ) && !MarketDataAuthorityControl.isRealTimeUSOTC(context)
                    ) {
                        stockInList.clearUSOTCData(stockInList)
                    } else if (MarketDataAuthorityControl.isNoCanShowUSMarketData(stockInList.m_code)) {
                        stockInList.clearDataUS(stockInList)
                    }
                }
            }
        }
    }

    /**
     * Chooses between a real price and a placeholder from status, halt and m_price;
     * updateStockPrice runs only in branches that have a price to show.
     */
    private fun setStockMarketState(
        stockInList: StockInList,
        binding: MystockNewItemMoveLayoutBinding
    ) {
        // status 0 with a positive price does not match the first branch and is handled by the
        // last branch with status -1.
        val status = stockInList.status
        // status 0 with a price of 0 or less shows "--" in the price fields.
        if (status == 0 && stockInList.m_price <= 0.0f) {
            setUnusualStateShow(binding, "--")

        } else if (status == 1) {
            // status 1 with halt 1 shows the tingpai string instead of a price, even if a price is
            // present.
            if (stockInList.halt == 1) {
                val strs = context.getString(R.string.tingpai)
                setUnusualStateShow(binding, strs)

            } else if (stockInList.m_price != 0.0) {
                updateStockPrice(binding, stockInList)

            } else {
                setUnusualStateShow(binding, "--")
            }

        } else if (status == 2) {
            // status 2 with a price of 0 or less shows the dai_shang_shi string.
            if (stockInList.m_price <= 0.0f) {
                val strs = context.getString(R.string.dai_shang_shi)
                setUnusualStateShow(binding, strs)
            } else {
                updateStockPrice(binding, stockInList)
            }
        } else if (status == -101) {
            // status -101 shows the yidaoqi string whatever the price.
            setUnusualStateShow(binding, context.getString(R.string.yidaoqi))

        } else if (status == -1 || (status == 0 && stockInList.m_price > 0.0f)) {
            // For status -1 with no positive price the price, tvZde and tvZdf are set to "--" one
            // by one; other status values not listed leave the fields as set before.
            if (stockInList.m_price <= 0.0f) {
                binding.tvPrice.text = "--"
                binding.tvPrice.setTextColor(style.getColor(0.0f))
                binding.tvZde.text = "--"
                binding.tvZde.setTextColor(style.getColor(0.0f))
                setZDFNoColorAndGangGang(binding)
                binding.tvZdf.text = "--"

            } else {
                updateStockPrice(binding, stockInList)
            }
        }
    }

    /**
     * Picks the row name from mRemark, then m_name, then a database lookup by code.
     */
    private fun setStockName(holder: MystockNewItemMoveLayoutBinding, stockInList: StockInList) {
        // A non-empty remark always wins over the stock name.
        var name = stockInList.mRemark
        if (TextUtils.isEmpty(name)) {
            name = stockInList.m_name
        }
        // Only when both are empty is the database searched, which costs a query on each such bind
        // until a match is stored.
        if (TextUtils.isEmpty(name)) {
            val code = stockInList.m_code
            if (code != null) {
                // Searches with the code minus its first character, so "A123" is searched as
                // "123", and then keeps only exact matches on m_itemcode.
                val list = SearchStockDBHelper.queryStockByName(
                    code.substring(1, stockInList.m_code.length),
                    false
                )
                if (list != null) {
                    for (info in list) {
                        if (info.m_itemcode == stockInList.m_code) {
                            // Language type 3 takes m_name_cht and any other type takes m_name;
                            // the found name is written back to the item.
                            if (LanguageUtil.getInstance().getLanguageType() == 3) {
                                name = info.m_name_cht
                                stockInList.m_name = name
                            } else {
                                name = info.m_name
                                stockInList.m_name = name
                            }
                            // The matched m_type is also stored, and a later formatPrice or
                            // isUSOTC call on this item reads it.
                            stockInList.m_type = info.m_type
                            break
                        }
                    }
                }
            }
        }
        holder.tvStockName.text = name
    }

    /**
     * Fills every text field of a quote row from one item; zero values show as "--" instead of a
     * formatted 0.
     */
    private fun setStockReportInfo(
        stockInList: StockInList,
        binding: MystockNewItemMoveLayoutBinding
    ) {
        val code = stockInList.m_code
        //名字Remark
        setStockName(binding, stockInList)
        //Code
        val m_code_show = stockInList.m_code_show
        if (!TextUtils.isEmpty(m_code_show)) {
            binding.tvStockCode.text = m_code_show
        } else {
            val stockId = StockUtil.getStockCode(code)
            binding.tvStockCode.text = stockId
        }
        // OTC rights are read once here so m_price can be zeroed before anything shows it.
        val isUSOTC = ReportBase.isUSOTC(code, stockInList.m_type)
        val realTimeUSOTC = MarketDataAuthorityControl.isRealTimeUSOTC(context)
        //美股粉单无权限
        if (isUSOTC && !realTimeUSOTC) {
            // Changes the item itself, so the price stays 0.0 for this item in later binds too.
            stockInList.m_price = 0.0
        }
        // Runs after the OTC change and before any field is read, so all cleared values show as
        // "--".
        setNoDataState(stockInList)
        // Each formatPrice call passes the code and m_type so the format fits that instrument; a
        // value of exactly 0.0f shows "--".
        binding.tvJk.text =
            if (stockInList.m_jk == 0.0f) "--" else ReportBase.formatPrice(
                stockInList.m_code,
                stockInList.m_jk,
                stockInList.m_type
            )
        binding.tvZs.text =
            if (stockInList.m_zs == 0.0f) "--" else ReportBase.formatPrice(
                stockInList.m_code,
                stockInList.m_zs,
                stockInList.m_type
            )
        binding.tvMsje.text =
            if (stockInList.m_msje == 0.0f) "--" else ReportBase.formatPrice(
                stockInList.m_code,
                stockInList.m_msje,
                stockInList.m_type
            )
        binding.tvZg.text = if (stockInList.m_zg == 0.0f) "--" else {
            ReportBase.formatPrice(
                stockInList.m_code,
                stockInList.m_zg,
                stockInList.m_type
            )
        }
        binding.tvZd.text = if (stockInList.m_zd == 0.0f) "--" else {
            ReportBase.formatPrice(
                stockInList.m_code,
                stockInList.m_zd,
                stockInList.m_type
            )
        }
        // tvZf, tvZxl and tvHsl get a signed percent, and tvSyl gets one without a sign.
        DrawableUtils.setPercentText(stockInList.m_zf, binding.tvZf)
        //市盈率syl
        DrawableUtils.setPercentTextNoSign(stockInList.m_syl, binding.tvSyl)
        DrawableUtils.setPercentText(stockInList.m_zxl, binding.tvZxl)
        DrawableUtils.setPercentText(stockInList.m_hsl, binding.tvHsl)
        updateCJData(stockInList, binding)
        // tvMsgs is set first so its text can be checked: "0" or empty m_msgs makes both tvMsgs
        // and tvSz "--".
        binding.tvMsgs.text = stockInList.m_msgs
        if (binding.tvMsgs.text == "0" || TextUtils.isEmpty(stockInList.m_msgs)) {
            binding.tvSz.text = "--"
            binding.tvMsgs.text = "--"
        } else {
            // A non-zero m_sz is shown with StockUtil.formatValueWithUnit.
            if (stockInList.m_sz == "0") {
                binding.tvSz.text = "--"
            } else {
                binding.tvSz.text = StockUtil.formatValueWithUnit(stockInList.m_sz)
            }
        }
        // These colours are set from m_chg before setStockMarketState, which may reset them to the
        // neutral colour for 0.0f.
        binding.tvPrice.setTextColor(style.getColor(stockInList.m_chg))
        binding.tvZde.setTextColor(style.getColor(stockInList.m_chg))
        // Sets the price, change and percent views from the market status; it can replace what was
        // set above.
        setStockMarketState(stockInList, binding)
        // An empty percent shows as "--" and not "--%".
        if (binding.tvZdf.text == "--%") {
            binding.tvZdf.text = "--"
        }

        // When HK index data may not be shown, the fields set above are blanked again, so this
        // check must stay after all of them.
        if (!MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(stockInList.m_code)) {
            setUnusualStateShow(binding, "--")
            binding.tvZde.setTextColor(style.getColor(0.0f))
            binding.tvZdf.text = "--"
            binding.tvSz.text = "--"
            binding.tvMsgs.text = "--"
            binding.tvJk.text = "--"
            binding.tvCje.text = "--"
            binding.tvCjl.text = "--"
            binding.tvZf.text = "--"
            binding.tvZs.text = "--"
            binding.tvMsje.text = "--"
            binding.tvZg.text = "--"
            binding.tvZd.text = "--"
        }
        //保存最新价格和代码
        savePriceTag(binding.tvPrice, stockInList.m_code, stockInList.m_price.toFloat())
        // Both tags are saved so a later payload can compare either the main or the after-hours
        // price.
        savePriceTag(binding.tvPanhouPrice, stockInList.m_code, stockInList.m_panhouPrice)
    }

    /**
     * Shows a placeholder row: price and tvZde become "--" in the neutral colour, and stateText
     * goes where the daily percent normally goes.
     */
    private fun setUnusualStateShow(
        holder: MystockNewItemMoveLayoutBinding,
        stateText: String
    ) {
        holder.tvPrice.setTextColor(style.getColor(0.0f))
        holder.tvPrice.text = "--"
        holder.tvZde.text = "--"
        setZDFNoColorAndGangGang(holder)
        holder.tvZdf.text = stateText
    }

    /**
     * Resets all four percent views to the neutral format for 0.0f, then sets the 20-day, 5-day
     * and YTD views to "--".
     */
    private fun setZDFNoColorAndGangGang(holder: MystockNewItemMoveLayoutBinding) {
        style.setTextNoBG(holder.tvZdf, StockUtil.formatValueWithUnitMarket(0.0f))
        style.setTextNoBG(holder.tvZdf20, StockUtil.formatValueWithUnitMarket(0.0f))
        style.setTextNoBG(holder.tvZdf5, StockUtil.formatValueWithUnitMarket(0.0f))
        style.setTextNoBG(holder.tvZdfYtd, StockUtil.formatValueWithUnitMarket(0.0f))
        holder.tvZdf20.text = "--"
        holder.tvZdf5.text = "--"
        holder.tvZdfYtd.text = "--"
    }

    /**
     * Writes one percent change and its colour; an infinite ratio is worked out again from m_price
     * and m_zs and shown without colour.
     */
    private fun setZDFTextAndColor(tvDzf: TextView, stockInList: StockInList, m_chgRatio: Float) {
        // An infinite ratio comes from dividing by a zero base, so this recomputation gives a
        // finite value to show.
        if (m_chgRatio.isInfinite()) {
            //无限大的时候，算出比率
            val ratio = PriceMath.calcChangePercent(stockInList.m_price, stockInList.m_zs.toDouble()).toFloat()
            // Only the text is set here, so the view keeps the colour it had before.
            style.setTextNoBG(tvDzf, StockUtil.formatValueWithUnitMarket(ratio))
        } else {
            style.setZDFText(tvDzf, StockUtil.formatValueZDF(m_chgRatio))
            tvDzf.setTextColor(style.getColor(m_chgRatio))
        }

        // formatValueZDF can yield "--%" for an empty value, and this shows it as "--".
        if (tvDzf.text == "--%") {
            tvDzf.text = "--"
        }
    }

    /**
     * Shows the tag only while the saved bbiTime is under 5 days old; for example a 4-day
     * difference shows it and 5 hides it.
     */
    private fun showBBIIn5Days(
        holder: MystockNewItemMoveLayoutBinding,
        itemBaseInfo: ItemBaseInfo,
        stockInList: StockInList
    ) {
        val subDays = JDate.getDiffDays(itemBaseInfo.bbiTime)
        if (subDays >= 5) {
            holder.tvBbi.visibility = View.GONE
        } else {
            showBBIPic(holder, stockInList)
        }
    }

    /**
     * m_bbi 0 hides both views; 1 and 2 show tvBbi with their own text, and other values change
     * nothing.
     */
    private fun showBBIPic(holder: MystockNewItemMoveLayoutBinding, stockInList: StockInList) {
        when (stockInList.m_bbi) {
            0 -> {
                holder.bubbleView.visibility = View.GONE
                holder.tvBbi.visibility = View.GONE
            }
            1 -> {//显示空
                hideOrShowBubbleView(holder, stockInList)
                holder.tvBbi.visibility = View.VISIBLE
                // The "hzldfg" preference swaps which background each case uses: at 0, case 1 uses
                // 16ba70 and case 2 uses f54346, and any other value reverses them.
                val tag = JPreferences.getInstance(context).getInt("hzldfg", 0)
                if (tag == 0) {
                    holder.tvBbi.setBackgroundResource(R.drawable.base_4px_16ba70_bg)
                } else {
                    holder.tvBbi.setBackgroundResource(R.drawable.base_4px_f54346_bg)
                }
                holder.tvBbi.text = toStr(R.string.stock_turn_single_less)
            }
            2 -> {//显示满
                hideOrShowBubbleView(holder, stockInList)
                holder.tvBbi.visibility = View.VISIBLE
                val tag = JPreferences.getInstance(context).getInt("hzldfg", 0)
                if (tag == 0) {
                    holder.tvBbi.setBackgroundResource(R.drawable.base_4px_f54346_bg)
                } else {
                    holder.tvBbi.setBackgroundResource(R.drawable.base_4px_16ba70_bg)
                }
                holder.tvBbi.text = toStr(R.string.stock_turn_single_more)
            }
        }
    }

    /**
     * Shows the event flag only when the item's hasCompanyEvent is true.
     */
    private fun showHasEventFlag(holder: MystockNewItemMoveLayoutBinding, stock: StockInList) {
        if (stock.hasCompanyEvent) {
            holder.eventFlag.visibility = View.VISIBLE
        } else {
            holder.eventFlag.visibility = View.GONE
        }
    }

    /**
     * Shows the position flag when the item asks for it and then sets the code text size.
     */
    private fun showPositionFlag(
        holder: MystockNewItemMoveLayoutBinding,
        stockInList: StockInList
    ) {
        if (stockInList.isNeedShowPositionFlag) {
            holder.positionFlag.visibility = View.VISIBLE
            //美股期权限制字体
            if (WatchListBaseUtils.isUSOption(stockInList)) {
                // US option codes get 11f instead of 12f; the size is set only when the flag is
                // shown, so rows without a flag keep whatever size the view had.
                holder.tvStockCode.textSize = 11f
            } else {
                holder.tvStockCode.textSize = 12f
            }
        } else {
            holder.positionFlag.visibility = View.GONE
        }
    }

    /**
     * Writes the two trade fields, tvCje and tvCjl; it is called on full binds and on price
     * payloads.
     */
    private fun updateCJData(stockInList: StockInList, holder: MystockNewItemMoveLayoutBinding) {
        holder.tvCje.text = MyStockUtils
            .formatBigNum(
                context,
                stockInList.m_cje,
                false,
                stockInList.m_code
            )//成交额
        // m_cjl is a string; a null or non-numeric value is passed as NaN, which getCJL formats
        // for display.
        holder.tvCjl.text = StockUnitUtils.getCJL(
            stockInList.m_cjl?.toDoubleOrNull() ?: Double.NaN,
            stockInList.m_code,
            stockInList.m_type
        )
    }

    /**
     * Shows the live price, its change and all four percent changes, with colours from m_chg and
     * each ratio.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStockPrice(
        holder: MystockNewItemMoveLayoutBinding,
        stockInList: StockInList
    ) {
        // Both colours come from the sign of m_chg, using the current style.
        holder.tvPrice.setTextColor(style.getColor(stockInList.m_chg))
        holder.tvZde.setTextColor(style.getColor(stockInList.m_chg))
        // m_price is narrowed to Float for formatting, like the other price fields.
        holder.tvPrice.text =
            ReportBase.formatPrice(stockInList.m_code, stockInList.m_price.toFloat(), stockInList.m_type)

        // The change unit is chosen from the code and type.
        holder.tvZde.text = StockUnitUtils.getStockZDEUnit(
            stockInList.m_code,
            stockInList.m_chg.toFloat(),
            stockInList.m_type
        )
        //日涨幅
        setZDFTextAndColor(holder.tvZdf, stockInList, stockInList.m_chgRatio.toFloat())
        //年涨幅
        setZDFTextAndColor(holder.tvZdfYtd, stockInList, stockInList.m_chgRatio_ytd)
        //五日涨幅
        setZDFTextAndColor(holder.tvZdf5, stockInList, stockInList.m_chgRatio_5)
        //二十日
        setZDFTextAndColor(holder.tvZdf20, stockInList, stockInList.m_chgRatio_20)
    }

    /**
     * Only new binds use the rebuilt style; the caller has to refresh rows already on screen.
     */
    fun changeStockChgStyle() {
        style = StockChgStyle(context)
    }

    /**
     * Dismisses only the popup created last; does nothing if none was created.
     */
    fun closeLongPressPop() {
        longPressComposeViewHolder?.showLongItemPop(false)
    }

    /**
     * Only stores the flags and does not notify, so the footer row appears or goes only after a
     * notify call.
     */
    fun setShowFootView(showFootView: Boolean, isShowUS: Boolean) {
        isShowFootView = showFootView
        isShowUSPT = isShowUS
    }

    /**
     * With isNeedUpdateData false the new setting only shows when rows are next bound.
     */
    fun showFenShiChartView(showFenShiView: Boolean, isNeedUpdateData: Boolean) {
        isShowOlChartView = showFenShiView
        if (isNeedUpdateData) {
            notifyDataSetChanged()
        }
    }

    /**
     * Opens the long-press menu over a row and marks the row as pressed until the popup is
     * dismissed.
     */
    fun showLongPressPop(
        itemView: View,
        editPopTitle: ArrayList<MyStockOperateResultState>,
        stickTop: Boolean,
        onMyStockItemLongPressPopListener: OnMyStockItemLongPressPopListener
    ) {
        // Set before anything else so that a rebind while the popup is open skips the background
        // reset in changeViewSkin.
        isShowingPop = true

        // The !! throws if the row has no view with the rl_move or item_click_ll id.
        val rlMoveContainer =
            itemView.findViewById<RelativeLayout>(R.id.rl_move)!!
        val itemClickLl =
            itemView.findViewById<LinearLayout>(R.id.item_click_ll)!!
        // Stick-top rows keep their own background; other rows get a fixed pressed colour for the
        // current skin.
        if (!stickTop) {
            itemClickLl.setBackgroundResource(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_1d2331 else R.color.color_F9F9F9)
        }

        // The last lambda runs when the popup closes: it clears isShowingPop and gives
        // non-stick-top rows their normal click background.
        longPressComposeViewHolder = WatchListItemLongPressComposeViewHolder(
            rlMoveContainer,
            editPopTitle,
            stickTop,
            onMyStockItemLongPressPopListener
        ) {
            isShowingPop = false
            if (!stickTop) {
                ChangeSkinUtils.getInstance()
                    .setBaseBackgroundItemClickDrawable(itemClickLl, BaseConfig.IS_NIGHT_SKIN)
            }
        }
        // The holder is stored before it is shown so closeLongPressPop can reach it.
        longPressComposeViewHolder?.showLongItemPop(true)
    }

    /**
     * Rereads both BBI preferences; it runs in init and should run again before a refresh when
     * they change.
     */
    fun updateBBIFlag() {
        // feTag decides in hideOrShowBubbleView whether any bubble can show.
        feTag = JPreferences.getInstance(context).getInt("show_full_or_empty_tag", 0)
        //满仓转单
        bbiHashMapSP = JPreferences.getInstance(context).getBBIHashMapSP(context)
    }

    /**
     * Full replace: position flags and remarks are added to the new items first, then every row is
     * rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: ArrayList<StockInList>) {
        //更新所有的标记
        WatchListDataCombineUtils.addPositionFlagAndRemark(newData)

        // The data is copied into the adapter's own list, so later changes to the caller's list do
        // not reach it.
        stockInLists.clear()
        stockInLists.addAll(newData)
        notifyDataSetChanged()
    }

    fun updateDataDiff(newData: ArrayList<StockInList>) {
        // The diff compares the current list with newData; unlike updateData, no position flags or
        // remarks are added here.
        val diffResult = DiffUtil.calculateDiff(MyStockListDiffCallback(stockInLists, newData))
        // Changes are dispatched while stockInLists still holds the old items, and the new items
        // are copied in right after.
        diffResult.dispatchUpdatesTo(this)
        stockInLists.clear()
        stockInLists.addAll(newData)
    }

    /**
     * The three view-type values are distinct, so getItemViewType and onCreateViewHolder can tell
     * the layouts apart.
     */
    companion object {
        /**
         * Only TYPE_FOOTER is private; TYPE_MOVE and TYPE_HEADER can also be read outside the
         * adapter.
         */
        private const val TYPE_FOOTER = 100 * 100 * 100
        const val TYPE_MOVE = 100 * 100 * 100 * 8
        const val TYPE_HEADER = 100 * 100 * 100 * 6
    }

}
