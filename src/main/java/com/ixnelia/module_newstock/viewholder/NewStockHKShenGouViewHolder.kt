package com.ixnelia.module_newstock.viewholder

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.newstock.NewStockUtils
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage
import com.velverio.market.util.isTextEmptyOrGG
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.databinding.NewstockHkShengouListItemBinding
import com.ixnelia.module_newstock.databinding.NewstockHkShengouViewholderBinding

import unnamed.LoginNavigator
import unnamed.NewStockViewUtils

/**
 * 港股待上市
 */
class NewStockHKShenGouViewHolder constructor(var context: Context, var mBinding: NewstockHkShengouViewholderBinding) {
    /**
     * Expand state shared by every row's analysis panel. The header click flips it and onBind
     * reads it, so all rows open or close together rather than one by one.
     */
    var mIsApplyExpand = false

    /**
     * Header listeners are wired once, at construction. setData does not touch them, so calling it
     * again does not add more header handlers.
     */
    init {
        initView()
    }

    /**
     * Sets up only the two header controls. The rows themselves are bound later, in setData.
     */
    fun initView() {
        /**
         * 点击“申购分析”
         */
        mBinding.m.setOnClickListener {
            // Toggle: an expanded state collapses and shows the "open" label and icon, and a
            // collapsed state expands and shows the "close" ones. The night-skin flag picks the
            // night drawable in either direction.
            if (mIsApplyExpand) {
                mIsApplyExpand = false
                if (BaseConfig.IS_NIGHT_SKIN) {
                    mBinding.d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newstock_open_analyse_night, 0, 0, 0)
                } else {
                    mBinding.d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newstock_open_analyse, 0, 0, 0)
                }
                mBinding.d.setText(R.string.open_analyse)
            } else {
                mIsApplyExpand = true
                if (BaseConfig.IS_NIGHT_SKIN) {
                    mBinding.d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newstock_close_analyse_night, 0, 0, 0)
                } else {
                    mBinding.d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newstock_close_analyse, 0, 0, 0)
                }
                mBinding.d.setText(R.string.close_analyse)
            }
            // Rebinding every row makes onBind re-read mIsApplyExpand; without it the flag would
            // change but the visible panels would keep their old visibility. The safe call does
            // nothing if setData has not yet attached an adapter.
            mBinding.j.adapter?.notifyDataSetChanged()
        }
        /**
         * 申购截标tips
         */
        mBinding.o.setOnClickListener {
            // The confirm callback is empty, so closing the tip dialog has no further effect.
            DialogUtils.clickQuestion(
                context,
                context.resources.getString(R.string.ti_shi_yu),
                context.resources.getString(R.string.newstock_apply_deadline_tips),
                context.resources.getString(R.string.iamknow),
                { }
            )
        }
    }

    /**
     * Configures j as a vertical linear list with a single item type inflated from
     * newstock_hk_shengou_list_item, then hands it the list as models. Each call runs the setup
     * again with the new list.
     */
    fun setData(list: List<ResponseNewStockHomePage.DataBean.ApplystocksBean>) {
        mBinding.j.linear().setup {
            addType<ResponseNewStockHomePage.DataBean.ApplystocksBean>(R.layout.newstock_hk_shengou_list_item)
            // Runs for each row every time it is bound, and views are reused across rows. That is
            // why each visibility or listener choice below sets both outcomes instead of only the
            // positive one.
            onBind {
                val model = getModel<ResponseNewStockHomePage.DataBean.ApplystocksBean>()

                val itemBinding: NewstockHkShengouListItemBinding = getBinding<NewstockHkShengouListItemBinding>()
                itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                // The row shows the code converted by StockUtil.getStockCode. The detail screen
                // still receives the raw model.code as its stockCode extra.
                val stockCode = StockUtil.getStockCode(model.code)
                itemBinding.c.setText(stockCode)

                if (model.isAHStock == 1){
                    itemBinding.j.visible()
                }else{
                    itemBinding.j.gone()
                }
                if (model.is_pink == 1){
                    itemBinding.l.visible()
                }else{
                    itemBinding.l.gone()
                }
                // Builds HTML so that leftdays alone is drawn in orange. For example, leftdays 3
                // gives "<font color='#E6772F'>3</font>" followed by the tians string. In
                // languages other than English the sheng string is prefixed.
                val dayTips: String
                if (BaseConfig.isEn()) {
                    dayTips = "<font color='#E6772F'>" + model.leftdays + "</font>" + context.resources.getString(R.string.tians)
                } else {
                    dayTips = context.resources.getString(R.string.sheng) +
                            "<font color='#E6772F'>" + model.leftdays + "</font>" + context.resources.getString(R.string.tians)
                }
                itemBinding.d.setText(Html.fromHtml(dayTips))
                itemBinding.d.visibility = View.VISIBLE
                if (itemBinding.d.getText().toString().length > 10) {
                    itemBinding.d.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                } else {
                    itemBinding.d.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
                if (model.relisted == 1) {
                    itemBinding.m.visibility = View.VISIBLE
                } else {
                    itemBinding.m.visibility = View.GONE
                }

                val price: String = model.ipopricing

                // Outside the trade-book build, the days text is hidden with INVISIBLE, so it
                // keeps its layout space, and the date text grows to 13dp.
                if (!BaseApplication.isTradeBook()) {
                    itemBinding.d.visibility = View.INVISIBLE
                    itemBinding.h.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                }

                // An empty resultdate shows the yanchishangshi string. Otherwise the date is
                // reformatted by JDate.getBackslashedDate.
                if (TextUtils.isEmpty(model.resultdate)) {
                    itemBinding.h.setText(context.getResources().getString(R.string.yanchishangshi))
                } else {
                    itemBinding.h.setText(JDate.getBackslashedDate(model.resultdate))
                }
                itemBinding.f.setText(model.name)
                itemBinding.k.setText(model.getSubscribedActual())
                // The subscribed multiple is parsed to a double. A value of zero or less shows
                // margin_notfull. A positive value shows its two-decimal form followed by the bei
                // string.
                val ratio = JNumber.getDouble(model.getSubscribedActual())
                if (ratio <= 0) {
                    itemBinding.k.setText(R.string.margin_notfull)
                } else {
                    itemBinding.k.setText(JNumber.keepTwoDecimal(model.getSubscribedActual()) + context.resources.getString(R.string.bei))
                }

                    // A fixed ipopricing is shown as is unless it is empty or "--". Only then is a
                    // range built from ipoprice.
                    if ("" != price && "--" != price) {
                        itemBinding.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                        itemBinding.g.setText(price)
                    } else {
                        val textPrice: String
                        if (model.getIpoprice() != null){
                            val max: String = model.getIpoprice().ceiling
                            val min: String = model.getIpoprice().floor

                            // Four cases decided by isTextEmptyOrGG. Neither bound present gives
                            // "--". Only the ceiling gives "≤" plus the ceiling. Only the floor
                            // gives "≥" plus the floor. Both present give ceiling, then "-", then
                            // floor, with the ceiling written first.
                            if (isTextEmptyOrGG(max) && isTextEmptyOrGG(min)) {
                                textPrice = "--"
                            } else if (!isTextEmptyOrGG(max) && isTextEmptyOrGG(min)) {
                                textPrice = "≤" + JNumber.keepThreeDecimalAll(max)
                            } else if (isTextEmptyOrGG(max) && !isTextEmptyOrGG(min)) {
                                textPrice = "≥" + JNumber.keepThreeDecimalAll(min)
                            } else {
                                textPrice = JNumber.keepThreeDecimalAll(max) + "-" + JNumber.keepThreeDecimalAll(min)
                            }
                        }else{
                            textPrice = "--"
                        }
                        // Font size shrinks as the range text gets longer. More than 14 characters
                        // gives 11dp, 13 or 14 characters give 13dp, and anything shorter gives
                        // 14dp. For example, a 13-character range is drawn at 13dp.
                        if (textPrice.length > 14) {
                            itemBinding.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F)
                        } else if (textPrice.length > 12) {
                            itemBinding.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
                        } else {
                            itemBinding.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                        }
                        itemBinding.g.setText(textPrice)
                    }

                // Each row's panel follows the shared flag toggled by the header.
                if (mIsApplyExpand) {
                    itemBinding.i.root.visibility = View.VISIBLE
                } else {
                    itemBinding.i.root.visibility = View.GONE
                }
                itemBinding.e.setText(JNumber.keepTwoDecimal(model.minimumcapital))
                itemBinding.e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

                // With sponsors present, the name opens the sponsor history for "mkt_hk" with type
                // 0. When sponsors are empty, the listener is cleared and clicks are disabled, so
                // a reused view cannot keep the previous row's handler.
                if (!TextUtils.isEmpty(model.sponsors)) {
                    itemBinding.i.f.setText(model.sponsors)
                    itemBinding.i.f.setOnClickListener {
                        NewStockHistorySponsorProjectActivity.launch(context,
                            "mkt_hk",
                            model.getSponsors(),
                            0
                        )
                    }
                } else {
                    itemBinding.i.f.setText("--")
                    itemBinding.i.f.setOnClickListener(null)
                    itemBinding.i.f.isClickable = false
                }
                // Bookrunners are always clickable and open the same history screen with type 2.
                // No emptiness check is made.
                itemBinding.i.h.setText(model.bookrunners)
                itemBinding.i.h.setOnClickListener {
                    NewStockHistorySponsorProjectActivity.launch(context,
                        "mkt_hk",
                        model.getBookrunners(),
                        2
                    )
                }

                // The panel parses the same subscribed value again. Only an exact zero shows
                // margin_notfull here. Any value above 100 also reveals i.a, so 150 shows both the
                // number and i.a, while 100 shows only the number.
                val applyRatio = JNumber.getDouble(model.getSubscribedActual())

                if (applyRatio == 0.toDouble()) {
                    itemBinding.i.d.setText(R.string.margin_notfull)
                } else {
                    itemBinding.i.d.setText(JNumber.keepTwoDecimal(applyRatio) + context.resources.getString(R.string.bei))
                }
                if (applyRatio > 100) {
                    itemBinding.i.a.visibility = View.VISIBLE
                } else {
                    itemBinding.i.a.visibility = View.GONE
                }

                // The disclaimer dialog passes null as its callback, so closing it does nothing
                // else.
                itemBinding.i.b.setOnClickListener {
                    DialogUtils.clickQuestion(
                        context,
                        context.resources.getString(R.string.ti_shi_yu),
                        context.resources.getString(R.string.new_stock_main_analyse_disclaimer),
                        context.resources.getString(R.string.iamknow),
                        null
                    )
                }

                // In the trade-book build, a logged-out user is sent to login, with
                // NewStockCommonActivity as the target and request value 4. In every other case
                // the detail screen opens, marked buyable and carrying the row's getIsEiio value.
                itemBinding.root.setOnClickListener {
                    if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                        LoginNavigator.startLogin(context, NewStockCommonActivity::class.java,Intent(), 4)
                    } else {
                        gotoNewStockDetail(model, model.name , true, model.getIsEiio())
                    }
                }
            }
        }.models = list
    }

    /**
     * Navigation is handed to NewStockUtils.isGotoNewStockH5 first. The native detail intent is
     * built and started only when that call returns false. When it returns true, this method does
     * nothing more.
     */
    private fun gotoNewStockDetail(data: ResponseNewStockHomePage.DataBean.ApplystocksBean, stockName: String,
                                   isBuyAble: Boolean, eilo: Int) {
        val stockCode = data.code
        if (!NewStockUtils.isGotoNewStockH5(context, stockCode)) {
            val intent = Intent()
            val realStockCode = StockUtil.getStockCode(data.getCode())
            // The name sent comes from the model, not from the stockName parameter. For example,
            // name "ABC" with converted code "01234" becomes "ABC(01234)".
            val stockName = data.getName() + "(" + realStockCode + ")"
            intent.putExtra("stockCode", stockCode)
            intent.putExtra("stockName", stockName)
            intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode)
            intent.putExtra("isShowCalculator", true)
            intent.putExtra("isBuyAble", isBuyAble)
            intent.putExtra("isShowSubscribe", true)
            intent.putExtra("resultDate", data.getResultdate())
            intent.putExtra("data", data)
            intent.putExtra("isSPAC", false)

            // The IsEiio extra is added only when eilo is 1. For any other value it is absent, and
            // the receiver gets its own default.
            if (eilo == 1) {
                intent.putExtra("IsEiio", true)
            }

            //是否是增发
            val isFollowOnPublicOffering = data.is_ipo == 0
            intent.putExtra("isFollowOnPublicOffering", isFollowOnPublicOffering)
            // MarketApplication.baseContext only names the target component. The launch itself
            // goes through the holder's context.
            intent.setClass(MarketApplication.baseContext, NewStockDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }


}
