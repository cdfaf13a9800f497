package com.ixnelia.chart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.ixnelia.base.BaseChartType;
import com.ixnelia.base.BaseChartView;
import com.ixnelia.options.BaseDrawOptions;

/**
 * Draws one step of a series between two points of a BaseChartView, in the area and against the
 * axis its options name (isChild: the bottom area, isLeft: the left axis). A value that is not a
 * number draws nothing. The extra value (value2, aaTop/aaBottom) is not drawn: it only widens an
 * axis's range (ChartDrawOptions.needOther).
 */
public final class DrawChartUtils {

    private DrawChartUtils() {
    }

    public static void drawChart(BaseDrawOptions chart, BaseChartView view, BaseChartType chartType, Canvas canvas, Paint paint,
                                 float lastX, String lastValue, float curX, String value, String value2, Paint paint2) {
        if (chart == null || chartType == null || !chart.isShow()) {
            return;
        }
        switch (chartType) {
            case line:
                drawMainLine(view, canvas, paint, lastX, lastValue, curX, value, chart.isLeft(), chart.isChild());
                break;
            case lineShadow:
                drawShadow(chart, view, canvas, lastX, lastValue, curX, value);
                drawMainLine(view, canvas, paint, lastX, lastValue, curX, value, chart.isLeft(), chart.isChild());
                break;
            case rect:
                drawRect(view, canvas, paint, curX, value, chart.isLeft(), chart.isChild());
                break;
            default:
                break;
        }
    }

    /** A line from the last point's value to this point's. */
    public static void drawMainLine(BaseChartView view, Canvas canvas, Paint paint, float lastX, String lastValue,
                                    float curX, String curValue, boolean isLeft, boolean isChild) {
        Float last = parse(lastValue);
        Float cur = parse(curValue);
        if (last == null || cur == null || (isChild && !view.isShowChild())) {
            return;
        }
        canvas.drawLine(lastX, y(view, last, isLeft, isChild), curX, y(view, cur, isLeft, isChild), paint);
    }

    /** A bar at this point from its value to zero (or to the area's edge when zero is outside it). */
    public static void drawRect(BaseChartView view, Canvas canvas, Paint paint, float curX, String value, boolean isLeft, boolean isChild) {
        Float cur = parse(value);
        if (cur == null || (isChild && !view.isShowChild())) {
            return;
        }
        RectF area = isChild ? view.getMChildRect() : view.getMMainRect();
        float zero = Math.max(area.top, Math.min(area.bottom, y(view, 0f, isLeft, isChild)));
        float top = y(view, cur, isLeft, isChild);
        float half = view.getMRectWidth() / 2f;
        canvas.drawRect(curX - half, Math.min(top, zero), curX + half, Math.max(top, zero), paint);
    }

    /** The area under the line, shaded from the options' shaderColor at the top to shaderColor1 at the bottom. */
    private static void drawShadow(BaseDrawOptions chart, BaseChartView view, Canvas canvas, float lastX, String lastValue,
                                   float curX, String value) {
        Float last = parse(lastValue);
        Float cur = parse(value);
        if (last == null || cur == null || (chart.isChild() && !view.isShowChild())) {
            return;
        }
        RectF area = chart.isChild() ? view.getMChildRect() : view.getMMainRect();
        Path path = new Path();
        path.moveTo(lastX, y(view, last, chart.isLeft(), chart.isChild()));
        path.lineTo(curX, y(view, cur, chart.isLeft(), chart.isChild()));
        path.lineTo(curX, area.bottom);
        path.lineTo(lastX, area.bottom);
        path.close();
        Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadow.setStyle(Paint.Style.FILL);
        shadow.setShader(new LinearGradient(0, area.top, 0, area.bottom, chart.getShaderColor(), chart.getShaderColor1(), Shader.TileMode.CLAMP));
        canvas.drawPath(path, shadow);
    }

    private static float y(BaseChartView view, float value, boolean isLeft, boolean isChild) {
        if (isChild) {
            return isLeft ? view.getChildLeftY(value) : view.getChildRightY(value);
        }
        return isLeft ? view.getMainLeftY(value) : view.getMainRightY(value);
    }

    private static Float parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
