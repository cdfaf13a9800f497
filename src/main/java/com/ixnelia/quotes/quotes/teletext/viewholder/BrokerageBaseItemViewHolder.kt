/*
 * Binds broker queue entries (a Broker's name, numeric code, gear text and volume) into three row
 * layouts: a code-and-name row, a paired buy/sell row held by StockBrokerageCodeNameViewHolder,
 * and a code-only row. Each public setBrokerData method sorts an entry into one of three cases: a
 * normal broker (non-empty name or positive code), a negative code shown as gear text, or a blank
 * slot. Colours and drawables are resolved once in init from AppColorManager and the night-skin
 * flag, and the full-tick flag is also read then, so later bindings reuse those values. Normal
 * brokers are coloured by side when their parsed code is in a lighted list; otherwise a hot-broker
 * ranking may apply.
 */
package com.ixnelia.quotes.quotes.teletext.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.markets.teletext.bean.Broker
import com.velverio.market.util.AppColorManager
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.listener.StockBrokerItemClickListener
import com.ixnelia.quotes.stock.utlis.BrokerageSeatsViewUtils
import com.ixnelia.quotes.stock.viewholder.StockBrokerageCodeNameViewHolder
import com.ixnelia.quotes.stock.viewholder.StockBrokerageOnlyCodeViewHolder

import unnamed.SeatTextUtils

/**
 * 经纪队列公共代码块
 */
open class BrokerageBaseItemViewHolder(val context: Context, val mStockInfo: ItemBaseInfo, val styleType: Int, var isFuTuAnpan: Boolean) {

    var total: Long = 0
    // 买入经纪代表笔数背景色
    private var buy_gear_bg_color: Int = 0
    // 卖出经纪代表笔数背景色
    private var sell_gear_bg_color: Int = 0
    // 买入经纪代表笔数文字颜色
    private var buy_gear_text_color: Int = 0
    // 卖出经纪代表笔数文字颜色
    private var sell_gear_text_color: Int = 0
    /**
     * Starts with the same colour as buy_gear_text_color. It is public, so it can be changed after
     * construction; setHotNumColor reads it at bind time.
     */
    var buyhotTextColor: Int = 0
    var sellhotTextColor: Int = 0
    // 买入明星票圆圈图样
    var buyhotTextBG: Drawable? = null
    // 卖出明星票圆圈图样
    var sellhotTextBG: Drawable? = null
    /**
     * Read once from FullTickConfig at construction. A change to the full-tick setting only takes
     * effect for rows bound by a new instance.
     */
    private var isFullTick: Boolean = false

    /**
     * Text and background colours are cached here. The changeSkin methods fetch layout backgrounds
     * fresh each call, but gear colours always come from these fields.
     */
    init {
        buy_gear_bg_color = AppColorManager.getBuySellPanItemBGColor(true)
        sell_gear_bg_color = AppColorManager.getBuySellPanItemBGColor(false)
        buy_gear_text_color = AppColorManager.getBuySellPanTextColor(true)
        sell_gear_text_color = AppColorManager.getBuySellPanTextColor(false)
        buyhotTextColor = AppColorManager.getBuySellPanTextColor(true)
        sellhotTextColor = AppColorManager.getBuySellPanTextColor(false)
        if (BaseConfig.IS_NIGHT_SKIN) {
            buyhotTextBG = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_yellow_dark)
            sellhotTextBG = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_blue_dark)
        } else {
            buyhotTextBG = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_yellow)
            sellhotTextBG = ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_blue)
        }
        isFullTick = FullTickConfig.isFullTick()
        // Runs once per instance, before any row can be bound.
        BrokerageSeatsViewUtils.initBrokerListLight()

    }

    /**
     * Maps the side flag to the list-type constants: 1 for buy, 2 for sell.
     */
    private fun getBuySellType(isBuy: Boolean): Int {
        return if (isBuy) {
            BROKER_BUY_TYPE
        } else {
            BROKER_SELL_TYPE
        }
    }


    /**
     * Returns (normal-lighted, national-lighted) for a parsed code string. Both callers OR the
     * pair, so a match in either list lights the code.
     */
    private fun isNeedLightCode(codeContent: String): Pair<Boolean, Boolean> {
        val isNormalCode = this.isNormalLightedCode(codeContent)
        val isNationalCode = this.isNationalLightedCode(codeContent)
        return Pair(isNormalCode, isNationalCode)
    }

    /**
     * A broker counts as normal when it has a name or a positive code. For example, a null name
     * with code 0 gives false and a blank slot, and a null name with code -3 gives false and the
     * gear-text branch.
     */
    private fun isNormalCode(brokerName: String?, brokerCode: Int): Boolean {
        return !TextUtils.isEmpty(brokerName) || brokerCode > 0
    }


    /**
     * Fills a normal broker row. It sets the volume, shows the name, hides the gear text, then
     * picks one of three colour schemes: side colours for lighted codes, neutral colours, or
     * hot-rank colours. Hot-rank colours apply only when highlight is on, full tick is active,
     * styleType is 2 and the code is in the hot list.
     */
    private fun setBrokerCode(broker: Broker, buySellLayout: LinearLayout, brokerCodeTV: TextView,
                              brokerGearTv: TextView, brokerNameTV: TextView, hotBroker: TextView,
                              volNum: TextView, brokerCode: Int, bidAskListType: Int) {

        val brokerNameContent = broker.brokerName
        // With a positive code the name view shows the seat name from SeatTextUtils. With code 0
        // but a non-empty name, the broker's own name is shown instead.
        val brokerCodeContent = if (brokerCode > 0) SeatTextUtils.getSeatName(context, brokerCode, isFuTuAnpan)
        else brokerNameContent

        setBrokerVolNum(broker, volNum, isFullTick, mStockInfo)

        brokerGearTv.visibility = View.GONE
        brokerNameTV.text = brokerCodeContent
        buySellLayout.visibility = View.VISIBLE
        // In style 2 the hot label is made INVISIBLE so it keeps its space. In other styles it is
        // GONE and takes no space. A hot match later may make it visible.
        hotBroker.visibility = if (styleType == 2) View.INVISIBLE else View.GONE

        val brokerCodeStr = SeatTextUtils.parseCode(brokerCode)
        val (isNormalCode, isNationalCode) = isNeedLightCode(brokerCodeStr)

        var needLightCode = false
        if (isNormalCode || isNationalCode) {
            needLightCode = true
        }

        // Sets the code text and colours only the code view. The lines below then colour the name
        // and volume views to match.
        setBrokerCode(brokerCodeStr, brokerCodeTV, bidAskListType, needLightCode)

        if (needLightCode) {
            if (bidAskListType == BROKER_BUY_TYPE) {
                brokerNameTV.setTextColor(buy_gear_text_color)
                volNum.setTextColor(buy_gear_text_color)
            } else if (bidAskListType == BROKER_SELL_TYPE) {
                brokerNameTV.setTextColor(sell_gear_text_color)
                volNum.setTextColor(sell_gear_text_color)
            }
        } else {
            // Any one of these conditions skips hot ranking. All three views get neutral colours
            // and the hot label stays hidden as set above.
            if (!BrokerageSeatsViewUtils.hightLight || !isFullTick || styleType != 2) {
                setBrokerColor(hotBroker, brokerNameTV, volNum)
                ChangeSkinUtils.getInstance().setBase333_CCCColor(brokerCodeTV, BaseConfig.IS_NIGHT_SKIN)
                return
            }
            val hotBrokerList = BrokerageSeatsViewUtils.hotBrokerList
            // The hot list holds strings, so the code is compared in string form. For example,
            // 1234 is matched as "1234".
            if (!hotBrokerList.contains("" + brokerCode)) {
                setBrokerColor(hotBroker, brokerNameTV, volNum)
                return
            }
            // The index of the first matching entry is the rank passed to getHotNum. The loop
            // breaks on that match, so duplicates later in the list are ignored.
            var i = 0
            val size = hotBrokerList.size
            while (i < size) {
                if (TextUtils.equals(hotBrokerList[i], "" + brokerCode)) {
                    hotBroker.visibility = View.VISIBLE
                    hotBroker.text = BrokerageSeatsViewUtils.getHotNum(i)

                    // Hot colours also overwrite the code view's colour that was set earlier.
                    setHotNumColor(bidAskListType, hotBroker, brokerNameTV, volNum, brokerCodeTV)

                    break
                }
                i++
            }
        }
    }

    /**
     * 所有字体使用333或者CCC
     */
    private fun setBrokerColor(hotBroker: TextView, brokerNameTV: TextView,
                               volNum: TextView) {
        ChangeSkinUtils.getInstance().setBase333_CCCColor(hotBroker, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase333_CCCColor(brokerNameTV, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase333_CCCColor(volNum, BaseConfig.IS_NIGHT_SKIN)
    }

    /**
     * The volume text defaults to a single space. In trade-book mode it is filled only under full
     * tick; otherwise it is filled under real HKPT or full tick. A zero volume always stays blank,
     * and values are formatted against the stock's item code.
     */
    private fun setBrokerVolNum(broker: Broker, volNum: TextView, isFullTick: Boolean, mStockInfo: ItemBaseInfo) {
        var brokervolNumStr = " "
        if (MarketApplication.isTradeBook()) {
            if (isFullTick) {
                val brokervolNum = broker.brokervolNum
                // 经纪没有数据则不显示0
                if (brokervolNum != 0) {
                    brokervolNumStr = StockUtil.formatValueWithUnit2(brokervolNum.toLong(), mStockInfo.m_itemcode)
                }
            }
        } else {
            if (MarketDataAuthorityControl.isRealHKPT() || isFullTick) {
                val brokervolNum = broker.brokervolNum
                // 经纪没有数据则不显示0
                if (brokervolNum != 0) {
                    brokervolNumStr = StockUtil.formatValueWithUnit2(brokervolNum.toLong(), mStockInfo.m_itemcode)
                }
            }
        }
        volNum.text = brokervolNumStr
    }

    /**
     * 设置字体和背景色
     */
    private fun setGearSkin(isBuy: Boolean, brokerGear: TextView) {
        if (isBuy) {
            brokerGear.setBackgroundColor(buy_gear_bg_color)
            brokerGear.setTextColor(buy_gear_text_color)
        } else {
            brokerGear.setBackgroundColor(sell_gear_bg_color)
            brokerGear.setTextColor(sell_gear_text_color)
        }
    }

    /**
     * Types other than buy (1) or sell (2) leave all four colours unchanged.
     */
    private fun setHotNumColor(bidAskListType: Int, hotBroker: TextView, brokerNameTV: TextView,
                               volNum: TextView, brokerCodeTV: TextView) {
        when (bidAskListType) {
            BROKER_BUY_TYPE -> {
                hotBroker.setTextColor(buyhotTextColor)
                brokerNameTV.setTextColor(buyhotTextColor)
                volNum.setTextColor(buyhotTextColor)
                brokerCodeTV.setTextColor(buyhotTextColor)
            }
            BROKER_SELL_TYPE -> {
                hotBroker.setTextColor(sellhotTextColor)
                brokerNameTV.setTextColor(sellhotTextColor)
                volNum.setTextColor(sellhotTextColor)
                brokerCodeTV.setTextColor(sellhotTextColor)
            }
        }
    }

    /**
     * A listener is attached only when one is supplied. The click passes the broker code captured
     * at bind time.
     */
    private fun setOnItemClick(itemClickListener: StockBrokerItemClickListener?, layout01: View, brokerCodeContent: Int) {
        if (itemClickListener != null) {
            layout01.setOnClickListener { view -> onBrokerItemClick(brokerCodeContent, itemClickListener, view) }
        }
    }

    /**
     * An empty or null gear string is replaced by the delay suffix SeatTextUtils derives from the
     * side and the negative code. The broker layout is then hidden and the gear text shown in its
     * place.
     */
    private fun showGearItem(brokerGear: TextView, buySellLayout: View, gear: String?, brokerCodeNotNull: Int, bidAskListType: Int) {
        var gear = gear
        if (TextUtils.isEmpty(gear)) {
            gear = SeatTextUtils.getDelaySuffix(bidAskListType, brokerCodeNotNull)
        } else if (gear == null) {
            gear = ""
        }
        buySellLayout.visibility = View.GONE
        brokerGear.visibility = View.VISIBLE
        brokerGear.text = gear
    }

    /**
     * Takes the row background for the given side and applies the cached gear colours.
     */
    fun changeSkinForCodeName(layout: LinearLayout, isBuy: Boolean, brokerGear: TextView) {
        layout.setBackgroundColor(AppColorManager.getBuySellPanBGColor(isBuy))
        setGearSkin(isBuy, brokerGear)
    }

    /**
     * Colours the left half (layout01, brokerGear) as buy and the right half (layout02,
     * brokerGear2) as sell.
     */
    fun changeSkinForHotCodeName(holder: StockBrokerageCodeNameViewHolder) {
        holder.itemLayout01.setBackgroundColor(AppColorManager.getBuySellPanBGColor(true))
        holder.itemLayout02.setBackgroundColor(AppColorManager.getBuySellPanBGColor(false))
        setGearSkin(true, holder.brokerGear)
        setGearSkin(false, holder.brokerGear2)
    }

    /**
     * All three gear views in a code-only row share the same side's colours.
     */
    fun changeSkinForOnlyCode(viewHolder: StockBrokerageOnlyCodeViewHolder, isBuy: Boolean) {
        viewHolder.itemLayout.setBackgroundColor(AppColorManager.getBuySellPanBGColor(isBuy))
        setGearSkin(isBuy, viewHolder.gearsNum)
        setGearSkin(isBuy, viewHolder.gearsNum2)
        setGearSkin(isBuy, viewHolder.gearsNum3)
    }

    /**
     * Checks the parsed code string against the national-seat list kept by
     * BrokerageSeatsViewUtils.
     */
    fun isNationalLightedCode(codeContent: String): Boolean {
        return BrokerageSeatsViewUtils.isNationalLightedCode(codeContent, BrokerageSeatsViewUtils.brokerList_by_nationalSeat)
    }

    /**
     * Checks the parsed code string against the general lighted list kept by
     * BrokerageSeatsViewUtils.
     */
    fun isNormalLightedCode(codeContent: String): Boolean {
        return BrokerageSeatsViewUtils.isNormalLightedCode(codeContent, BrokerageSeatsViewUtils.brokerList_by_lighted)
    }

    /**
     * 设置经纪队列显示状态
     *
     * @param isBuy             true:买入   false:卖出
     * @param broker            经纪实体类
     * @param buySellLayout     笔数最底层布局
     * @param volNum            手数文字
     */
    fun setBrokerDataForCodeName(isBuy: Boolean, broker: Broker, buySellLayout: LinearLayout,
                                 brokerNameTV: TextView, brokerCodeTV: TextView, brokerGearTv: TextView,
                                 hotBroker: TextView, volNum: TextView, itemClickListener: StockBrokerItemClickListener?) {
        val brokerNameContent = broker.brokerName
        val brokerCodeContent = broker.brokerCode
        val brokerGearContent = broker.brokerGear
        val isNormalCode = isNormalCode(brokerNameContent, brokerCodeContent)

        // The click listener goes on the layout before the case split. A row showing gear text or
        // blanks is therefore still clickable and reports its raw code.
        if (itemClickListener != null) {
            buySellLayout.setOnClickListener { view -> onBrokerLayoutClick(brokerCodeContent, itemClickListener, view) }
        }

        if (isNormalCode) {
            setBrokerCode(broker, buySellLayout, brokerCodeTV, brokerGearTv, brokerNameTV, hotBroker, volNum, brokerCodeContent, getBuySellType(isBuy))
        } else {
            // 负数经纪号显示档位文字
            if (brokerCodeContent < 0) {
                showGearItem(brokerGearTv, buySellLayout, brokerGearContent, brokerCodeContent, getBuySellType(isBuy))
            } else {
                // Reached only when the name is empty and the code is exactly 0.
                setEmptyBrokerCode(buySellLayout, brokerGearTv, brokerNameTV, brokerCodeTV, volNum, hotBroker)
            }
        }
    }

    /**
     * @param broker            经纪实体类
     * @param viewHolder        笔数ViewHolder
     * @param isBuy             是否是买入
     */
    fun setBrokerDataForHot(broker: Broker, viewHolder: StockBrokerageCodeNameViewHolder,
                            isBuy: Boolean, itemClickListener: StockBrokerItemClickListener?) {
        // Fills one half of a paired row. The buy side uses layout01 and the unsuffixed views; the
        // sell side uses layout02 and the views ending in 2.
        val brokerNameContent = broker.brokerName
        val brokerCodeContent = broker.brokerCode
        val brokerGearContent = broker.brokerGear
        val isNormalCode = isNormalCode(brokerNameContent, brokerCodeContent)

        if (isNormalCode) {
            if (isBuy) {
                setOnItemClick(itemClickListener, viewHolder.layout01, brokerCodeContent)
                setBrokerCode(broker, viewHolder.layout01, viewHolder.brokerCode, viewHolder.brokerGear, viewHolder.brokerName, viewHolder.hotBroker, viewHolder.volNum, brokerCodeContent, BROKER_BUY_TYPE)
            } else {
                setOnItemClick(itemClickListener, viewHolder.layout02, brokerCodeContent)
                setBrokerCode(broker, viewHolder.layout02, viewHolder.brokerCode2, viewHolder.brokerGear2, viewHolder.brokerName2, viewHolder.hotBroker2, viewHolder.volNum2, brokerCodeContent, BROKER_SELL_TYPE)
            }
        } else {
            if (brokerCodeContent < 0) {
                if (isBuy) {
                    showGearItem(viewHolder.brokerGear, viewHolder.layout01, brokerGearContent, brokerCodeContent, BROKER_BUY_TYPE)
                } else {
                    showGearItem(viewHolder.brokerGear2, viewHolder.layout02, brokerGearContent, brokerCodeContent, BROKER_SELL_TYPE)
                }
            } else {
                // An empty slot also loses its click listener, so tapping it does nothing.
                setEmptyLayout(viewHolder, isBuy)
                if (isBuy) viewHolder.layout01.setOnClickListener(null) else viewHolder.layout02.setOnClickListener(null)
            }
        }
    }

    /**
     * 设置经纪队列显示状态
     *
     * @param isBuy        true:买入   false:卖出
     * @param broker       经纪实体类
     */
    fun setBrokerDataForOnlyCode(isBuy: Boolean, broker: Broker, brokerCodeTV: TextView, brokerGearTv: TextView) {
        val brokerNameContent = broker.brokerName
        val brokerCodeContent = broker.brokerCode
        val brokerGearContent = broker.brokerGear
        val isNormalCode = isNormalCode(brokerNameContent, brokerCodeContent)

        if (isNormalCode) {
            setOnlyBrokerCode(brokerCodeContent, brokerCodeTV, brokerGearTv, getBuySellType(isBuy))
        } else {
            if (brokerCodeContent < 0) {
                // Here the code view itself is the view hidden while the gear text is shown.
                showGearItem(brokerGearTv, brokerCodeTV, brokerGearContent, brokerCodeContent, getBuySellType(isBuy))
            } else {
                setEmptyViewForOnlyCode(brokerCodeTV, brokerGearTv)
            }
        }
    }

    /**
     * The layout stays visible with every text cleared and the hot label INVISIBLE. This holds
     * whatever styleType is.
     */
    fun setEmptyBrokerCode(buySellLayout: LinearLayout, brokerGear: TextView,
                           brokerName: TextView, brokerCode: TextView, volNum: TextView,
                           hotBroker: TextView) {
        buySellLayout.visibility = View.VISIBLE
        brokerGear.visibility = View.GONE
        brokerName.text = ""
        brokerCode.text = ""
        volNum.text = ""
        hotBroker.visibility = View.INVISIBLE
    }

    /**
     * 布局置空
     *
     * @param viewHolder 笔数ViewHolder
     * @param isBuy      是否是买入
     */
    fun setEmptyLayout(viewHolder: StockBrokerageCodeNameViewHolder, isBuy: Boolean) {
        if (isBuy) {
            setEmptyBrokerCode(viewHolder.layout01, viewHolder.brokerGear, viewHolder.brokerName, viewHolder.brokerCode, viewHolder.volNum, viewHolder.hotBroker)
        } else {
            setEmptyBrokerCode(viewHolder.layout02, viewHolder.brokerGear2, viewHolder.brokerName2, viewHolder.brokerCode2, viewHolder.volNum2, viewHolder.hotBroker2)
        }
    }

    /**
     * Shows an empty code view and hides the gear text, so the code view holds the slot.
     */
    fun setEmptyViewForOnlyCode(brokerCodeTV: TextView, brokerGearTv: TextView) {
        brokerGearTv.visibility = View.GONE
        brokerCodeTV.visibility = View.VISIBLE
        brokerCodeTV.text = ""
    }

    /**
     * 设置数字经纪类型
     *
     * @param bidAskListType 1买入 2卖出
     */
    fun setOnlyBrokerCode(brokerCode: Int, brokerCodeTV: TextView, brokerGearTv: TextView, bidAskListType: Int) {
        // Code-only rows get lighted-list colouring but no name, volume or hot ranking.
        val brokerCodeStr = SeatTextUtils.parseCode(brokerCode)
        val (isNormalCode, isNationalCode) = isNeedLightCode(brokerCodeStr)

        var needLightCode = false
        if (isNormalCode || isNationalCode) {
            needLightCode = true
        }

        brokerGearTv.visibility = View.GONE
        setBrokerCode(brokerCodeStr, brokerCodeTV, bidAskListType, needLightCode)
    }

    fun updateBrokerLightList() {
        BrokerageSeatsViewUtils.updateBrokerLightList()
    }

    /**
     * Sets and colours the code text and returns that same text. Callers in this class ignore the
     * return value. Unlighted codes fall back to the skin's neutral colour.
     */
    private fun setBrokerCode(codeContent: String, brokerCodeTV: TextView, bidAskListType: Int, isLight: Boolean): String {
        brokerCodeTV.text = codeContent
        brokerCodeTV.visibility = View.VISIBLE
        if (isLight) {
            when (bidAskListType) {
                BROKER_BUY_TYPE -> brokerCodeTV.setTextColor(buy_gear_text_color)
                BROKER_SELL_TYPE -> brokerCodeTV.setTextColor(sell_gear_text_color)
            }
        } else {
            ChangeSkinUtils.getInstance().setBase333_CCCColor(brokerCodeTV, BaseConfig.IS_NIGHT_SKIN)
        }
        return codeContent
    }

    /**
     * These type values match the "1 buy, 2 sell" convention in setOnlyBrokerCode's documentation.
     */
    companion object {
        private val BROKER_BUY_TYPE = 1
        private val BROKER_SELL_TYPE = 2

        /**
         * Both click handlers forward only the broker code and listener to
         * BrokerageSeatsViewUtils. The clicked view is not used.
         */
        @JvmStatic
        fun onBrokerLayoutClick(brokerCode: Int, itemClickListener: StockBrokerItemClickListener, view: View) {
            BrokerageSeatsViewUtils.setStockBrokerItemClickListener(brokerCode, itemClickListener)
        }

        @JvmStatic
        fun onBrokerItemClick(brokerCode: Int, itemClickListener: StockBrokerItemClickListener, view: View) {
            BrokerageSeatsViewUtils.setStockBrokerItemClickListener(brokerCode, itemClickListener)
        }
    }
}
