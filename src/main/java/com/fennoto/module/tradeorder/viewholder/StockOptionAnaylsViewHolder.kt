/*
 * Binds the options profit and loss analysis entry of the order screen and opens the analysis
 * bottom sheet. On construction, initView finds the label and its container and applies theme text
 * colour and background to them. showDialog joins the stock code and market code into a full code.
 * It passes that code with the entered price, quantity and linked stock price to the dialog
 * fragment and shows it.
 */
package com.fennoto.module.tradeorder.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fennoto.module.tradeorder.R
import com.fennoto.module.tradeorder.StockOptionAnalysDialogFragment2
import unnamed.MarketCodeUtils
import unnamed.OrderTradeInfo
import unnamed.DisplayMetricsUtils
import unnamed.ThemeManager

/**
 * 期权盈亏分析 布局
 */
class StockOptionAnaylsViewHolder(context: Context, rootView: View) : OrderBaseViewHolder() {

    /**
     * Nullable because it is only assigned in initView, and the lookup may yield null.
     */
    var mTvYingkuiFenxi: TextView? = null
    var mContext: Context? = context
    var mRootView: View? = rootView
    var stockOrderTradeInfo: OrderTradeInfo = OrderTradeInfo()



    init {
        initView()
    }

    fun initView() {
        val llPLAnayls = mRootView?.findViewById(R.id.llPLAnayls) as LinearLayout?
        mTvYingkuiFenxi = mRootView?.findViewById(R.id.tvYingkuifenxi) as TextView?

        ThemeManager.getInstance().applyTextColor(mTvYingkuiFenxi)
        ThemeManager.getInstance().applyBackground(llPLAnayls)
    }

    fun showDialog(inputPrice: String, inputQty: String, nowPriceLinkStock: String){
        // The context given to the constructor must be a FragmentActivity, or this cast throws.
        var mFragmentActivity = mContext as FragmentActivity
        val fullCode = MarketCodeUtils.buildFullCode(getStockCode_cms(),getMarketCode())
        var bottomSheetDialogFragment = StockOptionAnalysDialogFragment2.newInstance(fullCode,inputPrice,inputQty,nowPriceLinkStock)
        // The 450 dp peek height is converted to pixels before the sheet is shown.
        bottomSheetDialogFragment.setPeekHeight(DisplayMetricsUtils.dpToPx(450f))
        bottomSheetDialogFragment.show(mFragmentActivity.supportFragmentManager, bottomSheetDialogFragment.tag)

    }
}
