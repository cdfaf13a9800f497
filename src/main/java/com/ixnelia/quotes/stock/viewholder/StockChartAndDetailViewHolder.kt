/*
 * Binds the chart block of a stock quote list item: a row of chart-period tabs with a sliding
 * indicator, a candle chart inflated on demand from a ViewStub, two horizontally scrolling rows of
 * indicator tabs above and below the K-line, the intraday bottom tabs, the price-adjustment label
 * and the US session label. Listeners set in initListener route user taps to the companion
 * handlers. Those handlers push an indicator code into the chart, restyle and scroll the tab rows
 * through updateTopChartIndexView and updateIndexChartIndexView, and store the code with
 * QuoteCommonUtils, so the first layout pass and resumeCvKline can restore it. The selected
 * overlay is also mirrored as a string in rg_bolls.tag, which the click handler reads to decide
 * whether to toggle. Every method that dereferences mCvKLine with !! needs initChartView to have
 * run first, and the owning adapter drives period switches through onKlineTypeChange and
 * hideOrShowThreeKDL.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.util.dp2px
import com.velverio.market.util.setVisible
import com.velverio.market.view.kline.MyCandleChart
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockAdapterChartDetailBinding
import com.ixnelia.quotes.stock.adaptermain.StockChartAndDetailAdapter
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper
import com.ixnelia.quotes.stock.viewholder.delegate.StockChartKlineSMAViewHolder

import java.util.ArrayList

import unnamed.BlockDataConverter
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig
import unnamed.QuoteCommonUtils
import unnamed.StockTabIndicator

/**
 * 股票行情-图表与分时 viewholder
 */
class StockChartAndDetailViewHolder(private val stockChartAndDetailAdapter: StockChartAndDetailAdapter, val context: Context, val mStockInfo: ItemBaseInfo, val mStockAndMarketType: Int,  view: View, val binding: StockAdapterChartDetailBinding) : RecyclerView.ViewHolder(view), MyCandleChart.BottomViewClickListener {

    /**
     * Becomes true after the first global layout of rb_macd, so the saved top and bottom
     * indicators are not restored a second time.
     */
    private var isFristUpdateChartIndexTab = false

    /**
     * Null until initChartView inflates llKline, and still null if the inflated layout has no
     * cv_kline; every later !! on this field throws if the chart was not inflated first.
     */
    @JvmField
    var mCvKLine: MyCandleChart? = null
    /**A股K线*/
    var mRlKinlayout : RelativeLayout = view.findViewById<RelativeLayout>(R.id.kline_layout)!!//K线图布局
    var mRlVolTabsLayer : RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_index_tab_layer)!!//K线底部Tab布局
    var index_zhibiao_child_scrollView : HorizontalScrollView = view.findViewById<HorizontalScrollView>(R.id.index_zhibiao_child_scrollView)!!
    var index_zhibiao_scrollView : HorizontalScrollView = view.findViewById<HorizontalScrollView>(R.id.index_zhibiao_scrollView)!!
    var ivshadowchild : ImageView = view.findViewById<ImageView>(R.id.ivshadowchild)!!
    var ivshadowmain : ImageView = view.findViewById<ImageView>(R.id.ivshadowmain)!!
    /**
     * Holds the KDJ, MACD and RSI buttons used under the intraday chart; its checked-change
     * listener, set in initListener, is onMainIndexTabChecked.
     */
    var mRgIndexTab: RadioGroup = view.findViewById<RadioGroup>(R.id.rg_index_group)!!//用来存放K线指标的按钮
    /**
     * Overlay indicator buttons. The group's tag stores the name of the selected button as a
     * string, such as "rb_sma", or "" when none is selected; onBollIndexClick compares against it
     * to decide between selecting and deselecting.
     */
    var rg_bolls : RadioGroup= view.findViewById<RadioGroup>(R.id.rg_bolls)!!
    var kLineIndexView : View = view.findViewById<View>(R.id.index_zhibiao_view)!!//指标视图
    var mRbDKJ: RadioButton = view.findViewById<RadioButton>(R.id.rb_index_kdj)!!//KDJ按钮
    var mRbMACD: RadioButton = view.findViewById<RadioButton>(R.id.rb_index_macd)!!//MACD按钮
    var mRbRSI: RadioButton = view.findViewById<RadioButton>(R.id.rb_index_rsi)!!//RSI按钮
    private val rb_boll: RadioButton = view.findViewById<RadioButton>(R.id.rb_boll)!!
    private val rb_sma: RadioButton = view.findViewById<RadioButton>(R.id.rb_sma)!!
    private val rb_ema: RadioButton = view.findViewById<RadioButton>(R.id.rb_ema)!!
    private val rb_mahl: RadioButton = view.findViewById<RadioButton>(R.id.rb_mahl)!!
    private val rb_sar: RadioButton = view.findViewById<RadioButton>(R.id.rb_sar)!!
    private val rb_sarv: RadioButton = view.findViewById<RadioButton>(R.id.rb_sarv)!!
    private val rb_zigzag: RadioButton = view.findViewById<RadioButton>(R.id.rb_zigzag)!!
    private val rgKLineIndex: RadioGroup = view.findViewById<RadioGroup>(R.id.rg_index)!!//K线底部指标按钮

    var rb_macd: RadioButton = view.findViewById<RadioButton>(R.id.rb_macd)!!//指标MACD
    var rb_vol: RadioButton = view.findViewById<RadioButton>(R.id.rb_vol)!!
    var rb_volbb: RadioButton = view.findViewById<RadioButton>(R.id.rb_volbb)!!
    var rb_kd: RadioButton = view.findViewById<RadioButton>(R.id.rb_kd)!!
    var rb_kdj: RadioButton = view.findViewById<RadioButton>(R.id.rb_kdj)!!
    var rb_R: RadioButton = view.findViewById<RadioButton>(R.id.rb_R)!!
    var rb_rsi: RadioButton = view.findViewById<RadioButton>(R.id.rb_rsi)!!
    var rb_wrsi: RadioButton = view.findViewById<RadioButton>(R.id.rb_wrsi)!!
    var rb_dmi: RadioButton = view.findViewById<RadioButton>(R.id.rb_dmi)!!
    var rb_mtm: RadioButton = view.findViewById<RadioButton>(R.id.rb_mtm)!!

    var kline_minute_angle: ImageView = view.findViewById<ImageView>(R.id.kline_minute_angle)!!
    var rb_fenjia: RadioButton = view.findViewById<RadioButton>(R.id.rb_fenjia)!!//分时分价
    var rb_gaiche: RadioButton = view.findViewById<RadioButton>(R.id.rb_gaiche)!!//盖澈
    var rb_mingxi: RadioButton = view.findViewById<RadioButton>(R.id.rb_mingxi)!!//明细
    var rb_weituo: RadioButton = view.findViewById<RadioButton>(R.id.rb_weituo)!!//委托序列
    @JvmField
    var rg_bj: RadioGroup = view.findViewById<RadioGroup>(R.id.rg_bj)!!//分时分价 盖澈 明细 委托序列按钮
    @JvmField
    var rl_right: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_right)!!//指标右侧阴影布局
    @JvmField
    var anpan_text: TextView = view.findViewById<TextView>(R.id.anpan_text)!!//当前盘口文字
    @JvmField
    var anpan_image: ImageView = view.findViewById<ImageView>(R.id.anpan_image)!!//当前盘口图标
    @JvmField
    var bbi_red_dot_layout: ImageView = view.findViewById<ImageView>(R.id.iv_bbi_reddot)!!//日线BBI红点
    @JvmField
    var iv_klineSet_reddot: ImageView = view.findViewById<ImageView>(R.id.iv_klineSet_reddot)!!//K线设置红点
    var junjia: TextView = view.findViewById<TextView>(R.id.junjia)!!//均价文字
    var fuquan_text: TextView = view.findViewById<TextView>(R.id.fuquan_text)!!//复权文字
    var tv_sbdot_content_buy: TextView = view.findViewById<TextView>(R.id.tv_sbdot_content_buy)!!//买点内容
    var tv_sbdot_content_sell: TextView = view.findViewById<TextView>(R.id.tv_sbdot_content_sell)!!//卖点内容
    var tv_sbdot_count: TextView = view.findViewById<TextView>(R.id.tv_sbdot_count)!!//信号区域集合的数量
    var three_kline_data_text_ll: RelativeLayout = view.findViewById<RelativeLayout>(R.id.three_kline_data_text_ll)!!//日、周、月K线数据
    @JvmField
    var rbMinute: RadioButton = view.findViewById<RadioButton>(R.id.rb_minute)!!//分钟K按钮
    @JvmField
    var rbFs: RadioButton = view.findViewById<RadioButton>(R.id.rb_fs)!!//分时按钮
    /**
     * Looked up without !!, unlike the other views, so it may be null; onKlineTypeChange checks it
     * for null before hiding it.
     */
    @JvmField
    var olKpiMention: RelativeLayout? = view.findViewById(R.id.olkpi_metion_rl)
    @JvmField
    var tvKlineError: TextView = view.findViewById<TextView>(R.id.tv_kline_error)!!
    @JvmField
    var ivKlineLoading: ImageView = view.findViewById<ImageView>(R.id.iv_kline_loading)!!
    /**
     * Stub for the K-line layout. A ViewStub can be inflated only once because it removes itself
     * from its parent, so initChartView guards the call with stockChartView.
     */
    @JvmField
    var llKline: ViewStub = view.findViewById<ViewStub>(R.id.ll_kline)!!
    @JvmField
    var iv_panhou_reddot: ImageView = view.findViewById<ImageView>(R.id.iv_panhou_reddot)!!//美股盘后红点
    @JvmField
    var ivUSPanhouMore: ImageView = view.findViewById<ImageView>(R.id.usPanhouMore)!!//美股盘后下拉箭头
    /**
     * Period tabs. Each layout width change of this row reposts the indicator through
     * onKlineLayoutChanged, and applyKlineTabIndicator reads its checked id.
     */
    @JvmField
    var rgKline: RadioGroup = view.findViewById<RadioGroup>(R.id.rg_kline)!!//分时、5日、日K、周K、月K、1分钟、盘口按钮
    @JvmField
    var stockTabDivideLine: TextView = view.findViewById<TextView>(R.id.stock_tab_divide_line)!!//图表tab分割线
    @JvmField
    var rl_fuquan: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_fuquan)!!//前复权 后复权布局
    /**
     * Item code of mStockInfo, or an empty string when that code is null, so the value handed to
     * smaViewHolder and used as a map key is never null.
     */
    private val m_itemcode: String

    /**
     * Sliding underline of the rgKline tabs; it is created in init from binding.tabIndicator,
     * moved by onCheckedChanged, and sized by changeRBtnShowWidth.
     */
    private lateinit var mIndicator: StockTabIndicator
    /**
     * Last period tab id passed to hideOrShowThreeKDL, kept in step with smaViewHolder.checkedId;
     * it is 0 until that first call.
     */
    var checkedId: Int = 0
    /**
     * Built in init while checkedId is still 0; initChartView also registers it as the chart's SMA
     * data listener.
     */
    val smaViewHolder: StockChartKlineSMAViewHolder

    /**
     * Root of the inflated llKline layout; a non-null value marks that the stub has already been
     * inflated.
     */
    private var stockChartView: View? = null//A股K线

    companion object {

        /**
         * Shows the right-edge shadow of the top indicator row while more content lies past the
         * visible area, and hides it once the row is scrolled to its end.
         */
        @JvmStatic
        fun updateMainShadowVisibility(holder: StockChartAndDetailViewHolder) {
            // Requires the scroll view to hold at least one child; the last child's right edge
            // marks the end of the scrollable content.
            val childAt = holder.index_zhibiao_scrollView.getChildAt(holder.index_zhibiao_scrollView.childCount - 1)
            // Distance from the visible right edge to the content end. With a child right of 1500,
            // a width of 1080 and a scrollX of 420, margin is 0 and the shadow is hidden; at a
            // scrollX of 0 the margin is 420 and the shadow shows.
            val margin = (childAt.right - (holder.index_zhibiao_scrollView.width + holder.index_zhibiao_scrollView.scrollX))
            if (margin == 0) {
                holder.ivshadowmain.visibility = View.GONE
            } else {
                holder.ivshadowmain.visibility = View.VISIBLE

            }

        }

        /**
         * Applies the same rule as updateMainShadowVisibility to the bottom indicator row and its
         * shadow.
         */
        @JvmStatic
        fun updateChildShadowVisibility(holder: StockChartAndDetailViewHolder) {
            val childAt = holder.index_zhibiao_child_scrollView.getChildAt(holder.index_zhibiao_child_scrollView.childCount - 1)
            val margin = (childAt.right - (holder.index_zhibiao_child_scrollView.width + holder.index_zhibiao_child_scrollView.scrollX))
            if (margin == 0) {
                holder.ivshadowchild.visibility = View.GONE
            } else {
                holder.ivshadowchild.visibility = View.VISIBLE

            }
        }

        /**
         * Toggles one overlay indicator. Tapping the selected button again clears it and sends -1
         * to the chart. Tapping another button clears the group and selects the new one with its
         * code: boll 5, sma 6, ema 7, mahl 8, sar 9, sarv 10, zigzag 11. The resulting code then
         * restyles and scrolls the top row and is saved as the top-view choice.
         */
        @JvmStatic
        fun onBollIndexClick(holder: StockChartAndDetailViewHolder, view: View) {
            // 再次点击已选中的指标时取消选中，类型为-1
            var subTopType: Int = -1
            when (view.id) {
                R.id.rb_boll -> {
                    // An empty or missing tag means no overlay is selected, so the else branch
                    // selects the tapped button without comparing names.
                    if (!TextUtils.isEmpty(holder.rg_bolls.tag as String?)) {
                        val tag = holder.rg_bolls.tag
                        // Second tap on the selected button: it is unchecked, the chart gets -1,
                        // the tag is cleared, and subTopType stays -1.
                        if (tag == "rb_boll") {
                            holder.rb_boll.isChecked = false
                            holder.mCvKLine!!.setSubIndicator(-1)
                            holder.rg_bolls.tag = ""
                        } else {
                            // The group is cleared before the new button is checked; then the
                            // chart gets code 5 and the tag records "rb_boll" for the next tap.
                            holder.rg_bolls.clearCheck()
                            holder.rb_boll.isChecked = true
                            subTopType = 5
                            holder.mCvKLine!!.setSubIndicator(5)
                            holder.rg_bolls.tag = "rb_boll"
                        }
                    } else {
                        holder.rg_bolls.clearCheck()
                        holder.rb_boll.isChecked = true
                        subTopType = 5
                        holder.mCvKLine!!.setSubIndicator(5)
                        holder.rg_bolls.tag = "rb_boll"
                    }
                }
                R.id.rb_sma -> {
                    if (!TextUtils.isEmpty(holder.rg_bolls.tag as String?)) {
                        val tag = holder.rg_bolls.tag
                        if (tag == "rb_sma") {
                            holder.rb_sma.isChecked = false
                            holder.mCvKLine!!.setSubIndicator(-1)
                            holder.rg_bolls.tag = ""
                        } else {
                            holder.rg_bolls.clearCheck()
                            holder.rb_sma.isChecked = true
                            subTopType = 6
                            holder.mCvKLine!!.setSubIndicator(6)
                            holder.rg_bolls.tag = "rb_sma"
                        }
                    } else {
                        holder.rg_bolls.clearCheck()
                        holder.rb_sma.isChecked = true
                        subTopType = 6
                        holder.mCvKLine!!.setSubIndicator(6)
                        holder.rg_bolls.tag = "rb_sma"
                    }
                }
                R.id.rb_ema -> {
                    if (!TextUtils.isEmpty(holder.rg_bolls.tag as String?)) {
                        val tag = holder.rg_bolls.tag
                        if (tag == "rb_ema") {
                            holder.rb_ema.isChecked = false
                            holder.mCvKLine!!.setSubIndicator(-1)
                            holder.rg_bolls.tag = ""
                        } else {
                            holder.rg_bolls.clearCheck()
                            holder.rb_ema.isChecked = true
                            subTopType = 7
                            holder.mCvKLine!!.setSubIndicator(7)
                            holder.rg_bolls.tag = "rb_ema"
                        }
                    } else {
                        holder.rg_bolls.clearCheck()
                        holder.rb_ema.isChecked = true
                        subTopType = 7
                        holder.mCvKLine!!.setSubIndicator(7)
                        holder.rg_bolls.tag = "rb_ema"
                    }
                }
                R.id.rb_mahl -> {
                    if (!TextUtils.isEmpty(holder.rg_bolls.tag as String?)) {
                        val tag = holder.rg_bolls.tag
                        if (tag == "rb_mahl") {
                            holder.rb_mahl.isChecked = false
                            holder.mCvKLine!!.setSubIndicator(-1)
                            holder.rg_bolls.tag = ""
                        } else {
                            holder.rg_bolls.clearCheck()
                            holder.rb_mahl.isChecked = true
                            subTopType = 8
                            holder.mCvKLine!!.setSubIndicator(8)
                            holder.rg_bolls.tag = "rb_mahl"
                        }
                    } else {
                        holder.rg_bolls.clearCheck()
                        holder.rb_mahl.isChecked = true
                        subTopType = 8
                        holder.mCvKLine!!.setSubIndicator(8)
                        holder.rg_bolls.tag = "rb_mahl"
                    }
                }
                R.id.rb_sar -> {
                    if (!TextUtils.isEmpty(holder.rg_bolls.tag as String?)) {
                        val tag = holder.rg_bolls.tag
                        if (tag == "rb_sar") {
                            holder.rb_sar.isChecked = false
                            holder.mCvKLine!!.setSubIndicator(-1)
                            holder.rg_bolls.tag = ""
                        } else {
                            holder.rg_bolls.clearCheck()
                            holder.rb_sar.isChecked = true
                            subTopType = 9
                            holder.mCvKLine!!.setSubIndicator(9)
                            holder.rg_bolls.tag = "rb_sar"
                        }
                    } else {
                        holder.rg_bolls.clearCheck()
                        holder.rb_sar.isChecked = true
                        subTopType = 9
                        holder.mCvKLine!!.setSubIndicator(9)
                        holder.rg_bolls.tag = "rb_sar"
                    }
                }
                R.id.rb_sarv -> {
                    if (!TextUtils.isEmpty(holder.rg_bolls.tag as String?)) {
                        val tag = holder.rg_bolls.tag
                        if (tag == "rb_sarv") {
                            holder.rb_sarv.isChecked = false
                            holder.mCvKLine!!.setSubIndicator(-1)
                            holder.rg_bolls.tag = ""
                        } else {
                            holder.rg_bolls.clearCheck()
                            holder.rb_sarv.isChecked = true
                            subTopType = 10
                            holder.mCvKLine!!.setSubIndicator(10)
                            holder.rg_bolls.tag = "rb_sarv"
                        }
                    } else {
                        holder.rg_bolls.clearCheck()
                        holder.rb_sarv.isChecked = true
                        subTopType = 10
                        holder.mCvKLine!!.setSubIndicator(10)
                        holder.rg_bolls.tag = "rb_sarv"
                    }
                }
                R.id.rb_zigzag -> {
                    if (!TextUtils.isEmpty(holder.rg_bolls.tag as String?)) {
                        val tag = holder.rg_bolls.tag
                        if (tag == "rb_zigzag") {
                            holder.rb_zigzag.isChecked = false
                            holder.mCvKLine!!.setSubIndicator(-1)
                            holder.rg_bolls.tag = ""
                        } else {
                            holder.rg_bolls.clearCheck()
                            holder.rb_zigzag.isChecked = true
                            subTopType = 11
                            holder.mCvKLine!!.setSubIndicator(11)
                            holder.rg_bolls.tag = "rb_zigzag"
                        }
                    } else {
                        holder.rg_bolls.clearCheck()
                        holder.rb_zigzag.isChecked = true
                        subTopType = 11
                        holder.mCvKLine!!.setSubIndicator(11)
                        holder.rg_bolls.tag = "rb_zigzag"
                    }
                }
                else -> {
                    // Any other clicked child saves 0, a code that updateTopChartIndexView does
                    // not match.
                    subTopType = 0
                }
            }
            // With -1 or 0, no case in updateTopChartIndexView matches, so every overlay button is
            // left at normal weight.
            holder.updateTopChartIndexView(subTopType, true)
            // The stored value is what the first layout and resumeCvKline read back as the top
            // type, with 6 as their default.
            QuoteCommonUtils.saveKlineTopView(holder.context, subTopType)
        }

        /**
         * Maps the intraday bottom tab to a text-colour index and a chart bottom mode. KDJ uses
         * colour 0 and mode (3, 3), MACD uses 1 and (2, 2), and RSI uses 2 and (4, 4). Any other
         * id, such as -1 after a clear, changes nothing.
         */
        @JvmStatic
        fun onMainIndexTabChecked(holder: StockChartAndDetailViewHolder, group: RadioGroup, checkedId: Int) {
            when (checkedId) {

                R.id.rb_index_kdj -> {
                    holder.tabChangeSkin(0)
                    holder.mCvKLine!!.setBottomViewMode(3, 3)
                }

                R.id.rb_index_macd -> {
                    holder.tabChangeSkin(1)
                    holder.mCvKLine!!.setBottomViewMode(2, 2)
                }

                R.id.rb_index_rsi -> {
                    val karea = holder.mCvKLine!!
                    holder.tabChangeSkin(2)
                    karea.setBottomViewMode(4, 4)
                }
            }
        }

        /**
         * Refreshes the tab indicator only when rgKline gets a positive width that differs from
         * the old one, so position-only shifts and collapses to zero width are ignored. For
         * example, the first layout from 0 to 1080 refreshes it, and a later layout that is still
         * 1080 wide does not.
         */
        fun onKlineLayoutChanged(holder: StockChartAndDetailViewHolder, view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val width = right - left
            val oldWidth = oldRight - oldLeft
            if (width > 0 && width != oldWidth) {
                holder.refreshKlineTabIndicator()
            }
        }

        /**
         * Maps a bottom indicator button to its code, pushes the code to the chart with
         * setIndicatorAndRefresh, restyles the bottom row and saves the code: vol 1, rsi 2, macd
         * 3, kdj 4, kd 12, volbb 13, R 14, wrsi 15, dmi 16, mtm 17.
         */
        fun onSubIndexChecked(holder: StockChartAndDetailViewHolder, group: RadioGroup, checkedId: Int) {

            var topType: Int = 0
            when (checkedId) {
                R.id.rb_rsi -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(2)
                    topType = 2
                }
                R.id.rb_vol -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(1)
                    topType = 1
                }
                R.id.rb_macd -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(3)
                    topType = 3
                }
                R.id.rb_kdj -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(4)
                    topType = 4
                }
                R.id.rb_kd -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(12)
                    topType = 12
                }
                R.id.rb_volbb -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(13)
                    topType = 13
                }
                R.id.rb_R -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(14)
                    topType = 14
                }
                R.id.rb_wrsi -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(15)
                    topType = 15
                }
                R.id.rb_dmi -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(16)
                    topType = 16
                }
                R.id.rb_mtm -> {
                    holder.mCvKLine!!.setIndicatorAndRefresh(17)
                    topType = 17
                }

            }
            // An unmatched id, such as -1 when the group is cleared, leaves topType at 0. The
            // chart is not touched and no bottom button turns bold, but 0 is still saved.
            holder.updateIndexChartIndexView(topType, true)
            QuoteCommonUtils.saveKlineBottomView(holder.context, topType)
        }

        /**
         * Does nothing while no period tab is checked (-1); otherwise it resizes the indicator and
         * moves it under the checked tab.
         */
        fun applyKlineTabIndicator(holder: StockChartAndDetailViewHolder) {
            val checkedRadioButtonId = holder.rgKline.checkedRadioButtonId
            if (checkedRadioButtonId == -1) {
                return
            }
            // The label measured is always rbFs's text, whichever tab is checked.
            holder.changeRBtnShowWidth(holder.rbFs.text.toString())
            holder.mIndicator.onCheckedChanged(checkedRadioButtonId)
        }

    }


    init {
        // m_itemcode is set before it is handed to smaViewHolder; checkedId is still 0 when it is
        // passed.
        this.m_itemcode = if (mStockInfo.m_itemcode == null) "" else mStockInfo.m_itemcode!!
        mIndicator = StockTabIndicator(binding.tabIndicator, context)
        smaViewHolder = StockChartKlineSMAViewHolder(view, m_itemcode, checkedId, mStockInfo.m_type ?: "", mStockInfo)
        // Every width change of the period row goes through onKlineLayoutChanged, which posts the
        // indicator refresh.
        rgKline.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onKlineLayoutChanged(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        initListener()
        // Starts with the MACD intraday tab coloured as checked, then applies the day or night
        // skin to the rest of the block.
        tabChangeSkin(1)
        changeSkin()
        // The adjustment label is hidden for US options, as judged from the market type passed in.
        setVisible(fuquan_text, !ReportBase.isUSOption(mStockAndMarketType))

    }

    /**
     * Wires every listener once per holder. The shadow updates and the first-layout restore depend
     * on view sizes, so they run from view tree callbacks rather than directly.
     */
    private fun initListener() {
        // The K-line settings red dot stays visible until the "flag_select_klineset_status"
        // preference is true.
        val preferences = JPreferences.getInstance(context).getBoolean("flag_select_klineset_status", false)
        if (preferences) {
            iv_klineSet_reddot.visibility = View.GONE
        } else {
            iv_klineSet_reddot.visibility = View.VISIBLE
        }
        // A ViewTreeObserver scroll listener fires for scrolling anywhere in the window's view
        // tree, so both shadows are recomputed on any scroll, not only on their own row.
        index_zhibiao_scrollView.viewTreeObserver.addOnScrollChangedListener {
            updateMainShadowVisibility(this)
        }
        index_zhibiao_child_scrollView.viewTreeObserver.addOnScrollChangedListener {
            updateChildShadowVisibility(this)
        }
        //MACD KDJ RSI指标
        mRgIndexTab.setOnCheckedChangeListener { group, checkedId ->
            onMainIndexTabChecked(this, group, checkedId)
        }
        // Restores the saved indicators on the first global layout, when button and scroll view
        // widths are known, so the centring scroll in both tab-row updaters works with real sizes.
        rb_macd.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isFristUpdateChartIndexTab) {
                    rb_macd.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Defaults apply when nothing was saved: 6 for the top row (sma) and 1 for the
                    // bottom row (vol).
                    val topType = QuoteCommonUtils.getKlineTopView(context, 6)
                    updateTopChartIndexView(topType, true)
                    val topIndexType3 = QuoteCommonUtils.getKlineBottomView(context, 1)
                    updateIndexChartIndexView(topIndexType3, true)
                }
                // The listener is removed on both paths and the flag is set, so the restore runs
                // at most once per holder.
                isFristUpdateChartIndexTab = true
                rb_macd.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // 均线 BBI BOLL指标
        val childCount = rg_bolls.childCount
        // Click listeners are used instead of a checked-change listener because tapping an already
        // checked RadioButton produces no checked change, and onBollIndexClick needs that tap to
        // deselect.
        for (i in 0 until childCount) {
            rg_bolls.getChildAt(i).setOnClickListener {
                onBollIndexClick(this, it)
            }
        }

        //K线底部指标
        rgKLineIndex.setOnCheckedChangeListener { group, checkedId ->
            onSubIndexChecked(this, group, checkedId)
        }

    }


    //设置A股K线模块或者分时的布局
    fun setChartLayoutHeight(height: Int){
        // height is in dp; for example, 300 becomes 900 px at a density of 3. Width is forced to
        // MATCH_PARENT, and reassigning the params makes the view request a new layout.
        val layoutParams = mRlKinlayout.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = DensityUtil.dp2px(context, height.toFloat()).toInt()
        mRlKinlayout.layoutParams = layoutParams
    }

    private fun setTextStyle(radioButton: RadioButton, style: Int) {
        val typeface = Typeface.defaultFromStyle(style)
        radioButton.typeface = typeface
    }

    /**
     * Caps the indicator at the period row's width minus 21 dp, for example 1080 - 63 = 1017 px at
     * density 3; while the row has no width yet, the previous cap is kept.
     */
    private fun updateKlineTabIndicatorWidth() {
        val width = rgKline.width
        if (width > 0) {
            mIndicator.maxWidth = width - dp2px(21f)
        }
    }

    @JvmOverloads
    fun changeRBtnShowWidth(title: String,) {
        updateKlineTabIndicatorWidth()
        // Clamps the rbFs label width to the 60–90 dp range. With dp2px(60) = 180 and dp2px(90) =
        // 270, a label measuring 300 px gives 270, one of 120 gives 180, and one of 200 is used as
        // is.
        if (rbFs.paint.measureText(title) >= dp2px(90f)) {
            mIndicator.layoutIndicator(dp2px(90f).toFloat())
        } else if (rbFs.paint.measureText(title) <= dp2px(60f)) {
            mIndicator.layoutIndicator(dp2px(60f).toFloat())
        } else {
            mIndicator.layoutIndicator(rbFs.paint.measureText(title))
        }
    }

    /**
     * Inflates the chart stub on the first call only and configures the chart; later calls return
     * the same instance. Every method that uses mCvKLine!! depends on this having run.
     */
    @JvmOverloads
    fun initChartView(): MyCandleChart?{
        if (stockChartView == null) {
            stockChartView = llKline.inflate()
            mCvKLine = stockChartView!!.findViewById(R.id.cv_kline)// K线图
            mCvKLine?.also {
                it.setAlowVerticalScreenScroll(true)
                it.setCanSwitchBotoomView(true)
                it.setScaleEnabled(true)
                it.setDragEnabled(true)
                it.setAxisMargin(0, 17)
                it.setShowScreenBitmap(true)
                it.setCanDrawBottomTextValue(true)
                // Position adjustment is enabled only when the stock has a non-zero m_bbi.
                it.setNeedAdjustPosition(mStockInfo.m_bbi != 0)
                it.setOnGetSmaDataListener(smaViewHolder)
                // Taps on the chart's bottom area come back to onBottomViewClick, which restyles
                // the bottom tab row for the reported code.
                it.setOnBottomViewClickListener(this)
            }
        }
        return mCvKLine
    }

    /**
     * Records the tab id here and in smaViewHolder, then shows or hides parts of the period
     * header. Day, week, month and minute tabs show the data text row and, except for indexes and
     * market type 12, the adjustment row; every other tab hides the data row. The block that
     * follows overrides these choices for US codes.
     */
    @JvmOverloads
    fun hideOrShowThreeKDL(checkedId: Int) {
        this.checkedId = checkedId
        smaViewHolder.checkedId = checkedId
        //当点击A股日k、周k、月k按钮时
        if (checkedId == R.id.rb_rk || checkedId == R.id.rb_yk || checkedId == R.id.rb_zk || checkedId == R.id.rb_minute) {
            if (ReportBase.isStockIndex(mStockAndMarketType) || mStockAndMarketType == 12) {
                rl_fuquan.visibility = View.GONE
            } else {
                rl_fuquan.visibility = View.VISIBLE
            }

            three_kline_data_text_ll.visibility = View.VISIBLE
        } else {
            three_kline_data_text_ll.visibility = View.GONE
        }
        junjia.visibility = View.GONE
        // isUSStock holds the negation of ReportBase.isUS, so the block below runs only when isUS
        // returns true for the item code.
        var isUSStock: Boolean = !ReportBase.isUS(m_itemcode)
        if (!isUSStock) {
            // The 5-day intraday tab hides the adjustment row, data row, SMA row and divider;
            // every other tab shows the divider.
            if (checkedId == R.id.rb_5fs) {
                rl_fuquan.visibility = View.GONE
                three_kline_data_text_ll.visibility = View.GONE
                smaViewHolder.setSMAVisible(View.GONE)
                stockTabDivideLine.visibility = View.GONE
            } else {
                stockTabDivideLine.visibility = View.VISIBLE
            }
            // Without US market data rights, only the day, week and month tabs keep the SMA and
            // adjustment rows; the other tabs lose them along with the settings red dot. For
            // example, a US code on the minute tab first gets the adjustment row shown above and
            // then hidden here.
            if (!MarketDataAuthorityControl.isCanShowUSMarketData(mStockInfo)) {
                if (checkedId == R.id.rb_rk || checkedId == R.id.rb_yk || checkedId == R.id.rb_zk) {
                    smaViewHolder.setSMAVisible(View.VISIBLE)
                    rl_fuquan.visibility = View.VISIBLE
                } else {
                    smaViewHolder.setSMAVisible(View.GONE)
                    rl_fuquan.visibility = View.GONE
                    iv_klineSet_reddot.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 刷新Tab指示器布局
     */
    fun refreshKlineTabIndicator() {
        // Posting defers the work until after the current layout pass, so rgKline and its buttons
        // have measured widths when the indicator is sized.
        rgKline.post(Runnable {
            applyKlineTabIndicator(this)
        })
    }

    /**
     * 再次Resume该Item
     */
    fun resumeCvKline() {
        // 回复底部指标
        val bottomType = QuoteCommonUtils.getKlineBottomView(context, 1)
        // Restores state when the item is shown again: the bottom code (default 1), the top code
        // (default 6), and the saved K-line type string (default "ol"), which is converted to a
        // period tab id and checked.
        updateIndexChartIndexView(bottomType, true)

        // 回复顶部指标
        val topType = QuoteCommonUtils.getKlineTopView(context, 6)
        // The chart receives both indicator codes in one call before the top row is restyled.
        mCvKLine!!.setIndicatorTypes(bottomType, topType)
        updateTopChartIndexView(topType, true)

        //回复k线类型
        val typePosition = BlockDataConverter.getKLineCheckedId(QuoteCommonUtils.getKlineType(context, "ol"))
        rgKline.check(typePosition)

        hidOrShowOlkpiMetion(typePosition)

    }

    // 初始化分时图表
    @JvmOverloads
    fun initFSChartView(checkedId: Int, mCurKLineType: String) {
        // A non-zero checkedId selects that tab and moves the indicator under it. For "ol", rbFs
        // is checked and the method goes on to restore the intraday bottom tabs. Any other type
        // turns the bottom KPI chart off and returns early, with the 5-day type also getting a 270
        // dp height.
        if (checkedId != 0) {
            rgKline.check(checkedId)
            changeRBtnShowWidth(rbFs.text.toString())
            mIndicator.onCheckedChanged(checkedId)
            if (TextUtils.equals(mCurKLineType, "ol")) {
                rbFs.isChecked = true
            } else {
                mCvKLine!!.setBottomKpiChart(false)
                if (mCurKLineType == "5_ol") {
                    setChartLayoutHeight(270)
                }
                return
            }
        } else {
            // With no tab id, the intraday tab is selected and the indicator width is set, but the
            // indicator is not moved here.
            rgKline.check(R.id.rb_fs)
            changeRBtnShowWidth(rbFs.text.toString())
        }

        // Saved intraday bottom choice, default 3: 2 selects RSI, 3 selects MACD, and anything
        // else selects KDJ, so with nothing saved the result is MACD. tabChangeSkin only
        // recolours; the chart's bottom mode is set in onMainIndexTabChecked.
        when (QuoteCommonUtils.getOlBottomView(context, 3)) {
            2 -> {
                tabChangeSkin(2)
                mRbRSI.isChecked = true
            }
            3 -> {
                tabChangeSkin(1)
                mRbMACD.isChecked = true
            }
            else -> {
                tabChangeSkin(0)
                mRbDKJ.isChecked = true
            }

        }
        // The bottom KPI chart is turned on only on this path, after the bottom tabs are restored.
        mCvKLine!!.setBottomKpiChart(true)

    }

    //    分时底部指标（kdj、rsi、macd）的切换
    fun setFsChartBottomIndex() {
        // Same restore as the end of initFSChartView, without touching the period tabs.
        when (QuoteCommonUtils.getOlBottomView(context, 3)) {
            2 -> {
                tabChangeSkin(2)
                mRbRSI.isChecked = true
            }
            3 -> {
                tabChangeSkin(1)
                mRbMACD.isChecked = true
            }
            else -> {
                tabChangeSkin(0)
                mRbDKJ.isChecked = true
            }
    }
        mCvKLine!!.setBottomKpiChart(true)

    }

    // 更新K线与指标tab
    @JvmOverloads
    private fun updateTopChartIndexView(type: Int, isScorll: Boolean) {
        // Every overlay button is reset to normal weight first, so only the matched one is bold
        // afterwards; the tag is rewritten to match, so the next tap in onBollIndexClick toggles
        // correctly.
        rb_boll.setTypeface(null, Typeface.NORMAL)
        rb_sma.setTypeface(null, Typeface.NORMAL)
        rb_ema.setTypeface(null, Typeface.NORMAL)
        rb_mahl.setTypeface(null, Typeface.NORMAL)
        rb_sar.setTypeface(null, Typeface.NORMAL)
        rb_sarv.setTypeface(null, Typeface.NORMAL)
        rb_zigzag.setTypeface(null, Typeface.NORMAL)

        // rbTop is the button to centre, and radioButtonAry holds the buttons whose width is
        // passed to StockMainPageHelper as the offset; both keep these starting values for an
        // unmatched type.
        var rbTop = rb_sma
        val radioButtonAry = ArrayList<RadioButton>()
        when (type) {
            5 -> {
                rb_boll.setTypeface(null, Typeface.BOLD)
                rb_boll.isChecked = true
                rbTop = rb_boll
                rg_bolls.tag = "rb_boll"
                radioButtonAry.add(rb_sma)
                radioButtonAry.add(rb_ema)
            }
            6 -> {
                rb_sma.setTypeface(null, Typeface.BOLD)
                rb_sma.isChecked = true
                rbTop = rb_sma
                rg_bolls.tag = "rb_sma"
            }
            7 -> {
                rb_ema.setTypeface(null, Typeface.BOLD)
                rb_ema.isChecked = true
                rbTop = rb_ema
                rg_bolls.tag = "rb_ema"
                radioButtonAry.add(rb_sma)
            }
            8 -> {
                rb_mahl.setTypeface(null, Typeface.BOLD)
                rb_mahl.isChecked = true
                rbTop = rb_mahl
                rg_bolls.tag = "rb_mahl"
                radioButtonAry.add(rb_boll)
                radioButtonAry.add(rb_sma)
                radioButtonAry.add(rb_ema)
            }
            9 -> {
                rb_sar.setTypeface(null, Typeface.BOLD)
                rb_sar.isChecked = true
                rbTop = rb_sar
                rg_bolls.tag = "rb_sar"
                radioButtonAry.add(rb_boll)
                radioButtonAry.add(rb_sma)
                radioButtonAry.add(rb_ema)
                radioButtonAry.add(rb_mahl)
            }
            10 -> {
                rb_sarv.setTypeface(null, Typeface.BOLD)
                rb_sarv.isChecked = true
                rbTop = rb_sarv
                rg_bolls.tag = "rb_sarv"
                radioButtonAry.add(rb_boll)
                radioButtonAry.add(rb_sma)
                radioButtonAry.add(rb_ema)
                radioButtonAry.add(rb_mahl)
                radioButtonAry.add(rb_sar)
            }
            11 -> {
                rb_zigzag.setTypeface(null, Typeface.BOLD)
                rb_zigzag.isChecked = true
                rbTop = rb_zigzag
                rg_bolls.tag = "rb_zigzag"
                radioButtonAry.add(rb_boll)
                radioButtonAry.add(rb_sma)
                radioButtonAry.add(rb_ema)
                radioButtonAry.add(rb_mahl)
                radioButtonAry.add(rb_sar)
                radioButtonAry.add(rb_sarv)
            }
        }
        //滚动到动态位置
        if (isScorll) {
            val rbWidth = StockMainPageHelper.getRadioButtonWidth(radioButtonAry)
            // Centres the selected button: the target scrollX is the helper's width minus half the
            // space left beside the button. For example, a reported width of 900, a scroll view
            // 1000 wide and a button 200 wide give 900 - 400 = 500. HorizontalScrollView clamps a
            // negative or too-large target to its scroll range.
            index_zhibiao_scrollView.scrollTo(rbWidth.toInt() - (index_zhibiao_scrollView.width - rbTop.width) / 2, 0)
        }
    }


    //    更新K线底部指标Tab
    @JvmOverloads
    fun updateIndexChartIndexView(type: Int, isScorll: Boolean) {
        // Bottom-row version of updateTopChartIndexView: it resets all ten buttons to normal
        // weight, bolds and checks the one for type, and can centre it by scrolling.
        rb_macd.setTypeface(null, Typeface.NORMAL)
        rb_vol.setTypeface(null, Typeface.NORMAL)
        rb_volbb.setTypeface(null, Typeface.NORMAL)
        rb_kd.setTypeface(null, Typeface.NORMAL)
        rb_kdj.setTypeface(null, Typeface.NORMAL)
        rb_R.setTypeface(null, Typeface.NORMAL)
        rb_rsi.setTypeface(null, Typeface.NORMAL)
        rb_wrsi.setTypeface(null, Typeface.NORMAL)
        rb_dmi.setTypeface(null, Typeface.NORMAL)
        rb_mtm.setTypeface(null, Typeface.NORMAL)

        var rbBottom = rb_vol
        val radioButtonAry = ArrayList<RadioButton>()
        when (type) {
            // Volume keeps rbBottom as rb_vol with an empty width list; unmatched codes, including
            // 0, keep the same values but leave every button at normal weight.
            1 -> {
                rb_vol.setTypeface(null, Typeface.BOLD)
                rb_vol.isChecked = true
            }
            2 -> {
                rb_rsi.setTypeface(null, Typeface.BOLD)
                rb_rsi.isChecked = true
                rbBottom = rb_rsi
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)
                radioButtonAry.add(rb_kd)
                radioButtonAry.add(rb_kdj)
                radioButtonAry.add(rb_R)
            }
            3 -> {
                rb_macd.setTypeface(null, Typeface.BOLD)
                rb_macd.isChecked = true
                rbBottom = rb_macd
                radioButtonAry.add(rb_vol)
            }
            4 -> {
                rb_kdj.setTypeface(null, Typeface.BOLD)
                rb_kdj.isChecked = true
                rbBottom = rb_kdj
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)
                radioButtonAry.add(rb_kd)
            }
            12 -> {
                rb_kd.setTypeface(null, Typeface.BOLD)
                rb_kd.isChecked = true
                rbBottom = rb_kd
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)

            }
            13 -> {
                rb_volbb.setTypeface(null, Typeface.BOLD)
                rb_volbb.isChecked = true
                rbBottom = rb_volbb
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)
                radioButtonAry.add(rb_kd)
                radioButtonAry.add(rb_kdj)
                radioButtonAry.add(rb_R)
                radioButtonAry.add(rb_rsi)
                radioButtonAry.add(rb_wrsi)
                radioButtonAry.add(rb_dmi)
                radioButtonAry.add(rb_mtm)
            }
            14 -> {
                rb_R.setTypeface(null, Typeface.BOLD)
                rb_R.isChecked = true
                rbBottom = rb_R
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)
                radioButtonAry.add(rb_kd)
                radioButtonAry.add(rb_kdj)

            }
            15 -> {
                rb_wrsi.setTypeface(null, Typeface.BOLD)
                rb_wrsi.isChecked = true
                rbBottom = rb_wrsi
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)
                radioButtonAry.add(rb_kd)
                radioButtonAry.add(rb_kdj)
                radioButtonAry.add(rb_R)
                radioButtonAry.add(rb_rsi)

            }
            16 -> {
                rb_dmi.setTypeface(null, Typeface.BOLD)
                rb_dmi.isChecked = true
                rbBottom = rb_dmi
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)
                radioButtonAry.add(rb_kd)
                radioButtonAry.add(rb_kdj)
                radioButtonAry.add(rb_R)
                radioButtonAry.add(rb_rsi)
                radioButtonAry.add(rb_wrsi)

            }
            17 -> {
                rb_mtm.setTypeface(null, Typeface.BOLD)
                rb_mtm.isChecked = true
                rbBottom = rb_mtm
                radioButtonAry.add(rb_macd)
                radioButtonAry.add(rb_vol)
                radioButtonAry.add(rb_kd)
                radioButtonAry.add(rb_kdj)
                radioButtonAry.add(rb_R)
                radioButtonAry.add(rb_rsi)
                radioButtonAry.add(rb_wrsi)
                radioButtonAry.add(rb_dmi)

            }
        }
        //滚动到动态位置
        if (isScorll) {
            val rbWidth = StockMainPageHelper.getRadioButtonWidth(radioButtonAry)
            index_zhibiao_child_scrollView.scrollTo(rbWidth.toInt() - (index_zhibiao_child_scrollView.width - rbBottom.width) / 2, 0)
        }
    }

    //底部指标点击回调
    override fun onBottomViewClick(clickId: Int) {
        // 回复KLine选中
        updateIndexChartIndexView(clickId, true)
    }


    /**
     * Colours the three intraday bottom tabs: the tab at index type (0 KDJ, 1 MACD, 2 RSI) gets
     * the checked colour and the others get the normal one. A type outside 0–2 updates only the
     * backgrounds.
     */
    fun tabChangeSkin(type: Int) {
        var colorChecked = ContextCompat.getColor(context, R.color.jyb_base_color_333)
        val colorNormal = ContextCompat.getColor(context, R.color.jyb_base_color_999)
        val colorChecked2 = ContextCompat.getColor(context, R.color.jyb_base_color_666)
        // The night flag comes from BaseConfig here; it swaps the checked colour from 333 to ccc
        // and switches the tab backgrounds.
        if (BaseConfig.IS_NIGHT_SKIN) {
            colorChecked = ContextCompat.getColor(context, R.color.jyb_base_color_ccc)
            mRbDKJ.setBackgroundResource(R.drawable.street_goods_midnight_bg)
            mRbMACD.setBackgroundResource(R.drawable.street_goods_midnight_bg)
            mRbRSI.setBackgroundResource(R.drawable.street_goods_midnight_bg)
        } else {
            mRbDKJ.setBackgroundResource(R.drawable.street_goods_midday_bg)
            mRbMACD.setBackgroundResource(R.drawable.street_goods_midday_bg)
            mRbRSI.setBackgroundResource(R.drawable.street_goods_midday_bg)
        }
        when (type) {
            0 -> {
                mRbDKJ.setTextColor(colorChecked)
                mRbMACD.setTextColor(colorNormal)
                mRbRSI.setTextColor(colorNormal)
            }
            1 -> {
                mRbDKJ.setTextColor(colorNormal)
                mRbMACD.setTextColor(colorChecked)
                mRbRSI.setTextColor(colorNormal)
            }
            2 -> {
                mRbDKJ.setTextColor(colorNormal)
                mRbMACD.setTextColor(colorNormal)
                mRbRSI.setTextColor(colorChecked)
            }
        }

    }

    //切换K线类型后更新布局与样式
    fun onKlineTypeChange(checkedId: Int, mCurKLineType: String) {
        // Adapts the block after a period change: "ol" shows the bottom KPI chart at 300 dp,
        // "5_ol" hides it at 270 dp, and any other type hides it at 300 dp.
        if (mCurKLineType == "ol") {
            mCvKLine!!.setBottomKpiChart(true)
            setChartLayoutHeight(300)
        } else if (mCurKLineType == "5_ol") {
            mCvKLine!!.setBottomKpiChart(false)
            setChartLayoutHeight(270)
        } else {
            mCvKLine!!.setBottomKpiChart(false)
            setChartLayoutHeight(300)
        }

        setIndexView(mCurKLineType)
        setRadioTextStyle()
        // Month mode is set only for the type string "month".
        mCvKLine!!.setIsYueKType(mCurKLineType == "month")

        // olKpiMention is only ever hidden here: when the stored tag is non-zero, or when it is 0
        // and the adapter's current type is not "ol".
        val tagOlKpiMention = JPreferences.getInstance(context).tagOlKpiMention
        if (olKpiMention != null) {
            if (tagOlKpiMention == 0) {
                if (stockChartAndDetailAdapter.klineType != "ol") {
                    olKpiMention!!.visibility = View.GONE
                }
            } else {
                olKpiMention!!.visibility = View.GONE
            }
        }
        binding.klineFrame.visibility = View.VISIBLE

        // A zero id skips the header update, leaving the previous visibility in place.
        if (checkedId != 0) {
            hideOrShowThreeKDL(checkedId)
        }

        // Opening the day tab while the BBI red dot is shown saves the BBI state for this stock
        // and hides the dot.
        if (bbi_red_dot_layout.visibility == View.VISIBLE && checkedId == R.id.rb_rk) {
            StockUtil.saveBBIMapLogic(context, mStockInfo)
            bbi_red_dot_layout.visibility = View.GONE
        }


        // The adapter's klineType is what gets saved, not the mCurKLineType argument.
        QuoteCommonUtils.saveKlineType(context, stockChartAndDetailAdapter.klineType)//保存用户选择的K线类型

        // The historical intraday view is turned off on every tab except day.
        if (checkedId != R.id.rb_rk) {
            mCvKLine!!.setShowHistroyFSView(false)
        }

        // Clears the marks that setMinuteViewState puts on the minute and intraday tabs.
        rbMinute.tag = null
        rbFs.tag = null
        setMinuteAngelBg()
        refreshKlineTabIndicator()
    }

    private fun hidOrShowOlkpiMetion(checkedId1: Int) {

    }

    /**
     * Shows the BBI red dot only when MarketApplication.isTradeBook() and AccountUtils.isVIP are
     * both true, the stock has a non-zero m_bbi, and the stored m_bbi for this item code is
     * missing or different. For example, a stored 2 and a current 3 show the dot until the day tab
     * is chosen, which saves the state and hides the dot.
     */
    fun hideOrShowRedDot(checkedId: Int) {
        if (MarketApplication.isTradeBook() && AccountUtils.isVIP(context)) {
            if (mStockInfo.m_bbi == 0) {
                bbi_red_dot_layout.visibility = View.GONE
            } else {
                if (checkedId == R.id.rb_rk) {
                    bbi_red_dot_layout.visibility = View.GONE
                    StockUtil.saveBBIMapLogic(context, mStockInfo)
                } else {

                    val bbiHashMapSP = JPreferences.getInstance(context).getBBIHashMapSP(context)
                    if (bbiHashMapSP.containsKey(m_itemcode)) {
                        val itemBaseInfo = bbiHashMapSP[m_itemcode]!!
                        if (itemBaseInfo.m_bbi == mStockInfo.m_bbi) {
                            bbi_red_dot_layout.visibility = View.GONE
                        } else {
                            bbi_red_dot_layout.visibility = View.VISIBLE
                        }
                    } else {
                        bbi_red_dot_layout.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            bbi_red_dot_layout.visibility = View.GONE
        }
    }

    /**
     * Bolds the first checked button in the order 3, 6, 7, 1, 9, 10 and sets the other five to
     * normal; if none of them is checked, no style changes.
     */
    fun setRadioTextStyle() {
        if (binding.radioButton3.isChecked) {
            setTextStyle(binding.radioButton3, Typeface.BOLD)
            setTextStyle(binding.radioButton1, Typeface.NORMAL)
            setTextStyle(binding.radioButton7, Typeface.NORMAL)
            setTextStyle(binding.radioButton10, Typeface.NORMAL)
            setTextStyle(binding.radioButton9, Typeface.NORMAL)
            setTextStyle(binding.radioButton6, Typeface.NORMAL)
        } else if (binding.radioButton6.isChecked) {
            setTextStyle(binding.radioButton6, Typeface.BOLD)
            setTextStyle(binding.radioButton3, Typeface.NORMAL)
            setTextStyle(binding.radioButton1, Typeface.NORMAL)
            setTextStyle(binding.radioButton7, Typeface.NORMAL)
            setTextStyle(binding.radioButton10, Typeface.NORMAL)
            setTextStyle(binding.radioButton9, Typeface.NORMAL)
        } else if (binding.radioButton7.isChecked) {
            setTextStyle(binding.radioButton7, Typeface.BOLD)
            setTextStyle(binding.radioButton6, Typeface.NORMAL)
            setTextStyle(binding.radioButton3, Typeface.NORMAL)
            setTextStyle(binding.radioButton1, Typeface.NORMAL)
            setTextStyle(binding.radioButton10, Typeface.NORMAL)
            setTextStyle(binding.radioButton9, Typeface.NORMAL)
        } else if (binding.radioButton1.isChecked) {
            setTextStyle(binding.radioButton1, Typeface.BOLD)
            setTextStyle(binding.radioButton6, Typeface.NORMAL)
            setTextStyle(binding.radioButton3, Typeface.NORMAL)
            setTextStyle(binding.radioButton7, Typeface.NORMAL)
            setTextStyle(binding.radioButton10, Typeface.NORMAL)
            setTextStyle(binding.radioButton9, Typeface.NORMAL)
        } else if (binding.radioButton1.isChecked) {
            setTextStyle(binding.radioButton1, Typeface.BOLD)
            setTextStyle(binding.radioButton6, Typeface.NORMAL)
            setTextStyle(binding.radioButton3, Typeface.NORMAL)
            setTextStyle(binding.radioButton7, Typeface.NORMAL)
            setTextStyle(binding.radioButton10, Typeface.NORMAL)
            setTextStyle(binding.radioButton9, Typeface.NORMAL)
        } else if (binding.radioButton9.isChecked) {
            setTextStyle(binding.radioButton9, Typeface.BOLD)
            setTextStyle(binding.radioButton1, Typeface.NORMAL)
            setTextStyle(binding.radioButton6, Typeface.NORMAL)
            setTextStyle(binding.radioButton3, Typeface.NORMAL)
            setTextStyle(binding.radioButton7, Typeface.NORMAL)
            setTextStyle(binding.radioButton10, Typeface.NORMAL)
        } else if (binding.radioButton10.isChecked) {
            setTextStyle(binding.radioButton10, Typeface.BOLD)
            setTextStyle(binding.radioButton9, Typeface.NORMAL)
            setTextStyle(binding.radioButton1, Typeface.NORMAL)
            setTextStyle(binding.radioButton6, Typeface.NORMAL)
            setTextStyle(binding.radioButton3, Typeface.NORMAL)
            setTextStyle(binding.radioButton7, Typeface.NORMAL)
        }
    }

    /**
     * Month mode follows radioButton9's checked state; the minute tab is tagged "minute" while
     * checked, and its label is set from the saved minute type.
     */
    fun setMinuteViewState(mCurKLineType: String) {
        val minuteType = QuoteCommonUtils.getMinuteType(context)
        mCvKLine!!.setIsYueKType(binding.radioButton9.isChecked)//是否是月K
        rbMinute.tag = if (rbMinute.isChecked) "minute" else null
        MarketQuoteHelper.getInstance().setMinuteText(rbMinute, minuteType)
        // For the intraday type, rbFs is checked and tagged "usfs"; onKlineTypeChange clears both
        // tags later.
        if (mCurKLineType == "ol") {
            rbFs!!.isChecked = true
            rbFs.tag = "usfs"
        }
    }

    /**
     * Resets the minute tab's corner icon to the day or night version only while that tab is not
     * checked; a checked tab keeps whatever icon it already has.
     */
    fun setMinuteAngelBg() {
        if (!rbMinute!!.isChecked) {
            if (MarketTabConfig.isNightSkin) {
                kline_minute_angle!!.setImageResource(R.drawable.stock_kline_minute_angle_night)
            } else {
                kline_minute_angle!!.setImageResource(R.drawable.stock_kline_minute_angle_day)
            }
        }
    }

    /**
     * "ol" shows the intraday KDJ, MACD and RSI tabs and hides the K-line indicator rows; "5_ol"
     * hides the whole bottom layer; every other type shows the K-line indicator rows instead of
     * the intraday tabs.
     */
    fun setIndexView(mCurKLineType: String) {
        if (mCurKLineType == "ol") {
            mRlVolTabsLayer.visibility = View.VISIBLE //底部指标布局
            mRgIndexTab.visibility = View.VISIBLE
            kLineIndexView.visibility = View.GONE
        } else if (mCurKLineType == "5_ol") {
            // Only the outer layer is hidden for 5-day; the inner views keep their previous
            // visibility.
            mRlVolTabsLayer.visibility = View.GONE
        } else {
            mRlVolTabsLayer.visibility = View.VISIBLE
            mRgIndexTab.visibility = View.GONE
            kLineIndexView.visibility = View.VISIBLE
        }
    }

    /**
     * For a US underlying stock, shows the session drop-down arrow, shows its red dot until
     * "flag_first_open_usmarket" is true, and labels rbFs with market_all before
     * updateUSMarketStatus may relabel it. Any other stock hides both views and uses the plain
     * intraday label.
     */
    fun initUSPanHouView() {
        val usZhengGuCode = ReportBase.isUSZhengGuCode(mStockInfo)
        if (usZhengGuCode) {
            ivUSPanhouMore!!.visibility = View.VISIBLE
            val preferences = JPreferences.getInstance(context).getBoolean("flag_first_open_usmarket", false)
            if (!preferences) {
                iv_panhou_reddot.visibility = View.VISIBLE
            } else {
                iv_panhou_reddot.visibility = View.GONE
            }
        } else {
            ivUSPanhouMore!!.visibility = View.GONE
            iv_panhou_reddot.visibility = View.GONE
        }
        //如果是美股正股
        val usZhengGuCode1 = ReportBase.isUSZhengGuCode(mStockInfo)
        if (usZhengGuCode1) {
            rbFs!!.setText(R.string.market_all)
            updateUSMarketStatus()
        } else {
            rbFs!!.setText(R.string.stock_fs)
        }
    }

    /**
     * Labels rbFs with the US session and records it in StockUtil.currentPanHouType. When
     * StockUtil.getUSMarketStatus returns "T", the label is panzhong, the type is 0 and the
     * adapter is not notified. Otherwise the saved "flag_select_usstatus" choice wins: 0, 1, 2, 3
     * and 101 map to their labels, and any other value, including the default -1, falls back to
     * StockUtil.getMarketPanHouType.
     */
    fun updateUSMarketStatus() {
        if (ReportBase.isUSZhengGuCode(mStockInfo)) {
            val usMarketStatus = StockUtil.getUSMarketStatus()
            if ("T" == usMarketStatus) {
                rbFs.setText(R.string.panzhong)
                StockUtil.currentPanHouType = 0
            } else {
                var statusSelect = JPreferences.getInstance(context).getInt("flag_select_usstatus", -1)
                if (statusSelect == 0) {
                    statusSelect = 0
                    rbFs.setText(R.string.panzhong)
                } else if (statusSelect == 1) {
                    statusSelect = 1
                    rbFs.setText(R.string.before_market)
                } else if (statusSelect == 2) {
                    statusSelect = 2
                    rbFs.setText(R.string.after_market)
                } else if (statusSelect == 3) {
                    statusSelect = 3
                    rbFs.setText(R.string.night_market)
                } else if (statusSelect == 101) {
                    statusSelect = 101
                    rbFs.setText(R.string.market_all)
                } else {
                    // An unknown fallback value is labelled panzhong but is stored and passed to
                    // the adapter unchanged. For example, a saved -1 and a fallback of 2 give the
                    // after_market label, type 2 and onPanHouTypeChanged(2).
                    statusSelect = StockUtil.getMarketPanHouType()
                    when (statusSelect) {
                        0 -> rbFs.setText(R.string.panzhong)
                        1 -> rbFs.setText(R.string.before_market)
                        2 -> rbFs.setText(R.string.after_market)
                        3 -> rbFs.setText(R.string.night_market)
                        else -> rbFs.setText(R.string.panzhong)
                    }
                }
                // Every path other than the "T" one ends here, so the stored session type and the
                // value given to the adapter always match.
                StockUtil.currentPanHouType = statusSelect
                stockChartAndDetailAdapter.onPanHouTypeChanged(statusSelect)
            }
        }
    }

    /**
     * Applies the day or night palette from MarketTabConfig to the dividers, backgrounds, four
     * detail tabs, adjustment label and minute icon.
     */
    fun changeSkin() {
        ChangeSkinUtils.getInstance().setPanKouDivider(binding.bottomLine, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBaseDividerColor(stockTabDivideLine, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBase666Color(tvKlineError, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBaseBarColorFF141926(binding.klineContentLayout,MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(three_kline_data_text_ll, MarketTabConfig.isNightSkin)
        if (MarketTabConfig.isNightSkin) {
            binding.klineMinuteLayout.setBackgroundColor(context.resources.getColor(R.color.night_base_bg))
            fuquan_text.setTextColor(context.resources.getColor(R.color.skin_base_text_color_666))
            rb_fenjia.setBackgroundResource(R.drawable.market_chart_rb_bg_night)
            rb_mingxi.setBackgroundResource(R.drawable.market_chart_rb_bg_night)
            rb_gaiche.setBackgroundResource(R.drawable.market_chart_rb_bg_night)
            rb_weituo.setBackgroundResource(R.drawable.market_chart_rb_bg_night)
            val colorStateList = AppCompatResources.getColorStateList(context, R.color.market_chart_rb_textcolor_night)
            rb_fenjia.setTextColor(colorStateList)
            rb_mingxi.setTextColor(colorStateList)
            rb_gaiche.setTextColor(colorStateList)
            rb_weituo.setTextColor(colorStateList)
            binding.tabIndicator.setBackgroundResource(R.drawable.stock_kline_indicator_night)
        } else {
            val colorStateList = AppCompatResources.getColorStateList(context, R.color.market_chart_rb_textcolor_day)
            rb_fenjia.setBackgroundResource(R.drawable.market_chart_rb_bg_day)
            rb_gaiche.setBackgroundResource(R.drawable.market_chart_rb_bg_day)
            rb_weituo.setBackgroundResource(R.drawable.market_chart_rb_bg_day)
            rb_mingxi.setBackgroundResource(R.drawable.market_chart_rb_bg_day)
            rb_fenjia.setTextColor(colorStateList)
            rb_gaiche.setTextColor(colorStateList)
            rb_weituo.setTextColor(colorStateList)
            rb_mingxi.setTextColor(colorStateList)
            fuquan_text.setTextColor(context.resources.getColor(R.color.skin_base_text_color_666))
        }
        // Unlike setMinuteAngelBg, this sets the minute icon whether or not the minute tab is
        // checked.
        kline_minute_angle.setImageResource(if (MarketTabConfig.isNightSkin) R.drawable.stock_kline_minute_angle_night else R.drawable.stock_kline_minute_angle_day)
    }

    /**
     * Reads the saved adjustment type (default 0), shows its label and returns its code: 1 for
     * qfq, 2 for hfq and -1 for everything else. For example, a saved 0 returns -1 and shows the
     * stock_bfq label.
     */
    fun getFuQuanAndShowText(): Int {
        val type = QuoteCommonUtils.getFuxuanType(context, 0)
        val fuquanType: Int
        when (type) {
            -1 -> {
                fuquanType = -1
                fuquan_text!!.text = context.resources.getString(R.string.stock_bfq)
            }
            1 -> {
                fuquanType = 1
                fuquan_text!!.text = context.resources.getString(R.string.stock_qfq)
            }
            2 -> {
                fuquanType = 2
                fuquan_text!!.text = context.resources.getString(R.string.stock_hfq)
            }
            // 0 is handled the same way as -1 and any unknown value.
            0 -> {
                fuquanType = -1
                fuquan_text!!.text = context.resources.getString(R.string.stock_bfq)
            }
            else -> {
                fuquanType = -1
                fuquan_text!!.text = context.resources.getString(R.string.stock_bfq)
            }
        }
        return fuquanType
    }


}
