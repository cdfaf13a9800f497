/*
 * Shows a tappable coupon tip for Hong Kong market orders, and opens the coupon H5 page when the
 * link part of the tip is tapped. queryTradeCouponState records the market code, then either
 * reuses the cached TradeCouponResponse or requests a new one. Both paths end in
 * updateCouponState. That method caches a successful response, maps its status to an active-state
 * string and a couponType, and calls setCommissionCouponState, which builds the styled text for
 * the view. The click handler reads couponType later, so the link only carries a meaningful type
 * after a status of 1 or 2 has been seen.
 */
package com.fennoto.module.tradeorder.mvp

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.evdevan.comm.utils.shareprefe.ServerManager
import com.fennoto.module.dataservice.http.response.TradeCouponResponse
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo
import com.fennoto.module.tradeorder.R
import com.fennoto.module.tradeorder.mvp.base.BaseTradeCouponTipsPresenter
import com.fennoto.module.tradeorder.mvp.base.TradeTipsView

import unnamed.BrokerAccountSession
import unnamed.DataCallBack
import unnamed.MarketCodeUtils
import unnamed.ResourceUtils
import unnamed.RouterUtils
import unnamed.StockServiceProxy
import unnamed.ThemeManager
import unnamed.TradeOrderConfig
import unnamed.TradeUserSession

//通用 港股币-币红利类
class CommTradeCouponTipsPresenter(val mView: TradeTipsView) : BaseTradeCouponTipsPresenter() {
    /**
     * Set by queryTradeCouponState and read again by setCommissionCouponState, so building the
     * text depends on a query having recorded the market first.
     */
    var mMarketCode: String?=null
    var mActiveState:String?=null
    /**
     * Holds "0" for awaiting activation and "1" for active. It keeps its last value when a later
     * response has another status, and it is sent as an empty string in the H5 parameters while
     * null.
     */
    var couponType:String?=null
    /**
     * Cache of the last successful response. queryTradeCouponState reuses it unless force is true.
     */
    var mCouponResponse:TradeCouponResponse?=null

    /**
     * 点击跳转事件
     */
    fun clickableSpanListener(){
        val couponUrl = getCouponUrl()
        val bundle = Bundle()
        bundle.putString("resourceType", FunctionMenuInfo.Menu_toCommH5)
        bundle.putString("url", couponUrl)
        bundle.putString("title", "")

        val mBundle = Bundle()
        val map: MutableMap<String, String> = HashMap()
        // Passed to the H5 page under the key paramMap inside the extra bundle.
        map["couponType"] = couponType ?: ""

        bundle.putBundle("extra", mBundle)
        mBundle.putSerializable("paramMap", map as HashMap<String,String>)
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle) //跳转h5页面
    }

    override fun isSupportCouponMarket(marketCode: String?): Boolean {
        return MarketCodeUtils.isHongKongMarket(marketCode)
    }

    override fun getCouponUrl(): String {
        return ServerManager.getInstance().finalCouldH5Server +  "TGMCoupon/#/mycoupon"
    }

    /**
     * 查询港股买入佣金券状态
     */
    override fun queryTradeCouponState(marketCode: String,force:Boolean){
        this.mMarketCode = marketCode
        // Clearing the cache first makes the branch below go to the network instead of replaying
        // the old response.
        if (force) {
            mCouponResponse = null
        }
        // When the config flag is off, the method returns without touching the view, so the tip
        // keeps whatever visibility it already had.
        if(!TradeOrderConfig.getDefaultInstance().enableSplitOrder){//默认不支持港股币红利，
            return
        }
        if(isSupportCouponMarket(marketCode)) {
            val response = mCouponResponse
            if(response != null){
                updateCouponState(response)
            }else{
                val userName = TradeUserSession.getCurrent().getUserName()

                // The callback feeds the fresh response into the same path that a cached one
                // takes.
                StockServiceProxy.getInstance().requestPair(BrokerAccountSession.getCurrentAccount(), userName, object : DataCallBack<TradeCouponResponse> {
                    override fun onCallBack(couponResponse: TradeCouponResponse) {
                        updateCouponState(couponResponse)
                    }
                })

            }
        }else {
            mView.setCouponTipsVisible(false)
        }
    }

    /**
     * 根据返回结果来更新界面状态
     */
    fun updateCouponState(couponResponse:TradeCouponResponse){
        // Responses whose result is not "1", or that carry no data, are ignored: nothing is cached
        // and the view is not changed.
        if (TextUtils.equals(couponResponse.result,"1")) {
            if (couponResponse.data != null) {
                mCouponResponse = couponResponse
                if (TextUtils.equals(couponResponse.data.status,"1")) {//待激活
                    setCommissionCouponState("TobeActivated")
                    couponType = "0"
                }
                if (TextUtils.equals(couponResponse.data.status,"2")) {//生效中
                    setCommissionCouponState("isActivate")
                    couponType = "1"
                }
                // Status 3 only hides the tip. Any status other than 1, 2 or 3 leaves both the
                // view and couponType as they were.
                if (TextUtils.equals(couponResponse.data.status,"3")) {
                    mView.setCouponTipsVisible(false)
                }
            }
        }
    }


    /**
     * 设置无佣金券文案
     */
    override fun setCommissionCouponState(activeState: String) {
        mActiveState = activeState
        // An activeState other than the two handled values hides the tip before any text is built.
        if(isSupportCouponMarket(mMarketCode)) {
            val fristText: String
            val lastText:String
            if (TextUtils.equals(activeState,"isActivate")) {//生效中
                fristText = ResourceUtils.getString2(R.string.btrade_commisioncoupon_tips)
                lastText = ResourceUtils.getString2(R.string.btrade_chakan_xiangqing)
            } else if(TextUtils.equals(activeState,"TobeActivated")){//待激活
                fristText = ResourceUtils.getString2(R.string.btrade_commisioncoupon_tips_2)
                lastText = ResourceUtils.getString2(R.string.btrade_qu_jihuo)
            }else {
                mView.setCouponTipsVisible(false)
                return
            }
            mView.setCouponTipsVisible(true)
            //设置文字颜色
            val textColorID = if (ThemeManager.isDarkTheme()) R.color.color_A6A9B6 else R.color.color_666B74
            val textColor =  ResourceUtils.getColor2(textColorID)
            mView.setCouponTipsTextColor(textColor)
            //设置文字点击事件
            val text = "$fristText$lastText>"
            val ssBuilder = SpannableStringBuilder()
            ssBuilder.append(text)
            val end = text.length
            val start = fristText.length

            // The clickable range stops at end - 1. In the example, only characters 10 to 13
            // respond to taps, while the > at index 14 does not.
            ssBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickableSpanListener()
                }

                //去掉下划线
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val textColor2 =  ResourceUtils.getColor2(R.color.jyb_base_color_308)

            // The color range runs to end, so the > is colored like the link even though it is not
            // clickable.
            ssBuilder.setSpan(
                ForegroundColorSpan(textColor2),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mView.setCouponTipsText(ssBuilder)
        }else {
            mView.setCouponTipsVisible(false)
        }
    }

}
