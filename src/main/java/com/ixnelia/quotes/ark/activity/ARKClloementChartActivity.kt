/*
 * Shows a full-screen chart of fund value, price and cash in/out per trade date for a fund picked
 * from a horizontal name list. initView reads the intent extras, builds the name list and styles
 * the chart, and initData registers the observer and asks the view model for the first fund's
 * data. Each response reaches handleArkListData, which turns every record into a chart item and a
 * detail item and prepends them to two parallel lists. The long-press listener reads the detail
 * list by index to fill the info panel. Choosing another fund sets isClear so the next response
 * replaces the shown data instead of extending it.
 */
package com.ixnelia.quotes.ark.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.service.market.response.GetArkValueCashInOutNew
import com.velverio.market.view.ARKAnalyseStockNumView
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.adapter.ARKNameListAdapter
import com.ixnelia.quotes.ark.viewmodel.ARKClloementChartViewModel
import com.ixnelia.quotes.databinding.ArkClloementchartActivityBinding
import com.ixnelia.quotes.stock.view.StockLineBarView2
import unnamed.ArkDataCache

class ARKClloementChartActivity : BaseVMActivity<ARKClloementChartViewModel, ArkClloementchartActivityBinding>(R.layout.ark_clloementchart_activity) {
    /**
     * Set by onTypeSelected and read by handleArkListData. When true, the next response empties
     * both lists before adding. It is reset after a response that has records, or after an empty
     * one that arrives while it is set.
     */
    private var isClear = false

    private lateinit var mNameListAdapter: ARKNameListAdapter

    /**
     * Fund labels shown by the adapter. Index 0 is always the string-resource entry, and it is
     * sent as an empty fund name.
     */
    private var name = mutableListOf<String>()

    /**
     * Initial selection taken from the intent; it also picks the adapter's first highlighted
     * position.
     */
    private var mFundIndex = 0

    /**
     * Current selection, so that tapping the already selected fund triggers no new request.
     */
    private var mTypeIndex = 0

    //股票信息
    private val mListNumBean = mutableListOf<ARKAnalyseStockNumView.StockNumItem>()

    private val listBean = mutableListOf<StockLineBarView2.StockItem>()

    /**
     * Sent with every request and reset to -1 on each fund change; nothing here advances it.
     */
    private var mIndexpage = -1 //展示页

    private var mFundName = ""

    private var mCycleType = 1

    /**
     * Passed unchanged to every request, together with mCycleType.
     */
    private var mPageNum = 300

    override fun initData() {
        // Attaches the observer first, then requests data for mFundName as set in initView.
        initObserver()
        mViewModel?.getHttpData(mFundName, mIndexpage, mPageNum, mCycleType)
    }

    fun initObserver() {
        mViewModel?.arkListData?.observe(this, Observer {
            handleArkListData(it)
        })
    }

    override fun initView() {
        // Missing extras default to cycle type 1 and fund index 0, the "all" entry.
        mCycleType = intent.getIntExtra("mCycleType", 1)
        mFundIndex = intent.getIntExtra("mFundIndex", 0)
        mTypeIndex = mFundIndex

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (BaseConfig.IS_NIGHT_SKIN) {
            setTheme(R.style.BigChart_Theme)
        } else {
            setTheme(R.style.BigChart_ThemeLight)
        }

        // Uses the cached tickers, or a fixed ticker list when the cache is empty. Either way the
        // resource entry sits at index 0, so intent indices and adapter positions address the same
        // labels.
        name.clear()
        name.addAll(ArkDataCache.getArkTickers())
        val size = name.size
        if (size == 0) {
            name.add(context.resources.getString(R.string.suoyou))
            name.add("ARKF")
            name.add("ARKG")
            name.add("ARKK")
            name.add("ARKQ")
            name.add("ARKW")
            name.add("ARKX")
            name.add("PRNT")
            name.add("IZRL")
        } else {
            name.add(0, context.resources.getString(R.string.suoyou))
        }

        // Example: with the fixed list and mFundIndex 3, the name is "ARKK"; with index 0 it is
        // "".
        mFundName = if (mFundIndex == 0) "" else name[mFundIndex]

        // Supplies the up and down colours used by the chart's rise/fall colours and by the two
        // legend views below.
        val st = StockChgStyle(context)

        //调整柱子宽度
        mBinding.barChart
            .setPanelVisibility(true, true)
            .setMarketCode("NNN")
            .setShowFlags(true, true, true, false)
            .setGridRows(5)
            .setMarkerEnabled(true)
            .setFillGradient(true)
            .setFillMode(3)
            .setLineModeAndVisible(true, StockLineBarView2.DRAW_AREA)
            .setBarMode(StockLineBarView2.BAR_MODE_COMPARE, false)
            .setVisibleCount(70)
            .setBarWidthDip(5f)
            .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)
            .setLabelFormats(StockLineBarView2.FORMAT_PRICE, StockLineBarView2.FORMAT_BIG_NUMBER)
            .setAxisFormats(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.DEFAULT_DECIMAL)
            .setGridLineColors(context.resources.getColor(R.color.fundflow_itemdive_day),context.resources.getColor(R.color.night_base_item_divide_color))
            .setAxisTextColors(context.resources.getColor(R.color.jyb_base_color_666),context.resources.getColor(R.color.jyb_base_color_night_858B96))
            .setLabelColors(context.resources.getColor(R.color.jyb_base_color_666),context.resources.getColor(R.color.jyb_base_color_night_858B96))
            .setVolumeColors(context.resources.getColor(R.color.color_FE6900),context.resources.getColor(R.color.color_FE6900))
            .setLineColors(context.resources.getColor(R.color.jyb_base_color_308),context.resources.getColor(R.color.jyb_base_color_308))
            .setBarColors(context.resources.getColor(R.color.jyb_base_color_red),context.resources.getColor(R.color.jyb_base_color_red))
            .setRiseFallColors(st.upColor, st.upColor, st.downColor, st.downColor)
            .setTrendColors(context.resources.getColor(R.color.jyb_base_color_green),context.resources.getColor(R.color.jyb_base_color_green))
            .setGradientStartColors(context.resources.getColor(R.color.color_40FE6900),context.resources.getColor(R.color.color_40FE6900))//相对柱状图控件改变透明度
            .setFillColors(context.resources.getColor(R.color.jyb_base_color_40308fff),context.resources.getColor(R.color.jyb_base_color_40308fff))//相对柱状图控件改变透明度

            .refreshStyle()
        mBinding.colorLeftView.setBackgroundColor(st.upColor)
        mBinding.colorRightView.setBackgroundColor(st.downColor)

        // Shares the same name list. Clicks report the position in name, which onTypeSelected uses
        // directly.
        mNameListAdapter = ARKNameListAdapter(context, name, mFundIndex,
            object : ARKNameListAdapter.ARKNameSelectListener {
                override fun click(position: Int) {
                    onTypeSelected(position)
                }
            })
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.nameRecycler.layoutManager = layoutManager
        mBinding.nameRecycler.adapter = mNameListAdapter

        //设置手势监听
        mBinding.barChart.setItemListener(object : StockLineBarView2.ItemListener {
            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, index: Int) {
                // Hides the panel when no item is under the finger, when the press has ended, or
                // when the index is past the list. An index the list cannot serve is caught by the
                // try below, which returns early.
                if (index == -1 || index > mListNumBean.size || !isVisb) {
                    mBinding.infoLayout.visibility = View.GONE
                } else {
                    mBinding.infoLayout.visibility = View.VISIBLE
                    val layoutParams = mBinding.infoLayout.layoutParams
                    val params = layoutParams as RelativeLayout.LayoutParams
                    val size1 = mListNumBean.size
                    val b1: ARKAnalyseStockNumView.StockNumItem
                    try {
                        b1 =
                            mListNumBean[index]
                    } catch (e: Exception) {
                        return
                    }
                    try {
                        // Both alignment rules are removed first so that only one side stays set.
                        // The panel then sits on the side given by isLeft.
                        if (isLeft) {
                            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        } else {
                            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        mBinding.infoLayout.layoutParams = params
                        mBinding.priceText.text = JNumber.keepTDecimal(b1.price) + ""
                        mBinding.cashText.text = ReportBase.formatBigNumKeepTwo("" + b1.value, false, "", context)
                        // Uses the full date stored in the detail item, not the shortened axis
                        // label.
                        mBinding.dateText.text = JDate.getMyMonthTime(
                            b1.date,
                            "yyyy-mm-dd",
                            "yyyy/mm/dd"
                        )
                        // The action text changes only when cashInOut does not format to "--". A
                        // positive value picks one resource and zero or less picks the other;
                        // otherwise the previous text stays.
                        if (!TextUtils.equals(
                                StringHelper.getValueNotNullReturnGG("" + b1.cashInOut),
                                "--"
                            )
                        ) {
                            if (b1.cashInOut > 0) {
                                mBinding.actionText.setText(R.string.zijinshengou)
                            } else {
                                mBinding.actionText.setText(R.string.zijinshuhui)
                            }
                        }
                    } catch (e: Exception) {
                        return
                    }
                    // Kept in its own try so that a failure here leaves the fields set above in
                    // place.
                    try {
                        mBinding.amountText.text = ReportBase.formatBigNumKeepTwo(b1.cashInOut.toString() + "", false, "", context)
                        mBinding.amountText.setTextColor(StockUnitUtils.getColorByPrice(b1.cashInOut))

                    } catch (e: Exception) {

                    }
                }

            }

            override fun onItemLoadMore() {}


        })
        //返回
        mBinding.backButton.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    //更新view的时候 之前先将画面清空
    private fun handleArkListData(response: GetArkValueCashInOutNew?) {
        // A null response is ignored and leaves isClear unchanged.
        response ?: return
        val data = response.data
        // With no records, existing data stays unless a fund switch is pending. In that case both
        // lists are emptied and the empty list is pushed to the chart, so the previous fund's bars
        // disappear.
        if (data == null || data.valueCashInOutDataVos == null) {
            if (isClear) {
                listBean.clear()
                mListNumBean.clear()
                isClear = false
                mBinding.infoLayout.visibility = View.GONE
                mBinding.barChart.updateData(listBean, true)
            }
            return
        }

        val vos = data.valueCashInOutDataVos
        if (isClear) {
            listBean.clear()
            mListNumBean.clear()
        }
        isClear = false
        mBinding.infoLayout.visibility = View.GONE

        // Each record yields two items. b holds parsed floats and the full date for the info
        // panel. d holds the raw strings, with blanks turned into "", and an axis label that drops
        // the year for dates in the current year.
        val bb = mutableListOf<ARKAnalyseStockNumView.StockNumItem>()
        val dd = mutableListOf<StockLineBarView2.StockItem>()
        for (i in 0 until vos.size) {
            val b = ARKAnalyseStockNumView.StockNumItem()
            var d = JDate.getMyMonthTime(
                vos[i].tradeDate,
                "yyyy-mm-dd",
                "yyyy/mm/dd"
            )

            b.date = d
            if (JDate.isThisYear(vos[i].tradeDate, "yyyy-mm-dd")) {
                d = JDate.getMyMonthTime(
                    vos[i].tradeDate,
                    "yyyy-mm-dd",
                    "mm/dd"
                )
            }
            b.price = JNumber.getFloat(vos[i].price)
            b.cashInOut = JNumber.getFloat(vos[i].cashInOut)
            b.value = JNumber.getFloat(vos[i].value)
            val p = if (!TextUtils.isEmpty(vos[i].price)) {
                vos[i].price
            } else {
                ""
            }
            val v = if (!TextUtils.isEmpty(vos[i].value)) {
                vos[i].value
            } else {
                ""
            }
            val c = if (!TextUtils.isEmpty(vos[i].cashInOut)) {
                vos[i].cashInOut
            } else {
                ""
            }

            dd.add(StockLineBarView2.StockItem(p, v, c, c, d))
            bb.add(b)
        }
        // Both batches are reversed and inserted at index 0. Without a clear, the new records
        // therefore come before the existing ones, and the two lists stay aligned because they
        // grow by the same count.
        dd.reverse()
        bb.reverse()
        listBean.addAll(0, dd)
        mListNumBean.addAll(0, bb)
        if (mListNumBean.size > 0)
            // Reads the last detail item, which after reversal is the first record of the
            // response, or the last of the older data when no clear happened. It is skipped when
            // the list is empty.
            mBinding.latestValueText.text = context.resources.getString(R.string.zuixinguimo) + ReportBase.formatBigNumKeepTwo("" + mListNumBean[mListNumBean.size - 1].value, false, "", context)
        mBinding.barChart.updateData(listBean, true)
    }

    /**
     * Position 0 maps to an empty fund name. The page index is reset and isClear is set so the
     * reply replaces the chart, but mFundName keeps its initial value.
     */
    private fun onTypeSelected(position: Int) {
        if (mTypeIndex != position) {
            mTypeIndex = position
            mIndexpage = -1
            var typeName = name[position]
            typeName = if (mTypeIndex == 0) "" else typeName
            isClear = true
            mViewModel?.getHttpData(typeName, mIndexpage, mPageNum, mCycleType)
        }
    }

    companion object {

        @JvmStatic
        fun intentMe(context: Context, mFundIndex: Int, mCycleType: Int) {
            val intent = Intent(context, ARKClloementChartActivity::class.java)
            intent.putExtra("mCycleType", mCycleType)
            intent.putExtra("mFundIndex", mFundIndex)
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
