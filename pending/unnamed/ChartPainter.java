package unnamed;

import android.graphics.Canvas;

import com.ixnelia.base.BaseChartView;
import com.ixnelia.options.ChartDrawOptions;

/**
 * Draws one chart series and supplies the value range for each axis of the main chart and the
 * child chart.
 */
public interface ChartPainter {

    /**
     * Draws the segment between lastX and curX for the item at pos.
     */
    void drawTranslated(Object leftValue, Object childLeftValue,
                        float lastX, float curX,
                        Canvas canvas, BaseChartView chartView, int pos);

    void drawCenterText(Canvas canvas, BaseChartView chartView);

    // 获取左侧的最大值
    double getLeftMaxValue(Object value);

    // 获取左侧的最小值
    double getLeftMinValue(Object value);

    void setPaintColor(ChartDrawOptions data, ChartDrawOptions currentData);

    double getChildLeftMaxValue(Object value);

    double getChildLeftMinValue(Object value);

    double getRightMaxValue(Object value);

    double getRightMinValue(Object value);

    double getChildRightMaxValue(Object value);

    double getChildRightMinValue(Object value);

}
