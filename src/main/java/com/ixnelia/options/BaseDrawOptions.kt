/*
 * Holds the drawing settings of one series: chart type, day and night colors, side, stroke,
 * radius, visibility and shader colors.
 */
package com.ixnelia.options

import android.graphics.Paint
import com.ixnelia.base.BaseChartType

data class BaseDrawOptions(var chartType: BaseChartType,
                           var color: Int,
                           var colorNight:Int,
                           val isLeft:Boolean=true,
                           val isChild:Boolean = false,
                           var strokeWidth:Float=2f,
                           var radius:Float=0f,
                           var isShow:Boolean=true,
                           var shaderColor:Int=0,
                           var shaderColor1:Int=0) {

    var textSize:Int=0

    /**
     * These are body properties, so equals, copy and toString ignore paint, style and textSize,
     * and each instance makes its own Paint.
     */
    var paint:Paint= Paint()

    var style: Paint.Style =Paint.Style.FILL

}
