package unnamed;

import android.graphics.Canvas;

import com.ixnelia.base.BaseChartView;
import com.ixnelia.options.ChartDrawOptions;

/**
 * Draws one chart series and supplies the value range for each axis of the main chart and the
 * child chart. T is the type of the chart's points (the drawers are ChartPainter<BaseChartEntity>).
 */
public interface ChartPainter<T> {

    /**
     * Draws the segment between lastX and curX for the item at pos.
     */
    void drawTranslated(T leftValue, T childLeftValue,
                        float lastX, float curX,
                        Canvas canvas, BaseChartView chartView, int pos);

    void drawCenterText(Canvas canvas, BaseChartView chartView);

    // 获取左侧的最大值
    double getLeftMaxValue(T value);

    // 获取左侧的最小值
    double getLeftMinValue(T value);

    void setPaintColor(ChartDrawOptions data, ChartDrawOptions currentData);

    double getChildLeftMaxValue(T value);

    double getChildLeftMinValue(T value);

    double getRightMaxValue(T value);

    double getRightMinValue(T value);

    double getChildRightMaxValue(T value);

    double getChildRightMinValue(T value);

}
