/*
 * Shows, in the order area, a trading-time tip for US option market codes and a commission coupon
 * tip. setTipsContent sets the tip's visibility, text and colour from marketCode, then always asks
 * the presenter for the coupon state. The presenter answers through the three TradeTipsView
 * overrides, which set the coupon view's text, colour and visibility. Both TextViews are looked up
 * lazily from rootView. The init block already touches the trading-time tip through the theme
 * call, so that view is resolved during construction.
 */
package com.fennoto.module.tradeorder.viewholder

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.velverio.market.util.setVisible
import com.fennoto.module.tradebase.utils.USAOptionUtils
import com.fennoto.module.tradeorder.R
import com.fennoto.module.tradeorder.mvp.base.BaseTradeCouponTipsPresenter
import com.fennoto.module.tradeorder.mvp.base.TradeTipsView
import unnamed.ResourceUtils
import unnamed.ThemeManager
import unnamed.TradePresenterFactory

/**
 * 下单区 交易时间tips
 */
class OrderTradeTimeTipsViewHolder(mContext : Context, rootView: View) : OrderBaseViewHolder(), TradeTipsView {

    /**
     * The presenter is handed this holder as its view, so its results come back through the
     * setCouponTips methods below.
     */
    private val presenter: BaseTradeCouponTipsPresenter = TradePresenterFactory.createTradeTipsPresenter(this)

    /**
     * The first access happens in init through changeSkinView, so rootView must already contain
     * this id; otherwise the cast throws.
     */
    private val tvTradeTimeTip: TextView by lazy { findTradeTimeTip(rootView) }
    private val tvCommisionCoupon:TextView by lazy { findCommisionCoupon(rootView) }

    init {
        initView()
    }

    private fun changeSkinView() {
        ThemeManager.getInstance().applyTipsTheme(tvTradeTimeTip)
    }

    private  fun initView() {
        changeSkinView()
    }

    /**
     * setTipsContent calls this with false; pass true to force a fresh query.
     */
    fun requestCouponState(forceRefresh: Boolean) {
        presenter.queryTradeCouponState(marketCode, forceRefresh)
    }

    override fun setCouponTipsText(spannText: CharSequence) {
        tvCommisionCoupon.text = spannText
        // LinkMovementMethod makes clickable spans in the coupon text respond to taps.
        tvCommisionCoupon.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun setCouponTipsTextColor(color: Int) {
        tvCommisionCoupon.setTextColor(color)
    }

    override fun setCouponTipsVisible(visible: Boolean) {
        tvCommisionCoupon.setVisible(visible)
    }

    fun setTipsContent() {
        // Non-option markets hide the tip, but the coupon query below still runs in both branches.
        if (USAOptionUtils.isUSAOption(marketCode)) {
            tvTradeTimeTip.setVisible(true)
            val colorRes = if (ThemeManager.isDarkTheme()) R.color.color_A6A9B6 else R.color.color_666B74
            val tipRes = ResourceUtils.getString(R.string.btrade_qiquan_tradetips)
            setTipsContent(tipRes, colorRes)
        } else
            tvTradeTimeTip.setVisible(false)

        requestCouponState(false)
    }


    /**
     * textColor is a colour resource id resolved through ResourceUtils, unlike
     * setCouponTipsTextColor, which takes a ready colour int.
     */
    fun setTipsContent(tipsText: String, textColor: Int) {
        tvTradeTimeTip.text = tipsText
        tvTradeTimeTip.setTextColor(ResourceUtils.getColor(textColor))
    }


    companion object {
        @JvmStatic
        fun findTradeTimeTip(rootView: View) = rootView.findViewById<View>(R.id.tvTradeTimeTip) as TextView

        @JvmStatic
        fun findCommisionCoupon(rootView: View) = rootView.findViewById<View>(R.id.tvCommisionCoupon) as TextView
    }
}
