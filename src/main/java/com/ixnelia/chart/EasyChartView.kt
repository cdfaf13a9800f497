/*
 * A vertical LinearLayout that inflates a chart view with a loading overlay and forwards
 * configuration, adapter and listeners to that inner chart view. setConfigOptions stores the
 * ChartPainter that changeSkin recolours later, so changeSkin changes no colours before
 * setConfigOptions has been called. The spinner starts at construction. closeLoading and detaching
 * cancel it, while showLoading and attaching restart it if it is not already running.
 */
package com.ixnelia.chart

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.base.BaseChartViewCallBack
import com.ixnelia.base.BaseScrollAndScaleView
import com.ixnelia.chart.databinding.BaseChartViewLayoutBinding
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.options.ConfigChartOptions
import unnamed.ChartPainter
import unnamed.DateSource

class EasyChartView : LinearLayout {

    /**
     * 主图数据型（draw）代理
     */
    var mMainDraw: ChartPainter<*>? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView("2")
    }

    constructor(context: Context) : super(context) {
        initView("1")
    }

    lateinit var mBinding: BaseChartViewLayoutBinding
    private var imageRotate: ObjectAnimator? = null

    private fun initAnima() {
        //执行一个旋转动画， 每隔一秒钟 ， 旋转一圈。
        val imageRotate = ObjectAnimator.ofFloat(mBinding.loadingImage, "rotation", 0f, 360f);
        imageRotate.duration = 1000;
        imageRotate.repeatCount = ObjectAnimator.INFINITE;
        imageRotate.interpolator = LinearInterpolator();
        imageRotate.start();
        this.imageRotate = imageRotate
    }

    private fun initView(type: String) {
        orientation = LinearLayout.VERTICAL
        // Inflating with attachToRoot true adds the layout as this view's child. mBinding must be
        // set here before initAnima reads loadingImage.
        mBinding = BaseChartViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The night-skin and language flags are bound once at inflation. changeSkin only recolours
        // the painter and does not update these bindings.
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.setIsEn(BaseConfig.isEn)
        initAnima()
    }

    fun setConfigOptions(
            config: ConfigChartOptions,
            mainDraw: ChartPainter<*>,
            topChart: ChartDrawOptions,
            bottomChart: ChartDrawOptions?
    ) {
        this.mMainDraw = mainDraw
        mBinding.chartView.setMainDraw(mainDraw)
        // The painter is also kept in mMainDraw so that changeSkin can recolour it later without
        // another setConfigOptions call.
        this.mMainDraw?.setPaintColor(topChart, bottomChart)
        mBinding.chartView.setView(config)
    }

    fun changeSkin(
        topChartC: ChartDrawOptions,
        bottomChartC: ChartDrawOptions? = null
    ) {
        this.mMainDraw?.setPaintColor(topChartC, bottomChartC)
        // invalidate makes the chart redraw so the new paint colours appear at once.
        mBinding.chartView.invalidate()
    }

    fun setAdapter(mAdapter: DateSource) {
        mBinding.chartView.setAdapter(mAdapter)
    }

    fun setOnClickListener(listener: BaseChartViewCallBack) {
        mBinding.chartView.setOnClickListener(listener)
    }

    fun setScrollToSideListener(listener: BaseScrollAndScaleView.ScrollToSideListener) {
        mBinding.chartView.setScrollToSideListener(listener)
    }

    fun showLoading() {
        mBinding.loadingLayout.visible()
        // The isStarted check keeps a running spin from being restarted. When the view is not
        // attached, onAttachedToWindow starts the spin instead if the overlay is visible.
        if (isAttachedToWindow && imageRotate?.isStarted == false) imageRotate?.start()
    }

    fun closeLoading() {
        imageRotate?.cancel()
        mBinding.loadingLayout.gone()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mBinding.loadingLayout.visibility == VISIBLE && imageRotate?.isStarted == false) {
            imageRotate?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // The animator repeats without end until cancelled, so it is stopped here. It restarts on
        // reattach if the overlay is still visible.
        imageRotate?.cancel()
        super.onDetachedFromWindow()
    }

    // 恢复状态
    fun resetting() {
        with(mBinding.chartView) {
            // Restores the point count from getShowListSizeO, sets the scale back to 1 and scrolls
            // back to 0, undoing any zoom and scroll.
            setShowListSize(getShowListSizeO())
            setMScaleX(1f)
            scrollX = 0
        }
    }

}
