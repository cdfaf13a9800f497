/*
 * Maps rise/fall and buy/sell states to color ints and drawables from the app's resources, through
 * the top-level getColor and getDrawable helpers. Public methods either take an explicit switch
 * flag or fill it from isNeedHZLDChange(), which reads BaseConfig.isTG8. The red/green swap
 * applies only when that flag is set and BaseConfig.IS_HZLD is false, and every swapping method
 * tests that same condition. BaseConfig is read on each call and nothing is cached, so a config or
 * skin change shows on the next lookup.
 */
package com.velverio.market.util

import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.R

/**
 * AppColorManager
 * 涨跌、买卖相关的颜色与资源，按红涨绿跌设置做区分
 */
object AppColorManager {

    /**
     * 红
     *
     * @param isLight 颜色是否变浅
     */
    private fun getRedColor(isLight: Boolean = false): Int {
        // isLight picks the lighter red resource; red never depends on isTG8, unlike green.
        return if (isLight) getColor(R.color.jyb_base_light_red) else getColor(R.color.jyb_base_color_red)
    }

    /**
     * 绿
     *
     * @param isLight 颜色是否变浅
     */
    private fun getGreenByTG8(isLight: Boolean = false): Int {
        // The green shade follows isTG8 directly, whatever switch flag the caller passed, so
        // swapped and unswapped paths both get the TG8 green when isTG8 is set.
        if (isNeedHZLDChange()) {
            return if (isLight) getColor(R.color.jyb_base_tiny_blue) else getColor(R.color.jyb_base_color_green)
        } else {
            // Outside TG8 the green side uses the 308 color, with light blue for the light
            // variant.
            return if (isLight) getColor(R.color.jyb_base_light_blue) else getColor(R.color.jyb_base_color_308)
        }
    }

    /**
     * 绿色小圆点
     *
     * @param isLight 颜色是否变浅
     */
    private fun getOvalGreen(isLight: Boolean): Drawable? {
        // Used by getOvalByHZLDType for the green side of the rise/fall dot.
        return if (isLight) getDrawable(R.drawable.oval_light_green) else getDrawable(R.drawable.oval_money_green)
    }

    /**
     * 红色小圆点
     *
     * @param isLight 颜色是否变浅
     */
    private fun getRedOval(isLight: Boolean = false): Drawable? {
        return if (isLight) getDrawable(R.drawable.oval_light_red) else getDrawable(R.drawable.oval_red)
    }

    /**
     * 获取行情板块红涨绿跌颜色
     * @param hzld 是否红涨绿跌
     */
    fun getShaderColorByPrice(price: String, hzld: Boolean): Int {
        try {
            //无值或空
            if (TextUtils.isEmpty(price) || price == "--") {
                // "--" is treated like an empty value: no data, so gray.
                return getColor(R.color.mystock_ol_gray_start_color)
            }
            val value = price.toDouble()
            // hzld true means red for a rise, e.g. "-0.8" gives green with hzld true and red with
            // hzld false.
            if (value < 0) {
                return if (hzld) getColor(R.color.mystock_ol_green_start_color) else getColor(R.color.mystock_ol_red_start_color)
            } else if (value > 0) {
                return if (hzld) getColor(R.color.mystock_ol_red_start_color) else getColor(R.color.mystock_ol_green_start_color)
            } else {
                // Exactly zero, including "0.00" or "-0", is gray.
                return getColor(R.color.mystock_ol_gray_start_color)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // Reached only after a parse failure, e.g. "abc" or "1,2".
        return getColor(R.color.mystock_ol_gray_start_color)
    }

    fun getFundHZLDColor(isPositive: Boolean): Int {
        // One-argument Kotlin calls resolve to this overload rather than the default-parameter
        // one; both end with isLight false.
        return getFundHZLDColor(isPositive, false)
    }

    /**
     * 基金界面红涨绿跌
     */
    fun getFundHZLDColor(isPositive: Boolean, isLight: Boolean = false): Int {
        // The swap flag is taken from isTG8 on every call.
        return getHZLDColor(isPositive, isLight, isNeedHZLDChange())
    }


    //------------------------------------------------盘口-------------------------------------//
    /**
     * 盘口内进度条的资源（等级）是否需要汇总罗盘等级 改变
     */
    fun getBuySellPanProgressBar(): Drawable? {
        // Fills the swap flag from isTG8.
        return getBuySellPanProgressBar(isNeedHZLDChange())
    }

    /**
     * 盘口内进度条的资源（等级）是否需要汇总罗盘等级 改变
     *
     * @param isNeedHZLDChange
     */
    private fun getBuySellPanProgressBar(isNeedHZLDChange: Boolean): Drawable? {
        // Swapped mode uses the lzhd progress drawable; otherwise, including whenever IS_HZLD is
        // true, the hzld one.
        return if (!BaseConfig.IS_HZLD && isNeedHZLDChange)
            getDrawable(R.drawable.stock_main_baojia_progress_lzhd)
        else
            getDrawable(R.drawable.stock_main_baojia_progress_hzld)
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出方向箭头资源图片
     */
    fun getBuySellPanUpDownArrow(inOutFlag: Int): Drawable? {
        // Passes false rather than isNeedHZLDChange(), so this overload always gets the unswapped
        // branch.
        return getBuySellPanUpDownArrow(inOutFlag, false)
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出方向箭头资源图片
     *
     * @param inOutFlag 买卖方向 主动买入: 2卖出1
     * @param isNeedHZLDChange 是否需要汇总罗盘切换 code== BaseConfig.TG8
     */
    fun getBuySellPanUpDownArrow(inOutFlag: Int, isNeedHZLDChange: Boolean): Drawable? {
        return if (!BaseConfig.IS_HZLD && isNeedHZLDChange)
            getDrawable(getBuySellPanUpDownArrowRes(inOutFlag, isNeedHZLDChange))
        else
            getDrawable(getBuySellPanUpDownArrowRes(inOutFlag, isNeedHZLDChange))
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出方向箭头资源
     */
    fun getBuySellPanUpDownArrowRes(inOutFlag: Int): Int {
        // Passes false, so the unswapped branch is taken.
        return getBuySellPanUpDownArrowRes(inOutFlag, false)
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出方向箭头资源
     */
    fun getBuySellPanUpDownArrowRes(inOutFlag: Int, isNeedHZLDChange: Boolean): Int {
        // In either branch flag 1 gives the green down arrow, 2 the red up arrow, and any other
        // value a neutral icon chosen by the night-skin setting.
        if (!BaseConfig.IS_HZLD && isNeedHZLDChange) {   //需要切换时，买和卖颜色要倒过来
            when (inOutFlag) {
                1 //卖出时箭头向绿色颜色
                -> return R.drawable.trade_detail_down_green
                2 //买入箭头向红色买入
                -> return R.drawable.trade_detail_up_red
                else //特殊值
                -> return if (BaseConfig.IS_NIGHT_SKIN) R.drawable.trade_detail_bsdark else R.drawable.trade_detail_bswithe
            }
        } else {//不需要切换
            when (inOutFlag) {
                2 //买入箭头向红色买入
                -> return R.drawable.trade_detail_up_red
                1 //卖出时箭头向绿色颜色
                -> return R.drawable.trade_detail_down_green
                else //特殊值
                -> return if (BaseConfig.IS_NIGHT_SKIN) R.drawable.trade_detail_bsdark else R.drawable.trade_detail_bswithe
            }
        }
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出背景颜色
     */
    fun getBuySellPanBGColor(isPositive: Boolean): Int {
        // Fills the swap flag from isTG8.
        return getBuySellPanBGColor(isPositive, isNeedHZLDChange())
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出背景颜色
     */
    fun getBuySellPanBGColor(isBuy: Boolean, isNeedHZLDChange: Boolean): Int {
        // Swapped: a buy position gets the sell background and a sell position the buy background;
        // each color follows the night skin.
        if (!BaseConfig.IS_HZLD && isNeedHZLDChange) {   //需要切换时，买和卖颜色要倒过来
            return if (isBuy) getSellBGColor() else getBuyBGColor()
        } else {     //不需要切换
            return if (isBuy) getBuyBGColor() else getSellBGColor()
        }
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出item背景颜色
     */
    fun getBuySellPanItemBGColor(isPositive: Boolean): Int {
        return getBuySellPanItemBGColor(isPositive, isNeedHZLDChange())
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出item背景颜色
     */
    fun getBuySellPanItemBGColor(isBuy: Boolean, isNeedHZLDChange: Boolean): Int {
        // Same role exchange as the panel background, applied to the per-level item colors.
        if (!BaseConfig.IS_HZLD && isNeedHZLDChange) {   //需要切换时，买和卖颜色要倒过来
            return if (isBuy) getSellItemBGColor() else getBuyItemBGColor()
        } else {     //不需要切换
            return if (isBuy) getBuyItemBGColor() else getSellItemBGColor()
        }
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出序号背景资源
     */
    fun getBuySellPanIndexBg(isBuy: Boolean): Drawable? {
        return getBuySellPanIndexBg(isBuy, isNeedHZLDChange())
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出序号背景资源
     */
    fun getBuySellPanIndexBg(isBuy: Boolean, isNeedHZLDChange: Boolean): Drawable? {
        // Same exchange for the index selector drawables.
        if (!BaseConfig.IS_HZLD && isNeedHZLDChange) {   //需要切换时，买和卖颜色倒过来
            return if (isBuy) getDrawable(R.drawable.skin_market_sell_index_selector) else getDrawable(R.drawable.skin_market_buy_index_selector)
        } else {     //不需要切换
            return if (isBuy) getDrawable(R.drawable.skin_market_buy_index_selector) else getDrawable(R.drawable.skin_market_sell_index_selector)
        }
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出文字资源颜色
     */
    fun getBuySellPanTextColor(isPositive: Boolean): Int {
        return getBuySellPanTextColor(isPositive, isNeedHZLDChange())
    }

    /**
     * 汇总罗盘withor罗盘  买入卖出文字资源颜色
     */
    fun getBuySellPanTextColor(isBuy: Boolean, isNeedHZLDChange: Boolean): Int {
        // Swapped gives buy text the green and sell text the red; the green shade still comes from
        // getGreenByTG8.
        if (!BaseConfig.IS_HZLD && isNeedHZLDChange) {   //需要切换时，买和卖颜色要倒过来
            //买跟随罗盘绿色，卖跟随罗盘红色
            return if (isBuy) getGreenByTG8(false) else getRedColor(false)
        } else {  //不需要切换
            //买卖所有颜色跟随罗盘模式,买-红跟随罗盘 卖-绿跟随罗盘
            return if (isBuy) getRedColor(false) else getGreenByTG8(false)
        }

    }

    /**
     * 涨跌小圆点
     *
     * @param isPositive
     * @param isLight
     */
    fun getOvalByHZLDType(isPositive: Boolean, isLight: Boolean): Drawable? {
        // A two-argument Kotlin call resolves here, so the flag comes from isTG8 rather than the
        // default true below.
        return getOvalByHZLDType(isPositive, isLight, isNeedHZLDChange())
    }

    /**
     * 涨跌小圆点
     *
     * @param isPositive
     * @param isLight
     */
    fun getOvalByHZLDType(isPositive: Boolean, isLight: Boolean = false, isNeedHZLDChange: Boolean = true): Drawable? {
        // The default isNeedHZLDChange is true, so a one-argument call swaps whenever IS_HZLD is
        // false, without checking isTG8.
        if (!BaseConfig.IS_HZLD && isNeedHZLDChange) {   //需要切换时，买和卖颜色要倒过来
            //买跟随罗盘绿色，卖跟随罗盘红色
            return if (isPositive) getOvalGreen(isLight) else getRedOval(isLight)
        } else {  //不需要切换
            //买卖所有颜色跟随罗盘模式,买-红跟随罗盘 卖-绿跟随罗盘
            return if (isPositive) getRedOval(isLight) else getOvalGreen(isLight)
        }
    }

    /**
     * ----------------------通用获取颜色------------------------------
     *
     * @param isPositive
     */
    fun getHZLDColor(isPositive: Boolean, isLight: Boolean, isNeedHZLDChange: Boolean = true): Int {
        // Default true as above; getFundHZLDColor passes isTG8 instead. Example: IS_HZLD false,
        // isTG8 true, isPositive true, isLight false gives getGreenByTG8, i.e.
        // jyb_base_color_green.
        if (!BaseConfig.IS_HZLD && isNeedHZLDChange) {   //需要切换时，买和卖颜色要倒过来
            //买跟随罗盘绿色，卖跟随罗盘红色
            return if (isPositive) getGreenByTG8(isLight) else getRedColor(isLight)
        } else {  //不需要切换
            //买卖所有颜色跟随罗盘模式,买-红跟随罗盘 卖-绿跟随罗盘
            return if (isPositive) getRedColor(isLight) else getGreenByTG8(isLight)
        }
    }

    //------------------判断是否跟随罗盘
    private fun isNeedHZLDChange(): Boolean {
        // The one source of the swap flag for every overload that does not take it as a parameter.
        return BaseConfig.isTG8
    }

    //------------------------------------------------处理---------------------------------//
    //汇总罗盘颜色变化，红绿色互换。卖发生的位置、买发生的位置背景颜色也要做相同处理
    private fun getSellBGColor(): Int {
        // Called from both swapped and unswapped paths with the buy/sell roles exchanged; the
        // resource follows the night skin.
        return getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.broker_sell_item_bg_drak else R.color.broker_sell_item_bg_day)
    }

    /**
     * Buy-side panel background, chosen by night skin.
     */
    private fun getBuyBGColor(): Int =
        getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.broker_buy_item_bg_drak else R.color.broker_buy_item_bg_day)

    //汇总罗盘颜色变化，红绿色互换。买发生的位置、买发生的位置每一个item的具体颜色
    private fun getBuyItemBGColor(): Int =
        getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.borker_buy_level_item_drak else R.color.borker_buy_level_item_day)

    /**
     * Sell-side per-level item color, chosen by night skin.
     */
    private fun getSellItemBGColor(): Int =
        getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.borker_sell_level_item_drak else R.color.borker_sell_level_item_day)
}
