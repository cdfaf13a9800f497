package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

/**
 * 绘制指标
 */
public interface IndicatorRenderer<T> {

    /**
     * 指标中最大值
     */
    double getMaxValue(T point);

    /**
     * 指标中最小值
     */
    double getMinValue(T point);

    /**
     * 绘制指标
     *
     * @param prePoint        上一个点数据
     * @param point           当前点数据
     * @param lastX           上一个点X坐标
     * @param currentX        当前点X坐标
     * @param position        当前点索引值
     */
    void drawIndicator(T prePoint, T point, float lastX, float currentX, Canvas canvas, BaseKLineChartView kLineChartView, int position);

    /**
     * 选中态绘制
     *
     * @param x              当前点X坐标
     * @param textHeight     文字高度
     */
    void drawSelected(Canvas canvas, BaseKLineChartView baseKChartView, int position, float x, float textHeight, Rect point);
}
