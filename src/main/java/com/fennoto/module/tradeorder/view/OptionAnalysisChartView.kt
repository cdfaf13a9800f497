/*
 * Draws a fixed-shape profit/loss chart. It has a horizontal axis 100dp below the top. A flat
 * segment below the axis bends at a kink, and a sloped line crosses the axis at a marked
 * break-even point. Shaded regions, price labels, a dashed current-price marker and a two-entry
 * legend complete it. Callers pass prices and a type string through setPriceInfo, which stores
 * them and schedules a redraw. Each draw rebuilds the axis endpoints from the view size, then the
 * type routine places the break-even point and sets priceWidthRate, and only then does
 * drawNowPrice use both to place the marker. The shape is fixed in dp, so prices only change
 * labels and the marker's position.
 */
package com.fennoto.module.tradeorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.fennoto.module.tradeorder.R
import unnamed.ResourceUtils
import unnamed.DisplayMetricsUtils
import unnamed.ThemeManager

class OptionAnalysisChartView : View {

    /**
     * "1" draws the flat segment on the left rising to the right; "2" mirrors it. An empty value
     * suppresses all drawing. Any other value draws only the axis, marker and legend, with the
     * side-dependent base labels at x 0.
     */
    private var callPutType: String = ""
    private var nowPrice: Float = 0f
    private var exercisePrice: Float = 0f
    private var breakEvenPrice: Float = 0f
    /**
     * Drawn verbatim, right-aligned against the origin at the height of the flat segment.
     */
    private var costAmount: String = ""

    /**
     * Sum of the axis start and end x, so half of it is the axis midpoint, which drawTitle centres
     * the legend on; recomputed on every draw.
     */
    var xAxisWidth: Float = 0f
    /**
     * Screen point where the sloped line meets the axis. drawYKPH or drawYKPH2 writes it before
     * drawNowPrice reads it, and it stays (0,0) until one of them has run.
     */
    private var breakevenPricePair: Pair<Float, Float> = Pair(0f, 0f)

    private val paintAxis = Paint()
    private val mPaintDashPathEffect = Paint()
    private val paintRed = Paint()
    private val paintBlue = Paint()
    private val paintGreen = Paint()
    private val paintRedShader = Paint()
    private val paintGreenShader = Paint()
    private val paintText = Paint()
    private val paintPriceText = Paint()

    /**
     * Public, but initAxisData overwrites all four endpoints at the start of every draw, so
     * outside assignments do not survive a redraw.
     */
    var xAxisStart= Pair<Float,Float>(0f,0f)
    var xAxisEnd= Pair<Float,Float>(0f,0f)
    var yAxisStart= Pair<Float,Float>(0f,0f)
    var yAxisEnd= Pair<Float,Float>(0f,0f)

    /**
     * Pixel sizes cached once in init; all chart geometry is built from these.
     */
    var dp10 = 0f
    var dp15 = 0f
    var dp20 = 0f
    var dp25 = 0f
    var dp40 = 0f
    var dp60 = 0f
    var marginLeft = 0f
    var marginRight = 0f
    var priceWidthRate=0f //每分钱占用的宽度


    /**
     * Every constructor funnels into init, so sizes and paints are ready before the first draw.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Colours that depend on ThemeManager are read only here, so a theme change after construction
     * does not repaint them until the view is recreated.
     */
    private fun init() {
        dp10 = DisplayMetricsUtils.dpToPx(10f).toFloat()
        dp15 = DisplayMetricsUtils.dpToPx(15f).toFloat()
        dp20 = DisplayMetricsUtils.dpToPx(20f).toFloat()
        dp25 = DisplayMetricsUtils.dpToPx(25f).toFloat()
        dp40 = DisplayMetricsUtils.dpToPx(40f).toFloat()
        dp60 = DisplayMetricsUtils.dpToPx(60f).toFloat()
        marginLeft = dp40
        marginRight = dp25
        // 设置画笔样式
        paintAxis.setStrokeWidth(2f)
        paintAxis.setColor(
            Color.parseColor(
                if (ThemeManager.isDarkTheme()) "#666B74" else "#FFA7ABB2"
            )
        )
        paintText.setTextSize(DisplayMetricsUtils.dpToPx(10f).toFloat())
        paintText.setColor(
            Color.parseColor(
                if (ThemeManager.isDarkTheme()) "#666B74" else "#FFA7ABB2"
            )
        )
        paintPriceText.setTextSize(DisplayMetricsUtils.dpToPx(10f).toFloat())
        paintPriceText.setColor(
            Color.parseColor(
                if (ThemeManager.isDarkTheme()) "#CCCCCC" else "#FF323333"
            )
        )

        //红
        paintRed.setStrokeWidth(5f)
        paintRed.setColor(ResourceUtils.getColor2(R.color.red_color))
        //绿
        paintGreen.setStrokeWidth(5f)
        paintGreen.setColor(ResourceUtils.getColor2(R.color.green_color))
        //蓝
        paintBlue.setStrokeWidth(5f)
        paintBlue.setColor(ResourceUtils.getColor2(R.color.blue_color))

        // Stroke-style dashed paint with 10px dashes and 10px gaps, shared by the kink marker and
        // the current-price marker.
        mPaintDashPathEffect.setColor(
            Color.parseColor(
                if (ThemeManager.isDarkTheme()) "#666B74" else "#FFA7ABB2"
            )
        )
        mPaintDashPathEffect.setStyle(Paint.Style.STROKE)
        mPaintDashPathEffect.setStrokeWidth(3f)
        mPaintDashPathEffect.setPathEffect(
            DashPathEffect(
                floatArrayOf(10f, 10f), 0f
            )
        )
        // Stays at 1 pixel per price unit until a type-specific routine replaces it, so
        // drawNowPrice has a finite scale before that.
        priceWidthRate=1F
    }

    /**
     * Axis data is rebuilt on every pass, so size changes are picked up without a separate layout
     * hook; the chart paints over whatever super.draw produced.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        initAxisData()
        drawAxis(canvas)
    }

    private fun drawAxis(canvas: Canvas) {
        // Nothing is drawn until setPriceInfo has supplied a type.
        if (callPutType.isEmpty()) {
            return
        }
        drawBaseAxis(canvas)

        // The type routine must run before drawNowPrice, because it sets breakevenPricePair and
        // priceWidthRate that the marker position depends on.
        if (TextUtils.equals("1", callPutType)) {
            drawYKPH(canvas)
        } else if (TextUtils.equals("2", callPutType)) {
            drawYKPH2(canvas)
        }
        drawNowPrice(canvas)
        drawTitle(canvas)
    }

    private fun drawBaseAxis(canvas: Canvas) {
        // 绘制X轴
        canvas.drawLine(xAxisStart.first, xAxisStart.second, xAxisEnd.first, xAxisEnd.second, paintAxis);
        //绘制箭头
        var path= Path();
        // Builds a 5dp-long, 5dp-wide arrowhead at the axis end. paintAxis keeps the default FILL
        // style, so the path is drawn as a solid triangle.
        path.moveTo(xAxisEnd.first-DisplayMetricsUtils.dpToPx(5f), xAxisEnd.second);
        path.lineTo(xAxisEnd.first-DisplayMetricsUtils.dpToPx(5f), xAxisEnd.second-DisplayMetricsUtils.dpToPx(2.5f));
        path.lineTo(xAxisEnd.first, xAxisEnd.second)
        path.lineTo(xAxisEnd.first-DisplayMetricsUtils.dpToPx(5f), xAxisEnd.second+DisplayMetricsUtils.dpToPx(2.5f));
        path.moveTo(xAxisEnd.first-DisplayMetricsUtils.dpToPx(5f), xAxisEnd.second);
        path.close();
        canvas.drawPath(path,paintAxis)

        //绘制X轴文字
        //原点
        var zeroText = "0"
        // Measuring with a trailing space leaves one space of gap between the "0" and the axis
        // start.
        var zeroTextwidth = paintText.measureText(zeroText + " ")
        canvas.drawText(zeroText, xAxisStart.first-zeroTextwidth, xAxisStart.second+DisplayMetricsUtils.dpToPx(5f), paintText);

        //盈亏
        var yingkuiTipText = ResourceUtils.getString2(R.string.btrade_qiquan_yingkui) + " "
        var yingkuiTipTextwidth = paintText.measureText(yingkuiTipText)
        var yingkuiTipTextX=0f
        // Label sides mirror by type: for "1" the profit/loss label sits at the right end, for "2"
        // at the left, matching where the sloped line rises.
        if(TextUtils.equals("1",callPutType)){
            yingkuiTipTextX=xAxisEnd.first-yingkuiTipTextwidth
        }else if(TextUtils.equals("2",callPutType)){
            yingkuiTipTextX=xAxisStart.first
        }
        canvas.drawText(yingkuiTipText, yingkuiTipTextX, yAxisStart.second+dp15, paintText);

        //成本
        var costTipText = ResourceUtils.getString2(R.string.btrade_goumai_chengben) + " "
        var costTipTextwidth = paintText.measureText(costTipText)
        var costTipTextX=0f
        if(TextUtils.equals("1",callPutType)){
            costTipTextX=xAxisStart.first
        }else if(TextUtils.equals("2",callPutType)){
            costTipTextX=xAxisEnd.first-costTipTextwidth
        }
        canvas.drawText(costTipText, costTipTextX, xAxisStart.second+dp40, paintText);
        //成本金额
        var costAmountText = costAmount
        var costAmountTextwidth = paintText.measureText(costAmountText)
        // Right-aligned to the origin at axis + 25dp, the same height as the flat segment, so the
        // amount labels that level.
        canvas.drawText(costAmountText, xAxisStart.first-costAmountTextwidth, xAxisStart.second+dp25, paintText);

        //正股到期价格
        var daoqiTipText= ResourceUtils.getString2(R.string.btrade_qiquan_daoqi_zhenggu_jiage) + " "
        var daoqiTipTextwidth = paintText.measureText(daoqiTipText)
        var daoqiTipTextX=0f
        if(TextUtils.equals("1",callPutType)){
           daoqiTipTextX=xAxisEnd.first-daoqiTipTextwidth
        }else if(TextUtils.equals("2",callPutType)){
            daoqiTipTextX=xAxisStart.first
        }
        canvas.drawText(daoqiTipText, daoqiTipTextX, xAxisEnd.second+dp15, paintText);
    }


    private fun drawNowPrice(canvas: Canvas) {
        // Maps price to x from the break-even point. Example: break-even 105, rate 16 px/unit,
        // nowPrice 102 gives (102 − 105) × 16 = −48, so the marker sits 48px left of break-even.
        var xx=(nowPrice-breakEvenPrice)*priceWidthRate;
        var nowPriceX = breakevenPricePair.first+xx
        //处理极限，超出X轴范围
        if (nowPriceX > xAxisEnd.first) {
            nowPriceX= xAxisEnd.first- DisplayMetricsUtils.dpToPx(50F)
        }
        if (nowPriceX < xAxisStart.first) {
            nowPriceX=xAxisStart.first
        }
        // Dashed line from 25dp below the top down to 15dp above the label baseline at axis +
        // 60dp.
        canvas.drawLine(
            nowPriceX,
            yAxisStart.second+dp25,
            nowPriceX,
            xAxisStart.second+ DisplayMetricsUtils.dpToPx(60F)-dp15,
            mPaintDashPathEffect
        );
        var nowPriceText = ResourceUtils.getString2(R.string.btrade_zhenggujiage)+" "+nowPrice
        // Measured with paintText but drawn with paintPriceText; both use a 10dp size, so the
        // label is centred on the marker.
        var nowPriceTextwidth = paintText.measureText(nowPriceText)
        canvas.drawText(nowPriceText, nowPriceX-nowPriceTextwidth/2, xAxisStart.second+ DisplayMetricsUtils.dpToPx(60F), paintPriceText);
    }

    private fun drawTitle(canvas: Canvas) {
        // Legend baseline sits 6dp above the bottom edge of the view.
        var y =height.toFloat()-DisplayMetricsUtils.dpToPx(6f)
        // The first entry's text ends 15dp left of the axis midpoint. Its 3dp-radius dot is
        // centred 6dp left of the text and 3dp above the baseline.
        var x = xAxisWidth / 2 - dp15 - paintText.measureText(
            ResourceUtils.getString2(R.string.btrade_xingquanjia)
        )
        canvas.drawCircle(x-DisplayMetricsUtils.dpToPx(6f), y-DisplayMetricsUtils.dpToPx(3f), DisplayMetricsUtils.dpToPx(3f).toFloat(), paintPriceText)
        canvas.drawText(ResourceUtils.getString2(R.string.btrade_xingquanjia), x, y, paintPriceText);

        // The second entry starts 20dp right of the midpoint, with a blue dot matching the
        // break-even marker.
        x = xAxisWidth / 2 + dp20
        canvas.drawCircle(x-DisplayMetricsUtils.dpToPx(6f), y-DisplayMetricsUtils.dpToPx(3f), DisplayMetricsUtils.dpToPx(3f).toFloat(), paintBlue)
        canvas.drawText(
            ResourceUtils.getString2(R.string.btrade_yingkui_pinghengdian),
            x,
            y,
            paintPriceText
        );
    }

    /**
     * Draws the "2" layout: a line from the upper left down through a fixed break-even point on
     * the axis to a kink on the flat level, then flat to 20dp before the axis end.
     */
    private fun drawYKPH2(canvas: Canvas) {
        val p1 = Pair(xAxisStart.first, xAxisStart.second+dp25)
        val p2 = Pair(xAxisEnd.first - DisplayMetricsUtils.dpToPx(20f), xAxisStart.second+dp25)
        // The break-even point is fixed at 120dp right of the origin, independent of the price
        // values.
        val breakEvenPriceX=xAxisStart.first+dp40 + dp60 + dp20
        breakevenPricePair=Pair(breakEvenPriceX,xAxisStart.second)
        // Upper-left end of the sloped line, 20dp from the top at the axis start.
        val nowPricePair = Pair(xAxisStart.first, yAxisStart.second + dp20)
        //计算行权价对应的拐点
        val nowPricePair_intersection = findIntersection(p1, p2, breakevenPricePair, nowPricePair)

        //绘制盈亏虚线
        canvas.drawLine(
            nowPricePair_intersection.first,
            xAxisStart.second,
            nowPricePair_intersection.first,
            nowPricePair_intersection.second,
            mPaintDashPathEffect
        );

        //盈亏平衡点 - 拐点 - 右端点 - X轴 绿色区域
        val paths_ingkuitiaozheng = Path()
        // Region below the axis from break-even through the kink to the right end of the flat
        // segment and back up to the axis.
        paths_ingkuitiaozheng.moveTo(breakevenPricePair.first, breakevenPricePair.second);//移动到起始点，
        paths_ingkuitiaozheng.lineTo(nowPricePair_intersection.first, nowPricePair_intersection.second); // 连接到下一个顶点
        paths_ingkuitiaozheng.lineTo(p2.first, p2.second); // 连接到下一个顶点
        paths_ingkuitiaozheng.lineTo(xAxisEnd.first - DisplayMetricsUtils.dpToPx(20f), xAxisEnd.second); // 连接到下一个顶点
        paths_ingkuitiaozheng.lineTo(breakevenPricePair.first, breakevenPricePair.second); // 回到起始点
        paths_ingkuitiaozheng.close(); // 封闭路径
        //绘制绿色区域的渐变
        paintGreenShader.setShader(LinearGradient(
            xAxisEnd.first, xAxisEnd.second,
            p2.first, p2.second,
            Color.parseColor("#0A18CC7B"),
            Color.parseColor("#3318CC7B"),
            Shader.TileMode.CLAMP));
        canvas.drawPath(paths_ingkuitiaozheng, paintGreenShader)

        //左上点 - 盈亏平衡点 - X轴起点 红色区域
        val paths_ingkuitiaozheng_kuisun = Path()
        // Triangle above the axis between the upper-left end, break-even and the origin.
        paths_ingkuitiaozheng_kuisun.moveTo(nowPricePair.first, nowPricePair.second);//移动到起始点，
        paths_ingkuitiaozheng_kuisun.lineTo(breakevenPricePair.first, breakevenPricePair.second); // 连接到下一个顶点
        paths_ingkuitiaozheng_kuisun.lineTo(xAxisStart.first, xAxisStart.second); // 连接到下一个顶点
        paths_ingkuitiaozheng_kuisun.lineTo(nowPricePair.first, nowPricePair.second); // 回到起始点
        paths_ingkuitiaozheng_kuisun.close(); // 封闭路径
        //绘制红色区域的渐变
        paintRedShader.setShader(LinearGradient(
            nowPricePair.first, nowPricePair.second,
            xAxisStart.first, xAxisStart.second,
            Color.parseColor("#33FF4649"),
            Color.parseColor("#0AFF4649"),
            Shader.TileMode.CLAMP
        ));
        canvas.drawPath(paths_ingkuitiaozheng_kuisun, paintRedShader)




        //绘制红线
        canvas.drawLine(
            breakevenPricePair.first,
            breakevenPricePair.second,
            nowPricePair.first,
            nowPricePair.second,
            paintRed
        )
        //绘制绿线
        canvas.drawLine(
            breakevenPricePair.first,
            breakevenPricePair.second,
            nowPricePair_intersection.first,
            nowPricePair_intersection.second,
            paintGreen
        )
        //绘制绿线
        canvas.drawLine(
            nowPricePair_intersection.first,
            nowPricePair_intersection.second,
            p2.first,
            p2.second,
            paintGreen
        )

        //绘制盈亏平衡点的圆点
        canvas.drawCircle(
            breakevenPricePair.first,
            breakevenPricePair.second,
            DisplayMetricsUtils.dpToPx(3f).toFloat(),
            paintBlue,
        );
        //绘制盈亏平衡点文字
        canvas.drawText(breakEvenPrice.toString(), breakevenPricePair.first, breakevenPricePair.second-dp20, paintPriceText);

        //绘制行权价的圆点
        canvas.drawCircle(
            nowPricePair_intersection.first,
            nowPricePair_intersection.second,
            DisplayMetricsUtils.dpToPx(3f).toFloat(),
            paintPriceText,
        );
        //绘制行权价文字
        canvas.drawText(
            exercisePrice.toString(),
            nowPricePair_intersection.first,
            nowPricePair_intersection.second-dp10,
            paintPriceText
        );

        //赋值每一分钱占用的宽度，用于绘制当前正股价格
        priceWidthRate=breakevenPricePair.first-nowPricePair_intersection.first
        // Pixels per price unit. Example: kink 30px right of break-even, exercise 100, break-even
        // 97 gives (−30) / (−3) = 10. The two prices must differ for a finite rate.
        priceWidthRate=priceWidthRate/(breakEvenPrice-exercisePrice)
    }

    /**
     * The axis sits at 100dp from the top, from marginLeft to the full width. The vertical axis
     * runs the full height at marginLeft.
     */
    private fun initAxisData(){
        xAxisStart=Pair(marginLeft,  dp60+dp40)
        xAxisEnd=Pair(width.toFloat(), dp60+dp40)
        yAxisStart=Pair(marginLeft, 0f)
        yAxisEnd=Pair(marginLeft, height.toFloat())
        xAxisWidth = xAxisStart.first + xAxisEnd.first
    }


    /**
     * Draws the "1" layout: a flat segment from the origin to a kink 100dp right, then a line
     * rising to 10dp before the axis end and 20dp from the top.
     */
    fun drawYKPH(canvas: Canvas) {
        val p1 = Pair(xAxisStart.first, xAxisStart.second + dp25)
        val p2 = Pair(xAxisStart.first  + dp40 + dp60, p1.second)
        //绘制行权价处的竖直虚线
        canvas.drawLine(p2.first, xAxisStart.second, p2.first, p2.second, mPaintDashPathEffect);

        val p3_endPoint = Pair(xAxisEnd.first - dp10, yAxisStart.second + dp20)
        // Break-even is where the kink-to-top-right line crosses the axis line, so it moves with
        // the view width.
        val intersection = findIntersection(xAxisStart, xAxisEnd, p2, p3_endPoint)
        breakevenPricePair = intersection

        //绘制盈亏平衡直线 盈亏平衡点-末尾点
        canvas.drawLine(
            breakevenPricePair.first,
            breakevenPricePair.second,
            p3_endPoint.first,
            p3_endPoint.second,
            paintAxis
        );

        //X轴起点 -> 左端点 -> 行权价拐点 -> 盈亏平衡点 绿色区域
        val paths_ingkuitiaozheng = Path()
        // Region below the axis: origin, flat-segment start, kink, break-even, then back to the
        // origin.
        paths_ingkuitiaozheng.moveTo(xAxisStart.first, xAxisStart.second);//移动到起始点，
        paths_ingkuitiaozheng.lineTo(p1.first, p1.second); // 连接到下一个顶点
        paths_ingkuitiaozheng.lineTo(p2.first, p2.second); // 连接到下一个顶点
        paths_ingkuitiaozheng.lineTo(intersection.first, intersection.second); // 连接到下一个顶点
        paths_ingkuitiaozheng.lineTo(xAxisStart.first, xAxisStart.second); // 回到起始点
        paths_ingkuitiaozheng.close(); // 封闭路径
        //绘制绿色区域的渐变
        paintGreenShader.setShader(LinearGradient(
            xAxisStart.first, xAxisStart.second,
            p1.first, p1.second,
            Color.parseColor("#0A18CC7B"),
            Color.parseColor("#3318CC7B"),
            Shader.TileMode.CLAMP
        ));
        canvas.drawPath(paths_ingkuitiaozheng, paintGreenShader)


        //绘制绿线 - 最左侧
        canvas.drawLine(p1.first, p1.second, p2.first, p2.second, paintGreen);
        //绘制绿线 - 行权价拐点 -> 盈亏平衡点
        canvas.drawLine(p2.first, p2.second, intersection.first, intersection.second, paintGreen);


        //盈亏平衡点 -> 右端点 -> X轴终点 红色区域
        val paths_ingkuitiaozheng22 = Path()
        // Triangle above the axis: break-even, top-right end, then the axis point directly below
        // that end.
        paths_ingkuitiaozheng22.moveTo(intersection.first, intersection.second);//移动到起始点，
        paths_ingkuitiaozheng22.lineTo(p3_endPoint.first, p3_endPoint.second); // 连接到下一个顶点
        paths_ingkuitiaozheng22.lineTo(xAxisEnd.first - dp10, xAxisEnd.second); // 连接到下一个顶点
        paths_ingkuitiaozheng22.lineTo(intersection.first, intersection.second); // 回到起始点
        paths_ingkuitiaozheng22.close(); // 封闭路径
        //绘制红色区域的渐变
        paintRedShader.setShader(LinearGradient(
            p3_endPoint.first, p3_endPoint.second,
            xAxisEnd.first, xAxisEnd.second,
            Color.parseColor("#33FF4649"),
            Color.parseColor("#0AFF4649"),
            Shader.TileMode.CLAMP
        ));
        canvas.drawPath(paths_ingkuitiaozheng22, paintRedShader)


        val paths_ingkuitiaozheng2 = Path()
        paths_ingkuitiaozheng2.moveTo(intersection.first, intersection.second);//移动到起始点，
        paths_ingkuitiaozheng2.lineTo(xAxisEnd.first, yAxisStart.second); // 连接到下一个顶点
        paths_ingkuitiaozheng2.close(); // 封闭路径
        //绘制红线
        canvas.drawLine(
            intersection.first,
            intersection.second,
            p3_endPoint.first,
            p3_endPoint.second,
            paintRed
        )

        //绘制行权价的圆点
        canvas.drawCircle(p2.first, xAxisStart.second, DisplayMetricsUtils.dpToPx(3f).toFloat(), paintPriceText)
        //绘制行权价文字
        val exercisePriceText = exercisePrice.toString()
        val exercisePriceText_width = paintText.measureText(exercisePriceText)
        canvas.drawText(
            exercisePriceText,
            p2.first - exercisePriceText_width,
            xAxisStart.second + dp20,
            paintPriceText
        )

        //绘制盈亏平衡点的圆点
        canvas.drawCircle(
            intersection.first,
            intersection.second,
            DisplayMetricsUtils.dpToPx(3f).toFloat(),
            paintBlue
        );

        //绘制盈亏平衡点 文字
        val breakEvenPriceText = breakEvenPrice.toString()
        val breakEvenPriceText_width = paintText.measureText(breakEvenPriceText)
        canvas.drawText(
            breakEvenPriceText,
            intersection.first - breakEvenPriceText_width,
            intersection.second - dp10,
            paintPriceText
        );

        //赋值每一分钱占用的宽度，用于绘制当前正股价格
        priceWidthRate=breakevenPricePair.first-p2.first
        // Example: break-even 80px right of the kink, exercise 100, break-even 105 gives 80 / 5 =
        // 16 px per unit.
        priceWidthRate=priceWidthRate/(breakEvenPrice-exercisePrice)
    }


    /**
     * Intersects the infinite line through point1 and point2 with the line through point3 and
     * point4. Example: (0,100)-(300,100) with (100,125)-(290,20) gives x ≈ 145.24 and y = 100.
     */
    fun findIntersection(
        point1: Pair<Float, Float>,
        point2: Pair<Float, Float>,
        point3: Pair<Float, Float>,
        point4: Pair<Float, Float>
    ): Pair<Float, Float> {
        val x1 = point1.first;
        val y1 = point1.second;
        val x2 = point2.first;
        val y2 = point2.second;
        val x3 = point3.first;
        val y3 = point3.second;
        val x4 = point4.first;
        val y4 = point4.second;

        val a = y1 - y2
        val b = y3 - y4
        val c = x1 - x2
        val d = x3 - x4

        // Cramer's rule on a·x − c·y = a·x2 − c·y2 and b·x − d·y = b·x4 − d·y4. The lines must not
        // be parallel, or the denominator is zero.
        val x = ((x2 * a - y2 * c) * d - (x4 * b - y4 * d) * c) / (d * a - b * c)

        // y is recovered from the first line, so that line must not be vertical (c ≠ 0). A
        // horizontal first line returns y2 directly.
        val u = (x - x2) * a / c
        val y = y2 + u

        return Pair(x, y)
    }
    
    /**
     * Stores all values and calls postInvalidate, which may be called off the UI thread. The next
     * draw redoes the whole layout from these values.
     */
    fun setPriceInfo(callPutType:String,nowPrice:Float,exercisePrice:Float,breakEvenPrice:Float,costPrice:String){
        this.callPutType=callPutType
        this.nowPrice=nowPrice
        this.exercisePrice=exercisePrice
        this.breakEvenPrice=breakEvenPrice
        this.costAmount=costPrice
        postInvalidate()
    }
}
