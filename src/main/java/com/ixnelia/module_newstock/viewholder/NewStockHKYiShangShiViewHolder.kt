/*
 * Shows the Hong Kong listed-stocks block on the home page as a vertical list, and opens detail or
 * market screens when the user taps a row or the "more" entry. The first setData call builds the
 * BRV adapter, and isInitialized makes later calls only swap the models. Each row binding is made
 * once per view holder by reflection and cached, then refilled on every bind from the item's code,
 * flags, listing date, cumulative change and price. Row taps and the "more" tap both send a
 * logged-out user to login first when MarketApplication.isTradeBook() is true.
 */
package com.ixnelia.module_newstock.viewholder

import com.ixnelia.module_newstock.activity.NewStockListedMarketActivity
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.newstock.NewStockUtils
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.databinding.NewstockHkYishangshiListItemBinding
import com.ixnelia.module_newstock.databinding.NewstockHkYishangshiViewholderBinding

import unnamed.LoginNavigator
import unnamed.MarketTabConfig
import unnamed.NewStockViewUtils

/**
 * 首页_港股已上市ViewHolder
 */
class NewStockHKYiShangShiViewHolder(var context: Context, var mBinding: NewstockHkYishangshiViewholderBinding) {

    /**
     * The init block runs before the isInitialized initializer below, so initView must not read or
     * set that flag.
     */
    init {
        initView()
    }

    /**
     * Set only at the end of the first setData; after that every setData goes to updateData, so
     * the adapter setup and onBind lambda are installed just once.
     */
    var isInitialized = false // 标记是否已初始化加载数据

    fun initView() {
        mBinding.moreView.setOnClickListener {
            onMarketEntryClick(it)
        }
    }

    /**
     * On first use this installs a linear layout manager and an adapter with one item type, then
     * assigns list as the models.
     */
    fun setData(list: List<ResponseNewStockHomePage.DataBean.ListedstocksBean>) {
        if (isInitialized) {
            updateData(list) // 已初始化，仅更新数据
            return
        }

        // 初始化 RecyclerView 和 Adapter
        mBinding.recyclerView.linear().setup {
            addType<ResponseNewStockHomePage.DataBean.ListedstocksBean>(R.layout.newstock_hk_yishangshi_list_item)
            onBind {
                val item = getModel<ResponseNewStockHomePage.DataBean.ListedstocksBean>()
                // 首次绑定时通过反射创建条目绑定并缓存
                val itemBinding: NewstockHkYishangshiListItemBinding = if (viewBinding == null) {
                    (NewstockHkYishangshiListItemBinding::class.java.getMethod("c", View::class.java)
                        .invoke(null, itemView) as NewstockHkYishangshiListItemBinding).also {
                        viewBinding = it
                    }
                } else {
                    viewBinding as NewstockHkYishangshiListItemBinding
                }
                // The row's isNight comes from BaseConfig.IS_NIGHT_SKIN, while the pink badge
                // background below is chosen from MarketTabConfig.isNightSkin.
                itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                val stockName = StockUtil.getStockCode(item.code)
                itemBinding.tvStockCode.text = stockName
                val isAHStock = item.isAHStock
                val isAStockFlag: TextView = itemBinding.tvAhFlag
                // The AH and pink badges show only when their flag is exactly 1; any other value,
                // including 0, hides them with gone so they take no space.
                if (isAHStock == 1) {
                    isAStockFlag.visible()
                } else {
                    isAStockFlag.gone()
                }

                val is_pink = item.is_pink
                val stockTypeFlag: TextView = itemBinding.tvPinkFlag
                if (is_pink == 1) {
                    stockTypeFlag.visible()
                } else {
                    stockTypeFlag.gone()
                }

                if (MarketTabConfig.isNightSkin) {
                    stockTypeFlag.background = ContextCompat.getDrawable(context, R.drawable.base_pink_night_bg) // 使用 ContextCompat
                } else {
                    stockTypeFlag.background = ContextCompat.getDrawable(context, R.drawable.base_pink_bg) // 同上
                }
                itemBinding.tvStockName.text = item.name
                itemBinding.tvListedDate.text = JDate.getBackslashedDate(item.listeddate)
                // There are three cases. An empty or null change shows "--" in the base grey
                // colour. A literal "--" is shown as it is, also in grey. Any other value is
                // coloured by sign and shown with a "%" suffix.
                if (TextUtils.isEmpty(item.cumulativechg)) {
                    itemBinding.tvCumulativeChg.text = "--"
                    itemBinding.tvCumulativeChg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    ChangeSkinUtils.getInstance(context).setBase666Color(itemBinding.tvCumulativeChg, MarketTabConfig.isNightSkin)
                } else if ("--" == item.cumulativechg) {
                    itemBinding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    itemBinding.tvCumulativeChg.text = item.cumulativechg
                    itemBinding.tvCumulativeChg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    ChangeSkinUtils.getInstance(context).setBase666Color(itemBinding.tvCumulativeChg, MarketTabConfig.isNightSkin)
                } else {
                    // The !! cannot fail here, because isEmpty already rejected null. The last
                    // character is cut off before the colour lookup, so a value of length 5 passes
                    // its first 4 characters to getColorByPrice.
                    val color: Int = JNumber.getColorByPrice(
                        item.cumulativechg!!.substring(0, item.cumulativechg.length - 1),
                    context)
                    itemBinding.tvCumulativeChg.text = JNumber.isAddJiaTag(item.cumulativechg) + "%"
                    itemBinding.tvCumulativeChg.setTextColor(color)
                    itemBinding.tvCumulativeChg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }

                itemBinding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                var currPrice = item.prices
                // A null current price or previous close falls back to "0", so setPriceText always
                // gets non-null strings.
                if (currPrice == null) {
                    currPrice = "0"
                }
                var closePrice = item.prevclose
                if (closePrice == null) {
                    closePrice = "0"
                }
                // The raw price text is set first, then NewStockViewUtils.setPriceText is given
                // the code, current price and previous close for the final display.
                itemBinding.tvPrice.text = currPrice
                NewStockViewUtils.setPriceText(itemBinding.tvPrice, item.code, currPrice, closePrice)

                itemBinding.root.setOnClickListener {
                    // 未登录的交易版先跳转登录
                    if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                        LoginNavigator.startLogin(context, NewStockCommonActivity::class.java, Intent(), 4)
                        return@setOnClickListener
                    }
                    // The detail screen is opened for the HK market with the calculator off and
                    // isSPAC false.
                    val intent = Intent()
                    intent.putExtra("stockCode", item.code)
                    intent.putExtra("stockName", item.name)
                    intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode)
                    intent.putExtra("isShowCalculator", false)
                    intent.putExtra("isSPAC", false)
                    intent.setClass(context, NewStockDetailsActivity::class.java)
                    context.startActivity(intent)
                }

            }
        }.models = list

        isInitialized = true
    }

    fun updateData(list: List<ResponseNewStockHomePage.DataBean.ListedstocksBean>) {
        // 只更新数据，不重新初始化 RecyclerView
        mBinding.recyclerView.models = list
    }


    /**
     * On the trade build, a logged-out user goes through login first. The listed-market screen for
     * "mkt_hk" opens from the callback only when login succeeds, and the early return keeps it
     * from also opening at once.
     */
    private fun onMarketEntryClick(view: View) {
        // 未登录的交易版先登录，登录成功后再进入港股已上市列表
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLoginWithListener(context, MainTabActivity::class.java, Intent(), 4) { isLogin: Boolean ->
                if (isLogin) {
                    NewStockListedMarketActivity.launch(context, "mkt_hk", false)
                }
            }
            return
        }

        NewStockListedMarketActivity.launch(context, "mkt_hk", false)
    }

    private fun gotoNewStockDetail(data: ResponseNewStockHomePage.DataBean.ListedstocksBean,stockName: String,isBuyAble: Boolean, isDark: Boolean, isDaishangshi: Boolean) {
        val stockCode = data.code
        if (NewStockUtils.isGotoNewStockH5(context, stockCode)) {
            return
        }
        val intent = Intent()
        val stockCodeS = StockUtil.getStockCode(data.code)
        val stockName = data.name + "(" + stockCodeS + ")"
        val marketNo: String = NewStockViewUtils.hkMarketCode
        intent.putExtra("stockCode", stockCode)
        intent.putExtra("stockName", stockName)
        intent.putExtra("marketNo", marketNo)
        intent.putExtra("isShowCalculator", true)
        intent.putExtra("isBuyAble", isBuyAble)
        intent.putExtra("isShowSubscribe", true)
        intent.putExtra("resultDate", data.resultdate)
        intent.putExtra("isdark", isDark)
        intent.putExtra("isDaiShangshi", isDaishangshi)
        intent.putExtra("isSPAC", false)
        intent.setClass(context, NewStockDetailsActivity::class.java)
        context.startActivity(intent)
    }


}
