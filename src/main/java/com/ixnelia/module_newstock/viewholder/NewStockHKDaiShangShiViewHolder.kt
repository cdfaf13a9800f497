/*
 * Binds a list of ListingstocksBean rows into the recycler held by j, using the BRV linear and
 * setup helpers with one item layout. Each bind fills a row from one model: code, name, price or
 * price range (with a text size based on length), result date, lot size, badge visibility, and a
 * dark-pool background chosen by skin and language. A row click takes one of three paths: a login
 * screen, gotoNewStockDetail, or a detail intent built inline. Both detail paths open
 * NewStockDetailsActivity with marketNo set to NewStockViewUtils.hkMarketCode. initView is empty,
 * so construction only stores the context and binding.
 */
package com.ixnelia.module_newstock.viewholder

import com.ixnelia.module_newstock.activity.NewStockDetailsActivity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.newstock.NewStockUtils
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.databinding.NewstockHkDaishangshiListItemBinding
import com.ixnelia.module_newstock.databinding.NewstockHkDaishangshiViewholderBinding
import unnamed.LoginNavigator
import unnamed.MarketTabConfig
import unnamed.NewStockViewUtils

class NewStockHKDaiShangShiViewHolder(
    var context: Context, var mBinding: NewstockHkDaishangshiViewholderBinding
) {

    init {
        initView()
    }

    fun initView(){

    }

    fun setData(list: List<ResponseNewStockHomePage.DataBean.ListingstocksBean>) {
        // Each call configures the adapter again, and the list is assigned to models only after
        // setup returns, so the latest list replaces whatever rows were shown before.
        mBinding.j.linear().setup {
            addType<ResponseNewStockHomePage.DataBean.ListingstocksBean>(R.layout.newstock_hk_daishangshi_list_item)
            onBind {
                val model = getModel<ResponseNewStockHomePage.DataBean.ListingstocksBean>()
                val binding = getBinding<NewstockHkDaishangshiListItemBinding>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN
                binding.e.text = StockUtil.getStockCode(model.code)
                // For isAHStock and is_pink, only the value 1 shows the badge and any other number
                // hides it. Both branches run on every bind, so a recycled row never keeps a stale
                // badge.
                if (model.isAHStock == 1) {
                    binding.k.visible()
                } else {
                    binding.k.gone()
                }
                if (model.is_pink == 1) {
                    binding.m.visible()
                } else {
                    binding.m.gone()
                }
                if (!TextUtils.isEmpty(model.IPO_Status)) {
                    binding.b.visibility = View.VISIBLE
                } else {
                    binding.b.visibility = View.GONE
                }

                // Dark-pool rows get one of four drawables, picked first by night skin and then by
                // English locale; night skin with English gives newstock_home_dark_black_en. The
                // drawable is bounded to its minimum size and set as the background of l, and a is
                // shown with it.
                if (model.isIsdarkpools) {
                    val resources: Resources = context.resources
                    val drawable: Drawable
                    if (MarketTabConfig.isNightSkin) {
                        drawable = if (BaseConfig.isEn()) {
                            resources.getDrawable(R.drawable.newstock_home_dark_black_en)
                        } else {
                            resources.getDrawable(R.drawable.base_an_night_bg)
                        }
                    } else {
                        drawable = if (BaseConfig.isEn()) {
                            resources.getDrawable(R.drawable.newstock_home_dark_white_en)
                        } else {
                            resources.getDrawable(R.drawable.base_an_bg)
                        }
                    }
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    ) //设置边界

                    binding.l.background = drawable
                    binding.l.visible()

                    binding.a.visibility = View.VISIBLE
                } else {
                    binding.l.gone()
                    binding.a.visibility = View.GONE
                }

                // The listener is set on every row, but a GONE view takes no clicks, so only
                // dark-pool rows can reach NewStockUtils.gotoPlacingResult.
                binding.a.setOnClickListener {
                    NewStockUtils.gotoPlacingResult(
                        context,
                        model.code,
                        model.name
                    )
                }

                val ipopricing = model.ipopricing

                // The text of i is shrunk to 13sp when isTradeBook is false; otherwise its size is
                // left as it stands.
                if (!BaseApplication.isTradeBook()) {
                    binding.i.textSize = 13f
                }
                binding.g.text = model.name

                // An empty or "--" pricing string falls back to "floor-ceiling", sized by length.
                // "123.456-234.567" has 15 characters and gets 11sp, 13 or 14 characters get 13sp,
                // and anything shorter, such as "3.5-4.2", keeps 14sp.
                if ("" == ipopricing || "--" == ipopricing) {
                    val ipoprice = model.ipoprice.floor.toString() + "-" + model.ipoprice.ceiling
                    if (ipoprice.length > 14) {
                        binding.h.textSize = 11f
                        binding.h.text = ipoprice
                    } else if (ipoprice.length > 12) {
                        binding.h.textSize = 13f
                        binding.h.text = ipoprice
                    } else {
                        binding.h.textSize = 14f
                        binding.h.text = ipoprice
                    }
                } else {
                    binding.h.textSize = 14f
                    binding.h.text = ipopricing
                }

                // An empty result date shows the yanchishangshi string; otherwise
                // JDate.getBackslashedDate formats it.
                if (TextUtils.isEmpty(model.resultdate)) {
                    binding.i.text = context.resources.getString(R.string.yanchishangshi)
                } else {
                    binding.i.text = JDate.getBackslashedDate(model.resultdate)
                }

                binding.f.text = model.lotsize.toString() + ""

                binding.root.setOnClickListener {
                    // Non-dark rows for which JDate.beforeDate(resultdate) is true take the first
                    // path. In both paths, a logged-out user on a trade-book build goes to
                    // LoginNavigator.startLogin with NewStockCommonActivity and request code 4
                    // before any detail screen opens.
                    if (!model.isIsdarkpools && JDate.beforeDate(model.resultdate)) {
                        if (!AccountUtils.isLogin(
                                context
                            ) && MarketApplication.isTradeBook()
                        ) {
                            val intent = Intent()
                            LoginNavigator.startLogin(
                                context,
                                NewStockCommonActivity::class.java,
                                intent,
                                4
                            )
                        } else {
                            val stockName = model.name
                            // Opens the detail with isBuyAble and isDark set to false and
                            // isDaiShangshi set to true.
                            gotoNewStockDetail(model, stockName, false, false, true)
                        }
                    } else if (!AccountUtils.isLogin(
                            context
                        ) && MarketApplication.isTradeBook()
                    ) {
                        val intent = Intent()
                        LoginNavigator.startLogin(
                            context,
                            NewStockCommonActivity::class.java,
                            intent,
                            4
                        )
                    } else {
                        // Reached for dark-pool rows or when beforeDate is false. Unlike
                        // gotoNewStockDetail, this intent carries the bare name and no resultDate,
                        // isBuyAble or isShowSubscribe, and it skips the isGotoNewStockH5 check.
                        val itemstockCode = model.code
                        // 丢到新股
                        val intent = Intent()
                        intent.putExtra("stockCode", itemstockCode)
                        intent.putExtra("stockName", model.name)
                        intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode)
                        intent.putExtra("isShowCalculator", true)
                        intent.putExtra("isDaiShangshi", true)
                        if (!model.isIsdarkpools && JDate.beforeDate(model.resultdate)) {
                            intent.putExtra("isdark", false)
                        } else {
                            intent.putExtra("isdark", true)
                        }
                        intent.putExtra("isSPAC", false)
                        intent.setClass(context, NewStockDetailsActivity::class.java)
                        context.startActivity(intent)
                    }
                }
            }
        }.models = list
    }

    private fun gotoNewStockDetail(data: ResponseNewStockHomePage.DataBean.ListingstocksBean,stockName:String,isBuyAble: Boolean,isDark:Boolean,isDaiShangshi:Boolean) {
        val stockNumber = data.code
        // When isGotoNewStockH5 returns true, this method starts nothing itself. Otherwise the
        // name extra is the stock name followed by the formatted code in brackets, so a name N and
        // a getStockCode result C give "N(C)".
        if (!NewStockUtils.isGotoNewStockH5(
                context,
                stockNumber
            )
        ) {
            val intent = Intent()
            val code = StockUtil.getStockCode(data.code)

            val name = data.name + "(" + code + ")"

            intent.putExtra("stockCode", stockNumber)
            intent.putExtra("stockName", name)
            intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode)
            intent.putExtra("isShowCalculator", true)
            intent.putExtra("isBuyAble", isBuyAble)
            intent.putExtra("isShowSubscribe", true)
            intent.putExtra("resultDate", data.resultdate)
            intent.putExtra("isdark", isDark)
            intent.putExtra("isDaiShangshi", isDaiShangshi)
            intent.putExtra("isSPAC", false)
            intent.setClass(context, NewStockDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }

}
