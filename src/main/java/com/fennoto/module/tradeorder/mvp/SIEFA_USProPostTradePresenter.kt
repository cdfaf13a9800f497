/*
 * Adjusts the US extended-hours trade type picker when night trading is supported and otherwise
 * defers to ProPostTradePresenter. With support on, the picker offers the codes Y, N and NT, each
 * labelled by getTradingHoursName, subtitled by getTradeTimePeriod and coloured blue when it
 * equals the current AllowType. showTradeTypePop opens that list as a dropdown under the text view
 * and passes the picked bean to handleTradeTypePop. isSupportUSNightTrade is checked on every
 * call, so the overrides switch between both behaviours together.
 */
package com.fennoto.module.tradeorder.mvp

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean
import com.fennoto.module.tradeorder.R
import java.util.ArrayList
import unnamed.CommListPopup
import unnamed.OrderListCallback
import unnamed.ProPostTradePresenter
import unnamed.ResourceUtils
import unnamed.DisplayMetricsUtils

/**
 * 美股盘后交易presenter
 *
 */
class SIEFA_USProPostTradePresenter(view: OrderListCallback?) : ProPostTradePresenter(view) {


    /**
     * curText is used only by the base list. The night-trade list is rebuilt from the three fixed
     * codes on each call.
     */
    override fun getBeanList(curText: String?): MutableList<PopWindowsBean> {
        if (isSupportUSNightTrade()) {
            val mList: MutableList<PopWindowsBean> = ArrayList()
            for (allowTradeType in arrayOf("Y", "N", "NT")) {
                mList.add(
                    PopWindowsBean(
                        "ProTradeType", getTradingHoursName(allowTradeType), allowTradeType
                    ).apply { this.subtitle = getTradeTimePeriod(allowTradeType) }.apply {
                        // Only the entry matching the current AllowType is recoloured, and the
                        // others keep their default colour.
                        if (TextUtils.equals(AllowType, allowTradeType)) {
                            this.textColor = R.color.broker_blue_308_color
                        }
                    })

            }
            return mList;
        }
        // The base result is cast to the mutable bean list that this override returns.
        @Suppress("UNCHECKED_CAST")
        return super.getBeanList(curText) as MutableList<PopWindowsBean>
    }

    override fun showTradeTypePop(tvOrderAllow: TextView) {

        if (!isSupportUSNightTrade()) {
            super.showTradeTypePop(tvOrderAllow)
            return
        }

        // In the night-trade case, a read-only page opens no picker at all.
        if (isReadOnly) return

        // The popup is anchored to tvOrderAllow, offset by 10dp on x and -10dp on y, and aligned
        // bottom-end. The position argument of the selection callback is ignored.
        CommListPopup(
            tvOrderAllow.context,
            150,
            getBeanList(tvOrderAllow.text.toString()),
        ) { posi, bean -> handleTradeTypePop(tvOrderAllow, bean) }.showDropDown(
            tvOrderAllow, DisplayMetricsUtils.dpToPx(10f), -DisplayMetricsUtils.dpToPx(10f), Gravity.BOTTOM or Gravity.END
        )
    }


    /**
     * 获取交易时段
     */
    override fun getTradingHoursName(value: String?): String {

        if (isSupportUSNightTrade()) {
            return ResourceUtils.getString2(
                when {
                    // Any other code, including null, falls back to the same label as Y.
                    TextUtils.equals("Y", value) -> R.string.btrade_panzhongpanqianpanhou
                    TextUtils.equals("N", value) -> R.string.btrade_jinpanzhong
                    TextUtils.equals("NT", value) -> R.string.btrade_jinyepan
                    else -> R.string.btrade_panzhongpanqianpanhou
                }
            )
        }
        return super.getTradingHoursName(value)
    }


    /**
     * 获取交易时段title
     */
    override fun getTradingHoursTitle(): String {
        if (isSupportUSNightTrade()) {
            return ResourceUtils.getString2(R.string.btrade_jiaoyishiduan)

        }
        return super.getTradingHoursTitle()

    }


    /**
     * Each code's hours are formatted into its resource string. Y gives 04:00-20:00 and N gives
     * 09:30-16:00, while NT passes 21:00 and 04:00 separately to a different string. Any other
     * code, including null, returns an empty string.
     */
    fun getTradeTimePeriod(value: String?): String {
        if (TextUtils.equals(value, "Y")) {
            return ResourceUtils.getFormattedString(R.string.btrade_meidong_shiduan, "04:00-20:00")
        }
        if (TextUtils.equals(value, "N")) {
            return ResourceUtils.getFormattedString(R.string.btrade_meidong_shiduan, "09:30-16:00")
        }
        if (TextUtils.equals(value, "NT")) {
            return ResourceUtils.getFormattedString(R.string.btrade_meidong_ciri_shiduan, "21:00", "04:00")
        }
        return ""
    }


    /**
     * With night trading supported, the view's refreshing state is turned off, and otherwise it is
     * turned on. Nothing happens while mView is null.
     */
    override fun setProPostTitleTip() {
        if (isSupportUSNightTrade()) {
            mView?.setRefreshing(false)
            return;
        }


        mView?.setRefreshing(true)
    }


}
