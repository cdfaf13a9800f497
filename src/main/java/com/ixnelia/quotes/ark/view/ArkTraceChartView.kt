/*
 * Wraps the chart from BaseChartViewLayoutBinding in a vertical LinearLayout and forwards the data
 * source, listeners, configuration and skin changes to that inner chart view. A loading image
 * spins through an ObjectAnimator. The animator starts at construction and is cancelled by
 * closeLoading or on detach. It restarts from showLoading or, while the loading layout is visible,
 * on attach. changeSkin only recolours after setConfigOptions has stored a painter.
 */
package com.ixnelia.quotes.ark.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.base.BaseChartEntity
import com.ixnelia.base.BaseChartViewCallBack
import com.ixnelia.base.BaseScrollAndScaleView
import com.ixnelia.chart.databinding.BaseChartViewLayoutBinding
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.options.ConfigChartOptions

import unnamed.ChartPainter
import unnamed.DateSource

class ArkTraceChartView : LinearLayout {
    
    lateinit var mBinding: BaseChartViewLayoutBinding
    var mMainDraw: ChartPainter<BaseChartEntity?>? = null
    /**
     * Kept so the spin can be cancelled and restarted; cancel leaves isStarted false, which the
     * restart checks rely on.
     */
    private var mAnimator: ObjectAnimator? = null
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView("2")
    }
    
    constructor(context: Context) : super(context) {
        initView("1")
    }
    
    private fun initAnima() {
        val animator = ObjectAnimator.ofFloat(mBinding.loadingImage, "rotation", 0f,
            360.0f)
        animator.duration = 1000
        // One linear turn per second with no end.
        animator.repeatCount=ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
        mAnimator = animator
    }
    
    
    /**
     * The binding is attached to this layout, and the night and language flags are read only here,
     * so later skin changes go through changeSkin.
     */
    private fun initView(s: String) {
        orientation = VERTICAL
        mBinding = BaseChartViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.setIsEn(BaseConfig.isEn)
        initAnima()
    }
    
    /**
     * Reapplies colours through the stored painter and invalidates the inner chart. Before
     * setConfigOptions, mMainDraw is null and only the invalidate happens.
     */
    fun changeSkin(option: ChartDrawOptions, otherMAOptions: ChartDrawOptions?= null) {
        mMainDraw?.setPaintColor(option, otherMAOptions)
        mBinding.chartView.invalidate()
    }
    
    fun closeLoading() {
        mAnimator?.cancel()
        mBinding.loadingLayout.gone()
    }
    
    fun getShowListSizeO() = mBinding.chartView.showListSizeO
    
    /**
     *    重置显示数量、缩放和滚动位置
     */
    fun resetting() {
        mBinding.chartView.showListSize = mBinding.chartView.showListSizeO
        mBinding.chartView.mScaleX = 1f
        mBinding.chartView.scrollX = 0
    }
    
    fun setAdapter(adapter: DateSource) {
        mBinding.chartView.adapter = adapter
    }
    
    /**
     *    主副图和副图 左侧 MIN MAX  类型
     */
    fun setBottomChartMaxMinType(type: Boolean) {
        mBinding.chartView.isNeedMinAndMaxOppChildLeft = type
    }
    
    fun setConfigOptions(
        config: ConfigChartOptions,
        ma: ChartPainter<BaseChartEntity?>,
        option: ChartDrawOptions,
        otherMAOptions: ChartDrawOptions?
    ) {
        // The painter is given to both this wrapper and the chart view, its paints are coloured,
        // and only then does setView apply the config.
        mMainDraw = ma
        mBinding.chartView.mainDraw = ma
        mMainDraw?.setPaintColor(option, otherMAOptions)
        mBinding.chartView.setView(config)
    }
    
    fun setOnClickListener(testChartViewActivity: BaseChartViewCallBack) {
        mBinding.chartView.setOnClickListener(testChartViewActivity)
    }
    
    fun setScrollToSideListener(onScrollAndScale: BaseScrollAndScaleView.ScrollToSideListener) {
        mBinding.chartView.setScrollToSideListener(onScrollAndScale)
    }
    
    fun showLoading() {
        mBinding.loadingLayout.visible()
        // Restarts only when attached and not already spinning; otherwise onAttachedToWindow
        // starts it later.
        if (isAttachedToWindow && mAnimator?.isStarted == false) mAnimator?.start()
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mBinding.loadingLayout.visibility == VISIBLE && mAnimator?.isStarted == false) {
            mAnimator?.start()
        }
    }
    
    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the endless animation; onAttachedToWindow restarts it if
        // loading is still shown.
        mAnimator?.cancel()
        super.onDetachedFromWindow()
    }
    
}
