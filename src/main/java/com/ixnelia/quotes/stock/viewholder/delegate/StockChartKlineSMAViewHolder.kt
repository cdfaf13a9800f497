/*
 * Shows the indicator readout above a K-line chart. Each IndicatorDataListener callback formats
 * its values with ReportBase.formatPrice, using the item code and stock type, and writes them with
 * an indicator label into three shared text views. SAR-type readings use a separate single text
 * view instead. Every setter switches the visibility of both containers, so only the latest
 * indicator's layout stays visible. Text colors follow MarketTabConfig.isNightSkin and are applied
 * once, when the holder is created.
 */
package com.ixnelia.quotes.stock.viewholder.delegate

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.ixnelia.quotes.R
import unnamed.IndicatorDataListener
import unnamed.MarketTabConfig

/**
 * checkedId is mutable but is read only in setSMAData, where it decides whether the SMA row is
 * hidden on the minute tab.
 */
class StockChartKlineSMAViewHolder(view: View, val m_itemcode:String,
                                   var checkedId:Int, val mStockType: String,
                                   val itemBaseInfo: ItemBaseInfo) : IndicatorDataListener {

    /**
     * The !! makes construction throw if the inflated layout lacks any of these ids.
     */
    private var sma_rl: RelativeLayout = view.findViewById<RelativeLayout>(R.id.sma_rl)!!
    private val tv_sma5: TextView = view.findViewById<TextView>(R.id.tv_sma5)!!
    private val tv_sma10: TextView = view.findViewById<TextView>(R.id.tv_sma10)!!
    private val tv_sma20: TextView = view.findViewById<TextView>(R.id.tv_sma20)!!
    private val tv_sar: TextView = view.findViewById<TextView>(R.id.tv_sar)!!


    init {
        // Skin colors are set only here, so a later day/night switch is not reflected unless a new
        // holder is built.
        changeSkin()
    }

    /**
     * 设置白天和夜间的模式
     * */
    private fun changeSkin() {
        ChangeSkinUtils.getInstance().setBase666Color(tv_sma5, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBase666Color(tv_sma10, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBase666Color(tv_sma20, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBase666Color(tv_sar, MarketTabConfig.isNightSkin)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; the next indicator
     * callback overrides it, because every setter assigns sma_rl.visibility itself.
     */
    fun setSMAVisible(visible: Int){
        sma_rl.visibility = visible
    }

    override fun getsmaData(sma5: Float, sma10: Float, sma20: Float) {
        setSMAData(sma5, sma10, sma20)
    }

    override fun getemaData(ema5: Float, ema10: Float, ema20: Float) {
        setEMAData(ema5, ema10, ema20)
    }

    override fun getebollData(mb: Float, up: Float, dn: Float) {
        setBollData(mb, up, dn)
    }

    override fun geteMAHLData(mb: Float, up: Float, dn: Float) {
        setMAHLData(mb, up, dn)
    }

    /**
     * SAR and SARV share tv_sar and differ only in the prefix, "V:" here and "AF:" below, so the
     * label is the only way to tell them apart on screen.
     */
    override fun getSARVDate(sarv: Float) {
        setSARVData(sarv, "V:")
    }

    override fun getSARDate(sar: Float) {
        setSARVData(sar, "AF:")
    }

    /**
     * 设置 BollData
     */
    private fun setBollData(mb: Float, up: Float, dn: Float) {

        // Hiding tv_sar here keeps a previous SAR reading from staying on screen next to the
        // three-value row.
        sma_rl.visibility = View.VISIBLE
        tv_sar.visibility = View.GONE

        val MB = ReportBase.formatPrice(m_itemcode, mb, mStockType)
        val UP = ReportBase.formatPrice(m_itemcode, up, mStockType)
        val DN = ReportBase.formatPrice(m_itemcode, dn, mStockType)
        // The SMA-named views are reused for the Bollinger middle, upper and lower bands.
        tv_sma5.text = "MID:" + MB
        tv_sma10.text = "UPPER:" + UP
        tv_sma20.text = "LOWER:" + DN
    }

    /**
     * 设置 EMA日K 的数据
     */
    private fun setEMAData(sma5: Float, sma10: Float, sma20: Float) {

        sma_rl.visibility = View.VISIBLE
        tv_sar.visibility = View.GONE

        val MA5 = ReportBase.formatPrice(m_itemcode, sma5, mStockType)
        val MA10 = ReportBase.formatPrice(m_itemcode, sma10, mStockType)
        val MA20 = ReportBase.formatPrice(m_itemcode, sma20, mStockType)
        tv_sma5.text = "EMA5:" + MA5
        tv_sma10.text = "EMA10:" + MA10
        tv_sma20.text = "EMA20:" + MA20
    }

    /**
     * 设置 MAHL日K 的数据
     */
    private fun setMAHLData(sma5: Float, sma10: Float, sma20: Float) {
        sma_rl.visibility = View.VISIBLE
        tv_sar.visibility = View.GONE

        val MA5 = ReportBase.formatPrice(m_itemcode, sma5, mStockType)
        val MA10 = ReportBase.formatPrice(m_itemcode, sma10, mStockType)
        val MA20 = ReportBase.formatPrice(m_itemcode, sma20, mStockType)
        // The mb, up and dn values from geteMAHLData arrive here as sma5, sma10 and sma20 and are
        // labelled 8C, 8H and 8L.
        tv_sma5.text = "8C:" + MA5
        tv_sma10.text = "8H:" + MA10
        tv_sma20.text = "8L:" + MA20
    }

    /**
     * 设置 SARV日K 的数据
     */
    private fun setSARVData(sma5: Float, sign:String) {

        val MA5 = ReportBase.formatPrice(m_itemcode, sma5, mStockType)

        // This is the reverse of the other setters: the three-value row is hidden and only the
        // single SAR line shows.
        sma_rl.visibility = View.GONE
        tv_sar.visibility = View.VISIBLE
        tv_sar.text = sign + MA5
    }

    /**
     * 设置 SMA日K 的数据
     */
    private fun setSMAData(sma5: Float, sma10: Float, sma20: Float) {

        // For a US stock whose market data may not be shown, the row is hidden on the minute tab.
        // The texts below are still updated, so correct values appear once the row becomes visible
        // again.
        if (ReportBase.isUS(m_itemcode) && !MarketDataAuthorityControl.isCanShowUSMarketData(itemBaseInfo) && checkedId == R.id.rb_minute) {
            sma_rl.visibility = View.GONE
        } else {
            sma_rl.visibility = View.VISIBLE
        }
        tv_sar.visibility = View.GONE

        val MA5 = ReportBase.formatPrice(m_itemcode, sma5, mStockType)
        val MA10 = ReportBase.formatPrice(m_itemcode, sma10, mStockType)
        val MA20 = ReportBase.formatPrice(m_itemcode, sma20, mStockType)
        tv_sma5.text = "SMA5:" + MA5
        tv_sma10.text = "SMA10:" + MA10
        tv_sma20.text = "SMA20:" + MA20

    }
}
