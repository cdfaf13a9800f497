/*
 * Collects the mutable settings that decide which chart areas are drawn, whether scaling,
 * scrolling and the crosshair are on, the grid and text sizes and colors, and the number formatter
 * for each corner. Every field has a default, so an instance works without any setup.
 */
package com.ixnelia.options

import com.ixnelia.base.BaseChartFormatterType
import unnamed.ThemeColors

/**
 * 控制绘图的配置包括图形的大小以及是否需要绘制那些图形
 */
class ConfigChartOptions {
    //设置是否需要底部的图形
    var isNeedShowBottomChart: Boolean = true
    //设置是否需要左部的主视图
    var isNeedShowMainLeftChart: Boolean = true
    //设置是否需要右部的主视图
    var isNeedShowMainRightChart: Boolean = true
    //设置是否需要左部的第一个第二个追加的图形
    var isNeedShowChildLeftChart: Boolean = true
    //设置是否需要右部的第一个第二个追加的图形
    var isNeedShowChildRightChart: Boolean = true

    //主图和副图算出最值时，同一屏内副图中是否需要用其他几张图比较
    var isNeedMinAndMaxOppChildLeft: Boolean = false
    /**
     * Same choice for the right-hand child charts.
     */
    var isNeedMinAndMaxOppChildRight: Boolean = false

    //是否需要缩放
    var isNeedScale: Boolean = true
    //是否需要滑动
    var isNeedScroll: Boolean = true
    //是否需要十字光标
    var isNeedShowCenterChart: Boolean = false

    //设置每个图形的x轴能够处理的最大的偏移量
    var mainLeftMaxScale: Float = 0.05f
    var mainRightMaxScale: Float = 0.05f
    /**
     * Each chart area has its own limit, and all of them default to 0.05.
     */
    var childLeftMaxScale: Float = 0.05f
    var childRightMaxScale: Float = 0.05f

    //设置图表之间的间隔
    var rightMargin: Float = 0f

    //设置K线的宽度
    var rectWidth: Float = 5f

    //设置画布绘制的行数
    var gridRows: Int = 6
    /**
     * Child charts have their own row count, which defaults to 2 against 6 in gridRows.
     */
    var childGridRows: Int = 2
    //设置画布绘制的列数
    var mGridColumns: Int = 3
    //设置画布上值的大小
    var textSize: Int = 10
    //文字显示对齐的边缘
    var isShowSize: Int = 30
    //是否充满
    var isFullSize: Boolean = true
    //网格颜色
    var gridColor: Int = ThemeColors.gridColor()
    /**
     * The night colors default to the same ThemeColors values as the day ones, read once when the
     * object is created.
     */
    var gridColorNight: Int = ThemeColors.gridColor()
    //文字颜色
    var textColor: Int = ThemeColors.getTextColor()
    var textColorNight: Int = ThemeColors.getTextColor()

    var isShowLandscapeChart: Boolean = false  // 判断是否是横屏状态的横向十字星指向K线图

    //格式化配置
    var topLeftForMatter: BaseChartFormatterType = BaseChartFormatterType.integer
    var topRightForMatter: BaseChartFormatterType = BaseChartFormatterType.integer
    var bottomLeftForMatter: BaseChartFormatterType = BaseChartFormatterType.integer
    var bottomRightForMatter: BaseChartFormatterType = BaseChartFormatterType.integer
}
