/*
 * Shows a row of line-shaped page indicators, one per page, and keeps the highlighted one in step
 * with a ViewPager2 or ViewPager. setPageMenu rebuilds the row through addPageMenuDot and
 * registers a page listener. Each page selection calls onPageChange, which restyles the previous
 * and the new dot through setImageDot. The last pager and listener are kept in fields so the next
 * setPageMenu call detaches them first, which keeps listeners from piling up on one pager.
 */
package com.velverio.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.evdevan.comm.listener.OnPageChangeListenerAdapter
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.view.WrapContentHeightViewPager
import com.velverio.market.R
import com.velverio.market.databinding.BasePageMenuDotViewBinding
import com.velverio.market.util.setVisible

class BasePageMenuDotView : LinearLayout, View.OnClickListener {
    /**
     * Page count used to build the dots; menuCurrentIndex is the dot currently drawn as selected.
     */
    private var menuPageCount: Int = 0
    private var menuCurrentIndex: Int = 0

    /**
     * Indicator sizes in dp, converted to pixels with DensityUtil.dip2px each time a dot is
     * styled.
     */
    private var selectLineWidth = 12F
    private var unSelectLineWidth = 6F

    private var lineHeight = 2F

    /**
     * Pager and listener registered by the last setPageMenu call, kept so that listener can be
     * removed later.
     */
    private var registeredPager2: ViewPager2? = null
    private var pager2Callback: ViewPager2.OnPageChangeCallback? = null
    private var registeredPager: ViewPager? = null
    private var pagerListener: OnPageChangeListenerAdapter? = null

    lateinit var mBinding: BasePageMenuDotViewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // In the layout editor only the plain layout is inflated and mBinding is never assigned,
        // so methods that use mBinding rely on the non-editor path.
        if (isInEditMode)
            LayoutInflater.from(context).inflate(R.layout.base_page_menu_dot_view, this,true)
        else{
            mBinding = BasePageMenuDotViewBinding.inflate(LayoutInflater.from(context),this,true)

            mBinding.apply {
                isNight = IS_NIGHT_SKIN
            }
            initView()
            initListener()
        }
    }


    private fun initListener() {
    }

    private fun initView() {

    }

    /**
     * Only affects dots styled after this call; existing dots keep their size until they are next
     * selected or deselected.
     */
    fun setLineWidth(selectWidth: Float, unSelectWidth: Float) {
        this.selectLineWidth = selectWidth
        this.unSelectLineWidth = unSelectWidth
    }

    fun setPageMenu(
        menuPageCount: Int,
        current: Int = 0,
        viewPager2: ViewPager2? = null,
        viewPager: ViewPager? = null,
        onPageChangeListener: Function1<Int, Unit> = {}
    ) {
        this.menuPageCount = menuPageCount
        menuCurrentIndex = current
        // Detaching runs before the count check, so even a call that hides the view stops updates
        // from the previously set pager.
        pager2Callback?.let { registeredPager2?.unregisterOnPageChangeCallback(it) }
        pagerListener?.let { registeredPager?.removeOnPageChangeListener(it) }
        // With 0 or 1 page the whole view is hidden, and the old dots are not removed, only
        // hidden.
        if (menuPageCount > 1) {
            this@BasePageMenuDotView.setVisible(true)
            mBinding.menuDotLayout.apply {
                addPageMenuDot(current, this)
            }

            viewPager2?.apply {
                // On the ViewPager2 path a selection only moves the indicator:
                // onPageChangeListener and the height reset run only for a ViewPager.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        onPageChange(position)
                    }
                }.also { pager2Callback = it; registeredPager2 = this })
            }
            viewPager?.apply {

                addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        onPageChange(position)
                        onPageChangeListener.invoke(position)
                        if (this@apply is WrapContentHeightViewPager) {
                            this@apply.resetHeight(position)
                        }
                    }
                }.also { pagerListener = it; registeredPager = this })
            }

        } else {
            this@BasePageMenuDotView.setVisible(false)
        }
    }

    /**
     * Deselects the old dot before selecting the new one, so when position equals menuCurrentIndex
     * the dot ends up selected. An index outside the row is skipped because getChildAt returns
     * null.
     */
    private fun onPageChange(position: Int) {
        setDotViewSelectState(
            menuCurrentIndex,
            R.id.v_dot, if (IS_NIGHT_SKIN) R.drawable.base_page_menu_indicator_unselect_night else R.drawable.base_page_menu_indicator_unselect
        )
        setDotViewSelectState(
            position,
            R.id.v_dot, if (IS_NIGHT_SKIN) R.drawable.base_page_menu_indicator_selected_night else R.drawable.base_page_menu_indicator_selected
        )


        menuCurrentIndex = position
    }

    private fun setDotViewSelectState(index: Int, dotId: Int, state: Int) {
        mBinding.menuDotLayout.apply {
            val dotView = getChildAt(index)
            if (dotView != null) {
                val dot = dotView.findViewById<View>(dotId)!!
                setImageDot(state, dot)
            }
        }

    }

    private fun setImageDot(state: Int, dot: View) {
        dot.setBackgroundResource(state)
        // Width depends on which drawable id was passed: either selected id gives selectLineWidth
        // and any other id gives unSelectLineWidth. With the defaults, a selected dot is 12dp by
        // 2dp and the others are 6dp by 2dp.
        if (state == R.drawable.base_page_menu_indicator_selected || state == R.drawable.base_page_menu_indicator_selected_night) {
            dot.layoutParams = RelativeLayout.LayoutParams(
                DensityUtil.dip2px(context, selectLineWidth),
                DensityUtil.dip2px(context, lineHeight)
            )
        } else {
            dot.layoutParams = RelativeLayout.LayoutParams(
                DensityUtil.dip2px(context, unSelectLineWidth),
                DensityUtil.dip2px(context, lineHeight)
            )
        }
    }

    private fun addPageMenuDot(pageCurrentIndex: Int, menuDotLayout: LinearLayout) {
        try {
            // Existing dots are removed so that repeated calls do not add a second row.
            if (menuDotLayout.childCount > 0) {
                menuDotLayout.removeAllViews()
            }

            for (i in 0 until menuPageCount) {
                val view = View.inflate(context, R.layout.base_page_menu_dot, null)
                val dot = view.findViewById<View>(R.id.v_dot)!!
                // If pageCurrentIndex is outside 0 until menuPageCount, no dot starts selected.
                if (i == pageCurrentIndex) {
                    setDotViewSelectState(
                        dot,
                        if (IS_NIGHT_SKIN) R.drawable.base_page_menu_indicator_selected_night else R.drawable.base_page_menu_indicator_selected
                    )
                    dot.layoutParams = RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(context, selectLineWidth),
                        DensityUtil.dip2px(context, lineHeight)
                    )
                } else {
                    setDotViewSelectState(
                        dot,
                        if (IS_NIGHT_SKIN) R.drawable.base_page_menu_indicator_unselect_night else R.drawable.base_page_menu_indicator_unselect
                    )
                    dot.layoutParams = RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(context, unSelectLineWidth),
                        DensityUtil.dip2px(context, lineHeight)
                    )
                }
                menuDotLayout.addView(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setDotViewSelectState(dot: View, state: Int) {
        setImageDot(state, dot)
    }


    override fun onClick(v: View?) {
    }

}
