/*
 * Demonstrates a two-panel chart on random data. initView builds 100 random TestEasyChartBean rows
 * and, when the activity requested landscape, hides the system bars and goes full screen. initData
 * builds the top chart options by hand and the bottom options from TestCombinChartUtils, hands
 * both to the chart view, then pushes the row list into the shared adapter. The bottom-chart
 * buttons replace only bottomChart and re-apply both option sets through changeSkin, while the
 * title button refills the same list and resets the view. topChart is set in initData, so the
 * switch handlers need initData to have run first.
 */
package com.ixnelia

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.ixnelia.base.BaseChartEntity
import com.ixnelia.base.BaseChartFormatterType
import com.ixnelia.base.BaseChartType
import com.ixnelia.base.BaseChartViewCallBack
import com.ixnelia.chart.ChartViewAdapter
import com.ixnelia.chart.R
import com.ixnelia.chart.TestCombinChartUtils
import com.ixnelia.chart.databinding.TestChartViewActivityBinding
import com.ixnelia.chart.easy.EasyMainChartDraw
import com.ixnelia.chart.easy.TestEasyChartBean
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.options.ConfigChartOptions
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.WindowCutoutUtils

class TestEasyChartViewActivity :BaseVBActivity<TestChartViewActivityBinding>(R.layout.test_chart_view_activity),
    BaseChartViewCallBack {
    /**
     * Null until initData runs; each bottom-chart button replaces it and passes it with topChart
     * to changeSkin.
     */
    var bottomChart: ChartDrawOptions? = null
    /**
     * Assigned once in initData; the switch handlers read it with !!, so they throw if invoked
     * before that.
     */
    var topChart: ChartDrawOptions? = null
    /**
     * The one list instance given to the adapter; reloadRandomData clears and refills it in place
     * instead of creating a new list.
     */
    var list = ArrayList<TestEasyChartBean>()
    /**
     * Set on the chart view in initData; both initData and reloadRandomData feed it the same list.
     */
    var adapter = ChartViewAdapter();
    override fun initData() {
        mBinding.chartView.setAdapter(adapter)
        mBinding.chartView.setOnClickListener(this)
        // The loading overlay stays visible until the coroutine below has given the adapter its
        // data.
        mBinding.chartView.showLoading()
        val config = ConfigChartOptions()
        config.isNeedShowCenterChart = false
        config.isNeedShowBottomChart = false
        config.isNeedMinAndMaxOppChildLeft = true
        config.isNeedShowChildRightChart = true
        config.gridRows = 5
        config.isShowSize = 30
        config.topLeftForMatter = BaseChartFormatterType.price
        config.topRightForMatter = BaseChartFormatterType.percentage
        config.bottomLeftForMatter = BaseChartFormatterType.bigamount
        config.bottomRightForMatter = BaseChartFormatterType.integer

        val topOption = ChartDrawOptions()
        topOption.isLeftDrawFirst = false
        val centerChartOptions = BaseDrawOptions(
            BaseChartType.NONE,
            R.color.jyb_base_color_333,
            R.color.jyb_base_color_666
        )
        centerChartOptions.style = Paint.Style.FILL
        centerChartOptions.textSize = DensityUtil.dip2px(context, 11f)
        topOption.center = centerChartOptions
        topOption.needOther = 3
        val leftChartOptions = BaseDrawOptions(
            BaseChartType.lineShadow,
            R.color.color_FE6900,
            R.color.color_FE6900,
            true,
            false,
            shaderColor = com.velverio.market.util.getColor(R.color.color_40FE6900),
            shaderColor1 = com.velverio.market.util.getColor(R.color.transparent)
        )
        topOption.left = leftChartOptions
        val rightChartOptions = BaseDrawOptions(
            BaseChartType.rect,
            R.color.jyb_base_color_308,
            R.color.jyb_base_color_308,
            false,
            false
        )
        topOption.right = rightChartOptions
        val otherTopOptions =
            BaseDrawOptions(BaseChartType.NONE, R.color.jyb_base_color_red, R.color.jyb_base_color_red, false, false)
        topOption.otherTop = otherTopOptions
        topChart = topOption
        bottomChart = TestCombinChartUtils.setUpDownRectAndLine();
        val chartView = mBinding.chartView
        chartView.setConfigOptions(config, EasyMainChartDraw(chartView.rootView), topChart!!, bottomChart)
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed; list holds
        // whatever initView or the last reload put in it.
        lifecycleScope.launch {
            adapter.setItemData(list)
            mBinding.chartView.closeLoading()
        }

    }

    override fun initView() {
        // Landscape is judged from requestedOrientation alone; see isLandscape.
        if (isLandscape(this)) {
            val window = window
            immersionFull(window)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        initListener()
        // 0..99 is inclusive, giving 100 rows. nextInt excludes its upper bound, so price runs
        // -100..99, aaTop 301000..305499, aaBottom -100..99 and bb1 100..499, each stored as a
        // string.
        for (index in 0..99) {
            val key = "";
            val item = TestEasyChartBean(key, key)
            item.price = Random.nextInt(-100, 100).toString()
            item.aaTop = Random.nextInt(301000, 305500).toString()
            item.aaBottom = Random.nextInt(-100, 100).toString()
            item.bb1 = Random.nextInt(100, 500).toString()
            list.add(item)
        }
        mBinding.titleBar.ib_title_right.setOnClickListener { v ->
            reloadRandomData(
                v
            )
        }

    }
    fun initListener() {
        mBinding.chartView.setScrollToSideListener(ScrollToSideListener())
        mBinding.btnUpDownRect.setOnClickListener { v -> showUpDownRectChart(v) }


        mBinding.btnLine.setOnClickListener { v -> showLineChart(v) }
        mBinding.btnTwoRect.setOnClickListener { v -> showTwoRectChart(v) }
        mBinding.btnComplex.setOnClickListener { v -> openComplexChart(v) }

    }

    /**
     * 重新加载随机图表数据
     *
     * @param v 视图
     */
    private fun reloadRandomData(v: View) {
        // Clearing rather than reassigning keeps the adapter and the activity sharing one list
        // instance.
        list.clear()
        mBinding.chartView.showLoading()
        for (index in 0..99) {
            val key = "";
            val item = TestEasyChartBean(key, key)
            item.price = Random.nextInt(-100, 100).toString()
            item.aaTop = Random.nextInt(301000, 305500).toString()
            item.aaBottom = Random.nextInt(-100, 100).toString()
            item.bb1 = Random.nextInt(100, 500).toString()
            list.add(item)
        }

        lifecycleScope.launch {
            // The view is reset before the new rows arrive; after setItemData the loading overlay
            // stays for a further 2000 ms.
            mBinding.chartView.resetting()
            adapter.setItemData(list)
            delay(2000)
            mBinding.chartView.closeLoading()
        }
    }

    /**
     * 打开复合图表页面
     *
     * @param v 视图
     */
    private fun openComplexChart(v: View) {
        startActivity(Intent(context, TestComplexChartViewActivity::class.java))
    }

    /**
     * 底部图表切换为折线图
     *
     * @param v 视图
     */
    private fun showLineChart(v: View) {
        // Only the bottom options change; topChart is reused, so the top panel keeps its styling.
        bottomChart = TestCombinChartUtils.setLine()
        mBinding.chartView.changeSkin(topChart!!, bottomChart)
    }

    /**
     * 底部图表切换为上下柱状图加折线
     *
     * @param v 视图
     */
    private fun showUpDownRectChart(v: View) {
        bottomChart = TestCombinChartUtils.setUpDownRectAndLine()
        mBinding.chartView.changeSkin(topChart!!, bottomChart)
    }

    /**
     * 底部图表切换为双柱状图
     *
     * @param v 视图
     */
    private fun showTwoRectChart(v: View) {
        bottomChart = TestCombinChartUtils.setTwoRect()
        mBinding.chartView.changeSkin(topChart!!, bottomChart)
    }

    fun isLandscape(activity: Activity):Boolean{
        // Compares only the requested orientation, so SCREEN_ORIENTATION_SENSOR_LANDSCAPE or an
        // unspecified request returns false even when the screen is physically landscape.
        return activity.requestedOrientation ==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun useSpecialScreen(window: Window) {
        // Cutout modes exist from API 28. The attributes are read, changed and assigned back
        // because the window applies new layout params on assignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            WindowCutoutUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
            window.attributes = lp
        }
    }

    fun hideSystemBars(window: Window) {
        // Lets content draw under the bars; after they are hidden, a swipe from an edge brings
        // them back temporarily.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun immersionFull(window: Window): Unit {
        // Bars are hidden first, then short-edge cutout drawing is enabled.
        hideSystemBars(window)
        useSpecialScreen(window)
    }

    override fun onDrawingDataCount(currentStartPosition: Int, currentEndPosition: Int) {
    }

    override fun onLongTouchShowInfo(item: Any?, mSelectedIndex: Int, isLeft: Boolean, isShow: Boolean) {
        // A null item passes this cast; a non-null item of any other type throws
        // ClassCastException.
        item as BaseChartEntity?
        item?.aa
    }

    override fun onClickLandscapeScreen() {
    }
}
