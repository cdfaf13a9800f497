/*
 * Demo screen that fills a chart view with 100 randomly generated TestMoreChartBean rows, lets
 * buttons switch the main chart between two layouts, and shows or hides three line series.
 * initView wires the buttons and builds the data, initData attaches the adapter and configures the
 * chart with top and bottom options, and the title bar's right button regenerates the data.
 * leftPaintList is shared state: each toggle flips one entry's isShow and calls changeSkin with
 * topChart, so topChart must be built before any toggle. When the requested orientation is
 * landscape, the window goes edge-to-edge with system bars hidden.
 */
package com.ixnelia

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.ixnelia.base.BaseChartType
import com.ixnelia.base.BaseChartViewCallBack
import com.ixnelia.chart.ChartViewAdapter
import com.ixnelia.chart.R
import com.ixnelia.chart.TestCombinChartUtils
import com.ixnelia.chart.complex.ComplexMainChartDraw
import com.ixnelia.chart.complex.TestMoreChartBean
import com.ixnelia.chart.databinding.TestChartViewActivity1Binding
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import java.util.Objects
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.WindowCutoutUtils

class TestComplexChartViewActivity :
    BaseVBActivity<TestChartViewActivity1Binding>(R.layout.test_chart_view_activity1),
    BaseChartViewCallBack {
    /**
     * Rebuilt from leftPaintList by initData and both layout switches; the toggles dereference it
     * with !!, so it must be set before they run.
     */
    var topChart: ChartDrawOptions? = null
    var list = arrayListOf<TestMoreChartBean>()
    var adapter: ChartViewAdapter = ChartViewAdapter()
    /**
     * Three line series, addressed by index: 0 by toggleLine, 1 by toggleLine1 and 2 by
     * toggleLine2; entries are changed in place, never replaced.
     */
    var leftPaintList: ArrayList<BaseDrawOptions> = arrayListOf<BaseDrawOptions>(
        BaseDrawOptions(
            BaseChartType.line,
            R.color.jyb_base_color_red,
            R.color.jyb_base_color_red,
            true,
            false,
            0f,
            0f,
            false
        ),
        BaseDrawOptions(
            BaseChartType.line,
            R.color.jyb_base_color_308,
            R.color.jyb_base_color_308,
            true,
            false,
            0f,
            0f,
            true
        ),
        BaseDrawOptions(
            BaseChartType.line,
            R.color.jyb_base_color_green_50,
            R.color.jyb_base_color_green_50,
            true,
            false,
            0f,
            0f,
            true
        )
    )
    var isShowLine1 = true
    var isShowLine2 = true
    /**
     * Assigned only in initData; the two layout switches pass null as the bottom option instead.
     */
    var bottomChart: ChartDrawOptions? = null

    /**
     * Clears and refills the shared list synchronously, then hands it to the adapter from a
     * coroutine.
     */
    private fun reloadRandomData(view: View) {
        list.clear()
        mBinding.chartView.showLoading()
        for (i in 0..99) {
            val element = TestMoreChartBean("", "")
            // nextInt's upper bound is exclusive, so price ranges from -100 to 199 and the series
            // values from 200 to 249.
            element.price = Random.nextInt(-100, 200).toString()
            element.aaList = listOf(
                Random.nextInt(200, 250).toString(),
                Random.nextInt(200, 250).toString(),
                Random.nextInt(200, 250).toString()
            )
            element.bb1 = Random.nextInt(200, 250).toString()
            list.add(element)
        }

        // Runs on lifecycleScope, so it is cancelled when the activity is destroyed and
        // closeLoading is then skipped; resetting is called before the new data reaches the
        // adapter.
        lifecycleScope.launch {
            mBinding.chartView.resetting()
            adapter?.setItemData(list)
            // Suspends rather than blocking the main thread, keeping the loading indicator visible
            // for about two seconds after the data is set.
            delay(2000)
            mBinding.chartView.closeLoading()
        }
    }

    var isShowLine = false
    private fun toggleLine1(view: View) {
        isShowLine1 = !isShowLine1
        leftPaintList[1].isShow = isShowLine1
        mBinding.chartView.changeSkin(topChart!!, bottomChart)
    }

    private fun toggleLine2(view: View) {
        isShowLine2 = !isShowLine2
        leftPaintList[2].isShow = isShowLine2
        mBinding.chartView.changeSkin(topChart!!, bottomChart)
    }

    /**
     * Unlike toggleLine1 and toggleLine2, this also passes leftPaintList to topChart through
     * setLeftPaintList before calling changeSkin.
     */
    private fun toggleLine(view: View) {
        isShowLine = !isShowLine
        leftPaintList[0].isShow = isShowLine
        topChart?.setLeftPaintList(leftPaintList)
        mBinding.chartView.changeSkin(topChart!!, bottomChart)
    }

    private fun showThreeRectChart(view: View) {
        // The two layouts differ only in the getConfigChart arguments and in the name given to
        // setTopLines; both build a fresh ComplexMainChartDraw.
        var expand = TestCombinChartUtils.getConfigChart(30,true)
        topChart = TestCombinChartUtils.setTopLines(leftPaintList, "threeRect")
        mBinding.chartView.apply {
            val mainChartDraw = ComplexMainChartDraw(Objects.requireNonNull(rootView))
            setConfigOptions(
                expand,
                mainChartDraw, topChart!!,
                null
            )
        }

    }

    private fun showThreeLineChart(view: View) {
        var expand = TestCombinChartUtils.getConfigChart(200,  false)
        topChart = TestCombinChartUtils.setTopLines(leftPaintList, "threeLine")
        mBinding.chartView.apply {
            val mainChartDraw = ComplexMainChartDraw(Objects.requireNonNull(rootView))
            setConfigOptions(
                expand,
                mainChartDraw, topChart!!,
                null
            )
        }
    }

    /**
     * Applies only on API 28 and above; the layout params are copied out, changed and assigned
     * back, because edits to the copy take effect only when assigned to window.attributes.
     */
    private fun useSpecialScreen(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes: WindowManager.LayoutParams = window.attributes
            WindowCutoutUtils.setCutoutMode(attributes, 1)
            window.attributes = attributes
        }
    }

    /**
     * Lets content draw behind the system bars, hides them, and lets a swipe bring them back only
     * briefly.
     */
    fun hideSystemBars(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun immersionFull(window: Window) {
        hideSystemBars(window)
        useSpecialScreen(window)
    }

    /**
     * Configures the chart with both top and bottom options; it shows whatever list holds when the
     * coroutine runs, which depends on initView having filled it.
     */
    override fun initData() {
        mBinding.chartView.setAdapter(adapter)
        mBinding.chartView.setOnClickListener(this)
        mBinding.chartView.showLoading()

        var expand = TestCombinChartUtils.getConfigChart(200,  false)
        topChart = TestCombinChartUtils.setTopLines(leftPaintList, "threeLine")
        bottomChart = TestCombinChartUtils.setUpDownRectAndLine()
        mBinding.chartView.apply {
            val mainChartDraw = ComplexMainChartDraw(Objects.requireNonNull(rootView))
            setConfigOptions(
                expand,
                mainChartDraw, topChart!!,
                bottomChart
            )
        }

        lifecycleScope.launch {
            adapter?.setItemData(list)
            mBinding.chartView.closeLoading()
        }
    }

    fun initListener() {
        mBinding.apply {
            btnShowThreeLine.setOnClickListener { showThreeLineChart(it) }
            btnShowThreeRect.setOnClickListener { showThreeRectChart(it) }
            chartView.setScrollToSideListener(ScrollToSideListener())
            btnToggleLine.setOnClickListener { toggleLine(it) }
            btnToggleLine1.setOnClickListener { toggleLine1(it) }
            btnToggleLine2.setOnClickListener { toggleLine2(it) }
        }
    }

    override fun initView() {
        // Full-screen mode is applied only when the requested orientation equals
        // SCREEN_ORIENTATION_LANDSCAPE; FLAG_FULLSCREEN is set on top of the inset handling.
        if (this.isLandscape(this)) {
            immersionFull(window)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        initListener()
        // Builds the same 100 random rows as reloadRandomData, but without clearing the list
        // first.
        for (i in 0..99) {
            val element = TestMoreChartBean("", "")
            element.price = Random.nextInt(-100, 200).toString()
            element.aaList = listOf(
                Random.nextInt(200, 250).toString(),
                Random.nextInt(200, 250).toString(),
                Random.nextInt(200, 250).toString()
            )
            element.bb1 = Random.nextInt(200, 250).toString()
            list.add(element)
        }
        mBinding.titleBar.ib_title_right.setOnClickListener {  reloadRandomData(it)}
    }

    override fun onClickLandscapeScreen() {

    }

    override fun onDrawingDataCount(currentStartPosition: Int, currentEndPosition: Int) {
    }

    override fun onLongTouchShowInfo(
        item: Any?,
        mSelectedIndex: Int,
        isLeft: Boolean,
        isShow: Boolean
    ) {
        // A null item returns early; a non-null item of another type throws ClassCastException,
        // because the cast is a plain as, not as?.
        val dd = item as TestMoreChartBean? ?: return
        val aa = dd.aa
    }

    fun isLandscape(activity: Activity): Boolean {
        // Compares only the requested orientation, so sensor or reverse landscape, or an
        // unspecified request on a landscape device, returns false.
        return activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
